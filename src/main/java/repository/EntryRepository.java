package repository;

import android.content.Context;

/**
 * The entries' repository, over the container's context.
 */
public final class EntryRepository {
    public final Context context;

    public EntryRepository(Context context) {
        this.context = context;
    }
}
