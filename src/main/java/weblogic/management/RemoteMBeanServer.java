package weblogic.management;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.List;

import javax.management.InstanceAlreadyExistsException;
import javax.management.InstanceNotFoundException;
import javax.management.JMException;
import javax.management.MBeanException;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.NotCompliantMBeanException;
import javax.management.ObjectInstance;
import javax.management.ObjectName;
import javax.management.modelmbean.ModelMBeanInfo;

import weblogic.management.commo.Commo;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.configuration.DomainMBean;

/**
 * The MBean server of a server, reachable from other JVMs: the JMX server itself plus
 * the home, server name and domain it belongs to and the custom (Commo) MBeans it holds.
 */
public interface RemoteMBeanServer extends MBeanServer, java.rmi.Remote {

  MBeanHome getMBeanHome() throws RemoteException;

  String getServerName();

  DomainMBean getActiveDomain();

  List getMBeans(String name) throws InstanceNotFoundException, ConfigurationException, RemoteException;

  Object getSerializable(String serverName, ObjectName objectName)
    throws IOException, InstanceNotFoundException, ConfigurationException;

  ObjectInstance createCommoMBeanLocally(ObjectName mbeanName, ModelMBeanInfo info)
    throws InstanceAlreadyExistsException, MBeanRegistrationException, MBeanException,
           NotCompliantMBeanException, JMException;

  List getCommoMBeans(ObjectName name)
    throws InstanceNotFoundException, MalformedObjectNameException, JMException;

  List getGlobalCommoMBeans(boolean includeCommoConfigMBeans, boolean globalScope, String locations)
    throws InstanceNotFoundException, MalformedObjectNameException;

  List getLocallyScopedCommoMBeans();

  WebLogicObjectName createAdminMBean(String className, String domain, String rootDirectory,
                                      WebLogicObjectName name) throws MBeanCreationException;

  String getSharedCommoMBeanRepositoryIdentifier(ObjectName mbeanName)
    throws MalformedObjectNameException;

  void updateLocallyScopedCommoMBeansList(Commo.Pair pair, boolean removeLocally);
}
