/*
 * Stores serialized Externalizable objects in two database tables reached through a named
 * connection pool. The body table holds a handle, state and bytes for each record. The state table
 * holds handle, state and generation rows whose state overrides the body's. open checks the pool,
 * detects the database vendor, creates the tables from a vendor DDL script if they are missing and
 * checks the version row; recover then returns one entry per call, after first folding the state
 * table into an in-memory map and deleting superseded rows. write and changeState add rows, while
 * superseded and deleted rows are queued on a linked scavenge list that flush removes in batches.
 * opendb opens a shared connection and its prepared statements lazily, closedb drops them after
 * failures, and write, changeState, read and getVersion retry once when the last successful SQL
 * call is older than the retry window.
 */
package weblogic.jms.store;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Externalizable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StreamCorruptedException;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.Driver;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;

import javax.jms.JMSException;

import weblogic.common.internal.VersionInfo;
import weblogic.jdbc.common.internal.ResourceAllocator;
import weblogic.jms.JMSLogger;
import weblogic.jms.backend.BackEnd;
import weblogic.jms.common.JMSDebug;
import weblogic.jms.common.JMSUtilities;
import weblogic.jms.common.ObjectIOBypass;
import weblogic.utils.StackTraceUtils;
import weblogic.utils.collections.NumericArraySet;

public class JDBCIOStream implements StoreIOStream
{
  private static final boolean debug = false;
  private PrintWriter debugOut;
  private String poolName;
  private String prefixName;
  /**
   * Reused serialization buffer: write repositions it to offset 0 and serializes into it on every
   * call, so its contents only hold the most recent write.
   */
  private BufferDataOutputStream bdos;
  private BufferDataInputStream bdis;
  private ObjectIOBypass objectIOBypass;
  private static final int MIN_BUFFER_SIZE = 1024;
  private static final int CURRENT_VERSION = 1;
  /**
   * Last handle handed out; starting at 1 makes the first generated handle 2. Recovery raises it
   * to the highest recovered handle so new handles follow the recovered ones.
   */
  private long jmsObjectId = 1;
  /**
   * Part of prefixName after its last dot, placed directly in front of the table names in every
   * SQL string; empty when prefixName is null.
   */
  private String prefix = "";
  private BackEnd backEnd;
  private String serverName;
  /**
   * Open cursor kept between recover calls; non-null means a recovery scan is in progress, and
   * recover uses that to skip the migration checks on later calls.
   */
  private ResultSet recoverResults;
  private long recoverCount;
  /**
   * Handles known to be in use, stored as int: recovered and written handles are added, and
   * nextObjectId skips them. doScavenge removes reclaimed ones so they can be handed out again.
   */
  private NumericArraySet reservedHandles;
  private java.sql.Connection conn;
  /**
   * All prepared statements are built together by opendb on conn and nulled together by closedb,
   * so a null conn means none of them may be used.
   */
  private java.sql.PreparedStatement insertStmt1;
  private java.sql.PreparedStatement insertStmt2;
  private java.sql.PreparedStatement selectStmt1;
  private java.sql.PreparedStatement selectStmt2;
  private java.sql.PreparedStatement selectStmt3;
  private java.sql.PreparedStatement selectStmt4;
  private java.sql.PreparedStatement deleteStmt1;
  private java.sql.PreparedStatement deleteStmt2;
  private java.sql.PreparedStatement pingStmt;
  /**
   * Number of OR terms opendb builds into the batched delete statements; doScavenge fills exactly
   * this many parameters per execution. checkDbmsType closes the connection before lowering these,
   * so the statements are rebuilt with the new counts.
   */
  private int STORE_DELETE_CNT = 20;
  private int STATE_DELETE_CNT = 20;
  private long lastSQLSuccessTime = System.currentTimeMillis();
  /**
   * Example: a failure 10 s after the last success is thrown at once, while a failure 30 s after
   * it gets one more attempt on a fresh connection.
   */
  private int RETRY_DELAY_TIME = 20000; // Milliseconds after the last success within which a failure is not retried
  /**
   * ping does nothing while the last success is newer than this window; the static initializer
   * derives the final value.
   */
  private static int minRefreshMillis = 300000;
  boolean isOpen;
  /**
   * Maps each handle (as Long) to the latest state and generation written to the state table; the
   * version and migration handles are never kept here. It is created by open and rebuilt by
   * recovery, and must exist before changeState runs.
   */
  private HashMap st;
  static final int UNKNOWN_DBMS = 0;
  static final int ORACLE = 1;
  static final int CLOUDSCAPE = 2;
  static final int SYBASE = 3;
  static final int MSSQL = 4;
  static final int INFORMIX = 5;
  static final int DB2 = 6;
  static final int TIMESTEN = 7;
  static final int POINTBASE = 8;
  /**
   * Set by checkDbmsType; rebuildTables uses it to pick the DDL script, and tablesInitialized uses
   * it for the table-name case and the schema lookup.
   */
  private int dbmsType = UNKNOWN_DBMS;
  private static String poolConnUrl;
  private boolean jmsPoolExists;
  private boolean dbmsInitialized;
  private static Driver poolDriver;
  /**
   * Singly linked list, newest first, of state rows to delete; entries with state -1 also delete
   * the handle's body row. scavengeCount counts entries queued since the last scavenge.
   */
  private JMSScavenge scavengeList;
  private int scavengeCount;

  static
  {
    try
    {
      // Example: a property of 1000 ends as 800. A property of 100 is raised to 500 and ends as
      // 300. Without the property the default ends as 299800. An unparsable value is printed and
      // the default is kept.
      String value = System.getProperty("weblogic.jms.store.refresh.millis");

      if (value != null)
      {
        minRefreshMillis = Integer.parseInt(value);

        if (minRefreshMillis < 500)
          minRefreshMillis = 500;
      }
    }
    catch(Exception e) { e.printStackTrace(); }

    // The 200 ms reduction and the 300 ms floor apply whether or not the property was set.
    minRefreshMillis -= 200;
    minRefreshMillis = Math.max(minRefreshMillis, 300);
    poolConnUrl = "jdbc:weblogic:pool:";
    poolDriver = null;

    try
    {
      // The pool driver is loaded reflectively. If that fails it stays null, and later connect
      // calls fail inside the callers' catch-all handlers, which report an IOException.
      poolDriver = (Driver)(Class.forName("weblogic.jdbc.pool.Driver").newInstance());
    }
    catch(ClassNotFoundException e)
    {
      e.printStackTrace();
    }
    catch(InstantiationException e)
    {
      e.printStackTrace();
    }
    catch(IllegalAccessException e)
    {
      e.printStackTrace();
    }
  }

  public JDBCIOStream(String poolName, String prefixName,
    ObjectIOBypass objectIOBypass)
  {
    this(null, poolName, prefixName, objectIOBypass);
  }

  public JDBCIOStream(BackEnd backEnd, String poolName, String prefixName,
    ObjectIOBypass objectIOBypass)
  {
    this.backEnd = backEnd;
    this.poolName = poolName;
    this.prefixName = prefixName;
    this.objectIOBypass = objectIOBypass;
    this.prefix = this.prefixName;

    if (this.prefix != null)
    {
      // Strips everything up to the last dot: "cat.sch.T_" becomes "sch.T_" and then "T_", giving
      // table names such as T_JMSStore.
      int dot = prefix.indexOf(".");

      while (dot >= 0)
      {
        prefix = prefix.substring(dot + 1);
        dot = prefix.indexOf(".");
      }
    }
    else
    {
      this.prefix = "";
    }

    bdos = new BufferDataOutputStream(objectIOBypass, MIN_BUFFER_SIZE);
    bdos.setIsJMSStoreOutputStream();
    bdis = new BufferDataInputStream(objectIOBypass, MIN_BUFFER_SIZE);

    if (JMSDebug.jmsJDBCScavengeOnFlush)
    {
      JMSDebug.debug(256,
        "JMS JDBC scavenge on flush enabled.");
    }
  }

