/*
 * Checks that KeyedBucketMap hands out one object per section index. That object is both the
 * ItemList a script bundle fills and the InjectionTome that section's WebView reads. Items added
 * through either view land in the same list, in the order they were added.
 */
package app.script;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import injection.DefaultInjectionTome;
import injection.InjectionTome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A content slot's bucket is the injection tome of the section with that index: what the script
 * bundle puts in it is what the section's WebView injects, each step at its own phase.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KeyedBucketMapTest {

    @Test
    public void slotScriptsAreTheSectionTomeSteps() {
        KeyedBucketMap registry = new KeyedBucketMap();
        InjectedScript css = new InjectedScript("style()", ScriptPhase.Continuous, null, null, 12);
        ((ItemList) registry.bucketFor(3)).items.add(css);

        // The controller of section 3 gets the same bucket as its tome and adds its own steps there.
        InjectionTome tome = (InjectionTome) registry.bucketFor(3);
        ((DefaultInjectionTome) tome).scripts.add(new InjectedScript("start()", ScriptPhase.Start, null, null, 12));

        // Asking again for index 3 returns the same instance, so every holder of the bucket sees
        // the same list.
        assertSame(registry.bucketFor(3), tome);
        assertEquals(2, tome.getScripts().size());
        // The script added through ItemList comes first, which shows both views append to one list
        // in order.
        assertSame(css, tome.getScripts().get(0));
        // shouldInject matches on the phase: the Continuous step passes for the Continuous phase
        // and not for Start.
        assertTrue(((InjectionStep) tome.getScripts().get(0)).shouldInject("https://shop.example/", ScriptPhase.Continuous));
        assertFalse(((InjectionStep) tome.getScripts().get(0)).shouldInject("https://shop.example/", ScriptPhase.Start));
        // Another section's slot is a tome of its own.
        assertTrue(((InjectionTome) registry.bucketFor(4)).getScripts().isEmpty());
    }
}
