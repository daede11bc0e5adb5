/*
 * Describes a store of string and integer values read and written through getters and setters,
 * plus two coroutine loaders that take a scope and a Continuation and deliver a LoadResult of
 * options or text.
 */
package app;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public interface LocalStore {
    String getIdentifier();

    void setIdentifier(String str);

    String getAlias();

    void setAlias(String str);

    String getLabel();

    int getCount();

    Object loadOptions(String str, CoroutineScope coroutineScope, Continuation<? super LoadResult<? extends OptionSet>> continuation);

    void setReference(String str);

    /**
     * Writes four strings and one integer in a single call.
     */
    void saveAll(String str, String str2, String str3, String str4, int i);

    boolean hasData();

    Object loadText(String str, CoroutineScope coroutineScope, Continuation<? super LoadResult<String>> continuation);

    String getCode();

    void setCode(String str);

    String getName();

    void setNumber(int i);

    void setName(String str);
}