  /**
   * Pushes onto the front of the list in constant time; nothing touches the database until
   * doScavenge runs.
   */
  private void addScavenge(long handle, int state, long generation)
  {
    JMSScavenge scrap = new JMSScavenge(handle, state, generation);

    scrap.next = scavengeList;
    scavengeList = scrap;
    ++scavengeCount;
  }

  /**
   * Records a new state by inserting a state row whose generation is one above the handle's
   * previous row, and queues that previous row for deletion. Example: handle 7 holding (state 3,
   * gen 2) and changeState(7, 5) insert (7, 5, 3), queue (7, 3, 2) and map 7 to (5, 3). State -1
   * inserts nothing: delete(7) would instead queue (7, 3, 2) and (7, -1, 3), so the next scavenge
   * removes the body row too.
   */
  public void changeState(long handle, int state)
    throws IOException
  {
    boolean reclaim = (state == -1);
    long generation;
    Long key = new Long(handle);
    JMSState stentry = (JMSState)(st.get(key));

    // With no map entry the new row starts at generation 0.
    if (stentry != null)
    {
      generation = stentry.generation;

      ++generation;

      st.remove(key);
      addScavenge(handle, stentry.state, stentry.generation);
    }
    else
    {
      generation = 0;
    }

    // A reclaim is only queued, so the body and state rows stay in the database until flush or the
    // next recovery scavenges them.
    if (reclaim)
    {
      addScavenge(handle, state, generation);

      return;
    }

    boolean tryAgain = true;
    boolean alreadyTriedOnce = false;

    // tryAgain and alreadyTriedOnce allow at most two attempts, and the second one only when the
    // failure comes after the retry window.
    for(;tryAgain;)
    {
      try
      {
        if (conn == null)
        {
          opendb();
        }

        insertStmt2.setLong(1, handle);
        insertStmt2.setInt(2, state);
        insertStmt2.setLong(3, generation);
        insertStmt2.executeUpdate();
        lastSQLSuccessTime = System.currentTimeMillis();
        tryAgain = false;
      }
      catch (Exception e)
      {
        if (JMSDebug.debugJMSStore)
        {
          JMSDebug.debug(256, "JMS JDBC change state", e);
        }

        closedb();

        // A recent success suggests the failure is not a dropped connection, so it is reported at
        // once; otherwise the loop reconnects through opendb on the next pass.
        if (System.currentTimeMillis() < lastSQLSuccessTime + RETRY_DELAY_TIME)
        {
          tryAgain = false;
        }
        else if (!alreadyTriedOnce)
        {
          alreadyTriedOnce = true;
        }
        else
        {
          tryAgain = false;
        }

        if (!tryAgain)
        {
          throwIOException("change state", e);
        }
      }
    }

    // Handles -1 and -2 are the version and migration rows; keeping them out of the map matches
    // doRecoverStates, which skips them.
    if ((handle == -1) || (handle == -2))
    {
      return;
    }
    else if (!reclaim)
    {
      st.put(key, new JMSState(state, generation));
    }
  }

  /**
   * Opens a separate probe connection and matches the lowercased product name and the driver name
   * against vendor patterns in a fixed order, so the first matching branch wins.
   */
  private void checkDbmsType()
    throws IOException
  {
    Connection xconn = null;
    String driver = null;
    DatabaseMetaData meta = null;

    try
    {
      // Closing the shared connection first forces opendb to rebuild the delete statements if the
      // batch counts below change.
      if (conn != null) closedb();

      if (JMSDebug.debugJMSStore)
      {
        JMSDebug.debug(256, "Connection = " + poolConnUrl +
          poolName);
      }

      xconn = poolDriver.connect(poolConnUrl + poolName, null);
      meta = xconn.getMetaData();
      String dbname = meta.getDatabaseProductName().toLowerCase();
      driver = meta.getDriverName();

      if (JMSDebug.debugJMSStore)
      {
        JMSDebug.debug(256, "Driver Name = " + driver);
      }

      if ((dbname.indexOf("cloudscape") != -1) ||
        driver.startsWith("Cloudscape"))
      {
        dbmsType = CLOUDSCAPE;

        if (JMSDebug.debugJMSStore)
        {
          JMSDebug.debug(256, "DBMS type is Cloudscape");
        }
      }
      else if ((dbname.indexOf("oracle") != -1) ||
        driver.startsWith("Weblogic, Inc. Java-OCI JDBC Driver") ||
        driver.startsWith("Oracle JDBC driver"))
      {
        dbmsType = ORACLE;

        if (JMSDebug.debugJMSStore)
        {
          JMSDebug.debug(256, "DBMS type is Oracle");
        }
      }
      else if ((dbname.indexOf("sybase") != -1) ||
          driver.startsWith("jdbc:weblogic:sybase") ||
          driver.startsWith("jConnect"))
      {
          dbmsType = SYBASE;

          if (JMSDebug.debugJMSStore)
          {
            JMSDebug.debug(256, "DBMS type is Sybase");
          }
      }
      else if ((dbname.indexOf("microsoft") != -1) ||
          driver.startsWith("jdbc:weblogic:microsoft") ||
          driver.startsWith("jdbc:weblogic:mssqlserver") ||
          driver.startsWith("MSSQLDriver") ||
          driver.startsWith("i-net") ||
          driver.startsWith("weblogic.jdbc.mssqlserver"))
      {
          dbmsType = MSSQL;

          if (JMSDebug.debugJMSStore)
          {
            JMSDebug.debug(256,
              "DBMS type is Microsoft SQL Server");
          }
      }
      else if ((dbname.indexOf("informix") != -1) ||
          driver.startsWith("Informix JDBC Driver") ||
          driver.startsWith("weblogic.jdbc.informix4.Driver"))
      {
        dbmsType = INFORMIX;
      }
      else if ((dbname.indexOf("db2") != -1) ||
          driver.startsWith("DB2") ||
          driver.startsWith("libdb2"))
      {
        dbmsType = DB2;

        if (JMSDebug.debugJMSStore)
        {
          JMSDebug.debug(256, "DBMS type is DB2");
        }
      }
      else if (dbname.indexOf("timesten") != -1)
      {
        // These two vendor branches shrink the batched deletes to 5 and 1 OR terms, so each
        // scavenge statement removes at most that many rows.
        dbmsType = TIMESTEN;
        STORE_DELETE_CNT = 5;
        STATE_DELETE_CNT = 5;

        if (JMSDebug.debugJMSStore)
        {
          JMSDebug.debug(256, "DBMS type is TIMESTEN");
        }
      }
      else if (dbname.indexOf("pointbase") != -1)
      {
        dbmsType = POINTBASE;
        STORE_DELETE_CNT = 1;
        STATE_DELETE_CNT = 1;

        if (JMSDebug.debugJMSStore)
        {
          JMSDebug.debug(256, "DBMS type is POINTBASE");
        }
      }
      else
      {
        // An unknown vendor still works when the tables already exist; rebuildTables rejects it
        // only when they have to be created.
        dbmsType = UNKNOWN_DBMS;

        if (JMSDebug.debugJMSStore)
        {
          JMSDebug.debug(256, "DBMS type is unknown: " +
            dbname);
        }
      }
    }
    catch (Exception e)
    {
      if (JMSDebug.debugJMSStore)
      {
        JMSDebug.debug(256, "Exception getting DBMS type", e);
      }

      if (driver != null)
      {
        throwIOException("cannot determine DBMS type, driver name = <" +
          driver + ">", e);
      }
      else
      {
        throwIOException("cannot determine DBMS type", e);
      }
    }
    finally
    {
      // The probe connection is closed on both success and failure.
      ensureClosed(xconn);
      xconn = null;
    }
  }

