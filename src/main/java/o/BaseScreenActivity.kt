/*
 * An abstract activity that hosts a stack of screen fragments and moves between them. On creation
 * it restores a list pairing each screen tag with the fragment tag it was last added under,
 * registers itself as a listener on the fragment manager, and shows the first screen of its screen
 * manager. navigate first pops the back stack according to the range's back-navigation rule, then
 * either hands the range to the subclass's showScreen or builds the screen here through showRange
 * and showFragment. Actions are passed to an executor whose class is resolved at runtime and whose
 * method is called reflectively.
 */
package o

import android.content.Context
import android.content.Intent
import android.graphics.PointF
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewConfiguration
import com.microblink.library.R
import java.lang.reflect.Method

abstract class BaseScreenActivity : `ViewMatcher$Single`(), getMaxLineLength.RemoteActionCompatParcelizer, ActionHandler {

    /**
     * Both this and callingAction are read through activity property delegates; onCreate reads
     * them before showing the first screen.
     */
    private var screenManager: ScreenManager by ActivityPropertyDelegate<ScreenManager>()

    private var callingAction: ActionNavigate? by OptionalActivityPropertyDelegate<ActionNavigate>()

    /**
     * Appended to each fragment tag in showFragment and bumped on every call, so fragment tags
     * added by this instance differ from each other.
     */
    private var requestCounter: Int = 0

    var onActivityResultCallback: Function3<Int, Int, Intent?, Unit>? = null
    var onRequestPermissionsResultCallback: Function3<Int, Array<out String>, IntArray, Unit>? = null

    abstract fun showScreen(context: Context, key: ScreenManager, reverting: ActionNavigate?)
    /**
     * Called by showFragment as its last step; the default passes the transaction to its
     * RemoteActionCompatParcelizer method.
     */
    protected open fun commitTransaction(transaction: getSchemaType) {
        transaction.RemoteActionCompatParcelizer()
    }

