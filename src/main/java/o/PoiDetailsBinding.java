/*
 * Binds a point-of-interest details layout to one PoiItem variable. setPoi stores the item and
 * marks it dirty. executeBindings then derives the open or closed status text and color, an
 * address line, and a postal-code-and-city line, and writes them to four text views. The
 * constructor sets dirty bit 2 for the first full pass, and each setPoi sets bit 1; the shared 0x3
 * mask gates all the work. The other views are only passed to the base class.
 */
package o;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.ViewSwitcher;

import hr.telleza.android.jimba.mUCI.si.R;

public final class PoiDetailsBinding extends BasePoiDetailsBinding {
    /**
     * Maps view ids to mapBindings slots 5 to 18; slots 0 to 4 are not listed here.
     */
    private static final SparseIntArray VIEW_IDS;
    private long dirtyFlags;
    private final FrameLayout frameLayout;

    static {
        VIEW_IDS = new SparseIntArray();
        PoiDetailsBinding.VIEW_IDS.put(R.id.detailsList, 5);
        PoiDetailsBinding.VIEW_IDS.put(R.id.detailsAnchored, 6);
        PoiDetailsBinding.VIEW_IDS.put(R.id.poiDetailsBackButton, 7);
        PoiDetailsBinding.VIEW_IDS.put(R.id.divider, 8);
        PoiDetailsBinding.VIEW_IDS.put(R.id.poiDetailsTitle, 9);
        PoiDetailsBinding.VIEW_IDS.put(R.id.spaceBelowTitle, 10);
        PoiDetailsBinding.VIEW_IDS.put(R.id.spaceBelowAddress, 11);
        PoiDetailsBinding.VIEW_IDS.put(R.id.poiDetailsDistance, 12);
        PoiDetailsBinding.VIEW_IDS.put(R.id.poiDetailsSwitcher, 13);
        PoiDetailsBinding.VIEW_IDS.put(R.id.poiDetailsDisclaimer, 14);
        PoiDetailsBinding.VIEW_IDS.put(R.id.poiDetailsWorkingHours, 15);
        PoiDetailsBinding.VIEW_IDS.put(R.id.openingTime, 16);
        PoiDetailsBinding.VIEW_IDS.put(R.id.poiDetailsContacts, 17);
        PoiDetailsBinding.VIEW_IDS.put(R.id.arrow, 18);
    }

    public PoiDetailsBinding(final BindingComponent bindingComponent, final View view) {
        // Nineteen slots, indices 0 to 18.
        this(bindingComponent, view,
                mapBindings(bindingComponent, view, 19, null, PoiDetailsBinding.VIEW_IDS));
    }

