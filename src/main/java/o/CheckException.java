package o;

/** Thrown by a StringCheck that rejects a value. */
public class CheckException extends Exception {
}
