/*
 * Runs a JMX dynamic MBean whose attributes come either from reflected getter and setter methods
 * on the concrete subclass or from an internal values array, with a bitmask recording which
 * attributes were set explicitly. Reads and writes go through a sequence of steps: access check,
 * then an object-name locality check chosen by the MBean's kind (ADMIN, CONFIG or RUNTIME), then
 * legality checks (BeanShell expressions, null, legal values, numeric min/max), then storage, then
 * a change notification. Operations resolve through XInfo, a per-class cache of attribute and
 * method metadata, and fall back to add/remove on list attributes. preRegister must run before
 * most other calls because it sets the object name, server, kind and parent; postRegister then
 * looks the MBean up and links it to its parent. For admin deployment and migratable-target
 * MBeans, attribute changes are also pushed to the related target or cluster MBeans.
 */
package weblogic.management.internal;

import bsh.Interpreter;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.UndeclaredThrowableException;
import java.security.AccessController;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.DynamicMBean;
import javax.management.InstanceNotFoundException;
import javax.management.IntrospectionException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;
import javax.management.MBeanRegistration;
import javax.management.MBeanServer;
import javax.management.Notification;
import javax.management.NotificationBroadcasterSupport;
import javax.management.ObjectName;
import javax.management.OperationsException;
import javax.management.ReflectionException;
import javax.management.RuntimeErrorException;
import javax.management.RuntimeOperationsException;

import weblogic.kernel.Kernel;
import weblogic.logging.Loggable;
import weblogic.management.Admin;
import weblogic.management.AttributeAddNotification;
import weblogic.management.AttributeRemoveNotification;
import weblogic.management.DistributedManagementException;
import weblogic.management.MBeanHome;
import weblogic.management.ManagementError;
import weblogic.management.NoAccessRuntimeException;
import weblogic.management.RemoteMBeanServer;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.ClusterMBean;
import weblogic.management.configuration.ConfigurationError;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.configuration.DeploymentMBean;
import weblogic.management.configuration.MigratableTargetMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.TargetMBean;
import weblogic.management.configuration.VirtualHostMBean;
import weblogic.management.configuration.WebDeploymentMBean;
import weblogic.management.configuration.WebServerMBean;
import weblogic.management.descriptors.XMLElementMBeanDelegate;
import weblogic.management.info.ExtendedAttributeInfo;
import weblogic.management.info.ExtendedInfo;
import weblogic.management.info.ExtendedOperationInfo;
import weblogic.management.tools.AttributeInfo;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.MBeanResource;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;
import weblogic.utils.Debug;
import weblogic.utils.DebugCategory;
import weblogic.utils.reflect.UniqueMethod;

