package weblogic.management.mbeans.custom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.management.AttributeNotFoundException;
import javax.management.InstanceNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanException;

import weblogic.logging.Loggable;
import weblogic.management.Admin;
import weblogic.management.DeploymentException;
import weblogic.management.DistributedManagementException;
import weblogic.management.UndeploymentException;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.DeploymentMBean;
import weblogic.management.configuration.MigratableTargetMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.WebDeploymentMBean;
import weblogic.management.configuration.WebServerMBean;
import weblogic.management.deploy.internal.DeployerRuntimeLogger;
import weblogic.management.internal.ConfigurationMBeanImpl;
import weblogic.management.internal.DeploymentHandler;
import weblogic.management.internal.DeploymentHandlerHome;
import weblogic.utils.Debug;

/**
 * Abstraction of common components between
 * <code>MigratableTarget</code>, <code>Server</code> and <code>WebServer</code>.
 */

public class DeploymentTarget
    extends ConfigurationMBeanImpl
{
    private static final long serialVersionUID = -4010072058430124247L;

    private static boolean debug = false;

    protected ServerMBean server;
    protected WebServerMBean webServer;
    protected MigratableTarget migratableTarget;

    // all the deployment classes that should be sorted, must be added
    // here with the same ordering
    private static final WebLogicObjectName[] EMPTY_DEPLOYMENTS = new WebLogicObjectName[0];

    // cached class lookups used by DEPLOYMENT_ORDER
    static Class jdbcConnectionPoolMBeanClass;
    static Class jdbcMultiPoolMBeanClass;
    static Class jdbcDataSourceMBeanClass;
    static Class jdbcTxDataSourceMBeanClass;
    static Class jmsConnectionFactoryMBeanClass;
    static Class jmsDistributedQueueMBeanClass;
    static Class jmsDistributedTopicMBeanClass;
    static Class jmsServerMBeanClass;
    static Class connectorComponentMBeanClass;
    static Class messagingBridgeMBeanClass;
    static Class mailSessionMBeanClass;
    static Class ejbComponentMBeanClass;
    static Class webAppComponentMBeanClass;

    /**
     * Order of this array is the type order used by deploymentComparator: JDBC pools and data
     * sources first, web apps last. Changing it changes the order in which deployments are added.
     * loadClass throws NoClassDefFoundError instead of returning null, so no entry is ever null.
     */
    private static final Class[] DEPLOYMENT_ORDER = {
	    /* Note: relies on loadClass returning non-null value */
	    (jdbcConnectionPoolMBeanClass != null ? jdbcConnectionPoolMBeanClass 
	            : (jdbcConnectionPoolMBeanClass = loadClass("weblogic.management.configuration.JDBCConnectionPoolMBean"))),
	    (jdbcMultiPoolMBeanClass != null ? jdbcMultiPoolMBeanClass 
	            : (jdbcMultiPoolMBeanClass = loadClass("weblogic.management.configuration.JDBCMultiPoolMBean"))),
	    (jdbcDataSourceMBeanClass != null ? jdbcDataSourceMBeanClass
	            : (jdbcDataSourceMBeanClass = loadClass("weblogic.management.configuration.JDBCDataSourceMBean"))),
	    (jdbcTxDataSourceMBeanClass != null ? jdbcTxDataSourceMBeanClass 
	            : (jdbcTxDataSourceMBeanClass = loadClass("weblogic.management.configuration.JDBCTxDataSourceMBean"))),
	    (jmsConnectionFactoryMBeanClass != null ? jmsConnectionFactoryMBeanClass 
	            : (jmsConnectionFactoryMBeanClass = loadClass("weblogic.management.configuration.JMSConnectionFactoryMBean"))),
	    (jmsDistributedQueueMBeanClass != null ? jmsDistributedQueueMBeanClass 
	            : (jmsDistributedQueueMBeanClass = loadClass("weblogic.management.configuration.JMSDistributedQueueMBean"))),
	    (jmsDistributedTopicMBeanClass != null ? jmsDistributedTopicMBeanClass 
	            : (jmsDistributedTopicMBeanClass = loadClass("weblogic.management.configuration.JMSDistributedTopicMBean"))),
	    (jmsServerMBeanClass != null ? jmsServerMBeanClass 
	            : (jmsServerMBeanClass = loadClass("weblogic.management.configuration.JMSServerMBean"))),
	    (connectorComponentMBeanClass != null ? connectorComponentMBeanClass 
	            : (connectorComponentMBeanClass = loadClass("weblogic.management.configuration.ConnectorComponentMBean"))),
	    (messagingBridgeMBeanClass != null ? messagingBridgeMBeanClass 
	            : (messagingBridgeMBeanClass = loadClass("weblogic.management.configuration.MessagingBridgeMBean"))),
	    (mailSessionMBeanClass != null ? mailSessionMBeanClass 
	            : (mailSessionMBeanClass = loadClass("weblogic.management.configuration.MailSessionMBean"))),
	    (ejbComponentMBeanClass != null ? ejbComponentMBeanClass 
	            : (ejbComponentMBeanClass = loadClass("weblogic.management.configuration.EJBComponentMBean"))),
	    (webAppComponentMBeanClass != null ? webAppComponentMBeanClass 
	            : (webAppComponentMBeanClass = loadClass("weblogic.management.configuration.WebAppComponentMBean")))
    };

    protected Set deployedDeployments = new HashSet();

    private Set applications = new HashSet();

    public static Comparator deploymentComparator = new Comparator() {

	/**
	 * Orders deployments first by their type, following
	 * <code>DEPLOYMENT_ORDER</code>, and then by the deployment order
	 * contained in <code>DeploymentMBean</code>.
	 */
	public int compare(Object o1, Object o2) {
	    int result = 0;
	    for (int ix = 0; ix < DEPLOYMENT_ORDER.length; ix++) {
		// isAssignableFrom matches subtypes, so an object implementing several listed interfaces
		// is placed by the earliest one in DEPLOYMENT_ORDER.
		boolean e1 = DEPLOYMENT_ORDER[ix].isAssignableFrom(o1.getClass());
		boolean e2 = DEPLOYMENT_ORDER[ix].isAssignableFrom(o2.getClass());
		// Both belong to the same type group, so ordering falls through to getDeploymentOrder.
		if (e1 && e2)
		    break;
		if (e1) {
		    result = -1;
		    if (debug)
			Debug.say(((DeploymentMBean) o1).getName() + " class before " + ((DeploymentMBean) o2).getName());
		    break;
		}
		if (e2) {
		    result = 1;
		    if (debug)
			Debug.say(((DeploymentMBean) o2).getName() + " class before " + ((DeploymentMBean) o1).getName());
		    break;
		}
	    }
	    // Reached when both share a type, or when neither matches any listed type; unlisted types
	    // are therefore ordered only by deployment order, not placed after the listed ones.
	    if (result == 0) {
		int e1 = ((DeploymentMBean) o1).getDeploymentOrder();
		int e2 = ((DeploymentMBean) o2).getDeploymentOrder();

		// Comparing with < rather than subtracting avoids int overflow for extreme deployment
		// orders.
		if (e1 < e2)
		    result = -1;
		if (e2 < e1)
		    result = 1;

	    }
	    if (debug) {
		if (result == -1)
		    Debug.say(((DeploymentMBean) o1).getName() + " before " + ((DeploymentMBean) o2).getName());
		if (result == 1)
		    Debug.say(((DeploymentMBean) o1).getName() + " after " + ((DeploymentMBean) o2).getName());
	    }
	    return result;
	}
    };

    public DeploymentTarget(String name) {
	super(name);
    }

    public boolean addDeployment(WebLogicObjectName deployment) throws MBeanException, DeploymentException,
	    InvalidAttributeValueException, AttributeNotFoundException, DistributedManagementException {

	// The attribute update comes first; a false return means the name was already recorded and
	// nothing is deployed again.
	if (!add((isWeb()) ? "WebDeployments" : "Deployments", deployment))
	    return false; // already contained
	if (debug)
	    Debug.say("adding deployment " + deployment + " to " + objectName + "(localizing: " + localizing + ")");
	// Admin servers and localizing passes only record the configuration; actual deployment happens
	// on managed servers.
	if (isAdmin() || localizing)
	    return true;
	try {
	    return addDeployment((DeploymentMBean) Admin.getInstance().getMBeanHome().getMBean(deployment));
	} catch (InstanceNotFoundException e) {
	    // A missing MBean is reported as an invalid attribute value, after the name added to the
	    // attribute above is taken out again.
	    remove((isWeb()) ? "WebDeployments" : "Deployments", deployment);
	    throw new InvalidAttributeValueException(deployment + " not found");
	}
    }

    /** The name under which web servers and virtual hosts are asked to add a deployment. */
    public boolean addWebDeployment(WebLogicObjectName deployment) throws MBeanException, DeploymentException,
	    InvalidAttributeValueException, AttributeNotFoundException, DistributedManagementException {
	return addDeployment(deployment);
    }

    protected boolean addDeployment(DeploymentMBean deployment) throws DeploymentException,
	    DistributedManagementException, InvalidAttributeValueException {
	// deployedDeployments holds what the handlers accepted, so a repeat call returns false without
	// re-running handlers.
	if (deployedDeployments.contains(deployment))
	    return false;

	// web deployments on a server are handed over to its web server
	if (!isWeb() && deployment instanceof WebDeploymentMBean) {
	    ((WebDeploymentMBean) deployment).addWebServer(server.getWebServer());
	    // The deployment is linked to a null web server here and true is returned, although no
	    // handler ran.
	    if (server.getWebServer() == null)
		return true;
	    return server.getWebServer().addWebDeployment((WebDeploymentMBean) deployment);
	}

    ApplicationMBean app = null;

    boolean twoPhase = false;

    if (deployment instanceof ComponentMBean) {
    	ComponentMBean component = (ComponentMBean) deployment;
    	// A component whose application failed to load is skipped with false, without throwing.
    	if (component.getApplication().getLoadError() != null)
    		return false;
    	app = component.getApplication();
    	if (app.isTwoPhase())
    		twoPhase = true;
    	if (app.isTwoPhase()) {
    		int version = Admin.getInstance().getCurrentVersion();
    		// two-phase applications cannot be deployed in compatibility mode
    		if (version == 1) {
    			Loggable l = DeployerRuntimeLogger.logAddCompatErrorLoggable(component.getApplication().getName(), Admin.getInstance().getServerName());
    			l.log();
    			throw new DeploymentException(l.getMessage());
    		}
    	}

    	// Only single-phase applications get the preparing and activated notifications here;
    	// two-phase ones are notified elsewhere.
    	if (!app.isTwoPhase())
    		component.getApplication().notifyDeployment(name, "weblogic.management.deployment.preparing");
    }

    Iterator iterator = DeploymentHandlerHome.getDeploymentHandlers();
    while (iterator.hasNext()) {
       try {
          ((DeploymentHandler) iterator.next()).addDeployment(deployment);
       } catch (DeploymentException ex) {
         throw ex;
      } catch (Exception ex) {
          ex.printStackTrace();
          // Checked exceptions from handlers are wrapped so callers only see DeploymentException.
          throw new DeploymentException(ex);
      } 
    }

    // Counted as deployed only once every handler has succeeded, so a failed deployment is retried.
    deployedDeployments.add(deployment);

    if (deployment instanceof ComponentMBean && !twoPhase)
    	((ComponentMBean) deployment).getApplication().notifyDeployment(name, "weblogic.management.deployment.activated");

	try {
	    // Records the object name on the attribute; for the name-based entry point it is already
	    // present, so this add returns false and is ignored.
	    add((isWeb()) ? "WebDeployments" : "Deployments", deployment.getObjectName());
	    return true;
	} catch (AttributeNotFoundException e) {
	    // These exceptions are treated as impossible for the fixed attribute names used here.
	    throw new weblogic.utils.AssertionError();
	} catch (InvalidAttributeValueException e) {
	    throw new weblogic.utils.AssertionError();
	} catch (MBeanException e) {
	    throw new weblogic.utils.AssertionError();
	}
    }

    private void addDeployments(List deployments) throws DistributedManagementException {
	DistributedManagementException e1 = null;
	List errors = new ArrayList();
	for (Iterator i = deployments.iterator(); i.hasNext();) {
	    try {
		DeploymentMBean deployment = (DeploymentMBean) i.next();
		addDeployment(deployment);
	    } catch (Throwable e) {
		if (e instanceof DistributedManagementException)
		    e1 = (DistributedManagementException) e;
		else if (e instanceof DeploymentException)
		    errors.add(e);
	    }
	}
	if (e1 != null)
	    e1.getExceptions().addAll(errors);
	else if (!errors.isEmpty())
	    e1 = new DistributedManagementException(errors);
	if (e1 != null)
	    throw e1;
    }

    private static void addDeployments(DeploymentMBean[] deploymentArray, Set deployments) {
	for (int ix = 0; ix < deploymentArray.length; ix++)
	    deployments.add(deploymentArray[ix]);
    }
    
    static Class loadClass(String clazz)
    {
        try {
            return Class.forName(clazz);
        } catch (ClassNotFoundException cnfe) {
            // Turns a missing class into an Error during static initialisation of
            // DEPLOYMENT_ORDER, so this class fails to load rather than holding a null entry.
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }


    private void dumpDeployments(List deployments) {
	for (Iterator i = deployments.iterator(); i.hasNext();) {
	    try {
		DeploymentMBean deployment = (DeploymentMBean) i.next();
		Debug.say("Name: " + deployment.getName() + ", type: " + deployment.getType() + ", order = "
			+ deployment.getDeploymentOrder());
	    } catch (Exception e) {
		Debug.say("Error accessing DeploymentMBean");
		e.printStackTrace();
	    }
	}
    }

    private boolean isMigratableTarget() {
	return (this instanceof MigratableTarget);
    }

    protected boolean isWeb() {
	return this instanceof WebServer;
    }

    public boolean removeDeployment(WebLogicObjectName deployment) throws MBeanException, UndeploymentException,
	    InvalidAttributeValueException, AttributeNotFoundException, DistributedManagementException {

	if (!remove((isWeb()) ? "WebDeployments" : "Deployments", deployment))
	    return false; // wasn't present
	if (isAdmin() || localizing)
	    return true;
	try {
	    if (debug)
		Debug.say("removing deployment " + deployment + " from " + objectName);
	    return removeDeployment((DeploymentMBean) Admin.getInstance().getMBeanHome().getMBean(deployment));
	} catch (InstanceNotFoundException e) {
	    throw new InvalidAttributeValueException(deployment + " not found");
	}
    }

    /** The name under which web servers and virtual hosts are asked to remove a deployment. */
    public boolean removeWebDeployment(WebLogicObjectName deployment) throws MBeanException, UndeploymentException,
	    InvalidAttributeValueException, AttributeNotFoundException, DistributedManagementException {
	return removeDeployment(deployment);
    }

    protected boolean removeDeployment(DeploymentMBean deployment) throws UndeploymentException,
	    DistributedManagementException {

	if (!isWeb() && deployment instanceof WebDeploymentMBean) {
	    ((WebDeploymentMBean) deployment).removeWebServer(server.getWebServer());
	    // As in addDeployment, a server without a web server has nothing more to remove.
	    if (server.getWebServer() == null)
		return true;
	    return server.getWebServer().removeWebDeployment((WebDeploymentMBean) deployment);
	}

	ApplicationMBean app = null;
	boolean twoPhase = false;

	if (deployment instanceof ComponentMBean) {
	    app = ((ComponentMBean) deployment).getApplication();
	    if (app.isTwoPhase())
		twoPhase = true;
		}

       UndeploymentException failure = null;
       Iterator iterator = DeploymentHandlerHome.getDeploymentHandlers();
       while (iterator.hasNext()) {
           try {
                ((DeploymentHandler) iterator.next()).removeDeployment(deployment);
                // The deployment is removed from tracking as soon as one handler succeeded.
                deployedDeployments.remove(deployment);
            } catch (UndeploymentException ue) {
                failure = ue;
            } catch (Exception ex) {
              ex.printStackTrace();
              failure = new UndeploymentException(ex);
            } 
       }
       // When no handler removed it, the failure is thrown and the removal is retried on the next update.
       if (failure != null && deployedDeployments.contains(deployment))
           throw failure;

	try {
	    return remove((isWeb()) ? "WebDeployments" : "Deployments", deployment.getObjectName());
	} catch (AttributeNotFoundException e) {
	    throw new weblogic.utils.AssertionError();
	} catch (InvalidAttributeValueException e) {
	    throw new weblogic.utils.AssertionError();
	} catch (MBeanException e) {
	    throw new weblogic.utils.AssertionError();
	}
    }

    private void removeDeployments(Set deployments) throws DistributedManagementException {
	List errors = new ArrayList();
	for (Iterator i = deployments.iterator(); i.hasNext();) {
	    try {
		DeploymentMBean deployment = (DeploymentMBean) i.next();
		removeDeployment(deployment);
	    } catch (UndeploymentException ue) {
		errors.add(ue);
	    }
	}
	if (!errors.isEmpty())
	    throw new DistributedManagementException(errors);
    }

    /**
     * Sets the <code>Deployments</code> attribute to a group of
     * <code>DeploymentMBean</code>S and refreshes the deployments for
     * this server.
     * 
     * @param deployments
     *            new value for <code>Deployments</code>
     * 
     * @throws DistributedManagementException
     *             if there was a problem deploying or removing
     *             <code>DeploymentMBean</code>S from this server.
     */
    public void setDeployments(WebLogicObjectName[] deployments) throws MBeanException,
	    DistributedManagementException, InvalidAttributeValueException {
	valuesPut((isWeb()) ? "WebDeployments" : "Deployments", deployments);
	// Prints the object name and a stack trace on every call for servers and migratable targets,
	// regardless of the debug flag.
	if (isMigratableTarget() || this instanceof Server) {
	    Debug.say("ObjectName : " + this.getObjectName());
	    (new Throwable()).printStackTrace();
	}
	if (!isAdmin())
	    updateDeployments();
    }

    /**
     * called when the configured values are different from the deployed
     * values.
     */
    public synchronized void updateDeployments() throws DistributedManagementException {
	if (isWeb())
	    updateWebDeployments();
	else
	    updateServerDeployments();
    }

    /**
     * called when the configured deployments (localized) are different from
     * the deployed values.
     */
    private void updateServerDeployments() throws DistributedManagementException {

	// Make a list of all the deployments that are configured in
	// cluster, migratable targets and server.
	Set configuredDeployments = new HashSet();

	// deployments are configured directly
	addDeployments(server.getDeployments(), configuredDeployments);

	if (server.getCluster() != null) {
	    // deployments are configured on the cluster
	    addDeployments(server.getCluster().getDeployments(), configuredDeployments);

	    MigratableTargetMBean[] mts = server.getCluster().getMigratableTargets();
	    for (int ix = 0; ix < mts.length; ix++) {
		// deployments are configured in a migratable target
		addDeployments(mts[ix].getDeployments(), configuredDeployments);
	    }
	}

	// now we have all the deployments we're supposed to have. We
	// can unsubscribe those deployment which we have in
	// deployedDeployment but not in configuredDeployments
	Set deploymentsToRemove = new HashSet(deployedDeployments);
	// Set difference: deployed minus configured gives the deployments to withdraw.
	deploymentsToRemove.removeAll(configuredDeployments);

	// and we can subscribe those deployments we have in
	// configuredDeployments, but not in deployedDeployments.
	// However this deployment list needs to be sorted.
	List deploymentsToAdd = new ArrayList(configuredDeployments);
	// Built as a List so it can be sorted; configured minus deployed gives new work only.
	deploymentsToAdd.removeAll(deployedDeployments);

	// sort the deployments to be added and then subscribe them
	Collections.sort(deploymentsToAdd, deploymentComparator);

	if (debug) {
	    Debug.say("Ordered deployments:");
	    dumpDeployments(deploymentsToAdd);
	}

	DistributedManagementException dme = null;
	try {
	    // Adds run before removals; a failure in either does not stop the other, and their
	    // exceptions are merged into one.
	    addDeployments(deploymentsToAdd);
	} catch (DistributedManagementException e) {
	    dme = e;
	}
	try {
	    removeDeployments(deploymentsToRemove);
	} catch (DistributedManagementException e) {
	    if (dme != null)
		dme.getExceptions().addAll(e.getExceptions());
	    else
		dme = e;
	}

	if (dme != null)
	    throw dme;
    }

    /**
     * called when the configured deployments (localized) are different from
     * the deployed values.
     */
    public synchronized void updateWebDeployments() throws DistributedManagementException {

	// Make a list of all the web deployments that are configured
	Set configuredDeployments = new HashSet();

	// deployments are configured directly
	addDeployments(webServer.getWebDeployments(), configuredDeployments);

	// now we have all the deployments we're supposed to have. We
	// can unsubscribe those deployment which we have in
	// deployedDeployment but not in configuredDeployments
	Set deploymentsToRemove = new HashSet(deployedDeployments);
	deploymentsToRemove.removeAll(configuredDeployments);

	// and we can subscribe those deployments we have in
	// configuredDeployments, but not in deployedDeployments.
	// However this deployment list needs to be sorted.
	List deploymentsToAdd = new ArrayList(configuredDeployments);
	deploymentsToAdd.removeAll(deployedDeployments);

	// sort the deployments to be added and then subscribe them
	Collections.sort(deploymentsToAdd, deploymentComparator);

	if (debug) {
	    Debug.say("Ordered deployments:");
	    dumpDeployments(deploymentsToAdd);
	}

	// Removals run even when an add fails; the exceptions of both are thrown together after them.
	DistributedManagementException dme = null;
	try {
	    addDeployments(deploymentsToAdd);
	} catch (DistributedManagementException e) {
	    dme = e;
	}
	try {
	    removeDeployments(deploymentsToRemove);
	} catch (DistributedManagementException e) {
	    if (dme != null)
		dme.getExceptions().addAll(e.getExceptions());
	    else
		dme = e;
	}
	if (dme != null)
	    throw dme;
    }

}
