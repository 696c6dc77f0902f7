package weblogic.ejb20.cmp.rdbms.codegen;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import weblogic.ejb20.EJBTextTextFormatter;
import weblogic.ejb20.cmp.rdbms.FieldGroup;
import weblogic.ejb20.cmp.rdbms.RDBMSBean;
import weblogic.ejb20.cmp.rdbms.RelationshipCaching;
import weblogic.ejb20.cmp.rdbms.finders.Finder;
import weblogic.ejb20.cmp.rdbms.finders.ParamNode;
import weblogic.ejb20.persistence.spi.CMPBeanDescriptor;
import weblogic.ejb20.persistence.spi.CMPCodeGenerator;
import weblogic.ejb20.persistence.spi.EjbEntityRef;
import weblogic.ejb20.utils.MethodUtils;
import weblogic.utils.Debug;
import weblogic.utils.DebugCategory;
import weblogic.utils.compiler.CodeGenerationException;

/**
 * Generates Java source fragments for one RDBMS CMP bean. Methods depend on state set by earlier
 * calls, such as curFinder and beanMap.
 */
public final class RDBMSCodeGenerator extends CMPCodeGenerator {
    public static String EOL = "\n";
    private static final DebugCategory debug = Debug.getCategory(
        "weblogic.ejb20.cmp.rdbms.debug");


    private RDBMSBean bean = null;

    private List pkFieldNames = null;

    private Map variableToField = null;

    private Map fieldNameToIsModifiedIndex = null; //keys are fieldNames

    private List finderList = null; // list of all finders

    private Map beanMap = null; // key is bean name, value is CMPBeanDescriptor

    private Map declaredManagerVars = new HashMap(); // key is passed to bmVar,
                                                    // val is bean-manager key in bmMap

    // current finder and group
    private Finder curFinder = null;
    private FieldGroup curGroup = null;
    private RelationshipCaching curRelationshipCaching = null;

