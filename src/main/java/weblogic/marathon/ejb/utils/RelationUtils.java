package weblogic.marathon.ejb.utils;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.management.descriptors.cmp20.ColumnMapMBean;
import weblogic.management.descriptors.cmp20.ColumnMapMBeanImpl;
import weblogic.management.descriptors.cmp20.RelationshipRoleMapMBean;
import weblogic.management.descriptors.cmp20.RelationshipRoleMapMBeanImpl;
import weblogic.management.descriptors.cmp20.WeblogicRDBMSJarMBean;
import weblogic.management.descriptors.cmp20.WeblogicRDBMSJarMBeanImpl;
import weblogic.management.descriptors.cmp20.WeblogicRDBMSRelationMBean;
import weblogic.management.descriptors.cmp20.WeblogicRDBMSRelationMBeanImpl;
import weblogic.management.descriptors.cmp20.WeblogicRelationshipRoleMBean;
import weblogic.management.descriptors.cmp20.WeblogicRelationshipRoleMBeanImpl;
import weblogic.management.descriptors.ejb20.CMRFieldMBean;
import weblogic.management.descriptors.ejb20.CMRFieldMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBJarMBean;
import weblogic.management.descriptors.ejb20.EJBRelationMBean;
import weblogic.management.descriptors.ejb20.EJBRelationMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBRelationshipRoleMBean;
import weblogic.management.descriptors.ejb20.EJBRelationshipRoleMBeanImpl;
import weblogic.management.descriptors.ejb20.RelationshipRoleSourceMBean;
import weblogic.management.descriptors.ejb20.RelationshipRoleSourceMBeanImpl;
import weblogic.management.descriptors.ejb20.RelationshipsMBeanImpl;
import weblogic.management.descriptors.toplevel.EJBDescriptorMBean;
import weblogic.marathon.I18N;
import weblogic.marathon.ejb.model.CMPFieldCMBean;
import weblogic.marathon.ejb.model.IRelationBean;
import weblogic.marathon.ejb.model.IRelationRoleBean;
import weblogic.marathon.ejb.model.RelationCMBean;
import weblogic.marathon.ejb.model.RelationRoleBeanImpl;
import weblogic.marathon.ejb.model.RelationRoleCMBean;
import weblogic.marathon.ejb.panels.IRelationRoleEditor;
import weblogic.marathon.model.BaseCMBean;
import weblogic.marathon.model.EJBJarCMBean;
import weblogic.marathon.old.model.Model;
import weblogic.marathon.utils.UIUtils;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.UIFactory;
import weblogic.utils.Debug;

/**
 * The relationship role objects are scattered across several MBeans,
 * namely the ejb-descr, rdbms-descr, and rdbms-relation beans.
 * we need to keep these in sync.
 */
public class RelationUtils {
    /** The EJB Formatter, used for formatting all UI elements */
    static MarathonTextFormatter m_fmt = I18N.getTextFormatter();
    
    // a place holder to indicate a column is not specified
    public static final String EMPTY_COLUMN = "<specify a column>";

    /**
     * Adds a column mapping if none exists for the PKField(column) in the role.
     * If a mapping exists for PKField in one of the two roles, updates that mapping
     * instead.
     *
     * For instance, addOrModifyMapping(IRelationRoleBean(ACCOUNTS),
     *                                  IRelationRoleBean(OWNER),
     *                                  "ID.NUMBER", "OWNER_ID:
     * results in one of two things:
     * If there is no mapping for ID.NUMBER, that mapping is added to the
     * OWNER role.
     * If there is a mapping for ID.NUMBER, the foreign key is updated to
     * OWNER_ID regardless for any intended role.
     */
    private static void addOrModifyMapping(IRelationRoleBean role1,
                                           IRelationRoleBean role2,
                                           String pkField, String fkColumn) {

        IRelationRoleBean role = findRoleWithMapping(role1, role2, pkField);
        Debug.assertion(role != null, "Couldn't find a role that contains the "
                                    + "mapping " + pkField + " " + fkColumn);

        modifyMapping(role, pkField, fkColumn);
    }

