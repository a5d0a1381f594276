// Stand-in for kotlin.sequences.Sequence under a relocated name; extends the real interface so Kotlin code can iterate it.
package sequences;

public interface ItemSequence extends kotlin.sequences.Sequence {
}