public abstract class DynamicMBeanImpl extends NotificationBroadcasterSupport
    implements Serializable, Cloneable, Comparable, DynamicMBean, MBeanRegistration,
               WebLogicMBean {

    private static final long serialVersionUID = -961875565176307758L;
    /**
     * Category checked before the verbose "will rethrow" dumps in the registration, deployment and
     * invocation paths.
     */
    private static final DebugCategory debugDMI = Debug.getCategory( "weblogic.management.DynamicMBeanImpl" );
    /**
     * When enabled, it turns on step-by-step logging of every legality check and also sets a
     * process-wide system property at class load.
     */
    public final static DebugCategory debugBeanShell = Debug.getCategory("weblogic.management.BeanShell");
    private static final String ATTRIBUTE_NAME_PROP= "weblogic.mangement.attributeName";
    private static String attributeName;
    /**
     * One BeanShell interpreter shared by every instance; checkAttributeValueIsLegal locks on it
     * so that the "value" and "self" bindings stay consistent through each eval.
     */
    private static Interpreter checker;

    /**
     * Per-instance switch read by sendNotification; while false, notifications are dropped before
     * any access check or broadcast.
     */
    private boolean notificationEnabled = true;

    static {
        // Runs once at class initialisation, so enabling the BeanShell category later has no
        // effect on this system property.
        if (debugBeanShell.isEnabled()) {
            System.setProperty("debug", "true");
        }
        attributeName = System.getProperty(ATTRIBUTE_NAME_PROP, null);
        // Created once for the class; the bindings it holds carry over between checks and between
        // instances.
        checker = new Interpreter();
    }

    /**
     * Shared zero-length arrays; they can be reused everywhere because they have no elements to
     * change.
     */
    private static final String[]   EMPTY_SIGNATURE     = new String[0];
    private static final Object[]   EMPTY_PARAMS        = new Object[0];
    private static final Class[]    EMPTY_PARAM_TYPES   = new Class[0];
    /**
     * Typed as WebLogicObjectName[] so that getAttribute can return it for a null attribute
     * holding an MBean array, giving callers an empty array instead of null.
     */
    private static final ObjectName[] EMPTY_OBJECT_NAME_ARRAY = new WebLogicObjectName[0];

    /**
     * Set by preRegister and setParent; compareTo, notifications, access checks and error messages
     * all depend on it being non-null.
     */
    protected WebLogicObjectName objectName;    // unique key of this object
    /**
     * Object name of the parent, first taken from objectName.getParent() in preRegister.
     * setParentWithoutRegistering never stores a parent whose type begins with "Domain".
     */
    protected WebLogicObjectName parent;
    /**
     * Bean obtained from the local MBean home in postRegister(Boolean). Until then it is null, so
     * the DeploymentMBean and MigratableTargetMBean instanceof branches are false, and legal
     * checks see "self" as null.
     */
    protected WebLogicMBean mbean;
    /**
     * Assigned only in preRegister and transient, so it is null after deserialization; setParent
     * then skips re-registration, and addDeployment calls would fail.
     */
    protected transient MBeanServer mbeanServer;   // where we are, if anywhere
    /**
     * Shared introspection data from XInfo.get; transient, and rebuilt in readObject from the
     * identity that writeObject writes.
     */
    private transient XInfo info;     // introspection
    protected String     name;
    /**
     * Logical type string; setMBeanType relies on it ending in "Config" to choose CONFIG.
     */
    protected String     type;      // logical type of MBeanImpl

    // one of: ADMIN, CONFIG, RUNTIME
    protected static final int ADMIN = -1;
    /**
     * mbeanType starts at 0, which is none of these constants, so isAdmin, isConfig and isRuntime
     * are all false until preRegister calls setMBeanType.
     */
    protected static final int CONFIG = 1;
    protected static final int RUNTIME = 2;
    protected int mbeanType;

    /**
     * Bit i of byte i/8 is set once attribute i has been written explicitly; for example, 10
     * attributes need (10+7)/8 = 2 bytes, and attribute 9 is bit 1 of byte 1.
     */
    private byte[]   setFields;
    /**
     * Stored value per attribute position, matching XAttributeInfo.index; used by attributes
     * without a getter, with list attributes kept as typed arrays by setFromList.
     */
    private Object[] values;

    /**
     * While true, legal checks during add/remove/set, reverse-reference bookkeeping, imports of
     * config arguments and change notifications are all skipped.
     */
    protected boolean localizing = false;   // we are making a local copy
    // set to true when the mbean is registered, false when it is unregistered
    protected boolean registered = false;

    /**
     * Passes nulls so that both the type and the MBean info are derived from the concrete class.
     */
    protected DynamicMBeanImpl() {
      this(null, null, null);
    }

    /**
     * Either builds the value storage for every attribute and marks "Name" as set, or throws
     * ConfigurationError when no MBean info can be found for the class.
     */
    protected DynamicMBeanImpl(String name, String type, ExtendedInfo info) {
      this.name = name;

      // Helper.mbeanType is applied twice: first to the class, then to the name of the class it
      // returns.
      if (type == null) {
        type = Helper.mbeanType(Helper.mbeanType(getClass()).getName());
      }

      this.type = type;

      // ConfigurationException is turned into the unchecked ConfigurationError so that
      // constructors need not declare it; the message names the MBean's name, type and class.
      if (info == null) {
          Class c = Helper.mbeanType(getClass());
          try {
          info = Helper.getMBeanInfo(c);
          } catch (ConfigurationException ex) {
              if (debugDMI.isEnabled()) {
                Debug.say("ConfigurationException, will rethrow, but here it is : ");
                ex.printStackTrace();
              }
          throw new ConfigurationError(
              "No MBeanInfo found for MBean with name = " + name
              + ", type = " + type
              + ", Class = " + getClass().getName(),
              ex );
          }
      }

      // Returns the cached entry for this MBean type and class, so the ExtendedInfo passed in is
      // ignored if an entry already exists; it returns null only for a null ExtendedInfo.
      this.info = XInfo.get(info, getClass());
      if (this.info != null) {
        // The attribute count comes from the same ExtendedInfo that XInfo indexes, so values
        // positions line up with each XAttributeInfo.index.
        int length = info.getAttributes().length;

        values = new Object[length];
        setFields = new byte[(length + 7) / 8];
        // set Name initially
        markAttributeModified("Name");
      }
    }

    // Adds a value to a list-valued attribute; used by invokeLocally for addX operations.
    protected Boolean add( String prop, Object value)
        throws AttributeNotFoundException, InvalidAttributeValueException,
               MBeanException {

        // Result is TRUE only when the value was not already in the list; a duplicate (by equals)
        // or a null value returns FALSE with no notification.
        Boolean b = java.lang.Boolean.FALSE;

        // An unknown attribute name throws AttributeNotFoundException before anything changes.
        XAttributeInfo xainfo = getXAttributeInfo(prop);

        getComponentType(xainfo.info);
        if (value == null) {
            // Cannot add nulls! :-)
            return java.lang.Boolean.FALSE;
        }

        // The flag is false, so no writable check is made; the single element is legality-checked
        // unless localizing, cloned if needed, and an empty string becomes null.
        value = prepareForModification(prop, value, xainfo.info, false);
        // getList copies the stored array into a new ArrayList, so the stored value is untouched
        // until setFromList replaces it.
        List list = getList((Object[])(values[xainfo.index]));
        if (!list.contains(value)) {
            list.add(value);
            // Converts back to a typed array and, for admin MBeans, checks the whole array; if
            // that check fails it throws before values is overwritten.
            setFromList(xainfo, list);
            b = java.lang.Boolean.TRUE;
            // Reverse references are recorded from this MBean to the added object name so the home
            // can track who refers to it.
            if (!this.localizing && value instanceof ObjectName) {
                MBeanHomeImpl home = (MBeanHomeImpl)getLocalMBeanHome();
                MBeanHomeImpl.addOrRemoveReverseRefernces(this.objectName, (ObjectName) value, null, xainfo.info);
            }
            // Only admin deployment MBeans push the change out: Targets calls addDeployment, and
            // WebServers and VirtualHosts call addWebDeployment on the MBean named by the value.
            if (isAdmin() && (mbean instanceof DeploymentMBean)) {
                // Hack to associate deployment with server's MBean
                if (prop.equals("Targets")) {
                    addDeployment( (ObjectName) value, this.objectName);
                }
                else if (prop.equals("WebServers")) {
                    addWebServer((ObjectName) value, this.objectName);
                }
                else if (prop.equals("VirtualHosts")) {
                    addVirtualHost((ObjectName) value, this.objectName);
                }
            }
            // For a migratable target, adding to Cluster invokes addMigratableTarget on the added
            // object name, with this MBean's name as the argument.
            if (isAdmin() && mbean instanceof MigratableTargetMBean) {
                if (prop.equals("Cluster")) {
                    addMigratableTarget((ObjectName) value, this.objectName);
                }
            }
        }
        // Notification and the set bit come only after a real change, so a duplicate add leaves
        // the attribute's set state as it was.
        if (!this.localizing && b.booleanValue()) {
            // we are modified, so notify listeners and mark the attribute as set
            notifyAttributeAdd(prop, value);
            markAttributeModified(prop);
        }

        return b;
    }


    // Invokes the given operation on the target MBean through the MBean server;
    // for clusters the deployment is also added to every member server.
    private void addDeployment(String methodName,
                               ObjectName server,
                               ObjectName deployment)
    throws MBeanException {
        // Invokes methodName on the target through mbeanServer, which only preRegister assigns. If
        // the target is a cluster, addDeployment is also called on each member server.
        // MBeanExceptions are unwrapped into DeploymentMBeanException so that invokeLocally passes
        // them on unchanged.
        try {
            Object[] params = { deployment };
            String[] signature = { "weblogic.management.WebLogicObjectName" };
            mbeanServer.invoke(server, methodName, params, signature);

            // Members are resolved through Admin's MBean home rather than getLocalMBeanHome's
            // cached copy.
            MBeanHome home = Admin.getInstance().getMBeanHome();
            WebLogicMBean targetMBean = home.getMBean(server);
            if (targetMBean instanceof ClusterMBean ) {
                ServerMBean[] servers =
                    ((ClusterMBean)targetMBean).getServers();
                if ( servers != null  ) {
                    // A null server array means there are no members to update; each member
                    // receives this MBean as a DeploymentMBean.
                    for ( int i=0; i<servers.length; i++) {
                        ((TargetMBean)home.getMBean(
                            servers[i].getObjectName())).
                            addDeployment( (DeploymentMBean)this.mbean);
                    }
                }
            }
        }
        catch (InstanceNotFoundException e) {
            if (debugDMI.isEnabled()) {
                Debug.say("InstanceNotFoundException, will rethrow, but here it is : ");
                e.printStackTrace();
            }
            throw new MBeanException( e );
        }
        catch (MBeanException e) {
            // pass on the underlying reason
            throw new DeploymentMBeanException(e.getTargetException());
        }
        catch (ReflectionException e) {
            if (debugDMI.isEnabled()) {
                Debug.say("ReflectionException, will rethrow, but here it is : ");
                e.printStackTrace();
            }
            throw new MBeanException( e );
        }
        catch (Exception e) {
            if (debugDMI.isEnabled()) {
                Debug.say("Exception, will rethrow, but here it is : ");
                e.printStackTrace();
            }

            // Unlike the other branches, this one writes to stdout whether or not debugging is on,
            // including the cause of any RuntimeOperationsException.
            System.out.println("DynamicMBeanImpl:addDeployment: mbeanServer.invoke Exception");
            System.out.println("Target: "+ server + " Deployment: " + deployment);
            if ( e instanceof RuntimeOperationsException ) {
                Throwable e2 = ((RuntimeOperationsException)e).getTargetException();
                System.out.println ("Real Exception from Sun's code: "+ e2);
                e2.printStackTrace();
            }
            e.printStackTrace();
            throw new MBeanException( e );
        }

    }

    /**
     * Default form used for Targets: it calls addDeployment on the target MBean.
     */
    private void addDeployment(ObjectName server, ObjectName deployment)
            throws MBeanException {
        addDeployment("addDeployment", server, deployment);
    }

    /**
     * Invokes addMigratableTarget on the MBean named by migratable, passing cluster; any failure
     * is wrapped in MBeanException.
     */
    private void addMigratableTarget(ObjectName migratable, ObjectName cluster)
            throws MBeanException {
        try {
            Object[] params = { cluster };
            String[] signature = { "weblogic.management.WebLogicObjectName" };
            mbeanServer.invoke(migratable, "addMigratableTarget",
                               params, signature);
        } catch (Exception e) {
            if (debugDMI.isEnabled()) {
                Debug.say("Exception, will rethrow, but here it is : ");
                e.printStackTrace();
            }
             throw new MBeanException( e );
        }
    }

    /**
     * Returns false without doing anything for a Domain parent. Otherwise Helper.getAdder picks an
     * adder operation on the parent for this MBean, the call signature is built from that
     * operation's parameter info, and the adder is invoked with this object name. It returns true
     * only if an adder was found.
     */
    private boolean addToParent()
        throws IntrospectionException, InstanceNotFoundException,
               ReflectionException, MBeanException {
        if(parent.getType().startsWith("Domain")) {
            return false;
        }
        try {
            RemoteMBeanServer  home = getLocalMBeanHome().getMBeanServer();
            MBeanOperationInfo add = Helper.getAdder(home, objectName, parent, getClass().getClassLoader());
            if (add != null) {
                String methodName = add.getName();
                Object[] params = { objectName };
                MBeanParameterInfo[] pinfo = add.getSignature();
                String[] signature = new String[ pinfo.length ];
                for (int i=0; i<signature.length; i++) {
                    signature[i] = pinfo[i].getType();
                }
                home.invoke(parent, methodName, params, signature);
                return true;
            }
            return false;
        }
        catch (ClassNotFoundException ex) {
            throw new MBeanException( ex );
        } catch (RuntimeErrorException ex) {
            // An Error wrapped by the MBean server is unwrapped and rethrown as the Error itself.
            throw ex.getTargetError();
        }
    }

    // Hack to associate deployment with server's MBean
    private void addVirtualHost(ObjectName vhostName, ObjectName deploymentName)
        throws MBeanException {
        // Virtual hosts receive the deployment through addWebDeployment.
        addDeployment("addWebDeployment", vhostName, deploymentName);
    }

    // Hack to associate deployment with server's MBean
    private void addWebServer(ObjectName serverName, ObjectName deploymentName)
        throws MBeanException {
        // Web servers receive the deployment through addWebDeployment.
        addDeployment("addWebDeployment", serverName, deploymentName);
    }

    /**
     * Converts object names into MBean objects of the setter's parameter type. For example, a
     * setter taking an array type with an ObjectName[2] value gets a new array of the component
     * type holding two resolved beans; a single name is resolved directly, and null stays null.
     */
    private static Object beanify(XAttributeInfo xai, Object v)
        throws InstanceNotFoundException {

        Class t;
        if (v instanceof ObjectName[]) {
            t = xai.setterParamType.getComponentType();
            ObjectName[] on = (ObjectName[])v;
            Object[] beans = (Object[])Array.newInstance(t, on.length);
            for (int i=0; i<beans.length; i++) {
                beans[i] = Helper.getMBeanImpl(t, on[i]);
            }
            v = beans;
        } else {
            if (v != null) {
                t = xai.setterParamType;
                v = Helper.getMBeanImpl(t, (ObjectName)v);
            }
        }
        return v;
    }

    /**
     * The error message reads the class name through getMBeanInfo, which itself makes a FIND
     * access check.
     */
    private final void checkAttributeIsWritable(String attrName,
                                                MBeanAttributeInfo attributeInfo)
        throws AttributeNotFoundException {
        if (!attributeInfo.isWritable()) {
            throw new AttributeNotFoundException("no writable " + attrName +
                                                 " attribute in " +
                                                 getMBeanInfo().getClassName());
        }
    }

    /**
     * The checks lock the one static BeanShell interpreter, because every instance shares it. The
     * variables "value" and "self" must not be overwritten by another thread between being set and
     * eval.
     */
    private void checkAttributeValueIsLegal( ExtendedAttributeInfo
                                                          attributeInfo,
                                                          Object v )
        throws InvalidAttributeValueException {

        // check for legalCheck
      String[] checks = attributeInfo.getLegalChecks();

        // Checks are BeanShell expressions that must evaluate to Boolean; with no checks, only the
        // null, legal-value and min/max rules below apply.
        if (checks != null) {
          // Held for the whole loop, so two threads checking attributes of any MBeans run one
          // after another.
          synchronized (checker) {
          if(debugBeanShell.isEnabled()) {
            Debug.say("=== using getLegalChecks()");
          }
          // Checks run in order and the first one that fails throws, so later checks are never
          // evaluated.
          for (int i = 0; i < checks.length; i++) {
          if(debugBeanShell.isEnabled()) {
              Debug.say("legal check : "+new Integer(i).toString()+
                    " is "+checks[i]);
            }

            // a non-null value passes a "value != null" check without evaluation
            if (v != null && "value != null".equals(checks[i])) {
                continue;
            }


          Object result = null;

          try {
            // "self" is the bean obtained in postRegister(Boolean) and is null for an MBean that
            // is not yet registered.
            checker.set("value", v);
            checker.set("self", mbean);
            if(debugBeanShell.isEnabled()) {
              Debug.say("checker:     "+checker);
              Debug.say("value:       "+v);
              Debug.say("mbean:       "+mbean);
              Debug.say("objectName:  "+objectName);
              Debug.say("info:        "+attributeInfo);
              Debug.say("legal check: "+checks[i]);
            }
            long time = System.currentTimeMillis();
            // Any exception thrown by the eval becomes InvalidAttributeValueException carrying the
            // expression, the value and the MBean name.
            result = checker.eval(checks[i]);
            long time2 = System.currentTimeMillis();
            if(debugBeanShell.isEnabled()) {
              Debug.say("BeanShell.eval() time: "+(time2-time)+" ms");
              Debug.say("check result: "+result);
            }
          } catch (Exception ex) {
            if(debugBeanShell.isEnabled()) {
              Debug.say("\n\nBeanShell.eval() threw\n\n "+ex);
              ex.printStackTrace();
            }
            throw new InvalidAttributeValueException(
                                                     "BeanShell Interpreter threw exception while evaluating ("
                                                     + checks[i] + ") on value " + v +
                                                     ", getLegalCheck() for attribute "
                                                     + attributeInfo.getName() + " of MBean \"" + objectName + "\", " +ex);
          }

          // A null result is treated as failure rather than as false.
          if (result == null) {
            if(debugBeanShell.isEnabled()){
              Debug.say( "checkResult is null on "+ "legalChecks: " +checks[i] + " for "+attributeInfo);
            }
            throw new InvalidAttributeValueException(
                                                     "BeanShell Interpreter returned null while evaluating ("
                                                     + checks[i] + ") on value " + v +
                                                     ", getLegalCheck() for attribute "
                                                     + attributeInfo.getName() + " of MBean \"" + objectName + "\"");
          }

          // assume evaluation returns a Boolean
          boolean checkResult = false;
          // A result that is not a Boolean is also rejected, through the ClassCastException below.
          try {
            checkResult = ((Boolean)result).booleanValue();
          } catch (ClassCastException ex) {
            if(debugBeanShell.isEnabled()) {
              Debug.say( "checkResult is not Boolean on "+ "legalCheck: " +checks[i] + " for "+attributeInfo);
            }
            throw new InvalidAttributeValueException(
                                                     "BeanShell Interpreter returned non-Boolean while evaluating ("
                                                     + checks[i] + ") on value " + v +
                                                     ", getLegalCheck() for attribute "
                                                     + attributeInfo.getName() + " of MBean \"" + objectName + "\"");
          }

          // On rejection, the legal response at the same index, if any, is evaluated with the same
          // bindings to build the message; if it throws, is not a String, or is missing, the
          // generic message is used.
          if(checkResult == false) {
            if(debugBeanShell.isEnabled()){
              Debug.say( "rejected value " + v );
            }
            String response = null;
            String[] legalResponses = attributeInfo.getLegalResponses();
            if (legalResponses != null){
              try {
                String r = legalResponses[i];
                if (r != null) {
                  if(debugBeanShell.isEnabled()) {
                    Debug.say("Evaling legal response : "+r);
                  }
                  try {
                    response = (String)checker.eval(r);
                    if(debugBeanShell.isEnabled() && response != null) {
                      Debug.say("Response is : "+response);
                    }
                  } catch (Exception ex) {
                    if(debugBeanShell.isEnabled()) {
                      Debug.say("Exception evaluating legalResponse "+r);
                      ex.printStackTrace();
                    }
                  }
                }
              } catch (ArrayIndexOutOfBoundsException ex) {
                if (debugBeanShell.isEnabled()) {
                  Debug.say("ArrayIndexOutOfBoundsException getting legalResponse ");
                  ex.printStackTrace();
                }
              }
            }

            // Default message; one specific check also gets extra text telling the user to rename
            // the value to the domain name.
            if (response == null) {
              response = "invalid value '" + v + "' for attribute '"
                + attributeInfo.getName() + "' of MBean \""
                + objectName.toString() + "\"";

              if (checks[i].equals("weblogic.management.configuration.LegalHelper."+
                                   "securityMBeanSetNameLegalCheck(self,value);")){
                response = response +
                  "\nSecurity MBean's name cannot be different from your domain's name. "+
                  "Please rename '"+ v +"' to your domain name'"+
                  this.objectName.getDomain()+"'";
              }

            }
            throw new InvalidAttributeValueException(response);
          } else {
            if (debugBeanShell.isEnabled()) {
              Debug.say( "+");
            }
          }
        } // end loop thru attribute's LegalChecks
          } // end synchronized on checker
      }  // end check if LegalChecks present.


        // check if value is null
        if (v == null) {
            // Runs after the expressions, so a null must first pass every legal check and then
            // needs getLegalNull to be true.
            if (debugBeanShell.isEnabled()) {
                Debug.say("=== using getLegalNull()");
            }
            if (!attributeInfo.getLegalNull()) {
                throw new InvalidAttributeValueException(
                    "value " + v + " for attribute " +
                    attributeInfo.getName() +
                    " of MBean \"" + objectName + "\" can not be null");
            }
        }

        // check for specific attribute values
        Object[] values = attributeInfo.getLegalValues();
        // Legal values are compared with equals, and a match returns at once, skipping min/max.
        // For example, with legal values A and B, the value C fails with "must be one of: A, B".
        if (v != null && values != null && values.length > 0) {
            if (debugBeanShell.isEnabled()) {
                Debug.say("=== using getLegalValues()");
            }
            for (int i = 0; i < values.length; i++) {
                if (v.equals(values[i])) {
                    return;
                }
            }
            // The values array here is the local legal-values list, not the field of the same
            // name.
            StringBuffer buf = new StringBuffer();
            buf.append(values[0].toString());
            for (int i = 1; i < values.length; i++) {
                buf.append(',');
                buf.append(' ');
                buf.append(values[i].toString());
            }
            throw new InvalidAttributeValueException(
                "value " + v + " for attribute " + attributeInfo.getName()
                + " of MBean \"" + objectName + "\" must be one of: " + buf);
        }

        // check max/min for numeric values
        if (v instanceof Number) {
            if (debugBeanShell.isEnabled()) {
                Debug.say("=== using getLegalMin() and getLegalMax()");
            }


            // The comparison uses longValue, so a fractional number is truncated first: 10.9 is
            // compared as 10 and passes a maximum of 10.
            long longV = ((Number)v).longValue();
            Long max = attributeInfo.getLegalMax();
            if (max != null && longV > max.longValue()) {
                throw new InvalidAttributeValueException(
                    "value " + v + " for attribute " +
                    attributeInfo.getName() + " of MBean \"" +
                    objectName + "\" is greater than the maximum allowed: " +
                    max);
            }
            Long min = attributeInfo.getLegalMin();
            // The minimum is checked only after the maximum passes, and both are inclusive.
            if (min != null && longV < min.longValue()) {
                throw new InvalidAttributeValueException(
                    "value " + v + " for attribute " +
                    attributeInfo.getName() + " of MBean \"" +
                    objectName + "\" is smaller than the minimum allowed: " +
                    min);
            }
        } else {
            if(debugBeanShell.isEnabled()) {
                Debug.say("=== not using any getLegal restriction");
            }
        }
    }

    /**
     * Orders by the domain followed by the canonical key property list
     * of the object name; other objects compare by their string form.
     */
    public int compareTo(Object obj) {

        // The key is the domain joined to the canonical key-property string with no separator, for
        // example "d" and "Name=x,Type=y" give "dName=x,Type=y".
        String thisDomain = this.objectName.getDomain();
        String thisPropString =
            this.objectName.getCanonicalKeyPropertyListString();
        String thisNoDomainString = thisDomain + thisPropString;

        String thatDomain, thatPropString, thatNoDomainString;

        if (obj instanceof DynamicMBeanImpl) {
            WebLogicObjectName thatObjectName =
                ((DynamicMBeanImpl)obj).objectName;
            thatDomain = thatObjectName.getDomain();
            thatPropString = thatObjectName.getCanonicalKeyPropertyListString();
            thatNoDomainString = thatDomain + thatPropString;
        } else {
            // Objects that are not DynamicMBeanImpl are compared by toString, and null counts as
            // the empty string, so any MBean with a non-empty key sorts after null.
            thatNoDomainString = (obj==null) ? "" : obj.toString();
        }

        return thisNoDomainString.compareTo(thatNoDomainString);
    }


    /**
     * Copies the parent, the set fields and the values from the given MBean.
     */
    protected void copyFrom(DynamicMBeanImpl mbean) {
      // note that we do NOT copy objectName, name, type or registered.
      parent = mbean.parent;
      // Copy lengths come from this instance's arrays, so the source must have at least as many
      // attributes. Elements are shared by reference apart from the List copies made below.
      System.arraycopy(mbean.setFields, 0, this.setFields, 0, this.setFields.length);
      System.arraycopy(mbean.values, 0, this.values, 0, this.values.length);

        // Lists are copied so later list edits don't show up in the source; arrays stored by
        // setFromList stay shared.
        for ( int i=0; i<values.length; i++) {
            if (values[i] instanceof List) {
                values[i] = new ArrayList((List) values[i]);
            }
        }
    }

    /**
     * Prefixes the identity hash and class name so output from different instances can be told
     * apart.
     */
    private void debug(String msg) {
      Debug.say(this.hashCode()+">"+getClass().getName()+">"+msg);
    }


    /**
     * The EXECUTE check comes before the flag changes, so a denied caller cannot silence
     * notifications.
     */
    public void disableNotifications() {
      Helper.isAccessAllowed(getObjectName(),
                             MBeanResource.ActionType.EXECUTE,
                             "disableNotifications",
                             "disableNotifications");
      notificationEnabled = false;
    }

    /**
     * Same access rule as disableNotifications, for turning broadcasts back on.
     */
    public void enableNotifications() {
      Helper.isAccessAllowed(getObjectName(),
                             MBeanResource.ActionType.EXECUTE,
                             "enableNotifications",
                             "enableNotifications");
      notificationEnabled = true;
    }

    /**
     * Ensure that the argument is local to the running server.
     * <p>
     * The admin server is considered to be running against a live system
     * and errors are raised if a non-local MBean is passed to it.
     * </p><p>
     * Otherwise, this method will make sure that the argument is in the local
     * store and replace the reference to the remote MBean with a reference
     * to the local imported copy.
     * </p>
     *
     * @exception InvalidAttributeValueException if validation fails
     *
     * @return a local version for the specified remote object name
     * argument, or the argument if it's already local.
     */
    protected final Object ensureArgumentLocality(Object arg)
        throws InvalidAttributeValueException {
        // now we are checking the locality of the argument
        if (arg instanceof ObjectName) {
          // A single name is replaced by the result chosen for this MBean's kind.
          arg = ensureObjectNameLocality((ObjectName) arg);
        }
        // if the argument is an array, make sure that all members are local
        else if (arg instanceof Object[]) {
          // Array elements are replaced in place, so a params array from invoke is changed for the
          // caller too; nested arrays are handled recursively.
          Object[] args = (Object[]) arg;
          for (int i=0; i<args.length; i++) {
            args[i] = ensureArgumentLocality(args[i]);
          }
          // note that the array itself is inherently local
          return arg;
        }
        // otherwise we are not an argument we care to validate
        else {
          // Values that are neither names nor arrays, including null, pass through unchanged.
          return arg;
        }

        return arg;
    }

    /**
     * Rejects non-local arguments for admin MBeans, imports them for
     * config MBeans and rejects arguments without a Location key
     * property for other non-runtime MBeans.
     */
    private ObjectName ensureObjectNameLocality(ObjectName arg)
      throws InvalidAttributeValueException {
      // for Admin MBeans reject non-local arguments
      if (isAdmin()) {
        // if Location key property is present then this has to be non-local
        // argument
        if (arg.getKeyProperty("Location") != null) {
          // A Location key property is what marks a name as non-local here.
          throw new
            InvalidAttributeValueException("argument "+arg+
                                           " invalid for ADMIN MBean "+this.objectName);
        }
      // for Config MBeans make sure that non-local arguments are imported
      } else if(this.mbeanType ==CONFIG && (!this.localizing)) {
        // Config MBeans that are not localizing swap a WebLogicObjectName for an imported local
        // copy; a failed import is logged and then reported as an invalid value.
        try {
          if (arg instanceof WebLogicObjectName) {
            // use an imported copy of that MBean
            arg = Helper.ensureObjectNameLocalAndImported(arg);
          }
        }
        catch (ConfigurationException e) {
          ManagementLogger.logErrorImportingAdminMBean(arg,
                                             Admin.getInstance().getServerName()
                                             , e);
          throw new InvalidAttributeValueException("error importing "+ arg
                                                   + " to server "+Admin.getInstance().getServerName()+
                                                   ". See server log for more details.");
        }
      }
      // for other non-runtime MBeans only allow arguments with a
      // 'Location' key property
      else if ((arg instanceof WebLogicObjectName) && !isRuntime()) {
          // Reached by config MBeans while localizing, and by MBeans whose kind is not yet set;
          // for them a WebLogicObjectName must carry a Location property.
          if (arg.getKeyProperty("Location") == null) {
            throw new InvalidAttributeValueException("argument "+arg+
                                                     " invalid for LOCAL MBean "+this.objectName);
          }
      }
      return arg;
    }

    /**
     * Retrieves the value of an attribute.
     *
     * @param name the name of the attribute.
     * @return value of the attribute.
     * @exception AttributeNotFoundException if the attribute doesn't exist.
     * @exception MBeanException on such a run-time exception thrown by
     * the MBean.
     * @exception ReflectionException on any reflection error trying to
     * read the attribute.
     */
    public Object getAttribute(String name)
        throws AttributeNotFoundException, MBeanException,
               ReflectionException {

       // The READ check uses the attribute name and runs before the try, so its failure isn't
       // caught by the handlers below.
       Helper.isAccessAllowed( getObjectName(),
                               MBeanResource.ActionType.READ, name,
                               "getAttribute" );

        // These two names are answered directly, without any attribute lookup, import or cloning;
        // "Parent" returns the stored object name.
        if ( name.equals("MBeanInfo") ) {
            return getMBeanInfo();
        } else if ( name.equals("Parent") ) {
            return parent;
        }
        Object value = null;
        Method getter = null;

    try {
        XAttributeInfo xai = getXAttributeInfo(name);
        if (xai == null || !xai.info.isReadable()) {
                throw new AttributeNotFoundException("no readable " +
                                                     name + " attribute in " +
                                             getMBeanInfo().getClassName());
        }

        // A reflected getter takes priority; only attributes without one read from values.
        getter = xai.getter;

        if (getter!=null) {
          value = getter.invoke(this, EMPTY_PARAMS);
          value = Helper.unwrap(value);
        } else {
          // There is no getter, we must be using setFields, values.
          value =  this.values[xai.index];
          // A List left in values is handed back as a name array when the attribute holds MBean
          // references.
          if (value instanceof List) {
            value = listToArray( xai, (List) value);
          }
          // The default is used only if the stored value is null and the bit is clear; an explicit
          // null set through setAttribute stays null.
          if (value==null && !isSet(xai.index)) {
            value = Helper.unwrap(xai.info.getDefaultValue());
          }
        }

        // For CONFIG MBeans import values of non-linkable attributes locally.
        if( mbeanType == CONFIG && !localizing
  &&
            !getAttributeInfo(name).isLinkable() ) {
          // Config MBeans import values of non-linkable attributes locally; this looks up the
          // attribute info a second time by name.
          value = Helper.ensureLocalAndImported(name, value);
        }
        // ensure value is protected from accidental client-side
        // modifications.

        if (value!=null) {
          // Non-null values are cloned where Helper.cloneIfNeeded decides to, so callers cannot
          // change internal state through them.
          value = Helper.cloneIfNeeded(value);
        }
        else {
          // Find the xai.info.getType()'s underlying class, if it is an array and
          // it is of weblogic.management.WebLogicMBean's componentType,
          // then return the zero length EMPTY_OBJECT_NAME_ARRAY.
          Class myClassType = xai.info.getTypeClass();
          // A null attribute holding an array of WebLogicMBean comes back as an empty name array
          // rather than null.
          if ((myClassType.isArray()) && (WebLogicMBean.class.isAssignableFrom(myClassType.getComponentType()))) {
            value = EMPTY_OBJECT_NAME_ARRAY;
          }
        }

        return value;
    }
    catch (InvocationTargetException ex2) {
        // Failures from the getter are logged through the management logger once the kernel is up,
        // or printed otherwise. A checked cause becomes MBeanException, an Error is rethrown, and
        // anything else becomes ManagementError.
        Throwable target = ex2.getTargetException();
       Loggable msg = ManagementLogger.
            logMBeanGetAttributeInvocationTargetExceptionLoggable( objectName, name,
                                String.valueOf(getter), target );
        if (Kernel.isInitialized()) {
            msg.log();
        } else {
            System.out.println(msg.getMessage());
        }
        if (target instanceof Exception) {
            throw new MBeanException((Exception) target);
        } else if (target instanceof Error) {
            throw (Error) target;
        } else {
            throw new ManagementError(target);
        }
    }
    catch ( RuntimeErrorException ex)
    {
        // Rethrown as it is so the catch-all below doesn't wrap it in ManagementError.
        throw ex;
    }
    catch ( AttributeNotFoundException ex)
    {
        // An attribute the bean has not is told as the method declares it.
        throw ex;
    }
    catch ( Throwable t )
    {

        // Any other throwable inside the try, such as a runtime exception from a getter lookup or
        // a cast, is logged and wrapped in ManagementError.
        Loggable msg = ManagementLogger.
            logMBeanGetAttributeThrowableLoggable( objectName, name,
                                String.valueOf(getter), t );
        if (Kernel.isInitialized()) {
            msg.log();
        } else {
            System.out.println(msg.getMessage());
        }
        throw new ManagementError(t);
    }
  }



    /**
     * Throws AttributeNotFoundException for an unknown name rather than returning null.
     */
    protected ExtendedAttributeInfo getAttributeInfo(String name)
        throws AttributeNotFoundException {
        XAttributeInfo xai = getXAttributeInfo(name);
        return xai.info;
    }

    /**
     * Retrieves the values of several attributes.
     */
    public AttributeList getAttributes(String[] attributeNames) {
        // A null array is reported as RuntimeOperationsException, the JMX way of rejecting an
        // illegal argument.
        if ( attributeNames == null ) {
            RuntimeOperationsException rex = new RuntimeOperationsException(
                new IllegalArgumentException("Attributes cannot be null"),
                "Exception occured trying to invoke getAttributes on the MBean "
                + this.getObjectName().toString());
            throw rex;
        }
        // Failed or denied attributes are left out, so the result can be shorter than the request
        // while keeping the requested order.
        AttributeList list = new AttributeList( attributeNames.length );

        String currentAttributeName = null;
        Object currentAttribute = null;
        for ( int i=0; i<attributeNames.length; i++ ) {
          try {
            currentAttributeName = attributeNames[i];

            currentAttribute = getAttribute( currentAttributeName );

            // Each value is wrapped in WebLogicAttribute under the requested name.
            list.add(new WebLogicAttribute(currentAttributeName, currentAttribute));
          }
          catch (NoAccessRuntimeException nax) {
            // nothing to do here
          }
          catch (AttributeNotFoundException anfex) {
            ManagementLogger.logAttributeNotFoundException(getObjectName(),
                                                           currentAttributeName,
                                                           "getAttributes",
                                                           anfex);
          }
          catch (MBeanException mbex) {
            ManagementLogger.logMBeanException(getObjectName(),
                                               currentAttributeName,
                                               MBeanResource.ActionType.READ
                                                 .toString(),
                                               "getAttributes",
                                               mbex.getTargetException());
          }
          catch (ReflectionException rfex) {
            ManagementLogger.logReflectionException(getObjectName(),
                                                    currentAttributeName,
                                                    MBeanResource.ActionType.READ
                                                      .toString(),
                                                    "getAttributes",
                                                    rfex.getTargetException());
          }
    }
        return list;
    }

    /**
   * Returns the component class of the array type of the given attribute.
   * Components that are WebLogicMBeans are stored as WebLogicObjectName.
   */
  private static Class getComponentType(MBeanAttributeInfo attributeInfo) {
      // For example, an attribute typed as a String array yields String, while an array of a
      // WebLogicMBean type yields WebLogicObjectName, because such lists are stored as names. A
      // type that cannot be found becomes ConfigurationError.
      try {
        Class cl = Helper.findClass(attributeInfo.getType()).getComponentType();
        if (WebLogicMBean.class.isAssignableFrom(cl)) {
          cl = WebLogicObjectName.class;
        }
        Debug.assertion(cl != null,
                        "null component type for " + attributeInfo.getType());
      return cl;
      } catch (ClassNotFoundException e) {
      throw new ConfigurationError("error finding class for " +
                         attributeInfo.getType(), e);
      }
    }



    protected ExtendedAttributeInfo getExtendedAttributeInfo(String name)
        throws AttributeNotFoundException {
        XAttributeInfo xai = getXAttributeInfo(name);
        return xai.info;
    }

    /**
     * Scans the operations in the cached info by name and parameter types; on failure it throws
     * ReflectionException wrapping OperationsException.
     */
    protected ExtendedOperationInfo getExtendedOperationInfo(String actionName, String [] signature)throws ReflectionException{
        ExtendedOperationInfo op = null;
        ExtendedOperationInfo[] operations =
            (ExtendedOperationInfo[]) info.extendedInfo.getOperations();

        for (int i = 0; i < operations.length; i++) {
            if (operations[i].getName().equals(actionName)) {
                MBeanParameterInfo[] params = operations[i].getSignature();

                // An operation whose parameter types equal the signature is returned. Failing
                // that, the first one with the same count is used, as callers may pass an object
                // name type where the info lists the MBean type.
                if (params.length == signature.length) {
                    // j reaches params.length only when every parameter type string equals the
                    // requested one.
                    int j = 0;
                    for (; j < params.length; j++) {
                        if (!params[j].getType().equals(signature[j])) {
                            break;
                        }
                    }
                    if (j == params.length) {
                        return operations[i];
                    }
                    // Keeps the first operation with the right parameter count as a fallback for
                    // when no exact match exists.
                    if (op == null) {
                        op = operations[i];
                    }
                }
            }
        }
        if (op != null) {
            return op;
        }
        String debug="operation not found for "+actionName+" and signature "+signature;
              throw new ReflectionException (new OperationsException(debug),debug);
    }
    /**
     * Unlike getXAttributeInfo, an unknown name gives a null xai here, and the dereference throws
     * NullPointerException.
     */
    private int getIndex(String name) {
        XAttributeInfo xai = info.getAttribute(name);

        return xai.index;
    }

    /**
     * A null stored array gives an empty list, so the first add to an unset attribute works.
     */
    private static List getList(Object[] array) {
        if (array == null) {
            return new ArrayList();
        }

        // One extra slot leaves room for the element that add is about to append.
        List buf = new ArrayList(array.length+1);
        for (int i = 0; i < array.length; i++) {
            buf.add(array[i]);
        }

        return buf;
    }

    /**
     * Caches Admin's MBean home in a transient field, so it is fetched again after
     * deserialization; the cast requires an MBeanHomeImpl.
     */
    protected MBeanHome getLocalMBeanHome() {
      MBeanHome h = null;
      if (this.localMbeanHome != null) {
        return this.localMbeanHome;
      }
      else {
        h = (MBeanHomeImpl)Admin.getInstance().getMBeanHome();
        this.localMbeanHome = h;
      }
      return h;
    }

    /**
     * Returns the ExtendedInfo shared through the XInfo cache by every instance with the same type
     * and class.
     */
    public MBeanInfo getMBeanInfo() {
        Helper.isAccessAllowed( getObjectName(),
                                MBeanResource.ActionType.FIND, null,
                                "getMBeanInfo" );
        return info.extendedInfo;
    }

    public int getMBeanType() {
        return mbeanType;
    }

    public String getName() {
        return name;
    }

    public WebLogicObjectName getObjectName() {
        return objectName;
    }

    /**
     * Looks the parent name up through the local home; no parent, or a parent that is not found,
     * gives null.
     */
    public WebLogicMBean getParent() {
        try {
          if (parent != null) {
            return getLocalMBeanHome().getMBean(parent);
          }
        }
        catch (InstanceNotFoundException ex){
        }
        return null;
    }

    /**
     * Includes only attributes that are set and that the caller may READ; a denied attribute is
     * skipped silently.
     */
    public Set getSetAttributes() {
      String name = null;
      Set set = new HashSet();

      // Nothing can be set without introspection info, because the bitmask is built only together
      // with it.
      if (info == null) {
        return set;
      }

      XAttributeInfo[] xai = info.attributes;

      for (int i = 0; i < xai.length; i++) {
        if (isSet(i)) {
          try {
            name = xai[i].info.getName();
            Helper.isAccessAllowed( getObjectName(),
                                    MBeanResource.ActionType.READ, name,
                                    "getSetAttributes" );
            set.add(name);
          }
          catch (NoAccessRuntimeException nax) {
            // nothing to do here
          }
        }
      }
      // Wrapped so callers cannot edit the returned set.
      return Collections.unmodifiableSet(set);
    }

    public String getType() {
        return type;
    }

    /**
     * Central lookup for most name-based paths; it needs info to be non-null, which the
     * constructor and readObject provide.
     */
    private XAttributeInfo getXAttributeInfo(String name)
        throws AttributeNotFoundException {
        XAttributeInfo xai = info.getAttribute(name);
        if (xai == null) {
            throw new AttributeNotFoundException(name);
        }

        return xai;
    }

    /**
     * Invokes an operation.
     *
     * @param actionName the name of operation.
     * @param params the list of parameter values.
     * @param signature the list of Java types of the parameters.
     * @return the value retuned by the operation, if any.
     * @exception MBeanException if the arguments are not local or the
     *                           operation threw an exception.
     * @exception ReflectionException if the operation can not be
     *                                         found or the operation failed.
     */
    public Object invoke(String actionName, Object[] params,
                         String[] signature)
        throws ReflectionException, MBeanException
    {
        // Normalises the signature, makes the arguments local for this MBean's kind, and then runs
        // invokeLocally.
        Object ret = null;
          // A null signature becomes empty so that no-argument operations can be looked up.
          if ( signature == null ) {
            signature = EMPTY_SIGNATURE;
        }

        // Make sure none of the elements in the signature are null.
        for ( int i = 0; i < signature.length; i++ )
        {
            // Null entries in the caller's own array are replaced in place by "java.lang.Object",
            // so lookup and caching see a full signature.
            if ( signature[i] == null )
            {
                signature[i] = "java.lang.Object";
            }
        }

        Object [] argsLocality=null;
        try {
          // A null params array passes through unchanged; a non-local argument makes the call fail
          // before any method is looked up.
          argsLocality = (Object[]) ensureArgumentLocality(params);
        } catch (InvalidAttributeValueException ex) {
          throw new MBeanException(ex, "argument locality exception");
        }

        ret = invokeLocally(actionName, argsLocality, signature);
        return ret;
    }

    public Object invokeLocally(String actionName, Object[] params,
                                String[] stringSignature)
        throws ReflectionException, MBeanException
    {

        Object ret = null;
        Method m = null;
        // The EXECUTE check uses the operation name, before any lookup.
        Helper.isAccessAllowed( getObjectName(),
                                MBeanResource.ActionType.EXECUTE, actionName,
                                "invokeLocally" );

        try {
          // Resolves through the per-class cache; a signature class that cannot be found surfaces
          // through the generic handler as ReflectionException.
          m = info.getMethod(actionName, stringSignature);

          if (m != null) {
            // A no-argument call with null params is given the shared empty array for reflection.
            if (params == null && stringSignature.length == 0) {
                    params = EMPTY_PARAMS;
            }
            try {
              // Helper.getMBeanImpl converts the arguments to the method's declared parameter
              // types. A RuntimeException is printed and rethrown, and the generic handler below
              // then turns it into ReflectionException.
              ret = m.invoke(this, Helper.getMBeanImpl(m.getParameterTypes(), params));
            } catch (RuntimeException re) {
              System.err.print( "m="+m );
              System.err.print(", signature="+java.util.Arrays.asList(stringSignature));
              System.err.print(", actionName="+actionName);
              System.err.println(", params="+java.util.Arrays.asList(params));
              throw re;
            }
          } else if (actionName.startsWith("add") && params.length == 1) {
            // without a matching method only addX(value) is accepted
            ret = add(Helper.makePlural(actionName.substring(3)), params[0]);
          } else if (actionName.startsWith("remove") && params.length == 1) {
            // Without a matching method, "removeX" takes the text after "remove", pluralises it
            // with Helper.makePlural and removes the single argument from that list attribute.
            ret = remove(Helper.makePlural(actionName.substring(6)), params[0]);
          }
          else {
            // The message lists each argument with its class, or "<null>", to help find signature
            // mismatches.
            String debug = "No such method: " + actionName;
            if (params != null){
              for(int i = 0; i< params.length; i++){
                Object param = params[i];
                String className=param==null?"<null>":param.getClass().getName();
                debug += "\n"+i+"\t"+params[i]+" ("+className+")";
              }
            } else {
              debug += ", null params.";
            }
            throw new ReflectionException(new NoSuchMethodException(debug),debug);
          }
     } catch (InvalidAttributeValueException ex) {
        // A rejected value from add or remove reaches the caller as MBeanException.
        throw new MBeanException(ex);
     } catch (InvocationTargetException ex2) {
          // One level of UndeclaredThrowableException is unwrapped so the caller sees the
          // operation's real exception.
          Throwable t = ex2.getTargetException();

          if (t instanceof UndeclaredThrowableException)
            t = ((UndeclaredThrowableException)t).getUndeclaredThrowable();

          // A checked cause becomes MBeanException, an Error is rethrown, and any other throwable
          // becomes ManagementError.
          if (t instanceof Exception) {
            throw new MBeanException((Exception)t);
          }
        else if (t instanceof Error) {
          throw (Error)t;
        }
        else {
          throw new ManagementError(t);
        }
     }
     catch (ReflectionException e) {
       // Rethrown unchanged so the generic handler doesn't wrap it a second time.
       throw e;
     }
     catch (DeploymentMBeanException ex3) {
       // Deployment failures keep their MBeanException form; any other MBeanException, for example
       // from addMigratableTarget, falls through to the generic handler and becomes
       // ReflectionException.
       throw ex3;
     } catch (Exception ex4) {
       if (debugDMI.isEnabled()) {
         Debug.say("Exception, will rethrow, but here it is : ");
         ex4.printStackTrace();
       }
          // The details are printed to stdout whether or not debugging is enabled.
          ex4.printStackTrace();
          System.out.println("***DynamicMBeanImpl: invokeLocally for action: "
                           + actionName + " on " + objectName);
        System.out.print("m="+m);
        if (stringSignature != null) {
          System.out.print(", signature="+java.util.Arrays.asList(stringSignature));
        }
        System.out.print(", actionName="+actionName);
        if (params != null) {
          System.out.print(", params="+java.util.Arrays.asList(params));
        }
        System.out.println("");
          throw new ReflectionException( ex4,
                                         "error invoking "+actionName );
     }

     return ret;
    }

    private void invokeSetter(Method m, Object value,
                              String attributeName)
        throws MBeanException, ReflectionException {

    // Single-argument array matching the one-parameter setters that XAttributeInfo accepts.
    Object[] params = new Object[] {value};

    try {
      m.invoke(this, params);
        } catch (InvocationTargetException ex) {
          // The setter's own failure is logged with the attribute, the value and the method before
          // it is rethrown.
          Throwable e = ex.getTargetException();
          Loggable msg;
          msg = ManagementLogger.logMBeanSetAttributeInvocationTargetExceptionLoggable
            (objectName, attributeName, value, m.toString(),
             e);
          if (Kernel.isInitialized()) {
            msg.log();
          } else {
            System.out.println(msg.getMessage());
          }
          // An Error from the setter is rethrown as it is; anything else is wrapped.
          if (e instanceof Error) {
            // An Error from the setter is rethrown as it is, and anything else is wrapped with the
            // attempted value.
            throw (Error) e;
          }
          throw new MBeanException((Exception) e,
                "Failed to set new value of " + value +
                                   " for " + attributeName + " attribute.");
         }
         catch (IllegalAccessException ex) {
           // An inaccessible setter is reported as a reflection failure rather than as a failure
           // of the MBean.
           throw new ReflectionException (ex,
                                   ex.getMessage() +
                                   " This " + m.getName() +
                                   " method on " + attributeName +
                                   " attribute enforces Java language access control " +
                                   "and the underlying method is inaccessible. ");
        }
        catch (IllegalArgumentException ex) {
          // Thrown when the value's type does not fit the setter, for example a name passed where
          // a bean was expected.
          String error =  ex.getMessage() + " The number of actual and " +
                  "formal parameters differ or an unwrapping conversion fails. " +
                  "Method: " + m.getName() +
                  "(Class=" + m.getDeclaringClass().getName() +
                  ")";

          ReflectionException rex = new ReflectionException(ex, error);

          throw rex;
         }
        catch (NullPointerException ex) {
            // Wrapped as MBeanException, with the setter named in the message.
            throw new MBeanException(ex,
                                     "The specified object is null and the method " + m.getName() +
                                     "(Class=" + m.getDeclaringClass().getName() +
                                     ") is an instance method. " + ex.getMessage());
        }

    }

    /**
     * False until preRegister sets the kind.
     */
    public boolean isAdmin() {
        return (mbeanType == ADMIN);
    }

    /**
     * Always true for this class.
     */
    public boolean isCachingDisabled(){ return true; }


    public boolean isConfig() {
        return (mbeanType == CONFIG);
    }

    public boolean isRegistered() {
      return this.registered;
    }

    public boolean isRuntime() {
      return (mbeanType == RUNTIME);
    }

    /**
     * Example: index 11 tests byte 1 against mask 1 << 3 = 8.
     */
    private boolean isSet(int index) {
      return (setFields[index / 8] & (1 << (index & 7))) != 0;
    }

    public boolean isSet(String name)
        throws AttributeNotFoundException
    {
        // Unlike unSet, no access check is made here.
        return isSet(getXAttributeInfo(name).index);
    }

    /**
     * Converts a list value to a WebLogicObjectName array when the attribute
     * holds WebLogicMBean references; otherwise returns the list.
     */
    private static Object listToArray(XAttributeInfo xattr, List values) {
      // If the attribute's type class cannot be found, the error is logged and the list is
      // returned unchanged.
      Class theClass = null;
      try {
        theClass = Helper.findClass(xattr.info.getType());
      } catch(ClassNotFoundException cnfe){
        ManagementLogger.logCNFE(cnfe);
        return values;
      }
      // Only arrays whose component type is a WebLogicMBean type are turned into a
      // WebLogicObjectName array; any other list stays a List.
      if (theClass.getComponentType() != null &&
          WebLogicMBean.class.isAssignableFrom(theClass.getComponentType())){
        return (ObjectName[])(values.toArray(new WebLogicObjectName[values.size()]));
      }
      return values;
      }

    private void markAttributeModified(int index) {
        // Setting the bit is idempotent, and nothing ever clears it apart from unSet.
        setFields[index / 8] |= (1 << (index & 7));
    }

    protected void markAttributeModified(String name) {
        // An unknown name fails in getIndex with NullPointerException.
        markAttributeModified(getIndex(name));
    }

    private void notifyAttributeAdd(String attrName, Object newValue) {
      String t = null;

      // getMBeanInfo makes a FIND access check; the type string falls back to "UNKNOWN TYPE" when
      // no writable attribute info is found.
      MBeanAttributeInfo info = Helper.getWriteAttribute(attrName, getMBeanInfo());
      if (info != null) {
        t = info.getType();
      }

      if (t == null) {
         t = "UNKNOWN TYPE";
      }


       // The value is cloned so listeners cannot change state stored in this MBean;
       // sendNotification may still drop the notification.
       sendNotification(new AttributeAddNotification(objectName, attrName, t, Helper.cloneIfNeeded(newValue)));
    }

    private void notifyAttributeChange(String attrName, Object old, Object newValue) {
      String t = null;

        // Same type lookup and fallback as notifyAttributeAdd.
        MBeanAttributeInfo info = Helper.getWriteAttribute(attrName, getMBeanInfo());
        if (info != null) {
        t = info.getType();
        }

        if (t == null) {
           t = "UNKNOWN TYPE";
        }


        // Both old and new values are cloned before delivery.
        sendNotification(new
            AttributeChangeNotification(objectName, attrName, t, Helper.cloneIfNeeded(old), Helper.cloneIfNeeded(newValue)));
    }

    private void notifyAttributeRemove(String attrName, Object oldValue) {
      String t = null;
      Object newValue = null;

      // Removal notifications carry only the removed value, cloned.
      MBeanAttributeInfo info = Helper.getWriteAttribute(attrName, getMBeanInfo());
      if (info != null) {
        t = info.getType();
      }

      if (t == null) {
        t = "UNKNOWN TYPE";
      }

      sendNotification(new AttributeRemoveNotification(objectName,
                                                       attrName,
                                                       t,
                                                       Helper.cloneIfNeeded(oldValue)));
    }


  public void postDeregister(){
    // Only clears the flag; the object name and parent are kept.
    this.registered = false;
  }

    /**
     * Marks this MBean as registered.
     */
    public void postRegister() {
      // This no-argument form only sets the flag; registration through the MBean server uses
      // postRegister(Boolean).
      this.registered = true;
    }

    /**
     * Looks up this MBean in the local MBean home and links it to its
     * parent MBean.
     */
    public void postRegister(Boolean done) {
        try {
          // A failed registration leaves the MBean unregistered and unchanged.
          if (!done.booleanValue()) {
            return;
          }
          // The flag is set before the lookups, so it stays true even if they fail.
          this.registered = true;
          try {
            MBeanHome h = getLocalMBeanHome();
            if (h != null) {
              // mbean stays null when no home is available; later DeploymentMBean and
              // MigratableTargetMBean handling then does nothing.
              mbean = h.getMBean(objectName);
            }
          } catch (InstanceNotFoundException x){
            if (debugDMI.isEnabled()) {
              Debug.say("InstanceNotFoundException, will rethrow, but here it is : ");
              x.printStackTrace();
            }
            // This AssertionError, like the other errors here, is caught by the outer handler and
            // rethrown as ConfigurationError.
            throw new weblogic.utils.AssertionError(objectName+" not found in post-register", x);
          } catch (RuntimeErrorException rte) {
            if (debugDMI.isEnabled()) {
              Debug.say("RuntimeErrorException, will rethrow, but here it is : ");
              rte.getTargetError().printStackTrace();
            }
            throw new ConfigurationError(rte.getTargetError());
          }
          try {
            // Stores and links the parent that preRegister read, without re-registering this
            // MBean.
            if (parent != null) {
              setParentWithoutRegistering(parent);
            }
          }
          catch (ConfigurationException ex) {
            if (debugDMI.isEnabled()) {
              Debug.say("ConfigurationException, will rethrow, but here it is : ");
              ex.printStackTrace();
            }
            throw new ConfigurationError(ex);
          }
        }
        catch (Throwable ex2) {
          if (debugDMI.isEnabled()) {
            Debug.say("Throwable, will rethrow, but here it is : ");
            ex2.printStackTrace();
          }
          // Every failure in this method reaches the MBean server as ConfigurationError.
          throw new ConfigurationError(ex2);
        }
    }

    /**
     * Deregistration is always allowed.
     */
    public void preDeregister() throws Exception {
        // DO NOTHING.
    }

    public ObjectName preRegister(MBeanServer home,
                                  ObjectName name)
        throws Exception {
      // A null name is rejected; unlike the wrapped failures below, it propagates as
      // InvalidAttributeValueException.
      if (name == null) {
        throw new InvalidAttributeValueException("Object name for "
                 + getClass().getName() + " MBean is missing.");
      }
      try {
        // The steps must run in this order: the name first, because setMBeanType and the parent
        // lookup depend on the object name and type.
        if (name instanceof WebLogicObjectName) {
          private_setObjectName((WebLogicObjectName)name);
          mbeanServer = home;
          setMBeanType();
          // The parent is taken from the object name itself; postRegister(Boolean) later links to
          // it.
          parent = objectName.getParent();
          return objectName;
        }
        throw new weblogic.utils.AssertionError("Not WebLogicObjectName: "+objectName);
      } catch (Throwable ex) {
        // Any failure, including a name that is not a WebLogicObjectName, is wrapped in
        // ConfigurationException.
        throw new weblogic.management.configuration.ConfigurationException(ex);
      }

    }
    private Object prepareForModification( String attributeName, Object value,
                                           ExtendedAttributeInfo
                                           extendedAttributeInfo,
                                           boolean ignoreLocks)
        throws AttributeNotFoundException, InvalidAttributeValueException,
               MBeanException {
        // When ignoreLocks is true (as setAttribute passes) the attribute must be writable; add
        // and remove pass false and skip that check.
        if (ignoreLocks) {
            checkAttributeIsWritable(attributeName, extendedAttributeInfo);
        }

        if (!localizing) {
            // Legal checks see the value before the empty-string conversion below.
            checkAttributeValueIsLegal(extendedAttributeInfo, value);
        }

        // Stored values are clones where needed, so the caller's object isn't shared.
        value = Helper.cloneIfNeeded(value);

        // Treat empty String as null for String type attributes.
        if (value instanceof String) {
          // For example, setting a String attribute to "" stores null, so it later reads back
          // through the default-value path if the bit is clear.
          if ( value!=null && ((String)value).equals("")) {
            value = null;
          }
        }

        return value;

    }

    /**
     * Set the objectName.
     */
    private void private_setObjectName(WebLogicObjectName objectName)
    {
        // The short name always follows the object name's Name property.
        this.objectName = objectName;
        name            = objectName.getName();
    }

    /**
     * Restores the transient introspection info and grows the value arrays
     * if the class now has more attributes than were serialized.
     */
    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        // Restores the non-transient fields, including values and setFields, before the
        // introspection data is rebuilt.
        in.defaultReadObject();
        // Reads the identity that writeObject wrote after the default fields, so the two must stay
        // in the same order.
        ExtendedInfo extendedInfo = Helper.findExtendedInfo(in);
        if (extendedInfo != null) {
            // If the identity cannot be resolved, info stays null.
            info = XInfo.get(extendedInfo, getClass());
        }
        // The attribute list is read only when the lookup above found an ExtendedInfo.
        AttributeInfo[] list = (extendedInfo == null) ? null
            : (AttributeInfo[]) extendedInfo.getAttributes();
        // If upgraded code has more attributes, creating bigger arrays
        // and copy the values.
        if (list != null && list.length > values.length) {
            // Example: 5 serialized values while the class now has 7 attributes; slots 5 and 6
            // receive the attribute defaults and stay marked unset.
            Object[] temp = values;
            this.values = new Object[list.length];
            System.arraycopy(temp, 0, values, 0, temp.length);
          // initialize new attributes to their default values
          for (int i = temp.length; i < values.length; i++) {
            values[i] = list[i].getDefaultValue();
          }
        }
        // New bytes are zero, so added attributes start unset; 7 attributes still fit in one byte,
        // 9 need two.
        if ((values.length +7)/8 > setFields.length) {
            byte[] temp = setFields;
            setFields = new byte[(values.length + 7)/8];
            System.arraycopy(temp, 0, setFields, 0, temp.length);
        }
    }

    // Removes a value from a list-valued attribute; used by invokeLocally
    // for removeX operations.
    protected Boolean remove( String prop, Object value)
        throws MBeanException, InvalidAttributeValueException,
               AttributeNotFoundException {

        // Returns TRUE only when the value was present; a missing value or null returns FALSE with
        // no notification.
        Boolean b = java.lang.Boolean.FALSE;
        XAttributeInfo xainfo = getXAttributeInfo(prop);

        if (value == null) {
            // Cannot remove nulls! :-)
            return java.lang.Boolean.FALSE;
        }

        getComponentType(xainfo.info);

        if (value == null) {
            return java.lang.Boolean.FALSE;
        }

        // Unlike add, the removed value is used as given: no clone, no legality check, no
        // empty-string conversion.
        List list = getList((Object[])(values[xainfo.index]));
        if (list.contains(value)) {
            // List.remove drops the first element equal to the value.
            list.remove(value);
            // The remaining elements are stored again as a typed array; for admin MBeans the
            // reduced array is legality-checked.
            setFromList(xainfo, list);
            b = java.lang.Boolean.TRUE;
            if (!this.localizing && (value instanceof ObjectName)) {
              MBeanHomeImpl home = (MBeanHomeImpl)getLocalMBeanHome();
              MBeanHomeImpl.addOrRemoveReverseRefernces(this.objectName, null, (ObjectName) value, xainfo.info);
            }
            // Targets invokes removeDeployment and WebServers invokes removeWebDeployment on the
            // named target.
            if (isAdmin() && (mbean instanceof DeploymentMBean)) {
                // Hack to associate deployment with server's MBean
                if (prop.equals("Targets")) {
                    removeDeployment( (ObjectName) value, this.objectName);
                }
                else if (prop.equals("WebServers")) {
                    removeWebServer((ObjectName) value, this.objectName);
                }
            }
            // For a migratable target, removal from ConstrainedCandidateServers invokes
            // removeMigratableTarget on the removed name.
            if (isAdmin() && mbean instanceof MigratableTargetMBean) {
                if (prop.equals("ConstrainedCandidateServers")) {
                    removeMigratableTarget((ObjectName) value, this.objectName);
                }
            }
        }
        // Notification and the set bit follow only an actual removal outside localizing.
        if (!this.localizing && b.booleanValue()) {
            // we are modified, so notify listeners and mark the attribute as set
            notifyAttributeRemove(prop, value);
            markAttributeModified(prop);
        }
        return b;
    }


    // Invokes the given operation on the target MBean through the MBean server.
    private void removeDeployment(String methodName,
                                  ObjectName server,
                                  ObjectName deployment)
    throws MBeanException {
        // Only the named target is invoked here, with no visit to the members of a cluster.
        try {
            Object[] params = { deployment };
            String[] signature = { "weblogic.management.WebLogicObjectName" };

            mbeanServer.invoke(server, methodName, params, signature);
        }
        catch (Exception e) {
            if (debugDMI.isEnabled()) {
              Debug.say("Exception, will rethrow, but here it is : ");
              e.printStackTrace();
            }
            throw new MBeanException( e );
        }
    }

    /**
     * Default form used for Targets.
     */
    private void removeDeployment(ObjectName server, ObjectName deployment)
        throws MBeanException {
        removeDeployment("removeDeployment", server, deployment);
    }

    /**
     * Invokes removeMigratableTarget on migratable with cluster as the argument; failures are
     * wrapped in MBeanException.
     */
    private void removeMigratableTarget(ObjectName migratable, ObjectName cluster)
        throws MBeanException {
        try {
            Object[] params = { cluster };
            String[] signature = { "weblogic.management.WebLogicObjectName" };
            mbeanServer.invoke(migratable, "removeMigratableTarget",
                               params, signature);
        } catch (Exception e) {
            if (debugDMI.isEnabled()) {
                Debug.say("Exception, will rethrow, but here it is : ");
                e.printStackTrace();
            }
            throw new MBeanException(e);
        }
    }

    // Hack to associate deployment with server's MBean
    private void removeWebServer(ObjectName server, ObjectName deployment)
        throws MBeanException {
        // Web servers drop the deployment through removeWebDeployment.
        removeDeployment("removeWebDeployment", server, deployment);
    }

    public void sendNotification(Notification notification) {

      // When disabled, the notification is dropped silently and no access check is made.
      if (notificationEnabled) {
        Helper.isAccessAllowed( getObjectName(),
                                MBeanResource.ActionType.EXECUTE, "sendNotification",
                                "sendNotification" );
        super.sendNotification(notification);
      }
    }

    /**
     * Sets the value of an attribute.
     *
     * @param attribute Attribute to be set.
     * @exception AttributeNotFoundException if the attribute does not exist.
     * @exception MBeanException if the setter threw an exception.
     * @exception ReflectionException if the setter can not be called.
     */
    public void setAttribute(Attribute attribute)
        throws ReflectionException, MBeanException,
               AttributeNotFoundException, InvalidAttributeValueException
    {

        // Null input is rejected with a plain IllegalArgumentException rather than the
        // RuntimeOperationsException used by the list methods.
        if(attribute == null)
            throw new IllegalArgumentException("Attribute cannot be null");
        String name = attribute.getName();
        if(name == null)    throw new IllegalArgumentException("Name of this attribute cannot be null");

        // The WRITE check comes first; reading the old value below also needs READ permission.
        Helper.isAccessAllowed( getObjectName(),
                                MBeanResource.ActionType.WRITE, name,
                                "setAttribute" );
        Object value = attribute.getValue();
    // WebLogicAttribute.NULL_VALUE lets callers ask for null explicitly.
    if(value != null && value.equals(weblogic.management.internal.WebLogicAttribute.NULL_VALUE))
    {
        value = null;
    }

        Object ev = null;
        // Attributes whose names contain "Descriptor" skip the locality rules, and their value
        // must be null or an ObjectName or the cast fails.
        if (name.indexOf("Descriptor") == -1) {
            ev = ensureArgumentLocality(value);
        }
        else {
            ev =  (ObjectName) value;
        }



        // An unknown name throws AttributeNotFoundException here, before any state changes.
        XAttributeInfo xai = getXAttributeInfo(name);
        // Makes the writable and legality checks, clones, and turns "" into null.
        ev = prepareForModification(name, ev, xai.info, true);

        // Read through getAttribute, so the old value is the clone or default, or an empty name
        // array for null MBean-array attributes.
        Object old = getAttribute(name);

        // With a setter, the subclass stores the value; the values array, reverse references and
        // deployment fan-out below are skipped.
        Method setter = xai.setter;
        if (setter != null) {
          try {
            // MBean setters take the MBeans rather than their object names
            invokeSetter(setter, (xai.isMbeanSetter) ? (beanify(xai, ev)) : ev, name);
          }
          catch (InstanceNotFoundException ix){
            throw new MBeanException(ix, "MBean server could not locate MBean " + ix.getMessage());
          }
        }
    else
    {
      // Reverse references move from the old names to the new ones, whether the value is a single
      // name or an array.
      if (this.localizing == false) {
        if (ev instanceof ObjectName) {
          MBeanHomeImpl home = (MBeanHomeImpl)getLocalMBeanHome();
          MBeanHomeImpl.addOrRemoveReverseRefernces(this.objectName, (ObjectName) ev, (ObjectName) old, xai.info);
        }
        if (ev instanceof ObjectName[]) {
          MBeanHomeImpl home = (MBeanHomeImpl)getLocalMBeanHome();
          MBeanHomeImpl.addOrRemoveReverseRefernces(this.objectName, (ObjectName[]) ev, (ObjectName[]) old, xai.info);
        }
      }

      // Stored only after the reverse-reference bookkeeping, and before the admin deployment
      // updates.
      values[xai.index] = ev;

    // Admin deployment MBeans send the difference between old and new targets to the target
    // MBeans; lookup and distribution errors become MBeanException.
    if (isAdmin() && (mbean instanceof DeploymentMBean)) {
      try {
          // true selects the web-server/virtual-host path; Targets uses the generic TargetMBean
          // path.
          if (name.equals("WebServers") || name.equals("VirtualHosts")) {
            updateDeployments((ObjectName[])old, ( ObjectName[])ev, true);
          }
          else if (name.equals("Targets")) {
            updateDeployments((ObjectName[]) old, (ObjectName[]) ev, false);
          }
      }
      catch (InstanceNotFoundException ix){
        throw new MBeanException(ix, "Failed to update deployment " + ix.getMessage());
      } catch (DistributedManagementException ex2) {
        throw new MBeanException(ex2, "Failed to update deployment " + ex2.getMessage());
      }
      }
    else if (isAdmin() && (mbean instanceof MigratableTargetMBean)) {
      // A change of Cluster moves the migratable target from the old cluster to the new one.
      if (name.equals("Cluster")) {
        updateMigratableTargets((ObjectName) old,(ObjectName) ev);
      }
    }
    }

        // Marked set on both storage paths, including when the value is null.
        markAttributeModified(name);

        // Localizing copies make no notification; otherwise listeners get the old and new values.
        if (this.localizing == true) {
            // no notification while making a local copy
        } else {
            notifyAttributeChange(name, old, ev);
        }
    }

    /**
     * Returns only the attributes that were set successfully; each failure is logged and the loop
     * goes on to the next attribute.
     */
    public AttributeList setAttributes(AttributeList attributeList) {
        if (attributeList == null) {
            RuntimeOperationsException rex = new
                RuntimeOperationsException(
                    new IllegalArgumentException("Attributes cannot be null"), 
                    "Exception occured trying to invoke setAttributes on the MBean "
                    + this.getObjectName().toString());

            throw rex;
        }

        // Sized to the input, but it receives only successful entries, in input order.
        AttributeList list = new AttributeList( attributeList.size() );

        for ( Iterator iterator = attributeList.iterator(); iterator.hasNext(); ) {
            Attribute attribute = (Attribute)iterator.next();
            try {
                // The attribute is added to the result only after setAttribute returns without
                // throwing.
                setAttribute( attribute );
                list.add( attribute );
          }
          catch (NoAccessRuntimeException nax) {
            // nothing to do here
          }
          catch (AttributeNotFoundException anfex) {
            ManagementLogger.logAttributeNotFoundException(getObjectName(),
                                                           attribute.getName(),
                                                           "setAttributes",
                                                           anfex);
          }
          catch (InvalidAttributeValueException iavex) {
            // The value is logged as a string, or null, with the rejection.
            String value=(attribute.getValue() != null)
              ? attribute.getValue().toString() : null;
            ManagementLogger.logInvalidAttributeValueException(getObjectName(),
                                                     attribute.getName(),
                                                     value,
                                                     "setAttributes",
                                                     iavex);
          }
          catch (MBeanException mbex) {
            String value=((attribute.getValue() != null)
                           ? attribute.getValue().toString() : null);
            ManagementLogger.logSetFailed(objectName.toString(),
                                          attribute.getName(),
                                          value,
                                          mbex.getTargetException().getMessage(),
                                          mbex.getTargetException());
          }
          catch (ReflectionException rfex) {
            String value=((attribute.getValue() != null)
                           ? attribute.getValue().toString() : null);
            ManagementLogger.logSetFailed(objectName.toString(),
                                          attribute.getName(),
                                          value,
                                          rfex.getTargetException().getMessage(),
                                          rfex.getTargetException());
          }
         }

        return list;
    }

    private void setFromList(XAttributeInfo xainfo, List list)
        throws InvalidAttributeValueException {
        // stored as a typed array
        Class componentClass = getComponentType(xainfo.info);
        // Creates an array whose elements are of the component class; an element of another class
        // makes toArray throw ArrayStoreException.
        Object value = list.toArray((Object[]) Array.newInstance(
            componentClass, list.size() ));

        // Whole-array legality checks apply only to admin MBeans and only when not localizing.
        if (isAdmin() && (this.localizing == false)) {
          checkAttributeValueIsLegal(xainfo.info, value);
        }

        // The list is stored as that typed array, and list contents are later read back from it by
        // getList.
        values[xainfo.index] = value;
    }

    private void setMBeanType() {
      // Example: a ConfigurationMBeanImpl of type "ServerConfig" becomes CONFIG, one of type
      // "Server" becomes ADMIN, and any other subclass becomes RUNTIME.
      if (this instanceof ConfigurationMBeanImpl) {
        if (getType().endsWith("Config")) {
          this.mbeanType = CONFIG;
        }
        else {
          this.mbeanType = ADMIN;
        }
      }
      else {
        this.mbeanType = RUNTIME;
      }
    }

    /**
     * Changes only the name field; the object name and registration stay as they were.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets this MBean on its parent through a single-argument setter of
     * the parent that accepts this MBean's type.
     */
    private boolean setOnParent()
        throws IntrospectionException, InstanceNotFoundException,
               ReflectionException, MBeanException {

        Class       childType;
        try {
            // Finds this MBean's interface class so parent setters can be matched against it.
            childType = Helper.getMBeanClass(getClass().getClassLoader(), getMBeanInfo());
        }
        catch (ClassNotFoundException ex) {
            throw new MBeanException(ex);
        }
        MBeanOperationInfo setter = null;
        MBeanServer mbeanServer=getLocalMBeanHome().getMBeanServer();

        // look for a setXXX(child) operation on the parent
        MBeanOperationInfo[] ops =
            mbeanServer.getMBeanInfo(parent).getOperations();
        // Takes the first single-argument "set" operation whose parameter class is assignable from
        // the child type, in the order the parent's MBean info lists them.
        for (int i=0; i<ops.length; i++) {
            MBeanOperationInfo op = ops[i];
            if (op.getName().startsWith("set")) {
                MBeanParameterInfo[] sig = op.getSignature();
                if (sig.length == 1) {
                    try {
                        // A parameter class that cannot be loaded becomes ConfigurationError.
                        if (Class.forName(sig[0].getType()).isAssignableFrom(childType)) {
                            setter = op;
                            break;
                        }
                    }
                    catch (ClassNotFoundException ex) {
                        throw new ConfigurationError(ex);
                    }
                }
            }
        }

        // Invokes the setter with this MBean's object name as the argument; with no match it
        // returns false.
        if (setter != null) {
            String methodName = setter.getName();
            Object[] params = { objectName };
            MBeanParameterInfo[] pinfo = setter.getSignature();
            String[] signature = new String[ pinfo.length ];
            for (int i=0; i<signature.length; i++) {
                signature[i] = pinfo[i].getType();
            }

            mbeanServer.invoke(parent, methodName, params, signature);
            return true;
        }

        return false;
    }

    public void setParent(WebLogicMBean parent)
        throws ConfigurationException {
        // A null parent is ignored; a parent that is not registered fails with AssertionError.
        if (parent == null) {
            return;
        }

    // Assert that the parent is currently registered with the MBeanServer:
    WebLogicObjectName on = parent.getObjectName();
    if(getLocalMBeanHome().getMBeanServer().isRegistered(on)==false){
      throw new weblogic.utils.AssertionError("Parent not registered: "+on);
    }

       setParent(on);
    return;
    }

    public void setParent(WebLogicObjectName parentObjectName)
        throws ConfigurationException {
        // a Domain is never set as parent
        if(parentObjectName != null){
            // Domain parents are ignored, keeping this MBean's current name and parent.
            String parentType = parentObjectName.getType();
            if(parentType.startsWith("Domain"))
                return;

        }

    try {
      // The new name is built from this name and the parent's; an unchanged name returns early,
      // with no re-registration.
      WebLogicObjectName on = new WebLogicObjectName(objectName, parentObjectName);
      if (on.equals(objectName)) {
        // no need to re-register ourselves if there is no change
        return;
      }
      // Unregister then register under the new name; registerMBean runs this class's
      // MBeanRegistration callbacks again.
      if ( mbeanServer != null ) {
        mbeanServer.unregisterMBean(objectName);
        mbeanServer.registerMBean(this, on);
      }
      // The new name is stored before linking, so addToParent and setOnParent use it.
      objectName = on;
      setParentWithoutRegistering(parentObjectName);
    }
    catch (Exception e ) {
      // Any failure is wrapped in ConfigurationException.
      throw new ConfigurationException( e );
    }
    }

    private void setParentWithoutRegistering(WebLogicObjectName parentObjectName)
        throws ConfigurationException {

      // a Domain is never set as parent
      if(parentObjectName != null){
        // A Domain-type parent is ignored and the existing parent is kept.
        String parentType = parentObjectName.getType();
        if(parentType.startsWith("Domain"))
          return;
      }

      // A null parent clears the field and stops before any linking.
      parent = parentObjectName;

      if (parent == null) {
        return;
      }

      // Config MBeans make sure the parent exists locally as an imported copy.
      if (isConfig() && !this.localizing) {
        Helper.ensureLocalAndImported(parent);
      }

      // set the Parent attribute and mark it as set
        int index = getIndex("Parent");
        // Requires a "Parent" attribute in the info; otherwise getIndex throws
        // NullPointerException.
        values[index] = parent;

      markAttributeModified(index);

      // Linking waits until both this MBean and the parent are registered; postRegister(Boolean)
      // calls this method again once they are.
      boolean allSet = ( getLocalMBeanHome().getMBeanServer().isRegistered(parent) ) &&
                       ( getLocalMBeanHome().getMBeanServer().isRegistered(objectName) );

      if (!allSet) {
        return ;
      }

      // XMLElementMBeanDelegate instances keep the parent reference without being linked into it.
      if (!(this instanceof XMLElementMBeanDelegate)) {
        // link this MBean to the parent through its adder and its setter
        try {
          // Both run in turn, so a parent can receive this MBean through an adder and through a
          // setter; their checked failures become ConfigurationException.
          addToParent();
          setOnParent();
  }
  catch (IntrospectionException m) {
            throw new ConfigurationException(m);
        }
        catch (InstanceNotFoundException f) {
          throw new ConfigurationException(f);
        }
        catch (ReflectionException r) {
          throw new ConfigurationException(r);
        }
        catch (MBeanException e3) {
          throw new ConfigurationException(e3);
        }

  }
  }


    /**
     * Always throws; the type is fixed at construction.
     */
    public String setType() {
        throw new weblogic.utils.AssertionError("trying to set type");
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append(getClass().getName() + ": " + objectName);
        buf.append("\n");
        // getSetAttributes makes READ checks, so the set-fields line depends on the caller's
        // permissions.
        buf.append("Set fields: " + getSetAttributes());
        buf.append("\n");

        if (info == null) {
            return buf.toString();
        }

        XAttributeInfo[] xai = info.attributes;

        for (int i = 0; i < xai.length; i++) {
            // Lists every attribute that holds a value or is marked set, with no access check.
            if (values[i] != null || isSet(i)) {
                buf.append("\t");
                buf.append(xai[i].info.getName());
                buf.append(" -> ");
                buf.append(Helper.prettyPrint(values[i]));
                buf.append("\n");
            }
        }
        return buf.toString();
    }

    private boolean unSet(int index) {
      // Returns the previous state of the bit; the stored value stays, so a non-null value is
      // still read back instead of the default.
      boolean result = isSet(index);
      setFields[index/8] &= ~(1 << (index & 7));
      return result;
    }

    public boolean unSet(String name) throws AttributeNotFoundException {
    // Needs WRITE permission; no notification is sent when the bit is cleared.
    Helper.isAccessAllowed( getObjectName(),
                                MBeanResource.ActionType.WRITE,
                                name,
                                "unSet" );

      // An unknown name throws AttributeNotFoundException.
      return unSet(getXAttributeInfo(name).index);

    }

    final void unprotectedUpdateDeployments(ObjectName[] oldobj,
                                            ObjectName[] newobj,
                                            boolean isWebVirtual)
        throws InstanceNotFoundException, DistributedManagementException {
        Set      oldSet = null;  // set of TargetMbeans mapping to oldObj vector
    Set      newSet = null;  // set of TargetMbeans mapping to newObj vector
        Set      added = null;
        Set      removed = null;

      // Sets of resolved MBean objects, so the differences below are computed on beans rather than
      // names.
      oldSet = new HashSet();
      newSet = new HashSet();
      MBeanHome home = getLocalMBeanHome();

    // create a set of TargetMBeans that correspond to the new and old obj ref's
    try {
          // A null array counts as empty; a name that cannot be resolved ends in AssertionError.
          if (newobj != null) {
            for (int i = 0; i<newobj.length; i++){
              newSet.add(home.getMBean(newobj[i]));
            }
          }

          if (oldobj != null) {
            for (int i = 0; i<oldobj.length; i++){
              oldSet.add(home.getMBean(oldobj[i]));
            }
          }

        }
        catch (InstanceNotFoundException ex){
          // fatal error- no hope of recovery here.
          throw new weblogic.utils.AssertionError(ex);
        }

        // deploy to the targets in [new - old], undeploy from those in [old - new]
        added = Helper.subset(newSet, oldSet);
    // Example: old {A,B} and new {B,C} deploy to C and undeploy from A, and B is left alone.
    removed = Helper.subset(oldSet, newSet);

    // Each added target must be a VirtualHostMBean or a WebServerMBean; any other type fails the
    // cast.
    if (isWebVirtual){
        for (Iterator it = added.iterator(); it.hasNext(); ) {
          WebLogicMBean wal = (WebLogicMBean)it.next();
          if (wal instanceof VirtualHostMBean) {
             VirtualHostMBean m = (VirtualHostMBean)wal;
                m.addWebDeployment((WebDeploymentMBean) mbean);
              ObjectName objectName2 = m.getObjectName();
          }
          else {
              WebServerMBean ds = (WebServerMBean)wal;
              ds.addWebDeployment((WebDeploymentMBean)mbean);
              ObjectName objectName2 = ds.getObjectName();
                }
        }

    }
    else {
        // In generic mode every added target must be a TargetMBean; additions always run before
        // removals.
        for (Iterator it = added.iterator(); it.hasNext(); ) {
          TargetMBean ds = (TargetMBean)it.next();
          ObjectName objectName2 = ds.getObjectName();
          ds.addDeployment((DeploymentMBean) mbean);
        }

    }

    // Removal mirrors addition with the matching removeWebDeployment or removeDeployment.
    if (isWebVirtual){
      for (Iterator it = removed.iterator(); it.hasNext(); ) {
              WebLogicMBean wal = (WebLogicMBean)it.next();
                if (wal instanceof VirtualHostMBean) {
                    ((VirtualHostMBean)wal).removeWebDeployment((WebDeploymentMBean)mbean);
                }
                else {
                    ((WebServerMBean)wal).removeWebDeployment((WebDeploymentMBean)mbean);
                }
            }
    }
    else {
      for (Iterator it = removed.iterator(); it.hasNext(); ) {
        TargetMBean m = (TargetMBean)it.next() ;
        ObjectName objectName2 = m.getObjectName();
        m.removeDeployment((DeploymentMBean)mbean);
      }
    }
    }

  private void updateDeployments(ObjectName old[],
                                 ObjectName newValue[],
                 final boolean isWebVirtual /*web servers and virtual hosts if true, else targets*/)
    throws InstanceNotFoundException, DistributedManagementException {

      // run unprotectedUpdateDeployments with the kernel identity
    Helper.checkForDeployerRole();
    // Checks for the deployer role first, then runs the update under the kernel identity; the
    // closure hands back any exception as its result.
    Exception ex = (Exception) SecurityServiceManager.runAs(
        kernelId,
        kernelId,
        new DynamicMBeanImplClosure(newValue, old, this, isWebVirtual));
    // null means success, and the expected exception types are rethrown as they are.
    if (ex == null) {return;}
    if (ex instanceof InstanceNotFoundException) {throw (InstanceNotFoundException) ex;}
    if (ex instanceof DistributedManagementException) {throw (DistributedManagementException) ex;}
    if (ex instanceof RuntimeException) {throw (RuntimeException) ex;}
    }

  private void updateMigratableTargets(ObjectName old,ObjectName newValue) {
    // Handles a single-valued cluster reference; each set holds at most one cluster.
    try {
      Set      oldSet = null;  // cluster of the old value
      Set      newSet = null;  // cluster of the new value

      oldSet = new HashSet();
      newSet = new HashSet();
      MBeanHome home = getLocalMBeanHome();

      // create a set of ClusterMBeans that correspond to the new and old obj ref's
      try {
        // A null old or new value means there is no cluster on that side.
        if (newValue != null) {
              newSet.add(home.getMBean(newValue));
    }

        if (old != null) {
              oldSet.add(home.getMBean(old));
            }
          }
      catch (InstanceNotFoundException ex){
        // fatal error- no hope of recovery here.
        throw new weblogic.utils.AssertionError(ex);
      }

      // add to the clusters in [new - old], remove from those in [old - new]
      Set added = Helper.subset(newSet, oldSet);
      // Example: changing the cluster from A to B adds the migratable target to B first and then
      // removes it from A.
      Set removed = Helper.subset(oldSet, newSet);

      // for each newly added cluster, call addMigratableTarget
      for (Iterator it = added.iterator(); it.hasNext(); ) {
        // The added or removed object must be a ClusterMBean and this MBean a
        // MigratableTargetMBean.
        ClusterMBean m = (ClusterMBean) it.next();
        m.addMigratableTarget((MigratableTargetMBean) mbean);
      }

      // for each removed cluster, call removeMigratableTarget
      for (Iterator it = removed.iterator(); it.hasNext(); ) {
        ClusterMBean m = (ClusterMBean) it.next();
        m.removeMigratableTarget((MigratableTargetMBean) mbean);
      }

    } catch (Exception x) {
      // Exceptions are logged, not rethrown, so setAttribute still succeeds; an AssertionError
      // from the lookup is not an Exception and propagates.
      Loggable msg =
          ManagementLogger.logMigratableTargetErrorLoggable(objectName.toString(), x);
      String msg2 = "old values: ";
      String msg3 = " : ";

      String theString = msg2 + old + msg3;
      theString = theString + newValue + msg3;
      if (Kernel.isInitialized()) {
        msg.log();
      } else {
        System.out.println(msg.getMessage());
        x.printStackTrace();
      }
    }
  }

    /**
     * Raw stored value: no default, no access check, no clone.
     */
    protected Object valuesGet(String index) {
          return values[getIndex(index)];
        }

    protected void valuesPut( String name, Object value ) {
            // "MBeanInfo" is ignored; other names are stored without marking them set and without
            // sending a notification.
            if(name == "MBeanInfo" || "MBeanInfo".equals(name)) return;

            int index = getIndex(name);
      values[index] = value;
        }


    private void writeObject(ObjectOutputStream out)
        throws IOException
    {
        // Writes the default fields, then the identity of the extended info, which readObject
        // reads back in the same order.
        out.defaultWriteObject();
        Helper.identifyExtendedInfo(info.extendedInfo, out);
    }

    // identity used to run deployment updates through runAs
    private static final AuthenticatedSubject kernelId = (AuthenticatedSubject) AccessController.
    doPrivileged(PrivilegedActions.getKernelIdentityAction());


    /**
     * Lazily filled by getLocalMBeanHome; transient, so it is looked up again after
     * deserialization.
     */
    private transient MBeanHome localMbeanHome;

    /**
     * Cached introspection data for an MBean class: attributes and methods.
     */
    static final class XInfo {
    /**
     * Attribute and operation metadata, also returned by getMBeanInfo.
     */
    final ExtendedInfo extendedInfo;
        /**
         * Indexed by attribute position; entry i has index i and matches values[i].
         */
        final XAttributeInfo attributes[];
    /**
     * Name to XAttributeInfo; if two attributes share a name, the later one wins.
     */
    private final Map attrByName = new HashMap(37);
    /**
     * All public methods of the class, interned, searched in order by searchMethod.
     */
    private final Method methods[];
    /**
     * Per operation name, a TreeMap from signature arrays to the resolved Method or ABSENT, so
     * later lookups skip the linear search.
     */
    private final Map signatureMapByAction = new HashMap(37);

    private XInfo(ExtendedInfo extendedInfo,
                  XAttributeInfo attributes[],
                  Method methods[]) {
      this.extendedInfo = extendedInfo;
      this.attributes = attributes;
      // The by-name index is built once, at construction.
      for(int i = 0; i < attributes.length; i++) {
        this.attrByName.put(attributes[i].info.getName(), attributes[i]);
      }
      this.methods = methods;
    }

    private static XAttributeInfo[] analyze(ExtendedInfo extendedInfo,
                        Method methods[]/*!all interned!*/) {
      // Getters and setters are keyed by the property name after the prefix, and each attribute
      // takes the pair matching its name; an attribute with no getter is read from values.
      Map/*String->Method*/ getters = new Hashtable();
      Map/*String->Method*/ setters = new Hashtable();
      fillMethodMaps(methods, getters, setters);

      AttributeInfo[] ai = (AttributeInfo[]) extendedInfo.getAttributes();
      XAttributeInfo[] ret = new XAttributeInfo[ai.length];
      // Position i becomes the attribute's index, which values and setFields use.
      for(int i=0; i<ai.length; i++) {
        String name = ai[i].getName();
        ret[i] = new XAttributeInfo(ai[i], i, (Method)getters.get(name),
                        (Method)setters.get(name));
      }
      return ret;
    }

    private static void fillMethodMaps(Method methods[], Map getters, Map setters) {
      // Zero-argument "getX", and "isX" returning primitive boolean, map to X as getters; later
      // entries overwrite earlier ones, in the order getMethods returns them.
      for(int i=0; i<methods.length; i++) {
        Method m = methods[i];
        String name = m.getName();
        Class[] ptv = m.getParameterTypes();
        switch (ptv.length) {
        case 0:
          if(name.startsWith("get")) {
            getters.put(name.substring(3), m);
        }
        if (name.startsWith("is") &&
            m.getReturnType() == boolean.class) {
            getters.put(name.substring(2), m);
        }
        break;
        case 1:
          // One-argument void "setX" methods are candidate setters for X.
          if(name.startsWith("set") && m.getReturnType() == void.class) {
            String prop = name.substring(3);
            // A setter whose parameter type is a DynamicMBean never replaces one already stored,
            // so setX(SomeName) wins over setX(SomeBean) whichever comes first.
            if (((Method)setters.get(prop)) != null) {
              if (!DynamicMBean.class.isAssignableFrom(ptv[0])) {
                // a setter taking a DynamicMBean does not replace an existing one
                setters.put(prop, m);
              }
            } else {
              // no old association
        setters.put(prop, m);
      }
        }
        }
      }
    }

    static XInfo get(ExtendedInfo extendedInfo,
             Class clZ) {
            // Returns null for a null ExtendedInfo; otherwise returns the shared entry, built on
            // first use.
            XInfo info = null;

            if(extendedInfo != null) {
                // one per MBean type and class: the getters and operations are that class's methods
                String key = extendedInfo.getClassName() + " " + clZ.getName();
                // Lookup and insert happen under one lock, so concurrent constructors build at
                // most one entry per key.
                synchronized (xinfoByName) {
                info = (XInfo) xinfoByName.get(key);

                if (info == null) {
                    // Methods are interned through UniqueMethod before analysis.
                    Method[] m = UniqueMethod.internAll(clZ.getMethods());
                    info = new XInfo(extendedInfo,
                                     analyze(extendedInfo, m),
                                     m);
                    xinfoByName.put(key, info);
                }
                }
            }

            return info;
        }

    private static final Method getABSENT() {
      try {
        // Object.getClass serves only as a marker object; results are compared with == against
        // this instance.
        return Object.class.getMethod("getClass", new Class[0]);
      } catch (Exception e) {
        throw new weblogic.utils.AssertionError(e);
      }
    }

    // marks a cached lookup that found no method
    private static final Method ABSENT = getABSENT() ;


    private static final Comparator bySignature =
        new Comparator() {
                // Orders signature arrays by length and then element by element, which gives the
                // TreeMap equality by content for String[] keys.
                public int compare(Object o1, Object o2) {
                    String[] sig1 = (String[]) o1;
                    String[] sig2 = (String[]) o2;

                    // Example: {"int"} sorts before {"int", "java.lang.String"} because its length
                    // is 1 less.
                    int diff = sig1.length - sig2.length;
                    if(diff != 0) {
                        return diff;
                    }
                    for(int i = 0; i < sig1.length; i++) {
                        diff = sig1[i].compareTo(sig2[i]);
                        if(diff != 0) {
                            return diff;
                        }
                    }
                    return 0;
                }
            };


    /**
     * Static cache keyed by the MBean class name plus the implementation class name; entries are
     * added under its lock in get.
     */
    private static final Map xinfoByName = new HashMap(37);

    /**
     * Returns null for an unknown name; getXAttributeInfo turns that into
     * AttributeNotFoundException.
     */
    XAttributeInfo getAttribute(String name) {
      return (XAttributeInfo) this.attrByName.get(name);
    }

    synchronized Method getMethod(String actionName,
             String[] signature)
      throws ClassNotFoundException{
      // Synchronized because the per-action maps are created and filled lazily.
      Map signatureMap =
          (Map) this.signatureMapByAction.get(actionName);

      if(signatureMap == null) {
        signatureMap = new TreeMap(bySignature);
        this.signatureMapByAction.put(actionName, signatureMap);
      }

      // A cached hit, including a cached ABSENT, skips the linear search.
      Method m = (Method) signatureMap.get(signature);
      if (m==null) {
        m = searchMethod(actionName, signature, signatureMap);
      }

      // Misses are cached as ABSENT and reported to callers as null.
      return (m == ABSENT)
    ? null : m;
    }

    private boolean match(Method m,
              String actionName, Class[] signature) {
      // The name must be equal, and the parameter count the same.
      if(!m.getName().equals(actionName)) {
        return false;
      }

      Class[] sig = m.getParameterTypes();
      if(sig.length != signature.length) {
        return false;
      }

      // Each declared parameter must be the requested class or a supertype of it, so a method
      // taking Object accepts any argument.
      for(int i=0; i<sig.length; i++) {
        if(sig[i] != signature[i]
           && !sig[i].isAssignableFrom(signature[i])) {
          return false;
        }
      }

      return true;
    }

    /**
     * The first method in the methods array that matches wins.
     */
    private Method searchMethod(String actionName,
                Class[] arg)
    {
      // slow linear search of all methods
      for(int j=0; j<this.methods.length; j++) {
        if(match(this.methods[j], actionName, arg)) {
          return this.methods[j];
        }
      }
      // The marker means no method was found, and it is cached as such by the caller.
      return ABSENT;
    }


    /**
     * Resolves each signature name to a class, tries a match with DynamicMBean types replaced by
     * WebLogicObjectName, and falls back to the declared types.
     */
    private Method searchMethod(String actionName,
                String[] signature,
                Map map)
        throws ClassNotFoundException
    {
      // argClass1 replaces MBean types with WebLogicObjectName and argClass2 keeps the declared
      // types.
      Class[] argClass1 = new Class[signature.length];
      Class[] argClass2 = new Class[signature.length];
      for (int i = 0; i < signature.length; i++) {
        Class c = Helper.findClass(signature[i]);
        argClass1[i] = c;
        argClass2[i] = c;
        if (DynamicMBean.class.isAssignableFrom(c)) {
          argClass1[i] = WebLogicObjectName.class;
        }
      }

      // first with MBean types replaced by object names, then as declared
      Method m = searchMethod(actionName, argClass1);
      // A method taking the name form is preferred over one taking the bean.
      if (m==ABSENT) {
        m = searchMethod(actionName, argClass2);
      }
      // The result, found or ABSENT, is cached under the caller's signature array.
      map.put(signature, m);
      return m;
    }

    }  // END: "class DynamicMBeanImpl.XInfo"


    /**
     * Marks deployment failures so invokeLocally rethrows them unwrapped, unlike other
     * MBeanExceptions.
     */
    private static class DeploymentMBeanException extends MBeanException {

    private static final long serialVersionUID = -1196669425346061456L;

    public DeploymentMBeanException(Exception e) {
      super(e);
    }

    public DeploymentMBeanException(Exception e, String msg) {
      super(e, msg);
    }
    }

  /**
   * Introspection entry for one attribute: its metadata, its position in values, and its reflected
   * accessors.
   */
  static class XAttributeInfo {
    /**
     * Position in values and in the setFields bits.
     */
    final int index;
    final Method getter;
    final Method setter;
    /**
     * Parameter type of the setter as passed in, read by beanify to build the bean or bean array.
     */
    final Class setterParamType;
    /**
     * True when that parameter is a DynamicMBean or an array of them; setAttribute then converts
     * names to beans before calling the setter.
     */
    final boolean isMbeanSetter;
        final AttributeInfo info;

    /**
     * Keeps the setter only if constrainedSetter accepts it; otherwise the attribute is stored in
     * values.
     */
    XAttributeInfo(AttributeInfo info,
                   int index,
                   Method getter,
                   Method setter) {
      this.info = info;
      this.index = index;
      this.getter = getter;
      this.setter = constrainedSetter(this.info.getTypeClass(), setter);

      // Both fields come from the setter as passed in, before filtering; setAttribute reads them
      // only when the kept setter is non-null.
      this.setterParamType = (setter == null)
    ? null
    : setter.getParameterTypes()[0];
      this.isMbeanSetter = (setter != null) &&
        (DynamicMBean.class.isAssignableFrom(this.setterParamType) ||
        (this.setterParamType.isArray()) &&
        (DynamicMBean.class.isAssignableFrom(this.setterParamType.getComponentType())));
      }

    /**
     * Copy constructor, which runs the setter constraint again on the kept setter.
     */
    XAttributeInfo(XAttributeInfo i) {
      this(i.info, i.index, i.getter, i.setter);
      }

    /**
     * Builds a new entry through the copy constructor rather than Object.clone.
     */
    public Object clone() {
      return new XAttributeInfo(this);
    }

    // Returns the name of the attribute's collection type class, or null.
  private static String collectionType(AttributeInfo attributeInfo) {
    // Returns null when the attribute has no collection type class.
    Class componentClass = attributeInfo.getCollectionTypeClass();

    return componentClass == null ? null : componentClass.getName();
  }

  // Accepts a setter whose parameter is the attribute type, or a
  // WebLogicObjectName for an attribute of a DynamicMBean type.
  private static Method constrainedSetter(Class typeClass, Method m) {
    // A missing setter stays missing.
    if (m==null) {
      return null;
    }

    Class cl = m.getParameterTypes()[0];
    // Example: an attribute typed as some DynamicMBean interface accepts a WebLogicObjectName
    // setter, and any other parameter mismatch drops the setter.
    if (cl != typeClass) {
        if (cl != WebLogicObjectName.class
            || !DynamicMBean.class.isAssignableFrom(typeClass))
        {
            return null;
        }
    }

    return m;
  }

    /**
     * Adds the index and both accessors to the default string form.
     */
    public String toString() {
      return super.toString()
        + ", index="+index
        + ", getter="+getter
        + ", setter="+setter;
      }
    }
}