    /**
     * Adds or modifies a relation
     * in the ejb-descr, rdbms-relation, and rdbms-descr MBeans.
     *
     * @param relationName the original name of the relation
     * @param modifiedRelation the modified relation.
     */
    public static void addOrModifyRelation(String relationName,
                                           EJBJarCMBean jarBean,
                                           IRelationBean modifiedRelation) {
        EJBDescriptorMBean ejbDescr = jarBean.getEJBDescriptor();
        String ejbName1 = modifiedRelation.getSourceRole().getRoleName();
        String ejbName2 = modifiedRelation.getTargetRole().getRoleName();
        String multiplicity1;
        String multiplicity2;
        // assumption: modified relation has new name
        String newRelationName = modifiedRelation.getRelationName();
        boolean many2Many = modifiedRelation.getSourceRole().isMany()
                            && modifiedRelation.getTargetRole().isMany();

        RelationCMBean relationCMBean = jarBean.findRelation(modifiedRelation.
                                                             getRelationOriginalName(),
                                                             false);
        boolean isNew = (relationCMBean == null);
        EJBRelationshipRoleMBean roleMBean1 = null;
        EJBRelationshipRoleMBean roleMBean2 = null;
        EJBRelationMBean ejbRelation = null;
        EJBRelationshipRoleMBean role1;
        EJBRelationshipRoleMBean role2;

        if (!isNew) {
            ejbRelation = findRelationMBean(relationName, ejbDescr, false);
        } else {
            ejbRelation = findRelationMBean(relationName, ejbDescr, true);
        }

        // Always reads slots 0 and 1 of the role array; a relation with fewer than two roles
        // throws here. When the relation is newly created by findRelationMBean it always carries
        // the two placeholder roles "Role0" and "Role1".
        role1 = ejbRelation.getEJBRelationshipRoles()[0];
        multiplicity1 = (role1 != null) ? role1.getMultiplicity() : "";
        role2 = ejbRelation.getEJBRelationshipRoles()[1];
        multiplicity2 = (role2 != null) ? role2.getMultiplicity() : "";

        // update ejb-jar.xml
        roleMBean2 = ejbRelation.getEJBRelationshipRoles()[1];
        roleMBean1 = ejbRelation.getEJBRelationshipRoles()[0];
        ejbRelation.setEJBRelationName(newRelationName);

        if (relationCMBean != null) {
            relationCMBean.setRelationName(newRelationName);
        }

        EJBRelationshipRoleMBean role = roleMBean2;

        // The multiplicity stored on a role is taken from the opposite side of the relation: slot
        // 1 gets getMultiplicityAnd while its source EJB is getEJBAnd, and slot 0 mirrors this
        // with the "Between" values.
        role.setMultiplicity(modifiedRelation.getMultiplicityAnd());

        role.setEJBRelationshipRoleName(ejbName2);

        RelationshipRoleSourceMBean source = new RelationshipRoleSourceMBeanImpl();

        source.setEJBName(modifiedRelation.getEJBAnd());
        role.setRelationshipRoleSource(source);

        // An empty or null CMR name leaves any CMR field already on the role untouched rather than
        // clearing it.
        if ((modifiedRelation.getCMR2Name() != null)
            && !"".equals(modifiedRelation.getCMR2Name())) {
            CMRFieldMBean cmr = new CMRFieldMBeanImpl();

            cmr.setCMRFieldName(modifiedRelation.getCMR2Name());

            // A CMR field type is only kept when the other side is "many" (compared ignoring
            // case); for a single-valued side it is set to null.
            String newCMRFieldType =
                ("many".equalsIgnoreCase(modifiedRelation.
                                         getMultiplicityBetween()))
                ? modifiedRelation.getCMR2Type() : null;

            cmr.setCMRFieldType(newCMRFieldType);
            role.setCMRField(cmr);
        }

        role = roleMBean1;
        role.setMultiplicity(modifiedRelation.getMultiplicityBetween());
        role.setEJBRelationshipRoleName(ejbName1);

        // The two ejb-jar role names must differ; with equal role names a name lookup such as
        // findRole cannot tell the roles apart.
        Debug.assertion(!role.getEJBRelationshipRoleName()
                            .equals(roleMBean2.getEJBRelationshipRoleName()));

        source = new RelationshipRoleSourceMBeanImpl();
        source.setEJBName(modifiedRelation.getEJBBetween());
        role.setRelationshipRoleSource(source);

        if ((modifiedRelation.getCMR1Name() != null)
            && !"".equals(modifiedRelation.getCMR1Name())) {
            CMRFieldMBean cmr = new CMRFieldMBeanImpl();

            cmr.setCMRFieldName(modifiedRelation.getCMR1Name());

            String newCMRFieldType =
                "many".equalsIgnoreCase(modifiedRelation.getMultiplicityAnd())
                ? modifiedRelation.getCMR1Type() : null;

            cmr.setCMRFieldType(newCMRFieldType);
            role.setCMRField(cmr);
        }

        // update rdbmsJarMBean
        WeblogicRDBMSRelationMBean rdbRelation =
            findWlRelationMBean(relationName,
                                ejbDescr, true);
        WeblogicRelationshipRoleMBean wlRole1 =
            rdbRelation.getWeblogicRelationshipRoles()[0];

        // Clearing the roles and re-adding only the first one drops any previous second role; a
        // second role is added back below only when the target side has column maps.
        rdbRelation.setWeblogicRelationshipRoles(null);
        rdbRelation.addWeblogicRelationshipRole(wlRole1);
        rdbRelation.setRelationName(modifiedRelation.getRelationName());
        rdbRelation.setTableName(modifiedRelation.getTableName());

        // For many-to-many the rdbms roles carry the opposite role names (role 1 is named after
        // ejbName2), while one-to-many and one-to-one keep them aligned.
        wlRole1.setRelationshipRoleName(many2Many ? ejbName2 : ejbName1);

        ColumnMapMBean[] mappingRole1 = modifiedRelation.getSourceRole()
                                                        .getColumnMaps();
        ColumnMapMBean[] mappingRole2 = modifiedRelation.getTargetRole()
                                                        .getColumnMaps();

        // A null or empty column-map array leaves whatever role map wlRole1 already had.
        if (mappingRole1 != null && mappingRole1.length > 0) {
            RelationshipRoleMapMBean roleMap = new RelationshipRoleMapMBeanImpl();

            roleMap.setColumnMaps(mappingRole1);
            wlRole1.setRelationshipRoleMap(roleMap);
        }

        WeblogicRelationshipRoleMBean wlRole2 = null;

        if (mappingRole2 != null && mappingRole2.length > 0) {
            wlRole2 = new WeblogicRelationshipRoleMBeanImpl();
            rdbRelation.addWeblogicRelationshipRole(wlRole2);
            wlRole2.setRelationshipRoleName(many2Many ? ejbName1 : ejbName2);

            RelationshipRoleMapMBean roleMap = new RelationshipRoleMapMBeanImpl();

            roleMap.setColumnMaps(mappingRole2);
            wlRole2.setRelationshipRoleMap(roleMap);
        }

        // A unidirectional relation keeps only the CMR field on slot 0; the one on slot 1 is
        // removed even if it was set above.
        if (!modifiedRelation.getBidirectional()) { // unidirectional
            roleMBean2.setCMRField((CMRFieldMBean) null);
        }

        BaseCMBean changedBean = null;

        // A new relation is looked up again by its new name with create set to true, so a model
        // bean exists to receive the change event.
        if (isNew) {
            changedBean = jarBean.findRelation(modifiedRelation.getRelationName(),
                                               true);
        } else {
            changedBean = relationCMBean;
            // wlRole2 is null here when the target role has no column maps.
            relationCMBean.initRoles(roleMBean2, wlRole1, roleMBean1, wlRole2);
        }

        changedBean.firePropertyChange("RelationModified", null,
                                       new Boolean(true));
    }

    /**
     * Creates an array of column maps corresponding to the pk+non-pk CMP
     * fields for the EJB. This is used in cases where we're not concerned
     * about the actual values being assigned to the values in the mapping.
     *
     * @param ejbName the name of the EJB in question
     * @return array of ColumnMapMBeans with PK and non-PK fields
     */
    public static ColumnMapMBean[] createColumnMapMBean(EJBJarCMBean bean,
                                                        String ejbName) {
        CMPFieldCMBean[] cmpFields = MBeanUtils.findCMPFields(bean, ejbName);
        // One column map per CMP field; only the key column is set, so the foreign key column
        // stays unset. With no CMP fields the array is empty.
        ColumnMapMBean[] columnMaps = new ColumnMapMBean[cmpFields.length];

        for (int i = 0; i < cmpFields.length; i++) {
            columnMaps[i] = new ColumnMapMBeanImpl();
            columnMaps[i].setKeyColumn(cmpFields[i].getFieldName());
        }

        return columnMaps;
    }

    /**
     * Creates an array of column maps corresponding to the pk fields for
     * the EJB.
     * This is used in cases where we're concerned only about the pk fields.
     *
     * @param ejbName the name of the EJB in question
     * @return array of ColumnMapMBeans with PK fields alone
     */
    public static ColumnMapMBean[] createColumnMapMBeanWithPKFieldsOnly(EJBJarCMBean bean,
                                                                        String ejbName) {
        String[] pkFields = EJBUtils.findPKFields(bean, ejbName);
        ColumnMapMBean[] columnMaps = new ColumnMapMBean[pkFields.length];

        for (int i = 0; i < pkFields.length; i++) {
            columnMaps[i] = new ColumnMapMBeanImpl();
            columnMaps[i].setKeyColumn(pkFields[i]);
        }

        return columnMaps;
    }

