package o

/** The optional action of a ProductDetails. */
class ProductAction
