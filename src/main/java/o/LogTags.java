package o;

/**
 * Written from o.AlarmManagerScheduler, its one user: the log tag it checks and names its logger by
 * (the served runtime's own tag helper is private); the tag is the logger's name.
 */
public final class LogTags {
    public static String tag(String name) {
        return name;
    }
}
