// Stands in for the scanning SDK's SlidingTabStrip: the row SlidingTabLayout puts its tab views in; it is told the selected tab's position (how it shows it, no caller says, so it keeps nothing).
package com.microblink.ocr;

import android.content.Context;
import android.widget.LinearLayout;

class SlidingTabStrip extends LinearLayout {
    SlidingTabStrip(Context context) {
        super(context);
    }

    void setSelectedPosition(int position) {
    }
}
