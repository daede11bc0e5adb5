package app

// The account picker of the scan-code screen: its action (the screen's next action, maybe wrapped in
// other actions) picks one of its source's options. No model in the tree implements these yet.

/** An action that wraps another. */
interface NestedAction {
    val action: ScreenAction
}

/** An action that picks one of its [source]'s options; [selectedKey] is the key picked. */
interface OptionSelectAction {
    val source: OptionSource?
    var selectedKey: String?

    /** The key of the option now picked. */
    fun currentKey(): String?
}

interface OptionSource {
    val options: List<DetailedOption>?
}

/** An option shown by its name and detail, standing for its value. */
interface DetailedOption {
    val key: String?
    val name: String?
    val detail: String?
    val value: String?
}
