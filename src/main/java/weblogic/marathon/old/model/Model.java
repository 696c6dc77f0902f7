/*
 * Keeps one shared copy of an EJB deployment descriptor read from a jar and lets callers query and
 * edit it in place. setJarFile (or init) parses the jar into the descriptor field. The query
 * methods wrap its enterprise beans, container transactions and method permissions. The edit
 * methods change relations, transaction attributes and bean names directly in the descriptor tree.
 * addOrReplaceTransactionalMethod, renameEntityBean, setJarFile and saveArchive notify registered
 * listeners after their work, and saveArchive writes edits back by copying the loaded jar's
 * non-META-INF entries and then persisting the descriptor into the destination.
 */
package weblogic.marathon.old.model;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarInputStream;
import java.util.jar.JarOutputStream;

import javax.management.InvalidAttributeValueException;

import weblogic.ejb20.WLDeploymentException;
import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.ejb20.deployer.EJBDescriptorMBeanUtils;
import weblogic.management.ManagementException;
import weblogic.management.descriptors.cmp20.WeblogicRDBMSJarMBean;
import weblogic.management.descriptors.cmp20.WeblogicRDBMSJarMBeanImpl;
import weblogic.management.descriptors.cmp20.WeblogicRDBMSRelationMBean;
import weblogic.management.descriptors.cmp20.WeblogicRDBMSRelationMBeanImpl;
import weblogic.management.descriptors.ejb11.AssemblyDescriptorMBean;
import weblogic.management.descriptors.ejb11.AssemblyDescriptorMBeanImpl;
import weblogic.management.descriptors.ejb11.ContainerTransactionMBean;
import weblogic.management.descriptors.ejb11.EnterpriseBeanMBean;
import weblogic.management.descriptors.ejb11.MethodMBean;
import weblogic.management.descriptors.ejb11.MethodPermissionMBean;
import weblogic.management.descriptors.ejb20.EJBJarMBean;
import weblogic.management.descriptors.ejb20.EJBRelationMBean;
import weblogic.management.descriptors.ejb20.EJBRelationMBeanImpl;
import weblogic.management.descriptors.ejb20.EntityMBean;
import weblogic.management.descriptors.ejb20.RelationshipsMBeanImpl;
import weblogic.management.descriptors.toplevel.EJBDescriptorMBean;
import weblogic.marathon.ejb.utils.MBeanUtils;
import weblogic.utils.StackTraceUtils;
import weblogic.utils.jars.VirtualJarFile;
import weblogic.xml.process.XMLParsingException;
import weblogic.xml.process.XMLProcessingException;

public class Model {
	/**
	 * Created lazily by getInstance; every caller of getInstance shares this one object.
	 */
	private static Model m_instance = null;
	private HashMap m_beans = new HashMap();
	/**
	 * Listeners in registration order; each notification walks them in that order, and a listener
	 * added twice is called twice.
	 */
	private LinkedList m_modelListeners = new LinkedList();
	/**
	 * Set only by a successful setJarFile and null until then, so the methods that dereference it
	 * need a jar loaded first.
	 */
	private EJBDescriptorMBean m_ejbDescriptor = null;
	/**
	 * Name of the jar last loaded successfully, or null after setJarFile(null).
	 */
	private String m_jarFileName = null;

