package settings;

/**
 * Where the app leaves the handler for events that pass between the SDK and the main screen.
 */
public final class EventBridge {
    public static final EventBridge instance = new EventBridge();

    public Object handler;
}
