package o

/** A value kept in a preferences map in wrapped form; [unwrap] gives the value itself. */
class EncryptedValue(private val value: Any?) {
    fun unwrap(): Any? = value
}
