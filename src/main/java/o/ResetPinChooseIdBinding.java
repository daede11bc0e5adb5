/*
 * Binds the reset-PIN identity-choice layout. The public constructor maps the layout's views by id
 * into final fields. attach then routes both radio buttons' check changes and the start button's
 * clicks to one ChooseIdHandler. Until attach runs, this binding sets no listener on any of them.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;

import hr.telleza.android.jimba.mUCI.si.R;

/**
 * Binding of layout fragment_reset_pin_choose_id: the two ways to prove who one is and the start
 * button, all handed to the attached ChooseIdHandler.
 */
public final class ResetPinChooseIdBinding extends ViewsBinding {
  /**
   * The ids map to slots 1 to 4, so mapBindings is asked for 5 slots and the private constructor
   * reads slots 1 to 4.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.optionGroup, 1);
    sViewsWithIds.put(R.id.optionFirst, 2);
    sViewsWithIds.put(R.id.optionSecond, 3);
    sViewsWithIds.put(R.id.startButton, 4);
  }

  public final RadioGroup optionGroup;
  public final RadioButton optionFirst;
  public final RadioButton optionSecond;
  public final Button startButton;
  private ChooseIdHandler handler;

  public ResetPinChooseIdBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ResetPinChooseIdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(root, bindingComponent);
    this.optionGroup = (RadioGroup) bindings[1];
    this.optionFirst = (RadioButton) bindings[2];
    this.optionSecond = (RadioButton) bindings[3];
    this.startButton = (Button) bindings[4];
  }

  /** Hands the options and the start button to the handler. */
  public void attach(ChooseIdHandler handler) {
    this.handler = handler;
    // One listener serves both options; the handler is given the button that changed and its new
    // checked state.
    CompoundButton.OnCheckedChangeListener listener = handler::onCheckedChanged;
    optionFirst.setOnCheckedChangeListener(listener);
    optionSecond.setOnCheckedChangeListener(listener);
    // The clicked view is dropped, because onStartClicked takes no arguments.
    startButton.setOnClickListener(v -> handler.onStartClicked());
  }
}
