package weblogic.jdbc.rmi;

import java.io.Serializable;
import java.sql.SQLException;
import java.sql.Struct;
import java.util.Map;

import oracle.jdbc.driver.OracleConnection;
import oracle.sql.Datum;
import oracle.sql.StructDescriptor;

import weblogic.jdbc.rmi.internal.StructStub;
import weblogic.jdbc.vendor.oracle.OracleStruct;

/**
 * <code>SerialStruct</code> is a serializable <code>Struct</code>.
 *
 */
public class SerialStruct implements Serializable, Struct, OracleStruct {
	
  private final static long serialVersionUID = -1333590052490436895L;
  /**
   * Null when built through the no-arg constructor; every accessor then fails in getRealStruct.
   */
  private Struct rmiStruct = null;
    

  public SerialStruct() throws SQLException {
    this(null);
  }


  public SerialStruct(Struct str) throws SQLException {
    rmiStruct = str;
  }


  public Object[] getAttributes() throws SQLException {
    try {
	return getRealStruct().getAttributes();
    } catch (Exception e) {
	throw new SQLException(e.toString());
    }
  }


  public Object[] getAttributes(Map map) throws SQLException {
    try {
	return getRealStruct().getAttributes(map);
    } catch (Exception e) {
	throw new SQLException(e.toString());
    }
  }


  public boolean getAutoBuffering() throws SQLException {
    try {
	// Vendor calls need the wrapped struct to be an OracleStruct; a ClassCastException surfaces as
	// an SQLException.
	return ((OracleStruct)getRealStruct()).getAutoBuffering();
    } catch (Exception e) {
	throw new SQLException(e.toString());
    }
  }


  public OracleConnection getConnection() throws SQLException {
    try {
	return ((OracleStruct)getRealStruct()).getConnection();
    } catch (Exception e) {
	throw new SQLException(e.toString());
    }
  }


  public StructDescriptor getDescriptor() throws SQLException {
    try {
	return ((OracleStruct)getRealStruct()).getDescriptor();
    } catch (Exception e) {
	throw new SQLException(e.toString());
    }
  }


  public Datum[] getOracleAttributes() throws SQLException {
    try {
	return ((OracleStruct)getRealStruct()).getOracleAttributes();
    } catch (Exception e) {
	throw new SQLException(e.toString());
    }
  }


  /*
   * This methods returns the real Struct object (not the SerialStruct.)
   *
   */
  public Struct getRealStruct() throws SQLException {
    if (rmiStruct != null)
 	return rmiStruct;

    throw new SQLException("RMI Struct stub is null.");
  }


  public String getSQLTypeName() throws SQLException {
    try {
	return getRealStruct().getSQLTypeName();
    } catch (Exception e) {
	throw new SQLException(e.toString());
    }
  }


  /*
   * This static method wraps a StructStub in a new SerialStruct object;
	 * any other Struct is returned as is.
   *
   */
  public static Struct makeSerialStructFromStub(Struct s) throws SQLException {
    // Only StructStub instances get wrapped; null and every other Struct come back unchanged, so
    // callers cannot assume a SerialStruct.
    return ((s != null) && (s instanceof StructStub)) ?
 	new SerialStruct(s) : s;
  }


  public void setAutoBuffering(boolean ab) throws SQLException {
    try {
	((OracleStruct)getRealStruct()).setAutoBuffering(ab);
    } catch (Exception e) {
	throw new SQLException(e.toString());
    }
  }


}
