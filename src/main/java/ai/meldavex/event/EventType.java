/*
 * Declares the five event categories, APPLICATION through PRIVACY.
 */
package ai.meldavex.event;

public enum EventType {
    APPLICATION,
    CUSTOM,
    CAMPAIGN,
    LOCATION,
    PRIVACY,
}
