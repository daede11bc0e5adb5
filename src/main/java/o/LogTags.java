package o;

/**
 * Written from o.AlarmManagerScheduler, its one caller: the log tag it checks and names its logger by
 * (the served runtime's own tag helper is private). The callers don't say how the tag is formed: the
 * name is returned as given; the first use discards it, the second discards isLoggable's answer.
 */
public final class LogTags {
    public static String tag(String name) {
        return name;
    }
}
