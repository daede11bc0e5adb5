/*
 * Runs a two-sided card scanning overlay on top of a recognizer runner view. It builds the
 * recognizer bundle for the current side and installs metadata callbacks that feed detection
 * status to the overlay view. When the first side finishes, it can capture a high-res frame,
 * switch to the second-side bundle and keep scanning; when scanning finishes, it can capture
 * another frame and then report to the listener. The side being scanned, the collected high-res
 * images and a main-thread timer for the manual entry button are shared across these paths. Most
 * methods call into recognizerRunnerView, which is first configured in
 * onRecognizerRunnerViewCreated.
 */
package com.microblink.fragment.overlay.blinkcard;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.microblink.entities.recognizers.HighResImagesBundle;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.blinkcard.BlinkCardProcessingStatus;
import com.microblink.entities.recognizers.blinkcard.BlinkCardRecognizer;
import com.microblink.entities.recognizers.successframe.SuccessFrameGrabberRecognizer;
import com.microblink.fragment.RecognizerRunnerFragment;
import com.microblink.fragment.overlay.BaseOverlayController;
import com.microblink.fragment.overlay.DocumentRecognizerManager;
import com.microblink.fragment.overlay.DocumentSide;
import com.microblink.fragment.overlay.components.FlipManager;
import com.microblink.fragment.overlay.components.debug.DebugViewHandler;
import com.microblink.fragment.overlay.components.feedback.RecognitionFeedbackHandler;
import com.microblink.fragment.overlay.components.feedback.RecognitionFeedbackHandlerFactory;
import com.microblink.fragment.overlay.verification.OverlayTorchStateListener;
import com.microblink.image.highres.HighResImageWrapper;
import com.microblink.metadata.MetadataCallbacks;
import com.microblink.metadata.detection.FailedDetectionCallback;
import com.microblink.metadata.detection.points.DisplayablePointsDetection;
import com.microblink.metadata.detection.points.PointsDetectionCallback;
import com.microblink.metadata.detection.quad.DisplayableQuadDetection;
import com.microblink.metadata.detection.quad.QuadDetectionCallback;
import com.microblink.metadata.recognition.FirstSideRecognitionCallback;
import com.microblink.photopay.secured.SlipRecognizerSettingsHelper;
import com.microblink.recognition.RecognitionSuccessType;
import com.microblink.view.recognition.HighResImageListener;
import com.microblink.view.recognition.ScanResultListener;

import java.util.concurrent.TimeUnit;

public class BlinkCardOverlayController extends BaseOverlayController {

    /*
     * After this duration of time, manual entry button is enabled on screen. The user will be
     * able to bypass the card scan by the means of this manual entry button.
     */
    private static final long manualEntryDelayMs = TimeUnit.SECONDS.toMillis(8L);

    /**
     * Delay before scanning resumes on the second side, matching the flip animation length so
     * frames aren't processed mid-animation.
     */
    private static final long flipDurationMs = FlipManager.FLIP_DURATION_MS;

    private BlinkCardOverlayView overlayView;

    /**
     * Starts on FIRST_SIDE, moves to SECOND_SIDE in firstSideCallback and back in reset; it picks
     * the bundle built by recognizerManager and the answer of isFirstSide.
     */
    private DocumentSide currentSide = DocumentSide.FIRST_SIDE;

    private BlinkCardOverlaySettings settings;

    /**
     * Collects one image per capture when high-res capture is enabled; images are cleared only
     * when reset runs while on the second side.
     */
    private HighResImagesBundle highResImages = new HighResImagesBundle();

    private DocumentRecognizerManager recognizerManager = new DocumentRecognizerManager();

    private RecognitionFeedbackHandler feedbackHandler;

    /**
     * Main-thread handler used only for the manual entry timer, so
     * removeCallbacksAndMessages(null) cancels just that timer.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Kept so onConfigurationChanged can remove the old layout before it builds a new one.
     */
    private ViewGroup overlayLayout;

