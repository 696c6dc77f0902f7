/*
 * Answers SNMP get, get-next and set requests for one table whose rows are
 * XmlParserSelectRegistryEntry objects held in tModelComplete. Each entry point first hands the
 * request's property-registration listener to the agent and fires a change event; get and get-next
 * then call ServerInfo.setConfigMBeansVector before they read the model. The request OID is split
 * into the table prefix, the column sub-id right after it, and the row instance after that. Get
 * and get-next both end in the per-entry processGetRequest, which turns one column into a string
 * value and stamps the answering OID, while set refuses every column.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpOID;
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
* <p><b>Description:</b> Request handler class for XmlParserSelectRegistryEntry table.</p>
*/

public final class XmlParserSelectRegistryTableRequestHandler extends BaseTableRequestHandler
{

     /**
      * Column sub-ids within a row, as they appear in OIDs; getSubidList and both switches key on
      * these same values.
      */
     final static int XMLPARSERSELECTREGISTRYINDEX = 1;
     final static int XMLPARSERSELECTREGISTRYOBJECTNAME = 5;
     final static int XMLPARSERSELECTREGISTRYTYPE = 10;
     final static int XMLPARSERSELECTREGISTRYNAME = 15;
     final static int XMLPARSERSELECTREGISTRYPARENT = 20;
     final static int XMLPARSERSELECTREGISTRYPUBLICID = 25;
     final static int XMLPARSERSELECTREGISTRYSYSTEMID = 30;
     final static int XMLPARSERSELECTREGISTRYROOTELEMENTTAG = 35;
     final static int XMLPARSERSELECTREGISTRYDOCUMENTBUILDERFACTORY = 40;
     final static int XMLPARSERSELECTREGISTRYSAXPARSERFACTORY = 45;
     final static int XMLPARSERSELECTREGISTRYTRANSFORMERFACTORY = 50;
    

    /**
     * Table prefix of ten sub-ids; an OID needs at least two more, a column and one instance
     * sub-id, to name a cell.
     */
    private static final int[] xmlParserSelectRegistryTableOidRep = {1,3,6,1,4,1,140,625,798,1} ;

    // Integer value of a set request that asks to remove the row; refused like any other
    private static final int REMOVE_ENTRY = -1;


/**
* Constructor, instantiates and initializes the content.
*/
public XmlParserSelectRegistryTableRequestHandler (BEA_WEBLOGIC_MIB bea_weblogic_mib)
{
     // Starts empty; in this file rows are added only in processSetRequest.
     tModelComplete = new AgentTableModel();
     // Kept so each request can pass its property-registration listener to the agent and so new
     // rows can be given the agent reference.
     agentName = bea_weblogic_mib;
}

public int[] getOidRep()
{
     // Returns the same array as the static getter below.
     return xmlParserSelectRegistryTableOidRep;
}

protected int[] getSubidList()
{
    // Lists the column sub-ids in ascending order, from 1 to 50.
    int[] ex = { XMLPARSERSELECTREGISTRYINDEX,XMLPARSERSELECTREGISTRYOBJECTNAME,XMLPARSERSELECTREGISTRYTYPE,XMLPARSERSELECTREGISTRYNAME,XMLPARSERSELECTREGISTRYPARENT,XMLPARSERSELECTREGISTRYPUBLICID,XMLPARSERSELECTREGISTRYSYSTEMID,XMLPARSERSELECTREGISTRYROOTELEMENTTAG,XMLPARSERSELECTREGISTRYDOCUMENTBUILDERFACTORY,XMLPARSERSELECTREGISTRYSAXPARSERFACTORY,XMLPARSERSELECTREGISTRYTRANSFORMERFACTORY};

    return ex ;
}

public static int[] getXmlParserSelectRegistryTableOidRep()
{
    return xmlParserSelectRegistryTableOidRep;
}

/**
 * The walk order comes from the model's getNext and getNextEntry; this method only picks the
 * starting row and skips rows it cannot read.
 */
protected void processGetNextRequest(SnmpVarBind varBind, AgentNode agenNode,VarBindRequestEvent vbre)
                throws AgentSnmpException
{
    utils_2.debugPrintLow("XmlParserSelectRegistryTableRequestHandler : processGetNextRequest ")  ;
    agentName.setPropertyRegistrationListener(vbre.getPropertyRegistrationListener());
    int[] oid = varBind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte) -95,agenNode.getSubId(),varBind,oid));
    utils_2.debugPrintLow("XmlParserSelectRegistryTableRequestHandler : processGetNextRequest : oid = "+ 
                                             utils_2.intArrayToString(oid));
    XmlParserSelectRegistryEntry t = null;
    ServerInfo.setConfigMBeansVector(this,ServerInfo.xmlParserSelectRegistry, "XMLParserSelectRegistryEntry",
                          "weblogic.management.snmp.agent.XmlParserSelectRegistryEntry", "xmlParserSelectRegistry");   
    // Example: an OID of exactly 11 sub-ids (prefix plus column) has no instance, so the walk
    // starts at the first row; with 12 or more, the sub-ids after the column name the current row
    // and the row after it is taken.
    if (oid.length < xmlParserSelectRegistryTableOidRep.length+2)
    {   
        t = (XmlParserSelectRegistryEntry) tModelComplete.getFirstEntry();
    }
    else {
        // The instance part starts at offset prefix length plus one, past the column sub-id.
        int[] rowOid = AgentUtil.getInstance(oid, xmlParserSelectRegistryTableOidRep.length+1);
        t = (XmlParserSelectRegistryEntry)tModelComplete.getNext(rowOid);
    }
    // Tries each following row until the column can be read; a row whose getter gives null, or
    // that raises any other AgentSnmpException, is skipped rather than ending the walk.
    while(t != null)
    {
        utils_2.debugPrintLow("XmlParserSelectRegistryTableRequestHandler : processGetNextRequest : entry is not null");
        try {
            // The column comes from the agent node rather than the OID, so the walk stays in the
            // requested column. A successful read has already rewritten the OID to name the row
            // found.
            processGetRequest(varBind, agenNode.getSubId(), vbre, t);
            return;
        }
        catch(AgentSnmpException a)
        {
           t = (XmlParserSelectRegistryEntry)tModelComplete.getNextEntry(t);
        }
    }
    // The loop ends only with t null, so this branch always throws no-next-object once no
    // following row in the column could be read.
    if (t == null)  
    {
        utils_2.debugPrintLow("XmlParserSelectRegistryTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
        AgentUtil.throwNoNextObject();
    }
}  

