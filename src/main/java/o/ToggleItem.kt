package o

/**
 * Model of a toggle item row (TitleImageDescriptionDividerBinding): its switch and its button.
 */
interface ToggleItem {
    fun onCheckedChanged(checked: Boolean)

    fun onClick()
}
