/*
 * Keeps the token entries of one named store in a public list and finds one by kind and id with a
 * linear scan. The first entry whose kind matches and whose id attribute equals the given id is
 * returned, or null if none does.
 */
package app;

import java.util.ArrayList;
import java.util.List;

/** The token entries of one m-token, found by kind and id. */
public final class TokenStore {
    public final List<EntryList> entries = new ArrayList<>();
    private final String name;

    public TokenStore(String name) {
        this.name = name;
    }

    /**
     * Entries without an id attribute are skipped. kind and id must not be null, since equals is
     * called on both.
     */
    public EntryList find(AttributeValue kind, SecureString id) {
        for (EntryList entry : entries) {
            AttributeValue entryKind = entry.get(TokenSchema.Attributes.kind.key);
            AttributeValue entryId = entry.get(TokenSchema.Attributes.id.key);
            if (kind.equals(entryKind) && entryId != null && id.equals(new SecureString(entryId))) {
                return entry;
            }
        }
        return null;
    }

    public String getName() {
        return name;
    }
}
