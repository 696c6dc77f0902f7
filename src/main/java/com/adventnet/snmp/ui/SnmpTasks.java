/*
 * Sends SNMP get, getnext, getbulk and set requests for the MIB browser and writes the outcomes to
 * the browser's status display. Each request method first reads target settings from the browser
 * through getValues. It refuses to start while polling is set or a subtree walk (rootoid) is in
 * progress, and sets polling before sending. setResult handles each response: it reports errors,
 * continues a walk with another getnext, or selects the answered node and clears polling. Status
 * text reaches the Swing thread by storing it in a field that a matching Runnable reads. A
 * multi-var mode, toggled by a checkbox, keeps parallel OID and value vectors.
 */
package com.adventnet.snmp.ui;

import com.adventnet.snmp.beans.ResultEvent;
import com.adventnet.snmp.beans.ResultListener;
import com.adventnet.snmp.beans.SnmpRequestServer;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.applet.Applet;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;

/** This class provides the operations that talk to the agent, such as get, 
 ** getnext,getbulk and set and also the methods which are used to manipulate the 
 ** multi-var varBindLists 
 ** receives the result events and updates the tree with the Mib nodes 
 **/

class SnmpTasks extends SnmpRequestServer implements ResultListener,ItemListener
{   
  
    String oidString =" ";
    /**
     * When true, requests use the multiOids list, and the single-OID validation in checkValues is
     * skipped.
     */
    boolean multiVar=false;
    MibBrowser browser;
    boolean appletexist = false;
    static final String serStatusFileName ="serializeStatus";

    /**
     * Registers this object as its own result listener, so replies to the requests it sends arrive
     * in setResult.
     */
    SnmpTasks(MibBrowser mb)
    {
	browser=mb;
	addResultListener(this);
        setSendTimeoutEvents(true);
    }

    /**
     * Same as the other constructor, but passes the applet to the superclass and records that one
     * exists.
     */
    SnmpTasks(MibBrowser mb,Applet applet)
    {
	super(applet);
	browser=mb;
	appletexist=true;
	addResultListener(this);
        setSendTimeoutEvents(true);
    }

    /** This method gets the host, community, objectID and setvalue from the browser
        and sets them on this request server
    **/
    void getValues()
    {
	// host is assigned before the blank check, so a blank host still reaches checkValues, which
	// reports it; the same applies to oid below.
	host = browser.getTargetHost();

	if(host==null || host.trim().equals(""))
	    return;

	setTargetHost(host.trim());

	// In multi-var mode the oid field keeps its previous value; only the request's OID list is
	// replaced.
	if(multiVar && multiOids.size()>0)
        {
	    String[] temp=new String[multiOids.size()];
	    multiOids.copyInto(temp);
	    setObjectIDList(temp);
        }
	else
	{
	    oid = browser.getObjectID();
	     if(oid==null || oid.trim().equals(""))
	        return;
	 
	    setObjectID(oid.trim());
	}

	contextName= browser.display.contextName.getText();
	setContextName(contextName);
	contextID= browser.display.contextID.getText();
	setContextID(contextID);

	community= browser.display.community.getText();
	setCommunity(community);

	// A blank write community is passed on as null rather than as an empty string.
	if(browser.display.writeCommunity.getText().trim().equals("")){
	    writeCommunity=null;
	    setWriteCommunity(writeCommunity);
	}
	else {
	    writeCommunity= browser.display.writeCommunity.getText();
    	    setWriteCommunity(writeCommunity);
	}
      
	setval = browser.getSetValue().trim();

    }

