/*
 * Declares the configuration attributes (notes, persistence, set fields, XML export, string-valued
 * attribute lookup) on top of WebLogicMBean, which caching stubs such as
 * ConfigurationMBean_CachingStub implement.
 */
package weblogic.management.configuration;

public interface ConfigurationMBean extends weblogic.management.WebLogicMBean {

  /**
   * Holds the same number that ConfigurationMBean_CachingStub uses as its serialVersionUID.
   */
  static public final long CACHING_STUB_SVUID = 8877944218804996071L;

  public void addLinkMbeanAttribute(java.lang.String attrName,
                                    javax.management.ObjectName nextHop);

  public java.lang.String getAttributeStringValue(java.lang.String attr);

  public java.lang.String getNotes();

  public java.util.Set getSetFields();

  public org.w3c.dom.Element getXml(org.w3c.dom.Document doc);

  public org.w3c.dom.Element getXmlConverter(org.w3c.dom.Document doc);

  /**
   * Whether this MBean is written to config.xml.
   * @default true
   */
  public boolean isPersistenceEnabled();

  public void setNotes(java.lang.String notes) throws
    javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException;

  public void setPersistenceEnabled(boolean enabled);

}
