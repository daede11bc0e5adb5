/*
 * Property delegate that passes each newly assigned value, cast to ProxyType, to obs.onChange when
 * it is set.
 */
package o

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class UserIdObserver<V>(value: V, private val obs: UserId) : ObservableProperty<V>(value) {
    override fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) {
        obs.onChange?.invoke(newValue as ProxyType)
    }
}
