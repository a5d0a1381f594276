package entries;

import repository.EntryRepository;

/**
 * An entry looked up by name in the shared repository.
 */
public final class NamedEntry {
    public final String name;
    public final EntryRepository repository;

    public NamedEntry(String name, EntryRepository repository) {
        this.name = name;
        this.repository = repository;
    }
}
