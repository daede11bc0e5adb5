package o;

/**
 * Model of an options row (layout fragment_activate_account): what its two option buttons do.
 */
public interface OptionsModel {
  void onFirstOptionClick();

  void onSecondOptionClick();
}
