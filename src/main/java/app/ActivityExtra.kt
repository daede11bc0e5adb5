/*
 * Property delegate that stores a value in an activity's intent extras under the property's name
 * and reads it back, using the caching reader and type-dispatching writer from BundleDelegate.
 */
package app

import android.app.Activity
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

@Suppress("UnsupportedCallableReference", "UNUSED_PARAMETER")
internal class ActivityExtra<T : Any> : BundleDelegate<T>(), ReadWriteProperty<Activity, T?> {
    /**
     * Returns null instead of throwing when the intent has no extras; once a non-null value is
     * read it is cached by this delegate.
     */
    override fun getValue(thisRef: Activity, property: KProperty<*>): T? = if (thisRef.intent.extras == null) null else readValue(thisRef.intent.extras, property.name)
    override fun setValue(thisRef: Activity, property: KProperty<*>, value: T?) = writeToIntent(thisRef, property.name, value)
    companion object {
        @JvmStatic
        fun <T> setExtra(thisRef: Activity, property: KProperty<*>, value: T?) = BundleDelegate.writeToIntent(thisRef, property.name, value)
    }
}
