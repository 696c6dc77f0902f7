/*
 * Models one container-managed persistence field of an entity bean as an editable object that
 * reads and writes the field's column, column type, table, default group and field-group
 * memberships inside the bean's RDBMS descriptor. The constructor decides whether the descriptor
 * is the cmp20 shape (table maps holding field maps, plus field groups) or the cmp11 shape (flat
 * field maps under one table name), and most methods branch on that. Setters read the old value
 * first, change the descriptor, then fire a property change. Group and table edits copy the
 * descriptor into hash maps, change the maps, and write them back whole. The constructor also
 * subscribes this object and the entity model to each other's events.
 */
package weblogic.marathon.ejb.model;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.management.descriptors.cmp11.BaseWeblogicRDBMSBeanMBean;
import weblogic.management.descriptors.cmp11.FieldMapMBean;
import weblogic.management.descriptors.cmp11.FieldMapMBeanImpl;
import weblogic.management.descriptors.cmp20.FieldGroupMBean;
import weblogic.management.descriptors.cmp20.FieldGroupMBeanImpl;
import weblogic.management.descriptors.cmp20.TableMapMBean;
import weblogic.management.descriptors.cmp20.TableMapMBeanImpl;
import weblogic.management.descriptors.cmp20.WeblogicRDBMSBeanMBean;
import weblogic.management.descriptors.ejb11.CMPFieldMBean;
import weblogic.management.descriptors.ejb20.CMRFieldMBean;
import weblogic.management.descriptors.ejb20.CMRFieldMBeanImpl;
import weblogic.marathon.MainApp;
import weblogic.marathon.ejb.utils.MBeanUtils;
import weblogic.utils.Debug;

/**
 * Wraps a CMP field of an entity bean together with its table and field mappings.
 *
 */

