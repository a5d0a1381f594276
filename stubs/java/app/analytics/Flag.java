// Stands in for the measurement library's flag definition under a relocated name: a name and its default.
package app.analytics;

public final class Flag {
    public final String name;
    public final Object defaultValue;

    public Flag(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
