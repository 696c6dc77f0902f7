/*
 * Serves SNMP get, get-next and set requests for one table whose entries sit under a fixed
 * ten-number OID prefix, with seventeen columns numbered 1 and then 5 to 80 in steps of five. Rows
 * are WlecConnectionPoolEntry objects held in the inherited table model tModelComplete. Get and
 * get-next first call ServerInfo.setConfigMBeansVector with this handler, then look rows up by the
 * instance part of the OID. Both get paths end in the four-argument processGetRequest, which maps
 * a column number to an entry getter and turns a null value into a NoSuchInstance error; get-next
 * relies on that error to skip to the following row. Set requests change no column value, and each
 * known column is answered with NoAccess.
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
 * The <code>WlecConnectionPoolTableRequestHandler</code> class is a Table Request Handler Implementation that assigns the
 * TableModel responsible for serving the requests.
 */


public  final class WlecConnectionPoolTableRequestHandler extends BaseTableRequestHandler {
    /**
     * Column sub-ids, the number that follows the table prefix in a column OID; getSubidList
     * returns the same seventeen values, and both processGetRequest and processSetRequest switch
     * on them.
     */
    static final int  WLECCONNECTIONPOOLINDEX=1;
    static final int  WLECCONNECTIONPOOLOBJECTNAME=5;
    static final int  WLECCONNECTIONPOOLTYPE=10;
    static final int  WLECCONNECTIONPOOLNAME=15;
    static final int  WLECCONNECTIONPOOLPARENT=20;
    static final int  WLECCONNECTIONPOOLPRIMARYADDRESSES=25;
    static final int  WLECCONNECTIONPOOLFAILOVERADDRESSES=30;
    static final int  WLECCONNECTIONPOOLMINIMUMPOOLSIZE=35;
    static final int  WLECCONNECTIONPOOLMAXIMUMPOOLSIZE=40;
    static final int  WLECCONNECTIONPOOLUSERNAME=45;
    static final int  WLECCONNECTIONPOOLUSERROLE=50;
    static final int  WLECCONNECTIONPOOLWLEDOMAIN=55;
    static final int  WLECCONNECTIONPOOLMINIMUMENCRYPTIONLEVEL=60;
    static final int  WLECCONNECTIONPOOLMAXIMUMENCRYPTIONLEVEL=65;
    static final int  WLECCONNECTIONPOOLCERTIFICATEAUTHENTICATIONENABLED=70;
    static final int  WLECCONNECTIONPOOLSECURITYCONTEXTENABLED=75;
    static final int  WLECCONNECTIONPOOLTARGETS=80;
/**
 * Entry OID prefix, ten numbers long, so a request's column sub-id sits at position 10 and its
 * instance begins at position 11; this is why the code compares against length+2 and calls
 * getInstance with length+1.
 */
private static final int[]  wlecConnectionPoolTableOidRep= { 1, 3, 6, 1, 4, 1, 140, 625, 780, 1} ;
 /**
  * Value -1 that processGetRequest writes into the varbind when no row matches, and that
  * processSetRequest tests for before any column handling.
  */
 private static final int REMOVE_ENTRY = -1;

/**
 * Starts with an empty table model; agentName gets the registration listener at the start of each
 * request and is handed to entries created by a set.
 */
public WlecConnectionPoolTableRequestHandler(BEA_WEBLOGIC_MIB agentName) {
       tModelComplete=new AgentTableModel();
       this.agentName=agentName;
}


/**
 * Returns the static array itself, so every caller shares one instance of the prefix.
 */
public int[] getOidRep() {
  return wlecConnectionPoolTableOidRep;
}

/**
 * Builds a fresh array on each call, holding the column constants in ascending order.
 */
protected int[] getSubidList() {
  return new int[] { 1, 5, 10, 15, 20, 25, 30, 35, 40, 45, 50, 55, 60, 65, 70, 75, 80};
}

/**
 * Static access to the same prefix array that getOidRep returns, for callers without a handler
 * instance.
 */
public static int[] getWlecConnectionPoolTableOidRep() {
  return wlecConnectionPoolTableOidRep;
}

/**
 * Finds the next row after the request's instance that has a non-null value in this node's column,
 * and writes that value and its full OID into varBind. The column stays fixed at node.getSubId();
 * only the row advances.
 */
protected void processGetNextRequest ( SnmpVarBind varBind,AgentNode node,VarBindRequestEvent evt) throws AgentSnmpException {
                         WlecConnectionPoolEntry entry = null;
                         utils_2.debugPrintLow("WlecConnectionPoolTableRequestHandler : processGetNextRequest ");
agentName.setPropertyRegistrationListener((evt.getPropertyRegistrationListener()));

		         int[] oid = (int[])null;
	                 oid = varBind.getObjectID().toValue();
	                 // Notifies change listeners with the raw request OID before the table is
	                 // read, tagged with the event code this method uses.
	                 fireChangeEvent(createChangeEvent((byte)-95,node.getSubId(),varBind,oid));
                         utils_2.debugPrintLow("WlecConnectionPoolTableRequestHandler : processGetNextRequest : oid = "+ utils_2.intArrayToString(oid));
                   // Called before every lookup, so the rows read below are those present after
                   // this call; processSetRequest does not make it.
                   ServerInfo.setConfigMBeansVector(this,ServerInfo.wlecConnectionPool,"WLECConnectionPool","weblogic.management.snmp.agent.WlecConnectionPoolEntry","wlecConnectionPool");

                    // An OID with fewer than 12 numbers carries no instance, for example the
                    // prefix plus a column number, 11 long, so the walk starts at the first row.
                    if(oid.length < wlecConnectionPoolTableOidRep.length+2)
	                  entry = (WlecConnectionPoolEntry)tModelComplete.getFirstEntry();
		            else{
		            	// With 12 or more numbers, the sub-ids from position 11 on name the
		            	// current row, and getNext gives the row after it.
		            	int index[]=AgentUtil.getInstance(oid,wlecConnectionPoolTableOidRep.length+1);
                                entry = (WlecConnectionPoolEntry)tModelComplete.getNext(index);
		            }
                     // A row whose getter returns null makes processGetRequest throw, and the
                     // catch moves to the following row, so rows without a value for this column
                     // are skipped. The loop ends on the first success or when the model runs out
                     // of rows.
                     while ( entry != null){
		           utils_2.debugPrintLow("WlecConnectionPoolTableRequestHandler : processGetNextRequest : entry is not null");
		           try{
		               // Takes the column from node.getSubId(), not from the OID; on success this
		               // call has already set both the value and the OID in varBind.
		               processGetRequest(varBind,node.getSubId(),evt,entry);
			                break;
		           }catch( AgentSnmpException ex ){
		                   entry = (WlecConnectionPoolEntry)tModelComplete.getNextEntry(entry);
		           }
	        }
                  // Null here means no row after the start point had a value in this column, which
                  // includes an empty table.
                  if(entry == null) {
                     utils_2.debugPrintLow("WlecConnectionPoolTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
                     AgentUtil.throwNoNextObject();
                  }

 }



/**
 * Reads one column of an existing row: a string column becomes SnmpString, an integer column
 * SnmpInt. A null value or an unknown column number throws NoSuchInstance, which the get-next loop
 * uses to skip the row. The result OID is rebuilt from the prefix, req and the entry's own
 * instance OID, so it names the row actually read.
 */
protected void processGetRequest( SnmpVarBind varBind,int req,VarBindRequestEvent evt,WlecConnectionPoolEntry entry ) throws AgentSnmpException {
           SnmpVar val = null;
           utils_2.debugPrintLow("WlecConnectionPoolTableRequestHandler : processGetRequest : req = " + req);
           switch(req){
                                 // Every case below follows one pattern: call the entry getter for
                                 // that column, throw NoSuchInstance when it returns null,
                                 // otherwise wrap the value.
                                 case WLECCONNECTIONPOOLINDEX :
                 {
                     String data = entry.getWlecConnectionPoolIndex();
                    if(data == null){
                     AgentUtil.throwNoSuchInstance(evt.getVersion());
                    }
	              val =(SnmpVar)new SnmpString(data);
                    break;
                 }
                                 case WLECCONNECTIONPOOLOBJECTNAME :
                 {
                     String data = entry.getWlecConnectionPoolObjectName();
                    if(data == null){
                     AgentUtil.throwNoSuchInstance(evt.getVersion());
                    }
	              val =(SnmpVar)new SnmpString(data);
                    break;
                 }
                                 case WLECCONNECTIONPOOLTYPE :
                 {
                     String data = entry.getWlecConnectionPoolType();
                    if(data == null){
                     AgentUtil.throwNoSuchInstance(evt.getVersion());
                    }
	              val =(SnmpVar)new SnmpString(data);
                    break;
                 }
                                 case WLECCONNECTIONPOOLNAME :
                 {
                     String data = entry.getWlecConnectionPoolName();
                    if(data == null){
                     AgentUtil.throwNoSuchInstance(evt.getVersion());
                    }
	              val =(SnmpVar)new SnmpString(data);
                    break;
                 }
                                 case WLECCONNECTIONPOOLPARENT :
                 {
                     String data = entry.getWlecConnectionPoolParent();
                    if(data == null){
                     AgentUtil.throwNoSuchInstance(evt.getVersion());
                    }
	              val =(SnmpVar)new SnmpString(data);
                    break;
                 }
                                 case WLECCONNECTIONPOOLPRIMARYADDRESSES :
                 {
                     String data = entry.getWlecConnectionPoolPrimaryAddresses();
                    if(data == null){
                     AgentUtil.throwNoSuchInstance(evt.getVersion());
                    }
	              val =(SnmpVar)new SnmpString(data);
                    break;
                 }
                                 case WLECCONNECTIONPOOLFAILOVERADDRESSES :
                 {
                     String data = entry.getWlecConnectionPoolFailoverAddresses();
                    if(data == null){
                     AgentUtil.throwNoSuchInstance(evt.getVersion());
                    }
	              val =(SnmpVar)new SnmpString(data);
                    break;
                 }
                                 case WLECCONNECTIONPOOLMINIMUMPOOLSIZE :
                 {
                     // Integer-typed columns follow the same null rule but produce an SnmpInt
                     // instead of a string.
                     Integer data = entry.getWlecConnectionPoolMinimumPoolSize();
                    if(data == null){
                     AgentUtil.throwNoSuchInstance(evt.getVersion());
                    }
	              val =(SnmpVar)new SnmpInt(data);
                    break;
                 }
                                 case WLECCONNECTIONPOOLMAXIMUMPOOLSIZE :
                 {
                     Integer data = entry.getWlecConnectionPoolMaximumPoolSize();
                    if(data == null){
                     AgentUtil.throwNoSuchInstance(evt.getVersion());
                    }
	              val =(SnmpVar)new SnmpInt(data);
                    break;
                 }
                                 case WLECCONNECTIONPOOLUSERNAME :
                 {
                     String data = entry.getWlecConnectionPoolUserName();
                    if(data == null){
                     AgentUtil.throwNoSuchInstance(evt.getVersion());
                    }
	              val =(SnmpVar)new SnmpString(data);
                    break;
                 }
                                 case WLECCONNECTIONPOOLUSERROLE :
                 {
                     String data = entry.getWlecConnectionPoolUserRole();
                    if(data == null){
                     AgentUtil.throwNoSuchInstance(evt.getVersion());
                    }
	              val =(SnmpVar)new SnmpString(data);
                    break;
                 }
                                 case WLECCONNECTIONPOOLWLEDOMAIN :
                 {
                     String data = entry.getWlecConnectionPoolWLEDomain();
                    if(data == null){
                     AgentUtil.throwNoSuchInstance(evt.getVersion());
                    }
	              val =(SnmpVar)new SnmpString(data);
                    break;
                 }
                                 case WLECCONNECTIONPOOLMINIMUMENCRYPTIONLEVEL :
                 {
                     Integer data = entry.getWlecConnectionPoolMinimumEncryptionLevel();
                    if(data == null){
                     AgentUtil.throwNoSuchInstance(evt.getVersion());
                    }
	              val =(SnmpVar)new SnmpInt(data);
                    break;
                 }
                                 case WLECCONNECTIONPOOLMAXIMUMENCRYPTIONLEVEL :
                 {
                     Integer data = entry.getWlecConnectionPoolMaximumEncryptionLevel();
                    if(data == null){
                     AgentUtil.throwNoSuchInstance(evt.getVersion());
                    }
	              val =(SnmpVar)new SnmpInt(data);
                    break;
                 }
                                 case WLECCONNECTIONPOOLCERTIFICATEAUTHENTICATIONENABLED :
                 {
                     Integer data = entry.getWlecConnectionPoolCertificateAuthenticationEnabled();
                    if(data == null){
                     AgentUtil.throwNoSuchInstance(evt.getVersion());
                    }
	              val =(SnmpVar)new SnmpInt(data);
                    break;
                 }
                                 case WLECCONNECTIONPOOLSECURITYCONTEXTENABLED :
                 {
                     Integer data = entry.getWlecConnectionPoolSecurityContextEnabled();
                    if(data == null){
                     AgentUtil.throwNoSuchInstance(evt.getVersion());
                    }
	              val =(SnmpVar)new SnmpInt(data);
                    break;
                 }
                                 case WLECCONNECTIONPOOLTARGETS :
                 {
                     String data = entry.getWlecConnectionPoolTargets();
                    if(data == null){
                     AgentUtil.throwNoSuchInstance(evt.getVersion());
                    }
	              val =(SnmpVar)new SnmpString(data);
                    break;
                 }
              // Any sub-id outside the seventeen columns answers NoSuchInstance.
              default:
                     utils_2.debugPrintLow("WlecConnectionPoolTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
                    AgentUtil.throwNoSuchInstance(evt.getVersion());
                    break;

        }
        varBind.setVariable(val);
        // For example, column 15 and an entry whose instance OID is {n} give the ten prefix
        // numbers followed by 15 and n.
        varBind.setObjectID(AgentUtil.getColumnarOid(wlecConnectionPoolTableOidRep,req,entry.getInstanceOID()));
}

/**
 * Exact get: the OID must hold the column and a complete instance. The row is looked up by that
 * instance, and the work is delegated to the four-argument overload with the column read from the
 * OID.
 */
protected void processGetRequest( SnmpVarBind varBind,AgentNode node,VarBindRequestEvent evt)throws AgentSnmpException {
  	 agentName.setPropertyRegistrationListener((evt.getPropertyRegistrationListener()));

	int[] oid = (int[])null;
	oid = varBind.getObjectID().toValue();
	WlecConnectionPoolEntry  entry=null;
   utils_2.debugPrintLow("WlecConnectionPoolTableRequestHandler : processGetRequest ");
        fireChangeEvent(createChangeEvent((byte)-96,node.getSubId(),varBind,oid));
	utils_2.debugPrintLow("WlecConnectionPoolTableRequestHandler : processGetRequest : oid = "+ utils_2.intArrayToString(oid));
                   ServerInfo.setConfigMBeansVector(this,ServerInfo.wlecConnectionPool,"WLECConnectionPool","weblogic.management.snmp.agent.WlecConnectionPoolEntry","wlecConnectionPool");
	  // Without at least the prefix, a column and one instance number, the OID addresses no row.
	  if(oid.length <wlecConnectionPoolTableOidRep.length+2) {
             AgentUtil.throwNoSuchInstance( evt.getVersion() );
	  }
	int index[]=AgentUtil.getInstance(oid,wlecConnectionPoolTableOidRep.length+1);
	entry = (WlecConnectionPoolEntry)tModelComplete.get(index);
	// Column sub-id at position 10, just after the prefix; for an OID whose eleventh number is 20,
	// req is 20, the parent column.
	int req=oid[wlecConnectionPoolTableOidRep.length];
        // A missing row leaves REMOVE_ENTRY in the varbind before NoSuchInstance is raised.
        if(entry == null){
            SnmpVar val = new SnmpInt(REMOVE_ENTRY);
            varBind.setVariable(val);
            utils_2.debugPrintLow("WlecConnectionPoolTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
            AgentUtil.throwNoSuchInstance(evt.getVersion());
        }
	  processGetRequest(varBind,req,evt,entry);
          // Rewrites the OID with the instance taken from the request rather than from the entry;
          // the two match because the row was found by that index.
          varBind.setObjectID(AgentUtil.getColumnarOid(wlecConnectionPoolTableOidRep,req,index));
 }


/**
 * Handles a set on one column. It checks the OID length, looks the row up and tests for the
 * REMOVE_ENTRY value. It then checks that the instance resolves under the single index type in
 * indexVarByte and creates the row if it is absent. Finally it answers by column: every listed
 * column gives NoAccess, and anything else gives NoSuchInstance.
 */
protected void processSetRequest( SnmpVarBind varBind,AgentNode node,VarBindRequestEvent evt )throws AgentSnmpException {
	 	agentName.setPropertyRegistrationListener((evt.getPropertyRegistrationListener()));
        int[] oid = (int[])null;
        oid = varBind.getObjectID().toValue();
        utils_2.debugPrintLow("WlecConnectionPoolTableRequestHandler : processSetRequest ");
        fireChangeEvent(createChangeEvent((byte)-93,node.getSubId(),varBind,oid));
        utils_2.debugPrintLow("WlecConnectionPoolTableRequestHandler : processSetRequest : oid = "+ utils_2.intArrayToString(oid));
        // Same length rule as the exact get: prefix, column and at least one instance number.
        if(oid.length < wlecConnectionPoolTableOidRep.length+2) {
             AgentUtil.throwNoSuchInstance( evt.getVersion() );
        }

        int index[]=AgentUtil.getInstance(oid,wlecConnectionPoolTableOidRep.length+1);
        WlecConnectionPoolEntry  entry = (WlecConnectionPoolEntry)tModelComplete.get(index);
	// The value sent by the manager, compared with REMOVE_ENTRY just below.
	SnmpVar val = varBind.getVariable();
        // every column is read-only, so a REMOVE_ENTRY value is refused like any other set
        if((val instanceof SnmpInt) && ((Integer)val.getVarObject()).intValue() == REMOVE_ENTRY) {
                    AgentUtil.throwNoAccess(evt.getVersion());
                    if(entry != null)
                        remove(entry);
                    return;
                }
	  // One element, so the instance must resolve as exactly one index value; a null result
	  // refuses the set with BadValue.
	  byte[] indexVarByte = {(byte)4};
	  SnmpVar[] indexVar = AgentUtil.resolveIndex(index,indexVarByte );
          if(indexVar == null) {
            utils_2.debugPrintLow("WlecConnectionPoolTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
            AgentUtil.throwBadValue("Rowstatus");
          }
	  // The new row takes the request's instance as its instance OID and is added to
	  // tModelComplete before the column switch runs.
	  if(entry == null) {

			entry = new WlecConnectionPoolEntry();
			entry.setAgentRef(agentName);
			entry.setInstanceOID(index);
			
                        tModelComplete.addRow(entry);
	   }
        // Unlike the get path, the column comes from the node, not from the OID's position 10.
        int req=node.getSubId();
        utils_2.debugPrintLow("WlecConnectionPoolTableRequestHandler : processSetRequest : req = " + req);
         switch(req){
               case WLECCONNECTIONPOOLINDEX :
                utils_2.debugPrintLow("WlecConnectionPoolTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(evt.getVersion());
                break;
               case WLECCONNECTIONPOOLOBJECTNAME :
                utils_2.debugPrintLow("WlecConnectionPoolTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(evt.getVersion());
                break;
               case WLECCONNECTIONPOOLTYPE :
                utils_2.debugPrintLow("WlecConnectionPoolTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(evt.getVersion());
                break;
               case WLECCONNECTIONPOOLNAME :
                utils_2.debugPrintLow("WlecConnectionPoolTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(evt.getVersion());
                break;
               case WLECCONNECTIONPOOLPARENT :
                utils_2.debugPrintLow("WlecConnectionPoolTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(evt.getVersion());
                break;
               case WLECCONNECTIONPOOLPRIMARYADDRESSES :
                utils_2.debugPrintLow("WlecConnectionPoolTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(evt.getVersion());
                break;
               case WLECCONNECTIONPOOLFAILOVERADDRESSES :
                utils_2.debugPrintLow("WlecConnectionPoolTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(evt.getVersion());
                break;
               case WLECCONNECTIONPOOLMINIMUMPOOLSIZE :
                utils_2.debugPrintLow("WlecConnectionPoolTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(evt.getVersion());
                break;
               case WLECCONNECTIONPOOLMAXIMUMPOOLSIZE :
                utils_2.debugPrintLow("WlecConnectionPoolTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(evt.getVersion());
                break;
               case WLECCONNECTIONPOOLUSERNAME :
                utils_2.debugPrintLow("WlecConnectionPoolTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(evt.getVersion());
                break;
               case WLECCONNECTIONPOOLUSERROLE :
                utils_2.debugPrintLow("WlecConnectionPoolTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(evt.getVersion());
                break;
               case WLECCONNECTIONPOOLWLEDOMAIN :
                utils_2.debugPrintLow("WlecConnectionPoolTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(evt.getVersion());
                break;
               case WLECCONNECTIONPOOLMINIMUMENCRYPTIONLEVEL :
                utils_2.debugPrintLow("WlecConnectionPoolTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(evt.getVersion());
                break;
               case WLECCONNECTIONPOOLMAXIMUMENCRYPTIONLEVEL :
                utils_2.debugPrintLow("WlecConnectionPoolTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(evt.getVersion());
                break;
               case WLECCONNECTIONPOOLCERTIFICATEAUTHENTICATIONENABLED :
                utils_2.debugPrintLow("WlecConnectionPoolTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(evt.getVersion());
                break;
               case WLECCONNECTIONPOOLSECURITYCONTEXTENABLED :
                utils_2.debugPrintLow("WlecConnectionPoolTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(evt.getVersion());
                break;
               case WLECCONNECTIONPOOLTARGETS :
                utils_2.debugPrintLow("WlecConnectionPoolTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(evt.getVersion());
                break;
            // A sub-id that is not a column constant gets NoSuchInstance rather than NoAccess.
            default:
                 utils_2.debugPrintLow("WlecConnectionPoolTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
                 AgentUtil.throwNoSuchInstance( evt.getVersion() );
                 break;
        }
 }

 /**
  * Deletes the row from the table model; any Exception from deleteRow is caught and dropped, so
  * the caller sees no failure.
  */
 private void remove(WlecConnectionPoolEntry entry) {
    try {
        tModelComplete.deleteRow(entry);
    }
    catch (Exception ex) {
    }
 }

}
