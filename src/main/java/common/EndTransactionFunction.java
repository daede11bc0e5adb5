/*
 * Wraps the database's internal transaction-ending call as a Runnable, for code that takes a task.
 */
package common;

/** Ends the database's current transaction. */
public class EndTransactionFunction implements Runnable {
  private final BaseDatabase database;

  public EndTransactionFunction(BaseDatabase database) {
    this.database = database;
  }

  @Override
  public void run() {
    database.internalEndTransaction();
  }
}
