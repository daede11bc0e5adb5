/*
 * LiveData whose observers are each wrapped in a PendingObserver. setValue raises the flag of
 * every wrapper before dispatch, and a wrapper forwards a value only while its flag is set,
 * clearing it on delivery. A repeated dispatch of the same value, such as when an owner becomes
 * active again, is dropped.
 */
package o

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

/**
 * LiveData that hands each newly set value to each of its observers at most once.
 */
class SingleLiveEvent<T> : LiveData<T>() {

    private val observers = CopyOnWriteArraySet<PendingObserver<in T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        @Suppress("UNCHECKED_CAST")
        val wrapper = PendingObserver(observer as Observer<T>)
        observers += wrapper
        return super.observe(owner, wrapper)
    }


    override fun removeObservers(owner: LifecycleOwner) {
        observers.clear()
        super.removeObservers(owner)
    }


    override fun removeObserver(observer: Observer<in T>) {
        observers.remove(observer)
        super.removeObserver(observer)
    }


    override fun setValue(value: T) {
        observers.forEach { it.pending.set(true) }
        super.setValue(value)
    }

    fun observe(owner: PresenterContext, observer: (T) -> Unit): Observer<in T> {
        val wrapper = Observer<T> { value: T -> invokeObserver(observer, value) }
        observe(owner.owner, wrapper)
        return wrapper
    }

    private fun invokeObserver(function: (T) -> Unit, value: T) = function.invoke(value)

    private class PendingObserver<T>(private val observer: Observer<T>) : Observer<T> {

        val pending = AtomicBoolean(false)

        override fun onChanged(value: T) {
            // compareAndSet checks and clears the flag in one step, so two dispatches of one value
            // cannot both reach the observer.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }
}
