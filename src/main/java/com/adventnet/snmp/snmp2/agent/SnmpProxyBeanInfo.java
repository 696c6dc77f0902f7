/*
 * Describes SnmpProxy to JavaBeans introspection with one icon, four properties, four methods and
 * one registration event set. Properties are built by property(), which looks up getter and setter
 * pairs on SnmpProxy by name; the three request methods are found by method() with a
 * VarBindRequestEvent parameter and the recorder hook by regMethod() with a
 * RecorderRegistrationEvent parameter. An exception while building an array is printed and makes
 * that getter return null, which tells the introspector to fall back to automatic analysis.
 */
package com.adventnet.snmp.snmp2.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

/* 
 * A <code> SnmpProxyBeanInfo </code> object contains explicit information about
 * the SnmpProxy Bean's properties and methods. 
 */

public class SnmpProxyBeanInfo extends SimpleBeanInfo
{
    /**
     * The same image is returned for every iconKind; loadImage resolves the name relative to this
     * class and yields null if the resource is absent.
     */
    public Image getIcon(int iconKind)
    {
        return loadImage("proxy_command.gif");
    }

    public PropertyDescriptor[] getPropertyDescriptors()
    {
        try
        {
            // Each name needs matching get and set methods on SnmpProxy, e.g. agentTimeOut needs
            // getAgentTimeOut and setAgentTimeOut, or PropertyDescriptor throws
            // IntrospectionException.
            PropertyDescriptor property1 = property
                                           ("agentHost", "The target SNMP agent");
            PropertyDescriptor property2 = property
                                           ("agentPortNumber", "The target SNMP agent port");
            PropertyDescriptor property3 = property
                                           ("agentTimeOut", "The Timeout value ");
            PropertyDescriptor property4 = property
                                           ("registeredOid", "OID at which we are registered ");
            PropertyDescriptor rv[] =
            {
                property1, property2, property3, property4
            };
            return rv;
        }
        catch (IntrospectionException ex)
        {
            ex.printStackTrace();
            return null;
        }
    }

    public MethodDescriptor[] getMethodDescriptors()
    {
        try
        {
            MethodDescriptor method1 = method("getRequest");
            MethodDescriptor method2 = method("getNextRequest");
            MethodDescriptor method3 = method("setRequest");
            MethodDescriptor method4 = regMethod("recorderRegistrationPerformed");
            MethodDescriptor rv[] =
            {
                method1, method2, method3, method4
            };
            return rv;
        }
        catch (Exception e)
        {
            System.err.println(" Exception occurred "+e);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * getMethod matches only a public method with exactly one VarBindRequestEvent parameter; a
     * failed lookup is printed and yields null instead of a descriptor.
     */
    MethodDescriptor method(String methodName)
    {
        Class c = SnmpProxy.class;
        Class  parms[] =
        {
            VarBindRequestEvent.class
        };
        Method meth = null;
        MethodDescriptor md = null;
        try
        {
            meth = c.getMethod(methodName, parms);
        }
        catch (Exception ex)
        {
            System.err.println(" Error "+ex);
            return null;
        }
        md = new MethodDescriptor(meth);
        return md;
    }

    /**
     * Differs from method() only in the parameter type, RecorderRegistrationEvent, needed to find
     * recorderRegistrationPerformed.
     */
    MethodDescriptor regMethod(String methodName)
    {
        Class c = SnmpProxy.class;
        Class  parms[] =
        {
            RecorderRegistrationEvent.class
        };
        Method meth = null;
        MethodDescriptor md = null;
        try
        {
            meth = c.getMethod(methodName, parms);
        }
        catch (Exception ex)
        {
            System.err.println(" Error "+ex);
            return null;
        }
        md = new MethodDescriptor(meth);
        return md;
    }

    static PropertyDescriptor property
    (String propertyName, String shortDescription)
    throws IntrospectionException
    {
        PropertyDescriptor rv = new PropertyDescriptor
        (propertyName, SnmpProxy.class);
        rv.setShortDescription(shortDescription);
        return rv;
    }

    public EventSetDescriptor[] getEventSetDescriptors()
    {
        try
        {
            String[] registrationListenerMethods =
            {
                "registrationPerformed"
            };
            // Ties RegistrationListener's registrationPerformed to SnmpProxy's
            // addRegistrationListener and removeRegistrationListener by name; if a name does not
            // match, the constructor throws and the method returns null.
            EventSetDescriptor esd1 = new EventSetDescriptor
                                      (SnmpProxy.class, "Registration Event",
                                       RegistrationListener.class,
                                       registrationListenerMethods,
                                       "addRegistrationListener",
                                       "removeRegistrationListener");
            EventSetDescriptor rv[] =
            {
                esd1
            };
            return rv;
        }
        catch (Exception ex)
        {
            System.err.println(" Caught Introspection exception "+
                               ex.getMessage());
            ex.printStackTrace();
            return null;
        }
    }
}
