/*
 * Data observer that reloads the attribute dialog it was built for each time the observed value
 * changes.
 */
package app;

import java.util.List;

public final class AttributeListObserver implements DataObserver
{
    private AttributeDialog builder;
    
    public AttributeListObserver(final AttributeDialog builder) {
        this.builder = builder;
    }
    
    @Override
    public final void onChanged(final Object o) {
        final AttributeDialog builder = this.builder;
        // A non-null value that is not a List throws ClassCastException here, so the reload never
        // runs for it.
        final List list = (List)o;
        AttributeDialog.reload(builder);
    }
}
