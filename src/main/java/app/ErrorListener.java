/*
 * Callback that receives an Exception; dispatch passes it to the transport with each request.
 */
package app;

public interface ErrorListener {
     abstract void onSchedule(Exception error);
}
