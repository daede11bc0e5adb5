package o;

/**
 * Element listener told when a toggle switches, with the new state.
 */
public interface ToggleCallback extends ElementListener {
    void onToggle(boolean z);
}
