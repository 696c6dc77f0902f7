/*
 * Holds the top-level settings of a resource adapter descriptor in memory and writes them back out
 * as connector XML. The constructor copies every scalar from a ConnectorComponentMBean and turns
 * its config-property, authentication-mechanism and security-permission hashtables into arrays of
 * bean objects. The add and remove methods build new arrays instead of editing the old ones. Each
 * setter passes a property name, the old value and the new value to checkChange. toXML visits the
 * fields in a fixed order, uses the static addElement helpers for single-line elements, and has
 * each array element render itself at the current indent.
 */
package weblogic.connector.descriptor;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import weblogic.management.configuration.ConnectorComponentMBean;
import weblogic.management.descriptors.XMLElementMBeanDelegate;
import weblogic.management.descriptors.connector.AuthenticationMechanismMBean;
import weblogic.management.descriptors.connector.ConfigPropertyMBean;
import weblogic.management.descriptors.connector.RAMBean;
import weblogic.management.descriptors.connector.SecurityPermissionMBean;
import weblogic.management.tools.ToXML;

/**
 * Text output comes only from toXML, where each field's null handling depends on whether
 * addElement is called with optional set.
 */
public class RAMBeanImpl extends XMLElementMBeanDelegate implements RAMBean
{
   private static final long serialVersionUID = 1551330673191437605L;

   //  The encoding used in the xml header of the ra.xml file.
   private String 						descrEncoding = null;
   // Display name of the eis resource
   private String 						ConnectorDisplayName;
   // Description of the eis resource
   private String 						ConnectorDescription;
   // Small icon for this resource
   private String 						SmallIcon;
   // Large icon for this resource
   private String 						LargeIcon;
   // Vendor name of this resource
   private String 						ConnectorVendorName;
   // Version of the connector spec that this resource adheres to
   private String 						ConnectorSpecVersion;
   // The type of the EIS defined in the resource adapter.
	private String							ConnectorEisType;
   // Version of the resource.
	private String							ConnectorVersion;
   // A description of the license for this resource.
   private String       			LicenseDescription;
   // Is a license required.
   private boolean      			LicenseRequired;
   // The managedconnectionfactory class impl.
	private String              ResourceadapterManagedconnectionfactoryClass;
   // The connectionfactory interface	
	private String              ResourceadapterConnectionfactoryInterface;
   // Class impl of the resource adapter outbound connection fac.
	private String              ResourceadapterConnectionfactoryImplClass;
   // Connection interface
	private String              ResourceadapterConnectionInterface;
   // Connection impl for the adapter
	private String              ResourceadapterConnectionImplClass;
   // Level of transaction support.
	private String              TransactionSupport;
   // Array of configuration properties for the resource connection factory
   private ConfigPropertyMBean[] 			ConfigProperties;
   // Array of authentication mechanisms that are supported by this resource adapter
	private AuthenticationMechanismMBean[] AuthenticationMechanisms;
   // Set to true if the resource adapter supports reauthentication.
	private boolean               			ReauthenticationSupport;
   // Array of security permissions required by the resource adapter
   private SecurityPermissionMBean[]      SecurityPermissions;
   

