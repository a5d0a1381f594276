/*
 * Immutable native menu entry as kotlinx.serialization sees it. The serializer builds it through a
 * mask constructor, which rejects input missing identifier or name and fills defaults for the
 * rest. write$Self emits the six elements in descriptor order 0 to 5. Entries nest further
 * MenuItems, so both directions recurse through MenuItemSerializer, and equals, hashCode and
 * toString cover all six fields.
 */
package com.mivario.mobile.support.native_menu.model;

import java.util.Collections;
import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import app.menu.MenuItemSerializer;

/**
 * One entry of a native menu: its id and name, its depth, an optional link, its sub-entries and
 * extra arguments. Written and read by MenuItemSerializer; level, link, entries and args may be
 * left out and then take their defaults (0, none, empty, empty).
 */
public final class MenuItem {
    public final String identifier;
    public final String name;
    public final int level;
    public final String link;
    public final List<MenuItem> entries;
    public final List<String> args;

    /** The serializer's constructor: mask has a bit for each element read (identifier 1, name 2, level 4...). */
    public MenuItem(int mask, String identifier, String name, int level, String link, List entries, List args,
            SerializationConstructorMarker marker) {
        // Bits 1 and 2 must both be set: mask 5 has identifier and level but no name, so it throws
        // a missing-field exception.
        if ((mask & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(mask, 3, MenuItemSerializer.descriptor);
        }
        this.identifier = identifier;
        this.name = name;
        // An optional field ignores the passed value when its bit is clear. E.g. mask 27
        // (1+2+8+16) keeps link and entries, while level becomes 0 and args empty.
        this.level = (mask & 4) == 0 ? 0 : level;
        this.link = (mask & 8) == 0 ? null : link;
        this.entries = (mask & 16) == 0 ? Collections.emptyList() : entries;
        this.args = (mask & 32) == 0 ? Collections.emptyList() : args;
    }

    /** Writes the elements in descriptor order; optional ones only when they differ from their default. */
    public static void write$Self(MenuItem self, CompositeEncoder output, SerialDescriptor desc) {
        output.encodeStringElement(desc, 0, self.identifier);
        output.encodeStringElement(desc, 1, self.name);
        // shouldEncodeElementDefault lets the output format demand defaults as well; otherwise a
        // level of 0, a null link or an empty list is left out.
        if (output.shouldEncodeElementDefault(desc, 2) || self.level != 0) {
            output.encodeIntElement(desc, 2, self.level);
        }
        if (output.shouldEncodeElementDefault(desc, 3) || self.link != null) {
            output.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, self.link);
        }
        if (output.shouldEncodeElementDefault(desc, 4) || !self.entries.isEmpty()) {
            // Sub-entries are written with MenuItemSerializer, so nesting recurses to any depth.
            output.encodeSerializableElement(desc, 4, new ArrayListSerializer(MenuItemSerializer.INSTANCE), self.entries);
        }
        if (output.shouldEncodeElementDefault(desc, 5) || !self.args.isEmpty()) {
            output.encodeSerializableElement(desc, 5, new ArrayListSerializer(StringSerializer.INSTANCE), self.args);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MenuItem)) return false;
        MenuItem that = (MenuItem) other;
        // Lists compare element by element, so nested entries compare recursively; link may be
        // null on either side.
        return this.identifier.equals(that.identifier) && this.name.equals(that.name) && this.level == that.level
                && java.util.Objects.equals(this.link, that.link) && this.entries.equals(that.entries)
                && this.args.equals(that.args);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, keeping the two consistent.
        return java.util.Objects.hash(this.identifier, this.name, this.level, this.link, this.entries, this.args);
    }

    @Override
    public String toString() {
        return "MenuItem(identifier=" + this.identifier + ", name=" + this.name + ", level=" + this.level
                + ", link=" + this.link + ", entries=" + this.entries + ", args=" + this.args + ")";
    }
}
