/*
 * Binds a web view screen to a WebViewModel. Its progress LiveData drives the progress bar, and
 * the back, forward and close buttons send actions to the model's actions. Dirty bit 1 marks a
 * progress change, bit 2 a new view model and bit 4 the constructor's first pass. Clicks go
 * through ClickCallback ids to onCallbackClick.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.lifecycle.LiveData;

import hr.telleza.android.jimba.mUCI.si.R;

public final class WebViewBinding extends BaseWebViewBinding implements ClickCallback.Listener {
    /**
     * Maps view ids to slots 5 to 12 of the 13-slot array; slots 0 to 4 are not listed here.
     */
    private static final SparseIntArray VIEW_IDS;
    private long dirtyFlags;
    private final View.OnClickListener listener1;
    private final View.OnClickListener listener2;
    private final View.OnClickListener listener3;

    static {
        VIEW_IDS = new SparseIntArray();
        WebViewBinding.VIEW_IDS.put(R.id.webToobar, 5);
        WebViewBinding.VIEW_IDS.put(R.id.loadingView, 6);
        WebViewBinding.VIEW_IDS.put(R.id.divider, 7);
        WebViewBinding.VIEW_IDS.put(R.id.webView, 8);
        WebViewBinding.VIEW_IDS.put(R.id.footer, 9);
        WebViewBinding.VIEW_IDS.put(R.id.actionButton, 10);
        WebViewBinding.VIEW_IDS.put(R.id.divider2, 11);
        WebViewBinding.VIEW_IDS.put(R.id.navigationView, 12);
    }

    public WebViewBinding(final BindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, null, WebViewBinding.VIEW_IDS));
    }

    private WebViewBinding(final BindingComponent bindingComponent, final View view,
            final Object[] array) {
        super(bindingComponent, view, (ActionButton) array[10], (ImageView) array[3],
                (ImageView) array[4], (ImageView) array[1], (View) array[7], (View) array[11],
                (LinearLayout) array[9], (AppTextView) array[6], (LinearLayout) array[12],
                (ProgressBar) array[2], (ContainerLayout) array[0], (FrameLayout) array[5],
                (WebView) array[8]);
        this.dirtyFlags = -1L;
        this.backButton.setTag((Object) null);
        this.forwardButton.setTag((Object) null);
        this.closeButton.setTag((Object) null);
        this.progressBar.setTag((Object) null);
        this.rootLayout.setTag((Object) null);
        view.setTag(R.id.dataBinding, (Object) this);
        // Each callback carries the id that onCallbackClick switches on: 1 is close, 2 is back and
        // 3 is forward.
        this.listener3 = (View.OnClickListener) new ClickCallback(this, 3);
        this.listener1 = (View.OnClickListener) new ClickCallback(this, 1);
        this.listener2 = (View.OnClickListener) new ClickCallback(this, 2);
        synchronized (this) {
            // Bit 4 alone triggers the first pass, the only pass that attaches the click
            // listeners.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        boolean b = true;
        // Only variable id 22 is accepted; any other id returns false and leaves the view model
        // unchanged.
        if (22 != n) {
            b = false;
        } else {
            setViewModel((WebViewModel) o);
        }
        return b;
    }

    @Override
    public final void setViewModel(final WebViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // Local field 0 is the progress LiveData registered in executeBindings; changes in other
        // slots are ignored.
        if (n != 0) {
            return false;
        }
        return this.onProgressChanged(n2);
    }

    private boolean onProgressChanged(int fieldId) {
        // Only field id 0 marks progress dirty; other ids return false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final WebViewModel viewModel = this.viewModel;
        int n2 = 0;
        // Mask 0x7 covers the progress, model and first-pass bits, so any of them makes the pass
        // read progress again.
        if ((0x7L & dirtyFlags) != 0x0L) {
            LiveData progressData = null;
            if (viewModel != null) {
                progressData = viewModel.progress;
            }
            // Registering slot 0 points the observer at the current model's LiveData and replaces
            // any earlier registration, so its updates arrive through onFieldChange.
            this.updateLiveDataRegistration(0, progressData);
            Integer n3 = null;
            if (progressData != null) {
                n3 = (Integer) progressData.getValue();
            }
            // A null model, LiveData or value leaves the progress at 0.
            if (n3 != null) {
                n2 = n3;
            }
        }
        if ((0x4L & dirtyFlags) != 0x0L) {
            // The listeners do not depend on the model, so they are set only once, on the first
            // pass.
            this.backButton.setOnClickListener(this.listener2);
            this.forwardButton.setOnClickListener(this.listener3);
            this.closeButton.setOnClickListener(this.listener1);
        }
        if ((dirtyFlags & 0x7L) != 0x0L) {
            this.progressBar.setProgress(n2);
        }
    }

    @Override
    public final void onCallbackClick(final int n) {
        // With a null view model a click does nothing; id 2, the back button, reaches the final
        // else branch.
        if (n == 1) {
            final WebViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.actions.send(new WebViewEvent.Close(null, false, 3, null));
            }
        } else if (n != 2) {
            if (n == 3) {
                final WebViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    viewModel2.actions.send(WebViewModel.NavigationAction.Forward.INSTANCE);
                }
            }
        } else {
            final WebViewModel viewModel3 = this.viewModel;
            if (viewModel3 != null) {
                viewModel3.actions.send(WebViewModel.NavigationAction.Back.INSTANCE);
            }
        }
    }
}
