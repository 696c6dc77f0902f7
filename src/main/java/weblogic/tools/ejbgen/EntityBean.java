/*
 * Turns the javadoc tags on an entity bean class into settings and then into deployment descriptor
 * XML. The constructor runs the base Bean setup and then readNewTags. readNewTags pulls the
 * class-level entity tag and the method-level cmp-field, cmr-field, primkey-field, finder, select
 * and relation tags through XJavadoc and stores them in this object's fields. Once those fields
 * are filled, generateDD writes the entity element of ejb-jar.xml, generateWLDD writes the entity
 * part of weblogic-ejb-jar.xml, and generateCMPDD writes the RDBMS mapping. Finder and select
 * arrays are sorted with BeanMethod.Compare and CMP fields with CMField.Compare, so the generated
 * XML comes out in a fixed method and field order.
 */
package weblogic.tools.ejbgen;

import com.sun.javadoc.ClassDoc;
import com.sun.javadoc.MethodDoc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

public class EntityBean extends Bean {

  // Indentation levels used when generating the deployment descriptors
  private static final String m_sp1 = "      ";
  /**
   * Each indentation level is two spaces deeper than the one before, so elements written with
   * m_sp2, m_sp3 and m_sp4 nest one step inside those written with the previous level.
   */
  private static final String m_sp2 = "        ";
  private static final String m_sp3 = "          ";
  private static final String m_sp4 = "            ";

  /**
   * Raw delay-database-insert-until value from the entity tag; generateCMPDD writes the element
   * only when this is non-null.
   */
  private String m_delayDatabaseInsertUntil = null;
  /**
   * Always "True" or "False" once readNewTags has run. Only a reentrant attribute equal to "true",
   * ignoring case, gives "True".
   */
  private String m_reentrant;
  /**
   * True when either the create-default-dbms-tables or the create-default-rdbms-tables class tag
   * is present; the tags' attributes are not read.
   */
  private boolean m_createDefaultRdbmsTables = false;
   // Primary key   
  private String m_pkClass;
  
  /**
   * Set by prim-key-class-nogen="true" on the entity tag; absent or any other value leaves it
   * false.
   */
  private boolean m_dontGeneratePKClass = false; 
  // package where key class resides
  private String m_pkPackage;   
  
  // list of CMPField pojos corresponding to the cmp-fields which
  // make up the primary key
  private List m_pkField;
      
  /**
   * Start as empty arrays, so getFinderMethods and getSelectMethods can loop over them even when
   * readNewTags never fills them, for example when the EJB name was already set.
   */
  private BeanMethod[] m_localFinderMethods = new BeanMethod[0];
  private BeanMethod[] m_remoteFinderMethods = new BeanMethod[0];
  private BeanMethod[] m_localSelectMethods = new BeanMethod[0];
  private BeanMethod[] m_remoteSelectMethods = new BeanMethod[0];
       
  // Maps CMPField name to CMPField instance
  private HashMap m_cmpFields = new HashMap();
  /**
   * Lazy cache built on the first getSortedCMPFields call. Null means not built yet. It is not
   * rebuilt afterwards, so m_cmpFields must be final before any generate method runs.
   */
  private List m_sortedCmpFields = null;
  
  // Maps CMRField name to CMRField instance
  private Map m_cmrFields = new HashMap();

  /**
   * RelationRole objects built from the relation tags; setRelations can replace the whole
   * collection.
   */
  private Collection m_relations = new LinkedList();

  /**
   * Null unless the automatic-key-generation class tag is present; when set, generateCMPDD appends
   * its XML.
   */
  private AutomaticKey m_automaticKey;

  /**
   * Written as data-source-name by generateCMPDD. Read from the entity tag only for CMP beans.
   */
  private String m_dataSourceName;
  /**
   * Default table for CMP fields that give no table-name of their own; see generateFieldMaps.
   */
  private String m_tableName;
  /**
   * When non-null, generateWLDD writes an invalidation-target element holding this EJB name.
   */
  private String m_invalidationTarget = null;
  /**
   * Together with the cache settings, a non-null value here makes generateWLDD write an
   * entity-cache element.
   */
  private String m_concurrencyStrategy = null;
  /**
   * Tag text; generatePersistenceTags turns it into "True" or "False" and writes it only outside
   * the WLS7 layout.
   */
  private String m_dbIsShared = null;
  /**
   * For CMP beans this defaults to the EJB name when the entity tag gives no abstract-schema-name.
   */
  private String m_abstractSchemaName = null;
  private String m_delayUpdatesUntilEndOfTx = null;
  /**
   * True only when persistence-type equals "bmp", ignoring case. It switches off all CMP parsing
   * and CMP-only XML.
   */
  private boolean m_isBMP = false;
  private String m_findersLoadBean = null;
  /**
   * verify-columns and optimistic-column are written only inside WLS7 table-map elements; see
   * generateFieldMaps.
   */
  private String m_verifyColumns = null;
  private String m_optimisticColumn = null;
  private String m_cacheBetweenTransactions = null;
  private String m_enableDynamicQueries = null;
  /**
   * Filled by initRelationshipCachingElements; generateCMPDD writes it only when it holds at least
   * one element.
   */
  private CachingElements m_relationshipCachingElements = new CachingElements();

  /**
   * Copied straight from the database-type attribute and only exposed through getDatabaseType.
   */
  private String m_databaseType = null;

  private String m_checkExistsOnMethod = null;
  // entity-cache-refs by name
  private HashMap m_entityCacheRefs = new HashMap();
  /**
   * Written as use-select-for-update by generateCMPDD when non-null.
   */
  private String m_useSelectForUpdate = null;

  /**
   * Main constructor
   * @param cd The javadoc ClassDoc for this javax.ejb.EntityBean
   */ 
  public EntityBean(ClassDoc cd, String baseFileName) {
   
    // Must run first so that getClassDoc and getEJBName are available to readNewTags.
    super(cd, baseFileName);
    // Fills every tag-derived field and ends with verifyBean.
    readNewTags();
  } 

  /**
   * Has the code generator been asked to attempt to generate the primary key class?
   * If not, then the developer must provide the primary key class.
   */
   
  public boolean dontGeneratePKClass() {
    return m_dontGeneratePKClass;
  }

  /**
   * Returns a {@link CMPField} with the given name.
   * @param fieldName the name of the cmp-field (e.g. 'firstName', not 'getFirstName').
   * @return the instance of {@link CMPField} with the given fieldName, or <code>null</code>
   * if the given fieldName was not found.
   * @see HashMap#get
   */
  public CMPField findCMPField(String fieldName) {
    // Keys are the field names taken from the getters, so the lookup fails for a getter name such
    // as getFirstName.
    return (CMPField)m_cmpFields.get(fieldName);
  }

  /**
   * Returns the column name for a given cmp-field.
   * @param cmpName the name of the cmp-field
   * @return the name of the Column tied to the cmpName, or <code>null</code>
   * if it could not be found
   */
  public String findCMPFieldColumn(String tableName, String cmpName) {
    // Walks every CMP field to find the one with this name, then asks it for its mapping in the
    // given table. It returns null when no field has that name or when that field has no mapping
    // for the table.
    Iterator i = getCMPFields().values().iterator();
    while(i.hasNext()) {
      CMPField field = (CMPField)i.next();
      if (field.getName().equals(cmpName)) {
        FieldMap fm = field.getFieldMap(tableName);
        if (fm != null) {
          return fm.getColumnName();
        }
      }
    }
    return null;
  }
    
