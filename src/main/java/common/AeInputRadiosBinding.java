/*
 * Holds the views of a radio-button input layout as final fields fixed at construction: an outer
 * LinearLayout, a RadioGroup and a TitleElement. It also keeps a presenter field for the code that
 * drives the layout.
 */
package common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import hr.telleza.android.muci.ui.adaptive.elements.AEInputRadiosPresenter;

public abstract class AeInputRadiosBinding extends ViewDataBinding {
    /**
     * Protected and not final, unlike the view fields, so a subclass can assign or replace it
     * after construction.
     */
    protected AEInputRadiosPresenter presenter;
    public final LinearLayout aeInputRadiosLayout;
    public final RadioGroup aeInputRadiosRadiogroup;
    public final TitleElement aeInputRadiosTitle;

    protected AeInputRadiosBinding(Object object, View view, LinearLayout linearLayout, RadioGroup radioGroup, TitleElement titleElement) {
        // Passes 0 as the count of observable local fields, so the base class registers no field
        // observers.
        super(object, view, 0);
        aeInputRadiosLayout = linearLayout;
        aeInputRadiosRadiogroup = radioGroup;
        aeInputRadiosTitle = titleElement;
    }
}
