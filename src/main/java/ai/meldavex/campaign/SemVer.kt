package ai.meldavex.campaign

/**
 * A version like "1.2.3" or "2.0.0-beta.1", ordered as semantic versions: numeric parts first
 * (missing ones count as 0), then a pre-release ranks below the release.
 */
internal class SemVer(private val numbers: List<Int>, private val preRelease: String?) : Comparable<SemVer> {

    override fun compareTo(other: SemVer): Int {
        for (i in 0 until maxOf(numbers.size, other.numbers.size)) {
            val diff = numbers.getOrElse(i) { 0 }.compareTo(other.numbers.getOrElse(i) { 0 })
            if (diff != 0) return diff
        }
        return when {
            preRelease == other.preRelease -> 0
            preRelease == null -> 1
            other.preRelease == null -> -1
            else -> comparePreRelease(preRelease, other.preRelease)
        }
    }

    // Dot-separated identifiers: numbers compare numerically and rank below words.
    private fun comparePreRelease(first: String, second: String): Int {
        val a = first.split('.')
        val b = second.split('.')
        for (i in 0 until minOf(a.size, b.size)) {
            val x = a[i].toIntOrNull()
            val y = b[i].toIntOrNull()
            val diff = when {
                x != null && y != null -> x.compareTo(y)
                x != null -> -1
                y != null -> 1
                else -> a[i].compareTo(b[i])
            }
            if (diff != 0) return diff
        }
        return a.size.compareTo(b.size)
    }

    companion object {
        // Build metadata after '+' is ignored; a non-numeric part counts as 0.
        fun parse(version: String): SemVer {
            val core = version.trim().removePrefix("v").substringBefore('+')
            val preRelease = core.substringAfter('-', "").ifEmpty { null }
            val numbers = core.substringBefore('-').split('.').map { it.toIntOrNull() ?: 0 }
            return SemVer(numbers, preRelease)
        }
    }
}
