/*
 * Wraps a BuiltMessage kept in the inherited instance field and gives it a fluent builder
 * interface, starting from BuiltMessage's default instance. Readers cast instance and return one
 * field, or one element of it, and wrap repeated fields in unmodifiable lists. Writers call
 * copyOnWrite() first, then exactly one static BuiltMessage setter, adder or clearer, and return
 * this so calls can chain. Overloads that share a name often reach different BuiltMessage fields
 * depending on the argument type, so pick a method by its signature, not its name. The no-argument
 * overloads from extraBinderRequest onward clear a field rather than read one.
 */
package o;

import java.util.Collections;
import java.util.List;

/**
 * Declares no fields of its own; every method casts the inherited instance to BuiltMessage, and
 * both constructors seed it with BuiltMessage.getDefaultInstance(), which is what those casts rely
 * on.
 */
public final class DeserializerBuilder extends MessageBuilder {

    /**
     * Getters read instance directly and never call copyOnWrite(); only methods that change the
     * message call it.
     */
    public final int icon() {
        return ((BuiltMessage) instance).getIcon();
    }

    public final List customActionResult() {
        // Callers get a read-only view: add or set on it throws UnsupportedOperationException, so
        // the repeated field can only change through this builder's own iterable and entry
        // methods.
        return Collections.unmodifiableList(((BuiltMessage) instance).getCustomActionResultList());
    }


    public final List mediaItem() {
        return Collections.unmodifiableList(((BuiltMessage) instance).getMediaItemList());
    }

    public final long mediaItemAlt() {
        return ((BuiltMessage) instance).getMediaItemAlt();
    }

    public final int searchResult() {
        return ((BuiltMessage) instance).getSearchResult();
    }

    public final long itemReceiver() {
        return ((BuiltMessage) instance).getItemReceiver();
    }

    public final String remoteAction() {
        return ((BuiltMessage) instance).getRemoteAction();
    }

    public final String read() {
        return ((BuiltMessage) instance).getRead();
    }

    public final String write() {
        return ((BuiltMessage) instance).getWrite();
    }

    public final DeserializerBuilder icon(int i) {
        // Every mutator in this class calls copyOnWrite() before the static setter changes
        // instance. New mutators must keep that order.
        copyOnWrite();
        BuiltMessage.setIcon((BuiltMessage) instance, i);
        // Returning this lets writes chain, for example builder.icon(3).write(5).read(true).
        return this;
    }

    public final DeserializerBuilder customActionResult(int i) {
        copyOnWrite();
        BuiltMessage.setCustomActionResult((BuiltMessage) instance, i);
        return this;
    }

    public final DeserializerBuilder mediaItem(int i) {
        copyOnWrite();
        BuiltMessage.setMediaItem((BuiltMessage) instance, i);
        return this;
    }

    public final DeserializerBuilder mediaItemAlt(int i) {
        copyOnWrite();
        BuiltMessage.setMediaItemAlt((BuiltMessage) instance, i);
        return this;
    }

    /**
     * Returns the element at index i of the item-receiver list, read with getItemReceiver(i).
     * Unlike the int-taking overloads that write, this one neither copies nor changes anything.
     */
    public final ItemReceiverEntry itemReceiver(int i) {
        return ((BuiltMessage) instance).getItemReceiver(i);
    }

    /**
     * Indexed read of the search-result list through getSearchResult(i). It has no side effect,
     * like the other getters.
     */
    public final SearchResultEntry searchResult(int i) {
        return ((BuiltMessage) instance).getSearchResult(i);
    }


    public final DeserializerBuilder remoteAction(int i) {
        copyOnWrite();
        BuiltMessage.setRemoteAction((BuiltMessage) instance, i);
        return this;
    }

    public final DeserializerBuilder write(int i) {
        copyOnWrite();
        BuiltMessage.setWrite((BuiltMessage) instance, i);
        return this;
    }

    /**
     * Despite the name, this builds a SearchResultEntry from builder and stores it through the
     * indexed setSearchResult, replacing the element at position i rather than appending.
     */
    public final DeserializerBuilder remoteAction(int i, SearchResultEntryBuilder builder) {
        copyOnWrite();
        BuiltMessage.setSearchResult((BuiltMessage) instance, i, (SearchResultEntry) builder.build());
        return this;
    }

