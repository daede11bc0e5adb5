/*
 * Runs a collection of Transformations in iteration order, passing each result on to the next and
 * recycling intermediate bitmaps.
 */
package o

import android.content.Context
import android.graphics.Bitmap

class ChainedBitmapTransform(transforms: Collection<Transformation>) : Transformation {

    private val mTransforms: Collection<Transformation> = transforms

    override fun transform(context: Context, bitmap: Bitmap?): Bitmap? {
        var current = bitmap
        // For transforms A then B, A turns the input into a1 and B turns a1 into b1. Then a1 is
        // recycled and b1 is returned. An empty collection returns the input unchanged.
        for (transform in mTransforms) {
            val next = transform.transform(context, current)
            // Recycle intermediate results, but never the caller's input or the bitmap just returned
            if (current != bitmap && current != next && current != null) {
                current.recycle()
            }
            current = next
        }
        return current
    }

    override fun equals(other: Any?): Boolean {
        // Two chains are equal when their collections are equal, which in turn relies on the
        // collection type's and each transform's equals.
        return if (other is ChainedBitmapTransform) mTransforms == other.mTransforms else false
    }

    override fun hashCode(): Int {
        return mTransforms.hashCode()
    }

}