  /**
   * Finds all the CMPFields marked with a given EJBGenTag.
   * @param mt The type of javadoc tag
   * @return A HashMap, with the name of the CMPField as the key and the CMPField object as the value.
   * @see MethodDoc#tags
   */
  private HashMap findCMPFields(EJBGenTag mt) {
    // One CMPField per getter carrying the tag, keyed by field name; a second getter that yields
    // the same name replaces the first entry.
    HashMap result = new HashMap();
    MethodDoc[] methods = XJavadoc.findAllMethodsThatHaveTag(getClassDoc(), mt.getName());
    for (int i=0; i<methods.length; i++) {
      Properties props = XJavadoc.findMethodProperties(getClassDoc(), methods[i], mt);
      
      // Construct the CMPField object
      
      String fieldName = Utils.unprefixField("get", methods[i].name());
      String type = methods[i].returnType().toString();
      // column, table-name and group-names can each hold several values, so one field can map to
      // several tables or groups.
      String column[] = Utils.parseMultiValueString(props.getProperty("column"));
      String orderingNumber = props.getProperty("ordering-number");
      String columnType = props.getProperty("column-type");
      String tableName[] = Utils.parseMultiValueString(props.getProperty("table-name"));
      String[] groupNames = Utils.parseMultiValueString(
                              props.getProperty("group-names"));
      // excludeFromValueObject default is false
      boolean excludeFromValueObject = "true".equalsIgnoreCase(
                                         props.getProperty("exclude-from-value-object"));
      boolean primkeyField = "true".equalsIgnoreCase(props.getProperty("primkey-field"));
       
      CMPField f = new CMPField(this, fieldName, type, column, columnType, orderingNumber,
                                groupNames, tableName, excludeFromValueObject);
      // The primkey flag is kept on the field itself, and findNewPKFields picks it up later.
      f.setPrimkeyField(primkeyField);
      result.put(fieldName, f);
    }
    return result;
  }

  /**
   * Same pattern as findCMPFields, but role, target EJB and multiplicity are passed as null. The
   * relationship details come from the relation tags, which refer to these fields by cmr-field
   * name in findRelationsNewTag.
   */
  private HashMap findCMRFields(EJBGenTag mt) {
    HashMap result = new HashMap();
    MethodDoc[] methods = XJavadoc.findAllMethodsThatHaveTag(getClassDoc(), mt.getName());
    for (int i=0; i<methods.length; i++) {
      Properties props = XJavadoc.findMethodProperties(getClassDoc(), methods[i], mt);
      
      // Construct the CMRField object
      
      String fieldName = Utils.unprefixField("get", methods[i].name());
      String type = methods[i].returnType().toString();
      String role = null;
      String targetEJB = null;
      String multiplicity = null;
      String orderingNumber = props.getProperty("ordering-number");
      String[] groupNames = Utils.parseMultiValueString(
                              props.getProperty("group-names"));
      boolean excludeFromValueObject = 
               "true".equalsIgnoreCase( props.getProperty("exclude-from-value-object") );

      CMRField f = new CMRField(fieldName, type, role, targetEJB, multiplicity,
                                orderingNumber, groupNames, excludeFromValueObject);
      result.put(fieldName, f);
    }
    return result;
  }

  /**
   * Finds all <code>@ejbgen:entity-cache-ref</code> tags.
   */
  private HashMap findEntityCacheRefs()
  {
    // Class-level entity-cache-ref tags keyed by their name attribute; a later tag with the same
    // name replaces an earlier one.
    HashMap result = new HashMap();
    Collection finders = XJavadoc.findTags(getClassDoc(), Tags.ENTITY_CACHE_REF);
    for (Iterator i = finders.iterator(); i.hasNext();) {
      Properties props = (Properties) i.next();
      String name = props.getProperty("name");
      String concurrencyStrategy = props.getProperty( "concurrency-strategy");
      String cacheBetweenTransactions = props.getProperty( "cache-between-transactions");
      String estimatedBeanSize = props.getProperty( "estimated-bean-size");
      EntityCacheRef r = new EntityCacheRef( name, concurrencyStrategy,
                                           cacheBetweenTransactions,
                                          estimatedBeanSize);
      result.put(name, r);
    }
    return result;
  }
 
  /**
   * Finds all finder tags for the local or the remote home.
   * @param mt the type of javadoc tag
   * @return the sorted finder methods, including findByPrimaryKey
   */
  private BeanMethod[]
  findFindersNewTag(EJBGenTag mt, boolean local) {
    // Collects the finders for one side, either local or remote. Every tag is turned into a parsed
    // finder except a findByPrimaryKey tag, which only replaces the default primary key finder.
    // The result always holds exactly one findByPrimaryKey and is sorted with BeanMethod.Compare.
    Collection c = new LinkedList();
    LocalFinderMethod pkFinder = null;
    // Every findByPrimaryKey takes one parameter of the primary key class named primaryKey, so
    // this needs m_pkClass to be set already.
    Parameter[] primParam = {new Parameter(getPKClass(), "primaryKey")};
    Collection finders = XJavadoc.findTags(getClassDoc(), mt);
    for (Iterator i = finders.iterator(); i.hasNext();) {
      Properties props = (Properties)i.next();
      String generateOn = props.getProperty("generate-on");
      // With no generate-on the finder goes to both sides. "local" keeps it only on the local pass
      // and "remote" only on the remote pass, ignoring case. Any other value skips it on both
      // passes, so generate-on="Remote" still reaches the remote home.
      if (generateOn != null  && 
         ((local && !"local".equalsIgnoreCase(generateOn)) || 
         (!local && !"remote".equalsIgnoreCase(generateOn)))) {
        continue;
      } 
      String signature = props.getProperty("signature");
      String ejbQl = props.getProperty("ejb-ql");
      String comment = props.getProperty("comment");
      String includeUpdatesText = props.getProperty("include-updates");
      // CMP finders need both signature and ejb-ql and report their absence through Utils.error;
      // BMP finders may omit both.
      if (!isBMP()) {
        if (signature == null) {
          Utils.error(getEJBName(), "Mandatory attribute signature for @ejbgen:finder not found");
        }
        if (ejbQl == null) {
          Utils.error(getEJBName(), "Mandatory attribute ejb-ql for @ejbgen:finder not found");
        }
      } 
      if (signature == null) {
        // A finder without a signature has no method to generate.
        continue;
      }
      String transAttr = props.getProperty("transaction-attribute");
      String isoLevel = props.getProperty("isolation-level");
      String resultTypeMapping = props.getProperty("result-type-mapping");
      String groupName = props.getProperty("group-name");
      String distinctText = props.getProperty("sql-select-distinct");
      String cachingName = props.getProperty("caching-name");
      String maxElementsText = props.getProperty("max-elements");

      WeblogicEJBQL query = null;
      String weblogicEJBQLText = props.getProperty("weblogic-ejb-ql");

      // A WeblogicEJBQL is built only when at least one WebLogic option is present. Otherwise
      // query stays null and generateCMPDD writes no weblogic-query for this finder.
      if (weblogicEJBQLText != null || includeUpdatesText != null || 
          groupName != null || distinctText != null || cachingName != null || 
          maxElementsText != null) {
        Boolean includeUpdates = null;
        // Boolean.TRUE, Boolean.FALSE or null: null means the attribute was absent, while text
        // other than "true" gives FALSE.
        if (includeUpdatesText != null)
          includeUpdates = new Boolean("true".equalsIgnoreCase(includeUpdatesText));
        Boolean distinct = null;
        if (distinctText != null) {
          distinct = new Boolean("true".equalsIgnoreCase(distinctText));
        }
        query = new WeblogicEJBQL(weblogicEJBQLText, includeUpdates,
                groupName, distinct, cachingName, maxElementsText);
      }

      Parameter[] params = new Parameter[1]; 
      params[0] = new Parameter(getPKClass(), "primaryKey");
      if (local) {
        Object finder = null;
        // Plain substring test, so any return type works. The parameter list written in the
        // signature is ignored in favour of primParam, and ejb-ql is not kept.
        if (signature.indexOf("findByPrimaryKey(") != -1) { 
          pkFinder = new LocalFinderMethod(this, getLocalName(), "findByPrimaryKey", primParam, 
                                           new String[0], null, query, transAttr, isoLevel,
                                           resultTypeMapping, null, null, null, null);
        }
        else {
          // Single-object return types are rewritten to the local interface name here; see
          // parseFinderSignature.
          finder = parseLocalFinderSignature(signature, ejbQl, query, transAttr, isoLevel, this,
                                          resultTypeMapping);
          if (comment != null) {
            ((LocalFinderMethod)finder).setComment(comment);
          }
          c.add(finder);
        }
      }
      else { // !local
        Object finder = null;
        // Same handling as on the local side, but built as a FinderMethod on the remote interface
        // name.
        if (signature.indexOf("findByPrimaryKey(") != -1) {
          pkFinder = new FinderMethod(this, getRemoteName(), "findByPrimaryKey", 
            primParam, new String[0], null, query, transAttr, isoLevel, resultTypeMapping, 
            null, null, null, null);
        }
        else {
          finder = parseFinderSignature(signature, ejbQl, query, transAttr, isoLevel, this,
                                     resultTypeMapping);
          if (comment != null) {
            ((FinderMethod)finder).setComment(comment);
          }
          c.add(finder);
        }      
      }
    }     
       
    // Add the standard findByPrimaryKey() finders if we didn't find one by hand
    if (pkFinder == null) {
      // The default primary key finder has no query, transaction, isolation or result-type
      // settings.
      if (local) {
        pkFinder = new LocalFinderMethod(this, getLocalName(), "findByPrimaryKey", 
          primParam, new String[0], null, null, null, null, null, null, null, null, 
          null);
      }
      else {
        pkFinder = new FinderMethod(this, getRemoteName(), "findByPrimaryKey", primParam, new String[0], 
          null, null, null, null, null, null, null, null, null);
      }
    }
    // Added after the loop so it appears exactly once; its place in the array is set by the sort
    // that follows.
    c.add(pkFinder);
       
    // Converting collection to BeanMethod array 
    BeanMethod[] result = (BeanMethod[])c.toArray(new BeanMethod[0]);    
       
    // Sort it
      
    Arrays.sort(result, BeanMethod.Compare);

    if (result == null) {
      result = new BeanMethod[0];
    }
    return result;
  }

