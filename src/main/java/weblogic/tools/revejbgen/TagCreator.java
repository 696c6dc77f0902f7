/*
 * Turns the settings of WebLogic EJB deployment descriptors into ejbgen javadoc tags on
 * EJBGenClass objects. It reads the standard ejb-jar beans, the WebLogic bean descriptors and the
 * RDBMS CMP mapping beans, in both their 1.1 and 2.0 forms. Tags go either at class level or on
 * XMethod objects for getters and query methods. The constructor pairs each EJBGenClass with its
 * enterprise bean by EJB name and builds one CompositeMBeanDescriptor per class, so m_classes[i]
 * and m_cmbd[i] always describe the same bean. Most public create methods handle one class and its
 * descriptor; createFinderAndSelectTags and createRelationAndCmrTags walk every descriptor
 * themselves.
 */
package weblogic.tools.revejbgen;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import weblogic.ejb20.WLDeploymentException;
import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.management.descriptors.cmp11.BaseWeblogicRDBMSBeanMBean;
import weblogic.management.descriptors.cmp11.FieldMapMBean;
import weblogic.management.descriptors.cmp11.WeblogicRDBMSBeanMBean;
import weblogic.management.descriptors.cmp20.AutomaticKeyGenerationMBean;
import weblogic.management.descriptors.cmp20.RelationshipRoleMapMBean;
import weblogic.management.descriptors.cmp20.TableMapMBean;
import weblogic.management.descriptors.cmp20.WeblogicQueryMBean;
import weblogic.management.descriptors.cmp20.WeblogicRDBMSJarMBean;
import weblogic.management.descriptors.cmp20.WeblogicRDBMSRelationMBean;
import weblogic.management.descriptors.cmp20.WeblogicRelationshipRoleMBean;
import weblogic.management.descriptors.ejb11.CMPFieldMBean;
import weblogic.management.descriptors.ejb11.ContainerTransactionMBean;
import weblogic.management.descriptors.ejb11.EJBRefMBean;
import weblogic.management.descriptors.ejb11.EnterpriseBeanMBean;
import weblogic.management.descriptors.ejb11.EntityMBean;
import weblogic.management.descriptors.ejb11.MethodMBean;
import weblogic.management.descriptors.ejb11.MethodParamsMBean;
import weblogic.management.descriptors.ejb11.ResourceRefMBean;
import weblogic.management.descriptors.ejb20.CMRFieldMBean;
import weblogic.management.descriptors.ejb20.EJBJarMBean;
import weblogic.management.descriptors.ejb20.EJBLocalRefMBean;
import weblogic.management.descriptors.ejb20.EJBRelationMBean;
import weblogic.management.descriptors.ejb20.EJBRelationshipRoleMBean;
import weblogic.management.descriptors.ejb20.MessageDrivenDestinationMBean;
import weblogic.management.descriptors.ejb20.MessageDrivenMBean;
import weblogic.management.descriptors.ejb20.QueryMBean;
import weblogic.management.descriptors.ejb20.QueryMethodMBean;
import weblogic.management.descriptors.ejb20.ResourceEnvRefMBean;
import weblogic.management.descriptors.ejb20.SessionMBean;
import weblogic.management.descriptors.toplevel.EJBDescriptorMBean;
import weblogic.management.descriptors.weblogic.EJBLocalReferenceDescriptionMBean;
import weblogic.management.descriptors.weblogic.EJBReferenceDescriptionMBean;
import weblogic.management.descriptors.weblogic.EntityCacheMBean;
import weblogic.management.descriptors.weblogic.EntityDescriptorMBean;
import weblogic.management.descriptors.weblogic.PoolMBean;
import weblogic.management.descriptors.weblogic.ResourceDescriptionMBean;
import weblogic.management.descriptors.weblogic.StatefulSessionCacheMBean;
import weblogic.management.descriptors.weblogic.TransactionIsolationMBean;
import weblogic.management.descriptors.weblogic.WeblogicEnterpriseBeanMBean;
import weblogic.utils.StackTraceUtils;

/**
 *
 * This class handles creating ejbgen tags (using javadoc format) at 
 * the appropriate places within each EJB.
 *
 */

public class TagCreator {
	/**
	 * Used only by findPKFields to load an entity's primary key class when no primkey-field is
	 * declared.
	 */
	private ClassLoader m_classLoader = null;
	/**
	 * Set only when the jar descriptor is the 2.0 EJBJarMBean; while it stays null,
	 * createRelationAndCmrTags skips its ejb-jar relationship pass.
	 */
	private EJBJarMBean m_jar20 = null;
	private EJBDescriptorMBean m_desc = null;
	private EJBGenClass m_classes[] = null;
	/**
	 * This array and the four after it are sized to m_classes and filled in the constructor, index
	 * for index with m_classes.
	 */
	private CompositeMBeanDescriptor[] m_cmbd = null;
	private WeblogicEnterpriseBeanMBean[] m_wlBeans = null;
	/**
	 * Holds the RDBMS bean in either version. At most one of m_cmpBean and m_cmpBean20 is non-null
	 * at an index, chosen by the runtime type of this base bean.
	 */
	private BaseWeblogicRDBMSBeanMBean[] m_baseCmpBean = null;
	private WeblogicRDBMSBeanMBean[] m_cmpBean = null;
	private weblogic.management.descriptors.cmp20.WeblogicRDBMSBeanMBean[] m_cmpBean20 = null;

	
	/*
	 * CONSTRUCTORS
	 * ============
	 */
	
	/**
	 * Builds the composite descriptor of each EJB class.
	 */
	public TagCreator(EJBDescriptorMBean desc, EJBGenClass[] classes,
               ClassLoader loader) {
		m_desc = desc;
		m_classes = classes;
		m_classLoader = loader;
		
		// Indexes the jar's enterprise beans by EJB name so that each EJBGenClass can find its
		// bean; if two beans share a name, the later one wins.
		HashMap beanHash = new HashMap();
		EnterpriseBeanMBean[] beans = CompositeMBeanDescriptor.getEnterpriseBeans(desc.getEJBJarMBean());
		for(int i = 0; i < beans.length; i++)
			beanHash.put(beans[i].getEJBName(), beans[i]);

		// A 1.1 jar descriptor leaves m_jar20 null.
		if (m_desc.getEJBJarMBean() instanceof EJBJarMBean)
			m_jar20 = (EJBJarMBean)m_desc.getEJBJarMBean();

		m_cmbd = new CompositeMBeanDescriptor[m_classes.length];
		m_wlBeans = new WeblogicEnterpriseBeanMBean[m_classes.length];
		m_baseCmpBean = new BaseWeblogicRDBMSBeanMBean[m_classes.length];
		m_cmpBean = new WeblogicRDBMSBeanMBean[m_classes.length];
		m_cmpBean20 = new weblogic.management.descriptors.cmp20.WeblogicRDBMSBeanMBean[m_classes.length];

		EnterpriseBeanMBean bean;
		for(int i = 0; i < m_classes.length; i++) {
			// Every EJBGenClass must name a bean that exists in the jar, which Debug.assertion
			// checks.
			bean = (EnterpriseBeanMBean)beanHash.get(m_classes[i].getEJBName());
			Debug.assertion(bean != null);
			
			// A deployment exception while building the composite is rethrown as an unchecked
			// weblogic AssertionError carrying the stack trace text, so the constructor never
			// returns with part of the arrays filled.
			try {
				m_cmbd[i] = new CompositeMBeanDescriptor(bean, m_desc);
			} catch (WLDeploymentException wlde) {
				throw new weblogic.utils.AssertionError(StackTraceUtils.throwable2StackTrace(wlde));
			}
			
			m_wlBeans[i] = m_cmbd[i].getWlBean();
			m_baseCmpBean[i] = m_cmbd[i].getRDBMSBean();
			// When getRDBMSBean returns null, as for a non-CMP bean, the else branch casts null,
			// so both version slots end up null.
			if (m_cmbd[i].getRDBMSBean() instanceof
				weblogic.management.descriptors.cmp20.
				WeblogicRDBMSBeanMBean) {
					m_cmpBean[i] = null;
					m_cmpBean20[i] = (weblogic.management.descriptors.cmp20.WeblogicRDBMSBeanMBean) m_baseCmpBean[i];
			} else {
				m_cmpBean[i] = (WeblogicRDBMSBeanMBean) m_baseCmpBean[i];
				m_cmpBean20[i] = null;
			}
		}
	}


