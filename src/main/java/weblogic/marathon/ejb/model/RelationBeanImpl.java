/*
 * Keeps an editable model of one EJB 2.0 container-managed relationship, built from the deployment
 * descriptor of the jar it belongs to. A constructor looks up the relation's EJB roles and
 * WebLogic RDBMS roles by name, or makes blank ones for a new relation, and wraps each pair in a
 * role bean. init then records the name and the table. Getters for CMR fields, EJB names and
 * multiplicities go through the source and target roles that RelationUtils picks from the two role
 * beans. Setters fire a change event before they change a role, and edits to the EJBs,
 * multiplicities or direction first go through clearRelation. initializeNewRelation rebuilds both
 * roles from the current between and and values, so it must run after those are set.
 */
package weblogic.marathon.ejb.model;

import weblogic.management.descriptors.cmp20.ColumnMapMBean;
import weblogic.management.descriptors.cmp20.ColumnMapMBeanImpl;
import weblogic.management.descriptors.cmp20.RelationshipRoleMapMBean;
import weblogic.management.descriptors.cmp20.RelationshipRoleMapMBeanImpl;
import weblogic.management.descriptors.cmp20.WeblogicRDBMSRelationMBean;
import weblogic.management.descriptors.cmp20.WeblogicRelationshipRoleMBean;
import weblogic.management.descriptors.cmp20.WeblogicRelationshipRoleMBeanImpl;
import weblogic.management.descriptors.ejb20.CMRFieldMBean;
import weblogic.management.descriptors.ejb20.CMRFieldMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBRelationMBean;
import weblogic.management.descriptors.ejb20.EJBRelationshipRoleMBean;
import weblogic.management.descriptors.ejb20.EJBRelationshipRoleMBeanImpl;
import weblogic.management.descriptors.ejb20.RelationshipRoleSourceMBean;
import weblogic.management.descriptors.ejb20.RelationshipRoleSourceMBeanImpl;
import weblogic.management.descriptors.toplevel.EJBDescriptorMBean;
import weblogic.marathon.ejb.utils.RelationUtils;
import weblogic.marathon.model.EJBJarCMBean;
import weblogic.marathon.model.IBaseCMBean;
import weblogic.utils.Debug;

public class RelationBeanImpl extends DeferredModel implements IRelationBean, IBaseCMBean {
	private EJBJarCMBean m_jar = null;
	/**
	 * Set to the same value as m_relationName by init, and left alone by setRelationName, so a
	 * later rename can be told apart from the name the relation was loaded under.
	 */
	private String m_relationOriginalName = null;
	private String m_relationName = null;
	/**
	 * Set true by clearRelation, and otherwise changed only through setIsDirty.
	 */
	private boolean m_isDirty  = false;
	/**
	 * Assigned only through setWlRole1 and setWlRole2; no constructor fills these two fields.
	 */
	private WeblogicRelationshipRoleMBean m_wlRole1 = null;
	private WeblogicRelationshipRoleMBean m_wlRole2 = null;
	private String m_tableName = null;
	private EJBDescriptorMBean m_descriptor = null;

	/**
	 * Kept in the descriptor's EJB role order, while the source and target views are worked out
	 * from both roles on each call.
	 */
	private IRelationRoleBean m_role1 = null;
	private IRelationRoleBean m_role2 = null;

