package o

import android.app.Application
import android.content.res.Resources
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.Contact
import app.ContactsLoader
import hr.telleza.android.ae.core.architecture.EventBus
import hr.telleza.android.jimba.mUCI.si.R
import org.koin.androidx.viewmodel.ext.android.getViewModel as koinViewModel
import org.koin.core.parameter.ParametersDefinition

/**
 * Base of the full-screen pages in their own theme ([getThemeResId]): inflates the layout's binding,
 * lets the subclass set up its views, and closes the page.
 */
abstract class DialogScreenFragment<B : ViewDataBinding> : Fragment() {
    lateinit var binding: B

    abstract fun getLayoutId(): Int

    abstract fun setupViews(savedInstanceState: Bundle?)

    open fun getThemeResId(): Int = 0

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        val theme = getThemeResId()
        return if (theme == 0) inflater else inflater.cloneInContext(ContextThemeWrapper(inflater.context, theme))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        setupViews(savedInstanceState)
        return binding.root
    }

    /** Closes the page: the dialog it is shown in, else back to the page before it, or the screen when it is the first. */
    open fun closeScreen() {
        val dialog = parentFragment as? androidx.fragment.app.DialogFragment
        when {
            dialog != null -> dialog.dismiss()
            parentFragmentManager.backStackEntryCount > 0 -> parentFragmentManager.popBackStack()
            else -> activity?.finish()
        }
    }
}

/** Binding of fragment_contact_search: the toolbar, the search field, the list and the empty state's container. */
class ContactSearchBinding(root: View) : ViewsBinding(root) {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val searchView: SearchView = root.findViewById(R.id.searchView)
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    val emptyContainer: FrameLayout = root.findViewById(R.id.emptyContainer)
    var viewModel: ContactSearchViewModel? = null
        private set

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != BR.viewModel) return false
        viewModel = variable as ContactSearchViewModel?
        return true
    }

    /** Serves this binding to DataBindingUtil (the app's generated mapper would list it). */
    class Mapper : DataBinderMapper() {
        override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
            if (layoutId == R.layout.fragment_contact_search) ContactSearchBinding(view) else null

        override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>?, layoutId: Int): ViewDataBinding? = null

        override fun getLayoutId(tag: String?): Int = if (tag == "layout/fragment_contact_search_0") R.layout.fragment_contact_search else 0

        override fun convertBrIdToString(localId: Int): String? = null
    }
}

/** A contact the user picked. */
class ContactResult(val contact: Contact)

/** What a contacts picker fills: it takes the picked contact and offers its screen's event bus. */
interface ContactPicker<M, V> {
    fun selectContact(contact: Contact)

    fun eventBus(): EventBus
}

/** Writing to the event bus: the channel of an event, then the event's key, value and the ids it skips. */
fun EventBus.write(id: String): EventBus.Channel = channel(id)

fun EventBus.Channel.write(key: String, value: String?, exclude: Array<String>?) = dispatch(key, value, exclude)

/** The contacts search screen's state: the device's contacts (with a phone number) and its dialog and insert events. */
class ContactSearchViewModel(val selector: ActionContactsSelectorDialog, private val application: Application) : ViewModel() {
    val showDialog = MutableLiveData<Unit>()
    val hideDialog = MutableLiveData<Unit>()
    val contacts = MutableLiveData<List<Contact>>()
    val insertContact = MutableLiveData<Unit>()

    /** Reads the contacts afresh (the loader keeps what it read, so each load takes a new one). */
    suspend fun loadContacts() {
        showDialog.value = Unit
        try {
            contacts.value = ContactsLoader(application).loadContacts()
        } finally {
            hideDialog.value = Unit
        }
    }
}

/** The contacts list; its filter keeps the contacts whose name or number holds the query. */
class ContactsAdapter(private val listener: Listener) : RecyclerView.Adapter<ContactsAdapter.Holder>(), Filterable {
    interface Listener {
        fun onContactSelected(result: ContactResult, label: String)
    }

    private var all: List<Contact> = emptyList()
    var items: List<Contact> = emptyList()
        private set

    fun setItems(contacts: List<Contact>) {
        all = contacts
        items = contacts
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_contact_search, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val contact = items[position]
        holder.name.text = contact.name
        holder.phone.text = contact.phone
        holder.itemView.setOnClickListener { listener.onContactSelected(ContactResult(contact), contact.name) }
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val query = constraint?.toString()?.trim().orEmpty()
            val found = if (query.isEmpty()) all else all.filter { it.name.contains(query, true) || it.phone.contains(query) }
            return FilterResults().apply { values = found; count = found.size }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            items = results.values as List<Contact>
            notifyDataSetChanged()
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.name)
        val phone: TextView = view.findViewById(R.id.phone)
    }
}

typealias HomeDrawable = HomeIndicatorDrawable

inline fun <reified T> Any.cast(): T = this as T

inline fun <reified T> Any.asOrNull(): T? = this as? T

/** The resource id when the app has that resource, else 0. */
fun resolveResourceId(id: Int, resources: Resources): Int =
    if (runCatching { resources.getResourceName(id) }.isSuccess) id else 0

/** The fragment's Koin view model, made with the given parameters. */
inline fun <reified T : ViewModel> Fragment.getViewModel(noinline parameters: ParametersDefinition): T =
    koinViewModel<T>(parameters = parameters)

fun parametersOf(vararg values: Any?) = org.koin.core.parameter.parametersOf(*values)
