/*
 * Describes the PlayBack bean to a bean builder tool through an icon and two documented
 * properties, confFile and filesToRemember. It also exposes the no-argument startPlayback and
 * stopPlayback methods, plus event sets for registration and status listeners. Each descriptor is
 * built against the PlayBack Class, which is loaded by name on first use and cached in a static
 * field, as are the two listener interfaces. Each public descriptor getter catches exceptions,
 * prints them and returns null.
 */
package com.adventnet.snmp.snmp2.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

/** 
 * PlayBackBeanInfo is used to display the 
 * PlayBack bean in the <b>Beans Development Kit</b>.
 */
public class PlayBackBeanInfo extends SimpleBeanInfo{
      public Image getIcon(int iconKind){
	// The iconKind argument is not consulted; one image serves every size.
	return loadImage("play_back.gif");
    }
      public PropertyDescriptor[] getPropertyDescriptors(){
	try{
		    return new PropertyDescriptor[] {
			property("confFile","The configuration file for playback agent"),
			property("filesToRemember","No. of files to be remembered while playback")		    
		    };
	}catch(IntrospectionException e){
	    System.err.println(" Introspection Exception in playback ");
	    e.printStackTrace();
	    return null;
	}
    }
    static PropertyDescriptor property( String name,
					String about) throws IntrospectionException {
	// This constructor derives accessor names from the property name. For example, confFile needs
	// getConfFile or isConfFile plus setConfFile on PlayBack, and IntrospectionException is thrown
	// when they are absent.
	PropertyDescriptor pd= new PropertyDescriptor(
	    name,
	    (playBackClass!=null)?playBackClass:(playBackClass=loadClass("com.adventnet.snmp.snmp2.agent.PlayBack"))
	);
	pd.setShortDescription(about);
	return pd;
    }
    static Class playBackClass;

    public MethodDescriptor[] getMethodDescriptors(){
	try{
	    return new MethodDescriptor[] {
		startstopmethod("startPlayback"),
		startstopmethod("stopPlayback")
		
	    };
	}catch(Exception e){
	    System.err.println(" Exception occurred "+e);
	    e.printStackTrace();
	    return null;
	}
    }
    MethodDescriptor startstopmethod(String name) {
	Class cls = (playBackClass!=null)
	    ?playBackClass
	    :(playBackClass=loadClass("com.adventnet.snmp.snmp2.agent.PlayBack"));

	Method method = null;
	try {
	    // A null parameter-type array makes the lookup match only a method with no arguments.
	    method = cls.getMethod( name, null );
	} catch( Exception ex ) {
	    System.err.println( " Error "+ ex);
	    return null;
	}
	return new MethodDescriptor(method);  
    }

    public EventSetDescriptor[] getEventSetDescriptors(){
	try{
	    
	   // Listener method names for this event set; each must exist on RegistrationListener or the
	   // constructor throws.
	   String[] names = {"registrationPerformed"};
	    return new EventSetDescriptor[]{
		new EventSetDescriptor(
			   (playBackClass!=null)?
			   playBackClass:(playBackClass=loadClass("com.adventnet.snmp.snmp2.agent.PlayBack")),
			   "Registration Event",
			   (registrationListenerClass!=null)?
			   registrationListenerClass:(registrationListenerClass=loadClass("com.adventnet.snmp.snmp2.agent.RegistrationListener")),
			   names,"addRegistrationListener", "removeRegistrationListener"
			   ),
					    new EventSetDescriptor(
					   (playBackClass!=null)?
					   playBackClass:(playBackClass=loadClass("com.adventnet.snmp.snmp2.agent.PlayBack")),

					   "Status Event",
					   (statusListenerClass!=null)?
					   statusListenerClass:(statusListenerClass=loadClass("com.adventnet.snmp.snmp2.agent.StatusListener")),
					   new String []{ "processStatus"},"addStatusListener","removeStatusListener")
	    };
	}catch(Exception e){
	    // A failure in either descriptor discards both, because the whole result becomes null.
	    System.err.println(" Caught Introspection exception "+e.getMessage());
	    e.printStackTrace();
	    return null;
	}
	
    }
    static Class registrationListenerClass;
    static Class statusListenerClass;
    /**
     * Same wrapping of ClassNotFoundException in NoClassDefFoundError as the handler bean info, so
     * the cached-class initializers can call it inline.
     */
    static Class loadClass(String s){
	try{
	    return Class.forName(s);
	}catch(ClassNotFoundException e){
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }
}
