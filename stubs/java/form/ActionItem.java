// Stand-in for the end-icon action of a Material text field (package-private in the library): what its click does.
package form;

public abstract class ActionItem {
    public abstract void performAction();
}
