/*
 * Pairs a source with a transformer function; the source is either an ItemSequence or a
 * TaskDispatcher. The constructor that is used sets mode, and iterator then returns
 * DispatcherIterator for mode 0 and TransformingIterator for any other mode.
 */
package sequences;

import java.util.Iterator;

import dispatch.DispatcherIterator;
import kotlin.jvm.functions.Function1;
import app.browser2.TaskDispatcher;

public final class TransformingSequence implements ItemSequence {
    // 0: backed by a TaskDispatcher, 1: backed by an ItemSequence
    public final int mode;
    /**
     * Declared as Object because it holds either kind of source. TransformingIterator casts it to
     * ItemSequence.
     */
    public final Object sequence;
    public final Function1 transformer;

    public TransformingSequence(ItemSequence sequence, Function1 transformer) {
        this.mode = 1;
        this.sequence = sequence;
        this.transformer = transformer;
    }

    public TransformingSequence(TaskDispatcher taskDispatcher, Function1 transformer) {
        this.mode = 0;
        this.sequence = taskDispatcher;
        this.transformer = transformer;
    }

    @Override
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                return new DispatcherIterator(this);
            default:
                return new TransformingIterator(this);
        }
    }
}
