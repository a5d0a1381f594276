// Stand-in for datatransport transport-runtime 3.1.9's client-metrics recorder (recordLogEventDropped, relocated).
package app.scheduling;

import app.model.LogEvent;

public interface EventSender {
    void send(LogEvent event, int reason, boolean dropped);
}
