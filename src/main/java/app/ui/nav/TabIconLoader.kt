/*
 * Loads a tab icon on Dispatchers.IO and then sets it on the tab at tabIndex and refreshes the
 * navigation.
 */
package app.ui.nav

import app.download.DownloadPool
import app.icons.LoadIconTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TabIconLoader(
    private val host: TabHost,
    private val tabIndex: Int,
    private val iconSource: TabIconSource,
) {
    suspend fun load() {
        val icon = withContext(Dispatchers.IO) {
            // A second DownloadPool is created only when activeIcon is non-null; otherwise
            // LoadIconTask receives null.
            LoadIconTask(host, DownloadPool(host.activity, iconSource.icon),
                iconSource.activeIcon?.let { DownloadPool(host.activity, it) }).execute()
        }
        val tab = host.navigation.getItem(tabIndex)
        tab.setDrawable(icon)
        host.navigation.refresh()
    }
}