  /**
   * Finds the CMP fields marked with primkey-field="true".
   */ 
  private List findNewPKFields() {       
    // Scans every CMP field flagged with primkey-field="true". Inserting at index 0 reverses the
    // map order, which findPKFields then discards by sorting.
    List result = new ArrayList();
    
    Iterator i = getCMPFields().values().iterator();
    while (i.hasNext()) {
      CMPField f = (CMPField)i.next();
      if (f.isPrimkeyField()) {
        result.add(0, f);
      }
    }
    return result;
  }

  /**
   * Finds the CMP fields whose getters are marked with the given tag.
   * Fields of a primitive type are put first.
   */
  private List findOldPKFields(EJBGenTag mt) {
    // Older style: the primkey-field tag sits on getters, and each such getter must also be a
    // cmp-field or an EJBGenException is thrown. Fields of a primitive type are inserted at the
    // front.
    List result = new ArrayList();
    MethodDoc[] methods = XJavadoc.findAllMethodsThatHaveTag(getClassDoc(), mt.getName());
    // m_cmpFields has to be filled before this runs; readNewTags calls findCMPFields just before
    // findPKFields.
    Debug.assertion(getCMPFields() != null);     
    for (int i=0; i<methods.length; i++) {

                         
      String getterName = methods[i].name();
      CMPField f = findCMPField(Utils.unprefixField("get", getterName));
      if (f == null) {
        throw new EJBGenException(getEJBName(), getterName +
          "() was indicated as a primkey-field\n" +
          "but not as a CMP field.  You need to specify an @ejbgen:cmp-field for\n" + 
          "this method.");
      }
      if (Utils.isPrimitive(methods[i].returnType().toString())) {
        result.add(0, f);
      } else {
        result.add(f);
      }
    }
    return result;
  }

  /**
   * Finds all fields marked as primary keys.
   */
  private List findPKFields() {
    // Falls back to the older getter tag only when no cmp-field is flagged. The list is sorted
    // with CMField.Compare, so both styles give the same order. An empty result is reported
    // through Utils.error and still returned.
    List p = findNewPKFields();
    if (p.size() == 0) {
      p = findOldPKFields(Tags.PRIMKEY_FIELD);
    }
    if (p.size() > 0) {
      Collections.sort(p, CMField.Compare);
    } else {
      Utils.error(getEJBName(), "Couldn't find any PK field for this EJB");
    }
    return p;
  }

  /**
   * Finds relationships tagged with the new tag.
   * A new tag is typically @ejbgen:relation.
   * @param mt type of tag used for the relation
   */
  private Collection findRelationsNewTag(EJBGenTag mt) {
    // One RelationRole per relation tag on the class, combining the tag attributes with the named
    // CMR field.
    Collection c = new LinkedList();
    Properties props;
    Collection finders = XJavadoc.findTags(getClassDoc(), mt);
    for (Iterator i = finders.iterator(); i.hasNext();) {
      props = (Properties)i.next();
      // Null property sets are skipped, not turned into roles.
      if (props != null) {

        String name = props.getProperty("name");
        String targetEJB = props.getProperty("target-ejb");
        String multiplicity = props.getProperty("multiplicity");
         
        boolean cacheCascadeDelete = "true".equalsIgnoreCase(
                                  props.getProperty("cascade-delete"));
        String cmrFieldName = props.getProperty("cmr-field");
        String fkColumn = props.getProperty("fk-column");
        String jointTable = props.getProperty("joint-table");
        String dbRoleName = props.getProperty("role-name");
         
        String pkTable = props.getProperty("primary-key-table");
        String fkTable = props.getProperty("foreign-key-table");
        boolean dbCascadeDelete = "true".equalsIgnoreCase(
                                         props.getProperty("db-cascade-delete"));
        // Requires m_cmrFields to be filled first. Gives null when cmr-field is absent or names no
        // CMR field.
        CMRField cmrField = (CMRField)getCMRFields().get(cmrFieldName);
         
        RelationRole rr = new RelationRole(this, name,
                                           targetEJB,
                                           cmrField,
                                           multiplicity,     
                                           fkColumn, jointTable,
                                           cacheCascadeDelete, dbRoleName,
                                           dbCascadeDelete, pkTable, fkTable);
        c.add(rr);
      }
    }
    return c;
  }

  /**
   * Finds all <code>@ejbgen:select</code> tags.
   * @return an array of parsed {@link SelectMethod}
   */
  private BeanMethod[] findSelectsNewTag(String ejbName) {
    // Select methods come from method-level tags, so the return type, name and parameters are
    // taken from the declared method, not from a signature string. The result is sorted with
    // BeanMethod.Compare.
    Collection selectMethods = new LinkedList();
    Object select;

    MethodDoc[] methods = XJavadoc.findAllMethodsThatHaveTag(getClassDoc(), Tags.SELECT.getName());
    for (int i=0; i<methods.length; i++) {
      Properties props = XJavadoc.findMethodProperties(getClassDoc(), methods[i], Tags.SELECT);
      String ejbQlText = props.getProperty("ejb-ql");
      EJBQL ejbql = null;
      String weblogicEJBQLText = props.getProperty("weblogic-ejb-ql");
      String includeUpdatesText = props.getProperty("include-updates");
      String groupName = props.getProperty("group-name");
      Boolean distinct = null;
      String distinctText = props.getProperty("sql-select-distinct");
      String cachingName = props.getProperty("caching-name");
      String maxElementsText = props.getProperty("max-elements");

      // sql-select-distinct stays null when absent, so the distinct setting can be left unset.
      if (distinctText != null) {
        distinct = new Boolean("true".equalsIgnoreCase(distinctText));
      }

      // Unlike finders, a select always gets a WeblogicEJBQL, and include-updates is FALSE, not
      // null, when the attribute is absent.
      Boolean includeUpdates = new Boolean("true".equalsIgnoreCase(includeUpdatesText));
      WeblogicEJBQL query = new WeblogicEJBQL(weblogicEJBQLText, includeUpdates,
                            groupName, distinct, cachingName, maxElementsText);
      String resultTypeMapping = props.getProperty("result-type-mapping");
      ejbql = new EJBQL(ejbQlText);

      String roleNames = props.getProperty("roles");
      String orderingNumber = props.getProperty("ordering-number");

      String methodName = methods[i].name();
      select = new SelectMethod(this,                        // parent
                             methods[i].returnType().toString(),  // return type
                             methodName,                  // method name
                             Utils.convertParameters(methods[i].parameters()),  // parameters
                             null,                        // no exceptions
                             ejbql,                       // ejb-ql
                             query,		          // weblogic-ejb-ql
                             resultTypeMapping,
                             methods[i].tags(),           // javadoc tags
                             roleNames,                   // roles
                             methods[i].commentText(),    // javadoc comment
                             orderingNumber);             // ordering number
      selectMethods.add(select);
    }
    BeanMethod[] result = (BeanMethod[])selectMethods.toArray(new BeanMethod[0]);

    // Sort it
    Arrays.sort(result, BeanMethod.Compare);
    
    return result;
  }

