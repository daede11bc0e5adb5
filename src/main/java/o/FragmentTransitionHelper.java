/*
 * Holds static helpers for fragment transitions. At class load it picks the transition
 * implementations: one created only on API 21 and up, plus a fallback loaded by reflection. It
 * also offers utilities over PackedArrayMap, whose backing array interleaves keys and values.
 * These look up a key by its value, prune entries whose value has no matching view, and set
 * visibility across a list of views.
 */
package o;

import android.os.Build;
import android.view.View;

import java.util.ArrayList;

public final class FragmentTransitionHelper {
    static final TransitionImpl impl21;
    static final TransitionImpl fallbackImpl;

    /**
     * Loads the fallback by reflection, so when the class or its constructor is unavailable it
     * yields null instead of failing class initialisation.
     */
    private static TransitionImpl createFallback() {
        try {
            return (TransitionImpl) Class.forName("o.asToken").getDeclaredConstructor().newInstance();
        } catch (Exception unused) {
            return null;
        }
    }

    // Map entries are stored interleaved: key at 2 * i, value at 2 * i + 1.
    static String findKeyForValue(PackedArrayMap<String, String> map, String str) {
        // A linear scan returning the first key whose value equals str, or null; str must not be
        // null. For size 3 it checks array slots 1, 3 and 5.
        int size = map.size();
        for (int i = 0; i < size; i++) {
            int index = i << 1;
            if (str.equals(map.array[index + 1])) {
                return (String) map.array[index];
            }
        }
        return null;
    }

    /**
     * True when at least one implementation was created at class load.
     */
    public static boolean isAvailable() {
        return impl21 != null || fallbackImpl != null;
    }

    /**
     * Walks from the end so that removeAt does not shift entries still to be visited. It keeps
     * only entries whose value is a key in views.
     */
    static void retainMatchingKeys(PackedArrayMap<String, String> map, PackedArrayMap<String, View> views) {
        for (int size = map.size() - 1; size >= 0; size--) {
            if (!views.containsKey((String) map.array[(size << 1) + 1])) {
                map.removeAt(size);
            }
        }
    }

    static void collectSharedElements(ObjectIdGenerators$PropertyGenerator objectIdGenerators$PropertyGenerator, ObjectIdGenerators$PropertyGenerator objectIdGenerators$PropertyGenerator2, boolean z, PackedArrayMap<String, View> map) {
        if ((z ? objectIdGenerators$PropertyGenerator2.getEnterTransitionCallback() : objectIdGenerators$PropertyGenerator.getEnterTransitionCallback()) != null) {
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            int i = 0;
            // A null map is treated as empty.
            int size = map == null ? 0 : map.size();
            while (i < size) {
                int index = i << 1;
                arrayList2.add((String) map.array[index]);
                arrayList.add((View) map.array[index + 1]);
                i++;
            }
        }
    }

    static void setVisibility(ArrayList<View> arrayList, int i) {
        if (arrayList != null) {
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                arrayList.get(size).setVisibility(i);
            }
        }
    }

    static {
        TransitionImpl impl;
        // Below API 21, impl21 stays null and only the fallback can be present.
        if (Build.VERSION.SDK_INT >= 21) {
            impl = new JsonFactory();
        } else {
            impl = null;
        }
        impl21 = impl;
        fallbackImpl = createFallback();
    }
}
