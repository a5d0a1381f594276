/*
 * An interceptor group backed by a growable list. getInterceptors returns that live list, not a
 * copy. addInterceptors appends in order and keeps duplicates.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class InterceptorList implements InterceptorGroup {
    public final ArrayList interceptors = new ArrayList();

    @Override
    public final List getInterceptors() {
        return this.interceptors;
    }

    public final void addInterceptors(List interceptors) {
        com.google.gson.internal.bind.a_2.H(interceptors, "interceptors");
        this.interceptors.addAll(interceptors);
    }
}
