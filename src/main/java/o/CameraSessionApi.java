/*
 * Contract for a camera capture session: open it on a CameraDevice with a SessionConfig and
 * callback, adjust the config, run or stop repeating requests, then release or close it.
 */
package o;

import android.hardware.camera2.CameraDevice;

import java.util.List;

interface CameraSessionApi {

	void startRepeating(List<CaptureRequest> captureRequests);

	void configure(SessionConfig sessionConfig);

	SessionConfig getConfig();

	void close();

	FutureResult<Void> openSession(SessionConfig sessionConfig, CameraDevice cameraDevice, SessionCallback sessionCallback);

	List<CaptureRequest> getCaptures();

	FutureResult<Void> release(boolean abortCaptures);

	void stopRepeating();

}
