/*
 * Subclasses must implement both hooks, and each hook is given the navbar it concerns.
 */
package menu;

import app.navbar.NavBarView;

/**
 * What a navbar button sets up on each navbar it is bound to (for example a native side menu),
 * and takes down again when unbound.
 */
public abstract class LoggedInStateCheck {
    public abstract void attach(NavBarView navBar);

    public abstract void detach(NavBarView navBar);
}
