// Stands in for the measurement library's session controller under a relocated name.
package app.analytics;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SessionController {
    public final AtomicBoolean backgrounded = new AtomicBoolean();
}
