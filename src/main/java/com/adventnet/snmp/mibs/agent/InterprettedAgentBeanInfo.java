package com.adventnet.snmp.mibs.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Customized bean info for InterprettedAgent
 *
 */
public class InterprettedAgentBeanInfo extends SimpleBeanInfo {
    
    /**
     * returns Icon for this bean
     * @param iconkind  kind of icon requested
     * @return Image Icon if found else null
     */
    
    public Image getIcon(int iconkind) {
        return loadImage("interpretted_agent.gif");
    }
    /**
     * Returnes the PropertyDescriptors of this bean
     * @return PropertyDescriptor
     */
    public PropertyDescriptor[] getPropertyDescriptors () {
        try {
            PropertyDescriptor mibModules = property( "mibModules",
                                                    "The Mib modules which need to be loaded with AGENTCLAUSE" );
            PropertyDescriptor[] propDesc = {mibModules   };
            propDesc[0].setPropertyEditorClass(mibFileEditorClass != null ? mibFileEditorClass : (mibFileEditorClass = classForName("com.adventnet.snmp.beans.MibFileEditor")));
            return propDesc;
        } catch (IntrospectionException ie)
        {
            System.err.println(" Introspection Exception at 37 ");
            ie.printStackTrace();
            return null;
        }
    }
    
    /**
     * Used for creating Property Descriptor !!
     */
    static PropertyDescriptor property( String name, String description )throws IntrospectionException {
        PropertyDescriptor p = new PropertyDescriptor( name,interprettedAgentClass != null ? interprettedAgentClass : (interprettedAgentClass = classForName("com.adventnet.snmp.mibs.agent.InterprettedAgent")) );
        p.setShortDescription( description );
        return p;
    }
    
    /**
     * Describes the Events this bean may fire-up
     * @return EventSet consisting of registrationPerformed event
     */
    public EventSetDescriptor[] getEventSetDescriptors () {
        try {
            EventSetDescriptor reg =
                    new EventSetDescriptor ( interprettedAgentClass != null ? interprettedAgentClass : (interprettedAgentClass = classForName("com.adventnet.snmp.mibs.agent.InterprettedAgent")),
                    "Registration Event", registrationListenerClass != null ? registrationListenerClass : (registrationListenerClass = classForName("com.adventnet.snmp.snmp2.agent.RegistrationListener")),
                    new String[] {"registrationPerformed"},
                    "addRegistrationListener", "removeRegistrationListener" );
            return new EventSetDescriptor[] {reg};
        } catch (Exception ie) {
            System.err.println( " Caught Introspection exception "
            + ie.getMessage() );
            ie.printStackTrace();
        }
        return null;
    }
    
    /**
     * Loads the named class, rethrowing a missing class as NoClassDefFoundError.
     */
    static Class classForName(String className) {
        try { return Class.forName(className);	}
	catch (ClassNotFoundException exc) { throw new NoClassDefFoundError(exc.getMessage()); }
    }
    
    /** Cached class references, loaded on first use.
     */
    static Class interprettedAgentClass;
    static Class mibFileEditorClass;
    static Class registrationListenerClass;
}
