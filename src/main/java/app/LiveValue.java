package app;

import androidx.lifecycle.LiveData;

/**
 * A value its observers watch: update sets it and notifies them. Written from its callers
 * (app.CameraStateTracker).
 */
public class LiveValue<T> extends LiveData<T> {

    public void update(T value) {
        setValue(value);
    }
}
