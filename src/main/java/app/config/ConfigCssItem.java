/*
 * Holds one immutable CSS entry made of a label, a selector and a properties string, with equality
 * and hashing over all three.
 */
package app.config;

public final class ConfigCssItem {
    public final String label;

    public final String selector;

    public final String properties;

    public ConfigCssItem(String label, String selector, String properties) {
        this.label = label;
        this.selector = selector;
        this.properties = properties;
    }

    /**
     * All three strings are compared through a_2.t in order, after the identity and type checks.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ConfigCssItem) {
                ConfigCssItem other = (ConfigCssItem)obj;
                return com.google.gson.internal.bind.a_2.t(this.label, other.label) && com.google.gson.internal.bind.a_2.t(this.selector, other.selector) && com.google.gson.internal.bind.a_2.t(this.properties, other.properties);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public final int hashCode() {
        // All three strings must be non-null because each hashCode is called directly. The result
        // is (label * 31 + selector) * 31 + properties, using the string hashes.
        return (this.label.hashCode()*31 + this.selector.hashCode())*31 + this.properties.hashCode();
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        return builder.append("ConfigCssItem(label=").append(this.label).append(", selector=").append(this.selector).append(", properties=").append(this.properties).append(')').toString();
    }
}
