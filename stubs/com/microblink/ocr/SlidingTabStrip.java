// Stands in for the scanning SDK's SlidingTabStrip: the row SlidingTabLayout puts its tab views in; it keeps the selected tab's position (how it shows it, no caller says).
package com.microblink.ocr;

import android.content.Context;
import android.widget.LinearLayout;

class SlidingTabStrip extends LinearLayout {
    private int selectedPosition;

    SlidingTabStrip(Context context) {
        super(context);
    }

    void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }
}
