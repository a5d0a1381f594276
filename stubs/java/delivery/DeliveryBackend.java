// Stands in for datatransport's TransportBackend.decorate (relocated name): a backend that adds its own fields to an event.
package delivery;

import backend.EventBackend;
import transport.TransportEvent;

public interface DeliveryBackend extends EventBackend {
    TransportEvent decorate(TransportEvent event);
}
