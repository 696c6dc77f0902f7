/*
 * Answers SNMP Get, GetNext and Set requests for the MIB modules loaded into an AgentMibOperations
 * instance, by reading and writing a relational database through a JDBCAdapter. Each request
 * handler looks up the MibNode for the requested OID and branches on whether it is a scalar or a
 * table column. Scalars use the configured scalar SQL strings. Columns are mapped to a database
 * table whose columns carry the MIB labels, with the OID instance decoded into a WHERE clause on
 * the index columns. GetNext uses ORDER BY queries over the index columns to find the first row,
 * or the first row after the current one, then encodes that row's index values back into the
 * response OID, moving to the next column or the next table when a column runs out. All SQL goes
 * through getResultString, which keeps only the first cell of the first row; the request version,
 * current table name, getNextFlag and isVarInteger are instance fields rewritten during each
 * request and read by the private helpers later in it.
 */
package com.adventnet.snmp.mibs.agent;

import com.adventnet.snmp.mibs.AgentMibOperations;
import com.adventnet.snmp.mibs.LeafSyntax;
import com.adventnet.snmp.mibs.MibModule;
import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.snmp2.SnmpCounter;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpTimeticks;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.agent.AgentNode;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;
import com.adventnet.snmp.snmp2.agent.RegistrationEvent;
import com.adventnet.snmp.snmp2.agent.RegistrationListener;
import com.adventnet.snmp.snmp2.agent.SimpleRequestHandler;
import com.adventnet.snmp.snmp2.agent.VarBindRequestEvent;
import com.adventnet.swing.JDBCAdapter;
import com.adventnet.utils.agent.utils_2;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Random;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * The SnmpDBAdaptor class resolves the SNMP Requests using Database backend. This extends
 * the SimpleRequestHandler.
 * <p>
 * For every TABLE node in the MIB there should be a table in the database, with
 * one column for each columnar object of the table entry (including the INDEX
 * objects). Unless a table name is set, the database table name is derived from
 * the label of the MIB table node.
 * </p>
 */

public class SnmpDBAdaptor extends SimpleRequestHandler {

    /**
     * Request type for getResultString that runs a select and returns the first cell of its
     * result.
     */
    static final int _QUERY = 1;

    /**
     * Request type for getResultString that runs a statement and returns an empty string instead
     * of reading rows.
     */
    static final int _UPDATE = 2;

    /**
     * Passed unchanged to each listener in addRegistrationListener, so it must hold its final
     * value before that call.
     */
    String registeredOid;

    /**
     * Holds the connection settings exposed by the URL, driver, user and password accessors, and
     * executes every SQL string built in this class.
     */
    JDBCAdapter jdbc;

    /**
     * Last value given to setMibFiles after separator conversion; getMibFiles overwrites it with
     * names rebuilt from the modules actually loaded.
     */
    private String mibFiles;

    /**
     * Database table used for column requests; unless set through setTableName it is recomputed
     * from the MIB table label on each table request, and replaced when GetNext crosses into
     * another table.
     */
    private String tableName;

    /**
     * Single select whose first cell answers Get and GetNext on every scalar; when it is null a
     * scalar Get ends as noSuchInstance.
     */
    private String sqlGetForScalar;

    /**
     * Statement run for a Set on any scalar after its $value placeholder is replaced; when it is
     * null a scalar Set reports noAccess.
     */
    private String sqlSetForScalar;

    /**
     * Loaded MIB definitions used to map each request OID to a MibNode; created by setMibFiles
     * when none was supplied before.
     */
    AgentMibOperations mibOps;

    /**
     * Protocol version of the request being processed, stored so the private helpers can pass it
     * to the AgentUtil error reporters.
     */
    private int version;

    /**
     *Creates a <CODE>SnmpDBAdaptor</CODE>
     */
    public SnmpDBAdaptor() {
        registeredOid = ".1.3.6"; // default is everything
        // A JDBCAdapter is created per adaptor here, so the URL, driver, user and password setters
        // always have an object to delegate to.
        jdbc = new JDBCAdapter();
    }

    /**
     * Sets the Oid for the SnmpDBAdaptor. The default oid is ".1.3.6".
     * Requests on nodes below this OID that belong to the mib modules given
     * through setMibFiles(...) are processed by this adaptor.
     * @param oid the given parent OID
     * @see #setMibFiles(String)
     */
    public void setRegisteredOid(String oid) {
        registeredOid = oid;
    }

    /**
     * Returns the Oid registered for the SnmpDBAdaptor.
     * @return the oid of the mib group registered against which this adaptor processes
     * the request.
     */
    public String getRegisteredOid() {
        return registeredOid;
    }

    /**
     * Sets the table name in the database. If no table name is set, it is
     * derived from the label of the MIB table node.
     * So for every TABLE object in MIB there should be a table in database. The TABLE 
     * in the database should have columns corresponding to the INDEX objects
     * in the MIB table. 
     * @param tableName the database table name
     */
    public void setTableName(String tableName) {
        this.tableName = tableName;
        // Clearing the flag stops execute and processSetRequest from deriving a name from the MIB
        // label, and makes GetNext report noSuchInstance at the end of the table's last column
        // instead of moving on to the next table.
        tableNameIsNull = false;
    }

    /**
     * Returns the table name for which is DBAdator used. 
     * @return the database table name
     *
     */

    public String getTableName() {
        return tableName;
    }

    /**
     * Sets the sql query given is for handling "Get" request on Scalars. 
     * @param sql the sql query string
     */
    public void setSqlGetForScalar(String sql) {
        this.sqlGetForScalar = sql;
    }

    /**
     * Sets the sql query given is for handling "Set" request on Scalars. 
     * @param sql the sql query string
     */
    public void setSqlSetForScalar(String sql) {
        this.sqlSetForScalar = sql;
    }

    /**
     * Returns the URL List
     * @return the URL List in the form of a String array 
     */
    public String[] getUrlList() {
        // The connection settings live only in the JDBCAdapter; this accessor and the ones below
        // just delegate to it.
        return jdbc.getUrlList();
    }

    /**
     * Sets the URL List
     * @param list the URL List in the form of a String array
     */
    public void setUrlList(String[] list) {
        jdbc.setUrlList(list);
    }

    /**
     * Returns the Driver Name.
     * @return the driver name
     */
    public String getDriverName() {
        return jdbc.getDriverName();
    }

    /**
     * Sets the Driver Name.
     * @param name the driver name
     */
    public void setDriverName(String name) {
        jdbc.setDriverName(name);
    }

    /**
     * Returns the username.
     * @return the user name
     */
    public String getUserName() {
        return jdbc.getUserName();
    }

    /**
     * Sets the user name.
     * @param name the user name
     */
    public void setUserName(String name) {
        jdbc.setUserName(name);
    }

    /**
     * Returns the password.
     * @return the password.
     */
    public String getPassword() {
        return jdbc.getPassword();
    }

    /**
     * Sets the password.
     * @param password the password
     */
    public void setPassword(String password) {
        jdbc.setPassword(password);
    }

