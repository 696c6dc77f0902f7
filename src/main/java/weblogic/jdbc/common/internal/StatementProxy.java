/*
 * Runs JDBC statement commands on the server for remote clients. execute takes a StatementMsg,
 * finds the connection and statement environments by their ids in the ExecutionContext, and
 * dispatches on the message's method code to the matching Statement, PreparedStatement or
 * CallableStatement call while holding the connection environment's lock. Prepared executions
 * first apply parameter values bundled in the message, register output parameters, and keep them
 * on the statement so a later request can collect the outputs. Streamed parameters go through one
 * shared InputStreamProxy bound once in JNDI: the client gets a stream id, binds it to a
 * parameter, and the handler is freed after execution.
 */
package weblogic.jdbc.common.internal;

import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import javax.naming.Context;

import weblogic.common.T3Exception;
import weblogic.common.T3Executable;
import weblogic.jdbc.common.OracleCallableStatement;
import weblogic.jndi.Environment;
import weblogic.t3.srvr.ExecutionContext;

/**
 * Executes statement commands on the server side.
 */
public final class StatementProxy implements T3Executable, Msg
{
    // used to organize access to shared properties on the server side.
    private static Object streamLock = new Object();
    /**
     * Shared by every StatementProxy and every connection; it hands out the stream ids and holds
     * the buffered stream data that freeInputStreams later discards.
     */
    private static InputStreamProxy isp = new InputStreamProxy();
    /**
     * Set once the proxy has been bound in JNDI, so later stream requests skip the rebind; it is
     * read and written only inside synchronized(isp).
     */
    private static boolean ispb = false;

    /**
    * Add a stream handler to the environments list of stream handlers
    */
    public String addInputStream(ConnectionEnv env, InputStreamHandler handler,
    String streamid)
    {
        // The lock is static, so one lock serializes handler-map access for all connection
        // environments, not just this one.
        synchronized(streamLock)
        {
            env.input_streams.put(streamid, handler);
        }
        // Returns the caller's id unchanged, which lets execute send the new stream id straight
        // back to the client in a single step.
        return streamid;
    }

    /**
    * Apply PeparedStatement parameter values before executing the statement.
    */
    private void applyCachedSets(Object[] sets, PreparedStatement stmt)
    throws SQLException
    {
        // A message with no bundled parameter values is valid; the statement then keeps whatever
        // parameters were set by earlier single-set requests.
        if(sets == null)
        {
            return;
        }
        // Values are applied in array order, so if a column appears twice the later entry wins; an
        // unknown action throws partway through and leaves the earlier parameters already set on
        // the statement.
        for(int x=0; x<sets.length; x++)
        {
            CachedSetData set = (CachedSetData)sets[x];
            // These action codes match the single-set cases in execute, so a value sent on its own
            // or bundled into an execute request reaches the driver the same way.
            switch (set.action)
            {
                case 420:
                    stmt.setNull(set.column, ((Integer)set.value).intValue());
                    break;
                case 430:
                    stmt.setBoolean(set.column, ((Boolean)set.value).booleanValue());
                    break;
                case 431:
                    // The value travels as an Integer and is narrowed here, keeping only the low 8
                    // bits: 300 becomes 44 (300 minus 256).
                    stmt.setByte(set.column, (byte)((Integer)set.value).intValue());
                    break;
                case 432:
                    // Narrowed to 16 bits in the same way: 70000 becomes 4464 (70000 minus 65536).
                    stmt.setShort(set.column, (short)((Integer)set.value).intValue());
                    break;
                case 433:
                    stmt.setInt(set.column, ((Integer)set.value).intValue());
                    break;
                case 434:
                    stmt.setLong(set.column, ((Long)set.value).longValue());
                    break;
                case 435:
                    stmt.setFloat(set.column, ((Float)set.value).floatValue());
                    break;
                case 436:
                    stmt.setDouble(set.column, ((Double)set.value).doubleValue());
                    break;
                case 437:
                    stmt.setBigDecimal(set.column, (BigDecimal)set.value);
                    break;
                case 438:
                    stmt.setBytes(set.column, (byte[])set.value);
                    break;
                case 439:
                    Time t=null;
                    // Accepts either a java.sql.Time or a plain java.util.Date; for a plain Date
                    // only the hour, minute and second fields are kept, so 10:20:30 becomes
                    // Time(10, 20, 30) and any date part or milliseconds are dropped.
                    if(set.value instanceof Time)
                    {
                        t = (Time)set.value;
                    }
                    else
                    {
                        Date dd = (Date)set.value;
                        t = new Time(dd.getHours(), dd.getMinutes(), dd.getSeconds());
                    }
                    stmt.setTime(set.column, t);
                    break;
                case 440:
                    java.sql.Date d=null;
                    if(set.value instanceof java.sql.Date)
                    {
                        d = (java.sql.Date)set.value;
                    }
                    else
                    {
                        Date dd = (Date)set.value;
                        // Both the Date getters and this constructor use a year offset from 1900
                        // and a zero-based month, so the fields carry across without adjustment;
                        // the time of day is dropped.
                        d = new java.sql.Date(dd.getYear(), dd.getMonth(), dd.getDate());
                    }
                    stmt.setDate(set.column, d);
                    break;
                case 441:
                    Timestamp ts=null;
                    if(set.value instanceof Timestamp)
                    {
                        ts = (Timestamp)set.value;
                    }
                    else
                    {
                        Date dd = (Date)set.value;
                        // The nanosecond argument is fixed at zero, so any milliseconds held in
                        // the source Date are lost in the converted Timestamp.
                        ts = new Timestamp(dd.getYear(), dd.getMonth(), dd.getDate(), dd.getHours(), dd.getMinutes(), dd.getSeconds(), 0);
                    }
                    stmt.setTimestamp(set.column, ts);
                    break;
                case 442:
                    stmt.setString(set.column, (String)set.value);
                    break;
                case 443:
                    // A targetSqlType of zero means no type was given, and a scale of -1
                    // means no scale was given. The scale is only used when a type is also
                    // present.
                    if((set.targetSqlType != 0) &&
                      (set.scale != -1))
                    {
                        stmt.setObject(set.column, set.value, set.targetSqlType, set.scale);
                    }
                    else if ((set.targetSqlType != 0) )
                    {
                        stmt.setObject(set.column, set.value, set.targetSqlType);
                    }
                    else
                    {
                        stmt.setObject(set.column, set.value);
                    }
                    break;
                default:
                    // Any action outside the handled set stops the loop, and the SQLException then
                    // goes through execute's conversion like a driver error.
                    throw new SQLException("Unknown action specified: "+set.action);
            }
        }
    }

