/*
 * Holds one row of an SNMP table whose columns are XML registry settings, all kept as strings.
 * Each getter returns its stored string, cut to a fixed maximum length for that column: 16, 64,
 * 256 or 2048 characters. Only the index column has a setter here, and it checks the value's type
 * and length before storing it. A row is meant to be created and indexed by the table's request
 * handler, which passes in the agent through setAgentRef.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

/**
 * User-defined implementation of XML Registry
 *
 */
public final class XmlRegistryEntry extends BaseTableEntry {

    /**
     * Each field starts out holding its own column name, so a getter returns that name until a
     * value is stored.
     */
    protected String xmlRegistryIndex = "xmlRegistryIndex";
    /**
     * Within this class only xmlRegistryIndex is reassigned, by setXmlRegistryIndex, so reads of
     * these columns return their initial names unless code outside the class assigns them.
     */
    protected String xmlRegistryObjectName = "xmlRegistryObjectName";
    protected String xmlRegistryType = "xmlRegistryType";
    protected String xmlRegistryName = "xmlRegistryName";
    protected String xmlRegistryParent = "xmlRegistryParent";
    protected String xmlRegistryRegistryEntries = "xmlRegistryRegistryEntries";
    protected String xmlRegistryParserSelectRegistryEntries = "xmlRegistryParserSelectRegistryEntries";
    protected String xmlRegistryEntitySpecRegistryEntries = "xmlRegistryEntitySpecRegistryEntries";
    protected String xmlRegistryDocumentBuilderFactory = "xmlRegistryDocumentBuilderFactory";
    protected String xmlRegistrySAXParserFactory = "xmlRegistrySAXParserFactory";
    protected String xmlRegistryTransformerFactory = "xmlRegistryTransformerFactory";
    protected String xmlRegistryWhenToCache = "xmlRegistryWhenToCache";

    /**
     * Set through setAgentRef when the handler creates a row.
     */
    private BEA_WEBLOGIC_MIB agentName;

    public String getXmlRegistryDocumentBuilderFactory() throws AgentSnmpException {
        // A value past the 256-character column size is returned truncated to that size.
        if (xmlRegistryDocumentBuilderFactory.length() > 256 )
        return xmlRegistryDocumentBuilderFactory.substring(0,256);
        return xmlRegistryDocumentBuilderFactory;
    }

    /**
     * Each of the three registry-entries columns allows up to 2048 characters; a 3000-character
     * value is returned as its first 2048 characters, and a 2048-character value is returned
     * whole.
     */
    public String getXmlRegistryEntitySpecRegistryEntries() throws AgentSnmpException {
        if (xmlRegistryEntitySpecRegistryEntries.length() > 2048 )
        return xmlRegistryEntitySpecRegistryEntries.substring(0,2048);
        return xmlRegistryEntitySpecRegistryEntries;
    }

    /**
     * Index column size is 16 characters, matching the range enforced by setXmlRegistryIndex.
     */
    public String getXmlRegistryIndex() throws AgentSnmpException {
        if (xmlRegistryIndex.length() > 16 )
        return xmlRegistryIndex.substring(0,16);
        return xmlRegistryIndex;
    }

    /**
     * Name and type are capped at 64 characters, the tightest limit after the index; a
     * 70-character name loses its last 6 characters.
     */
    public String getXmlRegistryName() throws AgentSnmpException {
        if (xmlRegistryName.length() > 64 )
        return xmlRegistryName.substring(0,64);
        return xmlRegistryName;
    }

    /**
     * Object name, parent, SAX parser factory, transformer factory and caching columns share the
     * 256-character limit used for the document builder factory.
     */
    public String getXmlRegistryObjectName() throws AgentSnmpException {
        if (xmlRegistryObjectName.length() > 256 )
        return xmlRegistryObjectName.substring(0,256);
        return xmlRegistryObjectName;
    }

    public String getXmlRegistryParent() throws AgentSnmpException {
        if (xmlRegistryParent.length() > 256 )
        return xmlRegistryParent.substring(0,256);
        return xmlRegistryParent;
    }

    public String getXmlRegistryParserSelectRegistryEntries() throws AgentSnmpException {
        if (xmlRegistryParserSelectRegistryEntries.length() > 2048 )
        return xmlRegistryParserSelectRegistryEntries.substring(0,2048);
        return xmlRegistryParserSelectRegistryEntries;
    }

    public String getXmlRegistryRegistryEntries() throws AgentSnmpException {
        if (xmlRegistryRegistryEntries.length() > 2048 )
        return xmlRegistryRegistryEntries.substring(0,2048);
        return xmlRegistryRegistryEntries;
    }

    public String getXmlRegistrySAXParserFactory() throws AgentSnmpException {
        if (xmlRegistrySAXParserFactory.length() > 256 )
        return xmlRegistrySAXParserFactory.substring(0,256);
        return xmlRegistrySAXParserFactory;
    }

    public String getXmlRegistryTransformerFactory() throws AgentSnmpException {
        if (xmlRegistryTransformerFactory.length() > 256 )
        return xmlRegistryTransformerFactory.substring(0,256);
        return xmlRegistryTransformerFactory;
    }

    public String getXmlRegistryType() throws AgentSnmpException {
        if (xmlRegistryType.length() > 64 )
        return xmlRegistryType.substring(0,64);
        return xmlRegistryType;
    }

    public String getXmlRegistryWhenToCache() throws AgentSnmpException {
        if (xmlRegistryWhenToCache.length() > 256 )
        return xmlRegistryWhenToCache.substring(0,256);
        return xmlRegistryWhenToCache;
    }



	/**
	 * Stores the reference as given, with no null check, so a later call replaces the earlier one.
	 */
	public void setAgentRef(BEA_WEBLOGIC_MIB agentName) {
		this.agentName = agentName;
	}


    /**
     * Rejects a non-string value with genErr, then a null or a length outside 1..16 with badValue;
     * only a passing value is stored.
     */
    public void setXmlRegistryIndex(SnmpVar var) throws AgentSnmpException{

        // The type is tested before the String cast below, so a non-string variable is reported as
        // genErr rather than reaching the cast.
        if (!(var instanceof SnmpString))
        AgentUtil.throwGenErr();

		String value = (String)var.getVarObject();
        if (value == null)
        AgentUtil.throwBadValue();

        // At the boundaries, an empty string is refused, a 16-character value is stored and a
        // 17-character one is refused, so a stored index never needs the getter's 16-character
        // cut.
        if ((value.length() < 1) || (value.length() > 16))
        AgentUtil.throwBadValue();

        xmlRegistryIndex = value;
    }

}
