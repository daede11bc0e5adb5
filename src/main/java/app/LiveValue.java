package app;

import androidx.lifecycle.MutableLiveData;

/**
 * A value its observers watch: update sets it and notifies them. Written from its callers
 * (app.CameraStateTracker).
 */
public class LiveValue<T> extends MutableLiveData<T> {

    public void update(T value) {
        setValue(value);
    }
}
