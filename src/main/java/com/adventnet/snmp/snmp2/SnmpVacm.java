/*
 * Decides whether a request may reach one OID under view-based access control. When the check is
 * switched on, isAccessAllowed copies the context name, security name, level and model out of the
 * request's SNMPv3 message. It then walks the context, group, group-access and view-tree tables
 * taken from the SnmpAPI at construction, returning the first failure code it meets or
 * ACCESS_ALLOWED. The PDU command picks whether the read, write or notify view is checked. Every
 * call overwrites the instance fields, so they hold the last request checked.
 */
package com.adventnet.snmp.snmp2;

import java.util.Vector;

public class SnmpVacm
{  
    private static final int READ_VIEW = 1;
    private static final int WRITE_VIEW = 2;
    private static final int NOTIFY_VIEW = 3;
    private static final int NO_VIEW = -1;
/* return states for the isAccessAllowed method */
    public static final int ACCESS_ALLOWED = 1;
    public static final int NO_ACCESS_ENTRY = -1;
    public static final int NOT_IN_VIEW = -2;
    public static final int NO_SUCH_VIEW = -3;
    public static final int NO_SUCH_CONTEXT = -4;
    public static final int NO_GROUP_NAME = -5;
    public static final int OTHER_ERROR = -6;

	/**
	 * Off by default. While false, isAccessAllowed allows everything without reading the PDU.
	 */
	boolean vacmUsed = false;
    
    SnmpAPI api;
	SnmpPDU rpdu;
    
    SnmpVarBind    varb;
    Vector         variables;

    byte[] contextName;
    byte[] securityName;
    byte   securityLevel;
    int    securityModel;
   
    VacmContextEntry  contextEntry;
    VacmContextTable  contextTable;
    VacmGroupEntry    groupEntry;
    VacmGroupTable   groupTable;
    VacmAccessEntry  accessEntry;
    VacmGroupAccessEntry groupAccessEntry ;
    VacmGroupAccessTable groupAccessTable;
    VacmViewTreeEntry    viewTreeEntry;
    VacmViewTreeTable    viewTable;
    VacmFamilyEntry      familyEntry; 
    
    byte[] groupName;
    int[]    OID;
   
    public void setVacmUsed(boolean process)
    {
        vacmUsed = process;
    }

	public boolean isVacmUsed()
    {
        return vacmUsed;
    }

    private void setContextName(byte[] cName)
    {
        contextName = new byte[cName.length];
        System.arraycopy(cName,0,contextName,0,cName.length);
    }
    
    private byte[] getContextName()
    {
        return this.contextName;
    }
    
    private void setSecurityName(byte[] sName)
    {
        securityName = new byte[sName.length];
		System.arraycopy(sName,0,securityName,0,sName.length);
    }

    private byte[] getSecurityName()
    {
        return this.securityName;
    }

    private void setSecurityLevel (byte sLevel)
    {
        securityLevel = sLevel;
    }
    
    private byte getSecurityLevel()
    {
        return this.securityLevel;
    }
    
    private void setSecurityModel(int sModel)
    {
         securityModel = sModel;
    }

    private int getSecurityModel()
    {
        return this.securityModel;
    }
  
    public SnmpVacm(SnmpAPI snmpAPI) 
    {
        api = snmpAPI;
		contextTable = api.getContextTable();
		groupTable = api.getGroupTable();
		groupAccessTable = api.getGroupAccessTable();
		viewTable = api.getViewTable();
    }
    
