/*
 * Binds a PIN entry screen's views to the fragment's screen config, and routes the screen's three
 * clicks back to that fragment. Setting the fragment marks the binding dirty and asks for a
 * rebind. executeBindings then reads the title, hint, helper and confirm labels, the logo and an
 * optional action item from the config and pushes them into the views. Clicks arrive through
 * onCallbackClick under ids 1 to 3: run the action, open the info screen, or submit the PIN,
 * either through a biometric prompt or from the typed text.
 */
package o

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.databinding.ViewDataBinding
import hr.telleza.android.jimba.mUCI.si.R
import java.util.concurrent.Executor
import javax.crypto.Cipher

/**
 * Each bindings slot is cast to the view type the parent binding expects for that position. The
 * slot numbers come from mapBindings: tagged views fill 0 to 6, and the sViewsWithIds entries fill
 * 7 to 10.
 */
class TokenStatus private constructor(
    bindingComponent: BindingComponent,
    root: View,
    bindings: Array<Any?>
) : CardHeaderBinding(
    bindingComponent,
    root,
    bindings[3] as ActionTextView?,
    bindings[6] as TitleView?,
    bindings[9] as LinearLayout?,
    bindings[5] as ActionTextView?,
    bindings[10] as PinEditText?,
    bindings[1] as LogoView?,
    bindings[8] as LinearLayout?,
    bindings[0] as ScreenLayout?,
    bindings[4] as PinInputLayout?,
    bindings[7] as RelativeLayout?,
    bindings[2] as ActionTextView?
), ClickCallback.Listener {

    /**
     * Scans root for up to 11 views into the slot array that the private constructor consumes.
     */
    constructor(
        bindingComponent: BindingComponent,
        root: View
    ) : this(
        bindingComponent,
        root,
        mapBindings(
            bindingComponent,
            root,
            11, null, sViewsWithIds
        )
    )

    // Bit 1: fragment variable changed, bit 2: initial bind, bits 4/8: action colour missing/present
    private var mDirtyFlags: Long = -1L
    /**
     * Assigned in init with source id 3; set on confirmButton, where it submits the PIN.
     */
    private val clickCallbackToggle: View.OnClickListener
    /**
     * Assigned in init with source id 1; set on actionView, where it runs the config's action.
     */
    private val clickCallbackEnter: View.OnClickListener
    /**
     * Assigned in init with source id 2; set on infoButton, where it opens InfoActivity.
     */
    private val clickCallbackSubmit: View.OnClickListener

    /**
     * Any set bit, including the initial-bind bit still waiting after construction, means a rebind
     * is pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Only variable id 18 (the fragment) is accepted; any other id returns false so the caller
     * knows it was ignored.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (18 == variableId) {
            setFragment(variable as PinEntryFragment?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * The fragment is stored before the dirty bit is set, so the rebind that follows reads the new
     * value.
     */
    override fun setFragment(variable: PinEntryFragment?) {
        this.mFragment = variable
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(18)
        super.requestRebind()
    }

    /**
     * The flags are copied and cleared under the lock, so a setFragment that arrives during
     * binding queues a fresh rebind instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0L
            flags
        }
        val pinRequestModel: PinEntryFragment? = this.mFragment
        // Values are derived only on the initial bind or after a fragment change. With a null
        // fragment every value stays null and hasAction stays false.
        val changedFlags = dirtyFlags and 3L
        var title: String? = null
        var hint: String? = null
        var confirmText: String? = null
        var hasAction = false
        var logo: ImageSource? = null
        var actionColor: String? = null
        var helperText: String? = null
        var actionLabel: String? = null
        var hasActionColor = false
        if (changedFlags != 0L) {
            val config: PinScreenConfig? = pinRequestModel?.config
            val uiModel: ActionItem? = config?.action
            logo = config?.logo
            val labels: PinLabels? = config?.labels
            if (uiModel != null) {
                actionLabel = uiModel.label
                actionColor = uiModel.textColor
            }
            hasAction = uiModel != null
            if (labels != null) {
                helperText = labels.helperText
                hint = labels.hint
                confirmText = labels.confirmText
                title = labels.title
            }
            hasActionColor = actionColor != null
            // This sets bit 8 or bit 4 on the local copy only, to record whether a colour string
            // exists for the parse below.
            dirtyFlags = if (hasActionColor) {
                dirtyFlags or 8L
            } else {
                dirtyFlags or 4L
            }
        }
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
        // malformed textColor fails the bind.
        var colorInt: Int = if ((dirtyFlags and 8L) != 0L) Color.parseColor(actionColor) else 0
        val bindFlags = dirtyFlags and 3L
        if (bindFlags != 0L) {
            // With no action colour, a fixed colour resource is used. SDK 23 and later read it
            // through the context, so theme attributes apply.
            if (!hasActionColor) {
                val view: View = actionView
                colorInt = if (Build.VERSION.SDK_INT >= 23) {
                    view.context.getColor(2131099716)
                } else {
                    view.resources.getColor(2131099716)
                }
            }
        } else {
            colorInt = 0
        }
        // Bit 2 is set only by init, so the click listeners are attached once, on the first bind.
        if ((dirtyFlags and 2L) != 0L) {
            actionView.setOnClickListener(clickCallbackEnter)
            confirmButton.setOnClickListener(clickCallbackToggle)
            infoButton.setOnClickListener(clickCallbackSubmit)
        }
        if (bindFlags != 0L) {
            BindingHelpers.setText(
                actionView,
                actionLabel
            )
            actionView.setTextColor(colorInt)
            val view: View = actionView
            // hasAction is never null here, so the view is GONE exactly when the config has no
            // action item.
            val visible: Boolean? = hasAction
            view.visibility = if (visible != null && !visible)
                View.GONE
            else
                View.VISIBLE
            BindingHelpers.setText(
                confirmButton,
                confirmText
            )
            ImageBindings.setImage(
                logoView, logo,
                null, null, null
            )
            pinInputLayout.setHint(hint)
            pinInputLayout.setHelperText(helperText)
            BindingHelpers.setText(titleView, title)
        }
    }

    /**
     * Every branch does nothing when no fragment is set.
     */
    override fun onCallbackClick(sourceId: Int, callbackArg: View?) {
        val pinRequestModel: PinEntryFragment?
        var scope: ActionActivity?
        when (sourceId) {
            1 -> {
                pinRequestModel = this.mFragment
                if (pinRequestModel != null) {
                    // The action runs only if the config has an action item and the host activity
                    // is an ActionActivity; otherwise the click is dropped.
                    val uiModel = pinRequestModel.config.action
                    if (uiModel != null) {
                        when (val callback = pinRequestModel.hostActivity) {
                            is ActionActivity -> scope = callback
                            else -> scope = null
                        }
                        scope?.handleAction(uiModel)
                    }
                }
            }
            2 -> {
                pinRequestModel = this.mFragment
                if (pinRequestModel != null) {
                    pinRequestModel.hostActivity.startActivity(
                        Intent(pinRequestModel.context, InfoActivity::class.java)
                    )
                }
            }
            3 -> {
                pinRequestModel = this.mFragment
                if (pinRequestModel != null) {
                    // The biometric path returns early, so the typed PIN is never submitted in the
                    // same click.
                    if (pinRequestModel.useBiometrics) {
                        val application = pinRequestModel.requireContext().applicationContext as MainApplication
                        val keyStored = application.isBiometricKeyStored(application.currentProfileId())
                        val authenticator: BiometricAuthenticator = pinRequestModel.biometricAuth.value
                        val host: BaseFragment = pinRequestModel
                        val executor: Executor = ExecutorHelper.mainExecutor(pinRequestModel.requireContext())
                        val cipherProvider: CipherProvider<*> = application.cryptoModule().cipherProvider()
                        val context: Context = pinRequestModel.requireContext()
                        val keyAlias: String = pinRequestModel.biometricAuth.value
                            .keyAliasFor(application.currentProfileId())
                        val hardwareBacked = KeyStoreSupport.isHardwareBacked()
                        // A new key is requested only when none is stored for the current profile.
                        // For example, a first biometric login gives keyStored false, so createKey
                        // is true, and the same flag is passed to both createCipher and
                        // authenticate.
                        val createKey = !keyStored
                        val cipher: Cipher = cipherProvider.createCipher(context, keyAlias, createKey, hardwareBacked)
                        val onError: (Int, CharSequence) -> Unit = GetIsAdIdFakeForDebugLoggingClosure(pinRequestModel)
                        val onSuccess: (Cipher) -> Unit = GetIsAdIdFakeForDebugLoggingClosure5(pinRequestModel)
                        val promptTitle: String = pinRequestModel.getString(2131886479)
                        authenticator.authenticate(
                            host,
                            executor,
                            cipher,
                            createKey,
                            onError,
                            onSuccess,
                            promptTitle
                        )
                        return
                    }
                    // The PIN text is read from the fragment's own binding cast to
                    // CardHeaderBinding, not from this instance.
                    val binding: ViewDataBinding = pinRequestModel.binding
                    pinRequestModel.submitPin(
                        (binding as CardHeaderBinding).pinInput.text.toString()
                    )
                    return
                }
            }
        }
    }

    /**
     * Returning false tells data binding that no observed field change needs a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {

        /**
         * This lists the views that have ids but no binding expressions, and gives each a fixed
         * slot from 7 to 10 in the mapped array.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.toolbar, 7)
            sViewsWithIds.put(R.id.reviewLabelsContainer, 8)
            sViewsWithIds.put(R.id.enterPinContainer, 9)
            sViewsWithIds.put(R.id.inputPin, 10)
        }
    }

    /**
     * Tags are cleared so that mapBindings' tag markers are not left on the views. The root is
     * then tagged so DataBindingUtil can find this binding from the view.
     */
    init {
        actionView.tag = null
        confirmButton.tag = null
        infoButton.tag = null
        logoView.tag = null
        contentLayout.tag = null
        pinInputLayout.tag = null
        titleView.tag = null
        root.setTag(R.id.dataBinding, this)
        this.clickCallbackToggle = ClickCallback(
            this,
            3
        )
        this.clickCallbackEnter = ClickCallback(this, 1)
        this.clickCallbackSubmit = ClickCallback(this, 2)
        // Setting bit 2 here replaces the -1 from the field initializer, so the first
        // executeBindings attaches the listeners and binds values even before a fragment is set.
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }
}
