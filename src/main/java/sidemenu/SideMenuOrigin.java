/*
 * Its constructor takes a MenuSource called origin and passes it with its name to a_2.H.
 */
package sidemenu;

public final class SideMenuOrigin {
    public SideMenuOrigin(MenuSource origin) {
        com.google.gson.internal.bind.a_2.H(origin, "origin");
    }
}
