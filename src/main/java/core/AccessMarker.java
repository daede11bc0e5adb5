package core;

/** The argument of the builders' access constructors (ItemBundleBuilder, ItemReferenceBuilder, PendingItemBuilder, app.IndexHolder), which they do not use. */
public final class AccessMarker {
}
