package common;

import android.os.Looper;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Base of the generated databases: opens the file through the generated open helper, runs
 * transactions and tells the invalidation tracker when a write transaction has ended.
 */
public abstract class BaseDatabase {
  protected volatile SqlDatabase database;

  protected List<Callback> callbacks;

  public SqlOpenHelper openHelper;

  public ConnectionAutoCloser autoCloser;

  public TableInvalidationTracker invalidationTracker;

  /** Runs queries and transactions off the main thread. */
  public Executor queryExecutor;

  /** Values cached per database, such as the transaction dispatcher. */
  public final Map<String, Object> extras = new ConcurrentHashMap<>();

  public final ThreadState threadState = new ThreadState();

  public void init(DatabaseConfig configuration) {
    queryExecutor = Executors.newCachedThreadPool(runnable -> {
      final Thread thread = new Thread(runnable, "db-query");
      thread.setDaemon(true);
      return thread;
    });
    invalidationTracker = createInvalidationTracker();
    openHelper = createOpenHelper(configuration);
  }

  public abstract SqlOpenHelper createOpenHelper(DatabaseConfig configuration);

  public abstract TableInvalidationTracker createInvalidationTracker();

  public abstract void clearAllTables();

  public abstract Map<Class<?>, List<Class<?>>> getRequiredTypeConverters();

  public abstract Set<Class<? extends MigrationSpec>> getRequiredAutoMigrationSpecs();

  public abstract List<SchemaMigration> getAutoMigrations();

  protected void initInvalidationTracker(SqlDatabase db) {
    invalidationTracker.onDatabaseOpened();
  }

  /** Disk work blocks, so the main thread is refused. */
  public void assertNotMainThread() {
    if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
      throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
    }
  }

  /** A read on a thread that holds no connection transaction cannot join one begun elsewhere. */
  public void assertNotSuspendingTransaction() {
    if (!inTransaction() && threadState.current().holdsTransaction()) {
      throw new IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.");
    }
  }

  public boolean inTransaction() {
    return openHelper.getWritableDatabase().inTransaction();
  }

  public void beginTransaction() {
    assertNotMainThread();
    final ConnectionAutoCloser closer = autoCloser;
    if (closer == null) {
      internalBeginTransaction();
    } else {
      closer.executeRefCounting(new BeginTransactionFunction(this));
    }
  }

  public void internalBeginTransaction() {
    assertNotMainThread();
    openHelper.getWritableDatabase().beginTransaction();
    threadState.current().depth++;
  }

  public void internalEndTransaction() {
    final SqlDatabase db = openHelper.getWritableDatabase();
    db.endTransaction();
    threadState.current().depth--;
    if (!db.inTransaction()) {
      invalidationTracker.refreshAll();
    }
  }

  public abstract static class Callback {
  }

  /** The transactions this database began on each thread. */
  public static final class ThreadState {
    private final ThreadLocal<Entry> entries = ThreadLocal.withInitial(Entry::new);

    public Entry current() {
      return entries.get();
    }

    public static final class Entry {
      int depth;

      public boolean holdsTransaction() {
        return depth > 0;
      }
    }
  }
}
