/*
 * Handler that keeps BaseHandler's behaviour for its config and reports DefaultHandlerKind.
 */
package o

class DefaultHandler(
    config: HandlerConfig
) : BaseHandler(config) {
    override fun kind(): HandlerKind {
        return DefaultHandlerKind as HandlerKind
    }
}
