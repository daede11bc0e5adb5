package o;

/** A feed that an RssStore lists, adds and removes. */
public final class RssFeed {
}
