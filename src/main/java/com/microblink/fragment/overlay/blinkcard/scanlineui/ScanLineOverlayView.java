/*
 * Drives the card scanning overlay: it builds the layout with status text, viewfinder, scan line,
 * flip animation, buttons and glare snackbar, then reacts to scanning callbacks by moving through
 * ScanLineUiState values. Detection updates and frame statuses pick a new state, and
 * transitionToState applies it on the main thread. Each shown state is held for at least its
 * minDurationMs unless the new state is FLIP_ANIMATION. updateStatus then shows either the state's
 * error message with the viewfinder in error style, or the side-dependent instructions.
 * createLayout must run before most other methods, since it creates the views and managers they
 * use.
 */
package com.microblink.fragment.overlay.blinkcard.scanlineui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.microblink.entities.recognizers.blinkcard.BlinkCardProcessingStatus;
import com.microblink.fragment.overlay.blinkcard.BlinkCardOverlayLayout;
import com.microblink.fragment.overlay.blinkcard.BlinkCardOverlayView;
import com.microblink.fragment.overlay.components.FlipManager;
import com.microblink.fragment.overlay.components.TorchController;
import com.microblink.fragment.overlay.components.snackbar.SnackbarManager;
import com.microblink.fragment.overlay.components.statusmsg.StatusTextManager;
import com.microblink.fragment.overlay.components.statusmsg.StatusTextStyler;
import com.microblink.library.R;
import com.microblink.recognition.Right;
import com.microblink.recognition.RightsManager;
import com.microblink.view.animation.DefaultScanLineAnimator;
import com.microblink.view.animation.ScanLineAnimator;
import com.microblink.view.recognition.DetectionStatus;
import com.microblink.view.recognition.RecognizerRunnerView;
import com.microblink.view.viewfinder.ScanLineViewfinder;

public class ScanLineOverlayView implements BlinkCardOverlayView {

    /**
     * May be null until createLayout, which fills it with the default strings.
     */
    private ScanLineOverlayStrings strings;
    ScanLineOverlayResources resources;

    /**
     * Theme resource id handed to ScanLineOverlayResources in createLayout.
     */
    private final int overlayStyle;
    private final boolean showBackButton;
    private final boolean showTorchSnackbar;
    /**
     * Bound to the main looper, so posted work touches views on the UI thread whatever thread a
     * scanning callback arrives on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private Context context;

    // overlays
    private ScanLineViewfinder viewfinder;

    // buttons
    private ImageView torchButton;
    private TextView manualEntryButton;

    // animators and managers
    private ScanLineAnimator scanLineAnimator;
    private FlipManager flipManager;
    private SnackbarManager snackbarManager;
    private StatusTextManager statusTextManager;

    // state tracking
    private boolean isFirstSide = true;
    private boolean manualEntryEnabled = false;
    private View.OnClickListener manualEntryClickListener = null;
    /**
     * Wall-clock time in milliseconds of the last applied or repeated state, compared with the
     * current state's minDurationMs in transitionToState.
     */
    private long lastStateChangeTime = 0L;
    private ScanLineUiState uiState = ScanLineUiState.SCANNING;

    public ScanLineOverlayView(boolean showBackButton,
                               boolean showTorchSnackbar, ScanLineOverlayStrings strings,
                               int overlayStyle) {
        this.showBackButton = showBackButton;
        this.showTorchSnackbar = showTorchSnackbar;
        this.strings = strings;
        this.overlayStyle = overlayStyle;
    }

    /**
     * Static helper that takes the view explicitly. It is called from posted runnables after
     * createLayout, when statusTextManager and viewfinder already exist.
     */
    static void updateStatus(ScanLineOverlayView self) {
        if (self.uiState.isError) {
            self.statusTextManager.updateStatusImmediately(self.uiState.errorMessage);
            self.viewfinder.showErrorState();
        } else {
            self.statusTextManager.updateStatusImmediately(self.getStatusMessage());
            self.viewfinder.showDefaultState();
        }
    }

