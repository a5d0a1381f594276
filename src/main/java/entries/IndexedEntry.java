package entries;

import repository.EntryRepository;

/**
 * An entry looked up by position in the shared repository.
 */
public final class IndexedEntry {
    public final int index;
    public final EntryRepository repository;

    public IndexedEntry(int index, EntryRepository repository) {
        this.index = index;
        this.repository = repository;
    }
}
