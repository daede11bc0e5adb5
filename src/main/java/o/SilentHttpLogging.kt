package o

/**
 * Provides an HTTP client that logs at body level through a logger that discards every message.
 */
object SilentHttpLogging : HttpLogInterceptor.LogSink {
    fun newClientBuilder(): HttpClient.Builder {
        val TextAnalyzer = HttpLogInterceptor(this)
        // Bodies are still formatted for logging, but log() drops every line.
        TextAnalyzer.level = HttpLogInterceptor.LogLevel.BODY
        return HttpClient.Builder().addInterceptor(TextAnalyzer)
    }

    override fun log(text: String) = Unit

    @JvmStatic
    val regexSet = HttpClient(SilentHttpLogging.newClientBuilder())
}
