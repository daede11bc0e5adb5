/*
 * Draws the labels of a vertical axis at positions taken from the transformed positions array,
 * with each label centred on its entry's y value. Labels whose text would run past either chart
 * edge are left out. Entries with no value get an empty label.
 */
package o

import android.graphics.Canvas

class YAxisLabelRenderer : getTypeFactory {
    constructor(portHandler: getDeserializationFeatures, axis: isAnnotationBundle, transformer: _withBase) : super(portHandler, axis, transformer)

    // Draws the axis labels, skipping the first entry and any label that would leave the chart height
    override fun `MediaBrowserCompat$CustomActionResultReceiver`(canvas: Canvas?, labelX: Float, positions: FloatArray, offset: Float) {
        // One entry fewer is drawn when the axis flag is false, so 5 entries give 4.
        val labelCount = if (this.RatingCompat.addOnPictureInPictureModeChangedListener) {
            this.RatingCompat.`MediaSessionCompat$QueueItem`
        } else {
            this.RatingCompat.`MediaSessionCompat$QueueItem` - 1
        }
        var start = 1
        while (start < labelCount) {
            val axis = this.RatingCompat
            val text = if (start in 0 until axis.`MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver`.size) {
                axis.write().RemoteActionCompatParcelizer(
                    axis.`MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver`[start]
                )
            } else ""
            val textHalfWidth = findTypeDeserializer.write(this.write, text) / 2f
            // The positions array holds x,y pairs, so index 2 * start + 1 is the y value of entry
            // start; entry 2 reads index 5.
            val startTickX = positions[(start shl 1) + 1] + offset
            // The label's span is checked against the y value it is centred on, which must stay
            // within 0 and MediaMetadataCompat.write; with a half-width of 10, a y value of 8 is
            // skipped.
            if (startTickX - textHalfWidth > 0 && startTickX + textHalfWidth <= this.MediaMetadataCompat.write) {
                if (canvas != null) {
                    canvas.drawText(text, labelX, positions[(start shl 1) + 1] + offset, this.write)
                }
            }
            start++
        }
    }
}