	private boolean m_isNewRelation = false;
				
public RelationBeanImpl(EJBJarCMBean jar)
{
	this(jar, (String) null);
}

public RelationBeanImpl(EJBJarCMBean jar, String relationName) {

	// init computes this flag again from the same name, so the two assignments always agree.
	m_isNewRelation = relationName == null;
		
	EJBDescriptorMBean descriptor = jar.getEJBDescriptor();

	String todoMessage = "[RelationBeanImpl] TODO";

	EJBRelationshipRoleMBean roles[] = new EJBRelationshipRoleMBean[2];
	WeblogicRelationshipRoleMBean wlRoles[] = new WeblogicRelationshipRoleMBean[2];
	
	// findRoles fills both two-slot arrays in place, and its result is wrapped before init runs.
	findRoles(relationName, descriptor, roles, wlRoles);

	m_role1 = new RelationRoleCMBean(jar, roles[0], wlRoles[0]);
	m_role2 = new RelationRoleCMBean(jar, roles[1], wlRoles[1]);

	init(jar, relationName);
	
}

/**
 * Copy constructor: it looks up the relation under the source's name in this jar's descriptor,
 * then wraps deep copies of the roles, so edits to the copy do not reach the descriptor beans.
 */
public RelationBeanImpl(EJBJarCMBean jar, IRelationBean source)
{
	m_isNewRelation = false;	
	this.m_jar = jar;
	
	EJBRelationMBean relation = 
		RelationUtils.findRelationMBean(source.getRelationName(), m_jar.getEJBDescriptor(), false);
	
	EJBRelationshipRoleMBean roles[] = new EJBRelationshipRoleMBean[2];
	WeblogicRelationshipRoleMBean wlRoles[] = new WeblogicRelationshipRoleMBean[2];
	
	findRoles(source.getRelationName(), m_jar.getEJBDescriptor(), roles, wlRoles);

	Debug.assertion(roles[0] != null);
		
	m_role1 = new RelationRoleBeanImpl(m_jar, cloneRole(roles[0]), cloneRole(wlRoles[0]));

	// The second role bean is built only when a second EJB role was found; otherwise m_role2 stays
	// null.
	if (roles[1] != null) {
		m_role2 = new RelationRoleBeanImpl(m_jar, cloneRole(roles[1]), cloneRole(wlRoles[1]));
	}
		
	init(m_jar, source.getRelationName());

}

/**
 * Besides marking the model dirty, this clears the CMR field name and type on the current target
 * role, firing one change event for each. It therefore needs a non-null target role.
 */
private void clearRelation() {
	m_isDirty = true;
	setCMR2Name(null);
	setCMR2Type(null);
}
/**
 * Returns null for a null source. Otherwise it copies the role name, the cascade-delete flag, the
 * group name and the role map. Each column map is rebuilt as a new object, so two source column
 * maps give two new ColumnMapMBeanImpl entries holding the same key and foreign key columns.
 */
private WeblogicRelationshipRoleMBean cloneRole(WeblogicRelationshipRoleMBean source) {
	
	WeblogicRelationshipRoleMBean target = null;
		

	if (source != null) {
		
		target = new WeblogicRelationshipRoleMBeanImpl();
		target.setRelationshipRoleName(source.getRelationshipRoleName());
		target.setDBCascadeDelete(source.getDBCascadeDelete());
		target.setGroupName(source.getGroupName());

		if (source.getRelationshipRoleMap() != null) {
			
			RelationshipRoleMapMBean sourceMapping = source.getRelationshipRoleMap();
			RelationshipRoleMapMBean targetMapping = new RelationshipRoleMapMBeanImpl();
			targetMapping.setForeignKeyTable(sourceMapping.getForeignKeyTable());
			targetMapping.setPrimaryKeyTable(sourceMapping.getPrimaryKeyTable());
			
			ColumnMapMBean cmBeans[] = sourceMapping.getColumnMaps();
			ColumnMapMBean cmClones[] = new ColumnMapMBean[cmBeans.length];
			
			for (int i=0; i<cmClones.length; i++) {
				ColumnMapMBean cmClone = new ColumnMapMBeanImpl();
				cmClone.setKeyColumn(cmBeans[i].getKeyColumn());
				cmClone.setForeignKeyColumn(cmBeans[i].getForeignKeyColumn());
				cmClones[i] = cmClone; 
			}
			
			targetMapping.setColumnMaps(cmClones);
			target.setRelationshipRoleMap(targetMapping);
		}
	}
	return target;
}
/**
 * The source is dereferenced at once and must not be null. A role source and a CMR field are
 * attached to the copy only when the source has them.
 */
private EJBRelationshipRoleMBean cloneRole(EJBRelationshipRoleMBean source) {
	EJBRelationshipRoleMBean target = new EJBRelationshipRoleMBeanImpl();
	target.setEJBRelationshipRoleName(source.getEJBRelationshipRoleName());
	target.setMultiplicity(source.getMultiplicity());
	target.setCascadeDelete(source.getCascadeDelete());
	if (source.getRelationshipRoleSource() != null) {
		RelationshipRoleSourceMBean s = new RelationshipRoleSourceMBeanImpl();
		s.setEJBName(source.getRelationshipRoleSource().getEJBName());
		target.setRelationshipRoleSource(s);
	}
	CMRFieldMBean cmrField = new CMRFieldMBeanImpl();
	
	if (source.getCMRField() != null) {
		cmrField.setCMRFieldName(source.getCMRField().getCMRFieldName());
		cmrField.setCMRFieldType(source.getCMRField().getCMRFieldType());
		target.setCMRField(cmrField);
	}
	return target;
}
/**
 * For an existing relation, this reads the first two EJB roles and one or two WebLogic roles. For
 * an unknown name, it makes blank roles seeded from the current between and and EJB names and
 * multiplicities. The caller's arrays must each hold two slots.
 */
private void findRoles(
	String relationName, 
	EJBDescriptorMBean descriptor, 
	EJBRelationshipRoleMBean ejbRoles[], 
	WeblogicRelationshipRoleMBean wlRoles[]) {
	
	EJBRelationMBean relation = 
		RelationUtils.findRelationMBean(relationName, descriptor, false);

	if (relation != null) {

		EJBRelationshipRoleMBean ejbs[] = relation.getEJBRelationshipRoles();
		ejbRoles[0] = ejbs[0];
		ejbRoles[1] = ejbs[1];

		WeblogicRDBMSRelationMBean wlRelation = 
			RelationUtils.findWlRelationMBean(relationName, descriptor, false);

		// The WebLogic relation may list a single role; in that case slot 1 stays null until the
		// swap below.
		wlRoles[0] = wlRelation.getWeblogicRelationshipRoles()[0];
		if (wlRelation.getWeblogicRelationshipRoles().length > 1) {
			wlRoles[1] = wlRelation.getWeblogicRelationshipRoles()[1];
		}

	} else {
		ejbRoles[0] = new EJBRelationshipRoleMBeanImpl();
		ejbRoles[0].setMultiplicity(getMultiplicityBetween());
		RelationshipRoleSourceMBean source1 = new RelationshipRoleSourceMBeanImpl();
		source1.setEJBName(getEJBBetween());
		ejbRoles[0].setRelationshipRoleSource(source1);
		
		ejbRoles[1] = new EJBRelationshipRoleMBeanImpl();
		ejbRoles[1].setMultiplicity(getMultiplicityAnd());
		RelationshipRoleSourceMBean source2 = new RelationshipRoleSourceMBeanImpl();
		source2.setEJBName(getEJBAnd());
		ejbRoles[1].setRelationshipRoleSource(source2);
		
		wlRoles[0] = new WeblogicRelationshipRoleMBeanImpl();
		wlRoles[1] = new WeblogicRelationshipRoleMBeanImpl();
	}

	Debug.assertion(ejbRoles[0] != null, "No role 0 for relation "+relationName);
	Debug.assertion(ejbRoles[1] != null, "No role 1 for relation "+relationName);

	String role0Name = null;
	if (ejbRoles[0] != null) {
		role0Name = ejbRoles[0].getEJBRelationshipRoleName();
	}
	String wlRole0Name = null;
	if (wlRoles[0] != null) {
		wlRole0Name = wlRoles[0].getRelationshipRoleName();
	}
	
	// Keep the WebLogic roles in the same order as the EJB roles
	if (role0Name != null && !role0Name.equals(wlRole0Name)) {
		WeblogicRelationshipRoleMBean temp = wlRoles[0];
		wlRoles[0] = wlRoles[1];
		wlRoles[1] = temp;
	}		
}
/**
 * Reports TRUE only when both role beans exist and each one has a CMR field name; a null on either
 * side gives FALSE.
 */
public Boolean getBidirectional() {
	Boolean bidirectional = Boolean.TRUE;
	if (
		m_role1 == null || 
		m_role1.getCMRFieldName() == null ||
		m_role2 == null ||
		m_role2.getCMRFieldName() == null
		) {
			
		bidirectional = Boolean.FALSE;
	}
	return bidirectional;
}
public String getCMR1Name() {
	return
		getCMR1Role() != null ? 
			getCMR1Role().getCMRFieldName() : null;
}
/**
 * CMR1 and the between EJB read the source role, while CMR2 and the and EJB read the target role.
 */
private IRelationRoleBean getCMR1Role() {
	return getSourceRole();
}
public String getCMR1Type() {
	return 
		getCMR1Role() != null ? 
			getCMR1Role().getCMRFieldType() : null;
}
public String getCMR2Name() {
	return 
		getCMR2Role() != null ? getCMR2Role().getCMRFieldName() : null;
}
private IRelationRoleBean getCMR2Role() {
	return getTargetRole();
}
public String getCMR2Type() {
	return 
		getCMR2Role() != null ? getCMR2Role().getCMRFieldType() : null;
}
public String getEJBAnd() {
	return
		getEJBAndRole() != null ? getEJBAndRole().getSourceEJBName() : null;
}
private IRelationRoleBean getEJBAndRole() {
	return getTargetRole();
}
public String getEJBBetween() {
	return 
		getEJBBetweenRole() != null ? getEJBBetweenRole().getSourceEJBName() : null;
}
private IRelationRoleBean getEJBBetweenRole() {
	return getSourceRole();
}
/**
 * Unlike the CMR getters, the foreign key table getters use the positional role fields and not the
 * source or target view.
 */
public String getForeignKeyTable1() {
	
	return m_role1.getForeignKeyTable();
}
public String getForeignKeyTable2() {
	
	return m_role2.getForeignKeyTable();
}
/**
 * For many-to-many the column maps come from the second role, and otherwise from the first. The
 * multiplicity test is isManyToMany.
 */
private ColumnMapMBean[] getMapping() {
	if (isManyToMany()) {
		return getRole2().getColumnMaps();
	} else {
		return getRole1().getColumnMaps();
	}
}
public RelationshipRoleMapMBean getMapping1() {
	
	return getSourceRole().getRelationshipRoleMap();
}
public RelationshipRoleMapMBean getMapping2() {
	
	return getTargetRole().getRelationshipRoleMap();
}
public String getMultiplicityAnd() {
	return
		getEJBAndRole() != null ? getEJBAndRole().getMultiplicity() : null;
}
public String getMultiplicityBetween() {
	return
		getEJBBetweenRole() != null ? getEJBBetweenRole().getMultiplicity() : null;
}
public String getRelationName()
{
	return m_relationName;
}
public String getRelationOriginalName()
{
	return m_relationOriginalName;
}
public IRelationRoleBean getRole1()
{
	return m_role1;
}
public String getRole1Name()
{
	return m_role1.getRoleName();
}
public IRelationRoleBean getRole2()
{
	return m_role2;
}
public String getRole2Name()
{
	return m_role2.getRoleName();
}
public IRelationRoleBean getSourceRole() {
	return RelationUtils.getSourceRole(m_role1, m_role2);
}
public String getTableName()
{
	return m_tableName;
}
public IRelationRoleBean getTargetRole() {
	return RelationUtils.getTargetRole(m_role1, m_role2);
}
public WeblogicRelationshipRoleMBean getWlRole1()
{
	return m_wlRole1;
}
public WeblogicRelationshipRoleMBean getWlRole2()
{
	return m_wlRole2;
}
/**
 * Resets the current and original names together and recomputes the new-relation flag. When a name
 * is given, it copies the table name from the WebLogic relation; with a null name, m_tableName
 * keeps its previous value.
 */
private void init(EJBJarCMBean jar, String relationName) {
	
	m_jar = jar;
	m_descriptor = m_jar.getEJBDescriptor();
	m_relationName = relationName;
	m_relationOriginalName = relationName;
	m_isNewRelation = relationName == null;
	if (m_relationName != null) {
		WeblogicRDBMSRelationMBean wlRelation = 
			RelationUtils.findWlRelationMBean(m_relationName, m_descriptor, false);
		Debug.assertion(wlRelation != null, "Couldn't find relation "+m_relationName);
	
		m_tableName = wlRelation.getTableName();
	}
}
public void initializeNewRelation() {
	
	EJBRelationMBean relation = 
		RelationUtils.findRelationMBean(getRelationName(), m_descriptor, false);

	// If a relation is already registered under the current name, its descriptor name becomes the
	// original name, and the current between and and EJB sources and multiplicities are written
	// into its two EJB roles.
	if (relation != null) {
		
		m_relationOriginalName = relation.getEJBRelationName();
		
		EJBRelationshipRoleMBean roles[] = relation.getEJBRelationshipRoles();
		roles[0].setRelationshipRoleSource(RelationUtils.createSource(getEJBBetween()));		
		roles[0].setMultiplicity(getMultiplicityBetween());		

		roles[1].setRelationshipRoleSource(RelationUtils.createSource(getEJBAnd()));		
		roles[1].setMultiplicity(getMultiplicityAnd());		
	}
	Debug.assertion(m_jar != null);
	Debug.assertion(getEJBBetween() != null, "Empty between EJB name");
	// Java evaluates all the getter arguments from the old roles before m_role1 and m_role2 are
	// replaced below, so the new roles take the values the user set.
	IRelationRoleBean roles[] = RelationUtils.createRolesForNewRelation(
		m_jar, 
		m_relationName, 
		getMultiplicityBetween(), 
		getEJBBetween(), 
		getMultiplicityAnd(), 
		getEJBAnd());

	m_role1 = roles[0];
	m_role2 = roles[1];
	init(m_jar, m_relationName);
		
	Debug.assertion(m_role1.getMultiplicity() != null);
	Debug.assertion(m_role2.getMultiplicity() != null);
	
	// Swaps the column maps of the two role maps, with an incomplete mapping made for the and side
	// in between. Because tempMap is captured first, if mapping1 held M1 and mapping2 held M2,
	// mapping1 ends with M2 and mapping2 ends with M1.
	if (isManyToMany()) {
		ColumnMapMBean tempMap[] = getMapping1().getColumnMaps();
		Debug.assertion(getMapping2() != null);
		ColumnMapMBean tempMap2[] = getMapping2().getColumnMaps();
		getMapping1().setColumnMaps(tempMap2);
				
		// Create incomplete mapping for Ejb and side
		RelationUtils.createIncompleteMapping(
			getTargetRole().toWlRoleMBean(),
			m_jar,
			getEJBAnd());

		getMapping2().setColumnMaps(tempMap);

		// After setup, a relation that wasn't found at the start must still not be registered in
		// the descriptor under its name.
		Debug.assertion(relation != null || RelationUtils.findRelationMBean(getRelationName(), m_descriptor	, false) == null);		
	}
}
public boolean isDirty()
{
	return m_isDirty;
}
/**
 * Compares without regard to case, and a null multiplicity on either side gives false.
 */
private boolean isManyToMany() {
	return 
		"many".equalsIgnoreCase(getMultiplicityBetween()) &&
		"many".equalsIgnoreCase(getMultiplicityAnd());
}
public boolean isNewRelation() {
	return m_isNewRelation;	
}
/**
 * Writes the same placeholder text into the foreign key column of every entry; an empty array is
 * left as it is.
 */
private void nullifyForeignKeyColumns(ColumnMapMBean mapping[]) {
	for (int i=0; i<mapping.length; i++) {
		mapping[i].setForeignKeyColumn("<specify a column>");
	}
}
public void onDelete() {
}
private static void ppp(String out)
{
	System.out.println("[RelationBeanImpl] " + out);
}
/**
 * The old value is read before clearRelation, because clearRelation nulls the second CMR name and
 * getBidirectional derives its result from the CMR names.
 */
public void setBidirectional(Boolean value) {
	Boolean oldValue = getBidirectional();
	clearRelation();

	addChangeEvent("Bidirectional", oldValue, value);
}
public void setBidirectional(boolean bidirectional) {
	setBidirectional(new Boolean(bidirectional));
}
/**
 * The event is fired before the change, so it carries the previous value read from the role. The
 * source role must be non-null.
 */
public void setCMR1Name(String cmrName)
{
	addChangeEvent("CMR1Name", getCMR1Name(), cmrName);
	getCMR1Role().setCMRFieldName(cmrName);
}
public void setCMR1Type(String cmrType)
{
	addChangeEvent("CMR1Type", getCMR1Type(), cmrType);
	getCMR1Role().setCMRFieldType(cmrType);
}
public void setCMR2Name(String cmrName)
{
	addChangeEvent("CMR2Name", getCMR2Name(), cmrName);
	getCMR2Role().setCMRFieldName(cmrName);
}
public void setCMR2Type(String cmrType)
{
	addChangeEvent("CMR2Type", getCMR2Type(), cmrType);
	getCMR2Role().setCMRFieldType(cmrType);
}
/**
 * Fires no event of its own; the only events come from the CMR2 resets in clearRelation, which act
 * on the target role as it stood before the EJB name changed.
 */
public void setEJBAnd(String ejbName)
{
	clearRelation();
	getEJBAndRole().setSourceEJBName(ejbName);
}
public void setEJBBetween(String ejbName)
{
	clearRelation();
	getEJBBetweenRole().setSourceEJBName(ejbName);
}
public void setForeignKeyTable1(String fkTable)
{
	addChangeEvent("ForeignKeyTable1", getForeignKeyTable1(), fkTable);
	m_role1.setForeignKeyTable(fkTable);
}
public void setForeignKeyTable2(String fkTable)
{
	addChangeEvent("ForeignKeyTable2", getForeignKeyTable2(), fkTable);
	m_role2.setForeignKeyTable(fkTable);
}
public void setIsDirty(boolean isDirty)
{
	m_isDirty = isDirty;
}
/**
 * Replaces the whole role map on the current source role.
 */
public void setMapping1(RelationshipRoleMapMBean mapping)
{
	addChangeEvent("Mapping1", getSourceRole(), mapping);
	getSourceRole().setRelationshipRoleMap(mapping);
}
public void setMapping2(RelationshipRoleMapMBean mapping)
{
	addChangeEvent("Mapping2", getTargetRole(), mapping);
	getTargetRole().setRelationshipRoleMap(mapping);
}
public void setMultiplicityAnd(String multiplicity) {
	clearRelation();
	getEJBAndRole().setMultiplicity(multiplicity);

}
public void setMultiplicityBetween(String multiplicity) {
	clearRelation();
	getEJBBetweenRole().setMultiplicity(multiplicity);
}
/**
 * Only the current name changes here; the original name stays as init set it.
 */
public void setRelationName(String relationName)
{
	String oldRelationName = m_relationName;
	addChangeEvent("RelationName", m_relationName, relationName);
	m_relationName = relationName;
}
public void setRole1(IRelationRoleBean role1)
{
	addChangeEvent("Role1", m_role1, role1);
	m_role1 = role1;
}
/**
 * Duplicate names are broken by giving the other role a "1" suffix. For example, with role1
 * "Customer" and role2 "Order", setting role1 to "Order" renames role2 to "Order1" and then sets
 * role1 to "Order". Role name changes fire no change events.
 */
public void setRole1Name(String role1) {
	String role2 = getRole2Name();
	
	// Don't allow role names to be the same
	if (role1 != null && role1.equals(role2)) {
		setRole2Name(role2+"1");
	}
	m_role1.setRoleName(role1);
}
public void setRole2(IRelationRoleBean role2)
{
	addChangeEvent("Role2", m_role2, role2);
	m_role2 = role2;
}
/**
 * Mirrors setRole1Name, except that a clash renames role1 with a "0" suffix before role2 is set.
 */
public void setRole2Name(String role2) {
	String role1 = getRole1Name();

	// Don't allow role names to be the same
	if (role2 != null && role2.equals(role1)) {
		setRole1Name(role1+"0");
	}
	
	m_role2.setRoleName(role2);
}
public void setTableName(String tableName)
{
	addChangeEvent("TableName", m_tableName, tableName);
	m_tableName = tableName;
}
public void setWlRole1(WeblogicRelationshipRoleMBean weblogicRelationshipRole1)
{
	addChangeEvent("WlRole1", m_wlRole1, weblogicRelationshipRole1);
	m_wlRole1 = weblogicRelationshipRole1;
}
public void setWlRole2(WeblogicRelationshipRoleMBean weblogicRelationshipRole2)
{
	addChangeEvent("WlRole2", m_wlRole2, weblogicRelationshipRole2);
	m_wlRole2 = weblogicRelationshipRole2;
}
/**
 * Gives the name, then each side's multiplicity followed by its EJB name, for example
 * "[RelationBeanImpl:r Between:One A And:Many B".
 */
public String toString() {
	String str = "[RelationBeanImpl:"+getRelationName();
	str+=" Between:"+getMultiplicityBetween()+" "+getEJBBetween();
	str+=" And:"+getMultiplicityAnd()+" "+getEJBAnd();
	return str;
}
}
