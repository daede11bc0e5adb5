package o

import android.graphics.Bitmap
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/**
 * A marker's icon: its picture, and the maps library's descriptor of it ([platformType]), made when
 * a marker first takes it (the maps service must be up by then).
 */
class BitmapDescriptor(val bitmap: Bitmap) {
    val platformType: com.google.android.gms.maps.model.BitmapDescriptor by lazy { BitmapDescriptorFactory.fromBitmap(bitmap) }
}
