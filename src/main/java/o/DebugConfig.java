package o;

/** Whether the network classes' debug output is on (off; nothing of it is written). */
final class DebugConfig {
    static boolean enabled = false;
}
