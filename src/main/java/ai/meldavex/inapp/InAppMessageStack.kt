@file:JvmName("InAppMessageStackAccess")

package ai.meldavex.inapp

// Kotlin callers use the stack helpers of InAppMessageStackKt (Java) as extensions.
internal fun MutableList<String>.push(item: String): Boolean = InAppMessageStackKt.push<Any>(this, item)

internal fun MutableList<String>.pop(): String? = InAppMessageStackKt.pop<Any>(this)
