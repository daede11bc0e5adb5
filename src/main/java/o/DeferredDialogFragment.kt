/*
 * Runs work as rounds of Deferred values behind a dialog fragment and hands the last value to a
 * subclass. On attach, a main-thread coroutine calls deferredProvider and awaits each round while
 * v_() reports showing and shouldContinue returns true. It then calls deliverResult if the host is
 * at least STARTED; onResume repeats that delivery and onDestroy cancels the pending round. The
 * dialog comes from a DialogFactory, or from a built-in layout when no factory supplies one.
 */
package o

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class DeferredDialogFragment<RETURN_TYPE, DEFERRED_TYPE> : `ObjectIdGenerators$Base`() {

    companion object {
        val TAG: String = "DEFERRED_EXECUTOR"
    }

    /**
     * The coroutine reads this once at attach time, so it must be set before that point; if it is
     * null, control goes to u_() and no round runs.
     */
    var deferredProvider: (() -> Deferred<DEFERRED_TYPE>)? = null
    var onError: ((Exception) -> Unit)? = null
    var onCancelCallback: (() -> Unit)? = null
    var onResult: ((RETURN_TYPE) -> Unit)? = null
    protected var setupSetting: SettingsSection? = null
        private set
    var showDefault = true
    private var listener: LifecycleHost? = null
    private var pendingCallback: (() -> Unit)? = null
    /**
     * Holds the round currently being awaited so that onDestroy can cancel it.
     */
    private var deferred: Deferred<DEFERRED_TYPE>? = null
    private var result: DEFERRED_TYPE? = null
    private val viewMap: MutableMap<Int, View> = LinkedHashMap()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement LifecycleHost or this cast throws; a null activity
        // leaves listener null, which blocks every delivery.
        listener = activity as LifecycleHost?
        val activity = activity
        setupSetting = if (activity != null) {
            val activityContext = activity as Context
            // The application object takes priority over the activity when both implement
            // SettingsProvider; if neither does, setupSetting stays null.
            val provider = activityContext.applicationContext as? SettingsProvider
                ?: activityContext as? SettingsProvider
            provider?.getSettings("setup")
        } else {
            null
        }

        LifecycleScopes.getScope(this).launch(Dispatchers.Main) {
            val provider = deferredProvider
            if (provider == null) {
                u_()
            } else {
                // Poll while the dialog is showing and the subclass asks for another round.
                while (v_()?.isShowing == true) {
                    val pending = provider.invoke()
                    deferred = pending
                    // Each round overwrites result, so only the last round's value is delivered;
                    // cancelling this Deferred in onDestroy makes await throw and ends the
                    // coroutine.
                    result = pending.await()
                    if (!shouldContinue(result)) {
                        break
                    }
                }
                // If the host is below STARTED, delivery is skipped here and happens in the next
                // onResume instead.
                val isAtLeast = listener?.lifecycle?.currentState?.let { it >= ComponentLifecycle.State.STARTED } == true
                if (isAtLeast) {
                    val typedResult = result
                    deliverResult(typedResult)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val pending = deferred
        pending?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Delivers whatever result holds at this moment, which can be null or a value from an
        // unfinished run of rounds, and can repeat a delivery the coroutine already made.
        val atLeast = listener?.lifecycle?.currentState?.let { it >= ComponentLifecycle.State.STARTED } == true
        if (atLeast) {
            val value = result
            deliverResult(value)
        }
    }

    override fun IconCompatParcelizer(savedInstanceState: Bundle?): Dialog {
        val currentContext = context
        val factory: DialogFactory? = if (currentContext == null) {
            null
        } else {
            // An application that implements DialogFactory takes priority over the context, and a
            // null return from createDialog falls back to the built-in dialog.
            currentContext.applicationContext as? DialogFactory ?: currentContext as? DialogFactory
        }
        IconCompatParcelizer(showDefault)
        var dialog = factory?.createDialog(requireContext(), showDefault)
        if (dialog == null) {
            dialog = Dialog(requireContext())
            val view = LayoutInflater.from(dialog.context).inflate(2131558737, null)
            // Touches outside never dismiss the built-in dialog; whether it can be cancelled
            // depends on x_().
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(x_())
            val window = dialog.window!!
            window.requestFeature(1)
            dialog.setContentView(view)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        }
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Only a cancel reaches onCancelCallback; a plain dismiss does not.
        onCancelCallback?.invoke()
    }

    fun showWhenReady(fragmentRegistry: FragmentRegistry) {
        if (!fragmentRegistry.isStateSaved()) {
            write(fragmentRegistry, TAG)
            return
        }
        // State is already saved: show once the registry reports the next fragment change.
        fragmentRegistry.registerCallbacks(object : FragmentRegistry.Callbacks() {
            override fun onFragmentStateChanged(registry: FragmentRegistry, fragment: `ObjectIdGenerators$PropertyGenerator`) {
                super.onFragmentStateChanged(registry, fragment)
                // While the fragment is still added, the callback stays registered; the first
                // change seen when it is not added shows the fragment and removes the callback.
                if (!this@DeferredDialogFragment.isAdded) {
                    this@DeferredDialogFragment.write(registry, TAG)
                    registry.unregisterCallbacks(this)
                }
            }
        })
    }

    protected abstract fun deliverResult(result: DEFERRED_TYPE?)

    /**
     * Returning false ends polling after the current round; returning true starts another round as
     * long as v_() still reports showing.
     */
    protected abstract fun shouldContinue(result: DEFERRED_TYPE?): Boolean

    open fun clearViewMap() {
        viewMap.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewMap()
    }

    interface ErrorListener {
        fun onError(error: Exception)
    }

    interface DialogFactory {
        fun createDialog(context: Context, cancelable: Boolean): Dialog?
    }
}
