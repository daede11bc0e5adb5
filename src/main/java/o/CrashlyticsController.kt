package o

import android.view.View
import androidx.databinding.ViewDataBinding

/**
 * Base for a generated layout binding whose child views are handed in by the subclass constructor;
 * no observable fields are tracked, hence the zero local field count.
 */
public abstract class CrashlyticsController protected constructor(
        _bindingComponent: Any?,
        _root: View,
        public val textView: LabelView,
        public val frameLayout: ImageHolderView,
        public val editText: FieldLayout,
        public val spinner: FieldLayout,
        public val `switch`: FieldLayout,
        public val checkBox1: StyledTextView,
        public val checkBox2: StyledTextView,
        public val checkBox3: StyledTextView,
        public val checkBox4: StyledTextView,
) : RenamedViewDataBinding(_bindingComponent, _root, 0) {

    /**
     * Written by the subclass in setViewModel; null means nothing is bound.
     */
    @JvmField
    protected var viewModel: BindingModel? = null

    /**
     * Sets the model bound to this layout.
     *
     * @param viewModel model to bind.
     */
    public abstract fun setViewModel(viewModel: BindingModel?)
}
