package o;

import androidx.databinding.Observable;

/**
 * View model of the progress layout binding (ProgressLayoutBinding); the binding observes it, so
 * it is Observable.
 */
public interface ProgressViewModel extends Observable {
}
