package o;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ReflectionHelper
{
    /** Members looked up by the app's reflective calls, kept under the caller's fixed key. */
    public static final Map<Integer, Object> methodCache = new ConcurrentHashMap<>();

    private ReflectionHelper() {
    }

    /**
     * The class the three numbers stand for. They are decoded by the app's string-hiding code,
     * which this build does not carry (it would need a working decoder), so no such reference
     * resolves: every call fails.
     */
    public static Object loadClass(int length, char key, int offset) {
        throw new UnsupportedOperationException("class reference by number is not resolved");
    }
}