    /**
     * Returns the <code>AgentMibOperations</code> instance associated with this
     * SnmpDBAdaptor instance. 
     * @return AgentMibOPerations instance
     */

    public AgentMibOperations getAgentMibOperations() {
        return mibOps;
    }

    /**
     * Replaces the MIB definitions used for lookups; if set before setMibFiles, that method loads
     * its files into this instance instead of creating a new one.
     */
    public void setAgentMibOperations(AgentMibOperations amo) {
        mibOps = amo;
    }

    /**
     * Returns the file names of the MIB modules loaded in the
     * AgentMibOperations instance, separated by spaces.
     * @return the MIB module file names.
     */

    public String getMibFiles() {
        // The field is reset and rebuilt on every call, so the result lists the modules actually
        // loaded, each file name followed by a space; without an AgentMibOperations it returns an
        // empty string.
        mibFiles = "";
        utils_2.messageTrace("inside getMibModules");
        if (mibOps != null) {
            Enumeration e = mibOps.getMibModules();
            while (e.hasMoreElements()) {
                MibModule mibModule = (MibModule) e.nextElement();
                mibFiles += (mibModule.getFileName() + " ");
                utils_2.messageTrace("mibModule = " + mibFiles);
            }

        }
        return mibFiles;
    }

    /**
     * Splits the string on backslashes and rejoins the pieces with replaceByStr before each one,
     * then drops the first character, the separator placed before the first piece. For example
     * mibs\RFC1213-MIB with / gives /mibs/RFC1213-MIB and then mibs/RFC1213-MIB. A leading
     * backslash and repeated backslashes vanish because StringTokenizer skips empty tokens, and
     * the substring(1) step assumes replaceByStr is one character, as both callers' values are.
     */
    private String convBackSlash(String files, String replaceByStr) {
        // The Java literal holds two backslash characters, so the delimiter set contains only the
        // backslash.
        StringTokenizer st = new StringTokenizer(files, "\\\\");
        String currToken = "";
        String disToken = "";

        while (st.hasMoreTokens()) {
            currToken = st.nextToken();
            disToken = disToken + replaceByStr + currToken;
        }
        return (disToken.substring(1, disToken.length()));
    }

    /**
     * Sets the (file) name of the MIB module definitions for which the values
     * are to be generated. The String could have multiple files one after the other
     * separated by whitespace.
     * Backslashes are replaced by the platform's file separator and the files
     * are loaded into the AgentMibOperations instance, which is later used to
     * resolve requests.
     * @param mibFiles space seperated mib files
     */
    public void setMibFiles(String mibFiles) {
        String replaceByStr;
        // The separator comes from the os.name system property, so backslash paths given in the
        // MIB file list become forward-slash paths on non-Windows systems.
        if (System.getProperty("os.name").startsWith("Windows")) {
            replaceByStr = "\\";
        } else {
            replaceByStr = "/";
        }
        mibFiles = convBackSlash(mibFiles, replaceByStr);
        this.mibFiles = mibFiles;
        // An instance supplied earlier through setAgentMibOperations is kept, so the files are
        // loaded into it rather than into a fresh one.
        if (mibOps == null) {
            mibOps = new AgentMibOperations();
        }
        try {
            // A load failure is only logged, with the stack trace at debug level 3, and the method
            // returns normally with the converted names already stored in the field.
            mibOps.loadMibModule(mibFiles);
        } catch (Exception e) {
            utils_2.debugPrintMedium("Exception ocurred in setMibFiles");
            if (utils_2.debugLevel == 3)
                e.printStackTrace();
            return;
        }
    }

    /**
     * registers the OID given through setRegisteredOid(), through
     * registrationPerformed
     * @see #setRegisteredOid(String)
     * @see RegistrationEvent
     * @see RegistrationListener
     */

    public void addRegistrationListener(RegistrationListener r) {
        // The listener is notified at once with the current registeredOid, so setRegisteredOid
        // must be called before the listener is added; later changes to the OID are not passed on.
        r.registrationPerformed(new RegistrationEvent(this, registeredOid,
                null));
    }

    /**
     * Does nothing.
     * @see RegistrationListener
     */

    public void removeRegistrationListener(RegistrationListener r) {
    }

    /**
     * All the NMS Get Requests are resolved by this function.
     * The SNMP request should contain an OID so that we can find the corresponding
     * mibNode. From the mibNode we have enough information about the node. we can
     * find out whether the node is a scalar node or table Column node, from the
     * node. 
     */
    protected void processGetRequest(SnmpVarBind request, AgentNode toRetNode,
            VarBindRequestEvent varBindEvent) throws AgentSnmpException {
        String toRet = null;
        utils_2.messageTrace("inside process get request");
        // Cached so execute and the other helpers report errors with the version of this request.
        this.version = varBindEvent.getVersion();

        MibNode mibNode = mibOps.getMibNode(request.getObjectID());
        if (mibNode == null)
            AgentUtil.throwNoSuchInstance(varBindEvent.getVersion());
        // The parent's OID length tells AgentUtil.getInstance where the instance part of the
        // requested OID begins.
        MibNode rootNode = mibNode.getParent();

        int[] rootOid = rootNode.getOID();
        if (mibNode.isScalar()) {
            utils_2.messageTrace("node is scalar node = " + mibNode.getLabel());
            if (mibNode == null)
                AgentUtil.throwNoSuchInstance(varBindEvent.getVersion());

            int[] instance = (AgentUtil.getInstance(request
                    .getObjectID().toValue(), rootOid.length));
            // With two or more elements past the parent, the second one must be 0: for a scalar at
            // .1.3.6.1.2.1.1.5 the OID ending .5.0 passes and .5.1 reports noSuchInstance, while
            // .5 alone, one element, also passes.
            if ((instance.length >= 2) && (instance[1] != 0)) {
                AgentUtil.throwNoSuchInstance(varBindEvent.getVersion());
            }
            // Every scalar Get runs the same sqlGetForScalar query, whichever scalar was asked
            // for.
            toRet = execute(false, -96, request);

        } else if (mibNode.isTableColumn()) {
            utils_2.messageTrace("node is table node = " + mibNode.getLabel());
            // A column is answered from the database table, using the index values decoded from
            // the OID.
            toRet = execute(true, -96, request);

        } else {
            // Table, entry and group nodes have no readable value for Get.
            utils_2.messageTrace("node is unidentifible = "
                    + mibNode.getLabel());
            AgentUtil.throwNoSuchInstance(varBindEvent.getVersion());
        }

        // A missing row, an empty result or a failed table query all leave toRet null and end as
        // noSuchInstance.
        if (toRet == null)
            AgentUtil.throwNoSuchInstance(varBindEvent.getVersion());
        // The database text is converted to the SNMP type of the node's syntax; non-numeric text
        // for an integer, counter, gauge or timeticks node makes the parse throw
        // NumberFormatException.
        request.setVariable(getSnmpVar(mibNode.getSyntax().getType(), toRet));

    }

