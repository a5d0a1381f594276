// Stand-in for Compose material's DrawerState under a relocated name: its swipe state and change confirmation.
package app.material;

import kotlin.jvm.functions.Function1;

public class DrawerState {
    public final SwipeState swipeState;

    public DrawerState(DrawerValue initialValue, Function1 confirmStateChange) {
        this.swipeState = new SwipeState(initialValue, confirmStateChange);
    }

    public static final class SwipeState {
        public DrawerValue currentValue;
        public final Function1 confirmStateChange;

        SwipeState(DrawerValue currentValue, Function1 confirmStateChange) {
            this.currentValue = currentValue;
            this.confirmStateChange = confirmStateChange;
        }

        // presenter: read as a call by the drawer's semantics (ConfigActionCallback case 2).
        public DrawerValue currentValue() {
            return currentValue;
        }
    }
}
