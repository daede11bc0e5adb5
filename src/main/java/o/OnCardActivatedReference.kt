/*
 * Exposes ActivateCardFragment.onCardActivated as a no-argument Function0 bound to the given
 * receiver, so invoking it calls that method.
 */
package o

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

class OnCardActivatedReference(receiver: Any) : FunctionReferenceImpl(
        0,
        receiver,
        ActivateCardFragment::class.java,
        "onCardActivated",
        "onCardActivated()V",
        0
), Function0<Unit> {
    override fun invoke() {
        (this.receiver as ActivateCardFragment).onCardActivated()
    }
}
