package o;

final class ThresholdMatcher extends ValueMatcher {
    // True when the value is at least as large as any numeric entry.
    @Override
    protected final boolean toFloatRange(Object obj) {
        Number asImage = toImage(obj);
        if (asImage == null) {
            return false;
        }
        for (Object obj2 : engagementPercent) {
            if ((obj2 instanceof Number) && asImage.doubleValue() >= ((Number) obj2).doubleValue()) {
                return true;
            }
        }
        return false;
    }
}