  /**
   * Builds the bean from the given connector component.
   */
  public RAMBeanImpl(ConnectorComponentMBean cm) 
  {
    super();

    // Strings and booleans are copied once here, so later changes made on cm are not seen by this
    // bean, and this bean's setters do not write back to cm.
    ConnectorDisplayName = cm.getDisplayName();
    ConnectorDescription = cm.getDescription();
    SmallIcon = cm.getSmallIcon();
    LargeIcon = cm.getLargeIcon();
    ConnectorVendorName = cm.getVendorName();
    ConnectorSpecVersion = cm.getSpecVersion();
    ConnectorEisType = cm.getEisType();
    ConnectorVersion = cm.getVersion( );
    LicenseDescription = cm.getLicenseDescription();
    LicenseRequired = cm.getLicenseRequired();
    ResourceadapterManagedconnectionfactoryClass = cm.getManagedConnectionFactoryClass();
    ResourceadapterConnectionfactoryInterface = cm.getConnectionFactoryInterface();
    ResourceadapterConnectionfactoryImplClass = cm.getConnectionFactoryImpl();
    ResourceadapterConnectionInterface = cm.getConnectionInterface();
    ResourceadapterConnectionImplClass = cm.getConnectionImpl();
    TransactionSupport = cm.getTransactionSupport();
    

    // One Vector serves as the scratch list for all three arrays, which is why it is cleared
    // between passes.
    Vector v = new Vector();
    // Each key is cast to String and each value must be a Hashtable describing one property, or a
    // ClassCastException is thrown. Hashtable enumeration order is unspecified, so the array
    // order, and therefore the order of config-property elements in toXML, need not match the
    // order in cm. An empty table gives a zero-length array.
    Hashtable h = cm.getConfigProperties();

    // process ConfigProperty 
    for ( Enumeration e = h.keys(); e.hasMoreElements(); )
    {
        Object m = e.nextElement();
        Hashtable cpHash = (Hashtable) h.get(  (String) m );
        v.add( new weblogic.connector.descriptor.ConfigPropertyMBeanImpl(cpHash));
    }
    // Because the array is sized to v.size(), toArray fills this exact array. A shorter array
    // would make Vector allocate a new one, and that array would be lost here because the return
    // value is ignored.
    ConfigProperties = new ConfigPropertyMBean[ v.size() ];
    v.toArray( ConfigProperties );

    // Without this clear, the config-property beans would count toward the next array's size and
    // be copied into the authentication-mechanism array as well.
    v.removeAllElements();
    
    // process AuthenticationMechanism entries.
    Object[] amList = cm.getAuthenticationMechanisms().toArray();
    // Every entry must be a Hashtable. List order is kept, so entry i of cm's list becomes
    // AuthenticationMechanisms[i] and is written in that position by toXML.
    for (int i = 0; i < amList.length; i++) 
    {
       Hashtable amhash = (Hashtable) amList[i];
	    v.add( new AuthenticationMechanismMBeanImpl(amhash));
    } 
    AuthenticationMechanisms = new AuthenticationMechanismMBean[v.size()];
    v.toArray(AuthenticationMechanisms);
    ReauthenticationSupport =  cm.getreauthenticationSupport();	

    // Cleared for the same reason as before, so only security-permission beans reach the last
    // array.
    v.removeAllElements();
    
    // process list of SecurityPermission
    Object[] spList = cm.getSecurityPermissions().toArray();
    // Same conversion as for authentication mechanisms, with list order kept. An empty list gives
    // a zero-length array.
    for (int i = 0; i < spList.length; i++) 
    {
       Hashtable amhash = (Hashtable) spList[i];
	    v.add( new SecurityPermissionMBeanImpl(amhash));
    } 
    SecurityPermissions = new SecurityPermissionMBean[v.size()];
    v.toArray(SecurityPermissions);

  }


  /**
   * Appends by copying into an array one slot longer. For example, three properties become a
   * four-slot array with value at index 3. The old array is left unchanged, so a caller still
   * holding it from getConfigProperties sees three entries. checkChange is not called here.
   */
  public void addConfigProperty(ConfigPropertyMBean value)
  {
    int size = ConfigProperties.length;
    ConfigPropertyMBean[] list = new ConfigPropertyMBean[size + 1];

    // Copy the old list
    for (int lcv = 0; lcv < size; lcv++) 
    {
       list[lcv] = ConfigProperties[lcv];
    }
    list[list.length - 1] = value;

    ConfigProperties = list;
  }

  /**
   * Shorthand for a required element, so a null value throws RuntimeException.
   */
  static void addElement(String name, String value,
    StringBuffer sb, int num){
    addElement(name, value, sb, num, false);
  }


  /**
   * Writes one simple element on its own line at the given indent, its text escaped. A null value
   * is skipped when optional. Otherwise it throws, which aborts the whole toXML call partway through.
   */
  static void addElement(String name, String value,
    StringBuffer sb, int num, boolean optional) {
    // Only null is treated as missing. An empty string still produces an element with empty
    // content.
    if (value != null) {
      sb.append(ToXML.indent(num)).append("<" + name + ">")
        .append(escape(value)).append("</" + name + ">\n");
    } else if (!optional){
      throw new RuntimeException(name + " cannot have null value");
    }
  }

  /**
   * Same one-longer copy as addConfigProperty, with value placed in the last slot and no
   * checkChange call.
   */
  public void addSecurityPermission(SecurityPermissionMBean value)
  {
    int size = SecurityPermissions.length;
    SecurityPermissionMBean[] list = new SecurityPermissionMBean[size + 1];

    // Copy the old list
    for (int lcv = 0; lcv < size; lcv++) 
    {
       list[lcv] = SecurityPermissions[lcv];
    }
    list[list.length - 1] = value;

    SecurityPermissions = list;
  }