  /**
   * Fails open with an IOException when the pool lookup returns null or throws.
   */
  private void checkPool()
    throws IOException
  {
    jmsPoolExists = false;

    try
    {
      if (ResourceAllocator.getPool(poolName) != null)
      {
        jmsPoolExists = true;
      }
    }
    catch (Exception e)
    {
      // jmsPoolExists is now "false"

      if (JMSDebug.debugJMSStore)
      {
        JMSDebug.debug(256, "JMS JDBC failed to find pool " +
          poolName, e);
      }
    }

    if (!jmsPoolExists)
    {
      throwIOException("connection pool does not exist");
    }
  }

  /**
   * Empties both tables except the version row (-1). Any migration row (-2) is removed too, and
   * recover writes it again right after calling this.
   */
  protected void cleanUpTables()
    throws IOException
  {
    Statement deleteStmt = null;

    try
    {
      if (conn == null) opendb();

      deleteStmt = conn.createStatement();
      deleteStmt.executeUpdate("DELETE FROM " + prefix + "JMSState" +
        " WHERE recordHandle != -1");
      deleteStmt.executeUpdate("DELETE FROM " + prefix + "JMSStore");
    }
    catch (Exception e)
    {
      if (JMSDebug.debugJMSStore)
      {
        JMSDebug.debug(256, "JMS CleanUpTables " + e);
      }

      // On failure the statement and the shared connection are both dropped before the error is
      // reported, so the next call reconnects.
      ensureClosed(deleteStmt);
      deleteStmt = null;
      closedb();
      throwIOException("JMS JDBC Error", e);
    }

    ensureClosed(deleteStmt);
    deleteStmt = null;
  }

  /**
   * Pending scavenge entries are dropped without touching the database, and st becomes null, so
   * open must run again before changeState.
   */
  public void close()
    throws IOException
  {
    isOpen = false;
    closedb();
    st = null;
    scavengeList = null;
    reservedHandles = null;
    recoverResults = null;
  }

  /**
   * Each close is tried on its own so one failure does not leave the others open; all fields are
   * then nulled so opendb rebuilds everything.
   */
  void closedb()
  {
    try
    {
      ensureClosed(insertStmt1);
    }
    catch (Exception e) {}

    try
    {
      ensureClosed(insertStmt2);
    }
    catch (Exception e) {}

    try
    {
      ensureClosed(selectStmt1);
    }
    catch (Exception e) {}

    try
    {
      ensureClosed(selectStmt2);
    }
    catch (Exception e) {}

    try
    {
      ensureClosed(selectStmt3);
    }
    catch (Exception e) {}

    try
    {
      ensureClosed(selectStmt4);
    }
    catch (Exception e) {}

    try
    {
      ensureClosed(deleteStmt1);
    }
    catch (Exception e) {}

    try
    {
      ensureClosed(deleteStmt2);
    }
    catch (Exception e) {}

    try
    {
      ensureClosed(pingStmt);
    }
    catch (Exception e) {}

    try
    {
      ensureClosed(conn);
    }
    catch (Exception e) {}

    conn = null;
    insertStmt1 = null;
    insertStmt2 = null;
    selectStmt1 = null;
    selectStmt2 = null;
    selectStmt3 = null;
    selectStmt4 = null;
    deleteStmt1 = null;
    deleteStmt2 = null;
    pingStmt = null;
  }

  private void debugTrace(String s)
    throws IOException
  {
    debugOut.println(s);
    debugOut.flush();
    System.out.println(s);
  }

  /**
   * Every IOException and JMSException message built here names the pool and the full prefix, so
   * errors from several stores can be told apart.
   */
  private String decorateExceptionString(String what)
  {
    return "JMS JDBC store, connection pool = <" + poolName + ">, prefix = <" +
      prefixName + ">: " + what;
  }

  /**
   * Deletion is deferred: changeState with -1 only queues the rows, and flush or recovery removes
   * them.
   */
  public void delete(long handle)
    throws IOException
  {
    changeState(handle, -1);
  }

  /**
   * Removes the migration row directly instead of queuing it, so the delete happens before this
   * method returns.
   */
  public void deleteMigrationRecord()
    throws IOException
  {
    Statement deleteStmt = null;

    try
    {
      if (conn == null) opendb();

      deleteStmt = conn.createStatement();
      deleteStmt.executeUpdate("DELETE FROM " + prefix + "JMSState" +
          " WHERE recordHandle = -2");
    }
    catch (Exception e)
    {
      if (JMSDebug.debugJMSStore)
      {
        JMSDebug.debug(256, "JMS migration deleteMigrationRecord: " + e);
      }

      throwIOException("JMS JDBC IO failure", e);
    }
    finally
    {
      ensureClosed(deleteStmt);
      deleteStmt = null;
    }
  }

  /**
   * The first call rebuilds the state map, reserved handles and scavenge list from the state
   * table; each call then returns the next body entry.
   */
  public StoreEntry doRecover()
    throws IOException
  {
    // Recover states with JMSState first

    if (recoverResults == null)
    {
      // A fresh scan discards any state, reservations and queue from before, since the tables are
      // reread in full.
      recoverCount = 0;
      st = new HashMap();
      reservedHandles = new NumericArraySet();
      scavengeList = null;
      doRecoverStates();
      recoverResults = null; // Table scan completed
    }

    // Now recover bodies with JMSStore

    StoreEntry entry = doRecoverBodies();

    // A null entry means the body cursor is exhausted; because recoverResults is null again
    // afterwards, another call would restart the whole recovery.
    if (entry == null)
    {
      JMSLogger.logJDBCStoreScanComplete(serverName, recoverCount);
    }

    return entry;
  }

  /**
   * Opens the body-table cursor on the first call and leaves it open across calls, returning one
   * entry per call.
   */
  private StoreEntry doRecoverBodies()
    throws IOException
  {
    try
    {
      if (recoverResults == null)
      {
        if (conn == null) opendb();

        recoverResults = selectStmt3.executeQuery();
      }

      while (recoverResults.next())
      {
        long handle = recoverResults.getLong("recordHandle");
        int recordState = recoverResults.getInt("recordState");
        byte[] msg = recoverResults.getBytes("record");
        Externalizable rslt;

        try
        {
          // A record that cannot be deserialized is printed and skipped: it is not returned,
          // counted or added to reservedHandles.
          rslt = (Externalizable)new BufferDataInputStream(objectIOBypass, msg).readObject();
        }
        catch(ClassNotFoundException cnfe)
        {
          cnfe.printStackTrace();

          continue;
        }
        catch(IOException ioe)
        {
          ioe.printStackTrace();

          continue;
        }

        // The state table overrides the body's stored state: a body written with state 0 and later
        // changed to 4 is returned with state 4.
        JMSState stentry = (JMSState)st.get(new Long(handle));

        if (stentry != null)
        {
          recordState = stentry.state;
        }

        // Example: if the highest recovered handle is 500, the next write starts trying at 501.
        if (handle > jmsObjectId)
        {
          jmsObjectId = handle;
        }

        StoreEntry entry = new StoreEntry(handle, rslt, recordState);

        // The int cast matches nextObjectId, which keeps generated handles below
        // Integer.MAX_VALUE.
        reservedHandles.add((int)handle);
        ++recoverCount;

        return entry;
      }
    }
    catch(Exception e)
    {
      if (JMSDebug.debugJMSStore)
      {
        JMSDebug.debug(256, "JMS JDBC recover", e);
      }

      closedb();
      recoverResults = null;
      throwIOException("recover", e);
    }

    // Reached only when the cursor has no more rows; the cursor is closed and cleared so the scan
    // ends.
    ensureClosed(recoverResults);
    recoverResults = null;

    return null;
  }

