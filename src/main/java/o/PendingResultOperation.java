/*
 * Base for an operation that ends by passing an activateDefaultTypingAsProperty to the subclass's
 * complete, built from a request code and an optional extras Bundle. Each completion is preceded
 * by a call to MediaBrowserCompat$CustomActionResultReceiver on the shared settings with 1 and
 * null.
 */
package o;

import android.app.PendingIntent;
import android.os.Bundle;

abstract class PendingResultOperation extends _handleContextualResolvable {
    final ObjectWriter$GeneratorSettings settings;
    public final int requestCode;
    public final Bundle extras;

    protected abstract void complete(activateDefaultTypingAsProperty result);

    protected abstract boolean isCompleted();

    protected PendingResultOperation(ObjectWriter$GeneratorSettings generatorSettings, int requestCode, Bundle bundle) {
        super(generatorSettings, true);
        this.settings = generatorSettings;
        this.requestCode = requestCode;
        this.extras = bundle;
    }

    @Override
    protected final void write() {
    }

    @Override
    protected final void IconCompatParcelizer(Object obj) {
        // Code 0 completes with code 8 and no intent, and only while isCompleted is false. Any
        // other code completes every time; for example, code 6 passes the pendingIntent parcelable
        // from extras, or null when there are no extras.
        if (this.requestCode == 0) {
            if (!isCompleted()) {
                ObjectWriter$GeneratorSettings.MediaBrowserCompat$CustomActionResultReceiver(this.settings, 1, null);
                complete(new activateDefaultTypingAsProperty(8, null));
            }
            return;
        }
        ObjectWriter$GeneratorSettings.MediaBrowserCompat$CustomActionResultReceiver(this.settings, 1, null);
        complete(new activateDefaultTypingAsProperty(this.requestCode, this.extras != null ? (PendingIntent) this.extras.getParcelable("pendingIntent") : null));
    }
}
