/*
 * Holds one table row made of string and Integer columns. String getters cut each value to a
 * column-specific maximum length, and setComIndex checks an incoming SNMP value before storing it
 * as the index. setAgentRef keeps the agent bean reference in agentName.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public class ComEntry extends BaseTableEntry
{
    /**
     * The string defaults are the field names themselves and the Integer defaults are 1, so a
     * fresh entry gives a non-null value for every column.
     */
    protected String comIndex = "comIndex";
    protected String comObjectName = "comObjectName";
    protected String comType = "comType";
    protected String comName = "comName";
    protected String comParent = "comParent";
    protected String comNTAuthHost = "comNTAuthHost";
    protected Integer comApartmentThreaded = new Integer(1);
    protected Integer comMemoryLoggingEnabled = new Integer(1);
    protected Integer comNativeModeEnabled = new Integer(1);
    protected Integer comPrefetchEnums = new Integer(1);
    protected Integer comVerboseLoggingEnabled = new Integer(1);

    private BEA_WEBLOGIC_MIB   agentName;

    public Integer getComApartmentThreaded() throws AgentSnmpException
    {
        return comApartmentThreaded;
    }

    /**
     * Truncation writes back into the field, so a 20-character index reads as its first 16
     * characters from then on. The limits are 16 for the index, 64 for name and type, and 256 for
     * object name, parent and NT auth host.
     */
    public String getComIndex() throws AgentSnmpException
    {
        if(comIndex.length() > 16)
            comIndex = comIndex.substring(0, 16);
        return comIndex;
    }

    public Integer getComMemoryLoggingEnabled() throws AgentSnmpException
    {
        return comMemoryLoggingEnabled;
    }

    public String getComNTAuthHost() throws AgentSnmpException
    {
        if(comNTAuthHost.length() > 256)
            comNTAuthHost = comNTAuthHost.substring(0, 256);
        return comNTAuthHost;
    }

    public String getComName() throws AgentSnmpException
    {
        if(comName.length() > 64)
            comName = comName.substring(0, 64);
        return comName;
    }

    public Integer getComNativeModeEnabled() throws AgentSnmpException
    {
        return comNativeModeEnabled;
    }

    public String getComObjectName() throws AgentSnmpException
    {
        if(comObjectName.length() > 256)
            comObjectName = comObjectName.substring(0, 256);
        return comObjectName;
    }

    public String getComParent() throws AgentSnmpException
    {
        if(comParent.length() > 256)
            comParent = comParent.substring(0, 256);
        return comParent;
    }

    public Integer getComPrefetchEnums() throws AgentSnmpException
    {
        return comPrefetchEnums;
    }

    public String getComType() throws AgentSnmpException
    {
        if(comType.length() > 64)
            comType = comType.substring(0, 64);
        return comType;
    }

    public Integer getComVerboseLoggingEnabled() throws AgentSnmpException
    {
        return comVerboseLoggingEnabled;
    }


    /**
    *Stores the reference to the base agent bean.
    */
    public void setAgentRef(BEA_WEBLOGIC_MIB agentname)
    {
        this.agentName = agentname;
    }

    /**
     * Refuses a non-string value with GenErr, and a null or out-of-range length with BadValue.
     * Accepted lengths are 1 to 16, matching the cap in getComIndex: an empty string is refused,
     * and a 16-character string is stored unchanged.
     */
    public void setComIndex(SnmpVar val) throws AgentSnmpException
    {
        if (!(val instanceof SnmpString))
            AgentUtil.throwGenErr();
        String value = (String)val.getVarObject();
        if (value == null)
            AgentUtil.throwBadValue();
        if ((value.length() < 1) || (value.length() > 16))
            AgentUtil.throwBadValue();
        this.comIndex = value;
    }

}
