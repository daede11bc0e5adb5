/*
 * Registers an Initializer with no tag whose start launches InitBlock on GlobalScope without
 * waiting.
 */
package o

import android.content.Context

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object CustomKeysHelper : Initializer
{
    override fun tag(): String? = null

    override fun start(context: Context)
    {
        GlobalScope.launch(block = InitBlock(context))
    }
}
