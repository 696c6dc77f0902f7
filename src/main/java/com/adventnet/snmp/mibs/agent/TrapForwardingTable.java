package com.adventnet.snmp.mibs.agent;

import com.adventnet.snmp.mibs.AgentMibNode;
import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.agent.AgentNoNextObject;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;
import com.adventnet.snmp.snmp2.agent.GetNextSupported;
import com.adventnet.snmp.snmp2.agent.SnmpAgentData;
import com.adventnet.snmp.snmp2.agent.TrapForwardingTableInterface;
import com.adventnet.utils.agent.AgentTableModel;
import com.adventnet.utils.agent.utils_2;

import java.util.Vector;

/**
* This class tries to simulate a Trap Forwarding Table.
*/

public class TrapForwardingTable implements TrapForwardingTableInterface, SnmpAgentData,
GetNextSupported, InitSnmpAgentData {

 	  /**
           * This OID represents the index to the TrapForwardingTable in the MIB tree Table.
           */
      int tableOID[] = { 1, 3, 6, 1, 4, 1, 2162, 1, 2, 1, 1, 1 };
		
	  AgentTableModel model;

	  /** 
       * Initialize the OID of this table
       * <code>AdventNetAgent</code> class will call this method on all the Table classes which implements 
       * InitSnmpAgentData interface and generates init option in AGENTCLAUSE in the mib file.
       * @param node takes in the MibNode which represents the node in the MIB, in which the 
       * <code>AdventNetAgent</code>
       * could call using <code>getOID()</code> method on this node.
       * @param objName Name of the Object class which is passed as init in the mib
       */
	  public void init(AgentMibNode node, String objName){
      	model = new AgentTableModel();
      	if (node.isTable()) {
       	   	MibNode  child = (MibNode)node.getChildList().elementAt(0);
       	   	tableOID = child.getOID();
      	}
      	else if (node.isTableEntry())
       	   	tableOID = node.getOID();
      	else
           	System.err.println("Must place AGENTCLAUSE at the table or entry level ");

   	  }

   /**
    * This function implements the getReqMesg row. This is a sample implementation, user calls may have 
    * to change this method based on their need of table and the way they handle it.
    * This function used to return the value of a variable from certain 
    * object in based on the instance value.
    * @param oid The oid of the Object in the table, whose value we need to know
    * @return SNMP reply message in string format
    */

   public String getReqMesg(int oid[]) throws AgentSnmpException {

	      // The instance part starts one past the column number, so an OID of tableOID plus column
	      // 3 plus index 5 gives instance {5}.
	      int instance[]=AgentUtil.getInstance(oid,tableOID.length+1);
	      // The column number is the single arc that follows tableOID in the requested OID.
	      int colIndex=getNodeID(oid);
	   
	      SnmpVar value=null;
	   
	      TrapForwardingEntry objectVal=(TrapForwardingEntry)model.get(instance);

		  // A missing row ends the request here as noSuchInstance, so processGetReq is never
		  // reached with a null entry.
		  if(objectVal==null)
		  {
		     AgentUtil.throwNoSuchInstance();
		  }
	      try {
		      value=processGetReq(objectVal,colIndex);
		      return value.toString();
	      }
	   
	      catch(Exception e)
	      {
			  utils_2.debugPrintMedium("Exception occured: "+e+"\n");
		      // Any failure while reading the column is reported as an AgentSnmpException with
		      // error code 2.
		      throw new AgentSnmpException(e.toString(),(byte) 2);
	      }
		}

		/**
    	* This function implements the getNextReqMesg row. This is a sample implementation, user calls 
        * may have to change this method based on their need of table and the way they handle it.
    	* This function used to return the value of next variable from certain 
    	* object in based on the instance value.
     	* @param snmpOID The oid sent by the manager. 
     	* @param bind The varbind which has the oid sent by the manager. bind.getObjectID returns the 
      	* requested oid
     	* @return next oid and its corresponding value in snmpvar
    	*/

		public SnmpVar getNextReqMesg(int snmpOID[], SnmpVarBind bind) throws AgentNoNextObject, AgentSnmpException {
		   int intIndex[];
		   int objectIndex;
		   TrapForwardingEntry entry = null;
		   int[] snmpoid = bind.getObjectID().toValue();

		   // An OID that stops before the column arc starts the walk at column 1 from the first row.
		   if(snmpoid.length < tableOID.length + 1) {
				objectIndex = 1;
				entry = (TrapForwardingEntry)model.getFirstEntry();
		   }
		   else if (snmpoid.length < tableOID.length + 2){
			   objectIndex = snmpoid[tableOID.length];
			   entry = (TrapForwardingEntry)model.getFirstEntry();
		   }
		   else{
			   // The column is kept and the walk continues from the row after the given instance.
			   objectIndex = snmpoid[tableOID.length];
			   intIndex = AgentUtil.getInstance(snmpoid, tableOID.length + 1);
			   entry = (TrapForwardingEntry)model.getNext(intIndex);
		   }
			if(entry == null)
			{
				throw new AgentNoNextObject();
			}
		   // Rows whose column cannot be read are skipped, so the walk carries on to the next row
		   // rather than failing.
		   while(entry != null){
		   SnmpVar value;
		   try{
		   	value = processGetReq(entry, objectIndex);
			// The varbind OID is rewritten to the row actually returned, which tells the manager
			// where the next walk step starts.
			bind.setObjectID(AgentUtil.getColumnarOid(tableOID,objectIndex,entry.getInstanceOID()));
		   }
		   catch(AgentSnmpException ex){
		   		entry = (TrapForwardingEntry)model.getNextEntry(entry);
				continue;
		   }
		   if(value != null)
			return value;
	       entry = (TrapForwardingEntry)model.getNextEntry(entry);
			}
			throw new AgentNoNextObject();
		}


   /**
    * This function implements the setReqMesg row. This is a typical implementation, users may have to call 
    * their own.
    * This function used to set the value for a variable for certain 
    * object in based on the instance value.
    * @param instanceOID The instance of the Object in the table, whose value we need to know
    * @param varBinds Snmp VarBinds set by the manager
    * @return "OK"
    */
		
		public String setReqMesg(int instanceOID[], Vector varBinds)
        throws AgentSnmpException {
       			int IntArr[];
       			int colNum;
       			SnmpVarBind varBind;
    	   
       			for(int i=0;i<varBinds.size();i++)
       			{
		          	varBind=(SnmpVarBind)varBinds.elementAt(i);
          			// Every varbind is applied to the same row, taken from instanceOID, while its
          			// column comes from the varbind's own OID.
          			IntArr=AgentUtil.getInstance(instanceOID,tableOID.length+1);
          			int OIDArr[]=varBind.getObjectID().toValue();
          			colNum=getNodeID(OIDArr);
			       	TrapForwardingEntry intArrEntry=(TrapForwardingEntry)model.get(IntArr);
					// A set on a row that does not exist yet creates it and adds it to the model
					// before the value is stored.
					if (intArrEntry == null) {
						intArrEntry = new TrapForwardingEntry();
						intArrEntry.setInstanceOID(IntArr); 
						model.addRow(intArrEntry);
					}

          			// The varbind is given back the value as the entry holds it after the set.
          			varBind.setVariable(processSetReq(intArrEntry,varBind.getVariable(),colNum));
       			}
	      		utils_2.messageTrace("Inside setReqMesg\n");

       			return "OK";
    			}

   /**
    * This is sample implementation at processGetReq.
    * Users may have to call their own.
    * This function is used for getting the values
    * See the TrapForwardingTableInterface.java
    */

   SnmpVar processGetReq(TrapForwardingEntry entry,int colNum)throws AgentSnmpException
    {
		SnmpVar val = null;

	   	 // Columns 1 to 4 map to id, manager host, manager port and row status; any other column
	   	 // ends a get-next walk.
	   	 switch (colNum) {
	     	case 1: val = entry.getId();
	              break;
		 	case 2: val = entry.getManagerHost();
		 	  		break;
		 	case 3: val = entry.getManagerPort();
		 	  		break;
		 	case 4: val = entry.getRowStatus();
		 	  		break;
		 	default: AgentUtil.throwNoNextObject();
	    }

	    return val;
    }

   /**
    * This is sample implementation at processSetReq.
    * This just sets the value that was got from the manager since this class has nothing else to do with them.
    * Users may have to call their own.
    * This function is used for setting the values
    * See the TrapForwardingTableInterface.java
    */

   SnmpVar processSetReq(TrapForwardingEntry entry,SnmpVar var,int colNum)throws AgentSnmpException {
       Object val = null;
       // Each case stores the value and then reads it back, so the reply shows what the entry
       // kept.
       switch (colNum) {
        	case 1: entry.setId(var);
               		val = entry.getId();
               		break;
		 	case 2: entry.setManagerHost(var);
               		val=entry.getManagerHost();
               		break;
		 	case 3: entry.setManagerPort(var);
               		val=entry.getManagerPort();
               		break;
		 	case 4: System.err.println(" rowStatus being set ");
					entry.setRowStatus(var);
               		val=entry.getRowStatus();
               		break;
            default: System.err.println(" Getting to Default "+colNum);
					// This throws, so the SnmpNull below is never returned.
					AgentUtil.throwNoSuchObject();
					val=new SnmpNull();
                          		break;
        }
		return (SnmpVar)val;
       }

   String addRow(Vector varBindList) throws AgentSnmpException
   {
		utils_2.messageTrace("Inside addRow\n");
		return "OK";
   }

   private int[] getInstanceOID(int[] snmpoid) {
      // The table OID prefix is stripped, then the first remaining arc, the column, is dropped so
      // only the instance is left.
      int intArr[]=utils_2.diffOfIntArrays(snmpoid,tableOID);
      int instanceOIDArr[] = new int[intArr.length-1];

      for(int i=0;i<instanceOIDArr.length;i++){
         instanceOIDArr[i]=intArr[i+1];
      }
      return instanceOIDArr;
   }

   private int getNodeID(int oid[]) {
			// The OID must be longer than tableOID, or this throws ArrayIndexOutOfBoundsException.
			return oid[tableOID.length];
		}

   public int getNumRows() {
        return model.size();
   }

   public String getManagerHost(int index)
   {
	   TrapForwardingEntry tfEntry = (TrapForwardingEntry)model.getEntryAt(index);
	   // A missing row, or a host that cannot be read, gives null.
	   try { return tfEntry == null? null : tfEntry.getManagerHost().toString();	}
	   catch (AgentSnmpException ex) {	return null;	}
   }

   public int getManagerPort(int index)
   {
	   TrapForwardingEntry tfEntry = (TrapForwardingEntry)model.getEntryAt(index);
	   // -1 stands for a missing row or a port that cannot be read.
	   if(tfEntry == null){
	   	return -1;
	   }
	   SnmpVar var = null;
	   try {
	   	 var = tfEntry.getManagerPort();
	   }
	   catch(AgentSnmpException ex) {	return -1;}
	   if(!(var instanceof SnmpInt)) {	return -1;}
	   SnmpInt snmpint = (SnmpInt)var;
	   return snmpint.intValue();
   }

   public int getRowStatus(int index)
   {
     TrapForwardingEntry tfEntry = (TrapForwardingEntry)model.getEntryAt(index);
	 SnmpVar var = null;
	 if(tfEntry == null){
   		return -1;
   	}
	 String intString="";
	 try {
	 	var = tfEntry.getRowStatus();
	 	intString = var.toString().trim();
	 }
	 catch(AgentSnmpException ex) { return -1; }
	 // The row status text is parsed as a decimal integer; text that is not a number throws
	 // NumberFormatException.
	 return new Integer(intString).intValue();
   }
}
