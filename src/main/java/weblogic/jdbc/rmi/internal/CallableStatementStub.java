/*
 * Adapts a statement held in cstmt, of this package's own CallableStatement type, to
 * java.sql.CallableStatement and two vendor statement interfaces, so one object can be handed to
 * JDBC callers. Most calls pass straight through to cstmt. Vendor calls are wrapped so that
 * linkage and cast failures arrive as SQLException. The oracle.sql typed accessors and the
 * name-based JDBC 3.0 forms always throw, as do all JDBC 4 additions except unwrap and
 * isWrapperFor. Stream setters register the caller's InputStream with one lazily created
 * BlockGetter and pass cstmt a tag instead of the stream; stream getters turn a tag from cstmt
 * into an InputStreamHandler. A private settings copy supplies the verbose flag, chunk size and
 * row cache size, and close releases the BlockGetter before cstmt.
 */
package weblogic.jdbc.rmi.internal;

import java.io.InputStream;
import java.io.Reader;
import java.io.Serializable;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

import oracle.jdbc.driver.OracleResultSetCache;
import oracle.sql.CustomDatumFactory;

import weblogic.jdbc.common.internal.BlockGetter;
import weblogic.jdbc.common.internal.BlockGetterImpl;
import weblogic.jdbc.common.internal.InputStreamHandler;
import weblogic.jdbc.rmi.RmiStatement;
import weblogic.jdbc.sql30.ParameterMetaData;
import weblogic.jdbc.vendor.oracle.OracleCallableStatement;
import weblogic.jdbc.vendor.oracle.OracleUtils;
import weblogic.rmi.extensions.server.StubDelegateInfo;
import weblogic.utils.Debug;

/**
 * Client-side stub that forwards every call to the CallableStatement in cstmt; stream parameters
 * go through a BlockGetter so data is fetched in chunks instead of being passed whole.
 */
