/*
 * Gives buttons with no event a shared content source whose renderer is always null.
 */
package injection;

import app.ui.content.ContentSource;

import events.ButtonIcon;

/**
 * The content of a button that only reports its id (a native callback button): a click hands
 * over no event.
 */
public final class NoInjectionSource implements ContentSource {
    public static final NoInjectionSource INSTANCE = new NoInjectionSource();

    /**
     * The private constructor keeps INSTANCE as the only instance.
     */
    private NoInjectionSource() {
    }

    @Override
    public ButtonIcon createRenderer() {
        return null;
    }
}
