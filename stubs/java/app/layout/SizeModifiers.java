// Stand-in for Compose foundation's size-modifier scope holder under a relocated name.
package app.layout;

public final class SizeModifiers {
    public static final LayoutScopeInstance scope = new LayoutScopeInstance();

    private SizeModifiers() {
    }
}
