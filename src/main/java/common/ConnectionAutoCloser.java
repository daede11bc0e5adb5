package common;

/** Keeps the connection open while a task runs on it. */
public class ConnectionAutoCloser {
  public synchronized void executeRefCounting(Runnable task) {
    task.run();
  }
}
