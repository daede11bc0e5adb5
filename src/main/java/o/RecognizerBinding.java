/*
 * Binds the scanner layout: finds its views, gives the image view and the action view index-tagged
 * click listeners, and routes those clicks to the bound SegmentedScanView. Setters store the
 * appearance or title, set a dirty bit and request a rebind. onAction reads both fields at click
 * time, so the listeners need attaching only once.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.microblink.view.recognition.RecognizerRunnerView;

import hr.telleza.android.jimba.mUCI.si.R;

public final class RecognizerBinding extends RecognizerBindingBase implements IndexedClickListener.ClickHandler {
    /**
     * Maps view ids to slots in the array mapBindings fills; slots 0 to 2 hold the root, image
     * view and action view, matching the casts in the private constructor.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    private long dirtyFlags = -1L;

    private final BindingRootLayout rootBinding;

    private final ImageView imageView;

    private final View.OnClickListener firstClickListener;

    private final View.OnClickListener secondClickListener;

    static {
        VIEW_IDS.put(R.id.recognizerView, 3);
        VIEW_IDS.put(R.id.scanArea, 4);
        VIEW_IDS.put(R.id.topContainer, 5);
        VIEW_IDS.put(com.microblink.library.R.id.title, 6);
    }

    public RecognizerBinding(BindingComponent component, View view) {
        // The 7 is the slot count, e.g. R.id.recognizerView lands in slot 3 and is cast to
        // RecognizerRunnerView in the private constructor.
        this(component, view, mapBindings(component, view, 7, null, VIEW_IDS));
    }

    private RecognizerBinding(BindingComponent component, View view, Object[] objArr) {
        super(component, view, (ActionView) objArr[2], (RecognizerRunnerView) objArr[3], (View) objArr[4], (LabelView) objArr[6], (RelativeLayout) objArr[5]);
        this.rootBinding = (BindingRootLayout) objArr[0];
        this.rootBinding.setTag(null);
        ImageView imageView = (ImageView) objArr[1];
        this.imageView = imageView;
        imageView.setTag(null);
        this.stack.setTag(null);
        // Storing the binding on the root view lets it be looked up from that view later.
        view.setTag(R.id.dataBinding, this);
        this.firstClickListener = new IndexedClickListener(this, 1);
        this.secondClickListener = new IndexedClickListener(this, 2);
        synchronized (this) {
            // Bit 4 marks the first bind, the only time executeBindings attaches the click
            // listeners.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Id 18 takes the appearance and 16 the title; other ids return false, meaning this layout
        // has no such variable.
        if (18 == i) {
            setAppearance((SegmentedScanView) obj);
            return true;
        } else if (16 != i) {
            return false;
        } else {
            setTitle((String) obj);
            return true;
        }
    }

    @Override
    public final void setAppearance(SegmentedScanView appearance) {
        this.appearance = appearance;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public final void setTitle(String str) {
        this.title = str;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Reading and clearing the bits together means a setter running during binding sets
            // fresh bits and triggers another pass rather than being lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SegmentedScanView scanView = this.appearance;
        String str = this.title;
        if ((j & 4) != 0) {
            this.imageView.setOnClickListener(this.firstClickListener);
            this.stack.setOnClickListener(this.secondClickListener);
        }
    }

    @Override
    public final void onAction(int i, View view) {
        String str;
        // Index 1 comes from the image view's listener and 2 from the action view's; with no
        // appearance set, either click is ignored.
        if (i != 1) {
            if (i == 2) {
                SegmentedScanView scanView = this.appearance;
                str = this.title;
                if ((scanView != null ? 1 : 0) != 0) {
                    RecognizerRunnerView recognizerRunnerView = scanView.recognizerView;
                    if (recognizerRunnerView != null) {
                        // Scanning pauses before the listener gets the scan data and title; a null
                        // recognizer view or listener only skips that step.
                        recognizerRunnerView.pauseScanning();
                    }
                    SegmentedScanView.Listener listener = scanView.listener;
                    if (listener != null) {
                        listener.onActionClick(scanView.scanData, str);
                    }
                }
            }
        } else {
            SegmentedScanView scanView2 = this.appearance;
            if ((scanView2 != null ? 1 : 0) != 0) {
                scanView2.onImageClick();
            }
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
