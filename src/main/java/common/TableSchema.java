package common;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

/** A table's columns, foreign keys and indices, as expected by the code or as read from a database file. */
public final class TableSchema {
  public final String name;

  public final Map<String, Column> columns;

  public final Set<ForeignKey> foreignKeys;

  public final Set<Index> indices;

  public TableSchema(String name, Map<String, Column> columns, Set<ForeignKey> foreignKeys, Set<Index> indices) {
    this.name = name;
    this.columns = columns;
    this.foreignKeys = foreignKeys;
    this.indices = indices;
  }

  public static Map<String, Column> readColumns(SqlDatabase db, String table) {
    final Map<String, Column> columns = new HashMap<>();
    // table_info gives one row per column. Its pk is 0 for a column outside the primary key and
    // the column's 1-based position inside it, so a key over (a, b) gives a 1 and b 2.
    final Cursor cursor = db.query("PRAGMA table_info(`" + table + "`)");
    try {
      final int nameIndex = cursor.getColumnIndex("name");
      final int typeIndex = cursor.getColumnIndex("type");
      final int notNullIndex = cursor.getColumnIndex("notnull");
      final int pkIndex = cursor.getColumnIndex("pk");
      final int defaultIndex = cursor.getColumnIndex("dflt_value");
      while (cursor.moveToNext()) {
        final String column = cursor.getString(nameIndex);
        // notnull comes as 0 or 1, and any nonzero value counts as NOT NULL.
        columns.put(column, new Column(column, cursor.getString(typeIndex), cursor.getInt(notNullIndex) != 0,
            cursor.getInt(pkIndex), cursor.getString(defaultIndex), Column.CREATED_FROM_DATABASE));
      }
    } finally {
      cursor.close();
    }
    return columns;
  }

  public static Set<ForeignKey> readForeignKeys(SqlDatabase db, String table) {
    // A key over several columns comes as several rows with one id; the TreeMap gathers them into
    // one ForeignKey per id.
    final Map<Integer, ForeignKey> keys = new TreeMap<>();
    final Cursor cursor = db.query("PRAGMA foreign_key_list(`" + table + "`)");
    try {
      while (cursor.moveToNext()) {
        final int id = cursor.getInt(cursor.getColumnIndex("id"));
        ForeignKey key = keys.get(id);
        if (key == null) {
          key = new ForeignKey(cursor.getString(cursor.getColumnIndex("table")),
              cursor.getString(cursor.getColumnIndex("on_delete")),
              cursor.getString(cursor.getColumnIndex("on_update")), new ArrayList<String>(), new ArrayList<String>());
          keys.put(id, key);
        }
        // Rows are appended in the order the cursor gives them, so key id 0 from (a, b) to (x, y)
        // ends with columnNames [a, b] and referenceColumnNames [x, y].
        key.columnNames.add(cursor.getString(cursor.getColumnIndex("from")));
        key.referenceColumnNames.add(cursor.getString(cursor.getColumnIndex("to")));
      }
    } finally {
      cursor.close();
    }
    // A HashSet drops the id order, since schemas are compared as sets.
    return new HashSet<>(keys.values());
  }

