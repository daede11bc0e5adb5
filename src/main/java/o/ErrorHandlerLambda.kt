/*
 * Routes activation errors by an integer code that is read reflectively from the exception. One
 * code shows a non-cancelable dialog with dismiss and cancel-activation buttons, one opens an info
 * message screen, and one shows the rating prompt. Every other code goes to DialogHelper.report.
 * The companion exposes handleCancel, which cancels activation, and an empty handleDismiss.
 */
package o

import android.app.AlertDialog
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

internal class ErrorHandlerLambda(private val layout: ActivationActivity) : (Exception) -> Unit {

    override fun invoke(exception: Exception) {
        // The error code is read reflectively from the exception.
        val intValue: Int
        try {
            // The getter is looked up once and then reused from the cache under this key.
            var method = ReflectionHelper.methodCache.get(839014475)
            if (method == null) {
                method = (ReflectionHelper.loadClass(
                    View.MeasureSpec.getMode(0) + 62,
                    (ExpandableListView.getPackedPositionGroup(0L) + 6618).toChar(),
                    1494 - (ViewConfiguration.getScrollBarSize() shr 8)
                ) as Class<*>).getMethod("IconCompatParcelizer")
                ReflectionHelper.methodCache.put(839014475, method)
            }
            intValue = (method as Method).invoke(exception) as Int
        } catch (e: Throwable) {
            // A failure inside the getter is rethrown as its cause rather than as the reflection
            // wrapper.
            throw e.cause ?: e
        }
        // For example, 22082 skips every branch and reaches the dialog below, 22096 opens the info
        // screen, 22296 calls showRating, and a code such as 500 is reported.
        if (intValue != 22082) {
            if (intValue == 22096) {
                val string = layout.getString(2131886209)
                // The info screen is added to the back stack without a tag.
                FragmentNavigation.replaceFragment(
                    layout,
                    hr.telleza.android.jimba.mUCI.si.R.id.container,
                    InfoMessageFragment.newInstance(
                        layout,
                        string,
                        layout.getString(2131886125),
                        layout.getString(2131886377),
                        4,
                        null,
                        null
                    ),
                    true,
                    null
                )
                return
            } else if (intValue != 22296) {
                DialogHelper.report(layout, exception)
                return
            } else {
                layout.showRating()
                return
            }
        }
        // Because the dialog can't be cancelled, the user must pick either
        // DismissClickListener.INSTANCE or a CancelActivationClickListener for this activity.
        AlertDialog.Builder(layout)
            .setTitle(2131886242)
            .setMessage(DialogHelper.messageFor(layout, exception).message)
            .setPositiveButton(2131886388, DismissClickListener.INSTANCE)
            .setNegativeButton(2131886156, CancelActivationClickListener(layout))
            .setCancelable(false)
            .create()
            .show()
    }

    companion object {
        @JvmStatic
        fun handleCancel(layout: ActivationActivity) {
            layout.cancelActivation()
        }

        // Dismissing the dialog needs no further action.
        @JvmStatic
        fun handleDismiss() {}
    }
}
