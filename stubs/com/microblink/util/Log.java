// Stands in for the scanning SDK's Log: logcat messages tagged with the caller's class, "{}" filled from the arguments.
package com.microblink.util;

public final class Log {

    private Log() {
    }

    public static void d(Object caller, String message, Object... args) {
        android.util.Log.d(tag(caller), format(message, args));
    }

    public static void i(Object caller, String message, Object... args) {
        android.util.Log.i(tag(caller), format(message, args));
    }

    public static void w(Object caller, String message, Object... args) {
        android.util.Log.w(tag(caller), format(message, args));
    }

    private static String tag(Object caller) {
        return caller == null ? "Microblink" : caller.getClass().getSimpleName();
    }

    private static String format(String message, Object... args) {
        StringBuilder out = new StringBuilder();
        int argument = 0;
        int from = 0;
        int at;
        while ((at = message.indexOf("{}", from)) >= 0) {
            out.append(message, from, at).append(argument < args.length ? args[argument++] : "{}");
            from = at + 2;
        }
        return out.append(message.substring(from)).toString();
    }
}
