package startup;

/**
 * Created once when the app starts; the container makes it on the app's first lookup.
 */
public final class StartupMonitor {
}
