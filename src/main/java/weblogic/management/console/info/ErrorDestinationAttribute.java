/*
 * Provides the one shared "ErrorDestination" attribute of JMS destinations, whose legal values are
 * the other destinations on the same JMS server. The instance is built in a static initializer and
 * handed out by getInstance. getValids collects every destination in the domain and then narrows
 * the list to the siblings of the given one.
 */
package weblogic.management.console.info;

import java.util.Collection;
import java.util.Iterator;

import weblogic.management.WebLogicMBean;
import weblogic.management.configuration.JMSDestinationMBean;
import weblogic.management.configuration.JMSServerMBean;
import weblogic.management.console.utils.MBeans;

public final class ErrorDestinationAttribute extends MBeanAttribute {
    private static ErrorDestinationAttribute SINGLETON = null;
    static {
        try {
            SINGLETON = new ErrorDestinationAttribute();
        } catch (NoSuchMethodException n) {
            // If construction fails, the trace is printed and SINGLETON stays null, so getInstance
            // then returns null.
            n.printStackTrace();
        } // end of catch
    }

    private ErrorDestinationAttribute() throws NoSuchMethodException {
        super(
            "weblogic.management.configuration.JMSDestinationMBean",
            "ErrorDestination");
	}
	
	static Class classForName(String className) {
		Class result;
		try {
			result = Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
		return result;
	}

    public static final ErrorDestinationAttribute getInstance() {
        return SINGLETON;
    }
    
	public Valid[] getValids(Object mBean) throws Exception {
		if (mBean == null) return null;
		JMSDestinationMBean dest = (JMSDestinationMBean)mBean;
		// The destination's parent is taken as its JMS server and serves as the key for the filter
		// below.
		JMSServerMBean parentMBean = (JMSServerMBean)dest.getParent();
		weblogic.management.configuration.DomainMBean domainName = MBeans.getDomainFor((WebLogicMBean)mBean);
		// Gathers every JMSDestinationMBean in the destination's domain; the loop then removes
		// entries in place, so the returned collection must support Iterator.remove.
		Collection allDests = MBeans.getMBeansScopedBy(
			domainName, 
			(jmsDestinationMBeanClass !=null) ? jmsDestinationMBeanClass : (jmsDestinationMBeanClass = classForName("weblogic.management.configuration.JMSDestinationMBean")));
		// keep only the other destinations of the same JMS server
		for (Iterator it = allDests.iterator(); it.hasNext();) {
			JMSDestinationMBean destMBean = (JMSDestinationMBean)it.next();
			// The destination itself is dropped too; e.g. with A, B and C on one server, the
			// choices for A are B and C.
			if (!parentMBean.equals(destMBean.getParent()) ||
				mBean.equals(destMBean)) {
				it.remove();
			}
		}
        return Valid.Factory.getMBeanValids(allDests);
	}

    public boolean isValids() {
        return true;
    }
	static Class jmsDestinationMBeanClass;

}
