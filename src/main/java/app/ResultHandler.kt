/*
 * Single-method callback that receives a MessageAction to act on.
 */
package app

interface ResultHandler {
    fun handle(result: MessageAction)
}
