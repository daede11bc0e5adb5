package o

/** An element presenter that gives its binding and says whether its views may be recycled. */
interface BindingProvider {
    fun isRecyclable(): Boolean
}