public class CMPFieldCMBean
  extends BaseEJBCMBean
  implements ICMPFieldBean, PropertyChangeListener
{
  /**
   * Property names used in this object's change events. FIELD_NAME is fired on the entity model;
   * the table, group, column and column-type names are fired on this object.
   */
  public static final String FIELD_NAME    = "field-name";
  public static final String DBMS_COLUMN   = "<dbms-column>";
  public static final String DBMS_COLUMN_TYPE = "<dbms-column-type>";
  public static final String FIELD_REMOVED = "field-removed";
  public static final String CMP_FIELD_TABLE = "TableNameForOneCMP";
  public static final String GROUP_NAMES ="GroupNames";
  public static final String DEFAULT_GROUP_NAME = "<group-name>";

  private EntityCMBean m_model = null;
  private String m_fieldName = null;
  /**
   * Set by the constructor from the descriptor's runtime type. When false, m_cmp20Bean stays null,
   * and every cmp20 lookup below returns null or does nothing.
   */
  private boolean m_isCMP20 = true;
  private WeblogicRDBMSBeanMBean m_cmp20Bean = null;
  /**
   * When true, setFieldName creates missing descriptor entries instead of expecting them to exist.
   * Only the constructor assigns it, so it holds for every rename of a created field.
   */
  private boolean m_create = false;

  protected CMPFieldCMBean(){}

  public CMPFieldCMBean(EntityCMBean entityBean, String fieldName)
  {
    this(entityBean, fieldName, false);
  }

  public CMPFieldCMBean(EntityCMBean entityBean, String fieldName, boolean create)
  {
    super(entityBean.getDescriptor(),
          entityBean.getEJBJar());

    m_model = entityBean;
    m_create = create;
    CompositeMBeanDescriptor d = entityBean.getDescriptor();
    // The RDBMS bean's class picks the descriptor version. The cast on the next line is only done
    // for the cmp20 shape.
    m_isCMP20 = (d.getRDBMSBean() instanceof WeblogicRDBMSBeanMBean);
    if (m_isCMP20)
    {
      m_cmp20Bean = (WeblogicRDBMSBeanMBean) d.getRDBMSBean();
    }

    m_fieldName = fieldName;

    // Two-way wiring: this object hears the entity's "<table-name>" events through propertyChange,
    // and the entity hears the events this object fires.
    m_model.addPropertyChangeListener(this);

    addPropertyChangeListener(m_model);

  }

  public void cleanup()
  {
    super.cleanup();
    // Stops this field from following the entity's table-name changes once it is discarded.
    m_model.removePropertyChangeListener(this);
  }

  /**
   * Collects the contents of the field groups, returns a hashmap where :-
   * keys are group names
   * values are hashmaps of field names to CMR or CMP beans
   */
  private HashMap collectFieldGroups()
  {
    HashMap fieldGroups = new HashMap();

    // For a cmp11 descriptor there are no field groups, so an empty map is returned.
    if (m_cmp20Bean != null)
    {
      FieldGroupMBean[] fgroups = m_cmp20Bean.getFieldGroups();

      for (int i = 0; i < fgroups.length; i++)
      {
        String groupName = fgroups[i].getGroupName();
        String[] cmpFieldNames = fgroups[i].getCMPFields();
        String[] cmrFieldNames = fgroups[i].getCMRFields();
        // A group name listed twice in the descriptor merges into a single inner map.
        HashMap candidate = (HashMap) fieldGroups.get(groupName);
        if (candidate == null)
        {
          candidate = new HashMap();
          fieldGroups.put(groupName, candidate);
        }
        for (int j = 0; j < cmpFieldNames.length; j++)
        {
          // CMP names are resolved against the descriptor, and names with no matching field are
          // left out of the map.
          CMPFieldMBean m = MBeanUtils.findCMPField(m_model.getDescriptor(), cmpFieldNames[j]);
          if (m != null)
          {
            candidate.put(cmpFieldNames[j], m);
          } else
          {
            // The key joins group and field name, for example "g1" + "age" gives "g1age". The
            // static map then suppresses repeats of this warning across all instances.
            String key = groupName +
              cmpFieldNames[j];
            if (m_groupNameErrorsFound.get(key) == null)
            {
              m_groupNameErrorsFound.put(key, key);
              MainApp.getInstance().getFrame().appendMessage("Warning: field group '" + groupName
                + "' contains an invalid CMP field '"
                + cmpFieldNames[j]
                + "'. Ignoring it\n");
            }
          }
        }
        for (int j = 0; j < cmrFieldNames.length; j++)
        {
          // CMR entries get a fresh bean that carries only the name. setFieldGroups uses its type
          // to put the name back on the CMR side.
          CMRFieldMBean m = new CMRFieldMBeanImpl();
          m.setCMRFieldName(cmrFieldNames[j]);
          candidate.put(cmrFieldNames[j],
                        m);
        }
      }
    }
    return fieldGroups;
  }

  /**
   * Returns the first cmp11 field map whose CMP field equals fieldName, or null. The cast only
   * holds for cmp11 descriptors, and every caller reaches it only on a non-cmp20 branch.
   */
  private FieldMapMBean findFieldMap11(String fieldName)
  {
    FieldMapMBean retval = null;
    weblogic.management.descriptors.cmp11.WeblogicRDBMSBeanMBean bean = (
      weblogic.management.descriptors.cmp11.WeblogicRDBMSBeanMBean)
      getDescriptor().getRDBMSBean();
    FieldMapMBean[] fieldMaps = bean.getFieldMaps();
    for (int i = 0; i < fieldMaps.length; i++)
    {
      if (fieldMaps[i].getCMPField().equals(fieldName))
      {
        retval = fieldMaps[i];
        break;
      }
    }
    return retval;
  }

  /**
   * Looks for the field map of a CMP field
   */
  private weblogic.management.descriptors.cmp20.FieldMapMBean findFieldMap20(String fieldName)
  {
    weblogic.management.descriptors.cmp20.FieldMapMBean retval = null;
    TableMapMBean[] tableMaps = null;

    // Scans the field maps of every table map and returns the first match. A field map with no CMP
    // name is skipped rather than compared.
    if (m_cmp20Bean != null)
    {
      tableMaps = m_cmp20Bean.getTableMaps();
      for (int i = 0; i < tableMaps.length; i++)
      {
        weblogic.management.descriptors.cmp20.FieldMapMBean[] fieldMaps = tableMaps[i].getFieldMaps();
        for (int j = 0; j < fieldMaps.length; j++)
        {
          String s = fieldMaps[j].getCMPField();
          if ((s != null) && s.equals(fieldName))
          {
            return fieldMaps[j];
          }
        }
      }
    } else
    {
      retval = null;
    }

    return retval;
  }

  /**
   * Appends a new cmp11 field map that carries only the CMP field name when none exists yet.
   */
  private FieldMapMBean findOrCreateFieldMap11(String fieldName)
  {
    FieldMapMBean fieldmbean = findFieldMap11(fieldName);
    if (fieldmbean == null)
    {
      // create a place for the cmp field
      weblogic.management.descriptors.cmp11.WeblogicRDBMSBeanMBean bean = (
        weblogic.management.descriptors.cmp11.WeblogicRDBMSBeanMBean)
        getDescriptor().getRDBMSBean();
      fieldmbean = new FieldMapMBeanImpl();
      fieldmbean.setCMPField(fieldName);
      bean.addFieldMap(fieldmbean);
    }
    return fieldmbean;
  }

  /**
   * When no field map exists, a new table map named tableName is added that holds only the new
   * field map. An existing table map with the same name is not reused.
   */
  private weblogic.management.descriptors.cmp20.FieldMapMBean findOrCreateFieldMap20(String fieldName,
                                                                                     String tableName)
  {
    weblogic.management.descriptors.cmp20.FieldMapMBean fieldmbean = findFieldMap20(fieldName);
    if (fieldmbean == null)
    {
      // create a field map
      fieldmbean = new weblogic.management.descriptors.cmp20.FieldMapMBeanImpl();
      fieldmbean.setCMPField(fieldName);

      // create a table map
      TableMapMBean table = new TableMapMBeanImpl();
      table.setTableName(tableName);
      table.addFieldMap(fieldmbean);

      // add the table map to the bean
      m_cmp20Bean.addTableMap(table);
    }
    return fieldmbean;
  }

  private String findOrCreateTableForCMPField(String fieldName,
                                              String tableName)
  {
    return findTableForCMPField(fieldName, tableName, true);
  }

  private TableMapMBean findOrCreateTableMapping(String fieldName, String tableName)
  {
    getDescriptor().getRDBMSBean();

    // Only meaningful for cmp20 descriptors, where m_cmp20Bean was set by the constructor.
    Debug.assertion(m_cmp20Bean != null);
    return findTableMapping(m_cmp20Bean, fieldName, tableName, true);
  }

  private String findTableForCMPField(String fieldName)
  {
    return findTableForCMPField(fieldName, null, false);
  }

  /**
   * In cmp20 a mapping must be found, or created when create is set; the assertion message
   * includes the descriptor XML. In cmp11 every field shares the bean's single table name.
   */
  private String findTableForCMPField(String fieldName,
                                      String tableName,
                                      boolean create)
  {
    String retval = null;
    TableMapMBean tableMaps = null;

    BaseWeblogicRDBMSBeanMBean bean = getDescriptor().getRDBMSBean();
    if (m_cmp20Bean != null)
    {
      tableMaps = findTableMapping(m_cmp20Bean, fieldName, tableName, create);
      Debug.assertion(tableMaps != null,
        "Couldn't find map for " + fieldName +
        "\n" + m_cmp20Bean.toXML(2));
      retval = tableMaps.getTableName();
    } else
    {

      retval = bean.getTableName();
    }
    return retval;
  }

  /**
   * The parameter shadows the field of the same name. The lookup matches on CMP field name and
   * returns the first table map that contains it.
   */
  private TableMapMBean findTableMapping(WeblogicRDBMSBeanMBean m_cmp20Bean,
                                         String fieldName,
                                         String tableName,
                                         boolean create)

  {
    TableMapMBean[] tableMaps = m_cmp20Bean.getTableMaps();
    for (int i = 0; i < tableMaps.length; i++)
    {
      String tname = tableMaps[i].getTableName();
      for (int j = 0; j < tableMaps[i].getFieldMaps().length; j++)
      {
        if (tableMaps[i].getFieldMaps()[j].getCMPField().equals(fieldName))
        {
          return tableMaps[i];
        }
      }
    }

    TableMapMBean tableMap = null;
    if (create)
    {
      tableMap = new TableMapMBeanImpl();
      tableMap.setTableName(tableName);
      weblogic.management.descriptors.cmp20.FieldMapMBean fieldMap = new weblogic.management.descriptors.cmp20.FieldMapMBeanImpl();
      fieldMap.setCMPField(fieldName);
      tableMap.addFieldMap(fieldMap);
      // Creation replaces the bean's whole table-map array with one holding only the new map.
      m_cmp20Bean.setTableMaps(new TableMapMBean[]
                               {tableMap});
    }
    return tableMap;
  }

  private TableMapMBean findTableMappingByName(String tableName, boolean create)
  {

    getDescriptor().getRDBMSBean();

    Debug.assertion(m_cmp20Bean != null);
    return findTableMappingByName(m_cmp20Bean, tableName, create);
  }

  /**
   * Matches on table name, skipping table maps without one. Unlike findTableMapping, creation
   * appends the new map to the existing ones.
   */
  private TableMapMBean findTableMappingByName(WeblogicRDBMSBeanMBean m_cmp20Bean,
                                               String tableName,
                                               boolean create)

  {
    TableMapMBean[] tableMaps = m_cmp20Bean.getTableMaps();
    for (int i = 0; i < tableMaps.length; i++)
    {
      String tname = tableMaps[i].getTableName();
      if ((tname != null) && (tname.equals(tableName)))
      {
        return tableMaps[i];
      }
    }

    TableMapMBean tableMap = null;
    if (create)
    {
      tableMap = new TableMapMBeanImpl();
      tableMap.setTableName(tableName);
      m_cmp20Bean.addTableMap(tableMap);
    }
    return tableMap;
  }

  private static Comparator m_comparator = null;
  static
  {
    // Orders field beans by field name with String.compareTo, so "age" sorts before "name". If
    // either argument is null, the pair counts as equal.
    m_comparator = new Comparator()
    {
      public int compare(Object object1, Object object2)
      {
        int retval = 0;
        if ((object1 == null) && (object2 == null))
        {
          retval = 0;
        } else
        {
          if ((object1 == null) && (object2 != null))
          {
            retval = 0;
          } else
          {
            if ((object1 != null) && (object2 == null))
            {
              retval = 0;
            } else
            {
              CMPFieldCMBean bean1 = (CMPFieldCMBean) object1;
              CMPFieldCMBean bean2 = (CMPFieldCMBean) object2;

              Debug.assertion(bean1 != null);
              Debug.assertion(bean1.getFieldName() != null);
              Debug.assertion(bean2 != null);
              Debug.assertion(bean2.getFieldName() != null);

              retval = bean1.getFieldName().compareTo(bean2.getFieldName());
            }
          }
        }
        return retval;
      }
    };
  }

  // keys of field group warnings already reported, so each is shown only once
  private static HashMap m_groupNameErrorsFound = new HashMap();

  /**
   * Returns the single shared comparator built in the static initializer.
   */
  public static Comparator getComparator()
  {
    return m_comparator;
  }

  public String getDBMSColumn()
  {
    String retval = null;
    weblogic.management.descriptors.cmp20.FieldMapMBean fieldMap = null;
    // Returns null while no field name is set. The cmp20 branch asserts that a field map exists;
    // the cmp11 branch reads the found map directly.
    if (m_fieldName != null)
    {
      if (m_isCMP20)
      {
        fieldMap = findFieldMap20(m_fieldName);
        Debug.assertion(fieldMap != null, "Couldn't find map for CMP:" + m_fieldName +
                        "\n" +
                        m_cmp20Bean.toXML(2));
        retval = fieldMap.getDBMSColumn();
      } else
      {
        retval = findFieldMap11(m_fieldName).getDBMSColumn();
      }
    }
    return retval;
  }

  /**
   * Only cmp20 descriptors carry a column type. The result is null for cmp11 or when the field has
   * no field map.
   */
  public String getDBMSColumnType()
  {
    String retval = null;
    weblogic.management.descriptors.cmp20.FieldMapMBean fieldMap = null;
    if (m_isCMP20)
    {
      fieldMap = findFieldMap20(m_fieldName);

      if (fieldMap != null)
      {
        retval = fieldMap.getDBMSColumnType();
      }
    }
    return retval;
  }

  /**
   * Returns null for cmp11 descriptors, because findFieldMap20 returns null without a cmp20 bean.
   */
  public String getDefaultGroupName()
  {
    String retval = null;
    weblogic.management.descriptors.cmp20.FieldMapMBean fieldMap = findFieldMap20(getFieldName());
    if (fieldMap != null)
    {
      retval = fieldMap.getGroupName();
    }
    return retval;
  }

  public EntityCMBean getEntityBean()
  {
    return m_model;
  }

  public String getFieldName()
  {
    return m_fieldName;
  }

  /**
   * Lists every group whose members include this field's name. The order follows HashMap iteration
   * and is not fixed.
   */
  public String[] getGroupNames()
  {
    ArrayList names = new ArrayList();
    HashMap groups = collectFieldGroups();
    for (Iterator it0 = groups.keySet().iterator(); it0.hasNext(); )
    {
      String groupName = (String) it0.next();
      HashMap group = (HashMap) groups.get(groupName);
      for (Iterator it1 = group.keySet().iterator(); it1.hasNext(); )
      {
        String field = (String) it1.next();
        if (field.equals(getFieldName()))
        {
          names.add(groupName);
        }
      }
    }
    return (String[]) names.toArray(new String[0]);

  }

  /**
   * Returns null while no field name is set. Otherwise it reads without creating, so a missing
   * cmp20 mapping trips the assertion in findTableForCMPField.
   */
  public String getTableName()
  {
    getDescriptor().getRDBMSBean();

    String retval = null;
    if (getFieldName() != null)
    {
      retval = findTableForCMPField(getFieldName());
    }
    return retval;
  }

  /**
   * The parameter shadows the field named m_model. The bean's table maps are cleared and rebuilt
   * as one single-field table map per entry. The returned array is what MBeanUtils.consolidateMap
   * makes of them, and setTableName stores it back.
   */
  private TableMapMBean[] hashMapToTableMaps(WeblogicRDBMSBeanMBean m_model,
                                             HashMap tableMap)
  {
    TableMapMBean[] retval = null;
    Iterator it = tableMap.keySet().iterator();

    // clear out the old array
    m_model.setTableMaps(null);
    while (it.hasNext())
    {
      // add one for each update
      Pair p = (Pair) tableMap.get((String) it.next());
      TableMapMBean tableMap2 = new TableMapMBeanImpl();
      tableMap2.setTableName(p.tableName);
      tableMap2.addFieldMap(p.fieldMap);
      m_model.addTableMap(tableMap2);
    }

    retval = MBeanUtils.consolidateMap(m_model.getTableMaps());
    return retval;
  }

  /**
   * After removing the field from the entity, a primary key that named this field is reset to the
   * "TO_BE_DEFINED" placeholder. The tree event goes to this object's listeners, including the
   * entity.
   */
  public void onDelete()
  {
    m_model.removeCMPField(this);

    if (getFieldName().equals(m_model.getPrimKeyField()))
    {
      m_model.setPrimKeyField("TO_BE_DEFINED");
    }
    firePropertyChange("TreeModified", null, this);
  }

  private static void logMessage(String s)
  {
    System.out.println("[CMPFieldCMBean] " + s);
  }

  public void propertyChange(PropertyChangeEvent evt)
  {
    // Only table-name events from an entity move this field to the new table. setTableName fires
    // CMP_FIELD_TABLE rather than "<table-name>", so the call does not trigger itself again.
    if ("<table-name>".equals(evt.getPropertyName()) && evt.getSource() instanceof EntityCMBean)
    {
      setTableName((String) evt.getNewValue());
    }
  }

  /**
   * Remove an entry from an array of objects
   */
  private void removeIndex(Object[] objs,
                           Object[] ret,
                           int indexToRemove)
  {
    // ret must be exactly one shorter than objs. For objs [a,b,c] and index 1, the first loop
    // copies a, and the second sets ret[1] to objs[2], giving [a,c]. An index outside objs throws
    // ArrayIndexOutOfBoundsException.
    int i = 0;
    for (i = 0; i < indexToRemove; i++)
    {
      ret[i] = objs[i];
    }
    for (; i < ret.length;)
    {
      ret[i] = objs[i + 1];
      i++;
    }
  }

  private weblogic.management.descriptors.cmp20.FieldMapMBean[] removeIndex(weblogic.management.descriptors.cmp20.FieldMapMBean[] objs,
                                                                            int indexToRemove)
  {
    // Allocates the result with the real component type so it can be stored back into the
    // descriptor. The cast to Object[] relies on array covariance. An empty input throws
    // NegativeArraySizeException here.
    weblogic.management.descriptors.cmp20.FieldMapMBean[] retval = new weblogic.management.descriptors.cmp20.FieldMapMBean[objs.length - 1];

    removeIndex((Object[]) objs, (Object[]) retval, indexToRemove);

    return retval;
  }

  private TableMapMBean[] removeIndex(TableMapMBean[] objs, int indexToRemove)
  {
    TableMapMBean[] retval = new TableMapMBean[objs.length - 1];

    removeIndex((Object[]) objs, (Object[]) retval, indexToRemove);

    return retval;
  }

  /**
   * Removes the first table map with the given table name
   */
  private void removeTableFieldMapping(String tableName)
  {
    BaseWeblogicRDBMSBeanMBean bean = getDescriptor().getRDBMSBean();

    TableMapMBean[] mapsToRemove = null;
    // Acts only on cmp20 descriptors and removes at most one table map, then stops.
    if (m_isCMP20)
    {
      for (int i = 0; i < m_cmp20Bean.getTableMaps().length; i++)
      {
        if (m_cmp20Bean.getTableMaps()[i].getTableName().equals(tableName))
        {
          mapsToRemove = removeIndex(m_cmp20Bean.getTableMaps(), i);

          m_cmp20Bean.setTableMaps(mapsToRemove);
          break;
        }
      }
    }
  }

  public void setDBMSColumn(String dbmsColumn)
  {
    weblogic.management.descriptors.cmp20.FieldMapMBean fieldMap;
    // The old value is read before any change so the event carries it. Both branches fire the
    // event even when no field map was found.
    String oldName = getDBMSColumn();

    if (m_isCMP20)
    {
      fieldMap = null;
      fieldMap = findFieldMap20(m_fieldName);
      if (fieldMap != null)
      {
        fieldMap.setDBMSColumn(dbmsColumn);
      }
      firePropertyChange(DBMS_COLUMN, oldName, dbmsColumn);
    } else
    {
      FieldMapMBean fieldMap2 = findFieldMap11(m_fieldName);
      if (fieldMap2 != null)
      {
        fieldMap2.setDBMSColumn(dbmsColumn);
      }
      firePropertyChange(DBMS_COLUMN, oldName, dbmsColumn);
    }

  }

  public void setDBMSColumnType(String dbmsColumnType)
  {
    weblogic.management.descriptors.cmp20.FieldMapMBean fieldMap;
    String value = convertString(dbmsColumnType);
    // Only cmp20 descriptors are changed. For cmp11 no value is stored and no event fires.
    String oldName = getDBMSColumnType();

    if (m_isCMP20)
    {
      fieldMap = null;
      fieldMap = findFieldMap20(m_fieldName);
      fieldMap.setDBMSColumnType(value);
      firePropertyChange(DBMS_COLUMN_TYPE, oldName, value);
    }
  }

  public void setDefaultGroupName(String defaultGroupName)
  {
    String oldGroupName = getDefaultGroupName();
    weblogic.management.descriptors.cmp20.FieldMapMBean fieldMap = findFieldMap20(getFieldName());
    // A cmp20 field map must already exist for this field.
    Debug.assertion(fieldMap != null);
    fieldMap.setGroupName(defaultGroupName);
    firePropertyChange(DEFAULT_GROUP_NAME, oldGroupName, defaultGroupName);
  }

  /**
   * Sets the groups from the hashmap. Destroys existing groups.
   */
  private void setFieldGroups(HashMap fieldGroups)
  {
    FieldGroupMBean field = null;
    ArrayList groupList = new ArrayList();
    // Each group is rebuilt from its map. Entries holding a CMRFieldMBean become CMR fields, and
    // every other entry, including CMPFieldCMBean objects put in by setGroupNames, becomes a CMP
    // field.
    for (Iterator it0 = fieldGroups.keySet().iterator(); it0.hasNext(); )
    {
      String groupName = (String) it0.next();
      field = new FieldGroupMBeanImpl();
      field.setGroupName(groupName);
      HashMap fieldMap = (HashMap) fieldGroups.get(groupName);
      field.setGroupName(groupName);
      // Groups left with no members are dropped. When none remain, the field groups are set to
      // null rather than to an empty array.
      if (fieldMap.size() > 0)
      {
        for (Iterator it1 = fieldMap.keySet().iterator(); it1.hasNext(); )
        {
          String fieldName = (String) it1.next();
          Object o = fieldMap.get(fieldName);
          if (o instanceof CMRFieldMBean)
          {
            field.addCMRField(fieldName);
          } else
          {
            field.addCMPField(fieldName);
          }
        }
        groupList.add(field);
      }
    }
    if (groupList.size() > 0)
    {
      m_model.getCMPBean20().setFieldGroups((FieldGroupMBean[])groupList.toArray(new FieldGroupMBean[0]));
    } else
    {
      m_model.getCMPBean20().setFieldGroups(null);
    }
  }

  public void setFieldName(String fieldName)
  {
    CMPFieldMBean cmp = null;

    // A created field is found or added under the new name. An existing field is looked up by its
    // current name, m_fieldName.
    if (m_create)
    {
      cmp = MBeanUtils.findOrCreateCMPField(getDescriptor(), fieldName, m_model, this);
    } else
    {
      cmp = MBeanUtils.findCMPField(getDescriptor(), m_fieldName);
    }
    Debug.assertion(cmp != null);
    String oldName = cmp.getFieldName();
    cmp.setFieldName(fieldName);

    if (m_isCMP20)
    {
      if (m_create)
      {
        // New cmp20 fields start in a placeholder table until setTableName moves them.
        weblogic.management.descriptors.cmp20.FieldMapMBean fieldMap = findOrCreateFieldMap20(fieldName, "UNSPECIFIED_TABLE_NAME");
        fieldMap.setCMPField(fieldName);
      } else
      {
        // Lookups here use the old name, so m_fieldName must not be updated until both descriptor
        // entries are renamed.
        weblogic.management.descriptors.cmp20.FieldMapMBean fieldMap = findFieldMap20(m_fieldName);
        fieldMap.setCMPField(fieldName);
      }
    } else
    {
      if (m_create)
      {
        FieldMapMBean fieldMap = findOrCreateFieldMap11(fieldName);
        fieldMap.setCMPField(fieldName);
      } else
      {
        FieldMapMBean fieldMap = findFieldMap11(m_fieldName);
        fieldMap.setCMPField(fieldName);
      }
    }

    m_fieldName = fieldName;
    m_model.firePropertyChange(FIELD_NAME, oldName, fieldName);
    if (m_create)
    {
      // A second event tells the entity model that a field was added, after the rename event.
      m_model.firePropertyChange("CMPFieldAdded", null, m_fieldName);
    }

  }

  public void setGroupNames(String[] groupNames)
  {
    // The old membership is captured before any change so the event can report it.
    String[] oldGroupNames = getGroupNames();
    HashMap fieldGroups = collectFieldGroups();
    HashMap group = null;
    // First removes this field from every group. A null argument therefore takes the field out of
    // all groups.
    for (Iterator it0 = fieldGroups.keySet().iterator(); it0.hasNext(); )
    {
      String groupName = (String) it0.next();
      group = (HashMap) fieldGroups.get(groupName);
      group.remove(getFieldName());
    }
    if (groupNames != null) {
      for (int i = 0; i < groupNames.length; i++)
      {
        String groupName = groupNames[i];
        group = (HashMap) fieldGroups.get(groupName);
        if (group == null)
        {
          group = new HashMap();
          fieldGroups.put(groupName, group);
        }
        // Groups not found are created. For example, a field in {g1,g2} given ["g2","g3"] ends in
        // g2 and a new g3, and g1 is dropped if it is left empty.
        group.put(getFieldName(), this);
      }
    }
    setFieldGroups(fieldGroups);
    firePropertyChange(GROUP_NAMES, oldGroupNames, groupNames);
  }

  public void setTableName(String tableName)
  {
    String oldTableName = getTableName();

    // Maps each CMP field name to its table and field map. If this field has no mapping, nothing
    // changes and no event fires.
    HashMap tableMap = tableMapToHashMap(m_model.getCMPBean20());
    Pair p = (Pair) tableMap.get(m_fieldName);
    if (p != null)
    {
      p.tableName = tableName;
      // The whole table layout is rebuilt from the map after this field's table name is changed.
      // Other fields keep their tables.
      TableMapMBean[] entries = hashMapToTableMaps(m_model.getCMPBean20(), tableMap);
      m_model.getCMPBean20().setTableMaps(entries);
      firePropertyChange(CMP_FIELD_TABLE, oldTableName, tableName);
      return;
    }
  }

  /**
   * HashMap key is cmp field name, value is a pair object
   */
  private HashMap tableMapToHashMap(WeblogicRDBMSBeanMBean bean)
  {
    // If a CMP field appears in more than one table map, the last one scanned wins.
    HashMap retval = new HashMap();
    weblogic.management.descriptors.cmp20.FieldMapMBean f = null;
    TableMapMBean[] tables = bean.getTableMaps();
    for (int i = 0; i < tables.length; i++)
    {
      String tableName = tables[i].getTableName();
      for (int j = 0; j < tables[i].getFieldMaps().length; j++)
      {
        f = tables[i].getFieldMaps()[j];
        retval.put(f.getCMPField(), new Pair(tableName, f));
      }
    }
    return retval;
  }

  /**
   * Returns the bare field name, which is null until one is set.
   */
  public String toString()
  {
    return m_fieldName;
  }

  /**
   * Links a field map to the name of its table. setTableName changes tableName in place before the
   * table maps are rebuilt.
   */
  class Pair
  {
    private String tableName;
    private weblogic.management.descriptors.cmp20.FieldMapMBean fieldMap;

    public Pair(String table, weblogic.management.descriptors.cmp20.FieldMapMBean field)
    {
      tableName = table;
      fieldMap = field;
    }
  }
}
