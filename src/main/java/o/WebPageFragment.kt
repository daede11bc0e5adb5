/*
 * Shows a URL in a WebView whose settings all come from the argument bundle built by newInstance.
 * onActivityCreated binds the view model, shows an optional click-action label, configures zoom
 * and JavaScript, loads the URL and installs the clients. The chrome client passes load progress
 * to the view model, and PageWebViewClient toggles the loading indicators and the back and forward
 * buttons. Every link load is intercepted and matched against the deep-link handlers. Close, Back
 * and Forward events from the view model close the screen or move through the WebView history.
 */
package o

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible

class WebPageFragment: BaseBindingFragment<FragmentWebPageBinding>() {

    override val viewModel: WebPageViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ViewModelResolver.getViewModel(this, null, WebPageViewModel::class, null)
    }

    override val pageName: String? by lazy {
        arguments?.getString(Companion.PAGE_NAME)
    }

    override val title: String = screenTexts.defaultTitle()

    override val pendingState: Boolean = false

    private val deepLinkHandlers by lazy {
        arguments?.getParcelableArrayList<DeepLinkHandler>(Companion.DEEP_LINK_HANDLERS)
    }

    override val layoutId: Int = 2131558584

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Without a KEY_INFO_URL argument, all of the binding and WebView setup below is skipped.
        arguments?.getString(Companion.KEY_INFO_URL)?.let { url ->
            binding().setViewModel(viewModel)
            binding().bindLifecycleOwner(viewLifecycleOwner)

            arguments?.getParcelable<BaseAction>(Companion.CLICK_ACTION)?.let { clickAction ->
                binding().clickActionText.isVisible = true
                binding().clickActionText.text = clickAction.label
                binding().clickActionText.setOnClickListener { applyScale(this, clickAction) }
            }

            // Both buttons start disabled and are set from the WebView history in onPageStarted.
            binding().backButton.isEnabled = false
            binding().forwardButton.isEnabled = false

            binding().webView.let {
                WebViewConfigurator.configure(it)

                it.settings.builtInZoomControls = true
                it.settings.displayZoomControls = false

                // getBoolean returns false for a missing key, so JavaScript stays off unless the
                // caller passes true.
                it.settings.javaScriptEnabled = arguments?.getBoolean(Companion.ALLOW_JAVASCRIPT) ?: false

                it.loadUrl(url)
                it.webViewClient = PageWebViewClient()
                it.webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView, progress: Int) {
                        // Each progress value from 0 to 100 is pushed to the view model's
                        // loadingProgress.
                        viewModel.loadingProgress.update(progress)
                    }
                }
            }
        }
    }

    override fun onEvent(event: ScreenEvent) {
        when (event) {
            is ScreenEvent.Close -> {
                // Pops the back stack, and when the host is a ContainerActivity it also finishes
                // that activity.
                activity?.supportFragmentManager?.popBackStack()

                (activity as? ContainerActivity)?.finish()
            }

            WebPageViewModel.NavigationEvent.Forward -> {
                // Forward and Back do nothing when the WebView history has no page in that
                // direction.
                if (binding().webView.canGoForward()) {
                    binding().webView.goForward()
                }
            }

            WebPageViewModel.NavigationEvent.Back -> {
                if (binding().webView.canGoBack()) {
                    binding().webView.goBack()
                }
            }
            else -> super.onEvent(event)
        }
    }

    companion object {
        private const val KEY_INFO_URL = "KEY_INFO_URL"
        private const val PAGE_NAME = "PAGE_NAME"
        private const val CLICK_ACTION = "CLICK_ACTION"
        private const val ALLOW_JAVASCRIPT = "ALLOW_JAVASCRIPT"
        private const val DEEP_LINK_HANDLERS = "DEEP_LINK_HANDLERS"

        @JvmStatic
        fun newInstance(url: String,
                        pageName: String? = null,
                        clickAction: BaseAction? = null,
                        allowJavascript: Boolean = false,
                        deepLinkHandlers: List<DeepLinkHandler>? = null): WebPageFragment {
            return WebPageFragment().apply {
                arguments = Bundle().also { bundle ->
                    bundle.putString(KEY_INFO_URL, url)
                    bundle.putString(PAGE_NAME, pageName)
                    bundle.putParcelable(CLICK_ACTION, clickAction)
                    bundle.putBoolean(ALLOW_JAVASCRIPT, allowJavascript)
                    // A null handler list is stored as null, so deepLinkHandlers reads back null
                    // and no URL is matched.
                    bundle.putParcelableArrayList(DEEP_LINK_HANDLERS, deepLinkHandlers?.toArrayList())
                }
            }
        }

        /**
         * The host activity is cast without a check, so this requires a BaseScreenManagerActivity
         * host.
         */
        @JvmStatic
        fun applyScale(platform: WebPageFragment, scale: BaseAction) {
            (platform.activity as BaseScreenManagerActivity).executeAction(scale)
        }
    }

    inner class PageWebViewClient : WebViewClient() {

        /**
         * The method always returns true, so the WebView never loads a URL on its own; any load
         * happens through the explicit branches below.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // A matching deep-link handler runs its action and decides whether the URL is still opened
            val openWebView = deepLinkHandlers?.firstOrNull { it.pattern.toRegex().matches(url) }?.run {
                val nextAction = action
                // Only the first handler whose regex matches the whole URL is used. A
                // RequestAction gets the URL added under the handler's param, and a UrlAction has
                // its url replaced, before the host runs the action when it is an ActionExecutor.
                when (nextAction) {
                    is RequestAction -> {
                        param?.let {
                            nextAction.items = nextAction.items?.withParameter(it, url)
                        }
                    }

                    is UrlAction -> {
                        nextAction.url = url
                    }
                }
                (activity as? ActionExecutor)?.executeAction(nextAction)
                // The handler's loadInWebView becomes openWebView. With no matching handler, or no
                // handlers at all, the elvis default true opens the URL.
                loadInWebView
            } ?: true
            if (openWebView) {
                // tel: and mailto: URLs go to ActivityLauncher as an ACTION_VIEW intent, and every
                // other URL is loaded in this WebView.
                if (url.startsWith("tel:") || url.startsWith("mailto:")) {
                    view.context?.let {
                        ActivityLauncher.launch(
                                it,
                                Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    }
                } else {
                    view.loadUrl(url)
                }
            }
            return true
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            binding().progressBar.isVisible = true
            binding().loadingIndicator.isVisible = true
            // The buttons are refreshed on every page start from the WebView's current history.
            binding().backButton.isEnabled = view.canGoBack()
            binding().forwardButton.isEnabled = view.canGoForward()
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Both indicators shown in onPageStarted are hidden again once the page finishes.
            binding().loadingIndicator.isVisible = false
            binding().progressBar.isVisible = false
        }
    }

}
