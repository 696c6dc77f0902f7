/*
 * Holds one row of a messaging bridge SNMP table as fields whose initial values are their own
 * column names for strings and 1 for integers. Each String getter clips its field to a fixed
 * maximum length and stores the clipped value back, so the field is shortened for good on the
 * first read. The Integer getters return their field as is. The index column is the only one with
 * a setter here; it checks the value's SNMP type and its length before storing it.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

/**
 * One row of MessagingBridgeTable, holding the column values of a messaging bridge.
 */
public final class MessagingBridgeEntry extends BaseTableEntry {

    /**
     * Row index column. The getter clips it to 16 characters and the setter accepts only 1 to 16
     * characters, so both keep it within the same bound.
     */
    protected String   messagingBridgeIndex      = "messagingBridgeIndex";
    protected String   messagingBridgeObjectName = "messagingBridgeObjectName";
    protected String   messagingBridgeType    = "messagingBridgeType";
    protected String   messagingBridgeName    = "messagingBridgeName";
    protected String   messagingBridgeParent      = "messagingBridgeParent";
    protected String   messagingBridgeTargets     = "messagingBridgeTargets";
    protected String   messagingBridgeSourceDestination="messagingBridgeSourceDestination";
    protected String   messagingBridgeTargetDestination=
			"messagingBridgeTargetDestination";
    protected String   messagingBridgeSourceUser=
			"messagingBridgeSourceUser";
    protected String   messagingBridgeTargetUser=
			"messagingBridgeTargetUser";
    protected String   messagingBridgeSelector=
			"messagingBridgeSelector";
    protected String   messagingBridgeForwardingPolicy=
			"messagingBridgeForwardingPolicy";
    protected String   messagingBridgeScheduleTime=
			"messagingBridgeScheduleTime";

    protected String   messagingBridgeDeliveryModeOverride=
			"messagingBridgeDeliveryModeOverride";
    protected String   messagingBridgeQualityOfService=
			"messagingBridgeQualityOfService";

    /**
     * The integer columns all start at 1, and their getters apply no range check or clipping.
     */
    protected Integer   messagingBridgeDurable=new Integer(1);
    protected Integer   messagingBridgeRetryTime=new Integer(1);
    protected Integer   messagingBridgeMaximumWaitTime=new Integer(1);
    protected Integer   messagingBridgeTransactionTimeout=new Integer(1);
    protected Integer   messagingBridgeAsyncDisabled=new Integer(1);
    protected Integer   messagingBridgeQOSDegradationAllowed=new Integer(1);

    /**
     * Agent reference set through setAgentRef; it stays null until that method is called.
     */
    private BEA_WEBLOGIC_MIB agentName;

    public Integer getMessagingBridgeAsyncDisabled()
        throws AgentSnmpException {

        return messagingBridgeAsyncDisabled;
    }

    public String getMessagingBridgeDeliveryModeOverride()
        throws AgentSnmpException {

	// Clipping example: a 300-character value becomes its first 256 characters and replaces the
	// field, so later calls find a length of 256 and skip the substring.
	if(messagingBridgeDeliveryModeOverride.length()>256)
	  messagingBridgeDeliveryModeOverride = messagingBridgeDeliveryModeOverride.substring(0,256);
        return messagingBridgeDeliveryModeOverride;
    }

    public Integer getMessagingBridgeDurable()
        throws AgentSnmpException {

        return messagingBridgeDurable;
    }

    public String getMessagingBridgeForwardingPolicy()
        throws AgentSnmpException {

	if(messagingBridgeForwardingPolicy.length()>256)
	  messagingBridgeForwardingPolicy = messagingBridgeForwardingPolicy.substring(0,256);
        return messagingBridgeForwardingPolicy;
    }

    public String getMessagingBridgeIndex()
        throws AgentSnmpException {

	// The 16-character bound matches the setter's upper limit, so an index stored through
	// setMessagingBridgeIndex is never shortened here.
	if(messagingBridgeIndex.length()>16)
	  messagingBridgeIndex = messagingBridgeIndex.substring(0,16);
        return messagingBridgeIndex;
    }

    public Integer getMessagingBridgeMaximumWaitTime()
        throws AgentSnmpException {

        return messagingBridgeMaximumWaitTime;
    }

    public String getMessagingBridgeName()
        throws AgentSnmpException {

	// Name and type use a 64-character bound, tighter than the 256 used by most other string
	// columns.
	if(messagingBridgeName.length()>64)
	  messagingBridgeName = messagingBridgeName.substring(0,64);
        return messagingBridgeName;
    }

