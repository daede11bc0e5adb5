/*
 * Feeds device sensor readings to a background handler thread, tied to a lifecycle. The
 * constructor keeps only the input kinds whose sensor the device has, starts the thread and
 * observes the lifecycle. Lifecycle callbacks then register the listener for every kept sensor, or
 * unregister it on pause. Each reading is wrapped in a message and posted to the thread's handler.
 * write() tears everything down and nulls the shared references, after which read() and
 * onSensorChanged do nothing.
 */
package o;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

public final class parseTypes implements modifyType, SensorEventListener, uncheckedSimpleType {
    /**
     * Input kinds with a default sensor on this device, fixed at construction; read() registers
     * the listener once per element.
     */
    private final List<getAllInput> sensorTypes = new ArrayList<>();
    private SensorManager sensorManager;
    private TypeModifier lifecycle;
    /**
     * Guards against registering twice; cleared whenever the listener is unregistered.
     */
    private boolean registered;
    private final int delay;
    private getRemainingInput thread;

    public parseTypes(SensorManager sensorManager, getRemainingInput thread, TypeModifier lifecycle, int delay) {
        this.sensorManager = sensorManager;
        this.thread = thread;
        this.lifecycle = lifecycle;
        this.delay = delay;
        for (getAllInput input : getAllInput.values()) {
            // UNKNOWN is skipped, as is any kind for which getDefaultSensor returns null, so
            // read() never registers a sensor the device lacks.
            if (!(input == getAllInput.UNKNOWN || sensorManager.getDefaultSensor(input.sensorType) == null)) {
                this.sensorTypes.add(input);
            }
        }
        this.thread.start();
        lifecycle.getLifecycle().addObserver(this);
    }

    @Override
    public final void read() {
        // Registers only while all three references are set (write() nulls them), the listener is
        // not already registered, and the current lifecycle state is INITIALIZED or PAUSED.
        if (!(this.sensorManager == null || this.thread == null || this.lifecycle == null || this.registered || !(this.lifecycle.getLifecycle().getCurrentState() == parse.INITIALIZED || this.lifecycle.getLifecycle().getCurrentState() == parse.PAUSED))) {
            for (getAllInput input : this.sensorTypes) {
                SensorManager sensorManager = this.sensorManager;
                Sensor defaultSensor = sensorManager.getDefaultSensor(input.sensorType);
                int i = this.delay;
                // A delay of 0 falls back to the shared default sampling period.
                if (i == 0) {
                    i = _referenceType.defaultDelay;
                }
                sensorManager.registerListener(this, defaultSensor, i, 3);
            }
            this.registered = true;
        }
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        getRemainingInput thread = this.thread;
        if (thread != null && sensorEvent != null) {
            Handler handler = thread.handler;
            if (handler != null && handler.getLooper() != null) {
                Message message = new Message();
                message.what = 100;
                message.obj = sensorEvent;
                // Messages are marked asynchronous only on API 22 and above, where
                // Message.setAsynchronous is available to apps.
                if (Build.VERSION.SDK_INT >= 22) {
                    message.setAsynchronous(true);
                }
                thread.handler.sendMessage(message);
            }
        }
    }

    @Override
    public final void read(parse state) {
        boolean enabled = _referenceType.enabled;
        // INITIALIZED and RESUMED both try to register; PAUSED unregisters so no readings arrive
        // while paused; any other state is ignored.
        if (state == parse.INITIALIZED || state == parse.RESUMED) {
            read();
        } else if (state == parse.PAUSED && this.sensorManager != null) {
            this.sensorManager.unregisterListener(this);
            this.registered = false;
        }
    }

    @Override
    public final void write() {
        if (this.sensorManager != null) {
            this.sensorManager.unregisterListener(this);
            this.registered = false;
        }
        if (this.lifecycle != null) {
            this.lifecycle.getLifecycle().removeObserver(this);
            this.lifecycle.release();
        }
        if (this.thread != null) {
            this.thread.quitSafely();
        }
        this.sensorManager = null;
        this.thread = null;
        this.lifecycle = null;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }
}