    /**
     * Maps the syntax type byte to an SnmpVar built from the database text: 2 to SnmpInt, 4 to
     * SnmpString, 6 to SnmpOID, 64 to SnmpIpAddress, 65 to SnmpCounter, 66 to SnmpGauge and 67 to
     * SnmpTimeticks. Any other type gives null, which then becomes the variable of the response
     * varbind.
     */
    private SnmpVar getSnmpVar(byte type, String toRet) {
        SnmpVar temp = null;
        switch (type) {
        case 2:
            temp = new SnmpInt(Integer.parseInt(toRet));
            break;

        case 4:
            temp = new SnmpString(toRet);
            break;

        case 6:
            temp = new SnmpOID(toRet);
            break;

        case 64:
            temp = new SnmpIpAddress(toRet);
            break;

        case 65:
            temp = new SnmpCounter(Long.parseLong(toRet));
            break;

        case 66:
            temp = new SnmpGauge(Long.parseLong(toRet));
            break;

        case 67:
            temp = new SnmpTimeticks(Long.parseLong(toRet));
            break;

        default:
            temp = null;
            break;

        }
        return temp;

    }

    /**
     * All the NMS Get Next Requests are resolved by this function.
     * The SNMP request should contain an OID so that we can find the corresponding
     * mibNode. From the mibNode we have enough information about the node. we can
     * find out whether the node is a scalar node or table Column node, from the
     * node. 
     */

    protected void processGetNextRequest(SnmpVarBind request,
            AgentNode toSet, VarBindRequestEvent varBindEvent)
            throws AgentSnmpException {

        utils_2.messageTrace("inside process get next request");
        this.version = varBindEvent.getVersion();

        utils_2.debugPrintLow("1.Oid = " + request.getObjectID().toString());
        MibNode mibNode = null;

        try {
            // Lookup errors are printed and rewrapped as AgentSnmpException with the same message,
            // so the agent sees an SNMP error rather than a raw exception.
            mibNode = mibOps.getMibNode(request.getObjectID());
        } catch (Exception e) {
            e.printStackTrace();
            throw new AgentSnmpException(e.getMessage());
        }
        utils_2.debugPrintLow("MibNode is " + mibNode);
        String toRet = null;

        if (mibNode.isScalar()) {
            utils_2.debugPrintLow("node is scalar node = " + mibNode.getLabel());
            // On a scalar, execute either moves the OID to the .0 instance or reports no next
            // object when the request already names it.
            toRet = execute(false, -95, request);
        } else if (mibNode.isTableColumn()) {
            utils_2.debugPrintLow("node is table node = " + mibNode.getLabel());
            // A column is continued from the row after the one encoded in the OID, or from its
            // first row when the OID names the column itself.
            toRet = execute(true, -95, request);
        } else if (mibNode.isTableEntry()) {
            utils_2.debugPrintLow("node is table entry = " + mibNode.getLabel());

            // An entry has no value of its own, so the OID is moved to its first child, the first
            // column, and the empty instance then makes execute start at that column's first row.
            MibNode chilMibNode=(MibNode)mibNode.getChildList().elementAt(0);
            request.setObjectID(new SnmpOID(chilMibNode.getOID()));
            toRet = execute(true, -95, request);

        } else if (mibNode.isTable()) {
            utils_2.debugPrintLow("node is table= " + mibNode.getLabel());
            // A table node is walked down twice, to its entry and then to the entry's first
            // column, giving the same starting point as an entry request.
            MibNode temp=(MibNode)mibNode.getChildList().elementAt(0);
            temp=(MibNode)temp.getChildList().elementAt(0);
            request.setObjectID(new SnmpOID(temp.getOID()));
            toRet = execute(true, -95, request);

        } else {
            utils_2.debugPrintLow("node is unidentifible = "
                    + mibNode.getLabel());
            // Any other node, such as a group, is replaced by the leaf from getNextLeafNode, and
            // the scalar or column path is chosen from that leaf.
            MibNode nextNode = mibNode.getNextLeafNode();
            utils_2.messageTrace("unidentifible = " + nextNode.getLabel());
            request.setObjectID(new SnmpOID(nextNode.getOID()));

            if (nextNode.isScalar()) {
                toRet = execute(false, -95,
                        request);
            } else {
                toRet = execute(true, -95, request);
            }

        }

        // execute has rewritten the varbind OID to the instance it answered, possibly in another
        // column or table, so the node is looked up again to pick the syntax for the value.
        mibNode = mibOps.getMibNode(request.getObjectID());

        request.setVariable(getSnmpVar(mibNode.getSyntax().getType(),
                toRet));

    }

    /**
     * True until setTableName is called; while true the database table name is derived from MIB
     * labels.
     */
    boolean tableNameIsNull = true;

    /**
     * Takes the label of the column's grandparent, the table node, and cuts it at the last
     * occurrence of table in any letter case. For example ifTable gives if and ipAddrTable gives
     * ipAddr, while a label without table is used whole. The position is found on a trimmed
     * lower-case copy but applied to the original label.
     */
    private String getNameOfTheTable(MibNode mibNode) {
        String toRet = null;

        toRet = mibNode.getParent().getParent().getLabel();
        int i = 0;
        i = toRet.trim().toLowerCase().lastIndexOf("table");
        if (i != -1)
            toRet = toRet.substring(0, i);
        utils_2.messageTrace("returnng table name = " + toRet);

        return toRet;
    }

