/*
 * Static helpers for the console web application. One ServletContext, stored by
 * setConsoleServletContext and shared by every method that reads mConsoleContext, supplies build
 * parameters, the context path, the class loader and class loading; the methods that cast it to
 * WebAppServletContext need it set first. Control parameters are request parameter names built as
 * CONTROL_PREFIX plus an attribute name. getTableClass and getTextKeyFor map a bean class to a
 * broader MBean interface or a text key, loading those interfaces by name on first use and keeping
 * them in static fields.
 */
package weblogic.management.console.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.jsp.PageContext;

import weblogic.kernel.Kernel;
import weblogic.management.internal.Helper;
import weblogic.servlet.internal.WebAppServletContext;
import weblogic.version;

public abstract class ConsoleUtils
{

	private static final boolean VERBOSE = false;

	/**
	 * Eleven characters long; getAttributeForControlParam strips exactly that many from the front.
	 */
	public static final String CONTROL_PREFIX = "wl_control_";

	/**
	 * The ServletContext for the console.
	 */
	private static ServletContext mConsoleContext = null;

	/*
	 * MBean interface classes, loaded on first use.
	 */
	static Class webLogicMBeanClass;
	/**
	 * Each of these starts null and is filled by the first getTableClass or getTextKeyFor call
	 * that needs it; later calls reuse the loaded class.
	 */
	static Class basicRealmMBeanClass;
	static Class machineMBeanClass;
	static Class webAppComponentMBeanClass;
	static Class jmsDestinationMBeanClass;
	static Class jmsStoreMBeanClass;
	static Class classDeploymentMBeanClass;


