/*
 * Static helpers that read and edit the EJB deployment-descriptor MBean tree: the standard ejb-jar
 * beans (CMP fields, references, queries, relations, container transactions) and the matching
 * WebLogic beans (RDBMS field maps, WebLogic queries, RDBMS relations, reference descriptions).
 * Most edits follow a find-or-create pattern. A linear search runs by name or by method signature,
 * and on a miss a new Impl bean is built, attached to its parent and sometimes announced by a
 * property change on the model bean. Method identity is decided by the areIdenticalMethods
 * overloads, which the query, container-transaction and removal helpers all use. Removals rebuild
 * arrays one element shorter with removeIndexFromArray and write them back through the parent's
 * setter.
 */
package weblogic.marathon.ejb.utils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import javax.management.InvalidAttributeValueException;

import weblogic.ejb20.WLDeploymentException;
import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.management.ManagementException;
import weblogic.management.configuration.JDBCDataSourceMBean;
import weblogic.management.descriptors.cmp20.FieldMapMBean;
import weblogic.management.descriptors.cmp20.FieldMapMBeanImpl;
import weblogic.management.descriptors.cmp20.TableMapMBean;
import weblogic.management.descriptors.cmp20.TableMapMBeanImpl;
import weblogic.management.descriptors.cmp20.WeblogicQueryMBean;
import weblogic.management.descriptors.cmp20.WeblogicQueryMBeanImpl;
import weblogic.management.descriptors.cmp20.WeblogicRDBMSBeanMBean;
import weblogic.management.descriptors.cmp20.WeblogicRDBMSJarMBean;
import weblogic.management.descriptors.cmp20.WeblogicRDBMSJarMBeanImpl;
import weblogic.management.descriptors.cmp20.WeblogicRDBMSRelationMBean;
import weblogic.management.descriptors.cmp20.WeblogicRDBMSRelationMBeanImpl;
import weblogic.management.descriptors.cmp20.WeblogicRelationshipRoleMBean;
import weblogic.management.descriptors.ejb11.AssemblyDescriptorMBean;
import weblogic.management.descriptors.ejb11.CMPFieldMBean;
import weblogic.management.descriptors.ejb11.CMPFieldMBeanImpl;
import weblogic.management.descriptors.ejb11.ContainerTransactionMBean;
import weblogic.management.descriptors.ejb11.ContainerTransactionMBeanImpl;
import weblogic.management.descriptors.ejb11.EJBRefMBean;
import weblogic.management.descriptors.ejb11.EJBRefMBeanImpl;
import weblogic.management.descriptors.ejb11.EnterpriseBeanMBean;
import weblogic.management.descriptors.ejb11.EntityMBean;
import weblogic.management.descriptors.ejb11.MethodMBean;
import weblogic.management.descriptors.ejb11.MethodMBeanImpl;
import weblogic.management.descriptors.ejb11.MethodParamsMBean;
import weblogic.management.descriptors.ejb11.MethodPermissionMBean;
import weblogic.management.descriptors.ejb20.CMRFieldMBean;
import weblogic.management.descriptors.ejb20.EJBJarMBean;
import weblogic.management.descriptors.ejb20.EJBLocalRefMBean;
import weblogic.management.descriptors.ejb20.EJBLocalRefMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBRelationMBean;
import weblogic.management.descriptors.ejb20.EJBRelationMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBRelationshipRoleMBean;
import weblogic.management.descriptors.ejb20.ExcludeListMBean;
import weblogic.management.descriptors.ejb20.MessageDrivenMBean;
import weblogic.management.descriptors.ejb20.MethodParamsMBeanImpl;
import weblogic.management.descriptors.ejb20.QueryMBean;
import weblogic.management.descriptors.ejb20.QueryMBeanImpl;
import weblogic.management.descriptors.ejb20.QueryMethodMBean;
import weblogic.management.descriptors.ejb20.QueryMethodMBeanImpl;
import weblogic.management.descriptors.ejb20.RelationshipsMBeanImpl;
import weblogic.management.descriptors.ejb20.SessionMBean;
import weblogic.management.descriptors.toplevel.EJBDescriptorMBean;
import weblogic.management.descriptors.weblogic.EJBLocalReferenceDescriptionMBean;
import weblogic.management.descriptors.weblogic.EJBLocalReferenceDescriptionMBeanImpl;
import weblogic.management.descriptors.weblogic.EJBReferenceDescriptionMBean;
import weblogic.management.descriptors.weblogic.EJBReferenceDescriptionMBeanImpl;
import weblogic.management.descriptors.weblogic.EntityDescriptorMBean;
import weblogic.management.descriptors.weblogic.IdempotentMethodsMBean;
import weblogic.management.descriptors.weblogic.ReferenceDescriptorMBean;
import weblogic.management.descriptors.weblogic.ReferenceDescriptorMBeanImpl;
import weblogic.management.descriptors.weblogic.TransactionIsolationMBean;
import weblogic.management.descriptors.weblogic.WeblogicEnterpriseBeanMBean;
import weblogic.marathon.ejb.model.CMPFieldCMBean;
import weblogic.marathon.ejb.model.EntityCMBean;
import weblogic.marathon.ejb.model.ICMPFieldBean;
import weblogic.marathon.ejb.model.IRelationBean;
import weblogic.marathon.model.BaseCMBean;
import weblogic.marathon.model.EJBJarCMBean;
import weblogic.marathon.server.ServerData;
import weblogic.utils.Debug;
import weblogic.utils.StackTraceUtils;

/**
 * Holds no state; every member is static and works directly on the MBeans passed in, changing them
 * in place.
 */
