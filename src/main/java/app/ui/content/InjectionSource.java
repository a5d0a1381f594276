/*
 * Stores one string with an int type code and turns it into a navbar event. The constructor picks
 * the label passed to a_2.H from the type. createRenderer maps the same type to an event class.
 */
package app.ui.content;

import com.mivario.mobile.framework.js.injections.JsInjectionKt;

import events.ButtonIcon;

import navbar.OpenUrlBarcodeScanner;
import navbar.OpenUrlNavbarEvent;
import navbar.RunScriptNavbarEvent;
import navbar.ToggleSelectorNavbarEvent;

public final class InjectionSource implements ContentSource {
    public String content;
    public final int type;

    public InjectionSource(
        String content,
        int type
    ) {
        this.type = type;
        // Types 1, 2 and 3 use the labels "selector", "link" and "template". Type 5 stores the
        // string with no a_2.H call. Type 0 and every other value fall through to the "script"
        // branch.
        switch (this.type) {
            case 1:
                com.google.gson.internal.bind.a_2.H(content, "selector");
                this.content = content;
                break;
            case 2:
                com.google.gson.internal.bind.a_2.H(content, "link");
                this.content = content;
                break;
            case 3:
                com.google.gson.internal.bind.a_2.H(content, "template");
                this.content = content;
                break;
            case 5:
                this.content = content;
                break;
            case 0:

            default:
                com.google.gson.internal.bind.a_2.H(content, "script");
                this.content = content;
                break;
        }
    }

    @Override
    public ButtonIcon createRenderer() {
        // Type 0 runs the content as a script with the empty result handler. 1 toggles a selector.
        // 2 opens a URL.
        switch (this.type) {
            case 0:
                return new RunScriptNavbarEvent(this.content, JsInjectionKt.getEmptyResultHandler());
            case 1:
                return new ToggleSelectorNavbarEvent(this.content);
            case 2:
                return new OpenUrlNavbarEvent(this.content);
            // Every other type, including 3 and 5, yields an OpenUrlBarcodeScanner built from the
            // content.
            default:
                return new OpenUrlBarcodeScanner(this.content);
        }
    }

}
