/*
 * Tests an int against four fixed codes and one more value, which is read by reflection when the
 * class is initialized.
 */
package internal;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class ExcludedCodes
{
    public static final boolean isExcludedCode(int code) {
        return (code == 32 || code == 5 || code == 39
                || code == 7 || code == sentinelCode);
    }

    private static int sentinelCode;
    static {
        try {
            final float maxVolume = AudioTrack.getMaxVolume();
            // The field is read once, at class load. Any failure is rethrown unchanged through
            // sneakyThrow and aborts class initialization.
            final Class<?> clazz = (Class<?>) o.ReflectionHelper.loadClass(9 + (maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1)),
                    (char) ((ViewConfiguration.getTouchSlop() >> 8) + 6683),
                    6852 - TextUtils.indexOf("", ""));
            sentinelCode = ((Number) clazz.getField("MediaMetadataCompat$1").get(null)).intValue();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, which lets checked throwables pass
     * without a throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        throw (T)t;
    }
}
