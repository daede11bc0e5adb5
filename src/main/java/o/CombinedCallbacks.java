package o;

/**
 * Single type for listeners that receive state, event and result callbacks together.
 */
interface CombinedCallbacks extends StateCallback, EventCallback, ResultCallback {
}
