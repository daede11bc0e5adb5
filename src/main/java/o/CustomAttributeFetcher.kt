/*
 * Fetches details for one key from the controller's source and passes them to its item receiver
 * only when they are non-null.
 */
package o

internal class CustomAttributeFetcher constructor(
    private val builder: CustomAttributeController,
    private val key: String
) {
    suspend fun run() {
        val source = CustomAttributeController.sourceOf(builder)
        val item = source.fetch(key)

        if (item != null) {
            CustomAttributeController.itemReceiverOf(builder).receive(item)
        }
    }
}
