/*
 * Serves both as a JDBC XA data source that hands out XAConnection objects and as the XAResource
 * that drives a native XA library through the XA class. Configuration collects in a Properties map
 * through the setters. The first getXAConnection validates and completes a supplied open string,
 * or builds one from user, password, dbField and serverName. Each XA verb first calls open(),
 * which keeps one DataSrcThreadInfo per thread per data source (indexed by dsid) and does xa_open
 * lazily; state 1 means closed, 2 open with no branch, 3 started. On XAER_RMFAIL or XAER_RMERR a
 * verb marks its entry closed, closes the resource manager and retries once. Static state covers
 * native library loading, id numbering, names seen on deserialization and a global lock that
 * spaces out xa_open calls.
 */
package weblogic.jdbc.oci.xa;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

import weblogic.jdbc.oci.Driver;
import weblogic.kernel.ResettableThreadLocal;

/**
 *
 * An implementation of the <code>javax.sql.XADataSource</code> interface that
 * supports XA transactions.
 */
public final class XADataSource implements javax.sql.XADataSource, XAResource,
  java.io.Serializable
{
  private static final long serialVersionUID = 3948631410456329310L;

  
  /**
   * Added to the flags of a TMSUSPEND end in internalEnd; other end flags are passed on unchanged.
   */
  private static final int TMMIGRATE = 0x100000;
  /**
   * Used at class load and restored whenever setLoginDelaySeconds(-1) is called.
   */
  private static final int DEFAULT_LOGIN_DELAY_MILLIS = 500;
  /**
   * Read and set only under libLock, so the native library is loaded once per loading of this
   * class, whatever the number of instances.
   */
  private static boolean libloaded = false;
  /**
   * Once a numSepFlag property of "true" sets this, it stays true for the instance, so later
   * connections still run the separator query even if the property is changed.
   */
  private boolean numsepFlag = false;

  private static Object libLock = new Object();

  /**
   * Shared by every instance; each thread sees its own array, and an instance finds its entry at
   * index dsid.
   */
  private static DataSrcThreadLocal openedResources = new DataSrcThreadLocal();

  /**
   * Counter used to give each data source in the Java VM a unique id.
   */
  private static int dsNum = 0;

  /**
   * Names of the data sources deserialized in the JVM.
   */

  private static java.util.Vector dataSources = new java.util.Vector();

  /**
   * Lock to be synchronized on when an xa_open is in progress.
   */
  private static Object openLock = new String("XA open lock");
  /**
   * Time of last xa_open
   */
  private static long lastConnectTimeMillis = -1;

  /**
   * Minimum time (ms) between successive xa_open's
   */
  private static int loginDelayMillis = DEFAULT_LOGIN_DELAY_MILLIS;

  /**
   * Index into each thread's DataSrcThreadInfo array; assigned from dsNum in the constructor, so
   * each instance built here gets a distinct value.
   */
  private transient int dsid = 0;
  /**
   * Set only after checkProperties succeeds, so property changes made after the first connection
   * are not validated again.
   */
  private transient boolean propsChecked = false;
  private transient Object connSyncObj;

  /**
   * Synchronized on connSyncObj
   */
  private transient int xaConnId;

  private java.util.Properties props;
  /**
   * Derived by setDbField as a CRC32 of the DB field; stays -1 until a DB field or setRmid
   * supplies a value.
   */
  private int rmid; // derived from the DB field
  private String dbField; // Cached DB field from open string
  private String dsName; // cached from props data
  private boolean ociDebug = false;
  private boolean oracleXATrace = false;
  private transient java.io.PrintWriter logWriter;

  /**
   * Set through setProperty("ocixaDebugLevel", ...) and compared by debug(int).
   */
  transient int ocixaDebugLevel;

  public XADataSource() throws Exception
  {
    connSyncObj = new Object();
    xaConnId = 0;
    props = new java.util.Properties();

    logWriter = null;

    rmid = -1;

    // Holding libLock makes id assignment and the one-time library load atomic, so two instances
    // built at the same time get different ids and never load twice.
    synchronized(libLock)
      {
        // The post-increment gives the first instance id 0; dsNum then also sizes each thread's
        // array in initialValue.
        dsid = dsNum++;
	if (!libloaded)
	  {
            Driver.loadLibraryIfNeeded(System.currentTimeMillis());
            System.loadLibrary(getXALibName());

            if (Debug.debug && Debug.debug(this, 10))
              {
                Debug.log(this, 
                          "Lib loaded:" + getXALibName());
              }
	    libloaded = true;
	  }
      }

    // Every XAConnection receives this same props map, so the marker reaches each connection built
    // from it.
    props.put("XA", "true");
  }


  /**
   * Rebuilds the open string around the given password, keeping SesTm and Threads from the input,
   * and stores it with setOpenString. checkOpenString calls it when the Acc field carries no
   * password. Example: input "Oracle_XA+Acc=P/usr/+SesTm=60+DB=pool+Threads=true" with password
   * "pw" yields "Oracle_XA+Acc=P/usr/pw+SesTm=60+DB=pool+Threads=true".
   */
  private void addPasswordOpenString(java.lang.String user,
                                     java.lang.String password, String opnStr)
    throws SQLException
  {
     boolean debug = (Debug.debug && Debug.debug(this, 10));

     // Every field parsed here comes from the lowercased string. The optional Sqlnet, LogDir and
     // DbgFl fields are left out of the rebuilt string when they are missing from the input.
     String opnStrLC = opnStr.toLowerCase();
     java.util.StringTokenizer st = new java.util.StringTokenizer(opnStrLC, "+");
     String sestm = null, db = null, threads = null,
     sqlnet = null, logdir = null, dbgfl = null;

     while (st.hasMoreTokens()) {
         String tok = st.nextToken();
         if (tok.startsWith("acc=")) {
             // substring(6) drops "acc=" and the two characters after it; for "acc=p/usr/" this
             // leaves "usr/", the slash sits at index 3, and user becomes "usr". A slash at index
             // 0 leaves the caller's user as passed.
             String tmp = tok.substring(4 + 2); //Skipping past acc=P/
             int index = tmp.indexOf("/");
             if (index != 0) {
                 user = tmp.substring(0, index);
             }
         }
         if (tok.startsWith("sestm=")) {
             String tmp = tok.substring(6);
             int endOfPwd = tmp.length();
             // The remainder after the key is the whole value; an empty value leaves the variable
             // null.
             if (endOfPwd != 0) {
                 sestm = tmp.substring(0, endOfPwd);
             }
         }

         if (tok.startsWith("db=")) {
             String tmp = tok.substring(3);
             int endOfdb = tmp.length();
             if (endOfdb != 0) {
                 db = tmp.substring(0, endOfdb);
             }
             // setDbField also recomputes rmid, so a DB token here changes the resource manager id
             // before the open string is rebuilt.
             setDbField(db);
         }
         if (tok.startsWith("threads=")) {
             String tmp = tok.substring(8);
             int endOfthreads = tmp.length();
             if (endOfthreads != 0) {
                 threads = tmp.substring(0, endOfthreads);
             }
         }
         if (tok.startsWith("sqlnet=")) {
             String tmp = tok.substring(7);
             int endOfsqlnet = tmp.length();
             if (endOfsqlnet != 0) {
                 sqlnet = tmp.substring(0, endOfsqlnet);
             }

         }
         if (tok.startsWith("logdir=")) {
             String tmp = tok.substring(7);
             int endOflogdir = tmp.length();
             if (endOflogdir != 0) {
                 logdir = tmp.substring(0, endOflogdir);
             }
         }
         if (tok.startsWith("dbgfl=")) {
             String tmp = tok.substring(6);
             int endOfdbgfl = tmp.length();
             if (endOfdbgfl != 0) {
                 dbgfl = tmp.substring(0, endOfdbgfl);
             }

         }
     }


   // DB comes from dbField, so without a DB token the previously set field is used.
   String openStr = "Oracle_XA" +
       "+" + "Acc=" + "P/" + user + "/" + password 
    + "+" + "SesTm=" + sestm
    + "+" + "DB=" + dbField
    + "+" + "Threads=" + threads;
   // Optional fields are appended only when present in the input, keeping their order Sqlnet,
   // LogDir, DbgFl.
   if (sqlnet != null)
     openStr = openStr + "+" + "Sqlnet=" + sqlnet;
   if (logdir != null)
     openStr = openStr + "+" + "LogDir=" + logdir;
   if (dbgfl != null)
     openStr = openStr + "+" + "DbgFl=" + dbgfl;

    setOpenString(openStr);

    // keep the password out of the log
    if (debug)
      Debug.log(this, "Open string:" + openStr.replace("/" + password + "+", "/****+"));


  }

  /**
   * Parse open string to determine if it contains required fields
   * and have all required properties been filled?
   */

  private void checkOpenString(String opnStr) throws SQLException
  {
    // The four required fields are checked by substring search on the lowercased string, so
    // "THREADS=TRUE" passes and any other Threads value fails.
    String opnStrLC = opnStr.toLowerCase();

    // Does opnstr contain required fields?
    if (opnStrLC.indexOf("acc=") == -1)
      throw new SQLException("Need to specify \"Acc\" field of " +
                             "Oracle xa_open string");
    if (opnStrLC.indexOf("db=") == -1)
      throw new SQLException("Need to specify \"DB\" field of "+
                             "Oracle xa_open string");
    if (opnStrLC.indexOf("sestm=") == -1)
      throw new SQLException("Need to specify \"SesTm\" field of "+
                             "Oracle xa_open string");
    if (opnStrLC.indexOf("threads=true") == -1)
      throw new SQLException("Need to enable \"Threads\" field of "+
                             "Oracle xa_open string to \"true\"");


    // Both tokenizers split the same text on "+" and are advanced together, so tok1 is always the
    // original-case form of tokLC; only the DB value is taken from tok1 and keeps its case.
    java.util.StringTokenizer st = new java.util.StringTokenizer(opnStr, "+");
    java.util.StringTokenizer stLC = new java.util.StringTokenizer(opnStrLC, "+");
    String usr = null  , pwd = null;

    // Check the Acc field in the open string.
    while (stLC.hasMoreTokens()) {
      String tokLC = stLC.nextToken();
      String tok1 = st.nextToken();
      if (tokLC.startsWith("acc=")) {
        // Same six-character skip as in addPasswordOpenString; the password is everything after
        // the first slash, lowercased.
        String tmp = tokLC.substring(4 + 2); //Skipping past acc=P/
        int index = tmp.indexOf("/");
        if (index != 0) {
          usr = tmp.substring(0, index);
          pwd = tmp.substring(index + 1);
        }
        // The user property must match the Acc user, ignoring case, only when both are non-empty;
        // an empty or missing side skips the check.
        String usrProp = getUser();
        if (usr != null && !usr.equals("") &&
            usrProp != null && !usrProp.equals(""))
          {
            if (!usr.equalsIgnoreCase(usrProp))
              {

                throw new SQLException
                  ("\"user\" data source property does not match that specified "
                   + "in \"Acc\" field of Oracle xa_open string");
              }
          }
        String pwdProp = getPassword();
        // When Acc has no password, the xapassword property is preferred, then the password
        // property; with neither, the open string is rejected. Either choice replaces the stored
        // open string.
        if (pwd == null || pwd.equals("")) {
           String xaPwd = getXAPassword();
           if (xaPwd != null && !xaPwd.equals("")) {
              addPasswordOpenString(usr, xaPwd, opnStr);
           }
           else {
              if (pwdProp != null && !pwdProp.equals("")) {
                 addPasswordOpenString(usr, pwdProp, opnStr);
              } else {
                 throw new SQLException("No password present in \"Acc\" field of the openString and the XAPassword is not present");
              }
           }
           
           
        }
        // Stores the user and password parsed from the lowercased Acc field, replacing any values
        // set earlier.
        setUser(usr);
        setPassword(pwd);
      }
      if (tokLC.startsWith("db=")) {
         String db = tok1.substring(3);
         setDbField(db);
      }

      if (tokLC.startsWith("sqlnet=")) {
        String tmp = tokLC.substring(7);
        String sqlnet = tmp;
        String serverNameProp = getServerName();

        if (sqlnet != null && !sqlnet.equals("") &&
            serverNameProp != null && !serverNameProp.equals(""))
        {
          // serverName must equal the Sqlnet value, ignoring case, when both are non-empty;
          // afterwards serverName is replaced by the lowercased Sqlnet value.
          if (!sqlnet.equalsIgnoreCase(serverNameProp))
            throw new SQLException
              ("\"serverName\" data source property does " +
               "not match \"Sqlnet\" field of Oracle xa_open string");
        }
        setServerName(sqlnet);
      }
    }
  }

  /**
   * Called only from getXAConnection under connSyncObj. A non-empty openString property is
   * validated and may be rewritten; otherwise one is built from the individual properties. Either
   * path throws SQLException on missing fields, leaving propsChecked false so the next call tries
   * again.
   */
  private void checkProperties() throws SQLException
  {
    if (propsChecked)
      return;

    String openString = (String)props.get("openString");

    if (openString != null && !openString.equals(""))
      checkOpenString(openString);
    else
      constructOpenString();

    propsChecked = true;
  }

  /**
   * Closes the resource manager only if this thread's entry is not already closed, then marks it
   * closed so the next open() reopens it.
   */
  final void close() throws XAException
  {
    DataSrcThreadInfo dsti = openedResources.get(dsid);

    if (dsti.state != 1) // not closed
      {
	closeRM();
	dsti.state = 1; // closed
      }
  }

  /**
   * Uses closeInfo when set, otherwise the open string; any result other than XA_OK becomes an
   * XAException carrying the native code.
   */
  private void closeRM() throws XAException
  {
    String closeInfo = (String)props.get("closeInfo");

    if (closeInfo == null)
      closeInfo = (String)props.get("openString");

    int ocixa_errno = XA.close(this, closeInfo, rmid, 0);
    if (ocixa_errno != XA_OK)
      throw XA.createException("close failed for XAResource '"
                            + dsName + "' with error " +
                            XA.errToMsg(ocixa_errno), ocixa_errno);
  }

  public void commit(Xid xid, boolean onePhase) throws XAException
  {
    internalCommit(xid, onePhase, false);
  }

  /**
   * Needs user, password and dataSourceName set. SesTm is fixed at 100 and Threads at true; DB
   * comes from dbField, which setDataSourceName defaults to the data source name.
   */
  private void constructOpenString() throws SQLException
  {
    String user = getUser();
    if (user == null || user.equals(""))
      throw new SQLException("Need to specify \"user\" data source property");


    String password = getPassword();
    if (password == null || password.equals(""))
      throw new SQLException("Need to specify \"password\" data source property");


    String dataSourceName = getDataSourceName();
    if (dataSourceName == null || dataSourceName.equals(""))
      throw new SQLException("Need to specify \"dataSourceName\" data source property");


    String openString = "Oracle_XA" +
      "+" + "Acc=" + "P/" + user + "/" + password +
      "+" + "SesTm=" + "100" +
      "+" + "DB=" + dbField +
      "+" + "Threads=" + "true";

    // getServerName returns "" rather than null, so Sqlnet is added only for a non-empty server
    // name.
    String serverName = getServerName();
    if (serverName != null && !serverName.equals(""))
      openString = openString + "+" + "Sqlnet=" + serverName;

    // Trace fields are added when oracleXATrace is set or the debug level is at least 10.
    if (oracleXATrace || (Debug.debug && Debug.debug(this, 10)))
      openString = openString + "+" + "LogDir=" + "." +
        "+" + "DbgFl=" + "0x15";

    setOpenString(openString);
    // keep the password out of the log
    if (Debug.debug && Debug.debug(this, 10))
      Debug.log(this, "Open string:" + openString.replace("/" + password + "+", "/****+"));
  }

  /**
   * CRC32 yields an unsigned 32-bit value in a long; the cast keeps the low 32 bits, so the id can
   * be negative. Equal DB fields always give equal ids. The bytes use the platform default
   * charset.
   */
  private int createRmid(String dbField)
  {
    java.util.zip.CRC32 crcObj = new java.util.zip.CRC32();
    crcObj.update(dbField.getBytes());

    return (int)crcObj.getValue();
  }

  /**
   * True when the requested level is at or below the configured one: with ocixaDebugLevel 10,
   * debug(10) is true and debug(11) false.
   */
  boolean debug(int level)
  {
    return level <= ocixaDebugLevel;
  }


  public void end(Xid xid, int flags) throws XAException
  {
    internalEnd(xid, flags, false);
  }

  public void forget(Xid xid) throws XAException
  {
    internalForget(xid, false);
  }

  public String getCloseInfo()
  {
    return (String)props.get("closeInfo");
  }

  public String getDataSourceName()
  {
    return dsName;
  }

  public String getDatabaseName()
  {
    return (String)props.get("databaseName");
  }

  public String getDbField()
  {
    return dbField;
  }

  public String getDescription()
  {
    return (String)props.get("description");
  }

  private int getId()
  {
    return dsid;
  }

  public java.io.PrintWriter getLogWriter() throws SQLException
  {
    return logWriter;
  }

  /**
   * Integer division, so the default 500 ms reports as 0 seconds.
   */
  public int getLoginDelaySeconds()
  {
    return loginDelayMillis / 1000;
  }

  /**
   * Login timeouts are not kept: this always returns 0 and setLoginTimeout ignores its argument.
   */
  public int getLoginTimeout() throws SQLException
  {
    return 0;
  }

  public String getNetworkProtocol()
  {
    return (String)props.get("networkProtocol");
  }

  public boolean getOciDebug()
  {
    return ociDebug;
  }

  public String getOpenString()
  {
    return (String)props.get("openString");
  }

  public String getPassword() 
  {
    return (String)props.get("password");
  }

  /**
   * Needs a portNumber value stored as an Integer, as setPortNumber does; the value is cast and
   * unboxed.
   */
  public int getPortNumber()
  {
    return ((Integer)props.get("portNumber")).intValue();
  }

  public int getRmid()
  {
    return rmid;
  }

  public String getRoleName()
  {
    return (String)props.get("roleName");
  }

  /**
   * Maps a missing value to "", which the emptiness checks in checkOpenString and
   * constructOpenString rely on.
   */
  public String getServerName()
  {
    String serverName = (String)props.get("serverName");
    return (serverName == null ? "" : serverName);
  }

  public int getTransactionTimeout() throws XAException
  {
    return 0;
  }

  public String getUser()
  {
    return (String)props.get("user");
  }

  /**
   * Validation and the connection counter share connSyncObj, so props are checked before the first
   * connection and each XAConnection of this instance gets a distinct id. With numSepFlag set, the
   * numeric separators are read inside a throwaway XA branch, because the connection becomes
   * usable only after start opens the resource manager. Errors in that query are printed or
   * ignored, and ".," is used when no value was read.
   */
  public javax.sql.XAConnection getXAConnection() throws SQLException
  {
    XAConnection xaconn;
    int xaConnIdLocal;
    
    synchronized(connSyncObj)
      {
        checkProperties();
        xaConnIdLocal = xaConnId++;
      }
    
    xaconn = new XAConnection(this, props, xaConnIdLocal);
    

    // check numSepFlag property is set
    String nsepStr = props.getProperty("numSepFlag");

    if(nsepStr != null && nsepStr.equalsIgnoreCase("true"))
    {
      numsepFlag = true;
    }

    if(numsepFlag)
    {
      String numsep = null;
      String sqlstring;
      java.sql.Statement stmt = null;
      java.sql.Connection conn = null;
      XidImpl xid = null;
      XAResource xar = null;

      sqlstring = 
        "select VALUE from V$NLS_PARAMETERS where PARAMETER="
        + "'NLS_NUMERIC_CHARACTERS'";


      try
      {
        // Since the XA open is done in lazy mode , lets start a transaction
        // just for getting the xacon
        byte[] gtrid = java.security.SecureRandom.getSeed(64); 
        // 64 random bytes fill the whole global transaction id allowed by Xid.MAXGTRIDSIZE, so the
        // branch does not clash with real transactions.
        xid = new XidImpl(3050, gtrid, "getSeperator".getBytes());
        xar = xaconn.getXAResource ();
        xar.start(xid, TMNOFLAGS);
        conn = xaconn.getConnection();
        stmt = conn.createStatement();
        stmt.execute(sqlstring);
        ResultSet rs = stmt.getResultSet();
        rs.next();
        numsep = rs.getString(1);
      }
      catch(Exception e)
      {
        e.printStackTrace();
      }

      try
      {
        if(stmt != null)
          stmt.close();
      }
      catch(Exception e){}

      // end the transaction
      try
      {
        // End and commit run even when the query failed, and their exceptions are dropped, so
        // connection creation is not failed by the separator lookup.
        xar.end (xid, TMSUCCESS);
      }
      catch (Exception e){}


      // commit the transaction
      try
      {
         xar.commit(xid, true);
      }
      catch(Exception e){}

      // Used when the query threw or returned no value.
      if(numsep == null)
        numsep = ".,";



      xaconn.ociconn.setnumsep(numsep);
    }


    return xaconn;
  }

  /**
   * A stored and a given value are compared, case-sensitive, only when both are non-null; a null
   * on either side skips that check. The connection itself comes from the no-argument method,
   * using the stored credentials.
   */
  public javax.sql.XAConnection getXAConnection(String user, String password)
    throws SQLException
  {
    String usr = (String)props.get("user");
    if (usr != null && user != null && !usr.equals(user))
      throw new SQLException("User or Password invalid");

    String pwd = (String)props.get("password");
    if (pwd != null && password != null && !pwd.equals(password))
      throw new SQLException("User or Password invalid");

    return getXAConnection();
  }

  private String getXALibName()
  {
    String libName = "weblogicoxa";

    // An os.name containing "netware" selects the shorter base name; either base gets the suffix
    // 38, giving weblogicoxa38 or wloxa38.
    if (System.getProperty("os.name").toLowerCase().indexOf("netware") != -1)
    {
        libName = "wloxa";
    }
 
    return (libName + 38);          
  }
  
  public String getXAPassword()
  {
    return (String)props.get("xapassword");
  }
  
  /**
   * open() ensures this thread's resource manager is open before the native call. On XAER_RMFAIL
   * or XAER_RMERR the entry is marked closed and, on the first try only, the resource manager is
   * closed and the commit repeated; that call's open() reopens it. A second failure, or any other
   * code, throws.
   */
  public void internalCommit(Xid xid, boolean onePhase, boolean retried) throws XAException
  {
    DataSrcThreadInfo dsti = open();
    int flags = (onePhase ? TMONEPHASE : TMNOFLAGS);
    int ocixa_errno =
      XA.commit(this,
                xid.getFormatId(),
                xid.getGlobalTransactionId(),
                xid.getBranchQualifier(),
                rmid,
                flags);

    if (ocixa_errno != XA_OK)
      {
	if (ocixa_errno == XAException.XAER_RMFAIL || ocixa_errno == XAException.XAER_RMERR)
	  {
	    dsti.state = 1; // closed
	    if (!retried) {
		    closeRM();
		    internalCommit(xid, onePhase, true);
		    return;
    	    }
	  }

	throw XA.createException
	  ("commit failed for XAResource '" + dsName + "' "
           + "with error " + XA.errToMsg(ocixa_errno),
           ocixa_errno);
      }
  }

  public void internalEnd(Xid xid, int flags, boolean retried) throws XAException
  {
    DataSrcThreadInfo dsti = open();
    // A suspend is sent with TMMIGRATE added: TMSUSPEND 0x02000000 becomes 0x02100000.
    int ocixa_flags = (flags == TMSUSPEND ? flags | TMMIGRATE : flags);
    int ocixa_errno =
      XA.end
      (this,
       xid.getFormatId(),
       xid.getGlobalTransactionId(),
       xid.getBranchQualifier(),
       rmid,
       ocixa_flags);

    // Same single reopen-and-retry on XAER_RMFAIL or XAER_RMERR as internalCommit; the thread
    // entry is set to 2 and cursors closed only after a successful end.
    if (ocixa_errno != XA_OK)
      {
	if (ocixa_errno == XAException.XAER_RMFAIL || ocixa_errno == XAException.XAER_RMERR)
	  {
	    dsti.state = 1; // closed
	    if (!retried) {
		closeRM();
		internalEnd(xid, flags, true);
		return;
	    }
	  }

	throw XA.createException
	  ("end failed for XAResource '" + dsName + "' "
           + "with error " + XA.errToMsg(ocixa_errno),
           ocixa_errno);
      }
    // Had a successful end, so now change state
    dsti.state = 2;

    // close all cursors
    dsti.closeCursors(this);
  }

  /**
   * Always passes TMNOFLAGS; failure handling matches internalCommit, with one retry after closing
   * on a resource-manager failure.
   */
  public void internalForget(Xid xid, boolean retried) throws XAException
  {
    DataSrcThreadInfo dsti = open();
    int ocixa_errno =
      XA.forget
      (this,
       xid.getFormatId(),
       xid.getGlobalTransactionId(),
       xid.getBranchQualifier(),
       rmid,
       TMNOFLAGS);

    if (ocixa_errno != XA_OK)
      {
	if (ocixa_errno == XAException.XAER_RMFAIL || ocixa_errno == XAException.XAER_RMERR)
	  {
	    dsti.state = 1; // closed
	    if (!retried) { 
		  closeRM();
		  internalForget(xid, true); 
		  return;
	    }
	  }

	throw XA.createException
	  ("forget failed for XAResource '" + dsName + "' "
           + "with error " + XA.errToMsg(ocixa_errno),
           ocixa_errno);
      }

  }

  public int internalPrepare(Xid xid, boolean retried) throws XAException
  {
    DataSrcThreadInfo dsti = open();
    int ocixa_errno =
      XA.prepare
      (this,
       xid.getFormatId(),
       xid.getGlobalTransactionId(),
       xid.getBranchQualifier(),
       rmid,
       TMNOFLAGS);

    // XA_RDONLY counts as success and is returned as is, so callers get either XA_OK or XA_RDONLY.
    if (ocixa_errno != XA_OK && ocixa_errno != XA_RDONLY)
      {
	if (ocixa_errno == XAException.XAER_RMFAIL || ocixa_errno == XAException.XAER_RMERR)
	  {
	    dsti.state = 1; // closed
	    if (!retried) {
		  closeRM();
		  // The retried call's vote is returned directly, so the caller sees the second attempt's
		  // result.
		  return internalPrepare(xid, true);
	    }

	  }

	throw XA.createException
	  ("prepare failed for XAResource '" + dsName + "' "
           + "with error " + XA.errToMsg(ocixa_errno),
           ocixa_errno);
      }
    return ocixa_errno;
  }

  /**
   * Always passes TMNOFLAGS; on XAER_RMFAIL or XAER_RMERR it closes and retries once, as
   * internalCommit does.
   */
  public void internalRollback(Xid xid, boolean retried) throws XAException
  {
    DataSrcThreadInfo dsti = open();
    int ocixa_errno =
      XA.rollback
      (this,
       xid.getFormatId(),
       xid.getGlobalTransactionId(),
       xid.getBranchQualifier(),
       rmid,
       TMNOFLAGS);

    if (ocixa_errno != XA_OK)
      {
	if (ocixa_errno == XAException.XAER_RMFAIL || ocixa_errno == XAException.XAER_RMERR)
	  {
	    dsti.state = 1; // closed
	    if (!retried) {
		    closeRM();
		    internalRollback(xid, true);
		    return;
	    }
	  }

	throw XA.createException
	  ("rollback failed for XAResource '" + dsName + "' "
           + "with error " + XA.errToMsg(ocixa_errno),
           ocixa_errno);
      }
  }

  /**
   * Passes the caller's flags unchanged and marks the thread entry started (3) only on success; a
   * resource-manager failure gets one close-and-retry.
   */
  public void internalStart(Xid xid, int flags, boolean retried) throws XAException
  {
    DataSrcThreadInfo dsti = open();

    int ocixa_errno =
      XA.start
      (this,
       xid.getFormatId(),
       xid.getGlobalTransactionId(),
       xid.getBranchQualifier(),
       rmid,
       flags);

    if (ocixa_errno != XA_OK)
      {
	if (ocixa_errno == XAException.XAER_RMFAIL || ocixa_errno == XAException.XAER_RMERR)
	  {
	    dsti.state = 1; // closed
	    if (!retried) {
		closeRM();
		internalStart(xid, flags, true);
		return;
	    }
	  }

	throw XA.createException
	  ("start failed for XAResource '" + dsName + "' "
           + "with error " + XA.errToMsg(ocixa_errno),
           ocixa_errno);
      }
    dsti.state = 3; // started
  }

  /**
   * Distinct instances count as the same resource manager when the other's toString, its data
   * source name, equals this one's dsName.
   */
  public boolean isSameRM(XAResource xares) throws XAException
  {
    // check instances first
    boolean isSame = (xares == this);
    if (!isSame)
      {
        // check id for XADataSource type
        if (xares instanceof XADataSource)
          isSame = ((XADataSource)xares).toString().equals(dsName);
      }

    return isSame;
  }

  /**
   * Performs xa_open at most once per thread until something marks the entry closed again; state 2
   * means open with no branch started.
   */
  final DataSrcThreadInfo open() throws XAException
  {
    DataSrcThreadInfo dsti = openedResources.get(dsid);
    if (dsti.state == 1) // closed
      {
	openRM();
	// doesn't start transaction.
	dsti.state = 2;
      }

    return dsti;
  }

  /**
   * openLock is static, so xa_open calls from all instances and threads run one at a time. The
   * delay is measured from the end of the previous open: with 500 ms and a previous open that
   * ended 200 ms ago, this sleeps 300 ms. An interrupt only shortens the wait.
   */
  private void openRM() throws XAException
  {
    int ocixa_errno = -1;

    synchronized (openLock)
      {
        if (lastConnectTimeMillis != -1)
          {
            long timeToSleepMillis = ((lastConnectTimeMillis +
                                       loginDelayMillis)
                                      - System.currentTimeMillis());

            if (Debug.debug && Debug.debug(this, 10))
              {
                String msg = "Elapsed time since last xa_open: " 
                  + (System.currentTimeMillis() - lastConnectTimeMillis) + " ms.";
                if (timeToSleepMillis > 0)
                  msg += "  Sleeping for " + timeToSleepMillis + " ms.";

                Debug.log(this, msg);
              }

            if (timeToSleepMillis > 0)
              {
                try { 
                  Thread.currentThread().sleep(timeToSleepMillis);
                } catch (InterruptedException ie) {}
              }
          }       
        try
          {
            ocixa_errno = XA.open(this, (String)props.get("openString"), rmid, 0);
          }
        finally
          {
            // Recorded in finally so a failed or throwing open still counts toward the spacing of
            // the next one.
            lastConnectTimeMillis = System.currentTimeMillis();
          }
      }

    if (ocixa_errno != XA_OK)
      {
        String errmsg = "open failed for XAResource '" + dsName + "' "
                + "with error " + XA.errToMsg(ocixa_errno);
        // XAER_INVAL points to configuration; every other failure points to the Oracle XA trace
        // files.
        if (ocixa_errno == XAException.XAER_INVAL)
          errmsg += ". Check connection pool properties.";
        else
          errmsg += ". Check Oracle XA trace file(s) (if any) "
            + "for database errors.  The Oracle XA trace file(s) are "
            + "located at the directory where you start the Weblogic Server, and "
            + "have names like xa_<pool_name><MMDDYYYY>.trc.";

	throw XA.createException(errmsg, ocixa_errno);
      }
  }

  public int prepare(Xid xid) throws XAException
  {
    return internalPrepare(xid, false);
  }

  /**
   * Registers the deserialized data source name in the static list; a second object with the same
   * name in this JVM is refused with IOException.
   */
  private void readObject(java.io.ObjectInputStream s)
    throws java.lang.ClassNotFoundException,
    java.io.IOException
  {
    s.defaultReadObject();

    synchronized(dataSources)
      {
        if (dataSources.contains(dsName))
          throw new java.io.IOException("Another data source with same name " +
                                        "already instantiated in current JVM");
        else
          dataSources.addElement(dsName);
      }
  }

  /**
   * Only TMSTARTRSCAN, alone or with TMENDRSCAN, starts a scan; any other flags return null rather
   * than an empty array. The whole scan runs in one call, with TMSTARTRSCAN on the first fetch and
   * no flags after it.
   */
  public Xid[] recover(int flags) throws XAException
  {
    if (flags != TMSTARTRSCAN && flags != (TMSTARTRSCAN | TMENDRSCAN))
      return null;

    DataSrcThreadInfo dsti = open();
    int status[] = new int[1], fmtId[] = new int[1];
    int gtridLen[] = new int[1], bqualLen[] = new int[1];
    // Shared buffers sized to the largest allowed ids; each fetch fills them and the lengths come
    // back in the one-element arrays.
    byte gtrid[] = new byte[Xid.MAXGTRIDSIZE],
         bqual[] = new byte[Xid.MAXBQUALSIZE];

    java.util.Vector xidVec = new java.util.Vector();
    boolean debug = (Debug.debug && Debug.debug(this, 10));

    if (debug)
      {
        Debug.enter(this, "XADataSource.recover for '" + dsName +
                            "' started ...");
      }

    // reset state to first flags value and keep going until no more Xids
    flags = TMSTARTRSCAN;
    while ( recoverOneXid(dsti, status, fmtId,
                             gtridLen, gtrid, bqualLen, bqual, flags) )
      {
        // Copies only the returned lengths, so each Xid owns arrays of its exact size and is not
        // overwritten by the next fetch.
        byte gtxid[] = new byte[gtridLen[0]];
        System.arraycopy(gtrid, 0, gtxid, 0, gtridLen[0]);

        byte tbqual[] = new byte[bqualLen[0]];
        System.arraycopy(bqual, 0, tbqual, 0, bqualLen[0]);

        if (debug)
          {
            Debug.enter(this, "XADataSource.recover for '" + dsName +
                              "' rtn Xid:" +
                              XA.xidToString(fmtId[0], gtxid, tbqual));
          }
        xidVec.addElement(new XidImpl(fmtId[0], gtxid, tbqual));

        flags = 0; // remaining flags
      }

    if (debug)
      {
        Debug.leave(this, "XADataSource.recover for '" + dsName +
                          "' done. Number of Xids:" + xidVec.size());
      }

    Xid xids[] = new Xid[xidVec.size()];
    xidVec.copyInto(xids);
    return xids;
  }

  /**
   * Returns the native result: false ends the scan, true with a non-negative status means one Xid
   * was placed in the buffers. A negative status is an error, which marks the thread entry closed
   * on XAER_RMFAIL or XAER_RMERR so the next open() reopens it, then throws.
   */
  private boolean recoverOneXid(DataSrcThreadInfo dsti,
                                int status[], int fmtId[],
                                int gtridLen[], byte gtrid[],
                                int bqualLen[], byte bqual[],
                                int flags) throws XAException
  {
    boolean rc = XA.recover(this, status, fmtId, gtridLen, gtrid,
                            bqualLen, bqual, rmid, flags);
    // check for error
    if (rc)
      {
        if (status[0] < 0)
          {
            // mark closed so the resource manager is reopened on next use
            if (status[0] == XAException.XAER_RMFAIL ||
                status[0] == XAException.XAER_RMERR)
              {
                dsti.state = 1;
              }

            if (Debug.debug && Debug.debug(this, 10))
              {
                Debug.log(this, "XA err:" + XA.errToMsg(status[0]));
              }
            throw XA.createException("recover failed for XAResource '" +
                                  dsName + "' with error " +
                                  XA.errToMsg(status[0]),
                                  status[0]);
          }
      }
    return rc;
  }

  public void rollback(Xid xid) throws XAException
  {
    internalRollback(xid, false);
  }

  public void setCloseInfo(String closeInfo)
  {
    props.put("closeInfo", closeInfo);
  }

  /**
   * dsName is what toString, isSameRM and the error messages use. The DB field defaults to the
   * name only if none was set, so an earlier setDbField is kept.
   */
  public void setDataSourceName(String dataSourceName)
  {
    props.put("dataSourceName", dataSourceName);
    dsName = dataSourceName;

    // Default the DbField attribute to the DataSourceName

    if (dbField == null)
      setDbField(dsName);
  }

  public void setDatabaseName(String databaseName)
  {
    props.put("databaseName", databaseName);
  }

  /**
   * Also recomputes rmid from the new field, replacing any value given to setRmid before.
   */
  public void setDbField(String dbField)
  {
    this.dbField = dbField;
    rmid = createRmid(this.dbField);
  }

  public void setDescription(String description)
  {
    props.put("description", description);
  }

  public void setLogWriter(java.io.PrintWriter out) throws SQLException
  {
    logWriter = out;
  }

  /**
   * Set seconds delay between successive logins.  A value of -1 restores
   * the default delay; other zero or negative values specify no delay.
   */

  public void setLoginDelaySeconds(int seconds)
  {
    // loginDelayMillis is static, so this changes the spacing for all instances; 2 gives 2000 ms
    // and 0 gives no wait.
    if (seconds == -1)
      loginDelayMillis = DEFAULT_LOGIN_DELAY_MILLIS;
    else
      loginDelayMillis = seconds * 1000;
  }

  public void setLoginTimeout(int seconds) throws SQLException
  {
  }

  public void setNetworkProtocol(String networkProtocol)
  {
    props.put("networkProtocol", networkProtocol);
  }

  public void setOpenString(String openString)
  {
    props.put("openString", openString);
  }

  public void setPassword(String password)
  {
    props.put("password", password);
  }

  public void setPortNumber(int portNumber)
  {
    props.put("portNumber", new Integer(portNumber));
  }

  /**
   * Every property is stored in props. For the three special keys the value must be a String;
   * ocixaDebugLevel is parsed as a decimal integer, and a level above 0 turns on the shared
   * Debug.debug flag while 0 turns it off.
   */
  public void setProperty(String prop, Object value)
  {
    props.put(prop, value);
    if ((prop.equalsIgnoreCase("ocixaDebugLevel")) &&
        (value != null) &&
        (!value.equals("")))
      {
        ocixaDebugLevel = Integer.valueOf((String)value).intValue();
        Debug.debug = (ocixaDebugLevel > 0);
      }
    else if (prop.equalsIgnoreCase("ociDebug"))
      ociDebug = (value != null && ((String)value).equalsIgnoreCase("true"));
    else if (prop.equalsIgnoreCase("oracleXATrace"))
      oracleXATrace =
        (value != null && ((String)value).equalsIgnoreCase("true"));
  }

  /**
   * A later setDbField or setDataSourceName that derives a DB field replaces this value.
   */
  public void setRmid(int rmid)
  {
    this.rmid = rmid;
  }

  public void setRoleName(String roleName)
  {
    props.put("roleName", roleName);
  }

  public void setServerName(String serverName)
  {
    props.put("serverName", serverName);
  }

  /**
   * Timeouts cannot be set: this always reports false and getTransactionTimeout returns 0.
   */
  public boolean setTransactionTimeout(int seconds) throws XAException
  {
    return false;
  }

  public void setUser(String user)
  {
    props.put("user", user);
  }

  public void start(Xid xid, int flags) throws XAException
  {
    internalStart(xid, flags, false);
  }

  public String toString()
  {
    return dsName;
  }

  /**
   * Writes only the non-transient fields; thread state, the id and the lock are rebuilt or
   * defaulted after readObject.
   */
  private void writeObject(ObjectOutputStream s) throws IOException
  {
    s.defaultWriteObject();
  }

  /**
   * Trivial implementation of Xid.
   */

  private class XidImpl implements Xid
  {
    private int formatId;

    /**
     * The arrays are held by reference, not copied, and the getters return them directly.
     */
    private byte gtrid[], bqual[];

    private int hashCode;

    public XidImpl(int formatId, byte gtrid[], byte bqual[])
    {
       this.formatId = formatId;
       this.gtrid = gtrid;
       this.bqual = bqual;

       // The hash takes the last four bytes of the global id, or all of them if fewer; ending
       // bytes 1,2,3,4 give 0x01020304. Each byte is widened with its sign before the OR.
       int startIx = ((gtrid.length > 4) ? (gtrid.length - 4) : 0);
       for (int i = startIx; i < gtrid.length; i++)
         {
           hashCode <<= 8;
           hashCode |= gtrid[i];
         }
    }

    /**
     * Hash codes are compared first as a cheap filter, then the format id, both lengths and every
     * byte.
     */
    public boolean equals(Object obj)
    {
      // Return true if this object is the same as obj
      if (obj == this)
        return true;

      // If its not the same Object, return true if all instance data matches
      if ((obj.hashCode() == hashCode) && obj instanceof XidImpl)
        {
          XidImpl xid = (XidImpl)obj;

          if (xid.formatId == formatId &&
              xid.gtrid.length == gtrid.length &&
              xid.bqual.length == bqual.length)
            {
              for (int i = 0; i < gtrid.length; i++)
                if (xid.gtrid[i] != gtrid[i])
                  return false;

              for (int i = 0; i < bqual.length; i++)
                if (xid.bqual[i] != bqual[i])
                  return false;

              return true;
            }
        }

      /* Otherwise return false */
      return false;
    }

    public byte[] getBranchQualifier()
    {
      return bqual;
    }

    public int getFormatId()
    {
      return formatId;
    }

    public byte[] getGlobalTransactionId()
    {
      return gtrid;
    }

    public int hashCode()
    {
      return hashCode;
    }

    public String toString()
    {
      return XA.xidToString(formatId, gtrid, bqual);
    }
  }

  /**
   * Per-thread array of DataSrcThreadInfo, indexed by data source id.
   */

  private static class DataSrcThreadLocal extends ResettableThreadLocal
  {
    DataSrcThreadLocal()
    {
    }

    /**
     * Grows this thread's array when an id is at or past its end; a length-2 array asked for id 4
     * becomes length 5 with fresh entries at 2 through 4. The larger array is stored back so the
     * entries persist for the thread.
     */
    public DataSrcThreadInfo get(int id)
    {
      DataSrcThreadInfo[] dsti =
        (DataSrcThreadInfo[])openedResources.get();
      int dstiLen = dsti.length;

      // if id >= current size of array, resize array
      if (dstiLen < id + 1)
        {
          DataSrcThreadInfo newDsti[] = new DataSrcThreadInfo[id + 1];
          System.arraycopy(dsti, 0, newDsti, 0, dstiLen); // copy old elements

          // initialize new elements and set new array
          for (int i = dstiLen; i <= id; i++)
            newDsti[i] = new DataSrcThreadInfo();
          openedResources.set(newDsti);
          return newDsti[id];
        }
      return dsti[id];
    }

    public Object initialValue()
    {
      // Sized by the instances created before the thread's first use; later ids are added by get.
      DataSrcThreadInfo dsti[] = new DataSrcThreadInfo[dsNum];

      // initialize new array elements
      for (int i = 0; i < dsNum; i++)
        dsti[i] = new DataSrcThreadInfo();
      return dsti;
    }

    /**
     * Hands back the current array, so per-thread entries survive a reset.
     */
    public Object resetValue(Object value)
    {
      return value;
    }
  }

  // JDBC 4 and later methods: not supported by this driver.
  public java.util.logging.Logger getParentLogger() throws java.sql.SQLFeatureNotSupportedException {
    throw new java.sql.SQLFeatureNotSupportedException("getParentLogger");
  }
}
