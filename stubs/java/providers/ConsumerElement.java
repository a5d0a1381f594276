// Stand-in for Compose UI's ModifierLocalConsumer under a relocated name.
package providers;

import modifiers.ModifierPart;

public interface ConsumerElement extends ModifierPart {
}