    /**
    * Delete a stream handler from the environment\'s list of stream handlers.
    */
    public void delInputStream(ConnectionEnv env, String streamid)
    {
        // Uses the same static lock as addInputStream and getInputStream so that removals never
        // overlap a lookup or an insert.
        synchronized(streamLock)
        {
            env.input_streams.remove(streamid);
        }
    }

    /**
    * Not used.
    */
    public void destroy()
    {

    }



    /**
     * This method executes the JDBC command requested by the t3jdbc client.
     * @param context An ExecutionContext object
     * @param msg Java-defined transport message object.
     */
    public Object execute(ExecutionContext context, Object msg)
    throws Exception
    {
        Statement jstmt;
        ResultSetHolder rs;
        BigDecimal tempbd;

        // The message carries every argument in general-purpose fields; what colpos, scale,
        // setval, input, sqlstring and textptr mean depends on the method code being handled.
        StatementMsg s = (StatementMsg)msg;
        // Both ids must have been registered by earlier requests; if either is missing, the
        // T3Exception names the id and the method code.
        ConnectionEnv p =
          (ConnectionEnv)context.get(s.conncontextid);

        if(p == null)
        {
            throw new T3Exception("Missing ConnectionEnv "+s.conncontextid+" - "+s.method);
        }

        StatementEnv r = p.getStatement(s.stmtcontextid);

        if(r == null)
        {
            throw new T3Exception("Missing StatementEnv "+s.stmtcontextid+" - "+s.method);
        }

        ConnectionHolder jdc = p.conn;
        StatementHolder jdstmt = r.stmt;
        jstmt = jdstmt.jstmt;

        try
        {
            // Holding the connection environment's lock serializes all statement commands on one
            // connection, so a getter followed by wasNull, or execute followed by getResultSet,
            // cannot interleave with another request's calls.
            synchronized(p)
            {
                // a pooled connection must still be enabled
                if (p.isPooled())
                p.checkIfEnabled();

            switch(s.method)
            {
                case 100:
                    // The statement is dropped from the environment before close is called, so
                    // even if the close throws, the environment no longer holds the statement.
                    p.dropStatement(s.stmtcontextid);
                    jstmt.close();
                    return "OK";

                case 110:
                    // The warning chain is returned as an object to the client rather than thrown,
                    // so only SQLWarnings thrown by a driver call go through the catch below.
                    return jstmt.getWarnings();

                case 111:
                    jstmt.clearWarnings();
                    return "OK";

                case 203:
                    CallableStatement cstmt = (CallableStatement)jstmt;
                    // wasNull refers to the last getter run on this statement, so the client must
                    // send this right after the output-parameter read it is checking.
                    return new Boolean(cstmt.wasNull());

                case 401:
                    return new Boolean(jstmt.execute(s.sqlstring));

                case 402:
                    // The holder is stored on the statement and registered with the connection
                    // environment, and the client receives what addResultSet returns; the string
                    // NULL stands in when the driver gives no result set.
                    rs = new ResultSetHolder(jstmt.executeQuery(s.sqlstring));
                    if(rs.jresultset == null)
                    {
                        jdstmt.resultset = null;
                        return "NULL";
                    }
                    jdstmt.resultset = rs;
                    return p.addResultSet(rs);

                case 403:
                    return new Integer(jstmt.executeUpdate(s.sqlstring));

                case 404:
                    PreparedStatement pstmt = (PreparedStatement)jstmt;
                    // The order matters: parameters are set, output parameters registered, and
                    // only then is the statement run; getparams is kept so a later code 644
                    // request can read the outputs into the same objects.
                    applyCachedSets(s.cachedsets, pstmt);

                    jdstmt.getparams = s.cachedgets;

                    registerOutputParams(s.cachedgets, jstmt);
                    Boolean rval = new Boolean(pstmt.execute());

                    // Runs only after the driver call returns, since the stream handlers bound to
                    // parameters are read while the statement executes; setval here holds a Vector
                    // of stream ids.
                    freeInputStreams(p, (Vector)s.setval);

                    return rval;

                case 405:
                    PreparedStatement pstmt2 = (PreparedStatement)jstmt;
                    applyCachedSets(s.cachedsets, pstmt2);

                    jdstmt.getparams = s.cachedgets;

                    registerOutputParams(s.cachedgets, jstmt);

                    rs = new ResultSetHolder(pstmt2.executeQuery());
                    freeInputStreams(p, (Vector)s.setval);
                    if(rs.jresultset == null)
                    {
                        jdstmt.resultset = null;
                        return "NULL";
                    }
                    jdstmt.resultset = rs;
                    return p.addResultSet(rs);

                case 406:
                    PreparedStatement pstmt3 = (PreparedStatement)jstmt;
                    applyCachedSets(s.cachedsets, pstmt3);

                    jdstmt.getparams = s.cachedgets;

                    registerOutputParams(s.cachedgets, jstmt);
                    Integer ucount = new Integer(pstmt3.executeUpdate());
                    freeInputStreams(p, (Vector)s.setval);
                    return ucount;

                case 408:
                    return new Integer(jstmt.getUpdateCount());

                case 409:
                    jstmt.cancel();
                    return "OK";

                case 410:
                    // colpos doubles as the plain integer argument for the timeout, max-rows and
                    // max-field-size setters.
                    jstmt.setQueryTimeout(s.colpos);
                    return "OK";

                case 413:
                    return new Integer(jstmt.getQueryTimeout());

                case 414:
                    jstmt.setMaxRows(s.colpos);
                    return "OK";

                case 415:
                    return new Integer(jstmt.getMaxRows());

                case 416:
                    return new Integer(jstmt.getMaxFieldSize());

                case 417:
                    jstmt.setMaxFieldSize(s.colpos);
                    return "OK";

                case 418:
                    jstmt.setCursorName(s.sqlstring);
                    return "OK";

                case 419:
                    jstmt.setEscapeProcessing(s.boolval);
                    return "OK";

                case 420:
                    ((PreparedStatement)jstmt).setNull(s.colpos, ((Integer)s.setval).intValue());
                    return "OK";

                case 422:
                    ((PreparedStatement)jstmt).clearParameters();
                    return "OK";

                case 423:
                    CallableStatement cstmt2 = (CallableStatement)jstmt;
                    // For this request setval carries the SQL type code and scale carries the
                    // scale for registerOutParameter.
                    int type = ((Integer)s.setval).intValue();

                    cstmt2.registerOutParameter(s.colpos, type, s.scale);
                    return "OK";

                case 424:
                    rs = new ResultSetHolder(jstmt.getResultSet());
                    if(rs.jresultset == null)
                    {
                        jdstmt.resultset = null;
                        return "NULL";
                    }
                    jdstmt.resultset = rs;
                    return p.addResultSet(rs);

                case 425:
                    // When getMoreResults reports no result set, the statement's stored holder is
                    // cleared so that it no longer refers to the previous result.
                    if(!jstmt.getMoreResults())
                    {
                        jdstmt.resultset = null;
                        return "NULL";
                    }
                    rs = new ResultSetHolder(jstmt.getResultSet());
                    jdstmt.resultset = rs;
                    return p.addResultSet(rs);

                case 430:
                    ((PreparedStatement)jstmt).setBoolean(s.colpos, ((Boolean)s.setval).booleanValue());
                    return "OK";

                case 431:
                    ((PreparedStatement)jstmt).setByte(s.colpos, (byte)((Integer)s.setval).intValue());
                    return "OK";

                case 432:
                    ((PreparedStatement)jstmt).setShort(s.colpos, (short)((Integer)s.setval).intValue());
                    return "OK";

                case 433:
                    ((PreparedStatement)jstmt).setInt(s.colpos, (int)((Integer)s.setval).intValue());
                    return "OK";

                case 434:
                    ((PreparedStatement)jstmt).setLong(s.colpos, ((Long)s.setval).longValue());
                    return "OK";

                case 435:
                    ((PreparedStatement)jstmt).setFloat(s.colpos, ((Float)s.setval).floatValue());
                    return "OK";

                case 436:
                    ((PreparedStatement)jstmt).setDouble(s.colpos, ((Double)s.setval).doubleValue());
                    return "OK";

                case 437:
                    ((PreparedStatement)jstmt).setBigDecimal(s.colpos, (BigDecimal)s.setval);
                    return "OK";

                case 438:
                    ((PreparedStatement)jstmt).setBytes(s.colpos, (byte[])s.setval);
                    return "OK";

                case 439:
                    PreparedStatement psst = (PreparedStatement)jstmt;
                    Time t=null;
                    // Same conversion as the bundled path in applyCachedSets: a java.sql.Time is
                    // used as is, and a plain Date keeps only its hour, minute and second.
                    if(s.setval instanceof Time)
                    {
                        t = (Time)s.setval;
                    }
                    else
                    {
                        Date dd = (Date)s.setval;
                        t = new Time(dd.getHours(), dd.getMinutes(), dd.getSeconds());
                    }
                    psst.setTime(s.colpos, t);
                    return "OK";

                case 440:
                    PreparedStatement psd = (PreparedStatement)jstmt;
                    java.sql.Date d=null;
                    if(s.setval instanceof java.sql.Date)
                    {
                        d = (java.sql.Date)s.setval;
                    }
                    else
                    {
                        Date dd = (Date)s.setval;
                        d = new java.sql.Date(dd.getYear(), dd.getMonth(), dd.getDate());
                    }
                    psd.setDate(s.colpos, d);
                    return "OK";

                case 441:
                    PreparedStatement psts = (PreparedStatement)jstmt;
                    Timestamp ts=null;
                    if(s.setval instanceof Timestamp)
                    {
                        ts = (Timestamp)s.setval;
                    }
                    else
                    {
                        Date dd = (Date)s.setval;
                        ts = new Timestamp(dd.getYear(), dd.getMonth(), dd.getDate(), dd.getHours(), dd.getMinutes(), dd.getSeconds(), 0);
                    }
                    psts.setTimestamp(s.colpos, ts);
                    return "OK";

                case 442:
                    ((PreparedStatement)jstmt).setString(s.colpos, (String)s.setval);
                    return "OK";

                case 443:
                    PreparedStatement pstmt4 = (PreparedStatement)jstmt;
                    // Same rule as applyCachedSets: with targetSqlType 5 and scale 2 the
                    // four-argument form runs, with type 5 and scale -1 the three-argument form,
                    // and with type 0 the scale is ignored.
                    if((s.targetSqlType != 0) &&
                      (s.scale != -1))
                    {
                        pstmt4.setObject(s.colpos, s.setval, s.targetSqlType, s.scale);
                    }
                    else if ((s.targetSqlType != 0) )
                    {
                        pstmt4.setObject(s.colpos, s.setval, s.targetSqlType);
                    }
                    else
                    {
                        pstmt4.setObject(s.colpos, s.setval);
                    }
                    return "OK";

                case 630:
                    CallableStatement cstmt5 = (CallableStatement)jstmt;
                    return new Boolean(cstmt5.getBoolean(s.colpos));

                case 631:
                    CallableStatement cstmt6 = (CallableStatement)jstmt;
                    // Narrow results are widened to Integer before they are returned, so byte and
                    // short outputs reach the client as Integer objects.
                    return new Integer((int)cstmt6.getByte(s.colpos));

                case 632:
                    CallableStatement cstmt7 = (CallableStatement)jstmt;
                    return new Integer((int)cstmt7.getShort(s.colpos));

                case 633:
                    CallableStatement cstmt8 = (CallableStatement)jstmt;
                    return new Integer((int)cstmt8.getInt(s.colpos));

                case 634:
                    CallableStatement cstmt9 = (CallableStatement)jstmt;
                    return new Long((long)cstmt9.getLong(s.colpos));

                case 635:
                    CallableStatement cstmt10 = (CallableStatement)jstmt;
                    return new Float((float)cstmt10.getFloat(s.colpos));

                case 636:
                    CallableStatement cstmt11 = (CallableStatement)jstmt;
                    return new Double((double)cstmt11.getDouble(s.colpos));

                case 637:
                    CallableStatement cstmt12 = (CallableStatement)jstmt;
                    // Uses the getBigDecimal form that takes a scale, with the scale supplied in
                    // the message; code 10000 uses the form without one.
                    tempbd = cstmt12.getBigDecimal(s.colpos, s.scale);
                    return tempbd;

                case 638:
                    CallableStatement cstmt13 = (CallableStatement)jstmt;
                    return cstmt13.getBytes(s.colpos);

                case 639:
                    CallableStatement cstmt14 = (CallableStatement)jstmt;
                    return cstmt14.getTime(s.colpos);

                case 640:
                    CallableStatement cstmt15 = (CallableStatement)jstmt;
                    return cstmt15.getDate(s.colpos);

                case 641:
                    CallableStatement cstmt16 = (CallableStatement)jstmt;
                    return cstmt16.getTimestamp(s.colpos);

                case 642:
                    CallableStatement cstmt17 = (CallableStatement)jstmt;
                    return cstmt17.getString(s.colpos);

                case 643:
                    CallableStatement cstmt18 = (CallableStatement)jstmt;
                    return cstmt18.getObject(s.colpos);

                case 644:
                    CallableStatement cstmt19 = (CallableStatement)jstmt;
                    // Fills the value and wasnull fields of the getparams saved by the last
                    // prepared execution and returns them inside a fresh reply message, so every
                    // output comes back in one round trip.
                    gatherGetParams(jdstmt.getparams, cstmt19);
                    StatementMsg reply = new StatementMsg();
                    reply.cachedgets = jdstmt.getparams;
                    return reply;

                case 645:
                    // These vendor calls check for the optional interface first and throw an
                    // ordinary Exception when the driver's statement lacks it; that Exception is
                    // not an SQLException, so it skips the conversion at the end.
                    if(!(jstmt instanceof Textable))
                        throw new Exception("This call is valid only with Sybase and MSSQLServer");
                    Textable ddb=(Textable)jstmt;
                    // The text pointer, data and timestamp all arrive as byte arrays; colpos and
                    // scale are passed as the two integer arguments of executeWriteText.
                    ddb.executeWriteText(s.tablename,
                                         s.columnname,
                                         (byte[])s.textptr,
                                         s.boolval,
                                         (byte[])s.input,
                                         s.colpos,
                                         s.scale,
                                         (byte[])s.timestamp);
                    return "OK";

                case 646:
                    if(!(jstmt instanceof Textable))
                        throw new Exception("This call is valid only with Sybase and MSSQLServer");
                    Textable dddb=(Textable)jstmt;
                    return dddb.getTextTimestamp();

                case 647:
                    // Unlike the neighbouring vendor cases there is no instanceof check here; the
                    // cast alone decides whether the request succeeds.
                    DBLibCallable dblc = (DBLibCallable)jstmt;
                    dblc.setParamName(s.colpos, (String)s.setval);
                    return "OK";

                case 648:
                    if(!(jstmt instanceof Parseable))
                        throw new Exception("This call, parse() is valid only with Oracle");
                    Parseable parsestmt=(Parseable) jstmt;
                    return new Integer(parsestmt.parse(s.sqlstring));

                case 629:
                    if(!(jstmt instanceof OracleCallableStatement))
                        throw new Exception("This call, getResultSet(int col), is valid only with Oracle");
                    OracleCallableStatement ocstmt = (OracleCallableStatement)jstmt;
                    ResultSet rrss = ocstmt.getResultSet(s.colpos);
                    // The cursor returned for an output column is handed to the connection
                    // environment, and whatever processResultSet returns is sent to the client.
                    return p.processResultSet(rrss);

                case 650:
                    if(!(jstmt instanceof FetchSizeSettable))
                        throw new Exception("This call, fetchSize() is valid only with Oracle");
                    // The fetch size arrives boxed in input, not in colpos as for the standard
                    // setFetchSize request.
                    int szz = ((Integer)s.input).intValue();
                    FetchSizeSettable wfss = (FetchSizeSettable)jstmt;
                    wfss.fetchSize(szz);
                    return "OK";

                case 651:
                case 654:
                case 655:
                    // Create a stream handler and add it to the
                    // connection's list of stream handlers.
                    synchronized(isp)
                    {
                        if(!ispb)
                        {
                            try
                            {

                                Environment env2 = new Environment();
                                Context ctx = env2.getInitialContext();
                                ctx.rebind("JdbcInputStreamProxy", isp);
                                ispb = true;
                            }
                            catch(Exception e)
                            {
                                throw new SQLException("JNDI Error");
                            }
                        }
                    }

                    // Each request makes a new handler; the proxy gives it an id and it is also
                    // stored in the connection environment's map under that id, and the id goes
                    // back to the client.
                    InputStreamHandler ish = new InputStreamHandler();
                    String isspid = isp.register(ish);
                    return addInputStream(p, ish, isspid);

                case 656:
                    // sqlstring carries the stream id obtained from an earlier stream request, and
                    // scale carries the stream length passed to the driver.
                    InputStreamHandler handler =
                      getInputStream(p, s.sqlstring);
                    ((PreparedStatement)jstmt).setAsciiStream(s.colpos,
                      handler, s.scale);
                    return "OK";

                case 657:
                    InputStreamHandler handler2 =
                      getInputStream(p, s.sqlstring);
                    ((PreparedStatement)jstmt).setUnicodeStream(s.colpos, handler2, s.scale);
                    return "OK";

                case 658:
                    InputStreamHandler handler3 =
                      getInputStream(p, s.sqlstring);
                    ((PreparedStatement)jstmt).setBinaryStream(s.colpos, handler3, s.scale);
                    return "OK";

                case 10000:
                    CallableStatement cstmt29 = (CallableStatement)jstmt;
                    return cstmt29.getBigDecimal(s.colpos);

                case 10001:
                    CallableStatement cstmt20 = (CallableStatement)jstmt;
                    return cstmt20.getObject(s.colpos, (java.util.Map)s.input);

                case 10002:
                    CallableStatement cstmt21 = (CallableStatement)jstmt;
                    return cstmt21.getRef(s.colpos);

                case 10003:
                    CallableStatement cstmt22 = (CallableStatement)jstmt;
                    Blob b = cstmt22.getBlob(s.colpos);
                    // The blob, clob and array themselves stay on the server; each is wrapped in a
                    // holder and registered with the connection environment, and the client
                    // receives what that registration returns.
                    return p.addBlob(new BlobHolder(b));

                case 10004:
                    CallableStatement cstmt23 = (CallableStatement)jstmt;
                    Clob c = cstmt23.getClob(s.colpos);
                    return p.addClob(new ClobHolder(c));

                case 10005:
                    CallableStatement cstmt24 = (CallableStatement)jstmt;
                    Array a = cstmt24.getArray(s.colpos);
                    return p.addArray(new ArrayHolder(a));

                case 10006:
                    CallableStatement cstmt25 = (CallableStatement)jstmt;
                    return cstmt25.getDate(s.colpos, (Calendar)s.textptr);

                case 10007:
                    CallableStatement cstmt26 = (CallableStatement)jstmt;
                    return cstmt26.getTime(s.colpos, (Calendar)s.textptr);

                case 10008:
                    CallableStatement cstmt27 = (CallableStatement)jstmt;
                    return cstmt27.getTimestamp(s.colpos, (Calendar)s.textptr);

                case 10009:
                    CallableStatement cstmt28 = (CallableStatement)jstmt;
                    // For this request scale carries the SQL type code and columnname carries the
                    // type name.
                    type = s.scale;
                    cstmt28.registerOutParameter(s.colpos, type, s.columnname);
                    return "OK";

                case 10300:
                    PreparedStatement pstmt260 = (PreparedStatement)jstmt;
                    pstmt260.addBatch();
                    return "OK";

                case 10301:
                    // the client calls setString instead
                    throw new Exception("setCharacterStream should have invoked setString.");

                case 10302:
                    PreparedStatement pstmt261 = (PreparedStatement)jstmt;
                    pstmt261.setRef(s.colpos, (Ref)s.input);
                    return "OK";

                case 10303:
                    PreparedStatement pstmt262 = (PreparedStatement)jstmt;
                    // sqlstring is the key under which an earlier request registered the blob, so
                    // a blob read from one statement can be set as a parameter on another without
                    // leaving the server.
                    BlobHolder bh = (BlobHolder) p.getBlob(s.sqlstring);
                    Blob bb = bh.blob;
                    pstmt262.setBlob(s.colpos, bb);
                    return "OK";

                case 10304:
                    PreparedStatement pstmt263 = (PreparedStatement)jstmt;
                    // Looks up a clob registered earlier with the connection environment, keyed by
                    // sqlstring, in the same way as the blob case.
                    ClobHolder cc = (ClobHolder) p.getClob(s.sqlstring);
                    Clob ccc = cc.clob;
                    pstmt263.setClob(s.colpos, ccc);
                    return "OK";

                case 10305:
                    PreparedStatement pstmt264 = (PreparedStatement)jstmt;
                    pstmt264.setArray(s.colpos, (Array) s.input);
                    return "OK";

                case 10306:
                    // metadata is fetched on the client side
                    throw new SQLException("-- method PREPSTMT_GETMETADATA should be handled on client side !  ");

                case 10307:
                    PreparedStatement pstmt268 = (PreparedStatement)jstmt;
                    // The value comes in input and the Calendar in textptr, the same split used by
                    // the Calendar getters above.
                    pstmt268.setDate(s.colpos, (java.sql.Date)s.input, (Calendar)s.textptr);
                    return "OK";

                case 10308:
                    PreparedStatement pstmt269 = (PreparedStatement)jstmt;
                    pstmt269.setTime(s.colpos, (java.sql.Time)s.input, (Calendar)s.textptr);
                    return "OK";

                case 10309:
                    PreparedStatement pstmt270 = (PreparedStatement)jstmt;
                    pstmt270.setTimestamp(s.colpos, (java.sql.Timestamp)s.input, (Calendar)s.textptr);
                    return "OK";

                case 10310:
                    PreparedStatement pstmt271 = (PreparedStatement)jstmt;
                    // As with registerOutParameter by type name, scale holds the SQL type code and
                    // columnname the type name.
                    type = s.scale;
                    pstmt271.setNull(s.colpos, type, s.columnname);
                    return "OK";

                case 10600: // Interface Statement method.
                    Statement stmt280 = (Statement)jstmt;
                    int fd = s.colpos;
                    stmt280.setFetchDirection(fd);
                    return "OK";

                case 10601: // Interface Statement method.
                    Statement stmt281 = (Statement)jstmt;
                    return new Integer(stmt281.getFetchDirection());

                case 10602: // Interface Statement method.
                    Statement stmt282 = (Statement)jstmt;
                    int fs = s.colpos;
                    stmt282.setFetchSize(fs);
                    return "OK";

                case 10603: // Interface Statement method.
                    Statement stmt283 = (Statement)jstmt;
                    return new Integer(stmt283.getFetchSize());

                case 10604: // Interface Statement method.
                    Statement stmt284 = (Statement)jstmt;
                    return new Integer(stmt284.getResultSetConcurrency());

                case 10605: // Interface Statement method.
                    Statement stmt285 = (Statement)jstmt;
                    return new Integer(stmt285.getResultSetType());

                case 10608:
                    Statement pstmt295 = (Statement)jstmt;
                    // Returns the driver's int array of per-command update counts directly to the
                    // client.
                    return pstmt295.executeBatch();

                case 10606:
                    Statement pstmt296 = (Statement)jstmt;
                    String sql = s.sqlstring;
                    pstmt296.addBatch(sql);
                    return "OK";

                case 10607:
                    Statement pstmt297 = (Statement)jstmt;
                    pstmt297.clearBatch();
                    return "OK";

			    // Unknown method codes raise a T3Exception, which is not an SQLException and so
			    // passes through the conversions below untouched.
			    default:
			        throw new T3Exception("Illegal method: "+s.method);

            } // End of switch
            } // End of synchronized block
        } // End of try
        catch(SQLWarning w)
        {
        	// SQLWarning extends SQLException, so this catch has to come first; in the reverse
        	// order it could never be reached and the compiler would reject it.
        	throw DriverProxy.getWLSQLFromSQLWarning(w);
        }
        catch(SQLException e)
        {
        	throw DriverProxy.getWLSQLFromSQLException(e);
        }
    }

