/*
 * Runs once as the main screen's startup coroutine. The presenter first fetches and applies the
 * config. An update check then runs off the main thread, and its result picks which update screen,
 * if any, the view shows.
 */
package app.startup

import app.core.AppUpdateChecker
import app.core.MandatoryUpdateInfo
import app.core.OptionalUpdateInfo
import app.main.MainScreenPresenter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.get

/**
 * The main screen's start, run in the presenter's scope: load and apply the config, then check for
 * an app update and show its screen. The optional screen returns once skipped; the mandatory one
 * never returns.
 */
class StartupTask(
    private val presenter: MainScreenPresenter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Results other than the two update kinds match no branch, so startup ends after the check
     * with no screen shown.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Awaited before the check, so the check and its screens run with the config already in
        // place.
        MainScreenPresenter.fetchConfig(presenter)
        val view = presenter.view
        // The check's request blocks, so it runs on the IO pool; its screen shows back on the main thread.
        when (val update = withContext(Dispatchers.IO) { presenter.get<AppUpdateChecker>().checkUpdate() }) {
            is MandatoryUpdateInfo -> view.showMandatoryUpdateScreen(update.url)
            is OptionalUpdateInfo -> view.showOptionalUpdateScreen(update.url)
        }
    }
}
