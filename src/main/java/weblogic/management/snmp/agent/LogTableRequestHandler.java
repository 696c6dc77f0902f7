/*
 * Answers SNMP GET, GETNEXT and SET for the log table rooted at logTableOidRep. It splits each
 * request OID into a column sub-id and a row instance, then reads that column from a LogEntry row
 * held in tModelComplete. Every request first hands the event's property registration listener to
 * agentName and fires a change event. GET and GETNEXT then call ServerInfo.setConfigMBeansVector
 * before looking up rows. GETNEXT walks rows in table order through the row-level
 * processGetRequest, skipping rows that raise an error for the column. SET can add a row for a new
 * index, but the write itself is then refused for every column sub-id.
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

/**
 * Serves one SNMP table under logTableOidRep: each row is a LogEntry kept in tModelComplete and
 * keyed by its instance OID, and every column reads as String or Integer; SET never writes a
 * column, it can only create a row.
 */
public final class LogTableRequestHandler extends BaseTableRequestHandler   {

        /**
         * Column sub-ids of the table. A GET takes its column from oidrep[10], the sub-id right
         * after logTableOidRep, while GETNEXT and SET take it from the node's sub-id. Only these
         * values lead to more than a no-such-instance error.
         */
        static final int LOGINDEX = 1;
        static final int LOGOBJECTNAME = 5;
        static final int LOGTYPE = 10;
        static final int LOGNAME = 15;
        static final int LOGPARENT = 20;
        static final int LOGFILENAME = 25;
        static final int LOGROTATIONTYPE = 30;
        static final int LOGNUMBEROFFILESLIMITED = 35;
        static final int LOGFILECOUNT = 40;
        static final int LOGFILETIMESPAN = 45;
        static final int LOGFILEMINSIZE = 50;

        /**
         * Ten sub-ids long. That length fixes where the column sub-id (index 10) and the row
         * instance (from index 11 on) sit in a request OID, so a full columnar OID needs at least
         * 12 sub-ids.
         */
        private static final int[] logTableOidRep = new int[] {1, 3, 6, 1, 4, 1, 140, 625, 700, 1};
        /**
         * Integer SET value that is turned down before the index is checked. It is compared
         * against the unboxed value of an SnmpInt only.
         */
        private static final int REMOVE_ENTRY = -1;

        /**
         * The row model starts empty, and within this class only processSetRequest adds rows.
         * agentName is kept for the agent reference of new rows and for the listener hand-off on
         * each request.
         */
        public LogTableRequestHandler(BEA_WEBLOGIC_MIB agentName) {
                this.tModelComplete = new AgentTableModel();
                this.agentName = agentName;
        }

        /**
         * Returns the static array itself rather than a copy. Every OID length check in this class
         * depends on it, so callers must leave it unchanged.
         */
        public static int[] getLogTableOidRep() {
                return logTableOidRep;
        }

        /**
         * Reports the table root to the inherited handler code; it is the same array as
         * getLogTableOidRep.
         */
        public int[] getOidRep() {
                return getLogTableOidRep();
        }

        /**
         * Lists the eleven column sub-ids in ascending order, matching the constants above.
         */
        protected int[] getSubidList() {
                return new int[] {    LOGINDEX,   
                                                LOGOBJECTNAME,  
                                                LOGTYPE,
                                                LOGNAME,
                                                LOGPARENT,
                                                LOGFILENAME,
                                                LOGROTATIONTYPE,
                                                LOGNUMBEROFFILESLIMITED,
                                                LOGFILECOUNT,
                                                LOGFILETIMESPAN,
                                                LOGFILEMINSIZE,
                };
        }

