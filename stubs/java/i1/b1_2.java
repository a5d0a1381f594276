// Stand-in for Compose runtime's snapshot MutableState under an obfuscated name; holds the real one.
package i1;

import androidx.compose.runtime.MutableState;

public final class b1_2 {
    public final MutableState state;

    public b1_2(MutableState state) {
        this.state = state;
    }
}
