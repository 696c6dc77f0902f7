package weblogic.marathon.ddinit;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.management.descriptors.cmp20.ColumnMapMBean;
import weblogic.management.descriptors.cmp20.ColumnMapMBeanImpl;
import weblogic.management.descriptors.cmp20.FieldMapMBean;
import weblogic.management.descriptors.cmp20.FieldMapMBeanImpl;
import weblogic.management.descriptors.cmp20.RelationshipRoleMapMBean;
import weblogic.management.descriptors.cmp20.RelationshipRoleMapMBeanImpl;
import weblogic.management.descriptors.cmp20.TableMapMBean;
import weblogic.management.descriptors.cmp20.TableMapMBeanImpl;
import weblogic.management.descriptors.cmp20.WeblogicQueryMBean;
import weblogic.management.descriptors.cmp20.WeblogicQueryMBeanImpl;
import weblogic.management.descriptors.cmp20.WeblogicRDBMSBeanMBean;
import weblogic.management.descriptors.cmp20.WeblogicRDBMSBeanMBeanImpl;
import weblogic.management.descriptors.cmp20.WeblogicRDBMSJarMBean;
import weblogic.management.descriptors.cmp20.WeblogicRDBMSJarMBeanImpl;
import weblogic.management.descriptors.cmp20.WeblogicRDBMSRelationMBean;
import weblogic.management.descriptors.cmp20.WeblogicRDBMSRelationMBeanImpl;
import weblogic.management.descriptors.cmp20.WeblogicRelationshipRoleMBeanImpl;
import weblogic.management.descriptors.ejb11.CMPFieldMBean;
import weblogic.management.descriptors.ejb11.CMPFieldMBeanImpl;
import weblogic.management.descriptors.ejb11.ContainerTransactionMBean;
import weblogic.management.descriptors.ejb11.ContainerTransactionMBeanImpl;
import weblogic.management.descriptors.ejb11.EJBJarMBean;
import weblogic.management.descriptors.ejb11.EJBRefMBean;
import weblogic.management.descriptors.ejb11.EnterpriseBeanMBean;
import weblogic.management.descriptors.ejb11.EnterpriseBeansMBean;
import weblogic.management.descriptors.ejb11.MethodMBean;
import weblogic.management.descriptors.ejb11.MethodMBeanImpl;
import weblogic.management.descriptors.ejb11.ResourceRefMBean;
import weblogic.management.descriptors.ejb20.AssemblyDescriptorMBean;
import weblogic.management.descriptors.ejb20.AssemblyDescriptorMBeanImpl;
import weblogic.management.descriptors.ejb20.CMRFieldMBean;
import weblogic.management.descriptors.ejb20.CMRFieldMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBJarMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBRelationMBean;
import weblogic.management.descriptors.ejb20.EJBRelationMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBRelationshipRoleMBean;
import weblogic.management.descriptors.ejb20.EJBRelationshipRoleMBeanImpl;
import weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl;
import weblogic.management.descriptors.ejb20.EntityMBean;
import weblogic.management.descriptors.ejb20.EntityMBeanImpl;
import weblogic.management.descriptors.ejb20.MessageDrivenDestinationMBean;
import weblogic.management.descriptors.ejb20.MessageDrivenDestinationMBeanImpl;
import weblogic.management.descriptors.ejb20.MessageDrivenMBean;
import weblogic.management.descriptors.ejb20.MessageDrivenMBeanImpl;
import weblogic.management.descriptors.ejb20.MethodParamsMBean;
import weblogic.management.descriptors.ejb20.QueryMBean;
import weblogic.management.descriptors.ejb20.QueryMBeanImpl;
import weblogic.management.descriptors.ejb20.QueryMethodMBean;
import weblogic.management.descriptors.ejb20.RelationshipRoleSourceMBean;
import weblogic.management.descriptors.ejb20.RelationshipRoleSourceMBeanImpl;
import weblogic.management.descriptors.ejb20.RelationshipsMBean;
import weblogic.management.descriptors.ejb20.RelationshipsMBeanImpl;
import weblogic.management.descriptors.ejb20.SessionMBean;
import weblogic.management.descriptors.ejb20.SessionMBeanImpl;
import weblogic.management.descriptors.toplevel.EJBDescriptorMBean;
import weblogic.management.descriptors.toplevel.EJBDescriptorMBeanImpl;
import weblogic.management.descriptors.weblogic.EJBReferenceDescriptionMBean;
import weblogic.management.descriptors.weblogic.EJBReferenceDescriptionMBeanImpl;
import weblogic.management.descriptors.weblogic.EntityDescriptorMBean;
import weblogic.management.descriptors.weblogic.EntityDescriptorMBeanImpl;
import weblogic.management.descriptors.weblogic.MessageDrivenDescriptorMBean;
import weblogic.management.descriptors.weblogic.MessageDrivenDescriptorMBeanImpl;
import weblogic.management.descriptors.weblogic.PersistenceMBean;
import weblogic.management.descriptors.weblogic.PersistenceMBeanImpl;
import weblogic.management.descriptors.weblogic.PersistenceUseMBean;
import weblogic.management.descriptors.weblogic.PersistenceUseMBeanImpl;
import weblogic.management.descriptors.weblogic.ReferenceDescriptorMBean;
import weblogic.management.descriptors.weblogic.ReferenceDescriptorMBeanImpl;
import weblogic.management.descriptors.weblogic.ResourceDescriptionMBean;
import weblogic.management.descriptors.weblogic.ResourceDescriptionMBeanImpl;
import weblogic.management.descriptors.weblogic.WeblogicEJBJarMBean;
import weblogic.management.descriptors.weblogic.WeblogicEJBJarMBeanImpl;
import weblogic.management.descriptors.weblogic.WeblogicEnterpriseBeanMBean;
import weblogic.management.descriptors.weblogic.WeblogicEnterpriseBeanMBeanImpl;
import weblogic.marathon.SmartCompError;
import weblogic.marathon.ejb.utils.MBeanUtils;
import weblogic.marathon.fs.FS;
import weblogic.marathon.model.EJBJarCMBean;
import weblogic.marathon.model.ModuleCMBean;
import weblogic.tools.revejbgen.Main;
import weblogic.utils.Debug;
import weblogic.utils.classfile.ClassFileBean;
import weblogic.utils.classfile.FieldBean;
import weblogic.utils.classfile.MethodBean;

/**
 * Generates EJB deployment descriptors from a module's classes. Bean classes implementing
 * javax.ejb.EnterpriseBean are tied to homes and component interfaces by naming conventions and
 * method signatures. An abstract entity bean class also triggers CMP fields, queries, relations
 * and the WebLogic RDBMS descriptor.
 */
public class EJBInit extends ModuleInit {

    /**
     * These three values fill each entity's persistence-use entry; WL_CMP_FILENAME is the jar path
     * given as type storage.
     */
    public static final String WL_CMP_RDBMS = "WebLogic_CMP_RDBMS";
    public static final String WL_VERSION = "7.0";
    public static final String WL_CMP_FILENAME = "META-INF/weblogic-cmp-rdbms-jar.xml";

    private EJBDescriptorMBean m_desc;
    /**
     * Set only in initDescriptors and read by rdbmsBeanForEntity.
     */
    private WeblogicRDBMSJarMBean m_rdbms;
    private EJBJarCMBean m_cmbean;
    private HashMap m_beanClasses = new HashMap();
    /**
     * Set by initEntityDesc for an abstract entity bean class; decides whether initDescriptors
     * builds the RDBMS descriptor.
     */
    private boolean m_containsCMPEntityBean = false;
    private List m_EJBs;
    private Collection m_homes = new ArrayList();

    private static final String EJB_HOME = "javax.ejb.EJBHome";
    private static final String EJB_OBJ = "javax.ejb.EJBObject";
    private static final String EJB_LOCAL_HOME = "javax.ejb.EJBLocalHome";
    private static final String EJB_LOCAL_OBJ = "javax.ejb.EJBLocalObject";
    private static final String ENTERPRISE_BEAN = "javax.ejb.EnterpriseBean";

    private static final String MD_BEAN = "javax.ejb.MessageDrivenBean";
    private static final String ENTITY_BEAN = "javax.ejb.EntityBean";
    private static final String SESSION_BEAN = "javax.ejb.SessionBean";


    public EJBInit(FS fs) {
        this(fs, true);
    }

    public EJBInit(FS fs, boolean verbose) {
        super(fs, verbose);
    }

    /**
     * Every role of one relation is compared with every role of the other, so a role that equals
     * both roles on the other side counts twice. The relations count as duplicates only when the
     * total is exactly two. Relations with different numbers of roles never match.
     */
    public boolean areRelationsEqual(EJBRelationMBean rel1,
        EJBRelationMBean rel2) {
            EJBRelationshipRoleMBean role = null;
            EJBRelationshipRoleMBean roleCompare = null;

            // Start matched at zero
            int matched = 0;

            // Get the two sets of relationship roles
            EJBRelationshipRoleMBean[] roles1 = rel1.getEJBRelationshipRoles();
            EJBRelationshipRoleMBean[] roles2 = rel2.getEJBRelationshipRoles();

            // Validate that both relations have the same number of participants
            if (roles1.length == roles2.length) {

                // For each participant in relation 1
                for (int i1 = 0; i1 < roles1.length; i1++) {
                    // Get the participant from relation 1
                    role = roles1[i1];

                    // For each participant in relation 2
                    for (int i2 = 0; i2 < roles2.length; i2++) {
                        // Get the participant from relation 2
                        roleCompare = roles2[i2];

                        // If a match occured between a participant from
                        // relation 1 and relation 2, increment matched
                        if (areRolesEqual(role, roleCompare)) {
                            matched++;
                        }
                    }
                }
            }

            // If we matched both participants, return true...we have
            // a duplicate, otherwise assume not a duplicate
            return (matched == 2) ? true : false;
    }

    /**
     * Two roles are equal when multiplicity and source EJB name agree, and their CMR fields agree
     * as well. A field on both sides must have the same name, and the same type when both have a
     * type. No field on either side counts as equal; a field on only one side does not. role1's
     * multiplicity and source EJB name must be non-null, since equals is called on them.
     */
    private boolean areRolesEqual(EJBRelationshipRoleMBean role1,
        EJBRelationshipRoleMBean role2) {
            String multiplicity1 = null;
            String multiplicity2 = null;
            String bean1 = null;
            String bean2 = null;
            String cmrField1 = null;
            String cmrField2 = null;
            String cmrType1 = null;
            String cmrType2 = null;
            RelationshipRoleSourceMBean source = null;
            boolean isEqual = false;

            Debug.assertion(role1 != null && role2 != null);

            // Get multiplicity from participant 1
            multiplicity1 = role1.getMultiplicity();

            // Get source from participant 1
            source = role1.getRelationshipRoleSource();

            if (source != null) {
                bean1 = source.getEJBName();
            }

            CMRFieldMBean cmrField = null;

            // Get the cmr field from participant 1
            cmrField = role1.getCMRField();

            if (cmrField != null) {
                cmrField1 = cmrField.getCMRFieldName();
                cmrType1 = cmrField.getCMRFieldType();
            }

            // Get multiplicity from participant 2
            multiplicity2 = role2.getMultiplicity();

            // Get source from participant 2
            source = role2.getRelationshipRoleSource();

            if (source != null) {
                bean2 = source.getEJBName();
            }

            cmrField = null;

            // Get the cmr field from participant 2
            cmrField = role2.getCMRField();

            if (cmrField != null) {
                cmrField2 = cmrField.getCMRFieldName();
                cmrType2 = cmrField.getCMRFieldType();
            }

            // Are the multiplicities and beans equivalent?
            isEqual = (multiplicity1.equals(multiplicity2) && bean1.equals(
                bean2));

            // if outer loop needs further inspection, drop in
            // but don't automatically assume this one should
            // be included
            if (isEqual) {
                // Check for existence of cmr fields
                if ((cmrField1 != null && cmrField2 == null) ||
                    (cmrField2 != null && cmrField1 == null)) {
                        isEqual = false;
                    // Check for equality of cmr field names
                } else if ((cmrField1 != null) && (cmrField2 != null)) {
                    isEqual = cmrField1.equals(cmrField2);

                    if (isEqual) {
                        // Check for existence of cmr field types
                        if ((cmrType1 != null && cmrType2 == null) ||
                            (cmrType2 != null && cmrType1 == null)) {
                                isEqual = false;
                            // Are the cmr field types the same?
                        } else if ((cmrType1 != null) && (cmrType2 != null)) {
                            isEqual = cmrType1.equals(cmrType2);
                        } else {
                            isEqual = true;
                        }
                    }
                } else {
                    isEqual = true;
                }
            }

            return isEqual;
    }

    private boolean beanContainsInterfaceMethods(ClassFileBean bean,
        ClassFileBean remote) {
            boolean match = true;
            MethodBean[] methods = remote.getPublicMethods();

            for (int i = 0; i < methods.length; i++) {
                MethodBean method = methods[i];

                if (!bean.hasMethod(method)) {
                    match = false;

                    break;
                }
            }

            return match;
    }

    /**
     * "AccountEJB" becomes "Account" and matches any name containing it. "EJB" is looked for
     * before "Bean".
     */
    private boolean beansMatch(ClassFileBean bean1, ClassFileBean bean2) {
        // strip out package info
        int last = bean1.getName().lastIndexOf(".");

        String name1 = bean1.getName().substring(last + 1);

        last = bean2.getName().lastIndexOf(".");

        String name2 = bean2.getName().substring(last + 1);

        String key = "EJB";
        int index = name1.indexOf(key);

        if (index == -1) {
            key = "Bean";
            index = name1.indexOf(key);
        }

        // if they match once the "EJB" or "Bean is removed, we're good
        if (index != -1 &&
                (name2.indexOf(name1.substring(0, index) +
                        name1.substring(index + 1,
                                    name1.length() - key.length() + 1)) != -1)) {
            return true;
        } else {
            return false;
        }
    }

    private RelationshipRoleSourceMBean createRoleSource(EntityMBean bean) {
        RelationshipRoleSourceMBean source = new RelationshipRoleSourceMBeanImpl();
        source.setEJBName(bean.getEJBName());

        return source;
    }

    /**
     * DetermineFieldType looks on the bean class for a method_name that
     * implies fieldName: ie getFieldName().
     * @param fieldName is the field that relates two beans
     * @return the typeName (ie Collection) for the field list
     */
    private String determineFieldType(EntityMBean bean, String fieldName) {
        String typeName = null;
        ClassFileBean cfb = null;

        cfb = getModuleClass(bean.getEJBClass());

        if (cfb != null) {
            String methodName = "get" + fieldName;
            MethodBean[] methods = cfb.getPublicMethods();

            for (int i = 0; i < methods.length; i++) {
                MethodBean mb = methods[i];
                String name = mb.getName();

                // fieldName comes from unprefixField with its first letter lowercased, "lineItems"
                // from getLineItems, so the getter is matched ignoring case. Only a getter without
                // parameters counts.
                if (methodName.equalsIgnoreCase(name)) {
                    String[] params = mb.getParams();

                    if (params.length == 0) {
                        return mb.getReturnType();
                    }
                }
            }
        }

        return typeName;
    }

