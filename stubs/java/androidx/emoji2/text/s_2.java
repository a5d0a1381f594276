// Stands in for emoji2's FontRequestMetadataLoader under its shrunk name: the loading executor under its lock; loading is handed to the real config's loader.
package androidx.emoji2.text;

import java.util.concurrent.Executor;

public final class s_2 {
    public final Object x = new Object();
    public Executor z;
    private final FontRequestEmojiCompatConfig config;

    s_2(FontRequestEmojiCompatConfig config) {
        this.config = config;
    }

    public void e(EmojiCompat.MetadataRepoLoaderCallback callback) {
        synchronized (x) {
            if (z != null) {
                config.setLoadingExecutor(z);
            }
        }
        config.getMetadataRepoLoader().load(callback);
    }
}