    /**
     * Generates code that assigns the current group's columns from the
     * result set to the given bean variable and marks them as loaded.
     */
    public String assignGroupColumns(String bean_variable, boolean assigningBean)
        throws CodeGenerationException {
        StringBuffer buff = new StringBuffer();
        List vars = new ArrayList();
        Set columnNames = new HashSet();
        Set cmpFields = new TreeSet();

        // When assigning a bean, pk fields go first in vars so that they are read ahead of the
        // group fields.
        if (assigningBean) {
            // add pk fields first
            vars.addAll(bd.getPrimaryKeyFieldNames());

            // In the generated code the pk columns are read from the result set only when no pk is
            // known yet. Otherwise the bean takes the existing pk.
            buff.append(new StringBuffer().append("if (").append(pkVar())
                .append(" == null) {").append(EOL).toString());
            assignToVars(buff, bean_variable, true, vars, 1, true);
            // otherwise set the primary key from the existing pk
            buff.append(new StringBuffer().append("} else {").append(EOL)
                .toString());
            buff.append(new StringBuffer().append(beanVar())
                .append(".__WL_setPrimaryKey((").append(pk_class()).append(
                    ") ").append(pkVar()).append(");").append(EOL).toString());
            buff.append(new StringBuffer().append("}").append(EOL).toString());
        }

        // now add group specific fields - don't add the primary key fields
        // back in
        for (Iterator it = new TreeSet(curGroup.getCmpFields()).iterator();
            it.hasNext();) {
            String nextField = ((String) it.next());
            // Skips group fields that are also pk fields, so a pk column is not assigned twice.
            if (!vars.contains(nextField)) {
                vars.add(nextField);
            }
        }

        // sorted copy of the field names
        cmpFields.addAll(vars);

        // populate the column name set for lookups in the sections below
        for (Iterator it = cmpFields.iterator(); it.hasNext();) {
            String nextField = ((String) it.next());
            columnNames.add(bean.getCmpColumnForField(nextField));
        }

        // now add group specific cmr fields
        for (Iterator i = curGroup.getCmrFields().iterator(); i.hasNext();) {
            // for each foreign key, see if it has already been assigned
            // by the pk or a group cmp column assignment statement.
            String fieldName = ((String) i.next());
            List foreignKeyNames = bean.getForeignKeyColNames(fieldName);

            for (Iterator j = foreignKeyNames.iterator(); j.hasNext();) {
                String nextFKName = (String) j.next();

                // columnNames holds the columns already read for cmp fields. A foreign key that
                // shares a column with a cmp field is read only once, through that cmp field.
                if (!columnNames.contains(nextFKName)) {
                    // this foreign key column isn't assigned by a previous statement
                    // yet, so we'll need to set it here.
                    String assignedVar = bean.variableForField(fieldName,
                        nextFKName);
                    // Unlike the cmp entries, this adds the generated variable name for the fk
                    // column, not a field name.
                    vars.add(assignedVar);
                }
            }
        }

        // var list is now initialized, so do assignment
        if (assigningBean) {
            // pk columns were assigned above, so start after them
            vars.removeAll(bd.getPrimaryKeyFieldNames());
            // The pk columns take the first result-set positions, so the remaining columns are
            // read from 1 + pk count. With a two-field key, the first group column is read from
            // index 3.
            assignToVars(buff, bean_variable, true, vars,
                1 + bd.getPrimaryKeyFieldNames().size(), true);
        } else {
            assignToVars(buff, bean_variable, true, vars, 1, true);
        }

        // mark the loaded fields
        for (Iterator it = cmpFields.iterator(); it.hasNext();) {
            String nextField = ((String) it.next());
            buff.append(new StringBuffer().append(bean_variable).append(".")
                .append(isLoadedVar()).append("[").append(fieldNameToIsModifiedIndex
                    .get(nextField)).toString());
            buff.append(new StringBuffer().append("]").append(" = true;")
                .append(EOL).toString());
        }

        // set foreign key indices
        for (Iterator it = curGroup.getCmrFields().iterator();
                it.hasNext();) {
            String nextField = ((String) it.next());
            // Only the first foreign-key column of each cmr field is checked. If it is already a
            // cmp column, the cmp loop above has set its loaded flag.
            String fkColName = (String) bean.getForeignKeyColNames(nextField)
                .iterator().next();

            if (!columnNames.contains(fkColName)) {
                // foreign key was newly-assigned
                fkColName = bean.variableForField(nextField, fkColName);
                // The flag index is found by mapping the fk variable back to its field through
                // variableToField and then through fieldNameToIsModifiedIndex.
                buff.append(new StringBuffer().append(bean_variable).append(".")
                    .append(isLoadedVar()).append("[").append(fieldNameToIsModifiedIndex
                        .get((String) variableToField.get(fkColName))).append(
                        "]").toString());
                buff.append(new StringBuffer().append(" = true;").append(EOL)
                    .toString());
            }
        }

        // No EOL is appended after this statement.
        buff.append(new StringBuffer().append(bean_variable).append(".")
            .append(beanIsLoadedVar()).append(" = true;").toString());

        return buff.toString();
    }

    /**
     * Assigns the group columns to the bean variable.
     */
    public String assignGroupColumnsToBean() throws CodeGenerationException {
        return assignGroupColumns(beanVar(), true);
    }

    /**
     * Assigns the group columns to "this".
     */
    public String assignGroupColumnsToThis() throws CodeGenerationException {
        return assignGroupColumns("this", false);
    }