    /**
     * Executes the sql query on the database. Constucts sql sent the query to
     * the databases and fetches the response. This function will handles both
     * the Get and GetNext calls.
     * @param isTable if node is table node
     * @param requestType -96 for a Get request, -95 for a GetNext request
     * @param request SnmpVarBind 
     * @return String the given OID , corresponding value in the database
     * through sql executed on the database.
     */
    private String execute(boolean isTable, int requestType,
            SnmpVarBind request) throws AgentSnmpException {

        utils_2.messageTrace("inside process excecte");

        String toRet = null;
        // The node of the current varbind OID; for GetNext on entries, tables and groups the
        // caller has already moved this OID to a column or scalar.
        MibNode mibNode = mibOps.getMibNode(request.getObjectID());

        // Scalar branch: every scalar maps to the single sqlGetForScalar statement.
        if (!isTable) {
            try {

                if (requestType == -96) {
                    // Without a configured query the scalar has no value, which processGetRequest
                    // turns into noSuchInstance.
                    if (sqlGetForScalar == null)
                        return null;
                    else {
                        String toExec = sqlGetForScalar;
                        utils_2.debugPrintLow("1 " + toExec);
                        return getResultString(toExec, _QUERY);
                    }

                } else {
                    // The instance is what follows the scalar's OID in the request. If it begins
                    // with 0 the request already names the .0 instance, so there is no later
                    // instance of this scalar and noNextObject is reported; otherwise, including
                    // an empty instance, the answer is the .0 instance.
                    int[] instance = utils_2.diffOfIntArrays(request.getObjectID().toValue(), mibNode.getOID());
                    if (instance.length > 0
                            && instance[0] == 0) {
                        AgentUtil.throwNoNextObject();
                    }
                    String toExec = sqlGetForScalar;
                    utils_2.debugPrintLow("2 " + toExec);
                    // new int[1] holds a single 0, so the response OID becomes the scalar's OID
                    // followed by .0.
                    request.setObjectID(AgentUtil.getColumnarOid(mibNode.getOID(), new int[1]));
                    return getResultString(toExec, _QUERY);
                }
            } catch (AgentSnmpException ae) {
                // SNMP errors pass through unchanged; any other failure, such as an SQL error, is
                // reported as noSuchInstance.
                throw ae;
            } catch (Exception e) {
                if (utils_2.debugLevel == 3)
                    e.printStackTrace();
                AgentUtil.throwNoSuchInstance(version);
            }
        }
        // For a column the instance is the part of the OID after the column's own OID, encoding
        // the row's index values; it is empty when GetNext starts at the column itself.
        int[] instanceOid = utils_2.diffOfIntArrays(request.getObjectID().toValue(), mibNode.getOID());

        // The name is derived again on every table request while none was set explicitly, since
        // the column may belong to a different table than in the previous request.
        if (tableNameIsNull)
            tableName = getNameOfTheTable(mibNode);

        MibNode indexNode = null;
        // The INDEX objects of the column's table, in declaration order; their labels are used
        // directly as database column names.
        Vector indexVector = mibNode.getIndexes(mibOps);
        if(indexVector==null){
            utils_2.messageTrace("indexVector is null+++++");
            AgentUtil.throwNoSuchInstance(version);
        }

        indexNode = mibNode.getParent();
        Vector indexNames = indexNode.getIndexNames();
        indexNode = mibOps.getMibNode(indexNames.elementAt(0).toString());

        if (indexNode.getSyntax() != null) {
            utils_2.messageTrace("System is not null ");
        }

        utils_2.debugPrintLow(" Instance Oid is "
                + utils_2.arrayToString(instanceOid));

        // generate coondition for  the table;
        MibNode[] indexes = new MibNode[indexVector.size()];
        byte indexTypes[] = new byte[indexVector.size()];
        StringBuffer temp1 = new StringBuffer();
        StringBuffer selectSb1 = new StringBuffer();
        // selectSb2 first holds the equality condition for the addressed row, and the GetNext
        // branches later reuse it as a select list.
        StringBuffer selectSb2 = new StringBuffer();
        for (int i = 0; i < indexVector.size(); i++) {

            indexes[i] = (MibNode) indexVector.elementAt(i);
            indexTypes[i] = indexes[i].getSyntax().getType();
            // temp1 becomes the comma-separated list of index labels, for example a ,b, and serves
            // as the ORDER BY clause that fixes row order for GetNext.
            temp1.append(indexes[i].getLabel());
            if (i < (indexVector.size() - 1)) {
                temp1.append(" ,");
            }
        }

        SnmpVar[] indices = new SnmpVar[indexVector.size()];
        String[] index = new String[indexVector.size()];

        // Decodes the instance into one SnmpVar per index using the index syntax types; when the
        // result is null the index strings below stay null.
        indices = AgentUtil.resolveIndex(instanceOid, indexTypes);
        for (int i = 0; i < indexVector.size(); i++) {

            // Integer indexes (type 2) are compared unquoted and every other type as an escaped,
            // quoted string, so indexes a = 3 and b = x give a=3 AND b='x'.
            if (indexTypes[i] == 2) {
                utils_2.messageTrace("111111        "
                        + indexVector.size());
                if (indices != null)
                    index[i] = ((Integer) indices[i].getVarObject()).toString();
                selectSb2.append(indexes[i].getLabel() + "=" + index[i]);
            } else {
                utils_2.messageTrace("222222");
                if (indices != null)
                    index[i] = escapeSql((String) indices[i].getVarObject());
                selectSb2.append(indexes[i].getLabel() + "='" + index[i] + "'");
            }
            if (i < (indexVector.size() - 1)) {
                selectSb2.append(" AND ");
            }
            utils_2.messageTrace("Decoded Index Value = " + index[i]);
        }

        // temp2 selects the rows strictly after the current index tuple, used for GetNext from an
        // existing instance.
        StringBuffer temp2 = conditionGen(index, indexTypes, indexes);
        // GetNext on a column: find the first row (empty instance) or the next row, encode its
        // index values into the OID, then read this column from that row.
        if (requestType == -95) {
            if (instanceOid.length <= 0) {
                utils_2.messageTrace("333333333");
                // The OID starts as the entry's OID plus the column's sub-identifier, which is the
                // column OID itself; the row's index values are appended to it below.
                int[] toBeFormedOid = utils_2.addIntArrays(mibNode.getParent()
                        .getOID(), new int[] { mibNode.getSubid()});
                String index1 = "";
                boolean doesRowExist = true;
                // For index i the select list starts with index i followed by the others, so with
                // ORDER BY over all indexes the first cell of the first row is index i of the
                // lowest row. Repeating this once per index collects every index value of that
                // same row into index1, such as a=1 AND b='x'.
                for (int i = 0; i < indexVector.size(); i++) {
                    selectSb2 = new StringBuffer();
                    selectSb2.append(indexes[i].getLabel());
                    for (int j = 0; j < indexVector.size(); j++) {
                        if (j == i)
                            continue;
                        selectSb2.append(", " + indexes[j].getLabel());
                    }
                    String query = "select " + selectSb2.toString()
                            + " FROM " + tableName
                            + " order by " + temp1.toString();

                    toRet = null;
                    try {
                        utils_2.debugPrintLow("3 " + query);
                        toRet = getResultString(query, _QUERY);
                    } catch (Exception sql) {
                        utils_2.messageTrace("problem at 100");
                    }

                    // An empty result means the table has no rows; the loops below then skip their
                    // queries, leaving the OID at the column and the value null.
                    if (toRet == null) {
                        doesRowExist = false;
                        break;
                    }

                    //  if column is of type Integer
                    if (indexTypes[i] == 2) {
                        // Values read back from the database are quoted and escaped unless the
                        // index is an integer, matching the condition format built from the OID.
                        index1 = index1 + indexes[i].getLabel() + "="
                                + toRet;
                    } else {
                        index1 = index1 + indexes[i].getLabel() + "='"
                                + escapeSql(toRet) + "'";
                    }
                    if (i < (indexVector.size() - 1)) {
                        index1 = index1 + " AND ";
                    }
                }

                // Get OID for ResultSet
                for (int i = 0; i < indexVector.size(); i++) {

                    // Each index value of the chosen row is read back separately and appended to
                    // the OID in index order through getOid.
                    String query2 = "select "
                            + indexes[i].getLabel() + " FROM "
                            + tableName + " where ("
                            + index1 + ")";
                    if (doesRowExist == false) {
                        toRet = null;
                    } else {
                        utils_2.debugPrintLow("4 " + query2);
                        try {
                            toRet = null;
                            toRet = getResultString(query2, _QUERY);
                        } catch (Exception sqe) {
                            utils_2.messageTrace("problem at 100");
                        }
                    }
                    if (toRet != null) {
                        toBeFormedOid = getOid(toBeFormedOid,
                                indexTypes[i], toRet).toIntArray();
                    } else {
                        utils_2.messageTrace("3.  toRet is null ");
                    }
                }

                // The varbind now names the found instance, which processGetNextRequest reads back
                // to choose the value's syntax.
                request.setObjectID(new SnmpOID(toBeFormedOid));

                //get Value
                String query = "";
                if (doesRowExist == false) {
                    toRet = null;
                } else {

                    // The requested column's value in the chosen row is the GetNext answer.
                    query = "select " + mibNode.getLabel()
                            + " FROM " + tableName + " where ("
                            + index1 + ")";
                    utils_2.debugPrintLow("5 " + query);
                    try {
                        toRet = getResultString(query, _QUERY);
                    } catch (Exception sqe) {
                        utils_2.messageTrace("problem at 100");
                    }
                }
            } else {
                // instance is not null: return the value of the next row of
                // this column, or move on to the next column (or table) when
                // the end of the rows is reached
                utils_2.messageTrace("44444444");
                // Starts from the column OID; the index values of the row found next are appended
                // to it.
                int[] toBeFormedOid = mibNode.getOID();
                String index1 = "";
                boolean doesRowExist = true;
                for (int i = 0; i < indexVector.size(); i++) {
                    selectSb2 = new StringBuffer();
                    selectSb2.append(indexes[i].getLabel());
                    for (int j = 0; j < indexVector.size(); j++) {
                        if (j == i)
                            continue;
                        selectSb2.append(", " + indexes[j].getLabel());
                    }

                    // Same per-index selection as the first-row case, restricted by temp2 to rows
                    // after the current one, so the first row returned is the successor in index
                    // order.
                    String query = "select "
                            + selectSb2.toString() + " FROM "
                            + tableName + " where( "
                            + temp2.toString() + ")" + " order by "
                            + temp1.toString();

                    toRet = null;
                    try {
                        utils_2.debugPrintLow("6 " + query);
                        toRet = getResultString(query, _QUERY);
                    } catch (Exception sqlq) {
                        utils_2.messageTrace("problem at 100");
                    }

                    // No later row means this column is exhausted; the break leaves getNextFlag
                    // true from this empty query, which selects the move to the next column below.
                    if (toRet == null) {
                        doesRowExist = false;
                        break;
                    }

                    //  if column is of type Integer
                    if (indexTypes[i] == 2) {
                        index1 = index1 + indexes[i].getLabel() + "="
                                + toRet;
                    } else {
                        index1 = index1 + indexes[i].getLabel() + "='"
                                + escapeSql(toRet) + "'";
                    }
                    if (i < (indexVector.size() - 1)) {
                        index1 = index1 + " AND ";
                    }
                }

                // Get OID for ResultSet
                for (int i = 0; i < indexVector.size(); i++) {

                    String query2 = "select "
                            + indexes[i].getLabel() + " FROM "
                            + tableName + " where (" + index1 + ")";

                    if (doesRowExist == false) {
                        toRet = null;
                    } else {
                        utils_2.debugPrintLow("7 " + query2);
                        try {
                            toRet = getResultString(query2, _QUERY);
                        } catch (Exception sqle) {
                            utils_2.messageTrace("problem at 100");
                        }
                    }

                    if (toRet != null) {
                        toBeFormedOid = getOid(toBeFormedOid,
                                indexTypes[i], toRet).toIntArray();
                    } else {
                        utils_2.messageTrace("1.  toRet is null ");
                    }
                }

                // When no later row was found the OID stays the column OID, and the branch below
                // sets it again.
                request.setObjectID(new SnmpOID(toBeFormedOid));
                // getNextFlag reflects the last getResultString call: the empty row search when no
                // later row exists, or the last index read when one does.
                if (getNextFlag == true) {
                    utils_2.messageTrace("5555555");
                    // The last child of the entry is the table's final column, so exhausting it
                    // leaves the table.
                    int lastSubid = ((MibNode) mibNode.getParent()
                            .getChildList().lastElement()).getSubid();

                    if (lastSubid == mibNode.getSubid()) {
                        // Moving on to another table is only done with derived table names, since
                        // an explicit name ties the adaptor to one database table; with a set name
                        // noSuchInstance is reported.
                        if (tableNameIsNull) {
                            return handleNextTable(mibNode, request);
                        } else {
                            AgentUtil.throwNoSuchInstance(version);
                        }

                    } else {

                        // Otherwise the answer is the first row of the next column: the first-row
                        // lookup is repeated with nextLeafNode's OID and label, reusing this
                        // table's index list and ordering.
                        MibNode nextLeafNode = mibNode.getNextLeafNode();

                        int[] toBeFormedOid1 = utils_2.addIntArrays(
                                nextLeafNode.getParent().getOID(),
                                new int[] { nextLeafNode.getSubid()});
                        String index2 = "";

                        boolean doesRowExist1 = true;
                        for (int i = 0; i < indexVector.size(); i++) {

                            selectSb1 = new StringBuffer();
                            selectSb1.append(indexes[i].getLabel());
                            for (int j = 0; j < indexVector.size(); j++) {
                                if (j == i)
                                    continue;
                                selectSb1.append(", " + indexes[j].getLabel());
                            }
                            String query = "select "
                                    + selectSb1.toString() + " FROM "
                                    + tableName + " order by " + temp1.toString();

                            toRet = null;
                            try {
                                utils_2.debugPrintLow("9 " + query);
                                toRet = getResultString(query, _QUERY);
                            } catch (Exception sqle) {
                                utils_2.messageTrace("problem at 100");
                            }

                            if (toRet == null) {
                                doesRowExist1 = false;
                                break;
                            }

                            //  if column is of type Integer
                            if (indexTypes[i] == 2) {
                                index2 = index2 + indexes[i].getLabel() + "="
                                        + toRet;
                            } else {
                                index2 = index2 + indexes[i].getLabel() + "='"
                                        + escapeSql(toRet) + "'";
                            }
                            if (i < (indexVector.size() - 1)) {
                                index2 = index2 + " AND ";
                            }
                        }

                        // Get OID for ResultSet
                        for (int i = 0; i < indexVector.size(); i++) {

                            String query2 = "select "
                                    + indexes[i].getLabel() + " FROM "
                                    + tableName + " where (" + index2 + ")";

                            if (doesRowExist1 == false) {
                                toRet = null;
                            } else {
                                utils_2.debugPrintLow("10 " + query2);
                                try {
                                    toRet = null;
                                    toRet = getResultString(query2, _QUERY);
                                } catch (Exception sqlex) {
                                    utils_2.messageTrace("problem at 100");
                                }
                            }
                            if (toRet != null) {
                                toBeFormedOid1 = getOid(toBeFormedOid1,
                                        indexTypes[i], toRet).toIntArray();
                            } else {
                                utils_2.messageTrace("2.  toRet is null ");
                            }
                        }

                        // The response moves to the next column's first instance, or to that
                        // column's OID alone if the table has no rows.
                        request.setObjectID(new SnmpOID(toBeFormedOid1));

                        //get Value after confirming that the row exists
                        if (doesRowExist1 == false) {
                            toRet = null;
                        } else {

                            String query = "select " + nextLeafNode.getLabel()
                                    + " FROM " + tableName + " where ("
                                    + index2 + ")";
                            utils_2.debugPrintLow("11 " + query);
                            try {

                                toRet = null;
                                toRet = getResultString(query, _QUERY);
                            } catch (Exception sqle) {
                                utils_2.messageTrace("problem at 100");
                            }

                        }
                    }
                } else {
                    // a next row exists: get the value of this column
                    if (doesRowExist) {
                        // A later row exists, so this column's value is read from it.
                        String query = "select " + mibNode.getLabel()
                                + " FROM " + tableName + " where ("
                                + index1 + ")";
                        utils_2.debugPrintLow("8 " + query);
                        try {
                            toRet = getResultString(query, _QUERY);
                        } catch (Exception sqle) {
                            utils_2.messageTrace("problem at 100");
                        }
                    }
                }
            }

        } else {

            // Get on a column reads the column from the row matched by the decoded index
            // condition; a query failure is logged and leaves toRet null.
            String query = "select "
                    + mibNode.getLabel() + " FROM " + tableName
                    + " where( " + selectSb2.toString() + ")";
            utils_2.debugPrintLow("12 " + query);
            try {
                toRet = getResultString(query, _QUERY);
            } catch (Exception sqq) {
                if (utils_2.debugLevel == 3) {
                    sqq.printStackTrace();
                }
                utils_2.messageTrace("problem in getting the response");
            }

        }

        return toRet;
    }

