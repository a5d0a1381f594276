/*
 * Loads a navbar button's icon with LoadIconTask on the IO dispatcher. Back in the caller's
 * context, it tints the drawable with the style's button color when one is set, then puts it in
 * the image view.
 */
package app.browser2

import android.graphics.Color
import android.widget.ImageView
import app.config.ConfigStyle
import app.download.DownloadPool
import app.icons.LoadIconTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IconLoader (private val style: ConfigStyle, private val imageView: ImageView, private val button: NavbarButton,
                  private val scope: DownloadPool, private val pool: DownloadPool?) {

    suspend fun load()  {

        // withContext resumes on the caller's dispatcher, so NavbarButton, which launches this on
        // Main, touches imageView on the main thread.
        val drawable = withContext(Dispatchers.IO) {
             LoadIconTask(button, scope, pool).execute()
        }

        val tint = style.navBarButtonColor
        if (tint != null)
            drawable.setTint(Color.parseColor(tint))
        imageView.setImageDrawable(drawable)
    }
}