  /**
   * Keeps the highest generation per handle in st and queues every lower generation for deletion.
   * Example: rows (9, 2, gen 0) and (9, 5, gen 1) end as st[9] = (5, 1) with (9, 2, 0) queued, in
   * either read order.
   */
  private void doRecoverStates()
    throws IOException
  {
    boolean cursorOpen = false;

    try
    {
      if (conn == null) opendb();

      recoverResults = selectStmt2.executeQuery();
      cursorOpen = true;

      while (recoverResults.next())
      {
        long handle = recoverResults.getLong("recordHandle");
        int recordState = recoverResults.getInt("recordState");
        long generation = recoverResults.getLong("recordGeneration");

        if ((handle == -1) || (handle == -2))
        {
          continue; // Skip the version and migration records
        }

        Long key = new Long(handle);
        JMSState stentry = (JMSState)(st.get(key));
        JMSState nuentry = new JMSState(recordState, generation);

        // The newer row replaces the mapped one and the older row is queued; otherwise the row
        // just read is the stale one and is queued.
        if (stentry != null)
        {
          if (stentry.generation < generation)
          {
            addScavenge(handle, stentry.state, stentry.generation);

            // A newer row with state -1 is a reclaim marker, so it is queued as well; its body row
            // and the marker itself are deleted by doScavenge.
            if (nuentry.state == -1)
            {
              addScavenge(handle, nuentry.state, nuentry.generation);
            }

            st.put(key, nuentry);
          }
          else
          {
            addScavenge(handle, nuentry.state, nuentry.generation);
          }
        }
        else
        {
          // A first-seen reclaim marker is queued but still mapped, so a later, lower generation
          // for the same handle is treated as stale.
          if (recordState == -1)
          {
            addScavenge(handle, nuentry.state, nuentry.generation);
          }

          st.put(key, nuentry);
        }
      }

      // Handles with any queued reclaim are dropped from st, so doRecoverBodies returns them with
      // the body's stored state.
      JMSScavenge scan = scavengeList;

      while(scan != null)
      {
        if (scan.state == -1)
        {
          st.remove(new Long(scan.handle));
        }

        scan = scan.next;
      }

    } // End try
    catch(Exception e)
    {
      if (JMSDebug.debugJMSStore)
      {
        JMSDebug.debug(256, "JMS JDBC recover", e);
      }

      closedb();
      cursorOpen = false;
      throwIOException("recover", e);
    }
    finally
    {
      if (cursorOpen)
      {
        ensureClosed(recoverResults);
      }

      recoverResults = null;
      cursorOpen = false;
    }

    // Runs only after the cursor is closed in the finally block, and is skipped if reading the
    // states failed.
    doScavenge();
  }

  /**
   * Fills the batched deletes built by opendb: the body delete takes STORE_DELETE_CNT handles and
   * the state delete takes STATE_DELETE_CNT handle/generation pairs. Each full batch is executed
   * and auto-committed on its own.
   */
  private void doScavenge()
    throws IOException
  {
    int deleted1 = 0;
    int deleted2 = 0;

    if (scavengeList == null)
    {
      return;
    }

    try
    {
      if (conn == null) opendb();

      JMSScavenge scan = scavengeList;

      while (scan != null)
      {
        if (scan.state == -1)
        {
          // Only reclaim entries delete body rows; every entry deletes its own state row.
          deleteStmt1.setLong(deleted1 + 1, scan.handle);
          ++deleted1;

          if (deleted1 >= STORE_DELETE_CNT)
          {
            deleteStmt1.executeUpdate();
            deleted1 = 0;
          }
        }

        // Pair k uses parameters 2k+1 and 2k+2, e.g. pair 3 fills 7 and 8.
        deleteStmt2.setLong((deleted2 * 2) + 1, scan.handle);
        deleteStmt2.setLong((deleted2 * 2) + 2, scan.generation);
        ++deleted2;

        if (deleted2 >= STATE_DELETE_CNT)
        {
          deleteStmt2.executeUpdate();
          deleted2 = 0;
        }

        scan = scan.next;
      }

      // Pad the remaining parameters with a handle that never exists

      if (deleted1 > 0)
      {
        // Example with a batch of 20 and 45 reclaim entries: batches run after entries 20 and 40,
        // then the last 5 handles are joined by 15 copies of -3 and executed.
        for(;deleted1 < STORE_DELETE_CNT; ++deleted1)
        {
          deleteStmt1.setLong(deleted1 + 1, -3);
        }

        deleteStmt1.executeUpdate();
      }

      if (deleted2 > 0)
      {
        for(;deleted2 < STATE_DELETE_CNT; ++deleted2)
        {
          deleteStmt2.setLong((deleted2 * 2) + 1, -3);
          deleteStmt2.setLong((deleted2 * 2) + 2, -3);
        }

        deleteStmt2.executeUpdate();
      }
    }
    catch(Exception e)
    {
      if (JMSDebug.debugJMSStore)
      {
        JMSDebug.debug(256, "JMS JDBC scavenge", e);
      }

      closedb();
      throwIOException("SQL exception", e);
    }

    // Reclaimed handles are released only after every delete succeeded; on failure the exception
    // leaves the list in place, so a later flush tries the same entries again.
    JMSScavenge scan = scavengeList;

    while (scan != null)
    {
      if (scan.state == -1)
      {
        reservedHandles.remove((int)scan.handle);// Restore handle to available
      }

      scan = scan.next;
    }

    scavengeList = null;
    scavengeCount = 0;
  }

  /**
   * Inserts the prefix before the first occurrence of each table name. The character just before
   * the name is replaced by a space: "CREATE TABLE JMSStore (" with prefix T_ becomes "CREATE
   * TABLE T_JMSStore (". This expects each name to be preceded by at least one character.
   */
  private String doTablePrefix(String ddlCommand)
  {
    if ((prefix == null) || (prefix.length() == 0)) return ddlCommand;

    int slot = ddlCommand.indexOf("JMSState");

    if (slot != -1)
    {
      ddlCommand = ddlCommand.substring(0, slot - 1) + " " + prefix +
        ddlCommand.substring(slot);
    }

    slot = ddlCommand.indexOf("JMSStore");

    if (slot != -1)
    {
      ddlCommand = ddlCommand.substring(0, slot - 1) + " " + prefix +
        ddlCommand.substring(slot);
    }

    slot = ddlCommand.indexOf("JMSMSG");

    if (slot != -1)
    {
      ddlCommand = ddlCommand.substring(0, slot - 1) + " " + prefix +
        ddlCommand.substring(slot);
    }

    return ddlCommand;
  }

  /**
   * These overloads accept null and ignore close failures, so they can be called from cleanup
   * paths without masking the original error.
   */
  private void ensureClosed(Connection v)
  {
    if (v != null)
    {
      try
      {
        v.close();
      }
      catch(Exception e) {}
    }
  }

  private void ensureClosed(ResultSet v)
  {
    if (v != null)
    {
      try
      {
        v.close();
      }
      catch(Exception e) {}
    }
  }

  private void ensureClosed(Statement v)
  {
    if (v != null)
    {
      try
      {
        v.close();
      }
      catch(Exception e) {}
    }
  }