    public String assignHomeVars() throws CodeGenerationException {
        StringBuffer homeVars = new StringBuffer();

        boolean foundRemote = false;

        //If there's a remote
        Iterator remoteItor = bean.getRemoteFieldNames().iterator();
        // Probing with hasNext() does not advance the iterator, so the loop below still sees the
        // first remote field. The opening "try {" is emitted only when at least one remote field
        // exists.
        if (remoteItor.hasNext()) {
            homeVars.append("try {");
            foundRemote = true;
            homeVars.append(new StringBuffer().append("if (")
                .append(verboseVar()).append(") {").append(EOL).toString());
            homeVars.append(new StringBuffer().append("Context ctx = (Context)")
                .append(jctxVar()).append(".lookup(\"java:comp/env\");")
                .append(EOL).toString());
            homeVars.append(new StringBuffer().append(
                    "Debug.assertion(ctx!=null);").append(EOL).toString());
            homeVars.append(new StringBuffer().append(
                    "Debug.say(\"Listing contents of java:comp/env\");")
                .append(EOL).toString());
            homeVars.append(new StringBuffer().append(
                    "NamingEnumeration nenum = ctx.list(\"\");").append(EOL)
                .toString());
            homeVars.append(new StringBuffer().append(
                    "while (nenum.hasMore()) {").append(EOL).toString());
            homeVars.append(new StringBuffer().append(
                    "NameClassPair ncp = (NameClassPair)nenum.next();")
                .append(EOL).toString());
            homeVars.append(new StringBuffer().append(
                    "Debug.say(\"name bound- \" + ncp.getName());").append(EOL)
                .toString());
            homeVars.append(new StringBuffer().append("}").append(EOL)
                .toString());
            homeVars.append(new StringBuffer().append("}").append(EOL)
                .toString());
        }

        while (remoteItor.hasNext()) {
            String fieldName = (String) remoteItor.next();
            EjbEntityRef entityRef = bean.getEjbEntityRef(fieldName);

            homeVars.append(new StringBuffer().append("if (").append(
                    verboseVar()).append(") {").append(EOL).toString());
            homeVars.append(new StringBuffer().append(
                    "Debug.say(\"Looking up name- ").append(entityRef
                        .getEjbRefName()).append("\");").append(EOL).toString());
            homeVars.append(new StringBuffer().append("}").append(EOL)
                .toString());

            homeVars.append(new StringBuffer().append(homeVar(fieldName))
                .append(" = (").append(entityRef.getHome()).append(")")
                .toString());
            homeVars.append(new StringBuffer().append(jctxVar()).append(
                    ".lookup(\"java:comp/env/").toString());
            homeVars.append(new StringBuffer().append(entityRef.getEjbRefName())
                .append("\");").append(EOL).toString());
        }

        // This closes the "try {" opened above. Both depend on foundRemote, so the generated
        // braces always balance.
        if (foundRemote) {
            homeVars.append(parse(getProductionRule("standardCatch")));
        }

        return homeVars.toString();
    }

