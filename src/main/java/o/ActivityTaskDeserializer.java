/*
 * Builds a service call with a fixed method id, a ClientOperation bound to this client and the
 * service feature set, then submits it through the inherited client.
 */
package o;

import android.app.Activity;
import android.content.Context;

public final class ActivityTaskDeserializer extends ServiceClient {
   public ActivityTaskDeserializer(Activity activity) {
      super(activity);
   }

   public ActivityTaskDeserializer(Context context) {
      super(context);
   }

   @Override
   public final AsyncResult<Void> buildTask() {
      return this.submit(ServiceCall.builder().setOperation(new ClientOperation(this)).setFeatures(ClientFeatures.SERVICE_FEATURES).setMethodId(1567).build());
   }
}
