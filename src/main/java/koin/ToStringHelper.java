/*
 * Builds a text form of an object: its simple class name, then the name=value entries collected by
 * addEntry, in call order, inside braces.
 */
package koin;

import java.util.ArrayList;
import java.util.List;

import parser.ConfigParser;

public final class ToStringHelper {
    public final Object target;
    public final Object entries;

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder(100);
        builder.append(this.target.getClass().getSimpleName()).append('{');
        List entries = (List) this.entries;
        int count = entries.size();
        for (int i = 0; i < count; i++) {
            builder.append((String) entries.get(i));
            // The separator is left out after the last entry, so two entries give Foo{a=1, b=2}
            // and no entries give Foo{}.
            if (i < count - 1) builder.append(", ");
        }
        return builder.append('}').toString();
    }

    public ToStringHelper(Object target) {
        ConfigParser.requireNonNull(target);
        this.target = target;
        this.entries = new ArrayList();
    }

    /**
     * Each call appends one entry. The value goes through string concatenation, so a null value
     * shows as null.
     */
    public final void addEntry(Object value, String name) {
        ((List) this.entries).add(name + "=" + value);
    }
}
