/*
 * LoggedInStateCheck subclass whose constructor takes a float offset and a long offsetX.
 */
package sidemenu;

import core.LoggedInStateCheck;

public final class SideMenuFrame extends LoggedInStateCheck {
    public SideMenuFrame(float offset, long offsetX) {
    }
}
