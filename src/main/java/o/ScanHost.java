/*
 * Callback contract for the host of a scanning screen. The host supplies texts and a
 * CameraPermissionManager, turns an Intent into a Bitmap, and rotates or saves images for a Uri.
 * It also shows dialogs, errors and info, runs actions, requests permissions, and receives cancel,
 * dismiss, retry and result notifications.
 */
package o;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.microblink.util.CameraPermissionManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract interface ScanHost
{
  public abstract Bitmap decodeBitmap(Intent intent);
  
  public abstract String getHintText();
  
  public abstract CameraPermissionManager getPermissionManager();
  
  public abstract String getTitleText();

  public abstract String getPositiveText();

  public abstract String getNegativeText();

  public abstract void onCancel();
  
  public abstract void onDismiss();
  
  /**
   * Takes a callback that accepts a Boolean alongside the value.
   */
  public abstract void onResult(boolean value, Function1<? super Boolean, Unit> cb);
  
  public abstract void onRetry();
  
  public abstract Bitmap rotateBitmap(Bitmap bitmap, Uri uri);
  
  public abstract void runAction(Function0<Unit> action);
  
  public abstract void saveImage(Bitmap bitmap, Uri uri);
  
  /**
   * Takes resource ids for the title and message plus separate actions for the positive and
   * negative choice.
   */
  public abstract void showDialog(int titleResource, int messageResource, Function0<Unit> onPositive, Function0<Unit> onNegative);
  
  public abstract void showError(String title, String message);
  
  public abstract void showInfo(String title, String message);
  
  public abstract void requestPermissions(String[] permissions, int requestCode);
}
