package o

import androidx.fragment.app.FragmentManager

// The back-stack pops of FragmentManager under the names the app's copy of the fragment library
// gave them: read(name, id, flags) pops at once, MediaItem(name, id, flags) makes a pop that
// read(pop, allowStateLoss) enqueues. A negative id pops by name (null: the top entry).

internal fun FragmentManager.read(name: String?, id: Int, flags: Int): Boolean =
    if (id >= 0) popBackStackImmediate(id, flags) else popBackStackImmediate(name, flags)

internal class BackStackPop(val name: String?, val id: Int, val flags: Int)

@Suppress("FunctionName")
internal fun FragmentManager.MediaItem(name: String?, id: Int, flags: Int): BackStackPop = BackStackPop(name, id, flags)

internal fun FragmentManager.read(pop: BackStackPop, allowStateLoss: Boolean) {
    if (allowStateLoss && isStateSaved) return
    if (pop.id >= 0) popBackStack(pop.id, pop.flags) else popBackStack(pop.name, pop.flags)
}
