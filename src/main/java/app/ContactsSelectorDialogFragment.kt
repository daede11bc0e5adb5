package app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import hr.telleza.android.ae.core.architecture.EventBus
import hr.telleza.android.jimba.mUCI.si.R
import o.ActionContactsSelectorDialog
import o.ContactPicker
import o.ContactSearchFragment

/**
 * The contacts selector a screen's [ActionContactsSelectorDialog] opens (BaseActionActivity's
 * showContactsSelector): shows the contacts search (o.ContactSearchFragment) for the action; the
 * picked contact's name goes to the element of the action's target key on the screen the action
 * came from ([actionFragment]), and the pick closes the selector.
 */
class ContactsSelectorDialogFragment : DialogFragment(), ContactPicker<ActionContactsSelectorDialog, ActionFragment> {
    lateinit var action: ActionContactsSelectorDialog

    var actionFragment: ActionFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.contacts_selector_content }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) return
        childFragmentManager.beginTransaction()
            .add(R.id.contacts_selector_content, ContactSearchFragment().also {
                it.selector = action
                it.contactPicker = this
            })
            .commit()
    }

    override fun selectContact(contact: Contact) = dismiss()

    // The screen's event bus; with no screen, a bus no element listens on.
    override fun eventBus(): EventBus = actionFragment?.eventBus() ?: EventBus()
}
