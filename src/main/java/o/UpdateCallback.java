package o;

/**
 * Callback with a single no-argument method for signalling an update.
 */
public interface UpdateCallback {

  void onUpdate();

}