    public int isAccessAllowed(SnmpPDU reqPDU, SnmpOID oid)
    {
		if ((vacmUsed) == false)
			return ACCESS_ALLOWED;

		this.rpdu = reqPDU;
		// Runs before the null-OID check and casts the PDU's message to Snmp3Message, so the
		// request must carry an SNMPv3 message.
		setVacmData();
        variables = reqPDU.getVariableBindings();
        // The first binding only decides whether the debug output prints the OID; the access check
        // itself uses the oid argument.
        varb = reqPDU.getVariableBinding(0);
		SnmpOID        varbOID = oid;

        if(oid ==  null)
            return SnmpVacm.NOT_IN_VIEW;
		OID = varbOID.toIntArray();

		if(api.getDebug()) 
		{
			System.out.println("");
			System.out.println("*****isAccessAllowedParameters***************");
			System.out.println("contextName = "+(new String(getContextName())));
			System.out.println("Security Name = "+(new String(getSecurityName())));
			System.out.println("securityLevel = "+getSecurityLevel());
			System.out.println("SecurityModel = "+getSecurityModel());
     		if(varb!=null)
			    System.out.println("OID = "+varbOID.toString());
			System.out.println("*********************************************");
			System.out.println("");
		}
         
		// Checks run in a fixed order and stop at the first miss. The order is: context, then the
		// group for the model and security name, then the group's access entries, then the entry
		// matching model, level and context.
		contextEntry = contextTable.getEntry(getContextName());
		if(contextEntry == null)
			return SnmpVacm.NO_SUCH_CONTEXT;

        groupEntry =  groupTable.getEntry(getSecurityModel(),getSecurityName());
		if(groupEntry == null)
			return SnmpVacm.NO_GROUP_NAME;
		groupName = groupEntry.getVacmGroupName();
			
		groupAccessEntry = groupAccessTable.getEntry(groupName);
		if(groupAccessEntry == null)
			return SnmpVacm.NO_ACCESS_ENTRY;
		accessEntry = groupAccessEntry.getMibView(getSecurityModel(),getSecurityLevel(),getContextName());
		if(accessEntry == null)
			return SnmpVacm.NO_ACCESS_ENTRY;
		
		/*Get the viewType to look for the particular
			  viewName in the vacmAccessTable*/
		int viewType = getViewType(this.rpdu);
		if(viewType == NO_VIEW)
			return SnmpVacm.NO_SUCH_VIEW;
		byte[] viewName = getViewName(viewType);
		// A null view name from the access entry and the empty default from getViewName both give
		// NO_SUCH_VIEW. A named view that is absent from the view table gives NOT_IN_VIEW instead.
		if (viewName == null ||viewName.length == 0)
			return SnmpVacm.NO_SUCH_VIEW;
		viewTreeEntry = viewTable.getEntry(viewName);
		if(viewTreeEntry == null) 
			return SnmpVacm.NOT_IN_VIEW;
   	    if(viewTreeEntry.isInMibView(OID))
			return ACCESS_ALLOWED;
		return SnmpVacm.NOT_IN_VIEW;
    }
    
    /* maps the PDU command tag (as a signed byte) to the kind of view to check */
    private int getViewType (SnmpPDU aPdu)
    {
       int viewType;
       // The cases are tag bytes read as signed values; for example, -96 is 0xA0 and -93 is 0xA3.
       // Any tag not listed yields NO_VIEW.
       switch(aPdu.getCommand())
       {      
			case -96 :
			case -95 :
			case -91 :
	            viewType = READ_VIEW;
				break;
			case -93 :
            	viewType = WRITE_VIEW;
				break;
            case -92 :
			case -90 :
			case -89 :
			case -88 :
            	viewType = NOTIFY_VIEW;
				break;
	    	default : 
		        viewType = NO_VIEW;
				break;
        }
        return viewType;  
    }
    
    private byte[] getViewName(int viewType)
    {
       // An unknown view type returns this empty array, and the caller rejects it the same way as
       // null.
       byte[] viewName = new byte[0];
	   switch (viewType)
	   {
	   case READ_VIEW:
	       viewName = accessEntry.getReadView();
		   break;
       case WRITE_VIEW:
		   viewName = accessEntry.getWriteView();
	       break;
	   case NOTIFY_VIEW:
		   viewName = accessEntry.getNotifyView();
	        break;
	   default :
			break;
	   }
	   return viewName;
    }
   
    void setVacmData()
    {
        setContextName(rpdu.getContextName());     
        setSecurityName(((Snmp3Message)rpdu.getMsg()).getSecurity().getUserName());
        // Only the low two bits of msgFlags are kept, so the reportable bit never affects the
        // level. For example, flags 0x07 give level 3.
        setSecurityLevel((byte)(((Snmp3Message)rpdu.getMsg()).getMsgFlags() & 3));  
        setSecurityModel(((Snmp3Message) rpdu.getMsg()).getSecurityModel());
    }

}
