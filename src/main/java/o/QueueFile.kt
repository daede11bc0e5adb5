/*
 * Binds queue rows to their layouts through Android data binding: an abstract base holding three
 * labels and an item, plus three nested bindings for a single checkable element, an item row with
 * a scale label, subtitles and an actions view, and an expandable group header. Each nested
 * binding finds its views with mapBindings and keeps a dirtyFlags bit set that records what must
 * be redrawn. setItem stores the model, sets a bit and calls requestRebind, and executeBindings
 * later reads and clears the bits under a lock and pushes only the affected values into the views.
 * Clicks pass through ClickListener with a position code that onClick turns into a call on the
 * current item.
 */
package o

import android.graphics.Color
import android.os.Build
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import hr.telleza.android.jimba.mUCI.si.R

/**
 * Abstract binding base that exposes three labels from its layout and holds the QueueItem a
 * subclass pushes into them through write.
 */
abstract class QueueFile protected constructor(
    inclusion: Any?,
    view: View,
    title: LabelView,
    subtitle: LabelView,
    detail: LabelView,
) : ViewDataBinding(inclusion, view, 0) {

    @JvmField
    val title: LabelView = title

    @JvmField
    val subtitle: LabelView = subtitle

    @JvmField
    val detail: LabelView = detail

    @JvmField
    protected var item: QueueItem? = null

    abstract fun write(item: QueueItem?)

    /**
     * Binds a layout with one CheckableView and no variables, so it has no values to copy into
     * views and executeBindings only clears the dirty flags.
     */
    class Element : ElementBinding {

        // Starts with every bit set until the constructor replaces it with 0x1, so any check made
        // before that already sees pending work.
        private var dirtyFlags: Long = -1L


        // A count of 1 makes mapBindings collect exactly one view, which lands in slot 0 of the
        // array.
        constructor(inclusion: BindingComponent?, view: View) : this(
            inclusion,
            view,
            mapBindings(inclusion, view, 1, null, null)
        )

        private constructor(inclusion: BindingComponent?, view: View, views: Array<Any?>) : super(
            inclusion,
            view,
            views[0] as CheckableView?
        ) {


            // Clearing the tag removes the layout marker that data binding uses to locate the view
            // while mapping.
            this.element.tag = null

            // Storing the binding under R.id.dataBinding lets it be looked up again from the root
            // view.
            view.setTag(R.id.dataBinding, this)

            // The lock guards dirtyFlags because it is written here and in setItem and read and
            // cleared in executeBindings.
            synchronized(this) {
                dirtyFlags = 0x1L
            }
            // Schedules executeBindings so the initial flag is consumed on the next pass.
            requestRebind()
        }

        override fun hasPendingBindings(): Boolean {
            synchronized(this) {
                if (dirtyFlags != 0L) {
                    return true
                }
            }
            return false
        }

        override fun executeBindings() {
            synchronized(this) {
                this.dirtyFlags = 0
            }
        }

        // Accepts every variable id and stores nothing, since this layout has no variables.
        override fun setVariable(variableId: Int, value: Any?): Boolean {
            return true

        }

        override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
            return false
        }

    }


    /**
     * Binds an ItemModel to a row showing a coloured scale value, engine options, two subtitles
     * and an actions view whose clicks call the item's delete and edit callbacks.
     */
    class ElementInputStream : InputStreamBinding, ClickListener.ClickHandler {

        /**
         * Both listeners wrap this binding with a position code, and onClick dispatches on that
         * code.
         */
        private val editListener: View.OnClickListener

        private val deleteListener: View.OnClickListener

        /**
         * Bits used: 0x1 item changed, 0x2 first bind, 0x4 or 0x8 scale colour absent or present,
         * 0x10 or 0x20 detail absent or present.
         */
        private var dirtyFlags: Long = -1

        private val rootLayout: LinearLayout

        constructor(inclusion: BindingComponent?, view: View) : this(
            inclusion,
            view,
            mapBindings(inclusion, view, 6, null, null)
        )

        private constructor(inclusion: BindingComponent?, view: View, views: Array<Any?>) : super(
            inclusion,
            view,
            views[4] as LabelView?,
            views[1] as ImageView?,
            views[3] as LabelView?,
            views[5] as ImageView?,
            views[2] as LabelView?
        ) {


            this.title.tag = null

            this.subtitle.tag = null

            // The root layout comes from slot 0 and is kept here because it is not passed to the
            // superclass.
            rootLayout = views[0] as LinearLayout
            rootLayout.tag = null

            this.icon.tag = null

            this.actions.tag = null

            this.element.tag = null

            view.setTag(R.id.dataBinding, this)


            // Position 2 leads to onEdit and position 1 to onDelete in onClick.
            editListener = ClickListener(this, 2)
            deleteListener = ClickListener(this, 1)

            synchronized(this) {
                // Bit 0x2 makes the first executeBindings attach the click listeners.
                dirtyFlags = 0x2L
            }
            requestRebind()
        }

        override fun hasPendingBindings(): Boolean {
            synchronized(this) {
                if (dirtyFlags != 0L) {
                    return true
                }
            }
            return false
        }

        /**
         * Returning false for any id other than 18 tells the caller that this binding did not take
         * the value.
         */
        override fun setVariable(variableId: Int, value: Any?): Boolean {
            var variableSet = true
            // 18 is the binding variable id of the item
            when (variableId) {
                18 -> setItem(value as ItemModel?)
                else -> variableSet = false
            }
            return variableSet

        }

        override fun setItem(item: ItemModel?) {
            this.item = item
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            notifyPropertyChanged(18)
            super.requestRebind()
        }

        /**
         * Copying and zeroing the flags under the lock means a setItem that arrives during this
         * pass sets fresh bits, which a later pass handles.
         */
        override fun executeBindings() {
            var dirtyFlags: Long
            synchronized(this) {
                dirtyFlags = this.dirtyFlags
                this.dirtyFlags = 0
            }
            val itemModel = this.item
            val itemDirty = dirtyFlags and 0x3L
            var detail: ItemDetail? = null
            var hasDetail = false
            var itemTitle: Subtitle? = null
            var detailScaleValue: String? = null
            var hasScale = false
            var itemSubtitle: Subtitle? = null
            var detailScaleHexColor: String? = null
            var labelOptions: EngineOptions? = null
            var hasHexColor = false
            // The derived values are only recomputed when the item changed or on the first bind.
            if (itemDirty != 0L) {
                detail = itemModel?.detail
                hasDetail = detail != null
                if (itemDirty != 0L) {
                    // Detail presence is stored as 0x20 or 0x10, and the 0x20 bit alone later
                    // decides whether the actions list is read.
                    dirtyFlags = if (hasDetail) {
                        dirtyFlags or 0x20L
                    } else {
                        dirtyFlags or 0x10L
                    }
                }
                var scale: Scale? = null
                if (detail != null) {
                    itemTitle = detail.title
                    scale = detail.scale
                    labelOptions = detail.options
                    itemSubtitle = detail.subtitle
                }
                if (scale != null) {
                    detailScaleHexColor = scale.hexColor
                    detailScaleValue = scale.value
                }
                hasScale = scale != null
                hasHexColor = detailScaleHexColor != null
                // Bit 0x8 marks that the scale gave a colour string, which selects parsing over
                // the fallback resource.
                if ((dirtyFlags and 0x3L) != 0L) {
                    dirtyFlags = if (hasHexColor) {
                        dirtyFlags or 0x8L
                    } else {
                        dirtyFlags or 0x4L
                    }
                }
            }
            var hasActions = false
            // For example, a detail with two actions gives true, while a null or empty list gives
            // false and the actions view is hidden.
            if ((dirtyFlags and 0x20L) != 0L) {
                val actions: List<*>? = detail?.actions
                hasActions = (actions?.size ?: 0) > 0
            }
            // For example, a hexColor of "#336699" parses to the ARGB int 0xFF336699, and
            // Color.parseColor throws IllegalArgumentException on a string it cannot read.
            var titleColor = if ((dirtyFlags and 0x8L) != 0L) Color.parseColor(detailScaleHexColor) else 0
            val viewsDirty = 0x3L and dirtyFlags
            if (viewsDirty != 0L) {
                if (!hasHexColor) {
                    // no colour given by the scale, fall back to the default text colour resource
                    titleColor = if (Build.VERSION.SDK_INT >= 23) {
                        title.context.getColor(2131099716)
                    } else {
                        title.resources.getColor(2131099716)
                    }
                }
                // Without a detail there are no actions to offer, so the actions view is hidden.
                if (!hasDetail) {
                    hasActions = false
                }
            } else {
                titleColor = 0
                hasActions = false
            }

            // Listeners are attached only on the first bind, not on every item change.
            if ((0x2L and dirtyFlags) != 0L) {
                this.title.setOnClickListener(deleteListener)
                this.actions.setOnClickListener(editListener)
            }
            if (viewsDirty != 0L) {
                LabelBindings.setText(this.title, detailScaleValue)
                this.title.setTextColor(titleColor)
                // A missing scale hides the title, though its text and colour are still written.
                this.title.visibility = if (!hasScale) View.GONE else View.VISIBLE
                QueueBindingAdapters.setEngineOptions(
                    this.subtitle,
                    labelOptions,
                    null,
                    null,
                    null
                )
                QueueBindingAdapters.setSubtitle(this.icon, itemTitle)
                actions.visibility = if (!hasActions) View.GONE else View.VISIBLE
                QueueBindingAdapters.setSubtitle(this.element, itemSubtitle)
            }
        }


        /**
         * A null item or a null callback makes the click do nothing.
         */
        override fun onClick(sourcePosition: Int) {
            val itemModel = this.item
            if (itemModel != null) {
                if (sourcePosition == 1) {
                    itemModel.onDelete?.invoke()
                } else if (sourcePosition == 2) {
                    itemModel.onEdit?.invoke()
                }
            }
        }

        override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
            return false
        }
    }


    /**
     * Binds a ChildItem group header, setting the engine options of groupName from the item's
     * source icon and routing arrow clicks to onClick.
     */
    class ElementReader : ReaderBinding, ClickListener.ClickHandler {
        companion object {
            /**
             * Tells mapBindings which slot each view found by id fills, for example R.id.arrow
             * goes to index 4.
             */
            private val idToIndex = SparseIntArray()

            init {
                idToIndex.put(R.id.groupName, 3)
                idToIndex.put(R.id.arrow, 4)
                idToIndex.put(R.id.childGroup, 5)
            }
        }


        private val clickListener: View.OnClickListener

        private var dirtyFlags: Long = -1

        private val rootLayout: LinearLayout


        constructor(inclusion: BindingComponent?, view: View) : this(
            inclusion,
            view,
            mapBindings(inclusion, view, 6, null, idToIndex)
        )

        private constructor(inclusion: BindingComponent?, view: View, views: Array<Any?>) : super(
            inclusion,
            view,
            views[4] as ImageView?,
            views[5] as ChildGroup?,
            views[1] as ElementView?,
            views[3] as LabelView?,
            views[2] as ImageView?
        ) {


            this.arrow.tag = null
            this.groupName.tag = null
            rootLayout = views[0] as LinearLayout
            rootLayout.tag = null

            view.setTag(R.id.dataBinding, this)


            // There is a single listener, and onClick does not read its position code.
            clickListener = ClickListener(this, 1)

            synchronized(this) {
                // Bit 0x2 makes the first executeBindings attach the arrow listener.
                dirtyFlags = 0x2
            }
            requestRebind()
        }

        override fun hasPendingBindings(): Boolean {
            synchronized(this) {
                if (dirtyFlags != 0L) {
                    return true
                }
            }
            return false
        }

        override fun setVariable(variableId: Int, value: Any?): Boolean {
            var variableSet = true
            // 18 is the binding variable id of the item
            when (variableId) {
                18 -> setItem(value as ChildItem?)
                else -> variableSet = false
            }
            return variableSet
        }

        override fun setItem(item: ChildItem?) {
            this.item = item
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            notifyPropertyChanged(18)
            super.requestRebind()
        }

        override fun executeBindings() {
            val dirtyFlags: Long
            synchronized(this) {
                dirtyFlags = this.dirtyFlags
                this.dirtyFlags = 0
            }
            var itemSourceIconOptions: EngineOptions? = null
            val item = this.item

            if ((0x3L and dirtyFlags) != 0L) {
                // Safe calls mean a null item, source or icon leaves the options null, and null is
                // then passed to the adapter.
                itemSourceIconOptions = item?.source?.icon?.options
            }

            if ((0x2L and dirtyFlags) != 0L) {
                this.arrow.setOnClickListener(clickListener)
            }
            if ((0x3L and dirtyFlags) != 0L) {
                QueueBindingAdapters.setEngineOptions(
                    this.groupName,
                    itemSourceIconOptions,
                    null,
                    null,
                    null
                )
            }
        }


        override fun onClick(position: Int) {
            val itemModel = this.item
            if (itemModel != null) {
                if (itemModel.expanded) {
                    itemModel.setExpanded(true)
                } else {
                    itemModel.collapse()
                }
            }
        }

        override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
            return false
        }
    }
}
