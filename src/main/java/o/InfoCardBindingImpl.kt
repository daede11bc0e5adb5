/*
 * Binds a StringSource item onto a card's title, subtitle, caption and image views, and routes
 * title clicks back to the item's onClick. setItem stores the item and sets bit 0.
 * RemoteActionCompatParcelizer takes and clears the flags under the lock and writes only what they
 * mark. `MediaBrowserCompat$ItemReceiver` reports whether any flag is still pending.
 */
package o

import android.view.View

import hr.telleza.android.jimba.mUCI.si.R

class InfoCardBindingImpl private constructor(
    bindingComponent: getValueInclusion?,
    view: View,
    bindings: Array<Any?>
) : InfoCardBinding(
    bindingComponent,
    view,
    bindings[3] as setCheckable?,
    bindings[2] as onWindowStartingSupportActionMode?,
    bindings[4] as setManufacturer?,
    bindings[0] as _asSet?,
    bindings[1] as setCheckable?
), BindingClickListener.Listener {
    // Bit 0: item changed, bit 1: listeners not yet bound
    private var dirtyFlags: Long = -1L
    private val clickListener: View.OnClickListener

    /**
     * read fills a five-slot array, and the primary constructor casts slots 0 to 4 to the view
     * types.
     */
    constructor(bindingComponent: getValueInclusion?, view: View) : this(
        bindingComponent,
        view,
        read(bindingComponent, view, 5, null, null)
    )

    init {
        subtitleView.setTag(null)
        imageView.setTag(null)
        titleView.setTag(null)
        rootLayout.setTag(null)
        captionView.setTag(null)
        view.setTag(R.id.dataBinding, this)
        // onBindingClick ignores the source id, so every click reaches the current item.
        clickListener = BindingClickListener(this, 1)
        synchronized(this) {
            // This sets only bit 1, replacing the -1 initializer. The first pass therefore binds
            // the listener and also writes the text views, with nulls and image 0 if no item is
            // set yet.
            dirtyFlags = 2L
        }
        `MediaBrowserCompat$MediaItem$1`()
    }

    override fun `MediaBrowserCompat$ItemReceiver`(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun IconCompatParcelizer(localFieldId: Int, `object`: Any?): Boolean {
        var variableSet = true
        // Only field id 18 is accepted; any other id returns false and leaves the item unchanged.
        if (18 == localFieldId) {
            setItem(`object` as StringSource?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setItem(binding: StringSource?) {
        this.stringSource = binding
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1
        }
        write(18)
        super.`MediaBrowserCompat$MediaItem$1`()
    }

    override fun RemoteActionCompatParcelizer() {
        // The snapshot and the clear happen in one locked step, so a setItem arriving during the
        // view writes sets a fresh bit for the next pass.
        val dirtyFlagsLocal: Long = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        val stringSource = this.stringSource
        var imageRes = 0
        var subtitle: String? = null
        var title: String? = null
        var caption: String? = null
        if ((dirtyFlagsLocal and 0x3L) != 0L && stringSource != null) {
            title = stringSource.title()
            imageRes = stringSource.imageRes()
            subtitle = stringSource.subtitle()
            caption = stringSource.caption()
        }
        if ((dirtyFlagsLocal and 0x3L) != 0L) {
            JsonPropertyDescription.write(subtitleView, subtitle)
            imageView.setImageResource(imageRes)
            JsonPropertyDescription.write(titleView, title)
            JsonPropertyDescription.write(captionView, caption)
        }
        // The listener is bound only on the first pass. After a later setItem the flags are 1, so
        // the text is refreshed without rebinding.
        if ((dirtyFlagsLocal and 0x2L) != 0L) {
            titleView.setOnClickListener(clickListener)
        }
    }

    override fun onBindingClick(sourceId: Int, callbackArg: View?) {
        val stringSource = this.stringSource
        stringSource?.onClick()
    }

    override fun IconCompatParcelizer(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
}
