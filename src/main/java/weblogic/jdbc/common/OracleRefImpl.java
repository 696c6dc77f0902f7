package weblogic.jdbc.common;

import java.sql.Ref;
import java.sql.SQLException;
import java.util.Map;

/** A REF of a pool connection as its user gets it; every call goes to the driver's reference. */
public final class OracleRefImpl implements Ref, OracleDataWrapper {

  private final Ref ref;

  private OracleRefImpl(Ref ref) {
    this.ref = ref;
  }

  public static Ref makeOracleRefImpl(Ref ref) {
    return ref == null ? null : new OracleRefImpl(ref);
  }

  public Ref getRealRef() { return ref; }
  public Object getOracleObject() { return ref; }

  public String getBaseTypeName() throws SQLException { return ref.getBaseTypeName(); }
  public Object getObject(Map<String, Class<?>> map) throws SQLException { return ref.getObject(map); }
  public Object getObject() throws SQLException { return ref.getObject(); }
  public void setObject(Object value) throws SQLException { ref.setObject(value); }
}
