package o

import common.Presentable
import hr.telleza.android.ae.core.elements.groups.AEGroupAbstractPresenter

/** Walks a group presenter's tree: its children, each followed by its own, in tree order. */
object ViewTreeWalker {
    fun descendants(group: AEGroupAbstractPresenter<*>): List<Presentable> = group.children.asChildren()
}
