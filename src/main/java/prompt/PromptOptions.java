/*
 * The host activity is fixed at construction, while promptLimit starts at 1 and stays writable for
 * callers.
 */
package prompt;

import androidx.appcompat.app.AppCompatActivity;

/** What the notification prompt is built from: the host activity and how many sessions lie between prompts. */
public final class PromptOptions {
    public final AppCompatActivity host;
    public int promptLimit = 1;

    public PromptOptions(AppCompatActivity host) {
        this.host = host;
    }
}