    /**
     * Creates a place-holder mapping on the passed in role. The mapping
     * is incomplete and the user needs to complete it by specifying the
     * actual column names.
     *
     * @param role the role MBean to put the incomplete mapping on.
     * @param ejbName the ejb in question
     */
    public static void createIncompleteMapping(WeblogicRelationshipRoleMBean role, EJBJarCMBean jarBean, String ejbName) {
        // create a role mapping
        RelationshipRoleMapMBean bogusRoleMap = new RelationshipRoleMapMBeanImpl();

        // The role map is newly created just above, so its column maps start out null and the
        // branch below always runs.
        String[] columns = EJBUtils.findPKFields(jarBean, ejbName);

        // is there a mapping on the role?
        ColumnMapMBean[] existingMapping = bogusRoleMap.getColumnMaps();

        // does the existing mapping cover all pkFields for the ejbName?
        if ((existingMapping == null) || (existingMapping.length != columns.length)) {
            // Example: an EJB with 2 pk fields gives 2 column maps, each mapping a pk field to the
            // EMPTY_COLUMN placeholder.
            int mapLength = columns.length;
            // okay, for any pk column that isn't represented, we
            // add a mapping of <unknown column name> -> pktable column
            existingMapping = new ColumnMapMBeanImpl[mapLength];

            bogusRoleMap.setColumnMaps(existingMapping);
            // These placeholder table names are written only when the placeholder array is built.
            bogusRoleMap.setForeignKeyTable("<TBDRelationUtils:FKTable>");
            bogusRoleMap.setPrimaryKeyTable("<TBDRelationUtils:PKTable>");
        }

        Debug.assertion(existingMapping.length == columns.length);

        for (int i = 0; i < existingMapping.length; i++) {
            existingMapping[i] = new ColumnMapMBeanImpl();
            existingMapping[i].setForeignKeyColumn(EMPTY_COLUMN);
            existingMapping[i].setKeyColumn(columns[i]);
        }

        bogusRoleMap.setColumnMaps(existingMapping);

        // An EJB with no pk fields fails this assertion after the role map has been built but
        // before it is attached to the role.
        Debug.assertion(existingMapping.length > 0);

        role.setRelationshipRoleMap(bogusRoleMap);
    }

    /**
     * Creates a role bean for the named role of the relation and
     * returns it.
     *
     * @param roleName the name of the role to create
     */
    public static IRelationRoleBean createRole(EJBJarCMBean jarBean,
                                               String relationName, String roleName) {
        EJBDescriptorMBean ejbDescr = jarBean.getEJBDescriptor();
        EJBRelationshipRoleMBean roleMBean = findRole(ejbDescr, roleName);
        WeblogicRelationshipRoleMBean wlRoleMBean = findWlRole(ejbDescr,
                                                               relationName,
                                                               roleName, true);

        // The returned relation is not used; the call has no effect on the result.
        findWlRelationMBean(relationName, ejbDescr, false);

        return new RelationRoleBeanImpl(jarBean, roleMBean, wlRoleMBean);
    }

    /**
     * Returns a collection containing 2 IRelationRoleBeans, in the correct
     * order (many role is in 0) for an existing relation with the specified
     * relation name.
     *
     * @param relationName the name of the relation
     */
    public static IRelationRoleBean[] createRolesForExistingRelation(EJBJarCMBean jarBean,
                                                                     String relationName) {
        Debug.assertion(relationName != null);

        IRelationRoleBean[] roles = createUnorderedRoles(jarBean, null,
                                                         null, null, null,
                                                         relationName);
        // Reorders in place so that a "many" role, if there is exactly one, ends up in slot 0.
        orderRoles(roles);
        return roles;
    }

    /**
     * Returns a collection containing 2 IRelationRoleBeans, in the correct
     * order (many role is in 0) for a new relation with the parameters
     * specified. Also initializes the incomplete column mappings.
     *
     * @param role1 the multiplicity of the first role
     * @param source1 the source EJB of the first role
     * @param role2 the multiplicity of the second role
     * @param source2 the source EJB of the second role
     * @param relationName the name of the relation
     */
    public static IRelationRoleBean[] createRolesForNewRelation(EJBJarCMBean jarBean,
                                                                String relationName,
                                                                String role1,
                                                                String source1,
                                                                String role2,
                                                                String source2) {
        Debug.assertion(relationName != null);

        IRelationRoleBean[] roles = createUnorderedRoles(jarBean, role1,
                                                         source1, role2, source2,
                                                         relationName);
        orderRoles(roles);
        // create mappings
        RelationUtils.createIncompleteMapping(roles[0].toWlRoleMBean(),
                                              jarBean,
                                              roles[1].getSourceEJBName());

        // Only many-to-many needs a second mapping, from the EJB in slot 0 to the role in slot 1.
        // The check uses the multiplicities as passed in, before ordering.
        if ("many".equalsIgnoreCase(role1) &&
            "many".equalsIgnoreCase(role2)) {
            RelationUtils.createIncompleteMapping(roles[1].toWlRoleMBean(),
                                                  jarBean,
                                                  roles[0].getSourceEJBName());
        }

        return roles;
    }

    /**
     * Builds a RelationSourceMBean for the named EJB.
     *
     * @param ejbName the name of the EJB.
     */
    public static RelationshipRoleSourceMBean createSource(String ejbName) {
        RelationshipRoleSourceMBean source = new RelationshipRoleSourceMBeanImpl();

        source.setEJBName(ejbName);
        return source;
    }

