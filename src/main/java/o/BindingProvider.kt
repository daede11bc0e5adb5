package o

import androidx.databinding.ViewDataBinding

/** An element presenter that gives its binding and says whether its views may be recycled. */
interface BindingProvider {
    fun isRecyclable(): Boolean = false

    // The icon picker's names for its binding and its flag (nothing reads them yet).
    fun provideBinding(): ViewDataBinding? = null
    val flagged: Boolean get() = false
}
