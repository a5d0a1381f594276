/*
 * Gives a WebView's request interceptors; CssInterceptorRegistry.attach also needs the group to be
 * an InterceptorList.
 */
package app.core;

import java.util.List;

import intercept.Interceptor;

/**
 * The interceptors a WebView asks, in order, for each resource request.
 */
public interface InterceptorGroup {
    List<Interceptor> getInterceptors();
}
