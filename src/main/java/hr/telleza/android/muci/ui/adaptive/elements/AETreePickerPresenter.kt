/*
 * Turns the model's flat item list into a tree by parent key. It shows one row per root item, with
 * radio buttons for that root's children, and reports the chosen child key through notifyValue.
 * onBind must run first. It builds the tree and, in a posted task, creates the rows and fills the
 * rows map that the checked-change, search and child-selection callbacks iterate. Until that task
 * runs, those callbacks find an empty map.
 */
package hr.telleza.android.muci.ui.adaptive.elements

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.SearchView
import androidx.core.view.children
import androidx.databinding.ViewDataBinding
import hr.telleza.android.ae.core.elements.interactive.AEInteractiveValueAbstractPresenter
import hr.telleza.android.muci.R
import o.IconPickerItem
import o.PresenterContext
import o.TreePicker
import o.TreePickerBinding
import widget.TreePickerNodeView as TreeRow
import o.withContentInclusion

internal class AETreePickerPresenter(
    context: PresenterContext,
    model: TreePicker,
    parent: ViewGroup
): AEInteractiveValueAbstractPresenter<TreePicker>(context, model, parent), RadioGroup.OnCheckedChangeListener, SearchView.OnQueryTextListener {

    override val binding: TreePickerBinding = withContentInclusion.write(
        LayoutInflater.from(context.context),
        R.layout.element_ae_tree_picker,
        parent,
        false
    ) as TreePickerBinding

    /**
     * Row views keyed by their root item's key. The map is filled only inside the task posted in
     * onBind.
     */
    private lateinit var rows: MutableMap<String, TreeRow>
    /**
     * Top-level nodes, one for each item whose parent key is null, in model order.
     */
    private lateinit var roots: List<TreePickerNode>

    override fun binding(): ViewDataBinding = binding

    override fun onBind() {
        super.onBind()

        binding.searchView.setOnQueryTextListener(this)

        val items = model.items
        roots = items
            .asSequence()
            .filter { it.parentKey == null }
            .map { TreePickerNode(it) }
            .toList()
        rows = HashMap(roots.size)

        val pickedKey = model.selectedKey

        // Attach every child item below its root and remember the root that holds the picked key
        model.items
            .filter {
                it.parentKey != null
            }
            .forEach { item ->
                roots.forEach { node ->
                    if (node.insert(item)) {
                        if (item.key == pickedKey) {
                            if (node.selectedKey == null) {
                                node.selectedKey = pickedKey
                            }
                        }
                    }
                }
            }

        // Row creation waits in the content layout's message queue, so the rows map stays empty
        // until this runs.
        binding.contentLayout.post {
            roots.forEach { root ->
                TreeRow(binding.root.context, root).let { row ->
                    row.post {
                        // The radio buttons are added in a later post on the row, after the row
                        // has already been added to rowContainer below.
                        TreeRow.addRadioButtons(root.children, row)
                    }
                    // Every row's radio changes are routed to onCheckedChanged here.
                    row.setOnCheckedChangeListener(this@AETreePickerPresenter)
                    rows[root.item.key] = row
                    binding.rowContainer.addView(row)
                }
            }
        }
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Every row's group is cleared, and checkedId is then re-checked only in the group that
        // fired, so a check in one row clears the others.
        rows.forEach { row ->
            row.value.apply {
                binding.radioGroup.clearCheck()
                if (binding.radioGroup == group) {
                    binding.radioGroup.check(checkedId)
                    // checkedId is used as a position in the root's children list. The model's
                    // scale action, when present, runs before the item's own value action, and
                    // then the item key is reported.
                    parentNode.children
                        ?.get(checkedId)
                        ?.item
                        ?.let { item ->
                            model.scale
                                ?.let { scale ->
                                    presenterContext.executeAction(scale)
                                }
                            item.value?.let { value ->
                                presenterContext.executeAction(value)
                            }
                            notifyValue(item.key)
                        }
                }
            }
        }
    }

    /**
     * Wraps one item. children stays null until the first child is attached, and selectedKey is
     * set only on roots, in onBind.
     */
    class TreePickerNode(val item: IconPickerItem) {
        var children: MutableList<TreePickerNode>? = null
        var selectedKey: String? = null

        // Adds the candidate below the node whose key is its parent key, searching depth-first
        fun insert(candidate: IconPickerItem): Boolean =
            candidate
                .parentKey
                ?.let { parentKey ->
                    if (parentKey == item.key) {
                        // Example: root A with items B (parent A) and C (parent B). Inserting C
                        // into A misses at A, recurses into B, matches there and appends C to B's
                        // list.
                        TreePickerNode(candidate).also {
                            children?.add(it) ?: run { children = mutableListOf(it) }
                        }
                        true
                    }
                    else {
                        // forEach is inline, so return exits insert itself and stops at the first
                        // subtree that accepts the candidate. A candidate with a null parent key
                        // yields false.
                        children?.forEach { child ->
                            if (child.insert(candidate)) {
                                return true
                            }
                        }
                        return false
                    }
                }
                ?: false
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Returning true marks the submit as handled. Filtering itself happens in
        // onQueryTextChange.
        binding.searchView.clearFocus()
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        rows.forEach {
            it.value.apply {
                // Non-blank text filters the children of a row that is not collapsed. Blank text
                // restores the row through reset.
                if (newText.isNullOrBlank().not() && !collapsed) {
                    TreeRow.filterChildren(this)
                }
                else if (newText.isNullOrBlank()) {
                    reset()
                }
                // The label match ignores case, and blank text is contained in every label, so all
                // rows show.
                binding.rowView.visibility = if (binding.label.text.contains(newText.toString(), true)) View.VISIBLE
                else View.GONE
                if (binding.rowView.visibility == View.VISIBLE) {
                    binding.radioGroup.children.forEach { viewChild ->
                        viewChild.visibility = View.VISIBLE
                    }
                }
                else {
                    // Example: query "ab", label "Xyz", buttons "Abc" and "Def". The row is first
                    // hidden, then "Abc" matches, shows itself and makes the row visible again,
                    // while "Def" stays hidden.
                    binding.radioGroup.children.forEach { viewChild ->
                        (viewChild as RadioButton).apply {
                            newText?.let {
                                visibility = if (text.contains(newText, true)) {
                                    binding.rowView.visibility = View.VISIBLE
                                    View.VISIBLE
                                }
                                else {
                                    View.GONE
                                }
                            }
                        }
                    }
                }
            }
        }
        return true
    }

    override fun isSearchable() = binding.searchView != null

    /**
     * Only direct children of each root are searched for childKey. Rows that contain it check that
     * child, expand and report the key, while the other rows are cleared and reset. A null
     * childKey does nothing.
     */
    override fun onChildSelected(parentKey: String, childKey: String?) {
        childKey?.let { selectedKey ->
            rows.forEach { entry ->
                entry.value.run {
                    binding.radioGroup.clearCheck()
                    parentNode
                        .children
                        ?.indexOfFirst { it.item.key == selectedKey }
                        ?.takeIf { it >= 0 }
                        ?.let {
                            // The child's list index serves as the radio button id to check.
                            binding.radioGroup.check(it)
                            expand(true)
                            true
                        } ?: false
                }.also { isChecked ->
                    if (isChecked) {
                        notifyValue(selectedKey)
                    } else {
                        entry.value.reset()
                    }
                }
            }
        }
    }

    override fun onReset(parentKey: String, childKey: String?) {

    }
}
