/*
 * Builds a list of contact options from a menu inflated from the id stored in the fragment's
 * arguments, and turns each click into an implicit view intent (phone dialer, email or web link)
 * followed by an analytics event. newInstance gets the instance from the injected fragment factory
 * and stores menuResId, title and isForGetCode in its arguments. initViews reads those arguments,
 * and the lazy properties cache their first value, so the arguments must be set before either
 * runs. Title and description come from analytics.value, which also receives every tracking call
 * in onClick.
 */
package o

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import hr.telleza.android.jimba.mUCI.si.R

open class HelpOptionsFragment : BindingFragment<HelpOptionsBinding>(),
    View.OnClickListener {

    // Opens the URI in a matching activity, or runs onNoActivity when none can handle it
    private fun openLink(url: String, onNoActivity: (() -> Unit)? = null) = context?.run {
        // Checking resolveActivity before startActivity avoids ActivityNotFoundException; with no
        // attached context the whole call does nothing.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (intent.resolveActivity(packageManager) != null) startActivity(intent)
        else onNoActivity?.invoke()
    }

    final override fun layoutId() = 2131558574

    companion object {
        /**
         * The short form passes a fixed menu, no title and false, so initViews falls back to its
         * default title string.
         */
        fun newInstance(context: Context): HelpOptionsFragment =
            newInstance(context, 2131623938, null, false)

        fun newInstance(
            context: Context,
            menuResId: Int,
            title: String?,
            isForGetCode: Boolean
        ): HelpOptionsFragment = AppInjector.from(context).fragmentFactory().createHelpOptionsFragment().also {
            it.arguments = Bundle().apply {
                putInt("menuResId", menuResId)
                putString("title", title)
                putBoolean("isForGetCode", isForGetCode)
            }
        }
    }

    /**
     * Missing arguments yield false, and lazy keeps whatever the first read saw.
     */
    private val isForGetCode: Boolean by lazy {
        arguments?.getBoolean("isForGetCode") == true
    }

    /**
     * JvmName keeps this private getter from clashing on the JVM with the getTitle override below.
     */
    @get:JvmName("title") private val title: String by lazy {
        analytics.value.title()
    }

    final override fun getDescription() = description

    final override fun getTitle() = title

    @get:JvmName("description") private val description: String by lazy {
        // Computed once, so a later change in isFromAbroad() is not reflected.
        analytics.value.description(isForGetCode, isFromAbroad())
    }

    final override fun initViews(savedInstanceState: Bundle?) {
        binding.bindOwner(this)
        binding.titleView.text = arguments?.getString("title") ?: resources.getString(
            2131886551
        )
        val menuResId = arguments?.getInt("menuResId") ?: 2131623938
        // The PopupMenu is never shown; it only provides a Menu object to inflate the items into.
        val popupMenu = PopupMenu(context, null)
        val menu = popupMenu.menu
        MenuInflater(context).inflate(menuResId, menu)
        val inflater = LayoutInflater.from(context)
        // Clearing first keeps rows from doubling when the view is rebuilt.
        binding.optionsContainer.removeAllViews()

        // One row per menu item, added in menu order.
        repeat(menu.size()) {
            val menuItem = menu.getItem(it)
            // attachToRoot is false because the row is added explicitly at the end of the loop.
            val optionView = inflater.inflate(2131558614, binding.optionsContainer, false)
            optionView.findViewById<ImageView>(R.id.optionIcon).background =
                menuItem.icon
            optionView.findViewById<TextView>(R.id.optionTitle).text =
                menuItem.title
            val actionText = optionView.findViewById<TextView>(R.id.actionText)
            // A condensed title equal to this string hides the action text; any other value, null
            // included, is shown as the text.
            if (menuItem.titleCondensed == getString(2131886566)) actionText.visibility =
                View.GONE
            else actionText.text = menuItem.titleCondensed
            // Only the working-hours option gets a different text appearance.
            val appearanceId =
                if (menuItem.itemId == R.id.optionSupportWorkingHours) 2131952031 else 2131951623
            actionText.setTextAppearance(actionText.context, appearanceId)
            // Giving the row the menu item's id is what lets onClick match it.
            optionView.id = menuItem.itemId
            optionView.setOnClickListener(this)
            binding.optionsContainer.addView(optionView)
        }
    }

    override fun onClick(v: View?) {
        v ?: return
        val clickedViewId = v.id
        // Ids without a branch are ignored.
        when (clickedViewId) {
            R.id.optionCall -> {
                // The analytics event fires whether or not any app could open the link.
                openLink(
                    "tel:${getString(2131886550)}"
                )
                analytics.value.trackCall(isForGetCode, isFromAbroad())
            }
            R.id.optionSendEmail -> {
                // Email is the only option that tells the user when no app can handle it.
                openLink(
                    "mailto:${getString(2131886527)}"
                ) { Toast.makeText(context, getString(2131886490), Toast.LENGTH_SHORT).show() }
                analytics.value.trackEmail()
            }
            R.id.optionOpenWebsite -> {
                openLink(getString(2131886564))
                analytics.value.trackWebsite(isForGetCode)
            }
            R.id.optionYoutube -> {
                openLink(getString(2131886562))
                analytics.value.trackYoutube()
            }
            R.id.optionFromAbroad -> {
                openLink(
                    "tel:${getString(2131886537)}"
                )
                analytics.value.trackCallFromAbroad(isForGetCode, isFromAbroad())
            }
            R.id.optionCardBlockingService -> {
                openLink(
                    "tel:${getString(2131886531)}"
                )
                analytics.value.trackCardBlockingCall()
            }
            R.id.optionLinkedIn -> {
                openLink(getString(2131886556))
                analytics.value.trackLinkedIn()
            }
            R.id.optionTwitter -> {
                openLink(getString(2131886557))
                analytics.value.trackTwitter()
            }
            R.id.optionViberCommunity -> {
                openLink(getString(2131886559))
                analytics.value.trackViberCommunity()
            }
            R.id.optionWikipedia -> {
                openLink(getString(2131886561))
                analytics.value.trackWikipedia()
            }
            R.id.optionWebChat -> {
                openLink(getString(2131886563))
                analytics.value.trackWebChat()
            }
        }
    }
}