    /**
     * Generates code that assigns the relationship finder, ejbSelect and
     * bean-manager variables.
     */
    public String assignManagerVars() throws CodeGenerationException {
        StringBuffer assignVars = new StringBuffer();
        boolean foundOne = false;

        for (Iterator it = bean.getAllFieldNames().iterator(); it.hasNext();) {
            String fieldName = (String) it.next();

            // The non-short-circuit | joins the two && terms. The whole test is true for a
            // non-remote field with a one-to-one, one-to-many or many-to-many relation.
            if (!bean.isRemoteField(fieldName) && (bean.isOneToOneRelation(
                        fieldName) || bean.isOneToManyRelation(fieldName)) |
                    !bean.isRemoteField(fieldName) &&
                    bean.isManyToManyRelation(fieldName)) {
                String returnBeanClassName = bean.getRelatedBeanClassName(
                    fieldName);
                String finderName = bean.finderMethodName(bd, fieldName);

                // Many-to-many relations use the internal ejbSelect name with a single Object
                // parameter. The other relations use the finder name with the primary field
                // classes.
                if (bean.isManyToManyRelation(fieldName)) {
                    finderName = MethodUtils.convertToEjbSelectInternalName(
                            finderName);
                } else {
                    finderName = MethodUtils.convertToFinderName(finderName);
                }

                assignVars.append(new StringBuffer().append(finderVarName(
                        fieldName)).append(" = ").append(returnBeanClassName)
                    .append(".class.getMethod(\"").append(finderName).append(
                        "\", ").toString());

                // many-to-many finders take an Object key; the others take
                // the primary field classes
                if (bean.isManyToManyRelation(fieldName)) {
                    assignVars.append(" new Class[] { Object.class } ");
                } else {
                    assignVars.append(primaryFieldClassesArray(fieldName));
                }

                assignVars.append(new StringBuffer().append(");").append(EOL)
                    .toString());
                foundOne = true;
            }
        }

        // Process all the ejbSelect queries.
        for (Iterator it = finderList.iterator(); it.hasNext();) {
            Finder finder = ((Finder) it.next());

            // Only finders of query type 2 or 4 get a reflective Method lookup. Each needs a
            // target bean that is also present in beanMap, and if either is missing code
            // generation aborts.
            if (finder.getQueryType() == 4 ||
                    finder.getQueryType() == 2) {
                RDBMSBean targetBean = finder.getSelectBeanTarget();

                if (targetBean == null) {
                    //Got a null target bean
                    EJBTextTextFormatter text = new EJBTextTextFormatter();
                    throw new CodeGenerationException(text.gotNullXForFinder(
                            "getSelectBeanTarget", finder.toString()));
                }

                CMPBeanDescriptor targetBd = (CMPBeanDescriptor) beanMap.get(targetBean
                        .getEjbName());

                if (targetBd == null) {
                    EJBTextTextFormatter text = new EJBTextTextFormatter();
                    throw new CodeGenerationException(text
                        .gotNullBeanFromBeanMap(targetBean.getEjbName()));
                }

                String targetBeanClass = targetBd.getGeneratedBeanClassName();

                foundOne = true;
                assignVars.append("  ");
                assignVars.append(ejbSelectMDName(finder.getName()));
                assignVars.append(" = ");
                assignVars.append(EOL);
                assignVars.append("    ");
                assignVars.append(targetBeanClass);
                assignVars.append(".class.getMethod(\"");
                assignVars.append(ejbSelectMDName(finder.getName()));
                assignVars.append("\", ");
                assignVars.append(EOL);
                assignVars.append("         ");
                // add signature
                assignVars.append("new Class[] { ");

                StringBuffer paramTypes = new StringBuffer();
                for (Iterator k =
                            finder.getExternalMethodAndInEntityParmList()
                            .iterator();
                        k.hasNext();) {
                    ParamNode mn = (ParamNode) k.next();
                    paramTypes.append(mn.getParamClass().getName());
                    paramTypes.append(".class, ");
                    paramTypes.append(EOL);
                }

                // drop the trailing separator
                if (paramTypes.length() > 2) {
                    paramTypes.setLength(paramTypes.length() - 2);
                }

                assignVars.append(paramTypes.toString());
                assignVars.append("} );");
                assignVars.append(new StringBuffer().append(EOL).append(EOL)
                    .toString());
            }
        } // for each finder

        // One assignment is made per declared manager variable. When the debug flag is set, the
        // generated code also asserts that the bmMap entry is not null.
        for (Iterator it = declaredManagerVars.keySet().iterator();
                it.hasNext();) {
            String beanVarName = (String) it.next();
            String bmMapKey = (String) declaredManagerVars.get(beanVarName);

            assignVars.append(new StringBuffer().append(bmVar(beanVarName))
                .append(" = ").toString());
            assignVars.append("(CMPBeanManager)bmMap.get(\"");
            assignVars.append(bmMapKey);
            assignVars.append(new StringBuffer().append("\");").append(EOL)
                .toString());
            assignVars.append(new StringBuffer().append("if (").append(
                    debugVar()).append(") Debug.assertion(bmMap.get(\"")
                .toString());
            assignVars.append(bmMapKey);
            assignVars.append(new StringBuffer().append("\")!=null);")
                .append(EOL).append(EOL).toString());
            foundOne = true;
        }

        // The try prefix and the standardCatch suffix are added only when something was generated.
        // With nothing to assign, the result is an empty string rather than an empty try/catch.
        if (foundOne) {
            assignVars.insert(0, "try {");
            assignVars.append(parse(getProductionRule("standardCatch")));

            return assignVars.toString();
        } else {
            // nothing to assign
            return "";
        }
    }

    /**
     * The offset is kept as an Integer object and unwrapped by assignOffsetVar into a local int.
     */
    public String assignOffsetIntObjVar(int offset) {
        return new StringBuffer().append(offsetIntObjVar()).append(" = new Integer(")
            .append(offset).append(");").append(EOL).toString();
    }

    public String assignOffsetVar() {
        return new StringBuffer().append("int ").append(offsetVar()).append(" = ")
            .append(offsetIntObjVar()).append(".intValue();").append
            (EOL).toString();
    }