    private PoiDetailsBinding(final BindingComponent bindingComponent, final View view,
            final Object[] array) {
        super(bindingComponent, view, (ArrowView) array[18], (ContainerLayout) array[6],
                (DetailsListView) array[5], (View) array[8], (AppTextView) array[1],
                (AppTextView) array[16], (AppTextView) array[2], (AppTextView) array[7],
                (LinearLayout) array[17], (AppTextView) array[3], (AppTextView) array[14],
                (AppTextView) array[12], (AppTextView) array[4], (ViewSwitcher) array[13],
                (AppTextView) array[9], (LinearLayout) array[15], (Space) array[11],
                (Space) array[10]);
        // -1 marks everything dirty until the synchronized block below narrows it to bit 2.
        this.dirtyFlags = -1L;
        this.frameLayout = (FrameLayout) array[0];
        this.frameLayout.setTag((Object) null);
        this.statusView.setTag((Object) null);
        this.addressView.setTag((Object) null);
        this.locationView.setTag((Object) null);
        this.hoursStatusView.setTag((Object) null);
        view.setTag(R.id.dataBinding, (Object) this);
        synchronized (this) {
            // Bit 2 asks for the first full pass, and executeBindings clears it.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        boolean b = true;
        // Only variable id 17 is accepted; any other id returns false and leaves poi unchanged.
        if (17 != n) {
            b = false;
        } else {
            setPoi((PoiItem) o);
        }
        return b;
    }

    @Override
    public final void setPoi(final PoiItem poi) {
        this.poi = poi;
        synchronized (this) {
            // Bit 1 records a new item, set under the same lock that executeBindings uses to read
            // and clear the flags.
            this.dirtyFlags |= 0x1L;
        }
        // Observers of property 17 are notified before the rebind is scheduled.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setPoi that arrives during the
            // pass sets a fresh bit and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final PoiItem poi = this.poi;
        String s2 = null;
        String format = null;
        String format2 = null;
        String string = null;
        int n = 0;
        int n2 = 0;
        if ((0x3L & dirtyFlags) != 0x0L) {
            // A null item counts as closed, so both status texts and colors take the closed
            // branch.
            final boolean b = poi != null && poi.isOpen();
            String address;
            if (poi != null) {
                address = poi.address;
            } else {
                address = null;
            }
            String city;
            if (poi != null) {
                city = poi.city;
            } else {
                city = null;
            }
            String postalCode;
            if (poi != null) {
                postalCode = poi.postalCode;
            } else {
                postalCode = null;
            }
            if ((0x3L & dirtyFlags) != 0x0L) {
                if (b) {
                    dirtyFlags |= 8L | 0x20L | 0x80L | 512L;
                    s2 = address;
                    format2 = city;
                }
                else {
                    dirtyFlags |= 4L | 0x10L | 0x40L | 256L;
                    s2 = address;
                    format2 = city;
                }
            }
            else {
                s2 = address;
                format2 = city;
            }
            final View hoursStatus = this.hoursStatusView;
            int n3;
            // Open and closed each pick one color resource, and both status views use the same
            // choice.
            if (b) {
                n3 = 2131099713;
            }
            else {
                n3 = 2131099718;
            }
            // Context.getColor exists from API 23; older levels use Resources.getColor.
            if (Build.VERSION.SDK_INT >= 23) {
                n2 = hoursStatus.getContext().getColor(n3);
            }
            else {
                n2 = hoursStatus.getResources().getColor(n3);
            }
            String s6;
            if (b) {
                s6 = this.statusView.getResources().getString(2131886865);
            }
            else {
                s6 = this.statusView.getResources().getString(2131886860);
            }
            final View status = this.statusView;
            int n4;
            if (b) {
                n4 = 2131099713;
            }
            else {
                n4 = 2131099718;
            }
            if (Build.VERSION.SDK_INT >= 23) {
                n = status.getContext().getColor(n4);
            }
            else {
                n = status.getResources().getColor(n4);
            }
            if (b) {
                string = this.hoursStatusView.getResources().getString(2131886865);
            }
            else {
                string = this.hoursStatusView.getResources().getString(2131886860);
            }
            this.addressView.getResources();
            // For address "Main St 1" this gives "Main St 1,"; a null item or address gives
            // "null,".
            format = String.format("%1$s,", s2);
            this.locationView.getResources();
            // For postal code "21000" and city "Split" the line reads "21000, Split"; null parts
            // print as "null".
            format2 = String.format("%1$s, %2$s", postalCode, format2);
            // From here on, s2 holds the status text, not the address.
            s2 = s6;
        }
        // Views are written only when the item changed or on the first pass; otherwise they keep
        // their text.
        if ((0x3L & dirtyFlags) != 0x0L) {
            TextBindingAdapter.setText(this.statusView, (CharSequence)s2);
            this.statusView.setTextColor(n);
            TextBindingAdapter.setText(this.addressView, (CharSequence)format);
            TextBindingAdapter.setText(this.locationView, (CharSequence)format2);
            TextBindingAdapter.setText(this.hoursStatusView, (CharSequence)string);
            this.hoursStatusView.setTextColor(n2);
        }
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
}
