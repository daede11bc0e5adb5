/*
 * Holds a title and details text, plus an optional action and icon.
 */
package o

data class ProductDetails(
    val title: String,
    val details: String,
    val action: ProductAction?,
    val startIcon: Details?
)
