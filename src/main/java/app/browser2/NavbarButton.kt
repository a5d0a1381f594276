/*
 * Builds a navbar icon button as a padded frame whose icon loads asynchronously. A tap sends a
 * ContentNavbarEvent for its content source to the stored NavBarView. setListener attaches
 * setupBehavior to a new nav bar, or detaches it from the old one when given null. onDetach goes
 * through that same null path.
 */
package app.browser2

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.gpshopper.pcrichard.R
import androidx.appcompat.app.AppCompatActivity
import app.config.ConfigStyle
import app.download.DownloadPool
import app.events.ContentNavbarEvent
import app.navbar.NavBarView
import app.ui.content.EmptyContent
import app.ui.content.ContentSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import menu.LoggedInStateCheck as EventHandler
import ui.dpToPx

class NavbarButton @JvmOverloads constructor(context: AppCompatActivity, scope: DownloadPool, pool: DownloadPool?, contentSource: ContentSource?, style: ConfigStyle, private val title: String?, val setupBehavior: EventHandler = EmptyContent.INSTANCE) : ContentHost {

    private val contentView: FrameLayout
    var navBar: NavBarView? = null

    init {

        val view = View.inflate(context, R.layout.navbar_button, null)
        val layout: FrameLayout = view as FrameLayout

        layout.setOnClickListener {
            val listener = navBar
            if (listener != null) {
                listener.onEvent(ContentNavbarEvent(contentSource))
            }
        }

        // The same dp margin, converted to pixels, pads all four sides.
        val padding = style.navBarButtonMargings.dpToPx(context)
        layout.setPadding(padding, padding, padding, padding)

        val imageView: ImageView = layout.findViewById(R.id.button_image)

        val loader = IconLoader(style, imageView, this, scope, pool)

        // The frame is returned right away, and the image appears once the load finishes.
        MainScope().launch(Dispatchers.Main) { loader.load() }

        contentView = layout
    }

    override fun getTitle() = title

    override fun setListener(listener: NavBarView?) {
        if (listener != null) {
            setupBehavior.attach(listener)
        }
        else {
            // The handler is detached from the previous nav bar, which is why navBar is reassigned
            // only afterwards.
            val view = navBar
            if (view != null)
                setupBehavior.detach(view)
        }

        navBar = listener
    }

    override fun onDetach() {
        setListener(null)
    }

    override fun attach() {
    }

    override fun getContentView() = contentView
}
