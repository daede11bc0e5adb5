package o;

/**
 * A service's own failure, which the token client ({@link TokenApiClient}) passes on as it is
 * while it wraps every other failure of a call.
 */
public class ServiceException extends Exception {
}
