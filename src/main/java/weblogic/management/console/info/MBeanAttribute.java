package weblogic.management.console.info;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

import weblogic.management.WebLogicMBean;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ClusterMBean;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.TargetMBean;
import weblogic.management.configuration.WebAppComponentMBean;
import weblogic.management.configuration.WebServerMBean;
import weblogic.management.console.utils.ConsoleUtils;
import weblogic.management.console.utils.Helpable;
import weblogic.management.console.utils.MBeans;
import weblogic.management.info.ExtendedAttributeInfo;

/**
 * Represents a setter/getter attribute of a MBean.
 */
public class MBeanAttribute
extends ReflectingAttribute
implements Helpable {

	/**
	 * Only reachable from this package or subclasses; the superclass resolves the setter and
	 * getter by name, so an unknown attribute fails here with NoSuchMethodException.
	 */
	protected MBeanAttribute(
		String beanClass, String attributeName)
	throws NoSuchMethodException {

		super(beanClass, attributeName);
	}

	/**
	 * Turns a missing class into an Error, so callers that expect the class to be present need no
	 * checked exception handling.
	 */
	static private Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

	/**
	 * True when the server is listed directly by name, or when its cluster is listed by name; a
	 * server outside any cluster can only match directly.
	 */
	private static boolean containsServer(TargetMBean[] array, ServerMBean server) {
        // May be null for a server with no cluster, which the cluster branch checks before
        // comparing names.
        WebLogicMBean bean = server.getCluster();

        for (int i = 0; i < array.length; ++i) {
        	WebLogicMBean testBean = array[i];

            if (testBean instanceof ClusterMBean) {
                if ((bean != null) && bean.getName().equals(testBean.getName())) {
                    return true;
                }
            } else if (testBean instanceof ServerMBean) {
                if (server.getName().equals(testBean.getName())) {
                    return true;
                }
            }
        }

        return false;
    }

	/**
	 * Sets the attribute on the parent, adding implicit targets for a
	 * default web application and loading an application when it is
	 * deployed.
	 *
	 * @param parent The object on which set will be done.
	 * @param value  The value to be set.
	 */
	public void doSet(Object parent, Object value)
	throws Exception {

        // special implicit target case
        // if target attribute of WebAppComponent (editing the DefaultWebApp),
        // add parent as target
        if ((parent instanceof WebServerMBean) &&
           (getName().equals("DefaultWebApp")) &&
           (value instanceof WebAppComponentMBean)
        ) {
            WebAppComponentMBean wac =  (WebAppComponentMBean) value;
            WebServerMBean ws =  (WebServerMBean) parent;

			// If the WebServerMBean is the default server then use the
			// ServerMBean as the default target, otherwise, use the WSMBean.
			ServerMBean sIsDefault = MBeans.getServerIsDefaultFor(ws);

            // Any failure while adding the implicit target is swallowed, so the setter below still
            // runs.
            try {
				if(sIsDefault != null) {
					// Only add the server as a target if it is not already
					// targeted, directly or through its cluster.
					boolean isDefault = containsServer(wac.getTargets(),
						sIsDefault);

					// Skipping the add avoids a duplicate target when the server is already
					// covered directly or through its cluster.
					if(!isDefault)
						wac.addTarget(sIsDefault);
				} else
					wac.addWebServer(ws);
            } catch (Exception e) {/* ignore */}
        }

        // Special case, deploying ApplicationMBeans
        if ((parent instanceof ApplicationMBean) &&
           (getName().equals("Deployed") &&
           (value instanceof Boolean) &&
           (true == ((Boolean) value).booleanValue()))
        ) {
            // Load failures are ignored, and the Deployed value is still set afterwards.
            try {
                ((ApplicationMBean) parent).load(true);
            } catch (Exception e) {/* ignore */}
        }

            // The setter is invoked last and on every path, so both special cases above only add
            // to the plain set.
            Object[] args = new Object[] {value};
            getSetter().invoke(parent, args);
    }

	/**
	 * Gets the default value of the attribute.
	 *
	 * @return  The default value, or <code>null</code> if it is not known.
	 */
	public Object getDefault() {
		try {
			ExtendedAttributeInfo eai = getInfo();
			if (eai != null)
				return eai.getDefaultValue();
		} catch (Exception ex) {
			// Lookup failures are printed and reported as an unknown default rather than thrown.
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * Gets the interface description for the attribute.
	 *
	 * @return  The description, or the stack trace if it cannot be read.
	 */
	public String getDescription() {
		try {
			// getInfo returns null when the bean class cannot be loaded, so that case also ends in
			// the catch and returns a stack trace as text.
			return getInfo().getDescription();
		} catch (Exception ex) {
			StringWriter sw = new StringWriter();
			ex.printStackTrace(new PrintWriter(sw));
			return sw.toString();
		}
	}

    /**
     * Shows the corresponding help for this attribute.
     *
     * @return  The path, relative to the console documentation base, to the
     *          HTML document for this item.
     */
    public String getHelpPath() {
        StringBuffer path = new StringBuffer("popup/");
        String className = getBeanClass();

        // For example weblogic.management.configuration.ServerMBean with attribute Name gives
        // popup/configuration_ServerMBean_Name.html.
        if (className.startsWith("weblogic.management.")) {
            path.append(className.substring("weblogic.management.".length())
                                 .replace('.','_'));
        } else {
            path.append(className.replace('.','_'));
        }

        // class
        path.append("_");

        // attribute
        path.append(getName());

        path.append(".html");

        return path.toString();
    }

	private ExtendedAttributeInfo getInfo()
	throws IOException, ConfigurationException {

		try {
			// A missing bean class yields null rather than an exception, so callers must handle a
			// null info.
			Class c = Class.forName(getBeanClass());
			return MBeans.getAttributeInfo(c, getName());
		} catch (ClassNotFoundException cnfe) {
			return null;
		}
	}

	/**
	 * Gets the units if this is a numeric type.
	 *
	 * @return  The units, otherwise <code>null</code>.
	 */
	public String getUnits() {
		try {
			// A null info from getInfo raises an exception here, which is caught and reported as
			// no units.
			return getInfo().getUnits();
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * Lazily cached; concurrent first use may load it twice, which yields the same class.
	 */
	static Class webLogicMBeanClass = null;

	/**
	 * Gets the list of legal values for the attribute.
	 *
	 * @param parent  The object whose list of valids is to be retrieved.
	 * @return        The list of legal string value representations, or
	 *                <code>null</code> if there are no legal values.
	 */
	public Valid[] getValids(Object parent)
	throws Exception {
		Class c = getType();
		// Array attributes are judged by their element type.
		if (c.isArray())
			c = c.getComponentType();
		// MBean-typed values are listed from the parent's domain; a null parent falls through to
		// the declared legal values instead.
		if (parent != null &&
			(webLogicMBeanClass != null ? webLogicMBeanClass :
				(webLogicMBeanClass = classForName(
					"weblogic.management.WebLogicMBean")))
				.isAssignableFrom(c)) {
			return Valid.Factory.getMBeanValids(MBeans.getMBeansScopedBy(
				MBeans.getDomainFor((WebLogicMBean) parent), c));
		} else {
			// get the AttributeInfo
			ExtendedAttributeInfo aInfo = getInfo();
			if (aInfo != null) {
				Object[] defs = aInfo.getLegalValues();
				if (defs != null) {
					// gets the text representations
					String classId = ConsoleUtils.getTextKeyFor(getBeanClass());
					// Text key for each legal value, in the form classId.legal.AttributeName.
					String legalKey = classId+".legal."+getName();
					return Valid.Factory.getValids(defs, legalKey);
				}
			}
		}
		return null;
	}

	/**
	 * Returns false for the name, the URI and the path of an application;
	 * every other attribute is changeable.
	 */
	public boolean isChangeable() {
		String attrName = getName();
		// Name is read-only on every bean class, URI likewise; Path only on ApplicationMBean.
		if (attrName.equals("Name")) {
			return false;
		}
		if (attrName.equals("Path") &&
			getBeanClass().equals(
				"weblogic.management.configuration.ApplicationMBean")) {
			return false;
		}
		if (attrName.equals("URI")) {
		  return false;
		}	
		return true;
	}

	/**
	 * Gets <code>true</code> if this is the display name.
	 */
	public boolean isDisplayName() {
		String name = MBeans.getDisplayNameAttributeFor(getBeanClass());
		return (name != null && name.equals(getName()));
	}

	/**
	 * Reports <code>true</code> if the attribute is dynamically recongfigurable
	 * at runtime (versus having to restart the server).
	 *
	 * @return  <code>true</code> if the attribute is dynamically
	 *          reconfigurable, <code>false</code> if the attribute requires a
	 *          server restart.
	 */
	public boolean isDynamic() {
		try {
			// descriptor base classes are always treated as dynamic
			if (getBeanClass().equals(
					"weblogic.management.descriptors.XMLElementMBean") ||
				getBeanClass().equals(
					"weblogic.management.descriptors.TopLevelDescriptorMBean"))
				return true;

			// Any failure, including a null info, reports the attribute as needing a restart.
			return getInfo().isDynamic();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return false;
	}

	/**
	 * Gets <code>true</code> if the attribute is encrypted;
	 * <code>false</code> if this cannot be determined.
	 */
	public boolean isEncrypted() {
		try {
			return getInfo().isEncrypted();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return false;
	}

	/**
	 * Returns true if <code>getinfo().isExcluded()</code> is true.
	 */
	public boolean isInternal() {
		try {
			return getInfo().isExcluded();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return false;
	}

	/**
	 * Gets <code>true</code> if the attribute has legal values or may not
	 * be <code>null</code>.
	 */
	public boolean isRequired() {
		try {
			// Two separate getInfo calls, so the bean info is looked up twice when there are no
			// legal values.
			if (getInfo().getLegalValues() != null) {
				return true;
			}
			else {
				return !getInfo().getLegalNull() ;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return false;
	}

	/**
	 * Gets <code>true</code> if the attribute value is certain value types,
	 * which allow the client to hope to query another source for the valid
	 * values of the attribute.  For example, primative values, boolean, or
	 * numbers return <code>false</code> while MBean based values return
	 * <code>true</code>.  Those primatives and numbers may have values
	 * provided by <code>getDefault()</code>, and <code>getMin()</code> and
	 * <code>getMax()</code>, respectively.
	 *
	 * @return  <code>true</code> if there are valids, otherwise
	 *          <code>false</code>.
	 */
	public boolean isValids() {

		Class c = getType();
		if (c.isArray()) c = c.getComponentType();
		// Must agree with getValids: MBean-typed attributes always have valids even when no info
		// is available.
		if ((webLogicMBeanClass != null ? webLogicMBeanClass :
				(webLogicMBeanClass = classForName(
					"weblogic.management.WebLogicMBean")))
				.isAssignableFrom(c)) {
			return true;
		}

		// get the AttributeInfo
		try {
			ExtendedAttributeInfo aInfo = getInfo();
			if (aInfo != null)
				return (aInfo.getLegalValues() != null);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return false;
	}
}