    /**
     * Continues GetNext into the next MIB table once the last column of the current one is
     * exhausted. It takes the leaf after the input column, switches tableName to that leaf's
     * table, and answers with that column for the row with the lowest value of the first index.
     * The varbind OID is set to the column plus that row's index values, and the value is
     * returned, or null when the new table has no rows.
     */
    private String handleNextTable(MibNode inputNode, SnmpVarBind varBind)
            throws AgentSnmpException {

        // getNextLeafNode returning null means nothing follows in the MIB, reported as
        // noSuchInstance.
        MibNode mibNode = inputNode.getNextLeafNode();
        if (mibNode == null) {
            AgentUtil.throwNoSuchInstance(version);
            return null;
        }
        // The shared field is overwritten, so this table name stays in place until execute derives
        // one again.
        tableName = getNameOfTheTable(mibNode);

        Vector indexVector = mibNode.getIndexes(mibOps);
        String toRet = null;
        // The first index's syntax type, integer by default, decides whether its value is quoted
        // in the WHERE clauses below.
        byte type = 2;
        //if it is scalar node then throws NoSuchInstance
        if (mibNode.isScalar()) {
            AgentUtil.throwNoSuchInstance(version);
        }

        // create select String
        StringBuffer selectSb1 = new StringBuffer();
        // Only the first index's label is appended, so selection and ordering here use that index
        // alone.
        for (int i = 0; i < indexVector.size(); i++) {
            if (i == 0) {
                selectSb1.append(((MibNode) indexVector.elementAt(i))
                        .getLabel());
            }
        }

        // Starts from the column's own OID, to which each index value is appended.
        int[] toRetInt = utils_2.addIntArrays(mibNode.getParent().getOID(),
                new int[] { mibNode.getSubid()});

        for (int i = 0; i < indexVector.size(); i++) {

            MibNode indexNode = (MibNode) indexVector.elementAt(i);
            LeafSyntax syntax = indexNode.getSyntax();
            if (i == 0)
                type = syntax.getType();

            // The same first-index query is repeated for every index; its first cell is the lowest
            // first-index value.
            String query = "select "
                    + selectSb1.toString() + " FROM " + tableName
                    + " order by " + selectSb1.toString();

            try {
                utils_2.debugPrintLow("13 "+query);
                toRet = getResultString(query, _QUERY);
            } catch (Exception sqle) {
                utils_2.messageTrace("problem at 100");
            }

            //  if column is of type Integer
            String value = null;
            if (toRet != null) {
                if (type == 2) {
                    value = selectSb1.toString() + "=" + toRet;
                } else {
                    value = selectSb1.toString() + "='" + escapeSql(toRet) + "'";
                }

                // Reads index i from the row holding that first-index value, so all appended
                // values come from one row when the first index is unique.
                query = "select "
                        + indexNode.getLabel() + " FROM " + tableName
                        + " where (" + value + ")";
                utils_2.debugPrintLow("14 "+query);
                try {
                    toRet = null;

                    toRet = getResultString(query, _QUERY);
                } catch (Exception sqle) {
                    utils_2.messageTrace("problem at 100");
                }
            }

            if (toRet != null) {
                // Each index value is appended using its own syntax type, not the first index's
                // type.
                toRetInt = getOid(toRetInt, syntax.getType(), toRet)
                        .toIntArray();
            } else {

                utils_2.messageTrace("13.  toRet is null ");
            }

        }

        varBind.setObjectID(new SnmpOID(toRetInt));

        //get param value required for building OID
        String query = "select "
                + selectSb1.toString() + " FROM " + tableName
                + " order by " + selectSb1.toString();

        try {
            utils_2.debugPrintLow("15 "+query);
            toRet = getResultString(query, _QUERY);
        } catch (Exception sqle) {
            utils_2.messageTrace("problem at 100");
        }
        String value2 = null;
        if (toRet != null) {

            if (type == 2) {
                value2 = selectSb1.toString() + "=" + toRet;
            } else {
                value2 = selectSb1.toString() + "='" + escapeSql(toRet) + "'";
            }

            // The column's value is read from the row with the lowest first-index value, matching
            // the OID built above.
            query = "select "
                    + mibNode.getLabel() + " FROM " + tableName
                    + " where (" + value2 + ")";

            utils_2.debugPrintLow("16 "+query);
            try {
                toRet = null;

                toRet = getResultString(query, _QUERY);
            } catch (Exception sqle) {
                utils_2.messageTrace("problem at 100");
            }
        }
        return toRet;
    }