public class CallableStatementStub
implements java.sql.CallableStatement, RmiStatement, 
		Serializable, StubDelegateInfo, OracleCallableStatement, weblogic.jdbc.common.OracleCallableStatement{
	/**
	 * Fixes the stream version of the serialized form. A serialized stub can be read back only
	 * while this value matches the class being loaded, so changing it makes stubs serialized
	 * earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 8441497012896429985L;
	/**
	 * Transient, so a deserialized copy starts with null and creates its own BlockGetterImpl on
	 * the first stream setter. It is created lazily and shared by every stream parameter bound
	 * through this stub.
	 */
	transient BlockGetter 	blockGetter = null;
	/**
	 * The target of nearly every call and the object getStubDelegate hands out. It is assigned
	 * only in the constructor and is not transient, so it is written out with the stub when the
	 * stub is serialized, unlike blockGetter.
	 */
	CallableStatement				cstmt;
	/**
	 * Supplies the verbose flag read by the stream methods, the chunk size given to
	 * BlockGetter.register, and the row cache size answered by getRmiFetchSize. Like cstmt it is
	 * not transient, so a deserialized stub keeps the same settings values.
	 */
	private RmiDriverSettings	rmiSettings = null;
	/**
	 * cs is stored without a check; a null cs makes every later forwarding call end in a
	 * NullPointerException. blockGetter stays null here and is first created by a stream setter,
	 * so a stub that never binds a stream never allocates one.
	 */
	public CallableStatementStub(CallableStatement cs, RmiDriverSettings s)
	{
		cstmt = cs;
		// Copies the settings so that setRmiFetchSize on this stub changes only this stub's row
		// cache size, not the caller's settings object.
		rmiSettings = new RmiDriverSettings(s);
	}	
	/**
	 * Batch calls go straight to cstmt. The stub keeps no batch state, so clearBatch and
	 * executeBatch act on exactly what addBatch queued inside cstmt.
	 */
	@Override
	public void addBatch() throws SQLException {
		cstmt.addBatch();
	}
	@Override
	public void addBatch(String sql) throws SQLException {
		cstmt.addBatch(sql);
	}
	@Override
	public void cancel() throws SQLException {
		// cancel does not touch blockGetter, so streams registered for a running statement stay
		// registered until close runs.
		cstmt.cancel();
	}
	@Override
	public void clearBatch() throws SQLException {
		cstmt.clearBatch();
	}
	/**
	 * Oracle-specific calls catch NoSuchMethodError and ClassCastException. A NoSuchMethodError is
	 * reported as a bad-version SQLException and a ClassCastException as a bad-driver
	 * SQLException, so callers only ever see SQLException.
	 */
	@Override
	public void clearDefines() throws java.sql.SQLException {
		try {
			cstmt.clearDefines();
		}
		catch (NoSuchMethodError ex) {
			throw OracleUtils.createBadVersionException("clearDefines");
		}
		catch (ClassCastException ex) {
			throw OracleUtils.createBadDriverException("clearDefines");
		}    
	}
	@Override
	public void clearParameters() throws SQLException {
		// Clears parameter values only inside cstmt. Streams already registered with blockGetter
		// are not released here; they stay held until close calls blockGetter.close.
		cstmt.clearParameters();
	}
	@Override
	public void clearWarnings() throws SQLException {
		// The warning chain lives in cstmt, so this clears the same chain that getWarnings reads.
		cstmt.clearWarnings();

	}
	@Override
	public void close() throws SQLException {
		// blockGetter is null when no stream was ever bound in chunks, so the null check is
		// needed. It is closed before the statement so registered input streams are released even
		// if cstmt.close throws.
		if(blockGetter != null)
		{
			blockGetter.close();
		}
		cstmt.close();
	}
	/**
	 * Always throws; keyed closing is not offered through this stub.
	 */
	@Override
	public void closeWithKey(String key) throws java.sql.SQLException {
		throw OracleUtils.createUnsupportedException("closeWithKey");
	}
	/**
	 * Uses the same error mapping as clearDefines, with the method name creationState in the
	 * resulting exception.
	 */
	@Override
	public int creationState() throws java.sql.SQLException {
		int returnValue;

		try {
			returnValue = cstmt.creationState();
		}
		catch (NoSuchMethodError ex) {
			throw OracleUtils.createBadVersionException("creationState");
		}
		catch (ClassCastException ex) {
			throw OracleUtils.createBadDriverException("creationState");
		}    

		// returnValue is definitely assigned at this point, because both catch branches throw.
		// That is why the declaration needs no initial value to compile.
		return returnValue;
	}
	/**
	 * The three defineColumnType overloads forward the index and type, with a maximum size or a
	 * type name added in the two longer forms. Every catch passes the same name, defineColumnType,
	 * so the resulting exception does not say which overload failed.
	 */
	@Override
	public void defineColumnType(int index, int type) throws java.sql.SQLException {
		try {
			cstmt.defineColumnType(index,type);
		}
		catch (NoSuchMethodError ex) {
			throw OracleUtils.createBadVersionException("defineColumnType");
		}
		catch (ClassCastException ex) {
			throw OracleUtils.createBadDriverException("defineColumnType");
		}    
	}
	@Override
	public void defineColumnType(int index, int type, int maxSize) throws java.sql.SQLException {
		try {
			cstmt.defineColumnType(index,type,maxSize);
		}
		catch (NoSuchMethodError ex) {
			throw OracleUtils.createBadVersionException("defineColumnType");
		}
		catch (ClassCastException ex) {
			throw OracleUtils.createBadDriverException("defineColumnType");
		}    
	}
	@Override
	public void defineColumnType(int index, int type, String typeName) throws java.sql.SQLException {
		try {
			cstmt.defineColumnType(index,type,typeName);
		}
		catch (NoSuchMethodError ex) {
			throw OracleUtils.createBadVersionException("defineColumnType");
		}
		catch (ClassCastException ex) {
			throw OracleUtils.createBadDriverException("defineColumnType");
		}    

	}
	/**
	 * The parameter index, SQL type and maximum size are passed on unchanged; the stub does no
	 * range checks on any of them.
	 */
	@Override
	public void defineParameterType(int paramIndex, int sqlType, int maxSize) throws java.sql.SQLException {
		try {
			cstmt.defineParameterType(paramIndex,sqlType,maxSize);
		}
		catch (NoSuchMethodError ex) {
			throw OracleUtils.createBadVersionException("defineParameterType");
		}
		catch (ClassCastException ex) {
			throw OracleUtils.createBadDriverException("defineParameterType");
		}    
	}
	/**
	 * describe returns nothing and any effect it has stays inside cstmt, so only the error mapping
	 * is added here.
	 */
	@Override
	public void describe() throws java.sql.SQLException {
		try {
			cstmt.describe();
		}
		catch (NoSuchMethodError ex) {
			throw OracleUtils.createBadVersionException("describe");
		}
		catch (ClassCastException ex) {
			throw OracleUtils.createBadDriverException("describe");
		}    
	}
	/**
	 * Returns the flag exactly as cstmt reports it. In java.sql a true result means a result set
	 * is ready through getResultSet, and false means an update count through getUpdateCount.
	 */
	@Override
	public boolean execute() throws SQLException {
		return cstmt.execute();
	}
	@Override
	public boolean execute(String Sql) throws SQLException {
		return cstmt.execute(Sql);
	}
	/**
	 * The three JDBC 3.0 execute overloads throw a plain SQLException, not the
	 * SQLFeatureNotSupportedException used by the JDBC 4 methods at the end. A caller that catches
	 * only the subclass will therefore not catch these.
	 */
	@Override
	public boolean execute(String sql, int autoGeneratedKeys) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	@Override
	public boolean execute(String sql, int[] columnIndexes) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	@Override
	public boolean execute(String sql, String[] columnNames) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	/**
	 * The per-command counts array comes back from cstmt as is; the stub adds no length check
	 * against the number of addBatch calls.
	 */
	@Override
	public int[] executeBatch() throws SQLException {
		return cstmt.executeBatch();
	}
	/**
	 * The result set from cstmt is returned unwrapped, unlike getMetaData, which wraps its
	 * non-null result. The null initial value is always overwritten by the assignment that
	 * follows.
	 */
	@Override
	public java.sql.ResultSet executeQuery() throws SQLException {
		java.sql.ResultSet rs = null;
		rs = cstmt.executeQuery();
		return rs;
	}
	/**
	 * Same as the no-argument form except that the SQL text goes along. That text is not checked
	 * here, so an empty string reaches cstmt unchanged.
	 */
	@Override
	public java.sql.ResultSet executeQuery(String query) throws SQLException {
		java.sql.ResultSet rs = null;
		rs = cstmt.executeQuery(query);
		return rs;
	}
	@Override
	public int executeUpdate() throws SQLException {
		return cstmt.executeUpdate();
	}
	@Override
	public int executeUpdate(String sql) throws SQLException {
		return cstmt.executeUpdate(sql);
	}
	@Override
	public int executeUpdate(String sql, int autoGeneratedKeys) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	@Override
	public int executeUpdate(String sql, int[] columnIndexes) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	@Override
	public int executeUpdate(String sql, String[] columnNames) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	/**
	 * Oracle-typed getters and setters (oracle.sql types, binds, index tables, caches) always
	 * throw the unsupported exception from OracleUtils. Callers should use the java.sql
	 * equivalents instead.
	 */
	@Override
	public oracle.sql.ARRAY getARRAY(int i) throws java.sql.SQLException {
		throw OracleUtils.createUnsupportedException("getARRAY");
	}
	/**
	 * Index-based OUT getters such as this one forward to cstmt, while each name-based twin
	 * throws. OUT values can therefore be read only by parameter position through this stub.
	 */
	@Override
	public java.sql.Array getArray(int parameterIndex) throws SQLException {
		return cstmt.getArray(parameterIndex);
	}
	@Override
	public java.sql.Array getArray(String parameterName) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	@Override
	public InputStream getAsciiStream(int parameterIndex) throws SQLException {
		// The log line carries System.currentTimeMillis, so the entry times of stream calls can be
		// compared with the matching setter lines.
		if(rmiSettings.isVerbose()) Debug.say("time=" + System.currentTimeMillis() + " : getAsciiStream");
		// The read direction uses the statement's own BlockGetter, not the stub's blockGetter
		// field. The returned handler pulls the OUT value block by block using the tag from
		// registerStream.
		BlockGetter bs = cstmt.getBlockGetter();
		// The stream kind constant tells the statement how to encode the value; it must match the
		// getter, ASCII_STREAM here.
		int tag = cstmt.registerStream(parameterIndex, CallableStatementImpl.ASCII_STREAM);
		// A new handler is built on each call, and registerStream is called each time. Two calls
		// for the same index therefore yield two independent streams with separate tags.
		InputStreamHandler h = new InputStreamHandler();
		h.setBlockGetter( bs, tag);
		// Only getBlockGetter and registerStream have run so far. No value bytes have been read
		// when the handler is returned; reading it is what pulls the blocks.
		return h;
	}
	@Override
	public boolean getAutoRefetch() throws java.sql.SQLException {
		// The false starting value is never returned, because the try either assigns returnValue
		// or one of the catch branches throws.
		boolean returnValue = false;
		try {
			returnValue = cstmt.getAutoRefetch();
		}
		catch (NoSuchMethodError ex) {
			throw OracleUtils.createBadVersionException("getAutoRefetch");
		}
		catch (ClassCastException ex) {
			throw OracleUtils.createBadDriverException("getAutoRefetch");
		}    
		return returnValue;
	}
	@Override
	public oracle.sql.BFILE getBFILE(int paramIndex) throws java.sql.SQLException {
		throw OracleUtils.createUnsupportedException("getBFILE");
	}
	@Override
	public oracle.sql.BLOB getBLOB(int parameterIndex) throws java.sql.SQLException {
		throw OracleUtils.createUnsupportedException("getBLOB");
	}
	@Override
	public BigDecimal getBigDecimal(int i) throws SQLException {
		return cstmt.getBigDecimal(i);
	}
	/**
	 * Deprecated in java.sql, yet still forwarded with the caller's scale rather than rejected, so
	 * code that still uses it keeps working through the stub.
	 */
	@Override
	@Deprecated
	public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {
		return cstmt.getBigDecimal(columnIndex, scale);
	}
	@Override
	public BigDecimal getBigDecimal(String parameterName) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	/**
	 * Mirrors getAsciiStream step for step; only the stream kind constant passed to registerStream
	 * differs.
	 */
	@Override
	public InputStream getBinaryStream(int parameterIndex) throws SQLException {
		if(rmiSettings.isVerbose()) Debug.say("time=" + System.currentTimeMillis() + " : getBinaryStream");
		BlockGetter bs = cstmt.getBlockGetter();
		// BINARY_STREAM selects raw bytes for this parameter; otherwise this works like
		// getAsciiStream.
		int tag = cstmt.registerStream(parameterIndex, CallableStatementImpl.BINARY_STREAM); 
		InputStreamHandler h = new InputStreamHandler();
		h.setBlockGetter( bs, tag);
		return h;
	}
	@Override
	public Object getBinds() throws java.sql.SQLException {
		throw OracleUtils.createUnsupportedException("getBinds");
	}
	/**
	 * The Blob object from cstmt is handed back exactly as received, not wrapped by the stub.
	 */
	@Override
	public java.sql.Blob getBlob(int parameterIndex) throws SQLException {
		return cstmt.getBlob(parameterIndex);
	}
	@Override
	public java.sql.Blob getBlob(String parameterName) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	@Override
	public boolean getBoolean(int parameterIndex) throws SQLException {
		return cstmt.getBoolean(parameterIndex);
	}
	@Override
	public boolean getBoolean(String parameterName) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	@Override
	public byte getByte(int parameterIndex) throws SQLException {
		return cstmt.getByte(parameterIndex);
	}
	@Override
	public byte getByte(String parameterName) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	/**
	 * The whole value comes back in one array. No BlockGetter is involved, unlike the stream
	 * getters, so a large value is returned by a single call.
	 */
	@Override
	public byte[] getBytes(int parameterIndex) throws SQLException {
		return cstmt.getBytes(parameterIndex);
	}
	@Override
	public byte[] getBytes(String parameterName) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	@Override
	public oracle.sql.CHAR getCHAR(int i) throws java.sql.SQLException {
		throw OracleUtils.createUnsupportedException("getCHAR");
	}
	@Override
	public oracle.sql.CLOB getCLOB(int i) throws java.sql.SQLException {
		throw OracleUtils.createUnsupportedException("getCLOB");
	}
	/**
	 * Like getBlob, the Clob is returned exactly as cstmt hands it over. Reading it in chunks is
	 * not arranged by this stub.
	 */
	@Override
	public java.sql.Clob getClob(int parameterIndex) throws SQLException {
		return cstmt.getClob(parameterIndex);
	}
	@Override
	public java.sql.Clob getClob(String parameterName) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	/**
	 * Returns cstmt's own connection object, not a wrapper built by this stub.
	 */
	@Override
	public java.sql.Connection getConnection() throws SQLException {
		return cstmt.getConnection();
	}
	/**
	 * Uses the same error mapping as the other vendor calls. The cursor comes back as a plain
	 * java.sql.ResultSet.
	 */
	@Override
	public java.sql.ResultSet getCursor(int paramIndex) throws java.sql.SQLException {
		java.sql.ResultSet returnedRS = null;
		try {
			returnedRS = cstmt.getCursor(paramIndex);
		}
		catch (NoSuchMethodError ex) {
			throw OracleUtils.createBadVersionException("getCursor");
		}
		catch (ClassCastException ex) {
			throw OracleUtils.createBadDriverException("getCursor");
		} 
		// The cursor result set is returned without wrapping, and a null from cstmt is passed on
		// as null.
		return returnedRS;
	}

	@Override
	public Object getCustomDatum(int paramIndex, CustomDatumFactory factory) throws java.sql.SQLException {
		throw OracleUtils.createUnsupportedException("getCustomDatum");
	}
	@Override
	public oracle.sql.DATE getDATE(int i) throws java.sql.SQLException {
		throw OracleUtils.createUnsupportedException("getDATE");
	}
	@Override
	public Object[] getDBDescription() throws java.sql.SQLException {
		throw OracleUtils.createUnsupportedException("getDBDescription");
	}
	/**
	 * The Calendar overloads pass the caller's Calendar to cstmt unchanged, so any time-zone
	 * conversion happens there and not in the stub.
	 */
	@Override
	public Date getDate(int parameterIndex) throws SQLException {
		return cstmt.getDate(parameterIndex);
	}
	@Override
	public Date getDate(int parameterIndex, Calendar cal) throws SQLException {
		return cstmt.getDate(parameterIndex, cal);
	}
	@Override
	public Date getDate(String parameterName) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	@Override
	public Date getDate(String parameterName, Calendar cal) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	/**
	 * The numeric getters return the primitive exactly as cstmt converts it. The stub adds no
	 * rounding or range handling, so a caller should check wasNull to tell SQL NULL from a zero.
	 */
	@Override
	public double getDouble(int parameterIndex) throws SQLException {
		return cstmt.getDouble(parameterIndex);
	}
	@Override
	public double getDouble(String parameterName) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	@Override
	public int getExecuteBatch() throws SQLException {
		// The starting value 10 is never returned: the call either assigns nRet or throws.
		int nRet = 10; 
		try {
			nRet = cstmt.getExecuteBatch();
		}
		catch (NoSuchMethodError ex) {
			throw OracleUtils.createBadVersionException("getExecuteBatch");
		}
		catch (ClassCastException ex) {
			throw OracleUtils.createBadDriverException("getExecuteBatch");
		}    
		return nRet;
	}
	/**
	 * The fetch direction and fetch size are cstmt's JDBC settings. They are separate from the RMI
	 * row cache size, which getRmiFetchSize answers from rmiSettings.
	 */
	@Override
	public int getFetchDirection() throws SQLException {
		return cstmt.getFetchDirection();
	}
	@Override
	public int getFetchSize() throws SQLException {
		return cstmt.getFetchSize();
	}
	@Override
	public float getFloat(int parameterIndex) throws SQLException {
		return cstmt.getFloat(parameterIndex);
	}
	@Override
	public float getFloat(String parameterName) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	/**
	 * Throws because generated keys are not offered. The execute and executeUpdate overloads that
	 * would request keys also throw, so there is never a key set to read.
	 */
	@Override
	public java.sql.ResultSet getGeneratedKeys() throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	@Override
	public int getInt(int parameterIndex) throws SQLException {
		return cstmt.getInt(parameterIndex);
	}
	@Override
	public int getInt(String parameterName) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	/**
	 * Forwards the index unchanged; only the name-based form below is refused.
	 */
	@Override
	public long getLong(int parameterIndex) throws SQLException {
		return cstmt.getLong(parameterIndex);
	}
	@Override
	public long getLong(String parameterName) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	/**
	 * Maximum field size and maximum rows are read from and written to cstmt alone; the stub keeps
	 * no copy of either.
	 */
	@Override
	public int getMaxFieldSize() throws SQLException {
		return cstmt.getMaxFieldSize();
	}
	@Override
	public int getMaxRows() throws SQLException {
		return cstmt.getMaxRows();
	}
	@Override
	public java.sql.ResultSetMetaData getMetaData() throws SQLException {
		java.sql.ResultSetMetaData rit = null;
		rit = cstmt.getMetaData();
		// A null from the statement is passed through as null rather than wrapped. A non-null
		// result is wrapped in ResultSetMetaDataImpl.
		if (rit == null)
			return null; 
		else
			return new ResultSetMetaDataImpl(rit);  
	}
	/**
	 * The no-argument form forwards. getMoreResults(int), which takes a flag for what happens to
	 * the current result set, throws instead.
	 */
	@Override
	public boolean getMoreResults() throws SQLException {
		return cstmt.getMoreResults();
	}
	@Override
	public boolean getMoreResults(int current) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	@Override
	public oracle.sql.NUMBER getNUMBER(int i) throws java.sql.SQLException {
		throw OracleUtils.createUnsupportedException("getNUMBER");
	}
	/**
	 * The plain form and the type-map form both forward. The map is passed to cstmt unchanged,
	 * including when it is null or empty.
	 */
	@Override
	public Object getObject(int parameterIndex) throws SQLException {
		return cstmt.getObject(parameterIndex);
	}
	@Override
	public Object getObject(int i, java.util.Map map) throws SQLException {
		return cstmt.getObject(i, map);
	}
	@Override
	public Object getObject(String parameterName) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	@Override
	public Object getObject(String parameterName, Map map) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	@Override
	public oracle.sql.Datum getOracleObject(int index) throws java.sql.SQLException {
		throw OracleUtils.createUnsupportedException("getOracleObject");
	}
	@Override
	public oracle.sql.Datum[] getOraclePlsqlIndexTable(int paramIndex) throws java.sql.SQLException  
	{
		throw OracleUtils.createUnsupportedException("getOraclePlsqlIndexTable");
	}
	/**
	 * The SQL text from cstmt is returned exactly as received, including a null. It goes through
	 * the same version and driver error mapping as the other vendor calls.
	 */
	@Override
	public String getOriginalSql() throws java.sql.SQLException{ 
		String OriginalSql = null;
		try {
			OriginalSql = cstmt.getOriginalSql();
		}
		catch (NoSuchMethodError ex) {
			throw OracleUtils.createBadVersionException("getOriginalSql");
		}
		catch (ClassCastException ex) {
			throw OracleUtils.createBadDriverException("getOriginalSql");
		}    
		return OriginalSql; 
	}
	/**
	 * Throws a plain SQLException. The JDBC 4 getParameterMetaData near the end throws too, but
	 * with SQLFeatureNotSupportedException, so neither form yields parameter metadata.
	 */
	@Override
	public ParameterMetaData getParameterMetaData_2() throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	@Override
	public Object getPlsqlIndexTable(int paramIndex) throws java.sql.SQLException  
	{
		throw OracleUtils.createUnsupportedException("getPlsqlIndexTable");
	} 
	@Override
	public Object getPlsqlIndexTable(int paramIndex, Class arg) throws SQLException {
		throw OracleUtils.createUnsupportedException("getPlsqlIndexTable"); 
	} 
	/**
	 * The timeout in seconds is held by cstmt, and setQueryTimeout changes the same value.
	 */
	@Override
	public int getQueryTimeout() throws SQLException {
		return cstmt.getQueryTimeout();
	}
	@Override
	public oracle.sql.RAW getRAW(int i) throws java.sql.SQLException {
		throw OracleUtils.createUnsupportedException("getRAW");
	}
	@Override
	public oracle.sql.REF getREF(int i) throws java.sql.SQLException {
		throw OracleUtils.createUnsupportedException("getREF");
	}
	@Override
	public oracle.sql.ROWID getROWID(int i) throws java.sql.SQLException {
		throw OracleUtils.createUnsupportedException("getROWID");
	}
	@Override
	public java.sql.Ref getRef(int parameterIndex) throws SQLException {
		return cstmt.getRef(parameterIndex);
	}
	@Override
	public java.sql.Ref getRef(String parameterName) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	/**
	 * The no-argument form forwards to cstmt directly. The int overload below first checks that
	 * cstmt also implements the vendor interface.
	 */
	@Override
	public java.sql.ResultSet getResultSet() throws SQLException {
		return cstmt.getResultSet();
	}
	/**
	 * Needs cstmt to also implement weblogic.jdbc.common.OracleCallableStatement. If it does not,
	 * the caller gets an SQLException naming the actual class instead of a ClassCastException.
	 */
	@Override
	public java.sql.ResultSet getResultSet(int paramIndex) throws SQLException {
		java.sql.ResultSet returnedRS = null; 
		weblogic.jdbc.common.OracleCallableStatement theOCS = null;

		try {
			// A cast to an interface is checked at run time, so it fails with a ClassCastException
			// when cstmt's class does not implement weblogic.jdbc.common.OracleCallableStatement.
			theOCS = (weblogic.jdbc.common.OracleCallableStatement)cstmt;
		}
		catch (ClassCastException ex) {
			// The message uses the runtime class name. For example, a statement class p.Stmt gives
			// the text CallableStatement.getResultSet(int) not implemented for p.Stmt.
			String classname = cstmt.getClass().getName();
			String errormsg =  "CallableStatement.getResultSet(int) not implemented for " + classname;
			throw new SQLException(errormsg); 
		}

		// Reached only after a successful cast. An SQLException from this call propagates
		// unchanged, since the try covers only the cast.
		return theOCS.getResultSet(paramIndex);
	}
	@Override
	public OracleResultSetCache getResultSetCache() throws java.sql.SQLException {
		throw OracleUtils.createUnsupportedException("getResultSetCache");
	}
	/**
	 * Concurrency and result set type are forwarded, while holdability, a JDBC 3.0 addition,
	 * throws.
	 */
	@Override
	public int getResultSetConcurrency() throws SQLException {
		return cstmt.getResultSetConcurrency();
	}
	@Override
	public int getResultSetHoldability() throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	@Override
	public int getResultSetType() throws SQLException {
		return cstmt.getResultSetType();
	}
	/**
	 * Same pattern as getOriginalSql, with the error text naming getRevisedSql.
	 */
	@Override
	public String getRevisedSql() throws java.sql.SQLException {
		String RevisedSql = null;
		try {
			RevisedSql = cstmt.getRevisedSql();
		}
		catch (NoSuchMethodError ex) {
			throw OracleUtils.createBadVersionException("getRevisedSql");
		}
		catch (ClassCastException ex) {
			throw OracleUtils.createBadDriverException("getRevisedSql");
		}    
		return RevisedSql;
	}
	/**
	 * Answered locally from the copied settings without a call to cstmt. It reflects the last
	 * setRmiFetchSize on this stub, or the value copied at construction.
	 */
	@Override
	public int getRmiFetchSize() throws SQLException {
		return this.rmiSettings.getRowCacheSize();
	}
	/**
	 * Row prefetch is cstmt's own vendor setting, separate from both the JDBC fetch size and the
	 * RMI row cache size.
	 */
	@Override
	public int getRowPrefetch() throws java.sql.SQLException {
		int returnValue;
		try {
			returnValue = cstmt.getRowPrefetch();
		}
		catch (NoSuchMethodError ex) {
			throw OracleUtils.createBadVersionException("getRowPrefetch");
		}
		catch (ClassCastException ex) {
			throw OracleUtils.createBadDriverException("getRowPrefetch");
		}    
		return returnValue;
	}
	@Override
	public oracle.sql.STRUCT getSTRUCT(int i) throws java.sql.SQLException {
		throw OracleUtils.createUnsupportedException("getSTRUCT");
	}
	@Override
	public short getShort(int parameterIndex) throws SQLException {
		return cstmt.getShort(parameterIndex);
	}
	@Override
	public short getShort(String parameterName) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	/**
	 * The byte from cstmt is passed on without interpretation. The 0 starting value cannot escape,
	 * because each catch throws.
	 */
	@Override
	public byte getSqlKind() throws java.sql.SQLException {
		byte SqlKind = 0;
		try {
			SqlKind= cstmt.getSqlKind();
		}
		catch (NoSuchMethodError ex) {
			throw OracleUtils.createBadVersionException("getSqlKind");
		}
		catch (ClassCastException ex) {
			throw OracleUtils.createBadDriverException("getSqlKind");
		}    
		return SqlKind;
	}
	/**
	 * Forwards the index only. The name-based form right below throws, like every other name-based
	 * getter.
	 */
	@Override
	public String getString(int parameterIndex) throws SQLException {
		return cstmt.getString(parameterIndex);
	}
	@Override
	public String getString(String parameterName) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	/**
	 * Exposes the wrapped statement itself; calls made on it directly bypass the stream chunking
	 * and version checks in this class.
	 */
	@Override
	public Object getStubDelegate() { 
		// Returns the field itself rather than a copy or a wrapper.
		return cstmt;
	}
	@Override
	public Time getTime(int parameterIndex) throws SQLException {
		return cstmt.getTime(parameterIndex);
	}
	/**
	 * columnIndex is passed to cstmt as the parameter position, just as parameterIndex is in the
	 * one-argument form. The Calendar goes along unchanged.
	 */
	@Override
	public Time getTime(int columnIndex, Calendar cal) throws SQLException {
		return cstmt.getTime(columnIndex, cal);
	}
	@Override
	public Time getTime(String parameterName) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	@Override
	public Time getTime(String parameterName, Calendar cal) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	/**
	 * Both Timestamp getters forward to cstmt, with or without a Calendar. The name-based pair
	 * below throws.
	 */
	@Override
	public Timestamp getTimestamp(int parameterIndex) throws SQLException {
		return cstmt.getTimestamp(parameterIndex);
	}
	@Override
	public Timestamp getTimestamp(int columnIndex, Calendar cal) throws SQLException {
		return cstmt.getTimestamp(columnIndex, cal);
	}
	@Override
	public Timestamp getTimestamp(String parameterName) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	@Override
	public Timestamp getTimestamp(String parameterName, Calendar cal) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	/**
	 * Both URL getters throw, and so do both setURL overloads, so URL values cannot cross this
	 * stub in either direction.
	 */
	@Override
	public URL getURL(int parameterIndex) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	@Override
	public URL getURL(String parameterName) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	@Override
	@Deprecated
	public InputStream getUnicodeStream(int parameterIndex) throws SQLException {
		if(rmiSettings.isVerbose())
			Debug.say("time=" + System.currentTimeMillis() + " : getUnicodeStream");
		BlockGetter bs = cstmt.getBlockGetter();
		// UNICODE_STREAM selects the Unicode encoding; otherwise this works like getAsciiStream.
		int tag = cstmt.registerStream(parameterIndex, CallableStatementImpl.UNICODE_STREAM);
		InputStreamHandler h = new InputStreamHandler();
		h.setBlockGetter( bs, tag);
		return h;
	}
	/**
	 * Update count and warnings come from cstmt's own state after the last execute; the stub
	 * caches neither.
	 */
	@Override
	public int getUpdateCount() throws SQLException {
		return cstmt.getUpdateCount();
	}
	@Override
	public SQLWarning getWarnings() throws SQLException {
		return cstmt.getWarnings();  
	}
	/**
	 * The result comes only from cstmt. The stub adds only the version and driver error mapping
	 * around it.
	 */
	@Override
	public boolean is_value_null(boolean paramIsDefineCompleted, int paramIndex)    
			throws java.sql.SQLException {
		boolean returnValue;
		try {
			returnValue = cstmt.is_value_null(paramIsDefineCompleted, paramIndex);
		}
		catch (NoSuchMethodError ex) {
			throw OracleUtils.createBadVersionException("is_value_null");
		}
		catch (ClassCastException ex) {
			throw OracleUtils.createBadDriverException("is_value_null");
		}    
		return returnValue;    
	}
	/**
	 * A void call with the usual mapping; any change it makes to result set bookkeeping stays
	 * inside cstmt.
	 */
	@Override
	public void notify_close_rset() throws java.sql.SQLException  {
		try {
			cstmt.notify_close_rset();
		}
		catch (NoSuchMethodError ex) {
			throw OracleUtils.createBadVersionException("notify_close_rset");
		}
		catch (ClassCastException ex) {
			throw OracleUtils.createBadDriverException("notify_close_rset");
		} 	
	}
	/**
	 * The index, the two sizes and the element SQL type go to cstmt unchanged, and the stub does
	 * no range checks on them.
	 */
	@Override
	public void registerIndexTableOutParameter(int param, int pindex_size, int max_ele_count, int elem_sql_type)
			throws java.sql.SQLException {
		try {
			cstmt.registerIndexTableOutParameter(param, pindex_size, max_ele_count, elem_sql_type);
		}
		catch (NoSuchMethodError ex) {
			throw OracleUtils.createBadVersionException("registerIndexTableOutParameter");
		}
		catch (ClassCastException ex) {
			throw OracleUtils.createBadDriverException("registerIndexTableOutParameter");
		} 	    
	}
	/**
	 * The two- and three-argument forms forward without error mapping, the four-argument form adds
	 * the mapping, and the type-name form forwards directly.
	 */
	@Override
	public void registerOutParameter(int parameterIndex, int sqlType) throws SQLException {
		cstmt.registerOutParameter(parameterIndex, sqlType);
	}
	@Override
	public void registerOutParameter(int parameterIndex, int sqlType, int scale) throws SQLException {
		cstmt.registerOutParameter(parameterIndex, sqlType, scale);
	}
	@Override
	public void registerOutParameter(int paramIndex, int sqlType, int scale, int elementType) throws java.sql.SQLException{
		try {
			cstmt.registerOutParameter(paramIndex, sqlType, scale, elementType);
		}
		catch (NoSuchMethodError ex) {
			throw OracleUtils.createBadVersionException("registerOutParameter");
		}
		catch (ClassCastException ex) {
			throw OracleUtils.createBadDriverException("registerOutParameter");
		}    
	}
	@Override
	public void registerOutParameter(int paramIndex, int sqlType, String typeName) throws java.sql.SQLException{
		cstmt.registerOutParameter(paramIndex, sqlType, typeName);
	}
	/**
	 * Name-based OUT registration throws, matching the name-based getters, so OUT parameters are
	 * addressed by position only.
	 */
	@Override
	public void registerOutParameter(String parameterName, int sqlType) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	@Override
	public void registerOutParameter(String parameterName, int sqlType, int scale) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	@Override
	public void registerOutParameter(String parameterName, int sqlType, String typeName) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	/**
	 * Returns cstmt's count for the vendor batch send. setExecuteBatch and getExecuteBatch
	 * configure the batch value on the same statement.
	 */
	@Override
	public int sendBatch() throws java.sql.SQLException  {
		int returnValue;
		try {
			returnValue = cstmt.sendBatch();
		}
		catch (NoSuchMethodError ex) {
			throw OracleUtils.createBadVersionException("sendBatch");
		}
		catch (ClassCastException ex) {
			throw OracleUtils.createBadDriverException("sendBatch");
		}    

		return returnValue;
	}
	@Override
	public void setARRAY(int parameterIndex, oracle.sql.ARRAY x) throws java.sql.SQLException {
		throw OracleUtils.createUnsupportedException("setARRAY");
	}
	/**
	 * The Array is passed to cstmt as given; no chunking applies to it.
	 */
	@Override
	public void setArray(int parameterIndex, java.sql.Array x) throws SQLException {
		cstmt.setArray(parameterIndex, x);
	}
	@Override
	public void setAsciiStream(int parameterIndex, InputStream x, int length) throws SQLException {
		if(rmiSettings.isVerbose())
			Debug.say("time=" + System.currentTimeMillis() + " : setAsciiStream");
		// Only a non-null stream with a positive length is sent in chunks. A null stream or a
		// length of zero or less goes to the plain three-argument overload unchanged.
		if(x!=null && length>0)
		{
			// Locks only the lazy creation, so two threads binding streams at once do not each
			// create a BlockGetter and lose one. The register call below runs outside the lock.
			synchronized(this)
			{
				if(blockGetter==null)				
					blockGetter = new weblogic.jdbc.common.internal.BlockGetterImpl();
			}
			// The returned tag identifies this stream inside the shared BlockGetter. The statement
			// uses the tag to pull blocks of getChunkSize bytes, so the stream must stay open
			// until the statement has read it.
			int tag = blockGetter.register(x, rmiSettings.getChunkSize());
			// The length travels with the tag, so the statement knows how many bytes to expect.
			// With length 10000 and a chunk size of 4096, covering the value takes at least three
			// blocks, since two hold only 8192 bytes.
			cstmt.setAsciiStream(parameterIndex, blockGetter, tag, length);
		}
		else 
			cstmt.setAsciiStream(parameterIndex, x, length);
		// The leaving line is written after either branch, so the entry and exit timestamps
		// bracket the whole bind.
		if(rmiSettings.isVerbose())
			Debug.say("time=" + System.currentTimeMillis() + " : leaving setAsciiStream");
	}
	@Override
	public void setAsciiStream(String parameterName, InputStream x, int length) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	/**
	 * The flag is stored only in cstmt, and getAutoRefetch reads it back from there through the
	 * same mapping.
	 */
	@Override
	public void setAutoRefetch(boolean newSetting) throws java.sql.SQLException  {
		try {
			cstmt.setAutoRefetch(newSetting);
		}
		catch (NoSuchMethodError ex) {
			throw OracleUtils.createBadVersionException("setAutoRefetch");
		}
		catch (ClassCastException ex) {
			throw OracleUtils.createBadDriverException("setAutoRefetch");
		}    
	}
	@Override
	public void setBFILE(int paramIndex, oracle.sql.BFILE x) throws java.sql.SQLException {
		throw OracleUtils.createUnsupportedException("setBFILE");
	}
	@Override
	public void setBLOB(int parameterIndex, oracle.sql.BLOB x) throws SQLException {
		throw OracleUtils.createUnsupportedException("setBLOB");
	}
	@Override
	public void setBfile(int paramIndex, oracle.sql.BFILE x) throws java.sql.SQLException {
		throw OracleUtils.createUnsupportedException("setBfile");
	}
	/**
	 * Numeric and string setters forward the value as given. The name-based twins throw, so IN
	 * values are bound by position only.
	 */
	@Override
	public void setBigDecimal(int parameterIndex, BigDecimal x) throws SQLException {
		cstmt.setBigDecimal(parameterIndex, x);	
	}
	@Override
	public void setBigDecimal(String parameterName, BigDecimal x) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	@Override
	public void setBinaryStream(int parameterIndex, InputStream x, int length) throws SQLException {
		if(rmiSettings.isVerbose())
			Debug.say("time=" + System.currentTimeMillis() + " : setBinaryStream");
		// Same rule as setAsciiStream: only a non-null stream with a positive length takes the
		// chunked path.
		if(x!=null && length>0)
		{
			// Same lazy, locked creation as in setAsciiStream. All stream setters share one
			// BlockGetter.
			synchronized(this)
			{
				if(blockGetter==null)				
					blockGetter = new weblogic.jdbc.common.internal.BlockGetterImpl();
			}
			// The tag ties this parameter to its registered stream. The stream is read in blocks
			// of getChunkSize bytes when the statement pulls it.
			int tag = blockGetter.register(x, rmiSettings.getChunkSize());
			// The statement receives the shared BlockGetter itself plus the tag, the same two
			// arguments the ASCII and Unicode paths hand over.
			cstmt.setBinaryStream(parameterIndex, blockGetter, tag, length);
		}
		else 
			cstmt.setBinaryStream(parameterIndex, x, length);

		if(rmiSettings.isVerbose())
			Debug.say("time=" + System.currentTimeMillis() + " : leaving setBinaryStream");
	}
	@Override
	public void setBinaryStream(String parameterName, InputStream x, int length) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	/**
	 * The Blob object is forwarded as given; only the InputStream setters use the chunked path.
	 */
	@Override
	public void setBlob(int parameterIndex, java.sql.Blob x) throws SQLException {
		cstmt.setBlob(parameterIndex, x);				
	}
	@Override
	public void setBoolean(int parameterIndex, boolean x) throws SQLException {
		cstmt.setBoolean(parameterIndex, x);	
	}
	@Override
	public void setBoolean(String parameterName, boolean x) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	@Override
	public void setByte(int parameterIndex, byte x) throws SQLException {
		cstmt.setByte(parameterIndex, x);
	}
	@Override
	public void setByte(String parameterName, byte x) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	@Override
	public void setBytes(int parameterIndex, byte[] x) throws SQLException {
		cstmt.setBytes(parameterIndex, x);
	}
	@Override
	public void setBytes(String parameterName, byte[] x) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	@Override
	public void setCHAR(int paramIndex, oracle.sql.CHAR x) throws java.sql.SQLException {
		throw OracleUtils.createUnsupportedException("setCHAR");
	}
	@Override
	public void setCLOB(int paramIndex, oracle.sql.CLOB x) throws java.sql.SQLException {
		throw OracleUtils.createUnsupportedException("setCLOB");
	}
	/**
	 * Unlike the three InputStream setters, the Reader is handed to cstmt directly, whatever its
	 * length, with no BlockGetter and no verbose logging.
	 */
	@Override
	public void setCharacterStream(int parameterIndex, Reader reader, int length) throws SQLException {
		cstmt.setCharacterStream(parameterIndex, reader, length);
	}
	@Override
	public void setCharacterStream(String parameterName, Reader reader, int length) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	@Override
	public void setCheckBindTypes(boolean newSetting) throws java.sql.SQLException {
		throw OracleUtils.createUnsupportedException("setCheckBindTypes");
	}
	/**
	 * Forwards the Clob object as is. The Reader-based setClob forms at the end throw.
	 */
	@Override
	public void setClob(int parameterIndex, java.sql.Clob x) throws SQLException {
		cstmt.setClob(parameterIndex, x);
	}
	@Override
	public void setCursor(int paramIndex, java.sql.ResultSet rs) throws java.sql.SQLException {
		throw OracleUtils.createUnsupportedException("setCursor");
	}
	public void setCursorName(String name) throws java.sql.SQLException {
		cstmt.setCursorName(name);		
	}
	@Override
	public void setCustomDatum(int paramIndex, oracle.sql.CustomDatum x) throws java.sql.SQLException {
		throw OracleUtils.createUnsupportedException("setCustomDatum");
	}
	@Override
	public void setDATE(int paramIndex, oracle.sql.DATE x) throws java.sql.SQLException {
		throw OracleUtils.createUnsupportedException("setDATE");
	}
	/**
	 * The Date and its optional Calendar go to cstmt unchanged; any time-zone conversion happens
	 * there.
	 */
	@Override
	public void setDate(int parameterIndex, Date x) throws SQLException {
		cstmt.setDate(parameterIndex, x);
	}
	@Override
	public void setDate(int parameterIndex, Date x, Calendar cal) throws SQLException { 
		cstmt.setDate(parameterIndex, x, cal);
	}   
	@Override
	public void setDate(String parameterName, Date x) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	@Override
	public void setDate(String parameterName, Date x, Calendar cal) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	/**
	 * Forwarded with the version and driver mapping. The stub keeps no copy of the flag.
	 */
	@Override
	public void setDisableStmtCaching(boolean cacheStatement) throws java.sql.SQLException {
		try {
			cstmt.setDisableStmtCaching(cacheStatement);
		}
		catch (NoSuchMethodError ex) {
			throw OracleUtils.createBadVersionException("setDisableStmtCaching");
		}
		catch (ClassCastException ex) {
			throw OracleUtils.createBadDriverException("setDisableStmtCaching");
		}    
	}
	@Override
	public void setDouble(int parameterIndex, double x) throws SQLException {
		cstmt.setDouble(parameterIndex, x);  	    
	}
	@Override
	public void setDouble(String parameterName, double x) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	@Override
	public void setEscapeProcessing(boolean enable) throws SQLException {
		cstmt.setEscapeProcessing(enable);
	}
	/**
	 * The batch value lives only in cstmt, so getExecuteBatch reads back what this call stored
	 * there.
	 */
	@Override
	public void setExecuteBatch(int batch) throws java.sql.SQLException  {
		try {
			cstmt.setExecuteBatch(batch);
		}
		catch (NoSuchMethodError ex) {
			throw OracleUtils.createBadVersionException("setExecuteBatch");
		}
		catch (ClassCastException ex) {
			throw OracleUtils.createBadDriverException("setExecuteBatch");
		}    
	}
	@Override
	public void setFetchDirection(int direction) throws SQLException {
		cstmt.setFetchDirection(direction);
	}
	/**
	 * Changes only cstmt's JDBC fetch size. rmiSettings and getRmiFetchSize are unaffected;
	 * setRmiFetchSize is the call that updates both.
	 */
	@Override
	public void setFetchSize(int rows) throws SQLException {
		cstmt.setFetchSize(rows);
	}
	@Override
	public void setFixedCHAR(int paramIndex, String x) throws java.sql.SQLException { 
		try {
			cstmt.setFixedCHAR(paramIndex, x);
		}
		catch (NoSuchMethodError ex) {
			throw OracleUtils.createBadVersionException("setFixedCHAR");
		}
		catch (ClassCastException ex) {
			throw OracleUtils.createBadDriverException("setFixedCHAR");
		}    
	}
	@Override
	public void setFloat(int parameterIndex, float x) throws SQLException {
		cstmt.setFloat(parameterIndex, x);
	}
	@Override
	public void setFloat(String parameterName, float x) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	@Override
	public void setInt(int parameterIndex, int x) throws SQLException {
		cstmt.setInt(parameterIndex, x);
	}
	@Override
	public void setInt(String parameterName, int x) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	/**
	 * x and length are forwarded as a pair, and the stub does not compare length with the array's
	 * size.
	 */
	@Override
	public void setInternalBytes(int paramIndex, byte[] x, int length) throws java.sql.SQLException {
		try {
			cstmt.setInternalBytes(paramIndex, x, length);
		}
		catch (NoSuchMethodError ex) {
			throw OracleUtils.createBadVersionException("setInternalBytes");
		}
		catch (ClassCastException ex) {
			throw OracleUtils.createBadDriverException("setInternalBytes");
		}    
	}
	@Override
	public void setLong(int parameterIndex, long x) throws SQLException {
		cstmt.setLong(parameterIndex, x);
	}
	@Override
	public void setLong(String parameterName, long x) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	@Override
	public void setMaxFieldSize(int max) throws SQLException {
		cstmt.setMaxFieldSize(max);
	}
	@Override
	public void setMaxRows(int max) throws SQLException {
		cstmt.setMaxRows(max);
	}
	@Override
	public void setNUMBER(int paramIndex, oracle.sql.NUMBER x) throws java.sql.SQLException {
		throw OracleUtils.createUnsupportedException("setNUMBER");
	}
	/**
	 * The typeName overload carries the SQL type name that java.sql uses for user-defined and REF
	 * types, and is forwarded as is.
	 */
	@Override
	public void setNull(int parameterIndex, int sqlType) throws SQLException {
		cstmt.setNull(parameterIndex, sqlType);
	}
	@Override
	public void setNull(int parameterIndex, int sqlType, String typeName) throws SQLException {
		cstmt.setNull(parameterIndex, sqlType, typeName);	
	}
	@Override
	public void setNull(String parameterName, int sqlType) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	@Override
	public void setNull(String parameterName, int sqlType, String typeName) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	/**
	 * All three index-based setObject forms pass the value to cstmt as given, including the
	 * scaleOrLength argument. The name-based forms throw.
	 */
	@Override
	public void setObject(int parameterIndex, Object x) throws SQLException {
		cstmt.setObject(parameterIndex, x);
	}
	@Override
	public void setObject(int parameterIndex, Object x, int targetSqlType) throws SQLException {
		cstmt.setObject(parameterIndex, x, targetSqlType);
	}
	@Override
	public void setObject(int parameterIndex, Object x, int targetSqlType, int scaleOrLength) throws SQLException {
		cstmt.setObject(parameterIndex, x, targetSqlType, scaleOrLength);
	}
	@Override
	public void setObject(String parameterName, Object x) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	@Override
	public void setObject(String parameterName, Object x, int targetSqlType) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	@Override
	public void setObject(String parameterName, Object x, int targetSqlType, int scale) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	@Override
	public void setOracleObject(int index, oracle.sql.Datum x) throws java.sql.SQLException { 
		throw OracleUtils.createUnsupportedException("setOracleObject");
	}
	@Override
	public void setPlsqlIndexTable(int paramIndex, Object x, int length, int maxLen, int elemSqlType, int elemMaxLen) throws java.sql.SQLException 
	{
		throw OracleUtils.createUnsupportedException("setPlsqlIndexTable");
	}
	/**
	 * Seconds are forwarded without a range check, so a negative value reaches cstmt unchanged.
	 */
	@Override
	public void setQueryTimeout(int seconds) throws SQLException {
		cstmt.setQueryTimeout(seconds);
	}
	@Override
	public void setRAW(int paramIndex, oracle.sql.RAW x) throws java.sql.SQLException {
		throw OracleUtils.createUnsupportedException("setRAW");
	}
	@Override
	public void setREF(int paramIndex, oracle.sql.REF x) throws java.sql.SQLException {
		throw OracleUtils.createUnsupportedException("setREF");
	}
	@Override
	public void setROWID(int paramIndex, oracle.sql.ROWID x) throws java.sql.SQLException {
		throw OracleUtils.createUnsupportedException("setROWID");
	}
	/**
	 * Forwards the java.sql.Ref, while setREF and setRefType, which take oracle.sql.REF, throw.
	 */
	@Override
	public void setRef(int parameterIndex, java.sql.Ref x) throws SQLException {
		cstmt.setRef(parameterIndex, x);		
	}
	@Override
	public void setRefType(int paramIndex, oracle.sql.REF x) throws java.sql.SQLException  {
		throw OracleUtils.createUnsupportedException("setRefType");
	}
	/**
	 * Takes the OracleResultSetCache from the oracle.jdbc package, not the imported one from
	 * oracle.jdbc.driver, so it is a separate overload. Like the overridden form below, it always
	 * throws.
	 */
	public void setResultSetCache(oracle.jdbc.OracleResultSetCache cache) throws java.sql.SQLException {
		throw OracleUtils.createUnsupportedException("setResultSetCache");
	}
	@Override
	public void setResultSetCache(OracleResultSetCache cache) throws java.sql.SQLException { 
		throw OracleUtils.createUnsupportedException("setResultSetCache");
	}
	/**
	 * cstmt is updated first. If that call throws, the local row cache size stays unchanged and
	 * the two stay consistent.
	 */
	@Override
	public void setRmiFetchSize(int nRowCacheSize) throws SQLException {	
		cstmt.setRmiFetchSize(nRowCacheSize);
		// Stored locally only after cstmt has accepted the value. For example, setRmiFetchSize(50)
		// makes getRmiFetchSize return 50 without another call to cstmt.
		this.rmiSettings.setRowCacheSize(nRowCacheSize);
	}
	/**
	 * Prefetch is set on cstmt only. getRowPrefetch reads it back from cstmt, not from
	 * rmiSettings.
	 */
	@Override
	public void setRowPrefetch(int size) throws java.sql.SQLException  {
		try { 
			cstmt.setRowPrefetch(size);
		}
		catch (NoSuchMethodError ex) {
			throw OracleUtils.createBadVersionException("setRowPrefetch");
		}
		catch (ClassCastException ex) {
			throw OracleUtils.createBadDriverException("setRowPrefetch");
		}
	}
	@Override
	public void setSTRUCT(int paramIndex, oracle.sql.STRUCT x) throws java.sql.SQLException {
		throw OracleUtils.createUnsupportedException("setSTRUCT");
	}
	@Override
	public void setShort(int parameterIndex, short x) throws SQLException {
		cstmt.setShort(parameterIndex, x);
	}
	@Override
	public void setShort(String parameterName, short x) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	@Override
	public void setString(int parameterIndex, String x) throws SQLException {
		cstmt.setString(parameterIndex, x);
	}
	@Override
	public void setString(String parameterName, String x) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	/**
	 * Time and Timestamp setters, with or without a Calendar, forward by index. All the name-based
	 * forms throw.
	 */
	@Override
	public void setTime(int parameterIndex, Time x) throws SQLException {
		cstmt.setTime(parameterIndex, x);
	}
	@Override
	public void setTime(int parameterIndex, Time x, Calendar cal) throws SQLException {
		cstmt.setTime(parameterIndex, x, cal);
	}
	@Override
	public void setTime(String parameterName, Time x) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	@Override
	public void setTime(String parameterName, Time x, Calendar cal)
			throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	@Override
	public void setTimestamp(int parameterIndex, Timestamp x) throws SQLException {
		cstmt.setTimestamp(parameterIndex, x);
	}
	@Override
	public void setTimestamp(int parameterIndex, Timestamp x, Calendar cal) throws SQLException {
		cstmt.setTimestamp(parameterIndex, x, cal);
	}
	@Override
	public void setTimestamp(String parameterName, Timestamp x) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	@Override
	public void setTimestamp(String parameterName, Timestamp x, Calendar cal) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	@Override
	public void setURL(int parameterIndex, URL x) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	@Override
	public void setURL(String parameterName, URL val) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	@Override
	@Deprecated
	public void setUnicodeStream(int parameterIndex, InputStream x, int length) throws SQLException {
		if(rmiSettings.isVerbose())
			Debug.say("time=" + System.currentTimeMillis() + " : setUnicodeStream");
		// Same rule as the other stream setters: only a non-null stream with a positive length is
		// chunked.
		if(x!=null && length>0)
		{
			// The lazy creation is shared with setAsciiStream and setBinaryStream, so whichever
			// runs first creates the single BlockGetter.
			synchronized(this)
			{
				// Creates the same BlockGetterImpl type as the other two setters, named here
				// through the import rather than the full package path.
				if(blockGetter==null)				
					blockGetter = new BlockGetterImpl();
			}
			// The tag returned by register is what the statement passes back to fetch this
			// stream's blocks.
			int tag = blockGetter.register(x, rmiSettings.getChunkSize());
			// The length goes with the tag just as in setAsciiStream, so the statement can tell
			// when the registered stream has been read to its end.
			cstmt.setUnicodeStream(parameterIndex, blockGetter, tag, length);
		}
		else 
			cstmt.setUnicodeStream(parameterIndex, x, length);
		if(rmiSettings.isVerbose())
			Debug.say("time=" + System.currentTimeMillis() + " : leaving setUnicodeStream");
	}
	@Override
	public boolean wasNull() throws SQLException {
		// Answered by cstmt, which saw every forwarded getter. The stub keeps no record of the
		// last value read.
		return cstmt.wasNull();
	}

  // JDBC 4 and later methods: not supported by this driver.
  public <T> T getObject(int parameterIndex, Class<T> type) throws java.sql.SQLException {
    // From here on, unsupported calls throw SQLFeatureNotSupportedException, a subclass of
    // SQLException, so a caller can tell an absent feature from a failed call.
    throw new java.sql.SQLFeatureNotSupportedException("getObject");
  }

  public <T> T getObject(String parameterName, Class<T> type) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getObject");
  }

  /**
   * Name-based stream setters throw in every length form, so streams are bound only by index and
   * only through the int-length setters above.
   */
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

  /**
   * RowId values are refused in both directions, whether by index or by name.
   */
  public java.sql.RowId getRowId(int parameterIndex) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getRowId");
  }

  public java.sql.RowId getRowId(String parameterName) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getRowId");
  }

  public void setRowId(String parameterName, java.sql.RowId x) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setRowId");
  }

  /**
   * None of the national-character forms, NString, NCharacterStream or NClob, are offered, by
   * index or by name.
   */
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

  /**
   * Reading an NClob is refused by index and by name; index-based getClob above is the forwarding
   * alternative.
   */
  public java.sql.NClob getNClob(String parameterName) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getNClob");
  }

  public java.sql.NClob getNClob(int parameterIndex) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getNClob");
  }

  public void setSQLXML(String parameterName, java.sql.SQLXML xmlObject) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setSQLXML");
  }

  /**
   * SQLXML is refused in both directions, by index and by name.
   */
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

  /**
   * No Reader getter is offered. Character data can still be read by index through getString or
   * getClob, which forward.
   */
  public java.io.Reader getCharacterStream(int parameterIndex) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getCharacterStream");
  }

  /**
   * The long-length and no-length stream setters throw even by index. Only the int-length forms
   * above take the chunked BlockGetter path.
   */
  public void setAsciiStream(int parameterIndex, java.io.InputStream x) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setAsciiStream");
  }

  public void setAsciiStream(int parameterIndex, java.io.InputStream x, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setAsciiStream");
  }

  public void setBinaryStream(int parameterIndex, java.io.InputStream x, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setBinaryStream");
  }

  public void setBinaryStream(int parameterIndex, java.io.InputStream x) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setBinaryStream");
  }

  public void setCharacterStream(int parameterIndex, java.io.Reader reader) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setCharacterStream");
  }

  public void setCharacterStream(int parameterIndex, java.io.Reader reader, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setCharacterStream");
  }

  public void setRowId(int parameterIndex, java.sql.RowId x) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setRowId");
  }

  public void setNString(int parameterIndex, String value) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setNString");
  }

  public void setNCharacterStream(int parameterIndex, java.io.Reader value, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setNCharacterStream");
  }

  public void setNCharacterStream(int parameterIndex, java.io.Reader value) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setNCharacterStream");
  }

  public void setNClob(int parameterIndex, java.io.Reader reader, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setNClob");
  }

  public void setNClob(int parameterIndex, java.sql.NClob value) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setNClob");
  }

  public void setNClob(int parameterIndex, java.io.Reader reader) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setNClob");
  }

  /**
   * Only the Reader forms of setClob throw. setClob with a java.sql.Clob by index forwards.
   */
  public void setClob(int parameterIndex, java.io.Reader reader) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setClob");
  }

  public void setClob(int parameterIndex, java.io.Reader reader, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setClob");
  }

  /**
   * The InputStream forms of setBlob throw. setBlob with a java.sql.Blob object by index forwards.
   */
  public void setBlob(int parameterIndex, java.io.InputStream inputStream) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setBlob");
  }

  public void setBlob(int parameterIndex, java.io.InputStream inputStream, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setBlob");
  }

  public void setSQLXML(int parameterIndex, java.sql.SQLXML xmlObject) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setSQLXML");
  }

  public java.sql.ParameterMetaData getParameterMetaData() throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getParameterMetaData");
  }

  /**
   * Throws rather than reporting a state. The stub keeps no closed flag of its own; close only
   * releases blockGetter and forwards.
   */
  public boolean isClosed() throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("isClosed");
  }

  /**
   * Poolable and close-on-completion settings are refused and not stored, so nothing is held for
   * cstmt to act on.
   */
  public void setPoolable(boolean poolable) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setPoolable");
  }

  public boolean isPoolable() throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("isPoolable");
  }

  public void closeOnCompletion() throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("closeOnCompletion");
  }

  public boolean isCloseOnCompletion() throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("isCloseOnCompletion");
  }

  /**
   * Tests only this stub, never cstmt. unwrap(java.sql.CallableStatement.class) returns this stub,
   * while a type only cstmt implements throws; getStubDelegate is the way to reach cstmt.
   */
  public <T> T unwrap(Class<T> iface) throws java.sql.SQLException {
    // iface.cast cannot throw here, because isInstance has just returned true for this object.
    if (iface.isInstance(this)) return iface.cast(this);
    throw new java.sql.SQLException("Not a wrapper for " + iface);
  }

  public boolean isWrapperFor(Class<?> iface) throws java.sql.SQLException {
    // Matches unwrap: it returns true exactly when unwrap would return rather than throw.
    return iface.isInstance(this);
  }
}
