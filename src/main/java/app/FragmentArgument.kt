/*
 * Property delegate that reads a value from a fragment's arguments bundle by property name and
 * writes it there, creating the bundle on first write.
 */
package app

import android.os.Bundle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class FragmentArgument<T : Any> : BundleDelegate<T>(), ReadWriteProperty<BaseFragment<*>, T?> {
    /**
     * Throws when the fragment has no arguments and nothing is cached, whereas ActivityExtra
     * returns null.
     */
    override fun getValue(thisRef: BaseFragment<*>, property: KProperty<*>): T? = readValue(thisRef.arguments, property.name)
    override fun setValue(thisRef: BaseFragment<*>, property: KProperty<*>, value: T?) = setArgument(thisRef, property, value)
    companion object {
        @JvmStatic
        fun <T> setArgument(thisRef: BaseFragment<*>, property: KProperty<*>, value: T?) {
            // Without a bundle, writeToBundle's null-safe puts would drop the value.
            if (thisRef.arguments == null) {
                thisRef.arguments = Bundle()
            }
            BundleDelegate.writeToBundle(thisRef.arguments, property.name, value)
        }
    }
}
