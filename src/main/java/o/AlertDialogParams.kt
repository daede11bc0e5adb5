package o

import android.content.DialogInterface

/** Represents the parameters of a dialog. */
public data class AlertDialogParams(
  /** _@return_ the title. */
  public val title: CharSequence? =
    null,
  /** _@return_ the title resource ID. */
  public val titleId: Int? =
    null,
  /** _@return_ the message. */
  public val message: CharSequence? =
    null,
  /** _@return_ the message resource ID. */
  public val messageId: Int? =
    null,
  /** _@return_ the positive-button text. */
  public val positiveButtonText: CharSequence? =
    null,
  /** _@return_ the positive-button-text resource ID. */
  public val positiveButtonTextId: Int? =
    null,
  /** _@return_ the positive-button-listener. */
  public val positiveButtonListener: DialogInterface.OnClickListener? =
    null,
  /** _@return_ the negative-button text. */
  public val negativeButtonText: CharSequence? =
    null,
  /** _@return_ the negative-button-text resource ID. */
  public val negativeButtonTextId: Int? =
    null,
  /** _@return_ the negative-button-listener. */
  public val negativeButtonListener: DialogInterface.OnClickListener? =
    null,
  /** _@return_ the neutral-button text. */
  public val neutralButtonText: CharSequence? =
    null,
  /** _@return_ the neutral-button-text resource ID. */
  public val neutralButtonTextId: Int? =
    null,
  /** _@return_ the neutral-button-listener. */
  public val neutralButtonListener: DialogInterface.OnClickListener? =
    null,
  public val cancelable: Boolean = true,
)
