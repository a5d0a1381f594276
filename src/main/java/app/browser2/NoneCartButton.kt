package app.browser2

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.download.DownloadPool
import com.gpshopper.pcrichard.R

/**
 * Cart visual None: the icon alone, the count text takes no room.
 */
class NoneCartButton(context: AppCompatActivity, icon: DownloadPool, activeIcon: DownloadPool?) :
    BaseAdapter(context, icon, activeIcon) {

    override fun getLayoutId() = R.layout.navbar_cart_button_badge

    override fun bindView(view: View) {
        val text = view.findViewById<TextView>(R.id.cardButtonText)
        text.layoutParams = text.layoutParams.apply {
            width = 0
            height = 0
        }
    }
}
