/*
 * Data-binding base that keeps the bound view passed in as checkable and exposes a presenter field
 * for subclasses to set.
 */
package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import hr.telleza.android.muci.ui.adaptive.elements.AELabelHtmlPresenter;

public abstract class CrashlyticsReportDataCapture extends ViewDataBinding {
    protected AELabelHtmlPresenter presenter;
    public final BoundView checkable;

    protected CrashlyticsReportDataCapture(Object obj, View view, BoundView checkable) {
        // The 0 tells ViewDataBinding there are no observed local fields.
        super(obj, view, 0);
        this.checkable = checkable;
    }
}