    /** Called when get request is required */
    void get()
    { 
	// Ignores the call while an earlier request or walk is pending; setResult or stopPoll clear
	// these guards.
	if(rootoid!=null || polling==true)
	    return;
	getValues();
	if(!multiVar && !checkValues())
	    return;
	
	polling = true;

	// The MIB node chooses the request. An unknown OID gets a get, with rootoid set so setResult
	// handles the reply through its walk branch.
	MibNode mibnode = getMibOperations().getMibNode(getSnmpOID());
	if(mibnode==null) 
	{
	    rootoid = getSnmpOID();
	    if(sendGetRequest() == -1)
		stopPoll();
	}
	else
	{
	    String instance = getMibOperations().getInstanceString(getSnmpOID(),mibnode);
	    if (instance ==null || instance.equals(""))
	    {
		// A scalar given without an instance gets the ".0" suffix, e.g. 1.3.6.1.2.1.1.1 becomes
		// 1.3.6.1.2.1.1.1.0. In multi-var mode only the first OID is suffixed, and in single mode
		// the oid field itself keeps the suffix.
		if(mibnode.isScalar())
		{		
		    if(multiVar && multiOids.size()>0)
		    {
			String[] temp=new String[multiOids.size()];
			multiOids.copyInto(temp);
			temp[0]=temp[0]+".0";
			setObjectIDList(temp);
		    }
		    else
			setObjectID(oid=oid+".0"); 
		    if(sendGetRequest() == -1)
			stopPoll();
		 }
		 else
		 {
		    // A non-scalar node without an instance starts a walk: rootoid marks the subtree and a
		    // getnext fetches its first entry.
		    rootoid = getSnmpOID();
		    if(sendGetNextRequest() == -1)
			stopPoll();
		}
	    }
	    else
	    {
		// The OID already carries an instance, so a plain get is sent.
		if(sendGetRequest() == -1)
		    stopPoll();
	    }
	}
	// polling is false here only when a send returned -1 and stopPoll ran.
	if(polling)
	    append_get_str = "\nSent get request to "+host+"\n"; 
	else
	    append_get_str = "\nError in  get request to "+host+"\n"+
		getErrorString()+"\n"; 

	try{	
	    // The Runnable reads append_get_str when it runs, so text written to that field before
	    // then is what appears.
	    SwingUtilities.invokeLater(appendGetStr);   
	}
	catch(Exception e)
	{
	     System.out.println("Exception :"+e);
	}
    }

    /** Called when getnext request is required */

    void getnext()
    {	     
	if(rootoid!=null ||polling==true)
	    return;
	getValues();
	if(!multiVar && !checkValues())
	    return;

	polling = true;
	// Makes setResult update the OID field even when the returned OID has no MIB node.
	isNumericOid = true;

	if(sendGetNextRequest() == -1)
	{
	    polling = false;

	    append_next_str = "\nError in  getnext request to "+host+"\n"+
			getErrorString()+"\n"; 
	}
	else
	    append_next_str = "\nSent getnext request to "+host+"\n"; 
	
	try{
	    SwingUtilities.invokeLater(appendNextStr);  
	}
	catch(Exception e)
	{
	     System.out.println("Exception :"+e);
	}
    }

    /** Called when getbulk request is required */

    void getbulk()
    {
	if(rootoid!=null ||polling==true)
	    return;
	getValues();
	if(!multiVar && !checkValues())
	    return;

	polling = true;
	
	
	// Any negative return counts as failure here, while the other senders compare with -1.
	if(sendGetBulkRequestList() <0)
	{
	    polling = false;
  	
            append_bulk_str = "\nError sending getbulk request to "+host+"\n"+
			getErrorString()+"\n"; 
	}
        else
	    append_bulk_str = "\nSent getbulk request to "+host+"\n"; 

	try{
	    SwingUtilities.invokeLater(appendBulkStr);  
	}
	catch(Exception e)
	{
	     System.out.println("Exception :"+e);
	}
    }

    /** Called when set request is required */
    void set()
    {
	if(rootoid!=null || polling ==true)
	    return;

	getValues();
	if(!multiVar && !checkValues())
	    return;

	polling = true;	
	try
	{
	// An empty value list in multi-var mode falls back to the single setval.
	String[] values = getSetValues();
	if(multiVar && values.length >0 )
        {   
	    if(sendSetRequestList(values) ==-1)
		stopPoll();
        }
        else
        {
	    if(sendSetRequest(setval) ==-1)
		stopPoll();
        }
	
	if(polling)
	    append_set_str = "\nSent set request to "+host+"\n"; 
	else
	    append_set_str = "\nError in set request to "+host+"\n"+
		getErrorString()+"\n"; 

	try{
	    SwingUtilities.invokeLater(appendSetStr);  
	}
	catch(Exception e)
	{
	     System.out.println("Exception :"+e);
	}
	}
	catch(Exception e)
	{
	    // Any exception on the send path clears polling and reports the exception text instead of
	    // the base error string.
	    polling = false;
	    append_set_str = "\nError sending set request: "+e+"\n"; 
	    try{
		SwingUtilities.invokeLater(appendSetStr);   
	    }
	    catch(Exception ee)
	    {
		 System.out.println("Exception :"+ee);
	    }
	}
    }

    /** This method is called when the pdu arrives
     ** it checks for the errorstatus and errorindex.
     ** if no error, it puts the values in the string and select the
     ** mibnode in the tree
     ** @param event The result event carrying the response pdu
     **/

