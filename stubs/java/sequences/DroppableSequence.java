// Stand-in for kotlin-stdlib's internal DropTakeSequence (only drop is used).
package sequences;

public interface DroppableSequence {
    ItemSequence drop(int count);
}
