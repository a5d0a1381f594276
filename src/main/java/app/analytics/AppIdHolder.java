/*
 * Immutable holder for one app ID string, fixed at construction.
 */
package app.analytics;

public final class AppIdHolder {

  public final String appId;

  public AppIdHolder(String appId) {
    this.appId = appId;
  }
}
