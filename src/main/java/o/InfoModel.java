package o;

/**
 * Model of the info layout (BaseInfoBinding, InfoBinding): its action button reports a change.
 */
public interface InfoModel {
  void onChange();
}
