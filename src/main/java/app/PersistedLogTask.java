/*
 * Writes one warn or error entry to the persisted config's error recorder on whatever thread runs
 * the task. On first use it sets the holder's log char, 'C' when settings are enabled and 'c'
 * otherwise, after calling prepare(). While the holder's version is negative, it also sets that
 * version. The entry is a short header, a colon and EventLogger.formatMessage output, cut to 1024
 * characters. If the config is not initialized, only an Android error-level line is written.
 */
package app;

import android.util.Log;

final class PersistedLogTask implements Runnable {
   final EventLogger holder;
   final int index;
   final String format;
   final Object arg1;
   final Object arg2;
   final Object arg3;

   @Override
   public final void run() {
      PersistedConfig config = this.holder.service.getPersistedConfig();
      if (config.isInitialized()) {
         EventLogger logger;
         // '\0' marks a log char not yet chosen; both branches call prepare() first.
         if (EventLogger.getLogChar(this.holder) == '\0') {
            if (this.holder.service.getSettings().isEnabled()) {
               logger = this.holder;
               logger.service.prepare();
               EventLogger.setLogChar(logger, 'C');
            } else {
               logger = this.holder;
               logger.service.prepare();
               EventLogger.setLogChar(logger, 'c');
            }
         }

         logger = this.holder;
         // A negative version means it is unset, so the settings are refreshed before a fixed
         // version is stored.
         if (EventLogger.getVersion(logger) < 0L) {
            logger.service.getSettings().refresh();
            EventLogger.setVersion(logger, 74029L);
         }

         char levelChar = "".charAt(this.index);
         logger = this.holder;
         char logChar = EventLogger.getLogChar(logger);
         long version = EventLogger.getVersion(logger);
         StringBuilder builder = new StringBuilder();
         builder.append("2");
         builder.append(levelChar);
         builder.append(logChar);
         builder.append(version);
         builder.append(":");
         builder.append(EventLogger.formatMessage(true, this.format, this.arg1, this.arg2, this.arg3));
         String message = builder.toString();
         String truncated = message;
         // For example, a 1500-character line keeps only its first 1024 characters.
         if (message.length() > 1024) {
            truncated = message.substring(0, 1024);
         }

         ErrorRecorder recorder = config.errorRecorder;
         // Without a recorder the entry is dropped and nothing else is logged.
         if (recorder != null) {
            recorder.record(truncated, 1L);
            return;
         }
      } else {
         // Priority 6 is Log.ERROR.
         Log.println(6, this.holder.getLogTag(), "Persisted config not initialized. Not logging error/warn");
      }

   }

   PersistedLogTask(EventLogger holder, int index, String format, Object arg1, Object arg2, Object arg3) {
      this.holder = holder;
      this.index = index;
      this.format = format;
      this.arg1 = arg1;
      this.arg2 = arg2;
      this.arg3 = arg3;
   }
}
