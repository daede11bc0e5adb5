/*
 * Applies the stored checked flag to the model and ignores the update result.
 */
package o

internal class ScaleCallback(private val model: SettingsModel, private val checked: Boolean) : (UpdateResult) -> Unit {
    override fun invoke(result: UpdateResult) {
        model.applyChecked(checked)
    }

}
