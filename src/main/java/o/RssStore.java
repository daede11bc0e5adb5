/*
 * Store of RSS feeds that can list all feeds and add or remove one.
 */
package o;

import java.util.List;

public interface RssStore {
    List<RssFeed> getAll();

    void add(RssFeed rssObject);

    void remove(RssFeed rssObject);
}
