package o;

/**
 * View model of the scrim and image-title bindings (StatusBarScrimColorBinding, ImageTitleBinding): the action view's click.
 */
public interface ScrimViewModel {
  void onActionClick();
}
