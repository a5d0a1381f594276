/*
 * Maps an integer key to an interceptor group. The first request for a key creates an empty
 * InterceptorList; later requests for the same key return that same object.
 */
package app.core;

import java.util.LinkedHashMap;

public final class InterceptorRegistry {
    public final LinkedHashMap interceptorLists = new LinkedHashMap();

    public final InterceptorGroup getInterceptorList(int i) {
        LinkedHashMap map = this.interceptorLists;
        if (!map.containsKey(Integer.valueOf(i))) {
            map.put(Integer.valueOf(i), new InterceptorList());
        }
        Object obj = map.get(Integer.valueOf(i));
        com.google.gson.internal.bind.a_2.E(obj);
        return (InterceptorGroup) obj;
    }
}
