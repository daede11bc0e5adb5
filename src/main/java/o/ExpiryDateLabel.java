/*
 * Plain holder for a template and three parse signals, with no behaviour of its own.
 */
package o;

public final class ExpiryDateLabel {
    Template template;
    ParseSignal endSignal;
    ParseSignal startSignal;
    ParseSignal stopSignal;

    public ExpiryDateLabel() {
    }
}