  /** Indices made by CREATE INDEX only; those SQLite makes for keys and constraints are not compared. */
  public static Set<Index> readIndices(SqlDatabase db, String table) {
    final Set<Index> indices = new HashSet<>();
    final Cursor cursor = db.query("PRAGMA index_list(`" + table + "`)");
    try {
      while (cursor.moveToNext()) {
        if (!"c".equals(cursor.getString(cursor.getColumnIndex("origin")))) {
          continue;
        }
        final String name = cursor.getString(cursor.getColumnIndex("name"));
        final List<String> indexColumns = new ArrayList<>();
        // index_info lists the index's columns in their order within the index, which Index.equals
        // compares as a list.
        final Cursor info = db.query("PRAGMA index_info(`" + name + "`)");
        try {
          while (info.moveToNext()) {
            indexColumns.add(info.getString(info.getColumnIndex("name")));
          }
        } finally {
          info.close();
        }
        // unique is 1 for a unique index and 0 otherwise.
        indices.add(new Index(name, cursor.getInt(cursor.getColumnIndex("unique")) == 1, indexColumns));
      }
    } finally {
      cursor.close();
    }
    return indices;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof TableSchema)) return false;
    final TableSchema that = (TableSchema) other;
    // Columns are compared as maps keyed by name, so column order in the table never matters.
    return name.equals(that.name) && columns.equals(that.columns) && foreignKeys.equals(that.foreignKeys)
        && indices.equals(that.indices);
  }

  @Override
  public int hashCode() {
    // Leaves out indices, which still keeps equal schemas at equal hashes, since equals checks
    // everything hashed here.
    return Objects.hash(name, columns, foreignKeys);
  }

  @Override
  public String toString() {
    return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys + ", indices=" + indices + "}";
  }

  public static final class Column {
    /**
     * Marks where a column's description came from, which decides whether its default is compared.
     */
    static final int CREATED_FROM_ENTITY = 1;

    static final int CREATED_FROM_DATABASE = 2;

    public final String name;

    public final String type;

    public final boolean notNull;

    /**
     * 0 outside the primary key; otherwise the column's 1-based position in it.
     */
    public final int primaryKeyPosition;

    public final String defaultValue;

    public final int createdFrom;

    public Column(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
      this.name = name;
      this.type = type;
      this.notNull = notNull;
      this.primaryKeyPosition = primaryKeyPosition;
      this.defaultValue = defaultValue;
      this.createdFrom = createdFrom;
    }

    /** SQLite's type affinity rules: the declared type only matters through its affinity. */
    String affinity() {
      final String upper = type == null ? "" : type.toUpperCase(Locale.US);
      // The order of checks is SQLite's, and INT wins first. So "BIGINT" gives INTEGER,
      // "VARCHAR(20)" TEXT, "DOUBLE PRECISION" REAL and "DECIMAL(10,2)" NUMERIC, while even
      // "FLOATING POINT" gives INTEGER. A null type is read as empty and ends at NUMERIC.
      if (upper.contains("INT")) return "INTEGER";
      if (upper.contains("CHAR") || upper.contains("CLOB") || upper.contains("TEXT")) return "TEXT";
      if (upper.contains("BLOB")) return "BLOB";
      if (upper.contains("REAL") || upper.contains("FLOA") || upper.contains("DOUB")) return "REAL";
      return "NUMERIC";
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof Column)) return false;
      final Column that = (Column) other;
      if (primaryKeyPosition != that.primaryKeyPosition || !name.equals(that.name) || notNull != that.notNull
          || !affinity().equals(that.affinity())) {
        return false;
      }
      // A default is compared only when both sides know it (the code's side or a file's side).
      if (createdFrom != that.createdFrom && (defaultValue == null || that.defaultValue == null)) {
        // For example, a column from the code with no default equals a file's column with default
        // '0', while two columns read from files with defaults null and '0' differ.
        return true;
      }
      return Objects.equals(defaultValue, that.defaultValue);
    }

    @Override
    public int hashCode() {
      // Leaves out the default, which equals may ignore, so columns that compare equal always hash
      // alike.
      return Objects.hash(name, affinity(), notNull, primaryKeyPosition);
    }

    @Override
    public String toString() {
      return "Column{name='" + name + "', type='" + type + "', notNull=" + notNull + ", primaryKeyPosition="
          + primaryKeyPosition + ", defaultValue='" + defaultValue + "'}";
    }
  }

  public static final class ForeignKey {
    public final String referenceTable;

    public final String onDelete;

    public final String onUpdate;

    public final List<String> columnNames;

    public final List<String> referenceColumnNames;

    public ForeignKey(String referenceTable, String onDelete, String onUpdate, List<String> columnNames,
        List<String> referenceColumnNames) {
      this.referenceTable = referenceTable;
      this.onDelete = onDelete;
      this.onUpdate = onUpdate;
      this.columnNames = columnNames;
      this.referenceColumnNames = referenceColumnNames;
    }

    @Override
    public boolean equals(Object other) {
      if (!(other instanceof ForeignKey)) return false;
      final ForeignKey that = (ForeignKey) other;
      // Every field counts, and the column lists are compared in order, so (a, b) to (x, y)
      // differs from (b, a) to (y, x).
      return referenceTable.equals(that.referenceTable) && onDelete.equals(that.onDelete)
          && onUpdate.equals(that.onUpdate) && columnNames.equals(that.columnNames)
          && referenceColumnNames.equals(that.referenceColumnNames);
    }

    @Override
    public int hashCode() {
      return Objects.hash(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames);
    }

    @Override
    public String toString() {
      // onDelete and onUpdate are left out of this text, though equals compares them.
      return "ForeignKey{referenceTable='" + referenceTable + "', columnNames=" + columnNames
          + ", referenceColumnNames=" + referenceColumnNames + "}";
    }
  }

  public static final class Index {
    public final String name;

    public final boolean unique;

    public final List<String> columns;

    public Index(String name, boolean unique, List<String> columns) {
      this.name = name;
      this.unique = unique;
      this.columns = columns;
    }

    @Override
    public boolean equals(Object other) {
      if (!(other instanceof Index)) return false;
      final Index that = (Index) other;
      // The index name counts as well as its uniqueness and its ordered columns.
      return name.equals(that.name) && unique == that.unique && columns.equals(that.columns);
    }

    @Override
    public int hashCode() {
      return Objects.hash(name, unique, columns);
    }

    @Override
    public String toString() {
      return "Index{name='" + name + "', unique=" + unique + ", columns=" + columns + "}";
    }
  }
}
