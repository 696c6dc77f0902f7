// Stand-in for the SNMP toolkit's SnmpTrapServiceBeanInfo: bean properties of SnmpTrapService.
package com.adventnet.snmp.snmp2.agent;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class SnmpTrapServiceBeanInfo extends SimpleBeanInfo
{
    public PropertyDescriptor[] getPropertyDescriptors()
    {
        try {
            return new PropertyDescriptor[] {
                new PropertyDescriptor("managerHost", SnmpTrapService.class),
                new PropertyDescriptor("managerPort", SnmpTrapService.class),
                new PropertyDescriptor("community", SnmpTrapService.class)
            };
        } catch (IntrospectionException e) {
            return null;
        }
    }
}