  /**
   * Qualifies a bare java.lang type name with a warning, so prim-key-class="Long" becomes
   * "java.lang.Long"; any other name is returned unchanged.
   */
  private String fixPrimKeyClass(String name) {
    String retval = name;
    if (Utils.isUnqualifiedJavaLangType(name)) {
      Utils.warning(getEJBName(), "Found unqualified primary key class '" + name +
        "', assuming you mean java.lang." + name);
      retval = "java.lang." + name;
    }
    return retval;
 }

  /**
   * Writes the body of the RDBMS bean mapping in a fixed order: names, table maps, field groups,
   * relationship caching, weblogic queries for finders and then selects, and finally the optional
   * insert, select-for-update, key-generation and check-exists elements.
   */
  public String generateCMPDD() {
    StringBuffer result = new StringBuffer();
    result.append(Utils.xml(m_sp1, "ejb-name", getEJBName()));
    result.append(Utils.xml(m_sp1, "data-source-name", getDataSourceName()));

      // Figure out groupings
    HashMap groups = generateFieldMaps(result, m_sp1, m_sp2, m_sp3);
    // The group map is filled as a side effect of generateFieldMaps, and one field-group is
    // written per group name. HashMap order sets the group order, so it is not guaranteed to match
    // the tag order.
    if (groups.size() > 0) {
      Iterator e = groups.keySet().iterator();
      while (e.hasNext()) {
        result.append(m_sp1).append("<field-group>\n");
        String groupName = (String)e.next();
        result.append(Utils.xml(m_sp2, "group-name", groupName));
        Iterator f = ( (List) groups.get(groupName)).iterator();
        while (f.hasNext()) {
          CMField field = (CMPField)f.next();
          if (field instanceof CMPField) {
            result.append(Utils.xml(m_sp2, "cmp-field", field.getName()));
          } else {
            result.append(Utils.xml(m_sp2, "cmr-field", field.getName()));
          }
        }
        result.append(m_sp1).append("</field-group>\n");
      }
    }
    if (m_relationshipCachingElements.getSize() > 0) {
      result.append(m_relationshipCachingElements.toXML(m_sp1));
    }
    Iterator e;
    // getFinderMethods merges the remote and local finders. Only those carrying a WeblogicEJBQL
    // get a weblogic-query element.
    for(e = getFinderMethods().values().iterator(); e.hasNext();) {
      LocalFinderMethod m = (LocalFinderMethod)e.next();
      if (m.getWeblogicEJBQL() != null) {
        generateEJBQLQuery(m, "weblogic-query", m.getWeblogicEJBQL(), null,
          result);
      }
    }
    // Selects are emitted after the finders, in the sorted order from getSelectMethods.
    BeanMethod[] selectMethods = getSelectMethods();
    for (int i=0; i<selectMethods.length; i++) {
      LocalFinderMethod m = (LocalFinderMethod)selectMethods[i];
      if (m.getWeblogicEJBQL() != null) {
        generateEJBQLQuery(m, "weblogic-query", m.getWeblogicEJBQL(), null,
                           result);
      }
    }
    // Each optional element below is written only when its tag value is non-null.
    if (getDelayDatabaseInsertUntil() != null) {
      result.append(Utils.xml(m_sp1, "delay-database-insert-until", getDelayDatabaseInsertUntil()));
    }
    if (m_useSelectForUpdate != null) {
      result.append(Utils.xml(m_sp1, "use-select-for-update", m_useSelectForUpdate));
    }
    if (getAutomaticKey() != null) {
      result.append(getAutomaticKey().toXML(m_sp1));
    }
    if (m_checkExistsOnMethod != null) {
      result.append(Utils.xml(m_sp1, "check-exists-on-method", m_checkExistsOnMethod));
    }
    return result.toString();
  }
 
  /**
   * Generates the XML DD in ejb-jar.xml.
   * @return A String representing the entity bean
   */
  public String generateDD() {

    // Builds the entity element of ejb-jar.xml. Its child elements follow a fixed order: names and
    // interfaces, then class, persistence and key, then the CMP-only schema and fields, then
    // references and security, then queries.
    StringBuffer result = new StringBuffer();
    result.append("    <entity>\n");
    result.append(Utils.xml(m_sp1, "ejb-name", getEJBName()));
    generateRemote(result, m_sp1);
    generateLocal(result, m_sp1);
    result.append(Utils.xml(m_sp1, "ejb-class", getFullName()));
    // BMP beans say "Bean" and everything else says "Container"; the same flag gates every
    // CMP-only block below.
    result.append(Utils.xml(m_sp1, "persistence-type", isBMP() ? "Bean" : "Container"));
    result.append(Utils.xml(m_sp1, "prim-key-class", getPKClass()));
    result.append(Utils.xml(m_sp1, "reentrant", getReentrant()));

    if (!isBMP()) {
      result.append(Utils.xml(m_sp1, "cmp-version", "2.x"));
      result.append(Utils.xml(m_sp1, "abstract-schema-name", getAbstractSchemaName()));

      // CMP fields are listed in CMField.Compare order by name only, with no column data.
      Iterator e = getSortedCMPFields().iterator();
      while (e.hasNext()) {
        CMField field = (CMPField)e.next();
        result.append(m_sp1).append("<cmp-field>\n");
        result.append(Utils.xml(m_sp2, "field-name", field.getName()));
        result.append(m_sp1).append("</cmp-field>\n");
      }
      // primkey-field is written only for a single-field key whose class is a java type or a
      // primitive. For example, prim-key-class java.lang.Long names the first sorted PK field,
      // while a custom key class writes no primkey-field.
      if (!isPKUserClass()) {
        Iterator iterPK = getPKFields().iterator();
        if (iterPK.hasNext()) {
          CMPField pkField = (CMPField)iterPK.next();
          result.append(Utils.xml(m_sp1, "primkey-field", pkField.getName()));
        }
        else {
          Utils.error(getEJBName(), "Couldn't find an @ejbgen:primkey-field tag");
        }
      }
    }

    // The reference and security elements come from Bean helpers and are appended in this order
    // after the key.
    generateEnvEntries(result);
    generateEJBRef(result);
    generateLocalEJBRef(result);
    generateSecurityRoleRef(result);
    generateSecurityIdentity(result);

    generateResourceRef(result);
    generateResourceEnvRef(result);

    // Each finder except findByPrimaryKey gets a query element; a blank line is appended after
    // every finder either way.
    if (!isBMP()) {
      Iterator e;
      for(e = getFinderMethods().values().iterator(); e.hasNext();) {
        LocalFinderMethod m = (LocalFinderMethod)e.next();
        String resultTypeMapping = null;
        if (!m.getName().equals("findByPrimaryKey")) {
          resultTypeMapping = m.getResultTypeMapping();
          generateEJBQLQuery(m, "query", m.getEJBQL(), resultTypeMapping, result);
        }
        result.append("\n");
      }

      BeanMethod[] selectMethods = getSelectMethods();
      for (int i=0; i<selectMethods.length; i++) {
        SelectMethod m = (SelectMethod)selectMethods[i];
        String resultTypeMapping = m.getResultTypeMapping();
        generateEJBQLQuery(m, "query", m.getEJBQL(), resultTypeMapping, result);
        result.append("\n");
      }
    }

    result.append("    </entity>\n");
    return result.toString();
  }

