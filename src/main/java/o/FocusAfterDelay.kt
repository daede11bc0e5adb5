package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits 350 ms; if the input still has focus, restyles the field and shows its
 * upper-cased label as hint.
 */
internal class FocusAfterDelay(private val owner: setArch) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The delay lets focus settle; if the input lost focus during the wait, nothing changes.
        delay(350L)
        if (owner.binding.input.hasFocus()) {
            owner.write(2131296265)
            owner.read(2131099716)
            val target = owner
            val label = target.label.toString()
            val context = owner.context
            // Upper-casing follows the current locale, so case rules of the locale apply to the
            // hint.
            val hint = label.uppercase(setStartIconCheckable.write(context).currentLocale())
            target.setHint(hint)
        }
    }
}
