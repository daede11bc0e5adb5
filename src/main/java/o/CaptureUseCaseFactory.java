/*
 * Supplies a CaptureConfig for a given use-case kind and int argument, and a Provider builds such
 * a factory from an Android Context.
 */
package o;

import android.content.Context;

public interface CaptureUseCaseFactory {
    /**
     * Null-object factory that answers every request with null, so callers must cope with a null
     * config.
     */
    public static final CaptureUseCaseFactory EMPTY = new CaptureUseCaseFactory() {
        @Override // o.CaptureUseCaseFactory
        public final CaptureConfig getConfig(UseCaseType useCaseType, int i) {
            return null;
        }
    };

    public enum UseCaseType {
        IMAGE_CAPTURE,
        PREVIEW,
        IMAGE_ANALYSIS,
        VIDEO_CAPTURE
    }

    public interface Provider {
        CaptureUseCaseFactory create(Context context);
    }

    CaptureConfig getConfig(UseCaseType useCaseType, int i);
}
