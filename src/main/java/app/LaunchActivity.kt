/*
 * Launch screen whose content follows a fresh LaunchState. onBindContent sets the title, subtitle,
 * description and secondary-action visibility, then turns each item of an inflated menu resource
 * into a button. Items are skipped based on activation, registration, feature flags and the
 * location service, and every button sends its clicks to this activity.
 */
package app

import android.content.Context
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import hr.telleza.android.jimba.mUCI.si.R

open class LaunchActivity : BaseLaunchActivity<ActivityLaunchBinding>() {

    final override val layoutId: Int
        get() = 2131558447

    final override val rootView: View
        get() = frame

    /**
     * The first read calls requireBinding, so the binding must exist before the root view is first
     * requested.
     */
    private val frame by lazy {
        requireBinding().contentFrame
    }

    final override fun bindData() {
        requireBinding().setItemView(itemView)
    }

    final override fun onBindContent() {
        // A new LaunchState is built on every call, so texts and items reflect the state at the
        // moment of binding.
        with(LaunchState()) {
            with(requireBinding()) {
                // Configuracion alternada segun el estado.
                if (isActivated) {
                    titleView.setText(2131887190)
                    subtitleView.text = getString(2131887237)
                    descriptionView.text = getString(2131887230)
                    secondaryActionView.visibility = View.GONE
                } else {
                    titleView.setText(2131887189)
                    subtitleView.text = getString(2131887238)
                    descriptionView.text = getString(2131887231)
                    // When not activated, the secondary action shows only if its feature flag is
                    // on.
                    secondaryActionView.visibility =
                        when (FeatureFlags.isSecondaryActionEnabled()) {
                            true -> View.VISIBLE
                            false -> View.GONE
                        }
                }

                // Creacion del menu. El selector solo provee una instancia de menu.
                val context: Context = this@LaunchActivity
                // The popup is never shown, so no anchor view is given.
                val menuSelector = PopupMenu(context, null)
                val menu = menuSelector.menu
                MenuInflater(context).inflate(2131623942, menu)

                // Inicializacion de la vista contenedora.
                val menuContainer = optionsContainer

                // Clearing first keeps buttons from doubling when content is bound again.
                menuContainer.removeAllViews()
                val inflater = LayoutInflater.from(context)

                // Creacion de elementos de menu segun su condicion.
                for (i in 0 until menu.size()) {
                    val item = menu.getItem(i)
                    // Items are matched by condensed title; options reserved for the activated or
                    // not-activated state are dropped when the state disagrees.
                    if (item.titleCondensed == activatedOption && !isActivated)
                        continue
                    if (item.titleCondensed == notActivatedOption && isActivated)
                        continue
                    if (item.titleCondensed == registeredOption && !isRegistered)
                        continue
                    // Restricted option is hidden when registered, or when its flag is on and not
                    // activated; for example unregistered, flag on and activated keeps it.
                    if (item.titleCondensed == restrictedOption
                        && (isRegistered || (FeatureFlags.isRestrictedOptionEnabled() && !isActivated))
                    )
                        continue

                    // Excluimos el boton de geolocalizacion si el servicio no esta habilitado.
                    if (item.itemId == R.id.optionLBS && !locationService.value.isEnabled())
                        continue

                    val menuButton = inflater.inflate(2131558624, menuContainer, false) as TextView
                    with(menuButton) {
                        text = item.title
                        contentDescription = item.title
                        setCompoundDrawablesWithIntrinsicBounds(item.icon, null, null, null)
                        // Copying the item id lets the single shared click listener tell buttons
                        // apart by view id.
                        id = item.itemId
                        setOnClickListener(this@LaunchActivity)
                    }

                    menuContainer.addView(menuButton)
                }
            }
        }
    }
}