  /**
   * Generates the part of ejb-jar.xml that has to deal with the queries.
   * @param m the finder-method
   * @param gender one of two values: '<code>query</code>' for normal EJBQL queries
   * or '<code>weblogic-query</code>' for weblogic specific query extensions.
   * @param result receives the generated XML
   */
  private static void generateEJBQLQuery(LocalFinderMethod m, String gender,
    EJBQL ejbql, String resultTypeMapping, StringBuffer result) {
    // gender names the wrapper element, "query" or "weblogic-query". Parameter types are written
    // in declaration order, and result-type-mapping only when non-null, before the query text from
    // ejbql.toXML().
    result.append(m_sp1).append("<" + gender + ">\n");
    result.append(m_sp2).append("<query-method>\n");
    result.append(Utils.xml(m_sp3, "method-name", m.getName()));
    result.append(m_sp3).append("<method-params>\n");
    Parameter[] params = m.getParameters();
    for (int i=0; i<params.length; i++) {
      result.append(Utils.xml(m_sp4, "method-param", params[i].getType()));
    }
    result.append(m_sp3).append("</method-params>\n");
    result.append(m_sp2).append("</query-method>\n");
    if (resultTypeMapping != null) {
      result.append(Utils.xml(m_sp2, "result-type-mapping",
                              resultTypeMapping));
    }
    result.append(ejbql.toXML());
    result.append(m_sp1).append("</" + gender + ">\n");
  }

  /**
   * Generates the entity-clustering element if a home tag was set.
   */
  public void generateEntityClustering(StringBuffer result) {
    // Same widths as m_sp1 and m_sp2.
    String sp1 = "      ";
    String sp2 = "        ";

    // Generate the home clustering tags
    if (hasHomeTag()) {
      result.append(sp1).append("<entity-clustering>\n");
      generateHomeTags(result);
      result.append(sp1).append("</entity-clustering>\n");
    }
  }

  /**
   * Works in two passes. First it groups the sorted CMP fields by table; then, for each table, it
   * writes table-name and each field's map while collecting group membership. It returns group
   * name mapped to a list of fields, which generateCMPDD turns into field-group elements.
   */
  private HashMap generateFieldMaps(StringBuffer result, String sp1, String sp2, String sp3) {
    // groups maps groupName => Collection of fields
    HashMap groups = new HashMap();
    // tables maps tableName => Collection of fields
    HashMap tables = new HashMap();
    // Sort the fields via the CMPField comparator
    // before writing out in the DD
    Iterator e = getSortedCMPFields().iterator();

    // Loop over all the CMPFields and put each one in the appropriate
    // tables HashMap group
    while (e.hasNext()) {
      CMPField field = (CMPField)e.next();

      // Ensure table names
      String myTables[] = field.getTables();
      // Make sure table-name is set on the CMP field
      // or on the Entity bean
      String tableName = getTableName();
      // A field with no table of its own and no bean-level table is reported and left out of every
      // table map.
      if (tableName == null && myTables == null) {
        Utils.error(getEJBName(), "Couldn't find a table name for CMP field " + field.getName() +
                    ". Make sure that you specified table-name either on" +
                    " this CMP field or on the Entity bean.");
      } else {
        // no explicit tables for a field, use the implicit table name
        // for the entity bean instead
        if (myTables == null) {
          myTables = new String[1];
          myTables[0] = tableName;
        }
        for (int i=0; i<myTables.length; i++) {
          tableName = myTables[i];
          // A field listed under several tables is added to each table's list.
          List l = (List)tables.get(tableName);
          if (l == null) {
            l = new ArrayList();
            tables.put(tableName, l);
          }
          l.add(field);
        }
      }
    }

    // At this point 'tables' is filled in with pairs of tableName => Collection of fields
    Set s = tables.keySet();
    Iterator g = s.iterator ();
    while (g.hasNext()) {
      String tableName = (String)g.next();
      List cmrpFields = (List)tables.get(tableName);
      // Write out the fieldmaps for all cmp fields in the jar
      if (Options.isWLS7()) {
        result.append(sp1).append("<table-map>\n");
      }
      result.append(Utils.xml(sp2, "table-name", tableName));

      Iterator h = cmrpFields.iterator();
      while (h.hasNext()) {
        CMPField f = (CMPField)h.next();
        String[] fieldGroupNames = f.getGroupNames();
        // Group membership is recorded while walking each table's fields, so only fields that
        // passed the table check can join a group.
        if (fieldGroupNames!=null)
          for(int i=0; i<fieldGroupNames.length; i++) {
            String groupName = fieldGroupNames[i];
            List l = (List)groups.get(groupName);
            if (l == null) {
              l = new LinkedList();
              groups.put(groupName, l);
            }
            l.add(f);
          }

          // The field map is looked up by the table being written, so a field mapped to two tables
          // writes two different maps.
          result.append(f.getFieldMap(tableName).toXML(sp2, f.getName()));
      }
      if (Options.isWLS7()) {
        if (m_verifyColumns != null) {
          // Add verify-columns
          result.append(Utils.xml(sp2, "verify-columns", m_verifyColumns));
        }
        if (m_optimisticColumn != null) {
          // Add optimistic-column
          result.append(Utils.xml(sp2, "optimistic-column", m_optimisticColumn));
        }
        result.append(sp1).append("</table-map>\n");
      }
    }
    return groups;
  }

  /**
   * Writes inside the persistence element that generateWLDD opens, and closes it in both branches.
   * WLS7 writes only persistence-use with type-storage. Other targets write persistence-type with
   * storage, optional db-is-shared, then persistence-use without storage.
   */
  private void generatePersistenceTags(StringBuffer result) {
    if (Options.isWLS7()) {
      result.append(m_sp3).append("<persistence-use>\n");
      result.append(Utils.xml(m_sp4, "type-identifier", "WebLogic_CMP_RDBMS"));
      result.append(Utils.xml(m_sp4, "type-version", "6.0"));
      result.append(Utils.xml(m_sp4, "type-storage", "META-INF/weblogic-cmp-rdbms-jar.xml"));
      result.append(m_sp3).append("</persistence-use>\n");
      result.append(m_sp2).append("</persistence>\n");
    } else {
      result.append(m_sp3).append("<persistence-type>\n");
      result.append(Utils.xml(m_sp4, "type-identifier", "WebLogic_CMP_RDBMS"));
      result.append(Utils.xml(m_sp4, "type-version", "6.0"));
      result.append(Utils.xml(m_sp4, "type-storage", "META-INF/weblogic-cmp-rdbms-jar.xml"));
      result.append(m_sp3).append("</persistence-type>\n");
      if ( m_dbIsShared != null) {
        // Any value other than "true", ignoring case, is written as False.
        String trueFalse = "False"; // Default if unset
        if ("true".equalsIgnoreCase(m_dbIsShared)) {
          trueFalse = "True";
        }
        result.append(Utils.xml(m_sp3, "db-is-shared", trueFalse));
      }
      result.append(m_sp3).append("<persistence-use>\n");
      result.append(Utils.xml(m_sp4, "type-identifier", "WebLogic_CMP_RDBMS"));
      result.append(Utils.xml(m_sp4, "type-version", "6.0"));
      result.append(m_sp3).append("</persistence-use>\n");
      result.append(m_sp2).append("</persistence>\n");
    }
  }