  /**
   * Runs every statement of the named DDL script and keeps going after individual failures. It
   * returns false if any statement failed, and throws only when the script cannot be found or
   * read.
   */
  private boolean executeCommands(java.sql.Connection conn, String which)
    throws IOException
  {
    boolean success = true;
    BufferedReader bi = null;

    try
    {
      InputStream backInStream = findFile(which);
      bi = new BufferedReader(new InputStreamReader(backInStream));
      String ddlLine = null;

      while ((ddlLine = gatherLine(bi)) != null)
      {
        ddlLine = doTablePrefix(ddlLine);

        if (!executeDDL(conn, ddlLine))
        {
          success = false;
        }
      }
    }
    catch (Exception e)
    {
      throwIOException("failure executing SQL commands in " + which, e);
    }
    finally
    {
      if (bi != null)
      {
        try
        {
          bi.close();
        }
        catch (IOException e) {}
      }
    }

    return success;
  }

  /**
   * Runs one statement on its own Statement. SQL failures are logged with the statement text,
   * error code and SQL state.
   */
  private boolean executeDDL(java.sql.Connection xconn, String ddl)
  {
    Statement xe = null;

    try
    {
      xe = xconn.createStatement();
      xe.execute(ddl);
    }
    catch (SQLException e)
    {
      // A failing DROP, such as one for a table that does not exist yet, counts as success and is
      // not logged.
      if (ddl.startsWith("DROP")) return true;

      String eventString = e.toString();

      JMSLogger.logSQLError(serverName, eventString);

      String statementString = ddl;

      JMSLogger.logSQLErrorState(serverName, "STATEMENT: " + statementString);

      try
      {
        JMSLogger.logSQLErrorCode(serverName, String.valueOf(e.getErrorCode()));
        JMSLogger.logSQLErrorState(serverName, String.valueOf(e.getSQLState()));
      }
      catch(NullPointerException nl) {}

      return false;
    }
    catch (Exception e)
    {
      // Failures other than SQLException return false without logging.
      return false;
    }
    finally
    {
      ensureClosed(xe);
      xe = null;
    }

    return true;
  }

  /**
   * Scripts are loaded from the classpath under /weblogic/jms/ddl/; when one is absent an
   * IOException is thrown and null is never returned.
   */
  private InputStream findFile(String s)
    throws IOException
  {
    InputStream f = null;

    f = getClass().getResourceAsStream("/weblogic/jms/ddl/" + s);

    if (f != null)
    {
      return f;
    }

    throwIOException("could not find file " + "/weblogic/jms/ddl/" + s);

    return null;
  }

  /**
   * Runs the queued deletions; with an empty queue it returns without touching the database.
   */
  public void flush()
    throws IOException
  {
    doScavenge();
  }

  /**
   * Joins lines until one ends in ';', skipping blank lines and lines starting with '#'. Lines are
   * joined with a space and the final semicolon is dropped: "CREATE TABLE X (" and "a INT);" give
   * "CREATE TABLE X ( a INT)". Returns null when no text is left, and the text gathered so far if
   * the input ends without ';'.
   */
  private String gatherLine(BufferedReader bi)
    throws IOException
  {
    StringBuffer b = null;
    int semi = ';';
    String ddlLine = null;

    while ((ddlLine = bi.readLine()) != null)
    {
      if ((ddlLine.trim().length() <= 0) || ddlLine.startsWith("#"))
        continue;

      // Only the very last character is checked, so a ';' followed by trailing spaces does not end
      // the statement.
      boolean final_line = ddlLine.charAt(ddlLine.length()-1) == semi;
      if (b == null)
      {
        b = new StringBuffer("");
      }
      b.append(final_line ? ddlLine.substring(0, ddlLine.length()-1) : ddlLine + " ");
      if (final_line) break;
    }

    return b != null ? b.toString() : null;
  }

  /**
   * Package-level access to the shared connection, opening it first if needed.
   */
  Connection getConn()
    throws IOException
  {
    if (conn == null)
      opendb();

    return conn;
  }

  /**
   * Returns the state of the first version row (-1), or -1 when there is none. Unlike the other
   * retrying methods, a failure also returns -1 instead of throwing, so open then tries to write a
   * version row.
   */
  public int getVersion()
  {
    ResultSet rs = null;
    int version = -1;
    boolean tryAgain = true;
    boolean alreadyTriedOnce = false;
    boolean cursorOpen = false;

    for(;tryAgain;)
    {
      try
      {
        if (conn == null)
        {
          opendb();
        }

        rs = selectStmt4.executeQuery();
        cursorOpen = true;
        lastSQLSuccessTime = System.currentTimeMillis();

        if (rs.next())
        {
          version = rs.getInt("recordState");
        }

        tryAgain = false;
      }
      catch (Exception e)
      {
        // The version error is logged on every failed attempt, even one that is retried.
        JMSLogger.logVersionError(backEnd != null ? backEnd.getName() : serverName,
          prefix + "JMSState");

        if (JMSDebug.debugJMSStore)
        {
          JMSDebug.debug(256, "JMS JDBC get version", e);
        }

        closedb();
        cursorOpen = false;

        // Gives up at once after a recent success; otherwise it allows one more attempt, and the
        // second failure ends the loop.
        if (System.currentTimeMillis() < lastSQLSuccessTime +
          RETRY_DELAY_TIME)
        {
          tryAgain = false;
        }
        else if (alreadyTriedOnce)
        {
          tryAgain = false;
        }

        alreadyTriedOnce = true;
      }
      finally
      {
        if (cursorOpen)
        {
          ensureClosed(rs);
          rs = null;
        }
      }
    }

    return version;
  }

  /**
   * True only when a migration row (-2) exists and its state is 1, the value setMigrationRecord
   * writes.
   */
  public boolean hasMigrationRecord()
    throws IOException
  {
    Statement st = null;
    ResultSet rs = null;
    boolean result = false;

    // A database failure is thrown as an IOException
    try
    {
      try
      {
        if (conn == null)
        {
          opendb();
        }

        st = conn.createStatement();
        rs = st.executeQuery("SELECT recordState FROM " + prefix + "JMSState" +
          " WHERE recordHandle = -2");

        if (rs.next())
        {
          if (rs.getInt("recordState") == 1)
          {
            result = true;
          }
        }
      }
      catch (Exception e)
      {
        if (JMSDebug.debugJMSStore)
        {
          JMSDebug.debug(256, "JMS JDBC get version" + e);
        }

        closedb();
        throwIOException("JMS JDBC IO failure" + e);
      }
    }
    catch (Throwable t)
    {
      // The inner handler turns every Exception into an IOException, which is rethrown here; other
      // Throwables are dropped and false is returned.
      if (t instanceof IOException)
      {
        throw (IOException)t;
      }
    }
    finally
    {
      ensureClosed(rs);
      ensureClosed(st);
    }

    return result;
  }

  private boolean initialized()
  {
    return dbmsInitialized;
  }

  /**
   * True when the body table has no rows; any SQL failure drops the connection and becomes an
   * IOException.
   */
  private boolean newStoreIsEmpty()
    throws IOException
  {
    Statement st = null;
    ResultSet rs = null;
    boolean result = true;

    try
    {
      if (conn == null)
      {
        opendb();
      }

      st = conn.createStatement();
      rs = st.executeQuery("SELECT COUNT(*) FROM " + prefix + "JMSStore");

      if (rs.next() && rs.getInt(1) > 0)
      {
        result = false;
      }
    }
    catch (Exception e)
    {
      closedb();

      if (JMSDebug.debugJMSStore)
      {
        JMSDebug.debug(256, "JMS CleanUpTables " + e);
      }

      throwIOException("JMS JDBC Error", e);
    }
    finally
    {
      ensureClosed(rs);
      ensureClosed(st);
    }

    return result;
  }

