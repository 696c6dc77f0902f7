/*
 * Server-side RMI object for a prepared statement that forwards each client call to the wrapped
 * driver statement, after turning wrapper values back into the driver's own objects. Plain JDBC
 * setters pass straight through. Array, blob, clob, ref and struct arguments are unwrapped through
 * one or more getReal or getTheReal layers first. Block-getter stream setters wrap the getter in a
 * handler stream before binding. Each execute call unexports the result set that the previous
 * executeQuery stored in the inherited current_resultset field. Oracle extension calls map cast
 * and linkage errors to driver or version exceptions, while setters taking oracle.sql types and
 * the JDBC 4 methods always throw.
 */
package weblogic.jdbc.rmi.internal;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

import oracle.sql.ARRAY;
import oracle.sql.BFILE;
import oracle.sql.BLOB;
import oracle.sql.CHAR;
import oracle.sql.CLOB;
import oracle.sql.CustomDatum;
import oracle.sql.DATE;
import oracle.sql.Datum;
import oracle.sql.NUMBER;
import oracle.sql.RAW;
import oracle.sql.REF;
import oracle.sql.ROWID;
import oracle.sql.STRUCT;

import weblogic.jdbc.common.internal.BlockGetter;
import weblogic.jdbc.common.internal.InputStreamHandler;
import weblogic.jdbc.common.internal.ReaderBlockGetter;
import weblogic.jdbc.common.internal.ReaderHandler;
import weblogic.jdbc.rmi.RmiStatement;
import weblogic.jdbc.rmi.SerialArray;
import weblogic.jdbc.rmi.SerialBlob;
import weblogic.jdbc.rmi.SerialClob;
import weblogic.jdbc.rmi.SerialOracleBlob;
import weblogic.jdbc.rmi.SerialOracleClob;
import weblogic.jdbc.rmi.SerialRef;
import weblogic.jdbc.rmi.SerialStruct;
import weblogic.jdbc.vendor.oracle.OraclePreparedStatement;
import weblogic.jdbc.vendor.oracle.OracleUtils;
import weblogic.rjvm.PeerGoneEvent;
import weblogic.rjvm.PeerGoneListener;
import weblogic.rmi.extensions.server.SmartStubInfo;
import weblogic.rmi.server.UnicastRemoteObject;
import weblogic.utils.Debug;

/**
 * Serves as the remote-side implementation of the package's PreparedStatement and of the Oracle
 * extension interface, and supplies a smart stub to RMI through SmartStubInfo.
 */
