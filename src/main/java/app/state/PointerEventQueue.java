/*
 * Two roles, chosen by constructor. With no arguments, it queues CompletionListener objects under
 * lock and drain passes each of them the same PendingResult. With a map and a PointerFrame, it
 * holds the frame in queue and answers isPressed lookups from it.
 */
package app.state;

import app.browser.UnreachableCast;

import android.view.View;

import java.util.ArrayDeque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Queue;

import s7.CompletionListener;
import s7.PendingResult;

import z3.ViewTouchCallback;

public final class PointerEventQueue implements ViewTouchCallback {
    public final Object lock;
    // holds either the pending listener queue or a pointer frame, depending on the constructor used
    public Object queue;
    /**
     * True while one thread runs drain's loop.
     */
    public boolean busy;

    public PointerEventQueue() {
        this.lock = new Object();
    }

    public PointerEventQueue(LinkedHashMap linkedHashMap, PointerFrame frame) {
        this.lock = linkedHashMap;
        this.queue = frame;
    }

    /**
     * Returns the pressed flag of the first sample whose id matches by PointerIdOps.same, or false
     * when no sample matches.
     */
    public final boolean isPressed(long pointerId) {
        List list = ((PointerFrame) this.queue).changes;
        int size = list.size();
        Object next = null;
        int index = 0;
        while (true) {
            if (index >= size) {
                break;
            }
            Object obj = list.get(index);
            if (PointerIdOps.same(((PointerSample) obj).id, pointerId)) {
                next = obj;
                break;
            }
            index++;
        }
        PointerSample sample = (PointerSample) next;
        if (sample != null) {
            return sample.pressed;
        }
        return false;
    }

    public final void enqueue(CompletionListener listener) {
        synchronized (this.lock) {
            if (((Queue) this.queue) == null) {
                this.queue = new ArrayDeque();
            }
            ((Queue) this.queue).add(listener);
        }
    }

    public final void drain(PendingResult result) {
        synchronized (this.lock) {
            // Returns at once if nothing was ever enqueued or another drain is running. The
            // running drainer also picks up listeners added in the meantime.
            if (((Queue) this.queue) == null || this.busy) {
                return;
            }
            this.busy = true;
        }
        while (true) {
            CompletionListener listener;
            synchronized (this.lock) {
                listener = (CompletionListener) ((Queue) this.queue).poll();
                if (listener == null) {
                    this.busy = false;
                    return;
                }
            }
            // Listeners run outside the lock, so a listener can call enqueue. The loop ends only
            // when it finds the queue empty while holding the lock, and busy is reset at that
            // point.
            listener.handle(result);
        }
    }

    @Override
    public final boolean onTouch(View view) {
        UnreachableCast.check(this.lock);
        throw null;
    }
}
