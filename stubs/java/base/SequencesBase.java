// Stand-in for the superclass chain of kotlin-stdlib's SequencesKt facade under a relocated name; it adds no members the files use.
package base;

public abstract class SequencesBase {
}
