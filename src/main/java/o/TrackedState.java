/*
 * Holds one named record of long counters, boolean flags, optional strings and an optional list,
 * and tracks whether any of them changed since dirty was last cleared. The constructor and every
 * method call guard.i_().j_() before they read or write a field. Setters compare the incoming
 * value with the stored one and OR the result into dirty, so a setter can raise the flag but never
 * lower it; only clearDirty lowers it. incrementIndex advances index, wraps it to 0 past the int
 * range and reports the wrap through the guard.
 */
package o;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

final class TrackedState {
    private final String name;
    /**
     * Raised by any setter whose value changes and by incrementIndex, and cleared only by
     * clearDirty, so it records change since the last clear.
     */
    private boolean dirty;
    private long queueId;
    private long lastId;
    /**
     * incrementIndex never leaves this above 2147483647 and wraps to 0 instead.
     */
    private long index;
    private long readValue;
    private long playbackValue;
    private long remoteValue;
    private long descriptionValue;
    private long extraBinderId;
    private long wrapperValue;
    private long customActionValue;
    private boolean queueFlag;
    private String mediaText;
    private String itemText;
    /**
     * Holds the private copy made by setItems, or null.
     */
    private List items;
    private String firstText;
    private String metadataText;
    private String ratingText;
    private String wrapperText;
    /**
     * Boxed so it can be null as well as true or false, which is why setTokenFlag compares it
     * through AnnotationMap rather than with !=.
     */
    private Boolean tokenFlag;
    private String volumeText;
    private boolean volumeFlag;
    private long token;
    private String searchText;
    private String customActionText;
    private long listenerId;
    private long offset;
    private long ratingValue;
    private long position;
    /**
     * Called through i_().j_() at the start of the constructor and of every method, and through
     * h_() when the index overflows.
     */
    private final isPresent guard;

    /**
     * Hands guard and name to createForTypeOverride.write before storing them, then calls the
     * guard chain once both fields are set.
     */
    TrackedState(final isPresent guard, final String name) {
        createForTypeOverride.write(guard);
        createForTypeOverride.write(name);
        this.guard = guard;
        this.name = name;
        this.guard.i_().j_();
    }

    /**
     * The name is fixed at construction, but reading it still goes through the guard chain.
     */
    public final String getName() {
        this.guard.i_().j_();
        return this.name;
    }

    /**
     * Returns the constant 0 whatever the state, and reads no field.
     */
    public final long getZeroValue() {
        this.guard.i_().j_();
        return 0L;
    }

    /**
     * This is the only method that lowers dirty. After it, isDirty stays false until a setter sees
     * a different value or incrementIndex runs.
     */
    public final void clearDirty() {
        this.guard.i_().j_();
        this.dirty = false;
    }

    public final boolean isDirty() {
        this.guard.i_().j_();
        return this.dirty;
    }

    public final long getIndex() {
        this.guard.i_().j_();
        return this.index;
    }

    public final void setIndex(final long index) {
        // The result of the non-negative test goes to createForTypeOverride before the guard call
        // and before index changes.
        createForTypeOverride.MediaBrowserCompat$CustomActionResultReceiver(index >= 0L);
        this.guard.i_().j_();
        // OR-ing keeps dirty true once it is set. Setting index from 3 to 3 leaves dirty as it
        // was, and 3 to 4 sets it.
        this.dirty |= (this.index != index);
        this.index = index;
    }

    public final void incrementIndex() {
        this.guard.i_().j_();
        // The sum is computed in long so the step past the int maximum can be seen: 2147483647 + 1
        // gives 2147483648, which exceeds the bound.
        long index = this.index + 1L;
        if (index > 2147483647L) {
            // Reports the overflow with the name passed through
            // constructNonDefaultConstructor.read, and the index then restarts at 0.
            this.guard.h_().MediaBrowserCompat$MediaItem().IconCompatParcelizer("Bundle index overflow. appId", constructNonDefaultConstructor.read(this.name));
            index = 0L;
        }
        // Dirty is set without a comparison because the index always changes here, either by one
        // or by wrapping to 0.
        this.dirty = true;
        this.index = index;
    }

    public final long getReadValue() {
        this.guard.i_().j_();
        return this.readValue;
    }

    public final void setReadValue(final long readValue) {
        this.guard.i_().j_();
        // The long and boolean setters share this test: dirty rises only when the new value
        // differs from the stored one.
        this.dirty |= (this.readValue != readValue);
        this.readValue = readValue;
    }

    public final long getPlaybackValue() {
        this.guard.i_().j_();
        return this.playbackValue;
    }

