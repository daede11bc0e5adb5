package o;

/**
 * The item a button row binding (BaseButtonBinding) shows.
 */
public interface ButtonItem {
}