    /**
     * Replaces the item-receiver element at index i with entry through the indexed
     * setItemReceiver. The single-int read overload below ignores its argument, while this one
     * uses i.
     */
    public final DeserializerBuilder read(int i, ItemReceiverEntry entry) {
        copyOnWrite();
        BuiltMessage.setItemReceiver((BuiltMessage) instance, i, entry);
        return this;
    }

    // Ignores the argument and always stores 1.
    public final DeserializerBuilder read(int i) {
        copyOnWrite();
        BuiltMessage.setRead((BuiltMessage) instance, 1);
        return this;
    }


    /**
     * The boolean form of setCustomActionResult. The int, long, String, Iterable and builder
     * overloads of this name each call a different BuiltMessage method.
     */
    public final DeserializerBuilder customActionResult(boolean flag) {
        copyOnWrite();
        BuiltMessage.setCustomActionResult((BuiltMessage) instance, flag);
        return this;
    }

    public final DeserializerBuilder read(boolean flag) {
        copyOnWrite();
        BuiltMessage.setRead((BuiltMessage) instance, flag);
        return this;
    }

    /**
     * Appends every element of iterable through addAllIcon. Because Iterable is raw here, an
     * element of the wrong type is not caught when compiling.
     */
    public final DeserializerBuilder icon(Iterable iterable) {
        copyOnWrite();
        BuiltMessage.addAllIcon((BuiltMessage) instance, iterable);
        return this;
    }

    public final DeserializerBuilder icon(long l) {
        copyOnWrite();
        BuiltMessage.setIcon((BuiltMessage) instance, l);
        return this;
    }

    public final DeserializerBuilder icon(IconEntryBuilder builder) {
        copyOnWrite();
        BuiltMessage.setIcon((BuiltMessage) instance, (IconEntry) builder.build());
        return this;
    }

    /**
     * Despite the name, this builds an ItemReceiverEntry and appends it with addItemReceiver.
     * write(ItemReceiverEntry) makes the same call with an entry that is already built.
     */
    public final DeserializerBuilder icon(ItemReceiverEntryBuilder builder) {
        copyOnWrite();
        BuiltMessage.addItemReceiver((BuiltMessage) instance, (ItemReceiverEntry) builder.build());
        return this;
    }


    /**
     * Bulk append to the remote-action list through addAllRemoteAction. The call adds to the list
     * and does not replace it.
     */
    public final DeserializerBuilder remoteAction(Iterable iterable) {
        copyOnWrite();
        BuiltMessage.addAllRemoteAction((BuiltMessage) instance, iterable);
        return this;
    }

    public final DeserializerBuilder customActionResult(Iterable iterable) {
        copyOnWrite();
        BuiltMessage.addAllCustomActionResult((BuiltMessage) instance, iterable);
        return this;
    }

    /**
     * Despite the name, this builds a SearchResultEntry and appends it with addSearchResult.
     * remoteAction(int, SearchResultEntryBuilder) is the indexed-replace form of the same field.
     */
    public final DeserializerBuilder customActionResult(SearchResultEntryBuilder builder) {
        copyOnWrite();
        BuiltMessage.addSearchResult((BuiltMessage) instance, (SearchResultEntry) builder.build());
        return this;
    }

    public final DeserializerBuilder itemReceiver(long l) {
        copyOnWrite();
        BuiltMessage.setItemReceiver((BuiltMessage) instance, l);
        return this;
    }

    public final DeserializerBuilder remoteAction(long l) {
        copyOnWrite();
        BuiltMessage.setRemoteAction((BuiltMessage) instance, l);
        return this;
    }

    public final DeserializerBuilder read(long l) {
        copyOnWrite();
        BuiltMessage.setRead((BuiltMessage) instance, l);
        return this;
    }

    public final DeserializerBuilder write(long l) {
        copyOnWrite();
        BuiltMessage.setWrite((BuiltMessage) instance, l);
        return this;
    }

    public final DeserializerBuilder mediaItem(long l) {
        copyOnWrite();
        BuiltMessage.setMediaItem((BuiltMessage) instance, l);
        return this;
    }

