package location;

import java.util.ArrayList;

/**
 * The browser side that asks for the fine-location permission on behalf of web pages: each page
 * request waits in pendingLocationRequests until DispatchLambda case 5 tells every waiter whether
 * the permission was granted.
 */
public final class LocationRequester {
    public final ArrayList pendingLocationRequests = new ArrayList();
}
