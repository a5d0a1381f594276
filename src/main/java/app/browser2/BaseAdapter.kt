package app.browser2

import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.config.ConfigStyle
import app.download.DownloadPool
import app.icons.LoadIconTask
import config.CartIconLoader
import kotlinx.coroutines.coroutineScope

/**
 * Draws one of the cart button's visuals: its layout, how the count text sits on it, and its icon.
 */
abstract class BaseAdapter(
    @JvmField val context: AppCompatActivity,
    private val icon: DownloadPool,
    private val activeIcon: DownloadPool?,
) {
    abstract fun getLayoutId(): Int

    abstract fun bindView(view: View)

    fun loadCartIcon(): Drawable = LoadIconTask(this, icon, activeIcon).execute()

    // Loads the icon off the main thread and puts it, tinted and spaced by the style, on the view.
    suspend fun loadIcon(style: ConfigStyle, view: View) = coroutineScope {
        CartIconLoader(2, style, this@BaseAdapter, view).invoke(this)
    }
}
