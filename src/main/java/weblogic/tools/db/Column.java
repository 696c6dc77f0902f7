package weblogic.tools.db;

/**
 * One column of a database table as its metadata describes it, and whether it belongs to the
 * primary key or to a foreign key of its table.
 */
public class Column {
  private final String name;
  private final int type;
  private final int size;
  private final int decimalDigits;
  boolean primaryKey;
  boolean importedKey;
  boolean indexed;

  Column(String name, int type, int size, int decimalDigits) {
    this.name = name;
    this.type = type;
    this.size = size;
    this.decimalDigits = decimalDigits;
  }

  public String getName() {
    return name;
  }

  /** The java.sql.Types code. */
  public int getType() {
    return type;
  }

  public int getSize() {
    return size;
  }

  public int getDecimalDigits() {
    return decimalDigits;
  }

  public boolean isPrimaryKey() {
    return primaryKey;
  }

  /** True when the column is part of a foreign key. */
  public boolean isImportedKey() {
    return importedKey;
  }

  public String toString() {
    return name;
  }
}
