/*
 * Wraps an MBean array attribute, reached reflectively through the base class's getter and setter,
 * so that the console sees only the elements of one filter class. doGet returns the matching
 * elements. doSet replaces them while keeping the elements that don't match. getValids offers
 * every MBean of the filter class in the bean's domain, and the constructor refuses attributes
 * that are not arrays of WebLogicMBean subtypes.
 */
package weblogic.management.console.info;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;

import weblogic.management.WebLogicMBean;
import weblogic.management.console.utils.Helpable;
import weblogic.management.console.utils.MBeans;

/**
 * MBean array attribute that only exposes the elements which are instances
 * of a given filter class; the other elements are kept on set.
 */
public final class FilteredMBeanAttribute extends ReflectingAttribute implements Helpable 
{
    protected Class mFilterClass = null;

    public FilteredMBeanAttribute(
        String mBeanClass, 
        String attributeName, 
        String javaType,
        Class filterClass) throws Exception {
        super(mBeanClass, attributeName, javaType);
        mFilterClass = filterClass;
        // doGet and doSet both build arrays of the component type, so a non-array or non-MBean
        // type is refused here with IllegalArgumentException.
        if (!getType().isArray() || 
			!((webLogicMBeanClass !=null) ? webLogicMBeanClass : (webLogicMBeanClass = classForName("weblogic.management.WebLogicMBean"))).
                isAssignableFrom(getType().getComponentType())) {
             throw new IllegalArgumentException("FilterMBeanAttribute only "
                + "works on MBean array attributes.");
        }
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

    public Object doGet(Object mBean) throws Exception {
		// A null array from the getter gives an empty result.
		Object raw = this.getGetter().invoke(mBean, null);
		Collection c = new ArrayList();
		if (raw != null) {
			Object[] array = (Object[])raw;
			for (int i=0; i<array.length; i++) {
				if (mFilterClass.isInstance(array[i])) {
	        		c.add(array[i]);
				}
			}
		}
		// Using the declared component type returns e.g. a ServerMBean[] rather than an Object[],
		// which matches what the setter takes.
		return c.toArray(
			(Object[])Array.newInstance(getType().getComponentType(),c.size()));
	}

    public void doSet(Object mBean, Object val) throws Exception {
		// A null current array reads as empty, as in doGet.
		Object[] rawGets = 
			(Object[])getGetter().invoke(mBean, null);
		Collection c = new ArrayList();
		for (int i=0; rawGets != null && i<rawGets.length; i++) {
			if (!mFilterClass.isInstance(rawGets[i])) {
				c.add(rawGets[i]);
			}
		}
		if (val != null) {
			Object[] array = (Object[])val;
			for (int i=0; i<array.length; i++) {
				c.add(array[i]);
			}
		}
		// New elements follow the kept ones; e.g. current [A, X] with only A matching, and val
		// [B], sets [X, B].
		Object[] sets = c.toArray(
			(Object[])Array.newInstance(getType().getComponentType(),c.size()));
			
        getSetter().invoke( mBean, new Object[]{sets} );
    }

    public String getHelpPath()
    {
        StringBuffer helpb = new StringBuffer("popup/");
        String bc = getBeanClass();
        if (bc.startsWith("weblogic.management.")) {
            helpb.append(bc.substring(20).replace('.','_'));
        } else {
            helpb.append(bc.replace('.','_'));
        }
        helpb.append("_");
        // The name is cut at its first hyphen; e.g. Targets-Servers gives a help page ending in
        // _Targets.html.
        int ind = getName().indexOf("-");
        if ((ind != -1) && (ind != getName().length())) {
            helpb.append(getName().substring(0,ind));
        }else{
            helpb.append(getName());
        }
        
        helpb.append(".html");

        return (helpb.toString());
    }
    
	static Class webLogicMBeanClass;

    public Valid[] getValids(Object mBean) throws Exception {
        if (mBean == null) {
            return null;
        }
		// Choices come from the domain of the given MBean and are limited to the filter class.
		Collection values = MBeans.getMBeansScopedBy(
			MBeans.getDomainFor((WebLogicMBean)mBean), mFilterClass);
        return Valid.Factory.getMBeanValids(values);
    }

    public boolean isValids() {
        return true;
    }
}
