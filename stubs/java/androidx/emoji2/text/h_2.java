// Stands in for emoji2's FontRequestEmojiCompatConfig under its shrunk name: wraps the real config; a is its metadata loader.
package androidx.emoji2.text;

public final class h_2 {
    public final FontRequestEmojiCompatConfig config;
    public final s_2 a;

    public h_2(FontRequestEmojiCompatConfig config) {
        this.config = config;
        this.a = new s_2(config);
    }
}
