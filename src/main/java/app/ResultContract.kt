package app

import android.content.Context
import android.content.Intent

/**
 * Turns an input of type [I] into an [Intent] and converts the returned
 * result back into an output of type [O].
 */
abstract class ResultContract<I, O> {
  /**
   * Creates an intent for the given input.
   */
  abstract fun createIntent(context: Context, input: I): Intent

  /**
   * Converts a result code and the returned intent to [O].
   */
  abstract fun parseResult(resultCode: Int, intent: Intent?): O

  /**
   * Returns a result that is available right away, or null when there is none.
   */
  open fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? {
    // Null by default, so callers go through the intent unless an override supplies a value.
    return null
  }

  /**
   * A synchronous result wrapper.
   *
   * @param T result type
   */
  class SynchronousResult<T>(@JvmField val value: T)
}