	public void addModelListener(ModelListener p_listener) {
		m_modelListeners.add(p_listener);
	}
	/**
	 * Writes p_method's transaction attribute for the bean named by co into the loaded
	 * descriptor's assembly descriptor, then notifies listeners with all-null arguments.
	 */
	public void addOrReplaceTransactionalMethod(CompositeMBeanDescriptor co,BeanMethod p_method) {

		// The loaded descriptor is edited, not one taken from co; co only supplies the bean name
		// for the method MBean.
		EJBDescriptorMBean ejbDescriptor = getEJBDescriptor(null,null);
		EJBJarMBean ejbJarMBean = (EJBJarMBean)ejbDescriptor.getEJBJarMBean();
		MethodMBean mbean =
			p_method.toMethodMBean(co.getEJBName());

		AssemblyDescriptorMBean assDesc = ejbJarMBean.getAssemblyDescriptor();
		// A jar without an assembly descriptor gets an empty one first, so the container
		// transaction has somewhere to go.
		if (assDesc == null) {
			assDesc = new AssemblyDescriptorMBeanImpl();
			ejbJarMBean.setAssemblyDescriptor(assDesc);
			ejbJarMBean.setAssemblyDescriptor(assDesc);
		}

		MBeanUtils.addOrReplaceMethodMBean(assDesc,mbean,p_method.getTransactionAttribute());
		callModelModifiedListeners(null,null,null);
	}
	/**
	 * Passes the loaded jar's name and p_jarFile as the detail string, with no descriptor name;
	 * renameEntityBean uses it to report the new bean name.
	 */
	public void callModelModifiedListeners(String p_jarFile) {
		callModelModifiedListeners(null,getJarFile(),p_jarFile);
	}
	/**
	 * Listeners are called synchronously; an exception from one stops the loop and reaches the
	 * caller, so later listeners are not told.
	 */
	private void callModelModifiedListeners(String p_ejbDescriptor, String p_jarFile, String detail) {
		for (Iterator iter = m_modelListeners.iterator(); iter.hasNext();) {
			ModelListener element = (ModelListener) iter.next();
			element.onModelModified(p_ejbDescriptor, p_jarFile, detail);
		}
	}
	/**
	 * Returns the ejb-jar relation whose name equals p_relationName, creating and appending one if
	 * none matches; the relationships element is created first when the jar has none, and no
	 * listener is notified.
	 */
	private EJBRelationMBean findOrCreateRelationMBean(String p_relationName,EJBDescriptorMBean ejbDesc)
		throws ManagementException,InvalidAttributeValueException {
		EJBRelationMBean rel = null;

		EJBJarMBean ejbJarMBean = (EJBJarMBean) ejbDesc.getEJBJarMBean();

		if (ejbJarMBean.getRelationships() == null)
			ejbJarMBean.setRelationships(new RelationshipsMBeanImpl());

		EJBRelationMBean[] rels = ejbJarMBean.getRelationships().getEJBRelations();
		for (int i = 0; i < rels.length; i++) {
			if (rels[i].getEJBRelationName().equals(p_relationName)) {
				rel = rels[i];
				break;
			}
		}
		if (rel == null) {
			logMessage("Didn't find existing relation, creating one:" + p_relationName);
			rel = new EJBRelationMBeanImpl();
			rel.setName(p_relationName);

			// The relation array is grown by one: with two existing relations, a new array of
			// three is built, indexes 0 and 1 copied, the new relation placed at index 2, and the
			// array stored back.
			EJBRelationMBean[] backUp = rels;
			rels = new EJBRelationMBean[rels.length + 1];
			int i = 0;
			for (; i < backUp.length; i++) {
				rels[i] = backUp[i];
			}
			rels[i] = rel;

			ejbJarMBean.getRelationships().setEJBRelations(rels);
		}
		return rel;
	}
	/**
	 * Searches the WebLogic RDBMS jar beans for a relation named p_relationName; break only leaves
	 * the inner loop, so when several jar beans hold that name the one scanned last is returned.
	 */
	private WeblogicRDBMSRelationMBean findOrCreateWLRelationMBean(String p_relationName,EJBDescriptorMBean bean) 
		throws ManagementException,
			InvalidAttributeValueException {
				
		WeblogicRDBMSRelationMBean rel = null;
		WeblogicRDBMSJarMBean jarBean = null;
		int i,j;
		for (i = 0; i < bean.getWeblogicRDBMSJar20MBeans().length; i++) {
			WeblogicRDBMSRelationMBean[] rdbmsRelMbeans =
				bean.getWeblogicRDBMSJar20MBeans()[i].getWeblogicRDBMSRelations();
			// jarBean ends as the last jar bean scanned, which is where a newly made relation is
			// added below.
			jarBean = bean.getWeblogicRDBMSJar20MBeans()[i];
			for (j = 0; j < rdbmsRelMbeans.length; j++) {
				if (rdbmsRelMbeans[j].getRelationName().equals(p_relationName)) {
					rel = rdbmsRelMbeans[j];
					break;
				}
			}
		}

		if (rel == null) {
			rel = new WeblogicRDBMSRelationMBeanImpl();
			rel.setRelationName(p_relationName);
			// No RDBMS jar bean exists yet, so one is created and registered on the descriptor
			// before it takes the relation.
			if (jarBean == null) {
				jarBean = new WeblogicRDBMSJarMBeanImpl();
				bean.addWeblogicRDBMSJar20MBean(jarBean);
			}
			// Only a newly made relation is added to a jar bean.
			jarBean.addWeblogicRDBMSRelation(rel);
		}
		return rel;
	}
	/**
	 * Wraps the loaded descriptor's bean whose name equals p_ejbName; returns null when no jar is
	 * loaded or no bean has that name, and the last match if names repeat.
	 */
	public CompositeMBeanDescriptor getBean(
		String p_name,
		String p_jarFileName,
		String p_ejbName) {
		CompositeMBeanDescriptor desc = null;
		EJBDescriptorMBean ejbDesc = getEJBDescriptor(null,null);

		if (ejbDesc != null) {
			EnterpriseBeanMBean[] beans =
				CompositeMBeanDescriptor.getEnterpriseBeans(ejbDesc.getEJBJarMBean());
			for (int i = 0; i < beans.length; i++) {
				if (beans[i].getEJBName().equals(p_ejbName))
					try {
						desc = new CompositeMBeanDescriptor(beans[i], ejbDesc);
					} catch (WLDeploymentException e) {
						// A bean that cannot be wrapped becomes an unchecked assertion error
						// carrying the stack trace text.
						throw new weblogic.utils.AssertionError(
							StackTraceUtils.throwable2StackTrace(e));
					}
			}
		}
		return desc;
	}
	/**
	 * Wraps every enterprise bean of the loaded descriptor, in the order getEnterpriseBeans
	 * returns them; the list is empty when no jar is loaded.
	 */
	public Collection getBeans(String p_jarFileName,String p_ejbName) {
		LinkedList result = new LinkedList();
		EJBDescriptorMBean ejbDesc = getEJBDescriptor(null,null);

		if (ejbDesc != null) {
			if (ejbDesc.getEJBJarMBean() instanceof EJBJarMBean) {
				EJBJarMBean ejbJarMBean = (EJBJarMBean) ejbDesc.getEJBJarMBean();
				EnterpriseBeanMBean[] beans =
					CompositeMBeanDescriptor.getEnterpriseBeans(ejbDesc.getEJBJarMBean());
				for (int i = 0; i < beans.length; i++) {
					CompositeMBeanDescriptor desc = null;
					try {
						desc = new CompositeMBeanDescriptor(beans[i], ejbDesc);
					} catch (WLDeploymentException e) {
						throw new weblogic.utils.AssertionError(
							StackTraceUtils.throwable2StackTrace(e));
					}
					result.add(desc);
				}
			} else {
					EnterpriseBeanMBean[] beans = 
					CompositeMBeanDescriptor.getEnterpriseBeans(ejbDesc.getEJBJarMBean())
					;
					for (int i = 0; i < beans.length; i++) {
						CompositeMBeanDescriptor desc = null;
						try {
							desc = new CompositeMBeanDescriptor(beans[i], ejbDesc);
						} catch (WLDeploymentException e) {
							throw new weblogic.utils.AssertionError(
								StackTraceUtils.throwable2StackTrace(e));
						}
						result.add(desc);
					}
			}
		}
		return result;
	}
	/**
	 * Returns the descriptor loaded by setJarFile, or null before the first successful load,
	 * whatever the arguments.
	 */
	public EJBDescriptorMBean getEJBDescriptor(String p_jarFile,String p_fileName) {
		return m_ejbDescriptor;
	}
	/**
	 * Lists the names of the loaded descriptor's entity beans; a jar must be loaded, since the
	 * descriptor is dereferenced without a null check.
	 */
	public String[] getEntityBeanNames() {
		Vector result = new Vector();
		EnterpriseBeanMBean[] beans = 
			CompositeMBeanDescriptor.getEnterpriseBeans(getEJBDescriptor(null,null).getEJBJarMBean());
		for (int i = 0; i < beans.length; i++) {
			if (beans[i] instanceof EntityMBean)
				result.add(beans[i].getEJBName());
		}
		// copyInto needs an array at least as long as the Vector, so the array is sized from
		// result.
		String[] names = new String[result.size()];
		result.copyInto(names);
		return names;
	}

