/*
 * Delegates a fragment property to the fragment's arguments Bundle, keyed by property name,
 * through BundleDelegate's helpers; reading fails with IllegalStateException when readValue
 * returns null.
 */
package app

import android.os.Bundle
import o.AdaptiveScreenFragment as BaseFragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class FragmentArgumentDelegate<T : Any> : BundleDelegate<T>(), ReadWriteProperty<BaseFragment, T> {
    override fun getValue(thisRef: BaseFragment, property: KProperty<*>): T = read(thisRef, property)

    override fun setValue(thisRef: BaseFragment, property: KProperty<*>, value: T) = write(thisRef, property, value)

    fun read(thisRef: BaseFragment, property: KProperty<*>): T =
        readValue(thisRef.arguments, property.name)
            ?: throw IllegalStateException("Property ${property.name} could not be read")

    fun write(thisRef: BaseFragment, property: KProperty<*>, value: T) {
        // Creates an arguments Bundle on the first write so the value has somewhere to be stored.
        if (thisRef.arguments == null) {
            thisRef.arguments = Bundle()
        }
        writeToBundle(thisRef.arguments, property.name, value)
    }
}
