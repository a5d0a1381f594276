/*
 * Backs a ListView in a section's drawer with the menu entries it is given. getView fills a new or
 * recycled list_item row with an entry's title and styling, then clears the icon. It then starts
 * an icon load whose result is kept only while the row's tag still holds that entry. A row click
 * sends the entry's link through the section's page handle and closes the drawer around the list.
 */
package app.sidemenu

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import app.config.ConfigStyle
import app.webpage.WebPageHandle
import com.gpshopper.pcrichard.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import menu.MenuEntry

/**
 * The rows of a section's native side menu: each entry's title in the style's side menu colour
 * and size, its icon where it has one; a tap opens the entry's link in the section and closes the
 * drawer.
 */
class SideMenuAdapter(
    private val activity: AppCompatActivity,
    private val navigation: WebPageHandle,
    private val items: List<Any>,
    private val style: ConfigStyle,
) : BaseAdapter() {

    override fun getCount() = items.size

    override fun getItem(position: Int): Any = items[position]

    /**
     * Ids are positions, so an entry's id changes whenever the list changes.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Every item must be a MenuEntry; anything else throws ClassCastException here.
        val entry = items[position] as MenuEntry
        val row = convertView ?: LayoutInflater.from(activity).inflate(R.layout.list_item, parent, false)
        val title = row.findViewById<TextView>(R.id.list_item_text)
        title.text = entry.title
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, e.g.
        // "FF0000" without its leading #.
        title.setTextColor(Color.parseColor(style.sideMenuItemTextColor))
        title.textSize = style.sideMenuItemFontSize
        val icon = row.findViewById<ImageView>(R.id.list_item_icon)
        // Cleared before any load, so a recycled row never keeps the previous entry's icon and
        // entries without one show none.
        icon.setImageDrawable(null)
        icon.visibility = View.GONE
        entry.icon?.let { source ->
            // Remote icons are downloaded, so the row is shown first and the icon set when ready.
            MainScope().launch {
                val drawable = withContext(Dispatchers.IO) { source.toDrawable() }
                // A recycled row may show another entry by now.
                if (row.tag === entry) {
                    icon.setImageDrawable(drawable)
                    icon.visibility = View.VISIBLE
                }
            }
        }
        // Set before the icon coroutine can resume, because launch on the main dispatcher runs
        // only after getView returns; a later rebinding replaces the tag and the stale icon is
        // dropped.
        row.tag = entry
        row.setOnClickListener {
            // The drawer closes only when the list's direct parent is a DrawerLayout; otherwise
            // the link loads and the drawer stays as it is.
            navigation.loadUrl(entry.link)
            (parent as? ListView)?.let { list -> (list.parent as? DrawerLayout)?.closeDrawer(list) }
        }
        return row
    }
}
