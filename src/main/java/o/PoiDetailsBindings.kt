/*
 * Three bindings look up the views of the POI details panel, its subheader rows and its contact
 * rows, each once by id in its constructor from an inflated root. Each inflate helper inflates its
 * layout unattached and then adds that view to the given parent itself, so every call appends one
 * more view. ViewPoiDetailsBinding follows the data-binding cycle: setData or invalidateAll marks
 * it dirty and asks for a rebind, and executeBindings then writes the point's name and address
 * once, until something marks it dirty again.
 */
package o

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.databinding.ViewDataBinding
import hr.telleza.android.jimba.mUCI.si.R

/**
 * Binding of layout view_poi_details (the details panel): its variable `data` (the point) gives the
 * name and address lines; the rest the view fills itself.
 */
class ViewPoiDetailsBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * All lookups run here in the constructor, so the root passed in must already hold these ids;
     * the views are fixed for the binding's life.
     */
    val header: View = root.findViewById(R.id.poiDetailsHeader)
    val content: View = root.findViewById(R.id.poiDetailsContent)
    val nameText: TextView = root.findViewById(R.id.poiDetailsName)
    val addressText: TextView = root.findViewById(R.id.poiDetailsAddress)
    val typeText: TextView = root.findViewById(R.id.poiDetailsType)
    val infoText: TextView = root.findViewById(R.id.poiDetailsInfo)
    val contentSwitcher: ViewAnimator = root.findViewById(R.id.poiDetailsSwitcher)
    val subheaderTitle: TextView = root.findViewById(R.id.poiDetailsSubheaderTitle)
    val subheaderText: TextView = root.findViewById(R.id.poiDetailsSubheaderText)
    val subheaderRowsContainer: LinearLayout = root.findViewById(R.id.poiDetailsSubheaderRows)
    val contactRows: LinearLayout = root.findViewById(R.id.poiDetailsContacts)

    /**
     * The point last given to setData; when it is null, both lines are set to null text, which a
     * TextView shows as empty.
     */
    private var data: PoiData? = null
    /**
     * Starts true, so the first executeBindings fills the lines even if setData was never called.
     */
    private var dirty = true

    /**
     * Stores the point and marks the binding dirty; requestRebind schedules executeBindings
     * instead of writing the texts at once.
     */
    fun setData(data: PoiData?) {
        this.data = data
        dirty = true
        requestRebind()
    }

    /**
     * Returns false for every id, so the point can only arrive through setData and not as a
     * data-binding variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {
        // A rebind with nothing changed leaves the texts as they are; only setData or
        // invalidateAll sets the flag again.
        if (!dirty) return
        dirty = false
        nameText.text = data?.name
        addressText.text = data?.address
    }

    /**
     * No fields are observed, so no field change ever asks for a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    /**
     * Forces the next executeBindings to rewrite the texts even when the point has not changed.
     */
    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun hasPendingBindings() = dirty

    /**
     * Inflating with attachToRoot false returns the layout's own root, which the lookups need,
     * while parent still supplies its layout params; addView then attaches it.
     */
    companion object {
        /** Inflates the layout into [parent]. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
            ViewPoiDetailsBinding(inflater.inflate(R.layout.view_poi_details, parent, false).also { parent.addView(it) })
    }
}

/** Binding of item_poi_subheader_row: a label and its value, added to the subheader's rows. */
class ItemPoiSubheaderRowBinding(root: View) : ViewsBinding(root) {
    val label: TextView = root.findViewById(R.id.poiRowLabel)
    val value: TextView = root.findViewById(R.id.poiRowValue)

    /**
     * Same inflate-then-add as the details panel: calling it once per subheader row stacks the
     * rows under parent in call order.
     */
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
            ItemPoiSubheaderRowBinding(inflater.inflate(R.layout.item_poi_subheader_row, parent, false).also { parent.addView(it) })
    }
}

/** Binding of item_poi_contact_row: a contact's icon, title, subtitle and arrow, added to the contacts. */
class ItemPoiContactRowBinding(root: View) : ViewsBinding(root) {
    val rowContainer: View = root.findViewById(R.id.poiContactRow)
    val icon: ImageView = root.findViewById(R.id.poiContactIcon)
    val title: TextView = root.findViewById(R.id.poiContactTitle)
    val subtitle: TextView = root.findViewById(R.id.poiContactSubtitle)
    val arrow: View = root.findViewById(R.id.poiContactArrow)

    /**
     * Each call appends one contact row to parent, so rows appear in the order they are inflated.
     */
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
            ItemPoiContactRowBinding(inflater.inflate(R.layout.item_poi_contact_row, parent, false).also { parent.addView(it) })
    }
}
