package o;

/**
 * Model of the activation-code form (layout fragment_activation_code, SmsCodeBinding): its button
 * runs the form's action.
 */
public interface InlineLabel {
    void onAction();
}
