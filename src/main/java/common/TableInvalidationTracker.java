/*
 * Checks the tables a LiveData query names against those given at construction, then returns a
 * QueryLiveData that runs its Callable on the database's query executor. Active queries sit in a
 * shared set. refreshAll, which onDatabaseOpened also runs, recomputes every one of them whatever
 * tables it named.
 */
package common;

import androidx.lifecycle.LiveData;

import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Knows the database's tables and the LiveData queries observing them; each query runs again
 * after a write transaction has ended.
 */
public class TableInvalidationTracker {
  private final BaseDatabase database;

  private final Set<String> tableNames = new HashSet<>();

  /**
   * Copy-on-write, so refreshAll iterates a snapshot while queries join or leave the set.
   */
  private final Set<QueryLiveData<?>> observed = new CopyOnWriteArraySet<>();

  public TableInvalidationTracker(BaseDatabase database, Map<String, String> shadowTablesMap,
      Map<String, Set<String>> viewTables, String... tableNames) {
    this.database = database;
    for (String name : tableNames) {
      // Lowercased with Locale.US, as is each lookup, so "Users" and "users" match.
      this.tableNames.add(name.toLowerCase(Locale.US));
    }
  }

  public <T> LiveData<T> createLiveData(String[] tables, Callable<T> computeFunction) {
    for (String table : tables) {
      if (!tableNames.contains(table.toLowerCase(Locale.US))) {
        throw new IllegalArgumentException("There is no table with name " + table);
      }
    }
    return new QueryLiveData<>(computeFunction);
  }

  void onDatabaseOpened() {
    refreshAll();
  }

  void refreshAll() {
    for (QueryLiveData<?> liveData : observed) {
      liveData.compute();
    }
  }

  private final class QueryLiveData<T> extends LiveData<T> {
    private final Callable<T> computeFunction;

    QueryLiveData(Callable<T> computeFunction) {
      this.computeFunction = computeFunction;
    }

    void compute() {
      database.queryExecutor.execute(() -> {
        try {
          // postValue hands the result to the main thread; when several posts come before it runs,
          // observers get only the last.
          postValue(computeFunction.call());
        } catch (Exception e) {
          // The wrapped exception is thrown on the executor's thread, not to the caller of
          // compute.
          throw new RuntimeException("Exception while computing database live data.", e);
        }
      });
    }

    @Override
    protected void onActive() {
      // Joined before computing, so a new observer gets a fresh value and later refreshes reach
      // it; onInactive drops it until it is observed again.
      observed.add(this);
      compute();
    }

    @Override
    protected void onInactive() {
      observed.remove(this);
    }
  }
}
