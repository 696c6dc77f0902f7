package weblogic.tools.db;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A database table: its columns (loaded on demand by Database.loadColumns) and the relations its
 * foreign keys make with other tables. A table whose columns all belong to exactly two foreign
 * keys is a join table, and gives the two tables it joins a many-to-many relation.
 */
public class Table {
  private final Database database;
  private final String catalog;
  private final String schema;
  private final String name;
  List columns;
  List manyToOne;
  List oneToMany;

  Table(Database database, String catalog, String schema, String name) {
    this.database = database;
    this.catalog = catalog;
    this.schema = schema;
    this.name = name;
  }

  public String getName() {
    return name;
  }

  String getCatalog() {
    return catalog;
  }

  String getSchema() {
    return schema;
  }

  private List columns() {
    if (columns == null) {
      try {
        database.loadColumns(this);
      } catch (java.sql.SQLException e) {
        throw new weblogic.utils.NestedRuntimeException(e);
      }
    }
    return columns;
  }

  Column findColumn(String columnName) {
    for (Iterator i = columns().iterator(); i.hasNext();) {
      Column c = (Column) i.next();
      if (c.getName().equalsIgnoreCase(columnName)) return c;
    }
    return null;
  }

  public Iterator getColumns() {
    return columns().iterator();
  }

  public int getColumnCount() {
    return columns().size();
  }

  public Iterator getPrimaryKeys() {
    return new FilteringIterator(getColumns()) {
      public boolean accept(Object o) {
        return ((Column) o).isPrimaryKey();
      }
    };
  }

  /** The columns that lead an index of the table. */
  public Iterator getIndices() {
    return new FilteringIterator(getColumns()) {
      public boolean accept(Object o) {
        return ((Column) o).indexed;
      }
    };
  }

  public boolean isManyToMany() {
    columns();
    if (manyToOne.size() != 2) return false;
    for (Iterator i = columns.iterator(); i.hasNext();) {
      if (!((Column) i.next()).isImportedKey()) return false;
    }
    return true;
  }

  public Iterator getManyToOneRelations() {
    columns();
    return manyToOne.iterator();
  }

  /** The foreign keys of other tables that point here, except those of join tables. */
  public Iterator getOneToManyRelations() {
    columns();
    return new FilteringIterator(oneToMany.iterator()) {
      public boolean accept(Object o) {
        return !((OneToManyRelation) o).getExportedToTable().isManyToMany();
      }
    };
  }

  /** For each join table that points here, the table at its other end. */
  public Iterator getManyToManyRelations() {
    columns();
    List result = new ArrayList();
    for (Iterator i = oneToMany.iterator(); i.hasNext();) {
      OneToManyRelation omr = (OneToManyRelation) i.next();
      Table join = omr.getExportedToTable();
      if (!join.isManyToMany()) continue;
      for (Iterator j = join.getManyToOneRelations(); j.hasNext();) {
        ManyToOneRelation other = (ManyToOneRelation) j.next();
        if (!other.columns.equals(omr.columns)) {
          result.add(new ManyToManyRelation(join, other.getImportedFromTable(), omr.columns));
        }
      }
    }
    return result.iterator();
  }

  public String toString() {
    return name;
  }

  /** A foreign key of this table: its columns point at importedFrom's primary key. */
  public static class ManyToOneRelation {
    private final Table importedFrom;
    final List columns;

    ManyToOneRelation(Table importedFrom, List columns) {
      this.importedFrom = importedFrom;
      this.columns = columns;
    }

    public Table getImportedFromTable() {
      return importedFrom;
    }

    public Iterator getImportedColumns() {
      return columns.iterator();
    }
  }

  /** A foreign key of exportedTo whose columns point at this table. */
  public static class OneToManyRelation {
    private final Table exportedTo;
    final List columns;

    OneToManyRelation(Table exportedTo, List columns) {
      this.exportedTo = exportedTo;
      this.columns = columns;
    }

    public Table getExportedToTable() {
      return exportedTo;
    }

    public Iterator getExportedColumns() {
      return columns.iterator();
    }
  }

  /** This table and target joined through joinTable; joinColumns are the join table's columns that point here. */
  public static class ManyToManyRelation {
    private final Table joinTable;
    private final Table target;
    private final List joinColumns;

    ManyToManyRelation(Table joinTable, Table target, List joinColumns) {
      this.joinTable = joinTable;
      this.target = target;
      this.joinColumns = joinColumns;
    }

    public Table getJoinTable() {
      return joinTable;
    }

    public Table getTargetTable() {
      return target;
    }

    public Iterator getJoinColumns() {
      return joinColumns.iterator();
    }
  }
}