  /**
   * Synchronized so that concurrent writers cannot receive the same handle.
   */
  private synchronized long nextObjectId()
  {
    do
    {
      ++jmsObjectId;

      // Example: at Integer.MAX_VALUE - 1 the increment reaches the limit and wraps to 2; if 2 is
      // reserved the loop moves on to 3.
      if (jmsObjectId >= Integer.MAX_VALUE)
      {
        jmsObjectId = 2; // Wrap around, skipping 0 and 1
      }
    }
    while(reservedHandles.contains((int)jmsObjectId));

    return jmsObjectId;
  }

  /**
   * The order matters: the pool must exist before anything connects, the vendor must be known
   * before tables are checked or created, and the tables must exist before the version row is
   * read.
   */
  public void open(String serverName)
    throws IOException
  {
    this.serverName = serverName;
    st = new HashMap();
    reservedHandles = new NumericArraySet();

    checkPool();
    checkDbmsType();
    dbmsInitialized = false;

    if (tablesInitialized())
    {
      dbmsInitialized = true;
    }
    else
    {
      rebuildTables();
    }

    int version = getVersion();

    // -1 means no version row was found, or it could not be read, so the current version is
    // written; any other mismatch fails open.
    if (version == -1)
    {
      try
      {
        setVersion();
      }
      catch (IOException e)
      {
        JMSLogger.logSetVersionError(backEnd != null ? backEnd.getName() : serverName,
          prefix + "JMSState");

        throw e;
      }
    }
    else if (version != CURRENT_VERSION)
    {
      throw JMSUtilities.versionIOException(version, CURRENT_VERSION,
        CURRENT_VERSION);
    }

    // Clearing the cursor makes the next recover call start a fresh scan, including the migration
    // checks.
    recoverResults = null;
    isOpen = true;
    JMSLogger.logJDBCStoreOpen(serverName,
      poolName, prefix + "JMSStore", prefix + "JMSState");
  }

  /**
   * Does nothing while a connection exists. Otherwise it connects and prepares every statement,
   * sizing the two batched deletes from the current counts.
   */
  void opendb()
    throws IOException
  {
    if (conn != null) return;

    try
    {
      conn = poolDriver.connect(poolConnUrl + poolName, null);
      // With auto-commit on, each insert and each batch delete commits by itself.
      conn.setAutoCommit(true);
      insertStmt1 =
        conn.prepareStatement("INSERT INTO " + prefix + "JMSStore" +
        " (recordHandle,recordState,record) VALUES (?,?,?)");
      insertStmt2 =
        conn.prepareStatement("INSERT INTO " + prefix + "JMSState" +
        " (recordHandle,recordState,recordGeneration)  VALUES (?,?,?)");
      selectStmt1 =
        conn.prepareStatement("SELECT record FROM " + prefix + "JMSStore " +
        "WHERE recordHandle = ?");
      selectStmt2 = conn.prepareStatement(
        "SELECT recordHandle, recordState, recordGeneration " +
        "FROM " + prefix + "JMSState");
      selectStmt3 = conn.prepareStatement(
        "SELECT recordHandle, recordState, record " +
        "FROM " + prefix + "JMSStore");
      selectStmt4 = conn.prepareStatement(
        "SELECT recordHandle, recordState, recordGeneration " +
        "FROM " + prefix + "JMSState WHERE recordHandle = -1");
      pingStmt = conn.prepareStatement("SELECT COUNT(*) FROM " + prefix +
        "JMSState");
      String rtxt = null;

      // With a count of 2 this builds "DELETE FROM T_JMSStore WHERE recordHandle = ? OR
      // recordHandle = ?".
      for(int i=0;i<STORE_DELETE_CNT;++i)
      {
        if (rtxt == null)
        {
          rtxt = "DELETE FROM " + prefix + "JMSStore WHERE ";
        }
        else
        {
          rtxt += " OR ";
        }

        rtxt += "recordHandle = ?";
      }

      deleteStmt1 = conn.prepareStatement(rtxt);
      rtxt = null;

      for(int i=0;i<STATE_DELETE_CNT;++i)
      {
        if (rtxt == null)
        {
          rtxt = "DELETE FROM " + prefix + "JMSState WHERE ";
        }
        else
        {
          rtxt += " OR ";
        }

        rtxt += "recordHandle = ? AND recordGeneration = ?";
      }

      deleteStmt2 = conn.prepareStatement(rtxt);
    }
    catch (Exception e)
    {
      if (JMSDebug.debugJMSStore)
      {
        JMSDebug.debug(256, "JMS JDBC get version" + e);
      }

      // A partly built set of statements is closed so that the next call starts from scratch.
      closedb();
      throwIOException("SQL exception", e);
    }
  }

  /**
   * Checks that the database answers by running a count on the state table, reconnecting once on
   * failure.
   */
  public void ping()
    throws IOException
  {
    long tryTime = System.currentTimeMillis();

    // Example with the default window of 299800 ms: a success 100 s ago makes ping return without
    // querying.
    if ((lastSQLSuccessTime + minRefreshMillis) > tryTime)
    {
      return;
    }

    if (isOpen)
    {
      boolean firstTime = true;
      ResultSet pr = null;

      while(true)
      {
        try
        {
          if (conn == null) opendb();

          pr = pingStmt.executeQuery();
        }
        catch (Exception e)
        {
          if (JMSDebug.debugJMSStore)
          {
            JMSDebug.debug(256, "JMS JDBC ping failed", e);
          }

          // The first failure drops the connection and retries; the second is thrown as an
          // IOException.
          if (firstTime)
          {
            closedb();
            firstTime = false;

            continue;
          }

          throwIOException("ping failed, database not responding", e);
        }

        break;
      }

      ensureClosed(pr);
      pr = null;
      // The success time is the moment ping started, not when the query returned.
      lastSQLSuccessTime = tryTime;
    }
  }

  /**
   * Reads and deserializes the body row for one handle; a missing row or unreadable bytes end as
   * an IOException.
   */
  public Externalizable read(long handle)
    throws IOException
  {
    ResultSet rs = null;
    boolean tryAgain = true;
    boolean alreadyTriedOnce = false;
    boolean cursorOpen = false;

    for(;tryAgain;)
    {
      try
      {
        if (conn == null) opendb();

        selectStmt1.setLong(1, handle);
        rs = selectStmt1.executeQuery();
        cursorOpen = true;
        // Setting the success time before reading means a missing record or bad bytes always fall
        // within the retry window, so those failures are never retried.
        lastSQLSuccessTime = System.currentTimeMillis();

        if (!rs.next())
        {
          if (JMSDebug.debugJMSStore)
          {
            JMSDebug.debug(256,
              "JMS JDBC record not found " + handle);
          }

          // The "record not found" exception is caught below, which drops the connection and
          // rethrows it wrapped as "read failed".
          tryAgain = false;
          throwIOException("record not found");
          return null; // never reached
        }

        byte[] msg = rs.getBytes("record");
        Externalizable o;

        try
        {
          o = (Externalizable)new BufferDataInputStream(objectIOBypass, msg).readObject();
        }
        catch (ClassNotFoundException ce)
        {
          // An unknown class is reported as stream corruption and then wrapped by the catch below.
          throw new StreamCorruptedException(
            "Could not read object, unrecognized class " + ce.toString());
        }

        return o;
      }
      catch(Exception e)
      {
        if (JMSDebug.debugJMSStore)
        {
          JMSDebug.debug(256, "JMS JDBC read failed", e);
        }

        closedb();
        cursorOpen = false;

        // Same rule as getVersion: no retry after a recent success, and at most one retry
        // otherwise.
        if (System.currentTimeMillis() < lastSQLSuccessTime +
          RETRY_DELAY_TIME)
        {
          tryAgain = false;
        }
        else if (alreadyTriedOnce)
        {
          tryAgain = false;
        }

        alreadyTriedOnce = true;

        if (!tryAgain)
          throwIOException("read failed", e);
      }
      finally
      {
        if (cursorOpen)
        {
          ensureClosed(rs);
          rs = null;
        }
      }
    }

    return null;
  }

