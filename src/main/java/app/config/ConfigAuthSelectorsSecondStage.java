package app.config;

import com.google.gson.internal.bind.a_2;

/**
 * CSS selectors of the login form's second page, where only the password is asked.
 */
public final class ConfigAuthSelectorsSecondStage {
    public final String formSelector;
    public final String passwordFieldSelector;
    public final String submitButtonSelector;

    public ConfigAuthSelectorsSecondStage(String formSelector, String passwordFieldSelector, String submitButtonSelector) {
        this.formSelector = formSelector;
        this.passwordFieldSelector = passwordFieldSelector;
        this.submitButtonSelector = submitButtonSelector;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfigAuthSelectorsSecondStage)) {
            return false;
        }
        ConfigAuthSelectorsSecondStage other = (ConfigAuthSelectorsSecondStage) obj;
        return a_2.t(this.formSelector, other.formSelector) && a_2.t(this.passwordFieldSelector, other.passwordFieldSelector)
                && a_2.t(this.submitButtonSelector, other.submitButtonSelector);
    }

    @Override
    public final int hashCode() {
        return (this.formSelector.hashCode() * 31 + this.passwordFieldSelector.hashCode()) * 31 + this.submitButtonSelector.hashCode();
    }
}
