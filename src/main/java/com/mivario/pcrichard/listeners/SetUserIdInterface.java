/*
 * A JavaScript interface, registered as "SetUserIdInterface", that lets page scripts set the Grow
 * device user ID only while none is set, so later calls cannot replace an existing ID.
 */
package com.mivario.pcrichard.listeners;

import ai.meldavex.Grow;

import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import jsbridge.JsInterface;

public final class SetUserIdInterface implements JsInterface {
   private final String name = "SetUserIdInterface";

   @Keep
   @JavascriptInterface
   public final void setUserIdIfNull(String userId) {
      Grow.Device.Companion companion = Grow.Device.Companion;
      if (companion.getUserId() == null) {
         companion.setUserId(userId);
      }

   }

   @Override
   public String getName() {
      return this.name;
   }
}
