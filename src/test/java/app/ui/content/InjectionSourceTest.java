/*
 * Checks how InjectionSource turns its kind number into a nav bar event in createRenderer: 2 gives
 * OpenUrlNavbarEvent, 1 gives ToggleSelectorNavbarEvent, 0 gives RunScriptNavbarEvent, and 3 or
 * any other value gives OpenUrlBarcodeScanner. The assertEquals checks depend on the events
 * comparing by value.
 */
package app.ui.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mivario.mobile.framework.js.injections.JsInjectionKt;

import navbar.OpenUrlBarcodeScanner;
import navbar.OpenUrlNavbarEvent;
import navbar.RunScriptNavbarEvent;
import navbar.ToggleSelectorNavbarEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** What a nav bar button's content turns into when the button is clicked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InjectionSourceTest {

    @Test
    public void shortcutLinkBecomesAnOpenUrlEvent() {
        Object event = new InjectionSource("https://www.pcrichard.example/deals", 2).createRenderer();
        assertEquals(new OpenUrlNavbarEvent("https://www.pcrichard.example/deals"), event);
    }

    @Test
    public void selectorScriptAndBarcodeKindsGiveTheirEvents() {
        assertEquals(new ToggleSelectorNavbarEvent(".menu"), new InjectionSource(".menu", 1).createRenderer());
        RunScriptNavbarEvent run = (RunScriptNavbarEvent) new InjectionSource("go()", 0).createRenderer();
        assertEquals("go()", run.script);
        // assertSame checks that the script event holds the shared empty result handler instance,
        // not just an equal one.
        assertSame(JsInjectionKt.getEmptyResultHandler(), run.resultHandler);
        // Kind 3 (a barcode URL pattern) and any unknown kind open the scanner.
        assertEquals(new OpenUrlBarcodeScanner("https://x.example/?q=%@"), new InjectionSource("https://x.example/?q=%@", 3).createRenderer());
        // Kind 9 has no case of its own, so it falls through to the scanner event.
        assertTrue(new InjectionSource("t", 9).createRenderer() instanceof OpenUrlBarcodeScanner);
    }

    @Test(expected = NullPointerException.class)
    public void linkIsRequired() {
        // The constructor itself throws on a null link, before createRenderer is ever called.
        new InjectionSource(null, 2);
    }
}
