/*
 * When a signal fires, stops the view's animation, ends its transition in the group, and removes
 * the record's signal from its operation's pending set.
 */
package o

import android.view.View
import android.view.ViewGroup

/**
 * Ends the view's transition and completes the operation once its last pending signal is gone.
 */
internal class TransitionEndListener(
    private val controller: ViewEffectsController,
    private val view: View,
    private val group: ViewGroup,
    private val record: ViewEffectsController.AnimationEffectInfo,
    private val receiver: EffectsQueue.Operation,
) : EffectSignal.Listener {
    override fun onSignal() {
            view.clearAnimation()
            group.endViewTransition(view)
            val target = record.operation
            val key = record.signal
            val removed = target.pendingSignals.remove(key)
            // Completes only if this removal emptied the set, so a repeated signal cannot complete
            // it twice.
            if (removed && target.pendingSignals.isEmpty()) {
                target.complete()
            }
            DebugLog.isEnabled(2)
        }
}
