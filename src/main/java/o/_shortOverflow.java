package o;

/**
 * Written from o._verifyEndArrayForSingle, its one implementer (the binder stub of the maps camera-idle listener,
 * "IOnCameraIdleListener"): the listener it calls on transaction 1, which takes and returns nothing. Nothing
 * implements it beyond the stub.
 */
public interface _shortOverflow {
    void read();
}
