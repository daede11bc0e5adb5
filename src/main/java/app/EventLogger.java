package app;

import android.util.Log;

/** Records events of the app's own flows in the log, as breadcrumbs for error reports. */
public class EventLogger {
  public void log(String message) {
    Log.i("EventLogger", message);
  }
}
