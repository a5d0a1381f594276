package ai.meldavex.network;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ai.meldavex.event.Event;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.collections.EmptyList;

/**
 * Class extending the abstract Request class.
 * This class represents an HTTP request dedicated to sending event data.
 */
public class EventRequest extends Request {

    /**
     * List to hold events to be sent in the request.
     */
    private final List<Event> events;

    /**
     * Maximum size (in bytes) of the request.
     */
    private final int maxSize;

    /**
     * Callback function to handle results or errors after request execution.
     * Takes the sent events (or an empty result) and an error description as arguments.
     */
    private final Function2<List<Event>, String, Unit> callback;

    /**
     * Constructor that initializes the request with necessary parameters.
     *
     * @param domain            Base domain for the request URL.
     * @param protocol          Protocol of the request URL.
     * @param useCustomDomain   Indicates whether to use the domain as is or to prefix it with "valet-data.".
     * @param maxSize           Maximum size (in bytes) of the request body.
     * @param callback          Callback function to handle the result or error after request execution.
     */
    public EventRequest(String domain, String protocol, boolean useCustomDomain, int maxSize,
                        Function2<List<Event>, String, Unit> callback) {
        // Not final, so subclasses such as CampaignEventRequest can reuse the batching and change
        // only the path via getPath.
        super(Request.Method.POST, "/api/events", Request.Type.PROTOCOL, useCustomDomain ? domain : "valet-data." + domain, protocol);
        this.maxSize = maxSize;
        this.callback = callback;
        events = new ArrayList<>();
    }

    /**
     * Adds an event to the list of events to be sent in the request body.
     * If adding this event would exceed the maximum size, the method returns false.
     *
     * @param event Event object to be added to the request.
     * @return True if the event is successfully added without exceeding the size limit, otherwise false.
     */
    public final boolean add(Event event) {

        // Each event is serialised once here to measure it and again in getBody. The event's JSON
        // should therefore not change between the two calls, or the size limit no longer matches
        // the body.
        byte[] encoding = event.toJSON().toString().getBytes(StandardCharsets.UTF_8);
        int eventSize = encoding.length; // Calculate size of the event in bytes

        // The running size lives in Request, so it must only be changed through this method for
        // the limit to hold. A single event larger than maxSize is always rejected, even when the
        // batch is empty.
        if (getSize() + eventSize > maxSize) {
            return false;
        }

        setSize(getSize() + eventSize); // Update current size of the request
        events.add(event); // Add the event to the list
        return true;
    }

    /**
     * Overrides the getBody() method from Request to generate a JSON object representing the request body.
     * The JSON object contains an array of event objects.
     *
     * @return JSONObject representing the request body containing the list of events.
     */
    @Override
    public JSONObject getBody() {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            for (Event event : events) {
                jsonArray.put(event.toJSON()); // Add each event to the JSON array
            }
            jsonObject.put("events", jsonArray); // Add the array to the JSON object with key "events"
            return jsonObject;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Overrides the isValid() method from Request to determine if the request is valid.
     * In this implementation, a request is considered valid if the events list is not empty.
     *
     * @return True if the request is valid, otherwise false.
     */
    @Override
    public boolean isValid() {
        return !events.isEmpty();
    }

    /**
     * Overrides the notifyResult() method from Request to handle the result of the request.
     * Invokes the provided callback function with either the list of events or an error message.
     */
    @Override
    public void notifyResult() {
        String errorDescription = getErrorDescription();
        if (errorDescription != null) {
            // EmptyList.INSTANCE is used instead of null, so callers see an empty result rather than
            // a missing one.
            callback.invoke(EmptyList.INSTANCE, errorDescription); // Empty result with the error message
        } else {
            callback.invoke(events, null); // Return the list of events with null error message
        }
    }

    /**
     * Rethrows a checked exception without wrapping or declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
