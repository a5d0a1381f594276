/*
 * Pairs a ConfigLoginInfo with an optional LoggedInStateCheck and registers both with the
 * ReceiverRegistration base as its scope and binding. It keeps its own references in loginData and
 * loggedInStateCheck, which the getScope and getBinding overrides return. Value equality, hashing
 * and the text form are built from those two fields.
 */
package app.config;

import checks.LoggedInStateCheck;

import com.google.gson.internal.bind.a_2;

public final class ConfigLoginBase extends ReceiverRegistration {
   public final ConfigLoginInfo loginData;
   public final LoggedInStateCheck loggedInStateCheck;

   public ConfigLoginBase(ConfigLoginInfo scope, LoggedInStateCheck binding) {
      super(scope, binding);
      this.loginData = scope;
      this.loggedInStateCheck = binding;
   }

   @Override
   public LoggedInStateCheck getBinding() {
      return this.loggedInStateCheck;
   }

   @Override
   public ConfigLoginInfo getScope() {
      return this.loginData;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (this != other) {
         if (!(other instanceof ConfigLoginBase)) {
            result = false;
         } else {
            ConfigLoginBase that = (ConfigLoginBase)other;
            // loginData is compared first; the check is examined only when that comparison passes.
            if (!a_2.t(this.loginData, that.loginData)) {
               result = false;
            } else if (!a_2.t(this.loggedInStateCheck, that.loggedInStateCheck)) {
               result = false;
            }
         }
      }

      return result;
   }

   @Override
   public int hashCode() {
      // loginData must be non-null, while a null check hashes as 0. For example, a loginData hash
      // of 5 and no check gives 0 + 5*31 = 155.
      int loginDataHash = this.loginData.hashCode();
      LoggedInStateCheck check = this.loggedInStateCheck;
      int checkHash;
      if (check == null) {
         checkHash = 0;
      } else {
         checkHash = check.hashCode();
      }

      return checkHash + loginDataHash * 31;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ConfigLoginBase(loginData=");
      builder.append(this.loginData);
      builder.append(", loggedInStateCheck=");
      builder.append(this.loggedInStateCheck);
      builder.append(')');
      return builder.toString();
   }
}
