/*
 * Dialog button listener that captures a host activity, a string argument and a flag, and on any
 * button click passes all three to BaseLaunchActivity.start; the button index is ignored.
 */
package o;

import android.content.DialogInterface;

public final class LaunchClickListener implements DialogInterface.OnClickListener {

    private BaseLaunchActivity host;

    private String argument;

    private boolean flag;

    public LaunchClickListener(BaseLaunchActivity baseLaunchActivity, String argument, boolean flag) {
        host = baseLaunchActivity;
        this.argument = argument;
        this.flag = flag;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BaseLaunchActivity.start(host, argument, flag);
    }
}
