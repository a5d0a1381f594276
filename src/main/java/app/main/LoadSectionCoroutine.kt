/*
 * Suspends the caller while the section shows the update view for sectionUrl, until the
 * continuation inside TaskDispatcher is resumed.
 */
package app.main

import kotlin.coroutines.suspendCoroutine
import app.browser2.TaskDispatcher

class LoadSectionCoroutine(section: MainActivityBase, sectionUrl: String) {
    val section = section
    val sectionUrl = sectionUrl

    suspend fun loadSection(){
        suspendCoroutine<Unit> { cont ->
            section.showUpdateView(sectionUrl,true, TaskDispatcher(19,cont))
        }
    }

}
