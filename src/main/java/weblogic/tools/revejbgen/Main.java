/*
 * Turns an EJB jar back into annotated bean source files. init reads the deployment descriptor
 * from the jar and builds a class loader over it, unless either is supplied. run calls
 * createEJBGenClassses and writes each result to a .java file. createEJBGenClassses loads each
 * bean's five classes and copies container transaction attributes and isolation levels onto
 * matching methods. It then has a TagCreator add bean, relation and finder tags. m_desc and
 * m_classLoader are used by every later step, so init must finish first.
 */
package weblogic.tools.revejbgen;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.jar.JarFile;

import weblogic.ejb20.WLDeploymentException;
import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.ejb20.deployer.EJBDescriptorMBeanUtils;
import weblogic.management.descriptors.ejb11.ContainerTransactionMBean;
import weblogic.management.descriptors.ejb11.EnterpriseBeanMBean;
import weblogic.management.descriptors.ejb11.EntityMBean;
import weblogic.management.descriptors.ejb11.MethodMBean;
import weblogic.management.descriptors.ejb11.SessionMBean;
import weblogic.management.descriptors.toplevel.EJBDescriptorMBean;
import weblogic.management.descriptors.weblogic.TransactionIsolationMBean;
import weblogic.utils.StackTraceUtils;
import weblogic.utils.jars.VirtualJarFile;

/**
 * Reads the deployment descriptors and bean classes of an EJB jar and
 * writes one annotated [prefix][BeanClass].java file per EJB.
 */

public class Main {
	public final static String VERSION = "7.1";

	private String m_jarFileName = null;
	private EJBDescriptorMBean m_desc = null;
	private ClassLoader m_classLoader = null;
	private static final String m_ejbJarName = "META-INF/ejb-jar.xml";

	
	/**
	 * Convenience constructor
	 * @param jarname
	 */
	public Main(String jarname) throws Exception, IOException {
		// Passes a null descriptor and loader, so init derives both from the jar file.
		init(jarname, null, null);
	}
	
	public Main(String jarname, EJBDescriptorMBean desc, ClassLoader loader) throws IOException, MalformedURLException, Exception {
		init(jarname, desc, loader);
	}
	
