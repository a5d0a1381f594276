/*
 * A single Kotlin interface method with no arguments or result; each shown section decides for
 * itself.
 */
package app.section

/**
 * A shown section, asked on the main screen's tick whether its page needs its injections run.
 */
interface LifecycleListener {
    fun onCheckInjection()
}
