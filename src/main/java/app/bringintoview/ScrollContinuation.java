/*
 * Carries the suspended state of ScrollRequesterImpl.scrollRectsIntoView between resumptions.
 * invokeSuspend stores the result, sets the sign bit of flags and calls that method again with
 * this object as its continuation.
 */
package app.bringintoview;

public final class ScrollContinuation extends ub.c_2 {
    public Object lastResult;
    public int flags;
    public int resumeLabel;
    public final ScrollRequesterImpl owner;
    public x1.d_2 job;
    public int index;
    public Object[] spilledSlots;

    public ScrollContinuation(ScrollRequesterImpl requester, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = requester;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastResult = result;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.scrollRectsIntoView(null, this);
    }
}