    public final void setPlaybackValue(final long playbackValue) {
        this.guard.i_().j_();
        this.dirty |= (this.playbackValue != playbackValue);
        this.playbackValue = playbackValue;
    }

    public final void setRemoteValue(final long remoteValue) {
        this.guard.i_().j_();
        this.dirty |= (this.remoteValue != remoteValue);
        this.remoteValue = remoteValue;
    }

    public final long getRemoteValue() {
        this.guard.i_().j_();
        return this.remoteValue;
    }

    public final void setDescriptionValue(final long descriptionValue) {
        this.guard.i_().j_();
        this.dirty |= (this.descriptionValue != descriptionValue);
        this.descriptionValue = descriptionValue;
    }

    public final long getDescriptionValue() {
        this.guard.i_().j_();
        return this.descriptionValue;
    }

    public final void setExtraBinderId(final long extraBinderId) {
        this.guard.i_().j_();
        this.dirty |= (this.extraBinderId != extraBinderId);
        this.extraBinderId = extraBinderId;
    }

    public final long getExtraBinderId() {
        this.guard.i_().j_();
        return this.extraBinderId;
    }

    public final void setWrapperValue(final long wrapperValue) {
        this.guard.i_().j_();
        this.dirty |= (this.wrapperValue != wrapperValue);
        this.wrapperValue = wrapperValue;
    }

    public final long getWrapperValue() {
        this.guard.i_().j_();
        return this.wrapperValue;
    }

    public final void setListenerId(final long listenerId) {
        this.guard.i_().j_();
        this.dirty |= (this.listenerId != listenerId);
        this.listenerId = listenerId;
    }

    public final long getListenerId() {
        this.guard.i_().j_();
        return this.listenerId;
    }

    public final void setCustomActionValue(final long customActionValue) {
        this.guard.i_().j_();
        this.dirty |= (this.customActionValue != customActionValue);
        this.customActionValue = customActionValue;
    }

    public final long getCustomActionValue() {
        this.guard.i_().j_();
        return this.customActionValue;
    }

    public final void setRatingValue(final long ratingValue) {
        this.guard.i_().j_();
        this.dirty |= (this.ratingValue != ratingValue);
        this.ratingValue = ratingValue;
    }

    public final long getRatingValue() {
        this.guard.i_().j_();
        return this.ratingValue;
    }

    public final void setPosition(final long position) {
        this.guard.i_().j_();
        this.dirty |= (this.position != position);
        this.position = position;
    }

    public final long getPosition() {
        this.guard.i_().j_();
        return this.position;
    }

    public final void setToken(final long token) {
        this.guard.i_().j_();
        this.dirty |= (this.token != token);
        this.token = token;
    }

    public final long getToken() {
        this.guard.i_().j_();
        return this.token;
    }

    public final void setQueueId(final long queueId) {
        this.guard.i_().j_();
        this.dirty |= (this.queueId != queueId);
        this.queueId = queueId;
    }

    public final long getQueueId() {
        this.guard.i_().j_();
        return this.queueId;
    }

    public final void setQueueFlag(final boolean queueFlag) {
        this.guard.i_().j_();
        this.dirty |= (this.queueFlag != queueFlag);
        this.queueFlag = queueFlag;
    }

    public final boolean isQueueFlag() {
        this.guard.i_().j_();
        return this.queueFlag;
    }

    public final void setItemText(final String itemText) {
        this.guard.i_().j_();
        // String, Boolean and list fields use
        // AnnotationMap.MediaBrowserCompat$CustomActionResultReceiver for the change test instead
        // of !=. Dirty is raised when it returns false.
        this.dirty |= !AnnotationMap.MediaBrowserCompat$CustomActionResultReceiver(this.itemText, itemText);
        this.itemText = itemText;
    }

    public final String getItemText() {
        this.guard.i_().j_();
        return this.itemText;
    }

    public final void setFirstText(final String firstText) {
        this.guard.i_().j_();
        this.dirty |= !AnnotationMap.MediaBrowserCompat$CustomActionResultReceiver(this.firstText, firstText);
        this.firstText = firstText;
    }

    /**
     * Returns the current value and then clears the field through setFirstText(null), so clearing
     * goes through the same change test as any other write.
     */
    public final String takeFirstText() {
        this.guard.i_().j_();
        final String firstText = this.firstText;
        setFirstText(null);
        return firstText;
    }

    public final String getFirstText() {
        this.guard.i_().j_();
        return this.firstText;
    }

    public final void setWrapperText(final String wrapperText) {
        this.guard.i_().j_();
        this.dirty |= !AnnotationMap.MediaBrowserCompat$CustomActionResultReceiver(this.wrapperText, wrapperText);
        this.wrapperText = wrapperText;
    }

