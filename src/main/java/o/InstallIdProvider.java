/*
 * Binds a DetailsCardModel to a card with two detail views, two value views and a clickable
 * container, using the data-binding dirty-flag scheme. setVariable stores the model and marks bit
 * 1, and the constructor marks bit 2. executeBindings takes and clears the flags, then refreshes
 * the views for either bit but attaches the click listener only for bit 2. A click is forwarded to
 * the model's click handler with the action from its result part.
 */
package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import hr.telleza.android.jimba.mUCI.si.R;

public final class InstallIdProvider extends DetailsCardBinding implements BindingClickListener.Listener {
    private final View.OnClickListener clickListener;
    /**
     * Bit 1 marks a model change and bit 2 marks the initial binding. For example, flags are 2
     * after construction and 3 after setVariable, and a later model change alone gives 1.
     */
    private long dirtyFlags = -1;

    public InstallIdProvider(BindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, null));
    }

    private InstallIdProvider(BindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (DetailsView) bindings[1], (DetailsView) bindings[4], (ValueView) bindings[2], (ValueView) bindings[3], (CardContainer) bindings[0]);
        primaryDetailsView.setTag(null);
        secondaryDetailsView.setTag(null);
        primaryValueView.setTag(null);
        secondaryValueView.setTag(null);
        cardContainer.setTag(null);
        // The tag lets the data-binding library find this binding again from the root view.
        view.setTag(R.id.dataBinding, this);
        // Passes this binding as the listener, with 1 as the id that handleClick receives.
        this.clickListener = new BindingClickListener(this, 1);
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only variable id 11, the model, is accepted, and any other id returns false with nothing
        // stored.
        if (11 != i) {
            return false;
        }
        model = (DetailsCardModel) obj;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long j;
        float f;
        Details secondaryDetails;
        DisplayValue primaryValue;
        Details primaryDetails;
        DisplayValue secondaryValue;
        synchronized (this) {
            // Reading and clearing under the lock means changes made during binding set fresh bits
            // for the next pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DetailsCardModel detailsCardModel = model;
        if ((j & 3) != 0) {
            VariableSymbolResultPart variableSymbolResultPart;
            // A null model binds null details and values and an elevation of 0.
            if (detailsCardModel != null) {
                variableSymbolResultPart = detailsCardModel.resultPart;
                f = detailsCardModel.elevation;
            } else {
                variableSymbolResultPart = null;
                f = 0.0f;
            }
            if (variableSymbolResultPart != null) {
                primaryDetails = variableSymbolResultPart.primaryDetails;
                secondaryValue = variableSymbolResultPart.secondaryValue;
                primaryValue = variableSymbolResultPart.primaryValue;
                secondaryDetails = variableSymbolResultPart.secondaryDetails;
            } else {
                secondaryDetails = null;
                primaryValue = null;
                secondaryValue = null;
                primaryDetails = null;
            }
        } else {
            f = 0.0f;
            secondaryValue = null;
            primaryDetails = null;
            primaryValue = null;
            secondaryDetails = null;
        }
        if ((j & 3) != 0) {
            BindingAdapters.bindDetails(this.primaryDetailsView, primaryDetails, null, null, null);
            BindingAdapters.bindDetails(this.secondaryDetailsView, secondaryDetails, null, null, null);
            BindingAdapters.bindValue(this.primaryValueView, primaryValue);
            BindingAdapters.bindValue(this.secondaryValueView, secondaryValue);
            // setElevation is only called from API 21 on, and older versions keep their current
            // elevation.
            if (ViewDataBinding.SDK_INT >= 21) {
                this.cardContainer.setElevation(f);
            }
        }
        // Only bit 2 attaches the listener, so a model change alone (flags 1) does not attach it
        // again.
        if ((j & 2) != 0) {
            this.cardContainer.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void handleClick(int i) {
        boolean z;
        DetailsCardModel detailsCardModel = model;
        ItemAction itemAction = null;
        if (detailsCardModel != null) {
            z = true;
        } else {
            z = false;
        }
        // The click id is ignored, and nothing happens unless the model, its result part and its
        // action are all non-null.
        if (z) {
            VariableSymbolResultPart variableSymbolResultPart = detailsCardModel.resultPart;
            if (variableSymbolResultPart != null) {
                itemAction = variableSymbolResultPart.action;
            }
            if (itemAction != null) {
                detailsCardModel.clickHandler.onItemClick(itemAction);
            }
        }
    }

    @Override
    public final boolean onFieldChange(int localId, Object obj, int fieldId) {
        // No observable fields are registered, so no field change triggers a rebind.
        return false;
    }
}