  /**
   * Returns the field itself, not a copy, so writing into the returned array changes this bean
   * without any checkChange call. getConfigProperties and getSecurityPermissions behave the same
   * way.
   */
  public AuthenticationMechanismMBean[] getAuthenticationMechanisms()
  {
    return AuthenticationMechanisms;
  }

  public ConfigPropertyMBean[] getConfigProperties()
  {
    return ConfigProperties;
  }

  public String getConnectorDescription()
  {
    return ConnectorDescription;
  }


  public String getConnectorDisplayName()
  {
   return ConnectorDisplayName;
  }

  public String getConnectorEisType()
  {
	 return ConnectorEisType;
  }

  public String getConnectorSpecVersion()
  {
    return ConnectorSpecVersion;
  }


  public String getConnectorVendorName()
  {
	  return ConnectorVendorName;
  }

  public String getConnectorVersion()
  {
    return ConnectorVersion;
  }


  /**
    * The encoding  used in the xml header of the ra.xml
    *
    * @return the encoding value
    */
  public String getEncoding()
  {
    return descrEncoding;
  }


  public String getLargeIcon()
  {
	  return LargeIcon;
  }


  public String getLicenseDescription()
  {
	  return LicenseDescription;
  }


  public boolean getLicenseRequired()
  {
	  return LicenseRequired;
  }


  public boolean getReauthenticationSupport()
  {
	return ReauthenticationSupport;
  }


  public String getResourceadapterConnectionImplClass()
  {
    return ResourceadapterConnectionImplClass;
  }


  public String getResourceadapterConnectionInterface()
  {
	return ResourceadapterConnectionInterface;
  }


  public String getResourceadapterConnectionfactoryImplClass()
  {
    return ResourceadapterConnectionfactoryImplClass;
  }


  public String getResourceadapterConnectionfactoryInterface()
  {
    return ResourceadapterConnectionfactoryInterface;
  }


  public String getResourceadapterManagedconnectionfactoryClass()
  {
    return ResourceadapterManagedconnectionfactoryClass;
  }


  public SecurityPermissionMBean[] getSecurityPermissions()
  {
    return SecurityPermissions;
  }

  public String getSmallIcon()
  {
    return SmallIcon;
  }


  public String getTransactionSupport()
  {
    return TransactionSupport;
  }

  /**
   * The target array is always one slot shorter than the current one. With no properties, t.length
   * - 1 is -1, so the allocation throws NegativeArraySizeException before the helper runs.
   * Otherwise the helper receives both arrays and fills s, which then replaces the field.
   */
  public void removeConfigProperty(ConfigPropertyMBean value)
  {
    ConfigPropertyMBean[] t = ConfigProperties;
    ConfigPropertyMBean[] s = new ConfigPropertyMBean[t.length - 1];
    ConnectorDescriptorMBeanImpl.removeElementFromArray(t, s, value);
    ConfigProperties = s;
  }


  /**
   * Same shape as removeConfigProperty: an empty array makes the allocation throw before the
   * helper is called.
   */
  public void removeSecurityPermission(SecurityPermissionMBean value)
  {
    SecurityPermissionMBean[] t = SecurityPermissions;
    SecurityPermissionMBean[] s = new SecurityPermissionMBean[t.length - 1];
    ConnectorDescriptorMBeanImpl.removeElementFromArray(t, s, value);
    SecurityPermissions = s;
  }

  /**
   * Keeps the caller's array, not a copy. The field is assigned before checkChange is called, so a
   * getter used during that call already returns the new value.
   */
  public void setAuthenticationMechanisms(AuthenticationMechanismMBean[] value)
  {
    AuthenticationMechanismMBean[] o = AuthenticationMechanisms;
    AuthenticationMechanisms = value;
    checkChange("AuthenticationMechanisms", o, value);
  }

  public void setConfigProperties(ConfigPropertyMBean[] value)
  {
    ConfigPropertyMBean[] o = ConfigProperties;
    ConfigProperties = value;
    checkChange("ConfigProperties", o, value);
  }

  /**
   * Every scalar setter follows this order: remember the old value, assign, then report both under
   * the property's name.
   */
  public void setConnectorDescription(String value)
  {
    String o = ConnectorDescription;
    ConnectorDescription = value;
    checkChange("ConnectorDescription", o, ConnectorDescription);
  }


