/*
 * Returns null for text of 19 to 23 characters, otherwise an error string.
 */
package o

import android.content.Context

internal class SetHintClosure2(private val context: Context) : Function1<String, String?> {

    override fun invoke(hint: String) = if (hint.length in 19..23) null
    else context.getString(2131886316)

}
