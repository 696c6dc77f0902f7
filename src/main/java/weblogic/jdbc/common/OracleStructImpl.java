package weblogic.jdbc.common;

import java.sql.SQLException;
import java.sql.Struct;
import java.util.Map;

/** A STRUCT of a pool connection as its user gets it; every call goes to the driver's structure. */
public final class OracleStructImpl implements Struct, OracleDataWrapper {

  private final Struct struct;

  private OracleStructImpl(Struct struct) {
    this.struct = struct;
  }

  public static Struct makeOracleStructImpl(Struct struct) {
    return struct == null ? null : new OracleStructImpl(struct);
  }

  public Object getOracleObject() { return struct; }

  public String getSQLTypeName() throws SQLException { return struct.getSQLTypeName(); }
  public Object[] getAttributes() throws SQLException { return struct.getAttributes(); }
  public Object[] getAttributes(Map<String, Class<?>> map) throws SQLException { return struct.getAttributes(map); }
}
