/*
 * Reapplies the app theme for the activation screen, then shows the main content and finishes
 * setup.
 */
package o

internal class ApplyThemeLambda(private val layout: ActivationActivity) : () -> Unit {

    override fun invoke() {
        // On reactivation, applyTheme runs twice, first with true and then with false as the
        // second argument; otherwise it gets the current isDarkMode value.
        if (layout.isReactivation()) {
            (layout.applicationContext as MainApplication).applyTheme(true, true)
            (layout.applicationContext as MainApplication).applyTheme(true, false)
        } else {
            val app = layout.applicationContext as MainApplication
            app.applyTheme(true, (layout.applicationContext as MainApplication).isDarkMode())
        }
        layout.showMainContent()
        layout.finishSetup()
    }
}
