package core

/** Intent actions the app is started with from outside. */
object IntentActions {
    /**
     * The action Google Play services starts the app with to verify a card being added to the
     * wallet (app-to-app verification); the deep link proxy forwards it to the main screen.
     */
    fun newIntentAction(): String? = "hr.telleza.android.jimba.mUCI.si.action.APP_TO_APP_VERIFICATION"
}
