package app;

/**
 * Sends a payload, with an optional listener for errors.
 */
public interface Dispatcher<T> {
     abstract void dispatch(Payload<T> payload);

     abstract void dispatch(Payload<T> payload, ErrorListener listener);
}
