/*
 * Immutable holder of a position and the IconResolver to use with it; it does no lookup itself.
 */
package entries;

import icons.IconResolver;

/**
 * An entry looked up by position through the shared icon resolver.
 */
public final class IndexedEntry {
    public final int index;
    public final IconResolver resolver;

    public IndexedEntry(int index, IconResolver resolver) {
        this.index = index;
        this.resolver = resolver;
    }
}