    @Override
    public ViewGroup createLayout(final Activity activity, ViewGroup parent) {
        context = activity;

        // Null strings from the constructor are replaced here because a Context is first available
        // now.
        if (strings == null) {
            strings = new ScanLineOverlayStrings.Builder(activity).build();
        }

        resources = new ScanLineOverlayResources(activity, overlayStyle);

        BlinkCardOverlayLayout root = new BlinkCardOverlayLayout(context);

        // create instructions message manager
        statusTextManager = new StatusTextManager((TextSwitcher) root.findViewById(R.id.scanInstructionsTv),
                new StatusTextStyler.Default(resources.instructionsTextAppearance),
                R.anim.mb_blinkcard_instructions_right_out,
                R.anim.mb_blinkcard_instructions_left_in);
        statusTextManager.setShouldAnimate(true);
        statusTextManager.setSimultaneouslyStartAnimations(true);

        // create flip animation
        View flipCardView = root.findViewById(R.id.flipCardView);
        flipManager = new FlipManager(flipCardView);

        // initialize viewfinder
        viewfinder = root.findViewById(R.id.scan_frame_layout);

        // add a watermark to the overlay if necessary
        if (!RightsManager.hasValidLicense() || !RightsManager.isAllowed(Right.ALLOW_REMOVE_PRODUCTION_OVERLAY)) {
            root.setMicroblinkAdVisibility(View.VISIBLE);
        }

        // create scan line animator
        scanLineAnimator = new DefaultScanLineAnimator(viewfinder);

        // initialize buttons
        root.findViewById(R.id.top_buttons_container).setFitsSystemWindows(showBackButton);

        ImageView backButton = root.findViewById(R.id.defaultBackButton);
        if (!showBackButton) {
            backButton.setVisibility(View.GONE);
        } else {
            backButton.setImageDrawable(resources.exitScanDrawable);
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.onBackPressed();
                }
            });
        }

        torchButton = root.findViewById(R.id.defaultTorchButton);
        // The torch button also follows showBackButton: with no back button it is hidden and the
        // field is set to null, so createTorchController then passes null as the button.
        if (!showBackButton) {
            torchButton.setVisibility(View.GONE);
            torchButton = null;
        } else {
            torchButton.setVisibility(View.VISIBLE);
        }

        View toolbarSpace = root.findViewById(R.id.toolbarSpace);
        if (toolbarSpace != null) {
            // The spacer takes the toolbar's place only when the buttons are hidden.
            toolbarSpace.setVisibility(showBackButton ? View.GONE : View.VISIBLE);
        }

        // initialize manual entry button
        manualEntryButton = root.findViewById(R.id.manual_entry);
        manualEntryButton.setText(strings.manualEntryMessage);

        // initialize snackbars
        ViewSwitcher switcher = root.findViewById(R.id.snackbarViewSwitcher);
        snackbarManager = new SnackbarManager(switcher,
                strings.glareMessage, resources.glareWarningDrawable, new StatusTextStyler() {
            @Override
            public void applyStyle(TextView textView) {
                // Adds 4 extra pixels between lines with a multiplier of 1, then applies the glare
                // text appearance from the theme.
                textView.setLineSpacing(4, 1);
                textView.setTextAppearance(textView.getContext(), resources.glareWarningTextAppearance);
            }
        });

        // Runs on a later turn of the main loop. If manual entry was already enabled, for example
        // when createLayout runs again on this object, the stored listener and the entry animation
        // are restored on the new button. The status text is then set from the current state.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (manualEntryEnabled) {
                    manualEntryButton.setOnClickListener(manualEntryClickListener);
                    animateAndShowManualEntryButton();
                }
                updateStatus(ScanLineOverlayView.this);
            }
        });

        return root;
    }

    @Override
    public TorchController createTorchController(RecognizerRunnerView recognizerRunnerView) {
        TorchController controller = new TorchController();
        controller.setup(torchButton, recognizerRunnerView, resources.torchOffDrawable, resources.torchOnDrawable);
        return controller;
    }

    @Override
    public void enableManualEntryButton(final View.OnClickListener clickListener) {
        // Already visible means already enabled, so the listener is not replaced;
        // disableManualEntryButton must be called first to swap it.
        if (manualEntryButton.getVisibility() == View.VISIBLE) {
            return;
        }

        manualEntryEnabled = true;

        animateAndShowManualEntryButton();

        // clicks are ignored while the snackbar is shown
        View.OnClickListener customClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!snackbarManager.isSnackbarShown()) {
                    clickListener.onClick(v);
                }
            }
        };


        manualEntryButton.setOnClickListener(customClickListener);
        // Kept so that a layout created later by createLayout gets the same wrapped listener.
        manualEntryClickListener = customClickListener;
    }

    @Override
    public void disableManualEntryButton() {
        manualEntryButton.setVisibility(View.GONE);
        // Clearing the flag stops the deferred step in createLayout from showing the button again.
        manualEntryEnabled = false;
    }

    public void animateAndShowManualEntryButton() {
        Resources resources = context.getResources();

        // The button starts shifted down by this margin and slides up to its laid-out position
        // over 500 ms, overshooting slightly before settling. The ViewPropertyAnimator starts on
        // its own, without a start() call.
        int marginBottomInPixels = (int) resources.getDimension(R.dimen.mb_margin_bottom_manual_entry_btn);
        manualEntryButton.setTranslationY(marginBottomInPixels);

        manualEntryButton.animate()
                .setInterpolator(new OvershootInterpolator())
                .translationY(0)
                .setDuration(500);

        manualEntryButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCardDetectionUpdate(final DetectionStatus status) {
        // The next state depends on both the current state and the detection status; a repeat of
        // the current state only refreshes its timestamp.
        ScanLineUiState newState = ScanLineUiState.transition(uiState, status);
        transitionToState(newState);
    }

    @Override
    public void onFrameProcessingStatus(BlinkCardProcessingStatus status) {
        // Other processing statuses leave the state unchanged.
        if (status == BlinkCardProcessingStatus.FieldIdentificationFailed) {
            // the card is not fully visible, show the matching error
            transitionToState(ScanLineUiState.ERROR_CARD_NOT_FULLY_VISIBLE);
        }
    }

    @Override
    public void onFirstSideScanStarted() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Set before the message is built so that getStatusMessage picks the front side
                // prompt, unless the state is still FLIP_ANIMATION.
                isFirstSide = true;
                statusTextManager.updateStatusImmediately(getStatusMessage());
                scanLineAnimator.onScanStart();
                transitionToState(ScanLineUiState.SCANNING);
            }
        });
    }

    @Override
    public void onScanningPaused() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Null until createLayout has run.
                if (scanLineAnimator != null) {
                    scanLineAnimator.onScanPause();
                }
            }
        });
    }

    @Override
    public void onScanningResumed() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (scanLineAnimator != null) {
                    scanLineAnimator.onScanResume();
                }
            }
        });
    }

    @Override
    public void onSecondSideScanStarted() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                isFirstSide = false;
                // FLIP_ANIMATION skips the minimum duration check, so the flip prompt appears even
                // right after another state change.
                transitionToState(ScanLineUiState.FLIP_ANIMATION);
                // flipToBackSide returns how long to wait before scanning resumes. The return to
                // SCANNING is posted after that delay and is itself subject to FLIP_ANIMATION's
                // minimum duration.
                long delay = flipManager.flipToBackSide();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        transitionToState(ScanLineUiState.SCANNING);
                    }
                }, delay);
            }
        });
    }

    @Override
    public void onTorchStateChanged(boolean isTorchOn) {
        // Turning the torch off, or turning it on with the snackbar option disabled, hides the
        // snackbar.
        if (isTorchOn && showTorchSnackbar) {
            snackbarManager.showSnackbar();
        } else {
            snackbarManager.hideSnackbar();
        }
    }

    private String getStatusMessage() {
        // The flip prompt takes precedence over the side check, so it shows while the flip
        // animation runs.
        if (uiState == ScanLineUiState.FLIP_ANIMATION) {
            return strings.flipCardInstructions;
        } else if (isFirstSide) {
            return strings.frontSideInstructions;
        } else {
            // placeholder text while scanning the back side
            return "\t";
        }
    }

    private void transitionToState(final ScanLineUiState state) {
        final long now = System.currentTimeMillis();
        // A repeated state posts nothing and only restarts the hold timer, so a stream of
        // identical statuses keeps delaying a change to another state.
        if (state == this.uiState) {
            this.lastStateChangeTime = now;
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // now is taken when transitionToState is called, not when this runs. For example,
                // with a current minDurationMs of 1000, a last change at 5000 ms and a call at
                // 5400 ms, 400 < 1000, so the new state is dropped unless it is FLIP_ANIMATION. A
                // call at 6200 ms passes.
                if ((now - lastStateChangeTime) < uiState.minDurationMs
                        && state != ScanLineUiState.FLIP_ANIMATION) {
                    return; // keep the current state shown for its minimum duration
                }
                // The timestamp comes from the call, then the status text and viewfinder style
                // follow the new state.
                uiState = state;
                lastStateChangeTime = now;
                updateStatus(ScanLineOverlayView.this);
            }
        });
    }
}
