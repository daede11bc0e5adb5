/*
 * Declares a record store with blocking reads and saves, LiveData streams for observing lists, and
 * Kotlin suspend functions (the Continuation parameter) that delete by key or replace every item
 * at once.
 */
package o;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface getSharedPrefs {
    List<setRss> getAll();
    Object deleteByKey(String key, Continuation<? super Unit> continuation);
    Object replaceAll(List<setProcessName> list, Continuation<? super Unit> continuation);
    LiveData<List<setProcessName>> observeItems();
    LiveData<List<setPss>> observeAll();
    void clear();
    void save(BosniaAndHerzegovinaReferenceParserTemplate bosniaAndHerzegovinaReferenceParserTemplate);
    void save(List<? extends HungaryPayerIdParser> list);
    void delete(BosniaAndHerzegovinaReferenceParserTemplate bosniaAndHerzegovinaReferenceParserTemplate);
}
