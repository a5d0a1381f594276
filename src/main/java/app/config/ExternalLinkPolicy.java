/*
 * Immutable policy made of two int codes, one for same-domain links and one for different-domain
 * links, plus a custom list. equals compares the two ints directly and then the list. hashCode
 * runs each int through ConfigHelpers.decrement first. toString prints the codes through
 * ConfigHelpers.webViewTypeName rather than as raw numbers.
 */
package app.config;

import com.google.gson.internal.bind.a_2;

import java.util.List;

public final class ExternalLinkPolicy {
    public final int sameDomain;
    public final int differentDomain;
    public final List custom;

    public ExternalLinkPolicy(int sameDomain, int differentDomain, List custom) {
        this.sameDomain = sameDomain;
        this.differentDomain = differentDomain;
        this.custom = custom;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExternalLinkPolicy)) {
            return false;
        }
        ExternalLinkPolicy externalLinkPolicy = (ExternalLinkPolicy) obj;
        if (this.sameDomain != externalLinkPolicy.sameDomain) {
            return false;
        }
        if (this.differentDomain != externalLinkPolicy.differentDomain) {
            return false;
        }
        return a_2.t(this.custom, externalLinkPolicy.custom);
    }

    @Override
    public final int hashCode() {
        // The sameDomain term is multiplied by 31 twice, the differentDomain term once, and the
        // custom hash is added unscaled. custom must be non-null.
        return this.custom.hashCode() + ((ConfigHelpers.decrement(this.differentDomain) + (ConfigHelpers.decrement(this.sameDomain) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "ConfigExternalLinkPoliticsSet(sameDomain=" + ConfigHelpers.webViewTypeName(this.sameDomain) + ", differentDomain=" + ConfigHelpers.webViewTypeName(this.differentDomain) + ", custom=" + this.custom + ')';
    }
}
