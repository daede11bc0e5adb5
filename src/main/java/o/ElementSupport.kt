package o

import app.readBooleanCompat

import android.app.AlertDialog
import android.content.Context
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import hr.telleza.android.ae.core.architecture.EventBus
import hr.telleza.android.ae.core.elements.AEAbstractPresenter
import hr.telleza.android.ae.core.elements.decorators.AEDecoratorPresenter
import hr.telleza.android.ae.core.elements.groups.AEGroupAbstractPresenter

/** View state holding a reference to an [Element]. */
class ElementSupport : ViewStateBase() {

    @JvmField
    var element: Element? = null

    /** Parcelable state holding a single boolean flag. */
    class ParcelableFlag : ParcelableState {

        @JvmField
        var flag: Boolean = false

        constructor() : super()

        constructor(parcel: Parcel) : super(parcel) {
            // The read must mirror writeToParcel, which writes the flag after the super state.
            flag = parcel.readBooleanCompat()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            // Parcel.writeBoolean is only available from API 29
            if (Build.VERSION.SDK_INT >= 29) {
                dest.writeBoolean(flag)
            } else {
                // Before API 29 the flag is written as an int, 1 for true and 0 for false.
                dest.writeInt(if (flag) 1 else 0)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ParcelableFlag> = object : Parcelable.Creator<ParcelableFlag> {
                override fun createFromParcel(source: Parcel): ParcelableFlag = ParcelableFlag(source)

                override fun newArray(size: Int): Array<ParcelableFlag?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * [TextView.OnEditorActionListener] that forwards the action to [action] with [target] and the current text.
     */
    class EditorActionListener(
        private val action: (EditableElement, Int, String) -> Boolean,
        private val target: EditableElement,
    ) : TextView.OnEditorActionListener {

        override fun onEditorAction(
            v: TextView,
            actionId: Int,
            event: KeyEvent?,
        ): Boolean {
            // The text is read when the action fires, not when the listener is created. The event,
            // which may be null, is not passed on.
            val text = v.text.toString()
            return action(target, actionId, text)
        }
    }

    /** Small collection helpers. */
    object CollectionUtils {

        /** Find the first key whose value equals [value]; returns null if not present. */
        @JvmStatic
        fun <K, V> findKeyByValue(
            map: Map<K, V>,
            value: V,
        ): K? = map.entries.firstOrNull { it.value == value }?.key

        /** Return the list itself if it is an [ArrayList], otherwise a copy of it. */
        @JvmStatic
        fun <T> toArrayList(list: List<T>): java.util.ArrayList<T> =
            list as? java.util.ArrayList<T> ?: java.util.ArrayList(list)

        /**
         * Set the value of the pair named [key], or return a copy of [params] with a new pair appended.
         */
        @JvmStatic
        fun setOrAdd(
            params: List<NameValuePair>,
            key: String,
            value: String,
        ): List<NameValuePair> {
            // Only the first pair with this name is updated, and it is changed in place, so any
            // caller holding params sees the new value.
            val existing = params.find { it.name == key }
            if (existing != null) {
                existing.value = value
                return params
            }

            // A new list is returned when the key is absent; params itself is left unchanged, so
            // callers must use the result.
            return params.toMutableList()
                .apply { add(NameValuePair(key, value)) }
        }
    }

    /** Utilities to build AlertDialogs from [AlertDialogParams]. */
    object AlertDialogHelper {
        @JvmStatic
        fun show(
            context: Context,
            params: AlertDialogParams,
        ) {
            val builder =
                AlertDialog
                    .Builder(context)
                    .apply {
                        // Prefer text entries over string res when both provided
                        params.titleText?.let { setTitle(it) } ?: params.titleRes?.let { setTitle(it) }
                        params.messageText?.let { setMessage(it) } ?: params.messageRes?.let { setMessage(it) }

                        // Buttons: text takes precedence over resource IDs as well
                        params.positiveText?.let {
                            // The listener goes with whichever label is chosen, so a button exists
                            // only if its text or resource is set.
                            setPositiveButton(it, params.positiveListener)
                        } ?: params.positiveRes?.let { setPositiveButton(it, params.positiveListener) }

                        params.negativeText?.let {
                            setNegativeButton(it, params.negativeListener)
                        } ?: params.negativeRes?.let { setNegativeButton(it, params.negativeListener) }

                        params.neutralText?.let {
                            setNeutralButton(it, params.neutralListener)
                        } ?: params.neutralRes?.let { setNeutralButton(it, params.neutralListener) }

                        setCancelable(params.cancelable)
                    }

            // The dialog is shown as soon as it is built, so context must be one that can host a
            // window.
            builder.create().show()
        }
    }

    /** Utilities to traverse and search Element and Node trees. */
    object ElementUtils {

        /** Flatten leaves from the tree (descends groups and decorators). */
        @JvmStatic
        fun collectLeaves(element: Element): List<Element> =
            when (element) {
                is AEGroupAbstractPresenter<*> ->
                    element.read.flatMap { collectLeaves(it) }

                is AEDecoratorPresenter<*> ->
                    collectLeaves(element.read)

                else ->
                    listOf(element)
            }

        /**
         * Returns the activity of the presenter's page as an [EventBusHost],
         * or null if it is not one.
         */
        @JvmStatic
        fun findHost(presenter: AEAbstractPresenter<out Node>): EventBusHost? {
            val activity = presenter.pageContext.activity
            // Null if the page activity does not implement EventBusHost.
            val host = activity as? EventBusHost
            return host
        }

        /**
         * Resolve the [EventBus] of the page's activity.
         * Returns null if the activity of [context] is not an [EventBusHost].
         */
        @JvmStatic
        fun eventBusOf(context: PresenterContext): EventBus? = (context.activity as? EventBusHost)?.eventBus

        /**
         * Depth-first search for a presenter/element that is an instance of [clazz].
         * Supports descent through groups and decorators.
         */
        @JvmStatic
        fun <T> findByClass(root: Element, clazz: Class<T>): T? {
            // Matches are tested before descent, so a group or decorator of the right class is
            // returned itself rather than a child.
            if (clazz.isAssignableFrom(root.javaClass)) {
                return clazz.cast(root)
            }
            if (root is AEDecoratorPresenter<*>) {
                return findByClass(root.read, clazz)
            }
            if (root is AEGroupAbstractPresenter<*>) {
                // Children are searched in order and the first non-null result wins, unlike
                // findNode.
                for (child in root.read) {
                    val found: T? = findByClass(child, clazz)
                    if (found != null) {
                        return found
                    }
                }
            }
            return null
        }

        /**
         * Find an instance of [clazz] that also matches [predicate].
         */
        @JvmStatic
        fun <T> findMatchingByClass(root: Element, clazz: Class<T>, predicate: (T) -> Boolean): T? {
            if (clazz.isAssignableFrom(root.javaClass)) {
                val candidate = clazz.cast(root)
                // A node of the right class that fails the predicate ends the search on that
                // branch; its children are not searched even if one of them would match.
                return if (predicate(candidate)) candidate else null
            }
            if (root is AEDecoratorPresenter<*>) {
                return findMatchingByClass(root.read, clazz, predicate)
            }
            if (root is AEGroupAbstractPresenter<*>) {
                for (child in root.read) {
                    val found: T? = findMatchingByClass(child, clazz, predicate)
                    if (found != null) {
                        return found
                    }
                }
            }
            return null
        }

        /**
         * Collect the ancestor chain from [root] to [target] (inclusive).
         * Returns true if [target] is found; nodes are appended as the recursion unwinds.
         */
        @JvmStatic
        fun collectPath(
            root: Element,
            target: Element,
            out: MutableList<Element>,
        ): Boolean {
            // The group case uses any, which stops at the first child that contains the target, so
            // out holds a single branch ordered from target up to root.
            val found = when {
                root == target -> true
                root is AEGroupAbstractPresenter<*> -> root.read.any { collectPath(it, target, out) }
                root is AEDecoratorPresenter<*> -> collectPath(root.read, target, out)
                else -> false
            }
            if (found) {
                // Nodes are added as the recursion returns, so out runs from target to root;
                // reverse it for a root-first path. Nothing is added when the target is absent.
                out.add(root)
            }
            return found
        }

        /**
         * Depth-first search for a node of type [clazz].
         * Descends groups, wrapper children, and list items; within a group or list the last match wins.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> findNode(root: Node, clazz: Class<T>): T? =
            when {
                // A node that itself matches is returned before its children are searched, so an
                // outer match hides any inner one.
                clazz.isAssignableFrom(root.javaClass) ->
                    root as T
                // Children are folded in order and a later match replaces an earlier one, so the
                // last matching descendant in a group is returned, not the first.
                root is GroupNode ->
                    root.children.fold<GroupNodeEntry, T?>(null) { acc, e ->
                        findNode(e.node, clazz) ?: acc
                    }
                root is WrapperNode ->
                    findNode(root.child, clazz)
                // Same last-match-wins fold as for groups; an empty list yields null.
                root is ListNode<*> ->
                    root.children.fold<Node, T?>(null) { acc, c ->
                        findNode(c, clazz) ?: acc
                    }
                else ->
                    null
            }
    }

    /**
     * Optionally focuses editText, then asks for the soft keyboard. It is a Runnable, so it can be
     * posted to run later.
     */
    class SoftInputRequester(
        private val focusFirst: Boolean,
        private val editText: EditText,
        private val contextSource: ContextSource,
    ) : Runnable {
        override fun run() {
            if (focusFirst) {
                // Focus without notifying the focus listener
                editText.let {
                    // The listener is restored after requestFocus returns, so focus moves without
                    // it being told.
                    val l = it.onFocusChangeListener
                    it.onFocusChangeListener = null
                    it.requestFocus()
                    it.onFocusChangeListener = l
                }
            }
            // Nothing is shown when there is no activity. Flag 0 asks for the keyboard with no
            // extra options.
            contextSource.activity?.let { activity ->
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(editText, 0)
            }
        }
    }

}
