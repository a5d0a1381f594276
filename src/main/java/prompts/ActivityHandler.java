package prompts;

import com.mivario.pcrichard.MainActivity;

/**
 * Told, on the main activity, how a connection-state prompt ended: true for the third state's
 * code, false for the second's.
 */
public interface ActivityHandler {
    void handle(MainActivity activity, boolean connected);
}
