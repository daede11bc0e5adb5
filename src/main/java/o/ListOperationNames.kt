package o

import app.ListOperationDelete
import model.ListOperationInsert
import model.ListOperationReplace

// The list operations' applier (o/ApplyOperations.kt) names the list it changes and the
// operations' fields so.

/**
 * A list that list operations change: values inserted (before or after a text when one is
 * given), keys deleted, values replaced. Written from o/ApplyOperations.kt; nothing implements it.
 */
interface Factory {
    fun insertValues(values: List<ListElement>, flag: Boolean)
    fun insertText(text: String, values: List<ListElement>, flag: Boolean)
    fun deleteKeys(keys: List<String>)
    fun replaceValues(values: List<ListElement>)
}

/** An operation's type (its type name). */
val ListOperation.type: String get() = typeName

/** An insert's text (its label), where the values go. */
val ListOperationInsert.ofText: String? get() = label

/** An insert's position (its mode). */
val ListOperationInsert.position: Int get() = mode

/** An insert's values (its list elements). */
val ListOperationInsert.values: List<ListElement> get() = listElements

/** A delete's keys (its element ids). */
val ListOperationDelete.keys: List<String> get() = elementIdList

/** A replace's values (its list elements). */
val ListOperationReplace.values: List<ListElement> get() = listElements