	public EJBGenClass[] createEJBGenClassses(EJBDescriptorMBean ejbDesc) throws ClassNotFoundException {
		EnterpriseBeanMBean bean = null;		

		// Keyed by EJB name, so a repeated name would replace the earlier entry.
		HashMap ejbNameKeyToEJBGenClass = new HashMap();
		EnterpriseBeanMBean[] ebeans = CompositeMBeanDescriptor.getEnterpriseBeans(ejbDesc.getEJBJarMBean());
		System.out.println("Found " + ebeans.length + " EJB's");
				
		for (int i=0; i<ebeans.length; i++) {
			String ejbName = ebeans[i].getEJBName();
			Class[] classes = findEJBClasses(ejbName);					
			EJBGenClass ejbgc = new EJBGenClass(classes, ejbName, (ejbName + ".java"));
			ejbNameKeyToEJBGenClass.put(ejbName, ejbgc);							
		}
		
		// The array follows HashMap iteration order, not descriptor order, and files are later
		// written in this order.
		EJBGenClass[] wrapper = new EJBGenClass[ejbNameKeyToEJBGenClass.size()];
		Iterator ejbgc_iter = ejbNameKeyToEJBGenClass.values().iterator();
		int ejbgc_idx = 0;
		while (ejbgc_iter.hasNext()) {
			wrapper[ejbgc_idx++] = (EJBGenClass)ejbgc_iter.next();
		}
		
		// do the transaction attributes
		if (ejbDesc.getEJBJarMBean().getAssemblyDescriptor() != null) {
			ContainerTransactionMBean[] ctMbeans = ejbDesc.getEJBJarMBean().getAssemblyDescriptor().getContainerTransactions();
			for (int i=0; i<ctMbeans.length; i++) {
				ContainerTransactionMBean ctMap = ctMbeans[i];			
				for (int j=0; j<ctMbeans[i].getMethods().length; j++) {
					MethodMBean m = ctMbeans[i].getMethods()[j];
					// A wildcard entry names no single method, so it is skipped instead of being
					// looked up.
					if ("*".equals(m.getMethodName())) {
						continue;
					}
					EJBGenClass ejbgc = (EJBGenClass)ejbNameKeyToEJBGenClass.get(m.getEJBName());
					// A container transaction that names an EJB absent from the descriptor throws
					// RuntimeException and ends the whole build.
					Debug.assertion(ejbgc != null, "Couldn't find EJB " + m.getEJBName());
					XMethod tm = ejbgc.findMethod(m);
					if (tm==null) {
						System.out.println("*** Couldn't find method " + m.getMethodName() + " intf:" + m.getMethodIntf() + " on " + ejbgc.getBeanClassName());
						continue;
					}
					
					// An untagged method takes its tag from the descriptor's method-intf, compared
					// case-insensitively; a home or missing intf leaves it untagged.
					if (tm.getTagName() == null) {
						if ("remote".equalsIgnoreCase(m.getMethodIntf())) {
							tm.setTagName("ejbgen:remote-method");
						} else if ("local".equalsIgnoreCase(m.getMethodIntf())) {
							tm.setTagName("ejbgen:local-method");
						}
					} 
					

					
					if (tm.getTagName() == null) {
						if (Options.isVerbose()) {
							logMessage("Method " + tm + " doesn't have an intf, ignoring its transaction attribute " + ctMap.getTransAttribute());
						}
					} else {
						String oldIntfStory = tm.toString() + tm.getTagName();
						String tmpTag = tm.getTagName();
						// Attributes are stored under the method's current tag; the isolation
						// level comes from the first matching transaction-isolation entry.
						tm.addAttribute(tmpTag, "transaction-attribute", ctMap.getTransAttribute());
						Debug.assertion(m != null);
						String isolevel = findTransactionIsolation(m);
						if (isolevel != null) {
							tm.addAttribute(tmpTag, "isolation-level", isolevel);
						}
					}
				}
			}
		}		
		
		TagCreator creator = new TagCreator(ejbDesc, wrapper, m_classLoader);
		
		for (int i=0; i<wrapper.length; i++) {	
			EJBGenClass ejbgc = wrapper[i];
			
			CompositeMBeanDescriptor desc = null;
			try {
				// Finds this bean's descriptor entry by name and wraps it with the jar descriptor.
				for (int j=0; j<ebeans.length; j++) {
					if (ebeans[j].getEJBName().equals(ejbgc.getEJBName())) {
						desc = new CompositeMBeanDescriptor(ebeans[j], ejbDesc);						
						break;
					}
				}
			}
			catch (WLDeploymentException e) {
				// Converts the checked deployment exception into an unchecked error.
				throw new weblogic.utils.AssertionError(StackTraceUtils.throwable2StackTrace(e));
			}
			
			Debug.assertion(ejbgc.getEJBName().equals(desc.getEJBName()));
			
			// These per-bean passes run for every bean before createRelationAndCmrTags, which
			// receives the whole array, and before createFinderAndSelectTags.
			creator.createSessionTags(ejbgc, desc);			
			creator.createMessageDrivenTags(ejbgc, desc);
			creator.createEntityTags(ejbgc, desc);
			creator.createPrimKeyFieldTags(ejbgc, desc);
			creator.createCmpFieldTags(ejbgc, desc);
			creator.createJNDINameTags(ejbgc, desc);
			creator.createResourceRefTags(ejbgc, desc);
			creator.createEJBRefTags(ejbgc, desc);
			creator.createEJBLocalRefTags(ejbgc, desc);
			creator.createEnvEntryTags(ejbgc, desc);
			creator.createEJBClientJarTags(ejbgc, desc);
			creator.createAutomaticKeyGenerationTags(ejbgc, desc);
			creator.createDefaultDBMSTables(ejbgc, desc);
		}

		creator.createRelationAndCmrTags(wrapper);	
		
		// finders and select
		creator.createFinderAndSelectTags();
		
		return wrapper;
	}	
	
