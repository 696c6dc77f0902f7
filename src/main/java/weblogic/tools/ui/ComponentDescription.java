/*
 * Holds key, value and optional chooser components. toString throws NullPointerException while key
 * or value is null.
 */
package weblogic.tools.ui;

import java.awt.Component;

class ComponentDescription
{
	public Component key = null;
	public Component value = null;
	public Component chooser = null;

	public String toString()
	{
		return ("[ComponentDescription key:"+key.getClass()+" val:"+value.getClass() + (chooser!=null?chooser.getClass().toString():""));
	}
} /* ComponentDescription */
