/*
 * Forwards each click to PoiDetailsView.onContactRowClicked with the contact and view captured at
 * construction; the clicked View is not passed on.
 */
package o;

import android.view.View;

public final class PoiContactClickListener implements View.OnClickListener {
    private PoiContact poiContact;
    private PoiDetailsView address;

    public PoiContactClickListener(PoiContact poiContact, PoiDetailsView address) {
        this.poiContact = poiContact;
        this.address = address;
    }

    @Override
    public final void onClick(View view) {
        PoiDetailsView.onContactRowClicked(poiContact, address);
    }
}