	/*
	 * METHODS
	 * =======
	 */
	public void createAutomaticKeyGenerationTags(EJBGenClass ejbgc, CompositeMBeanDescriptor cmbd) {
		// Only a CMP 2.0 RDBMS bean can carry automatic-key-generation. For 1.1 or missing RDBMS
		// beans nothing is tagged. Otherwise one unique class tag gets the type, name and
		// cache-size attributes.
		BaseWeblogicRDBMSBeanMBean rdbmsBean = cmbd.getRDBMSBean();
		weblogic.management.descriptors.cmp20.WeblogicRDBMSBeanMBean rdbmsBean20 = null;
		if (rdbmsBean instanceof weblogic.management.descriptors.cmp20.WeblogicRDBMSBeanMBean)
			rdbmsBean20 = (weblogic.management.descriptors.cmp20.WeblogicRDBMSBeanMBean)rdbmsBean;
	
		if (rdbmsBean20 != null && rdbmsBean20.getAutomaticKeyGeneration() != null) {
			String TAG = "ejbgen:automatic-key-generation";
			ejbgc.addUniqueClassTag(TAG);
	
			AutomaticKeyGenerationMBean akgenBean = rdbmsBean20.getAutomaticKeyGeneration();
	
			ejbgc.possiblySetClassAttribute(TAG, "type", akgenBean.getGeneratorType());
			ejbgc.possiblySetClassAttribute(TAG, "name", akgenBean.getGeneratorName());
			ejbgc.possiblySetClassAttribute(TAG, "cache-size", akgenBean.getKeyCacheSize());
		}
	}

	/**
	 * Adds WebLogic RDBMS mapping data (joint-table and fk-column) to ejbgen:relation tags. The
	 * keys are built with makeKey exactly as createEJBRelations builds them, and
	 * createRelationAndCmrTags runs this method after that pass, so the attributes go to the same
	 * keyed tags. The ejbgc array is indexed like m_cmbd and must be in the same order as the
	 * classes given to the constructor.
	 */
	private void createCMPRelations(EJBGenClass[] ejbgc) {
		final String TAG = "ejbgen:relation";
	
		WeblogicRDBMSJarMBean[] jars = m_desc.getWeblogicRDBMSJar20MBeans();
		for(int i = 0; i < jars.length; i++) {
			WeblogicRDBMSRelationMBean[] relations = jars[i].getWeblogicRDBMSRelations();
			for(int j = 0; j < relations.length; j++) {
				WeblogicRDBMSRelationMBean rel = relations[j];
					
				// The partner index is 1 for role 0 and 0 otherwise; for roles [A, B], k=0 pairs A
				// with B and k=1 pairs B with A. With a single role, otherRole stays null and no
				// fk-column is written.
				for(int k = 0; k < rel.getWeblogicRelationshipRoles().length; k++) {
					int otherKey = 0;
					if (k == 0) {
						otherKey = 1;
					}
					
					final WeblogicRelationshipRoleMBean role = rel.getWeblogicRelationshipRoles()[k];
					WeblogicRelationshipRoleMBean otherRole = null;
					if (rel.getWeblogicRelationshipRoles().length > 1) {
						otherRole = rel.getWeblogicRelationshipRoles()[otherKey];
					}

					// Each descriptor looks up which EJB is the source of this role name in the
					// ejb-jar relationships. Only the descriptor whose own EJB name equals that
					// source is tagged.
					for(int l = 0; l < m_cmbd.length; l++) {
						final String ejbName = findSourceEJBForRole(m_cmbd[l], role.getRelationshipRoleName());
						final EJBGenClass ejb = ejbgc[l];
						if (m_cmbd[l].getEJBName().equals(ejbName)) {
							// The WebLogic relation is matched to the ejb-jar relation by name.
							// The ejb-jar role whose name equals this role's name is then chosen,
							// falling back to the second role when the first does not match, and
							// its CMR field forms the key.
							EJBRelationMBean extRel = findRelation(m_cmbd[l], rel.getRelationName());
							EJBRelationshipRoleMBean extRole = extRel.getEJBRelationshipRoles()[0];
							if (!role.getRelationshipRoleName().equals(extRole.getEJBRelationshipRoleName()))
								extRole = extRel.getEJBRelationshipRoles()[1];
							
							final String key = makeKey(extRel, extRole.getCMRField());
							ejb.possiblySetClassAttribute(TAG, key, "joint-table", rel.getTableName());

							if (otherRole != null) {
								// The foreign key columns come from the other role's column maps,
								// comma-joined in map order; maps with columns X and Y give "X,Y".
								StringBuffer fkbuf = new StringBuffer();
								if (otherRole.getRelationshipRoleMap() != null) {
									RelationshipRoleMapMBean map = otherRole.getRelationshipRoleMap();
									final int len = map.getColumnMaps().length;
									for (int m = 0; m < len; m++) {
										if (m > 0) {
												fkbuf.append(",");
										}
										fkbuf.append(map.getColumnMaps()[m].getForeignKeyColumn());
									}
									ejb.possiblySetClassAttribute(TAG, key, "fk-column", fkbuf.toString());
								}
							}
						}
					}
				}
			}
		}
	}
	
