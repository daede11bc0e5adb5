package o

import android.os.Looper
import androidx.lifecycle.LiveData

/**
 * A screen model's events as its screen observes them: each event sent is delivered to the active
 * observers (from another thread, on the main thread).
 */
class UiEventStream : LiveData<UiEvent>() {
    /** Sends the event to the screen. */
    fun read(event: UiEvent) {
        if (Looper.myLooper() == Looper.getMainLooper()) value = event else postValue(event)
    }
}
