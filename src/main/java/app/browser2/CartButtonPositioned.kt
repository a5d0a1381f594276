package app.browser2

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.download.DownloadPool
import com.gpshopper.pcrichard.R
import ui.dpToPx

/**
 * Cart visuals Positioned (centred over the icon, overlay 1) and PositionedInline (beside it, 0):
 * the count as plain text, moved down by the style's text top offset.
 */
class CartButtonPositioned(
    context: AppCompatActivity,
    icon: DownloadPool,
    activeIcon: DownloadPool?,
    private val textTopOffset: Float,
    private val overlay: Int,
) : BaseAdapter(context, icon, activeIcon) {

    override fun getLayoutId() = R.layout.navbar_cart_button_badge

    override fun bindView(view: View) {
        val text = view.findViewById<TextView>(R.id.cardButtonText)
        text.background = null
        val params = text.layoutParams as FrameLayout.LayoutParams
        params.gravity = if (overlay == 1) Gravity.TOP or Gravity.CENTER_HORIZONTAL else Gravity.CENTER_VERTICAL or Gravity.END
        params.topMargin = textTopOffset.dpToPx(context)
        text.layoutParams = params
    }
}
