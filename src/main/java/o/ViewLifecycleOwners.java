/*
 * Stores a lifecycle owner as a view tag under view_tree_lifecycle_owner, so lookups using that
 * key find it.
 */
package o;

import android.view.View;

import hr.telleza.android.jimba.mUCI.si.R;

public final class ViewLifecycleOwners {
    public static void setLifecycleOwner(View view, androidx.lifecycle.LifecycleOwner owner) {
        view.setTag(R.id.view_tree_lifecycle_owner, owner);
    }
}
