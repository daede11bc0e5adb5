/*
 * Delegates an Activity property to its intent extras, keyed by the property name, through the
 * read and write helpers inherited from BundleDelegate.
 */
package app

import android.app.Activity
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class ActivityExtraDelegate<T : Any> : BundleDelegate<T>(), ReadWriteProperty<Activity, T> {
    override fun getValue(thisRef: Activity, property: KProperty<*>): T = read(thisRef, property)

    override fun setValue(thisRef: Activity, property: KProperty<*>, value: T) = writeToIntent(thisRef, property.name, value)

    /**
     * Any null from readValue becomes an IllegalStateException naming the property, so the getter
     * never returns null.
     */
    fun read(thisRef: Activity, property: KProperty<*>): T =
            readValue(thisRef.intent.extras, property.name)
                    ?: throw IllegalStateException("Property ${property.name} could not be read")

    fun writeValue(activity: Activity, property: KProperty<*>, value: Any) {
        writeToIntent(activity, property.name, value)
    }
}