    public final DeserializerBuilder mediaItemAlt(long l) {
        copyOnWrite();
        BuiltMessage.setMediaItemAlt((BuiltMessage) instance, l);
        return this;
    }

    public final DeserializerBuilder searchResult(long l) {
        copyOnWrite();
        BuiltMessage.setSearchResult((BuiltMessage) instance, l);
        return this;
    }

    public final DeserializerBuilder icon(String s) {
        copyOnWrite();
        BuiltMessage.setIcon((BuiltMessage) instance, s);
        return this;
    }

    public final DeserializerBuilder customActionResult(long l) {
        copyOnWrite();
        BuiltMessage.setCustomActionResult((BuiltMessage) instance, l);
        return this;
    }


    public final DeserializerBuilder remoteAction(String s) {
        copyOnWrite();
        BuiltMessage.setRemoteAction((BuiltMessage) instance, s);
        return this;
    }

    public final DeserializerBuilder read(String s) {
        copyOnWrite();
        BuiltMessage.setRead((BuiltMessage) instance, s);
        return this;
    }

    public final DeserializerBuilder write(String s) {
        copyOnWrite();
        BuiltMessage.setWrite((BuiltMessage) instance, s);
        return this;
    }


    public final DeserializerBuilder itemReceiver(String s) {
        copyOnWrite();
        BuiltMessage.setItemReceiver((BuiltMessage) instance, s);
        return this;
    }

    public final DeserializerBuilder customActionResult(String s) {
        copyOnWrite();
        BuiltMessage.setCustomActionResult((BuiltMessage) instance, s);
        return this;
    }


    public final DeserializerBuilder mediaItem(String s) {
        copyOnWrite();
        BuiltMessage.setMediaItem((BuiltMessage) instance, s);
        return this;
    }

    public final DeserializerBuilder mediaItemAlt(String s) {
        copyOnWrite();
        BuiltMessage.setMediaItemAlt((BuiltMessage) instance, s);
        return this;
    }

    public final DeserializerBuilder searchResult(String s) {
        copyOnWrite();
        BuiltMessage.setSearchResult((BuiltMessage) instance, s);
        return this;
    }

    /**
     * Unlike the no-argument getters near the top, this overload and the other no-argument ones
     * below call a BuiltMessage clear method, so the field goes back to whatever that method
     * resets it to.
     */
    public final DeserializerBuilder extraBinderRequest() {
        copyOnWrite();
        BuiltMessage.clearExtraBinderRequest((BuiltMessage) instance);
        return this;
    }

    public final DeserializerBuilder mediaDescription() {
        copyOnWrite();
        BuiltMessage.clearMediaDescription((BuiltMessage) instance);
        return this;
    }

    /**
     * The long overload passes l to setMediaDescription unchanged. Only the String overload of
     * this name behaves differently.
     */
    public final DeserializerBuilder mediaDescription(long l) {
        copyOnWrite();
        BuiltMessage.setMediaDescription((BuiltMessage) instance, l);
        return this;
    }

    // Always throws a NullPointerException.
    public final DeserializerBuilder mediaDescription(String s) {
        copyOnWrite();
        BuiltMessage message = (BuiltMessage) instance;
        int mediaDescriptionField = BuiltMessage.mediaDescriptionField;
        throw null;
    }

    /**
     * Clears the field through clearMediaDescriptionAlt. Use this, or the String overload, when a
     * caller needs control over that value.
     */
    public final DeserializerBuilder mediaDescriptionAlt() {
        copyOnWrite();
        BuiltMessage.clearMediaDescriptionAlt((BuiltMessage) instance);
        return this;
    }

    // Ignores the argument and always stores 74029.
    public final DeserializerBuilder mediaDescriptionAlt(long l) {
        copyOnWrite();
        BuiltMessage.setMediaDescriptionAlt((BuiltMessage) instance, 74029L);
        return this;
    }

    public final DeserializerBuilder mediaDescriptionAlt(String s) {
        copyOnWrite();
        BuiltMessage.setMediaDescriptionAlt((BuiltMessage) instance, s);
        return this;
    }

    /**
     * Each clear and set pair from here down follows the same pattern: the no-argument overload
     * clears and the String overload passes s to the matching BuiltMessage setter.
     */
    public final DeserializerBuilder mediaMetadata() {
        copyOnWrite();
        BuiltMessage.clearMediaMetadata((BuiltMessage) instance);
        return this;
    }