    /**
     * Returns an array containing 2 IRelationRoleBeans, in an arbitrary order,
     * The multiplicities and source names are set if supplied. So if no names
     * were supplied, the IRelationRoleBeans will be between Role0 and Role1,
     * and the actual sources will be empty.
     */
    public static IRelationRoleBean[] createUnorderedRoles(EJBJarCMBean jarBean,
                                                           String role1,
                                                           String source1,
                                                           String role2,
                                                           String source2,
                                                           String relationName) {
        IRelationRoleBean[] roles = new IRelationRoleBean[2];
        // search for existing relation in ejb-descrMBean
        EJBRelationMBean ejbRelation = findRelationMBean(relationName,
                                                         jarBean.getEJBDescriptor(),
                                                         false);

        // A missing relation is built locally with the two placeholder roles but is not added to
        // the descriptor.
        if (ejbRelation == null) {
            ejbRelation = new EJBRelationMBeanImpl();
            ejbRelation.setEJBRelationName(relationName);

            EJBRelationshipRoleMBean newRole = new EJBRelationshipRoleMBeanImpl();
            newRole.setEJBRelationshipRoleName("Role0");
            ejbRelation.addEJBRelationshipRole(newRole);

            newRole = new EJBRelationshipRoleMBeanImpl();
            newRole.setEJBRelationshipRoleName("Role1");
            ejbRelation.addEJBRelationshipRole(newRole);
        }

        EJBRelationshipRoleMBean[] ejbRoles = ejbRelation.getEJBRelationshipRoles();

        // Null arguments leave the existing multiplicity and source untouched.
        if (role1 != null)
            ejbRoles[0].setMultiplicity(role1);

        if (source1 != null) {
            ejbRoles[0].setRelationshipRoleSource(createSource(source1));
        }

        if (role2 != null)
            ejbRoles[1].setMultiplicity(role2);

        if (source2 != null) {
            ejbRoles[1].setRelationshipRoleSource(createSource(source2));
        }

        // find other role
        for (int i = 0; i < 2; i++) {
            EJBRelationshipRoleMBean roleMBean = ejbRoles[i];
            String roleName = roleMBean.getEJBRelationshipRoleName();
            // The rdbms role is found by the ejb-jar role name, creating the relation if needed; a
            // role that is newly created is not attached to the relation.
            WeblogicRelationshipRoleMBean wlRoleMBean =
                findWlRole(jarBean.getEJBDescriptor(), relationName, roleName,
                           true);

            upgradeRoleSyntax(wlRoleMBean);

            // When no source is supplied (an existing relation) a plain RelationRoleBeanImpl is
            // built; when either source is given, a RelationRoleCMBean.
            if (source1 == null && source2 == null)
                roles[i] = new RelationRoleBeanImpl(jarBean, roleMBean,
                                                    wlRoleMBean);
            else
                roles[i] = new RelationRoleCMBean(jarBean, roleMBean,
                                                  wlRoleMBean);
        }

        return roles;
    }

    /**
     * Wrapper method for logging the contents of an array of column maps
     * adds some extra information to make for more verbose debugging.
     *
     * @param columnMaps the ColumnMapMBean[] we want to dump.
     * @param ejbName the name of the EJB in question
     */
    public static void dumpMapping(ColumnMapMBean[] columnMaps, String ejbName) {
        ppp(new StringBuffer().append("===\n")
                              .append("MAPPING FOR EJB:")
                              .append(ejbName).toString());

        for (int i = 0; i < columnMaps.length; i++) {
            ppp(new StringBuffer().append(" pk:")
                                  .append(columnMaps[i].getKeyColumn())
                                  .append(" fk:")
                                  .append(columnMaps[i]
                                          .getForeignKeyColumn())
                                  .toString());
        }

        ppp("===");
    }

    /**
     * Prints the contents of the relation.
     */
    private static void dumpRelation(IRelationBean relation) {
        ppp(new StringBuffer().append("==== RELATION ")
                              .append(relation.getRelationName())
                              .toString());
        dumpRole(relation.getRole1());
        dumpRole(relation.getRole2());
        ppp(new StringBuffer().append("==== END RELATION ")
                              .append(relation.getRelationName())
                              .toString());
    }

    /**
     * Prints the contents of the role.
     */
    private static void dumpRole(IRelationRoleBean role) {
        ppp(new StringBuffer().append("   == ROLE ")
                              .append(role.getRoleName()).toString());
        ppp(new StringBuffer().append("        SOURCE ")
                              .append(role.getSourceEJBName()).toString());
        ppp(new StringBuffer().append("        CMR ")
                              .append(role.getCMRFieldName()).append("(")
                              .append(role.getCMRFieldType()).append(")")
                              .toString());
        ppp(new StringBuffer().append("        MULT ")
                              .append(role.getMultiplicity()).toString());
    }

    /**
     * Updates the UI widgets to reflect the CMR fields of the EJB.
     *
     * @param ejbName the name of the EJB for which CMR fields are
     *               being sought.
     */
    public static void fillCMRFields(EJBJarCMBean jarBean,
                                     IRelationRoleBean modifiedRole1,
                                     IRelationRoleBean modifiedRole2,
                                     String ejbName,
                                     JLabel nameLabel, JComboBox nameCBBox,
                                     JLabel typeLabel, JComboBox typeCBBox) {
        String existingCMRFieldName = modifiedRole1.getCMRFieldName();
        String existingCMRFieldType = modifiedRole1.getCMRFieldType();
        JLabel label = nameLabel;
        String labelString = new StringBuffer().append(m_fmt.getCMRFieldFor())
                                               .append(" ")
                                               .append(ejbName)
                                               .append(":").toString();

        label.setText(labelString);

        JComboBox cmrTypeBox = typeCBBox;

        // The CMR type can only be chosen when the other role is "many", because the type is only
        // kept for collection-valued sides.
        boolean enableCB = modifiedRole2.isMany();
        String[] cmrFields;

        typeLabel.setEnabled(enableCB);
        typeCBBox.setEnabled(enableCB);

        Debug.assertion(jarBean != null);

        cmrFields = EJBUtils.getGetters(jarBean, ejbName);

        // Items are appended without clearing the box, so calling this twice on the same box lists
        // each getter twice.
        for (int i = 0; i < cmrFields.length; i++) {
            nameCBBox.addItem(cmrFields[i]);
        }

        // Both boxes are reset to "" before the stored values are selected, so a role with no CMR
        // name or type shows blank.
        typeCBBox.setSelectedItem("");

        // set CBBox, CMRType to existing
        nameCBBox.setSelectedItem("");

        if (existingCMRFieldName != null) {
            UIUtils.setComboBoxToItem(nameCBBox, existingCMRFieldName);
        }

        if (existingCMRFieldType != null) {
            UIUtils.setComboBoxToItem(cmrTypeBox, existingCMRFieldType);
        }
    }

    /**
     * Updates the UI widgets to reflect the CMR fields of the EJB.
     *
     * @param ejbName the name of the EJB for which CMR fields are
     *               being sought.
     */
    public static void fillCMRFields(EJBJarCMBean jarBean,
                                     IRelationRoleBean modifiedRole1,
                                     IRelationRoleBean modifiedRole2,
                                     String ejbName,
                                     IRelationRoleEditor editor) {
        fillCMRFields(jarBean, modifiedRole1, modifiedRole2, ejbName,
                      editor.getCMRFieldNameL(), editor.getCMRFieldNameCB(),
                      editor.getCMRFieldTypeL(), editor.getCMRFieldTypeCB());
    }

