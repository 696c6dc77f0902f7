/*
 * Holds one authentication-mechanism entry of a resource adapter descriptor: a description, a
 * mechanism type and a credential interface. The package-private constructor fills the fields from
 * a table of parsed values keyed by XML element name. The setters report each old and new value to
 * checkChange under a property name, and toXML writes the three values back inside an
 * authentication-mechanism element.
 */
package weblogic.connector.descriptor;

import java.util.Hashtable;

import weblogic.management.descriptors.XMLElementMBeanDelegate;
import weblogic.management.descriptors.connector.AuthenticationMechanismMBean;
import weblogic.management.tools.ToXML;

public class AuthenticationMechanismMBeanImpl
	extends XMLElementMBeanDelegate
	implements AuthenticationMechanismMBean
{
	private static final long serialVersionUID = -8628857733798517851L;

	private String Description;
	private String AuthenticationMechanismType;
	private String CredentialInterface;

	public AuthenticationMechanismMBeanImpl()
	{
	}

	/**
	 * A key missing from the table leaves its field null, and a value that is not a String fails
	 * the cast with a ClassCastException.
	 */
	AuthenticationMechanismMBeanImpl(Hashtable table)
	{
		Description = (String) table.get("description");
		AuthenticationMechanismType = (String) table.get("authentication-mechanism-type");
		CredentialInterface = (String) table.get("credential-interface");
	}

	public String getAuthenticationMechanismType()
	{
		return AuthenticationMechanismType;
	}

	public String getCredentialInterface()
	{
		return CredentialInterface;
	}

	public String getDescription()
	{
		return Description;
	}

	public void setAuthenticationMechanismType(String newVal)
	{
		String oldVal = AuthenticationMechanismType;
		AuthenticationMechanismType = newVal;
		checkChange("AuthenticationMechanismType", oldVal, AuthenticationMechanismType);
	}

	public void setCredentialInterface(String newVal)
	{
		String oldVal = CredentialInterface;
		CredentialInterface = newVal;
		checkChange("CredentialInterface", oldVal, CredentialInterface);
	}

	public void setDescription(String newVal)
	{
		String oldVal = Description;
		Description = newVal;
		// The change is reported as lowercase "description", while the other two setters use the
		// capitalised field names.
		checkChange("description", oldVal, Description);
	}
	public String toXML(int indent)
	{
		StringBuffer buf = new StringBuffer();
		buf.append((Object) ToXML.indent(indent)).append("<authentication-mechanism>\n"); 
		// Only the description call passes the extra true argument; every child element is written
		// at indent+2, inside the wrapper tags.
		RAMBeanImpl.addElement("description", Description, buf, indent+2, true); 
		RAMBeanImpl.addElement("authentication-mechanism-type", AuthenticationMechanismType, buf, indent+2); 
		RAMBeanImpl.addElement("credential-interface", CredentialInterface, buf, indent+2); 
		buf.append((Object) ToXML.indent(indent)).append("</authentication-mechanism>\n"); 
		return buf.toString();
	}
}
