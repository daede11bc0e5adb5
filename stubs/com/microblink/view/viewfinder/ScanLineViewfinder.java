// Stands in for the scanning SDK's ScanLineViewfinder: the frame a card is held in while a scan line runs over it.
package com.microblink.view.viewfinder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ScanLineViewfinder extends FrameLayout {

    public ScanLineViewfinder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
