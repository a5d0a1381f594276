// Stand-in for the onDispose results of two Compose DisposableEffects, under a relocated name; implements compose-runtime's DisposableEffectResult.
package disposal;

import androidx.compose.runtime.DisposableEffectResult;

import runtime.DisposableTarget;

public final class DisposeAction implements DisposableEffectResult {
    public final int kind;
    public final Object target;

    public DisposeAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void dispose() {
        // Kind 1 holds a stand-in platform view (t0_2) that has nothing to release.
        if (kind == 0) {
            ((DisposableTarget) target).dispose();
        }
    }
}