  /**
   * Generates the weblogic-ejb-jar.xml representation of this bean
   * @return A String that corresponds to <code>entity-descriptor</code>
   */
  public String generateWLDD() {
    // Builds the entity part of weblogic-ejb-jar.xml: ejb-name, the entity-descriptor, and then
    // the transaction, resource, call-by-reference, JNDI and dispatch settings that sit beside it.
    StringBuffer result = new StringBuffer();
    result.append(Utils.xml(m_sp1, "ejb-name", getEJBName()));
    result.append(m_sp1).append("<entity-descriptor>\n");

    String maxBeansInCache = getMaxBeansInCache();
    String idleTimeoutSeconds = getIdleTimeoutSeconds();
    String readTimeoutSeconds = getReadTimeoutSeconds();
    String concurrencyStrategy = getConcurrencyStrategy();
    String cacheBetweenTransactions = m_cacheBetweenTransactions;

    // Any one of these five settings is enough to call for an entity-cache element.
    boolean generateEntityCache = maxBeansInCache != null || 
           idleTimeoutSeconds != null || 
           readTimeoutSeconds != null	||
           concurrencyStrategy != null	||
           cacheBetweenTransactions != null;

    boolean generateEntityCacheRef = m_entityCacheRefs.size() > 0;

    // entity-cache and entity-cache-ref exclude each other; when both are present only a warning
    // is issued and the refs win.
    if (generateEntityCache && generateEntityCacheRef) {
      Utils.warning(getEJBName(), "Found both an entity-cache " +
                       "and an entity-cache-ref, which are mutually " +
                       "exclusive. Not generating " +
                       "entity-cache."); 
    }
    // One element per entity-cache-ref, in HashMap order.
    if (generateEntityCacheRef) {
      // one element per entity-cache-ref
      Iterator e = m_entityCacheRefs.values().iterator();
      while (e.hasNext()) {
        EntityCacheRef ecr = (EntityCacheRef) e.next();
        result.append(ecr.toXML(m_sp2));
      } // while more EntityCacheRef

    } else if (generateEntityCache) {
      result.append(m_sp2).append("<entity-cache>\n");
      if (maxBeansInCache != null) {
        result.append(Utils.xml(m_sp3, "max-beans-in-cache", maxBeansInCache));
      }
      if (idleTimeoutSeconds != null) {
        result.append(Utils.xml(m_sp3, "idle-timeout-seconds", idleTimeoutSeconds));
      }
      if (readTimeoutSeconds != null) {
        result.append(Utils.xml(m_sp3, "read-timeout-seconds", readTimeoutSeconds));
      }
      if (concurrencyStrategy != null) {
        result.append(Utils.xml(m_sp3, "concurrency-strategy", concurrencyStrategy));
      }
      if (cacheBetweenTransactions != null) {
        result.append(Utils.xml(m_sp3, "cache-between-transactions", cacheBetweenTransactions));
      }
      result.append(m_sp2).append("</entity-cache>\n");
    }
    // The persistence block is written only for CMP beans, and its boolean flags are turned into
    // "True" or "False" as in generatePersistenceTags.
    if (!isBMP()) {
      result.append(m_sp2).append("<persistence>\n");
      if (m_delayUpdatesUntilEndOfTx!= null) {
        String trueFalse = "False"; // Default if unset
        if ("true".equalsIgnoreCase(m_delayUpdatesUntilEndOfTx)) {
          trueFalse = "True";
        }
        result.append(Utils.xml(m_sp3, "delay-updates-until-end-of-tx", trueFalse));
      }
      if (m_findersLoadBean != null) {
        String trueFalse = "False"; // Default if unset
        if ("true".equalsIgnoreCase(m_findersLoadBean)) {
          trueFalse = "True";
        }
        result.append(Utils.xml(m_sp3, "finders-load-bean", trueFalse));
      }
      generatePersistenceTags(result);
    }
    generateEntityClustering(result);
    
    if (getInvalidationTarget() != null) {
        result.append(m_sp2).append("<invalidation-target>\n");
        result.append(Utils.xml(m_sp3, "ejb-name", getInvalidationTarget()));
        result.append(m_sp2).append("</invalidation-target>\n");
    }
    if (m_enableDynamicQueries != null) {
      result.append(Utils.xml(m_sp2, "enable-dynamic-queries", m_enableDynamicQueries));
    }

    result.append(m_sp1).append("</entity-descriptor>\n");

    // These Bean helpers append after entity-descriptor has been closed, so their elements are
    // siblings of it.
    generateTransactionDescriptor(result);
    generateResourceDescriptions(result);
    generateCallByReference(result);
    generateJNDINames(result, m_sp1);
    // Inherited field, set from dispatch-policy in readNewTags.
    if (m_dispatchPolicy != null) {
      result.append(Utils.xml(m_sp1, "dispatch-policy", m_dispatchPolicy));
    }

    return result.toString();
  }

  public String getAbstractSchemaName() {
    return m_abstractSchemaName;
  }

  public AutomaticKey getAutomaticKey() {
    return m_automaticKey;
  }

  /**
   * Returns the list of all CMPFields.
   */
  public HashMap getCMPFields() {
    return m_cmpFields;
  }
    
  public Map getCMRFields() {
    return m_cmrFields;
  }

  public String getConcurrencyStrategy() {
    return m_concurrencyStrategy;
  }

  public boolean getCreateDefaultDbmsTables() {
    return m_createDefaultRdbmsTables;
  }
   
  public String getDataSourceName() {
    return m_dataSourceName;
  } 

  public String getDatabaseType() {
    return m_databaseType;
  }

  public String getDelayDatabaseInsertUntil() { 
    return m_delayDatabaseInsertUntil;
  }

  public HashMap getFinderMethods() {
    // Merges remote and local finders in a fresh HashMap keyed by the method itself, so entries
    // equal under BeanMethod's equals collapse into one. The values come back unsorted.
    HashMap result = new HashMap();
    BeanMethod[][] allFinders = { getRemoteFinderMethods(), getLocalFinderMethods() };
    for (int i=0; i<allFinders.length; i++) {
      BeanMethod[] finders = allFinders[i];
      for (int j=0; j<finders.length; j++) {
        result.put(finders[j], finders[j]);
      }
    }
    return result;
  }

  public String getFullPKClass() {
    // The PK package comes first and the bean's package is the fallback. For example,
    // prim-key-class "a.b.EmpPK" gives "a.b.EmpPK", while "EmpPK" in bean package p gives
    // "p.EmpPK".
    String result = getShortPKClass();
    if (getPKPackage() != null) {
      result = getPKPackage() + "." + result;
    } else if (getPackage() != null) {
      result = getPackage() + "." + result;
    }
    return result;
  }

  /**
   * returns The current EJB's invalidation-target
   * @return the <code>ejb-name</code> on which to register an 
   * <code>invalidation-listener</code> and invalidate certain 
   * bean instances.
   */
  public String getInvalidationTarget() {
    return m_invalidationTarget;
  }

  public BeanMethod[] getLocalFinderMethods() {
    return m_localFinderMethods;
  }   
       
  public BeanMethod[] getLocalSelectMethods() {
    return m_localSelectMethods;
  }   
  /**
   * Full name (including package) of the primary key class
   */
  public String getPKClass() {
    return m_pkClass;
  }

  /**
   * Returns the database columns corresponding to the primary
   * key of the current bean.
   */
  public Collection getPKColumns(String tableName) {
    // One column per PK field in sorted PK order; the assertion fires when a PK field has no
    // mapping in the given table.
    Collection result = new LinkedList();
    List primaryKeyFields = getPKFields();
    for (Iterator i = primaryKeyFields.iterator(); i.hasNext();) {
      CMPField f = (CMPField)i.next();
      String s = findCMPFieldColumn(tableName, f.getName());
      Debug.assertion(s != null);
      result.add(s);
    }
    return result;
  }

  /**
   * Returns a list of the CMPFields corresponding to the
   * primary key.
   */
  public List getPKFields() {
    return m_pkField;
  }   
   
  /**
   * The package in which the primary key class resides.  If the user hasn't set
   * a prim-key-class, or it has no package, then null is returned.
   */
  public String getPKPackage() {
    return m_pkPackage;
  }

  /**
   * reentrant value, "True" or "False"
   */ 
  public String getReentrant() {
    return m_reentrant;
  }   
   
  /**
   * Returns the list of relations for this bean.
   */    
  public Collection getRelations() {
    return m_relations;
  }
    
  public BeanMethod[] getRemoteFinderMethods() {
    return m_remoteFinderMethods;
  }   
       
  public BeanMethod[] getRemoteSelectMethods() {
    return m_remoteSelectMethods;
  }
   
  /**
   * Returns a list of all select methods, both remote and local.
   */
 
  public SelectMethod[] getSelectMethods() {
    // Merges remote and local selects the same way as getFinderMethods, but then sorts them with
    // BeanMethod.Compare so that generated XML order stays fixed.
    HashMap selectMethods = new HashMap();
    BeanMethod[][] allSelects = { getRemoteSelectMethods(), getLocalSelectMethods() };
    for (int i=0; i<allSelects.length; i++) {
      BeanMethod[] selects = allSelects[i];
      for (int j=0; j<selects.length; j++) {
        selectMethods.put(selects[j], selects[j]);
      }
    }
    SelectMethod[] result = (SelectMethod[])(selectMethods.values().toArray(new SelectMethod[0]));
    Arrays.sort(result, BeanMethod.Compare);
    return result;
  }   
       
  /**
   * Returns the shortname for the primary key.  This is the primary key class, not including
   * its package.
   */
  public String getShortPKClass() {
    // Drops everything up to the last dot, so "java.lang.Long" becomes "Long". m_pkClass must be
    // non-null or lastIndexOf throws NullPointerException.
    String result = m_pkClass;
    int i = result.lastIndexOf(".");
    if (i != -1) {
      result = result.substring(i+1);
    }
    return result;
  }