    /**
     * Built on first access and then reused; showRange takes its screenFactory to create screens.
     */
    val navigator = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getDateOfIssue
                .write(this)
                .write<Navigator>(Navigator::class, null, null)
    }

    // The executor's class is resolved at runtime
    private val actionExecutorLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getDateOfIssue
                .write(this)
                .write<Any>((ReflectionHelper.loadClass(22 - (ViewConfiguration.getPressedStateDuration() shr 16), (3789 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(), TextUtils.getOffsetAfter("", 0) + 999) as Class<Any>).kotlin, null, null)
    }

    protected val actionExecutor: Any by actionExecutorLazy

    /**
     * Pairs of screen tag (key) and fragment tag, saved under "fragmentTagsMap" so tag lookups
     * still work after recreation; it is set in onCreate, so using it earlier throws.
     */
    private lateinit var tagItems: ArrayList<FragmentTagEntry>

    val currentFragment: ScreenFragment<*, *>?
        get() {
            // Takes the last ScreenFragment in the manager's list, or null if there is none.
            return supportFragmentManager.`MediaSessionCompat$QueueItem`().lastOrNull { it is ScreenFragment<*, *> } as ScreenFragment<*, *>?
        }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558430)

        // First launch starts with an empty list.
        tagItems = (savedInstanceState?.getParcelableArrayList("fragmentTagsMap")) ?: ArrayList()

        supportFragmentManager.let { fm ->
            val listener = this as getMaxLineLength.RemoteActionCompatParcelizer

            // Creates the listener list if it is missing, then adds this activity to it.
            fm.RemoteActionCompatParcelizer_3 = fm.RemoteActionCompatParcelizer_3 ?: arrayListOf()
            fm.RemoteActionCompatParcelizer_3!!.add(listener)
        }

        val key = screenManager
        val actionParams = callingAction

        showRange(key, null, actionParams)
    }

    public override fun onResume() {
        super.onResume()
        currentFragment?.onBecameVisible()
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putParcelableArrayList("fragmentTagsMap", tagItems)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Only the first descriptor is shown, with start index 0; a null or empty item list shows
     * nothing. Tags are copied into the arguments only when non-null.
     */
    private fun showRange(range: ScreenManager, tags: List<FragmentTagEntry>?, reverting: ActionNavigate?) {
        range.items.orEmpty().let { items ->
            if (items.isEmpty()) {
                return
            }

            val pickedKey = items[0]
            val actionParamsv2 = ScreenArguments(range, 0, reverting)

            if (tags != null) {
                actionParamsv2.tags = tags
            }

            navigator.value.screenFactory().createScreen(pickedKey, actionParamsv2, this).apply {
                pickedKey.ensureTag()
                showFragment(this, pickedKey.tag)
            }
        }
    }

    /**
     * Example: tag "scan" with counter 2 becomes "scan2" plus the fixed suffix, and the counter
     * moves to 3. Any older entry with the same key is removed first, so the list holds at most
     * one entry per key.
     */
    fun showFragment(screen: ScreenFragment<*, *>, tag: String) {
        supportFragmentManager.`MediaBrowserCompat$CustomActionResultReceiver`().let { t ->
            val fragmentTag = tag + requestCounter++ + "p6Pe!#"

            tagItems.firstOrNull { it.key == tag }?.let { tagItems.remove(it) }
            tagItems.add(FragmentTagEntry(tag, fragmentTag))

            // Adds the screen and puts the transaction on the back stack under its fragment tag
            t.write(R.id.content, screen, fragmentTag, 1)
            // The flag is checked before the back-stack fields are set, so a transaction that
            // refuses the back stack fails here rather than being committed.
            if (!t.write_3) {
                throw IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.")
            }
            t.IconCompatParcelizer = true
            t.RatingCompat = fragmentTag

            commitTransaction(t)
        }
    }

    /**
     * Back navigation runs first, never immediate, before the new range is shown.
     */
    fun navigate(range: ScreenManager, tags: List<FragmentTagEntry>?, reverting: ActionNavigate? = null) {
        showTagged(range.backNavigation, false)
        if (range.launchInNewStack) {
            showScreen(this, range, reverting)
        } else {
            showRange(range, tags, reverting)
        }
    }

    fun goBack(immediate: Boolean) {
        // With one entry or none left, the activity finishes instead of popping. immediate picks
        // the direct read call; otherwise a MediaItem built from the same arguments is passed to
        // read.
        if (supportFragmentManager.`MediaSessionCompat$QueueItem$1`() <= 1) {
            finish()
        } else if (immediate) {
            supportFragmentManager.read(null, -1, 0)
        } else {
            supportFragmentManager.read(supportFragmentManager.MediaItem(null, -1, 0), false)
        }
    }

    override fun onBackPressed() {
        if (supportFragmentManager.`MediaSessionCompat$QueueItem$1`() <= 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * A null action does nothing; null tags pop with flags 1. A found tag pops with flags 1 when
     * clearTop is set, else 0; no match does nothing.
     */
    fun showTagged(action: BackNavigation?, immediate: Boolean) {
        if (action == null) {
            return
        }

        action.tags.let { tags ->
            tags ?: return popTo(null, immediate, 1)

            findExistingTag(tags)?.let { found ->
                popTo(found, immediate, if (action.clearTop) 1 else 0)
            } ?: return
        }
    }

    private fun findExistingTag(tags: List<String>): String? {
        if (tags.isEmpty()) {
            return null
        }

        // Returns the first given tag whose stored entry matches by key or fragment tag and whose
        // fragment the manager still finds.
        return tags.firstOrNull {
            supportFragmentManager.findFragmentByTag(tagItems.find { row -> row.key == it || row.fragmentTag == it }?.fragmentTag) != null
        }
    }

    private fun popTo(tag: String?, immediate: Boolean, flags: Int) {
        // A null tag passes a null fragment tag on; a tag with no entry of that key returns
        // without popping.
        val fragmentTag = if (tag == null) {
            null
        } else {
            (tagItems.find { row -> row.key == tag } ?: return).fragmentTag
        }

        if (immediate) {
            supportFragmentManager.read(fragmentTag, -1, flags)
        } else {
            supportFragmentManager.read(supportFragmentManager.MediaItem(fragmentTag, -1, flags), false)
        }
    }

    override fun write() {
        // The listener callback notifies the current fragment again.
        currentFragment?.onBecameVisible()
    }

    override fun handleAction(key: Action) {
        val executor = actionExecutor
        try {
            // The executor's "read" method is looked up reflectively and cached
            var method = ReflectionHelper.methodCache.get(-1438658437)
            if (method == null) {
                val length = PointF.length(0.0f, 0.0f)
                method = (ReflectionHelper.loadClass(22 - (ViewConfiguration.getScrollDefaultDelay() shr 16), ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 3789).toChar(), 999 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)) as Class<*>)
                        .getMethod("read", BaseScreenActivity::class.java, ActionHandler::class.java, Action::class.java)
                ReflectionHelper.methodCache.put(-1438658437, method)
            }
            (method as Method).invoke(executor, this, this, key)
        } catch (e: Throwable) {
            // Rethrows the cause when present, so an exception raised inside the invoked method
            // reaches callers unwrapped.
            throw e.cause ?: e
        }
    }

    companion object {

        fun indexOfTag(items: List<ScreenDescriptor>, currentIndex: Int, tag: String?): Int {
            // Example: tags [a, b, c] with currentIndex 0 give 2 for "c" and 1 for "x". A null tag
            // matches descriptors whose tag is null.
            val nextIndex = items.indexOfFirst { it.tag == tag }.takeIf { it != -1 } ?: currentIndex + 1
            return nextIndex
        }
    }
}
