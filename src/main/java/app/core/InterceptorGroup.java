package app.core;

import java.util.List;

/**
 * The request interceptors one web view consults, in order.
 */
public interface InterceptorGroup {
    List getInterceptors();
}
