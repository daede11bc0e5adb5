/*
 * Binds a screen to the title_subtitle_check_iconlayout layout and exposes its checkable, hint
 * edit, serializer and manufacturer views to BaseBindingScreen through lazy properties, each
 * looked up from binding() on first access.
 */
package o

import android.os.Bundle

class CheckItemScreen : BaseBindingScreen<CardItemBinding>() {
    override fun layoutRes(): Int = R.layout.title_subtitle_check_iconlayout

    override val itemReceiver: CheckableView by lazy {
        binding().checkable
    }

    override val hintEditLayout: HintEditLayout by lazy {
        binding().hintEditLayout
    }

    override val serializer: SerializerView by lazy {
        binding().serializer
    }

    override val navigateUpTaskStack: NavigateUpView by lazy {
        binding().manufacturer
    }

    override fun initialize(savedInstanceState: Bundle?) {
        binding().bind(this)

        super.initialize(savedInstanceState)
    }
}
