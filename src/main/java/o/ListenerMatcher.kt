/*
 * A predicate that matches a weak reference whose referent equals the given listener. A cleared
 * reference yields null and so never matches.
 */
package o

import android.content.SharedPreferences

import java.lang.ref.WeakReference

internal class ListenerMatcher(private val listener: SharedPreferences.OnSharedPreferenceChangeListener): (WeakReference<SharedPreferences.OnSharedPreferenceChangeListener>) -> Boolean {
    override operator fun invoke(reference: WeakReference<SharedPreferences.OnSharedPreferenceChangeListener>): Boolean = reference.get() == listener
    }
