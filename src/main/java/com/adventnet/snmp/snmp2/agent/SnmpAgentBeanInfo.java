/*
 * Describes the SnmpAgent bean to JavaBeans tools: its icon, nine documented properties, four
 * no-argument methods and two event sets. Each descriptor is built by reflection against classes
 * loaded by name through loadClass, and the resulting Class objects are cached in static fields
 * and reused by every later lookup. Failures inside the descriptor getters are printed to standard
 * error and the getter returns null, which JavaBeans introspection reads as a request to fall back
 * to automatic analysis. A class that cannot be found surfaces instead as NoClassDefFoundError
 * from loadClass, which those catch blocks do not intercept.
 */
package com.adventnet.snmp.snmp2.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

public class SnmpAgentBeanInfo extends SimpleBeanInfo
{
    /**
     * Class objects are resolved lazily: each lookup below checks the field, calls loadClass only
     * when it is null and stores the result. snmpAgentClass is shared by property, method, the
     * event-set code and the listener helpers.
     */
    static Class subAgentCustomEditorClass;
    static Class snmpAgentClass;
    static Class snmpPduRequestListenerClass;
    static Class statusListenerClass;
    static Class snmpPduRequestEventClass;

    // Returns an image of the agent.
    public Image getIcon(int type)
    {
        // The same image is returned for every icon kind, because type is ignored. loadImage looks
        // the file up as a resource relative to this class and yields null when it can't be read.
        return loadImage("snmp_agent.gif");
    }
    
    public PropertyDescriptor[] getPropertyDescriptors()
    {
        try
        {
            // Each entry needs SnmpAgent to expose matching get or is and set accessors. If any is
            // missing, the PropertyDescriptor constructor throws IntrospectionException and the
            // whole array is abandoned. Order matters because index 4 is read below.
            PropertyDescriptor[] properties =
                new PropertyDescriptor[]
                {
                    property("debugLevel",
                             "Debug levels 0-Off,1-High,2-Medium,3-Low"),
                    property("port",
                             "The port on which the agent waits for requests") ,
			property("snmpVersion",
				 "snmp version v1,v2 or v2c"),
			property("callbackThread",
				 "used to facilitate callback threads"),
                    property("subAgent",
                             "SubAgent or stand alone agent"),
                    property("readCommunity",
                             "Read Community of the SnmpAgent"),
                    property("writeCommunity",
                             "Write Community of the SnmpAgent"),  
                    property("asyncMode",
		      "processing mode for agent"),
                    property("maxThreads",
                      "Number of threads to "+
                      "be started to process PduRequestEvent parallely")
                };
            // Index 4 is subAgent (0 debugLevel, 1 port, 2 snmpVersion, 3 callbackThread), so
            // inserting or reordering entries above would attach the custom editor to a different
            // property.
            properties[4].setPropertyEditorClass
                (subAgentCustomEditorClass != null ?
                 subAgentCustomEditorClass :
                 (subAgentCustomEditorClass = loadClass
                  ("com.adventnet.snmp.beans.SubAgentCustomEditor")));
            return properties;
        }
        catch (IntrospectionException ex)
        {
            ex.printStackTrace();
            System.err.println(" Error " + ex.getMessage());
        }
        return null;
    }
    
    public MethodDescriptor[] getMethodDescriptors()
    {
        try {
            // When a name isn't a public no-argument method of SnmpAgent, method returns null
            // instead of throwing. The array then holds a null entry, and this catch is not
            // reached.
            MethodDescriptor[] methods = new MethodDescriptor [] {
                    method("restartSnmpAgent"),
                    method("stopSnmpAgent"),
            method("setDebugOn"),
            method("setDebugOff")
            };
            
            return methods;
        }
        catch(Exception ex)
		{
            System.err.println(" Exception occurred " + ex);
			ex.printStackTrace();
            return null;
        }
    }

    /**
     * Binds propertyName to SnmpAgent's accessors by the standard naming rules, so port maps to
     * getPort and setPort. It also attaches the short description that tools display.
     */
    static PropertyDescriptor property
        (String propertyName, String shortDesc)
        throws IntrospectionException
    {
        PropertyDescriptor prop = new PropertyDescriptor
            (propertyName,
            (snmpAgentClass != null ?
             snmpAgentClass :
             (snmpAgentClass = loadClass ("com.adventnet.snmp.snmp2.agent.SnmpAgent"))));
        prop.setShortDescription(shortDesc);
        return prop;
    }

    MethodDescriptor method(String methodName)
    {
        Class agentClass = snmpAgentClass != null ?
                        snmpAgentClass :
            (snmpAgentClass = loadClass("com.adventnet.snmp.snmp2.agent.SnmpAgent"));
        Method agentMethod = null;
        try
        {
            // A null parameter-type array is treated as empty, so only a public no-argument method
            // of that name matches.
            agentMethod = agentClass.getMethod  (methodName, null);
        }
        catch(Exception e)
        {
            System.err.println(" Error "+ e);
            return null;
        }
        return new MethodDescriptor(agentMethod);
    }

