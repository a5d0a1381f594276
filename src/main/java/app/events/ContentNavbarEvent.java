/*
 * A nav bar event of the events.ButtonIcon kind carrying a ContentSource; unlike
 * InjectionNavbarEvent, nothing is run on its source before storing, and a null source is
 * accepted.
 */
package app.events;

import app.ui.content.ContentSource;

/**
 * A click on a nav bar icon button: carries the button's content source, whose renderer is the
 * event the listener acts on. The source is null for a button with nothing to do.
 */
public final class ContentNavbarEvent extends events.ButtonIcon {
    public final ContentSource source;

    public ContentNavbarEvent(ContentSource source) {
        this.source = source;
    }

    @Override
    public String toString() {
        return "ContentNavbarEvent(source=" + this.source + ")";
    }
}