    /**
     * Fills in the 'use existing mapping' combo box.
     * Also populates the combo box cell editor for the PK column.
     */
    public static JComboBox fillMappingWidgets(EJBJarCMBean jarBean,
                                               String ejbName1, String ejbName2,
                                               ColumnMapMBean[] columnMaps,
                                               JTable mappingTable,
                                               EJBDescriptorMBean ejbDescriptor) {
        JComboBox usePrevMappingCB = UIFactory.getComboBox();

        if (mappingTable != null && columnMaps != null) {
            // populate table
            DefaultTableModel tableModel = (DefaultTableModel) mappingTable.getModel();

            for (int i = 0; i < columnMaps.length; i++) {
                String pkField = columnMaps[i].getKeyColumn();
                String fkField = columnMaps[i].getForeignKeyColumn();

                // replaceRow keeps one row per pk field: a later map for the same key replaces the
                // earlier row and moves it to the end.
                replaceRow(tableModel, pkField, new Object[] { pkField, fkField });
            }

            // add the other EJB's CMP fields to the CB
            usePrevMappingCB.setEditable(true);

            // The returned instance is not used.
            Model.getInstance();
            CompositeMBeanDescriptor otherDescriptor = MBeanUtils.findEJBByName(ejbName2,
                                                                                ejbDescriptor);

            populateComboBoxWithCMPFields(jarBean, otherDescriptor,
                                          usePrevMappingCB);

            // set editor on first column
            mappingTable.getColumnModel().getColumn(0)
                        .setCellEditor(new DefaultCellEditor(usePrevMappingCB));
            return usePrevMappingCB;
        } else {
            return usePrevMappingCB;
        }
    }

    /**
     * Fills in the 'use existing mapping' combo box.
     * Also populates the combo box cell editor for the PK column.
     */
    public static JComboBox fillMappingWidgets(EJBJarCMBean jarBean,
                                               IRelationRoleBean role1, IRelationRoleBean role2,
                                               JTable mappingTable,
                                               EJBDescriptorMBean ejbDescriptor) {
        JComboBox comboBox = fillMappingWidgets(jarBean,
                                                role1.getSourceEJBName(),
                                                role2.getSourceEJBName(),
                                                role1.getColumnMaps(),
                                                mappingTable, ejbDescriptor);

        return comboBox;
    }

    /**
     * Fills in the 'use existing mapping' combo box.
     * Also populates the combo box cell editor for the PK column.
     */
    public static JComboBox fillPKMappingTable(EJBJarCMBean jarBean,
                                               String ejbName1, String ejbName2,
                                               ColumnMapMBean[] columnMaps,
                                               JTable mappingTable,
                                               EJBDescriptorMBean ejbDescriptor,
                                               String fkTableName,
                                               String weblogicTableName) {
        JComboBox tableComboBox = UIFactory.getComboBox();

        if (mappingTable != null) {
            // sets up the table headers.
            CMRMappingTableModel tableModel = null;

            // An existing CMRMappingTableModel is reused; the two header columns are added only
            // when it has no columns yet.
            if ((mappingTable != null) &&
                (mappingTable.getModel() instanceof CMRMappingTableModel))
                tableModel = (CMRMappingTableModel) mappingTable.getModel();
            else
                tableModel = new CMRMappingTableModel();

            String pkEJBName = ejbName1;
            String fkEJBName = ejbName2;

            if (tableModel.getColumnCount() == 0) {
                tableModel.addColumn(new StringBuffer().append(m_fmt.getPKFieldsFor())
                                                       .append(" ").append(pkEJBName).toString());

                if (weblogicTableName == null) {
                    tableModel.addColumn(new StringBuffer().append(m_fmt.getColumnsFor())
                                                           .append(" ")
                                                           .append(fkEJBName)
                                                           .toString());
                } else {
                    tableModel.addColumn(new StringBuffer().append(m_fmt.getColumnsIn())
                                                           .append(" table ")
                                                           .append(weblogicTableName)
                                                           .toString());
                }
            }

            // A null columnMaps throws here before the null check below is reached.
            Debug.assertion(columnMaps.length > 0,
                            new StringBuffer().append("0 size mapping for ")
                                              .append("relation between ")
                                              .append(pkEJBName)
                                              .append(" and ")
                                              .append(fkEJBName)
                                              .toString());

            if (mappingTable != null && columnMaps != null) {
                for (int i = 0; i < columnMaps.length; i++) {
                    Debug.assertion(columnMaps[i] != null);

                    String pkField = columnMaps[i].getKeyColumn();
                    String fkField = columnMaps[i].getForeignKeyColumn();
                    // Rows are keyed by the pk field in column 0; a repeated key keeps only the
                    // last mapping.
                    replaceRow(tableModel, pkField,
                               new Object[] { pkField, fkField });
                }

                Debug.assertion(tableModel.getRowCount() > 0);

                // at this point, we should have the table headers
                // and the rows.
                mappingTable.setModel(tableModel);

                // populate table
                tableComboBox.setEditable(true);

                CompositeMBeanDescriptor otherDescriptor =
                    MBeanUtils.findEJBByName(ejbName2, ejbDescriptor);

                populateComboBoxWithCMPFields(jarBean, otherDescriptor,
                                              tableComboBox);

                // set editor on first column
                mappingTable.getColumnModel().getColumn(0).setCellEditor(new DefaultCellEditor(tableComboBox));

                // editor for the second column
                JComboBox columnComboBox = new JComboBox();
                columnComboBox.setEditable(true);

                // Without a table name the second column offers the other EJB's CMP fields; with a
                // table name, its columns.
                if (weblogicTableName == null)
                    populateComboBoxWithCMPFields(jarBean, otherDescriptor,
                                                  columnComboBox);
                else
                    populateComboBoxWithColumns(ejbDescriptor, weblogicTableName,
                                                columnComboBox);

                mappingTable.getColumnModel().getColumn(1).setCellEditor(new DefaultCellEditor(columnComboBox));
            }
        }

        return tableComboBox;
    }

    public static WeblogicRDBMSJarMBean findJarThatContainsRelation(String relationName,
                                                                    EJBDescriptorMBean ejbDescriptorMBean) {
        WeblogicRDBMSJarMBean[] jars = ejbDescriptorMBean.getWeblogicRDBMSJar20MBeans();

        for (int i = 0; i < jars.length; i++) {
            WeblogicRDBMSRelationMBean[] relations = jars[i].getWeblogicRDBMSRelations();

            for (int j = 0; j < relations.length; j++) {
                // Returns the first jar that holds a relation with this name, or null if none
                // does.
                if (relations[j].getRelationName().equals(relationName)) {
                    return jars[i];
                }
            }
        }

        return null;
    }

