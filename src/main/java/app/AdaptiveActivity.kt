package app

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import common.ActionCopyText
import common.ActionWithLogic
import model.ActionURL
import o.Action
import o.ActionInitiateEmail
import o.AdaptiveScreenFragment
import o.ConditionStateHolder
import o.QuitAction
import o.ScreenListener

// The screen fragment as the activities hand actions to it.
typealias ActionFragment = AdaptiveScreenFragment

/**
 * Activity that shows adaptive screens: each screen fragment goes into the activity's content, and
 * the actions its elements raise run here (subclasses handle the app's own actions first).
 */
abstract class AdaptiveActivity : AppCompatActivity(), ScreenListener {

    // Puts a screen in the content (a modal screen over it); with addToBackStack, back returns to
    // the screen before it.
    open fun showScreen(screen: AdaptiveScreenFragment, addToBackStack: Boolean = false) {
        if (screen.modal) {
            screen.show(supportFragmentManager, null)
            return
        }
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, screen)
            .apply { if (addToBackStack) addToBackStack(null) }
            .commit()
    }

    // The screen now shown, if it is an adaptive screen.
    fun currentActionFragment(): ActionFragment? =
        supportFragmentManager.findFragmentById(android.R.id.content) as? ActionFragment

    // Renders the shown screen anew.
    open fun reload() {
        currentActionFragment()?.reload()
    }

    override fun handleAction(action: Action) {
        when (action) {
            is ActionURL -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action.url)))
            is ActionCopyText -> {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText(action.label ?: "", action.payload))
            }
            is ActionInitiateEmail -> {
                val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + Uri.encode(action.email)))
                action.subject?.let { intent.putExtra(Intent.EXTRA_SUBJECT, it) }
                action.body?.let { intent.putExtra(Intent.EXTRA_TEXT, it) }
                startActivity(Intent.createChooser(intent, null))
            }
            is QuitAction, is ActionCloseApplication -> finishAffinity()
            // Runs the positive action when the condition holds on the shown screen's values.
            is ActionWithLogic -> {
                val bus = currentActionFragment()?.eventBus() ?: return
                val holds = ConditionStateHolder(bus, action.lookup, false).currentValue()
                handleAction(if (holds) action.positiveAction else action.negativeAction)
            }
        }
    }
}
