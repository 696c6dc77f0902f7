/*
 * Supplies the selectable "Methods" of an EJB or web application component as a String-array
 * attribute. getValids builds the choices: for an EJB component it loads the component's jar and
 * lists its EJB methods, and for a web app it offers three fixed servlet handler names. Reads
 * always return an empty array.
 */
package weblogic.management.console.info;

import weblogic.management.configuration.EJBComponentMBean;
import weblogic.management.configuration.WebAppComponentMBean;
import weblogic.management.descriptors.toplevel.EJBDescriptorMBean;
import weblogic.marathon.ejb.utils.EJBMethod;
import weblogic.marathon.ejb.utils.EJBMethods;
import weblogic.utils.classfile.ClassFileLoader;
import weblogic.utils.classloaders.ClasspathClassFinder;

public final class EJBOrWebAppMethodsAttribute extends BaseAttribute {
 	
    public EJBOrWebAppMethodsAttribute(String mBeanClass) {
        // The String[] class is resolved once and cached in stringArrayClass, then the base
        // constructor records it as the attribute type.
        super(mBeanClass,"Methods", (stringArrayClass !=null) ? stringArrayClass : (stringArrayClass = classForName("[Ljava.lang.String;")));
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
		return new Object[0];
	}
	
	static Class stringArrayClass;

    public void doSet(Object mBean, Object val) throws Exception {
		System.out.println("INSIDE DOSET: " + mBean + ", val: "+val);
	}

    public Valid[] getValids(Object mBean) throws Exception {
		if (mBean == null) return null;
		Valid[] valids = null;
		EJBMethod[] methods = new EJBMethod[0];
		if (mBean instanceof EJBComponentMBean) {
			EJBComponentMBean ejbMBean = (EJBComponentMBean)mBean;
			EJBDescriptorMBean dd = ejbMBean.findOrCreateEJBDescriptor();
	        String jarName = dd.getJarFileName();
	        // The finder points at the jar named by the EJB descriptor, so the loader can read the
	        // bean classes from it.
	        ClasspathClassFinder ccf = new ClasspathClassFinder(jarName);
	        ClassFileLoader cfl = new ClassFileLoader(ccf);
			try {
				methods = EJBMethods.getAllMethods(dd,ejbMBean.getName(),cfl);
	        } finally {
	            // The finally block resets the finder's classpath to empty even when method
	            // listing throws.
	            ccf.setClasspath("");
			}
			valids = new Valid[methods.length];
			for (int i=0; i<valids.length; i++) {
				EJBMethod m = methods[i];
				// Each choice pairs the EJBMethod object with its method name.
				valids[i] = new SimpleValid(m,m.getMethodName());
			}
		} else if (mBean instanceof WebAppComponentMBean) {
			// Web apps get three HTTP handler names, each passed as both arguments of SimpleValid.
			valids = new SimpleValid[]{
				new SimpleValid("doGet","doGet"),
				new SimpleValid("doPost","doPost"),
				new SimpleValid("doPut","doPut")
			}; 
		}
		// Any other MBean type yields null, so no choices are offered.
		return valids;
	}

    public boolean isSettable() {
		return true;
	}

    public boolean isValids() {
		return true;
	}
}