    public void setResult(ResultEvent event)
    {   
	oidList = null;
	String errStr;

	String receivedStr = "Response received from ";

	SnmpPDU pdu = null;

	// Checks run in order: error status in the PDU, then a failed event, then a missing PDU; each
	// reports, stops polling and returns. invokeAndWait blocks until the display is updated,
	// keeping lines in order.
	if((errStr=getErrorResultString((SnmpPDU)event.getResponse())) != null)
	{
	    errStr = "Request Failed: " + errStr;
	    append_errstr = errStr + "\n";
	    stopPoll();

	    try{
		SwingUtilities.invokeAndWait(appendErrStr);    
	    }
	    catch(Exception e)
	    {
		 System.out.println("Exception :"+e);
	    }
	    
	    return;  
	}
	else if(! event.isSuccess() )
	{
	    errStr = "Request Failed: " + event.getErrorString();

	    append_str = errStr + host + "\n";
	    try{
		SwingUtilities.invokeAndWait(appendStr);     
	    }
	    catch(Exception e)
	    {
		 System.out.println("Exception :"+e);
	    }
	    stopPoll();
	    return;	
	}
	else
	{
	    pdu = (SnmpPDU)event.getResponse();

	    if(pdu == null)
	    {
		errStr = "Request Failed: " + event.getErrorString();
		
		append_str = errStr + host + "\n";
		try{
		    SwingUtilities.invokeAndWait(appendStr);     
		}
		catch(Exception e)
		{
		     System.out.println("Exception :"+e);
		}
		stopPoll();
		return;
	    }
	}


	// Walk step: if the first returned OID leaves the root subtree, the walk ends without printing
	// that reply. For example, root 1.3.6.1.2.1.1 and reply 1.3.6.1.2.1.2.1.0 stop it. Otherwise
	// the next getnext is sent before this reply is printed.
	if(rootoid != null)
	{
	    SnmpOID nextoid = pdu.getObjectID(0);
	    oidList = null;
	    if(!SnmpTarget.isInSubTree(rootoid,nextoid))
	    {
		stopPoll();
		return;
	    }
	    setSnmpOID(nextoid);
	    if(sendGetNextRequest() == -1)
	    {
		stopPoll();
		return;
	    }
	}
	else
	{
	    append_str = receivedStr + host + "\n";
	    try {
		SwingUtilities.invokeAndWait(appendStr);
	    } 
	    catch (Exception e) 
	    {
		System.out.println("Exception :"+e);
	    }    
	}
	
	// Writes one status line per variable binding in the reply.
	Enumeration vars = pdu.getVariableBindings().elements();

	while(vars.hasMoreElements()) 
	{
	    SnmpVarBind next = (SnmpVarBind)vars.nextElement();
	    append_str = getMibOperations().toString(next)+"\n";
	    try{
		SwingUtilities.invokeAndWait(appendStr); 
	    }
	    catch(Exception e)
	    {
		 System.out.println("Exception :"+e);
	    }
	}


	// Runs only for single requests; during a walk polling stays set until the subtree ends or an
	// error stops it.
	if(rootoid == null)
	{
	    MibNode selnode =
	    getMibOperations().getMibNode(pdu.getObjectID(0));

	    if( selnode!= null || isNumericOid)
	    {   
		/**Select the node in the Tree **/
		if(browser.tree.isEnabled())
		    browser.tree.setSelectedMibNode(selnode);
		
		/** Set the next oid in the field **/
		browser.display.oid.setText(getMibOperations().toString(pdu.getObjectID(0)));
		isNumericOid = false;
	    }
	    polling = false;
	}
    }
    /** 
     ** This method checks whether the host and object ID are specified 
     ** @return returns boolean
     **/
    
    boolean checkValues()
    {
	// Stops at the first missing value, so at most one message is shown per call.
	if(! checkData(host,"HOST"))
	    return false;
	if(! checkData(oid,"Object ID"))
	    return false;
	return true;
    }

    /** 
     ** This method checks whether the required data exists or not 
     ** @param data The string to be checked
     ** @param param The name of the data, used in the status message
     ** @return returns boolean
     **/
    boolean checkData(String data, String param)
    {
	// Null and whitespace-only strings both count as missing.
	if(data==null || data.trim().equals(""))
	{
	    append_str = "No "+param+" specified.\n";
	    try {
		SwingUtilities.invokeLater(appendStr);    
	    }
	    catch(Exception e)
	    {
		System.out.println("Exception :"+e);
	    }
	    return false; 
	}

	return true;  
    }

    public void debugPrint(String str)
    {
	if(browser.debugText != null)
	    browser.debugText.append(str+"\n");
    }

    public void setStringResult(String str)
    {}
    public void setNumericResult(long str)
    {}

