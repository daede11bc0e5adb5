package o;

/**
 * Written from o.AlarmManagerScheduler, its one user: the log tag it checks and names its logger by
 * (the served runtime's own tag helper is private). The callers don't say how the tag is formed: the
 * name is returned as given; neither caller uses what the check gives.
 */
public final class LogTags {
    public static String tag(String name) {
        return name;
    }
}