    public final DeserializerBuilder mediaMetadata(String s) {
        copyOnWrite();
        BuiltMessage.setMediaMetadata((BuiltMessage) instance, s);
        return this;
    }

    public final DeserializerBuilder mediaMetadataAlt() {
        copyOnWrite();
        BuiltMessage.clearMediaMetadataAlt((BuiltMessage) instance);
        return this;
    }

    public final DeserializerBuilder mediaMetadataAlt(String s) {
        copyOnWrite();
        BuiltMessage.setMediaMetadataAlt((BuiltMessage) instance, s);
        return this;
    }

    public final DeserializerBuilder queueItem() {
        copyOnWrite();
        BuiltMessage.clearQueueItem((BuiltMessage) instance);
        return this;
    }

    public final DeserializerBuilder queueItem(String s) {
        copyOnWrite();
        BuiltMessage.setQueueItem((BuiltMessage) instance, s);
        return this;
    }

    public final DeserializerBuilder queueItemAlt() {
        copyOnWrite();
        BuiltMessage.clearQueueItemAlt((BuiltMessage) instance);
        return this;
    }

    public final DeserializerBuilder queueItemAlt(String s) {
        copyOnWrite();
        BuiltMessage.setQueueItemAlt((BuiltMessage) instance, s);
        return this;
    }

    public final DeserializerBuilder resultReceiverWrapper() {
        copyOnWrite();
        BuiltMessage.clearResultReceiverWrapper((BuiltMessage) instance);
        return this;
    }

    public final DeserializerBuilder resultReceiverWrapperAlt() {
        copyOnWrite();
        BuiltMessage.clearResultReceiverWrapperAlt((BuiltMessage) instance);
        return this;
    }

    public final DeserializerBuilder token() {
        copyOnWrite();
        BuiltMessage.clearToken((BuiltMessage) instance);
        return this;
    }

    public final DeserializerBuilder volumeInfo() {
        copyOnWrite();
        BuiltMessage.clearVolumeInfo((BuiltMessage) instance);
        return this;
    }

    public final DeserializerBuilder rating() {
        copyOnWrite();
        BuiltMessage.clearRating((BuiltMessage) instance);
        return this;
    }

    // Ignores the argument and always stores "android".
    public final DeserializerBuilder rating(String s) {
        copyOnWrite();
        BuiltMessage.setRating((BuiltMessage) instance, "android");
        return this;
    }

    public final DeserializerBuilder ratingAlt() {
        copyOnWrite();
        BuiltMessage.clearRatingAlt((BuiltMessage) instance);
        return this;
    }

    public final DeserializerBuilder ratingAlt(String s) {
        copyOnWrite();
        BuiltMessage.setRatingAlt((BuiltMessage) instance, s);
        return this;
    }

    /**
     * Bulk append to the read list through addAllRead, which differs from the boolean, int, long
     * and String overloads of read that set a value.
     */
    public final DeserializerBuilder read(Iterable iterable) {
        copyOnWrite();
        BuiltMessage.addAllRead((BuiltMessage) instance, iterable);
        return this;
    }

    public final DeserializerBuilder write(Iterable iterable) {
        copyOnWrite();
        BuiltMessage.addAllWrite((BuiltMessage) instance, iterable);
        return this;
    }

    /**
     * Appends a ready entry to the item-receiver list with addItemReceiver, the same list that
     * icon(ItemReceiverEntryBuilder) appends to after building.
     */
    public final DeserializerBuilder write(ItemReceiverEntry entry) {
        copyOnWrite();
        BuiltMessage.addItemReceiver((BuiltMessage) instance, entry);
        return this;
    }

    /**
     * Both constructors start from BuiltMessage.getDefaultInstance(), so a new builder reads
     * default values until a mutator runs.
     */
    private DeserializerBuilder() {
        super(BuiltMessage.getDefaultInstance());
    }

    /**
     * marker is never read. It only gives this constructor a signature distinct from the private
     * no-argument one, and unlike that one it can be called from package o.
     */
    DeserializerBuilder(AccessMarker marker) {
        super(BuiltMessage.getDefaultInstance());
    }
}