  /**
   * Runs the vendor's DDL script on a separate connection, then trusts only tablesInitialized to
   * decide whether the tables exist. Errors in individual statements just produce a debug warning.
   */
  private void rebuildTables()
    throws IOException
  {
    String scriptFile = "default.ddl";
    java.sql.Connection xconn = null;
    boolean success = false;

    // An unknown vendor has no script and fails here.
    switch(dbmsType)
    {
    case ORACLE:
      scriptFile = "jms_oracle.ddl";
      break;
    case SYBASE:
      scriptFile = "jms_sybase.ddl";
      break;
    case CLOUDSCAPE:
      scriptFile = "jms_cloudscape.ddl";
      break;
    case MSSQL:
      scriptFile = "jms_mssql.ddl";
      break;
    case DB2:
      scriptFile = "jms_db2.ddl";
      break;
    case INFORMIX:
      scriptFile = "jms_informix.ddl";
      break;
    case TIMESTEN:
      scriptFile = "jms_timesten.ddl";
      break;
    case POINTBASE:
      scriptFile = "jms_pointbase.ddl";
      break;
    default:
      throwIOException("unsupported DBMS");
    }

    try
    {
      if (conn != null) closedb();

      xconn = poolDriver.connect(poolConnUrl + poolName, null);
      success = executeCommands(xconn, scriptFile);
    }
    catch (Exception e)
    {
      throwIOException("failure creating tables", e);
    }
    finally
    {
      ensureClosed(xconn);
      xconn = null;
    }

    if (!success && JMSDebug.debugJMSStore)
    {
      JMSDebug.debug(256, "WARNING: Initialization of JMS Persistent store completed with errors");
    }

    // Now check if we forgot to create one or more tables in the DDL files ...

    success = tablesInitialized();

    // dbmsInitialized becomes true only once both tables are confirmed.
    if (success)
    {
      dbmsInitialized = true;
    }
    else
    {
      throwIOException("failed to create tables");
    }
  }

  /**
   * Chooses between plain recovery and upgrading an old store into the new tables. Without a back
   * end, or once a scan is running, it only continues recovery.
   */
  public StoreEntry recover()
    throws IOException
  {
    if (backEnd == null) return doRecover();
    if (recoverResults != null) return doRecover();

    JDBCStoreUpgradeHelper helper = new JDBCStoreUpgradeHelper(this, backEnd,
      poolName, prefixName, dbmsType);
    StoreEntry firstEntry = null;
    boolean inMigration = false;
    boolean storeIsEmpty = false;
    boolean oldStoreExists = false;

    try
    {
      // A migration row means an earlier upgrade began and did not finish.
      inMigration = hasMigrationRecord();
      oldStoreExists = helper.oldStore();
      storeIsEmpty = newStoreIsEmpty();

      // With no old store and no migration row, recovery is plain. With a migration row and a
      // non-empty new store it fails. With a migration row and an empty store the row is removed
      // and execution continues to the upgrade steps below.
      if (!oldStoreExists)
      {
        if (inMigration)
        {
          if (!storeIsEmpty)
          {
            JMSLogger.logErrorMigrationIllegalState(backEnd.getName(),
              poolName);

            if (JMSDebug.debugJMSStore)
            {
              JMSDebug.debug(256, "Store error: partial" +
                " migration was found but old store was not found.");
            }

            throw new IOException("JMS partial migration of store found" +
            " but old store is missing");
          }
          else
          {
            deleteMigrationRecord();
          }
        }
        else
        {
          return doRecover();
        }
      }
    }
    catch(IOException ioe)
    {
      if (conn != null) closedb();
      throw ioe;
    }

    // When upgrading is disabled the old store is left alone and only the new tables are
    // recovered.
    if (!backEnd.isJDBCStoreUpgradeEnabled())
    {
      if (JMSDebug.debugJMSStore)
      {
        JMSDebug.debug(256,
          "Old store detected, but JDBCStoreUpgradeEnabled is turned off.");
      }

      JMSLogger.logAlertMigrationEnabledIsOff(backEnd.getName(), poolName);

      return doRecover();
    }

    firstEntry = null;

    // Without a migration row, data already in the new tables would be mixed with migrated
    // records, so migration is refused.
    if ((!storeIsEmpty) && (!inMigration))
    {
      JMSLogger.logErrorStoreNotEmpty(serverName, poolName);

      if (JMSDebug.debugJMSStore)
      {
        JMSDebug.debug(256,
          "Cannot migrate an old store into a non-empty store");
      }

      throwIOException("Cannot migrate an old store into" +
      " a non-empty store");
    }

    JMSLogger.logInfoStartMigration2(backEnd.getName(), poolName,
      helper.getOldVersion(), new VersionInfo().getReleaseVersion());

    if (inMigration)
    {
      JMSLogger.logAlertPartialMigration(serverName, poolName);

      if (JMSDebug.debugJMSStore)
      {
        JMSDebug.debug(256, "Has migration record");
      }
    }

    try
    {
      // Tables are cleared first, so a partial migration is redone from empty tables.
      cleanUpTables();

      if (JMSDebug.debugJMSStore)
      {
        JMSDebug.debug(256, "Before Migration: firstEntry = " +
          firstEntry);
      }

      // The migration row is written before the upgrade and deleted after it, so finding it at the
      // next start shows the upgrade did not finish.
      setMigrationRecord();
      firstEntry = helper.upgrade();
      deleteMigrationRecord();

      if (JMSDebug.debugJMSStore)
      {
        JMSDebug.debug(256, "Migration record was deleted " +
          !hasMigrationRecord());
      }

      if (JMSDebug.debugJMSStore)
      {
        JMSDebug.debug(256, "After Migration: firstEntry = " +
          firstEntry);
      }

      // The migrated records are now the new store's contents: recover them from it, so that the
      // calls after this one go on with that scan instead of looking for an old store again.
      return doRecover();
    }
    catch(IOException ioe)
    {
      JMSLogger.logErrorMigrationFailed(serverName, poolName, ioe);
      if (conn != null) closedb();
      throw ioe;
    }
    catch(JMSException jmse)
    {
      JMSLogger.logErrorMigrationFailed(serverName, poolName, jmse);
      if (conn != null) closedb();
      throwIOException("JMS Migration failed", jmse);
      // We never get here because throwIOException throws IOException
      return null;
    }
  }

  /**
   * Inserts the migration row (-2) with state 1, the value hasMigrationRecord looks for.
   */
  public void setMigrationRecord()
    throws IOException
  {
    changeState(-2, 1);

    if (JMSDebug.debugJMSStore)
    {
      JMSDebug.debug(256, "JMS Added migration record " +
        hasMigrationRecord());
    }
  }

  /**
   * Ignores the policy; every statement already commits as it runs because opendb turns
   * auto-commit on.
   */
  public void setSynchronousWritePolicy(String s) 
  {
  }

  /**
   * Inserts the version row (-1) with the current version as its state, the value getVersion reads
   * back.
   */
  public void setVersion()
    throws IOException
  {
    changeState(-1, CURRENT_VERSION);

    if (JMSDebug.debugJMSStore)
    {
      JMSDebug.debug(256, "Added version record for version " +
        CURRENT_VERSION);
    }
  }