  public void setConnectorDisplayName(String value)
  {
    String o = ConnectorDisplayName;
    ConnectorDisplayName = value;
    checkChange("ConnectorDisplayName", o, ConnectorDisplayName);
  }


  public void setConnectorEisType(String value)
  {
	 String o = ConnectorEisType;
    ConnectorEisType = value;
    checkChange("ConnectorEisType", o, ConnectorEisType);
  }


  public void setConnectorSpecVersion(String value)
  {
    String o = ConnectorSpecVersion;
    ConnectorSpecVersion = value;
    checkChange("ConnectorSpecVersion", o, ConnectorSpecVersion);
  }


  public void setConnectorVendorName(String value)
  {
	 String o = ConnectorVendorName;
    ConnectorVendorName = value;
    checkChange("ConnectorVendorName", o, ConnectorVendorName);
  }


  public void setConnectorVersion(String value)
  {
    String o = ConnectorVersion;
    ConnectorVersion = value;
    checkChange("ConnectorVersion", o, ConnectorVersion);
  }


  /**
    * The encoding  used in the xml header of the ra.xml
    *
    * @param s the encoding value
    */
  public void setEncoding(String s)
  {
    // The name reported is the lowercase "encoding", unlike the capitalised field names the other
    // setters pass.
    String o = descrEncoding;
    descrEncoding = s;
    checkChange("encoding", o, descrEncoding);
  }


  public void setLargeIcon(String value)
  {
    String o = LargeIcon;
    LargeIcon = value;
    checkChange("LargeIcon", o, LargeIcon);
  }


  public void setLicenseDescription(String value)
  {
    String o = LicenseDescription;
    LicenseDescription = value;
    checkChange("LicenseDescription", o, LicenseDescription);
  }


  public void setLicenseRequired(boolean value)
  {
    boolean o = LicenseRequired;
    LicenseRequired = value;
    checkChange("LicenseRequired", o, LicenseRequired);
  }


  public void setReauthenticationSupport(boolean value)
  {
    boolean o = ReauthenticationSupport;
    ReauthenticationSupport = value;
    checkChange("ReauthenticationSupport", o, value);
  }


  public void setResourceadapterConnectionImplClass(String value)
  {
    String o = ResourceadapterConnectionImplClass;
    ResourceadapterConnectionImplClass = value;
    checkChange("ResourceadapterConnectionImplClass", o, value);
  }


  public void setResourceadapterConnectionInterface(String value)
  {
    String o = ResourceadapterConnectionInterface;
    ResourceadapterConnectionInterface = value;
    checkChange("ResourceadapterConnectionInterface", o, value);
  }


  public void setResourceadapterConnectionfactoryImplClass(String value)
  {
    String o = ResourceadapterConnectionfactoryImplClass;
    ResourceadapterConnectionfactoryImplClass = value;
    checkChange("ResourceadapterConnectionfactoryImplClass", o, value);
  }


  public void setResourceadapterConnectionfactoryInterface(String value)
  {
    String o = ResourceadapterConnectionfactoryInterface;
    ResourceadapterConnectionfactoryInterface = value;
    checkChange("ResourceadapterConnectionfactoryInterface", o, value);
  }


  public void setResourceadapterManagedconnectionfactoryClass(String value)
  {
    String o = ResourceadapterManagedconnectionfactoryClass;
    ResourceadapterManagedconnectionfactoryClass = value;
    checkChange("ResourceadapterManagedconnectionfactoryClass", o, value);
  }


  public void setSecurityPermissions(SecurityPermissionMBean[] value)
  {
    SecurityPermissionMBean[] o = SecurityPermissions;
    SecurityPermissions = value;
    checkChange("SecurityPermissions", o, value);
  }


  public void setSmallIcon(String value)
  {
    String o = SmallIcon;
    SmallIcon = value;
    checkChange("SmallIcon", o, SmallIcon);
  }


  public void setTransactionSupport(String value)
  {
    String o = TransactionSupport;
    TransactionSupport = value;
    checkChange("TransactionSupport", o, TransactionSupport);
  }