    /**
     * Appends an index value to an OID according to its syntax type. Integer (2) and IpAddress
     * (64) values are converted by stringToIntArray and passed without a length; every other type
     * goes through the overload that also takes the string's character count, 3 for a
     * three-character value.
     */
    private SnmpOID getOid(int[] tempIn, byte type, String valueInString) {
        SnmpOID toRet = null;
        switch (type) {
        case 2:
        case 64:
            toRet = AgentUtil.getColumnarOid(tempIn, utils_2.stringToIntArray(valueInString));
            break;
        default:
            toRet = AgentUtil.getColumnarOid(tempIn, valueInString.length(), utils_2.stringToIntegerArray(valueInString));
            break;
        }
        return toRet;
    }

    boolean getNextFlag = true; // true when the last query returned no value

    /**
     * Result rows of the latest query, held only while the first cell is read and then cleared.
     */
    private Vector rows;

    /**
     * Runs one SQL string through the JDBCAdapter. For _QUERY it returns the first cell of the
     * first row as text, or null when there are no rows or the first row is empty; further rows
     * and columns are ignored. For _UPDATE it returns an empty string without reading rows, and
     * any other request type returns null without running anything. Execution errors are logged
     * and rethrown to the caller.
     */
    private String getResultString(String sql, int requestType)
    		throws Exception {
        // Reset on every call so it describes only this call; it is cleared below only when a cell
        // is found, and an _UPDATE call leaves it true.
        getNextFlag = true;
        String toRet = null;
        try {
            if (requestType == _QUERY) {
                try {
                    jdbc.executeQuery(sql);
                    this.rows = jdbc.getRows();
                    if (rows.size() > 0) {
                        utils_2.debugPrintLow("##### Rows returned is not null##");
                        Vector row =(Vector)rows.elementAt(0);
                        if (row.size() > 0) {
                            getNextFlag = false;
                            toRet = ( row.elementAt(0)).toString();
                            utils_2.messageTrace("resltset is not null "
                                    +toRet);
                        }
                    } else {
                        utils_2.debugPrintLow("##### Rows returned is null");
                    }
                    // The rows are dropped after reading, so no result data is kept between calls.
                    this.rows = null;
                } catch (Exception e) {
                    utils_2.debugPrintMedium("closing the resuktset : " + sql);
                    throw e;
                }
            } else if (requestType == _UPDATE) {
                // Statements of type _UPDATE are also passed to executeQuery on the adapter.
                jdbc.executeQuery(sql);
                return "";
            }
        } catch (SQLException e) {
            // An SQLException is logged with the failing statement before being rethrown; the
            // inner handler has already logged the others.
            utils_2.debugPrintMedium("Error in following sqlstatement: " + sql);
            throw e;
        }
        return toRet;
    }

