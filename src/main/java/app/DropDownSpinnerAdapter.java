/*
 * Marker interface for spinner adapters; it adds no members to SpinnerAdapter.
 */
package app;

import android.widget.SpinnerAdapter;

public interface DropDownSpinnerAdapter extends SpinnerAdapter {
}
