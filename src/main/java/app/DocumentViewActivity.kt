/*
 * Shows a document from the action's model through the screen adapter, with an optional action
 * button and a share menu item. initScreen sets up the toolbar and starts the adapter request with
 * this activity as progress and cancel listener, firing any pending action once the last page is
 * reached. onLoaded then reveals the button, whose enabled state later ActionTrigger events can
 * switch through the callbacks map. Sharing works only after onLoaded has set hasResult, and
 * onDestroy clears the document cache directory on a background IO thread.
 */
package app

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import hr.telleza.android.jimba.mUCI.si.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DocumentViewActivity : BreadcrumbHandler<ScreenBinding>(),
    ProgressListener, CancelListener {
    override fun getLayoutId() = R.layout.generic_document_view

    var action by ActionDelegate<ActionViewDocument>()
    /**
     * Last page index (count - 1) once the adapter reports a page count; while null, onProgress
     * ignores all progress.
     */
    private var pendingCount: Int? = null
    private var hasResult = false

    private var documentModel: DocumentModel? = null

    /**
     * Read once, on first access in onLoaded.
     */
    private val state by lazy {
        action.buttonState
    }
    /**
     * Keyed by state key; filled in onLoaded and called from onActionTrigger with the trigger's
     * target value.
     */
    private val callbacks = mutableMapOf<String, (String?) -> Unit>()

    override fun initScreen(savedInstanceState: Bundle?) {
        documentModel = action.model
        setSupportActionBar(binding().toolbar)
        val actionbar = supportActionBar
        actionbar?.let {
            it.title = null
            it.setDisplayHomeAsUpEnabled(true)
            var textRes = R.string.cancel_button
            val label = action.label
            // With a non-blank label the home indicator gets -1 instead of the cancel text
            // resource.
            if (!label.isBlank()) textRes = -1

            it.setHomeAsUpIndicator(NavigationIconDrawable(this, textRes = textRes))
        }
        binding().titleView.text = action.label
        documentModel?.let {
            // The check is case-sensitive: "report" becomes "report.pdf", but "REPORT.PDF" becomes
            // "REPORT.PDF.pdf".
            if (it.mimeType == "application/pdf" && !it.fileName.endsWith(".pdf"))
                it.fileName += ".pdf"

            binding().adapter
                .Request(DocumentSource(it))
                .apply {
                    this.cancelable = true
                    this.progressListener = this@DocumentViewActivity
                    this.cancelListener = this@DocumentViewActivity
                    this.progress = 0
                    // The pending action fires once the last page has been reached.
                    action.pendingAction?.let { event ->
                        this.onCountChanged = { count ->
                            pendingCount = count - 1
                            if (pendingCount == 0) {
                                // A one-page document (count 1) gives pendingCount 0, so the event
                                // fires at once.
                                onActionTrigger(event)
                            }
                        }
                        this.onProgress = { page, progress ->
                            pendingCount?.let {
                                // For count 5, pendingCount is 4, so the event fires when page 4
                                // reports progress of exactly 1F.
                                if (it == page && progress == 1F) {
                                    onActionTrigger(event)
                                }
                            }
                        }
                    }
                }.start()
        }
    }

    override fun onLoaded() {
        // Marking a result here is what lets the share item act.
        binding().container.removeView(binding().actionView)
        hasResult = true
        action.clickAction?.let { event ->
            with(binding().actionButton) {
                visibility = View.VISIBLE
                text = event.label
                // A null state or any kind other than "LogicValue" leaves the button enabled; a
                // LogicValue that is not an EnabledActionState disables it. The registered
                // callback enables it only for a value equal to "true" ignoring case, so null
                // disables it.
                isEnabled = state?.kind() != "LogicValue" || state.let {
                    if (it is EnabledActionState) {
                        callbacks[it.key] = { value ->
                            binding().actionButton.isEnabled = value.toBoolean()
                        }
                        it.enabled
                    } else {
                        false
                    }
                }
                setOnClickListener {
                    // The clicked event goes back to the caller as the "postAction" extra.
                    setResult(Activity.RESULT_OK, Intent().putExtra("postAction", event as Parcelable))
                    finish()
                }
            }
        }
    }

    override fun onError(e: Throwable?) {
        DialogBuilder(this).apply {
            this.setMessage(e?.message)
            // The dialog cannot be dismissed otherwise, so every error ends the activity.
            this.setPositiveButton(R.string.yes_button) { _, _ -> finish() }
            this.setCancelable(false)
            this.create().show()
        }
    }

    override fun onActionTrigger(event: ActionEvent) {
        // A trigger whose source key has no registered callback does nothing.
        when (event.type()) {
            "ActionTrigger" -> {
                val trigger = event as TriggerEvent
                callbacks[trigger.source.key]?.invoke(trigger.target.value)
            }
            else -> super.onActionTrigger(event)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // GlobalScope lets the deletion continue after the activity is gone.
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                deleteRecursive(DocumentSource.cacheDir(this@DocumentViewActivity, false))
            }
        }
    }

    /**
     * Deletes children depth-first and stops at the first failure, returning false and leaving the
     * rest; null returns false.
     */
    private fun deleteRecursive(fileOrDirectory: File?): Boolean {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory) {
            val children = fileOrDirectory.list()
            children?.indices?.forEach { index ->
                if (!deleteRecursive(File(fileOrDirectory, children[index]))) {
                    return false
                }
            }
        }

        return fileOrDirectory?.delete() ?: false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            SHARE_ITEM_ID -> {
                // With no search text sharing starts at once; otherwise the search text is shown
                // for confirmation first.
                if (hasResult == true)
                    if (action.search.isNullOrEmpty()) reload()
                    else DialogBuilder(this).apply {
                        this.setTitle(R.string.screen_files_search_share_title)
                        this.setMessage(action.search)
                        this.setPositiveButton(R.string.yes_button) { _, _ -> reload() }
                        this.setNegativeButton(R.string.cancel_button, null)
                        this.setCancelable(false)
                        this.create().show()
                    }
            }
        }
        // Returns the superclass result even when the share item was handled.
        return super.onOptionsItemSelected(item)
    }

    private fun reload() {
        Analytics.track(this, documentModel)

        // Without files, only the analytics event is sent.
        val files = action.files ?: return
        val reference = ActionRequest()
        reference.files = files
        onActionTrigger(reference)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(0, SHARE_ITEM_ID, 0, getString(R.string.action_send)).apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            icon = DrawableHelper.wrap(resource(R.drawable.ic_actionbar_share)!!).apply {
                DrawableHelper.setTint(this, color(R.color.abc_quickaction_text_color_holo_dark))
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    companion object {
        private const val SHARE_ITEM_ID = 12
    }
}
