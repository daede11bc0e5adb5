/*
 * Holds a root database and a set of LiveData compared by identity, so equal-but-distinct
 * instances are tracked separately.
 */
package o;

import androidx.lifecycle.LiveData;

import common.BaseDatabase;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

final class LiveDataTracker {
    final Set<LiveData> liveDatas = Collections.newSetFromMap(new IdentityHashMap<>());
    final BaseDatabase root;

    LiveDataTracker(BaseDatabase root) {
        this.root = root;
    }
}
