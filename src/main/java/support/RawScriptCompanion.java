package support;

/**
 * RawScript's companion object; the switch it exposes is the static RawScript.disabled.
 */
public final class RawScriptCompanion {
}
