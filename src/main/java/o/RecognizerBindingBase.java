/*
 * Abstract binding for the scanner layout that holds the views the subclass finds, plus the
 * appearance and title variables its setters store; the subclass reads those two fields when
 * handling clicks.
 */
package o;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.microblink.view.recognition.RecognizerRunnerView;

public abstract class RecognizerBindingBase extends ViewDataBinding {

    protected SegmentedScanView appearance;

    public final ActionView stack;

    public final RecognizerRunnerView recognizerView;

    public final View scanArea;

    public final LabelView titleView;

    protected String title;

    private RelativeLayout topContainer;

    protected RecognizerBindingBase(Object obj, View view, ActionView stack, RecognizerRunnerView recognizerView, View scanArea, LabelView titleView, RelativeLayout topContainer) {
        // 0 means no observed local fields, so field changes never trigger rebinds here.
        super(obj, view, 0);
        this.stack = stack;
        this.recognizerView = recognizerView;
        this.scanArea = scanArea;
        this.titleView = titleView;
        this.topContainer = topContainer;
    }

    public abstract void setAppearance(SegmentedScanView appearance);

    public abstract void setTitle(String str);
}
