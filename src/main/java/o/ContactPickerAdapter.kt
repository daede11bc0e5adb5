/*
 * Feeds contact picker rows (headers, contacts and placeholders) into a list view. It picks a
 * holder for each row kind and binds each row from the differ's current list. Clicks on contact
 * rows go to the listener given at construction. Search runs through a filter built on first use.
 * That filter narrows a snapshot of the list by name and submits the result back to this adapter,
 * so the differ's list becomes the filtered one.
 */
package o

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import com.bumptech.glide.Glide
import hr.telleza.android.jimba.mUCI.si.R

class ContactPickerAdapter constructor(
  private val listener: OnContactClickListener
) : ContactListAdapter<ContactPickerItem, ItemHolder<ContactPickerItem>>(ContactDiffCallback()), Filterable {

  interface OnContactClickListener {
    fun onContactClick(selection: ContactSelection, contactId: String)
  }

  private var contactFilter: ContactFilter? = null

  override fun getItemType(position: Int): Int {
    // Any item that is neither a Header nor a Contact is shown as a placeholder row.
    val visible = differ.currentList[position]

    return when (visible) {
      is ContactPickerItem.Header -> {
        ACTION_ITEM_KIND_HEADER
      }
      is ContactPickerItem.Contact -> {
        ACTION_ITEM_KIND_CONTACT
      }
      else -> {
        ACTION_ITEM_KIND_PLACEHOLDER
      }
    }
  }

  override fun onCreateHolder(parent: ViewGroup, viewType: Int): ItemHolder<ContactPickerItem> {
    val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
    // viewType is the value getItemType returned, and any unmatched value gets the placeholder
    // layout.
    return when (viewType) {
      ACTION_ITEM_KIND_HEADER -> {
        HeaderHolder(ItemBinding.inflate(layoutInflater, parent))
      }
      ACTION_ITEM_KIND_CONTACT -> {
        ContactHolder(ImageItemBinding.inflate(layoutInflater, parent), listener)
      }
      else -> {
        // attachToRoot is false so that the list view attaches the row itself.
        PlaceholderHolder(layoutInflater.inflate(R.layout.list_item_placeholder, parent, false).rootView)
      }
    }
  }

  override fun onBindHolder(holder: ItemHolder<ContactPickerItem>, position: Int) {
    val item = differ.currentList[position]
    holder.bind(item)
  }

  override fun getFilter(): Filter {
    // The filter is built once, on the first call, and copies the list as it is at that moment.
    // Lists submitted later, including its own filtered results, are not what it searches.
    if (contactFilter == null) {
      contactFilter = ContactFilter(this, differ.currentList)
    }
    return contactFilter as Filter
  }

  private class ContactDiffCallback : ListDiff.ContactDiffBase<ContactPickerItem>() {
    /**
     * Two rows are the same item only when they are equal, and their contents are then compared by
     * name alone.
     */
    override fun areItemsTheSame(old: ContactPickerItem, new: ContactPickerItem): Boolean = old == new

    override fun areContentsTheSame(old: ContactPickerItem, new: ContactPickerItem): Boolean = old.name() == new.name()
  }

  inner class ContactHolder constructor(
    private val binding: ImageItemBinding,
    private val listener: OnContactClickListener
  ) : ItemHolder<ContactPickerItem>(binding.rootView) {

    override fun bind(data: ContactPickerItem) {
      if (data is ContactPickerItem.Contact) {
        binding.run {
          bindContact(data)
          setSelectionListener(listener)
          // With a photo URI, Glide loads it into photoView, the placeholder is hidden and
          // hasPhoto becomes true. With a null URI the let block is skipped and hasPhoto is false.
          val hasPhoto = data.details.photoUri?.let {
            Glide.with(binding.rootView.context)
                .load(it)
                .apply(PhotoLoadOptions.CONTACT_PHOTO)
                .into(photoView)
            binding.photoView.visibility = View.VISIBLE
            binding.placeholderView.visibility = View.GONE
            true
          } ?: false
          if (!hasPhoto) {
            // The icon follows selection: isSelected true gives the community icon, while false or
            // a null selection gives the beneficiary icon.
            placeholderView.setImageResource(
              if (data.details.selection?.isSelected == true)
                R.drawable.ic_community_contact
              else
                R.drawable.ic_navigation_payments_beneficiary_black)
            binding.photoView.visibility = View.GONE
            binding.placeholderView.visibility = View.VISIBLE
          }
        }
      }
    }
  }

  inner class HeaderHolder constructor(
    private val binding: ItemBinding
  ) : ItemHolder<ContactPickerItem>(binding.rootView) {

    override fun bind(data: ContactPickerItem) {
      // Data that is not a Header leaves the row unbound.
      when (data) {
        is ContactPickerItem.Header -> binding.bindHeader(data)
      }
    }
  }

  inner class PlaceholderHolder constructor(
    rootView: View
  ) : ItemHolder<ContactPickerItem>(rootView) {
    override fun bind(data: ContactPickerItem) {
      // no-op for placeholder
    }
  }

  companion object {

    /**
     * These are the view-type values that getItemType returns and onCreateHolder switches on.
     */
    private const val ACTION_ITEM_KIND_PLACEHOLDER = 3
    private const val ACTION_ITEM_KIND_HEADER = 1
    private const val ACTION_ITEM_KIND_CONTACT = 2
  }

  // Filters a copy of the list it was created with; searchable items are matched by name.
  private inner class ContactFilter(
    private val adapter: ContactPickerAdapter,
    items: List<ContactPickerItem>
  ) : Filter() {

    private var originalItems: MutableList<ContactPickerItem> = ArrayList(items)
    private var filteredItems: List<ContactPickerItem> = ArrayList()

    override fun performFiltering(constraint: CharSequence): Filter.FilterResults {
      val results = FilterResults()

      // An empty constraint restores the full snapshot.
      filteredItems = if (constraint.isEmpty()) {
        originalItems
      } else {
        originalItems.filter {
          // Non-searchable items stay in every result. Searchable items stay only when their name
          // is non-null and contains the text, ignoring case, so "ann" keeps "Joanna" but drops a
          // null name.
          if (it.isSearchable()) {
            it.name()
                ?.contains(constraint, ignoreCase = true) == true
          } else {
            true
          }
        }
      }

      results.values = filteredItems
      results.count = filteredItems.size

      return results
    }

    override fun publishResults(contraint: CharSequence?,
      results: Filter.FilterResults?) {
      // The filtered list replaces the differ's list through submitList.
      adapter.submitList(results?.values as MutableList<ContactPickerItem>)
    }
  }
}
