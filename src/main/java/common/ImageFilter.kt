package common

import android.view.View

/**
 * An image filter of this package: the filter of one server type name, which makes the bitmap
 * transformation of its model (the filter's config) for the view the image goes into. The image
 * engine (`o.ImageEngine`) runs them after a load.
 */
abstract class ImageFilter(val name: String) {
    abstract fun createTransform(config: FilterConfig, imageView: View?): BitmapTransform
}

typealias FilterConfig = o.ImageFilter

typealias BitmapTransform = o.Transformation

typealias OpacityFilterConfig = o.ImgFilterOpacity

typealias ResizeFilterConfig = o.ImgFilterResize

// The resize model's three sizes read as width, height (dp) and scale type code: a pairing chosen here.
val ResizeFilterConfig.width: Int? get() = first

val ResizeFilterConfig.height: Int? get() = second

val ResizeFilterConfig.scaleType: Int? get() = third

typealias RoundedFilterConfig = model.ImgFilterRounded

// The rounded model's one value read as the corner radius (dp); none makes a circle: a pairing chosen here.
val RoundedFilterConfig.radius: Int? get() = value