  /**
   * Looks up tables whose names start with the prefix followed by JMS and returns true only if
   * both tables are found, compared without regard to case.
   */
  private boolean tablesInitialized()
    throws IOException
  {
    java.sql.Connection xconn = null;
    Statement xstmt = null;
    ResultSet rs = null;
    boolean foundState = false;
    boolean foundStore = false;
    String catalog = null;
    String schema = null;

    try
    {
      if (conn != null) closedb();

      xconn = poolDriver.connect(poolConnUrl + poolName, null);
      DatabaseMetaData meta = xconn.getMetaData();

      // For this vendor the schema is the connected user's name in upper case, and prefixName is
      // not used for it.
      if (dbmsType == DB2)
      {
        schema = meta.getUserName().toUpperCase();
        if ( JMSDebug.debugJMSStore )
        {
          JMSDebug.debug( 256, "Current DB2 Schema is " + schema );
        }
      }
      else
      {
        // "cat.sch.T_" gives catalog cat and schema sch; "sch.T_" gives schema sch and no catalog;
        // "T_" leaves both null.
        if ((prefixName != null) && (prefixName != ""))
        {
          int firstDot = prefixName.indexOf(".");
          int secondDot = -1;
          boolean catalogAndSchemaPresent = false;
          boolean schemaPresent = false;

          if (firstDot >= 0)
          {
            secondDot = prefixName.indexOf(".", firstDot + 1);
            schemaPresent = true;
          }

          if (secondDot >= 0)
          {
            catalogAndSchemaPresent = true;
          }

          if (catalogAndSchemaPresent)
          {
            catalog = prefixName.substring(0, firstDot);
            schema = prefixName.substring(firstDot + 1, secondDot);
          }
          else if (schemaPresent)
          {
            catalog = null;
            schema = prefixName.substring(0, firstDot);
          }
        }
      }


      // The name pattern follows the case each vendor stores names in, e.g. prefix t_ becomes
      // T_JMS% for the upper-case branches. Other vendors get "%", which matches every table.
      String tbl = "";
      switch (dbmsType)
      {
      case ORACLE:
      case CLOUDSCAPE:
        tbl = prefix.toUpperCase() + "JMS";
        break;
      case SYBASE:
        tbl = prefix + "JMS";
        break;
      case INFORMIX:
        tbl = prefix.toLowerCase() + "jms";
        break;
      case MSSQL:
        tbl = prefix.toUpperCase() + "JMS";
        break;
      default:
        break;
      }

      boolean xbase7 = false;

      // For one vendor, with driver major version 10 and a particular product-version string, the
      // catalog view is queried directly instead of using getTables.
      if ((dbmsType == ORACLE) && (meta.getDriverMajorVersion() == 10))
      {
        String version = meta.getDatabaseProductVersion();

        if (version.startsWith("Oracle8i"))
        {
          xbase7 = true;
        }
      }

      int tableCol;

      // The direct query returns the name in column 1; getTables returns it in column 3, the JDBC
      // TABLE_NAME column.
      if (xbase7)
      {
        String sqls = "select TABLE_NAME from ALL_TABLES where TABLE_NAME like '"
          + tbl + "%'";

        if (schema != null)
        {
          sqls += (" and OWNER" + " LIKE '" + schema + "'");
        }

        xstmt = xconn.createStatement();
        rs = xstmt.executeQuery(sqls);
        tableCol = 1;
      }
      else
      {
        rs = meta.getTables(catalog, schema, tbl + "%", null);
        tableCol = 3;
      }

      String tableName = null;
      foundState = false;
      foundStore = false;

      if (JMSDebug.debugJMSStore)
      {
        JMSDebug.debug(256, "Table Prefix is [" +
          prefixName + "]");
      }

      while(rs.next())
      {
        tableName = rs.getString(tableCol);

        // The loop stops as soon as both names have been seen.
        if (tableName.equalsIgnoreCase(prefix + "JMSStore"))
        {
          foundStore = true;

          if (foundState)
          {
            break;
          }
        }
        else if (tableName.equalsIgnoreCase(prefix + "JMSState"))
        {
          foundState = true;

          if (foundStore)
          {
            break;
          }
        }
      }

      if (!foundState)
      {
        if (JMSDebug.debugJMSStore)
        {
          JMSDebug.debug(256, prefix + "JMSState table does not exist");
        }
      }

      if (!foundStore)
      {
        if (JMSDebug.debugJMSStore)
        {
          JMSDebug.debug(256, prefix + "JMSStore table does not exist");
        }
      }
    }
    catch (Exception e)
    {
      if (JMSDebug.debugJMSStore)
      {
        JMSDebug.debug(256, "JMS JDBC Initialization SQL Error", e);
      }

      throwIOException("initialization SQL error", e);
    }
    finally
    {
      ensureClosed(rs);
      ensureClosed(xstmt);
      ensureClosed(xconn);
      rs = null;
      xconn = null;
    }

    return (foundState && foundStore);
  }

  public void throwIOException(String what)
    throws IOException
  {
    throw new IOException(decorateExceptionString(what));
  }

  /**
   * The cause's stack trace is copied into the message text rather than attached as the
   * exception's cause.
   */
  public void throwIOException(String why, Exception realWhat)
    throws IOException
  {
    throw new IOException(
    decorateExceptionString(why) +
      "\n" +
    StackTraceUtils.throwable2StackTrace(realWhat));
  }

  private void throwJMSException(String what)
    throws JMSException
  {
    throw new weblogic.jms.common.JMSException(
    decorateExceptionString(what));
  }

  private void throwJMSException(String why, Exception realWhat)
    throws JMSException
  {
    JMSException je = new weblogic.jms.common.JMSException(
    decorateExceptionString(why));
    je.setLinkedException(realWhat);

    throw je;
  }

  /**
   * Always asks to be pinged, so the window check in ping alone decides whether the database is
   * queried.
   */
  public boolean wantPing()
  {
    return true;
  }

  /**
   * Serializes once before the loop so a retry reuses the same bytes; each attempt takes a new
   * handle and returns it after the insert succeeds.
   */
  public long write(Externalizable s, int state, long reserve)
    throws IOException
  {
    // Repositioning to 0 discards the previous write's bytes before the new object is serialized.
    bdos.reposition(0);
    bdos.writeObject(s);

    boolean tryAgain = true;
    boolean alreadyTriedOnce = false;

    for(;tryAgain;)
    {
      try
      {
        if (conn == null)
        {
          opendb();
        }

        // The handle is reserved before the insert so nextObjectId cannot hand it out again.
        long handle2 = nextObjectId();
        reservedHandles.add((int)handle2);
        insertStmt1.setLong(1, handle2);
        insertStmt1.setInt(2, state);

        // Only the size() bytes written are copied, since the buffer behind bdos can be longer
        // than the serialized object.
        byte[] msg = new byte[bdos.size()];
        System.arraycopy(bdos.buf, 0, msg, 0, bdos.size());

        ByteArrayInputStream bais = new ByteArrayInputStream(msg);
        insertStmt1.setBinaryStream(3, bais, msg.length);
        insertStmt1.executeUpdate();
        lastSQLSuccessTime = System.currentTimeMillis();

        if (JMSDebug.debugJMSStore)
        {
          JMSDebug.debug(256,
            "JMS write success - id " + handle2);
        }

        tryAgain = false;

        return handle2;
      }
      catch (Exception e)
      {
        if (JMSDebug.debugJMSStore)
        {
          JMSDebug.debug(256, "JMS JDBC write failed", e);
        }

        closedb();

        // Same retry rule as changeState: no retry after a recent success, and one retry on a
        // fresh connection otherwise.
        if (System.currentTimeMillis() < lastSQLSuccessTime +
          RETRY_DELAY_TIME)
        {
          tryAgain = false;
        }
        else if (!alreadyTriedOnce)
        {
          alreadyTriedOnce = true;
        }
        else
        {
          tryAgain = false;
        }

        if (!tryAgain)
        {
          throwIOException("write failed", e);
        }
      }
    }

    return -1;
  }

}