    /**
     * Primitive fields are wrapped in their wrapper class and reference fields are used as is. For
     * an int field id read from "pk", this yields "var = new Integer(pk.id);".
     */
    public String assignPkFieldToVariable(String var, String from, Field field) {
        Class modifierType = field.getType();
        String inner_rhs =
            new StringBuffer().append(from).append(".").append(field.getName())
            .toString();
        String rhs;

        if (modifierType.isPrimitive()) {
            if (modifierType == boolean.class) {
                rhs = new StringBuffer().append("new Boolean(").append(inner_rhs)
                    .append(")").toString();
            } else if (modifierType == byte.class) {
                rhs = new StringBuffer().append("new Byte(").append(inner_rhs)
                    .append(")").toString();
            } else if (modifierType == char.class) {
                rhs = new StringBuffer().append("new Character(").append
                        (inner_rhs).append(")").toString();
            } else if (modifierType == double.class) {
                rhs = new StringBuffer().append("new Double(").append(inner_rhs)
                    .append(")").toString();
            } else if (modifierType == float.class) {
                rhs = new StringBuffer().append("new Float(").append(inner_rhs)
                    .append(")").toString();
            } else if (modifierType == int.class) {
                rhs = new StringBuffer().append("new Integer(").append(inner_rhs)
                    .append(")").toString();
            } else if (modifierType == long.class) {
                rhs = new StringBuffer().append("new Long(").append(inner_rhs)
                    .append(")").toString();
            } else if (modifierType == short.class) {
                rhs = new StringBuffer().append("new Short(").append(inner_rhs)
                    .append(")").toString();
            } else {
                // Reached only by a primitive not listed above, which among field types leaves
                // nothing but void.
                throw new weblogic.utils.AssertionError(
                    "Missing primitive in CommonRules.assignPkFieldToVariable");
            }
        } else {
            rhs = inner_rhs;
        }

        return new StringBuffer().append(var).append(" = ").append(rhs).append (
            ";").append(EOL).toString();
    }

    /**
     * A complex pk is copied field by field. A simple pk copies the single field and appends no
     * EOL. The simple case needs at least one pk field, or next() throws at generation time.
     */
    public String assignPkFieldsToPkVar() {
        StringBuffer retval = new StringBuffer();
        Iterator it = bd.getPrimaryKeyFieldNames().iterator();

        if (bd.hasComplexPrimaryKey()) {
            while (it.hasNext()) {
                String nextField = (String) it.next();
                retval.append(new StringBuffer().append(pkVar()).append(".").append(
                        nextField).append(" = ").append("this.").append(
                        nextField).append(";").append(EOL).toString());
            }
        } else {
            retval.append(new StringBuffer().append(pkVar()).append(" = ")
                .append("this.").append((String) it.next()).append(";").toString());
        }

        return retval.toString();
    }

    /**
     * This is the mirror of assignPkFieldsToPkVar, with the same rules for complex and simple
     * keys.
     */
    public String assignPkVarToPkFields() {
        StringBuffer retval = new StringBuffer();
        Iterator it = bd.getPrimaryKeyFieldNames().iterator();

        if (bd.hasComplexPrimaryKey()) {
            while (it.hasNext()) {
                String nextField = (String) it.next();
                retval.append(new StringBuffer().append("this.").append (
                        nextField).append(" = ").append(pkVar()).append(".")
                    .append(nextField).append(";").append(EOL).toString());
            }
        } else {
            retval.append(new StringBuffer().append("this.").append (
                    (String) it.next()).append(" = ").append(pkVar()).append(";")
                .toString());
        }

        return retval.toString();
    }

    public String assignRSToPkVar() throws CodeGenerationException {
        StringBuffer buff = new StringBuffer();
        ArrayList pkFieldsToAssign = new ArrayList(bd
            .getPrimaryKeyFieldNames());

        // The boolean tells assignToVars whether to assign fields of pkVar or pkVar itself,
        // reading from column 1 in both cases.
        if (bd.hasComplexPrimaryKey()) {
            assignToVars(buff, pkVar(), true, pkFieldsToAssign, 1, false);
        } else {
            assignToVars(buff, pkVar(), false, pkFieldsToAssign, 1, false);
        }

        return buff.toString();
    }

