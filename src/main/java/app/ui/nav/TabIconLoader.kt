package app.ui.nav

import android.graphics.drawable.Drawable
import config.ConfigApplyTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TabIconLoader(
    private val host: BrowserDialogFragment,
    private val tabIndex: Int,
    private val iconSource: TabIconSource,
) {
    /**
     * Loads the icon off the main thread, then applies it to the tab.
     */
    suspend fun load() {
        val icon = withContext(Dispatchers.IO, ConfigApplyTask(host, iconSource, 2)) as Drawable
        val tab = host.tabHost().tabAt(tabIndex)
        tab.icon = icon
        tab.iconMode = 0
        // Refresh is needed after changing icon fields so the tab host redraws.
        host.tabHost().refresh()
    }
}
