package loading;

import listeners.WebPageListener;

/**
 * Page listener the shop sets on its section while a category page loads.
 */
public interface LoadingListener extends WebPageListener {
}