    private final FirstSideRecognitionCallback firstSideCallback = new FirstSideRecognitionCallback() {

        @Override
        public void onFirstSideRecognitionFinished() {
            // Scanning is paused before the capture or the side switch, so no more frames reach
            // the first-side bundle during the transition.
            recognizerRunnerView.pauseScanning();
            if (settings.isHighResSuccessFrameCaptureEnabled2()) {
                // we must capture a successful frame
                recognizerRunnerView.captureHighResImage(new HighResImageListener() {
                    @Override
                    public void onHighResImageAvailable(HighResImageWrapper highResImage) {
                        // store async high res image
                        highResImages.addImage(highResImage);
                        // The switch waits for the image callback, so the captured frame is stored
                        // before the second-side bundle replaces the first.
                        proceedToSecondSide();
                    }
                });
            } else {
                proceedToSecondSide();
            }
        }

        private void proceedToSecondSide() {
            beepPlayer.play();

            currentSide = DocumentSide.SECOND_SIDE;

            // Swaps in the second-side recognizers built from the same setup as the first side.
            recognizerRunnerView.reconfigureRecognizers(recognizerManager.buildRecognizerBundle(currentSide));

            clearFeedback();

            notifySideScanStarted();

            // start scanning the second side, without resetting the state
            recognizerRunnerView.resumeScanning(false);
            // Restarts the manual entry countdown, cancelling the first side's timer, so the
            // second side gets the full delay.
            scheduleManualEntryButton();
        }
    };

    public BlinkCardOverlayController(BlinkCardOverlaySettings settings, ScanResultListener scanResultListener, BlinkCardOverlayView overlayView) {
        super(scanResultListener);
        this.overlayView = overlayView;
        this.settings = settings;
        // The manager keeps the caller's bundle and later builds a per-side bundle from it.
        recognizerManager.setup(settings.getRecognizerBundle(), settings.getCurrentImageListener());
        // The OCR result display mode decides which feedback handler is used, and so whether it
        // draws anything.
        feedbackHandler = RecognitionFeedbackHandlerFactory.create(settings.getOcrResultDisplayMode());
    }

    /**
     * Builds a new callbacks object on each call. It is called once for the runner view and again
     * for the debug overlay, and both objects share firstSideCallback.
     */
    private MetadataCallbacks createMetadataCallbacks() {
        MetadataCallbacks metadataCallbacks = new MetadataCallbacks();
        metadataCallbacks.setFailedDetectionCallback(new FailedDetectionCallback() {
            @Override
            public void onDetectionFailed() {
                // Clears drawn points when detection is lost, so stale feedback doesn't stay on
                // screen.
                clearFeedback();
            }
        });
        metadataCallbacks.setPointsDetectionCallback(new PointsDetectionCallback() {
            @Override
            public void onPointsDetection(DisplayablePointsDetection displayablePointsDetection) {
                feedbackHandler.onPointsDetection(displayablePointsDetection);
            }
        });
        metadataCallbacks.setQuadDetectionCallback(new QuadDetectionCallback() {
            @Override
            public void onQuadDetection(DisplayableQuadDetection displayableQuadDetection) {
                // Only the quad's detection status reaches the overlay, not its geometry.
                overlayView.onCardDetectionUpdate(displayableQuadDetection.getDetectionStatus());
            }
        });

        metadataCallbacks.setFirstSideRecognitionCallback(firstSideCallback);
        metadataCallbacks.setDebugImageCallback(settings.getDebugImageListener());

        return metadataCallbacks;
    }

    private void clearFeedback() {
        feedbackHandler.clear();
    }

    public HighResImagesBundle getHighResImagesBundle() {
        // Returns the live bundle, so later captures or a reset change what the caller holds.
        return highResImages;
    }

    @Override
    public void onFrameRecognitionDone(RecognitionSuccessType recognitionSuccessType) {
        // Sends one status per recognizer in bundle order, unwrapping a frame grabber to the
        // recognizer it wraps. For example, a grabber around a BlinkCardRecognizer followed by
        // another recognizer sends the card's status and then null.
        for (Recognizer<Recognizer.Result> recognizer : recognizerRunnerView.getRecognizerBundle().getRecognizers()) {
            if ((Object) recognizer instanceof SuccessFrameGrabberRecognizer) {
                recognizer = (Recognizer<Recognizer.Result>) ((SuccessFrameGrabberRecognizer) (Object) recognizer).getSlaveRecognizer();
            }

            BlinkCardProcessingStatus processingStatus = null;
            if ((Object) recognizer instanceof BlinkCardRecognizer) {
                processingStatus = ((BlinkCardRecognizer) (Object) recognizer).getResult().getProcessingStatus();
            }
            overlayView.onFrameProcessingStatus(processingStatus);
        }
    }

