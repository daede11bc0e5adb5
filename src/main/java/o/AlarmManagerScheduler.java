/*
 * Schedules work for a transport context by setting a one-shot AlarmManager alarm that broadcasts
 * to AlarmManagerSchedulerBroadcastReceiver. schedule puts the backend name, priority and optional
 * extras into the intent's data URI. Unless force is set, it skips scheduling when a matching
 * PendingIntent already exists. Otherwise the SchedulerConfig derives the delay from the priority,
 * the EventStore's next call time for the context and the attempt number.
 */
package o;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.util.Log;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.util.PriorityMapping;

public final class AlarmManagerScheduler implements WorkScheduler {
   private AlarmManager alarmManager;
   private final Context context;
   private final EventStore clock;
   private final SchedulerConfig delayCalculator;
   private final Clock serializer;

   public AlarmManagerScheduler(Context context, EventStore clock, Clock serializer, SchedulerConfig delayCalculator) {
      this(context, clock, (AlarmManager)context.getSystemService("alarm"), serializer, delayCalculator);
   }

   private AlarmManagerScheduler(Context context, EventStore clock, AlarmManager alarmManager, Clock serializer, SchedulerConfig delayCalculator) {
      this.context = context;
      this.clock = clock;
      this.alarmManager = alarmManager;
      this.serializer = serializer;
      this.delayCalculator = delayCalculator;
   }

   /**
    * Returns true when a broadcast PendingIntent matching this intent already exists; since intent
    * matching ignores extras, the attempt number does not affect the result.
    */
   private boolean isAlreadyScheduled(Intent intent) {
      // FLAG_NO_CREATE, plus FLAG_IMMUTABLE on API 23+: only looks up an existing PendingIntent
      int flags;
      if (Build.VERSION.SDK_INT >= 23) {
         flags = 603979776;
      } else {
         flags = 536870912;
      }

      if (PendingIntent.getBroadcast(this.context, 0, intent, flags) != null) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void schedule(TransportContext jobContext, int attempt) {
      this.schedule(jobContext, attempt, false);
   }

   @Override
   public final void schedule(TransportContext jobContext, int attempt, boolean force) {
      // The query parameters make the data URI differ per backend, priority and extras, so each
      // distinct context maps to its own PendingIntent and alarm.
      Uri.Builder builder = (new Uri.Builder()).appendQueryParameter("backendName", jobContext.getBackendName()).appendQueryParameter("priority", String.valueOf(PriorityMapping.toInt(jobContext.getPriority())));
      // Extras are optional; when null the parameter is left out, so a context with extras still
      // gets a different URI from one without.
      if (jobContext.getExtras() != null) {
         builder.appendQueryParameter("extras", Base64.encodeToString(jobContext.getExtras(), 0));
      }

      Intent intent = new Intent(this.context, AlarmManagerSchedulerBroadcastReceiver.class);
      intent.setData(builder.build());
      intent.putExtra("attemptNumber", attempt);
      // With force false, an alarm already pending for the same URI is left as it is and nothing
      // is rescheduled.
      if (force || !this.isAlreadyScheduled(intent)) {
         long time = this.clock.getNextCallTime(jobContext);
         long delay = this.delayCalculator.getScheduleDelay(jobContext.getPriority(), time, attempt);
         Long.valueOf(delay);
         Long.valueOf(time);
         Integer.valueOf(attempt);
         LogTags.tag("AlarmManagerScheduler");
         // FLAG_IMMUTABLE on API 23+
         PendingIntent broadcast = PendingIntent.getBroadcast(this.context, 0, intent, Build.VERSION.SDK_INT >= 23 ? 67108864 : 0);
         // 3 is ELAPSED_REALTIME
         this.alarmManager.set(3, this.serializer.getTime() + delay, broadcast);
      } else {
         Log.isLoggable(LogTags.tag("AlarmManagerScheduler"), 3);
      }

   }
}
