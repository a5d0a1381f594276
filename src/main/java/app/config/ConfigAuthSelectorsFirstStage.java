package app.config;

import com.google.gson.internal.bind.a_2;

/**
 * CSS selectors of the login form's first page (user name, password, submit).
 */
public final class ConfigAuthSelectorsFirstStage {
    public final String formSelector;
    public final String usernameFieldSelector;
    public final String passwordFieldSelector;
    public final String submitButtonSelector;

    public ConfigAuthSelectorsFirstStage(String formSelector, String usernameFieldSelector, String passwordFieldSelector, String submitButtonSelector) {
        this.formSelector = formSelector;
        this.usernameFieldSelector = usernameFieldSelector;
        this.passwordFieldSelector = passwordFieldSelector;
        this.submitButtonSelector = submitButtonSelector;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfigAuthSelectorsFirstStage)) {
            return false;
        }
        ConfigAuthSelectorsFirstStage other = (ConfigAuthSelectorsFirstStage) obj;
        return a_2.t(this.formSelector, other.formSelector) && a_2.t(this.usernameFieldSelector, other.usernameFieldSelector)
                && a_2.t(this.passwordFieldSelector, other.passwordFieldSelector) && a_2.t(this.submitButtonSelector, other.submitButtonSelector);
    }

    @Override
    public final int hashCode() {
        return ((this.formSelector.hashCode() * 31 + this.usernameFieldSelector.hashCode()) * 31 + this.passwordFieldSelector.hashCode()) * 31
                + this.submitButtonSelector.hashCode();
    }
}