    public EventSetDescriptor[] getEventSetDescriptors()
    {
        try
        {
            Method[] ProcessSnmpPduMethod = new Method[]
            {
                getProcessSnmpPduMethod()
            };
            // Built from Method objects resolved by the helpers below. A NoSuchMethodException
            // from any of them lands in the catch, and the whole method returns null.
            EventSetDescriptor SnmpPduRequestAction =
                new EventSetDescriptor("SnmpPduRequest Event",
                 (snmpPduRequestListenerClass != null ?
                   snmpPduRequestListenerClass :
                   (snmpPduRequestListenerClass = loadClass
                    ("com.adventnet.snmp.snmp2.agent.SnmpPduRequestListener"))),
                   ProcessSnmpPduMethod,
				   getAddListenerMethod(),
                   getRemoveListenerMethod());


            String listenerMethodNames[] = { "processStatus" };
            // This constructor looks up processStatus on StatusListener, and addStatusListener and
            // removeStatusListener taking a StatusListener on SnmpAgent, all by name. A mismatch
            // throws IntrospectionException.
            EventSetDescriptor statusAction =  new EventSetDescriptor
            ((snmpAgentClass != null ? snmpAgentClass :
                (snmpAgentClass = loadClass ("com.adventnet.snmp.snmp2.agent.SnmpAgent"))),
                "Status Event",
                (statusListenerClass != null ?
                 statusListenerClass :
                (statusListenerClass =
                 loadClass ("com.adventnet.snmp.snmp2.agent.StatusListener"))),
                listenerMethodNames, "addStatusListener", "removeStatusListener");
            EventSetDescriptor[] eventSet =
                new EventSetDescriptor []{ SnmpPduRequestAction, statusAction};
            return eventSet;


        }
        catch(Exception e)
        {
            System.err.println("Exception occurred: "+ e);
        }
        return null;
    }
    /**
     * Resolves processSnmpPduRequest(SnmpPduRequestEvent) on SnmpPduRequestListener, loading and
     * caching both classes on first use.
     */
    private Method getProcessSnmpPduMethod () throws Exception
    {
        Class listenerClass = snmpPduRequestListenerClass != null ?
            snmpPduRequestListenerClass :
            (snmpPduRequestListenerClass =
                 loadClass
                ("com.adventnet.snmp.snmp2.agent.SnmpPduRequestListener"));
        String methodName = "processSnmpPduRequest";
        Method method = listenerClass.getMethod
            (methodName,
             snmpPduRequestEventClass != null ?
             snmpPduRequestEventClass :
             (snmpPduRequestEventClass =
                  loadClass
                 ("com.adventnet.snmp.snmp2.agent.SnmpPduRequestEvent")));
        return method;
    }
    /**
     * Expects SnmpAgent.addSnmpPduRequestListener with exactly one SnmpPduRequestListener
     * parameter. getMethod throws NoSuchMethodException if the signature differs.
     */
    private Method getAddListenerMethod () throws Exception
    {
        Class sourceClass = snmpAgentClass != null ? snmpAgentClass :
            (snmpAgentClass = loadClass
                 ("com.adventnet.snmp.snmp2.agent.SnmpAgent"));
        String methodName = "addSnmpPduRequestListener";
        Method method = sourceClass.getMethod
            (methodName,
             snmpPduRequestListenerClass != null ?
             snmpPduRequestListenerClass :
             (snmpPduRequestListenerClass =
                 loadClass
                ("com.adventnet.snmp.snmp2.agent.SnmpPduRequestListener")));
        return method;
    }
    /**
     * Mirror of getAddListenerMethod for the removal method, with the same single-parameter
     * signature requirement.
     */
    private Method getRemoveListenerMethod () throws Exception
    {
        Class sourceClass = snmpAgentClass != null ? snmpAgentClass :
            (snmpAgentClass = loadClass
                 ("com.adventnet.snmp.snmp2.agent.SnmpAgent"));
        String methodName = "removeSnmpPduRequestListener";
        Method method = sourceClass.getMethod
            (methodName, snmpPduRequestListenerClass != null ?
             snmpPduRequestListenerClass :
             (snmpPduRequestListenerClass =
                 loadClass
                ("com.adventnet.snmp.snmp2.agent.SnmpPduRequestListener")));
        return method;
    }
    /**
     * Converts the checked ClassNotFoundException into NoClassDefFoundError, an Error. Callers
     * therefore need no throws clause, and their catch(Exception) or catch(IntrospectionException)
     * blocks do not catch it.
     */
    static Class loadClass (String name)
    {
        try
        {
            return Class.forName (name);
        }
        catch(ClassNotFoundException ex)
        {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

}
