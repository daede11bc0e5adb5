/*
 * Channel-keyed messaging contract. register returns a Registration handle, send delivers Bundle
 * extras, and post delivers an arbitrary payload.
 */
package app;

import android.os.Bundle;

public interface MessageBus {
   MessageBus.Registration register(String channel, MessageBus.MessageListener listener);

   void send(String channel, String message, Bundle extras);

   void post(String channel, String message, Object payload);

   public interface MessageListener {
      void onMessageTriggered(int id, Bundle extras);
   }

   public interface Registration {
   }
}
