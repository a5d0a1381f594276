/*
 * One lambda class whose behavior is chosen by the index given at construction, with its two
 * captured objects used differently for each index. Through invoke, index 0 handles an input event
 * and stores a float, index 2 builds a snapshot map of provided composition values, and index 4
 * threads one modifier part into a chain of provider and consumer nodes. Every other index
 * forwards to composeContent, which renders content. Each rendering branch first checks the flags
 * and lets a skipping composer jump to the end of the group.
 */
package sidemenu;

import app.browser.EasingCurves;
import collections.ValueMap;
import components.Component;
import composition.Composer;
import composition.ComposerImpl;
import composition.LocalKey;
import composition.ProvidedValue;
import content.ContentBlock;
import events.InputEvent;
import kotlin.jvm.functions.Function2;
import graphics.ImageSource;
import handlers.EventHandler;
import java.util.Map;
import lambdas.FloatHolder;
import lambdas.LambdaBase;
import kotlin.Unit;
import modifiers.ModifierPart;
import nodes.ConsumerNode;
import nodes.NodeDefaults;
import nodes.NodeOwner;
import nodes.ProviderNode;
import parser.ConfigParser;
import persistent.MapBuilder;
import persistent.MapSnapshot;
import providers.ConsumerElement;
import providers.ProviderElement;
import style.Defaults;
import ui.ButtonIcon;
import vectors.NodeVector;
import widgets.WidgetState;

public final class SideMenuContent extends LambdaBase implements Function2 {
    /**
     * Selects the branch in both invoke and composeContent; indices 0, 2 and 4 are handled in
     * invoke, and all others go to composeContent.
     */
    public final int index;
    /**
     * Its type depends on index: an EventHandler for 0, a ProvidedValue array for 2, a NodeOwner
     * for 4, a WidgetState for 3, a String for 5 and an ImageSource for any other index not
     * listed.
     */
    public final Object captured;
    /**
     * Its type depends on index: a FloatHolder for 0, a ValueMap parent for 2, a NodeVector of
     * reusable consumer nodes for 4, a String for 5 and an Object array otherwise.
     */
    public final Object capturedItems;

    public SideMenuContent(Object captured, int index, Object capturedItems) {
        super(2);
        this.index = index;
        this.captured = captured;
        this.capturedItems = capturedItems;
    }