    @Override
    public void onRecognizerRunnerViewCreated(RecognizerRunnerFragment recognizerView) {
        super.onRecognizerRunnerViewCreated(recognizerView);
        // Uses currentSide, so the matching bundle is set if the view is created while on the
        // second side.
        recognizerRunnerView.setRecognizerBundle(recognizerManager.buildRecognizerBundle(currentSide));
        recognizerRunnerView.setHighResFrameCaptureEnabled(settings.isHighResSuccessFrameCaptureEnabled2());
        settings.getCameraSettings().apply(recognizerRunnerView);

        final MetadataCallbacks metadataCallbacks = createMetadataCallbacks();
        recognizerRunnerView.setMetadataCallbacks(metadataCallbacks);

        // The handler may return no view, and only a non-null view is added.
        View debugFeedbackView = feedbackHandler.createView(recognizerRunnerView, metadataCallbacks);
        if (debugFeedbackView != null) {
            recognizerRunnerView.addChildView(debugFeedbackView, false);
        }

        setupOverlayLayout();
        scheduleManualEntryButton();
    }

    @Override
    public boolean isFirstSide() {
        return currentSide == DocumentSide.FIRST_SIDE;
    }

    @Override
    public void onScanningDone(RecognitionSuccessType recognitionSuccessType) {
        // Unsuccessful results are ignored here. The manual entry button reports its unsuccessful
        // result by calling notifyScanningDone directly.
        if (recognitionSuccessType == RecognitionSuccessType.UNSUCCESSFUL) {
            return;
        }

        pauseScanning();
        beepPlayer.play();

        if (settings.isHighResSuccessFrameCaptureEnabled2()) {
            // we must capture a successful frame
            recognizerRunnerView.captureHighResImage(new HighResImageListener() {
                @Override
                public void onHighResImageAvailable(HighResImageWrapper highResImage) {
                    // store async high res image
                    highResImages.addImage(highResImage);
                    // Reports the success type from recognizerManager, not the one passed into
                    // onScanningDone.
                    notifyScanningDone(recognizerManager.getScanSuccessType());
                }
            });
        } else {
            notifyScanningDone(recognizerManager.getScanSuccessType());
        }
    }

    /**
     * Scanning resumes right after reporting unless the edit screen is enabled.
     */
    private void notifyScanningDone(RecognitionSuccessType recognitionSuccessType) {
        scanResultListener.onScanningDone(recognitionSuccessType);
        if (!settings.isEditScreenEnabled()) {
            resumeScanning();
        }
    }

    @Override
    public void pauseScanning() {
        super.pauseScanning();
        overlayView.onScanningPaused();
    }

    /**
     * Updates both the runner and the manager, so later side switches build from the new bundle.
     */
    public void reconfigureRecognizers(RecognizerBundle recognizerBundle) {
        recognizerRunnerView.reconfigureRecognizers(recognizerBundle);
        recognizerManager.setup(recognizerBundle, settings.getCurrentImageListener());
    }

    @Override
    public void resumeScanning() {
        super.resumeScanning();
        overlayView.onScanningResumed();
    }

