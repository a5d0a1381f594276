// Stand-in for androidx.core's ViewGroup.children sequence under a relocated name; hands on to core-ktx.
package views;

import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public class ChildSequence implements Sequence {
    public final int kind;
    public final ViewGroup viewGroup;

    public ChildSequence(int kind, ViewGroup viewGroup) {
        this.kind = kind;
        this.viewGroup = viewGroup;
    }

    @Override
    public Iterator iterator() {
        return ViewGroupKt.getChildren(viewGroup).iterator();
    }
}
