package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * BeanInfo for TableRequestHandler
 * 
 *
 */

public final class JmsConsumerRuntimeTableRequestHandlerBeanInfo extends SimpleBeanInfo
{
   /**
    * The method gets the Event Set Descriptor of this bean
    * @return Event Set Descriptor for the given TableRequestHandler
    */
	public EventSetDescriptor[] getEventSetDescriptors()
	{
	try
	{
	String[] registrationMethods = new String[1] ;
	registrationMethods[0] = "registrationPerformed";	
	EventSetDescriptor registration = new EventSetDescriptor(JmsConsumerRuntimeTableRequestHandler.class,
	"Registration Event",
	com.adventnet.snmp.snmp2.agent.RegistrationListener.class,
	registrationMethods,
	"addRegistrationListener",
	"removeRegistrationListener");
	String[] trapMethods = new String[1];
	trapMethods[0] = "sendTrap"; 
    
    EventSetDescriptor trapEvent = new EventSetDescriptor(JmsConsumerRuntimeTableRequestHandler.class,
							"TrapRequest Event",
							com.adventnet.snmp.snmp2.agent.TrapGenListener.class,
			 				trapMethods,
						    "addTrapGenListener",
		 		 			"removeTrapGenListener");
							
	
	EventSetDescriptor[] eventSet = {registration, trapEvent} ;
	return eventSet ;
	
	}
	catch( Exception ex )
	{
	System.err.println( " Caught Introspection exception "+ex.getMessage() ) ;
	ex.printStackTrace() ;
	return null ;
	}

	}

   /**
    * This method is used to get the icon for this bean
    * @param kind What kind of Icon to get. This is ignored
	* @return the icon for this bean, which is an Image
	*/
	public Image getIcon(int kind)
	{
		return loadImage("../images/File.gif") ;
	}	
}
