/*
 * An events.ButtonIcon event holding the cart button's InjectionSource, fixed at construction;
 * toString shows the source.
 */
package app.events;

import app.ui.content.InjectionSource;

/**
 * A click on the cart button: carries its configured action, a URL or a script.
 */
public final class InjectionNavbarEvent extends events.ButtonIcon {
    public final InjectionSource source;

    public InjectionNavbarEvent(InjectionSource source) {
        com.google.gson.internal.bind.a_2.H(source, "source");
        this.source = source;
    }

    @Override
    public String toString() {
        return "InjectionNavbarEvent(source=" + this.source + ")";
    }
}
