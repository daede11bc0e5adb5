/*
 * Supplies fixed resource ids to the map through the MapResources contract: string ids for the
 * labels, drawable ids for contact actions and white location markers, and a black marker picked
 * per location. It holds no state, so each property is constant and markerIcon depends only on the
 * location's type.
 */
package o

import hr.telleza.android.jimba.mUCI.si.R

/** Labels and marker icons for the branch and ATM map. */
object DefaultMapResources : MapResources{
    override val primaryLabel: Int = 2131886853
    /**
     * The alt labels reuse the primary and secondary string ids, so either variant shows the same
     * text.
     */
    override val primaryLabelAlt: Int = 2131886853
    override val secondaryLabel: Int = 2131886856
    override val secondaryLabelAlt: Int = 2131886856
    override val iconPhone: Int = R.drawable.ic_navigation_maps_phone_black
    override val iconMailto: Int = R.drawable.ic_contacts_mailto
    override val iconWebsite: Int = R.drawable.ic_navigation_maps_website_black
    override val iconBranch: Int = R.drawable.ic_navigation_maps_branch_black
    override val iconBranchWhite: Int = R.drawable.ic_navigation_maps_branch_white
    override val iconBranchBusinessWhite: Int = R.drawable.ic_navigation_maps_branch_business_white
    override val iconExpressWhite: Int = R.drawable.ic_navigation_map_ucexpress_white
    override val iconCashoutAtmWhite: Int = R.drawable.ic_navigation_maps_cashoutatm_white
    override val iconCashinAtmWhite: Int = R.drawable.ic_navigation_maps_cashinatm_white
    override val iconMcashAtmWhite: Int = R.drawable.ic_navigation_maps_atm_mcashatm_white
    override val iconEuratmWhite: Int = R.drawable.ic_navigation_maps_atm_euratm_white

    // Locations of type 1 get the ATM marker, all others the branch marker
    override fun markerIcon(`object`: MapLocation): Int {
        // For locationType 1 this gives the ATM drawable; 0, 2 or any other value gives the branch
        // drawable, the same id as iconBranch.
        return if (`object`.locationType == 1) R.drawable.ic_navigation_maps_atm_black else R.drawable.ic_navigation_maps_branch_black
    }
}
