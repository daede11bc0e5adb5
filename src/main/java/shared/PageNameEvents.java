/*
 * Merges a page-view event into the given map, using a default page name when the name is null or
 * empty.
 */
package shared;

import java.util.HashMap;
import java.util.Map;

final class PageNameEvents {
    protected static void read(String pageName, Map<String, Object> map) {
        Map<String, Object> pageInfo = new HashMap<>();
        pageInfo.put("pageName", (pageName == null || pageName.length() <= 0) ? PageDefaults.defaultPageName() : pageName);
        EventMerger.read(map, pageInfo, PageDefaults.pageViewEvent());
    }
}
