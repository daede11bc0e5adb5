package o;

/**
 * Model of the SMS-code timer screen (layout fragment_ac_sms, TimerInfoBinding): its button
 * reports the click.
 */
public interface TimerModel {
    void onClick();
}
