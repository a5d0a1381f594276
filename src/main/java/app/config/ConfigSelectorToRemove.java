/*
 * Holds one immutable removal rule: a label, the selector of elements to remove, a sub-selector to
 * check and an inner-HTML string to check. All four strings take part in equals and hashCode.
 */
package app.config;

public final class ConfigSelectorToRemove {
    public final String label;

    public final String selectorToRemove;

    public final String subSelectorToCheck;

    public final String innerHtmlToCheck;

    public ConfigSelectorToRemove(String label, String selectorToRemove, String subSelectorToCheck, String innerHtmlToCheck) {
        this.label = label;
        this.selectorToRemove = selectorToRemove;
        this.subSelectorToCheck = subSelectorToCheck;
        this.innerHtmlToCheck = innerHtmlToCheck;
    }

    /**
     * After the identity and type checks, the four strings are passed through a_2.t in declaration
     * order, and evaluation stops at the first mismatch.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ConfigSelectorToRemove) {
                ConfigSelectorToRemove other = (ConfigSelectorToRemove)obj;
                return com.google.gson.internal.bind.a_2.t(this.label, other.label) && com.google.gson.internal.bind.a_2.t(this.selectorToRemove, other.selectorToRemove) && com.google.gson.internal.bind.a_2.t(this.subSelectorToCheck, other.subSelectorToCheck) && com.google.gson.internal.bind.a_2.t(this.innerHtmlToCheck, other.innerHtmlToCheck);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public final int hashCode() {
        // Every string must be non-null, since each hashCode is called directly. The result is
        // ((label * 31 + selectorToRemove) * 31 + subSelectorToCheck) * 31 + innerHtmlToCheck,
        // using the string hashes.
        return ((this.label.hashCode()*31 + this.selectorToRemove.hashCode())*31 + this.subSelectorToCheck.hashCode())*31 + this.innerHtmlToCheck.hashCode();
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        return builder.append("ConfigSelectorToRemove(label=").append(this.label).append(", selectorToRemove=").append(this.selectorToRemove).append(", subSelectorToCheck=").append(this.subSelectorToCheck).append(", innerHtmlToCheck=").append(this.innerHtmlToCheck).append(')').toString();
    }
}