    private String determineMultiplicity(CMRFieldMBean cmrField) {
        String multiplicity = "one";

        String returnType = cmrField.getCMRFieldType();

        // Only these two exact type names give "many". A null type, as on single-valued fields
        // from findCMRFields, gives "one".
        if (returnType != null && (returnType.equals("java.util.Set") ||
                returnType.equals("java.util.Collection"))) {
            multiplicity = "many";
        }

        return multiplicity;
    }

    private String determineRelationName(EntityMBean bean1,
        EntityMBean bean2, String field1, String field2) {
        try {
            // Create a relationship name: beanName_cmrField - beanName_cmrField
            String name1 = bean1.getEJBName() + "_" + field1;
            String name2 = bean2.getEJBName();

            if (field2 != null) {
                name2 += "_" + field2;
            }

            int i = 0;

            // Strip off any package names
            if ((i = name1.lastIndexOf('.')) != -1) {
                name1 = name1.substring(i + 1);
            }

            if ((i = name2.lastIndexOf('.')) != -1) {
                name2 = name2.substring(i + 1);
            }

            // E.g. "Order_items-Item_order", or "Order_items-Item" with no field2. Any exception
            // is printed and null is returned.
            return name1 + "-" + name2;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private String determineRelationshipRoleName(EntityMBean bean1,
        EJBRelationshipRoleMBean role1, EntityMBean bean2,
        EJBRelationshipRoleMBean role2) {
            try {
                // Create a relationship name: beanName_cmrField - beanName_cmrField
                CMRFieldMBean cmrField = null;

                String cmrName1 = null;
                String cmrName2 = null;

                if ((cmrField = role1.getCMRField()) != null) {
                    cmrName1 = cmrField.getCMRFieldName();
                }

                if ((cmrField = role2.getCMRField()) != null) {
                    cmrName2 = cmrField.getCMRFieldName();
                }

                String name1 = bean1.getEJBName() + "_" + cmrName1;
                String name2 = bean2.getEJBName();

                if (cmrName2 != null) {
                    name2 += "_" + cmrName2;
                }

                String joinChars = "-Has-";
                int i = 0;

                // Strip off any package names
                if ((i = name1.lastIndexOf('.')) != -1) {
                    name1 = name1.substring(i + 1);
                }

                if ((i = name2.lastIndexOf('.')) != -1) {
                    name2 = name2.substring(i + 1);
                }

                // "-Have-" only when both roles are "many": "Order_items-Has-Item_order" but
                // "Student_courses-Have-Course_students". role1's multiplicity must be set, or the
                // exception is printed and null is returned.
                if (role1.getMultiplicity().equalsIgnoreCase("many") &&
                        ((role2.getMultiplicity() != null) &&
                        role2.getMultiplicity().equalsIgnoreCase("many"))) {
                    joinChars = "-Have-";
                }

                return name1 + joinChars + name2;
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
    }

    private void dumpBeans(String title, EnterpriseBeanMBean[] beans) {
        logMessage(title);

        for (int i = 0; i < beans.length; i++) {
            if (beans[i] instanceof EntityMBean) {
                logMessage("  ENTITY:" + beans[i].getEJBName() + " " +
                    ((EntityMBean) beans[i]).getLocal());
            }
        }
    }

    /**
     * Matches by getEntityRemote, i.e. by the local interface when one is set.
     */
    private EnterpriseBeanMBean entityForRemote(EJBJarMBean bean,
        ClassFileBean remote) {
            // Get all the entity beans from the current EJBJar
            weblogic.management.descriptors.ejb11.EntityMBean[] beans = bean.getEnterpriseBeans()
                                                                            .getEntities();

            // Search each entity for one that matches the remote interface class
            // passed in
            for (int i = 0; i < beans.length; i++) {
                weblogic.management.descriptors.ejb11.EntityMBean entity = beans[i];

                if (remote.getName().equals(getEntityRemote(entity))) {
                    return entity;
                }
            }

            return null;
    }

    private String entityHome(EntityMBean entity) {
        String home = entity.getHome();

        if (home != null) {
            return home;
        } else {
            return entity.getLocalHome();
        }
    }

    /**
     * findCMRFields
     * @param primaryEntity weblogic.management.descriptors.ejb20.EntityMBean
     * @param relatedEntity weblogic.management.descriptors.ejb20.EntityMBean
     * @return CMRFieldMBean[]
     */
    public CMRFieldMBean[] findCMRFields(EntityMBean primaryEntity,
        EntityMBean relatedEntity, boolean looseCMRs) {
            Vector cmrFields = new Vector();
            CMRFieldMBean[] emptyFields = new CMRFieldMBean[0];
            ClassFileBean primaryBean = null;
            // Only the related bean's local interface is matched. An entity with only remote
            // interfaces therefore never becomes the target of a CMR field, and this returns an
            // empty array for it.
            String remoteInterface = relatedEntity.getLocal();
            String className = relatedEntity.getEJBClass();
            String fieldName = null;
            CMRFieldMBeanImpl cmrField = null;

            // Get the primary bean from the classes
            primaryBean = getModuleClass(primaryEntity.getEJBClass());

            if ((primaryBean != null) && (className != null) &&
                    (remoteInterface != null))

            // Search through all methods of the primary bean to determine
            // if there is one that returns the related bean's remote interface
            {
                MethodBean[] methods = primaryBean.getPublicMethods();
                String methodName = null;
                String returnType = null;
                String fieldType = null;

                // Cycle thru all methods for the class
                for (int i = 0; i < methods.length; i++) {
                    // Get the next method to process
                    MethodBean method = methods[i];

                    // get the method name and return type
                    methodName = method.getName();

                    returnType = method.getReturnType();

                    if ((methodName.startsWith("get")) && method.isAbstract()) {
                        // Get the field name from the method
                        fieldName = unprefixField("get", methodName);

                        if (returnType.equals(remoteInterface)) {
                            verbose("    Found method on " +
                                primaryBean.getName() + " that returns " +
                                className);

                            cmrField = new CMRFieldMBeanImpl();

                            cmrField.setCMRFieldName(fieldName);
                        } else if (looseCMRs &&
                                returnsCollectionOfEJBs(methodName, returnType,
                                    remoteInterface)) {
                                fieldType = determineFieldType(primaryEntity,
                                        fieldName);

                                verbose("    Found method on " +
                                    primaryBean.getName() +
                                    " that returns a " + fieldType + " of " +
                                    className);

                                cmrField = new CMRFieldMBeanImpl();

                                cmrField.setCMRFieldName(fieldName);
                                cmrField.setCMRFieldType(fieldType);
                                // A Collection or Set getter passes isCMPField, so getCMPFields
                                // has already listed it as a CMP field. It is removed here so the
                                // same name is not both a CMP and a CMR field. Single-valued
                                // getters that return the local interface are left to getRelation,
                                // which removes them as well.
                                removeCMRFromCMP(primaryEntity, cmrField);
                        }
                    }

                    if (cmrField != null) {
                        cmrFields.add(cmrField);

                        verbose("    Created CMR field '" + fieldName +
                            "' for " + primaryEntity.getEJBName() +
                            " with relation to '" + relatedEntity.getEJBName() +
                            "'");
                        // Reset so that a later method which matches nothing is not added again
                        // with the previous field.
                        cmrField = null;
                    }
                }
            }

            CMRFieldMBean[] fields = new CMRFieldMBean[cmrFields.size()];

            cmrFields.copyInto(fields);

            return fields;
    }

    private static String findJNDINameFromHome(EJBJarMBean jar,
        WeblogicEJBJarMBean wlJar, String home) {
            EnterpriseBeanMBean[] beans = CompositeMBeanDescriptor.getEnterpriseBeans(jar);

            for (int i = 0; i < beans.length; i++) {
                String beanHome = null;

                if (beans[i] instanceof EntityMBean) {
                    beanHome = ((EntityMBean) beans[i]).getHome();
                } else if (beans[i] instanceof SessionMBean) {
                    beanHome = ((SessionMBean) beans[i]).getHome();
                }

                // Only remote homes are compared, so local homes never match. The fallback "No EJB
                // found" becomes the JNDI name of the reference.
                if (home.equals(beanHome)) {
                    return findWlBean(wlJar, beans[i].getEJBName()).getJNDIName();
                }
            }

            // IMPORTANT **** this needs to be non null
            return "No EJB found";
    }

    private static WeblogicEnterpriseBeanMBean findWlBean(
        WeblogicEJBJarMBean jar, String ejbName) {
            for (int i = 0; i < jar.getWeblogicEnterpriseBeans().length; i++) {
                WeblogicEnterpriseBeanMBean bean = jar.getWeblogicEnterpriseBeans()[i];

                if (ejbName.equals(bean.getEJBName())) {
                    return bean;
                }
            }

            return null;
    }

    private void generateReferenceDescriptor(EJBJarMBean jar,
        WeblogicEJBJarMBean wlJar) {
            EnterpriseBeanMBean[] beans = CompositeMBeanDescriptor.getEnterpriseBeans(jar);

            for (int i = 0; i < beans.length; i++) {
                boolean hasRefs = false;
                ReferenceDescriptorMBean refDesc = new ReferenceDescriptorMBeanImpl();
                WeblogicEnterpriseBeanMBean bean = findWlBean(wlJar,
                        beans[i].getEJBName());

                // Holds because getWLDescriptor made one WebLogic bean for every entity, session
                // and message-driven bean of the same jar.
                Debug.assertion(bean != null);

                // ejb-refs
                for (int e = 0; e < beans[i].getEJBRefs().length; e++) {
                    EJBRefMBean ref = beans[i].getEJBRefs()[e];
                    EJBReferenceDescriptionMBean refDescription = new EJBReferenceDescriptionMBeanImpl();
                    refDescription.setEJBRefName(ref.getEJBRefName());
                    refDescription.setJNDIName(findJNDINameFromHome(jar, wlJar,
                            ref.getHome()));
                    refDesc.addEJBReferenceDescription(refDescription);
                    hasRefs = true;
                }

                // resource-refs
                for (int r = 0; r < beans[i].getResourceRefs().length; r++) {
                    ResourceRefMBean res = beans[i].getResourceRefs()[r];
                    ResourceDescriptionMBean resDescription = new ResourceDescriptionMBeanImpl();
                    resDescription.setResRefName(res.getResRefName());
                    // Resource references get the placeholder JNDI name "ToBeDefined".
                    resDescription.setJNDIName("ToBeDefined");
                    refDesc.addResourceDescription(resDescription);
                    hasRefs = true;
                }

                // The reference descriptor is attached only when the bean has at least one ejb-ref
                // or resource-ref.
                if (hasRefs != false) {
                    bean.setReferenceDescriptor(refDesc);
                }
            }
    }

    public EntityMBean[] get20Entities(weblogic.management.descriptors.ejb11.EntityMBean[] stdBeans) {
        EntityMBean[] beans = new EntityMBean[stdBeans.length];

        // System.arraycopy throws ArrayStoreException if any element is not an ejb20 EntityMBean,
        // so every entity must be of the 2.0 type.
        System.arraycopy(stdBeans, 0, beans, 0, stdBeans.length);

        return beans;
    }

    public MethodBean[] getAllMethods(ClassFileBean bean) {
        Collection methods = new ArrayList();
        ClassFileBean cur = null;

        // The walk follows superclasses while getModuleClass finds them and stops after a class
        // whose superclass is java.lang.Object. Interfaces are added recursively and nothing is
        // deduplicated, so a method declared on a class and on one of its interfaces appears
        // twice.
        for (cur = bean;
                cur != null;
                cur = getModuleClass(cur.getSuperName())) {
            methods.addAll(Arrays.asList(cur.getPublicMethods()));

            String[] interfaces = cur.getInterfaces();

            for (int i = 0; i < interfaces.length; i++) {
                ClassFileBean cfb = getModuleClass(interfaces[i]);

                if (cfb != null) {
                    methods.addAll(Arrays.asList(getAllMethods(cfb)));
                }
            }

            if (cur.getSuperName().equals("java.lang.Object")) {
                break;
            }
        }

        return (MethodBean[]) methods.toArray(new MethodBean[methods.size()]);
    }

    private AssemblyDescriptorMBean getAssemblyDescriptor(EJBJarMBean desc) {
        // Create the assembly descriptor
        AssemblyDescriptorMBean assembler = new AssemblyDescriptorMBeanImpl();

        // Get all the beans for the new descriptor
        EnterpriseBeanMBean[] eb = CompositeMBeanDescriptor.getEnterpriseBeans(desc);

        // Create a container-transaction entry for every bean in the module
        for (int i = 0; i < eb.length; i++) {
            // Every bean gets a "Required" container transaction that covers all its methods
            // through "*".
            ContainerTransactionMBean transact = new ContainerTransactionMBeanImpl();

            // Make a required transaction by default
            transact.setTransAttribute("Required");

            // Create a method for each container transaction
            MethodMBean method = new MethodMBeanImpl();

            // The method name is the wildcard, which applies to all methods
            method.setMethodName("*");
            method.setEJBName(eb[i].getEJBName());
            transact.addMethod(method);

            // Add the container-transaction to the assembly descriptor
            assembler.addContainerTransaction(transact);
        }

        return assembler;
    }

    /**
     * getBeanFromRemote takes a ClassFile bean that represents a remote
     * interface and returns the bean that implements it (or a compatible
     * version based on method signatures)
     */
    private ClassFileBean getBeanFromRemote(ClassFileBean remoteBean) {
        ClassFileBean result = null;

        // Get the remote interface's name
        String remoteName = remoteBean.getName();

        // Get the list of EJB classes
        List beans = getEJBClasses();

        // Determine the length of the class list
        int length = beans.size();

        // Get all public methods in the remoteBean
        MethodBean[] interfaceMethods = remoteBean.getPublicMethods();

        boolean hasMethods = true;

        // An interface with no public methods can never match on methods, only on names.
        if (interfaceMethods.length == 0) {
            hasMethods = false;
        }

        boolean found = false;

        // Holder for a matched bean
        ClassFileBean matchedBean = null;

        // Bean currently being examined
        ClassFileBean bean = null;

        // Search through all beans for a matching remote interface
        for (int i = 0; i < length; i++) {
            bean = (ClassFileBean) beans.get(i);

            found = matchOnNamingConventions(remoteBean, bean);

            if (found) {
                matchedBean = bean;

                // the names match; use the bean only if it also has
                // all the interface methods, and stop searching
                if (hasMethods &&
                        beanContainsInterfaceMethods(matchedBean, remoteBean)) {
                    result = matchedBean;
                }

                // The search stops at the first bean whose name matches. That bean is taken now
                // only if it also has all the interface methods; otherwise it is kept as the last
                // resort below.
                break;
            }
        }

        // If we couldn't find a match based on names, let's search based
        // on methods between the remote interface and all legacy beans
        if (result == null) {
            // List to hold all beans that match this remote interface's methods
            ArrayList ambiguousBeans = new ArrayList();

            for (int i = 0; i < length; i++) {
                // Get the next legacy bean
                bean = (ClassFileBean) beans.get(i);

                // If the remote interface has methods defined, determine
                // if the bean is compatible with them
                if (hasMethods &&
                        beanContainsInterfaceMethods(bean, remoteBean)) {
                    // Every compatible bean is collected, and result holds the last one found.
                    result = bean;

                    // Keep track of every bean that matches on methods
                    ambiguousBeans.add(bean);
                }
            }

            // If more than one bean matches on methods, attempt to find
            // a closer match based on parent/child relationships
            if (ambiguousBeans.size() > 1) {
                // First remove any base beans from the list that are
                // incompatible with a bean that is a child
                removeBaseBeans(ambiguousBeans);

                // If there is more than one, select the front bean and
                // present a warning
                if (ambiguousBeans.size() > 1) {
                    // After base classes are dropped, the first remaining candidate is used and a
                    // warning is reported.
                    result = (ClassFileBean) ambiguousBeans.get(0);

                    String warningMessage = "WARNING: More than one match " +
                        "found for the given interface... using bean: " +
                        result.getName();

                    error(new SmartCompError(null, "<ejb-class>",
                            result.getName(), warningMessage));
                }
            }
        }

        // If no match based on methods or matching method signatures, we use
        // a match based on naming schemes
        if (result == null && found) {
            result = matchedBean;
        }

        return result;
    }

    public EnterpriseBeanMBean getBeanStdDesc(String localHome,
        String local, String stdHome, String remote, ClassFileBean bean, String beanName) {
            EnterpriseBeanMBean beansDesc = null;

            // The message-driven test comes first, then session, then entity. A class that is none
            // of these gets a warning and null, and getStdBeans adds nothing for it.
            if (isMDB(bean)) {
                // It's a MDB, create it and call it beanName
                MessageDrivenMBeanImpl mdb = new MessageDrivenMBeanImpl();
                initMDBDesc(mdb, bean.getName(), beanName);
                verbose("Adding Message-Driven bean '" + mdb.getEJBName() + "'");
                beansDesc = mdb;
            } else if (hasInterface(bean, SESSION_BEAN)) {
                // It's a Session bean...create it and call it beanName
                SessionMBeanImpl session = new SessionMBeanImpl();
                initSessionDesc(session, bean, remote, stdHome, local,
                    localHome, beanName);
                verbose("Adding Session bean '" + session.getEJBName() + "'");
                beansDesc = session;
            } else if (hasInterface(bean, ENTITY_BEAN)) {
                // It's an Entity bean...create it and call it beanName
                EntityMBeanImpl entity = new EntityMBeanImpl();
                initEntityDesc(entity, bean, remote, stdHome, local,
                    localHome, beanName);
                verbose("Adding Entity bean '" + entity.getEJBName() + "'");
                beansDesc = entity;
            } else {
                warn(bean.getName() + " !session,!entity");
            }

            return beansDesc;
    }

    public CMPFieldMBean[] getCMPFields(ClassFileBean bean) {
        Collection fieldList = new ArrayList();
        CMPFieldMBean[] fields = new CMPFieldMBean[0];
        String name = null;
        MethodBean[] methods = getAllMethods(bean);

        for (int i = 0; i < methods.length; i++) {
            MethodBean m = methods[i];
            name = m.getName();

            if (!isCMPField(m)) {
                continue;
            }

            // isCMPField guarantees the "get" prefix, so getFirstName gives "firstName".
            name = name.substring(3);

            CMPFieldMBean field = new CMPFieldMBeanImpl();
            name = Character.toLowerCase(name.charAt(0)) + name.substring(1);
            field.setFieldName(name);
            fieldList.add(field);
            verbose("  Added CMP field '" + name + "'");
        }

        fields = (CMPFieldMBean[]) fieldList.toArray(new CMPFieldMBean[fieldList.size()]);

        return fields;
    }

    private ColumnMapMBean[] getColumnMaps(
        WeblogicRDBMSBeanMBean rdbmsBean,
        weblogic.management.descriptors.ejb11.EntityMBean stdBean) {
            Collection cols = new ArrayList();

            // get the column to map to the primary key based on the mapping to
            // the primkey field
            String primkeyColumn = getDBColumnForField(rdbmsBean,
                    stdBean.getPrimkeyField());

            // deal with only mapping the primkey/foregn key to the singular
            // field that is the primkey.  We deal with compound primkeys below
            String primkeyClass = stdBean.getPrimKeyClass();

            String entityName = stdBean.getEJBName() + "_";
            ColumnMapMBean map = new ColumnMapMBeanImpl();

            if (primkeyColumn != null) {
                // into the column as both the KeyColumn and the ForeignKeyColumn
                map.setKeyColumn(primkeyColumn);
                // Order with primkey field "id" mapped to column "ID" gives key column "ID" and
                // foreign key column "Order_ID".
                map.setForeignKeyColumn(entityName + primkeyColumn);
                cols.add(map);
            } else {
                // if we didn't find a primkey mapping in the DB, it's probably
                // a compound primary key that we need to figure out the DB col
                // mapping for the associated fields

                // Set the default to being a compound primary key
                boolean isCompoundPK = true;

                // Determine if this class name is a canonical name
                if (primkeyClass.indexOf("java.lang") > -1) {
                    // A key class name containing "java.lang" is taken as a simple key. With no
                    // column for its field, no map is produced and the array comes back empty.
                    isCompoundPK = false;
                }

                if (isCompoundPK) {
                    try {
                        // Get the primary key class implementing a compound primary key
                        ClassFileBean cfb = getModuleClass(primkeyClass);
                        // Each field of the key class that has a column gets its own map; fields
                        // without a column are skipped. An exception is printed, and the maps
                        // gathered so far are returned.
                        FieldBean[] fields = cfb.getFields();

                        for (int f = 0; f < fields.length; f++) {
                            String field = fields[f].getName();

                            // Get the dbcolumn associated to this field
                            String dbField = getDBColumnForField(rdbmsBean,
                                    field);

                            // If found one then process it
                            if (dbField != null) {
                                // Reset the map so we don't overwrite the one in the Vector
                                map = null;

                                // Create a new map and map the key and the fk to the dbfield
                                map = new ColumnMapMBeanImpl();
                                map.setKeyColumn(dbField);
                                map.setForeignKeyColumn(entityName + dbField);

                                // Add the new column map to the proper list
                                cols.add(map);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // IMPORTANT *** if it's not a compound primary key, we have
                // no mapping for it and there is probably an error to be caught
                // in a future SmartCompile
            }

            // create the array - we assume we have some mappings defined
            ColumnMapMBean[] allColumnMaps = new ColumnMapMBean[0];

            // ColumnMapMBean[0] to get array
            return (ColumnMapMBean[]) cols.toArray(allColumnMaps);
    }

    private String getDBColumnForField(WeblogicRDBMSBeanMBean rdbmsBean,
        String field) {
            // Validate that we have a fields attribute to be associated
            // to dbcolumns.  We can't process without both so we'll have
            // to return null
            if ((field == null) || (rdbmsBean == null)) {
                return null;
            }

            // look for the field in the wlbean passed in
            TableMapMBean[] tableMaps = rdbmsBean.getTableMaps();

            // Check if there is more than one table to search
            for (int i = 0; i < tableMaps.length; i++) {
                FieldMapMBean[] fieldMaps = tableMaps[i].getFieldMaps();

                // Cycle thru each field in the maps
                for (int j = 0; j < fieldMaps.length; j++) {
                    FieldMapMBean fm = fieldMaps[j];

                    // If a match is found, return the associated field
                    if (field.equals(fm.getCMPField())) {
                        return fm.getDBMSColumn();
                    }
                }
            }

            // no mapping found for the field
            return null;
    }

    public EJBDescriptorMBean getDescriptor() {
        return m_desc;
    }

    /**
    * getEJBClasses finds all the classes in the module that implement
    * the interface javax.ejb.EnterpriseBean
    * @return List is a list of ClassFileBean objects found
    */
    public List getEJBClasses() {
        // if m_EJBs already populated, just return it instead of re-processing
        // If the list is empty, it needs to be processed to locate the component classes
        if ((m_EJBs == null) || (m_EJBs.size() == 0)) {
            ClassFileBean bean = null;
            // The list returned is this cached field itself, so a caller that removes entries
            // changes what later calls see. getStdBeans passes it to removeBaseBeans, and after
            // that getBeanFromRemote no longer sees the dropped base classes. An empty list is
            // rebuilt on every call.
            m_EJBs = new ArrayList();

            List classes = getClasses();
            int length = classes.size();

            // Search each class for the EJB interface
            for (int i = 0; i < length; i++) {
                // Get the next class
                bean = (ClassFileBean) classes.get(i);

                // if the enterprise bean interface is found, add it to the list
                if (hasInterface(bean, "javax.ejb.EnterpriseBean")) {
                    m_EJBs.add(bean);
                }
            }
        }

        return m_EJBs;
    }

    private String getEntityRemote(weblogic.management.descriptors.ejb11.EntityMBean entityBean) {
        // Returned when neither interface is set.
        String remote = "NOT FOUND";

        // if we have a persistent RemoteInterface defined
        if (entityBean.getRemote() != null) {
            remote = entityBean.getRemote();
        }

        // a local interface takes precedence over a remote one
        if (entityBean instanceof EntityMBean) {
            // A local interface overrides the remote one, so a bean with both yields its local
            // name; tableName builds the table name from it.
            EntityMBean mbean = (EntityMBean) entityBean;

            if (mbean.getLocal() != null) {
                remote = mbean.getLocal();
            }
        }

        return remote;
    }

    /**
     * return all relations that already exist between two beans
     */
    public EJBRelationMBean[] getExistingRelations(Collection currentRelations,
        EntityMBean primaryBean, EntityMBean relatedBean) {
            Vector relations = new Vector();

            String src1Name = null;
            String src2Name = null;

            // Get a collection of pre-existing relationships
            EJBRelationMBean[] existing = ((EJBRelationMBean[]) currentRelations.toArray(new EJBRelationMBean[currentRelations.size()]));

            // For each relation defined in the descriptor
            for (int i = 0, j = 0; i < existing.length; i++) {
                // Get the relationship roles for the relation
                EJBRelationshipRoleMBean[] roles = existing[i].getEJBRelationshipRoles();

                // check if roles is null?
                if (roles == null) {
                    continue;
                }

                // Validate that this is a bi-directional relation
                Debug.assertion(roles.length == 2);

                // Get the beans participating in the relation
                src1Name = roles[0].getRelationshipRoleSource().getEJBName();
                // Matches either role order. Each role must have its source set, and exactly two
                // roles are asserted above.
                src2Name = roles[1].getRelationshipRoleSource().getEJBName();

                // determine if these matchup to what they should be
                if ((src1Name.equals(primaryBean.getEJBName()) &&
                        src2Name.equals(relatedBean.getEJBName())) ||
                        (src1Name.equals(relatedBean.getEJBName()) &&
                        src2Name.equals(primaryBean.getEJBName()))) {
                    relations.add(existing[i]);
                }
            }

            // create a relation array - may not be any entries though!
            EJBRelationMBean[] dups = new EJBRelationMBean[relations.size()];
            dups = (EJBRelationMBean[]) relations.toArray(new EJBRelationMBean[dups.length]);

            return dups;
    }

    public FieldMapMBean getFieldMap(CMPFieldMBean field) {
        FieldMapMBean map = new FieldMapMBeanImpl();

        map.setCMPField(field.getFieldName());

        // default to using the field name as the DB column
        map.setDBMSColumn(field.getFieldName());

        return map;
    }

    public Collection getHomeClasses() {
        // m_homes starts empty, so the first call scans; an empty result is rescanned on every
        // call.
        if (m_homes == null || m_homes.size() == 0) {
            ClassFileBean bean = null;
            m_homes = new ArrayList();

            List classes = getClasses();
            int length = classes.size();

            // Search for home interfaces
            for (int i = 0; i < length; i++) {
                // Get the next class
                bean = (ClassFileBean) classes.get(i);

                // if the home interface is found, add it to the list
                if (isHome(bean)) {
                    m_homes.add(bean);
                }
            }
        }

        return m_homes;
    }

    /**
     * getInterfaceFromHome gets a home class and looks at it find out what
     * the remote interface is.  Basically, it runs through the methods it
     * contains and picks off the remote interface from the return type for
     * the create or findByPrimaryKey methods.
     */
    private ClassFileBean getInterfaceFromHome(ClassFileBean bean) {
        ClassFileBean remoteBean = null;

        try {
            MethodBean[] methods = null;

            if ((methods = bean.getPublicMethods()) != null) {
                for (int i = 0; i < methods.length; i++) {
                    MethodBean mb = methods[i];
                    String name = mb.getName();

                    if (name.equals("create") ||
                            name.equals("findByPrimaryKey")) {
                        // The first create or findByPrimaryKey in method order decides. A load
                        // failure is printed and null is returned.
                        remoteBean = cfLoader.loadClass(mb.getReturnType());

                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return remoteBean;
    }

    /**
     * getModule builds a module composite from the new descriptors
     * and returns it.
     */
    public ModuleCMBean getModule() throws IOException {
        // if we have didn't find it, we won't even try another time
        if (getFound() && m_cmbean == null) {
            // Built at most once, and null when no components were found. m_cmbean is assigned
            // before setup(), so a call after a failed setup returns the same instance without
            // setting it up again.
            try {
                // Create the appropriate MBean module
                verbose("Building module with newly created descriptors");

                m_cmbean = new EJBJarCMBean(getBaseFS(), m_desc);

                // Pass down the listener to the created MBean structure
                m_cmbean.setProgressListener(listener);

                // Setup the new MBean structure (load and set descriptors)
                m_cmbean.setup();

                verbose("Finished building module");
            } catch (java.lang.RuntimeException re) {
                throw re;
            } catch (Exception e) {
                e.printStackTrace();
                // Checked exceptions leave as a RuntimeException whose message starts with
                // "nested: "; runtime exceptions pass through unchanged.
                throw new java.lang.RuntimeException("nested: " + e);
            }
        }

        return m_cmbean;
    }

    private ClassFileBean getNamedClass(String className) {
        // Given the component class interface, return the classfilebean
        // that actually implements the interface on some component
        List classes = getClasses();

        ClassFileBean bean = null;

        int length = classes.size();

        // Search each class for the given interface
        for (int i = 0; i < length; i++) {
            // Get the next class
            bean = (ClassFileBean) classes.get(i);

            // If the name of this bean is the same as the classname
            // passed, we found it, return it
            if (bean.getName().equals(className)) {
                return bean;
            }
        }

        // didn't find it, return null
        return null;
    }

    public EJBRelationMBean[] getNewRelations(EntityMBean primary,
        EntityMBean related, EJBRelationMBean[] currentRelations,
        boolean looseCMRs) {
            Collection newRelations = new ArrayList();

            // Determine valid CMR field pairings for the two beans
            EJBRelationMBean[] relations = getRelationsForBeans(primary,
                    related, looseCMRs);

            // Transfer the array into a collection object for simpler processing
            Collection newRels = new ArrayList(Arrays.asList(relations));

            // Determine if any of the relations have already been defined, if so
            // we remove them from the list of possible candidates
            Collection existingRelations = new ArrayList(Arrays.asList(
                        getExistingRelations(Arrays.asList(currentRelations),
                            primary, related)));

            // if no relations exist between the two beans, move on, because
            // all possible new relations are valid
            if (existingRelations.size() == 0) {
                // Create a relation name for each relation we have to build
                relations = (EJBRelationMBean[]) newRels.toArray(new EJBRelationMBean[newRels.size()]);

                // create new relations for the beans involved
                for (int i = 0; i < relations.length; i++) {
                    inform("Created relation between " +
                        primary.getEJBName() + " and " +
                        related.getEJBName());

                    newRelations.add(relations[i]);
                }
            } else {
                existingRelations = new ArrayList(Arrays.asList(existingRelations.toArray(
                                new EJBRelationMBean[existingRelations.size()])));
                // Only relations that areRelationsEqual pairs with an existing one are dropped;
                // newRels is edited in place.
                relations = removeDuplicateRelations(existingRelations, newRels);
                verbose("    Adding " + relations.length +
                    " new relations for " + primary.getEJBName() + " and " +
                    related.getEJBName());

                for (int i = 0; i < relations.length; i++) {
                    newRelations.add(relations[i]);
                }
            }

            // Convert the new list from a collection to an array
            return (EJBRelationMBean[]) newRelations.toArray(new EJBRelationMBean[newRelations.size()]);
    }

    /**
     * getNewRelations returns all new relations defined between two beans that
     * are not pre-existing in the current descriptors of the module
     * @param primary EntityMBean participating in the relation
     * @param relatedBeans are other beans possibly participating in a relation
     *      with primary
     * @param currentRelations are pre-existing relations that are already defined
     * for the beans
     *
     * @return EJBRelationMBean[] containing new relations between
     *      the two beans
     */
    public EJBRelationMBean[] getNewRelations(EntityMBean primary,
        EntityMBean[] relatedBeans, EJBRelationMBean[] currentRelations,
        boolean looseCMRs) {
            Collection newRelations = new ArrayList();
            EJBRelationMBean[] relations = null;
            verbose("\nSearch for new relations for bean " +
                primary.getEJBName());

            // For each related bean, determine potential new relations
            // The primary bean may have relations to itself or other beans
            // in the related beans list
            for (int i = 0; i < relatedBeans.length; i++) {
                // relatedBeans may contain primary itself, which yields recursive relations.
                relations = getNewRelations(primary, relatedBeans[i],
                        currentRelations, looseCMRs);

                if (relations.length > 0) {
                    newRelations.addAll(Arrays.asList(relations));

                    // We want to add the new possible relations to the
                    // existing relation list so future runs only process
                    // additional relations that may potentially exist
                    // Convert the previous list of relations into a collection
                    Collection prevRelations = new ArrayList(Arrays.asList(
                                currentRelations));
                    // currentRelations is a local copy grown for each related bean; the caller's
                    // array is not changed.
                    prevRelations.addAll(Arrays.asList(relations));
                    currentRelations = (EJBRelationMBean[]) prevRelations.toArray(new EJBRelationMBean[prevRelations.size()]);
                }
            }

            verbose("Completed search for relations for bean " +
                primary.getEJBName());

            verbose("Created " + newRelations.size() + " relations for " +
                primary.getEJBName());

            relations = ((EJBRelationMBean[]) newRelations.toArray(new EJBRelationMBean[newRelations.size()]));

            return relations;
    }

    /**
     * getQueries generates a default query method associated to all the
     * find methods on the home interface.
     * @param entity The entity that this descriptor will be associated to
     */
    public QueryMBean[] getQueries(EntityMBean entity) {
        QueryMBean[] queries = new QueryMBean[0];
        String ejbName = entity.getAbstractSchemaName();

        if (ejbName == null) {
            // This changes the entity: a missing abstract schema name is set to the EJB name,
            // which the queries then use.
            entity.setAbstractSchemaName(ejbName = entity.getEJBName());
        }

        ClassFileBean cfbHome = null;
        ClassFileBean cfbBean = null;

        try {
            // entityHome prefers the remote home and falls back to the local home.
            cfbHome = getModuleClass(entityHome(entity));
            cfbBean = getModuleClass(entity.getEJBClass());

            if ((cfbHome != null) && (cfbBean != null)) {
                queries = getQueries(cfbHome, cfbBean, ejbName);
            } else {
                inform("unable to load home or bean class for entity: " +
                    entity.getEJBName());
            }
        } catch (Exception e) {
            e.printStackTrace();
            inform("unable to load home or bean class for entity: " +
                entity.getEJBName());
        }

        return queries;
    }

    public QueryMBean[] getQueries(ClassFileBean cfbHome,
        ClassFileBean cfbBean, String ejbName) {
            // Validate we have a home and bean classes
            Debug.assertion((cfbHome != null) && (cfbBean != null));

            String findName = null;
            QueryMethodMBean method = null;
            QueryMBean query = null;
            Collection queries = new ArrayList();
            ClassFileBean[] classes = {
                    cfbHome, cfbBean
                };

            // Traverse both the home interface and the bean class to find methods
            // that are designated to be queries.  Like just generating one
            // query for each find() method
            for (int j = 0; j < classes.length; j++) {
                // Traverse the public methods for a find method
                MethodBean[] methods = classes[j].getPublicMethods();

                for (int i = 0; i < methods.length; i++) {
                    MethodBean mb = methods[i];

                    findName = mb.getName();

                    // Every find method except findByPrimaryKey, and names beginning with it, gets
                    // a query, as does every ejbSelect method. This applies to the home and the
                    // bean class alike.
                    if ((!findName.startsWith("findByPrimaryKey")) &&
                            ((findName.startsWith("ejbSelect")) ||
                            (findName.startsWith("find")))) {
                        // Create a new query method for every method
                        method = MBeanUtils.createQueryMethodMBean();

                        MethodParamsMBean params = method.getMethodParams();

                        method.setMethodName(mb.getName());

                        String[] paramNames = mb.getParams();

                        for (int n = 0; n < paramNames.length; n++) {
                            // Parameter type names are copied in declaration order.
                            params.addMethodParam(paramNames[n]);
                        }

                        method.setMethodParams(params);

                        // Create a query statement and associate the new query method along with it
                        query = new QueryMBeanImpl();
                        // Every generated query selects the whole entity whatever its parameters,
                        // e.g. "SELECT OBJECT(o) FROM Order AS o".
                        query.setQueryMethod(method);

                        // This only returns the 'primary' entity class, not its fields
                        query.setEJBQl("SELECT OBJECT(o) FROM " + ejbName +
                            " AS o");

                        // Add the query to the collection
                        queries.add(query);
                    }
                }
            }

            // Create a queries array for the entity
            return (QueryMBean[]) queries.toArray(new QueryMBean[queries.size()]);
    }

    public WeblogicRDBMSJarMBean getRDBMSDescriptor(weblogic.management.descriptors.ejb20.EJBJarMBean bean) {
        // First create a desc for each entity bean in the module
        weblogic.management.descriptors.ejb11.EntityMBean[] entityBeans = bean.getEnterpriseBeans()
                                                                             .getEntities();

        WeblogicRDBMSJarMBean rdbmsDesc = new WeblogicRDBMSJarMBeanImpl();
        // RDBMS beans are made only for 2.0 entities, each with its default table map and its
        // queries.
        rdbmsDesc.setCreateDefaultDBMSTables(true);

        // Create a weblogic rdbms bean mbean to represent the entity bean
        for (int i = 0; i < entityBeans.length; i++) {
            // create a wlrdbmsbeanmbean instance for those beans that are entity beans
            if (entityBeans[i] instanceof EntityMBean) {
                rdbmsDesc.addWeblogicRDBMSBean(getWLRDBMSBean(
                        (EntityMBean) entityBeans[i]));
            }
        }

        return rdbmsDesc;
    }

    private EJBRelationMBean[] getRecursiveRelations(CMRFieldMBean[] fields,
        EntityMBean primaryEntity, EntityMBean relatedEntity) {
            EJBRelationMBean[] relations = new EJBRelationMBean[0];
            Vector relationList = new Vector();

            String relationName = null;
            EJBRelationMBean relation = null;

            // there must be an even amount of CMR fields or a singular pairing
            // for a recursive relationship to exist (cmr1 <- -> cmr2)
            for (int j = 0; j < fields.length; j++) {
                CMRFieldMBean otherField = null;

                // Fields are paired in method order, and nothing checks that paired fields belong
                // together. For Employee with [manager, reports, mentor], this gives one
                // bidirectional relation, with reports as the primary field and manager as the
                // related one, named "Employee_reports-Employee_manager". It also gives a
                // unidirectional relation for mentor.
                if ((j + 1) == fields.length) {
                    // only one more so not bidirectional
                    relationName = determineRelationName(primaryEntity,
                            relatedEntity, fields[j].getCMRFieldName(), null);

                    relation = getRelation(relationName, primaryEntity,
                            fields[j], relatedEntity, null);

                    verbose("added unidirectional recursive relation " +
                        relationName);

                    relationList.add(relation);
                } else { // grab the next field as the otherField
                    otherField = fields[++j];

                    relationName = determineRelationName(primaryEntity,
                            relatedEntity, fields[j].getCMRFieldName(),
                            fields[j - 1].getCMRFieldName());

                    relation = getRelation(relationName, primaryEntity,
                            fields[j], relatedEntity, fields[j - 1]);

                    verbose("added bidirectional recursive relation " +
                        relationName);

                    relationList.add(relation);
                }
            }

            relations = new EJBRelationMBean[relationList.size()];

            relationList.copyInto(relations);

            return relations;
    }

    public EJBRelationMBean getRelation(String relationName,
        EntityMBean primaryEntity, CMRFieldMBean primaryField,
        EntityMBean relatedEntity, CMRFieldMBean relatedField) {
            EJBRelationMBean relation = new EJBRelationMBeanImpl();
            relation.setEJBRelationName(relationName);

            // set-up first CMR field for relation
            RelationshipRoleSourceMBean roleSrcOne = new RelationshipRoleSourceMBeanImpl();
            roleSrcOne.setEJBName(primaryEntity.getEJBName());

            EJBRelationshipRoleMBean ejbRoleOne = new EJBRelationshipRoleMBeanImpl();
            ejbRoleOne.setRelationshipRoleSource(roleSrcOne);

            // if primaryField was added to entity, try removing it
            removeCMRFromCMP(primaryEntity, primaryField);
            ejbRoleOne.setCMRField(primaryField);

            // set-up second CMR field for relation
            RelationshipRoleSourceMBean roleSrcTwo = new RelationshipRoleSourceMBeanImpl();
            roleSrcTwo.setEJBName(relatedEntity.getEJBName());

            EJBRelationshipRoleMBean ejbRoleTwo = new EJBRelationshipRoleMBeanImpl();
            ejbRoleTwo.setRelationshipRoleSource(roleSrcTwo);

            // Each role's multiplicity comes from the other side's CMR field type. If Order.items
            // is a Collection, the Item role is "many". Without a related field, the primary role
            // defaults to "one".
            ejbRoleTwo.setMultiplicity(determineMultiplicity(primaryField));

            // Set the other cmr field if there is one
            if (relatedField != null) {
                removeCMRFromCMP(relatedEntity, relatedField);
                ejbRoleTwo.setCMRField(relatedField);

                // determine the multiplicity from the other cmr field's type
                ejbRoleOne.setMultiplicity(determineMultiplicity(relatedField));
            } else {
                // use the default
                ejbRoleOne.setMultiplicity("one");
            }

            String cmrOne = primaryField.getCMRFieldName();
            String cmrTwo = "";

            if (relatedField != null) {
                cmrTwo = relatedField.getCMRFieldName();
            }

            // set new role names and add the roles to the relation
            ejbRoleOne.setEJBRelationshipRoleName(determineRelationshipRoleName(
                    primaryEntity, ejbRoleOne, relatedEntity, ejbRoleTwo));
            // Role names are computed only after both multiplicities are set, because
            // determineRelationshipRoleName reads them to choose between "-Has-" and "-Have-".
            relation.addEJBRelationshipRole(ejbRoleOne);

            ejbRoleTwo.setEJBRelationshipRoleName(determineRelationshipRoleName(
                    relatedEntity, ejbRoleTwo, primaryEntity, ejbRoleOne));
            relation.addEJBRelationshipRole(ejbRoleTwo);

            return relation;
    }

    public EJBRelationMBean[] getRelations(EntityMBean[] beans,
        EntityMBean fromBean, boolean looseCMRs) {
            return getNewRelations(fromBean, beans, new EJBRelationMBean[0],
                looseCMRs);
    }

    /**
     * getRelationsForBeans returns all new relations defined between two beans
     *  that are not pre-existing in the current descriptors of the module
     */
    public EJBRelationMBean[] getRelationsForBeans(EntityMBean beanOne,
        EntityMBean beanTwo, boolean looseCMRs) {
            EJBRelationMBean[] newRelations = new EJBRelationMBean[0];

            // Get all CMR fields between two beans
            Vector relations = new Vector();

            // Get all CMR fields between primary and related beans
            CMRFieldMBean[] cmrFields = findCMRFields(beanOne, beanTwo,
                    looseCMRs);

            // Determine if any CMR fields were found
            if (cmrFields.length > 0) {
                // There exists at least one CMR field between the two beans
                                String relationName = null;

                // is it a recursive relationship?
                if (beanOne.getEJBName().equals(beanTwo.getEJBName())) {
                    // A bean related to itself pairs its own CMR fields with each other instead of
                    // looking up a second field list.
                    return getRecursiveRelations(cmrFields, beanOne, beanTwo);
                } else {
                    // determine other cmr fields and match up ....
                    CMRFieldMBean[] relatedFields = findCMRFields(beanTwo,
                            beanOne, looseCMRs);

                    // seperate used fields from unused fields
                    CMRFieldMBean[] unusedFields = new CMRFieldMBean[0];

                    // match up primary cmr's to related cmr's
                    if (relatedFields.length > cmrFields.length) {
                        // Pairing is by position. Related fields beyond the primary count are
                        // dropped. Extra primary fields are kept in unusedFields and become
                        // unidirectional relations below.
                        CMRFieldMBean[] temp = new CMRFieldMBean[cmrFields.length];
                        for (int i = 0; i < cmrFields.length; i++)
                            temp[i] = relatedFields[i];

                        relatedFields = temp;
                    } else if (cmrFields.length > relatedFields.length) {
                        unusedFields = new CMRFieldMBean[cmrFields.length -
                            relatedFields.length];

                        for (int i = 0; i < unusedFields.length; i++)
                            unusedFields[i] = cmrFields[relatedFields.length +
                                i];
                        CMRFieldMBean[] temp = new CMRFieldMBean[relatedFields.length];
                        for (int i = 0; i < temp.length; i++)
                            temp[i] = cmrFields[i];

                        cmrFields = temp;
                    }

                    // Create and add the associated relations to the collection
                    EJBRelationMBean relation = null;

                    for (int i = 0; i < cmrFields.length; i++) {
                        // Create a name for the new relation
                        relationName = determineRelationName(beanOne, beanTwo,
                                cmrFields[i].getCMRFieldName(),
                                relatedFields[i].getCMRFieldName());

                        // For the second and later pairs the current relation count is appended,
                        // e.g. "Order_items-Item_order" then "Order_notes-Item_owner1". This keeps
                        // names built from different fields of the same two beans apart.
                        if (i > 0) {
                            relationName += relations.size();
                        }

                        // Add relation to the collection
                        relations.add(getRelation(relationName, beanOne,
                                cmrFields[i], beanTwo, relatedFields[i]));
                    }

                    for (int i = 0; i < unusedFields.length; i++) {
                        // Create a name for the new relation
                        relationName = determineRelationName(beanOne, beanTwo,
                                unusedFields[i].getCMRFieldName(), null);

                        if (i > 0) {
                            relationName += relations.size();
                        }

                        // Add relation to the collection
                        relations.add(getRelation(relationName, beanOne,
                                unusedFields[i], beanTwo, null));
                    }
                }
            }

            // Transfer relations from vector to array
            newRelations = new EJBRelationMBean[relations.size()];

            // Copy relations from Vector into EJBRelationMBean array
            relations.copyInto(newRelations);

            // Return the array of relations
            return newRelations;
    }

    /**
     * Each pass sees the relations added by earlier entities. So when bean B is processed, a
     * relation already built from bean A's side can be recognized by removeDuplicateRelations
     * instead of being added a second time. The entity array doubles as the related list, so each
     * entity is also checked against itself.
     */
    public RelationshipsMBean getRelationships(EntityMBean[] entities,
        boolean looseCMRs) {
            // create relationships object
            RelationshipsMBean relationships = new RelationshipsMBeanImpl();

            // for every entity, find all relations to other entities in the module
            for (int i = 0; i < entities.length; i++) {
                // get all new relations available for entities[i] to other beans
                EJBRelationMBean[] eRelations = getNewRelations(entities[i],
                        entities, relationships.getEJBRelations(), looseCMRs);

                // add the new relations to the current valid set
                for (int j = 0; j < eRelations.length; j++) {
                    relationships.addEJBRelation(eRelations[j]);
                }
            }

            // check to see if any relationships were defined...if not return
            // null
            EJBRelationMBean[] tempRelation = relationships.getEJBRelations();

            if ((tempRelation == null) || (tempRelation.length == 0)) {
                // Callers must handle null here; initDescriptors sets relationships only when this
                // is not null.
                relationships = null;
            }

            return relationships;
    }

    public EnterpriseBeansMBean getStdBeans() {
        // Create a new container object to hold all the enterprise beans
        EnterpriseBeansMBeanImpl beans = new EnterpriseBeansMBeanImpl();

        String beanInterface = null;
        String homeInterface = null;
        String remoteInterface = null;
        String homeName = null;
        String remoteName = null;
        String localHome = null;
        String local = null;
        ClassFileBean remoteBean = null;
        ClassFileBean homeBean = null;
        boolean found = false;
        Collection componentCollection = getEJBClasses();

        // Drop the base classes that other bean classes extend
        removeBaseBeans(componentCollection);

        // Iterate through all the beans in the componentCollection and collect
        // the relevant data for each bean
        for (Iterator it = componentCollection.iterator(); it.hasNext();) {
            ClassFileBean bean = (ClassFileBean) it.next();

            verbose("");
            inform("Creating desc for bean " + bean.getName());

            // Set the defaults
            localHome = null;
            local = null;
            remoteInterface = null;
            remoteName = null;
            homeInterface = null;
            homeName = null;
            found = false;

            // Determine if the bean is an MDB or not...if it is an MDB then it
            // will default to using its name for jndi lookup and its remote interface
            // is assumed to be itself
            if (!isMDB(bean)) {
                // search through all the home classes
                Collection homeClasses = getHomeClasses();

                // for a remote interface for each home class...and stash them
                // in the hashmap
                ClassFileBean iBean = null;
                // The home-to-interface map is rebuilt for every bean class. It is keyed by the
                // class that each home's create or findByPrimaryKey returns; a home whose
                // interface cannot be loaded is left out.
                HashMap interfaces = new HashMap();

                for (Iterator i = homeClasses.iterator(); i.hasNext();) {
                    ClassFileBean b = (ClassFileBean) i.next();

                    if ((iBean = getInterfaceFromHome(b)) != null) {
                        interfaces.put(iBean, b);
                    }
                }

                Collection matchedByNames = new ArrayList();
                Collection matchedByMethods = new ArrayList();

                // Having a list of home interfaces and remote interfaces in
                // an hashmap, lets search for a remote interface that
                // implements bean
                for (Iterator i = interfaces.keySet().iterator();
                        i.hasNext();) {
                    remoteBean = (ClassFileBean) i.next();

                    // Does it implement the bean we are currently processing
                    ClassFileBean clazz = getBeanFromRemote(remoteBean);

                    // Only interfaces whose chosen bean, as picked by getBeanFromRemote, is this
                    // bean are considered. An interface resolved to another bean is never assigned
                    // here.
                    if ((clazz != null) &&
                            clazz.getName().equals(bean.getName())) {
                        // the remote implemented by the bean
                        found = true;

                        boolean matchesOnMethods = false;
                        boolean matchesOnNames = false;

                        // see if the bean and the interface match based on their
                        // names
                        matchesOnNames = matchOnNamingConventions(remoteBean,
                                bean);

                        // see if the bean contains all the methods defined in
                        // the interface
                        matchesOnMethods = beanContainsInterfaceMethods(bean,
                                remoteBean);

                        // if both methods are true, then we have a match
                        if (matchesOnNames && matchesOnMethods) {
                            matchedByNames.add(remoteBean);
                        } else if (matchesOnMethods) {
                            matchedByMethods.add(remoteBean);
                        } else if (matchesOnNames) {
                            // If we find a match based on names, then we will
                            // assume the interface is indeed correct and log
                            // and warning
                            String warningMessage = "  *** WARNING: No match " +
                                "found based on method comparison.  " +
                                "Matching interface class " +
                                remoteBean.getName() + " to bean " +
                                "class " + bean.getName() + " based on " +
                                "naming conventions ***";

                            // A name-only match is reported as a warning but still ranked with the
                            // full matches, above interfaces that match on methods alone.
                            matchedByNames.add(remoteBean);

                            SmartCompError compError = new SmartCompError(null,
                                    "<ejb-class>", bean.getName(),
                                    warningMessage);
                            error(compError);
                        }
                    }
                }

                // prefer the interfaces matched on names, otherwise use
                // the ones matched on methods only
                if (matchedByNames.size() > 0) {
                    // Within the chosen list, a later interface of the same kind overwrites an
                    // earlier one. The order comes from HashMap iteration, so with several
                    // candidates it is not fixed which one remains.
                    for (Iterator it2 = matchedByNames.iterator();
                            it2.hasNext();) {
                        remoteBean = (ClassFileBean) it2.next();

                        // Get remote's home interface
                        homeBean = (ClassFileBean) interfaces.get(remoteBean);

                        if (isLocal(homeBean, remoteBean)) {
                            localHome = homeBean.getName();
                            local = remoteBean.getName();

                            verbose("   *** found local home: " + localHome);
                            verbose("   *** found local interface: " +
                                local);
                        } else {
                            homeName = homeBean.getName();

                            remoteName = remoteBean.getName();

                            verbose("   *** found remote home: " + homeName);
                            verbose("   *** found remote interface: " +
                                remoteName);
                        }
                    }
                } else {
                    for (Iterator it2 = matchedByMethods.iterator();
                            it2.hasNext();) {
                        remoteBean = (ClassFileBean) it2.next();

                        // Get remote's home interface
                        homeBean = (ClassFileBean) interfaces.get(remoteBean);

                        if (isLocal(homeBean, remoteBean)) {
                            localHome = homeBean.getName();
                            local = remoteBean.getName();

                            verbose("   *** found local home: " + localHome);
                            verbose("   *** found local interface: " +
                                local);
                        } else {
                            homeName = homeBean.getName();

                            remoteName = remoteBean.getName();

                            verbose("   *** found remote home: " + homeName);
                            verbose("   *** found remote interface: " +
                                remoteName);
                        }
                    }
                }

                // Output a warning message if there was no match based on...
                // either method or naming conventions and the bean won't be
                // properly mapped to either the home or the remote interface
                // for deployment
                if (!found) {
                    beanInterface = null;

                    String warningMessage = " ** unable to determine " +
                        "interface/home classes for bean " +
                        bean.getName();
                    SmartCompError compError = new SmartCompError(null,
                            "<ejb-class>", bean.getName(), warningMessage);
                    error(compError);
                }
            }

            // A bean with no matching interfaces is still described, just without home or
            // component names. Message-driven beans never search for interfaces.
            EnterpriseBeanMBean ent = getBeanStdDesc(localHome, local,
                    homeName, remoteName, bean, getUniqueEJBName(null, beans,
                        bean.getName()));

            // Setup the proper container type for the bean, based on whether
            // it is a session, entity or a MDB.  If it is neither a session or
            // a entity it defaults to be a MDB processed above
            // If none of the above then it is probably an error
            if (ent instanceof EntityMBean) {
                beans.addEntity((EntityMBean) ent);
            } else if (ent instanceof SessionMBean) {
                beans.addSession((SessionMBean) ent);
            } else if (ent instanceof MessageDrivenMBean) {
                beans.addMessageDriven((MessageDrivenMBean) ent);
            }
        }

        return beans;
    }

    private String getUniqueEJBName(EnterpriseBeanMBean[] ebs,
        EnterpriseBeansMBean beans, String fullName) {
            String name = fullName;
            int dot;

            // first search for a bean with that class name.  If there is an
            // associated bean descriptor already defined, use it.
            // This allows overriding of decisions and iterating thru this func.
            // when overwriting a descriptor already associated to a bean in
            // the reverse engineering flagging structure
            if (ebs != null) {
                // A bean descriptor already given for this class keeps its EJB name, so rerunning
                // over the same beans reuses the earlier decision.
                for (int i = 0; i < ebs.length; i++) {
                    if (ebs[i].getEJBClass().equals(fullName)) {
                        return ebs[i].getEJBName();
                    }
                }
            }

            // take the last part of the package structure fullName
            for (dot = fullName.lastIndexOf('.'); dot != -1;
                    dot = fullName.lastIndexOf('.', dot - 1)) {
                // "x.y.Order" tries "Order", then "y.Order". If both are taken, the loop below
                // tries "x.y.Order2", "x.y.Order3" and so on. A name without dots goes straight to
                // the numbered form.
                name = fullName.substring(dot + 1);

                // if the name portion is not unique, try the next
                if (isEJBNameUnique(beans, name)) {
                    return name;
                }
            }

            // if it still didn't find a unique name
            if (dot == -1) {
                // Reached only when every dotted suffix was taken, since a unique one returns
                // above; numbering starts at 2.
                for (int i = 2; !isEJBNameUnique(beans,
                            name = (fullName + i)); i++);
            }

            return name;
    }

    /**
     * getWLCMPBean creates and fills a weblogic-rdbms-bean entry for the
     * given entity bean, with a default table map of its cmp fields.
     * @param entity is the bean that will and contain the cmp instances
     * @return is the filled WeblogicRDBMSBeanMBean descriptor
     */
    public WeblogicRDBMSBeanMBean getWLCMPBean(EntityMBean entity) {
        // validate the parameters
        Debug.assertion(entity != null);

        WeblogicRDBMSBeanMBean rdbmsBean = new WeblogicRDBMSBeanMBeanImpl();
        rdbmsBean.setEJBName(entity.getEJBName());
        // The data source name is a fixed placeholder.
        rdbmsBean.setDataSourceName("MyDataSource");

        // create a default table to represent all fields of this CMP bean
        TableMapMBean tableMap = new TableMapMBeanImpl();
        rdbmsBean.addTableMap(tableMap);
        // The table name comes from tableName, so local interface "x.OrderLocal" gives
        // "orderlocals".
        tableMap.setTableName(tableName(entity));

        CMPFieldMBean[] cmpFields = entity.getCMPFields();

        for (int n = 0; n < cmpFields.length; n++) {
            // Create a fieldMap for every field defined
            tableMap.addFieldMap(getFieldMap(cmpFields[n]));
        }

        return rdbmsBean;
    }

    public WeblogicEnterpriseBeanMBean getWLDesc(
        EnterpriseBeanMBean baseBean) {
            WeblogicEnterpriseBeanMBean bean = null;

            if (baseBean instanceof MessageDrivenMBean) {
                bean = getWLDesc((MessageDrivenMBean) baseBean);
            } else if (baseBean instanceof weblogic.management.descriptors.ejb11.EntityMBean) {
                bean = getWLDesc((weblogic.management.descriptors.ejb11.EntityMBean) baseBean);
            } else if (baseBean instanceof weblogic.management.descriptors.ejb11.SessionMBean) {
                bean = getWLDesc((weblogic.management.descriptors.ejb11.SessionMBean) baseBean);
            }

            return bean;
    }

    /**
     * specialized getWLDesc for the EntityMBean object
     */
    private WeblogicEnterpriseBeanMBean getWLDesc(
        weblogic.management.descriptors.ejb11.EntityMBean eBean) {
        WeblogicEnterpriseBeanMBean wlBean = new WeblogicEnterpriseBeanMBeanImpl();
        wlBean.setEJBName(eBean.getEJBName());

        if (eBean instanceof EntityMBean) {
            EntityMBean entity20 = (EntityMBean) eBean;

            // JNDI names are the EJB name. A local JNDI name is set only with a local home, a
            // remote one only with a remote home. A 1.1 entity always gets a remote JNDI name.
            if (entity20.getLocalHome() != null) {
                wlBean.setLocalJNDIName(entity20.getEJBName());
            }

            if (entity20.getHome() != null) {
                wlBean.setJNDIName(entity20.getEJBName());
            }
        } else {
            wlBean.setJNDIName(eBean.getEJBName());
        }

        //temp place-holder
        EntityDescriptorMBean descriptor = new EntityDescriptorMBeanImpl();

        // Create the new persistence configuration for the bean
        PersistenceMBean persistence = new PersistenceMBeanImpl();
        PersistenceUseMBean use = new PersistenceUseMBeanImpl();
        use.setTypeIdentifier(WL_CMP_RDBMS);
        use.setTypeVersion(WL_VERSION);
        use.setTypeStorage(WL_CMP_FILENAME);
        persistence.setPersistenceUse(use);

        // Create the new persistence configuration for the bean
        PersistenceMBean persistence2 = new PersistenceMBeanImpl();

        PersistenceUseMBean use2 = new PersistenceUseMBeanImpl();
        use2.setTypeIdentifier(WL_CMP_RDBMS);
        use2.setTypeVersion(WL_VERSION);
        use2.setTypeStorage(WL_CMP_FILENAME);
        persistence2.setPersistenceUse(use2);

        // all done ...
        descriptor.setPersistence(persistence2);
        wlBean.setEntityDescriptor(descriptor);

        return wlBean;
    }

    private WeblogicEnterpriseBeanMBean getWLDesc(
        weblogic.management.descriptors.ejb11.SessionMBean eBean) {
            WeblogicEnterpriseBeanMBean wlBean = new WeblogicEnterpriseBeanMBeanImpl();
            wlBean.setEJBName(eBean.getEJBName());

            if (eBean instanceof SessionMBean) {
                SessionMBean session20 = (SessionMBean) eBean;

                if (session20.getLocalHome() != null) {
                    wlBean.setLocalJNDIName(session20.getEJBName());
                }

                if (session20.getHome() != null) {
                    wlBean.setJNDIName(session20.getEJBName());
                }
            } else {
                wlBean.setJNDIName(eBean.getEJBName());
            }

            return wlBean;
    }

    /**
     * specialized getWLDesc for the MessageDrivenMBean object
     */
    private WeblogicEnterpriseBeanMBean getWLDesc(
        MessageDrivenMBean eBean) {
            WeblogicEnterpriseBeanMBean bean = new WeblogicEnterpriseBeanMBeanImpl();
            bean.setEJBName(eBean.getEJBName());

            //temp place-holder
            MessageDrivenDescriptorMBean descriptor = new MessageDrivenDescriptorMBeanImpl();
            // Placeholder destination JNDI name.
            descriptor.setDestinationJNDIName("ToBeDefined");
            bean.setMessageDrivenDescriptor(descriptor);

            return bean;
    }

    public WeblogicEJBJarMBean getWLDescriptor(EJBJarMBean stdDesc) {
        // Get all available/defined beans in the standard deployment descriptor
        EnterpriseBeansMBean stdBeans = stdDesc.getEnterpriseBeans();

        // Retrieve collections of entity and session beans from the module
        weblogic.management.descriptors.ejb11.EntityMBean[] entities = stdBeans.getEntities();

        weblogic.management.descriptors.ejb11.SessionMBean[] sessions = stdBeans.getSessions();

        // Create the new weblogic EJB jar descriptor
        WeblogicEJBJarMBean wlstdDesc = new WeblogicEJBJarMBeanImpl();

        // Create the associated weblogic descriptor for every entity bean
        for (int i = 0; i < entities.length; i++) {
            wlstdDesc.addWeblogicEnterpriseBean(getWLDesc(entities[i]));
        }

        // Determine if we have any session beans and create the associated
        // weblogic descriptor
        for (int i = 0; i < sessions.length; i++) {
            wlstdDesc.addWeblogicEnterpriseBean(getWLDesc(sessions[i]));
        }

        // check to see if we are dealing with EJB 2.0 or newer
        if (stdDesc instanceof weblogic.management.descriptors.ejb20.EJBJarMBean) {
            // Message-driven beans exist only on 2.0 jars; stdBeans is then assumed to be the 2.0
            // container for the cast below.
            weblogic.management.descriptors.ejb20.EJBJarMBean standard20 = (weblogic.management.descriptors.ejb20.EJBJarMBean) stdDesc;

            // Get the MessageDrivenBeans
            MessageDrivenMBean[] mbeans = ((weblogic.management.descriptors.ejb20.EnterpriseBeansMBean) stdBeans).getMessageDrivens();

            // handle any EJB 2.0 Beans, ie Message-Driven Beans
            for (int i = 0; i < mbeans.length; i++) {
                wlstdDesc.addWeblogicEnterpriseBean(getWLDesc(mbeans[i]));
            }
        }

        return wlstdDesc;
    }

    public WeblogicQueryMBean getWLQuery(QueryMBean query) {
        WeblogicQueryMBean wlQuery = new WeblogicQueryMBeanImpl();
        wlQuery.setQueryMethod(query.getQueryMethod());

        return wlQuery;
    }

    public WeblogicRDBMSBeanMBean getWLRDBMSBean(EntityMBean eBean) {
        // extract the wlcmp bean from the entity bean - it's got all the work ...
        WeblogicRDBMSBeanMBean wlBean = getWLCMPBean(eBean);

        QueryMBean[] queries = eBean.getQueries();

        // Determine if any queries exist for this entity bean
        for (int i = 0; i < queries.length; i++) {
            wlBean.addWeblogicQuery(getWLQuery(queries[i]));
        }

        return wlBean;
    }

    public WeblogicRDBMSRelationMBean getWeblogicRelation(
        EJBRelationMBean relation, WeblogicRDBMSBeanMBean firstBean,
        EntityMBean first, WeblogicRDBMSBeanMBean secondBean,
        EntityMBean second) {
            Debug.assertion((relation != null) && (firstBean != null) &&
                (first != null) && (secondBean != null) &&
                (second != null));

            EJBRelationshipRoleMBean[] relationRoles = relation.getEJBRelationshipRoles();
            // One role entry by default; only a many-to-many relation grows this to two.
            WeblogicRelationshipRoleMBeanImpl[] entryRoles = new WeblogicRelationshipRoleMBeanImpl[1];

            WeblogicRDBMSRelationMBean entryRelation = new WeblogicRDBMSRelationMBeanImpl();
            WeblogicRelationshipRoleMBeanImpl entry1 = new WeblogicRelationshipRoleMBeanImpl();
            WeblogicRelationshipRoleMBeanImpl entry2 = new WeblogicRelationshipRoleMBeanImpl();

            // set the name of the relationship
            entryRelation.setRelationName(relation.getEJBRelationName());

            if (relationRoles != null) {
                // The relation must have two roles, both with non-null multiplicities.
                EJBRelationshipRoleMBean roleOne = relationRoles[0];
                EJBRelationshipRoleMBean roleTwo = relationRoles[1];

                String roleOneMulti = roleOne.getMultiplicity();
                String roleTwoMulti = roleTwo.getMultiplicity();

                // Construct unidirectional or bidirectional mapping

                // Create a mapping entry for the first entity bean - default it
                // to be key in first bean & fk in second
                RelationshipRoleMapMBean mapOne = new RelationshipRoleMapMBeanImpl();

                // map the first entry to the second role name
                entry1.setRelationshipRoleName(roleTwo.getEJBRelationshipRoleName());
                // By default the entry is named for role two and maps the first bean's key
                // columns.
                entry1.setRelationshipRoleMap(mapOne);

                // Assign the rdbms bean for the entity bean
                mapOne.setColumnMaps(getColumnMaps(firstBean, first));

                // if unidirectional where 2 is ref'd by 1...make 1 key fk in 2
                if (roleTwoMulti.equalsIgnoreCase("one") &&
                        roleOneMulti.equalsIgnoreCase("many")) {
                    // When role two is "one" and role one is "many", the second bean's keys are
                    // used and the entry takes role one's name instead.
                    mapOne.setColumnMaps(getColumnMaps(secondBean, second));

                    // alter the role to reflect the mapping
                    entry1.setRelationshipRoleName(roleOne.getEJBRelationshipRoleName());
                } else if (roleOneMulti.equalsIgnoreCase("many") &&
                        roleTwoMulti.equalsIgnoreCase("many")) {
                    // Handle the bidirectional many to many relationship by
                    /**
                         * Create 3 maps one to define the relation for the primary
                         * bean to a join entry validating the foreign keys foreigen
                         * keys going into the join entry. The other two to define
                         * the relation for the secondary bean to the join entry
                         * with validation of its foreign keys also.  This joins up the
                         * primary and secondary beans.
                         */
                    // Create a second entry role for the second bean
                    RelationshipRoleMapMBean mapTwo = new RelationshipRoleMapMBeanImpl();

                    entry2.setRelationshipRoleName(roleTwo.getEJBRelationshipRoleName());

                    // Set the entries role mapping                     
                    entry1.setRelationshipRoleName(roleOne.getEJBRelationshipRoleName());

                    entry2.setRelationshipRoleMap(mapTwo);

                    // Assign the rdbms bean for the second entity bean
                    mapTwo.setColumnMaps(getColumnMaps(secondBean, second));

                    // make the entry table with a them rectified "tablename"
                    String table = entryRelation.getRelationName().toLowerCase().replace('-',
                            '_');
                    // Many-to-many relations get a join table named after the relation:
                    // "Order_items-Item_orders" becomes "order_items_item_orders".
                    entryRelation.setTableName(table);

                    // alter relation to reflect newly created join.
                    entryRoles = new WeblogicRelationshipRoleMBeanImpl[2];
                    entryRoles[1] = entry2;
                }

                entryRoles[0] = entry1;
                entryRelation.setWeblogicRelationshipRoles(entryRoles);
            }

            return entryRelation;
    }

    public WeblogicRDBMSRelationMBean[] getWeblogicRelations(
        EJBRelationMBean[] standardRelations,
        WeblogicRDBMSBeanMBean[] rdbmsBeans, EntityMBean[] entities) {
            // One result per standard relation, in the same order.
            WeblogicRDBMSRelationMBean[] entryRelations = new WeblogicRDBMSRelationMBean[standardRelations.length];

            if (standardRelations != null) {
                for (int i = 0; i < standardRelations.length; i++) {
                    // Get the roles of the relation
                    EJBRelationshipRoleMBean[] StandardRoles = standardRelations[i].getEJBRelationshipRoles();

                    // The roles are read in reverse order: "second" is the bean of role 1 and
                    // "first" is the bean of role 0. This agrees with getWeblogicRelation, which
                    // treats relationRoles[0] as the first bean's role.
                    EJBRelationshipRoleMBean roleOne = StandardRoles[1];
                    EJBRelationshipRoleMBean roleTwo = StandardRoles[0];
                    String roleOneName = roleOne.getRelationshipRoleSource()
                                                .getEJBName();
                    String roleTwoName = roleTwo.getRelationshipRoleSource()
                                                .getEJBName();

                    // Retrieve the first and second entity beans
                    EntityMBean first = null;
                    EntityMBean second = null;
                    WeblogicRDBMSBeanMBean firstRdbmsBean = null;
                    WeblogicRDBMSBeanMBean secondRdbmsBean = null;

                    // Find the entities taking part in the relation
                    for (int j = 0; j < entities.length; j++) {
                        // If no entity or RDBMS bean has the role's EJB name, the matching
                        // argument stays null and getWeblogicRelation's assertion fails.
                        if (entities[j].getEJBName().equals(roleOneName)) {
                            second = entities[j];
                        }

                        if (entities[j].getEJBName().equals(roleTwoName)) {
                            first = entities[j];
                        }
                    }

                    // Find the rdbms beans of those entities
                    for (int j = 0; j < rdbmsBeans.length; j++) {
                        if (rdbmsBeans[j].getEJBName().equals(roleOneName)) {
                            secondRdbmsBean = rdbmsBeans[j];
                        }

                        if (rdbmsBeans[j].getEJBName().equals(roleTwoName)) {
                            firstRdbmsBean = rdbmsBeans[j];
                        }
                    }

                    // construct a set of weblogic relationships from the single 2.0 relation
                    entryRelations[i] = getWeblogicRelation(standardRelations[i],
                            firstRdbmsBean, first, secondRdbmsBean, second);
                }

                return entryRelations;
            } // end if

            return entryRelations;
    }

    protected void initDescriptors() {
        verbose(m_fmt.getFoundComponents(m_fmt.getEJB()));

        // Create new descriptors for the module
        m_desc = new EJBDescriptorMBeanImpl();

        // set the jarfile name
        m_desc.setJarFileName(baseFS.getPath());

        // Create a composite entity to hold the ejb-jar deployment information
        EJBJarMBean bean = new EJBJarMBeanImpl();
        // getStdBeans has to run first. It sets m_containsCMPEntityBean through initEntityDesc,
        // which the check below reads, and getAssemblyDescriptor walks the beans it adds.
        bean.setEnterpriseBeans(getStdBeans());
        bean.setAssemblyDescriptor(getAssemblyDescriptor(bean));

        // Generate the vendor specific deployment descriptor
        WeblogicEJBJarMBean weblogicDesc = getWLDescriptor(bean);

        // is there a CMP bean? If so, Generate additional standard and rdbms descriptors
        if (m_containsCMPEntityBean) {
            // define local variables
            weblogic.management.descriptors.ejb20.EJBJarMBean stdRdbmsDesc = null;

            verbose("Creating relations");
            // The cast holds because bean was created as the ejb20 EJBJarMBeanImpl.
            stdRdbmsDesc = (weblogic.management.descriptors.ejb20.EJBJarMBean) bean;

            // Create a weblogic-rdbms-jar.xml structure to store cmp  information
            verbose("Creating weblogic rdbms descriptor");

            WeblogicRDBMSJarMBean rdbmsDesc = getRDBMSDescriptor(stdRdbmsDesc);
            // m_rdbms must be set before getRelationships runs. removeCMRFromCMP finds the RDBMS
            // bean through rdbmsBeanForEntity and drops the field maps of getters that turn out to
            // be CMR fields. While m_rdbms is still null, only the entity's CMP field list would
            // be trimmed.
            m_rdbms = rdbmsDesc;

            // Get the entity beans from the descriptor so we can work with them
            EntityMBean[] standardBeans = get20Entities(stdRdbmsDesc.getEnterpriseBeans().getEntities());
            // Loose CMR matching is always on here, so Collection and Set getters named after a
            // related bean become CMR fields.
            RelationshipsMBean entityRelation = getRelationships(standardBeans,
                    true);

            // store the found relations in the standard and rdbms descriptors
            if (entityRelation != null) {
                stdRdbmsDesc.setRelationships(entityRelation);
                initWeblogicRelations(entityRelation, rdbmsDesc, standardBeans);
            }

            // add the rdbms20mbean to the ejbbean
            m_desc.addWeblogicRDBMSJar20MBean(rdbmsDesc);
        }

        // Add the standard deployment descriptor to the descriptor structure
        m_desc.setEJBJarMBean(bean);
        m_desc.setWeblogicEJBJarMBean(weblogicDesc);
    }

    private void initEntityDesc(EntityMBean entity, ClassFileBean eBean,
        String remoteOrLocal, String homeOrLocalHome, String local,
        String localHome, String ejbName) {
            Debug.assertion((entity != null) && (eBean != null));

            String className = eBean.getName();

            entity.setEJBName(ejbName);

            entity.setEJBClass(eBean.getName());

            // if a local home or local interface exists for the bean, use it
            if (localHome != null && local != null) {
                entity.setLocalHome(localHome);
                entity.setLocal(local);
                entity.setPrimKeyClass(pkClassNameForHome(localHome));
            }

            // if a remote or home interface exists for the bean, we use
            if (homeOrLocalHome != null && remoteOrLocal != null) {
                entity.setHome(homeOrLocalHome);
                entity.setRemote(remoteOrLocal);
                // When both local and remote interfaces exist, this runs second. The primary key
                // class then comes from the remote home's findByPrimaryKey.
                entity.setPrimKeyClass(pkClassNameForHome(homeOrLocalHome));
            }

            // An abstract bean class is what marks the entity as container-managed.
            if (eBean.isAbstract()) {
                m_containsCMPEntityBean = true;
                m_fmt.getBeanIsType(eBean.getName(), "CMP");

                // getQueries needs the home set above. setCMPFields needs the primary key class
                // set above to pick the primkey field.
                entity.setPersistenceType("Container");

                // Add queries to the entity bean for the find and
                // ejbSelect methods of the home interface and bean class
                entity.setQueries(getQueries(entity));

                // Only try to set the primkey field and CMP fields for a
                // cmp based entity bean
                setCMPFields(entity, eBean);
            } else {
                m_fmt.getBeanIsType(eBean.getName(), "BMP");

                entity.setPersistenceType("Bean");
            }
    }

    private void initMDBDesc(MessageDrivenMBean mdbDesc, String className,
        String ejbName) {
            mdbDesc.setEJBName(ejbName);
            mdbDesc.setEJBClass(className);

            // Set the transaction type
            mdbDesc.setTransactionType("Container");

            // Establish the message destination type
            MessageDrivenDestinationMBean destDesc = new MessageDrivenDestinationMBeanImpl();

            // establish a default of Topic for the type/jndi
            destDesc.setDestinationType("javax.jms.Topic");
            // Every message-driven bean defaults to a Topic destination with container-managed
            // transactions.
            mdbDesc.setMessageDrivenDestination(destDesc);
    }

    private void initSessionDesc(SessionMBean session,
        ClassFileBean sessionBean, String remote, String home,
        String local, String localHome, String ejbName) {
            Debug.assertion((session != null) && (sessionBean != null));

            session.setEJBName(ejbName);
            session.setEJBClass(sessionBean.getName());

            // if a local home or local interface exists for the bean, use it
            if (localHome != null && local != null) {
                session.setLocalHome(localHome);
                session.setLocal(local);
            }

            // if a remote or home interface exists for the bean, we use
            if (home != null && remote != null) {
                session.setHome(home);
                session.setRemote(remote);
            }

            // It's impossible to determine if a session is state or stateless by looking
            // at the objects, since a stateless bean can have any initialization name
            // for ejbCreate whereas a stateful's create initialization method is
            // constrained to start with the string 'ejbCreate'.  Unfortunately, there
            // isn't a rule of thumb regarding the signatures for a stateful
            // ejbCreate method.  A stateful ejbCreate might contain not any signature
            // parameters or any combination thereof, and the composition of stateless
            // ejbCreate init methods can be anything.

            // So we need to parse all the methods defined for the bean to see if we
            // we find a single ejbCreate method with no signature.
            MethodBean[] methods = getAllMethods(sessionBean);
            boolean isStateless = false;

            int numCreates = 0;

            for (int j = 0; methods.length > j; j++) {
                // Stateless only when the first ejbCreate found takes no parameters and no other
                // ejbCreate follows. A second ejbCreate, one with parameters, or none at all gives
                // Stateful. getAllMethods can list an ejbCreate from both a class and its
                // superclass in the module, and that counts as two.
                if (methods[j].getName().equals("ejbCreate")) {
                    numCreates++;

                    // If the ejbCreate has no signature, that is good ...
                    // Only 1 of which we track
                    if ((methods[j].getParams().length == 0) &&
                            (numCreates == 1)) {
                        isStateless = true;
                    } else {
                        // set the default as stateful not stateless
                        isStateless = false;

                        break;
                    }
                }
            }

            // discern if stateless or stateful
            if (isStateless) {
                verbose(ejbName + " is a Stateless Session bean");
                session.setSessionType("Stateless");
            } else {
                verbose(ejbName + " is a Stateful Session bean");
                session.setSessionType("Stateful");
            }

            // since Container is default, lets set it
            session.setTransactionType("Container");
    }

    /**
     * initWeblogicRelations Adds the weblogic relations element into the
     * rdbms descriptor for the module.  It needs the standard relations
     * and the entities as input
     */
    public void initWeblogicRelations(RelationshipsMBean entityRelation,
        WeblogicRDBMSJarMBean wlRdbmsDesc, EntityMBean[] standardBeans) {
            // add the weblogic-rdbms-relation elements to the desc
            if (entityRelation != null) {
                verbose("Getting WebLogic relations");

                EJBRelationMBean[] eRelations = entityRelation.getEJBRelations();
                WeblogicRDBMSBeanMBean[] wlRdbmsBeans = wlRdbmsDesc.getWeblogicRDBMSBeans();
                WeblogicRDBMSRelationMBean[] wlRelations = getWeblogicRelations(eRelations,
                        wlRdbmsBeans, standardBeans);

                // add the weblogic descriptor's relations to the weblogic rdbms desc
                for (int i = 0; i < wlRelations.length; i++) {
                    wlRdbmsDesc.addWeblogicRDBMSRelation(wlRelations[i]);
                }
            }
    }

    /**
     * initWithStdDesc returns a filled-in EJBDescriptorMBean from the
     * given standard descriptor that pass to it.
     * @param desc is the standard EJBJarMBean descriptor to use in the init process.
     * @return is the newly instantiated EJBDescriptorMBean that contains the
     * standard and vendor specific descriptors for the project/module
     */
    public EJBDescriptorMBean initWithStdDesc(EJBJarMBean desc) {
        // validate the standard descriptor
        Debug.assertion(desc != null);

        // init the descriptor with the standard deployment descriptor passed
        EJBDescriptorMBean description = new EJBDescriptorMBeanImpl();
        description.setEJBJarMBean(desc);

        // create a weblogic-ejb-jar.xml descriptor
        WeblogicEJBJarMBean wlDesc = getWLDescriptor(desc);
        description.setWeblogicEJBJarMBean(wlDesc);

        // determine if a weblogic-rdbms-jar.xml descriptor is needed
        if (desc instanceof weblogic.management.descriptors.ejb20.EJBJarMBean) {
            weblogic.management.descriptors.ejb20.EJBJarMBean desc20 = (weblogic.management.descriptors.ejb20.EJBJarMBean) desc;

            // Relations are copied from the given descriptor, not searched for. m_rdbms is not set
            // here, so no CMP fields are removed on this path.
            WeblogicRDBMSJarMBean rdbmsDesc = getRDBMSDescriptor(desc20);
            initWeblogicRelations(desc20.getRelationships(), rdbmsDesc,
                get20Entities(desc20.getEnterpriseBeans().getEntities()));

            // add the rdbms20mbean to the ejbbean
            description.addWeblogicRDBMSJar20MBean(rdbmsDesc);
        }

        // m_desc is replaced so getDescriptor and getModule use this descriptor.
        m_desc = description;

        // ejb-refs and such
        generateReferenceDescriptor(desc, wlDesc);

        // pass back the full and complete descriptor
        return description;
    }

    private boolean isCMPField(MethodBean m) {
        boolean isField = false;

        // Any abstract getter counts unless its return type is a module class that isEJB accepts.
        if (m.getName().startsWith("get") && m.isAbstract() &&
                !isEJB(m.getReturnType())) {
            isField = true;
        }

        return isField;
    }

    public boolean isEJB(String className) {
        return isEJB(getModuleClass(className));
    }

    /**
     * isEJB determines if the beanClass passed in implements have an interface
     * of javax.ejb.* and is therefore an EJB.  This currently evaluated the following:
     * EJBHome, EJBLocalHome, EJBLocalObject, MessageDrivenBean, and EnterpriseBean.
     * This operates on a classFileBean.
     *
     * @param beanClass that represents the bean or interface to determine
     * if it is an EJB or not
     * @return true if the beanClass is a javax.ejb class and false if else
     */
    public boolean isEJB(ClassFileBean beanClass) {
        // EJB_OBJ is not among these, so a getter returning a remote component interface still
        // counts as a CMP field in isCMPField.
        return hasInterface(beanClass, EJB_HOME) ||
        hasInterface(beanClass, EJB_LOCAL_HOME) ||
        hasInterface(beanClass, EJB_LOCAL_OBJ) ||
        hasInterface(beanClass, MD_BEAN) ||
        hasInterface(beanClass, ENTERPRISE_BEAN);
    }

    /**
     * Session, entity and, for a 2.0 container, message-driven names are compared.
     */
    private boolean isEJBNameUnique(EnterpriseBeansMBean std, String ejbName) {
        weblogic.management.descriptors.ejb11.SessionMBean[] sessionBeans = std.getSessions();

        for (int i = 0; i < sessionBeans.length; i++) {
            if (ejbName.equals(sessionBeans[i].getEJBName())) {
                return false;
            }
        }

        weblogic.management.descriptors.ejb11.EntityMBean[] entities = std.getEntities();

        for (int i = 0; i < entities.length; i++) {
            if (ejbName.equals(entities[i].getEJBName())) {
                return false;
            }
        }

        if (std instanceof weblogic.management.descriptors.ejb20.EnterpriseBeansMBean) {
            MessageDrivenMBean[] mdbs = ((weblogic.management.descriptors.ejb20.EnterpriseBeansMBean) std).getMessageDrivens();

            for (int i = 0; i < mdbs.length; i++) {
                if (ejbName.equals(mdbs[i].getEJBName())) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * isHome determines if the ClassfileBean implements either of the javax.ejb.*
     * home interfaces EJBHome or EJBLocalHome.
     *
     * @param bean that is presumably a home interface
     */
    public boolean isHome(ClassFileBean bean) {
        return hasInterface(bean, EJB_HOME) ||
        hasInterface(bean, EJB_LOCAL_HOME);
    }

    /**
     * isInteresting returns true if the class implements EJBHome, EJBObject,
     * EJBLocalHome or EnterpriseBean.
     */
    private boolean isInteresting(ClassFileBean cfb) {
        return (hasInterface(cfb, EJB_HOME) ||
        hasInterface(cfb, EJB_OBJ) ||
        hasInterface(cfb, EJB_LOCAL_HOME) ||
        hasInterface(cfb, ENTERPRISE_BEAN));
    }

    /**
     * isLocal looks at the home and determines first if it is of a local
     * origin or not and secondly the interface being passed-in.  If
     * Both are of the same venue (ie local or remote) that is fine;
     * however if they differ they are invalid and it will return false.
     * In the case that both are remote (ie not local), it returns false.
     * To be local, both the interfaceBean and the homeBean must be local
     * bound, otherwise a warning will be emitted.
     *
     * @return true if both implement the local interfaces javax.ejb.EJBLocal*
     * and false if either are remote or false if they're not both local or remote
     */
    public boolean isLocal(ClassFileBean homeBean,
        ClassFileBean interfaceBean) {
            boolean homeIsLocal = hasInterface(homeBean, EJB_LOCAL_HOME);
            boolean interfaceIsLocal = hasInterface(interfaceBean,
                    EJB_LOCAL_OBJ);

            // A mixed pair only produces a warning. The result is false, so getStdBeans files the
            // pair as remote.
            if (((homeIsLocal == false) && (interfaceIsLocal == true)) ||
                    ((homeIsLocal == true) && (interfaceIsLocal == false))) {
                // both should be local if one is, and both should be
                // remote if either is remote; a mix is not allowed
                warn(
                    "Invalid interface and Home classes.  Both must either be local or remote not one of each");
            }

            return homeIsLocal && interfaceIsLocal;
    }

    /**
     * isMDB simply determines if the classFileBean that is being passed
     * in implements the interface javax.ejb.MessageDrivenBean.
     *
     * @param bean to be tested for being MessageDrivenBean
     * @return true if implements MessageDrivenBean and false if else
     */
    public boolean isMDB(ClassFileBean bean) {
        return hasInterface(bean, MD_BEAN);
    }

    /**
     * isValidEJBForRelation determines if it is a valid EJB for relation signated
     * by the ClassFileBean.
     */
    private boolean isValidEJBForRelation(ClassFileBean cfb) {
        boolean isValid = false;

        // Process only the local beans...ie Entity beans not home interfaces
        if (cfb.getName().equals("javax.ejb.EJBLocalObject")) {
            isValid = false;
        } else {
            if (hasInterface(cfb, EJB_LOCAL_HOME)) {
                isValid = true;
            }
        }

        return isValid;
    }

    public static void main(String argv[])
            throws Exception {
        // first arg should be the directory to process
        if (argv.length < 1) {
            // With no arguments the usage is printed and the process exits with status 0.
            printUsage();
            System.exit(0);
        }

        String dir = argv[0];
        boolean runReveng = false;
        boolean verbose = true;
        int foo = 0;
        int bar = 0;

        // if first as assumed directory argumnet is missing, assume not found
        // and search through all options (assumed starting with a '-' as
        // prefix).
        if ((argv.length > 0) && ("-revejbgen".equals(argv[0]))) {
            foo++;
            bar++;
            runReveng = true;
        }

        if ((argv.length > 0) && ("-noverbose".equals(argv[0]))) {
            foo++;
            bar++;
            verbose = false;
        }

        // if we have an argument left, it's probably the dir to process
        if (argv.length > foo) {
            // Only argv[0] is checked for an option, so at most one option is recognized. When one
            // is, the directory is taken from argv[1].
            dir = argv[bar];
        }

        FS fs = FS.mount(new File(dir));

        EJBInit handler = new EJBInit(fs);
        handler.setVerbose(verbose);
        handler.loadClasses();
        handler.execute();

        fs.save();
        fs.close();

        // Run the reverse EJB generator if it was requested
        if (runReveng) {
            ModuleCMBean module = handler.getModule();

            if (module instanceof EJBJarCMBean) {
                EJBJarCMBean mbean = (EJBJarCMBean) module;

                // now run the reverse EJB generator on the module
                new Main(mbean.getModulePath(), mbean.getEJBDescriptor(), null).run();
            } else {
                handler.logMessage(
                    "This module is not a JAR file, ignoring -revejbgen");
            }
        }
    }

    /**
     * matchOnNamingConventions takes a class representing a local/remote
     * interface and a bean class and determines if they match based on their names.
     */
    private boolean matchOnNamingConventions(ClassFileBean remoteBean,
        ClassFileBean homeBean) {
            boolean match = false;

            String iBeanName = remoteBean.getName();
            String hBeanName = homeBean.getName();

            // Lets strip the "Local"s and the "Remote" off of it
            if (iBeanName.endsWith("Local")) {
                // Full names are compared, so the interface and bean must share a package.
                // "x.OrderLocal" or "x.OrderRemote" matches "x.OrderBean" or "x.OrderEJB". Each
                // suffix is cut at its first occurrence in the name.
                iBeanName = iBeanName.substring(0, iBeanName.indexOf("Local"));
            } else if (iBeanName.endsWith("Remote")) {
                iBeanName = iBeanName.substring(0,
                        iBeanName.indexOf("Remote"));
            }

            // strip off those terminating "Bean"s and "EJB"s
            if (hBeanName.endsWith("Bean")) {
                hBeanName = hBeanName.substring(0, hBeanName.indexOf("Bean"));
            } else if (hBeanName.endsWith("EJB")) {
                hBeanName = hBeanName.substring(0, hBeanName.indexOf("EJB"));
            }

            if (iBeanName.equals(hBeanName)) {
                match = true;
            }

            return match;
    }

    /**
     * pkClassNameForHome determines and return the name of the primary key
     * class based on the signature of the findByPrimaryKey.
     *
     * @param homeName is the name of the home interface for the entity
     * @return the name of the primary key that is returned from
     * findByPrimaryKey or null if not found
     */
    private String pkClassNameForHome(String homeName) {
        MethodBean[] methods = null;

        // Set the default find method declaration to look for
        String findMethod = "findByPrimaryKey";

        // Return value for the primary key class name
        String pkName = null;

        // Get the classFileBean of the home interface passed
        ClassFileBean bean = getModuleClass(homeName);

        if (bean != null) {
            // Get the public methods defined
            methods = bean.getPublicMethods();

            // for each method in the home interface
            for (int i = 0; i < methods.length; i++) {
                MethodBean method = methods[i];

                // if the name of the method is equivalent to the method signature
                // for determining the primary key being searched for return the
                // first parameter signature found
                if (method.getName().equals(findMethod)) {
                    String[] params = method.getParams();

                    // return the first method signature parameter
                    verbose("  Setting prim-key-class to '" + params[0] +
                        "'");

                    return params[0];
                }
            }
        }

        // didn't find anything...return null
        return pkName;
    }

    /**
     * Prefixes every message so its origin shows in the shared output.
     */
    private void logMessage(String msg) {
        inform("[EJBInit] " + msg);
    }

    private static void printUsage() {
        System.out.println(
            "usage: java weblogic.marathon.ddinit.EJBInit <options> <base-directory or jar>");
        System.out.println("options:");
        System.out.println(
            " -noverbose - to squelch the progress output of ddinit");
    }

    private WeblogicRDBMSBeanMBean rdbmsBeanForEntity(EntityMBean entity) {
        String entityName = entity.getEJBName();

        // Until initDescriptors sets m_rdbms this returns null, and removeCMRFromCMP then edits
        // only the CMP field list.
        if (m_rdbms != null) {
            WeblogicRDBMSBeanMBean[] rdbmsBeans = m_rdbms.getWeblogicRDBMSBeans();

            for (int i = 0; i < rdbmsBeans.length; i++) {
                WeblogicRDBMSBeanMBean rdbmsBean = rdbmsBeans[i];

                if (entityName.equals(rdbmsBean.getEJBName())) {
                    return rdbmsBean;
                }
            }

            return null;
        } else {
            return null;
        }
    }

    /**
     * removeBaseBeans removes from the collection passed in any classes that
     * are located in a inheritance structure and reside above the class file
     * a bean class that actually implements EnterpriseBean.  This method is
     * need for cases of inheritance being used for a bean class.
     *
     * @param process represents the Collection of ClassFileBeans that
     *  contains EnterpriseBean implementations and their parent classes
     */
    private void removeBaseBeans(Collection process) {
        ClassFileBean child = null;
        ClassFileBean parent = null;

        Collection remove = new ArrayList();

        // process a list of classfilebeans that represent all ejb beans
        for (Iterator it = process.iterator(); it.hasNext();) {
            child = (ClassFileBean) it.next();

            // for every entry in the vector, if the child inherits from
            // the parent, it's eligable to be removed;
            for (Iterator it2 = process.iterator(); it2.hasNext();) {
                parent = (ClassFileBean) it2.next();

                // A class is dropped when another class in the same collection names it as its
                // direct superclass. With OrderBean extending AbstractOrderBean, AbstractOrderBean
                // goes.
                if (child.getSuperName().equals(parent.getName())) {
                    remove.add(parent);
                } else {
                    if (parent.getSuperName().equals(child.getName())) {
                        remove.add(child);
                    }
                }
            }
        }

        // Removal waits until both iterations finish so the iterators over process are not
        // disturbed. The caller's collection is changed in place.
        process.removeAll(remove);
    }

    private void removeCMRFromCMP(EntityMBean entity, CMRFieldMBean cmrField) {
        // validate that getting the entity's field
        String cmrFieldName = cmrField.getCMRFieldName();

        // Get all the entity's cmp fields
        CMPFieldMBean[] fields = entity.getCMPFields();

        // for each cmp field check if its name matches the cmr field name
        for (int i = 0; i < fields.length; i++) {
            CMPFieldMBean field = fields[i];
            String name = field.getFieldName();

            // Only the first CMP field with this name is removed, together with the first matching
            // field map in each table map.
            if (name.equals(cmrFieldName)) {
                // found a match, remove the field from the entity
                entity.removeCMPField(field);

                // get and remove table mapping
                WeblogicRDBMSBeanMBean rdbmsBean = rdbmsBeanForEntity(entity);

                if (rdbmsBean != null) {
                    TableMapMBean[] maps = rdbmsBean.getTableMaps();

                    // generally the entities will only have a single mapping
                    for (int j = 0; j < maps.length; j++) {
                        FieldMapMBean[] fieldMaps = maps[j].getFieldMaps();

                        // look for the field mapping
                        for (int k = 0; k < fieldMaps.length; k++) {
                            FieldMapMBean fmap = fieldMaps[k];

                            // Do we have a match
                            if (name.equals(fmap.getCMPField())) {
                                // then remove the fieldMap entry
                                maps[j].removeFieldMap(fmap);

                                break;
                            }
                        }
                    }
                }

                break;
            }
        }
    }

    /**
     * removeDuplicateRelations checks to ensure that an existing outputRelation
     * is not already there.  It ensures that no duplicates (ie duplications)
     * of relations are being output and that only the new ones (non-duplicates)
     * are added.
     *
     * @param existsRelations contains the current relations that we want to
     *  avoid duplicating.  If the this graph object contains members the same
     *  as newRelations then they will be removed to avoid duplication.
     * @param newRelations contains all possible relations between two beans.
     *
     * @return Array of new relations.
     */
    public EJBRelationMBean[] removeDuplicateRelations(
        Collection existsRelations, Collection newRelations) {
            Collection duplicateRelations = new ArrayList();

            // check for any duplicate relations
            for (Iterator it = existsRelations.iterator(); it.hasNext();) {
                EJBRelationMBean existRelation = (EJBRelationMBean) it.next();

                for (Iterator it2 = newRelations.iterator(); it2.hasNext();) {
                    EJBRelationMBean newRelation = (EJBRelationMBean) it2.next();

                    // newRelations is edited in place, so the caller's collection loses the
                    // duplicates too.
                    if (areRelationsEqual(existRelation, newRelation)) {
                        // the very relation presented to us has an existing counterpart
                        duplicateRelations.add(newRelation);
                    }
                }
            }

            // remove all the duplicates from the newRelations collection
            newRelations.removeAll(duplicateRelations);

            // return the possible new relations for the module
            return (EJBRelationMBean[]) newRelations.toArray(new EJBRelationMBean[newRelations.size()]);
    }

    /**
     * returnsCollectionOfEJBs based an method declaration
     */
    private boolean returnsCollectionOfEJBs(String methodName,
        String returnType, String remote) {
            boolean returnsCollection = false;

            // A null return type is never treated as a collection.
            if (returnType != null) {
                // if it returns a collection or set
                if (returnType.equals("java.util.Collection") ||
                        returnType.equals("java.util.Set")) {
                    // isolate the classname from the full package name
                    int dot = remote.lastIndexOf('.');

                    if (dot != -1) {
                        remote = remote.substring(dot + 1);
                    }

                    // Make sure we don't have any Local items in the remote interface
                    if (remote.startsWith("Local")) {
                        // A leading and a trailing "Local" are both removed, so "LocalOrder" and
                        // "OrderLocal" both become "Order".
                        remote = remote.substring("Local".length());
                    }

                    if (remote.endsWith("Local")) {
                        remote = remote.substring(0, remote.indexOf("Local"));
                    }

                    // make sure we don't have any "Bean" in the remote interface
                    if (remote.endsWith("Bean")) {
                        remote = remote.substring(0, remote.indexOf("Bean"));
                    }

                    // For local interface "x.LineItemLocal" the stripped name is "LineItem".
                    // "getLineItems" yields field "lineItems", one letter longer and ending in
                    // "s", and matches. "getOldLineItems" contains the name, but its field is too
                    // long. The search for the name inside the method name is case-sensitive.
                    int c = methodName.indexOf(remote);

                    if (c != -1 && methodName.startsWith("get")) {
                        // got a match based on naming conventions...now validate
                        // Unprefix the field by removing the 'get'
                        String field = unprefixField("get", methodName);

                        // check if the field matches the remote
                        if (field.length() == remote.length() ||
                                (field.length() == (remote.length() + 1) &&
                                field.endsWith("s")) ||
                                (field.length() == (remote.length() + 2) &&
                                field.endsWith("es"))) {
                            returnsCollection = true;
                        }
                    }
                }
            }

            return returnsCollection;
    }

    protected void searchForComponents() {
        // If any enterprise bean classes were found
        if (getEJBClasses().size() > 0) {
            // Update the found flag to indicate that EJB classes were found
            setFound(true);

            // getEJBClasses has filled m_EJBs by this point, so the field can be read directly.
            verbose("  Found " + m_EJBs.size() +
                " classes that implement the EnterpriseBean interface");
        }
    }

    /**
     * setCMPFields sets the cmp fields of the given entity from the abstract
     * get methods of the given class whose return type is not an EJB, and
     * picks as primkey field the first one returning the primary key class.
     */
    private void setCMPFields(EntityMBean entity, ClassFileBean entityBean) {
        // The primary key class in the standard deployment descriptor
        String primkey = entity.getPrimKeyClass();

        // Get all methods for the entity bean
        MethodBean[] methods = entityBean.getPublicMethods();

        // Reference to the method being processed
        MethodBean m = null;

        // Working container for the methodName modifications
        String methodName = null;

        // Flag to determine if we have found a primkey field
        boolean foundPrimKey = false;

        verbose("Getting CMP Fields for: " + entity.getEJBName());
        // CMP fields come from getAllMethods and so include superclass getters. The primkey search
        // below sees only what entityBean.getPublicMethods() returns.
        entity.setCMPFields(getCMPFields(entityBean));

        // Find the primary key field and set all the cmp fields
        for (int i = 0; i < methods.length; i++) {
            // Get the next method for processing
            m = methods[i];

            // Get the method name
            methodName = m.getName();

            if (!isCMPField(m)) {
                continue;
            }

            // -------------------------------------------------------------
            // determine if we have a primary key or not
            // -------------------------------------------------------------
            // if we haven't set the primkey field and the primkey exists and
            // the name of the primary key equals the return type of the
            // get method, it is deemed to be the primkey for the class
            // Make sure we don't accidentally pick another get method with
            // the same name as the primkey class, which may exist in the
            // entity object as a CMP field like so:
            // PKClass.get*() ... otherobj.get*()
            // The primkey return type (PKClass) must come first...which makes
            // sense, since the PK stuff is traditionally at the top (well in EJB 1.1)
            if ((foundPrimKey == false) && (primkey != null) &&
                    (primkey.equals(m.getReturnType()))) {
                // Set the fieldname - need to get it off the method declaration
                // lowercase first character
                methodName = methodName.substring(3);

                // With primary key class "java.lang.Integer" and an abstract getId() returning it,
                // primkey-field becomes "id". If no getter returns the key class, no primkey field
                // is set and getColumnMaps takes its compound-key path.
                String primFieldName = Character.toLowerCase(methodName.charAt(0)) +
                    methodName.substring(1);

                verbose("  Setting primkey-field to '" + primFieldName +
                    "'");

                // Set the new field name
                entity.setPrimkeyField(primFieldName);

                // Indicate that we have found a primkey field
                foundPrimKey = true;
            }
        }
    }

    public String tableName(EntityMBean bean) {
        // Get the remote interface for the bean
        String remoteName = getEntityRemote(bean);

        // get the RemoteClassFileBean for the bean
        ClassFileBean remoteClass = null;
        String tableName = "TO BE DEFINED";

        // get classFileBean for remote interface of given entity bean
        remoteClass = getModuleClass(remoteName);

        // Use the deployed table name or default to remote class 's' name
        if (remoteClass != null) {
            String toLower = remoteClass.getName();

            // strip off package name
            int lastDot = toLower.lastIndexOf('.');

            if (lastDot != -1) {
                toLower = toLower.substring(lastDot + 1);
            }

            // "x.OrderLocal" becomes "orderlocals"; without a loaded class the default "TO BE
            // DEFINED" stays.
            tableName = toLower.toLowerCase() + "s";
        }

        return tableName;
    }

    private String unprefixField(String prefix, String methodName) {
        if (methodName.indexOf(prefix) != 0)
            verbose("Field '" + methodName + "' does not start with '" +
                prefix + "'");

        // The prefix length is cut even when methodName lacks the prefix; the mismatch is only
        // logged. "getLineItems" gives "lineItems".
        int len = prefix.length();

        // lowercase the first character after the prefix
        char c = Character.toLowerCase(methodName.charAt(len));
        return c + methodName.substring(len + 1);
    }
}
