/*
 * Describes ServerRuntimeTableRequestHandler to JavaBeans introspection: two event sets,
 * registration and trap request, each with its add and remove listener methods, plus an icon.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public final class ServerRuntimeTableRequestHandlerBeanInfo extends SimpleBeanInfo
{
	public EventSetDescriptor[] getEventSetDescriptors()
	{
		try	
		{		
			String[] reg = { "registrationPerformed" };
			EventSetDescriptor dReg = new EventSetDescriptor ( weblogic.management.snmp.agent.ServerRuntimeTableRequestHandler.class,
				"Registration Event",
				com.adventnet.snmp.snmp2.agent.RegistrationListener.class, reg , 
				"addRegistrationListener" , "removeRegistrationListener");
				
			String[] trapReq = { "sendTrap" };
			EventSetDescriptor dtrapReq = new EventSetDescriptor ( weblogic.management.snmp.agent.ServerRuntimeTableRequestHandler.class,
				"TrapRequest Event",
				com.adventnet.snmp.snmp2.agent.TrapGenListener.class, trapReq , 
				"addTrapGenListener" , "removeTrapGenListener");
				
			EventSetDescriptor[] es = {dReg, dtrapReq};
			return es;
		}
		catch( Exception ex )
		{
		        // Returning null tells introspection to find the event sets automatically.
		        System.err.println (" Caught Introspection exception " + ex.getMessage());
		        ex.printStackTrace();
		        return null;
		}
	}
	
	public Image getIcon(int iconType)
	{
		// Ignores iconType and loads the image relative to this class; loadImage gives null if the
		// image is missing.
		return loadImage ("../images/File.gif");
	}		
}
