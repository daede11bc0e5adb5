package app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import o.bundleOf
import com.google.android.material.bottomnavigation.BottomNavigationView
import o.AEScreenBottomNavigation
import o.Action
import o.AdaptiveScreenFragment
import o.NavigateAction
import o.ScreenListener

/**
 * The bottom navigation screen ("AEScreenBottomNavigation"): one tab per action of its definition,
 * named by the action's name. Choosing a tab runs its action: a navigation action's screen comes
 * from the server and is shown above the tabs; back returns to the tab chosen before.
 */
class AEScreenBottomNavigationFragment : AdaptiveScreenFragment() {

    private val navigation: AEScreenBottomNavigation get() = screen as AEScreenBottomNavigation

    // The tabs' actions (any action, though the model names them by the launcher's ScreenAction).
    private val tabs: List<Action> get() = (navigation.actions as List<*>).map { it as Action }

    // The tabs chosen before the one shown, latest last.
    private val history = ArrayList<Int>()

    private var selected = -1

    lateinit var bottomNavigation: BottomNavigationView
        private set

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val context = inflater.context
        bottomNavigation = BottomNavigationView(context).apply {
            tabs.forEachIndexed { index, action -> menu.add(0, index, index, action.name) }
            setOnItemSelectedListener { item -> select(item.itemId, true); true }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(FrameLayout(context).apply { id = CONTENT_ID }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(bottomNavigation, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null && tabs.isNotEmpty()) select(0, false)
    }

    private fun select(index: Int, remember: Boolean) {
        if (index == selected) return
        if (remember && selected >= 0) history.add(selected)
        selected = index
        bottomNavigation.menu.findItem(index)?.isChecked = true
        val action = tabs[index]
        val activity = activity as? AdaptiveActivity
        if (action is NavigateAction && activity != null) {
            activity.requestScreen(action) { spec ->
                if (selected == index && isAdded) {
                    childFragmentManager.beginTransaction().replace(CONTENT_ID, activity.createScreen(spec)).commit()
                }
            }
        } else {
            handleAction(action)
        }
    }

    // Back: the tab chosen before, else the screen before this one (or the activity closes).
    fun navigateBack() {
        if (history.isNotEmpty()) {
            select(history.removeAt(history.size - 1), false)
            return
        }
        if (parentFragmentManager.backStackEntryCount > 0) parentFragmentManager.popBackStack() else requireActivity().finish()
    }

    companion object {
        private val CONTENT_ID = View.generateViewId()

        fun create(spec: AEScreenBottomNavigation, listener: ScreenListener): AEScreenBottomNavigationFragment =
            AEScreenBottomNavigationFragment().apply {
                arguments = bundleOf("screen" to spec)
                this.screenHost = listener
            }
    }
}
