// Stand-in for androidx.core's ViewGroup.children sequence under an obfuscated name; the same as views.ChildSequence.
package y3;

import android.view.ViewGroup;

public final class d1_2 extends views.ChildSequence {
    public d1_2(int kind, ViewGroup viewGroup) {
        super(kind, viewGroup);
    }
}
