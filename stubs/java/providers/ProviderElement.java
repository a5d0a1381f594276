// Stand-in for Compose UI's ModifierLocalProvider under a relocated name.
package providers;

import modifiers.ModifierPart;

public interface ProviderElement extends ModifierPart {
}
