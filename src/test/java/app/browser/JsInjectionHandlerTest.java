/*
 * Checks JsInjectionHandler, which holds a Kotlin Ref.ObjectRef with script text. It must agree to
 * inject on a page URL in every ScriptPhase, read the text from the reference each time it is
 * asked, and use the shared empty result handler as its action.
 */
package app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.script.ScriptPhase;

import com.mivario.mobile.framework.js.injections.JsInjectionKt;

import kotlin.jvm.internal.Ref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A JS file from the config is injected into every page, with the text the reference holds at injection time. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JsInjectionHandlerTest {

    @Test
    public void injectsTheCurrentScriptIntoEveryPageAndIgnoresItsResult() {
        // The reference is changed after construction, so getScript must read element each time
        // instead of keeping the first text.
        Ref.ObjectRef<String> source = new Ref.ObjectRef<>();
        source.element = "window.a = 1;";
        JsInjectionHandler handler = new JsInjectionHandler(source);

        for (ScriptPhase phase : ScriptPhase.values()) {
            assertTrue(handler.shouldInject("https://shop.example/cart", phase));
        }
        source.element = "window.a = 2;";
        assertEquals("window.a = 2;", handler.getScript());
        // assertSame requires the one shared empty handler instance, not a new action per call.
        assertSame(JsInjectionKt.getEmptyResultHandler(), handler.createAction());
    }
}
