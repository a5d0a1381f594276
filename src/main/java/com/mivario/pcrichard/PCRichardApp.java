/*
 * Starts the app: after the base class runs, it creates a new static shared state and the app
 * component, then starts the Grow SDK with verbose logging off and turns on its device analytics.
 */
package com.mivario.pcrichard;

import ai.meldavex.Grow;

import android.content.Context;

import di.AppComponent;

import com.mivario.mobile.framework.FollowAnalyticsApplication;

import state.SharedState;

public final class PCRichardApp extends FollowAnalyticsApplication {
   public static SharedState sharedState;
   public AppComponent appComponent;

   @Override
   public final void onCreate() {
      super.onCreate();
      sharedState = new SharedState();
      appComponent = new AppComponent(this);
      Grow.Companion companion = Grow.Companion;
      Context applicationContext = this.getApplicationContext();
      companion.start(applicationContext, (new Grow.ConfigurationBuilder("YOUR_GROW_APP_ID")).setIsVerboseEnabled(false).build());
      Grow.Device.Companion.setAnalyticsEnabled(true);
   }
}
