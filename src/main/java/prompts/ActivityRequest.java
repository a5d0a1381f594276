package prompts;

import com.mivario.pcrichard.MainActivity;

/**
 * A prompt waiting on the connection state: the activity it belongs to and who handles the answer.
 */
public final class ActivityRequest {
    public final MainActivity activity;
    public final ActivityHandler handler;

    public ActivityRequest(MainActivity activity, ActivityHandler handler) {
        this.activity = activity;
        this.handler = handler;
    }
}
