// Stand-in for androidx core InputConnectionCompat.OnCommitContentListener under relocated names.
package app.browsing;

import android.os.Bundle;

import app.viewcompat.InputContent;

public interface InputCommitter {
    boolean commitContent(InputContent content, int flags, Bundle opts);
}
