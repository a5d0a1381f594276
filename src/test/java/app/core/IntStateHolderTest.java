/*
 * Registers two recording listeners on an IntStateHolder and checks the exact sequence of calls
 * they receive.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The shared state holder (cart count, app state) tells every listener about each change, once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IntStateHolderTest {

    /**
     * Each call is logged as name, event and state, so one list shows both the order and which
     * listener heard it.
     */
    private static IntStateListener recorder(List<String> heard, String name) {
        return new IntStateListener() {
            @Override
            public void onStateEntered(int state) {
                heard.add(name + " entered " + state);
            }

            @Override
            public void onStateExited(int state) {
                heard.add(name + " exited " + state);
            }
        };
    }

    @Test
    public void everyListenerHearsEachChangeAndARepeatIsDropped() {
        List<String> heard = new ArrayList<>();
        IntStateHolder holder = new IntStateHolder();
        holder.addListener(recorder(heard, "a"));
        holder.addListener(recorder(heard, "b"));

        holder.setState(1);
        holder.setState(1);
        holder.setState(2);

        // Neither setState(1) call is heard. The change to 2 calls onStateExited for the old state
        // on every listener, in the order they were added, before any onStateEntered.
        assertEquals(List.of("a exited 1", "b exited 1", "a entered 2", "b entered 2"), heard);
    }
}
