/*
 * Describes the handler to JavaBeans introspection with two event sets, registration and trap
 * requests, plus one fixed icon. Each set names its listener interface, its single listener
 * method, and the add and remove methods on the handler class.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.agent.RegistrationListener;
import com.adventnet.snmp.snmp2.agent.TrapGenListener;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public final class EjbComponentRuntimeTableRequestHandlerBeanInfo extends SimpleBeanInfo
{
	public EventSetDescriptor [] getEventSetDescriptors()
	{
		try
		{
			// If either descriptor cannot be built, for example when the handler lacks a named add
			// or remove method, the error is printed and null is returned, which makes the
			// Introspector fall back to reflection.
			EventSetDescriptor esd[] = new EventSetDescriptor[2];

			String[] regNames = { "registrationPerformed" };
			esd[0] = new EventSetDescriptor(EjbComponentRuntimeTableRequestHandler.class,
					"Registration Event",
					RegistrationListener.class,regNames,
					"addRegistrationListener","removeRegistrationListener");

			String[] trapNames = { "sendTrap" };
				esd[1] = new EventSetDescriptor(EjbComponentRuntimeTableRequestHandler.class,
						"TrapRequest Event",
						TrapGenListener.class,trapNames,
						"addTrapGenListener","removeTrapGenListener");
			return esd;
		}
		catch(Exception e)
		{
			System.err.println(" Caught Introspection exception "+e.getMessage() );
			e.printStackTrace();
			return null;
		}
	}

	public Image getIcon(int iconType) {
		// Every iconType gets the same image. loadImage resolves the path against this class's
		// location and yields null if the image is missing.
		return loadImage("../images/File.gif");
   }
}
