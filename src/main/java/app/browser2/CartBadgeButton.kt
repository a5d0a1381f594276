/*
 * Supplies the badge variant of the cart button layout. On bind, it fills the rounded background
 * of the text view with the given color and sets its corner radius, converting radius from dp to
 * pixels with the activity context.
 */
package app.browser2

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import com.gpshopper.pcrichard.R
import androidx.appcompat.app.AppCompatActivity
import app.download.DownloadPool
import ui.cornerRadius
import ui.dpToPx

class CartBadgeButton(context: AppCompatActivity, menuCache: DownloadPool, extra: DownloadPool?, val radius: Float, val color: Int) :
    BaseAdapter(context, menuCache, extra) {

    val context2: Context = context

    override fun getLayoutId() = R.layout.navbar_cart_button_badge

    override fun bindView(view: View) {

        // The background of cardButtonText must be a GradientDrawable, or this cast throws before
        // any styling is applied.
        val drawable = view.findViewById<TextView>(R.id.cardButtonText).background as GradientDrawable
        drawable.setColor(color)

        view.findViewById<TextView>(R.id.cardButtonText).cornerRadius(radius.dpToPx(context2))
    }
}
