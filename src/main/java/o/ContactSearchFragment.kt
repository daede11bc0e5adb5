/*
 * A dialog-styled screen that lists contacts from its view model, filters them as the user types,
 * and hands the chosen contact to a picker. onCreateView inflates the binding, adds an optional
 * empty-state layout, and calls setupViews, which wires the toolbar, adapter and search listener
 * and starts loading contacts. onActivityCreated then subscribes to view model events that show or
 * dismiss a dialog, refresh the list and the empty state, and open the system contact editor. A
 * successful return from that editor reloads the contacts.
 */
package o

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ContactSearchFragment : DialogScreenFragment<ContactSearchBinding>(),
        ContactsAdapter.Listener,
        SearchView.OnQueryTextListener {
    
    /**
     * Built on first use with selector as its parameter, so selector must be assigned before the
     * view is created.
     */
    private val viewModel by lazy { getViewModel<ContactSearchViewModel> { parametersOf(selector) } }
    
    /**
     * Created only when the first show or dismiss event arrives, through the application context
     * acting as a DialogProvider and titled from the selector.
     */
    private val dialog by lazy {
        requireContext().applicationContext.cast<DialogProvider>().createDialog(requireContext(), false, selector.dialogTitle)
    }
    
    lateinit var selector: ActionContactsSelectorDialog
    
    private val adapter = ContactsAdapter(this)
    
    override fun getLayoutId() = R.layout.fragment_contact_search
    
    /**
     * When this is null, picking a contact just closes the screen.
     */
    var contactPicker: ContactPicker<*,*>? = null
    
    override fun getThemeResId() = R.style.AppTheme_Dialog
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contact_search, container, false)
        binding.setVariable(BR.viewModel, viewModel)
        binding.lifecycleOwner = this
        
        // A value of 0 means no empty-state layout resolved, so none is added.
        val emptyViewID = emptyLayoutId
        if (emptyViewID != 0) {
            binding.emptyContainer.addView(inflater.inflate(emptyViewID, binding.emptyContainer, false))
        }
        setupViews(savedInstanceState)
        return binding.root
    }
    
    override fun setupViews(savedInstanceState: Bundle?) {
        binding.lifecycleOwner = this
        requireActivity().asOrNull<AppCompatActivity>()?.apply {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.apply {
                title = ""
                setDisplayHomeAsUpEnabled(true)
                setHomeAsUpIndicator(HomeDrawable(requireContext()))
            }
        }
        binding.toolbar.setNavigationOnClickListener { closeScreen() }
        binding.recyclerView.adapter = adapter
        binding.searchView.setOnQueryTextListener(this)
        // The load runs in the view model's scope, so it is tied to the view model rather than to
        // this view.
        viewModel.viewModelScope.launch { viewModel.loadContacts() }
    }
    
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.showDialog.observe(viewLifecycleOwner, Observer { dialog.show() })
        viewModel.hideDialog.observe(viewLifecycleOwner, Observer { dialog.dismiss() })
        viewModel.contacts.observe(viewLifecycleOwner, Observer { contacts ->
            adapter.setItems(contacts)
            // Visibility is swapped only when an empty layout exists; without one, the list stays
            // shown even when it is empty.
            if (emptyLayoutId != 0) {
                binding.searchView.visibility = if (contacts.isEmpty()) View.GONE else View.VISIBLE
                binding.recyclerView.visibility = if (contacts.isEmpty()) View.GONE else View.VISIBLE
                binding.emptyContainer.visibility = if (contacts.isEmpty()) View.VISIBLE else View.GONE
            }
        })
        viewModel.insertContact.observe(viewLifecycleOwner, Observer {
            // The extra asks the contacts editor to return once saving completes, which brings
            // control back to onActivityResult.
            startActivityForResult(Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI)
                                           .putExtra("finishActivityOnSaveCompleted", true),
                                   1
                                  )
        })
    }
    
    override fun onContactSelected(result: ContactResult, label: String) {
        contactPicker?.selectContact(result.contact)
        // The event bus gets "SET" followed by the target key and label; it is skipped when the
        // target or its key is null.
        selector.target?.key?.let { contactPicker?.eventBus()?.write("SET")?.write(it, label, null) }
        closeScreen()
    }
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any OK result reloads the list; the request code is not checked.
        if (resultCode == Activity.RESULT_OK) viewModel.viewModelScope.launch { viewModel.loadContacts() }
    }
    
    companion object {
        /**
         * Resolves the empty-state layout afresh on each access.
         */
        val Fragment.emptyLayoutId: Int
            get() = resolveResourceId(R.layout.empty_contacts, resources)
    }
    
    override fun onQueryTextSubmit(query: String?): Boolean {
        // Filtering already happens on each text change, so submitting only clears focus to hide
        // the keyboard.
        binding.searchView.clearFocus()
        return true
    }
    
    override fun onQueryTextChange(newText: String?): Boolean {
        adapter.filter.filter(newText)
        return true
    }
}
