/*
 * Immutable holder of a name and the IconResolver to use with it; it does no lookup itself.
 */
package entries;

import icons.IconResolver;

/**
 * An entry looked up by name through the shared icon resolver.
 */
public final class NamedEntry {
    public final String name;
    public final IconResolver resolver;

    public NamedEntry(String name, IconResolver resolver) {
        this.name = name;
        this.resolver = resolver;
    }
}