	/**
	 * Creates the shared instance on the first call; later calls return the same object.
	 */
	public static Model getInstance() {
		if (m_instance == null)
			m_instance = new Model();
		return m_instance;
	}
	public String getJarFile() {
		return m_jarFileName;
	}
	/**
	 * Flattens permissions to one entry per listed method: a permission naming three methods with
	 * roles A and B yields three MethodPermission objects, each with roles A and B; empty when
	 * there is no assembly descriptor.
	 */
	public Collection getMethodPermissions(EJBDescriptorMBean p_ejbDesc) {
		LinkedList permissions = new LinkedList();
		AssemblyDescriptorMBean assDesc =
			p_ejbDesc.getEJBJarMBean().getAssemblyDescriptor();
		if (assDesc != null) {
			for (int i = 0; i < assDesc.getMethodPermissions().length; i++) {

				MethodPermissionMBean mp = assDesc.getMethodPermissions()[i];
				for (int j = 0; j < mp.getMethods().length; j++) {
					BeanMethod method = new BeanMethod(mp.getMethods()[j]);
					MethodPermission mp2 =
						new MethodPermission(method, mp.getRoleNames());
					permissions.add(mp2);
				}
			}
		}
		return permissions;
	}
	public Collection getReferences(String p_ejbName,String p_jarName) {
		LinkedList result = new LinkedList();
		EJBDescriptorMBean descriptor = getEJBDescriptor(p_ejbName, p_jarName);

		return result;
	}
	/**
	 * Rebuilds the whole transaction map on each call; null when no method has that short
	 * signature.
	 */
	public BeanMethod getTransactionBySignature(EJBDescriptorMBean desc, String p_signature) {

		return (BeanMethod) getTransactions(desc).get(p_signature);
	}
	/**
	 * Maps each container-transaction method's short signature to a BeanMethod carrying that
	 * transaction's attribute; null transactions and those without methods are skipped, and when
	 * two entries share a signature the later one overwrites the earlier.
	 */
	public HashMap getTransactions(EJBDescriptorMBean ejbDesc) {
		HashMap result = new HashMap();
		AssemblyDescriptorMBean assDesc =
			ejbDesc.getEJBJarMBean().getAssemblyDescriptor();
		if (assDesc != null) {
			ContainerTransactionMBean[] transes = assDesc.getContainerTransactions();
			for (int i = 0; i < transes.length; i++) {
				if (transes[i] != null) {
					if (transes[i].getMethods() != null) {
						for (int j = 0; j < transes[i].getMethods().length; j++) {
							BeanMethod method = new BeanMethod(transes[i].getMethods()[j]);
							method.setTransactionAttribute(transes[i].getTransAttribute());
							result.put(method.getShortSignature(), method);
						}
					}
				}
			}
		}
		return result;
	}
	/**
	 * Same as setJarFile, including the null and failure cases.
	 */
	public void init(String p_jarFileName) {
		setJarFile(p_jarFileName);
	}
	private static void logMessage(String p_message) {
		System.out.println("[Model] " + p_message);
	}
	/**
	 * Renames and always notifies listeners.
	 */
	public void renameEntityBean(EJBDescriptorMBean ejbDescriptor, String p_oldName, String p_newName) {
		renameEntityBean(ejbDescriptor,p_oldName,p_newName,true);
	}

