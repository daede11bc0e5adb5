/*
 * Base for a settings entry with fixed icon, title and key values, a summary built from a Source,
 * and an availability check. enabledLiveData returns enabledFlag(), which subclasses may override;
 * the default flag starts as true.
 */
package o

import android.content.Context
import androidx.lifecycle.LiveData

abstract class SettingItem(
        protected val context: Context,
        @JvmField val iconRes: Int,
        @JvmField val titleRes: Int,
        @JvmField val key: String?
) {
    val enabledLiveData: LiveData<Boolean> get() = enabledFlag()
    protected open fun enabledFlag(): MutableFlag<Boolean> = enabledFlagState
    open fun codeFields(): List<CodeEditText> {
        return emptyList()
    }
    abstract fun summary(source: Source<*>): String
    abstract fun isAvailable(): Boolean

    private val enabledFlagState = MutableFlag<Boolean>().apply {
        setValue(true)
    }
}