/**
 * Fills varBind from one known row: each column reads its getter, a null becomes no-such-instance
 * for the request's SNMP version, and any other value is wrapped as an SnmpString. An unknown
 * sub-id also gives no-such-instance.
 */
protected void processGetRequest(SnmpVarBind varBind, int reqSubId, VarBindRequestEvent vbre, XmlParserSelectRegistryEntry entry) 
                throws AgentSnmpException
{
    utils_2.debugPrintLow("XmlParserSelectRegistryTableRequestHandler : processGetRequest : req = "+reqSubId);

    switch (reqSubId)
    {
        case XMLPARSERSELECTREGISTRYINDEX: {
                String var = entry.getXmlParserSelectRegistryIndex();
                if(var == null) AgentUtil.throwNoSuchInstance(vbre.getVersion());
                SnmpString val = new SnmpString(var);
                varBind.setVariable(val);
            break;
        }
        case XMLPARSERSELECTREGISTRYOBJECTNAME: {
                String var = entry.getXmlParserSelectRegistryObjectName();
                if(var == null) AgentUtil.throwNoSuchInstance(vbre.getVersion());
                SnmpString val = new SnmpString(var);
                varBind.setVariable(val);
            break;
        }
        case XMLPARSERSELECTREGISTRYTYPE: {
                String var = entry.getXmlParserSelectRegistryType();
                if(var == null) AgentUtil.throwNoSuchInstance(vbre.getVersion());
                SnmpString val = new SnmpString(var);
                varBind.setVariable(val);
            break;
        }
        case XMLPARSERSELECTREGISTRYNAME: {
                String var = entry.getXmlParserSelectRegistryName();
                if(var == null) AgentUtil.throwNoSuchInstance(vbre.getVersion());
                SnmpString val = new SnmpString(var);
                varBind.setVariable(val);
            break;
        }
        case XMLPARSERSELECTREGISTRYPARENT: {
                String var = entry.getXmlParserSelectRegistryParent();
                if(var == null) AgentUtil.throwNoSuchInstance(vbre.getVersion());
                SnmpString val = new SnmpString(var);
                varBind.setVariable(val);
            break;
        }
        case XMLPARSERSELECTREGISTRYPUBLICID: {
                String var = entry.getXmlParserSelectRegistryPublicId();
                if(var == null) AgentUtil.throwNoSuchInstance(vbre.getVersion());
                SnmpString val = new SnmpString(var);
                varBind.setVariable(val);
            break;
        }
        case XMLPARSERSELECTREGISTRYSYSTEMID: {
                String var = entry.getXmlParserSelectRegistrySystemId();
                if(var == null) AgentUtil.throwNoSuchInstance(vbre.getVersion());
                SnmpString val = new SnmpString(var);
                varBind.setVariable(val);
            break;
        }
        case XMLPARSERSELECTREGISTRYROOTELEMENTTAG: {
                String var = entry.getXmlParserSelectRegistryRootElementTag();
                if(var == null) AgentUtil.throwNoSuchInstance(vbre.getVersion());
                SnmpString val = new SnmpString(var);
                varBind.setVariable(val);
            break;
        }
        case XMLPARSERSELECTREGISTRYDOCUMENTBUILDERFACTORY: {
                String var = entry.getXmlParserSelectRegistryDocumentBuilderFactory();
                if(var == null) AgentUtil.throwNoSuchInstance(vbre.getVersion());
                SnmpString val = new SnmpString(var);
                varBind.setVariable(val);
            break;
        }
        case XMLPARSERSELECTREGISTRYSAXPARSERFACTORY: {
                String var = entry.getXmlParserSelectRegistrySAXParserFactory();
                if(var == null) AgentUtil.throwNoSuchInstance(vbre.getVersion());
                SnmpString val = new SnmpString(var);
                varBind.setVariable(val);
            break;
        }
        case XMLPARSERSELECTREGISTRYTRANSFORMERFACTORY: {
                String var = entry.getXmlParserSelectRegistryTransformerFactory();
                if(var == null) AgentUtil.throwNoSuchInstance(vbre.getVersion());
                SnmpString val = new SnmpString(var);
                varBind.setVariable(val);
            break;
        }
        default: {
                utils_2.debugPrintLow("XmlParserSelectRegistryTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
                AgentUtil.throwNoSuchInstance(vbre.getVersion());
         }
    }
    // Built from the table prefix, the column and the entry's own instance OID, so a get-next
    // answer names the row actually returned rather than the one asked about.
    SnmpOID oid = AgentUtil.getColumnarOid(xmlParserSelectRegistryTableOidRep, reqSubId,
                                                    entry.getInstanceOID());
    varBind.setObjectID(oid);
}

protected void processGetRequest(SnmpVarBind varBind, AgentNode agenNode,VarBindRequestEvent vbre) 
                throws AgentSnmpException
{
    agentName.setPropertyRegistrationListener(vbre.getPropertyRegistrationListener());
    int[] rowOid = null;
    XmlParserSelectRegistryEntry t = null;
    int[] oid = varBind.getObjectID().toValue();
    utils_2.debugPrintLow("XmlParserSelectRegistryTableRequestHandler : processGetRequest ")  ;
    fireChangeEvent(createChangeEvent((byte) -96,agenNode.getSubId(),varBind,oid));
    utils_2.debugPrintLow("XmlParserSelectRegistryTableRequestHandler : processGetRequest : oid = "+ 
                                                                        utils_2.intArrayToString(oid));
    ServerInfo.setConfigMBeansVector(this,ServerInfo.xmlParserSelectRegistry, "XMLParserSelectRegistryEntry",
                          "weblogic.management.snmp.agent.XmlParserSelectRegistryEntry", "xmlParserSelectRegistry");   
    // A get must name a full cell; a shorter OID fails before the model is read.
    if (oid.length < xmlParserSelectRegistryTableOidRep.length+2)
         {
           AgentUtil.throwNoSuchInstance(vbre.getVersion());
         }
    rowOid = AgentUtil.getInstance(oid, xmlParserSelectRegistryTableOidRep.length+1);;
    t = (XmlParserSelectRegistryEntry)tModelComplete.get(rowOid);
    // The column is the sub-id right after the prefix, at index 10; for the prefix followed by 15
    // and an instance, it selects column 15.
    int reqSubId = oid[xmlParserSelectRegistryTableOidRep.length];
    if ( t == null)   
    {
        // The variable is set to an SnmpInt of -1 before the error for a missing row is thrown.
        varBind.setVariable( new SnmpInt (-1));
        utils_2.debugPrintLow("XmlParserSelectRegistryTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
        AgentUtil.throwNoSuchInstance(vbre.getVersion());
    }
    processGetRequest(varBind, reqSubId, vbre, t);
    // Same OID the inner call set, here built from the requested rowOid, which matches the found
    // row's key.
    SnmpOID toid = AgentUtil.getColumnarOid(xmlParserSelectRegistryTableOidRep, reqSubId,rowOid);
    varBind.setObjectID(toid);
}

/**
 * Set requests: an integer -1 is refused at once; any other value creates the row if absent
 * and then fails, as every column is read-only.
 */
protected void processSetRequest(SnmpVarBind varBind, AgentNode agenNode,VarBindRequestEvent vbre) 
                throws AgentSnmpException
{
    agentName.setPropertyRegistrationListener(vbre.getPropertyRegistrationListener());
    int[] rowOid = null;
    XmlParserSelectRegistryEntry t = null;
    int[] oid = varBind.getObjectID().toValue();
    utils_2.debugPrintLow("XmlParserSelectRegistryTableRequestHandler : processSetRequest ")   ;
    fireChangeEvent(createChangeEvent((byte) -93,agenNode.getSubId(),varBind,oid));
    utils_2.debugPrintLow("XmlParserSelectRegistryTableRequestHandler : processSetRequest : oid = "+ 
                                                                        utils_2.intArrayToString(oid));
    // A set also needs a column plus an instance; ServerInfo.setConfigMBeansVector is not called
    // on this path.
    if (oid.length < xmlParserSelectRegistryTableOidRep.length+2)
         {
           AgentUtil.throwNoSuchInstance(vbre.getVersion());
         }
    rowOid = AgentUtil.getInstance(oid, xmlParserSelectRegistryTableOidRep.length+1);;
    t = (XmlParserSelectRegistryEntry)tModelComplete.get(rowOid);
    SnmpVar newVal = varBind.getVariable();
    // The remove check comes before index parsing, and refuses the set like any other, as every
    // column is read-only.
    if (newVal instanceof SnmpInt)
    {
       Integer val = (Integer) newVal.getVarObject();
       if(val.intValue() == REMOVE_ENTRY)
       {
           AgentUtil.throwNoAccess(vbre.getVersion());
           if(t != null)   remove(t);
           return;
       }
    }
    // the row index is a single string value
    byte[] types = { 4 };
    SnmpVar[] indexVar = AgentUtil.resolveIndex(rowOid,types);
    // A row OID that cannot be read as one string index gives a bad-value error labelled
    // Rowstatus.
    if(indexVar == null) 
    { 
        utils_2.debugPrintLow("XmlParserSelectRegistryTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
        AgentUtil.throwBadValue("Rowstatus");
    }
    // A new row gets the agent reference and the requested rowOid as its instance and is added to
    // the model before the column check runs.
    if ( t == null)
    {
        t = new XmlParserSelectRegistryEntry();
        t.setAgentRef(agentName);
        t.setInstanceOID(rowOid);
        tModelComplete.addRow(t);
    }
    // The column again comes from the agent node; each known column answers no-access, and any
    // other sub-id answers no-such-instance.
    int reqSubId = agenNode.getSubId();
    utils_2.debugPrintLow("XmlParserSelectRegistryTableRequestHandler : processSetRequest : req = "+reqSubId);
    switch(reqSubId)
    {
        case XMLPARSERSELECTREGISTRYINDEX: {
                utils_2.debugPrintLow("XmlParserSelectRegistryTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(vbre.getVersion());
            break;
        }
        case XMLPARSERSELECTREGISTRYOBJECTNAME: {
                utils_2.debugPrintLow("XmlParserSelectRegistryTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(vbre.getVersion());
            break;
        }
        case XMLPARSERSELECTREGISTRYTYPE: {
                utils_2.debugPrintLow("XmlParserSelectRegistryTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(vbre.getVersion());
            break;
        }
        case XMLPARSERSELECTREGISTRYNAME: {
                utils_2.debugPrintLow("XmlParserSelectRegistryTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(vbre.getVersion());
            break;
        }
        case XMLPARSERSELECTREGISTRYPARENT: {
                utils_2.debugPrintLow("XmlParserSelectRegistryTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(vbre.getVersion());
            break;
        }
        case XMLPARSERSELECTREGISTRYPUBLICID: {
                utils_2.debugPrintLow("XmlParserSelectRegistryTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(vbre.getVersion());
            break;
        }
        case XMLPARSERSELECTREGISTRYSYSTEMID: {
                utils_2.debugPrintLow("XmlParserSelectRegistryTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(vbre.getVersion());
            break;
        }
        case XMLPARSERSELECTREGISTRYROOTELEMENTTAG: {
                utils_2.debugPrintLow("XmlParserSelectRegistryTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(vbre.getVersion());
            break;
        }
        case XMLPARSERSELECTREGISTRYDOCUMENTBUILDERFACTORY: {
                utils_2.debugPrintLow("XmlParserSelectRegistryTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(vbre.getVersion());
            break;
        }
        case XMLPARSERSELECTREGISTRYSAXPARSERFACTORY: {
                utils_2.debugPrintLow("XmlParserSelectRegistryTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(vbre.getVersion());
            break;
        }
        case XMLPARSERSELECTREGISTRYTRANSFORMERFACTORY: {
                utils_2.debugPrintLow("XmlParserSelectRegistryTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(vbre.getVersion());
            break;
        }
        default: {                
                utils_2.debugPrintLow("XmlParserSelectRegistryTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
                AgentUtil.throwNoSuchInstance(vbre.getVersion());
         }
    }
}

/**
 * Deletes the row from the model; any exception from deleteRow is dropped, so the caller returns
 * normally even if the row stays.
 */
private void remove(XmlParserSelectRegistryEntry entry)
{
   try {
        tModelComplete.deleteRow(entry);
       }
   catch(Exception r)
   {
   }
}

}
