package weblogic.management.internal;

import java.util.Date;
import java.util.Iterator;
import java.util.Set;

import weblogic.management.Admin;
import weblogic.management.ManagementException;
import weblogic.management.configuration.ClusterMBean;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.runtime.DomainRuntimeMBean;
import weblogic.management.runtime.RuntimeMBeanDelegate;
import weblogic.server.Server;

/**
 * Runtime MBean for the domain, holding its activation time and
 * giving access to the names of its clusters.
 */

public final class DomainRuntime
	extends RuntimeMBeanDelegate
	implements DomainRuntimeMBean
{
	private static final long serialVersionUID = 3813353587106160832L;

	/**
	 * Shared by every call of getDomainRuntimeMBean, so each MBean it creates gets a distinct name
	 * suffix.
	 */
	private static int invocationCounter = 0;

	private long activationTime;
	
	/**
	 *
	 * @throws ManagementException If method called
	 */
	public DomainRuntime() throws ManagementException
	{
		super();

		// Always throws. This public no-argument constructor only meets the JMX requirement for
		// one and can never produce an instance.
		throw new weblogic.utils.AssertionError("for JMX compliance only");
	}

	private DomainRuntime(String name) throws ManagementException
	{

		super(name, "DomainRuntime");

	}

	/**
	 * Construct
	 *
	 * @param name the name of the MBean
	 * @param activationTime time server started up
	 * @throws ManagementException every constructor in this heirarchy can
	 * thrown a management exception
	 */
	public DomainRuntime(String name, long activationTime)
		throws ManagementException
	{
		this(name);
		this.activationTime = activationTime;
	}
	
	
	/**
	 *
	 * @see weblogic.management.runtime.DomainRuntimeMBean#getActivationTime()
	 */
	public java.util.Date getActivationTime()
	{
		// A new Date on each call, so callers cannot change the stored time.
		return new Date(activationTime);
	}
	
	/**
	 *
	 * @see weblogic.management.runtime.DomainRuntimeMBean#getClusters()
	 */
	public String[] getClusters()
	{
		Set mbeans = Admin.getInstance().getAdminMBeanHome().getMBeansByType("Cluster");
		// The array is sized from the set and every element is cast to ClusterMBean; an empty set
		// yields an empty array.
		String[] clusterNames = new String[ mbeans.size() ];
		int idx = 0;
		for (Iterator it= mbeans.iterator(); it.hasNext(); )
		{
			ClusterMBean bean = (ClusterMBean)it.next();
			clusterNames[idx++] = bean.getName();
		}
		return clusterNames;
	}

	/**
	 * Returns null when the configured server has no parent domain or construction fails. Domain
	 * mydomain yields mydomain_TEST_0 on the first call, then mydomain_TEST_1.
	 */
	public static DomainRuntime getDomainRuntimeMBean()
	{
		DomainRuntime domainRuntime = null;

		DomainMBean domainMBean = (DomainMBean)Server.getConfig().getParent();

		if (domainMBean != null) {
		    try
		    {
			domainRuntime = new DomainRuntime(domainMBean.getName() + "_TEST_" + (invocationCounter++));
		    }
		    catch (ManagementException e)
		    {
			System.err.println(e);
		    }
		}

		return domainRuntime;
	}

	/**
	 * Creates the domain runtime MBean.
	 *
	 * If there is an error while creating the MBean then null is
	 * returned and error is logged.
	 *
	 * @param name the name of the MBean
	 * @param activationTime the time the server started up
	 * @return a domain runtime mbean 
	 */
	public static DomainRuntimeMBean initialize(String name, long activationTime)
	{
		// Stays null when construction fails; the failure is logged and callers must check for
		// null.
		DomainRuntimeMBean result = null;
		try
		{
			result =  new weblogic.management.internal.DomainRuntime(name,activationTime);
		}
		catch (ManagementException me)
		{
			ManagementLogger.logErrorCreatingDomainRuntime(me);
		}
		return result;
	}

}
