/*
 * Lets Kotlin code read and replace the MainManager held by GrowKt, as a property or a getter
 * call.
 */
@file:JvmName("MainManagerAccess")

package ai.meldavex

// GrowKt.java holds the process-wide MainManager; the Kotlin files read and set it as a top-level
// property, and some call it as getMainManager().
internal var mainManager: MainManager?
    get() = GrowKt.getMainManager()
    set(value) = GrowKt.setMainManager(value)

/**
 * The property's getter already compiles to getMainManager, so this function needs a distinct JVM
 * name.
 */
@JvmName("currentMainManager")
internal fun getMainManager(): MainManager? = GrowKt.getMainManager()