  /**
   * Builds the whole document in one StringBuffer. Since a required null field throws from
   * addElement, the caller gets either the complete string or an exception, never a partial
   * result.
   */
  public String toXML(int indentLevel) {

    StringBuffer sb = new StringBuffer();

    // The XML declaration is written only when an encoding has been set. The DOCTYPE line is
    // always written, and neither line is indented, whatever indentLevel is.
    if( descrEncoding != null )
    {
      sb.append("<?xml version=\"1.0\" encoding=\"" +descrEncoding +"\"?>\n");
    }
    sb.append("<!DOCTYPE connector PUBLIC '-//Sun Microsystems, Inc.//DTD Connector 1.0//EN' 'http://java.sun.com/dtd/connector_1_0.dtd'>\n");

    // Each nested level adds two to indentLevel and its closing tag subtracts two. For example, a
    // call with 0 puts connector at column 0, display-name at 2 and small-icon at 4.
    sb.append(ToXML.indent(indentLevel)).append("<connector>\n");
    indentLevel += 2;

    // display-name and description are optional and are left out entirely when null.
    addElement("display-name", ConnectorDisplayName, sb, indentLevel, true);
    addElement("description", ConnectorDescription, sb, indentLevel, true);

    // The icon wrapper is written only when at least one icon is set, so an empty icon element
    // never appears. Inside it, each icon is still optional.
    if (SmallIcon != null || LargeIcon != null) {
       sb.append(ToXML.indent(indentLevel)).append("<icon>\n");
       indentLevel += 2;
       addElement("small-icon", SmallIcon, sb, indentLevel, true);
       addElement("large-icon", LargeIcon, sb, indentLevel, true);
       indentLevel -= 2;
       sb.append(ToXML.indent(indentLevel)).append("</icon>\n");
    }
    // These four are required: any null throws RuntimeException and the buffer is abandoned.
    addElement("vendor-name", ConnectorVendorName, sb, indentLevel);
    addElement("spec-version", ConnectorSpecVersion, sb, indentLevel);
    addElement("eis-type", ConnectorEisType, sb, indentLevel);
    addElement("version", ConnectorVersion, sb, indentLevel);

    // The license block is always written, even when LicenseDescription is null, because
    // license-required always has a value: String.valueOf gives "true" or "false".
    sb.append(ToXML.indent(indentLevel)).append("<license>\n");
    indentLevel += 2;
    addElement("description", LicenseDescription, sb, indentLevel, true);
    addElement("license-required", String.valueOf(LicenseRequired), sb, indentLevel);
    indentLevel -= 2;
    sb.append(ToXML.indent(indentLevel)).append("</license>\n");

    sb.append(ToXML.indent(indentLevel)).append("<resourceadapter>\n");
    indentLevel += 2;
    // The five class and interface names and transaction-support are all required, so a bean built
    // from a component missing any of them cannot be rendered.
    addElement("managedconnectionfactory-class", ResourceadapterManagedconnectionfactoryClass,    sb, indentLevel);
    addElement("connectionfactory-interface", ResourceadapterConnectionfactoryInterface,   sb, indentLevel);
    addElement("connectionfactory-impl-class", ResourceadapterConnectionfactoryImplClass,   sb, indentLevel);
    addElement("connection-interface", ResourceadapterConnectionInterface,   sb, indentLevel);
    addElement("connection-impl-class", ResourceadapterConnectionImplClass,   sb, indentLevel);
    addElement("transaction-support", TransactionSupport,   sb, indentLevel);

    // handle ConfigProperty entries
    for (int iParm = 0; iParm < ConfigProperties.length; iParm++) 
    {
       // Each nested bean writes its own elements at the current indent, inside resourceadapter.
       // The loop expects a non-null array with non-null entries, as the constructor leaves it. A
       // null passed to setConfigProperties or addConfigProperty makes this line throw
       // NullPointerException.
       sb.append(ConfigProperties[iParm].toXML(indentLevel));
    }

    // handle AuthenticationMechanism entries
    for (int i = 0; i < AuthenticationMechanisms.length; i++) 
    {
      sb.append(AuthenticationMechanisms[i].toXML(indentLevel));
    }
    // Written after all authentication mechanisms and before any security permission, so this call
    // order fixes where it appears in the output.
    addElement("reauthentication-support", String.valueOf(ReauthenticationSupport), sb, indentLevel);

    // handle security permissions
    for (int i = 0; i < SecurityPermissions.length; i++) 
    {
      sb.append(SecurityPermissions[i].toXML(indentLevel));  
    }
    // The two closing subtractions bring indentLevel back to the caller's value, so each closing
    // tag lines up with its opening tag.
    indentLevel -= 2;
    sb.append(ToXML.indent(indentLevel)).append("</resourceadapter>\n");
    indentLevel -= 2;
    sb.append(ToXML.indent(indentLevel)).append("</connector>\n");

    return sb.toString();
  }  

}