    // doubles single quotes so that a value can be placed inside an SQL string literal
    private String escapeSql(String value) {
        // Null passes through, so undecoded index values stay null; otherwise each quote is
        // doubled, so it's becomes it''s.
        if (value == null) {
            return null;
        }
        return value.replace("'", "''");
    }

    /**
     * Whether the value of the Set being processed was an SnmpInt; decides quoting in
     * replaceForSet and in the update statement.
     */
    private boolean isVarInteger = true;

    /**
     * Writes the varbind value to the database. Scalars run sqlSetForScalar with the value
     * substituted; columns first select the addressed cell, then issue an update when a value
     * comes back and otherwise insert a whole new row built by getValues. Access, instance and
     * database errors are reported as noAccess or noSuchInstance.
     */
    protected void processSetRequest(SnmpVarBind request, AgentNode toSet,
            VarBindRequestEvent varBindEvent) throws AgentSnmpException {

        utils_2.messageTrace("inside process set request");
        String toRet = null;
        version = varBindEvent.getVersion();
        String var = null;
        // Only SnmpInt values are treated as numbers and written unquoted; every other type,
        // including counters and gauges, is escaped and quoted, using the variable's text form
        // when its object is not a String.
        if (request.getVariable() instanceof SnmpInt) {
            isVarInteger = true;
            utils_2.messageTrace("inside the sting type");
            var = ((Integer) request.getVariable().getVarObject()).toString();
            utils_2.messageTrace("var = " + var);
        } else {
            isVarInteger = false;
            utils_2.messageTrace("inside the sting type");
            Object varObject = request.getVariable().getVarObject();
            var = escapeSql(varObject instanceof String ? (String) varObject
                    : request.getVariable().toString());
            utils_2.messageTrace("var = " + var);
        }

        MibNode mibNode = mibOps.getMibNode(request.getObjectID());
        MibNode rootNode = mibNode.getParent();

        // access values that do not allow a set
        if ((mibNode.getAccess() == 43690)
                || (mibNode.getAccess() == 0)) {
            AgentUtil.throwNoAccess(version);
        }

        int[] rootOid = rootNode.getOID();

        if (mibNode.isScalar()) {
            utils_2.messageTrace("temp is scalar temp = " + mibNode.getLabel());
            if (mibNode == null)
                AgentUtil.throwNoSuchInstance(varBindEvent.getVersion());

            // Same instance rule as Get: only the .0 instance, or the scalar OID alone, may be
            // written.
            int[] instance = (AgentUtil.getInstance(request
                    .getObjectID().toValue(), rootOid.length));
            if ((instance.length >= 2) && (instance[1] != 0)) {
                AgentUtil.throwNoSuchInstance(varBindEvent.getVersion());
            }
            if (this.sqlSetForScalar == null)
                AgentUtil.throwNoAccess(version);
            // The placeholder is replaced using isVarInteger, which was set above for this
            // request; any database failure becomes noAccess.
            String toExec = replaceForSet(this.sqlSetForScalar, var);
            utils_2.messageTrace("17 "+toExec);
            try {
                getResultString(toExec, _UPDATE);
                return;
            } catch (Exception sqe) {
                utils_2.messageTrace("Exception in set ");
                AgentUtil.throwNoAccess(version);
                return;
            }
        } else if (!mibNode.isTableColumn()) {
            utils_2.messageTrace("node is unidentifible = "
                    + mibNode.getLabel());
            AgentUtil.throwNoSuchInstance(version);
        }

        Vector indexVector = mibNode.getIndexes(mibOps);
        // The row to write is identified by the index values decoded from the part of the OID
        // after the column.
        int[] instanceOid = utils_2.diffOfIntArrays(request
                .getObjectID().toValue(), mibNode.getOID());

        MibNode[] indexes = new MibNode[indexVector.size()];
        byte indexTypes[] = new byte[indexVector.size()];
        for (int i = 0; i < indexVector.size(); i++) {

            indexes[i] = (MibNode) indexVector.elementAt(i);
            indexTypes[i] = indexes[i].getSyntax().getType();
        }

        SnmpVar[] indices = new SnmpVar[indexVector.size()];
        String[] index = new String[indexVector.size()];
        StringBuffer selectSb2 = new StringBuffer();
        indices = AgentUtil.resolveIndex(instanceOid, indexTypes);
        // The same index condition as in execute is built, without surrounding parentheses, and
        // used for both the existence check and the update.
        for (int i = 0; i < indexVector.size(); i++) {
            indexes[i] = (MibNode) indexVector.elementAt(i);
            indexTypes[i] = indexes[i].getSyntax().getType();
            if (indexTypes[i] == 2) {
                //type integer handling
                utils_2.messageTrace("4444444        "
                        + indexVector.size());
                if (indices != null)
                    index[i] = ((Integer) indices[i].getVarObject()).toString();
                selectSb2.append(indexes[i].getLabel() + "=" + index[i]);
            } else {
                //case column is of String type
                utils_2.messageTrace("5555");
                if (indices != null)
                    index[i] = escapeSql((String) indices[i].getVarObject());
                selectSb2.append(indexes[i].getLabel() + "='" + index[i] + "'");

            }
            if (i < (indexVector.size() - 1))
                selectSb2.append(" AND ");
            utils_2.messageTrace("Decoded Index Value = " + index[i]);
        }
        if (tableNameIsNull) {
            tableName = getNameOfTheTable(mibNode);
        }

        // The existence check reads the target column; no value back is taken as a missing row.
        String toExec = "select " + mibNode.getLabel() + " from "
                + tableName + " where " + selectSb2.toString();
        utils_2.debugPrintLow("sql Query toret "+toExec);
        try {
            toRet = getResultString(toExec, _QUERY);
            utils_2.messageTrace("toRet value " + toRet);
        } catch (Exception sqe) {
            utils_2.messageTrace("Exception in set ");
            AgentUtil.throwNoAccess(version);
        }

        if (toRet == null) {
            // row does not exists
            utils_2.messageTrace("***inside insert");
            // The insert lists values by position, so the database table's columns must follow the
            // order of the MIB entry's columns.
            String value = getValues(mibNode, var, indexes, index);
            toExec = "insert into " + tableName + " values( " + value + ")";

        } else {
            // Integer values are written bare and others inside quotes; the value was already
            // escaped when read from the varbind.
            if (isVarInteger)
                toExec = "update " + tableName + " set " + mibNode.getLabel()
                        + " = " + var + " where " + selectSb2.toString();
            else
                toExec = "update " + tableName + " set " + mibNode.getLabel()
                        + " = '" + var + "'"
                        + " where " + selectSb2.toString();
        }
        utils_2.debugPrintLow("18 "+toExec);
        try {
            getResultString(toExec, _UPDATE);
        } catch (Exception sqe) {
            utils_2.messageTrace("Exception in set ");
            AgentUtil.throwNoAccess(version);
        }

    }