	private Class[] findEJBClasses(String ejbName) throws ClassNotFoundException {
		// Slots are 0 bean class, 1 remote, 2 home, 3 local and 4 local home; slots the descriptor
		// does not fill stay null and become null classes.
		String[] classnames = new String[5];
		for (int j=0; j<classnames.length; j++) classnames[j] = null;
		EnterpriseBeanMBean[] ebeans = CompositeMBeanDescriptor.getEnterpriseBeans(m_desc.getEJBJarMBean());
		EnterpriseBeanMBean bean = null;
		for (int i=0; i<ebeans.length; i++) {
			bean = ebeans[i];
			if (ejbName.equals(bean.getEJBName())) {
				classnames[0] = bean.getEJBClass();
				// The 1.1 checks fill the remote pair and the 2.0 checks fill the local pair; both
				// groups are tested, so one bean can fill all four slots.
				if (bean instanceof EntityMBean) {				// ejb 1.1 descriptors
					EntityMBean em = (EntityMBean)bean;
					classnames[1] = em.getRemote();
					classnames[2] = em.getHome();
				} else if (bean instanceof SessionMBean){
					SessionMBean sm = (SessionMBean)bean;
					classnames[1] = sm.getRemote();
					classnames[2] =	sm.getHome();
				}
				if (bean instanceof weblogic.management.descriptors.ejb20.EntityMBean) {		// ejb 2.0 descriptors
					weblogic.management.descriptors.ejb20.EntityMBean em = (weblogic.management.descriptors.ejb20.EntityMBean)bean;
					classnames[3] = em.getLocal();
					classnames[4] = em.getLocalHome();
				} else if (bean instanceof weblogic.management.descriptors.ejb20.SessionMBean){
					weblogic.management.descriptors.ejb20.SessionMBean sm = (weblogic.management.descriptors.ejb20.SessionMBean)bean;
					classnames[3] = sm.getLocal();
					classnames[4] = sm.getLocalHome();
				}
				break;
			}
		}
		return stringsToClasses(classnames);
	}	
	
	private String findTransactionIsolation(MethodMBean m) {
		TransactionIsolationMBean[] mbeans = m_desc.getWeblogicEJBJarMBean().getTransactionIsolations();		
		for (int i=0; i<mbeans.length; i++) {
			TransactionIsolationMBean bean = mbeans[i];			
			for (int j=0; j<bean.getMethods().length; j++) {
				// Utils.methodEquals decides each match; the first matching isolation entry wins,
				// and null means none matched.
				if (Utils.methodEquals(m, bean.getMethods()[j])) {
					return mbeans[i].getIsolationLevel();
				}
			}
		} 
		return null;
	}
	
	private void init(String jarname, EJBDescriptorMBean desc, ClassLoader cl) throws IOException, MalformedURLException, Exception {
		m_jarFileName = jarname;
		m_desc = desc;
		m_classLoader = cl;
		
		if (m_desc == null) {
			// The descriptor is read through the JarFile, which is closed in finally even if
			// parsing fails.
			JarFile jarFile = new JarFile(m_jarFileName);
			try {
				VirtualJarFile jar = new VirtualJarFile(jarFile);
				m_desc = EJBDescriptorMBeanUtils.createDescriptorFromJarFile(jar);
			} finally {
				jarFile.close();
			}
		}
		if (m_classLoader == null) {
			// The loader reads classes from the jar file, with the default parent loader behind
			// it.
			URL url = new File(m_jarFileName).getAbsoluteFile().toURI().toURL();
			m_classLoader = new URLClassLoader(new URL[]{url});
		}
		
		System.out.println("Reverse EJBGen " + VERSION);
	}
	
    public static void main (String args[]) {
    	String jarname = "d:\\t\\local.jar";
    	if (args.length == 0) {
    		System.out.println("Usage: revejbgen [-d outputDirectory] jarFile");
    	} else {    	
    		// readOptions sets the static options and returns the last argument as the jar name.
    		String filename = Options.readOptions(args);
    		try {
        		// Any exception from construction or run is printed, and main then returns
        		// normally.
        		new Main(filename).run();
       		}
			catch (MalformedURLException e) {
				e.printStackTrace();
			}
			catch (IOException e) {
				e.printStackTrace();				
			}
			catch (Exception e) {
				e.printStackTrace();				
			}
    	}
    }
    
	private static void logMessage(String s) {
		System.out.println("[Main] " + s);
	}
    
	public void run() {
		try {
			EJBGenClass[] wrapper = createEJBGenClassses(m_desc);
			
			for (int j=0; j<wrapper.length; j++) {
				// Each class goes to a file named after its prefixed base class; an exception here
				// stops writing the remaining files.
				PrintWriter writer = Utils.getPrintWriter(null, wrapper[j].getBeanBaseClassName() + ".java" );
				writer.println(wrapper[j].toJava());		
				writer.close();
			}				
		} catch (Exception e) {
			e.printStackTrace();	
		}
	}

	/**
	 * Null names stay null; a name the loader cannot resolve throws ClassNotFoundException.
	 */
	private Class[] stringsToClasses(String[] s) throws ClassNotFoundException {
		Class[] classes = new Class[s.length];
		for (int i=0; i<classes.length; i++) {
			classes[i] = null;
			if (s[i] != null) {
				classes[i] = m_classLoader.loadClass(s[i]);
			}
		}
		return classes;
	}	

}