    public static ColumnMapMBean[] findMapping(EJBDescriptorMBean ejbDescr,
                                               String relationName,
                                               String roleName) {
        WeblogicRDBMSRelationMBean rdbRelation =
            findWlRelationMBean(relationName, ejbDescr, false);
        WeblogicRelationshipRoleMBean[] wlRoles = rdbRelation.getWeblogicRelationshipRoles();

        // using heuristic here (if only one role, assume it's mapped)
        WeblogicRelationshipRoleMBean wlRole = wlRoles[0];

        // With a single rdbms role it is taken as the mapped role whatever its name; with two, the
        // role named roleName is chosen and asserted.
        if (wlRoles.length > 1) {
            if (!wlRole.getRelationshipRoleName().equals(roleName) &&
                (wlRoles.length > 1)) {
                wlRole = rdbRelation.getWeblogicRelationshipRoles()[1];
            }

            Debug.assertion((wlRole != null) &&
                            wlRole.getRelationshipRoleName().equals(roleName),
                            new StringBuffer().append("Couldn't find a role '")
                                              .append(roleName).append("' in ")
                                              .append("relation '")
                                              .append(relationName).append("'")
                                              .toString());
        }

        Debug.assertion(wlRole != null);

        ColumnMapMBean[] cms = null;

        // Returns null when the chosen role has no role map.
        if (wlRole.getRelationshipRoleMap() != null) {
            cms = wlRole.getRelationshipRoleMap().getColumnMaps();
        }

        return cms;
    }

    /**
     * If a mapping for the PKField exists in this relation, returns it.
     *
     * @param role the role to search for the pk
     * @param pkField the name of the pk field to search for
     */
    public static ColumnMapMBean findMappingForPKField(IRelationRoleBean role,
                                                       String pkField) {
        ColumnMapMBean mapping = null;
        RelationshipRoleMapMBean roleMap = role.toWlRoleMBean()
                                               .getRelationshipRoleMap();

        if (roleMap == null) {
            // db mapping doesn't exist
            return mapping;
        }

        // we have a db mapping
        ColumnMapMBean[] maps = roleMap.getColumnMaps();

        for (int i = 0; i < maps.length; i++) {
            // Key columns are compared exactly; a map with a null key column throws.
            if (maps[i].getKeyColumn().equals(pkField)) {
                return maps[i];
            }
        }

        return mapping;
    }

    public static WeblogicRDBMSJarMBean findOrCreateJar(EJBDescriptorMBean ejbDescr) {
        // The new jar is only added when the descriptor has none; otherwise the first existing jar
        // is returned and the new one is discarded.
        WeblogicRDBMSJarMBean jar = new WeblogicRDBMSJarMBeanImpl();

        if (ejbDescr.getWeblogicRDBMSJar20MBeans().length > 0) {
            jar = ejbDescr.getWeblogicRDBMSJar20MBeans()[0];
        } else {
            ejbDescr.addWeblogicRDBMSJar20MBean(jar);
        }

        return jar;
    }

    /**
     *  If a mapping exists for the PK field in the given relation, returns
     *  it, else creates it and returns the new mapping.
     *
     * @param role
     * @param pkField
     * @param fkField
     * @return
     */
    private static ColumnMapMBean findOrCreateMappingForPKField(IRelationRoleBean role,
                                                                String pkField,
                                                                String fkField) {
        ColumnMapMBean mapping = findMappingForPKField(role, pkField);

        // A newly created mapping is not added to the role's map; the caller only gets a detached
        // object.
        if (mapping == null) {
            mapping = new ColumnMapMBeanImpl();
            mapping.setKeyColumn(pkField);
            mapping.setForeignKeyColumn(fkField);
        }

        return mapping;
    }

    public static EJBRelationMBean findRelationMBean(String relationName,
                                                     EJBDescriptorMBean ejbDescr,
                                                     boolean create) {
        return findRelationMBean(relationName, ejbDescr, create, null, null);
    }

    public static EJBRelationMBean findRelationMBean(String relationName,
                                                     EJBDescriptorMBean ejbDescr,
                                                     boolean create,
                                                     IRelationRoleBean role1,
                                                     IRelationRoleBean role2) {
        EJBRelationMBean ejbRelation = null;
        EJBJarMBean ejbJarMBean = (EJBJarMBean) ejbDescr.getEJBJarMBean();

        // A missing relationships element is created on lookup, even when create is false.
        if (ejbJarMBean.getRelationships() == null) {
            ejbJarMBean.setRelationships(new RelationshipsMBeanImpl());
        }

        EJBRelationMBean[] ejbRelations = ejbJarMBean.getRelationships()
                                                     .getEJBRelations();

        for (int i = 0; i < ejbRelations.length; i++) {
            if (ejbRelations[i].getEJBRelationName().equals(relationName)) {
                ejbRelation = ejbRelations[i];
                break;
            }
        }

        if ((ejbRelation == null) && create) {
            ejbRelation = new EJBRelationMBeanImpl();
            ejbRelation.setEJBRelationName(relationName);

            // The relation array is copied with one extra slot, since the descriptor takes a whole
            // new array.
            EJBRelationMBean[] newEJBRelations = new EJBRelationMBean[ejbRelations.length +
                                                                      1];
            int k = 0;

            for (; k < ejbRelations.length; k++) {
                newEJBRelations[k] = ejbRelations[k];
            }

            newEJBRelations[k] = ejbRelation;

            if (role1 != null) {
                ejbRelation.addEJBRelationshipRole(role1.toRoleMBean());
                ejbRelation.addEJBRelationshipRole(role2.toRoleMBean());
            } else {
                EJBRelationshipRoleMBean newRole =
                    new EJBRelationshipRoleMBeanImpl();
                newRole.setEJBRelationshipRoleName("Role0");
                ejbRelation.addEJBRelationshipRole(newRole);

                newRole = new EJBRelationshipRoleMBeanImpl();
                newRole.setEJBRelationshipRoleName("Role1");
                ejbRelation.addEJBRelationshipRole(newRole);
            }

            Debug.assertion(ejbRelation.getEJBRelationshipRoles()[0] != null &&
                            ejbRelation.getEJBRelationshipRoles()[1] != null);

            ejbJarMBean.getRelationships().setEJBRelations(newEJBRelations);

            WeblogicRDBMSRelationMBean wlRDBMSRelationMBean =
                findWlRelationMBean(relationName, ejbDescr, true);

            if (role1 != null) {
                wlRDBMSRelationMBean.setWeblogicRelationshipRoles(null);
                wlRDBMSRelationMBean.addWeblogicRelationshipRole(role1.toWlRoleMBean());

                // The second rdbms role is only added when both roles have a CMR field name.
                if ((role1.getCMRFieldName() != null) &&
                    (role2.getCMRFieldName() != null)) {
                    wlRDBMSRelationMBean.addWeblogicRelationshipRole(role2.toWlRoleMBean());
                }
            }
        }

        return ejbRelation;
    }

