package o

import android.content.Context

object PushHandleChecker {
    /**
     * Checks whether the activation sections request 3DS authorization
     * @param sections [List] of [ActivationSection] searched for the "SECTION" entry
     * @return true if 3DS authorization is used, otherwise false
     */
    @JvmStatic
    fun isAuthorize3ds(sections: List<ActivationSection>): Boolean =
        sections.firstOrNull { it.key == "SECTION" }?.value.equals(
            "authorize3ds", ignoreCase = true
        )

    /**
     * Checks whether the activation uses the mobile app or MToken.
     * When the sections don't tell, the stored state decides.
     * @param sections [List] of [ActivationSection] searched for the "PUSHHANDLETYPE" entry
     * @param context [Context] used to reach the app dependencies
     * @return true if mobile app is used, otherwise false
     */
    internal fun usesMobileApp(sections: List<ActivationSection>, context: Context): Boolean {
        // Only the first "PUSHHANDLETYPE" entry counts; later duplicates are ignored.
        val pushhandletype = sections.firstOrNull { it.key == "PUSHHANDLETYPE" }
        // Matching is case-sensitive, so any value other than exactly "MobileApp" or "MToken", or
        // a missing entry, falls back to the stored state below.
        val flag = when (pushhandletype?.value) {
            "MobileApp" -> true
            "MToken" -> false
            else -> null
        } ?: return AppDependencies.get(context).let {
            // An existing stored activation decides; without one the default is asked for, with
            // true passed in.
            if (it.storedActivation() != null) it.isMobileAppActivation() else it.isMobileAppDefault(true)
        }
        return flag
    }
}