        /**
         * Returns the value of the first row after the requested instance, using the column given
         * by nodetoget. If no row has a usable value for that column, it reports NoNextObject.
         */
        protected void processGetNextRequest(SnmpVarBind varb, AgentNode nodetoget, VarBindRequestEvent event) throws AgentSnmpException {

                utils_2.debugPrintLow("LogTableRequestHandler : processGetNextRequest ");
                agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
                LogEntry entry = null;
                int[] oidrep = varb.getObjectID().toValue();
                // -95 is the GETNEXT request PDU type
                fireChangeEvent(createChangeEvent((byte)-95, nodetoget.getSubId(), varb, oidrep));
                utils_2.debugPrintLow("LogTableRequestHandler : processGetNextRequest : oid = "+utils_2.intArrayToString(oidrep));
                // Runs on every GET and GETNEXT before the model is read, so any change it makes
                // to tModelComplete is seen by this same request.
                ServerInfo.setConfigMBeansVector(this, ServerInfo.log, "Log", "weblogic.management.snmp.agent.LogEntry", "log");
                // An OID of 11 sub-ids or fewer names no row, so the walk starts from the first
                // row. Examples are the table root alone (10 sub-ids) or the root plus column 25
                // (11 sub-ids).
                if( oidrep.length < logTableOidRep.length+2) {
                        //                      get:1.3.6.1.4.1.140.625.700.1
                        //                      retrieve first entry in the table
                        entry =(LogEntry)tModelComplete.getFirstEntry();
                } 
                else  { 
                        // For ...700.1.25.4 the instance is {4}, and getNext returns the row after
                        // it, so a GETNEXT never returns the row it was asked about.
                        int i_arr[] = AgentUtil.getInstance(oidrep, logTableOidRep.length+1);
                        entry = (LogEntry)tModelComplete.getNext(i_arr);

                }
        
                // A row is skipped when processGetRequest raises AgentSnmpException for it, as
                // happens when its value for this column is null. The next row from getNextEntry
                // is then tried in the same column.
                while (entry != null)   {

                        utils_2.debugPrintLow ("LogTableRequestHandler : processGetNextRequest : entry is not null");
                        try {
                                processGetRequest(varb, nodetoget.getSubId(), event, entry);
                                // On return, varb holds the value and the full columnar OID that
                                // processGetRequest set for the row it found.
                                return;
                        }       
                        catch (AgentSnmpException Snmpe)        {
                                entry = (LogEntry)tModelComplete.getNextEntry(entry);

                        }
                }
                // Reached only when no row is left, which includes an empty table.
                if( entry == null)      {
                        utils_2.debugPrintLow("LogTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
                        AgentUtil.throwNoNextObject();
                }       

        }

        /**
         * Fills varb for one column of a given row: String columns become SnmpString and Integer
         * columns become SnmpInt. A null value or an unknown sub-id raises no-such-instance before
         * the variable is set.
         */
        protected void processGetRequest(SnmpVarBind varb, int subid, VarBindRequestEvent event, LogEntry entry) throws AgentSnmpException        {

                utils_2.debugPrintLow("LogTableRequestHandler : processGetRequest : req = "+subid);
                switch(subid)   {
                        case LOGINDEX:  {
                                        String value = entry.getLogIndex();
                                        if (value==null) {
                                                // Every case follows this pattern: a null from the
                                                // getter means the row has no value for this column.
                                                // GETNEXT treats that as a reason to move on to the
                                                // next row.
                                                AgentUtil.throwNoSuchInstance(event.getVersion());
                                        }
                                        varb.setVariable(new SnmpString(value));
                                        break;
                                }
                        case LOGOBJECTNAME:     {
                                        String value = entry.getLogObjectName();
                                        if (value==null) {
                                                AgentUtil.throwNoSuchInstance(event.getVersion());
                                        }
                                        varb.setVariable(new SnmpString(value));
                                        break;
                                }
                        case LOGTYPE:   {
                                        String value = entry.getLogType();
                                        if (value==null) {
                                                AgentUtil.throwNoSuchInstance(event.getVersion());
                                        }
                                        varb.setVariable(new SnmpString(value));
                                        break;
                                }
                        case LOGNAME:   {
                                        String value = entry.getLogName();
                                        if (value==null) {
                                                AgentUtil.throwNoSuchInstance(event.getVersion());
                                        }
                                        varb.setVariable(new SnmpString(value));
                                        break;
                                }
                        case LOGPARENT: {
                                        String value = entry.getLogParent();
                                        if (value==null) {
                                                AgentUtil.throwNoSuchInstance(event.getVersion());
                                        }
                                        varb.setVariable(new SnmpString(value));
                                        break;
                                }
                        case LOGFILENAME:       {
                                        String value = entry.getLogFileName();
                                        if (value==null) {
                                                AgentUtil.throwNoSuchInstance(event.getVersion());
                                        }
                                        varb.setVariable(new SnmpString(value));
                                        break;
                                }
                        case LOGROTATIONTYPE:   {
                                        String value = entry.getLogRotationType();
                                        if (value==null) {
                                                AgentUtil.throwNoSuchInstance(event.getVersion());
                                        }
                                        varb.setVariable(new SnmpString(value));
                                        break;
                                }
                        case LOGNUMBEROFFILESLIMITED:   {
                                        // Integer columns are unboxed into SnmpInt, so the null
                                        // check must come before the conversion.
                                        Integer value = entry.getLogNumberOfFilesLimited();
                                        if (value==null) {
                                                AgentUtil.throwNoSuchInstance(event.getVersion());
                                        }
                                        varb.setVariable(new SnmpInt(value));
                                        break;
                                }
                        case LOGFILECOUNT:      {
                                        Integer value = entry.getLogFileCount();
                                        if (value==null) {
                                                AgentUtil.throwNoSuchInstance(event.getVersion());
                                        }
                                        varb.setVariable(new SnmpInt(value));
                                        break;
                                }
                        case LOGFILETIMESPAN:   {
                                        Integer value = entry.getLogFileTimeSpan();
                                        if (value==null) {
                                                AgentUtil.throwNoSuchInstance(event.getVersion());
                                        }
                                        varb.setVariable(new SnmpInt(value));
                                        break;
                                }
                        case LOGFILEMINSIZE:    {
                                        Integer value = entry.getLogFileMinSize();
                                        if (value==null) {
                                                AgentUtil.throwNoSuchInstance(event.getVersion());
                                        }
                                        varb.setVariable(new SnmpInt(value));
                                        break;
                                }

                        default:        utils_2.debugPrintLow("LogTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default "); //No I18N
                                        AgentUtil.throwNoSuchInstance(event.getVersion());
                }


                // The returned OID is rebuilt from the row's own instance OID. For example, column
                // 40 of row {2} gives ...700.1.40.2, which lets GETNEXT report the row it actually
                // found.
                varb.setObjectID(AgentUtil.getColumnarOid(logTableOidRep, subid, entry.getInstanceOID()));

        }// End of processGetRequest


        /**
         * Exact lookup: the column comes from the OID itself at oidrep[10], and the row must match
         * the instance exactly, unlike in GETNEXT.
         */
        protected void processGetRequest(SnmpVarBind varb, AgentNode nodetoget, VarBindRequestEvent event) throws AgentSnmpException {

                agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
                LogEntry entry = null;
                int[] oidrep = varb.getObjectID().toValue();
                utils_2.debugPrintLow("LogTableRequestHandler : processGetRequest ");
                // -96 is the GET request PDU type
                fireChangeEvent(createChangeEvent((byte)-96, nodetoget.getSubId(), varb, oidrep));
                utils_2.debugPrintLow("LogTableRequestHandler : processGetRequest : oid = "+utils_2.intArrayToString(oidrep));
                ServerInfo.setConfigMBeansVector(this, ServerInfo.log, "Log", "weblogic.management.snmp.agent.LogEntry", "log");

                // Fewer than 12 sub-ids means the OID has no instance part, so there is no row to
                // read.
                if( oidrep.length < logTableOidRep.length+2) {
                        AgentUtil.throwNoSuchInstance(event.getVersion());
                }
                else    {

                        int i_arr[] = AgentUtil.getInstance(oidrep, logTableOidRep.length+1);
                        entry = (LogEntry)tModelComplete.get(i_arr);
                
                        // For ...700.1.15.3, subid is 15 (the LOGNAME column) and i_arr is {3}.
                        int subid = oidrep[logTableOidRep.length];
                                                                                    
                        if (entry == null)      {
                                // varb is given -1 before the no-such-instance error is raised for
                                // a missing row.
                                varb.setVariable(new SnmpInt(-1));
                                utils_2.debugPrintLow("LogTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
                                AgentUtil.throwNoSuchInstance(event.getVersion());

                        }               
                        processGetRequest(varb, subid, event, entry);

                        // The OID is set again here, from the request's instance i_arr, after the
                        // row-level call set it from the row's instance OID.
                        varb.setObjectID(AgentUtil.getColumnarOid(logTableOidRep, subid, i_arr));
                }
        }// End of processGetRequest



        /**
         * SET with the integer -1 is refused at once, even for an unknown row. Any other value first
         * needs an index that resolves as one string-typed value, then adds the row if missing, and
         * is then refused, because no column is writable.
         */
        protected void processSetRequest(SnmpVarBind varb, AgentNode nodetoget, VarBindRequestEvent event) throws AgentSnmpException {

                // The listener hand-off and the change event happen before any check, so they run
                // even for a SET that is later refused.
                agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
                LogEntry entry = null;
                int[] oidrep = varb.getObjectID().toValue();
                utils_2.debugPrintLow("LogTableRequestHandler : processSetRequest ");
                // -93 is the SET request PDU type
                fireChangeEvent(createChangeEvent((byte)-93, nodetoget.getSubId(), varb, oidrep));
                utils_2.debugPrintLow("LogTableRequestHandler : processSetRequest : oid = "+utils_2.intArrayToString(oidrep));
                // Fewer than 12 sub-ids means there is no row instance to act on.
                if( oidrep.length < logTableOidRep.length+2)    {
                        AgentUtil.throwNoSuchInstance(event.getVersion());
                }
                                                                                            
                int i_arr[] = AgentUtil.getInstance(oidrep, logTableOidRep.length+1);
                entry = (LogEntry)tModelComplete.get(i_arr);
                SnmpVar snmpVar[];
                // Only an SnmpInt whose value equals REMOVE_ENTRY takes the early refusal; other
                // integers and non-integer values go on to the index check.
                SnmpVar snmpv = varb.getVariable();
                // no column is writable, so setting the value -1 is refused like any other set
                if( (snmpv instanceof SnmpInt) && (((Integer)snmpv.getVarObject()).intValue()==REMOVE_ENTRY) )
                {
                        AgentUtil.throwNoAccess(event.getVersion());
                        if(entry != null)
                                remove(entry);
                        return;
                }

                // A null result from resolveIndex means i_arr did not resolve as the expected
                // index, and it is reported as a bad value named Rowstatus.
                snmpVar = AgentUtil.resolveIndex(i_arr, new byte[]{4});
                if (snmpVar == null) {
                        utils_2.debugPrintLow("LogTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
                        AgentUtil.throwBadValue("Rowstatus");
                }
                                                                                            
                // An unseen index gets a new row carrying the agent reference and the request's
                // instance OID. The row stays in tModelComplete even though the column write below
                // is refused, so later GET and GETNEXT requests can find it.
                if(entry == null)       {
                        entry = new LogEntry();
                        entry.setAgentRef(agentName);
                        entry.setInstanceOID(i_arr);
                        tModelComplete.addRow(entry);
                }

                // Here the column comes from the node, not from oidrep[10] as in GET.
                int subid = nodetoget.getSubId();
                utils_2.debugPrintLow("LogTableRequestHandler : processSetRequest : req = "+subid);
                                                                                            
                switch(subid) {
                case LOGINDEX:  {
                        utils_2.debugPrintLow("LogTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                        AgentUtil.throwNoAccess(event.getVersion());
                        break;
                        }
                case LOGOBJECTNAME:  {
                        utils_2.debugPrintLow("LogTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                        AgentUtil.throwNoAccess(event.getVersion());
                        break;
                        }
                case LOGTYPE:  {
                        utils_2.debugPrintLow("LogTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                        AgentUtil.throwNoAccess(event.getVersion());
                        break;
                        }
                case LOGNAME:  {
                        utils_2.debugPrintLow("LogTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                        AgentUtil.throwNoAccess(event.getVersion());
                        break;
                        }
                case LOGPARENT:  {
                        utils_2.debugPrintLow("LogTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                        AgentUtil.throwNoAccess(event.getVersion());
                        break;
                        }
                case LOGFILENAME:  {
                        utils_2.debugPrintLow("LogTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                        AgentUtil.throwNoAccess(event.getVersion());
                        break;
                        }
                case LOGROTATIONTYPE:  {
                        utils_2.debugPrintLow("LogTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                        AgentUtil.throwNoAccess(event.getVersion());
                        break;
                        }
                case LOGNUMBEROFFILESLIMITED:  {
                        utils_2.debugPrintLow("LogTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                        AgentUtil.throwNoAccess(event.getVersion());
                        break;
                        }
                case LOGFILECOUNT:  {
                        utils_2.debugPrintLow("LogTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                        AgentUtil.throwNoAccess(event.getVersion());
                        break;
                        }
                case LOGFILETIMESPAN:  {
                        utils_2.debugPrintLow("LogTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                        AgentUtil.throwNoAccess(event.getVersion());
                        break;
                        }
                case LOGFILEMINSIZE:  {
                        utils_2.debugPrintLow("LogTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                        AgentUtil.throwNoAccess(event.getVersion());
                        break;
                        }
                // A sub-id outside the eleven columns reports no such instance rather than no
                // access.
                default:  {
                        utils_2.debugPrintLow("LogTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
                        AgentUtil.throwNoSuchInstance(event.getVersion());
                        break;
                        }

                }               

        }       
                                                                                            
        /**
         * Any failure while deleting is swallowed, so remove never throws.
         */
        private void remove(LogEntry entry)       {

                // deleteRow is given the row object itself, not its instance OID.
                try     {
                                                                                    
                        tModelComplete.deleteRow(entry);

                }
                catch(Exception e)      {}
        }
}
