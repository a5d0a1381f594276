/*
 * One callback per button event, which receives the event object as it is.
 */
package navbar;

import events.ButtonIcon;

/**
 * Receives the events of a nav bar's buttons (the section that shows the bar acts on them).
 */
public interface NavBarListener {
    void onNavbarEvent(ButtonIcon event);
}