	/**
	 * Turns a ClassNotFoundException into a NoClassDefFoundError, so callers of getTableClass and
	 * getTextKeyFor get an unchecked error rather than a checked exception.
	 */
	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException cnfe)
		{
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

	public static String getAttributeForControlParam(String controlParam)
	{
		// Drops the first CONTROL_PREFIX.length() characters without checking that they match the
		// prefix: "wl_control_Name" gives "Name", and a name shorter than eleven characters throws
		// StringIndexOutOfBoundsException.
		return controlParam.substring(CONTROL_PREFIX.length());
	}



	/**
	 * Loads a class from the console web application.
	 *
	 * @param pageContext not used; the console servlet context is used instead
	 */
	public static Class getClassInWebapp(PageContext pageContext, String className)
		throws ClassNotFoundException
	{
		// Loading goes through the stored console context, which must be a WebAppServletContext
		// set by setConsoleServletContext beforehand.
		return ((WebAppServletContext) mConsoleContext).loadClass(className);
	}



	/**
	 * Get the release build number of the console.
	 *
	 * @return	weblogic.console.version.release-build
	 */
	public static String getConsoleBuild()
	{
		ServletContext servletContext = getConsoleServletContext();
		// Before setConsoleServletContext is called the build is reported as "unknown"; afterwards
		// the value is the context's init parameter.
		if (servletContext == null)
		{
			return "unknown";
		}
		else
		{
			return servletContext.getInitParameter(
				"weblogic.console.version.release-build");
		}
	}



	/**
	 * Get the context path of the console.
	 */
	public static String getConsoleContextPath()
	{
		ServletContext servletContext = getConsoleServletContext();
		if (servletContext == null)
		{
			// Without a stored context the path is "unknown"; otherwise the stored context must be
			// a WebAppServletContext for the cast.
			return "unknown";
		}
		else
		{
			return ((WebAppServletContext) servletContext).getContextPath();
		}
	}



	/**
	 * Get the release build number of the console.
	 *
	 * @return  weblogic.console.version.release-build
	 */
	public static String getConsoleReleaseBuild()
	{
		ServletContext servletContext = getConsoleServletContext();
		if (servletContext == null)
		{
			// This fallback differs from getConsoleBuild, which reports "unknown" when no context
			// is stored.
			return "6.0"; // Just return the release name.
		}
		else
		{
			return servletContext.getInitParameter(
				"weblogic.console.version.release-build");
		}
	}



	/**
	 * Get the web context of the Console.
	 */
	public static ServletContext getConsoleServletContext()
	{
		return mConsoleContext;
	}



	public static String getControlParamForAttribute(String attribute)
	{
		// Inverse of getAttributeForControlParam: "Name" becomes "wl_control_Name".
		return CONTROL_PREFIX + attribute;
	}



	public static Collection getControlParams(ServletRequest request)
	{
		Collection toReturn = new ArrayList();

		Enumeration parameterNames = request.getParameterNames();

		while (parameterNames.hasMoreElements())
		{
			String parameterName = (String) parameterNames.nextElement();

			// Matching is case-sensitive and the collected names keep the prefix;
			// getAttributeForControlParam turns each back into an attribute name.
			if (parameterName.startsWith(CONTROL_PREFIX))
			{
				toReturn.add(parameterName);
			}
		}

		return toReturn;
	}



	/**
	 * What weblogic version is this based on.
	 */
	public static String getServerVersion()
	{
		return version.getReleaseBuildVersion();
	}



	/**
	 * Returns all existing weblogic.kernel subsystems as a Collection. If none
	 * exist, then an empty collection is returned.
	 *
	 */
	public static Collection getSubsystems()
	{
		Collection toReturn = new ArrayList();

		// The subsystems are copied into a new list, so adding to or removing from the returned
		// collection leaves the log manager's collection as it was.
		toReturn.addAll(Kernel.getLogManager().getAllSubsystems());

		return toReturn;
	}



	/**
	 * Gets the class of the <code>Bean</code> used for a node in a table.
	 */
	public static final Class getTableClass(Class clazz)
	{

		// The checks run in this fixed order and the first interface that clazz is assignable to
		// wins, so a class implementing two of them maps to the earlier one; for example, a class
		// implementing only JMSStoreMBean yields the JMSStoreMBean Class. Each ternary loads its
		// interface on first use and keeps it in its field.
		if ((basicRealmMBeanClass != null ? basicRealmMBeanClass :
			(basicRealmMBeanClass =
			classForName("weblogic.management.configuration.BasicRealmMBean"))).
			isAssignableFrom(clazz))
		{
			return basicRealmMBeanClass != null ? basicRealmMBeanClass :
				(basicRealmMBeanClass =
				classForName("weblogic.management.configuration.BasicRealmMBean"));
		}
		else if ((machineMBeanClass != null ? machineMBeanClass :
			(machineMBeanClass =
			classForName("weblogic.management.configuration.MachineMBean"))).
			isAssignableFrom(clazz))
		{
			return machineMBeanClass != null ? machineMBeanClass :
				(machineMBeanClass =
				classForName("weblogic.management.configuration.MachineMBean"));
		}
		else if ((webAppComponentMBeanClass != null ? webAppComponentMBeanClass :
			(webAppComponentMBeanClass =
			classForName("weblogic.management.configuration.WebAppComponentMBean"))).
			isAssignableFrom(clazz))
		{
			return webAppComponentMBeanClass != null ? webAppComponentMBeanClass :
				(webAppComponentMBeanClass =
				classForName("weblogic.management.configuration.WebAppComponentMBean"));
		}
		else if ((jmsDestinationMBeanClass != null ? jmsDestinationMBeanClass :
			(jmsDestinationMBeanClass =
			classForName("weblogic.management.configuration.JMSDestinationMBean"))).
			isAssignableFrom(clazz))
		{
			return jmsDestinationMBeanClass != null ? jmsDestinationMBeanClass :
				(jmsDestinationMBeanClass =
				classForName("weblogic.management.configuration.JMSDestinationMBean"));
		}
		else if ((jmsStoreMBeanClass != null ? jmsStoreMBeanClass :
			(jmsStoreMBeanClass =
			classForName("weblogic.management.configuration.JMSStoreMBean"))).
			isAssignableFrom(clazz))
		{
			return jmsStoreMBeanClass != null ? jmsStoreMBeanClass :
				(jmsStoreMBeanClass =
				classForName("weblogic.management.configuration.JMSStoreMBean"));
		}
		else if ((classDeploymentMBeanClass != null ? classDeploymentMBeanClass :
			(classDeploymentMBeanClass =
			classForName("weblogic.management.configuration.ClassDeploymentMBean"))).
			isAssignableFrom(clazz))
		{
			return classDeploymentMBeanClass != null ? classDeploymentMBeanClass :
				(classDeploymentMBeanClass =
				classForName("weblogic.management.configuration.ClassDeploymentMBean"));
		}
		else
		{
			// No listed interface matched, so the class is its own table class.
			return clazz;
		}
	}



	public static final String getTableClass(String beanName)
	{
		// A null or unloadable name skips the mapping and is returned unchanged at the end.
		Class beanClass = null;
		try
		{
			if (beanName != null)
			{
				beanClass = Class.forName(beanName);
			}
		}
		catch (ClassNotFoundException cnfe) {}
		if (beanClass != null)
		{
			// Same ordered checks as getTableClass(Class), but the name of the matching interface
			// is returned instead of its Class.
			if ((basicRealmMBeanClass != null ? basicRealmMBeanClass :
				(basicRealmMBeanClass =
				classForName("weblogic.management.configuration.BasicRealmMBean"))).
				isAssignableFrom(beanClass))
			{
				return (basicRealmMBeanClass != null ? basicRealmMBeanClass :
					(basicRealmMBeanClass =
					classForName("weblogic.management.configuration.BasicRealmMBean"))).
					getName();
			}
			else if ((machineMBeanClass != null ? machineMBeanClass :
				(machineMBeanClass =
				classForName("weblogic.management.configuration.MachineMBean"))).
				isAssignableFrom(beanClass))
			{
				return (machineMBeanClass != null ? machineMBeanClass :
					(machineMBeanClass =
					classForName("weblogic.management.configuration.MachineMBean"))).
					getName();
			}
			else if ((webAppComponentMBeanClass != null ? webAppComponentMBeanClass :
				(webAppComponentMBeanClass =
				classForName("weblogic.management.configuration.WebAppComponentMBean"))).
				isAssignableFrom(beanClass))
			{
				return (webAppComponentMBeanClass != null ? webAppComponentMBeanClass :
					(webAppComponentMBeanClass =
					classForName("weblogic.management.configuration.WebAppComponentMBean"))).
					getName();
			}
			else if ((jmsDestinationMBeanClass != null ? jmsDestinationMBeanClass :
				(jmsDestinationMBeanClass =
				classForName("weblogic.management.configuration.JMSDestinationMBean"))).
				isAssignableFrom(beanClass))
			{
				return (jmsDestinationMBeanClass != null ? jmsDestinationMBeanClass :
					(jmsDestinationMBeanClass =
					classForName("weblogic.management.configuration.JMSDestinationMBean"))).
					getName();
			}
			else if ((jmsStoreMBeanClass != null ? jmsStoreMBeanClass :
				(jmsStoreMBeanClass =
				classForName("weblogic.management.configuration.JMSStoreMBean"))).
				isAssignableFrom(beanClass))
			{
				return (jmsStoreMBeanClass != null ? jmsStoreMBeanClass :
					(jmsStoreMBeanClass =
					classForName("weblogic.management.configuration.JMSStoreMBean"))).
					getName();
			}
			else if ((classDeploymentMBeanClass != null ? classDeploymentMBeanClass :
				(classDeploymentMBeanClass =
				classForName("weblogic.management.configuration.ClassDeploymentMBean"))).
				isAssignableFrom(beanClass))
			{
				return (classDeploymentMBeanClass != null ? classDeploymentMBeanClass :
					(classDeploymentMBeanClass =
					classForName("weblogic.management.configuration.ClassDeploymentMBean"))).
					getName();
			}
			else
			{
				// No interface matched: the loaded class's own name, which equals beanName.
				return beanClass.getName();
			}
		}
		return beanName;
	}


	/**
	 * Returns the display text key for a Bean class.
	 * <p>
	 * For classes other than a Bean the unqualified class name is returned.
	 */
	public static final String getTextKeyFor(Class clazz)
	{
		// Only WebLogicMBean subtypes get an MBean type key; Helper.mbeanType maps the class
		// first, and MBeans.getMBeanTypeFor is used when it returns null.
		if ((webLogicMBeanClass != null ? webLogicMBeanClass :
			(webLogicMBeanClass = classForName("weblogic.management.WebLogicMBean"))).
			isAssignableFrom(clazz))
		{
			Class mbeanClass = Helper.mbeanType(clazz);
			if (mbeanClass != null)
			{
				String mbeanType = Helper.mbeanType(mbeanClass.getName());
				return mbeanType;
			}
			else
			{
				return MBeans.getMBeanTypeFor(clazz);
			}
		}
		else
		{
			String className = clazz.getName();
			// For example "java.lang.String" gives "String"; a name with no dot gives lastIndexOf
			// of -1, so the whole name is kept.
			return className.substring(className.lastIndexOf(".") + 1);
		}
	}



	/**
	 * Returns the display text key (the MBean type) for a class name.
	 */
	public static final String getTextKeyFor(String className)
	{
		return MBeans.getMBeanTypeFor(className);
	}



	public static ClassLoader getWebappClassLoader(PageContext pageContext)
	{
		// Like getClassInWebapp, ignores pageContext and needs a WebAppServletContext stored by
		// setConsoleServletContext.
		return ((WebAppServletContext) mConsoleContext).getServletClassLoader();
	}



	/**
	 * Set /console servlet context.
	 */
	public static void setConsoleServletContext(ServletContext sc)
	{
		// Replaces the shared context for every later call; passing null brings back the "unknown"
		// and "6.0" fallbacks.
		mConsoleContext = sc;
	}

}
