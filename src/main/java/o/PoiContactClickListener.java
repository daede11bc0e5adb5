package o;

import android.view.View;

/**
 * Forwards a click to setAddress with the contact and address captured at construction.
 */
public final class PoiContactClickListener implements View.OnClickListener {
    private HungaryAccountParser$1 poiContact;
    private setAddress address;

    public PoiContactClickListener(HungaryAccountParser$1 poiContact, setAddress address) {
        this.poiContact = poiContact;
        this.address = address;
    }

    @Override
    public final void onClick(View view) {
        setAddress.RemoteActionCompatParcelizer(poiContact, address);
    }
}