    public String getMessagingBridgeObjectName()
        throws AgentSnmpException {

	if(messagingBridgeObjectName.length()>256)
	  messagingBridgeObjectName = messagingBridgeObjectName.substring(0,256);
        return messagingBridgeObjectName;
    }

    public String getMessagingBridgeParent()
        throws AgentSnmpException {

	if(messagingBridgeParent.length()>256)
	  messagingBridgeParent = messagingBridgeParent.substring(0,256);
        return messagingBridgeParent;
    }

    public Integer getMessagingBridgeQOSDegradationAllowed()
        throws AgentSnmpException {

        return messagingBridgeQOSDegradationAllowed;
    }

    public String getMessagingBridgeQualityOfService()
        throws AgentSnmpException {

	if(messagingBridgeQualityOfService.length()>256)
	  messagingBridgeQualityOfService = messagingBridgeQualityOfService.substring(0,256);
        return messagingBridgeQualityOfService;
    }

    public Integer getMessagingBridgeRetryTime()
        throws AgentSnmpException {

        return messagingBridgeRetryTime;
    }

    public String getMessagingBridgeScheduleTime()
        throws AgentSnmpException {

	if(messagingBridgeScheduleTime.length()>256)
	  messagingBridgeScheduleTime = messagingBridgeScheduleTime.substring(0,256);
        return messagingBridgeScheduleTime;
    }

    public String getMessagingBridgeSelector()
        throws AgentSnmpException {

	if(messagingBridgeSelector.length()>256)
	  messagingBridgeSelector = messagingBridgeSelector.substring(0,256);
        return messagingBridgeSelector;
    }

    public String getMessagingBridgeSourceDestination()
        throws AgentSnmpException {

	if(messagingBridgeSourceDestination.length()>256)
	  messagingBridgeSourceDestination = messagingBridgeSourceDestination.substring(0,256);
        return messagingBridgeSourceDestination;
    }

    public String getMessagingBridgeSourceUser()
        throws AgentSnmpException {

	if(messagingBridgeSourceUser.length()>256)
	  messagingBridgeSourceUser = messagingBridgeSourceUser.substring(0,256);
        return messagingBridgeSourceUser;
    }

    public String getMessagingBridgeTargetDestination()
        throws AgentSnmpException {

	if(messagingBridgeTargetDestination.length()>256)
	  messagingBridgeTargetDestination = messagingBridgeTargetDestination.substring(0,256);
        return messagingBridgeTargetDestination;
    }

    public String getMessagingBridgeTargetUser()
        throws AgentSnmpException {

	if(messagingBridgeTargetUser.length()>256)
	  messagingBridgeTargetUser = messagingBridgeTargetUser.substring(0,256);
        return messagingBridgeTargetUser;
    }

    public String getMessagingBridgeTargets()
        throws AgentSnmpException {

	// Targets has the largest bound in this class, 2048 characters; longer values keep only their
	// first 2048.
	if(messagingBridgeTargets.length()>2048)
	  messagingBridgeTargets = messagingBridgeTargets.substring(0,2048);
        return messagingBridgeTargets;
    }

    public Integer getMessagingBridgeTransactionTimeout()
        throws AgentSnmpException {

        return messagingBridgeTransactionTimeout;
    }

    public String getMessagingBridgeType()
        throws AgentSnmpException {

	// Same 64-character bound as the name column; a 70-character type keeps its first 64
	// characters.
	if(messagingBridgeType.length()>64)
	  messagingBridgeType = messagingBridgeType.substring(0,64);
        return messagingBridgeType;
    }

    public void setAgentRef(BEA_WEBLOGIC_MIB agent)
    {
	// Stores the reference without a null check, so passing null clears it.
	agentName=agent;
    }

    /** @param var - to set the MessagingBridgeIndex value
     * @exception AgentSnmpException */
    public void setMessagingBridgeIndex(SnmpVar var)
        throws AgentSnmpException {
        // This initial empty string is always overwritten by the value read from var before any
        // check uses it.
        String val = "";

        /* check for value type correctness */
        if(!(var instanceof SnmpString))
                    AgentUtil.throwGenErr();

        // The cast to String depends on the SnmpString check above having rejected every other
        // variable type.
        val = (String)var.getVarObject();

        /*val range check */
        if(val == null) AgentUtil.throwBadValue();
        // The null check comes first so that length() is never called on null. Then empty values
        // and values over 16 characters are rejected: "bridge1" (7 characters) passes, while ""
        // and a 17-character string fail.
        if(val.length() < 1 || val.length() > 16)
	  AgentUtil.throwBadValue();

        // The field is assigned only after every check has passed, so a rejected value leaves the
        // previous index unchanged.
        messagingBridgeIndex = val;
    }

}
