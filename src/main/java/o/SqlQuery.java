package o;

/** A read query for a DAO: its SQL and the values bound to its parameters. */
public final class SqlQuery {
  private final String sql;

  private final String[] args;

  private SqlQuery(String sql, String[] args) {
    this.sql = sql;
    this.args = args;
  }

  public static SqlQuery acquire(String sql) {
    return new SqlQuery(sql, null);
  }

  public String getSql() {
    return sql;
  }

  public String[] getArgs() {
    return args;
  }

  public void release() {
  }
}
