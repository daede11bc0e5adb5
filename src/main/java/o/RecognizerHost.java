/*
 * Scan host that supplies a recognizer bundle plus overlay and runner views, accepts a runner and
 * an orientation, receives recognition results and can reset.
 */
package o;

import android.view.View;

import com.microblink.view.recognition.RecognizerRunnerView;

public interface RecognizerHost extends ScanHost {
    com.microblink.entities.recognizers.RecognizerBundle getRecognizerBundle();

    View getOverlayView();

    RecognizerRunnerView getRunnerView();

    void onResult(com.microblink.entities.recognizers.Recognizer.Result result);

    void reset();

    void setOrientation(int i);

    void setRunner(com.microblink.directApi.RecognizerRunner recognizerRunner);
}