public class MBeanUtils {
	/**
	 * Writes one relation into both descriptors. The ejb-jar relation gets the two role MBeans
	 * built from the model roles, and the WebLogic RDBMS relation gets the source and target
	 * WebLogic roles. Both are looked up by the relation's original name, so an entry already
	 * stored under that name is reused rather than duplicated.
	 */
	public static void addOrEditRelationship(IRelationBean rel, EJBJarCMBean jarCMBean) {
		String relationName = rel.getRelationOriginalName();
		try {
			EJBDescriptorMBean ejbDescriptor = jarCMBean.getEJBDescriptor();
			EJBRelationMBean ejbRelationMBean = findOrCreateRelationMBean(relationName, ejbDescriptor);
			// findOrCreateRelationMBean calls only setName on a relation it creates, so the EJB
			// relation name is set here, for new and reused relations alike.
			ejbRelationMBean.setEJBRelationName(relationName);
			/*
			* Creating the relation mbean.
			* (ejb containers needs to know how the different
			* entity beans are related to each other).
			*/
			EJBRelationshipRoleMBean role1MBean = rel.getRole1().toRoleMBean();
			EJBRelationshipRoleMBean role2MBean = rel.getRole2().toRoleMBean();
			// The roles are replaced as a whole, so a reused relation loses whatever roles it held
			// before.
			ejbRelationMBean.setEJBRelationshipRoles(new EJBRelationshipRoleMBean[] { role1MBean, role2MBean });
			// Note that if you have relationship roles that show a foreign
			// key and not an object reference, then your relationships is
			// unidirectional and won't be bidirectional (i.e. the CMR
			// field will be null for one or the other or both roles.)
			boolean isBidir = role1MBean.getCMRField() != null && role2MBean.getCMRField() != null;
			// The WebLogic side is looked up by the same original name. It is created if missing,
			// together with a WebLogic RDBMS jar when the descriptor has none.
			WeblogicRDBMSRelationMBean wlRDBMS = findOrCreateWLRelationMBean(relationName, ejbDescriptor);
			wlRDBMS.setRelationName(relationName);
			WeblogicRelationshipRoleMBean source = rel.getSourceRole().toWlRoleMBean();
			WeblogicRelationshipRoleMBean target = rel.getTargetRole().toWlRoleMBean();
			wlRDBMS.setWeblogicRelationshipRoles(new WeblogicRelationshipRoleMBean[] { source, target });
			// Fired only after both descriptors are written. Listeners receive the relation's
			// current name as the new value, which can differ from the original name used as the
			// key.
			rel.firePropertyChange("RelationAdded", null, rel.getRelationName());
		} catch (ManagementException ex) {
			// Management errors are printed and swallowed, so the method returns normally and no
			// event fires; anything written before the failure stays in place.
			ex.printStackTrace();
		} catch (InvalidAttributeValueException ex) {
			ex.printStackTrace();
		}
	}
	/**
	 * Makes the named CMP field exist on the entity and maps it to dbmsColumnName in the WebLogic
	 * RDBMS bean. An existing CMP field is kept, and only its column mapping changes. Any other
	 * kind of RDBMS bean hits the CMP 1.1 assertion, but only after the CMP field has already been
	 * added.
	 */
	public static void addOrReplaceCMPField(CompositeMBeanDescriptor descriptor, String fieldName, String dbmsColumnName) {
		// Add a cmp field
		if (findCMPField(descriptor, fieldName) == null) {
			CMPFieldMBean cmpFieldMBean = new CMPFieldMBeanImpl();
			cmpFieldMBean.setFieldName(fieldName);
			((weblogic.management.descriptors.ejb11.EntityMBean) descriptor.getBean()).addCMPField(cmpFieldMBean);
		}
		// Add a field map to the EJB weblogic map
		FieldMapMBean fieldMap = null;
		if (descriptor.getRDBMSBean() instanceof WeblogicRDBMSBeanMBean) {
			// Search for a fieldMap with a fieldName being "fieldName"
			fieldMap = null;
			WeblogicRDBMSBeanMBean rdbmsBean = (WeblogicRDBMSBeanMBean) descriptor.getRDBMSBean();
			// Every table map is scanned. The break leaves only the inner loop, so if several
			// tables map this field, the match in the last such table is the one edited.
			for (int i = 0; i < rdbmsBean.getTableMaps().length; i++) {
				FieldMapMBean[] fieldMaps = rdbmsBean.getTableMaps()[i].getFieldMaps();
				for (int j = 0; j < fieldMaps.length; j++) {
					if (fieldMaps[j].getCMPField().equals(fieldName)) {
						// Found a fieldMap
						fieldMap = fieldMaps[j];
						break;
					}
				}
			}
			if (fieldMap != null) {
				// change the name of the dbms column
				fieldMap.setDBMSColumn(dbmsColumnName);
			} else {
				// Create a field map for that field
				// And change the dbms column name to "dbmsColumnName" if
				// the entity descriptor is of CMP Version 2
				FieldMapMBean newFieldMap = new FieldMapMBeanImpl();
				newFieldMap.setCMPField(fieldName);
				newFieldMap.setDBMSColumn(dbmsColumnName);
				// With no mapping found, the field goes into a new table map under a fixed
				// placeholder table name rather than into an existing table. Each call that
				// reaches this point adds one more such table map, and consolidateMap can merge
				// maps with the same name.
				TableMapMBean tableMapMBean = new TableMapMBeanImpl();
				tableMapMBean.setTableName("MBeanUtils_UnspecifiedTable");
				tableMapMBean.addFieldMap(newFieldMap);
				rdbmsBean.addTableMap(tableMapMBean);
			}
		} else {
			Debug.assertion(false, "CMP 1.1 EJB NOT IMPLEMENTED");
		}
	}
	/**
	 * No CMR field is created when none matches. The jar must be EJB 2.0 typed with a
	 * relationships element, or renameCMRField fails on the cast or the null.
	 */
	public static void addOrReplaceCMRField(CompositeMBeanDescriptor descriptor, String cmrField, String type) {
		// Sets the type of every CMR field already named cmrField
		renameCMRField(descriptor, cmrField, cmrField, type);
	}
	/**
	 * Assigns transactionAttribute to the given method. Each method matching it by
	 * areIdenticalMethods (name, interface and parameter list, not the EJB name) is replaced, and
	 * its container transaction gets the new attribute. That also changes the attribute of every
	 * other method listed in the same container transaction. With no match anywhere, a new
	 * container transaction holding only this method is appended.
	 */
	public static void addOrReplaceMethodMBean(AssemblyDescriptorMBean assemblyDescriptor, MethodMBean methodMBean, String transactionAttribute) {
		// This method assumes that the MethodMBean
		// is already full - i.e. not missing the method params which might
		// change its signature
		// First find if the method exist in the assembly descriptor
		boolean been_found = false;
		ContainerTransactionMBean containerTransactionMBean = null;
		for (int i = 0; i < assemblyDescriptor.getContainerTransactions().length; i++) {
			containerTransactionMBean = assemblyDescriptor.getContainerTransactions()[i];
			// does a loop inside a loop.
			for (int j = 0; j < containerTransactionMBean.getMethods().length; j++) {
				if (areIdenticalMethods(containerTransactionMBean.getMethods()[j], methodMBean)) {
					been_found = true;
					containerTransactionMBean.getMethods()[j] = methodMBean;
					containerTransactionMBean.setTransAttribute(transactionAttribute);
				}
			}
		}
		if (!been_found) {
			containerTransactionMBean = new ContainerTransactionMBeanImpl();
			containerTransactionMBean.setTransAttribute(transactionAttribute);
			containerTransactionMBean.addMethod(methodMBean);
			assemblyDescriptor.addContainerTransaction(containerTransactionMBean);
		}
	}
	/**
	 * Only the WebLogic query is checked for null here: a null query never matches, not even a
	 * null method.
	 */
	public static boolean areIdenticalMethods(WeblogicQueryMBean weblogicQueryMBean, QueryMethodMBean queryMethodMBean) {
		if (weblogicQueryMBean != null)
			return areIdenticalMethods(weblogicQueryMBean.getQueryMethod(), queryMethodMBean);
		return false;
	}
	/**
	 * Return true iff every participant is the same
	 */
	public static boolean areIdenticalMethods(MethodMBean m1, MethodMBean m2) {
		// This method needs to verify the interface name
		if (!(m1.getMethodName().equals(m2.getMethodName()) && interfaceNamesAreEqual(m1.getMethodIntf(), m2.getMethodIntf()))) {
			// m1, m2 and m1's method name must be non-null. The EJB name is not compared, so
			// methods with the same signature on different beans count as identical.
			return false;
		}
		// Name and interface already match at this point, so the parameters decide. Both absent
		// counts as equal and one absent as different; otherwise the types must match one by one
		// in order. For example, foo(int) against foo(int, String) fails on length, and foo(int,
		// long) against foo(long, int) fails at the first position.
		MethodParamsMBean methodParams = m1.getMethodParams();
		MethodParamsMBean methodParams2 = m2.getMethodParams();
		if (methodParams == null && methodParams2 == null) {
			return true;
		}
		if ((methodParams == null && methodParams2 != null) || (methodParams != null && methodParams2 == null)) {
			return false;
		}
		if (methodParams.getMethodParams().length != methodParams2.getMethodParams().length) {
			return false;
		}
		for (int i2 = 0; i2 < methodParams.getMethodParams().length; i2++) {
			if (!methodParams.getMethodParams()[i2].equals(methodParams2.getMethodParams()[i2])) {
				return false;
			}
		}
		return true;
	}
	/**
	 * Returns true iff every participant is identical
	 */
	public static boolean areIdenticalMethods(QueryMethodMBean m1, QueryMethodMBean m2) {
		// Unlike the MethodMBean overload, null query methods are allowed: two nulls match, one
		// null does not. No interface name is compared.
		if (m1 == null && m2 == null) {
			return true;
		} else if (m1 == null && m2 != null) {
			return false;
		} else if (m2 == null && m1 != null) {
			return false;
		}
		// Same parameter rule as the MethodMBean overload, on the EJB 2.0 params type. A method
		// from createQueryMethodMBean has an empty params bean, so it does not match a method
		// whose params are null.
		if (m1.getMethodName().equals(m2.getMethodName())) {
			weblogic.management.descriptors.ejb20.MethodParamsMBean methodParams = m1.getMethodParams();
			weblogic.management.descriptors.ejb20.MethodParamsMBean methodParams2 = m2.getMethodParams();
			if (methodParams == null && methodParams2 == null) {
				return true;
			}
			if ((methodParams == null && methodParams2 != null) || (methodParams != null && methodParams2 == null)) {
				return false;
			}
			if (methodParams.getMethodParams().length != methodParams2.getMethodParams().length) {
				return false;
			}
			for (int i2 = 0; i2 < methodParams.getMethodParams().length; i2++) {
				if (!methodParams.getMethodParams()[i2].equals(methodParams2.getMethodParams()[i2])) {
					return false;
				}
			}
			return true;
		}
		return false;
	}
	/**
	 * Merges table maps that share a table name. The first map seen for a name absorbs the field
	 * maps of later ones, and those later maps are left out of the result. For example, [A(f1),
	 * B(f2), A(f3)] yields two maps: A holding f1 and f3, and B. The first A passed in is itself
	 * modified, and the result order follows HashMap iteration, not the input order.
	 */
	public static TableMapMBean[] consolidateMap(TableMapMBean[] tableMaps) {
		// Parse the array of table map
		// if a table name is found twice, merge them
		HashMap map = new HashMap();
		for (int i = 0; i < tableMaps.length; i++) {
			TableMapMBean current = tableMaps[i];
			TableMapMBean same = (TableMapMBean) map.get(current.getTableName());
			if (same != null) {
				// Combine with the current one
				for (int j = 0; j < current.getFieldMaps().length; j++) {
					same.addFieldMap(current.getFieldMaps()[j]);
				}
			} else {
				// Add it to the map
				map.put(current.getTableName(), current);
			}
		}
		// Sized by the number of distinct names, so the loop below fills every slot.
		TableMapMBean[] ret = new TableMapMBean[map.size()];
		Iterator values = map.values().iterator();
		for (int i = 0; values.hasNext();) {
			ret[i++] = (TableMapMBean) values.next();
		}
		return ret;
	}
	/**
	 * Attaches an empty params bean up front so getMethodParams is non-null and parameters can be
	 * added to it directly.
	 */
	public static QueryMethodMBean createQueryMethodMBean() {
		QueryMethodMBean aQueryMethodMBean = new QueryMethodMBeanImpl();
		aQueryMethodMBean.setMethodParams(new MethodParamsMBeanImpl());
		return aQueryMethodMBean;
	}
	/**
	 * Returns the first CMP field whose name matches exactly, or null. The bean must be EJB 1.1
	 * entity typed, or the cast throws ClassCastException.
	 */
	public static CMPFieldMBean findCMPField(CompositeMBeanDescriptor descriptor, String fieldName) {
		CMPFieldMBean ret = null;
		CMPFieldMBean[] cmpFieldMBeans = ((EntityMBean) descriptor.getBean()).getCMPFields();
		for (int i = 0; i < cmpFieldMBeans.length; i++) {
			if (cmpFieldMBeans[i].getFieldName().equals(fieldName)) {
				// Ok, we've got one
				ret = cmpFieldMBeans[i];
				break;
			}
		}
		return ret;
	}
	/**
	 * Takes the fields of the first CMP entity bean with that EJB name. Returns null, not an empty
	 * array, when none has it.
	 */
	public static CMPFieldCMBean[] findCMPFields(EJBJarCMBean jarBean, String ejbName) {
		CMPFieldCMBean[] ret = null;
		for (int j = 0; j < jarBean.getCMPEntityBeans().length; j++) {
			EntityCMBean entBean = jarBean.getCMPEntityBeans()[j];
			if (entBean.getEJBName().equals(ejbName)) {
				ret = entBean.getCMPFields();
				break;
			}
		}
		return ret;
	}
	/**
	 * Resolves the connection pool behind a bean's CMP data source. It builds a composite
	 * descriptor for ejbName and reads the data-source name from its RDBMS bean. It then scans the
	 * server's configured data sources for one with that name and returns its pool name, or null
	 * when none matches.
	 */
	public static String findConnectionPoolName(EJBDescriptorMBean descriptor, String ejbName) {
		String poolName = null;
		String jndiName;
		JDBCDataSourceMBean dsBean = null;
		// Gets the data source name for this bean:
		CompositeMBeanDescriptor desc;
		try {
			desc = new CompositeMBeanDescriptor(ejbName, descriptor);
		} catch (WLDeploymentException exc) {
			// Descriptor errors are rethrown unchecked with the original stack trace as the
			// message text, so callers need no checked handling.
			throw new weblogic.utils.AssertionError(StackTraceUtils.throwable2StackTrace(exc));
		}
		jndiName = desc.getRDBMSBean().getDataSourceName();
		// Now looks all data sources to find one that is identical:
		HashMap dataSources;
		try {
			dataSources = ServerData.getInstance().getDataSources();
		} catch (NullPointerException ex) {
			dataSources = new HashMap();
		}
		Collection bag = dataSources.values();
		Iterator iterator = bag.iterator();
		while (iterator.hasNext()) {
			JDBCDataSourceMBean current = (JDBCDataSourceMBean) iterator.next();
			// The first data source whose name equals the RDBMS bean's data-source name wins.
			if (current.getName().equals(jndiName)) {
				dsBean = current;
				break;
			}
		}
		if (dsBean != null)
			poolName = dsBean.getPoolName();
		return poolName;
	}
	/**
	 * find the mbean corresponding to the given name. The mbean can be of various type. Can be null.
	 */
	public static EnterpriseBeanMBean findEJB(String mbeanName, EJBDescriptorMBean descriptor) {
		// Searches every bean getEnterpriseBeans returns for the jar. The first exact EJB-name
		// match is returned; null if there is none.
		EnterpriseBeanMBean[] entityBeans = CompositeMBeanDescriptor.getEnterpriseBeans(descriptor.getEJBJarMBean());
		for (int i = 0; i < entityBeans.length; i++) {
			if (entityBeans[i].getEJBName().equals(mbeanName)) {
				return entityBeans[i];
			}
		}
		return null;
	}
	/**
	 * Builds a CompositeMBeanDescriptor from the found bean and the whole descriptor. Returns null
	 * when no bean has that name and throws an AssertionError if construction fails.
	 */
	public static CompositeMBeanDescriptor findEJBByName(String name, EJBDescriptorMBean descriptor) {
		CompositeMBeanDescriptor beanDescriptor = null;
		EnterpriseBeanMBean entityBean = findEJB(name, descriptor);
		if (entityBean != null) {
			try {
				beanDescriptor = new CompositeMBeanDescriptor(entityBean, descriptor);
			} catch (WLDeploymentException exc) {
				throw new weblogic.utils.AssertionError(StackTraceUtils.throwable2StackTrace(exc));
			}
		}
		return beanDescriptor;
	}
	/**
	 * Returns null both when the bean kind carries no local references and when no reference has
	 * that name, so callers cannot tell the two apart.
	 */
	public static EJBLocalRefMBean findEJBLocalRefMBean(CompositeMBeanDescriptor ejbDescBean, String refName) {
		EJBLocalRefMBean[] refs = findLocalRefs(ejbDescBean);
		if (refs != null) {
			for (int i = 0; i < refs.length; i++) {
				if (refs[i].getEJBRefName().equals(refName)) {
					return refs[i];
				}
			}
			return null;
		} else {
			return null;
		}
	}
	/**
	 * Remote-reference counterpart with the same null behaviour: null for a bean kind findRefs
	 * does not read and for a missing name.
	 */
	public static EJBRefMBean findEJBRefMBean(CompositeMBeanDescriptor ejbDescBean, String refName) {
		EJBRefMBean[] refs = findRefs(ejbDescBean);
		if (refs != null) {
			for (int i = 0; i < refs.length; i++) {
				if (refs[i].getEJBRefName().equals(refName)) {
					return refs[i];
				}
			}
			return null;
		} else {
			return null;
		}
	}
	/**
	 * Returns the JNDI name of the first WebLogic enterprise bean whose EJB name equals linkName,
	 * or null.
	 */
	public static String findLinkJNDIName(
		CompositeMBeanDescriptor ejbBean,
		String linkName,
		boolean local) {
		String ret = null;
		WeblogicEnterpriseBeanMBean[] wbMbeans = ejbBean.getEJBDescriptor().getWeblogicEJBJarMBean().getWeblogicEnterpriseBeans();
		for (int i = 0; i < wbMbeans.length; i++) {
			if (wbMbeans[i].getEJBName().equals(linkName)) {
				ret = wbMbeans[i].getJNDIName();
				break;
			}
		}
		return ret;
	}
	/**
	 * Only EJB 2.0 entity, session and message-driven beans are read. Any other bean, such as one
	 * typed only as an EJB 1.1 entity, yields null.
	 */
	public static EJBLocalRefMBean[] findLocalRefs(CompositeMBeanDescriptor ejbDescBean20) {
		EnterpriseBeanMBean bean = ejbDescBean20.getBean();
		if (bean instanceof weblogic.management.descriptors.ejb20.EntityMBean) {
			return ((weblogic.management.descriptors.ejb20.EntityMBean) bean).getEJBLocalRefs();
		}
		if (bean instanceof SessionMBean) {
			return ((SessionMBean) bean).getEJBLocalRefs();
		}
		if (bean instanceof MessageDrivenMBean) {
			return ((MessageDrivenMBean) bean).getEJBLocalRefs();
		}
		return null;
	}
	/**
	 * Unlike findCMPField, this also creates the field. A new field is appended to the entity, the
	 * model parent fires CMPFieldAdded, and the model field takes the name. An existing field is
	 * returned without an event, and the model field is left untouched.
	 */
	public static CMPFieldMBean findOrCreateCMPField(CompositeMBeanDescriptor descriptor, String fieldName, EntityCMBean parentCMBean, ICMPFieldBean cmpField) {
		CMPFieldMBean cmpFieldMBean = findCMPField(descriptor, fieldName);
		if (cmpFieldMBean == null) {
			cmpFieldMBean = new CMPFieldMBeanImpl();
			cmpFieldMBean.setFieldName(fieldName);
			((EntityMBean) descriptor.getBean()).addCMPField(cmpFieldMBean);
			parentCMBean.firePropertyChange("CMPFieldAdded", null, fieldName);
			cmpField.setFieldName(fieldName);
		}
		return cmpFieldMBean;
	}
	/**
	 * Looks up a local reference by name. On a miss it creates one and attaches it to the bean
	 * according to its kind. When jndiName is given, it also records a WebLogic local reference
	 * description pairing the name with that JNDI name. An existing reference is returned as it
	 * is, without changing its JNDI mapping. For a bean of another kind, the new reference is
	 * returned unattached.
	 */
	public static EJBLocalRefMBean findOrCreateEJBLocalRefMBean(CompositeMBeanDescriptor desc, String ejbRefName, String jndiName) {
		EJBLocalRefMBean ret = findEJBLocalRefMBean(desc, ejbRefName);
		if (ret == null) {
			ret = new EJBLocalRefMBeanImpl();
			ret.setEJBRefName(ejbRefName);
			EnterpriseBeanMBean bean = desc.getBean();
			if (bean instanceof weblogic.management.descriptors.ejb20.EntityMBean) {
				((weblogic.management.descriptors.ejb20.EntityMBean) bean).addEJBLocalRef(ret);
			} else if (bean instanceof SessionMBean) {
				((SessionMBean) bean).addEJBLocalRef(ret);
			} else if (bean instanceof MessageDrivenMBean) {
				((MessageDrivenMBean) bean).addEJBLocalRef(ret);
			}
			if (jndiName != null) {
				// The WebLogic reference descriptor is created on first use.
				ReferenceDescriptorMBean refDesc = findOrCreateReferenceDescriptorMBean(desc);
				EJBLocalReferenceDescriptionMBean[] list = refDesc.getEJBLocalReferenceDescriptions();
				EJBLocalReferenceDescriptionMBean elem = new EJBLocalReferenceDescriptionMBeanImpl();
				elem.setEJBRefName(ejbRefName);
				elem.setJNDIName(jndiName);
				refDesc.addEJBLocalReferenceDescription(elem);
			}
		}
		return ret;
	}
	/**
	 * Finds the WebLogic local reference description by ref name. On a miss it returns a new,
	 * attached one only when createIfnotFound is set, and null otherwise. The reference descriptor
	 * itself is created even when createIfnotFound is false, so a plain lookup can still add an
	 * empty descriptor to the WebLogic bean.
	 */
	public static EJBLocalReferenceDescriptionMBean findOrCreateEJBLocalReferenceDescriptionMBean(CompositeMBeanDescriptor desc, String ejbRefName, boolean createIfnotFound) {
		ReferenceDescriptorMBean refDesc = findOrCreateReferenceDescriptorMBean(desc);
		EJBLocalReferenceDescriptionMBean[] list = refDesc.getEJBLocalReferenceDescriptions();
		for (int i = 0; i < list.length; i++) {
			EJBLocalReferenceDescriptionMBean mbean = list[i];
			if (mbean.getEJBRefName().equals(ejbRefName)) {
				return mbean;
			}
		}
		EJBLocalReferenceDescriptionMBean ret = null;
		if (createIfnotFound) {
			ret = new EJBLocalReferenceDescriptionMBeanImpl();
			ret.setEJBRefName(ejbRefName);
			refDesc.addEJBLocalReferenceDescription(ret);
		}
		return ret;
	}
	/**
	 * Forwards unchanged to findOrCreateEJBLocalReferenceDescriptionMBean.
	 */
	public static EJBLocalReferenceDescriptionMBean findOrCreateEJBLocalReferenceDescriptorMBean(CompositeMBeanDescriptor refDesc, String name, boolean newOne) {
		return findOrCreateEJBLocalReferenceDescriptionMBean(refDesc, name, newOne);
	}
	/**
	 * Remote counterpart of findOrCreateEJBLocalRefMBean. Only EJB 1.1 entity and session beans
	 * get the new reference attached, the same kinds findRefs reads. The JNDI description is added
	 * only when the reference is newly created.
	 */
	public static EJBRefMBean findOrCreateEJBRefMBean(CompositeMBeanDescriptor desc, String ejbRefName, String jndiName) {
		EJBRefMBean ret = findEJBRefMBean(desc, ejbRefName);
		if (ret == null) {
			ret = new EJBRefMBeanImpl();
			ret.setEJBRefName(ejbRefName);
			EnterpriseBeanMBean bean = desc.getBean();
			if (bean instanceof EntityMBean) {
				((EntityMBean) bean).addEJBRef(ret);
			} else if (bean instanceof weblogic.management.descriptors.ejb11.SessionMBean) {
				((weblogic.management.descriptors.ejb11.SessionMBean) bean).addEJBRef(ret);
			}
			// Create a new reference descriptor if one is necessary
			if (jndiName != null) {
				ReferenceDescriptorMBean refDesc = findOrCreateReferenceDescriptorMBean(desc);
				EJBReferenceDescriptionMBean[] list = refDesc.getEJBReferenceDescriptions();
				EJBReferenceDescriptionMBean elem = new EJBReferenceDescriptionMBeanImpl();
				elem.setEJBRefName(ejbRefName);
				elem.setJNDIName(jndiName);
				refDesc.addEJBReferenceDescription(elem);
			}
		}
		return ret;
	}
	/**
	 * Remote counterpart of the local description lookup. Here too, the reference descriptor is
	 * created even when createIfnotFound is false.
	 */
	public static EJBReferenceDescriptionMBean findOrCreateEJBReferenceDescriptionMBean(CompositeMBeanDescriptor desc, String ejbRefName, boolean createIfnotFound) {
		ReferenceDescriptorMBean refDesc = findOrCreateReferenceDescriptorMBean(desc);
		EJBReferenceDescriptionMBean[] list = refDesc.getEJBReferenceDescriptions();
		for (int i = 0; i < list.length; i++) {
			EJBReferenceDescriptionMBean mbean = list[i];
			if (mbean.getEJBRefName().equals(ejbRefName)) {
				return mbean;
			}
		}
		EJBReferenceDescriptionMBean ret = null;
		if (createIfnotFound) {
			ret = new EJBReferenceDescriptionMBeanImpl();
			ret.setEJBRefName(ejbRefName);
			refDesc.addEJBReferenceDescription(ret);
		}
		return ret;
	}
	/**
	 * Forwards unchanged to findOrCreateEJBReferenceDescriptionMBean.
	 */
	public static EJBReferenceDescriptionMBean findOrCreateEJBReferenceDescriptorMBean(CompositeMBeanDescriptor refDesc, String name, boolean newOne) {
		return findOrCreateEJBReferenceDescriptionMBean(refDesc, name, newOne);
	}
	/**
	 * Delegates with the query's method, so matching is by method signature, not by QueryMBean
	 * identity.
	 */
	public static QueryMBean findOrCreateQueryMBean(EntityCMBean entityCMBean, QueryMBean queryMBean, boolean heuristic, EntityCMBean entityRelationship) {
		return findOrCreateQueryMBean(entityCMBean, queryMBean.getQueryMethod(), heuristic, entityRelationship);
	}
	/**
	 * Returns the entity's query whose method matches. With heuristic set, findQueryIndex appends
	 * a new query for an unmatched method; without it, null comes back when nothing matches. The
	 * entity must be EJB 2.0 typed.
	 */
	public static QueryMBean findOrCreateQueryMBean(EntityCMBean entityCMBean, QueryMethodMBean queryMethodMBean, boolean heuristic, BaseCMBean baseCMBean) {
		EntityMBean bean = (EntityMBean) entityCMBean.getDescriptor().getBean();
		Debug.assertion(bean instanceof weblogic.management.descriptors.ejb20.EntityMBean);
		weblogic.management.descriptors.ejb20.EntityMBean entity20 = (weblogic.management.descriptors.ejb20.EntityMBean) bean;
		int index = findQueryIndex(entityCMBean, queryMethodMBean, heuristic);
		if (index == -1 && heuristic) {
			Debug.assertion(false, "NYI:  Creating a new QueryMBean");
		}
		if (index == -1) {
			return null;
		}
		// The index refers to the queries array as read after any append.
		return entity20.getQueries()[index];
	}
	/**
	 * Creates the WebLogic reference descriptor lazily and attaches it to the bean's WebLogic
	 * descriptor, so later calls return the same one.
	 */
	public static ReferenceDescriptorMBean findOrCreateReferenceDescriptorMBean(CompositeMBeanDescriptor desc) {
		ReferenceDescriptorMBean ret = desc.getWlBean().getReferenceDescriptor();
		if (ret == null) {
			ret = new ReferenceDescriptorMBeanImpl();
			desc.getWlBean().setReferenceDescriptor(ret);
		}
		return ret;
	}
	/**
	 * Finds the ejb-jar relation by its EJB relation name, first creating the relationships
	 * container if it is absent. A new relation is appended by rebuilding the relation array one
	 * element longer and setting it back.
	 */
	private static EJBRelationMBean findOrCreateRelationMBean(String relationName, EJBDescriptorMBean ejbDescriptor) throws ManagementException, InvalidAttributeValueException {
		EJBRelationMBean ret = null;
		EJBJarMBean jar = (EJBJarMBean) ejbDescriptor.getEJBJarMBean();
		if (jar.getRelationships() == null) {
			jar.setRelationships(new RelationshipsMBeanImpl());
		}
		EJBRelationMBean[] relationMBeans = jar.getRelationships().getEJBRelations();
		for (int i2 = 0; i2 < relationMBeans.length;) {
			if (relationMBeans[i2].getEJBRelationName().equals(relationName)) {
				ret = relationMBeans[i2];
				break;
			}
			i2++;
		}
		if (ret == null) {
			logMessage("Didn't find existing relation, creating one:" + relationName);
			// Create a new relation and append it to the existing ones
			ret = new EJBRelationMBeanImpl();
			ret.setName(relationName);
			EJBRelationMBean[] newArray = new EJBRelationMBean[relationMBeans.length + 1];
			int i = 0;
			for (i = 0; i < relationMBeans.length; i++) {
				newArray[i] = relationMBeans[i];
			}
			// After the copy loop, i equals the old length, which is the one free slot at the end.
			newArray[i] = ret;
			jar.getRelationships().setEJBRelations(newArray);
		}
		return ret;
	}
	/*
	    * Finds the weblogic RDBMS relation with the given name, creating it
	    * (and a weblogic RDBMS jar if none exists) when it is missing.
	    */
	private static WeblogicRDBMSRelationMBean findOrCreateWLRelationMBean(String relationName, EJBDescriptorMBean ejbDescriptor) throws ManagementException, InvalidAttributeValueException {
		WeblogicRDBMSRelationMBean ret = null;
		WeblogicRDBMSJarMBean wlrdbms = null;
		// Every WebLogic RDBMS jar is searched, and wlrdbms ends as the last jar in the array. A
		// new relation therefore goes into the last jar, and a jar is created only when the
		// descriptor has none.
		WeblogicRDBMSJarMBean[] weblogicRDBMSJarMBeans = ejbDescriptor.getWeblogicRDBMSJar20MBeans();
		for (int i = 0; i < weblogicRDBMSJarMBeans.length; i++) {
			WeblogicRDBMSRelationMBean[] relations = weblogicRDBMSJarMBeans[i].getWeblogicRDBMSRelations();
			wlrdbms = weblogicRDBMSJarMBeans[i];
			for (int j = 0; j < relations.length; j++) {
				if (relations[j].getRelationName().equals(relationName)) {
					ret = relations[j];
					break;
				}
			}
		}
		if (ret == null) {
			ret = new WeblogicRDBMSRelationMBeanImpl();
			ret.setRelationName(relationName);
			if (wlrdbms == null) {
				wlrdbms = new WeblogicRDBMSJarMBeanImpl();
				ejbDescriptor.addWeblogicRDBMSJar20MBean(wlrdbms);
			}
			wlrdbms.addWeblogicRDBMSRelation(ret);
		}
		return ret;
	}
	/**
	 * Matches the WebLogic queries to queryMBean by query method and returns the first hit. On a
	 * miss with heuristic set, it creates and attaches a WebLogic query for that method and fires
	 * WeblogicQueryAdded. Otherwise it returns null.
	 */
	public static WeblogicQueryMBean findOrCreateWeblogicQueryMBean(WeblogicRDBMSBeanMBean rdbms, QueryMBean queryMBean, boolean heuristic, EntityCMBean parentCMBean) {
		WeblogicQueryMBean[] array = rdbms.getWeblogicQueries();
		// Looks if one is already available:
		for (int i = 0; i < array.length; i++) {
			WeblogicQueryMBean wlQueryMBean = array[i];
			if (areIdenticalMethods(wlQueryMBean.getQueryMethod(), queryMBean.getQueryMethod())) {
				// This is the right one
				return wlQueryMBean;
			}
		}
		WeblogicQueryMBean ret = null;
		if (heuristic) {
			ret = new WeblogicQueryMBeanImpl();
			ret.setQueryMethod(queryMBean.getQueryMethod());
			rdbms.addWeblogicQuery(ret);
			// Fire a property change so the UI can update the view
			parentCMBean.firePropertyChange("WeblogicQueryAdded", null, new EJBMethod(queryMBean.getQueryMethod()));
		}
		return ret;
	}
	public static WeblogicQueryMBean findOrCreateWeblogicQueryMBean(EntityCMBean entityCMBean, QueryMBean queryMBean, boolean heuristic, EntityCMBean parentCMBean) {
		// The entity's RDBMS bean must be a WeblogicRDBMSBeanMBean, or the cast throws.
		return findOrCreateWeblogicQueryMBean((WeblogicRDBMSBeanMBean) entityCMBean.getDescriptor().getRDBMSBean(), queryMBean, heuristic, parentCMBean);
	}
	// this method is relied on by both the heuristic query and the linked
	// QueryMBean
	private static int findQueryIndex(EntityCMBean entityCMBean, QueryMethodMBean queryMethodMBean, boolean heuristic) {
		// find the index of the QueryMBean
		int index = -1;
		// Returns the index of the first query with an identical method. With heuristic set, an
		// unmatched method becomes a new query appended at the end, so its index is the new length
		// minus one; with three queries before the call, the index is 3.
		weblogic.management.descriptors.ejb20.EntityMBean entity20 = (weblogic.management.descriptors.ejb20.EntityMBean) entityCMBean.getDescriptor().getBean();
		QueryMBean[] array = entity20.getQueries();
		for (int i = 0; i < array.length; i++) {
			if (areIdenticalMethods(queryMethodMBean, array[i].getQueryMethod())) {
				// found one
				index = i;
				break;
			}
		}
		if (index == -1 && heuristic) {
			// Not found: create a new QueryMBean and append it.
			// The shortcoming is that the dependencies will not
			// be updated between CMRFields.
			QueryMBean queryMBean = new QueryMBeanImpl();
			queryMBean.setQueryMethod(queryMethodMBean);
			entity20.addQuery(queryMBean);
			index = entity20.getQueries().length - 1;
		}
		return index;
	}
	/**
	 * Remote references are read only from EJB 1.1 entity and session beans; any other bean yields
	 * null.
	 */
	public static EJBRefMBean[] findRefs(CompositeMBeanDescriptor ejbDescBean) {
		EnterpriseBeanMBean bean = ejbDescBean.getBean();
		if (bean instanceof EntityMBean) {
			return ((EntityMBean) bean).getEJBRefs();
		}
		if (bean instanceof weblogic.management.descriptors.ejb11.SessionMBean) {
			return ((weblogic.management.descriptors.ejb11.SessionMBean) bean).getEJBRefs();
		}
		return null;
	}
	/**
	 * Convenience method to avoid null pointer exception
	 */
	private static boolean interfaceNamesAreEqual(String intf1, String intf2) {
		// Two nulls are equal, and a null first name against a non-null one is not. A non-null
		// first name goes to String.equals, which returns false for a null second name.
		if (intf1 == null && intf2 == null) {
			return true;
		} else if (intf1 == null && intf2 != null) {
			return false;
		} else if (intf1.equals(intf2)) {
			return true;
		} else {
			return false;
		}
	}
	/**
	 * Demonstrates removeIndexFromArray: removing index 2 from the four names prints First, Second
	 * and Fourth.
	 */
	public static void main(String args[]) {
		String[] original = { "First", "Second", "Third", "Fourth" };
		String[] reduced = new String[original.length - 1];
		MBeanUtils.removeIndexFromArray(2, original, reduced);
		for (int i = 0; i < reduced.length; i++) {
			System.out.println(reduced[i]);
		}
	}
	/**
	 * Console logging with a class prefix, used when a relation has to be created.
	 */
	private static void logMessage(String msg) {
		System.out.println("[MBeanUtils] " + msg);
	}
	/**
	 * Removes the CMP field from the entity and from every field map naming it in the WebLogic
	 * table maps; a table map left empty stays in place. Any other kind of RDBMS bean hits the CMP
	 * 1.1 assertion, but only after the CMP field is already gone.
	 */
	public static void removeCMPField(CompositeMBeanDescriptor descriptor, String fieldName) {
		// remove the cmpField from the mbean
		EntityMBean bean = (EntityMBean) descriptor.getBean();
		CMPFieldMBean[] cmpFields = bean.getCMPFields();
		for (int i = 0; i < cmpFields.length; i++) {
			// Each match builds a copy one element shorter, without position i, and sets it on the
			// bean.
			if (cmpFields[i].getFieldName().equals(fieldName)) {
				// found one
				CMPFieldMBean[] array = new CMPFieldMBean[cmpFields.length - 1];
				// remove the cmpField with index i
				MBeanUtils.removeIndexFromArray(i, cmpFields, array);
				bean.setCMPFields(array);
			}
		}
		// Remove the cmpField from field maps
		if (descriptor.getRDBMSBean() instanceof WeblogicRDBMSBeanMBean) {
			TableMapMBean[] tableMaps = ((WeblogicRDBMSBeanMBean) descriptor.getRDBMSBean()).getTableMaps();
			// each tableMap can contain the fieldMap we are looking for.
			// it's not needed to set them again.
			for (int i = 0; i < tableMaps.length; i++) {
				TableMapMBean table = tableMaps[i];
				FieldMapMBean[] fieldMaps = table.getFieldMaps();
				// Remove the specific field field:
				for (int j = 0; j < fieldMaps.length; j++) {
					// Each table map is edited on its own and keeps its position in the table map
					// array.
					if (fieldMaps[j].getCMPField().equals(fieldName)) {
						FieldMapMBean[] newArray = new FieldMapMBean[fieldMaps.length - 1];
						// remove the element at index j
						MBeanUtils.removeIndexFromArray(j, fieldMaps, newArray);
						table.setFieldMaps(newArray);
					}
				}
			}
		} else {
			Debug.assertion(false, "CMP 1.1 EJB NOT IMPLEMENTED");
		}
	}
	/**
	 * Copies original into reduced, skipping position index; reduced must be exactly one element
	 * shorter. Elements before index keep their position and later ones move down one. For
	 * example, removing index 1 from [A,B,C] gives [A,C], and removing index 0 gives [B,C].
	 */
	public static void removeIndexFromArray(int index, Object[] original, Object[] reduced) {
		// remove the object at index
		int i;
		for (i = 0; i < index; i++) {
			reduced[i] = original[i];
		}
		// Now, i still is the current index
		for (; i < reduced.length; i++) {
			reduced[i] = original[i + 1];
		}
	}
	/**
	 * Builds a MethodMBean from the name, parameter types, interface and EJB name, then removes
	 * every match through the MethodMBean overload.
	 */
	public static void removeMethodFromAssemblyDescriptor(AssemblyDescriptorMBean assemblyDescriptorMBean, String methodName, String[] params, String[] paramType, String methodIntf, String ejbName) {
		// Remove a method from the assembly descriptor
		MethodMBean myMethodMBean = new MethodMBeanImpl();
		myMethodMBean.setMethodName(methodName);
		MethodParamsMBean methodParamsMBean = new weblogic.management.descriptors.ejb11.MethodParamsMBeanImpl();
		methodParamsMBean.setMethodParams(params);
		myMethodMBean.setMethodParams(methodParamsMBean);
		myMethodMBean.setEJBName(ejbName);
		myMethodMBean.setMethodIntf(methodIntf);
		// Ok, now I've got a MethodMBean.
		MBeanUtils.removeMethodFromAssemblyDescriptor(assemblyDescriptorMBean, myMethodMBean);
	}
	/**
	 * Removes methods matching myMethodMBean from every container transaction. When the match is a
	 * transaction's only method, the whole container transaction is removed; otherwise just that
	 * method is dropped from the transaction's list.
	 */
	public static void removeMethodFromAssemblyDescriptor(AssemblyDescriptorMBean assemblyDescriptorMBean, MethodMBean myMethodMBean) {
		for (int i = 0; i < assemblyDescriptorMBean.getContainerTransactions().length; i++) {
			// Find if the container transaction as the methodMBean in it:
			// Note that if the same mbean is existing twice, it will be
			// removed twice. (strange though, since this is does
			// not happens in ideal cases.
			MethodMBean[] destMethods = assemblyDescriptorMBean.getContainerTransactions()[i].getMethods();
			MethodMBean[] reducedMethods = new MethodMBean[destMethods.length - 1];
			for (int j = 0; j < destMethods.length; j++) {
				if (areIdenticalMethods(destMethods[j], myMethodMBean)) {
					// This is the method we want to remove:
					if (assemblyDescriptorMBean.getContainerTransactions()[i].getMethods().length == 1) {
						// This is the only method mbean:
						ContainerTransactionMBean[] array = new ContainerTransactionMBean[assemblyDescriptorMBean.getContainerTransactions().length - 1];
						MBeanUtils.removeIndexFromArray(i, assemblyDescriptorMBean.getContainerTransactions(), array);
						assemblyDescriptorMBean.setContainerTransactions(array);
						// The transaction array has shifted left, so i is stepped back to revisit
						// the transaction that now sits at position i. The break leaves the method
						// loop of the transaction that was removed.
						i--;
						break;
					} else {
						// There is a wider choice :-)
						MBeanUtils.removeIndexFromArray(j, destMethods, reducedMethods);
						assemblyDescriptorMBean.getContainerTransactions()[i].setMethods(reducedMethods);
					}
				}
			}
		}
	}
	/**
	 * Remove a query from the Entity Descriptor
	 */
	public static void removeQuery(EntityCMBean entityCMBean, QueryMBean query) {
		weblogic.management.descriptors.ejb20.EntityMBean entity20 = (weblogic.management.descriptors.ejb20.EntityMBean) entityCMBean.getDescriptor().getBean();
		QueryMBean[] array = null;
		// Looks up the index without heuristic, so no query is created; a missing query fails the
		// assertion.
		int index = findQueryIndex(entityCMBean, query.getQueryMethod(), false);
		Debug.assertion(index != -1, "Can't remove " + query.getQueryMethod().getMethodName());
		QueryMBean[] queries = entity20.getQueries();
		// Removing the last remaining query sets the queries to null rather than to an empty
		// array.
		if (queries.length > 1) {
			array = new QueryMBean[queries.length - 1];
			MBeanUtils.removeIndexFromArray(index, queries, array);
		}
		entity20.setQueries(array);
	}
	/**
	 *  remove a weblogicQueryMBean from the rdbmsBean.
	 */
	public static void removeWeblogicQuery(WeblogicRDBMSBeanMBean rdbmsBean, WeblogicQueryMBean weblogicQueryMBean) {
		boolean found = false;
		WeblogicQueryMBean[] array = rdbmsBean.getWeblogicQueries();
		int i = 0;
		// First, find wether the query is already set.
		for (i = 0; i < array.length; i++) {
			// Uses the WebLogic-query overload of areIdenticalMethods, comparing
			// weblogicQueryMBean's method with each entry's. The break leaves i at the match.
			if (areIdenticalMethods(weblogicQueryMBean, array[i].getQueryMethod())) {
				found = true;
				break;
			}
		}
		if (!found) {
			// A query that is not present leaves the bean untouched.
			return;
		}
		WeblogicQueryMBean[] reduced = null;
		// As in removeQuery, removing the only query sets the list to null, not to an empty array.
		if (found && array.length > 1) {
			reduced = new WeblogicQueryMBean[array.length - 1];
			MBeanUtils.removeIndexFromArray(i, array, reduced);
		}
		rdbmsBean.setWeblogicQueries(reduced);
	}
	/**
	 * The weblogic descriptor is not affected by this method.
	 * New cmrField is set.
	 */
	public static void renameCMRField(CompositeMBeanDescriptor descriptor, String oldCMRField, String newCMRField, String newCMRFieldType) {
		// Loop on all relations and change their name
		EJBRelationMBean[] relations = ((EJBJarMBean) descriptor.getEJBDescriptor().getEJBJarMBean()).getRelationships().getEJBRelations();
		// Each relation must have two roles. Each role's CMR field is checked on its own, so a
		// name used on both roles changes on both, and roles without a CMR field are skipped.
		for (int i = 0; i < relations.length; i++) {
			// Find if it's inside the associations
			CMRFieldMBean cmrRole1FieldMBean = relations[i].getEJBRelationshipRoles()[0].getCMRField();
			if (cmrRole1FieldMBean != null && cmrRole1FieldMBean.getCMRFieldName().equals(oldCMRField)) {
				cmrRole1FieldMBean.setCMRFieldName(newCMRField);
				cmrRole1FieldMBean.setCMRFieldType(newCMRFieldType);
			}
			CMRFieldMBean cmrRole2FieldMBean = relations[i].getEJBRelationshipRoles()[1].getCMRField();
			if (cmrRole2FieldMBean != null && cmrRole2FieldMBean.getCMRFieldName().equals(oldCMRField)) {
				cmrRole2FieldMBean.setCMRFieldName(newCMRField);
				cmrRole2FieldMBean.setCMRFieldType(newCMRFieldType);
			}
		}
	}
	/**
	 * Be sure to rename each reference to 'oldEntityName'.
	 */
	public static void renameEntityBean(EJBDescriptorMBean ejbDescriptor, String oldName, String newEJBName) {
		// Renames the bean and rewrites each place found here that names it by EJB name. These are
		// container transactions, method permissions, the EJB 2.0 exclude list, relationship role
		// sources, transaction isolations, idempotent methods and this bean's invalidation target.
		// The bean must exist, which is checked by assertion before anything changes.
		CompositeMBeanDescriptor entity = MBeanUtils.findEJBByName(oldName, ejbDescriptor);
		Debug.assertion(entity != null);
		entity.setEJBName(newEJBName);
		AssemblyDescriptorMBean aDescriptor = ejbDescriptor.getEJBJarMBean().getAssemblyDescriptor();
		if (aDescriptor != null) {
			// EJb11
			ContainerTransactionMBean[] ctMBeans = ejbDescriptor.getEJBJarMBean().getAssemblyDescriptor().getContainerTransactions();
			if (ctMBeans != null) {
				for (int k = 0; k < ctMBeans.length; k++) {
					MethodMBean[] methods = ctMBeans[k].getMethods();
					for (int m = 0; m < methods.length; m++) {
						// oldName is the receiver of equals, so a method with no EJB name simply
						// fails the test.
						if (oldName.equals(methods[m].getEJBName())) {
							methods[m].setEJBName(newEJBName);
						}
					}
				}
			}
			// EJB 11
			MethodPermissionMBean[] methodPermissionMBeans = ejbDescriptor.getEJBJarMBean().getAssemblyDescriptor().getMethodPermissions();
			if (methodPermissionMBeans != null) {
				for (int z = 0; z < methodPermissionMBeans.length; z++) {
					MethodMBean[] methodMBeans = methodPermissionMBeans[z].getMethods();
					for (int m = 0; m < methodMBeans.length; m++) {
						if (oldName.equals(methodMBeans[m].getEJBName())) {
							methodMBeans[m].setEJBName(newEJBName);
						}
					}
				}
			}
			if (aDescriptor instanceof weblogic.management.descriptors.ejb20.AssemblyDescriptorMBean) {
				// EJB 20
				weblogic.management.descriptors.ejb20.AssemblyDescriptorMBean aDescriptor20 = (weblogic.management.descriptors.ejb20.AssemblyDescriptorMBean) aDescriptor;
				ExcludeListMBean excludeListMBean = aDescriptor20.getExcludeList();
				if (excludeListMBean != null) {
					MethodMBean[] excludeMBeans = excludeListMBean.getMethods();
					if (excludeMBeans != null) {
						for (int k = 0; k < excludeMBeans.length; k++) {
							if (oldName.equals(excludeMBeans[k].getEJBName())) {
								excludeMBeans[k].setEJBName(newEJBName);
							}
						}
					}
				}
			}
		}
		// Relations exist only on the EJB 2.0 jar type. Each relation is read as having two roles,
		// and roles without a source are skipped.
		if (ejbDescriptor.getEJBJarMBean() instanceof EJBJarMBean) {
			EJBJarMBean jarMBean20 = (EJBJarMBean) ejbDescriptor.getEJBJarMBean();
			if (jarMBean20.getRelationships() != null) {
				EJBRelationMBean[] relationAry = jarMBean20.getRelationships().getEJBRelations();
				if (relationAry != null) {
					for (int l = 0; l < relationAry.length; l++) {
						for (int k = 0; k < 2; k++) {
							EJBRelationshipRoleMBean role = relationAry[l].getEJBRelationshipRoles()[k];
							if (role.getRelationshipRoleSource() != null) {
								if (oldName.equals(role.getRelationshipRoleSource().getEJBName())) {
									role.getRelationshipRoleSource().setEJBName(newEJBName);
								}
							}
						}
					}
				}
			}
		}
		// WebLogic-side method lists follow: isolation settings, then idempotent methods, with
		// each method renamed when its EJB name equals oldName.
		TransactionIsolationMBean[] isolationMBeans = ejbDescriptor.getWeblogicEJBJarMBean().getTransactionIsolations();
		for (int k = 0; k < isolationMBeans.length; k++) {
			MethodMBean[] methodMBeans = isolationMBeans[k].getMethods();
			if (methodMBeans != null) {
				for (int m = 0; m < methodMBeans.length; m++) {
					if (oldName.equals(methodMBeans[m].getEJBName())) {
						methodMBeans[m].setEJBName(newEJBName);
					}
				}
			}
		}
		IdempotentMethodsMBean idempotentMBeans = ejbDescriptor.getWeblogicEJBJarMBean().getIdempotentMethods();
		if (idempotentMBeans != null) {
			MethodMBean[] methodMBeans = idempotentMBeans.getMethods();
			if (methodMBeans != null) {
				for (int k = 0; k < methodMBeans.length; k++) {
					if (oldName.equals(methodMBeans[k].getEJBName())) {
						methodMBeans[k].setEJBName(newEJBName);
					}
				}
			}
		}
		// Only this bean's own invalidation target is checked; the entity descriptors of other
		// beans are not visited.
		EntityDescriptorMBean entityDescriptorBean = entity.getWlBean().getEntityDescriptor();
		if (entityDescriptorBean != null) {
			if (entityDescriptorBean.getInvalidationTarget() != null) {
				if (oldName.equals(entityDescriptorBean.getInvalidationTarget().getEJBName())) {
					entityDescriptorBean.getInvalidationTarget().setEJBName(newEJBName);
				}
			}
		}
	}
	/**
	 * Sets the home interface name on a session or entity bean, casting to the EJB 1.1 types; any
	 * other bean kind hits the assertion and nothing is set.
	 */
	public static void setHomeInterfaceName(CompositeMBeanDescriptor compMbeanDesc, String str) {
		if (compMbeanDesc.isSession()) {
			((weblogic.management.descriptors.ejb11.SessionMBean) compMbeanDesc.getBean()).setHome(str);
		} else if (compMbeanDesc.isEntity()) {
			((EntityMBean) compMbeanDesc.getBean()).setHome(str);
		} else {
			Debug.assertion(false, "Trying to get the home interface of a MessageDriven Bean");
		}
	}
	/**
	 * Same dispatch as setHomeInterfaceName, for the remote interface name.
	 */
	public static void setRemoteInterfaceName(CompositeMBeanDescriptor compMbeanDesc, String str) {
		if (compMbeanDesc.isSession()) {
			((weblogic.management.descriptors.ejb11.SessionMBean) compMbeanDesc.getBean()).setRemote(str);
		} else if (compMbeanDesc.isEntity()) {
			((EntityMBean) compMbeanDesc.getBean()).setRemote(str);
		} else {
			Debug.assertion(false, "Trying to get the remote interface of a MessageDriven Bean");
		}
	}
}