  /** 
   * Returns the list of CMPFields sorted with CMField.Compare
   */ 
  public List getSortedCMPFields() {
    // Built once from m_cmpFields and sorted with CMField.Compare; later calls return the same
    // list object.
    if (m_sortedCmpFields == null) {
      m_sortedCmpFields = new ArrayList();
      Iterator e = m_cmpFields.values().iterator();
      while (e.hasNext()) {
        m_sortedCmpFields.add(e.next());
      }
      Collections.sort(m_sortedCmpFields, CMField.Compare);
    }
    return m_sortedCmpFields;
  }
    
  public String getTableName() {
    return m_tableName;
  }   
  
  private void initRelationshipCachingElements() {
    // Each relationship-caching-element tag becomes one CachingElement. cmr-field can list several
    // fields, and id and parent-id are passed through unchanged.
    Collection cachingElements = XJavadoc.findTags(getClassDoc(), Tags.RELATIONSHIP_CACHING_ELEMENT);
    for (Iterator i = cachingElements.iterator(); i.hasNext();) {
      Properties props = (Properties) i.next();
      String cachingName = props.getProperty("caching-name");
      String[] cmr = Utils.parseMultiValueString( props.getProperty("cmr-field") );
      String groupName = props.getProperty("group-name");
      String id = props.getProperty("id");
      String parentId = props.getProperty("parent-id");
      CachingElement cachingElement = 
        new CachingElement( cachingName, cmr, groupName, id, parentId);
      m_relationshipCachingElements.addCachingElement(cachingElement);
    }
  }

  /**
   * Used for both CMP and CMR maps. Only fields whose type is neither primitive nor java.lang get
   * the value package from Utils.getValuePackage.
   */
  private void initValueTypes(Map fields) {
    Collection cmpFields = fields.values();
    for (Iterator i = cmpFields.iterator(); i.hasNext();) {
      CMField f = (CMField) i.next();
      if (!Utils.isPrimitiveOrLang(f.getType())) {
        f.setValuePackage(Utils.getValuePackage(this));
      }
    }
  }
 
  public boolean isBMP() {
    return m_isBMP;
  } 
   
  /**
   * Does the primary key in this bean uniquely identify the entity? Or,
   * is it just a field in the Entity bean class?
   */
  public boolean isPKUserClass() {
    // Treats any key class name starting with "java" or naming a primitive as not a user class. So
    // "java.lang.Long" and "int" give false, "a.b.EmpPK" gives true, and a null class gives false.
    boolean result = false;
    String s = getPKClass();
    if (s != null) {
      // The primary key provided by the developer is not 
      // a primitive if the name of the primary key does
      // not start with java. (such as java.lang.Long)
      // or if it doesn't start with a Primitive type
      // (such as int, double, etc...)
      boolean b = (s.indexOf("java") != 0) &&
        (!Utils.isPrimitive(s));
      if (b == true) {
        result = true;
      }
    }
    return result;
  }

  /**
   * Splits the quoted EJB-QL and WebLogic EJB-QL queries of a finder.
   */
  private static void parseEJBQLQueries(String finder, String[] result) {
    // Tokenizes on double quotes from just after the first quote: the first token is the EJB-QL
    // and the next is the text between the two queries, skipped. For example, "A" "B" yields
    // tokens A, a space and B, so result[0]=A and result[1]=B; with one query, result[1] is left
    // unchanged.
    String ejbQl = null;
    String weblogicQl = null;
    int q = finder.indexOf("\"");
    StringTokenizer st = new StringTokenizer(finder.substring(q+1), "\"");
    ejbQl = st.nextToken();
    result[0] = ejbQl;
    if (st.hasMoreTokens()) {
      String ignored = st.nextToken();
    }
    if (st.hasMoreTokens()) {
      weblogicQl = st.nextToken();
      result[1] = weblogicQl;
    }
  }
    
  /**
   * Parses a finder tag
   */
  private static LocalFinderMethod
  parseFinderSignature(String signature, String ejbQlClause,
    WeblogicEJBQL query, String transAttr, String isoLevel, Bean b,
    String resultTypeMapping) {
    // Remote variant: builds a FinderMethod with the return type exactly as written.
    return parseFinderSignature(signature, ejbQlClause, query, transAttr, isoLevel,
                                false, b, resultTypeMapping);
  }

  private static LocalFinderMethod
  parseFinderSignature(String signature, String ejbQlClause,
    WeblogicEJBQL query, String transAttr, String isoLevel, boolean local,
    Bean b, String resultTypeMapping)
  {
    // The first two tokens split on space and '(' are the return type and method name. Parameters
    // are the text between the first '(' and the first ')', split on commas and then on whitespace
    // into type and name. For example, "Collection findByName(java.lang.String n)" gives
    // findByName with one String parameter n.
    String tok;
    StringTokenizer st = new StringTokenizer(signature, " (");
    String returnType = st.nextToken();
    String methodName = st.nextToken();
    String paramsList = signature.substring(signature.indexOf("(") + 1,
                                            signature.indexOf(")"));
    StringTokenizer finderSignature = new StringTokenizer(paramsList, ",");
    Vector tmpParams = new Vector();
    while (finderSignature.hasMoreTokens()) {
      st = new StringTokenizer(finderSignature.nextToken());
      tok = st.nextToken();
      String fieldName = st.nextToken();
      tmpParams.add(new Parameter(tok, fieldName));
    }
    Parameter[] params = new Parameter[tmpParams.size()];
    tmpParams.copyInto(params);
    // Local single-object finders take the local interface as return type. Anything whose return
    // type contains Collection, Set or Object keeps it, so "Employee findByEmail(...)" becomes
    // getLocalName() while "Collection findAll()" stays.
    if (local) {
      // Single-object finders return the local interface
   
      if (returnType.indexOf("Collection") == -1 &&
        returnType.indexOf("java.util.Collection") == -1 &&
        returnType.indexOf("Set") == -1 &&
        returnType.indexOf("java.util.Set") == -1 &&
        returnType.indexOf("Object") == -1) {
        returnType = b.getLocalName();
      }
      return new LocalFinderMethod(b, returnType, methodName, params,
                                   new String[0], new EJBQL(ejbQlClause), query,
                                   transAttr, isoLevel, resultTypeMapping,
                                   null, null, null, null);
    }

    return new FinderMethod(b, returnType, methodName, params,
                            new String[0], new EJBQL(ejbQlClause), query,
                            transAttr, isoLevel, resultTypeMapping,
                            null, null, null, null);
  }

  /**
   * Parses a finder tag
   */
  private LocalFinderMethod
  parseFinderTag(String signature, String ejbQlClause) {
    return parseFinderTag(signature, ejbQlClause, false, Boolean.FALSE,
                          Boolean.FALSE, null, null);
  }

  /**
   * Parses a finder tag
   */
  private LocalFinderMethod
  parseFinderTag(String signature, String ejbQlClause, boolean local,
                 Boolean includeUpdates, Boolean distinct, String groupName,
                 String cachingName) {
    String tok;
    StringTokenizer st = new StringTokenizer(ejbQlClause, " (");
    String returnType = st.nextToken();
    String methodName = st.nextToken();
     
    int openParenPos = ejbQlClause.indexOf("(");
    int closeParenPos = ejbQlClause.indexOf(")");

    String ql = ejbQlClause.substring(closeParenPos + 1);
    String ejbQl = ql;
    String weblogicEJBQL = null;
    if (ql.indexOf('"') != -1) {
      String[] result = new String[2];
      parseEJBQLQueries(ql, result);
      ejbQl = result[0];
      weblogicEJBQL = result[1];
    }

    WeblogicEJBQL query;
    query = new WeblogicEJBQL(weblogicEJBQL, includeUpdates,
                              distinct, groupName, cachingName);

    String paramsList = ejbQlClause.substring(openParenPos + 1, closeParenPos);
    StringTokenizer finderSignature = new StringTokenizer(paramsList, ",");
    Vector tmpParams = new Vector();
    while (finderSignature.hasMoreTokens()) {
      st = new StringTokenizer(finderSignature.nextToken());
      tok = st.nextToken();
      String fieldName = st.nextToken();
      tmpParams.add(new Parameter(tok, fieldName));
    }
    Parameter[] params = new Parameter[tmpParams.size()];
    tmpParams.copyInto(params);
       


    if (local) {
      if (returnType.indexOf("Collection") == -1) {
        returnType = "Local" + returnType;
      }
      return new LocalFinderMethod(this, returnType, methodName, params,
                                   new String[0], new EJBQL(ejbQl),
                                   new WeblogicEJBQL(weblogicEJBQL,
                                     includeUpdates),
                                   null, null, null, null, null, null, null);
    }
    return new FinderMethod(this, returnType, methodName, params,
                            new String[0], new EJBQL(ejbQl),
                            new WeblogicEJBQL(weblogicEJBQL, includeUpdates), 
                            null, null, null, null, null, null, null);
  }