    public static EJBRelationshipRoleMBean findRole(EJBDescriptorMBean ejbDescr,
                                                    String roleName) {
        EJBRelationMBean[] ejbRelations = ((EJBJarMBean) ejbDescr.getEJBJarMBean()).getRelationships()
                                                                                    .getEJBRelations();

        for (int i = 0; i < ejbRelations.length; i++) {
            // Reads slot 0 before checking the length, so a relation with no roles throws here;
            // slot 1 is read whenever the length is above zero, so a relation with one role also
            // throws.
            EJBRelationshipRoleMBean role = ejbRelations[i].getEJBRelationshipRoles()[0];

            if ((role != null) &&
                role.getEJBRelationshipRoleName().equals(roleName)) {
                return role;
            } else if (ejbRelations[i].getEJBRelationshipRoles().length > 0) {
                EJBRelationshipRoleMBean otherRole = ejbRelations[i].getEJBRelationshipRoles()[1];

                if ((otherRole != null) &&
                    otherRole.getEJBRelationshipRoleName().equals(roleName)) {
                    return otherRole;
                }
            }
        }

        return null;
    }

    private static IRelationRoleBean findRoleWithMapping(IRelationRoleBean role1,
                                                         IRelationRoleBean role2,
                                                         String pkField) {
        IRelationRoleBean[] roles = new IRelationRoleBean[] { role1, role2 };

        for (int i = 0; i < roles.length; i++) {
            if ((roles[i] != null) &&
                (findMappingForPKField(roles[i], pkField) != null))
                return roles[i]; // relationRole has mapping for pkField
        }

        // neither role1 nor role2 have a mapping for pkField
        return null;
    }

    public static WeblogicRDBMSRelationMBean findWlRelationMBean(String relationName,
                                                                 EJBDescriptorMBean ejbDescr,
                                                                 boolean create) {
        // search for existing relation in the rdbms-descrMBean
        WeblogicRDBMSRelationMBean wlRDBMSRelationMBean = null;
        WeblogicRDBMSJarMBean jar = null;
        // search all JAR MBeans
        WeblogicRDBMSJarMBean[] jars = ejbDescr.getWeblogicRDBMSJar20MBeans();

        // The first jar is kept as the target for a new relation. The inner break only stops the
        // scan of one jar, so if a later jar has the same name, that later match wins.
        for (int i = 0; i < jars.length; i++) {
            if (jar == null)
                jar = jars[i];

            WeblogicRDBMSRelationMBean[] rels = jars[i].getWeblogicRDBMSRelations();

            for (int k = 0; k < rels.length; k++) {
                if (rels[k].getRelationName().equals(relationName)) {
                    wlRDBMSRelationMBean = rels[k];
                    break;
                }
            }
        }

        // create the relation in the weblogic specific bean if it doesn't exist
        if ((wlRDBMSRelationMBean == null) && create) {
            wlRDBMSRelationMBean = new WeblogicRDBMSRelationMBeanImpl();
            wlRDBMSRelationMBean.setRelationName(relationName);

            WeblogicRelationshipRoleMBean wlRoleMBean = new WeblogicRelationshipRoleMBeanImpl();
            // A new rdbms relation starts with one placeholder role "Role0".
            wlRoleMBean.setRelationshipRoleName("Role0");
            wlRDBMSRelationMBean.addWeblogicRelationshipRole(wlRoleMBean);

            if (jar == null) {
                jar = findOrCreateJar(ejbDescr);
            }

            jar.addWeblogicRDBMSRelation(wlRDBMSRelationMBean);
        }

        return wlRDBMSRelationMBean;
    }

    public static WeblogicRelationshipRoleMBean findWlRole(EJBDescriptorMBean ejbDescr,
                                                           String relationName,
                                                           String roleName,
                                                           boolean create) {
        //  search the wlweblogic relation role to see if this role has already
        // been created.
        WeblogicRelationshipRoleMBean wlRoleMBean = null;
        WeblogicRDBMSRelationMBean wlRelationMBean = findWlRelationMBean(relationName,
                                                                         ejbDescr,
                                                                         create);

        Debug.assertion(wlRelationMBean != null,
                        new StringBuffer().append("Couldn't find a relation ")
                                          .append("named '").append(relationName)
                                          .append("'").toString());

        WeblogicRelationshipRoleMBean[] roles = wlRelationMBean.getWeblogicRelationshipRoles();

        for (int i = 0; i < roles.length; i++) {
            if ((roles[i] != null) &&
                roles[i].getRelationshipRoleName().equals(roleName)) {
                wlRoleMBean = roles[i];
                break;
            }
        }

        // A newly created role is returned without being added to the relation.
        if ((wlRoleMBean == null) && create) {
            wlRoleMBean = new WeblogicRelationshipRoleMBeanImpl();
            wlRoleMBean.setRelationshipRoleName(roleName);
        }

        return wlRoleMBean;
    }

    /**
     * Returns the role with a defined relationshipRoleMap (pk mapping).
     * If neither has a mapping (initial state) roleA is returned.
     *
     * @param roleA
     * @param roleB
     */
    public static WeblogicRelationshipRoleMBean getSourceRole(WeblogicRelationshipRoleMBean roleA,
                                                              WeblogicRelationshipRoleMBean roleB) {
        WeblogicRelationshipRoleMBean sourceRole = roleA;

        // Prefers roleB whenever it has a role map, even when roleA also has one.
        if (roleB.getRelationshipRoleMap() != null)
            sourceRole = roleB;

        return sourceRole;
    }

    /**
     * Tries to get the role which has the CMR field set.
     * (since props dialog won't have mapping available)
     * Failing that, tries to return a role with a mapping.
     *
     * @param roleA
     * @param roleB
     */
    public static IRelationRoleBean getSourceRole(IRelationRoleBean roleA,
                                                  IRelationRoleBean roleB) {
        IRelationRoleBean sourceRole = null;

        // is there a cmr set only on roleA?
        if ((roleA != null) && (roleB != null) &&
            (roleA.getCMRFieldName() != null) &&
            (roleB.getCMRFieldName() == null)) {
            sourceRole = roleA;
        } else if ((roleA != null) && (roleB != null) &&
                   (roleA.getCMRFieldName() == null) &&
                   (roleB.getCMRFieldName() != null)) {
            // is there a cmr set only on roleB
            sourceRole = roleB;
        } else if ((roleA != null) && (roleB != null) &&
                   (roleA.getColumnMaps() == null) &&
                   (roleB.getColumnMaps() == null)) {
            // are there any maps at all?
            sourceRole = roleB;
        } else if (roleA != null) {
            sourceRole = roleB;

            // initially, return the role with the mapping
            ColumnMapMBean[] cols = roleA.getColumnMaps();

            if ((cols != null) && (cols.length > 0)) {
                sourceRole = roleA;
            }
        }

        return sourceRole;
    }

    /**
     * Returns the role in the collection which does not have a defined
     * mapping (pk).
     *
     * @param roleA
     * @param roleB
     */
    public static WeblogicRelationshipRoleMBean getTargetRole(WeblogicRelationshipRoleMBean roleA,
                                                              WeblogicRelationshipRoleMBean roleB) {
        WeblogicRelationshipRoleMBean targetRole = roleB;

        // The target is whichever role getSourceRole did not pick, so the two results are always
        // different roles.
        if (getSourceRole(roleA, roleB) == targetRole) {
            targetRole = roleA;
        }

        return targetRole;
    }

