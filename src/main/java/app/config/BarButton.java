/*
 * Abstract base for bar button configurations, each exposing an id.
 */
package app.config;

public abstract class BarButton {
    public abstract String getId();
}
