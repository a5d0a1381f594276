/*
 * A coroutine block whose kind selects what it does with target and source. Kind 0 collects a
 * ConnectivityChecker's connection-state flow into a kind-0 DispatchingCollector that calls
 * source. The other kinds load a Drawable through ParseConfigTask and show it in an ImageView.
 */
package app.core

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.gpshopper.pcrichard.R
import config.ParseConfigTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ViewLoadCoroutine(
    private val target: Any,
    private val source: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    // Launched as a coroutine block: MainActivityBase.onStart starts kind 0.
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        when (kind) {
            // callback must be set before launch, because !! throws otherwise.
            0 -> (target as ConnectivityChecker).callback!!
                .connectionStateSharedFlow
                .collect(DispatchingCollector(0, source))
            1 -> {
                // The Drawable is produced on Dispatchers.IO, and the view is updated only after
                // control returns to the caller's context.
                val logo = withContext(Dispatchers.IO, ParseConfigTask(2, source)) as Drawable
                (target as ImageView).setImageDrawable(logo)
            }
            else -> {
                val icon = withContext(Dispatchers.IO, ParseConfigTask(3, source)) as Drawable
                val image = (target as View).findViewById<ImageView>(R.id.menu_icon)
                image.setImageDrawable(icon)
                // The icon view becomes visible only after its drawable is set.
                image.visibility = View.VISIBLE
            }
        }
    }
}
