/*
 * Checked exception carrying an error message together with the Intent whose launch it reports.
 */
package o;

import android.content.Intent;

public class ActivityLaunchException extends Exception {
    private final Intent intent;

    public ActivityLaunchException(String message, Intent intent) {
        super(message);
        this.intent = intent;
    }
}
