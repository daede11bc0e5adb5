package o

/**
 * Model of the user-id input layout (InputUserBinding, fragment_activate_with_id): a click on its
 * label comes here.
 */
interface InputModel {
    fun onClick()
}
