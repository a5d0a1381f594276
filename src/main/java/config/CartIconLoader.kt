/*
 * A suspend job that casts its three untyped constructor values according to caseIndex. The config
 * cases give ConfigManager.deliverConfig either a JSON object or a parsed asset, along with the
 * callback. Any other index styles a cart button.
 */
package config

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.config.ConfigStyle
import app.config.Config
import com.google.gson.JsonObject
import com.gpshopper.pcrichard.R
import extensions.toPixels
import json.JsonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.browser2.BaseAdapter

class CartIconLoader(private val caseIndex: Int, private val owner: Any, private val extra: Any, private val target: Any) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // 0: deliver a parsed config, 1: deliver a config read from an asset, else: style the cart button
        when (caseIndex) {
            0 -> {
                val m = owner as ConfigManager
                m.deliverConfig(target as JsonObject, extra as (Config) -> Unit)
            }
            1 -> {
                val m = owner as ConfigManager
                m.deliverConfig(JsonUtils.parse(m.store.readAsset(target as String)).asJsonObject, extra as (Config) -> Unit)
            }
            else -> {
                val style = owner as ConfigStyle
                // The icon is loaded on Dispatchers.Default, and the view work after it resumes in
                // the caller's context.
                val icon = withContext(Dispatchers.Default) { (extra as BaseAdapter).loadCartIcon() }
                // The tint is applied only when the style sets a nav bar button color.
                style.navBarButtonColor?.let { icon.setTint(Color.parseColor(it)) }
                val v = (target as View).findViewById<ImageView>(R.id.cartButtonImage)
                v.setImageDrawable(icon)
                // One margin value is converted to pixels, then applied to all four sides and both
                // relative ends.
                val l = style.navBarButtonMargings.toPixels(v.context)
                (v.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = l
                    bottomMargin = l
                    leftMargin = l
                    rightMargin = l
                    marginStart = l
                    marginEnd = l
                }
                // Reassigning the same params goes through setLayoutParams, which requests a new
                // layout so the changed margins take effect.
                v.layoutParams = v.layoutParams
            }
        }
    }
}