  /**
   * Parses a finder tag, but into a local finder object
   */
  private static LocalFinderMethod
  parseLocalFinderSignature(String signature, String ejbQlClause,
    WeblogicEJBQL query, String transAttr, String isoLevel, Bean b,
    String resultTypeMapping) {
    // Local variant of parseFinderSignature, used by findFindersNewTag on the local pass.
    return parseFinderSignature(signature, ejbQlClause, query, transAttr,
                                isoLevel, true, b, resultTypeMapping);
  }

  private LocalFinderMethod
  parseLocalFinderTag(String signature, String ejbQlClause) {
    return parseFinderTag(signature, ejbQlClause, true, Boolean.FALSE,
                          Boolean.FALSE, null, null);
  }

  private static void ppp(String s) {
    System.out.println("[EntityBean] " + s);
  }

  /**
   * Reads all tags in a set order that later steps depend on. The primary key class must come
   * before the finders, CMP fields before the PK fields, and CMR fields before relations.
   * verifyBean runs last in every case.
   */
  private void readNewTags() {

    Properties props;

    props = XJavadoc.findOptionalTag(getClassDoc(), Tags.JNDI_NAME);
    if (props != null) {
      // Values already set by Bean are kept as defaults when the JNDI tag omits remote or local.
      m_remoteJNDIName = props.getProperty("remote", m_remoteJNDIName);
      m_localJNDIName = props.getProperty("local", m_localJNDIName);
    }
    if (m_remoteJNDIName == null && m_localJNDIName == null) {
      Utils.warning(getEJBName(), "No JNDI name was found");
    }

    // The entity tag is read only when no EJB name has been set yet; otherwise the fields keep
    // their initial values.
    if (getEJBName() == null) {
      props = XJavadoc.findMandatoryTag(getClassDoc(), Tags.ENTITY);
      // Mandatory fields

      setEJBName(props.getProperty("ejb-name", getEJBName()));
      m_defaultTransaction = props.getProperty("default-transaction", m_defaultTransaction);
      m_transTimeoutSeconds = props.getProperty("trans-timeout-seconds", m_transTimeoutSeconds);
      m_ejbClientJar = props.getProperty("ejb-client-jar", m_ejbClientJar);
      // Qualifies bare java.lang names before the package is derived below.
      m_pkClass = fixPrimKeyClass(props.getProperty("prim-key-class", m_pkClass));
      m_enableCallByReference = props.getProperty("enable-call-by-reference");

      boolean primArg = "true".equalsIgnoreCase(props.getProperty("prim-key-class-nogen") );

      if (primArg) {
        setDontGeneratePKClass(true);
      }
      if (m_pkClass != null) {
        int lastDot = m_pkClass.lastIndexOf(".");
        // lastDot > 0 leaves m_pkPackage null for a class name with no dot or only a leading dot.
        if (lastDot > 0) {
          m_pkPackage = m_pkClass.substring(0, lastDot);
        }
      }

      m_reentrant = "False";  // Default if unset
      if ("true".equalsIgnoreCase(props.getProperty("reentrant"))) {
        m_reentrant = "True";
      }

      m_invalidationTarget = props.getProperty("invalidation-target", m_invalidationTarget);

      // Any persistence-type other than "bmp", including none, is treated as CMP.
      m_isBMP = "bmp".equalsIgnoreCase(props.getProperty("persistence-type"));
      if (!m_isBMP) {
        m_abstractSchemaName = props.getProperty("abstract-schema-name", getEJBName());
        // findPKFields scans m_cmpFields, so this line must come first.
        m_cmpFields = findCMPFields(Tags.CMP_FIELD);
        m_pkField = findPKFields();
        m_tableName = props.getProperty("table-name", m_tableName);
        m_dataSourceName = props.getProperty("data-source-name", m_dataSourceName);

      }
      // optional tag for automatic primary key generation
      Properties keyProps = XJavadoc.findOptionalTag(getClassDoc(), Tags.AUTOMATIC_KEY_GENERATION);
      // An automatic key is created only when the optional tag exists; its attributes may each be
      // null.
      if (keyProps != null) {
        String type = keyProps.getProperty("type");
        String name = keyProps.getProperty("name");
        String cacheSize = keyProps.getProperty("cache-size");
        m_automaticKey = new AutomaticKey(type, name, cacheSize);
      }

      if (!isBMP()) {
        // Optional fields
        m_cmrFields = findCMRFields(Tags.CMR_FIELD);

        m_relations = findRelationsNewTag(Tags.RELATION);
        // All select tags are stored as remote selects; getSelectMethods merges both arrays.
        m_remoteSelectMethods = findSelectsNewTag(getEJBName());
      }
      // The same finder tags are read twice, and generate-on decides which pass keeps each one.
      m_localFinderMethods = findFindersNewTag(Tags.FINDER, true);
      m_remoteFinderMethods = findFindersNewTag(Tags.FINDER, false);
      m_maxBeansInCache = props.getProperty("max-beans-in-cache");
      m_idleTimeoutSeconds = props.getProperty("idle-timeout-seconds");
      m_readTimeoutSeconds = props.getProperty("read-timeout-seconds");
      m_delayDatabaseInsertUntil = props.getProperty("delay-database-insert-until");
      m_useSelectForUpdate = props.getProperty("use-select-for-update");

      m_createDefaultRdbmsTables =
        (XJavadoc.findOptionalTag(getClassDoc(), Tags.CREATE_DEFAULT_DBMS_TABLES) != null) ||
        (XJavadoc.findOptionalTag(getClassDoc(), Tags.CREATE_DEFAULT_RDBMS_TABLES) != null);

      m_concurrencyStrategy = props.getProperty("concurrency-strategy");
      m_dbIsShared = props.getProperty("db-is-shared");
      m_delayUpdatesUntilEndOfTx = props.getProperty("delay-updates-until-end-of-tx");
      m_findersLoadBean = props.getProperty("finders-load-bean");
      m_homeIsClusterable = props.getProperty("home-is-clusterable");
      m_homeLoadAlgorithm = props.getProperty("home-load-algorithm");
      m_homeCallRouterClassName = props.getProperty("home-call-router-class-name");
      m_verifyColumns = props.getProperty("verify-columns");
      m_optimisticColumn = props.getProperty("optimistic-column");
      m_cacheBetweenTransactions = props.getProperty("cache-between-transactions");
      m_enableDynamicQueries = props.getProperty("enable-dynamic-queries");
      m_databaseType = props.getProperty("database-type");
      m_checkExistsOnMethod = props.getProperty("check-exists-on-method");
      m_entityCacheRefs = findEntityCacheRefs();
      m_dispatchPolicy = props.getProperty("dispatch-policy");
      initSecurity(props);
      initRelationshipCachingElements();
      // Both maps must be final here, since value packages are set on the field objects they hold.
      initValueTypes(m_cmpFields);
      initValueTypes(m_cmrFields);
    } // end of mandatory
    // Runs even when the entity tag was skipped above.
    verifyBean();
}
public void setCMRFields(HashMap cmrFields) {
  // Replaces the map as given; initValueTypes is not run again for the new fields.
  m_cmrFields = cmrFields;
}

  public void setDontGeneratePKClass(boolean dontGeneratePKClass) {
      this.m_dontGeneratePKClass = dontGeneratePKClass;
  }

public void setRelations(Collection relations) {
  // Replaces the relations found by findRelationsNewTag.
  m_relations = relations;
}
}
