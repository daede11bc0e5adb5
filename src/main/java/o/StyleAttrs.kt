package o

import hr.telleza.android.jimba.mUCI.si.R

/** The styleable attributes of the page dots (o.RulerView) under the names it reads them by. */
object StyleAttrs {
    object Styleable {
        val RulerView: IntArray get() = R.styleable.RulerView
        val colorInactive get() = R.styleable.RulerView_dotColorInactive
        val colorActive get() = R.styleable.RulerView_dotColorActive
        val radius get() = R.styleable.RulerView_dotRadius
        val spacing get() = R.styleable.RulerView_dotSpacing
        val visibleCount get() = R.styleable.RulerView_dotVisibleCount
        val edgeDots get() = R.styleable.RulerView_dotEdgeDots
    }
}
