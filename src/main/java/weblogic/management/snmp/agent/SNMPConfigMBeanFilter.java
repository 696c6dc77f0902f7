/*
 * Passes only MBean-unregistration notifications for WebLogic object names whose type is one of
 * five SNMP trap configuration types, and rejects all others. For example, an unregistered MBean
 * of type SNMPGaugeMonitor passes, while one of type SNMPAgent fails the list check despite its
 * SNMP prefix.
 */
package weblogic.management.snmp.agent;

import java.io.Serializable;

import javax.management.MBeanServerNotification;
import javax.management.Notification;
import javax.management.NotificationFilter;

import weblogic.management.WebLogicObjectName;

class SNMPConfigMBeanFilter implements NotificationFilter, Serializable
{
	public boolean isNotificationEnabled(Notification notif)
	{
		String tmprType = null;
		// Any notification that is not an MBeanServerNotification makes this cast throw
		// ClassCastException.
		MBeanServerNotification mbeanNotification = (MBeanServerNotification)notif;
		String [] allowedSnmpTypes = { "SNMPStringMonitor", "SNMPGaugeMonitor", "SNMPCounterMonitor" , "SNMPLogFilter" , "SNMPAttributeChange"};
		boolean unregistered = "JMX.mbean.unregistered".equals(mbeanNotification.getType());

		if(!unregistered)
			return false;

		if(unregistered)
		{	
			if(mbeanNotification.getMBeanName() instanceof WebLogicObjectName)
			{
				tmprType = ((WebLogicObjectName)mbeanNotification.getMBeanName()).getType();
				// The prefix test only short-cuts the list scan; exact equality with a listed type
				// decides.
				if(tmprType.startsWith("SNMP"))
				{
					for(int i=0; i< allowedSnmpTypes.length;i++)
					{
						if(!tmprType.equals(allowedSnmpTypes[i]))
							continue;
						return true;	
					}
				}
				return false;
			}
			return false;	
		}

		
		return unregistered;
		

	}
}
