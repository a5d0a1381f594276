// Stand-in for Compose material's DrawerValue under a relocated name.
package app.material;

public enum DrawerValue {
    Closed,
    Open
}
