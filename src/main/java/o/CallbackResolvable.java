package o;

/**
 * The value o.IResultCallback's onCallback hands on with its response code and binder; no caller
 * uses a member.
 */
public interface CallbackResolvable {
}
