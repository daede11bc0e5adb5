/*
 * Binds a contact-options card whose inner LinearLayout row acts as a button. setModel stores the
 * ContactOptionsFragment, sets dirty bit 1 and runs pending bindings. executeBindings shows or
 * hides the row according to shouldShow() on the application object, and attaches the click
 * listener only on the first pass. A click arrives through OnClickCallback with id 1, notifies the
 * fragment's contents listener, and then opens PublicScreenActivity flagged as a public screen.
 */
package app

import o.MainApplication
import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import hr.telleza.android.jimba.mUCI.si.R

class ContactItemBindingImpl : ContactItemBinding, OnClickCallback.Listener {
    private val layoutRoot: LinearLayout
    private val clickListener: View.OnClickListener
    private var dirtyFlags: Long = -1

    companion object {
        /**
         * Maps view ids that have no binding expressions to binding slots 2 to 5, which the
         * private constructor passes to the superclass.
         */
        private val ids = SparseIntArray()

        init {
            ids.put(R.id.containerRoot, 2)
            ids.put(com.microblink.library.R.id.title, 3)
            ids.put(com.microblink.library.R.id.image, 4)
            ids.put(R.id.containerContactOptions, 5)
        }
    }

    override fun setModel(fragment: ContactOptionsFragment?) {
        this.model = fragment
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        notifyPropertyChanged(18)
        super.executePendingBindings()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            } else {
                return false
            }
        }
    }

    /**
     * Six binding slots are collected: slot 0 is the card root, slot 1 the clickable row, and
     * slots 2 to 5 the views listed in ids.
     */
    constructor(bindingComponent: BindingComponent, view: View) : this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, ids))

    private constructor(
        bindingComponent: BindingComponent,
        view: View,
        bindings: Array<Any?>
    ) : super(bindingComponent, view, bindings[5] as LinearLayout, bindings[2] as LinearLayout, bindings[4] as BindingImageView, bindings[0] as RootCardView, bindings[3] as BindingTextView) {
        this.layoutRoot = bindings[1] as LinearLayout
        this.layoutRoot.setTag(null)
        cardRoot.setTag(null)
        view.setTag(R.id.dataBinding, this)
        // A single listener is created here and reused; the id 1 passed here comes back as the
        // argument to onClick.
        this.clickListener = OnClickCallback(this, 1)
        synchronized(this) { this.dirtyFlags =
            2
        }
        executePendingBindings()
    }

    /**
     * Only id 18 is handled, and it delegates to setModel so that dirty tracking happens in one
     * place.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (18 != variableId) {
            return false
        } else {
            setModel(value as ContactOptionsFragment?)
            return true
        }
    }

    override fun executeBindings() {
        val j: Long
        synchronized(this) {
            j = dirtyFlags
            dirtyFlags = 0
        }
        val fragment = model
        // Visibility is computed only when the model bit or the initial bit is set. With no
        // fragment or no context, the row counts as not visible.
        val visible = if ((j and 3L) != 0L && fragment != null) {
            val context = fragment.context
            if (context != null) {
                (context.applicationContext as MainApplication).shouldShow()
            } else {
                false
            }
        } else {
            false
        }
        // Only the constructor sets bit 2, so the listener is attached once, on the first bind.
        if ((j and 2L) != 0L) {
            this.layoutRoot.setOnClickListener(this.clickListener)
        }
        if ((j and 3L) != 0L) {
            val linearLayout = this.layoutRoot
            // 8 is View.GONE and 0 is View.VISIBLE, so a hidden row takes up no layout space.
            val i = if (!visible) 8 else 0
            linearLayout.visibility = i
        }
    }

    override fun onClick(flag: Int) {
        val fragment = model
        // Without a model the click is ignored. contents.value must hold a ContentsListener and
        // flag.value a Boolean, or the casts throw. The listener is notified before the activity
        // starts.
        if (fragment != null) {
            (fragment.contents.value as ContentsListener).onContentsChanged(fragment.flag.value as Boolean, fragment.contentsArgument())
            val intent = Intent(fragment.context, PublicScreenActivity::class.java)
            intent.putExtra("IS_PUBLIC_SCREEN", true)
            fragment.startActivity(intent)
        }
    }

    override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        return false
    }
}
