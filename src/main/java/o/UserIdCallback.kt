/*
 * File listener whose onFile callback does nothing with each file.
 */
package o

class UserIdCallback : AppFileListener {
    override fun <MODEL : AppModel, VIEWMODEL : AppViewModel<MODEL>> onFile(
        startTraversalMetadata: AppFile<MODEL, VIEWMODEL>
    ) {}
}