	public void createCmpFieldTags(EJBGenClass ejbgc, CompositeMBeanDescriptor cmbd) {
		// Only EJB 2.0 entity beans are processed. For each CMP field, the getter (field "name"
		// gives "getName") gets an ejbgen:cmp-field tag, and its column comes from the RDBMS field
		// mappings. A missing getter is reported only in verbose mode and skipped.
		if (cmbd.getBean() instanceof EntityMBean) {
			EntityMBean bean = (EntityMBean) cmbd.getBean();
			weblogic.management.descriptors.ejb20.EntityMBean bean20 = null;
			if (bean instanceof weblogic.management.descriptors.ejb20.EntityMBean) 
				bean20 = (weblogic.management.descriptors.ejb20.EntityMBean) bean;

			if (bean20 != null) {
				CMPFieldMBean[] fields = bean20.getCMPFields();
				for(int j = 0; j < fields.length; j++) {
					String getter = makeGetter(fields[j].getFieldName());
					// The null arguments make the lookup go by getter name.
					XMethod xMethod = ejbgc.findMethod(getter, null, null);
					if (xMethod == null) {
						if (Options.isVerbose()) {
							System.out.println(ejbgc.getEJBName() +
									": Warning:  couldn't find a getter for CMP field " + fields[j].getFieldName() + ": " + getter);
						}
					} else {
						BaseWeblogicRDBMSBeanMBean rdbmsBean = cmbd.getRDBMSBean();
						WeblogicRDBMSBeanMBean rdbmsBean11 = null;
						weblogic.management.descriptors.cmp20.WeblogicRDBMSBeanMBean rdbmsBean20 = null;
			
						// The version of the RDBMS bean decides which mapping layout to search
						// below.
						if (rdbmsBean instanceof weblogic.management.descriptors.cmp20.WeblogicRDBMSBeanMBean) {
							rdbmsBean20 = (weblogic.management.descriptors.cmp20.WeblogicRDBMSBeanMBean) rdbmsBean;
						} else {
							rdbmsBean11 = (WeblogicRDBMSBeanMBean) rdbmsBean;
						}

						final String TAG = "ejbgen:cmp-field";
						xMethod.addTag(TAG);
						// In CMP 1.1 the field maps form one flat list. A column attribute is
						// added for every map whose cmp-field equals the field name.
						if (rdbmsBean11 != null) {
							FieldMapMBean[] fieldMaps = rdbmsBean11.getFieldMaps();
							for (int k = 0; k < fieldMaps.length; k++) {
								if (fieldMaps[k].getCMPField().equals(fields[j].getFieldName())) {
									xMethod.addAttribute(TAG, "column", fieldMaps[k].getDBMSColumn());
								}
							}
						} else if (rdbmsBean20 != null) {
							// In CMP 2.0 the field maps sit under table maps. Every table is
							// searched, so a field mapped in several tables gets a column
							// attribute for each.
							TableMapMBean[] tableMaps = rdbmsBean20.getTableMaps();
							for (int k = 0; k < tableMaps.length; k++) {
								final weblogic.management.descriptors.cmp20.FieldMapMBean[] fmbs = tableMaps[k].getFieldMaps();
								for (int l = 0; l < fmbs.length; l++) {
									if (fmbs[l].getCMPField().equals(fields[j].getFieldName())) {
										xMethod.addAttribute(TAG, "column", fmbs[l].getDBMSColumn());
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * The new weblogic-rdbms-jar has a create-default-dbms-tables
	 * element in it.  If it's set to true, it causes the tag
	 * ejbgen:create-default-dbms-tables to be regenerated.
	 */
	public void createDefaultDBMSTables(EJBGenClass ejbgc, 
			CompositeMBeanDescriptor cmbd) {
		EJBDescriptorMBean ejbd = cmbd.getEJBDescriptor();
		WeblogicRDBMSJarMBean[] wlRdbmsJarMbeans = 
			ejbd.getWeblogicRDBMSJar20MBeans();
		// The tag is added once as soon as any 2.0 RDBMS jar enables the flag; the break stops the
		// scan there.
		for(int i=0; i<wlRdbmsJarMbeans.length; i++) {
			if(wlRdbmsJarMbeans[i].getCreateDefaultDBMSTables()) {
				String tagName = "ejbgen:create-default-dbms-tables";
				ejbgc.addUniqueClassTag(tagName);
				break;
			}
		}
	}

	/**
	 * The new ejb-jar has an ejb-client-jar element in it, which
	 * is used to generate the ejbgen:ejb-client-jar tag in .java 
	 * file.
	 */
	public void createEJBClientJarTags(EJBGenClass ejbgc, 
			CompositeMBeanDescriptor cmbd) {
		// Only the 2.0 EJBJarMBean is checked. The file-name attribute carries the ejb-client-jar
		// value, and nothing is tagged when it is null.
		EJBJarMBean ejbJar = null;
		if (cmbd.getEJBDescriptor().getEJBJarMBean() instanceof EJBJarMBean)
			ejbJar = (EJBJarMBean) cmbd.getEJBDescriptor().getEJBJarMBean();

		if (ejbJar != null) {
			String ejbClientJar = "ejbgen:ejb-client-jar";
			if(ejbJar.getEJBClientJar() != null) {
				ejbgc.addUniqueClassTag(ejbClientJar);
				ejbgc.possiblySetClassAttribute(ejbClientJar, "file-name", ejbJar.getEJBClientJar());
			}
		}
	}

	/**
	 * Emits one ejbgen:ejb-local-ref tag per local reference, keyed by the ref name. Local refs
	 * are read only from 2.0 session, message-driven and entity beans, so other bean types get no
	 * tags here.
	 */
	public void createEJBLocalRefTags(EJBGenClass ejbgc, 
                  CompositeMBeanDescriptor cmbd) {
		final String TAG = "ejbgen:ejb-local-ref";
		EnterpriseBeanMBean bean = cmbd.getBean();
		EJBLocalRefMBean[] refs = null;
		if (bean instanceof SessionMBean) {
			refs = ((SessionMBean)bean).getEJBLocalRefs();
		} else if (bean instanceof MessageDrivenMBean) {
			refs = ((MessageDrivenMBean)bean).getEJBLocalRefs();
		} else if (bean instanceof weblogic.management.descriptors.ejb20.EntityMBean) {
			refs = ((weblogic.management.descriptors.ejb20.EntityMBean)bean).getEJBLocalRefs();
		}
			
		if (refs != null) {
			for(int i = 0; i < refs.length; i++) {
				EJBLocalRefMBean ref = refs[i];
				final String name = ref.getEJBRefName();
				ejbgc.addMultiClassTag(TAG, name);
				ejbgc.possiblySetClassAttribute(TAG, name, "name", ref.getEJBRefName());
				ejbgc.possiblySetClassAttribute(TAG, name, "type", ref.getEJBRefType());
				ejbgc.possiblySetClassAttribute(TAG, name, "home", ref.getLocalHome());
				ejbgc.possiblySetClassAttribute(TAG, name, "local", ref.getLocal());
				ejbgc.possiblySetClassAttribute(TAG, name, "link", ref.getEJBLink());
			}
		}
		
		// This step runs even when no standard local refs were found. Each jndi-name is keyed by
		// the WebLogic description's ref name, so it reaches a tag created above only when that
		// name equals an ejb-ref-name.
		if (cmbd.getWlBean().getReferenceDescriptor() != null) {
			EJBLocalReferenceDescriptionMBean[] refsWl =
				cmbd.getWlBean().getReferenceDescriptor().getEJBLocalReferenceDescriptions();
			for(int j = 0; j < refsWl.length; j++) {
				ejbgc.possiblySetClassAttribute(TAG, refsWl[j].getEJBRefName(), 
					"jndi-name" , refsWl[j].getJNDIName());
			}
		}
	}

	/**
	 * Creates the ejb-ref tags, taking the jndi-name from the weblogic
	 * reference descriptor.
	 */
	public void createEJBRefTags(EJBGenClass ejbgc, 
	                             CompositeMBeanDescriptor cmbd) {
		final String TAG = "ejbgen:ejb-ref";

		// With null or empty refs the whole method does nothing, including the jndi-name step from
		// the WebLogic descriptor.
		if (cmbd.getBean().getEJBRefs() != null &&
			cmbd.getBean().getEJBRefs().length > 0) {
			
			EJBRefMBean[] refs = cmbd.getBean().getEJBRefs();
			for(int j = 0; j < refs.length; j++) {
				EJBRefMBean ref = refs[j];
				final String name = ref.getEJBRefName();
				ejbgc.addMultiClassTag(TAG, name);
				ejbgc.possiblySetClassAttribute(TAG, name, "name", ref.getEJBRefName());
				ejbgc.possiblySetClassAttribute(TAG, name, "type", ref.getEJBRefType());
				ejbgc.possiblySetClassAttribute(TAG, name, "home", ref.getHome());
				ejbgc.possiblySetClassAttribute(TAG, name, "remote", ref.getRemote());
				ejbgc.possiblySetClassAttribute(TAG, name, "link", ref.getEJBLink());
			}
			
			if (cmbd.getWlBean().getReferenceDescriptor() != null) {
				EJBReferenceDescriptionMBean[] refsWl = 
					cmbd.getWlBean().getReferenceDescriptor().getEJBReferenceDescriptions();
				for(int j = 0; j < refsWl.length; j++) {
					ejbgc.possiblySetClassAttribute(TAG, refsWl[j].getEJBRefName(), 
													"jndi-name", refsWl[j].getJNDIName());
				}
			}
		}
	}

	/**
	 * Handles one role of an ejb-jar relation. It finds the entity class that is the role's
	 * source, tags its CMR field getter with ejbgen:cmr-field, and adds a class-level
	 * ejbgen:relation tag keyed by relation name and CMR field. That tag carries name, role-name,
	 * multiplicity, target-ejb (the partner role's source), cascade-delete and cmr-field. Roles
	 * without a CMR field produce no tags.
	 */
	private void createEJBRelations(
                EJBRelationMBean relMbean,
                EJBRelationshipRoleMBean role,
                EJBRelationshipRoleMBean otherRole) {

		for(int j = 0; j < m_cmbd.length; j++) {
			if (m_cmbd[j].getBean() instanceof EntityMBean) {
				EJBGenClass ejbgc = m_classes[j];
				EnterpriseBeanMBean bean = (EntityMBean) m_cmbd[j].getBean();
					
				if (role.getCMRField() != null &&
					role.getRelationshipRoleSource().getEJBName().equals(m_cmbd[j].getEJBName())) {
					final String getter = role.getCMRField().getCMRFieldName();
					XMethod xMethod = ejbgc.findMethod(makeGetter(getter), null, null);
					// This warning prints even outside verbose mode, but the relation tag below is
					// still added.
					if (xMethod == null) {
						System.out.println("Warning:  " + m_cmbd[j].getEJBName()
							+ ": couldn't find a getter for cmr field " + getter);
					} else {
						xMethod.addTag("ejbgen:cmr-field");
					}

					final String thisName = role.getRelationshipRoleSource().getEJBName();
					String otherName = null;
					// When the partner role names no source, target-ejb is passed as null.
					if (otherRole.getRelationshipRoleSource() != null) 
						otherName = otherRole.getRelationshipRoleSource().getEJBName();
					
					if (thisName.equals(bean.getEJBName())) {
						final String name = relMbean.getEJBRelationName();
						final String cmrField = role.getCMRField().getCMRFieldName();
						// Relation "Order-Items" with CMR field "items" gives the key
						// "Order-Items@items".
						final String key = makeKey(relMbean, role.getCMRField());
						final String TAG = "ejbgen:relation";
						ejbgc.addMultiClassTag(TAG, key);
						ejbgc.possiblySetClassAttribute(TAG, key, "name", name);
						ejbgc.possiblySetClassAttribute(TAG, key, 
							                        "role-name", role.getEJBRelationshipRoleName());
						ejbgc.possiblySetClassAttribute(TAG, key, "multiplicity", role.getMultiplicity());
						ejbgc.possiblySetClassAttribute(TAG, key, "target-ejb", otherName);
						ejbgc.possiblySetClassAttribute(TAG, key, "cascade-delete", role.getCascadeDelete());
						ejbgc.possiblySetClassAttribute(TAG, key, "cmr-field", cmrField);
					}						
				}
			}
		}
	}

	/**
	 * Fills the unique ejbgen:entity class tag from three sources: the standard entity bean, the
	 * WebLogic entity descriptor (cache, transaction timeout, invalidation target) and the RDBMS
	 * bean (data source, table, delayed insert). Beans that are not entities get nothing. The
	 * reentrant attribute is written as True or False, and abstract-schema-name only for 2.0
	 * entity beans.
	 */
	public void createEntityTags(EJBGenClass ejbgc, CompositeMBeanDescriptor cmbd) {
		final String TAG = "ejbgen:entity";
		if (cmbd.getBean() instanceof weblogic.management.descriptors.ejb11.EntityMBean) {
			ejbgc.addUniqueClassTag(TAG);

			EntityMBean bean11 = (EntityMBean) cmbd.getBean();
			weblogic.management.descriptors.ejb20.EntityMBean bean20 = null;
			if (bean11 instanceof weblogic.management.descriptors.ejb20.EntityMBean) 
				bean20 = (weblogic.management.descriptors.ejb20.EntityMBean) bean11;

			ejbgc.possiblySetClassAttribute(TAG, "ejb-name", bean11.getEJBName());
			ejbgc.possiblySetClassAttribute(TAG, "prim-key-class", bean11.getPrimKeyClass());
			ejbgc.possiblySetClassAttribute(TAG, "reentrant", bean11.isReentrant() ? "True" : "False");
			if( bean20 != null) 
				ejbgc.possiblySetClassAttribute(TAG, "abstract-schema-name", bean20.getAbstractSchemaName());
				// This is the trans-attribute of a container-transaction for this bean whose
				// method name is "*", or null when there is none.
				ejbgc.possiblySetClassAttribute(TAG, "default-transaction", findDefaultTransaction(cmbd));
			
				WeblogicEnterpriseBeanMBean wlBean = cmbd.getWlBean();
				EntityDescriptorMBean entityDesc = wlBean.getEntityDescriptor();
				EntityCacheMBean entityCache = entityDesc.getEntityCache();
				if (entityCache != null) {
					ejbgc.possiblySetClassAttribute(TAG, "concurrency-strategy", entityCache.getConcurrencyStrategy());
					ejbgc.possiblySetClassAttribute(TAG, "max-beans-in-cache", entityCache.getMaxBeansInCache());
					ejbgc.possiblySetClassAttribute(TAG, "read-timeout-seconds", entityCache.getReadTimeoutSeconds());
					ejbgc.possiblySetClassAttribute(TAG, "concurrency-strategy", entityCache.getConcurrencyStrategy());
				}

				if (wlBean.getTransactionDescriptor() != null) {
					ejbgc.possiblySetClassAttribute(TAG, "trans-timeout-seconds", 
						wlBean.getTransactionDescriptor().getTransTimeoutSeconds());
				}

				if (entityDesc.getInvalidationTarget() != null) {
					ejbgc.possiblySetClassAttribute(TAG, "invalidation-target", 
						entityDesc.getInvalidationTarget().getEJBName());
				}

				BaseWeblogicRDBMSBeanMBean rdbmsBean = cmbd.getRDBMSBean();
				weblogic.management.descriptors.cmp20.WeblogicRDBMSBeanMBean rdbmsBean20 = null;
				if (rdbmsBean instanceof weblogic.management.descriptors.cmp20.WeblogicRDBMSBeanMBean)
					rdbmsBean20 = (weblogic.management.descriptors.cmp20.
						WeblogicRDBMSBeanMBean) rdbmsBean;

				// The data source and table attributes need an RDBMS bean, so an entity without
				// one gets neither.
				if (rdbmsBean != null) {
					ejbgc.possiblySetClassAttribute(TAG, "data-source-name", rdbmsBean.getDataSourceName());
					if (rdbmsBean20 == null) {
						ejbgc.possiblySetClassAttribute(TAG, "table-name",
														((WeblogicRDBMSBeanMBean)rdbmsBean).getTableName());
					} else {
						// For CMP 2.0 the bean-level table name is used. If it is absent and there
						// is exactly one table map, that map's table is used; with zero or several
						// maps, null is passed.
						String tableName = rdbmsBean20.getTableName();
						if (tableName == null) {
							TableMapMBean[] tMBs = rdbmsBean20.getTableMaps();
							if (tMBs.length == 1)
								tableName = tMBs[0].getTableName();
						}
						ejbgc.possiblySetClassAttribute(TAG, "table-name", tableName);
					}
					if (rdbmsBean20 != null) {
						ejbgc.possiblySetClassAttribute(TAG, "delay-database-insert-until",
														 rdbmsBean20.getDelayDatabaseInsertUntil());
					}
				}
		}
	}

	/**
	 * Emits one ejbgen:env-entry tag per env entry, keyed by the entry name, with name, type and
	 * value attributes.
	 */
	public void createEnvEntryTags(EJBGenClass ejbgc, CompositeMBeanDescriptor cmbd) {
		final String TAG = "ejbgen:env-entry";
		EnterpriseBeanMBean bean = cmbd.getBean();
		for(int k = 0; k < bean.getEnvEntries().length; k++) {
			final String name = bean.getEnvEntries()[k].getEnvEntryName();
			ejbgc.addMultiClassTag(TAG, name);
			ejbgc.possiblySetClassAttribute(TAG, name, "name", bean.getEnvEntries()[k].getEnvEntryName());
			ejbgc.possiblySetClassAttribute(TAG, name, "type", bean.getEnvEntries()[k].getEnvEntryType());
			ejbgc.possiblySetClassAttribute(TAG, name, "value", bean.getEnvEntries()[k].getEnvEntryValue());
		}
	}

	/**
	 * Walks every bean. For each EJB 2.0 entity with a CMP 2.0 RDBMS bean, it turns each query
	 * into either an ejbgen:select tag on the ejbSelect method or a class-level ejbgen:finder tag
	 * keyed by the generated signature. Finders also get transaction-attribute and isolation-level
	 * from the assembly and WebLogic descriptors. Both kinds get weblogic-ejb-ql when a WebLogic
	 * query matches.
	 */
	public void createFinderAndSelectTags() {
		for(int i = 0; i < m_cmbd.length; i++) {
			CompositeMBeanDescriptor cmbd = m_cmbd[i];
			EJBDescriptorMBean ejbDesc = cmbd.getEJBDescriptor();

			BaseWeblogicRDBMSBeanMBean rdbmsBean = cmbd.getRDBMSBean();
			weblogic.management.descriptors.cmp20.WeblogicRDBMSBeanMBean rdbmsBean20 = null;
			if (rdbmsBean instanceof weblogic.management.descriptors.cmp20.WeblogicRDBMSBeanMBean)
				rdbmsBean20 = (weblogic.management.descriptors.cmp20.
					WeblogicRDBMSBeanMBean) rdbmsBean;
			
			if (cmbd.getBean() instanceof EntityMBean) {
				EntityMBean bean11 = (EntityMBean) cmbd.getBean();
				weblogic.management.descriptors.ejb20.EntityMBean bean20 = null;
				if (bean11 instanceof weblogic.management.descriptors.ejb20.EntityMBean) 
					bean20 = (weblogic.management.descriptors.ejb20.EntityMBean) bean11;

				if (bean20 != null && rdbmsBean20 != null) {
					QueryMBean[] queries = bean20.getQueries();
					for(int j = 0; j < queries.length; j++) {
						final String query = queries[j].getEJBQl();
						QueryMethodMBean qMethod = queries[j].getQueryMethod();
						String methodName = qMethod.getMethodName();
						// Names that do not start with "ejb" are run through Utils.prefixField
						// with "ejb"; the startsWith checks below expect the result to begin with
						// ejbSelect or ejbFind.
						if (!methodName.startsWith("ejb"))
							methodName = Utils.prefixField("ejb", methodName);
									
						String oldTag = null;
						if (methodName.startsWith("ejbSelect"))
							oldTag = "ejbgen:select";
						else if (methodName.startsWith("ejbFind"))
							oldTag = "ejbgen:finder";
						
						EJBGenClass ejb = findEJBByName(bean20.getEJBName());
						XMethod xMethod = ejb.findMethod(methodName, qMethod.getMethodParams().getMethodParams(), null);
						
						// When the bean class has no method with this name and these parameters, a
						// new XMethod with return type Object is made. For example, query method
						// findByName with parameter java.lang.String then gets the signature
						// "Object findByName(java.lang.String n0)".
						if (xMethod == null) {
							xMethod = new XMethod("Object", methodName, qMethod.getMethodParams().getMethodParams(), null, oldTag);
						}
							
						String wlQueryString = null;
						wlQueryString = findWeblogicQl(rdbmsBean20, xMethod);
						// The signature uses the name as written in the descriptor, not the
						// ejb-prefixed name.
						String signature = makeSignature(xMethod.getReturnType(), qMethod);
						String key = null;
							
						if (methodName.startsWith("ejbSelect")) {
							key = signature;
							String tpName = "ejbgen:select";
							xMethod.addTag(tpName);
							// Query texts are wrapped in double quotes so that each attribute
							// value is a single quoted string.
							xMethod.addAttribute(tpName, "ejb-ql", "\"" + query + "\"");
							if (wlQueryString != null) {
								xMethod.addAttribute(tpName, "weblogic-ejb-ql", "\"" + wlQueryString + "\"");
							}
						} else if (methodName.startsWith("ejbFind")) {
							String TAG = "ejbgen:finder";
							key = signature;
							// Finder tags are keyed by signature, so two queries with identical
							// signatures share one key.
							ejb.addMultiClassTag(TAG, key);
							ejb.possiblySetClassAttribute(TAG, key, "signature", "\"" + signature + "\"");
							ejb.possiblySetClassAttribute(TAG, key, "ejb-ql", "\"" + query + "\"");
							ejb.possiblySetClassAttribute(TAG, key, "transaction-attribute", findTransaction(ejbDesc, bean20.getEJBName(), xMethod));
							ejb.possiblySetClassAttribute(TAG, key, "isolation-level", findTransactionIsolation(ejbDesc, xMethod));
							if (wlQueryString != null)
								ejb.possiblySetClassAttribute(TAG, key, "weblogic-ejb-ql", "\"" + wlQueryString + "\"");
						} else {
							// A query that is neither a select nor a finder is only reported and
							// gets no tag.
							System.out.println("Unknown query method type: " + methodName);
						}
					}
				}
			}
		}
	}

	/**
	 * Sets the remote and local JNDI names from the WebLogic bean on one unique ejbgen:jndi-name
	 * tag. This runs for every bean type.
	 */
	public void createJNDINameTags(EJBGenClass ejbgc, CompositeMBeanDescriptor cmbd) {
		final String TAG = "ejbgen:jndi-name";
		ejbgc.addUniqueClassTag(TAG);
		ejbgc.possiblySetClassAttribute(TAG, "remote", cmbd.getWlBean().getJNDIName());
		ejbgc.possiblySetClassAttribute(TAG, "local", cmbd.getWlBean().getLocalJNDIName());
	}

	/**
	 * Fills the unique ejbgen:message-driven tag for message-driven beans from the standard bean,
	 * its destination element and the WebLogic message-driven descriptor; other bean types are
	 * left alone.
	 */
	public void createMessageDrivenTags(EJBGenClass ejbgc, CompositeMBeanDescriptor cmbd) {
		final String TAG = "ejbgen:message-driven";
		
		if (cmbd.getBean() instanceof MessageDrivenMBean) {
			MessageDrivenMBean bean = (MessageDrivenMBean) cmbd.getBean();
			ejbgc.addUniqueClassTag(TAG);
	
			final WeblogicEnterpriseBeanMBean wlBean = cmbd.getWlBean();
	
			ejbgc.possiblySetClassAttribute(TAG, "ejb-name", bean.getEJBName());
			ejbgc.possiblySetClassAttribute(TAG, "acknowledge-mode", bean.getAcknowledgeMode());
			ejbgc.possiblySetClassAttribute(TAG, "message-selector", bean.getMessageSelector());

			if (bean.getMessageDrivenDestination() != null) {
				MessageDrivenDestinationMBean mddBean = bean.getMessageDrivenDestination();
				ejbgc.possiblySetClassAttribute(TAG, "destination-type", mddBean.getDestinationType());
				// durable is True only when the subscription durability equals "durable" ignoring
				// case; any other value, null included, gives False.
				ejbgc.possiblySetClassAttribute(TAG, "durable",
					"durable".equalsIgnoreCase(mddBean.getSubscriptionDurability()) ? "True" : "False");
				// The default-transaction attribute is written only when a destination element
				// exists.
				ejbgc.possiblySetClassAttribute(TAG, "default-transaction", findDefaultTransaction(cmbd));
			}

			// Destination JNDI name, pool sizes and trans-timeout-seconds are all written only
			// when the WebLogic message-driven descriptor is present.
			if (wlBean.getMessageDrivenDescriptor() != null) {
				ejbgc.possiblySetClassAttribute(TAG, "destination-jndi-name",
					wlBean.getMessageDrivenDescriptor().getDestinationJNDIName());
		
				if (wlBean.getMessageDrivenDescriptor().getPool() != null) {
					PoolMBean pool = wlBean.getMessageDrivenDescriptor().getPool();
					ejbgc.possiblySetClassAttribute(TAG, "initial-beans-in-free-pool", pool.getInitialBeansInFreePool());
					ejbgc.possiblySetClassAttribute(TAG, "max-beans-in-free-pool", pool.getMaxBeansInFreePool());
				}
	
				if (wlBean.getTransactionDescriptor() != null) {
					ejbgc.possiblySetClassAttribute(TAG, "trans-timeout-seconds", 
						wlBean.getTransactionDescriptor().getTransTimeoutSeconds());
				}
			}
		}
	}
	
	/**
	 * Marks primary key getters of EJB 2.0 entity beans with ejbgen:primkey-field. With a declared
	 * primkey-field, only that field's getter is tagged. Otherwise the primary key class is loaded
	 * and the getter of each of its qualifying public fields is tagged. A missing getter produces
	 * a warning and is skipped. If the key class cannot be loaded, the stack trace is printed and
	 * nothing is tagged.
	 */
	public void createPrimKeyFieldTags(EJBGenClass ejbgc, CompositeMBeanDescriptor cmbd) {
		if (cmbd.getBean() instanceof EntityMBean) {
			EntityMBean bean = (EntityMBean) cmbd.getBean();
			weblogic.management.descriptors.ejb20.EntityMBean bean20 = null;
			if (bean instanceof weblogic.management.descriptors.ejb20.EntityMBean) 
				bean20 = (weblogic.management.descriptors.ejb20.EntityMBean) bean;

			if (bean20 != null) {
				Collection getters = new LinkedList();
				if (bean20.getPrimkeyField() != null) {
					final String primkeyField = bean20.getPrimkeyField();
					getters.add(primkeyField);
					final String pkfield = makeGetter(primkeyField);
					XMethod method = ejbgc.findMethod(pkfield, null, null);
					if (method != null) {
						method.addTag("ejbgen:primkey-field");
					} else {
						warning(cmbd.getEJBName(), "Couldn't find a getter for primary key field "
						  + primkeyField + " on EJB " + ejbgc);
					}
						

				} else {
					try {
						// A compound key class with public fields id and region leads to getId and
						// getRegion being looked up in turn.
						Iterator iterator = findPKFields(m_classLoader, bean20).iterator();
						while (iterator.hasNext()) {
							final String field = (String) iterator.next();
							final String getter = makeGetter(field);
							XMethod method = ejbgc.findMethod(getter, null, null);
							if (method == null) {
								System.out.println("Warning:  couldn't find a getter for PK field " + field +
									" on EJB " + ejbgc);
								continue;
							}
							method.addTag("ejbgen:primkey-field");
						}
					} catch (ClassNotFoundException cnfe) {
						cnfe.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Runs two relation passes in order. First, each ejb-jar relationship role goes to
	 * createEJBRelations together with its partner. Then createCMPRelations adds WebLogic mapping
	 * attributes to the same keyed tags. The first pass is skipped when the jar is not 2.0 or has
	 * no relationships, while the second always runs. Only the second pass uses the ejbgc
	 * argument; the first uses m_classes.
	 */
	public void createRelationAndCmrTags(EJBGenClass[] ejbgc) {
		String TAG = "ejbgen:relation";
		if (m_jar20 != null && m_jar20.getRelationships() != null) {
		EJBRelationMBean[] relMbeans = m_jar20.getRelationships().getEJBRelations();

		
		for(int j = 0; j < relMbeans.length; j++) {
			for(int k = 0; k < relMbeans[j].getEJBRelationshipRoles().length; k++) {
				// Role 0 is paired with role 1 and every other role with role 0.
				int otherKey = 0;
				if (k == 0) {
					otherKey = 1;
				}

				EJBRelationshipRoleMBean role = 
					relMbeans[j].getEJBRelationshipRoles()[k];
				EJBRelationshipRoleMBean otherRole =
					relMbeans[j].getEJBRelationshipRoles()[otherKey];
						
				createEJBRelations(relMbeans[j], role, otherRole);
			}
			
		}
		}
		createCMPRelations(ejbgc);
	}

	/**
	 * Emits one ejbgen:resource-env-ref tag per reference, keyed by name. These refs are read only
	 * from 2.0 session, entity and message-driven beans.
	 */
	public void createResourceEnvRefTags(EJBGenClass ejbgc, CompositeMBeanDescriptor cmbd) {
		final String TAG = "ejbgen:resource-env-ref";
		EnterpriseBeanMBean bean = cmbd.getBean();
		ResourceEnvRefMBean[] refs = null;
		if (bean instanceof SessionMBean) {
			refs = ((SessionMBean)bean).getResourceEnvRefs();
		} 
		else if (bean instanceof weblogic.management.descriptors.ejb20.EntityMBean) {
			refs = ((weblogic.management.descriptors.ejb20.EntityMBean)bean).getResourceEnvRefs();
		} 
		else if (bean instanceof MessageDrivenMBean) {
			refs = ((MessageDrivenMBean)bean).getResourceEnvRefs();
		}
		if (refs != null) {
			for(int k = 0; k < refs.length; k++) {
				ResourceEnvRefMBean ref = refs[k];
				final String name = ref.getResourceEnvRefName();
				ejbgc.addMultiClassTag(TAG, name);
				ejbgc.possiblySetClassAttribute(TAG, name, "name", ref.getResourceEnvRefName());
				ejbgc.possiblySetClassAttribute(TAG, name, "type", ref.getResourceEnvRefType());
			}
		}
	}

	/**
	 * This handles resource-refs as well as their weblogic-ejb-jar.xml
	 * equivalents, res-descriptions
	 */
	public void createResourceRefTags(EJBGenClass ejbgc, CompositeMBeanDescriptor cmbd) {
		final String TAG = "ejbgen:resource-ref";
		EnterpriseBeanMBean bean = cmbd.getBean();
		// sharing-scope is set only for the 2.0 resource-ref type, which has that element.
		ResourceRefMBean[] refs = bean.getResourceRefs();
		for(int k = 0; k < refs.length; k++) {
			ResourceRefMBean ref = refs[k];
			final String name = ref.getResRefName();
			ejbgc.addMultiClassTag(TAG, name);
			ejbgc.possiblySetClassAttribute(TAG, name, "name", ref.getResRefName());
			ejbgc.possiblySetClassAttribute(TAG, name, "type", ref.getResType());
			ejbgc.possiblySetClassAttribute(TAG, name, "auth", ref.getResAuth());
			
			if (ref instanceof weblogic.management.descriptors.ejb20.ResourceRefMBean)
				ejbgc.possiblySetClassAttribute(TAG, name, "sharing-scope", 
				  ((weblogic.management.descriptors.ejb20.ResourceRefMBean) ref).getResSharingScope());
		}	
		// Each jndi-name is keyed by the res-description's res-ref-name, so it joins the
		// resource-ref tag of the same name.
		if(cmbd.getWlBean().getReferenceDescriptor()!= null) {
			ResourceDescriptionMBean[] resDescBeans =
			  cmbd.getWlBean().getReferenceDescriptor().getResourceDescriptions();
			for(int l = 0; l < resDescBeans.length; l++) {
				ejbgc.possiblySetClassAttribute(TAG, resDescBeans[l].getResRefName(),
				  "jndi-name", resDescBeans[l].getJNDIName());
			}
		}
	}

	/**
	 * Fills the unique ejbgen:session tag from a session bean and its WebLogic descriptor: pool
	 * sizes for stateless beans, cache settings for stateful beans, and the transaction timeout.
	 */
	public void createSessionTags(EJBGenClass ejbgc, CompositeMBeanDescriptor cmbd) {
		final String TAG = "ejbgen:session";
		
		if (cmbd.getBean() instanceof weblogic.management.descriptors.ejb11.SessionMBean) {
			weblogic.management.descriptors.ejb11.SessionMBean bean = 
				(weblogic.management.descriptors.ejb11.SessionMBean) cmbd.getBean();
			ejbgc.addUniqueClassTag(TAG);
	
			ejbgc.possiblySetClassAttribute(TAG, "ejb-name", bean.getEJBName());
			ejbgc.possiblySetClassAttribute(TAG, "type", bean.getSessionType());
			ejbgc.possiblySetClassAttribute(TAG, "default-transaction", findDefaultTransaction(cmbd));

			final WeblogicEnterpriseBeanMBean wlBean = cmbd.getWlBean();
	
			if (wlBean.getStatelessSessionDescriptor() != null && wlBean.getStatelessSessionDescriptor().getPool() != null) {
				PoolMBean pool = wlBean.getStatelessSessionDescriptor().getPool();
				ejbgc.possiblySetClassAttribute(TAG, "initial-beans-in-free-pool", pool.getInitialBeansInFreePool());
				ejbgc.possiblySetClassAttribute(TAG, "max-beans-in-free-pool", pool.getMaxBeansInFreePool());
			}

			// Stateful cache attributes are read only when there is no stateless descriptor, so a
			// bean never gets both pool and cache settings.
			if (wlBean.getStatelessSessionDescriptor() != null) {
				if (wlBean.getStatelessSessionDescriptor().getPool() != null) {
					PoolMBean pool = wlBean.getStatelessSessionDescriptor().getPool();
					ejbgc.possiblySetClassAttribute(TAG, "initial-beans-in-free-pool", pool.getInitialBeansInFreePool());
					ejbgc.possiblySetClassAttribute(TAG, "max-beans-in-free-pool", pool.getMaxBeansInFreePool());
				}

			} else if (wlBean.getStatefulSessionDescriptor() != null && wlBean.getStatefulSessionDescriptor().getStatefulSessionCache() != null) {
				StatefulSessionCacheMBean cache = wlBean.getStatefulSessionDescriptor().getStatefulSessionCache();
				ejbgc.possiblySetClassAttribute(TAG, "idle-timeout-seconds", cache.getIdleTimeoutSeconds());
				ejbgc.possiblySetClassAttribute(TAG, "max-beans-in-cache", cache.getMaxBeansInCache());
			}

			if (wlBean.getTransactionDescriptor() != null) {
				ejbgc.possiblySetClassAttribute(TAG, "trans-timeout-seconds", 
					wlBean.getTransactionDescriptor().getTransTimeoutSeconds());
			}
		}
	}

	/**
	 * Scans container-transactions and their methods in order and returns the trans-attribute of
	 * the first entry for this bean whose method name is "*". A wildcard entry for this bean in a
	 * Required transaction yields "Required". Returns null when there is no assembly descriptor or
	 * no wildcard entry.
	 */
	private String findDefaultTransaction(CompositeMBeanDescriptor cmbd) {
		if (cmbd.getEJBDescriptor().getEJBJarMBean().getAssemblyDescriptor() == null) return null;
		ContainerTransactionMBean[] cTrans = 
			cmbd.getEJBDescriptor().getEJBJarMBean().getAssemblyDescriptor().getContainerTransactions();
		String transAttr = null;

		for(int j = 0; j < cTrans.length; j++) {
			for(int k = 0; k < cTrans[j].getMethods().length; k++) {
				MethodMBean meth = cTrans[j].getMethods()[k];
				if (meth.getEJBName().equals(cmbd.getEJBName()) &&
					"*".equals(meth.getMethodName())) {
					return cTrans[j].getTransAttribute();
				}
			}
		}
		return transAttr;
	}

	/**
	 * Returns the first class whose EJB name equals the given name, or null.
	 */
	private EJBGenClass findEJBByName(String name) {
		for(int j = 0; j < m_classes.length; j++) {
			if (m_classes[j].getEJBName().equals(name)) {
				return m_classes[j];
			}
		}
		return null;
	}

    /**
     * Loads the primary key class through the given loader and returns the names of its declared
     * fields whose modifier bits equal Modifier.PUBLIC exactly. Public static or public final
     * fields are therefore left out, and inherited fields are never seen. The order is that of
     * getDeclaredFields.
     */
    private static Collection findPKFields(ClassLoader loader, EntityMBean bean)
      throws ClassNotFoundException {
		List result = new LinkedList();
		Class pkClass = loader.loadClass(bean.getPrimKeyClass());
		Field[] fields = pkClass.getDeclaredFields();
		for(int i = 0; i < fields.length; i++) {
			if (fields[i].getModifiers() == Modifier.PUBLIC) {
				result.add(fields[i].getName());
			}
		}
		return result;
	}

	/**
	 * Returns the ejb-jar relation with the given name from the 2.0 jar's relationships, or null
	 * when none matches.
	 */
	private static EJBRelationMBean
	findRelation(CompositeMBeanDescriptor cmbd, String relationName) {
		EJBJarMBean ejbJar = null;
		if (cmbd.getEJBDescriptor().getEJBJarMBean() instanceof EJBJarMBean)
			ejbJar = (EJBJarMBean) cmbd.getEJBDescriptor().
				getEJBJarMBean();

		EJBRelationMBean[] relationArr = ejbJar.getRelationships().getEJBRelations();
		for(int j = 0; j < relationArr.length; j++)
			if (relationArr[j].getEJBRelationName().equals(relationName)) return relationArr[j];
				
		return null;
	}

	/**
	 * Searches the roles of every ejb-jar relation for the role name and returns the source EJB
	 * name of the first match. Because names are compared across all relations, a role name used
	 * in two relations resolves to the first. Returns null for a 1.1 jar or when nothing matches.
	 */
	private static String findSourceEJBForRole(
            CompositeMBeanDescriptor cmbd,
            String roleName) {
		
		EJBJarMBean ejbJar = null;
		if (cmbd.getEJBDescriptor().getEJBJarMBean() instanceof EJBJarMBean)
			ejbJar = (EJBJarMBean) cmbd.getEJBDescriptor().
				getEJBJarMBean();

		if (ejbJar != null) {
			EJBRelationMBean[] relationArr = ejbJar.getRelationships().getEJBRelations();
			for(int j = 0; j < relationArr.length; j++) {
				for(int k = 0; k < relationArr[j].getEJBRelationshipRoles().length; k++) {
					EJBRelationshipRoleMBean role = relationArr[j].getEJBRelationshipRoles()[k];
						if (role.getEJBRelationshipRoleName().equals(roleName)) {
							return role.getRelationshipRoleSource().getEJBName();
						}
					}
			}
			return null;
		} else return null;
	}

	/**
	 * The first container-transaction of the given ejb-name whose method name and parameters
	 * match wins; null when nothing matches.
	 */
	private static String findTransaction(EJBDescriptorMBean desc, String ejbName, XMethod method) {
		if (desc.getEJBJarMBean().getAssemblyDescriptor() == null) return null;
		ContainerTransactionMBean[] cTrans = 
			desc.getEJBJarMBean().getAssemblyDescriptor().getContainerTransactions();
		String transAttr = null;

		for(int j = 0; j < cTrans.length; j++) {
			for(int k = 0; k < cTrans[j].getMethods().length; k++) {
				MethodMBean meth = cTrans[j].getMethods()[k];
				// The match uses the XMethod's real name and parameter types against the
				// descriptor method's name and parameters through Utils.methodEquals. A descriptor
				// entry without a method-params element passes null parameters.
				if (ejbName.equals(meth.getEJBName()) &&
					Utils.methodEquals(method.getRealName(), method.getParameterTypes(),
									   meth.getMethodName(),
									   paramsToStrings(meth.getMethodParams()))) {
					return cTrans[j].getTransAttribute();
				}
			}
		}
		return transAttr;
	}

	/**
	 * Works like findTransaction but on the WebLogic jar's transaction-isolation entries. Since
	 * there is no EJB-name test, the first entry whose method matches by name and parameters wins,
	 * whatever bean it belongs to. Returns null when nothing matches.
	 */
	private static String
	findTransactionIsolation(EJBDescriptorMBean desc, XMethod method) {
		TransactionIsolationMBean[] tiArr = desc.getWeblogicEJBJarMBean()
		.getTransactionIsolations();
		for(int j = 0; j < tiArr.length; j++) {
			for(int k = 0; k < tiArr[j].getMethods().length; k++) {
				if (Utils.methodEquals(method.getRealName(), method.getParameterTypes(),
									tiArr[j].getMethods()[k].getMethodName(),
									paramsToStrings(tiArr[j].getMethods()[k].getMethodParams()))) {
					return tiArr[j].getIsolationLevel();
				}
			}
		}
		return null;
	}

	/**
	 * Returns the WebLogic QL of the first weblogic-query whose method matches the given method.
	 * The method's name goes through Utils.unprefixField with "ejb" before the comparison. Returns
	 * null when either argument is null or nothing matches.
	 */
	private static String findWeblogicQl(weblogic.management.descriptors.cmp20.WeblogicRDBMSBeanMBean rdbmsBean20,
					     XMethod xMethod) {
		if (xMethod == null || rdbmsBean20 == null) return null;
		WeblogicQueryMBean[] weblogicQueries = rdbmsBean20.getWeblogicQueries();
		for(int k = 0; k < weblogicQueries.length; k++) {
			if (Utils.methodEquals(Utils.unprefixField("ejb", xMethod.getMethodName()),
					       xMethod.getParameterTypes(),
					       weblogicQueries[k].getQueryMethod().getMethodName(),
					       paramsToStrings(weblogicQueries[k].getQueryMethod().getMethodParams()))) {
				return weblogicQueries[k].getWeblogicQl();
			}
		}
			
		return null;
	}

	/**
	 * Property "price" becomes "getPrice". An empty property makes charAt(0) throw
	 * StringIndexOutOfBoundsException.
	 */
	private static String makeGetter(String prop) {
		return "get" + Character.toUpperCase(prop.charAt(0)) +
			prop.substring(1);
	}

	/**
	 * Relation "Customer-Orders" with CMR field "orders" gives "Customer-Orders@orders"; without a
	 * field the key is just "Customer-Orders".
	 */
	private static String makeKey(EJBRelationMBean rel, CMRFieldMBean field) {
		return rel.getEJBRelationName() 
			+ (field != null ? ("@" + field.getCMRFieldName()) : "");
	}

	/**
	 * Builds "returnType name(type0 n0, type1 n1)", naming parameters by position. Return type
	 * java.util.Collection, method findByCity and parameters [java.lang.String] give
	 * "java.util.Collection findByCity(java.lang.String n0)". A missing params element gives "()".
	 */
	private static String makeSignature(String returnType, QueryMethodMBean queryMethod) {
		String signature = returnType + " ";
		signature += queryMethod.getMethodName() + "(";
		if (queryMethod.getMethodParams() != null) {
			for (int j = 0; j < queryMethod.getMethodParams().getMethodParams().length; j++) {
				if (j > 0)
					signature += ", ";
				signature += queryMethod.getMethodParams().getMethodParams()[j] + " n" + j;
			}
		}
		signature += ")";
		return signature;
	}

	/**
	 * Unwraps the 1.1 parameter list and returns null when the descriptor has no params element;
	 * the callers pass that null on to Utils.methodEquals.
	 */
	private static String [] paramsToStrings(MethodParamsMBean xParams) {
		String paramArr[] = null;
		if (xParams != null) {
			paramArr = xParams.getMethodParams();
		}
		return paramArr;
	}

	/**
	 * Same unwrapping as the 1.1 overload, for the 2.0 parameter type.
	 */
	private static String [] paramsToStrings(weblogic.management.descriptors.ejb20.MethodParamsMBean xParams) {
		String paramArr[] = null;
		if (xParams != null) {
			paramArr = xParams.getMethodParams();
		}
		return paramArr;
	}

	/**
	 * Uses Class.getName, so String gives "java.lang.String" and int[] gives "[I".
	 */
	private static String [] paramsToStrings(Class[] xParams) {
		String[] paramArr = new String[xParams.length];
		for(int j = 0; j < paramArr.length; j++) {
			paramArr[j] = xParams[j].getName();
		}
		return paramArr;
	}

	/**
	 * Prints the message to standard output with a "[TagCreator] " prefix.
	 */
	private static void printTagMessage(String message) {
		System.out.println("[TagCreator] " + message);
	}

	/**
	 * Prints "[Warning] EJB:" followed by the EJB name, " : " and the message.
	 */
	private static void warning(String ejbName, String message) {
		System.out.println("[Warning] EJB:" + ejbName + " : " + message);
	}
}
