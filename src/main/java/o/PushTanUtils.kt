/*
 * Checks push-TAN conditions: whether flow data names a push-TAN section, and whether the app has
 * a current user and is activated.
 */
package o

import android.content.Context

object PushTanUtils {
    @JvmStatic
    infix fun isPushTan(flowData: List<FlowEntry>): Boolean {
        return flowData.sectionValue()?.let {
            // Matching ignores case and accepts exactly "pushtan" or "pushtannologin". A missing
            // entry or a null value gives false.
            return it.equals("pushtan", ignoreCase = true)
                    || it.equals("pushtannologin", ignoreCase = true)
        } ?: false
    }

    @JvmStatic
    infix fun canUsePushTan(context: Context): Boolean {
        return MainApplication.from(context).let {
            it.currentUser() != null
                    && it.isActivated()
        }
    }

    @JvmStatic
    private fun List<FlowEntry>.sectionValue() = firstOrNull {
        it.sectionName == "SECTION"
    }?.value
}
