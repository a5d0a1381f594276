/*
 * Value holding the target logged-in URL and the ConfigCheckByUrl rules in urlsToHide.
 * LoginListenerHolder hands urlsToHide to its UrlHidingListener, and MultiStepLoginView passes the
 * target URL to its WebSection base.
 */
package app.login;

import java.util.List;

import app.config.ConfigHelpers;

import com.google.gson.internal.bind.a_2;

public final class MultiStepLoginConfig {
   public final List urlsToHide;
   public final String targetLoggedInUrl;

   public MultiStepLoginConfig(String targetLoggedInUrl, List urlsToHide) {
      a_2.H(urlsToHide, "urlsToHide");
      a_2.H(targetLoggedInUrl, "targetLoggedInUrl");
      this.urlsToHide = urlsToHide;
      this.targetLoggedInUrl = targetLoggedInUrl;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MultiStepLoginConfig)) {
         return false;
      } else {
         MultiStepLoginConfig that = (MultiStepLoginConfig)other;
         if (!a_2.t(this.urlsToHide, that.urlsToHide)) {
            return false;
         } else {
            return a_2.t(this.targetLoggedInUrl, that.targetLoggedInUrl);
         }
      }
   }

   public int hashCode() {
      // The hash is the URL hash plus 31 times the list hash; equals checks urlsToHide before the
      // URL.
      return this.targetLoggedInUrl.hashCode() + this.urlsToHide.hashCode() * 31;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("MultiStepLoginConfig(urlsToHide=");
      builder.append(this.urlsToHide);
      builder.append(", targetLoggedInUrl=");
      return ConfigHelpers.appendSuffix(builder, this.targetLoggedInUrl, ')');
   }
}
