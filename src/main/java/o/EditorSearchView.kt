/*
 * Search field that, once a query listener is set, also submits the query on keyboard editor
 * actions. Setting the listener walks the view tree breadth-first to find the inner
 * SearchAutoComplete text field. It then replaces that field's editor action listener with one
 * that calls handleEditorAction. The editor hook exists only after setOnQueryTextListener has run.
 */
package o

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.view.children
import java.util.LinkedList

class EditorSearchView: SearchView {
  constructor(context: Context): super(context)
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
  constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

  override fun setOnQueryTextListener(listener: OnQueryTextListener?) {
    super.setOnQueryTextListener(listener)
    // Stays null when no SearchAutoComplete is found, and then no editor listener is installed.
    var view: View? = null
    val queue = LinkedList<View>()
    queue.add(this)
    // breadth-first search through the view tree for the search text field
    search@ while (queue.size > 0) {
      // Views that are not ViewGroups have no children to scan, so they are skipped.
      val group = queue.poll() as? ViewGroup ?: continue
      for (child in group.children) {
        if (child is SearchAutoComplete) {
          view = child
          break@search
        }
        queue.add(child)
      }
    }
    (view as? SearchAutoComplete)?.setOnEditorActionListener(SubmitEditorActionListener(this, listener))
  }

  private class SubmitEditorActionListener(
    private val searchView: EditorSearchView,
    private val receiver: OnQueryTextListener?
  ): TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean =
      handleEditorAction(searchView, receiver, view)
  }

  companion object {
    @JvmStatic
    fun handleEditorAction(searchView: EditorSearchView, receiver: OnQueryTextListener?, view: TextView?): Boolean {
      KeyboardUtils.hideKeyboard(searchView.context, view)
      receiver?.onQueryTextSubmit(searchView.query.toString())
      return true
    }
  }
}