    public final String getWrapperText() {
        this.guard.i_().j_();
        return this.wrapperText;
    }

    public final void setMetadataText(final String metadataText) {
        this.guard.i_().j_();
        this.dirty |= !AnnotationMap.MediaBrowserCompat$CustomActionResultReceiver(this.metadataText, metadataText);
        this.metadataText = metadataText;
    }

    public final String getMetadataText() {
        this.guard.i_().j_();
        return this.metadataText;
    }

    public final void setSearchText(final String searchText) {
        this.guard.i_().j_();
        this.dirty |= !AnnotationMap.MediaBrowserCompat$CustomActionResultReceiver(this.searchText, searchText);
        this.searchText = searchText;
    }

    public final String getSearchText() {
        this.guard.i_().j_();
        return this.searchText;
    }

    public final void setMediaText(final String s) {
        // TextUtils.isEmpty is true for both null and zero length, so both become null before the
        // comparison and mediaText never holds an empty string.
        final String s2 = true == TextUtils.isEmpty((CharSequence)s) ? null : s;
        this.guard.i_().j_();
        this.dirty |= !AnnotationMap.MediaBrowserCompat$CustomActionResultReceiver(this.mediaText, s2);
        this.mediaText = s2;
    }

    public final String getMediaText() {
        this.guard.i_().j_();
        return this.mediaText;
    }

    public final void setVolumeText(final String s) {
        // Uses the same normalisation as setMediaText, so volumeText holds either null or a
        // non-empty string.
        final String volumeText = true == TextUtils.isEmpty((CharSequence)s) ? null : s;
        this.guard.i_().j_();
        this.dirty |= !AnnotationMap.MediaBrowserCompat$CustomActionResultReceiver(this.volumeText, volumeText);
        this.volumeText = volumeText;
    }

    public final String getVolumeText() {
        this.guard.i_().j_();
        return this.volumeText;
    }

    public final void setVolumeFlag(final boolean volumeFlag) {
        this.guard.i_().j_();
        this.dirty |= (this.volumeFlag != volumeFlag);
        this.volumeFlag = volumeFlag;
    }

    public final boolean isVolumeFlag() {
        this.guard.i_().j_();
        return this.volumeFlag;
    }

    public final void setRatingText(final String ratingText) {
        this.guard.i_().j_();
        this.dirty |= !AnnotationMap.MediaBrowserCompat$CustomActionResultReceiver(this.ratingText, ratingText);
        this.ratingText = ratingText;
    }

    public final String getRatingText() {
        this.guard.i_().j_();
        return this.ratingText;
    }

    public final void setLastId(final long lastId) {
        this.guard.i_().j_();
        this.dirty |= (this.lastId != lastId);
        this.lastId = lastId;
    }

    public final long getLastId() {
        this.guard.i_().j_();
        return this.lastId;
    }

    public final void setOffset(final long offset) {
        this.guard.i_().j_();
        this.dirty |= (this.offset != offset);
        this.offset = offset;
    }

    public final long getOffset() {
        this.guard.i_().j_();
        return this.offset;
    }

    public final void setCustomActionText(final String customActionText) {
        this.guard.i_().j_();
        this.dirty |= !AnnotationMap.MediaBrowserCompat$CustomActionResultReceiver(this.customActionText, customActionText);
        this.customActionText = customActionText;
    }

    public final String getCustomActionText() {
        this.guard.i_().j_();
        return this.customActionText;
    }

    public final void setTokenFlag(final Boolean tokenFlag) {
        this.guard.i_().j_();
        this.dirty |= !AnnotationMap.MediaBrowserCompat$CustomActionResultReceiver(this.tokenFlag, tokenFlag);
        this.tokenFlag = tokenFlag;
    }

    public final Boolean getTokenFlag() {
        this.guard.i_().j_();
        return this.tokenFlag;
    }

    public final void setItems(final List c) {
        this.guard.i_().j_();
        // When the comparison reports the lists alike, neither dirty nor the stored list changes.
        if (!AnnotationMap.MediaBrowserCompat$CustomActionResultReceiver(this.items, c)) {
            this.dirty = true;
            List items;
            if (c != null) {
                // Copies the caller's list so that later edits to it do not reach the stored items
                // and do not bypass the change test.
                items = new ArrayList(c);
            }
            else {
                // A null argument clears the field to null rather than storing an empty list.
                items = null;
            }
            this.items = items;
        }
    }

    /**
     * Returns the stored copy itself, so changes made through the result do not raise dirty.
     */
    public final List getItems() {
        this.guard.i_().j_();
        return this.items;
    }
}
