/*
 * Holds one row of an SNMP table of XML parser-select registry settings as eleven text columns,
 * one field per column. The request handler creates an entry, gives it the agent through
 * setAgentRef and sets its instance OID, then reads columns through the getters when answering
 * gets. Each getter caps its field at a fixed length (16 for the index, 64 for name and type, 256
 * for the rest) and writes the shortened value back into the field, so the cut lasts. Of the
 * columns, only the index has a setter here, and it checks type and length before storing.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

/**
 * Row type kept in the handler's table model; the instance OID that addresses the row is set and
 * read through methods of BaseTableEntry.
 */
public final class XmlParserSelectRegistryEntry extends BaseTableEntry

{

/**
 * Each column field starts out as the literal text shown and changes only through truncation in
 * its getter or, for the index, through setXmlParserSelectRegistryIndex.
 */
protected String xmlParserSelectRegistryIndex = "xmlParserSelectRegistryIndex";
protected String xmlParserSelectRegistryObjectName = "xmlParserSelectRegistryObjectName";
protected String xmlParserSelectRegistryType = "xmlParserSelectRegistryType";
protected String xmlParserSelectRegistryName = "xmlParserSelectRegistryName";
protected String xmlParserSelectRegistryParent = "xmlParserSelectRegistryParent";
protected String xmlParserSelectRegistryPublicId = "xmlParserSelectRegistryPublicId";
protected String xmlParserSelectRegistrySystemId = "xmlParserSelectRegistrySystemId";
protected String xmlParserSelectRegistryRootElementTag = "xmlParserSelectRegistryRootElementTag";
protected String xmlParserSelectRegistryDocumentBuilderFactory = "xmlParserSelectRegistryDocumentBuilderFactory";
protected String xmlParserSelectRegistrySAXParserFactory = "xmlParserSelectRegistrySAXParserFactory";
protected String xmlParserSelectRegistryTransformerFactory = "xmlParserSelectRegistryTransformerFactory";

/**
 * Agent reference stored when the handler creates a row; nothing in this class reads it.
 */
private BEA_WEBLOGIC_MIB agentName;

    /**
     * Example: a 300-character value is cut to its first 256 characters, and the field keeps that
     * cut, so later reads return the same text without cutting again. Values of 256 characters or
     * fewer come back unchanged.
     */
    public String getXmlParserSelectRegistryDocumentBuilderFactory() throws AgentSnmpException
    {
       if (xmlParserSelectRegistryDocumentBuilderFactory.length() > 256)
          xmlParserSelectRegistryDocumentBuilderFactory = xmlParserSelectRegistryDocumentBuilderFactory.substring(0, 256);

      return xmlParserSelectRegistryDocumentBuilderFactory;
   }
    public String getXmlParserSelectRegistryIndex() throws AgentSnmpException
    {
       // The index limit is 16, the same upper bound the setter enforces, so an index stored
       // through the setter is never cut here.
       if (xmlParserSelectRegistryIndex.length() > 16)
          xmlParserSelectRegistryIndex = xmlParserSelectRegistryIndex.substring(0, 16);

      return xmlParserSelectRegistryIndex;
   }
    public String getXmlParserSelectRegistryName() throws AgentSnmpException
    {
       // Name and type are capped at 64 characters rather than 256.
       if (xmlParserSelectRegistryName.length() > 64)
          xmlParserSelectRegistryName = xmlParserSelectRegistryName.substring(0, 64);

      return xmlParserSelectRegistryName;
   }
    public String getXmlParserSelectRegistryObjectName() throws AgentSnmpException
    {
       if (xmlParserSelectRegistryObjectName.length() > 256)
          xmlParserSelectRegistryObjectName = xmlParserSelectRegistryObjectName.substring(0, 256);

      return xmlParserSelectRegistryObjectName;
   }
    public String getXmlParserSelectRegistryParent() throws AgentSnmpException
    {
       if (xmlParserSelectRegistryParent.length() > 256)
          xmlParserSelectRegistryParent = xmlParserSelectRegistryParent.substring(0, 256);

      return xmlParserSelectRegistryParent;
   }
    public String getXmlParserSelectRegistryPublicId() throws AgentSnmpException
    {
       if (xmlParserSelectRegistryPublicId.length() > 256)
          xmlParserSelectRegistryPublicId = xmlParserSelectRegistryPublicId.substring(0, 256);

      return xmlParserSelectRegistryPublicId;
   }
    public String getXmlParserSelectRegistryRootElementTag() throws AgentSnmpException
    {
       if (xmlParserSelectRegistryRootElementTag.length() > 256)
          xmlParserSelectRegistryRootElementTag = xmlParserSelectRegistryRootElementTag.substring(0, 256);

      return xmlParserSelectRegistryRootElementTag;
   }
    public String getXmlParserSelectRegistrySAXParserFactory() throws AgentSnmpException
    {
       if (xmlParserSelectRegistrySAXParserFactory.length() > 256)
          xmlParserSelectRegistrySAXParserFactory = xmlParserSelectRegistrySAXParserFactory.substring(0, 256);

      return xmlParserSelectRegistrySAXParserFactory;
   }
    public String getXmlParserSelectRegistrySystemId() throws AgentSnmpException
    {
       if (xmlParserSelectRegistrySystemId.length() > 256)
          xmlParserSelectRegistrySystemId = xmlParserSelectRegistrySystemId.substring(0, 256);

      return xmlParserSelectRegistrySystemId;
   }
    public String getXmlParserSelectRegistryTransformerFactory() throws AgentSnmpException
    {
       if (xmlParserSelectRegistryTransformerFactory.length() > 256)
          xmlParserSelectRegistryTransformerFactory = xmlParserSelectRegistryTransformerFactory.substring(0, 256);

      return xmlParserSelectRegistryTransformerFactory;
   }
    public String getXmlParserSelectRegistryType() throws AgentSnmpException
    {
       if (xmlParserSelectRegistryType.length() > 64)
          xmlParserSelectRegistryType = xmlParserSelectRegistryType.substring(0, 64);

      return xmlParserSelectRegistryType;
   }


    /**
     * Called by the handler right after it builds a new row.
     */
    public void setAgentRef(BEA_WEBLOGIC_MIB agent)
    {
       agentName = agent;
    }

  /**
   * Accepts only an SnmpString; any other type goes to AgentUtil.throwGenErr. Length must be 1 to
   * 16: an empty string or one of 17 characters is rejected with a bad-value error and the old
   * index stays, while a 16-character string is stored as is.
   */
  public void setXmlParserSelectRegistryIndex(SnmpVar var) throws AgentSnmpException
  {
    if(!(var instanceof SnmpString))
      AgentUtil.throwGenErr();

    // The SnmpString's value object is cast straight to String, and the null check comes before
    // any length call.
    String strVal = (String)var.getVarObject();
    if( strVal == null) AgentUtil.throwBadValue();
    if( strVal.length() < 1 || strVal.length() > 16 )
      AgentUtil.throwBadValue();
    xmlParserSelectRegistryIndex = strVal;
  } 
}
