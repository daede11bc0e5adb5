/*
 * Builds the login fallback popup, which has three buttons for indices 1, 2 and 3: continue to
 * activation, get support and close. The same index decides each button's label and click action,
 * and its tracking label and action. The title is the value passed in, and there is no message.
 */
package o

import android.content.Context
import android.content.Intent
import android.view.View
import hr.telleza.android.jimba.mUCI.si.R

class LoginFallbackPopup(private val activity: BaseActivity) : ActionPopup<String?>(activity) {
    private val indexActivation: Int = 1
    private val indexHelp: Int = 2
    private val indexClose: Int = 3

    /**
     * Buttons are created in the order activation, help, close.
     */
    override fun buttons(progress: String?): ActionPopup.ButtonSet {
        val r1 = createButton(indexActivation)
        val r2 = createButton(indexHelp)
        val r3 = createButton(indexClose)
        return ActionPopup.ButtonSet(r1, r2, r3)
    }

    override fun trackingLabel(details: Int): String? {
        // The close index and any other index have no tracking label.
        return if (details == indexActivation) {
            "activation"
        } else {
            if (details == indexHelp)
                "help"
            else
                null
        }
    }

    override fun message(fileName: String?): String? {
        return null
    }

    override fun trackingAction(details: Int): String? {
        return if (details == indexActivation) {
            // The activation event name comes from the application's tracking service, not from a
            // constant.
            MainApplication.from(activity).services().tracking(activity).activationEvent()
        } else {
            if (details == indexHelp)
                "prelogin:login+pin:popup+fallback:ct+get+support"
            else
                null
        }
    }

    override fun title(reason: String?): String? {
        // The popup's title is the caller's value unchanged; a null value gives a null title.
        return reason
    }

    private fun createButton(details: Int): ActionPopup.Button {
        if (details == indexActivation) {
            return ActionPopup.Button(
                details,
                activity.getString(R.string.continue_to_ct),
                fun() {
                    val app: Context = activity
                    // The activation state is read when the button is clicked, not when the popup
                    // is built.
                    val activated = (app.applicationContext as MainApplication).isActivated()
                    val startActivity = ActivationActivity.newIntent(
                        app,
                        activated
                    )
                    // The activation screen is started with the extra "nto" set to true, and then
                    // the current activity is finished.
                    app.startActivity(startActivity.putExtra("nto", true))
                    activity.finish()
                }
            )
        } else if (details == indexHelp) {
            return ActionPopup.Button(
                details,
                activity.getString(R.string.getsupport),
                fun() {
                    // Show the help screen inside the container if there is one, else open it as its own activity
                    if (activity.findViewById<View>(R.id.container) != null) {
                        val fragmentManager = activity.supportFragmentManager
                        // A back stack pop is queued before the help fragment is shown in the
                        // container.
                        fragmentManager.enqueueAction(fragmentManager.PopBackStackState(null, -1, 0), false)
                        FragmentNavigator.showFragment(
                            activity,
                            R.id.container,
                            ((activity as Context).applicationContext as MainApplication).services().helpScreen() as BaseFragment,
                            true,
                            null
                        )
                    } else {
                        activity.startActivity(
                            Intent(
                                activity,
                                HelpActivity::class.java
                            )
                        )
                    }
                }
            )
        } else if (details == indexClose) {
            return ActionPopup.Button(
                details,
                activity.getString(R.string.close_button_title),
                fun() {
                    activity.finish()
                }
            )
        } else {
            // This branch only runs for indices other than 1, 2 and 3, which `buttons` never
            // passes; its click does nothing.
            return ActionPopup.Button(
                details,
                activity.getString(R.string.cannot_proceed),
                {}
            )
        }
    }
}
