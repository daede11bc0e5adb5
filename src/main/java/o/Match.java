/*
 * Holds two int lists, propertyNames and entries, and two message lists, ignorables of Ignorable
 * and readableIds of ObjectId. Static helpers take the Match to change. Each add or remove helper
 * first swaps an unmodifiable list for a mutable copy, while each clear helper only resets the
 * field to an empty list. Getters hand back the live list fields, so callers see later changes
 * made through the add and remove helpers. The default INSTANCE is created and registered in the
 * static initializer, and dynamicMethod dispatches on a shifted code.
 */
package o;

import java.util.List;

public final class Match extends GeneratedMessageBase
{
    static final Match INSTANCE;
    /**
     * The constructor starts all four lists empty. When a list cannot be modified, it is replaced
     * by a copy rather than changed in place.
     */
    ProtobufIntList propertyNames;
    ProtobufIntList entries;
    MessageList ignorables;
    MessageList readableIds;

    private Match() {
        super();
        this.propertyNames = GeneratedMessageBase.emptyIntList();
        this.entries = GeneratedMessageBase.emptyIntList();
        this.ignorables = GeneratedMessageBase.emptyList();
        this.readableIds = GeneratedMessageBase.emptyList();
    }

    public static MatchBuilder newBuilder() {
        return (MatchBuilder) Match.INSTANCE.createBuilder();
    }

    static void clearReadableIds(final Match match) {
        match.readableIds = GeneratedMessageBase.emptyList();
    }

    static void removeReadableId(final Match match, final int index) {
        match.ensureReadableIdsMutable();
        match.readableIds.remove(index);
    }

    /**
     * The int lists use mutableIntCopy instead of mutableCopy. ListAppender.addAll then appends
     * the iterable's elements to the list that is now mutable.
     */
    static void addAllPropertyNames(final Match match, final Iterable iterable) {
        final ProtobufIntList propertyNames = match.propertyNames;
        if (!propertyNames.isModifiable()) {
            match.propertyNames = GeneratedMessageBase.mutableIntCopy(propertyNames);
        }
        ListAppender.addAll(iterable, match.propertyNames);
    }

    static void clearIgnorables(final Match match) {
        match.ignorables = GeneratedMessageBase.emptyList();
    }

    static void addAllEntries(final Match match, final Iterable iterable) {
        final ProtobufIntList entries = match.entries;
        if (!entries.isModifiable()) {
            match.entries = GeneratedMessageBase.mutableIntCopy(entries);
        }
        ListAppender.addAll(iterable, match.entries);
    }

    /**
     * Shared by the readableIds remove and addAll helpers. Once the field holds a modifiable copy,
     * later calls skip the copy.
     */
    final void ensureReadableIdsMutable() {
        if (!this.readableIds.isModifiable()) {
            this.readableIds = GeneratedMessageBase.mutableCopy(this.readableIds);
        }
    }

    final void ensureIgnorablesMutable() {
        if (!this.ignorables.isModifiable()) {
            this.ignorables = GeneratedMessageBase.mutableCopy(this.ignorables);
        }
    }

    /**
     * Clearing copies nothing. The field is pointed at a new empty list, so a list returned
     * earlier by getEntriesList keeps its old contents.
     */
    static void clearEntries(final Match match) {
        match.entries = GeneratedMessageBase.emptyIntList();
    }

    static void removeIgnorable(final Match match, final int index) {
        match.ensureIgnorablesMutable();
        match.ignorables.remove(index);
    }

    static void addAllReadableIds(final Match match, final Iterable iterable) {
        match.ensureReadableIdsMutable();
        ListAppender.addAll(iterable, match.readableIds);
    }

    static void clearPropertyNames(final Match match) {
        match.propertyNames = GeneratedMessageBase.emptyIntList();
    }

    static void addAllIgnorables(final Match match, final Iterable iterable) {
        match.ensureIgnorablesMutable();
        ListAppender.addAll(iterable, match.ignorables);
    }

    public final ObjectId getReadableId(final int n) {
        return (ObjectId) this.readableIds.get(n);
    }

    public final int getReadableIdsCount() {
        return this.readableIds.size();
    }

    public final int getPropertyNamesCount() {
        return this.propertyNames.size();
    }

    public final int getEntriesCount() {
        return this.entries.size();
    }

    public final Ignorable getIgnorable(final int n) {
        return (Ignorable) this.ignorables.get(n);
    }

    public final int getIgnorablesCount() {
        return this.ignorables.size();
    }

    @Override
    protected final Object dynamicMethod(final int methodToInvoke, final Object o, final Object o2) {
        // Same shift as in the other messages: code 5 becomes case 4 and returns a new
        // MatchBuilder, code 6 becomes case 5 and returns INSTANCE, and code 2 becomes case 1,
        // which falls to default and returns null.
        switch (methodToInvoke - 1) {
            default: {
                return null;
            }
            case 4: {
                return new MatchBuilder(null);
            }
            case 3: {
                return new Match();
            }
            case 2: {
                // The array names Ignorable and ObjectId, the element types that getIgnorable and
                // getReadableId cast to.
                final Object[] array = {"", "", "", Ignorable.class, "", ObjectId.class};
                return GeneratedMessageBase.newMessageInfo(Match.INSTANCE, "", array);
            }
            case 0: {
                return (byte) 1;
            }
            case 5: {
                return Match.INSTANCE;
            }
        }
    }

    public static Match getDefaultInstance() {
        return Match.INSTANCE;
    }

    /**
     * The int-list getters return the ProtobufIntList fields typed as a raw List.
     */
    public final List getEntriesList() {
        return this.entries;
    }

    public final List getReadableIdsList() {
        return this.readableIds;
    }

    public final List getIgnorablesList() {
        return this.ignorables;
    }

    public final List getPropertyNamesList() {
        return this.propertyNames;
    }

    static {
        // INSTANCE is set while the argument is evaluated, before registration runs, so
        // getDefaultInstance and newBuilder find it populated.
        GeneratedMessageBase.registerDefaultInstance(Match.class, INSTANCE = new Match());
    }

}
