/*
 * Contract for objects that build a ButtonIcon renderer when asked.
 */
package app.ui.content;

import events.ButtonIcon;

public interface ContentSource {
    ButtonIcon createRenderer();
}
