/*
 * Activity that fills R.id.container with screen fragments. onContentCreated opens the app graph's
 * initial screen, and showStartScreen, called through ActionScreenContract.View, then decides what
 * comes next. closeScreen and the logged-out branch both end the activity with finish().
 */
package core

import android.os.Bundle
import hr.telleza.android.jimba.mUCI.si.R

class ActionActivity : BaseActivity<ActionModel>(), ActionScreenContract.View, StartFragment.Listener {

    companion object

    override val layoutId: Int
        get() = 2131558433

    override fun onContentCreated(savedInstanceState: Bundle?) {
        ScreenNavigation.openScreenFragment(this, R.id.container,
            AppGraph.from(this).screens().initialScreen() as ScreenFragment, false, null)
    }

    override fun showStartScreen(permissionHandler: Int) {
        val action = intent.getParcelableExtra<ActionExtra>("action")?.action

        // An action passed in the intent wins; otherwise only a logged-in user gets the start screen.
        if (action != null) {
            showFragment(action)
        } else {
            if (UserSession.isLoggedIn()) {
                ScreenNavigation.openScreenFragment(this, R.id.container,
                    StartFragment.newInstance(permissionHandler, false) as ScreenFragment, true, null)
            } else {
                // With no action in the intent and no logged-in session there is nothing to show,
                // so the activity closes itself.
                finish()
            }
        }
    }

    override fun closeScreen() {
        finish()
    }


}