    String host="localhost";
    String community ="public";
    String writeCommunity;
    String contextName="";
    String contextID="";
    String oid ="";
    /**
     * Non-null while a subtree walk is in progress; cleared by stopPoll.
     */
    SnmpOID rootoid;
    String setval="";
    String append_errstr;
    /**
     * Each status message uses a field plus a Runnable that appends that field on the Swing
     * thread.
     */
    Runnable appendErrStr = new Runnable() 
	{
	    public void run() 
	    {
		browser.display.statusDisplay.append(append_errstr);
	    }
	};
   String append_str;
   Runnable appendStr = new Runnable() 
	{
	    public void run() 
	    {
		browser.display.statusDisplay.append(append_str);
	    }
	};

   String append_get_str;
   Runnable appendGetStr = new Runnable() 
	{
	    public void run() 
	    {
		browser.display.statusDisplay.append(append_get_str);
	    }
	};
    String append_next_str;
   Runnable appendNextStr = new Runnable() 
	{
	    public void run() 
	    {
		browser.display.statusDisplay.append(append_next_str);
	    }
	};
    String append_bulk_str;
   Runnable appendBulkStr = new Runnable() 
	{
	    public void run() 
	    {
		browser.display.statusDisplay.append(append_bulk_str);
	    }
	};
    String append_set_str;
   Runnable appendSetStr = new Runnable() 
	{
	    public void run() 
	    {
		browser.display.statusDisplay.append(append_set_str);
	    }
	};
    boolean isNumericOid = false;
    boolean polling = false;

  public void itemStateChanged(ItemEvent event)
    { 
	Object source = event.getItem();
	// The checkbox is matched by its label text, so a relabelled box would not toggle multi-var
	// mode.
	if(source instanceof JCheckBox && ((JCheckBox)source).getText().equals("Multi-Var"))
	{
	    multiVar= ((JCheckBox)source).isSelected();
	}
    }
    
    /**
     * multiOids and values run parallel to the on-screen list model; index i in all three is the
     * same varbind, and the add, remove and edit methods keep them aligned.
     */
    Vector multiOids=new Vector();
    Vector values = new Vector();
    /** To add oid and value to  varbindList 
     **/
    void addVarBindList()
    {
	String oid=null; String val =null;
	// An OID is required, but the value may be empty; entries are shown as "oid : value".
	if((browser.getObjectID()).trim().equals(""))
	{
	    browser.display.statusDisplay.setText("No ObjectID Specified");
	    return;
	}
	else
	{
	    val = browser.getSetValue().trim();
	    oid =browser.getObjectID().trim(); 
		
	    String totalOid=oid+" : "+val;
		
	    browser.display.newModel.addElement(totalOid.toString());
	    multiOids.addElement(oid);
	    values.addElement(val);
	}
    }
    /** To remove oid and value from  varbindList 
     **/
 
    void  removeVarBindList()
    {
	// JList returns selected indices in ascending order; for selections 1 and 3, entry 1 is
	// removed first, then 3-1=2.
	int index[] = browser.display.varbindList.getSelectedIndices();
	int selectedOid;
        int i=0;
	if(!(browser.display.varbindList.isSelectionEmpty()))
	{
	    while(i<index.length)
	    {
		// earlier removals shift the remaining indices down
		selectedOid = index[i]-i;
		browser.display.newModel.removeElementAt(selectedOid);
		multiOids.removeElementAt(selectedOid);
		values.removeElementAt(selectedOid);
	        i++;
	        
            }    
        }
    }
		
    /** To edit oid and value from  varbindList 
     **/    
    void editVarBindList()
    {
	String oid=null; String val=null;
	if(!(browser.display.varbindList.isSelectionEmpty()))
	{
	    oid =browser.display.oid.getText().trim(); 
	    val =browser.display.setval.getText().trim();
	    String totalOid=oid+" : "+val;	
	    // Only the lowest selected index is edited, using the current OID and value fields.
	    int index =browser.display.varbindList.getSelectedIndex();
	    browser.display.newModel.setElementAt(totalOid.toString(),index);
	    multiOids.setElementAt(oid,index);
	    values.setElementAt(val,index);
	}
    }
	
	
    String[] getSetValues()
    {
	String[] temp=new String[values.size()];
	values.copyInto(temp);
	return temp;
    }
     Vector getMultipleOids()
     {
	// Returns the live vector, so callers' changes affect later requests.
	return multiOids;
     }
     
     
    void stopPoll()
    {
	// Clearing both guards lets the next request method proceed.
	polling = false;
	rootoid = null;
    }
    
    protected void cleanUp()
    {
	// Stops any walk and unregisters the listener, so later replies no longer reach setResult.
	stopPoll();
	removeResultListener(this);
    }

}
