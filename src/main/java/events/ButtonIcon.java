package events;

/**
 * An event that a nav bar button or its content sends to the nav bar's listener (open a URL, run a
 * script, set up a side menu...). Each kind is a value type with its own equals and hashCode.
 */
public abstract class ButtonIcon {
}