    /**
     * Generates code that stores one row of the current finder's result.
     */
    public String assignResultVar() throws CodeGenerationException {
        // curFinder must be set before this is called. The null check runs only with debug
        // enabled, so otherwise a null curFinder fails on the next use.
        if (debug.isEnabled()) {
            Debug.assertion(curFinder != null);
        }

        StringBuffer buff = new StringBuffer();

        if (curFinder.finderLoadsBean()) {
            String fgName = curFinder.getGroupName();

            // curGroup is set here for this row's code and is cleared again before the method
            // returns.
            curGroup = bean.getFieldGroup(fgName);

            boolean cachingSpecified = false;
            String curCaching = curFinder.getCachingName();

            if (curCaching != null) {
                curRelationshipCaching = bean.getRelationshipCaching(curCaching);

                if (curRelationshipCaching != null) {
                    Iterator relCachI = curRelationshipCaching
                        .getCachingElements().iterator();
                    // Caching counts as specified only when the named caching exists and has at
                    // least one caching element.
                    cachingSpecified = relCachI.hasNext();
                }
            }

            buff.append(EOL);
            buff.append(new StringBuffer().append("Integer ").append
                    (offsetIntObjVar()).append(" = new Integer(0);").append
                    (EOL).toString());
            buff.append(new StringBuffer().append("Object ").append(pkVar())
                .append(" = ").append(getPKFromRSMethodName()).append
                    (getPKFromRSMethodParams()).append(EOL)
                .toString());

            buff.append(new StringBuffer().append(eoVar()).append(" = null;")
                .append(EOL).toString());

            buff.append(new StringBuffer().append("if (").append(pkVar()).append
                    (" != null) { ").append(EOL).toString());

            // with relationship caching, skip beans already in the pk map
            if (cachingSpecified) {
                buff.append(new StringBuffer().append("if (!").append(pkMapVar())
                    .append(".containsKey(").append(pkVar()).append(
                        ")) {").append(EOL).toString());
            }

            // A findByPrimaryKey allocates a fresh bean and inserts it into the finder cache.
            // Other finders build the bean from the row and resolve the eo from the bean or the
            // pk.
            if (curFinder.isFindByPrimaryKey()) {
                buff.append(allocateBeanVar());
                buff.append(invokeLoadGroupFromRSMethod() + EOL);
                buff.append(new StringBuffer().append(eoVar()).append(" = ")
                    .append(pmVar()).append(".finderCacheInsert(").append(beanVar())
                    .append(", __WL_getIsLocal());").append(EOL).toString());
            } else {
                buff.append(getBeanFromRS());

                buff.append(new StringBuffer().append(eoVar()).append(" = ")
                    .append(pmVar()).append(".finderGetEoFromBeanOrPk(").append(
                        beanVar()).append(", ").append(pkVar()).append(
                        ", __WL_getIsLocal());").append(EOL).toString());
            }

            buff.append(new StringBuffer().append("if (").append(verboseVar())
                .append(") Debug.say(\"bean after finder load: \" + __WL_bean);")
                .append(EOL).toString());

            if (curFinder.isMultiFinder()) {
                if (curFinder.isSetFinder()) {
                    // With SQL DISTINCT the database already removes duplicates, so each eo is
                    // added directly. Otherwise setVar filters on pk, so rows with pks A, B, A
                    // give the ordered set A, B.
                    if (curFinder.getSqlSelectDistinct()) {
                        buff.append(new StringBuffer().append(orderedSetVar())
                            .append(".add(").append(eoVar()).append(");").append
                            (EOL)
                            .toString());
                    } else {
                        buff.append(new StringBuffer().append("if (").append(
                                setVar()).append(".add(").append(beanVar()).append(
                                ".__WL_getPrimaryKey())) {").append(EOL)
                            .toString());
                        buff.append(new StringBuffer().append(orderedSetVar())
                            .append(".add(").append(eoVar()).append(");")
                            .append(EOL).toString());
                        buff.append(new StringBuffer().append("}").append (
                                EOL).toString());
                    }
                } else if (curFinder.isSelectDistinct()) {
                    // A non-set finder marked select-distinct is de-duplicated on pk in generated
                    // code before adding to the collection.
                    buff.append(new StringBuffer().append("if (").append(
                            setVar()).append(".add(").append(beanVar()).append(
                            ".__WL_getPrimaryKey())) {").append(EOL)
                        .toString());
                    buff.append(new StringBuffer().append(colVar()).append(".add(")
                        .append(eoVar()).append(");").append(EOL).toString());
                    buff.append(new StringBuffer().append("}").append(EOL)
                        .toString());
                } else {
                    buff.append(new StringBuffer().append(colVar()).append(".add(")
                        .append(eoVar()).append(");").append(EOL).toString());
                }
            }

            buff.append(new StringBuffer().append("Object __WL_retVal = ")
                .append(pkMapVar()).append(".put(").append(pkVar()).append(
                    ", ").append(beanVar()).append(");").append(EOL).toString());

            // a repeated pk in a single-object finder marks the result as multiple
            if (!cachingSpecified && !curFinder.isMultiFinder()) {
                buff.append(new StringBuffer().append("if (__WL_retVal!=null) ")
                    .append(isMultiVar()).append("=true;").append(EOL).toString());
            }

            if (cachingSpecified) {
                buff.append(new StringBuffer().append("} else {").append(EOL)
                    .toString());
                buff.append(new StringBuffer().append(beanVar()).append(" = (")
                    .append(getGeneratedBeanClassName()).append(") ").append(
                        pkMapVar()).append(".get(").append(pkVar()).append(")")
                    .append(";").append(EOL).toString());
                buff.append(new StringBuffer().append(eoVar()).append(" = ")
                    .append(pmVar()).append(".finderGetEoFromBeanOrPk(").append(
                        beanVar()).append(", ").append(pkVar()).append(
                        ", __WL_getIsLocal());").append(EOL).toString());
                buff.append(new StringBuffer().append("}").append(EOL)
                    .toString());
            }

            buff.append(new StringBuffer().append("}").append(EOL).append(EOL)
                .toString());

            if (cachingSpecified) {
                buff.append(new StringBuffer().append(invokeEagerCachingMethods())
                    .append(EOL).toString());
            }

            // reset curGroup
            curGroup = null;
        } else {
            // no beans are being loaded, so create the complex pk from
            // the pk fields and set the multi-query vars
            if (bd.hasComplexPrimaryKey()) {
                buff.append(pkVar()).append(" = new ").append(pk_class())
                    .append("();").append(EOL);
            }

            assignToVars(buff, pkVar(), bd.hasComplexPrimaryKey(), pkFieldNames,
                1, false);

            if (curFinder.isMultiFinder()) {
                if (curFinder.isSetFinder()) {
                    if (curFinder.getSqlSelectDistinct()) {
                        buff.append(new StringBuffer().append(orderedSetVar())
                            .append(".add(").append(pkVar()).append(");")
                            .toString());
                    } else {
                        buff.append(new StringBuffer().append("if (").append(
                                setVar()).append(".add(").append(pkVar())
                            .append(")) {").append(EOL).toString());
                        buff.append(new StringBuffer().append(orderedSetVar())
                            .append(".add(").append(pkVar()).append(");")
                            .append(EOL).toString());
                        buff.append(new StringBuffer().append("}").append (
                                EOL).toString());
                    }
                } else if (curFinder.isSelectDistinct()) {
                    buff.append(new StringBuffer().append("if (").append(
                            setVar()).append(".add(").append(pkVar()).append(
                            ")) {").append(EOL).toString());
                    buff.append(new StringBuffer().append(colVar()).append(".add(")
                        .append(pkVar()).append(");").append(EOL).toString());
                    buff.append(new StringBuffer().append("}").append(EOL)
                        .toString());
                } else {
                    buff.append(new StringBuffer().append(colVar()).append(".add(")
                        .append(pkVar()).append(");").toString());
                }
            }

            buff.append(new StringBuffer().append("if (").append(pkVar()).append
                    (" != null) {").toString());

            buff.append(new StringBuffer().append("Object __WL_retVal = ")
                .append(pkMapVar()).append(".put(").append(pkVar()).append(
                    ", ").append(pkVar()).append(");").append(EOL).toString());

            // a repeated pk in a single-object finder marks the result as multiple
            if (!curFinder.isMultiFinder()) {
                buff.append(new StringBuffer().append("if (__WL_retVal!=null) ")
                    .append(isMultiVar()).append("=true;").append(EOL).toString());
            }

            buff.append(new StringBuffer().append("}").append(EOL).toString());
        }

        return buff.toString();
    }

}
