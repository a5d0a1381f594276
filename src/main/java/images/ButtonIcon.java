package images;

/**
 * Common base of the config's image values (local, remote, none) and of the navigation bar
 * variants that carry them.
 */
public abstract class ButtonIcon {
}
