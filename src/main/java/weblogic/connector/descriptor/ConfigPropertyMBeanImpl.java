/*
 * Holds one config-property of a resource adapter descriptor: description, name, type and value.
 * An instance starts either empty or from a table of parsed values, and each setter reports its
 * change to checkChange. equals and hashCode both rest on the name alone, so collections that use
 * them treat two properties with the same name as one. toXML writes all four values inside a
 * config-property element.
 */
package weblogic.connector.descriptor;

import java.util.Hashtable;

import weblogic.management.descriptors.XMLElementMBeanDelegate;
import weblogic.management.descriptors.connector.ConfigPropertyMBean;
import weblogic.management.tools.ToXML;

public final class ConfigPropertyMBeanImpl
	extends XMLElementMBeanDelegate
	implements ConfigPropertyMBean
{
	private static final long serialVersionUID = -2342914958576012355L;

	private String Description;
	private String ConfigPropertyName;
	private String ConfigPropertyType;
	private String ConfigPropertyValue;

	public ConfigPropertyMBeanImpl()
	{
	}

	/**
	 * The table keys are "description", "Name", "Type" and "Value", not the config-property-*
	 * element names that toXML writes; a missing key leaves its field null.
	 */
	ConfigPropertyMBeanImpl(Hashtable table)
	{
		Description = (String) table.get("description");
		ConfigPropertyName = (String) table.get("Name");
		ConfigPropertyType = (String) table.get("Type");
		ConfigPropertyValue = (String)  table.get("Value");
	}

	/**
	 * Two instances are equal when their property names match; description, type and value are
	 * ignored. An instance is always equal to itself. Otherwise a null argument, an object of
	 * another class, or a null name on the other side lands in the catch, prints the stack trace
	 * and returns false.
	 */
	public boolean equals(Object object)
	{
		if (object == this) return true;
		try
		{
			ConfigPropertyMBeanImpl other = (ConfigPropertyMBeanImpl) object;
			return other.ConfigPropertyName.equals(ConfigPropertyName);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return false;
		}
	}

	/**
	 * Hashing only the name keeps hashCode in step with equals, and a null name hashes to 0.
	 * Example: two properties named "UserName" with values "a" and "b" are equal and share a hash,
	 * so a HashSet keeps only the first one added.
	 */
	public int hashCode()
	{
		return ConfigPropertyName == null ? 0 : ConfigPropertyName.hashCode();
	}

	public String getConfigPropertyName()
	{
		return ConfigPropertyName;
	}

	public String getConfigPropertyType()
	{
		return ConfigPropertyType;
	}

	public String getConfigPropertyValue()
	{
		return ConfigPropertyValue;
	}

	public String getDescription()
	{
		return Description;
	}

	/**
	 * Renaming changes both equality and hash, so an instance held in a hashed collection has to
	 * be removed before the change and re-added after it.
	 */
	public void setConfigPropertyName(String newVal)
	{
		String oldVal = ConfigPropertyName;
		ConfigPropertyName = newVal;
		checkChange("ConfigPropertyName", oldVal, ConfigPropertyName);
	}

	public void setConfigPropertyType(String newVal)
	{
		String oldVal = ConfigPropertyType;
		ConfigPropertyType = newVal;
		checkChange("ConfigPropertyType", oldVal, ConfigPropertyType);
	}

	public void setConfigPropertyValue(String newVal)
	{
		String oldVal = ConfigPropertyValue;
		ConfigPropertyValue = newVal;
		checkChange("ConfigPropertyValue", oldVal, ConfigPropertyValue);
	}

	public void setDescription(String newVal)
	{
		String oldVal = Description;
		Description = newVal;
		checkChange("description", oldVal, Description);
	}
	public String toXML(int indent)
	{
		StringBuffer buf = new StringBuffer();
		buf.append((Object) ToXML.indent(indent)).append("<config-property>\n"); 
		RAMBeanImpl.addElement("description", Description, buf, indent+2, true); 
		RAMBeanImpl.addElement("config-property-name", ConfigPropertyName, buf, indent+2); 
		RAMBeanImpl.addElement("config-property-type", ConfigPropertyType, buf, indent+2); 
		RAMBeanImpl.addElement("config-property-value", ConfigPropertyValue, buf, indent+2, true); 
		buf.append((Object) ToXML.indent(indent)).append("</config-property>\n"); 
		return buf.toString();
	}
}
