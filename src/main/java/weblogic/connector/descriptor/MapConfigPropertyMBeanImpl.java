/*
 * Holds one name and value pair of a map config property, plus an optional description that only
 * the setter fills. Equality and hash both use the name alone, so two pairs with the same name
 * count as one in hashed collections. toXML writes the name and value inside a map-config-property
 * element and leaves the description out.
 */
package weblogic.connector.descriptor;

import weblogic.management.descriptors.XMLElementMBeanDelegate;
import weblogic.management.descriptors.connector.MapConfigPropertyMBean;
import weblogic.management.tools.ToXML;

public final class MapConfigPropertyMBeanImpl
	extends XMLElementMBeanDelegate
	implements MapConfigPropertyMBean
{
	private static final long serialVersionUID = -2342914958576012355L;

	private String Description;
	private String ConfigPropertyName;
	private String ConfigPropertyValue;

	public MapConfigPropertyMBeanImpl()
	{
	}

	/**
	 * The description stays null here and can only be set through setDescription.
	 */
	MapConfigPropertyMBeanImpl(String name, String value)
	{
		ConfigPropertyName = name;
		ConfigPropertyValue = value;
	}

	/**
	 * Equal by property name only, as in ConfigPropertyMBeanImpl, and always equal to itself. A
	 * null argument, another class or a null name on the other side returns false without printing.
	 */
	public boolean equals(Object object)
	{
		if (object == this) return true;
		try
		{
			MapConfigPropertyMBeanImpl other = (MapConfigPropertyMBeanImpl) object;
			return other.ConfigPropertyName.equals(ConfigPropertyName);
		}
		catch (Exception ex)
		{
			return false;
		}
	}

	/**
	 * Kept consistent with equals: equal names give equal hashes, and a null name hashes to 0.
	 */
	public int hashCode()
	{
		return ConfigPropertyName == null ? 0 : ConfigPropertyName.hashCode();
	}

	public String getConfigPropertyName()
	{
		return ConfigPropertyName;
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
	 * Renaming changes equality and hash, so the instance has to be removed from any hashed
	 * collection first and re-added after the change.
	 */
	public void setConfigPropertyName(String newVal)
	{
		String oldVal = ConfigPropertyName;
		ConfigPropertyName = newVal;
		checkChange("ConfigPropertyName", oldVal, ConfigPropertyName);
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
		// The change is reported as "Description" with a capital D, whereas
		// ConfigPropertyMBeanImpl uses lowercase "description".
		checkChange("Description", oldVal, Description);
	}
	public String toXML(int indent)
	{
		StringBuffer buf = new StringBuffer();
		buf.append((Object) ToXML.indent(indent)).append("<map-config-property>\n"); 
		RAMBeanImpl.addElement("map-config-property-name", ConfigPropertyName, buf, indent+2); 
		RAMBeanImpl.addElement("map-config-property-value", ConfigPropertyValue, buf, indent+2); 
		buf.append((Object) ToXML.indent(indent)).append("</map-config-property>\n"); 
		return buf.toString();
	}
}
