package common;

import android.content.Context;

/** What a database is opened with: the context, the file name (null: in memory) and the helper factory. */
public class DatabaseConfig {
  public final Context context;

  public final String name;

  public final SqlOpenHelper.Factory helperFactory;

  public DatabaseConfig(Context context, String name, SqlOpenHelper.Factory helperFactory) {
    this.context = context;
    this.name = name;
    this.helperFactory = helperFactory;
  }
}