    public static IRelationRoleBean getTargetRole(IRelationRoleBean roleA,
                                                  IRelationRoleBean roleB) {
        IRelationRoleBean targetRole = roleB;

        if (getSourceRole(roleA, roleB) == targetRole) {
            targetRole = roleA;
        }

        return targetRole;
    }

    /**
     * Checks whether the UI widgets have all been filled and are in a consistent
     * state.
     *
     * @param cmrCB ComboBox that has selection of the CMR field
     * @param cmrTypeCB  ComboBox that has selection of the CMR type
     * @param previousMappingCB  ComboBox that has selection of EJB from which mapping is
     *                   to be derived
     * @param mappingTable Table Widget that has mapping
     * @param secondMappingTable optional second Table Widget that has mapping
     * @param checkExtra also checks the selections of the CMR type and previous
     *           mapping combo boxes.
     */
    public static boolean isMappingComplete(JComboBox cmrCB, JComboBox cmrTypeCB, JComboBox previousMappingCB, JTable mappingTable,
            JTable secondMappingTable, boolean checkExtra) {
        boolean complete = true;

        complete = complete && (cmrCB.getSelectedItem() != null);
        // A null selection throws here rather than returning false, since the && only guards the
        // assignment.
        complete = complete && !"".equals(cmrCB.getSelectedItem().toString());

        if (checkExtra) {
            complete = complete && (cmrTypeCB.getSelectedItem() != null);
            complete = complete && !"".equals(cmrTypeCB.getSelectedItem().toString());
        }

        if (checkExtra && previousMappingCB != null) {
            complete = complete && (previousMappingCB.getSelectedItem() != null);
            complete = complete && !"".equals(previousMappingCB.getSelectedItem().toString());
        }

        JTable[] mappingTables = new JTable[] { mappingTable, secondMappingTable };

        for (int j = 0; j < mappingTables.length; j++) {
            JTable table = mappingTables[j];

            if (table != null) {
                // verify the table has no missing entries
                DefaultTableModel model = (DefaultTableModel) table.getModel();

                Debug.assertion(model.getRowCount() > 0,
                                new StringBuffer().append("No rows in the mapping ")
                                                  .append("table ").append(j)
                                                  .toString());

                for (int i = 0; i < model.getRowCount(); i++) {
                    // Only column 1 (the foreign key column) is checked; an empty or placeholder
                    // value makes the mapping incomplete.
                    Object valAtIthRow = model.getValueAt(i, 1);

                    if ((valAtIthRow == null) ||
                        (valAtIthRow.toString() == null) ||
                        "".equals(valAtIthRow.toString()) ||
                        RelationUtils.EMPTY_COLUMN.equals(valAtIthRow.toString())) {
                        complete = false;
                    }
                }
            }
        }

        return complete;
    }

    /**
     * Adds a mapping (PK to FK) for a role. If a mapping already
     * exist for a PK,FK field, replaces the FK field with a value.
     */
    private static void modifyMapping(IRelationRoleBean role,
                                      String pkField, String fkField) {
        ColumnMapMBean mapping = findOrCreateMappingForPKField(role, pkField,
                                                               fkField);

        Debug.assertion(mapping != null);

        // This compares the mapping object to a string, which is never equal, so the foreign key
        // column is always set.
        if (!mapping.equals(mapping.getKeyColumn())) {
            mapping.setForeignKeyColumn(fkField);
        }
    }

    /**
     * Orders the roles into many to 1, 1 to many, or many to many.
     *
     * @param roles an array of 2 roles in an arbitrary order.
     */
    private static void orderRoles(IRelationRoleBean[] roles) {
        boolean role0Many = "many".equalsIgnoreCase(roles[0].getMultiplicity());
        boolean role1Many = "many".equalsIgnoreCase(roles[1].getMultiplicity());

        // if both roles have the same multiplicity, don't switch
        if (role0Many == role1Many) {
            return;
        } else // role0Many != role1Many
         {
            if (!role0Many) { // role[1] many, switch
                IRelationRoleBean firstRole = roles[0];
                roles[0] = roles[1];
                roles[1] = firstRole;
            }
            // at this point role[0] many, role[1] 1
            else
                return;
        }
    }

    /**
     * Populates a combo box with the cmp-field values of the EJB.
     *
     * @param ejb the EJB
     * @param comboBox the JComboBox to populate.
     */
    public static void populateComboBoxWithCMPFields(EJBJarCMBean jarBean, CompositeMBeanDescriptor ejb, JComboBox comboBox) {
        String[] cmpFields = EJBUtils.getCMPFields(EJBUtils.findClassInBean(jarBean, ejb.getEJBClassName()));

        for (int i = 0; i < cmpFields.length; i++) {
            comboBox.addItem(cmpFields[i]);
        }
    }

    /**
     * Populates a comboBox with values to represent the columns of the EJB's
     * table.
     * @param ejb
     * @param comboBox
     */
    public static void populateComboBoxWithColumns(CompositeMBeanDescriptor ejb, JComboBox comboBox) {
        String[] names = EJBUtils.getColumns(ejb);

        for (int i = 0; i < names.length; i++) {
            comboBox.addItem(names[i]);
        }
    }

    public static void populateComboBoxWithColumns(EJBDescriptorMBean ejbDescriptor, String tableName, JComboBox comboBox) {
    }

    public static void ppp(String msg) {
        System.out.println(new StringBuffer().append("[RelationUtils] ")
                                             .append(msg).toString());
    }

    private static void replaceRow(DefaultTableModel tableModel,
                                   String pkField, Object[] rowData) {
        // first search and remove row if it exists
        for (int i = 0; i < tableModel.getRowCount(); i++) {
            // Only the first matching row is removed; the new row is always appended at the end.
            if (tableModel.getValueAt(i, 0).toString().equals(pkField)) {
                tableModel.removeRow(i);
                break;
            }
        }

        tableModel.addRow(rowData);
    }

    /**
     * Placeholder for converting data in the old style role to the new
     * style; currently it only reads the role's mapping and name.
     */
    private static void upgradeRoleSyntax(WeblogicRelationshipRoleMBean wlRoleMBean) {
        // Nothing is written back to the role; the values read here are discarded.
        RelationshipRoleMapMBean roleMap = new RelationshipRoleMapMBeanImpl();
        ColumnMapMBean[] columnMaps = null;

        if (wlRoleMBean.getRelationshipRoleMap() != null) {
            columnMaps = wlRoleMBean.getRelationshipRoleMap()
                                    .getColumnMaps();
        }

        String roleName = wlRoleMBean.getRelationshipRoleName();
    }
}
