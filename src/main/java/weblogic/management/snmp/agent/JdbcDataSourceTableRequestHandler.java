/*
 * Answers SNMP Get, GetNext and Set requests for the JDBC data source table whose prefix is
 * jdbcDataSourceTableOidRep, with rows held as JdbcDataSourceEntry objects in the inherited
 * tModelComplete model. Get and GetNext fire a change event, call
 * ServerInfo.setConfigMBeansVector, find a row from the index subids after the column subid, and
 * pass row and column to the four-argument processGetRequest. That method fills the bind's value
 * and rewrites its OID. GetNext calls it row by row and takes its exceptions to mean "no value
 * here, try the next row". Set validates the index and may add a row before it refuses the write.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.agent.AgentNode;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;
import com.adventnet.snmp.snmp2.agent.VarBindRequestEvent;
import com.adventnet.utils.agent.AgentTableModel;
import com.adventnet.utils.agent.utils_2;

public final class JdbcDataSourceTableRequestHandler extends BaseTableRequestHandler {

   /**
    * Column subids of the table entry, spaced by five after the index column. An OID names a cell
    * as table prefix, then one of these, then the row index, and the Get and Set switches dispatch
    * on these values.
    */
   static final int JDBCDATASOURCEINDEX = 1;

   static final int JDBCDATASOURCEOBJECTNAME = 5;

   static final int JDBCDATASOURCETYPE = 10;

   static final int JDBCDATASOURCENAME = 15;

   static final int JDBCDATASOURCEPARENT = 20;

   static final int JDBCDATASOURCEJNDINAME = 25;

   static final int JDBCDATASOURCETPOOLNAME = 30;

   static final int JDBCDATASOURCETARGETS = 35;

   static final int JDBCDATASOURCEROWPREFETCHENABLED = 40;

   static final int JDBCDATASOURCEROWPREFETCHSIZE = 45;

   static final int JDBCDATASOURCESTREAMCHUNKSIZE = 50;

   /**
    * Ten-subid table prefix. A request OID names a cell only when it has at least two more subids:
    * the column at offset 10 and one or more index subids from offset 11. The length tests below
    * therefore compare against 12.
    */
   private static final int[] jdbcDataSourceTableOidRep = { 1, 3, 6, 1, 4, 1,
         140, 625, 570, 1 };

   /**
    * Sentinel integer. A Get on a missing row stores it in the bind, and a Set carrying it is
    * refused like any other.
    */
   private static final int REMOVE_ENTRY = -1;

   /**
    * Starts with an empty AgentTableModel and keeps the agent on which each process method sets
    * the request's property registration listener.
    */
   public JdbcDataSourceTableRequestHandler(BEA_WEBLOGIC_MIB agentName) {
      this.tModelComplete = new AgentTableModel();
      this.agentName = agentName;
   }

   /**
    * Returns the shared static array itself, so a caller that writes into it changes the prefix
    * every method here uses.
    */
   public static int[] getJdbcDataSourceTableOidRep() {
       return jdbcDataSourceTableOidRep;
   }

   public int[] getOidRep() {
       return jdbcDataSourceTableOidRep;
   }

   /**
    * Builds a new array on each call, listing the eleven column subids in ascending order from 1
    * to 50.
    */
   protected int[] getSubidList() {
      return new int[] { JDBCDATASOURCEINDEX, JDBCDATASOURCEOBJECTNAME,
            JDBCDATASOURCETYPE, JDBCDATASOURCENAME, JDBCDATASOURCEPARENT,
            JDBCDATASOURCEJNDINAME, JDBCDATASOURCETPOOLNAME,
            JDBCDATASOURCETARGETS, JDBCDATASOURCEROWPREFETCHENABLED,
            JDBCDATASOURCEROWPREFETCHSIZE, JDBCDATASOURCESTREAMCHUNKSIZE };
   }

   /**
    * The column comes from agentnode's subid. The walk starts after the requested index, or at the
    * first row when no index is given, and answers with the first row from there on whose value in
    * that column is non-null.
    */
   protected void processGetNextRequest(SnmpVarBind bind,
         AgentNode agentnode, VarBindRequestEvent event)
         throws AgentSnmpException {

      utils_2.debugPrintLow("JdbcDataSourceTableRequestHandler : processGetNextRequest ");
      this.agentName.setPropertyRegistrationListener(event
            .getPropertyRegistrationListener());
      JdbcDataSourceEntry nextEntry = null;
      int[] oid = bind.getObjectID().toValue();
      // GetNext PDU type
      fireChangeEvent(createChangeEvent((byte) -95,
            agentnode.getSubId(), bind, oid));
      utils_2.debugPrintLow(
            "JdbcDataSourceTableRequestHandler : processGetNextRequest : oid = " + utils_2.intArrayToString(oid));
      // Made on every GetNext before tModelComplete is searched.
      ServerInfo.setConfigMBeansVector(this,
            ServerInfo.jdbcDataSource, "JDBCDataSource",
            "weblogic.management.snmp.agent.JdbcDataSourceEntry",
            "jdbcDataSource");

      // Example: the bare column OID 1.3.6.1.4.1.140.625.570.1.15 has 11 subids, fewer than 12, so
      // the walk starts at the first row. A longer OID makes getNext look up the row after the
      // index that starts at offset 11.
      if (oid.length < jdbcDataSourceTableOidRep.length + 2) {
         nextEntry = (JdbcDataSourceEntry) this.tModelComplete
               .getFirstEntry();
      } else {
         int[] searchIndex = AgentUtil.getInstance(oid,
               jdbcDataSourceTableOidRep.length + 1);
         nextEntry = (JdbcDataSourceEntry) this.tModelComplete
               .getNext(searchIndex);
      }

      // processGetRequest throws when the current row's value in this column is null or the column
      // is not listed. The catch then moves to the following row, so empty cells are skipped
      // instead of ending the walk.
      while (nextEntry != null) {
         utils_2.debugPrintLow("JdbcDataSourceTableRequestHandler : processGetNextRequest : entry is not null");
         try {
            // The column is agentnode's subid rather than oid[10], because the OID may be too
            // short to hold one.
            processGetRequest(bind, agentnode.getSubId(), event, nextEntry);
            return;
         } catch (AgentSnmpException ex) {
            nextEntry = (JdbcDataSourceEntry) this.tModelComplete
                  .getNextEntry(nextEntry);
         }
      }

      if (nextEntry == null) {
         utils_2.debugPrintLow("JdbcDataSourceTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");

         // Reached when no row from the start point has a value in this column, including an empty
         // table or an unknown column subid.
         AgentUtil.throwNoNextObject();
      }

      return;
   }

   /**
    * The switch calls the column's getter and wraps the Integer columns 40, 45 and 50 as SnmpInt
    * and every other column as SnmpString. A null value or an unlisted column ends the call in
    * NoSuchInstance. Only after a value is set is the bind's OID replaced, so a failing call
    * leaves the OID as it was.
    */
   protected void processGetRequest(SnmpVarBind bind, int req,
         VarBindRequestEvent event, JdbcDataSourceEntry entry)
         throws AgentSnmpException {

      String tmpString1 = null;
      Integer tmpInt1 = null;
      utils_2.debugPrintLow("JdbcDataSourceTableRequestHandler : processGetRequest : req = " + req);

      switch (req) {

      case JDBCDATASOURCEROWPREFETCHENABLED:
         tmpInt1 = entry.getJdbcDataSourceRowPrefetchEnabled();
         if (tmpInt1 == null) {
            AgentUtil.throwNoSuchInstance(event.getVersion());
         }
         bind.setVariable(new SnmpInt(tmpInt1.intValue()));
         break;

      case JDBCDATASOURCEROWPREFETCHSIZE:
         tmpInt1 = entry.getJdbcDataSourceRowPrefetchSize();
         if (tmpInt1 == null) {
            AgentUtil.throwNoSuchInstance(event.getVersion());
         }
         bind.setVariable(new SnmpInt(tmpInt1.intValue()));
         break;

      case JDBCDATASOURCESTREAMCHUNKSIZE:
         tmpInt1 = entry.getJdbcDataSourceStreamChunkSize();
         if (tmpInt1 == null) {
            AgentUtil.throwNoSuchInstance(event.getVersion());
         }
         bind.setVariable(new SnmpInt(tmpInt1.intValue()));
         break;

      case JDBCDATASOURCEINDEX:
         tmpString1 = entry.getJdbcDataSourceIndex();
         if (tmpString1 == null) {
            AgentUtil.throwNoSuchInstance(event.getVersion());
         }
         bind.setVariable(new SnmpString(tmpString1));
         break;

      case JDBCDATASOURCEOBJECTNAME:
         tmpString1 = entry.getJdbcDataSourceObjectName();
         if (tmpString1 == null) {
            AgentUtil.throwNoSuchInstance(event.getVersion());
         }
         bind.setVariable(new SnmpString(tmpString1));
         break;

      case JDBCDATASOURCETYPE:
         tmpString1 = entry.getJdbcDataSourceType();
         if (tmpString1 == null) {
            AgentUtil.throwNoSuchInstance(event.getVersion());
         }
         bind.setVariable(new SnmpString(tmpString1));
         break;

      case JDBCDATASOURCENAME:
         tmpString1 = entry.getJdbcDataSourceName();
         if (tmpString1 == null) {
            AgentUtil.throwNoSuchInstance(event.getVersion());
         }
         bind.setVariable(new SnmpString(tmpString1));
         break;

      case JDBCDATASOURCEPARENT:
         tmpString1 = entry.getJdbcDataSourceParent();
         if (tmpString1 == null) {
            AgentUtil.throwNoSuchInstance(event.getVersion());
         }
         bind.setVariable(new SnmpString(tmpString1));
         break;

      case JDBCDATASOURCEJNDINAME:
         tmpString1 = entry.getJdbcDataSourceJNDIName();
         if (tmpString1 == null) {
            AgentUtil.throwNoSuchInstance(event.getVersion());
         }
         bind.setVariable(new SnmpString(tmpString1));
         break;

      case JDBCDATASOURCETPOOLNAME:
         tmpString1 = entry.getJdbcDataSourcetPoolName();
         if (tmpString1 == null) {
            AgentUtil.throwNoSuchInstance(event.getVersion());
         }
         bind.setVariable(new SnmpString(tmpString1));
         break;

      case JDBCDATASOURCETARGETS:
         tmpString1 = entry.getJdbcDataSourceTargets();
         if (tmpString1 == null) {
            AgentUtil.throwNoSuchInstance(event.getVersion());
         }
         bind.setVariable(new SnmpString(tmpString1));
         break;

      default:
         utils_2.debugPrintLow("JdbcDataSourceTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
         AgentUtil.throwNoSuchInstance(event.getVersion());
         break;

      }

      // Building the OID from the row's own instance OID moves a GetNext bind onto the row that
      // was actually found.
      bind.setObjectID(AgentUtil.getColumnarOid(this.getOidRep(), req,
            entry.getInstanceOID()));
   }

   /**
    * Answers Get for one exact cell: the column is oid[10] and the row is the index tail after it.
    * A missing row or a missing value ends in NoSuchInstance.
    */
   protected void processGetRequest(SnmpVarBind bind,
         AgentNode agentnode, VarBindRequestEvent event)
         throws AgentSnmpException {

      this.agentName.setPropertyRegistrationListener(event
            .getPropertyRegistrationListener());
      JdbcDataSourceEntry entry = null;
      int[] oid = bind.getObjectID().toValue();
      utils_2.debugPrintLow("JdbcDataSourceTableRequestHandler : processGetRequest ");
      // Get PDU type
      fireChangeEvent(createChangeEvent((byte) -96,
            agentnode.getSubId(), bind, oid));
      utils_2.debugPrintLow(
            "JdbcDataSourceTableRequestHandler : processGetRequest : oid = " + utils_2.intArrayToString(oid));
      // The same call as in GetNext, made before tModelComplete.get.
      ServerInfo.setConfigMBeansVector(this,
            ServerInfo.jdbcDataSource, "JDBCDataSource",
            "weblogic.management.snmp.agent.JdbcDataSourceEntry",
            "jdbcDataSource");

      // An OID of 11 or fewer subids names no cell, so it is refused before oid[10] or the index
      // is read.
      if (oid.length < jdbcDataSourceTableOidRep.length + 2) {
         AgentUtil.throwNoSuchInstance(event.getVersion());
      }
      int[] searchIndex = AgentUtil.getInstance(oid, jdbcDataSourceTableOidRep.length + 1);

      entry = (JdbcDataSourceEntry) this.tModelComplete.get(searchIndex);

      // Example: for prefix.25.7.1 the column is oid[10] = 25, and the model was searched with the
      // tail that starts at offset 11.
      int req = oid[jdbcDataSourceTableOidRep.length];

      if (entry == null) {
         // A missing row leaves REMOVE_ENTRY in the bind as its value when NoSuchInstance is
         // raised.
         bind.setVariable(new SnmpInt(REMOVE_ENTRY));
         utils_2.debugPrintLow("JdbcDataSourceTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
         AgentUtil.throwNoSuchInstance(event.getVersion());
      }

      processGetRequest(bind, req, event, entry);

      // Sets the OID a second time, now from the requested index rather than from the row's stored
      // instance OID.
      bind.setObjectID(AgentUtil.getColumnarOid(this.getOidRep(), req,
            searchIndex));

   }

   /**
    * Set handling. Every column is read-only here, so every Set, REMOVE_ENTRY included, ends in
    * NoAccess or NoSuchInstance.
    */
   protected void processSetRequest(SnmpVarBind bind,
         AgentNode agentnode, VarBindRequestEvent event)
         throws AgentSnmpException {

      this.agentName.setPropertyRegistrationListener(event
            .getPropertyRegistrationListener());

      int[] oid = bind.getObjectID().toValue();
      utils_2.debugPrintLow("JdbcDataSourceTableRequestHandler : processSetRequest ");

      // Set PDU type
      fireChangeEvent(createChangeEvent((byte) -93,
            agentnode.getSubId(), bind, oid));
      utils_2.debugPrintLow(
            "JdbcDataSourceTableRequestHandler : processSetRequest : oid = " + utils_2.intArrayToString(oid));

      // As in Get, an OID that has no column and no index is refused before the model lookup.
      if (oid.length < jdbcDataSourceTableOidRep.length + 2) {
         AgentUtil.throwNoSuchInstance(event.getVersion());
      }
      int[] searchIndex = AgentUtil.getInstance(oid, jdbcDataSourceTableOidRep.length + 1);

      JdbcDataSourceEntry entry = (JdbcDataSourceEntry) tModelComplete.get(searchIndex);

      SnmpVar var = bind.getVariable();
      // Any integer value equal to REMOVE_ENTRY is refused like any other Set, whatever column was
      // addressed.
      if ((var instanceof SnmpInt)
            && (((Integer) var.getVarObject()).intValue() == REMOVE_ENTRY)) {
         AgentUtil.throwNoAccess(event.getVersion());
         if (entry != null) {
            remove(entry);
         }
         return;

      }

      SnmpVar indexVal[] = new SnmpVar[1];

      // Rebuilds the index value from the subids as ASN.1 type 4 (OCTET STRING). A null result
      // ends the Set with BadValue before any row is created.
      indexVal[0] = resolveIndex(searchIndex, new byte[] { 4 });
      if (indexVal[0] == null) {
         utils_2.debugPrintLow("JdbcDataSourceTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");

         AgentUtil.throwBadValue("Rowstatus");
      }

      // An unknown index gets a new entry bound to this agent and to searchIndex, and it is added
      // to the model before the column switch runs.
      if (entry == null) {
         entry = new JdbcDataSourceEntry();
         entry.setAgentRef(this.agentName);
         entry.setInstanceOID(searchIndex);
         tModelComplete.addRow(entry);
      }

      // Unlike Get, the column comes from agentnode's subid, not from oid[10].
      int req = agentnode.getSubId();
      utils_2.debugPrintLow("JdbcDataSourceTableRequestHandler : processSetRequest : req = " + req);

      switch (req) {
      case JDBCDATASOURCEINDEX:
         utils_2.debugPrintLow("JdbcDataSourceTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

         AgentUtil.throwNoAccess(event.getVersion());
         break;

      case JDBCDATASOURCEOBJECTNAME:
         utils_2.debugPrintLow("JdbcDataSourceTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

         AgentUtil.throwNoAccess(event.getVersion());
         break;

      case JDBCDATASOURCETYPE:
         utils_2.debugPrintLow("JdbcDataSourceTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

         AgentUtil.throwNoAccess(event.getVersion());
         break;

      case JDBCDATASOURCENAME:
         utils_2.debugPrintLow("JdbcDataSourceTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

         AgentUtil.throwNoAccess(event.getVersion());
         break;

      case JDBCDATASOURCEPARENT:
         utils_2.debugPrintLow("JdbcDataSourceTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

         AgentUtil.throwNoAccess(event.getVersion());
         break;

      case JDBCDATASOURCEJNDINAME:
         utils_2.debugPrintLow("JdbcDataSourceTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

         AgentUtil.throwNoAccess(event.getVersion());
         break;

      case JDBCDATASOURCETPOOLNAME:
         utils_2.debugPrintLow("JdbcDataSourceTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

         AgentUtil.throwNoAccess(event.getVersion());
         break;

      case JDBCDATASOURCETARGETS:
         utils_2.debugPrintLow("JdbcDataSourceTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

         AgentUtil.throwNoAccess(event.getVersion());
         break;

      case JDBCDATASOURCEROWPREFETCHENABLED:
         utils_2.debugPrintLow("JdbcDataSourceTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

         AgentUtil.throwNoAccess(event.getVersion());
         break;

      case JDBCDATASOURCEROWPREFETCHSIZE:
         utils_2.debugPrintLow("JdbcDataSourceTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

         AgentUtil.throwNoAccess(event.getVersion());
         break;

      case JDBCDATASOURCESTREAMCHUNKSIZE:
         utils_2.debugPrintLow("JdbcDataSourceTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

         AgentUtil.throwNoAccess(event.getVersion());

         break;

      default:
         utils_2.debugPrintLow("JdbcDataSourceTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");

         AgentUtil.throwNoSuchInstance(event.getVersion());

         break;

      }

      return;
   }

   /**
    * Delete failures are swallowed so removal never throws.
    */
   private void remove(JdbcDataSourceEntry entry) {
      try {
         tModelComplete.deleteRow(entry);
      } catch (Exception ee) {
      }
   }

}
