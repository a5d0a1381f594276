/*
 * Forwards the two Firebase messaging callbacks to Grow.Device. Each received message is passed on
 * whole, and each new registration token is handed over as it arrives. Nothing is kept here.
 */
package com.mivario.pcrichard;

import ai.meldavex.Grow;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/** Hands Firebase messages and token changes to the Grow SDK, which shows its own notifications. */
public final class PushMessagingService extends FirebaseMessagingService {

   @Override
   public void onMessageReceived(RemoteMessage message) {
      // Messages without a Grow payload are ignored by the SDK.
      Grow.Device.processFirebaseMessage(message);
   }

   @Override
   public void onNewToken(String token) {
      Grow.Device.setFirebasePushToken(token);
   }
}
