/*
 * Runnable that begins a transaction through internalBeginTransaction, so executeRefCounting can
 * run it as its task.
 */
package common;

/** Begins a transaction on the database. */
public class BeginTransactionFunction implements Runnable {
  private final BaseDatabase database;

  public BeginTransactionFunction(BaseDatabase database) {
    this.database = database;
  }

  @Override
  public void run() {
    database.internalBeginTransaction();
  }
}
