/*
 * Gives JavaBeans introspection two event sets for TaskRuntimeTableRequestHandler. Registration
 * events are delivered through RegistrationListener.registrationPerformed, and trap requests
 * through TrapGenListener.sendTrap. Each set is attached and detached with the handler's matching
 * add and remove listener methods. The classes are loaded on first use and cached in static fields
 * shared by every instance.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public class TaskRuntimeTableRequestHandlerBeanInfo extends SimpleBeanInfo {


    public TaskRuntimeTableRequestHandlerBeanInfo() {
    }

    static Class handlerClass = null;
    static Class registrationListenerClass = null;
    static Class trapGenListenerClass = null;
    /**
     * Turns a missing class into NoClassDefFoundError. That is an Error, so the catch in
     * getEventSetDescriptors does not swallow it.
     */
    static Class loadClass(String s) {
     try {
        return Class.forName(s);
     } catch (ClassNotFoundException x) {
     throw new NoClassDefFoundError(x.getMessage());
     }
    }

    public java.beans.EventSetDescriptor[] getEventSetDescriptors() {

	EventSetDescriptor eventSetDescriptor = null;
	try {
		String[] listenerMethods1 = {
			                "registrationPerformed"
				};

		eventSetDescriptor = new EventSetDescriptor(
										(handlerClass!=null)?handlerClass:(handlerClass=loadClass("weblogic.management.snmp.agent.TaskRuntimeTableRequestHandler")),
										"Registration Event",
										(registrationListenerClass!=null)?registrationListenerClass:(registrationListenerClass=loadClass("com.adventnet.snmp.snmp2.agent.RegistrationListener")),
										listenerMethods1,
										"addRegistrationListener",
										"removeRegistrationListener");

		String[] listenerMethods2 = {
			                "sendTrap"
		};

		 EventSetDescriptor ed2 = new EventSetDescriptor((handlerClass!=null)?handlerClass:(handlerClass=loadClass("weblogic.management.snmp.agent.TaskRuntimeTableRequestHandler")),
                                               "TrapRequest Event",
						                               (trapGenListenerClass!=null)?trapGenListenerClass:(trapGenListenerClass=loadClass("com.adventnet.snmp.snmp2.agent.TrapGenListener")),
                                               listenerMethods2,
                                               "addTrapGenListener",
                                               "removeTrapGenListener");
	EventSetDescriptor descriptors[] = {eventSetDescriptor,ed2 };
        return descriptors;


	} catch (Exception e) {
        System.err.println(" Caught Introspection exception " + e.getMessage ());
		e.printStackTrace();
		// A null result tells the Introspector to fall back to automatic analysis of the handler's
		// event methods.
		return null;
		}

    }


    public Image getIcon(int iconKind) {
        // The same image serves every iconKind. loadImage resolves the path relative to this class
        // and gives null if the resource is absent.
        return loadImage("../images/File.gif");
    }

   }