    /**
     * Not used.
     */
    public String executeClassName()
    {
        return null;
    }

    /**
    * Free all parameter data associated with the passed in streamid.
    */
    public void freeInputStreams(ConnectionEnv env, Vector streamids)
    throws SQLException
    {
        // A null list means the request bound no stream parameters, and nothing is freed.
        if(streamids == null)
        {
            return;
        }

        Enumeration e = streamids.elements();
        while(e.hasMoreElements())
        {
            // Each id is first released in the shared proxy and then removed from this
            // connection's handler map; the two lookups must agree for a stream to be fully
            // released.
            String streamid = (String)e.nextElement();

            // throw away buffered data
            isp.free(streamid);

            // remove it from the environment cache.
            delInputStream(env, streamid);
        }
    }



    /**
    * Gather CallableStatement output parameters after executing the statement.
    */
    private void gatherGetParams(Object[] gets, CallableStatement stmt)
    throws SQLException
    {
        // A statement executed without output parameters has null getparams, so a gather request
        // then returns a reply whose cachedgets is null.
        if(gets == null)
        {
            return;
        }
        for(int x=0; x<gets.length; x++)
        {
            CachedGetData get = (CachedGetData)gets[x];
            // Values are read with the getter that matches the registered SQL type, and narrow
            // integers are boxed as Integer; for example a SMALLINT output of 7 is stored as
            // Integer 7.
            switch (get.type)
            {
                case Types.BINARY:
                case Types.VARBINARY:
                case Types.LONGVARBINARY:
                    get.value = stmt.getBytes(get.paramindex);
                    break;
                case Types.BIT:
                    get.value = new Boolean(stmt.getBoolean(get.paramindex));
                    break;
                case Types.BIGINT:
                    get.value = new Long(stmt.getLong(get.paramindex));
                    break;
                case Types.INTEGER:
                    get.value = new Integer(stmt.getInt(get.paramindex));
                    break;
                case Types.TINYINT:
                    get.value = new Integer(stmt.getByte(get.paramindex));
                    break;
                case Types.SMALLINT:
                    get.value = new Integer(stmt.getShort(get.paramindex));
                    break;
                case Types.FLOAT:
                case Types.REAL:
                    get.value = new Float(stmt.getFloat(get.paramindex));
                    break;
                case Types.DOUBLE:
                    get.value = new Double(stmt.getDouble(get.paramindex));
                    break;
                case Types.DECIMAL:
                case Types.NUMERIC:
                    // The registered scale is passed to getBigDecimal, so a NUMERIC output
                    // registered with scale 2 comes back with two decimal places.
                    get.value = stmt.getBigDecimal(get.paramindex, get.scale);
                    break;
                case Types.CHAR:
                case Types.VARCHAR:
                case Types.LONGVARCHAR:
                    get.value = stmt.getString(get.paramindex);
                    break;
                case Types.DATE:
                    get.value = stmt.getDate(get.paramindex);
                    break;
                case Types.TIME:
                    get.value = stmt.getTime(get.paramindex);
                    break;
                case Types.TIMESTAMP:
                    get.value = stmt.getTimestamp(get.paramindex);
                    break;
                case Types.OTHER:
                    // OTHER is never read from the driver; its value is null, so the check below
                    // always marks it as null.
                    get.value = null;
                    break;
                default:
                    throw new SQLException("Unknown type specified: "+get.action);
            }
            // Either test alone marks the value as null: a primitive getter returns 0 or false for
            // SQL NULL, so wasNull is the only signal for those types.
            if(get.value == null || stmt.wasNull())
            {
                get.wasnull = true;
            }
            else
            {
                get.wasnull = false;
            }
        }
    }


    /**
    * Return the stream handler from the environment\'s list of stream handlers.
    */
    public InputStreamHandler getInputStream(ConnectionEnv env,
    String streamid)
    {
        // Runs under the same static lock as the add and delete methods, so a lookup never
        // overlaps a change to the handler map.
        synchronized(streamLock)
        {
            InputStreamHandler ish = (InputStreamHandler)env.input_streams.get(streamid);
            return ish;
        }
    }

    /**
    * Not used.
    */
    public void initialize()
    {

    }


    /**
    * Register CallableStatement output parameters before executing the
    * statement.
    */
    private void registerOutputParams(Object[] gets, Statement stmt)
    throws SQLException
    {
        // A null array lets plain prepared statements go through the same execute path; when it is
        // non-null the statement must be a CallableStatement or the cast fails.
        if(gets == null)
        {
            return;
        }
        CallableStatement callablestmt = (CallableStatement) stmt;
        for(int x=0; x<gets.length; x++)
        {
            CachedGetData get = (CachedGetData)gets[x];
            // The type and scale stored here are reused by gatherGetParams to pick the getter and
            // the BigDecimal scale, so both sides read the same CachedGetData entries.
            callablestmt.registerOutParameter(get.paramindex, get.type, get.scale);
        }
    }
}
