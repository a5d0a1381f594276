package actions;

/**
 * What the cart bar button does when tapped (for example run a script); each kind is a value type.
 */
public abstract class LoggedInStateCheck {
}
