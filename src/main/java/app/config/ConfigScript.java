/*
 * Config scripts as value objects: a Source wraps the script text, and ConfigScript pairs it with
 * an injection time. Both types override equals and hashCode over their fields, so two entries
 * read separately can count as equal. AppUtils.buildScripts maps each shared one to a page script
 * using injection time 1, 2 or 3.
 */
package app.config;

import com.google.gson.internal.bind.a_2;

/**
 * A script a section injects into its pages, with its injection time code.
 */
public final class ConfigScript {
    /** The script's code as written in the config. */
    public static final class Source {
        public final String code;

        public Source(String code) {
            this.code = code;
        }

        @Override
        public final boolean equals(Object obj) {
            return this == obj || (obj instanceof Source && a_2.t(this.code, ((Source) obj).code));
        }

        @Override
        public final int hashCode() {
            return this.code.hashCode();
        }
    }

    public final Source source;
    public final int injectionTime;

    public ConfigScript(Source source, int injectionTime) {
        this.source = source;
        this.injectionTime = injectionTime;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfigScript)) {
            return false;
        }
        ConfigScript other = (ConfigScript) obj;
        return a_2.t(this.source, other.source) && this.injectionTime == other.injectionTime;
    }

    @Override
    public final int hashCode() {
        // Mixes the source hash with the time, so for a source hash h one source at times 1 and 2
        // hashes to 31h+1 and 31h+2.
        return this.source.hashCode() * 31 + this.injectionTime;
    }
}
