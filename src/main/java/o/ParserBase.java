/*
 * Keyframe animation base whose keyframe values and animated output are the same type T.
 */
package o;

import java.util.List;

abstract class ParserBase<T> extends KeyframeAnimation<T, T> {
    ParserBase(List<? extends Keyframe<T>> list) {
        super(list);
    }
}