	/**
	 * MBeanUtils performs the rename in the descriptor; with notify set, listeners get the current
	 * jar name and the new bean name as the detail.
	 */
	public void renameEntityBean(EJBDescriptorMBean ejbDescriptor, String p_oldName, String p_newName, boolean notify) {
		
		MBeanUtils.renameEntityBean(ejbDescriptor, p_oldName, p_newName);		
		if (notify)
			callModelModifiedListeners(p_newName);
	}
	/**
	 * Writes the loaded jar, with its descriptors regenerated, to p_jarFileName, or back to the
	 * descriptor's own jar name when p_jarFileName is null; a new name is set on the descriptor
	 * first, so later saves default to it.
	 */
	public void saveArchive(String p_jarFileName) throws IOException {
		EJBDescriptorMBean desc = getEJBDescriptor(null,null);
		// Read before any rename, so fileName is the jar the entries are copied from.
		String fileName = desc.getJarFileName();
		if (p_jarFileName != null) {
			desc.setJarFileName(p_jarFileName);
			desc.usePersistenceDestination(p_jarFileName);
		} else {
			p_jarFileName = desc.getJarFileName();
		}
		logMessage("Saving " + p_jarFileName);
		File moved = null;
		File source = new File(fileName);
		// Canonical paths are compared so different spellings of the same file, such as a relative
		// and an absolute path, count as saving in place.
		if (source.getCanonicalFile().equals(new File(p_jarFileName).getCanonicalFile())) {
			// Saving in place: the source is renamed to a unique temp name in its own directory so
			// it can still be read while the destination is rewritten; createTempFile makes the
			// file, so it is deleted to leave only the name as the rename target.
			moved = File.createTempFile("model", ".jar", source.getAbsoluteFile().getParentFile());
			moved.delete();
			if (!source.renameTo(moved))
				throw new IOException("Could not move " + fileName + " aside");
			fileName = moved.getPath();
		}
		FileOutputStream fos = null;
		FileInputStream fis = null;
		try {
			// When the destination is the source jar, the source was first moved aside above, so
			// opening the destination for output truncates nothing that is still to be read.
			fos = new FileOutputStream(p_jarFileName);
			JarOutputStream jos = new JarOutputStream(fos);
			fis = new FileInputStream(fileName);
			JarInputStream jis = new JarInputStream(fis);
			// copy every entry except META-INF, which persist() writes anew
			JarEntry entry = jis.getNextJarEntry();
			for (; entry != null;) {
				if (!entry.getName().startsWith("META-INF")) {
					// Only the entry name is carried over to the new entry; the body is copied in
					// 1024-byte chunks until read reports no more data.
					jos.putNextEntry(new JarEntry(entry.getName()));
					byte[] buffer = new byte[1024];
					int len;
					while((len = jis.read(buffer)) > 0) {
						jos.write(buffer,0,len);
					}
					jos.closeEntry();
				}
				entry = jis.getNextJarEntry();
			}
			// The streams are closed before persist, which writes the descriptors into the
			// finished destination jar.
			jos.close();
			fos.close();
			jis.close();
			fis.close();
			desc.usePersistenceDestination(p_jarFileName);
			desc.persist();
			// The moved-aside source is deleted only after a successful persist; if an IOException
			// is thrown it stays on disk under its temp name.
			if (moved != null)
				moved.delete();

		} catch (IOException e) { e.printStackTrace(); throw e;
		} finally {
			try {if (fos != null) fos.close();
				if (fis != null) fis.close();
			}
			catch (IOException e) {}
		}
		// Listeners hear of the save only when no exception was thrown.
		callModelModifiedListeners(null,p_jarFileName,null);
	}
	/**
	 * Loads the descriptor from the jar. With null, only the name is cleared and the previous
	 * descriptor is kept; a failed load leaves both the old name and the old descriptor in place.
	 */
	public void setJarFile(String p_jarFileName) {
		JarFile jar = null;
		VirtualJarFile vjar = null;
		try {
			if (p_jarFileName == null)
				m_jarFileName = null;

			if (p_jarFileName != null) {
				jar = new JarFile(p_jarFileName);
				vjar = new VirtualJarFile(jar);
				m_ejbDescriptor = EJBDescriptorMBeanUtils.createDescriptorFromJarFile(vjar);
				m_jarFileName = p_jarFileName;

				// Listeners are told before the jar is closed; any exception while loading is
				// printed and not rethrown, so callers see a failure only as unchanged state.
				callModelModifiedListeners(null,jar.getName(),null);
				vjar.close();
				jar.close();
			}
		} catch (IOException e) { e.printStackTrace();
		} catch (XMLParsingException e) { e.printStackTrace();
		} catch (XMLProcessingException e) { e.printStackTrace();
		} catch (Exception e) { e.printStackTrace();
		} finally { try { if (vjar != null) vjar.close(); if (jar != null) jar.close(); } catch (IOException e) { e.printStackTrace(); } }
	}
}
