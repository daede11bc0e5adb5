package o;

/** The base of CryptoState, which adds its key, data and registrar to it. */
public abstract class StateBase {
}
