/*
 * The constructor looks up each view by id, setVariable takes the presenter, and executeBindings
 * observes the presenter's collapseState and shows the details only while it holds true. A new
 * presenter, a change of the observed field and invalidateAll all just request a rebind, so the
 * details' visibility is always recomputed in executeBindings.
 */
package common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import hr.telleza.android.jimba.mUCI.si.R;
import hr.telleza.android.muci.ui.adaptive.elements.groups.AEGroupCollapsibleExposedPresenter;

/**
 * Binding of the exposed collapsible group's layout (view_adaptive_group_collapsible_exposed): its card with the exposed
 * element (topFrame), the children (headerLayout), the details shown only while expanded (with the optional element,
 * bottomFrame) and the toggle row (title and arrow). The presenter is variable 18; its collapseState (true: expanded)
 * shows or hides the details.
 */
public class CollapsibleExposedBinding extends ViewDataBinding {
    public final CardView card;
    public final FrameLayout topFrame;
    public final LinearLayout headerLayout;
    public final LinearLayout details;
    public final FrameLayout bottomFrame;
    public final LinearLayout toggleButton;
    public final TextView titleText;
    public final ImageView arrow;

    private AEGroupCollapsibleExposedPresenter presenter;

    public CollapsibleExposedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        card = root.findViewById(R.id.card);
        topFrame = root.findViewById(R.id.topFrame);
        headerLayout = root.findViewById(R.id.headerLayout);
        details = root.findViewById(R.id.details);
        bottomFrame = root.findViewById(R.id.bottomFrame);
        toggleButton = root.findViewById(R.id.toggleButton);
        titleText = root.findViewById(R.id.titleText);
        arrow = root.findViewById(R.id.arrow);
        setRootTag(root);
    }

    public static CollapsibleExposedBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return DataBindingUtil.inflate(inflater, R.layout.view_adaptive_group_collapsible_exposed, parent, false);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 18 is the presenter; any other id is refused with false, so the caller
        // knows nothing was set.
        if (variableId != 18) return false;
        presenter = (AEGroupCollapsibleExposedPresenter) variable;
        requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        // With no presenter yet, expanded is null; otherwise slot 0, the one local field the
        // constructor reserved, tracks this presenter's collapseState, so a later toggle reaches
        // onFieldChange.
        ObservableBoolean expanded = presenter == null ? null : presenter.collapseState;
        updateRegistration(0, expanded);
        // A missing state counts as collapsed: details stay GONE unless collapseState exists and
        // is true.
        details.setVisibility(expanded != null && expanded.get() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change of the one observed field triggers a full rebind rather than a partial update.
        requestRebind();
        return true;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
