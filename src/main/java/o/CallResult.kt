/*
 * Models a call outcome as either a Success carrying a nullable, mutable result or an Error
 * carrying a nullable exception; both fields start null and are assigned after construction.
 */
package o

sealed class CallResult<out T> {
    class Success<T> : CallResult<T>() {
        @JvmField
        var methodResult: T? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success<*>) return false
            return methodResult == other.methodResult
        }

        /**
         * Returns a constant so equal instances always share a hash, even after methodResult is
         * reassigned.
         */
        override fun hashCode(): Int = 0

        override fun toString(): String = "Success(methodResult=$methodResult)"
    }

    class Error : CallResult<Nothing>() {
        @JvmField
        var exception: Exception? = null

        private val storedException: Exception? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error) return false
            return storedException == other.storedException
        }

        override fun hashCode(): Int = 0

        override fun toString(): String = "Error(exception=$storedException)"
    }
}
