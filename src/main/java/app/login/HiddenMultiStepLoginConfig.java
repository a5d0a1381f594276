/*
 * Value holding one URL, targetLoggedInUrl, which MultiStepLoginView's hidden-login constructor
 * passes to its WebSection base. Equality and hashing use only that string.
 */
package app.login;

import app.config.ConfigHelpers;

import com.google.gson.internal.bind.a_2;

public final class HiddenMultiStepLoginConfig {
   public final String targetLoggedInUrl;

   public HiddenMultiStepLoginConfig(String targetLoggedInUrl) {
      a_2.H(targetLoggedInUrl, "targetLoggedInUrl");
      this.targetLoggedInUrl = targetLoggedInUrl;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof HiddenMultiStepLoginConfig) ? false : a_2.t(this.targetLoggedInUrl, ((HiddenMultiStepLoginConfig)other).targetLoggedInUrl);
      }
   }

   public int hashCode() {
      return this.targetLoggedInUrl.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("HiddenMultiStepLoginConfig(targetLoggedInUrl=");
      // ConfigHelpers.appendSuffix receives the builder, the URL and the closing ')' and returns
      // the finished text.
      return ConfigHelpers.appendSuffix(builder, this.targetLoggedInUrl, ')');
   }
}
