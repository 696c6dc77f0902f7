/*
 * Holds one row of the domain runtime table as seven strings and returns each one cut to its
 * column's maximum length. Each field starts out holding its own name. Its trailing comment
 * carries the column subid that DomainRuntimeTableRequestHandler switches on. Only the index can
 * be set from an SNMP value, and it is checked for type and length before it is stored.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public final class DomainRuntimeEntry extends BaseTableEntry
{

    protected String domainRuntimeIndex = "domainRuntimeIndex";  // 1
    protected String domainRuntimeObjectName = "domainRuntimeObjectName";  // 5
    protected String domainRuntimeType = "domainRuntimeType";  // 10
    protected String domainRuntimeName = "domainRuntimeName";  // 15
    protected String domainRuntimeParent = "domainRuntimeParent";  // 20
    protected String domainRuntimeActivationTime = "domainRuntimeActivationTime";  // 25
    protected String domainRuntimeClusters = "domainRuntimeClusters";  // 30

    private BEA_WEBLOGIC_MIB agentName;

    public String getDomainRuntimeActivationTime()
        throws AgentSnmpException
    {
        // The cut value is written back to the field, so the first read shortens it for good. For
        // example, a 40-character value keeps characters 0 through 31, and every later read
        // returns those 32.
        if (domainRuntimeActivationTime.length() > 32)
            domainRuntimeActivationTime = domainRuntimeActivationTime.substring(0, 32);
        return domainRuntimeActivationTime;
    }

    public String getDomainRuntimeClusters()
        throws AgentSnmpException
    {
        if (domainRuntimeClusters.length() > 2048)
            domainRuntimeClusters = domainRuntimeClusters.substring(0, 2048);
        return domainRuntimeClusters;
    }

    public String getDomainRuntimeIndex()
        throws AgentSnmpException
    {
        if (domainRuntimeIndex.length() > 16)
            domainRuntimeIndex = domainRuntimeIndex.substring(0, 16);
        return domainRuntimeIndex;
    }

    public String getDomainRuntimeName()
        throws AgentSnmpException
    {
        if (domainRuntimeName.length() > 64)
            domainRuntimeName = domainRuntimeName.substring(0, 64);
        return domainRuntimeName;
    }

    public String getDomainRuntimeObjectName()
        throws AgentSnmpException
    {
        if (domainRuntimeObjectName.length() > 256)
            domainRuntimeObjectName = domainRuntimeObjectName.substring(0, 256);
        return domainRuntimeObjectName;
    }

    public String getDomainRuntimeParent()
        throws AgentSnmpException
    {
        if (domainRuntimeParent.length() > 256)
            domainRuntimeParent = domainRuntimeParent.substring(0, 256);
        return domainRuntimeParent;
    }

    public String getDomainRuntimeType()
        throws AgentSnmpException
    {
        if (domainRuntimeType.length() > 64)
            domainRuntimeType = domainRuntimeType.substring(0, 64);
        return domainRuntimeType;
    }

    /**
     * The handler calls this on each row it creates, before the row is added to the table model.
     */
    public void setAgentRef(BEA_WEBLOGIC_MIB agentname)
    {
        agentName = agentname;
    }

    public void setDomainRuntimeIndex(SnmpVar snmpvar)
        throws AgentSnmpException
    {
        // Each check relies on the AgentUtil throw call not returning. The null test has to come
        // before the length test, because the length test would otherwise dereference null.
        // Accepted lengths are 1 to 16, so an empty string is refused.
        if (!(snmpvar instanceof SnmpString))
            AgentUtil.throwGenErr();
        String s = (String)snmpvar.getVarObject();
        if (s == null)
            AgentUtil.throwBadValue();
        if (s.length() < 1 || s.length() > 16)
            AgentUtil.throwBadValue();
        domainRuntimeIndex = s;
    }
}
