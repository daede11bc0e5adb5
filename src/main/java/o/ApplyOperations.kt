/*
 * Runs each operation in list order on the Factory receiver, choosing the handler from the
 * operation's type string. Inserts go to insertValues or insertText depending on whether ofText is
 * set, and unknown types are ignored.
 */
package o

import app.ListOperationDelete
import model.ListOperationInsert
import model.ListOperationReplace

/**
 * Applies the list operations in [listOperations] to this [Factory].
 *
 * @see ListOperation
 * @see ListOperation.Insert
 * @see ListOperation.Replace
 * @see ListOperation.Delete
 * */
fun Factory.applyOperations(listOperations: List<ListOperation>) = listOperations.forEach { operation ->
    when (operation.type) {
        "ListOperationInsert" -> {
            // The cast depends on the type string matching the object's class, and a mismatch
            // throws ClassCastException.
            val insert = operation as ListOperationInsert
            val ofText = insert.ofText
            if (ofText == null) {
                // Without ofText only positions 1 and 0 are handled, so any other position is
                // skipped without effect.
                if (insert.position == 1) {
                    insertValues(insert.values, true)
                } else if (insert.position == 0) {
                    insertValues(insert.values, false)
                }
            } else {
                // With ofText only positions 3 and 2 apply, so position 0 or 1 here does nothing.
                if (insert.position == 3) {
                    insertText(
                        ofText,
                        insert.values,
                        true,
                    )
                } else if (insert.position == 2) {
                    insertText(
                        ofText,
                        insert.values,
                        false,
                    )
                }
            }
        }
        "ListOperationDelete" -> (operation as ListOperationDelete).keys.let(::deleteKeys)
        "ListOperationReplace" -> (operation as ListOperationReplace).values.let(::replaceValues)
    }
}
