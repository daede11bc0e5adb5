package o;

public final class WrapperNode extends Node {
    private Node delegate;

    // Runs the wrapped node's context on a fresh single-character token and returns its result.
    @Override
    public final Token evaluate() {
        // The token is built fresh on every call, so no state carries over between evaluations.
        Token token = Token.of(new char[]{'d'});
        Token result = this.delegate.context().apply(token, true);
        // Read after apply so the token source is consumed once the delegate has used it.
        token.source.read();
        return result;
    }

    public WrapperNode(Node delegate) {
        super((byte) 0);
        this.delegate = delegate;
    }
}
