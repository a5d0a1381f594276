/*
 * Holds an immutable set of login options: four boolean switches, a default user name and
 * password, first- and second-stage auth selector objects, and a target logged-in URL. Equality
 * and hashing cover all nine fields in declaration order. equals checks the four booleans with ==
 * before it reaches any object field.
 */
package app.config;

public final class ConfigLoginInfo {
    public final boolean isFormDetectionEnabled;

    public final boolean shouldPreFillUserName;

    public final boolean isBiometricsEnabled;

    public final boolean shouldUseDefaultCredentials;

    public final String defaultUserName;

    public final String defaultPassword;

    public final ConfigAuthSelectorsFirstStage authSelectorsFirstStage;

    public final ConfigAuthSelectorsSecondStage authSelectorsSecondStage;

    public final String targetLoggedInUrl;

    public ConfigLoginInfo(boolean isFormDetectionEnabled,
                           boolean shouldPreFillUserName,
                           boolean isBiometricsEnabled,
                           boolean shouldUseDefaultCredentials,
                           String defaultUserName,
                           String defaultPassword,
                           ConfigAuthSelectorsFirstStage authSelectorsFirstStage,
                           ConfigAuthSelectorsSecondStage authSelectorsSecondStage,
                           String targetLoggedInUrl) {
        this.isFormDetectionEnabled = isFormDetectionEnabled;
        this.shouldPreFillUserName = shouldPreFillUserName;
        this.isBiometricsEnabled = isBiometricsEnabled;
        this.shouldUseDefaultCredentials = shouldUseDefaultCredentials;
        this.defaultUserName = defaultUserName;
        this.defaultPassword = defaultPassword;
        this.authSelectorsFirstStage = authSelectorsFirstStage;
        this.authSelectorsSecondStage = authSelectorsSecondStage;
        this.targetLoggedInUrl = targetLoggedInUrl;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ConfigLoginInfo) {
                ConfigLoginInfo other = (ConfigLoginInfo)obj;
                // The booleans come first and are compared with ==. The five object fields then go
                // through a_2.t, and the first mismatch returns false without checking the rest.
                return this.isFormDetectionEnabled == other.isFormDetectionEnabled && this.shouldPreFillUserName == other.shouldPreFillUserName && this.isBiometricsEnabled == other.isBiometricsEnabled && this.shouldUseDefaultCredentials == other.shouldUseDefaultCredentials && com.google.gson.internal.bind.a_2.t(this.defaultUserName, other.defaultUserName) && com.google.gson.internal.bind.a_2.t(this.defaultPassword, other.defaultPassword) && com.google.gson.internal.bind.a_2.t(this.authSelectorsFirstStage, other.authSelectorsFirstStage) && com.google.gson.internal.bind.a_2.t(this.authSelectorsSecondStage, other.authSelectorsSecondStage) && com.google.gson.internal.bind.a_2.t(this.targetLoggedInUrl, other.targetLoggedInUrl);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public final int hashCode() {
        // This builds a 31-multiplier chain in field order: each boolean adds 1 or 0, and each
        // nullable object adds its hash or 0. The int arithmetic wraps on overflow. For example,
        // with all booleans false and every nullable field null, each step stays 0, so the result
        // is just targetLoggedInUrl.hashCode().
        int result = this.isFormDetectionEnabled ? 1 : 0;
        result *= 31;
        result = (result + (this.shouldPreFillUserName ? 1 : 0))*31;
        result = result + (this.isBiometricsEnabled ? 1 : 0);
        result *= 31;
        result += this.shouldUseDefaultCredentials ? 1 : 0;
        result *= 31;
        result += this.defaultUserName != null ? this.defaultUserName.hashCode() : 0;
        result *= 31;
        result += this.defaultPassword != null ? this.defaultPassword.hashCode() : 0;
        result *= 31;
        ConfigAuthSelectorsFirstStage firstStage = this.authSelectorsFirstStage;
        result += firstStage != null ? firstStage.hashCode() : 0;
        result *= 31;
        ConfigAuthSelectorsSecondStage secondStage = this.authSelectorsSecondStage;
        result += secondStage != null ? secondStage.hashCode() : 0;
        // targetLoggedInUrl is the only object field without a null guard, so a null URL throws
        // NullPointerException here.
        return result*31 + this.targetLoggedInUrl.hashCode();
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        return builder.append("ConfigLoginInfo(isFormDetectionEnabled=").append(this.isFormDetectionEnabled).append(", shouldPreFillUserName=").append(this.shouldPreFillUserName).append(", isBiometricsEnabled=").append(this.isBiometricsEnabled).append(", shouldUseDefaultCredentials=").append(this.shouldUseDefaultCredentials).append(", defaultUserName=").append(this.defaultUserName).append(", defaultPassword=").append(this.defaultPassword).append(", authSelectorsFirstStage=").append(this.authSelectorsFirstStage).append(", authSelectorsSecondStage=").append(this.authSelectorsSecondStage).append(", targetLoggedInUrl=").append(this.targetLoggedInUrl).append(')').toString();
    }
}
