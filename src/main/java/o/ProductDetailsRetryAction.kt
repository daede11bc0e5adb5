/*
 * Function0 whose invoke calls retry on the given fragment.
 */
package o

class ProductDetailsRetryAction(private val fragment: ProductDetailsFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.retry()
    }
}
