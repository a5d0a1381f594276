package helpers;

/**
 * SelectorScript's companion object; it holds no state of its own.
 */
public final class SelectorScriptCompanion {
}
