package weblogic.jdbc.rmi;

import java.io.Serializable;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sql.ARRAY;
import oracle.sql.BFILE;
import oracle.sql.BLOB;
import oracle.sql.CHAR;
import oracle.sql.CLOB;
import oracle.sql.CustomDatumFactory;
import oracle.sql.DATE;
import oracle.sql.Datum;
import oracle.sql.NUMBER;
import oracle.sql.RAW;
import oracle.sql.REF;
import oracle.sql.ROWID;
import oracle.sql.STRUCT;

import weblogic.jdbc.common.OracleCallableStatement;
import weblogic.jdbc.vendor.oracle.OracleUtils;

/**
 * <p>
 * A serializable CallableStatement that can be sent from WebLogic Server to clients via RMI.
 * </p>
 *
 */
public final class SerialCallableStatement
    extends SerialPreparedStatement
    implements java.sql.CallableStatement, OracleCallableStatement,
               weblogic.jdbc.vendor.oracle.OracleCallableStatement, Serializable 
{
  /**
   * The same statement passed to the superclass, kept here typed as CallableStatement so
   * out-parameter calls need no cast. It is null after the no-argument constructor; every
   * delegating method then fails, and the resulting NullPointerException surfaces as a
   * SQLException.
   */
  private static final long serialVersionUID = 915412605233701370L;
  private CallableStatement rmi_cstmt = null;

  /**
   * Public no-argument constructor for serialization. It leaves the statement and connection null.
   */
  public SerialCallableStatement()
  {
     this(null, null);
  }

  /**
   * cstmt and conn go to the superclass unchanged. cstmt is also kept here for
   * CallableStatement-only calls.
   */
  public SerialCallableStatement(CallableStatement cstmt, SerialConnection conn)
  {
    super(cstmt, conn);
    this.rmi_cstmt = cstmt;
  }

	/**
	 * Every method with a String column name or JDBC 3.0 signature always throws a SQLException.
	 * Only the int-index forms delegate to the wrapped statement.
	 */
	public boolean execute(java.lang.String arg0, int arg1) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


	public boolean execute(java.lang.String arg0, int[] arg1) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


	public boolean execute(java.lang.String arg0, java.lang.String[] arg1) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


	public int executeUpdate(java.lang.String arg0, int arg1) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


	public int executeUpdate(java.lang.String arg0, int[] arg1) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


	public int executeUpdate(java.lang.String arg0, java.lang.String[] arg1) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


  public ARRAY getARRAY(int param)
    throws SQLException
  {
    // The oracle.sql typed getters always throw the unsupported exception from OracleUtils.
    // Callers must use the java.sql getter for the same index instead.
    throw OracleUtils.createUnsupportedException("getARRAY");
  }


  /**
   * The value is converted with SerialArray.makeSerialArrayFromStub, so the caller gets a serial
   * wrapper rather than the raw remote array. Any failure, including a SQLException, is rethrown
   * as a new SQLException that carries only the original's toString text.
   */
  public java.sql.Array getArray(int param)
    throws SQLException
  {
    try {
      return SerialArray.makeSerialArrayFromStub( rmi_cstmt.getArray( param ) );
    } catch (Exception e) {
      throw new SQLException(e.toString());
    }
  }


	public java.sql.Array getArray(java.lang.String arg0) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


  /**
   * Casts to the vendor OracleCallableStatement interface. If the wrapped statement does not
   * implement it, the ClassCastException comes back as a SQLException. A SQLException from the
   * call is rethrown unchanged.
   */
  public java.io.InputStream getAsciiStream(int param)
    throws SQLException
  {
    try {
      return ((weblogic.jdbc.vendor.oracle.OracleCallableStatement)rmi_cstmt).getAsciiStream( param );
    } catch (SQLException sqle) {
      throw sqle;
    } catch (Exception e) {
      throw new SQLException(e.toString());
    }
  }


  public BFILE getBFILE(int param)
    throws SQLException
  {
    throw OracleUtils.createUnsupportedException("getBFILE");
  }


  public BLOB getBLOB(int param)
    throws SQLException
  {
    throw OracleUtils.createUnsupportedException("getBLOB");
  }


  public java.math.BigDecimal getBigDecimal(int param)
    throws SQLException
  {
    try {
      return rmi_cstmt.getBigDecimal( param );
    } catch (Exception e) {
      throw new SQLException(e.toString());
    }
  }


  /**
   * From here on, a catch block that tests instanceof SQLException passes driver errors through
   * unchanged, keeping SQLState and vendor code. Only other exceptions are wrapped.
   */
  public java.math.BigDecimal getBigDecimal(int param, int scale)
    throws SQLException
  {
    try {
      return rmi_cstmt.getBigDecimal( param, scale );
    } catch (Exception e) {
      if ( e instanceof SQLException )
        throw (SQLException) e;
      else
        throw new SQLException(e.toString());
    }
  }


	public java.math.BigDecimal getBigDecimal(java.lang.String arg0) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


  public java.io.InputStream getBinaryStream(int param)
    throws SQLException
  {
    try {
      return ((weblogic.jdbc.vendor.oracle.OracleCallableStatement)rmi_cstmt).getBinaryStream( param );
    } catch (SQLException sqle) {
      throw sqle;
    } catch (Exception e) {
      throw new SQLException(e.toString());
    }
  }


  /**
   * A null Blob is returned as null and is not registered with the connection.
   */
  public java.sql.Blob getBlob(int param)
    throws SQLException
  {
    try {
      Blob blob = rmi_cstmt.getBlob( param );
      if (blob == null)
        return null;
      // An OracleTBlobStub gets the Oracle-specific serial wrapper; any other Blob gets the
      // generic SerialBlob.
      if ( blob instanceof weblogic.jdbc.rmi.internal.OracleTBlobStub ) {
        // Each wrapper is added to the connection's LOB set, so the connection keeps track of it.
        // getConnection() must return a SerialConnection, or the cast fails and becomes a
        // SQLException.
        SerialOracleBlob sBlob = new SerialOracleBlob( blob );
        ((SerialConnection)getConnection()).addToLobSet(sBlob);
        return sBlob;
      }
      else {
        SerialBlob sBlob = new SerialBlob( blob );
        ((SerialConnection)getConnection()).addToLobSet(sBlob);
        return sBlob;
      }
    } catch (Exception e) {
      throw new SQLException(e.toString());
    }
  }


	public java.sql.Blob getBlob(java.lang.String arg0) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


  public boolean getBoolean(int param)
    throws SQLException
  {
    try {
      return rmi_cstmt.getBoolean( param );
    } catch (Exception e) {
      if ( e instanceof SQLException )
        throw (SQLException) e;
      else
        throw new SQLException(e.toString());
    }
  }


	public boolean getBoolean(java.lang.String arg0) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


  public byte getByte(int param)
    throws SQLException
  {
    try {
      return rmi_cstmt.getByte( param );
    } catch (Exception e) {
      if ( e instanceof SQLException )
        throw (SQLException) e;
      else
        throw new SQLException(e.toString());
    }
  }


	public byte getByte(java.lang.String arg0) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


  public byte[] getBytes(int param)
    throws SQLException
  {
    try {
      return rmi_cstmt.getBytes( param );
    } catch (Exception e) {
      if ( e instanceof SQLException )
        throw (SQLException) e;
      else
        throw new SQLException(e.toString());
    }
  }


	public byte[] getBytes(java.lang.String arg0) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


  public CHAR getCHAR(int param)
    throws SQLException
  {
    throw OracleUtils.createUnsupportedException("getCHAR");
  }


  public CLOB getCLOB(int param)
    throws SQLException
  {
    throw OracleUtils.createUnsupportedException("getCLOB");
  }


  /**
   * Follows the same rules as getBlob: null passes through, an OracleTClobStub selects the Oracle
   * wrapper, and every non-null result is added to the connection's LOB set.
   */
  public java.sql.Clob getClob(int param)
    throws SQLException
  {
    try {
      Clob clob = rmi_cstmt.getClob( param );
      if (clob == null)
        return null;
      if ( clob instanceof weblogic.jdbc.rmi.internal.OracleTClobStub ) {
        SerialOracleClob sClob = new SerialOracleClob( clob );
        ((SerialConnection)getConnection()).addToLobSet(sClob);
        return sClob;
      }
      else {
        SerialClob sClob = new SerialClob( clob );
        ((SerialConnection)getConnection()).addToLobSet(sClob);
        return sClob;
      }
    } catch (Exception e) {
      throw new SQLException(e.toString());
    }
  }


	public java.sql.Clob getClob(java.lang.String arg0) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


  /**
   * Requires the wrapped statement to implement the vendor OracleCallableStatement interface. The
   * returned cursor is wrapped in a SerialResultSet with this statement as its owner.
   */
  public ResultSet getCursor(int parameterIndex)
    throws SQLException
  {
    try {
      ResultSet rs = ((weblogic.jdbc.vendor.oracle.OracleCallableStatement)rmi_cstmt).getCursor( parameterIndex );
      // A null cursor from the driver is still passed to the SerialResultSet constructor; it is
      // not returned as null.
      return new SerialResultSet( rs, this );
    } catch (SQLException sqle) {
      throw sqle;
    } catch (Exception e) {
      throw new SQLException(e.toString());
    }
  }


  public Object getCustomDatum(int parameterIndex, CustomDatumFactory factory)
    throws SQLException
  {
    throw OracleUtils.createUnsupportedException("getCustomDatum");
  }


  public DATE getDATE(int param)
    throws SQLException
  {
    throw OracleUtils.createUnsupportedException("getDATE");
  }


  public java.sql.Date getDate(int param)
    throws SQLException
  {
    try {
      return rmi_cstmt.getDate( param );
    } catch (Exception e) {
      if ( e instanceof SQLException )
        throw (SQLException) e;
      else
        throw new SQLException(e.toString());
    }
  }


	/**
	 * This overload and the other Calendar and Map overloads wrap every exception, SQLException
	 * included, in a new SQLException built from toString().
	 */
	public java.sql.Date getDate(int arg0, java.util.Calendar arg1) throws java.sql.SQLException
	{
    try {
			return rmi_cstmt.getDate(arg0,arg1);
    } catch (Exception e) {
			throw new SQLException(e.toString());
		}
	}


	public java.sql.Date getDate(java.lang.String arg0) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


	public java.sql.Date getDate(java.lang.String arg0, java.util.Calendar arg1) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


  public double getDouble(int param)
    throws SQLException
  {
    try {
      return rmi_cstmt.getDouble( param );
    } catch (Exception e) {
      if ( e instanceof SQLException )
        throw (SQLException) e;
      else
        throw new SQLException(e.toString());
    }
  }


	public double getDouble(java.lang.String arg0) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


  public float getFloat(int param)
    throws SQLException
  {
    try {
      return rmi_cstmt.getFloat( param );
    } catch (Exception e) {
      if ( e instanceof SQLException )
        throw (SQLException) e;
      else
        throw new SQLException(e.toString());
    }
  }


	public float getFloat(java.lang.String arg0) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


	public java.sql.ResultSet getGeneratedKeys() throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


  public int getInt(int param)
    throws SQLException
  {
    try {
      return rmi_cstmt.getInt( param );
    } catch (Exception e) {
      if ( e instanceof SQLException )
        throw (SQLException) e;
      else
        throw new SQLException(e.toString());
    }
  }


	public int getInt(java.lang.String arg0) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


  public long getLong(int param)
    throws SQLException
  {
    try {
      return rmi_cstmt.getLong( param );
    } catch (Exception e) {
      if ( e instanceof SQLException )
        throw (SQLException) e;
      else
        throw new SQLException(e.toString());
    }
  }


	public long getLong(java.lang.String arg0) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


	public boolean getMoreResults(int arg0) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


  public NUMBER getNUMBER(int param)
    throws SQLException
  {
    throw OracleUtils.createUnsupportedException("getNUMBER");
  }


  public Object getObject(int param)
    throws SQLException
  {
    try {
      return rmi_cstmt.getObject( param );
    } catch (Exception e) {
      if ( e instanceof SQLException )
        throw (SQLException) e;
      else
        throw new SQLException(e.toString());
    }
  }


	public Object getObject(int arg0, java.util.Map arg1) throws java.sql.SQLException
	{
    try {
			return rmi_cstmt.getObject(arg0,arg1);
    } catch (Exception e) {
			throw new SQLException(e.toString());
		}
	}


	public java.lang.Object getObject(java.lang.String arg0) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


	public java.lang.Object getObject(java.lang.String arg0, java.util.Map arg1) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


  public Datum getOracleObject(int parameterIndex)
    throws SQLException
  {
    throw OracleUtils.createUnsupportedException("getOracleObject");
  }


  public Datum[] getOraclePlsqlIndexTable(int index)
    throws SQLException
  {
    throw OracleUtils.createUnsupportedException("getOraclePlsqlIndexTable");
  }


	public weblogic.jdbc.sql30.ParameterMetaData getParameterMetaData_2() throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


  public Object getPlsqlIndexTable(int index)
    throws SQLException
  {
    throw OracleUtils.createUnsupportedException("getPlsqlIndexTable");
  }


  public Object getPlsqlIndexTable(int index, Class component)
    throws SQLException
  {
    throw OracleUtils.createUnsupportedException("getPlsqlIndexTable");
  }


  public RAW getRAW(int param)
    throws SQLException
  {
    throw OracleUtils.createUnsupportedException("getRAW");
  }


  public REF getREF(int param)
    throws SQLException
  {
    throw OracleUtils.createUnsupportedException("getREF");
  }


  public ROWID getROWID(int param)
    throws SQLException
  {
    throw OracleUtils.createUnsupportedException("getROWID");
  }


	public java.sql.Ref getRef(int arg0) throws java.sql.SQLException
	{
    try {
			return rmi_cstmt.getRef(arg0);
    } catch (Exception e) {
			throw new SQLException(e.toString());
		}
	}


	public java.sql.Ref getRef(java.lang.String arg0) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


	/**
	 * Only a statement implementing weblogic.jdbc.common.OracleCallableStatement is supported. Any
	 * other type gets a SQLException naming its runtime class.
	 */
	public java.sql.ResultSet getResultSet(int arg0) throws java.sql.SQLException
	{
    try {
			// This tests the common interface, while the other Oracle-specific methods cast to the
			// vendor interface. The two checks are separate.
			if(rmi_cstmt instanceof OracleCallableStatement){
				ResultSet res =((OracleCallableStatement)rmi_cstmt).getResultSet(arg0);
				// The result set is wrapped with this statement as owner, as in getCursor.
				return new SerialResultSet(res,this);
			}
			else
				throw new SQLException(new StringBuffer().append("CallableStatement.getResultSet(int) not implemented for ").append(rmi_cstmt.getClass().getName()).toString());
    } catch (Exception e) {
			if ( e instanceof SQLException )
				throw (SQLException) e;
			else
				throw new SQLException(e.toString());
		}
	}


	public int getResultSetHoldability() throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


  public STRUCT getSTRUCT(int param)
    throws SQLException
  {
    throw OracleUtils.createUnsupportedException("getSTRUCT");
  }


  public short getShort(int param)
    throws SQLException
  {
    try {
      return rmi_cstmt.getShort( param );
    } catch (Exception e) {
      if ( e instanceof SQLException )
        throw (SQLException) e;
      else
        throw new SQLException(e.toString());
    }
  }


	public short getShort(java.lang.String arg0) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


  public java.lang.String getString(int param)
    throws SQLException
  {
    try {
      return rmi_cstmt.getString( param );
    } catch (Exception e) {
      if ( e instanceof SQLException )
        throw (SQLException) e;
      else
        throw new SQLException(e.toString());
    }
  }


	public java.lang.String getString(java.lang.String arg0) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


  public java.sql.Time getTime(int param)
    throws SQLException
  {
    try {
      return rmi_cstmt.getTime( param );
    } catch (Exception e) {
      if ( e instanceof SQLException )
        throw (SQLException) e;
      else
        throw new SQLException(e.toString());
    }
  }


	public java.sql.Time getTime(int arg0, java.util.Calendar arg1) throws java.sql.SQLException
	{
    try {
			return rmi_cstmt.getTime(arg0,arg1);
    } catch (Exception e) {
			throw new SQLException(e.toString());
		}
	}


	public java.sql.Time getTime(java.lang.String arg0) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


	public java.sql.Time getTime(java.lang.String arg0, java.util.Calendar arg1) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


  public java.sql.Timestamp getTimestamp(int param)
    throws SQLException
  {
    try {
      return rmi_cstmt.getTimestamp( param );
    } catch (Exception e) {
      if ( e instanceof SQLException )
        throw (SQLException) e;
      else
        throw new SQLException(e.toString());
    }
  }


	public java.sql.Timestamp getTimestamp(int arg0, java.util.Calendar arg1) throws java.sql.SQLException
	{
    try {
			return rmi_cstmt.getTimestamp(arg0,arg1);
    } catch (Exception e) {
			throw new SQLException(e.toString());
		}
	}


	public java.sql.Timestamp getTimestamp(java.lang.String arg0) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


	public java.sql.Timestamp getTimestamp(java.lang.String arg0, java.util.Calendar arg1) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


	public java.net.URL getURL(int arg0) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


	public java.net.URL getURL(java.lang.String arg0) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


  public java.io.InputStream getUnicodeStream(int param)
    throws SQLException
  {
    try {
      return ((weblogic.jdbc.vendor.oracle.OracleCallableStatement)rmi_cstmt).getUnicodeStream( param );
    } catch (SQLException sqle) {
      throw sqle;
    } catch (Exception e) {
      throw new SQLException(e.toString());
    }
  }


  /**
   * Delegates through the vendor interface cast. A statement without that interface yields a
   * SQLException.
   */
  public void registerIndexTableOutParameter(int parameterIndex, int type, int elementSize,
              int paramType)
    throws SQLException
  {
    try {
      ((weblogic.jdbc.vendor.oracle.OracleCallableStatement)rmi_cstmt).registerIndexTableOutParameter(parameterIndex, type, elementSize, paramType);
    } catch (SQLException sqle) {
      throw sqle;
    } catch (Exception e) {
      throw new SQLException(e.toString());
    }
  }


  public void registerOutParameter(int param, int sqlt)
    throws SQLException
  {
    try {
      rmi_cstmt.registerOutParameter( param, sqlt );
    } catch (Exception e) {
      if ( e instanceof SQLException )
        throw (SQLException) e;
      else
        throw new SQLException(e.toString());
    }
  }


	public void registerOutParameter(int arg0, int arg1, int arg2) throws java.sql.SQLException
	{
    try {
			rmi_cstmt.registerOutParameter(arg0,arg1,arg2);
    } catch (Exception e) {
      if ( e instanceof SQLException )
        throw (SQLException) e;
      else
				throw new SQLException(e.toString());
		}
	}


  /**
   * This four-argument form is vendor-specific and needs the cast. The two- and three-argument
   * forms use the standard CallableStatement methods.
   */
  public void registerOutParameter(int param, int sqlt, int scale, int maxSize)
    throws SQLException
  {
    try {
      ((weblogic.jdbc.vendor.oracle.OracleCallableStatement)rmi_cstmt).registerOutParameter( param, sqlt, scale, maxSize );
    } catch (SQLException sqle) {
      throw sqle;
    } catch (Exception e) {
      throw new SQLException(e.toString());
    }
  }


	/**
	 * Unlike the other registerOutParameter overloads, this one also wraps a SQLException from the
	 * driver.
	 */
	public void registerOutParameter(int arg0, int arg1, java.lang.String arg2) throws java.sql.SQLException
	{
    try {
			rmi_cstmt.registerOutParameter(arg0,arg1,arg2);
    } catch (Exception e) {
			throw new SQLException(e.toString());
		}
	}


	public void registerOutParameter(java.lang.String arg0, int arg1) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


	public void registerOutParameter(java.lang.String arg0, int arg1, int arg2) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


	public void registerOutParameter(java.lang.String arg0, int arg1, java.lang.String arg2) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


  /**
   * Delegates through the vendor interface. The returned count comes directly from the wrapped
   * statement.
   */
  public int sendBatch()
    throws SQLException
  {
    try {
      return ((weblogic.jdbc.vendor.oracle.OracleCallableStatement)rmi_cstmt).sendBatch();
    } catch (SQLException sqle) {
      throw sqle;
    } catch (Exception e) {
      throw new SQLException(e.toString());
    }
  }


	public void setAsciiStream(java.lang.String arg0, java.io.InputStream arg1, int arg2) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


	public void setBigDecimal(java.lang.String arg0, java.math.BigDecimal arg1) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


	public void setBinaryStream(java.lang.String arg0, java.io.InputStream arg1, int arg2) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


	public void setBoolean(java.lang.String arg0, boolean arg1) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


	public void setByte(java.lang.String arg0, byte arg1) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


	public void setBytes(java.lang.String arg0, byte[] arg1) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


	public void setCharacterStream(java.lang.String arg0, java.io.Reader arg1, int arg2) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


	public void setDate(java.lang.String arg0, java.sql.Date arg1) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


	public void setDate(java.lang.String arg0, java.sql.Date arg1, java.util.Calendar arg2) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


	public void setDouble(java.lang.String arg0, double arg1) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


  /**
   * size is passed unchanged; this method does no range check.
   */
  public void setExecuteBatch(int size)
    throws SQLException
  {
    try {
      ((weblogic.jdbc.vendor.oracle.OracleCallableStatement)rmi_cstmt).setExecuteBatch( size );
    } catch (SQLException sqle) {
      throw sqle;
    } catch (Exception e) {
      throw new SQLException(e.toString());
    }
  }


	public void setFloat(java.lang.String arg0, float arg1) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


	public void setInt(java.lang.String arg0, int arg1) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


	public void setLong(java.lang.String arg0, long arg1) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


	public void setNull(java.lang.String arg0, int arg1) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


	public void setNull(java.lang.String arg0, int arg1, java.lang.String arg2) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


	public void setObject(java.lang.String arg0, java.lang.Object arg1) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


	public void setObject(java.lang.String arg0, java.lang.Object arg1, int arg2) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


	public void setObject(java.lang.String arg0, java.lang.Object arg1, int arg2, int arg3) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


	public void setShort(java.lang.String arg0, short arg1) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


	public void setString(java.lang.String arg0, java.lang.String arg1) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


	public void setTime(java.lang.String arg0, java.sql.Time arg1) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


	public void setTime(java.lang.String arg0, java.sql.Time arg1, java.util.Calendar arg2) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


	public void setTimestamp(java.lang.String arg0, java.sql.Timestamp arg1) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


	public void setTimestamp(java.lang.String arg0, java.sql.Timestamp arg1, java.util.Calendar arg2) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


	public void setURL(int arg0, java.net.URL arg1) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


	public void setURL(java.lang.String arg0, java.net.URL arg1) throws java.sql.SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


  /**
   * Reports on the last out parameter read through the wrapped statement. It must follow a getter
   * on the same statement to mean anything.
   */
  public boolean wasNull()
    throws SQLException
  {
    try {
      return rmi_cstmt.wasNull();
    } catch (Exception e) {
      if ( e instanceof SQLException )
        throw (SQLException) e;
      else
        throw new SQLException(e.toString());
    }
  }

  // JDBC 4 and later methods: not supported by this driver.
  public <T> T getObject(int parameterIndex, Class<T> type) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getObject");
  }

  public <T> T getObject(String parameterName, Class<T> type) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getObject");
  }

  public void setAsciiStream(String parameterName, java.io.InputStream x, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setAsciiStream");
  }

  public void setAsciiStream(String parameterName, java.io.InputStream x) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setAsciiStream");
  }

  public void setBinaryStream(String parameterName, java.io.InputStream x) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setBinaryStream");
  }

  public void setBinaryStream(String parameterName, java.io.InputStream x, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setBinaryStream");
  }

  public void setCharacterStream(String parameterName, java.io.Reader reader) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setCharacterStream");
  }

  public void setCharacterStream(String parameterName, java.io.Reader reader, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setCharacterStream");
  }

  public java.sql.RowId getRowId(int parameterIndex) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getRowId");
  }

  public java.sql.RowId getRowId(String parameterName) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getRowId");
  }

  public void setRowId(String parameterName, java.sql.RowId x) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setRowId");
  }

  public void setNString(String parameterName, String value) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setNString");
  }

  public void setNCharacterStream(String parameterName, java.io.Reader value) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setNCharacterStream");
  }

  public void setNCharacterStream(String parameterName, java.io.Reader value, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setNCharacterStream");
  }

  public void setNClob(String parameterName, java.io.Reader reader) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setNClob");
  }

  public void setNClob(String parameterName, java.sql.NClob value) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setNClob");
  }

  public void setNClob(String parameterName, java.io.Reader reader, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setNClob");
  }

  public void setClob(String parameterName, java.io.Reader reader) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setClob");
  }

  public void setClob(String parameterName, java.io.Reader reader, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setClob");
  }

  public void setClob(String parameterName, java.sql.Clob x) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setClob");
  }

  public void setBlob(String parameterName, java.io.InputStream inputStream) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setBlob");
  }

  public void setBlob(String parameterName, java.io.InputStream inputStream, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setBlob");
  }

  public void setBlob(String parameterName, java.sql.Blob x) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setBlob");
  }

  public java.sql.NClob getNClob(String parameterName) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getNClob");
  }

  public java.sql.NClob getNClob(int parameterIndex) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getNClob");
  }

  public void setSQLXML(String parameterName, java.sql.SQLXML xmlObject) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setSQLXML");
  }

  public java.sql.SQLXML getSQLXML(String parameterName) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getSQLXML");
  }

  public java.sql.SQLXML getSQLXML(int parameterIndex) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getSQLXML");
  }

  public String getNString(String parameterName) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getNString");
  }

  public String getNString(int parameterIndex) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getNString");
  }

  public java.io.Reader getNCharacterStream(int parameterIndex) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getNCharacterStream");
  }

  public java.io.Reader getNCharacterStream(String parameterName) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getNCharacterStream");
  }

  public java.io.Reader getCharacterStream(String parameterName) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getCharacterStream");
  }

  public java.io.Reader getCharacterStream(int parameterIndex) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getCharacterStream");
  }
}
