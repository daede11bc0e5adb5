/*
 * Shows a list of actions in a dialog styled with ActionsBottomSheetDialog. newInstance stores the
 * menu, onCreateView inflates the sheet, and onViewCreated adds one clickable row per action. Each
 * row carries its index as its tag, so onClick can map a tap back to its action, hand it to
 * listener, then call notifySelectionChanged.
 */
package o

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

class ActionMenuFragment : AdaptiveScreenFragment(), View.OnClickListener {

    companion object {
        fun newInstance(actionMenu: ActionMenuResult): ActionMenuFragment {
            val fragment = ActionMenuFragment()
            fragment.actionMenu = actionMenu
            return fragment
        }
    }

    private lateinit var binding: FragmentActionMenuBottomBinding

    /**
     * Must be assigned before any row is tapped, since onClick calls it and an unset lateinit
     * throws.
     */
    lateinit var listener: ActionMenuListener

    val actionMenuDelegate = ActionMenuDelegate<ActionMenuResult>()
    var actionMenu: ActionMenuResult by actionMenuDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, R.style.ActionsBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_action_menu_bottom, container, false)
        binding.setClickHandler(this)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val inflater = LayoutInflater.from(getContext())

        actionMenu.actions.withIndex().forEach { (index, action) ->
            val itemBinding =
                DataBindingUtil.inflate<ItemActionMenuBinding>(
                    inflater,
                    R.layout.item_action_menu,
                    binding.container,
                    false
                )
            itemBinding.bind(action)
            // The tag is the action's position (the third row gets 2), which onClick uses to index
            // actions.
            itemBinding.getRoot().setTag(index)
            itemBinding.getRoot().setOnClickListener(this)

            binding.container.addView(itemBinding.getRoot(), index)
        }
    }

    override fun onClick(view: View?) {
        // Only rows tagged in onViewCreated are expected here; a null or untagged view makes this
        // cast throw.
        val selected = view?.tag as Int
        listener.onActionSelected(actionMenu.actions.get(selected))
        notifySelectionChanged()
    }
}
