package weblogic.tools.db;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import weblogic.management.configuration.JDBCConnectionPoolMBean;
import weblogic.utils.NestedRuntimeException;

/**
 * The tables of a database, read through JDBC metadata. It connects either with the properties
 * jdbc.driver, jdbc.url, jdbc.userName and jdbc.password, or like a configured connection pool.
 * Each table is one Table object for the life of the Database.
 */
public class Database {
  private String driver;
  private String url;
  private Properties connectProps = new Properties();
  private JDBCConnectionPoolMBean pool;
  private String tablePattern = "%";
  private Connection connection;
  private final Map tables = new HashMap();

  /** A database with nothing to connect to: it has no tables. */
  public Database() {
  }

  public Database(Properties props) throws ClassNotFoundException, SQLException {
    driver = props.getProperty("jdbc.driver");
    url = props.getProperty("jdbc.url");
    if (props.getProperty("jdbc.userName") != null) connectProps.put("user", props.getProperty("jdbc.userName"));
    if (props.getProperty("jdbc.password") != null) connectProps.put("password", props.getProperty("jdbc.password"));
    if (driver != null) Class.forName(driver);
    getConnection();
  }

  /** Connects with the pool's driver, URL, properties and password when first needed. */
  public Database(JDBCConnectionPoolMBean pool) {
    this.pool = pool;
    driver = pool.getDriverName();
    url = pool.getURL();
    if (pool.getProperties() != null) connectProps.putAll(pool.getProperties());
    if (pool.getPassword() != null) connectProps.put("password", pool.getPassword());
  }

  public JDBCConnectionPoolMBean getConnectionPool() {
    return pool;
  }

  public String getURL() {
    return url;
  }

  /** An SQL LIKE pattern; empty or null means every table. */
  public void setTablePattern(String pattern) {
    tablePattern = pattern == null || pattern.trim().length() == 0 ? "%" : pattern.trim();
  }

  private Connection getConnection() throws SQLException {
    if (connection == null) {
      if (url == null) throw new SQLException("No database URL");
      try {
        if (driver != null) Class.forName(driver);
      } catch (ClassNotFoundException e) {
        throw new SQLException("JDBC driver not found: " + driver);
      }
      connection = DriverManager.getConnection(url, connectProps);
    }
    return connection;
  }

  private Table table(String catalog, String schema, String name) {
    String key = name.toUpperCase();
    Table t = (Table) tables.get(key);
    if (t == null) {
      t = new Table(this, catalog, schema, name);
      tables.put(key, t);
    }
    return t;
  }

  /** The tables and views whose names match the table pattern. */
  public Iterator getTables() {
    List result = new ArrayList();
    if (url == null) return result.iterator();
    try {
      ResultSet rs = getConnection().getMetaData().getTables(null, null, tablePattern, new String[] {"TABLE", "VIEW"});
      while (rs.next()) {
        result.add(table(rs.getString("TABLE_CAT"), rs.getString("TABLE_SCHEM"), rs.getString("TABLE_NAME")));
      }
      rs.close();
    } catch (SQLException e) {
      throw new NestedRuntimeException(e);
    }
    return result.iterator();
  }

  /** The table of this name, ignoring case, or null when there is none. */
  public Table findTable(String name) {
    Table t = (Table) tables.get(name.toUpperCase());
    if (t != null || url == null) return t;
    String saved = tablePattern;
    try {
      for (Iterator i = getTables(); i.hasNext();) {
        Table candidate = (Table) i.next();
        if (candidate.getName().equalsIgnoreCase(name)) return candidate;
      }
    } finally {
      tablePattern = saved;
    }
    return null;
  }

  /** Reads the table's columns, its primary key and the foreign keys to and from it. */
  public void loadColumns(Table table) throws SQLException {
    if (table.columns != null) return;
    DatabaseMetaData md = getConnection().getMetaData();
    List columns = new ArrayList();
    ResultSet rs = md.getColumns(table.getCatalog(), table.getSchema(), table.getName(), "%");
    while (rs.next()) {
      columns.add(new Column(rs.getString("COLUMN_NAME"), rs.getInt("DATA_TYPE"),
          rs.getInt("COLUMN_SIZE"), rs.getInt("DECIMAL_DIGITS")));
    }
    rs.close();
    table.columns = columns;
    table.manyToOne = new ArrayList();
    table.oneToMany = new ArrayList();

    rs = md.getPrimaryKeys(table.getCatalog(), table.getSchema(), table.getName());
    while (rs.next()) {
      Column c = table.findColumn(rs.getString("COLUMN_NAME"));
      if (c != null) c.primaryKey = true;
    }
    rs.close();

    rs = md.getIndexInfo(table.getCatalog(), table.getSchema(), table.getName(), false, true);
    while (rs.next()) {
      Column c = rs.getShort("ORDINAL_POSITION") == 1 ? table.findColumn(rs.getString("COLUMN_NAME")) : null;
      if (c != null) c.indexed = true;
    }
    rs.close();

    List imported = keys(md.getImportedKeys(table.getCatalog(), table.getSchema(), table.getName()));
    for (Iterator i = imported.iterator(); i.hasNext();) {
      String[][] key = (String[][]) i.next();
      List cols = new ArrayList();
      for (int k = 0; k < key.length; k++) {
        Column c = table.findColumn(key[k][1]);
        c.importedKey = true;
        cols.add(c);
      }
      table.manyToOne.add(new Table.ManyToOneRelation(table(null, null, key[0][0]), cols));
    }

    List exported = keys(md.getExportedKeys(table.getCatalog(), table.getSchema(), table.getName()));
    for (Iterator i = exported.iterator(); i.hasNext();) {
      String[][] key = (String[][]) i.next();
      Table other = findTable(key[0][2]);
      List cols = new ArrayList();
      for (int k = 0; k < key.length; k++) cols.add(other.findColumn(key[k][3]));
      table.oneToMany.add(new Table.OneToManyRelation(other, cols));
    }
  }

  /**
   * Groups the rows of an imported/exported keys result into keys, each an array of
   * {PKTABLE_NAME, FKCOLUMN_NAME, FKTABLE_NAME, FKCOLUMN_NAME} rows in key sequence.
   */
  private static List keys(ResultSet rs) throws SQLException {
    List keys = new ArrayList();
    List current = null;
    while (rs.next()) {
      if (current == null || rs.getInt("KEY_SEQ") == 1) {
        current = new ArrayList();
        keys.add(current);
      }
      current.add(new String[] {rs.getString("PKTABLE_NAME"), rs.getString("FKCOLUMN_NAME"),
          rs.getString("FKTABLE_NAME"), rs.getString("FKCOLUMN_NAME")});
    }
    rs.close();
    List result = new ArrayList();
    for (Iterator i = keys.iterator(); i.hasNext();) {
      List k = (List) i.next();
      result.add(k.toArray(new String[k.size()][]));
    }
    return result;
  }
}
