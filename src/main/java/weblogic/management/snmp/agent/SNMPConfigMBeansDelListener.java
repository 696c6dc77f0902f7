/*
 * Cleans up SNMP trap listeners when their configuration MBean is unregistered. The notification's
 * MBean name is matched against keys in SNMPTrapListenersDBase, and for each match the stored
 * listener is taken and its key removed. The server name from the key locates that server's
 * MBeanServer through ServerMap, and the listener is then detached according to the configuration
 * type. Monitor types also unregister the monitor MBean named in the key, log filters are
 * deactivated, and attribute-change listeners are removed from the watched MBean.
 */
package weblogic.management.snmp.agent;

import javax.management.MBeanServer;
import javax.management.MBeanServerNotification;
import javax.management.Notification;
import javax.management.NotificationListener;
import javax.management.ObjectName;

import weblogic.management.MBeanHome;
import weblogic.management.RemoteNotificationListener;
import weblogic.management.WebLogicObjectName;

public final class SNMPConfigMBeansDelListener implements RemoteNotificationListener
{
    
    private WlsSnmpAgent wlAgent = null;

    SNMPConfigMBeansDelListener(WlsSnmpAgent wlAgent)
    {
        this.wlAgent = wlAgent;
	
    }


    public void handleNotification(Notification notification, Object handback) 
	{
		MBeanServerNotification mbeanNotification = (MBeanServerNotification)notification;
		Object listenerObject = null;
		ObjectName objName= null;
		String servName = null;		

		MBeanServer server = null;
		
		
		// Assumes the name is a WebLogicObjectName; any other ObjectName throws ClassCastException
		// here, outside the per-key try.
		WebLogicObjectName wlObjName = (WebLogicObjectName)mbeanNotification.getMBeanName();
		String mbeanType = wlObjName.getType();
		Object [] ary = SNMPTrapListenersDBase.getKeysforTrapConfigMBean(wlObjName.getName());
		if(ary == null)
			return;

		for(int i=0; i< ary.length; i++)
		{
			try
			{
				listenerObject = SNMPTrapListenersDBase.getListenerObject((String)ary[i]);
				// The key is removed before cleanup, so if the cleanup below fails for this key,
				// the failure is logged but the key is already gone from the table.
				SNMPTrapListenersDBase.removeEntry((String)ary[i]);
				servName = SNMPTrapListenersDBase.getServerNamefromKey((String)ary[i]);

				ServerInfo c = ServerMap.getServerInfo(servName);
				MBeanHome home = c.getServerMBH();
				server = home.getMBeanServer();



				// Matches the types ending in Monitor by suffix, e.g. SNMPGaugeMonitor; the
				// ObjectName is read from the part of the key after @&.
				if(mbeanType.endsWith("Monitor"))
				{
					objName = SNMPTrapListenersDBase.getMBeanObjNamefromKey((String)ary[i]);
					// The listener is removed before the MBean is unregistered, and only while the
					// monitor MBean is still registered.
					if(server.isRegistered(objName))
					{
                        server.removeNotificationListener(objName, (NotificationListener)listenerObject);
                        server.unregisterMBean(objName);
                    }
				}
				else if(mbeanType.equals("SNMPLogFilter"))
				{
					((TrapLogListener)listenerObject).deactivateListener();
				}
				else if(wlObjName.getType().equals("SNMPAttributeChange"))
				{
					objName = SNMPTrapListenersDBase.getMBeanObjNamefromKey((String)ary[i]);
					server.removeNotificationListener(objName,(NotificationListener)listenerObject);
				}
			}catch(Exception e)
			{
				// Each key is handled in its own try, so one failing key does not stop cleanup of
				// the rest.
				WlsSnmpAgent.log(16, "Failed to handle MBean delete Notification in SNMPConfigMBeanDelListener : "+e);
				e.printStackTrace();	
			}
		}
    

    }

    
}
