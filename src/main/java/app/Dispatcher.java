/*
 * Sends Event payloads of type T, with or without an ErrorListener for failures.
 */
package app;

import com.google.android.datatransport.Event;

public interface Dispatcher<T> {
     abstract void dispatch(Event<T> payload);

     abstract void dispatch(Event<T> payload, ErrorListener listener);
}