public class PreparedStatementImpl extends StatementImpl
    implements PreparedStatement, OraclePreparedStatement,
	SmartStubInfo, PeerGoneListener, RmiStatement
{
    /**
     * Driver statement kept with its concrete type so setters need no cast; the same object is
     * also given to the superclass constructor. It is null after the no-arg constructor, and then
     * every delegating method fails with NullPointerException.
     */
    private java.sql.PreparedStatement t2_pstmt = null;
    /**
     * Settings used for verbose tracing and passed to each ResultSetImpl and smart stub this
     * object creates.
     */
    private RmiDriverSettings rmiSettings = null;
 
    /**
     * Created lazily by getSmartStub and then reused; it is transient, so it is left out when this
     * object is serialized.
     */
    private transient PreparedStatementStub pstub = null;

    public PreparedStatementImpl() {
	// Builds an instance with no driver statement; any delegating call needs t2_pstmt to be set
	// before it is made.
	this(null, null);
    }

    public PreparedStatementImpl(java.sql.PreparedStatement t2_pstmt,
				 RmiDriverSettings rmiSettings) {
	super(t2_pstmt, rmiSettings);

	this.t2_pstmt = t2_pstmt;

	// Stores a new RmiDriverSettings built from the argument rather than keeping the caller's
	// reference.
	this.rmiSettings = new RmiDriverSettings(rmiSettings);        
    }

    
    /*************************************************************************/
    //Begin of PreparedStatement methods
    public void addBatch() throws SQLException { 
	t2_pstmt.addBatch();
    }

    public void clearParameters()  throws SQLException { 
	t2_pstmt.clearParameters();
    }


    public void defineParameterType(int jdbcType, int t2Type, int maxLength)
	throws SQLException 
    {
	// A driver statement that is not the Oracle type fails the cast and is reported as a bad
	// driver. An Oracle class without this method raises NoSuchMethodError when it is called, and
	// that is reported as a bad version. getExecuteBatch, setDisableStmtCaching, setExecuteBatch,
	// setFixedCHAR and setInternalBytes follow the same pattern.
	try {
	    ((OraclePreparedStatement)t2_pstmt).defineParameterType(jdbcType, t2Type, maxLength);
	} catch (java.lang.NoSuchMethodError ex) {
	    throw OracleUtils.createBadVersionException("defineParameterType");
	} catch(java.lang.ClassCastException cce) {
	    throw OracleUtils.createBadDriverException("defineParameterType");
	}
    }
    
    public boolean execute() throws SQLException { 
	// spec says to auto-close any resultset when the statement is re-executed
	if (current_resultset != null) {
	    try {
		// Forcibly removes the previous result set from the RMI runtime, even if calls on it are
		// in progress; any failure is ignored so the new execution still runs.
		UnicastRemoteObject.unexportObject(current_resultset, true);
	    } catch (Exception e) {
	    }
	    // Cleared before executing, so a failing execute does not leave the unexported result set
	    // recorded.
	    current_resultset = null;
	}
	
	// Unlike executeQuery, any result set produced here is neither wrapped nor recorded in
	// current_resultset.
	return t2_pstmt.execute(); 
    }

    public java.sql.ResultSet executeQuery() throws SQLException {
	// spec says to auto-close any resultset when the statement is re-executed
	if (current_resultset != null) {
	    try {
		UnicastRemoteObject.unexportObject(current_resultset, true);
	    } catch (Exception e) {
	    }
	    current_resultset = null;
	}
	
	java.sql.ResultSet t2_resultset = t2_pstmt.executeQuery();
	if (t2_resultset == null) {
	    // A null from the driver returns null and leaves current_resultset cleared.
	    return null;
	} else {
	    // The wrapper is remembered so that the next execute, executeQuery or executeUpdate can
	    // unexport it.
	    current_resultset = new ResultSetImpl(t2_resultset,
						  rmiSettings);
	    return current_resultset;
	}
    }
				     
    public int executeUpdate() throws SQLException {
	// spec says to auto-close any resultset when the statement is re-executed
	if (current_resultset != null) {
	    try {
		UnicastRemoteObject.unexportObject(current_resultset, true);
	    } catch (Exception e) {
	    }
	    current_resultset = null;
	}

	// Only the update count comes back, and current_resultset stays null after this call.
	return t2_pstmt.executeUpdate(); 
    }

    public int getExecuteBatch() throws SQLException {
	try {
	    return ((OraclePreparedStatement)t2_pstmt).getExecuteBatch();
	} catch (java.lang.NoSuchMethodError ex) {
	    throw OracleUtils.createBadVersionException("getExecuteBatch");
	} catch(java.lang.ClassCastException cce) {
	    throw OracleUtils.createBadDriverException("getExecuteBatch");
	}
    }

    public java.sql.ResultSetMetaData getMetaData() throws SQLException { 
	java.sql.ResultSetMetaData t2_metaData = t2_pstmt.getMetaData();

	// A driver with no metadata yields null instead of a wrapper around null.
	if (t2_metaData == null) {
	    return null;
	}
	
	return new ResultSetMetaDataImpl(t2_metaData);
    }

    public Object getSmartStub(Object o) {
	// The argument is cast to the package's PreparedStatement only on the first call; later calls
	// return the cached stub whatever is passed.
	if (pstub == null) {
	    pstub = new PreparedStatementStub((PreparedStatement)o,
					      rmiSettings);
	}

	return pstub;
    }    
    
    
    public void peerGone(PeerGoneEvent ev) {
	Debug.say("FIXME: DEATH OF PEER");
    }
    

    public void setARRAY(int parameterIndex, ARRAY x) throws SQLException {
	// Setters taking oracle.sql types are not forwarded; each one throws the OracleUtils
	// unsupported exception named after the method.
	throw OracleUtils.createUnsupportedException("setARRAY");
    }


    public void setArray(int i, java.sql.Array x) throws SQLException  {
	java.sql.Array t2_x = null;

	java.sql.Array real1 = null;
	java.sql.Array real2 = null;

	// A null array skips unwrapping, and the driver's setArray receives null.
	if (x != null) {
	    if (x instanceof SerialArray) {
		// unwrap the serialized array down to the driver's array
		real1 = ((SerialArray)x).getRealArray();

		// A SerialArray holds a package Array whose real array is another package Array, so three
		// getRealArray calls reach the driver object: SerialArray, then Array, then Array, then
		// the driver's java.sql.Array.
		real2 = ((Array)real1).getRealArray();

		t2_x = ((Array)real2).getRealArray();
	    } else if (x instanceof ArrayImpl) {
		// An ArrayImpl is a single layer over the driver array.
		t2_x = ((Array)x).getRealArray();
	    } else {
		// Any other Array implementation is rejected, including a driver array passed in directly.
		throw new SQLException("Incorrect Array type passed to PreparedStatment");
	    }

	}

	t2_pstmt.setArray(i, t2_x);
    }

    public void setAsciiStream(int parameterIndex, InputStream x, int length)
	throws SQLException
    {
	t2_pstmt.setAsciiStream(parameterIndex, x, length);
    }

    public void setAsciiStream(int parameterIndex, BlockGetter reader, 
			       int bufferSize, int length)
	throws SQLException 
    { 
	// Tracing with a timestamp appears only when the settings are verbose.
	if(rmiSettings.isVerbose()) {
	    Debug.say("time=" + System.currentTimeMillis() + 
		      " : setAsciiStream");	    
	}
	
	// The handler turns the block getter, with its bufferSize, into the InputStream that the
	// driver reads.
	InputStreamHandler inputStreamHandler = 
	    new InputStreamHandler();

	inputStreamHandler.setBlockGetter(reader, bufferSize);

	// With an int length this resolves to the three-argument InputStream overload above, which
	// hands the handler to the driver; a long length would select the JDBC 4 overload that always
	// throws.
	setAsciiStream(parameterIndex, inputStreamHandler, length);
    }
    
    public void setBFILE(int parameterIndex, BFILE x) throws SQLException { 
	throw OracleUtils.createUnsupportedException("setBFILE");
    }

    public void setBLOB(int parameterIndex, BLOB x) throws SQLException {
	throw OracleUtils.createUnsupportedException("setBLOB");
    }

    public void setBfile(int parameterIndex, BFILE x) throws SQLException {
	throw OracleUtils.createUnsupportedException("setBfile");
    }

    public void setBigDecimal(int parameterIndex, BigDecimal x)
	throws SQLException
    {
	t2_pstmt.setBigDecimal(parameterIndex, x);
    }

    public void setBinaryStream(int parameterIndex, InputStream x, int length)
	throws SQLException
    {
	t2_pstmt.setBinaryStream(parameterIndex, x, length);
    }

    public void setBinaryStream(int parameterIndex, BlockGetter reader, 
				int bufferSize, int length) 
	throws SQLException 
    {

	if(rmiSettings.isVerbose()) {
	    Debug.say("time=" + System.currentTimeMillis() + 
		      " : setBinaryStream");	    
	}
	
	InputStreamHandler inputStreamHandler = 
	    new InputStreamHandler();
	
	inputStreamHandler.setBlockGetter(reader, bufferSize);

	// Resolves to the int-length InputStream overload, as in setAsciiStream, so the driver reads
	// from the handler.
	setBinaryStream(parameterIndex, inputStreamHandler, length);
    }

    public void setBlob(int i, java.sql.Blob x) throws SQLException  {
	java.sql.Blob t2_x = null;

	java.sql.Blob real1 = null;
	java.sql.Blob real2 = null;

	if (x != null) {
	    if (x instanceof SerialOracleBlob) {
		// unwrap the serialized blob down to the driver's blob
		real1 = ((SerialOracleBlob)x).getTheRealBlob();

		// A SerialOracleBlob gives an Oracle blob wrapper. If that wrapper is an OracleTBlobImpl
		// it is kept; otherwise one more getTheRealBlob layer is removed. The last call then
		// reaches the driver blob.
		real2 = ((real1 instanceof OracleTBlobImpl) ?
			 real1 :
			 ((OracleTBlob)real1).getTheRealBlob());

		t2_x = ((OracleTBlob)real2).getTheRealBlob();
	    } else if (x instanceof SerialBlob) {
		// unwrap the serialized blob down to the driver's blob
		real1 = ((SerialBlob)x).getTheRealBlob();

		// If the inner blob is already a BlobImpl, no extra layer is peeled. Otherwise one more
		// getTheRealBlob is applied before the final one.
		real2 = ((real1 instanceof BlobImpl) ?
			 real1 :
			 ((Blob)real1).getTheRealBlob());

		t2_x = ((Blob)real2).getTheRealBlob();
	    } else {
		// Blobs that are neither serial wrapper type are rejected, including driver blobs passed
		// in directly.
		throw new SQLException("Incorrect Blob type passed to setBlob()");
	    }

	}

	// When x is null, t2_x stays null and null is bound.
	t2_pstmt.setBlob(i, t2_x);
    }

    public void setBoolean(int parameterIndex, boolean x) throws SQLException {
	t2_pstmt.setBoolean(parameterIndex, x);
    }

    public void setByte(int parameterIndex, byte x) throws SQLException {
	t2_pstmt.setByte(parameterIndex, x);
    }

    public void setBytes(int parameterIndex, byte x[]) throws SQLException {
	t2_pstmt.setBytes(parameterIndex, x);
    }

    public void setCHAR(int parameterIndex, CHAR x) throws SQLException {
	throw OracleUtils.createUnsupportedException("setCHAR");
    }

    public void setCLOB(int parameterIndex, CLOB x) throws SQLException {
	throw OracleUtils.createUnsupportedException("setCLOB");
    }

    public void setCharacterStream(int parameterIndex,
				   Reader reader,
				   int length)
	throws SQLException
    {
	t2_pstmt.setCharacterStream(parameterIndex, reader, length);
    }

    public void setCharacterStream(int parameterIndex, ReaderBlockGetter reader, 
				   int bufferSize, int length)
	throws SQLException 
    {

	if(rmiSettings.isVerbose()) {
	    Debug.say("time=" + System.currentTimeMillis() + 
		      " : setCharacterStream");	    
	}
	
	ReaderHandler readerHandler = 
	    new ReaderHandler();
	
	// The handler exposes the reader block getter as a Reader, and it is built with bufferSize.
	readerHandler.setReaderBlockGetter(reader, bufferSize);

	// Resolves to the int-length Reader overload, which passes the handler to the driver rather
	// than the JDBC 4 form that throws.
	setCharacterStream(parameterIndex, readerHandler, length);
    }

    public void setCheckBindTypes(boolean b) throws SQLException {
	throw OracleUtils.createUnsupportedException("setCheckBindTypes");
    }

    public void setClob(int i, java.sql.Clob x) throws SQLException  {
	java.sql.Clob t2_x = null;

	java.sql.Clob real1 = null;
	java.sql.Clob real2 = null;

	if (x != null) {
	    if (x instanceof SerialOracleClob) {
		// unwrap the serialized clob down to the driver's clob
		real1 = ((SerialOracleClob) x).getTheRealClob();

		// For Oracle clobs, an OracleTClobImpl is used as is, while any other inner clob is peeled
		// once more before the final getTheRealClob.
		real2 = ((real1 instanceof OracleTClobImpl) ? real1 : 
			 ((OracleTClob)real1).getTheRealClob());
		
		t2_x = ((OracleTClob)real2).getTheRealClob();
	    } else if (x instanceof SerialClob){
		// unwrap the serialized clob down to the driver's clob
		real1 = ((SerialClob) x).getTheRealClob();

		// As in setBlob, the fallback branch unwraps real1 one more layer.
		real2 = ((real1 instanceof ClobImpl) ? real1 : 
			 ((Clob) real1).getTheRealClob());
		t2_x = ((Clob)real2).getTheRealClob();

	    } else {
		// Only SerialOracleClob and SerialClob are accepted; a null x skips this check and binds
		// null.
		throw new SQLException("Incorrect Clob type passed to setClob");
	    }

	}

	t2_pstmt.setClob(i, t2_x);
    }


    public void setCursor(int i, java.sql.ResultSet cursor) throws SQLException {
	throw OracleUtils.createUnsupportedException("setCursor");
    }

    public void setCustomDatum(int parameterIndex, CustomDatum x)
	throws SQLException
    {
	throw OracleUtils.createUnsupportedException("setCustomDatum");
    }

    public void setDATE(int parameterIndex, DATE x) throws SQLException {
	throw OracleUtils.createUnsupportedException("setDATE");
    }

    public void setDate(int parameterIndex, Date x) throws SQLException {
	t2_pstmt.setDate(parameterIndex, x);
    }

    public void setDate(int parameterIndex, Date x, Calendar cal)
	throws SQLException
    {
	t2_pstmt.setDate(parameterIndex, x, cal);
    }

    public void setDisableStmtCaching (boolean cache)
	throws SQLException {
	try {
	    ((OraclePreparedStatement)t2_pstmt).
		setDisableStmtCaching(cache);
	} catch (java.lang.NoSuchMethodError ex) {
	    throw OracleUtils.createBadVersionException("setDisableStmtCaching");
	} catch(java.lang.ClassCastException cce) {
	    throw OracleUtils.createBadDriverException("setDisableStmtCaching");
	}
    }
    
    public void setDouble(int parameterIndex, double x) throws SQLException {
	t2_pstmt.setDouble(parameterIndex, x);
    }

    public void setExecuteBatch(int batch) throws SQLException {
	try {
	    ((OraclePreparedStatement)t2_pstmt).setExecuteBatch(batch);
	} catch (java.lang.NoSuchMethodError ex) {
	    throw OracleUtils.createBadVersionException("setExecuteBatch");
	} catch(java.lang.ClassCastException cce) {
	    throw OracleUtils.createBadDriverException("setExecuteBatch");
	}
    }

    public void setFixedCHAR(int parameterIndex, String x)
	throws SQLException 
    {
	try {
	    ((OraclePreparedStatement)t2_pstmt).
		setFixedCHAR(parameterIndex, x);
				 
	} catch (java.lang.NoSuchMethodError ex) {
	    throw OracleUtils.createBadVersionException("setFixedCHAR");
	} catch(java.lang.ClassCastException cce) {
	    throw OracleUtils.createBadDriverException("setFixedCHAR");
	}
    }

    public void setFloat(int parameterIndex, float x) throws SQLException {
	t2_pstmt.setFloat(parameterIndex, x);
    }

    public void setInt(int parameterIndex, int x) throws SQLException {
	t2_pstmt.setInt(parameterIndex, x);
    }

    public void setInternalBytes(int parameterIndex, byte[] x, int length)
	throws SQLException
    {
	try {
	    ((OraclePreparedStatement)t2_pstmt).
		setInternalBytes(parameterIndex, x, length);
				 
	} catch (java.lang.NoSuchMethodError ex) {
	    throw OracleUtils.createBadVersionException("setInternalBytes");
	} catch(java.lang.ClassCastException cce) {
	    throw OracleUtils.createBadDriverException("setInternalBytes");
	}
    }

    public void setLong(int parameterIndex, long x) throws SQLException  {
	t2_pstmt.setLong(parameterIndex, x);
    }

    public void setNUMBER(int parameterIndex, NUMBER x) throws SQLException  {
	throw OracleUtils.createUnsupportedException("setNUMBER");
    }

    public void setNull(int parameterIndex, int sqlType) throws SQLException {
	t2_pstmt.setNull(parameterIndex, sqlType);
    }

    public void setNull(int parameterIndex, int sqlType, String typeName)
	throws SQLException
    {
	t2_pstmt.setNull(parameterIndex, sqlType, typeName);
    }

    public void setObject( int parameterIndex, Object x) 
	throws SQLException
    {
	java.sql.Struct          t2_struct= null;

	// A null x fails both instanceof tests and reaches the driver unchanged. A SerialStruct needs
	// three getRealStruct calls and a StructImpl needs one. Every other value, including
	// non-struct objects, is bound as given.
	if (x instanceof SerialStruct) {
	    // unwrap the serialized struct down to the driver's struct
	    java.sql.Struct real1 = 
		((SerialStruct) x).getRealStruct();

	    java.sql.Struct real2 = ((Struct)real1).getRealStruct();

	    t2_struct = ((Struct)real2).getRealStruct();

	    t2_pstmt.setObject(parameterIndex, t2_struct);
	} else if (x instanceof StructImpl) {
	    t2_struct = ((Struct)x).getRealStruct();

	    t2_pstmt.setObject(parameterIndex, t2_struct);
	} else {
	    t2_pstmt.setObject(parameterIndex, x);
	}

    }
    public void setObject(int parameterIndex, Object x, int targetSqlType) 
	throws SQLException
    {
	java.sql.Struct          t2_struct= null;

	// Uses the same unwrapping as the two-argument form and forwards targetSqlType with the driver
	// struct.
	if (x instanceof SerialStruct) {
	    // unwrap the serialized struct down to the driver's struct
	    java.sql.Struct real1 = 
		((SerialStruct) x).getRealStruct();

	    java.sql.Struct real2 = ((Struct)real1).getRealStruct();

	    t2_struct = ((Struct)real2).getRealStruct();

	    t2_pstmt.setObject(parameterIndex, t2_struct, targetSqlType);
	} else if (x instanceof StructImpl) {
	    t2_struct = ((Struct)x).getRealStruct();

	    t2_pstmt.setObject(parameterIndex, t2_struct, targetSqlType);
	} else {
	    t2_pstmt.setObject(parameterIndex, x, targetSqlType);
	}
    }
    
    public void setObject(int parameterIndex, Object x, int targetSqlType, int scale)
	throws SQLException
    {
	java.sql.Struct          t2_struct= null;

	// Uses the same unwrapping as the other setObject forms and forwards both targetSqlType and
	// scale.
	if (x instanceof SerialStruct) {
	    // unwrap the serialized struct down to the driver's struct
	    java.sql.Struct real1 = 
		((SerialStruct) x).getRealStruct();

	    java.sql.Struct real2 = ((Struct)real1).getRealStruct();

	    t2_struct = ((Struct)real2).getRealStruct();

	    t2_pstmt.setObject(parameterIndex, t2_struct, targetSqlType, scale);
	} else if (x instanceof StructImpl) {
	    t2_struct = ((Struct)x).getRealStruct();

	    t2_pstmt.setObject(parameterIndex, t2_struct, targetSqlType, scale);
	} else {
	    t2_pstmt.setObject(parameterIndex, x, targetSqlType, scale);
	}
    }


    public void setOracleObject( int parameterIndex, Datum x) 
	throws SQLException
    {
	throw OracleUtils.createUnsupportedException("setOracleObject");
    }

    public void setPlsqlIndexTable( int parameterIndex,
				    Object x, 
				    int maxLength,
				    int maxNumElement,
				    int elementSqlType,
				    int elementMaxLength)
	throws SQLException
    {
	throw OracleUtils.createUnsupportedException("setPlsqlIndexTable");
    }

    public void setRAW(int parameterIndex, RAW x) throws SQLException  {
	throw OracleUtils.createUnsupportedException("setRAW");
    }

    public void setREF(int parameterIndex, REF x) throws SQLException  {
	throw OracleUtils.createUnsupportedException("setREF");
    }

    public void setROWID(int parameterIndex, ROWID x) throws SQLException  {
	throw OracleUtils.createUnsupportedException("setROWID");
    }

    public void setRef(int i, java.sql.Ref x) throws SQLException  {
	java.sql.Ref t2_x = null;

	java.sql.Ref real1 = null;
	java.sql.Ref real2 = null;

	// A null ref binds null. A SerialRef needs three getRealRef calls and a RefImpl needs one; any
	// other Ref type is rejected.
	if (x != null) {
	    if (x instanceof SerialRef) {
		// unwrap the serialized ref down to the driver's ref
		real1 = ((SerialRef)x).getRealRef();

		real2 = ((Ref)real1).getRealRef();

		t2_x = ((Ref)real2).getRealRef();
	    } else if (x instanceof RefImpl) {
		t2_x = ((Ref)x).getRealRef();
	    } else {
		throw new SQLException("Incorrect Ref type passed to PreparedStatment");
	    }
	}

	t2_pstmt.setRef(i, t2_x);
    }

    public void setRefType(int parameterIndex, REF x) throws SQLException {
	throw OracleUtils.createUnsupportedException("setRefType");
    }
    
    public void setSTRUCT(int parameterIndex, STRUCT x) throws SQLException {
	throw OracleUtils.createUnsupportedException("setSTRUCT");
    }

    public void setShort(int parameterIndex, short x) throws SQLException {
	t2_pstmt.setShort(parameterIndex, x);
       
    }


    public void setString(int parameterIndex, String x) throws SQLException {   
	t2_pstmt.setString(parameterIndex, x);
    }

    public void setTime(int parameterIndex, Time x) throws SQLException {
	t2_pstmt.setTime(parameterIndex, x);
    }

    public void setTime(int parameterIndex, Time x, Calendar cal)
	throws SQLException
    {
	t2_pstmt.setTime(parameterIndex, x, cal);
    }

    public void setTimestamp(int parameterIndex, Timestamp x)
	throws SQLException
    {
	t2_pstmt.setTimestamp(parameterIndex, x);
    }

    public void setTimestamp(int parameterIndex, Timestamp x, Calendar cal)
	throws SQLException
    {
	t2_pstmt.setTimestamp(parameterIndex, x, cal);
    }

    public void setUnicodeStream(int parameterIndex, InputStream x, int length)
	throws SQLException
    {
	t2_pstmt.setUnicodeStream(parameterIndex, x, length);
    }

    public void setUnicodeStream(int parameterIndex, BlockGetter reader, 
				 int bufferSize, int length)
	throws SQLException 
    {
	
	
	if(rmiSettings.isVerbose()) {
	    Debug.say("time=" + System.currentTimeMillis() + 
		      " : setUnicodeStream");
	}

	InputStreamHandler inputStreamHandler = 
	    new InputStreamHandler();

	inputStreamHandler.setBlockGetter(reader, bufferSize);

        // With an int length this resolves to the three-argument InputStream overload, which hands
        // the handler to the driver.
        setUnicodeStream(parameterIndex, inputStreamHandler, length);
    }
    //End of PreparedStatement methods
    /*************************************************************************/

  // JDBC 4 and later methods: not supported by this driver.
  public void setAsciiStream(int parameterIndex, java.io.InputStream x) throws java.sql.SQLException {
    // Each method in this group throws SQLFeatureNotSupportedException named after itself and
    // never reaches the driver statement.
    throw new java.sql.SQLFeatureNotSupportedException("setAsciiStream");
  }

  public void setAsciiStream(int parameterIndex, java.io.InputStream x, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setAsciiStream");
  }

  public void setBinaryStream(int parameterIndex, java.io.InputStream x) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setBinaryStream");
  }

  public void setBinaryStream(int parameterIndex, java.io.InputStream x, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setBinaryStream");
  }

  public void setCharacterStream(int parameterIndex, java.io.Reader reader) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setCharacterStream");
  }

  public void setCharacterStream(int parameterIndex, java.io.Reader reader, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setCharacterStream");
  }

  /**
   * These stream forms do not go through the unwrapping in setBlob and setClob above; only the
   * Blob and Clob argument forms are forwarded.
   */
  public void setBlob(int parameterIndex, java.io.InputStream inputStream) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setBlob");
  }

  public void setBlob(int parameterIndex, java.io.InputStream inputStream, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setBlob");
  }

  public void setClob(int parameterIndex, java.io.Reader reader, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setClob");
  }

  public void setClob(int parameterIndex, java.io.Reader reader) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setClob");
  }

  /**
   * Parameter metadata is unavailable, unlike getMetaData, which wraps the driver's result set
   * metadata.
   */
  public java.sql.ParameterMetaData getParameterMetaData() throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getParameterMetaData");
  }

  public void setRowId(int parameterIndex, java.sql.RowId x) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setRowId");
  }

  public void setNString(int parameterIndex, String value) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setNString");
  }

  public void setNCharacterStream(int parameterIndex, java.io.Reader value) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setNCharacterStream");
  }

  public void setNCharacterStream(int parameterIndex, java.io.Reader value, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setNCharacterStream");
  }

  public void setNClob(int parameterIndex, java.io.Reader reader, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setNClob");
  }

  public void setNClob(int parameterIndex, java.io.Reader reader) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setNClob");
  }

  public void setNClob(int parameterIndex, java.sql.NClob value) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setNClob");
  }

  public void setSQLXML(int parameterIndex, java.sql.SQLXML xmlObject) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setSQLXML");
  }
}