    /**
     * Renders the branch for indices other than 0, 2 and 4; flags carries the bits the composer
     * passed for this call.
     */
    public final void composeContent(Composer composer, int flags) {
        int dispatch = this.index;
        Object capturedItems = this.capturedItems;
        Object captured = this.captured;
        switch (dispatch) {
            case 1:
                // The mask 11 keeps bits 1, 2 and 8, and the test passes only when bit 2 alone
                // remains. For example, flags 2 or 6 pass, while 3 or 10 do not; only when it
                // passes may a skipping composer jump to the end of the group.
                if ((flags & 11) == 2) {
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd();
                        return;
                    }
                }
                EasingCurves.requireValue(captured);
                throw null;
            case 3:
                if ((flags & 11) == 2) {
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd();
                        return;
                    }
                }
                ((WidgetState) captured).getClass();
                throw null;
            case 5:
                if ((flags & 11) == 2) {
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd();
                        return;
                    }
                }
                // Both captured strings go to ButtonIcon.render together with the composer.
                ButtonIcon.render((String) captured, (String) capturedItems, composer);
                return;
            default:
                if ((flags & 11) == 2) {
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd();
                        return;
                    }
                }
                // Wraps the captured ImageSource and the captured Object array in a ContentBlock,
                // with 10 between them, and hands it to Component.show, mostly with null and zero
                // for the remaining arguments.
                Component.show(Defaults.DEFAULT, new ContentBlock((ImageSource) captured, 10, (Object[]) capturedItems), null, null, null, null, 0L, 0L, null, composer, 6, 508);
                return;
        }
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Unit unit = Unit.INSTANCE;
        int dispatch = this.index;
        Object capturedItems = this.capturedItems;
        Object captured = this.captured;
        switch (dispatch) {
            case 0: {
                InputEvent event = (InputEvent) arg1;
                // arg2 is accepted as any Number and read as a float.
                float value = ((Number) arg2).floatValue();
                com.google.gson.internal.bind.a_2.H(event, "event");
                // The event goes to the captured handler first and is then consumed, and only
                // after that is the float stored in the captured holder.
                ConfigParser.handleEvent((EventHandler) captured, event);
                event.consume();
                ((FloatHolder) capturedItems).value = value;
                return unit;
            }
            case 1:
                composeContent((Composer) arg1, ((Number) arg2).intValue());
                return unit;
            case 2: {
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                ComposerImpl impl = (ComposerImpl) composer;
                // Two nested groups are opened here, and both are closed before the branch
                // returns, which keeps the composer's group nesting balanced.
                impl.startGroup(935231726);
                ProvidedValue[] localsArray = (ProvidedValue[]) captured;
                Map parent = (ValueMap) capturedItems;
                impl.startGroup(721128344);
                MapSnapshot empty = MapSnapshot.EMPTY;
                empty.getClass();
                // Starts from the empty snapshot, so the result holds only keys taken from
                // localsArray and none of the parent's entries.
                MapBuilder builder = new MapBuilder(empty);
                // values that may not override are skipped when the parent already holds their key
                for (ProvidedValue provided : localsArray) {
                    boolean overrides = provided.overrides;
                    LocalKey key = provided.key;
                    if (!overrides) {
                        com.google.gson.internal.bind.a_2.H(parent, "<this>");
                        com.google.gson.internal.bind.a_2.H(key, "key");
                        if (parent.containsKey(key)) {
                            continue;
                        }
                    }
                    // The stored value is what key.provide returns for the raw value with this
                    // composer, not the raw value itself.
                    builder.put(key, key.provide(provided.value, impl));
                }
                MapSnapshot result = builder.build();
                // Closes the inner group and then the outer one, matching the two startGroup
                // calls.
                impl.endGroup(false);
                impl.endGroup(false);
                return result;
            }
            case 3:
                composeContent((Composer) arg1, ((Number) arg2).intValue());
                return unit;
            case 4: {
                // Folds one modifier part into the chain that currently ends at last.
                ProviderNode last = (ProviderNode) arg1;
                ModifierPart mod = (ModifierPart) arg2;
                com.google.gson.internal.bind.a_2.H(last, "lastProvider");
                com.google.gson.internal.bind.a_2.H(mod, "mod");
                // The consumer and provider checks are independent, so a part that is both is
                // handled twice, and its consumer node is tied to the provider that was last
                // before any insertion.
                if (mod instanceof ConsumerElement) {
                    NodeOwner r = (NodeOwner) captured;
                    ConsumerElement consumer = (ConsumerElement) mod;
                    NodeVector nodes = (NodeVector) capturedItems;
                    NodeDefaults sentinel = NodeOwner.DEFAULTS;
                    r.getClass();
                    int size = nodes.size;
                    // -1 means not found; the scan compares elements by identity over the first
                    // size slots of nodes.
                    int found = -1;
                    // reuse the consumer node already made for this element, if any
                    if (size > 0) {
                        Object[] elements = nodes.content;
                        int index = 0;
                        do {
                            if (((ConsumerNode) elements[index]).element == consumer) {
                                found = index;
                                break;
                            }
                        } while (++index < size);
                    }
                    ConsumerNode consumerNode;
                    if (found < 0) {
                        // No earlier node exists for this element, so a new one is tied to last.
                        consumerNode = new ConsumerNode(last, consumer);
                    }
                    else {
                        // Removing the reused node from nodes keeps it from matching again, and it
                        // is then pointed at the current last provider.
                        consumerNode = (ConsumerNode) nodes.removeAt(found);
                        consumerNode.getClass();
                        consumerNode.provider = last;
                    }
                    // Every handled consumer node, reused or new, is added to the consumer list of
                    // last.
                    last.consumers.add(consumerNode);
                }
                if (mod instanceof ProviderElement) {
                    NodeOwner r = (NodeOwner) captured;
                    ProviderElement modifier = (ProviderElement) mod;
                    NodeDefaults sentinel = NodeOwner.DEFAULTS;
                    r.getClass();
                    // Searches only the nodes after last, by identity on element; a node before
                    // last is never reused.
                    ProviderNode node = last.next;
                    while (node != null && node.element != modifier) {
                        node = node.next;
                    }
                    if (node == null) {
                        // No match was found after last, so a new node owned by the captured
                        // NodeOwner is made.
                        node = new ProviderNode(r, modifier);
                    }
                    else {
                        // unlink the existing node from its current place in the chain
                        ProviderNode previous = node.previous;
                        if (previous != null) {
                            previous.next = node.next;
                        }
                        ProviderNode following = node.next;
                        if (following != null) {
                            following.previous = previous;
                        }
                    }
                    // insert the node directly after the last provider
                    node.next = last.next;
                    ProviderNode afterLast = last.next;
                    if (afterLast != null) {
                        afterLast.previous = node;
                    }
                    // After insertion the order is last, node, old next. For example, a chain A-C
                    // with B inserted after A becomes A-B-C, and B becomes the returned last.
                    last.next = node;
                    node.previous = last;
                    last = node;
                }
                return last;
            }
            case 5:
                composeContent((Composer) arg1, ((Number) arg2).intValue());
                return unit;
            default:
                composeContent((Composer) arg1, ((Number) arg2).intValue());
                return unit;
        }
    }
}
