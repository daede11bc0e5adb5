/*
 * Gives a ContentCallbacks instance for places that need a receiver but have no screen to drive.
 * Every call returns at once without side effects, so calls may come in any order and any number
 * of times.
 */
package o

import android.webkit.WebView

// Content callbacks that ignore every event and report no values.
class NoOpContentCallbacks : ContentCallbacks {
    /**
     * All six fields are fixed at null and never reassigned, so each matching getter below always
     * returns null.
     */
    private val language: String? = null
    private val url: String? = null
    private val message: String? = null
    private val errorText: String? = null
    private val subtitle: String? = null
    private val title: String? = null

    override fun getTitle(): String? {
        return title
    }

    override fun getSubtitle(): String? {
        return subtitle
    }

    override fun getUrl(): String? {
        return url
    }

    override fun getMessage(): String? {
        return message
    }

    override fun getErrorText(): String? {
        return errorText
    }

    override fun getLanguage(): String? {
        return language
    }

    override fun showLoading() {
    }

    override fun showMessage(title: String, text: String?) {
    }

    /**
     * The values and the replace flag are discarded. Nothing is kept, so later reads through this
     * object still yield nothing.
     */
    override fun showValues(key: String, values: List<StoredValue>?, replace: Boolean) {
    }

    /**
     * The message is dropped. completeMessage, failMessage, cancelMessage and retryMessage on this
     * object also ignore it, so no outcome is ever reported back through these callbacks.
     */
    override fun handleMessage(message: WebMessages.Message) {
    }

    override fun setNavigationVisible(visible: Boolean, animated: Boolean) {
    }

    override fun hideLoading() {
    }

    override fun openUrl(url: String) {
    }

    override fun sendMessage(message: WebMessages.Message) {
    }

    override fun setToolbarVisible(visible: Boolean, animated: Boolean) {
    }

    override fun showContent() {
    }

    override fun cancelMessage(message: WebMessages.Message) {
    }

    override fun showEmptyState() {
    }

    override fun closeScreen() {
    }

    override fun reload() {
    }

    override fun goBack() {
    }

    override fun goForward() {
    }

    override fun openMenu() {
    }

    override fun closeMenu() {
    }

    override fun showKeyboard() {
    }

    override fun hideKeyboard() {
    }

    override fun showToolbar() {
    }

    override fun hideToolbar() {
    }

    override fun lockOrientation() {
    }

    override fun unlockOrientation() {
    }

    override fun clearHistory() {
    }

    override fun clearCache() {
    }

    override fun scrollToTop() {
    }

    override fun requestFocus() {
    }

    override fun showDialog(title: String, text: String?) {
    }

    override fun retryMessage(message: WebMessages.Message) {
    }

    override fun clearFocus() {
    }

    /**
     * No resources are held, so detaching needs no cleanup and repeated calls are harmless.
     */
    override fun onDetached() {
    }

    override fun addContentView() {
    }

    override fun addMenuProvider() {
    }

    override fun addOnConfigurationChangedListener() {
    }

    override fun addOnContextAvailableListener() {
    }

    override fun addOnMultiWindowModeChangedListener() {
    }

    override fun addOnNewIntentListener() {
    }

    override fun addOnPictureInPictureModeChangedListener() {
    }

    override fun addOnTrimMemoryListener() {
    }

    override fun ensureViewModelStore() {
    }

    /**
     * These lifecycle-style getters return Unit rather than an object, so a caller receives
     * nothing usable from them.
     */
    override fun getActivityResultRegistry() {
    }

    override fun getDefaultViewModelCreationExtras() {
    }

    override fun getDefaultViewModelProviderFactory() {
    }

    override fun getLastCustomNonConfigurationInstance() {
    }

    override fun getLifecycle() {
    }

    override fun getSavedStateRegistry() {
    }

    override fun getViewModelStore() {
    }

    override fun initViewTreeOwners() {
    }

    override fun invalidateMenu() {
    }

    override fun refresh() {
    }

    /**
     * The WebView is neither kept nor configured, and loadUrl below also ignores its url.
     */
    override fun attachWebView(view: WebView) {
    }

    override fun loadUrl(url: String) {
    }

    override fun showResults(results: List<ContentParser.Result>?) {
    }

    override fun completeMessage(message: WebMessages.Message) {
    }

    override fun showSection(section: ContentSection, items: List<String>?) {
    }

    override fun setLoading(loading: Boolean) {
    }

    override fun setMenuVisible(visible: Boolean, animated: Boolean) {
    }

    /**
     * Returns null for all four combinations of enabled and active.
     */
    override fun getStatusText(enabled: Boolean, active: Boolean): String? {
        return null
    }

    /**
     * Like onDetached, this has no cleanup to do, so it can run before or after any other call.
     */
    override fun onDestroyed() {
    }

    /**
     * Nothing is persisted. A null list is accepted because the argument is never read.
     */
    override fun saveValues(key: String, values: List<StoredValue>?, replace: Boolean) {
    }

    override fun failMessage(message: WebMessages.Message) {
    }

    override fun showResult(result: ContentParser.Result) {
    }
}
