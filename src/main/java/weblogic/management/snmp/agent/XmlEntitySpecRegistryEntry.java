package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

/**
 * One row of the XML entity spec registry table; each column is a field whose getter clamps string
 * length before it is encoded into a response.
 */
public final class XmlEntitySpecRegistryEntry extends BaseTableEntry {

    /**
     * String columns start out holding their own column name, so a row created by a set answers
     * reads with these placeholders until real values are assigned.
     */
    protected String xmlEntitySpecRegistryIndex = "xmlEntitySpecRegistryIndex";
    protected String xmlEntitySpecRegistryObjectName = "xmlEntitySpecRegistryObjectName";
    protected String xmlEntitySpecRegistryType = "xmlEntitySpecRegistryType";
    protected String xmlEntitySpecRegistryName = "xmlEntitySpecRegistryName";
    protected String xmlEntitySpecRegistryParent = "xmlEntitySpecRegistryParent";
    protected String xmlEntitySpecRegistryPublicId = "xmlEntitySpecRegistryPublicId";
    protected String xmlEntitySpecRegistrySystemId = "xmlEntitySpecRegistrySystemId";
    protected String xmlEntitySpecRegistryEntityURI = "xmlEntitySpecRegistryEntityURI";
    protected String xmlEntitySpecRegistryWhenToCache = "xmlEntitySpecRegistryWhenToCache";
    /**
     * The cache timeout column starts at 1, and no setter in this class changes it.
     */
    protected Integer xmlEntitySpecRegistryCacheTimeoutInterval = new Integer(1);

    // Variable for storing reference to the BEA_WEBLOGIC_MIB agent
    private BEA_WEBLOGIC_MIB agentName;

    /**
     * Method that gets the value of this column for this entry.
     */
    public Integer getXmlEntitySpecRegistryCacheTimeoutInterval() throws  AgentSnmpException {
        return xmlEntitySpecRegistryCacheTimeoutInterval;
    }
    /**
     * Method that gets the value of this column for this entry.
     */
    public String getXmlEntitySpecRegistryEntityURI() throws  AgentSnmpException {
        // The getter truncates the stored field itself, so after the first read a longer value is
        // lost for good; for example a 300-character URI is cut to 256 on every later read.
        if(xmlEntitySpecRegistryEntityURI.length() > 256) { xmlEntitySpecRegistryEntityURI = xmlEntitySpecRegistryEntityURI.substring(0,256);}
        return xmlEntitySpecRegistryEntityURI;
    }
    /**
     * Method that gets  the value for the index corresponding to this object.
     */
    public String getXmlEntitySpecRegistryIndex() throws  AgentSnmpException {
        // The index is capped at 16 characters, matching the 1..16 range that
        // setXmlEntitySpecRegistryIndex accepts.
        if(xmlEntitySpecRegistryIndex.length() > 16) { xmlEntitySpecRegistryIndex = xmlEntitySpecRegistryIndex.substring(0,16);}
        return xmlEntitySpecRegistryIndex;
    }
    /**
     * Method that gets the value of this column for this entry.
     */
    public String getXmlEntitySpecRegistryName() throws  AgentSnmpException {
        // Name and type are capped at 64 characters; the other string columns are capped at 256.
        if(xmlEntitySpecRegistryName.length() > 64) { xmlEntitySpecRegistryName = xmlEntitySpecRegistryName.substring(0,64);}
        return xmlEntitySpecRegistryName;
    }
    /**
     * Method that gets the value of this column for this entry.
     */
    public String getXmlEntitySpecRegistryObjectName() throws  AgentSnmpException {
        if(xmlEntitySpecRegistryObjectName.length() > 256) { xmlEntitySpecRegistryObjectName = xmlEntitySpecRegistryObjectName.substring(0,256);}
        return xmlEntitySpecRegistryObjectName;
    }
    /**
     * Method that gets the value of this column for this entry.
     */
    public String getXmlEntitySpecRegistryParent() throws  AgentSnmpException {
        if(xmlEntitySpecRegistryParent.length() > 256) { xmlEntitySpecRegistryParent = xmlEntitySpecRegistryParent.substring(0,256);}
        return xmlEntitySpecRegistryParent;
    }
    /**
     * Method that gets the value of this column for this entry.
     */
    public String getXmlEntitySpecRegistryPublicId() throws  AgentSnmpException {
        if(xmlEntitySpecRegistryPublicId.length() > 256) { xmlEntitySpecRegistryPublicId = xmlEntitySpecRegistryPublicId.substring(0,256);}
        return xmlEntitySpecRegistryPublicId;
    }
    /**
     * Method that gets the value of this column for this entry.
     */
    public String getXmlEntitySpecRegistrySystemId() throws  AgentSnmpException {
        if(xmlEntitySpecRegistrySystemId.length() > 256) { xmlEntitySpecRegistrySystemId = xmlEntitySpecRegistrySystemId.substring(0,256);}
        return xmlEntitySpecRegistrySystemId;
    }
    /**
     * Method that gets the value of this column for this entry.
     */
    public String getXmlEntitySpecRegistryType() throws  AgentSnmpException {
        if(xmlEntitySpecRegistryType.length() > 64) { xmlEntitySpecRegistryType = xmlEntitySpecRegistryType.substring(0,64);}
        return xmlEntitySpecRegistryType;
    }
    /**
     * Method that gets the value of this column for this entry.
     */
    public String getXmlEntitySpecRegistryWhenToCache() throws  AgentSnmpException {
        if(xmlEntitySpecRegistryWhenToCache.length() > 256) { xmlEntitySpecRegistryWhenToCache = xmlEntitySpecRegistryWhenToCache.substring(0,256);}
        return xmlEntitySpecRegistryWhenToCache;
    }
    /**
     * Method that sets the reference to the BEA_WEBLOGIC_MIB agent.
     */
    public void setAgentRef( BEA_WEBLOGIC_MIB agentName) {
        this.agentName = agentName;
    }
    /**
     * Method that sets  the value for the index corresponding to this object.
     */
    public void setXmlEntitySpecRegistryIndex(SnmpVar   var) throws AgentSnmpException {
       // A value that is not an SnmpString is rejected with genErr rather than badValue.
       if(!(var instanceof SnmpString)) { AgentUtil.throwGenErr();}
       String temp = (String)var.getVarObject();
       if(temp == null) { AgentUtil.throwBadValue();}
       // An empty index or one longer than 16 characters is refused, and the stored index stays
       // unchanged.
       if(temp.length() < 1 || temp.length() > 16) { AgentUtil.throwBadValue();}
       xmlEntitySpecRegistryIndex = temp;
     }
  }