    /**
     * Builds the comma-separated VALUES list for a new row, one item per column of the entry in
     * MIB order. An index column gets its decoded index value, the set column gets the new value,
     * and any other column gets a random number from 0 to 255; items are quoted unless the
     * column's syntax type is 2. For an entry (a, b, c) with integer index a = 4, string column b
     * set to x and string column c, the result looks like 4, 'x', '137'.
     */
    private String getValues(MibNode mibNode, String var, MibNode[] indexes,
            String[] index) {

        StringBuffer buff = new StringBuffer();
        MibNode indexNode = null;
        MibNode rootNode = mibNode.getParent();

        indexNode = mibNode.getParent();
        Vector indexNames = indexNode.getIndexNames();
        indexNode = mibOps.getMibNode(indexNames.elementAt(0).toString());
        int length = rootNode.getChildList().size();
        boolean writeFlag = false;

        for (int j = 0; j < length; j++) {
            writeFlag = false;
            MibNode childNode = (MibNode) rootNode.getChildList()
                    .elementAt(j);
            LeafSyntax syntax = childNode.getSyntax();
            if (syntax.getType() == 2) {
                // A column matching an index label takes that index's value, and writeFlag keeps
                // it from also receiving the new value or a random filler.
                for (int k = 0; k < indexes.length; k++) {
                    if (childNode.getLabel().equals(indexes[k].getLabel())) {
                        buff.append(index[k]);
                        writeFlag = true;
                    }

                }

                if (!writeFlag) {
                    if (childNode.getLabel().equals(mibNode.getLabel())) {

                        buff.append(var);
                    } else {

                        buff.append(getRandomValue((byte) 2));

                    }
                }
            } else {
                for (int k = 0; k < indexes.length; k++) {
                    if (childNode.getLabel().equals(indexes[k].getLabel())) {
                        buff.append("'" + index[k] + "'");
                        writeFlag = true;
                    }
                }

                if (!writeFlag) {
                    if (childNode.getLabel().equals(mibNode.getLabel())) {
                        buff.append("'" + var + "'");
                    } else {

                        buff.append("'"
                                + getRandomValue((byte) 4) + "'");
                    }
                }
            }

            if (j < (length - 1)) {
                buff.append(", ");
            }

            utils_2.messageTrace("buff.append " + buff.toString());

        }
        return buff.toString();
    }

    /**
     * Returns a number from 0 to 255 as text; the mask keeps only the low eight bits of a random
     * int, and the type argument does not change the result.
     */
    private String getRandomValue(byte type) {

        Random rand = new Random();
        String toRet = null;
        toRet = new Integer(rand.nextInt() & 0x000000FF).toString();
        return toRet;
    }

    // Replaces "$value" in the command by the value to set, quoted unless it is an integer

    private String replaceForSet(String command, String var) {

        String toRet = new String(command);
        String replacakbleItem = new String("$value");
        utils_2.messageTrace("inside replacegorset");
        // Only the first $value is replaced, and a command without it is returned unchanged. With
        // isVarInteger true, update t set v=$value and 5 give update t set v=5; with the string ab
        // they give update t set v='ab'.
        if (toRet.indexOf(replacakbleItem) != -1) {
            utils_2.messageTrace("!= -1 replacegorset");
            int indexStart = toRet.indexOf(replacakbleItem);
            String newCommand1 = toRet.substring(0, indexStart);
            String newCommand2 = toRet.substring(indexStart
                    + replacakbleItem.length());
            String toWrite = var;
            if (isVarInteger) {
                toRet = newCommand1 + toWrite + newCommand2;
            } else {
                toRet = newCommand1 + "'" + toWrite + "'" + newCommand2;
            }
            utils_2.messageTrace("writecommand =" + toRet);
        }
        return toRet;
    }

    //  This is to be used for GET NEXT. Given a list of index values
    // generate
    // a suitable WHERE clause for the "SELECT" sql statement

    private StringBuffer conditionGen(String[] index, byte[] indexType,
            MibNode[] indexes) {

        // Builds one group per index prefix, longest first, with the earlier indexes equal and the
        // last one greater, joined by OR, which selects rows strictly after the given index tuple
        // in index order. With a (integer) = 1 and b (string) = x the result is ( a = 1 AND b >
        // 'x' ) OR ( a > 1 ), up to spacing. String comparisons follow the database's own text
        // ordering.
        StringBuffer toRet = new StringBuffer();
        for (int j = index.length - 1; j >= 0; j--) {
            // at the begining
            toRet.append(" ( ");
            for (int i = 0; i <= j; i++) {
                // we use greater than operator on the last element.
                if (i == j) {
                    if (indexType[i] == 2) {
                        toRet.append(indexes[i].getLabel() + " > " + index[i]);
                    } else {
                        toRet.append(indexes[i].getLabel() + " > " + "'"
                                + index[i] + "' ");
                    }
                } else {
                    //  the preceding elements use the = operator.
                    if (indexType[i] == 2) {
                        toRet.append(indexes[i].getLabel() + " = " + index[i]);
                    } else {
                        toRet.append(indexes[i].getLabel() + " = " + " '"
                                + index[i] + "' ");

                    }
                    toRet.append(" AND ");
                }
            }
            // The last group, for the first index alone, closes without a trailing OR.
            if (j == 0) {
                toRet.append(" ) ");
            } else {
                toRet.append(" ) OR ");
            }
        }
        return toRet;
    }

}
