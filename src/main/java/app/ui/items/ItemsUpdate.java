/*
 * A coroutine body that swaps a new item list into an ItemAdapter. It diffs the adapter's current
 * list against the new one, assigns the new list, and then dispatches the diff to the adapter.
 * create builds a fresh instance with the same adapter and list for each launch, and invoke runs
 * that instance at once.
 */
package app.ui.items;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.functions.Function2;

import com.google.gson.internal.bind.a_2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

import lambdas.SuspendTask;

import kotlin.Unit;

import util.AppUtils;

public final class ItemsUpdate extends SuspendTask implements Function2 {
    public final ItemAdapter source;
    public final List items;

    public ItemsUpdate(ItemAdapter adapter, List list, Continuation completion) {
        super(2, completion);
        this.source = adapter;
        this.items = list;
    }

    @Override public Continuation create(Object o, Continuation completion) { return new ItemsUpdate(source, items, completion); }
    @Override public Object invoke(Object o, Object o2) { return ((ItemsUpdate)create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE); }
    @Override public Object invokeSuspend(Object o) {
        a_2.s1(o);
        ItemAdapter current = source;
        List newItems = items;
        // The diff uses the adapter's list as it is when this body runs, not as it was when the
        // task was built.
        DiffUtil.DiffResult result = AppUtils.computeDiff(new ItemDiffCallback(current.items, newItems));
        // The list is assigned before dispatch, so when the update notifications make RecyclerView
        // rebind rows, the adapter reads the new list whose positions the diff describes.
        current.items = newItems;
        result.dispatchUpdatesTo(current);
        return Unit.INSTANCE;
    }
}
