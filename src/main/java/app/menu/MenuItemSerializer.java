/*
 * kotlinx.serialization serializer for MenuItem, with six elements in a fixed order: identifier,
 * name, level, link, entries and args. The static initializer builds the descriptor, whose element
 * order gives the indices that deserialize switches on and that childSerializers must follow.
 * deserialize reads elements in any order until the decoder signals the end. It records each
 * element seen as a bit in a mask that goes to the MenuItem constructor. serialize hands the
 * writing to MenuItem.write$Self. Entries are lists of MenuItem read by this same serializer, so
 * items can nest to any depth.
 */
package app.menu;

import com.mivario.mobile.support.native_menu.model.MenuItem;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class MenuItemSerializer implements GeneratedSerializer {
    public static final MenuItemSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // The order matches descriptor indices 0 to 5. Only link is nullable, and entries reuses
        // INSTANCE for nested items.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), new ArrayListSerializer(INSTANCE), new ArrayListSerializer(StringSerializer.INSTANCE)};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(desc);
        beginStructure.decodeSequentially();
        MenuItemSerializer serializer = INSTANCE;
        boolean reading = true;
        Object entries = null;
        Object args = null;
        Object link = null;
        String name = null;
        String identifier = null;
        int mask = 0;
        int level = 0;
        while (reading) {
            // -1 is the decoder's end-of-structure signal; any index above 5 raises
            // UnknownFieldException.
            int c = beginStructure.decodeElementIndex(desc);
            switch (c) {
                case -1:
                    reading = false;
                    continue;
                case 0:
                    identifier = beginStructure.decodeStringElement(desc, 0);
                    // Each element sets the bit for its index: identifier 1, name 2, level 4, link
                    // 8, entries 16, args 32. Reading only identifier and level gives a mask of 5.
                    mask |= 1;
                    continue;
                case 1:
                    name = beginStructure.decodeStringElement(desc, 1);
                    mask |= 2;
                    continue;
                case 2:
                    level = beginStructure.decodeIntElement(desc, 2);
                    mask |= 4;
                    continue;
                case 3:
                    link = beginStructure.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, link);
                    mask |= 8;
                    continue;
                case 4:
                    entries = beginStructure.decodeSerializableElement(desc, 4, new ArrayListSerializer(serializer), entries);
                    mask |= 16;
                    continue;
                case 5:
                    args = beginStructure.decodeSerializableElement(desc, 5, new ArrayListSerializer(StringSerializer.INSTANCE), args);
                    mask |= 32;
                    continue;
                default:
                    throw new UnknownFieldException(c);
            }
        }
        beginStructure.endStructure(desc);
        // Elements that were not seen reach the constructor as null or 0, with their bits clear in
        // the mask.
        return new MenuItem(mask, identifier, name, level, (String) link, (List) entries, (List) args, null);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        MenuItem menuItem = (MenuItem) obj;
        CompositeEncoder output = encoder.beginStructure(getDescriptor());
        // Field writing is delegated to MenuItem, and the same descriptor is passed to begin,
        // write and end.
        MenuItem.write$Self(menuItem, output, getDescriptor());
        output.endStructure(getDescriptor());
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // MenuItem has no type parameters, so there are no argument serializers to return.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        MenuItemSerializer menuItemSerializer = new MenuItemSerializer();
        INSTANCE = menuItemSerializer;
        // The count of six matches the addElement calls below, and the descriptor is given this
        // serializer instance.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.mivario.mobile.support.native_menu.model.MenuItem", menuItemSerializer, 6);
        // The second argument marks an element optional: identifier and name are required, while
        // the other four may be absent from the input.
        serialDescriptor.addElement("identifier", false);
        serialDescriptor.addElement("name", false);
        serialDescriptor.addElement("level", true);
        serialDescriptor.addElement("link", true);
        serialDescriptor.addElement("entries", true);
        serialDescriptor.addElement("args", true);
        descriptor = serialDescriptor;
    }
}