    private void notifySideScanStarted() {
        if (currentSide == DocumentSide.FIRST_SIDE) {
            overlayView.onFirstSideScanStarted();
        } else {
            // The second side starts paused while the overlay shows its flip, and scanning resumes
            // after flipDurationMs.
            pauseScanning();
            overlayView.onSecondSideScanStarted();
            // Posted on hostView, not on handler, so clearPendingCallbacks and disableManualEntry
            // don't cancel this resume.
            hostView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    resumeScanning();
                }
            }, flipDurationMs);
        }
    }

    private void setupOverlayLayout() {
        overlayLayout = overlayView.createLayout(hostFragment.getActivity(), recognizerRunnerView);

        // Any debug mode other than RECOGNITION adds a debug overlay with its own metadata
        // callbacks.
        if (recognizerManager.getRecognitionDebugMode() != RecognizerBundle.RecognitionDebugMode.RECOGNITION) {
            // add debug overlay
            new DebugViewHandler().initialize(hostFragment.getActivity(), overlayLayout, createMetadataCallbacks());
        }
        recognizerRunnerView.addChildView(overlayLayout, false);

        // A new torch controller is made each time the layout is rebuilt, and only state changes,
        // not the initial state, reach the overlay.
        torchController = overlayView.createTorchController(recognizerRunnerView);
        torchController.setTorchStateListener(new OverlayTorchStateListener() {
            @Override
            public void onTorchStateChanged(boolean torchOn) {
                overlayView.onTorchStateChanged(torchOn);
            }

            @Override
            public void onTorchStateInitialised(boolean torchOn) {
                // do nothing
            }
        });
    }

    private void scheduleManualEntryButton() {
        if (!settings.shouldShowManualEntryButton()) {
            overlayView.disableManualEntryButton();
        } else {
            // Cancels any earlier timer, so repeated calls from reset or a side switch don't
            // enable the button more than once.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    overlayView.enableManualEntryButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Pausing first stops recognition. notifyScanningDone then reports
                            // UNSUCCESSFUL and resumes unless the edit screen is enabled.
                            pauseScanning();
                            notifyScanningDone(RecognitionSuccessType.UNSUCCESSFUL);
                        }
                    });
                }
            }, manualEntryDelayMs);
        }
    }

    @Override
    public void saveState(Bundle state) {
        // The passed Bundle is not written. The manager and the image bundle each save their own
        // state.
        this.recognizerManager.saveBundleState();
        this.highResImages.saveState();
    }

    @Override
    public void disableManualEntry() {
        // Hides the button and also cancels a pending timer that would show it again.
        overlayView.disableManualEntryButton();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public int getThemeId() {
        return settings.getSplashResourceId();
    }

    @Override
    public int getHostLayoutId() {
        return settings.getBeepResourceId();
    }

    @Override
    public void reset() {
        // Saved state is dropped on every reset, but collected images are dropped only if the
        // second side was reached.
        recognizerManager.clearBundleState();
        highResImages.clearSavedState();

        feedbackHandler.clear();

        if (currentSide == DocumentSide.SECOND_SIDE) {
            currentSide = DocumentSide.FIRST_SIDE;
            highResImages.clearImages();
            feedbackHandler.clear();
            // Returns the runner to the first-side recognizers, since it still holds the
            // second-side bundle.
            recognizerRunnerView.reconfigureRecognizers(recognizerManager.buildRecognizerBundle(currentSide));
        }

        // On the first side this only notifies the overlay. After a reset from the second side,
        // currentSide is already FIRST_SIDE here, so no flip delay applies.
        notifySideScanStarted();
        scheduleManualEntryButton();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Scanning stays paused while the overlay is torn down and rebuilt.
        pauseScanning();
        // make sure orientation recorded in feedback handler matches the host screen orientation
        final int hostScreenOrientation = recognizerRunnerView.getHostScreenOrientation();
        feedbackHandler.onOrientationChange(hostScreenOrientation);
        // we have to manually remove the old overlay layout.
        for (int i = 0; i < recognizerRunnerView.getChildCount(); i++) {
            View child = recognizerRunnerView.getChildAt(i);
            if (child instanceof SlipRecognizerSettingsHelper) {
                // remove the old overlay layout
                ((SlipRecognizerSettingsHelper) child).removeView(overlayLayout);
                break;
            }
        }
        setupOverlayLayout();


        // on API 20+ re-apply the insets to the new overlay layout
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            // Insets must be requested again for the new layout, and requestApplyInsets exists
            // only from API 20.
            overlayLayout.requestApplyInsets();
        }
        resumeScanning();
    }

    @Override
    public void clearPendingCallbacks() {
        // Only the manual entry timer is cancelled; the flip-delay resume posted on hostView stays
        // pending.
        handler.removeCallbacksAndMessages(null);
    }
}
