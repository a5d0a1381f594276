/*
 * Menu side. Each constant carries the int code sent in side-menu events: LEFT is 1 and RIGHT is
 * 2.
 */
package app.ui.content;

public enum Side {
    LEFT(1),
    RIGHT(2);

    public final int value;

    Side(int n) {
        value = n;
    }
}
