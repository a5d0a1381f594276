@file:JvmName("MainManagerAccess")

package ai.meldavex

// Kotlin callers reach the process-wide manager that GrowKt (Java) holds through these.
internal var mainManager: MainManager?
    get() = GrowKt.getMainManager()
    set(value) = GrowKt.setMainManager(value)

@JvmName("currentMainManager")
internal fun getMainManager(): MainManager? = GrowKt.getMainManager()
