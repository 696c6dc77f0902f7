package weblogic.ejb20.cmp.rdbms.codegen;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import weblogic.ejb20.EJBTextTextFormatter;
import weblogic.ejb20.cmp.rdbms.FieldGroup;
import weblogic.ejb20.cmp.rdbms.RDBMSBean;
import weblogic.ejb20.cmp.rdbms.RDBMSUtils;
import weblogic.ejb20.cmp.rdbms.finders.Expression;
import weblogic.ejb20.cmp.rdbms.finders.Finder;
import weblogic.ejb20.cmp.rdbms.finders.ParamNode;
import weblogic.ejb20.cmp.rdbms.finders.RemoteFinderNode;
import weblogic.ejb20.persistence.spi.CMPCodeGenerator;
import weblogic.ejb20.utils.ClassUtils;
import weblogic.ejb20.utils.MethodUtils;
import weblogic.utils.Debug;
import weblogic.utils.compiler.CodeGenerationException;

/**
 * Emits the Java source of an RDBMS CMP bean. Public no-argument methods return text fragments
 * that are spliced into the output by parsing named production rules, so several of them read the
 * cur* fields below instead of taking arguments.
 */
public final class RDBMSCodeGenerator extends CMPCodeGenerator
{
	public static String EOL = "\n";
	private static final weblogic.utils.DebugCategory debug = weblogic.utils.Debug.getCategory("weblogic.ejb20.cmp.rdbms.debug");
	private static final weblogic.utils.DebugCategory verbose = weblogic.utils.Debug.getCategory("weblogic.ejb20.cmp.rdbms.verbose");
	private RDBMSBean bean = null;
    private int tableCount = 1;
	private List pkFieldNames = null;
	private Map variableToClass = null;
	private java.util.List isModifiedPKIndexList = null;
    /**
     * Set by implementEJBSelectField only for the duration of one finder, and reset to null
     * afterwards. Methods that read it are valid only while a finder is being generated.
     */
    private Finder curFinder = null;
    private String curField = null;
	private String curTableName = null;
	private FieldGroup curGroup = null;

	

	/**
	 * Counts distinct column names, not fields. The HashSet means a column that is mapped both by
	 * a CMP field and by a foreign key is counted once. Primary key columns are always included.
	 * With no group of that name, the count is just the primary key fields.
	 */
	public int getGroupColumnCount(RDBMSBean bean, String groupname)
    {
		FieldGroup group = bean.getFieldGroup(groupname);

		if (group != null)
		{
			java.util.Set entries = new java.util.HashSet();
			java.util.SortedSet sortedSet = new java.util.TreeSet(group.getCmpFields());
			sortedSet.addAll(bean.getPrimaryKeyFields());
			java.util.Iterator itcf = sortedSet.iterator();

			while (itcf.hasNext())
			{
				entries.add(bean.getCmpColumnForField((String)itcf.next()));
			}
			
			java.util.Iterator itr = group.getCmrFields().iterator();
			while (itr.hasNext()) 
			{
				java.util.List fkcols = bean.getForeignKeyColNames((String)itr.next());

				for (java.util.Iterator itc = fkcols.iterator(); itc.hasNext(); ) 
				{
					entries.add(itc.next());
				}
			}
			return entries.size();
		}
		else
		{
			return bean.getPrimaryKeyFields().size();
		}
	}


	public String getMethodNameForField()
	{
        return MethodUtils.getMethodName(curField);
	}

	public String getMethodSuffix(String fieldname) 
	{
		return getFieldGroupSuffix(bean.getFieldGroup(bean.getGroupNameForCmpField(fieldname)));
	}


    public String getPKFromRSMethodName ()
    {
        return varPrefix() + "getPKFromRS";
    }


    /**
     * Produces a complete argument list including the closing ";", e.g. "(rs, offset, loader);"
     * built from the prefixed variable names. Callers append it directly after the method name.
     */
    private String getPKFromRSMethodParams ()
    {
        StringBuffer sb = new StringBuffer(30);
        sb.append("(").append(rsVar()).append(", ")
            .append(offsetIntObjVar()).append(", ")
            .append(classLoaderVar()).append(");");

        return sb.toString();
    }

    public int getPKOrGroupColumnCount ()
    {
        return curFinder.getPKOrGroupColumnCount();
    }

    public String getRelatedMethodNameForField()
    {
        return MethodUtils.getMethodName(bean.getRelatedFieldName(curField));
    }


    public String getRemoteBeanParamName ()
        throws CodeGenerationException
    {
        ParamNode pn = curFinder.getRemoteBeanParam();
        if (null  == pn)
        {
            String finderName = curFinder.getName();
            throw new CodeGenerationException("While processing Remote Finder for " +
                    finderName + ", " +
                    "could not get ParamNode for Remote Bean: ");
        }
        return pn.getParamName();
    }


    private Class getRemoteFinderHomeClass ()
        throws CodeGenerationException
    {
        String remoteHomeClassName = getRemoteFinderHomeClassName();
        return loadClass(remoteHomeClassName);
    }


    private String getRemoteFinderHomeClassName ()
        throws CodeGenerationException
    {
        String remoteHomeClass = getRemoteFinderNode().getHomeName();

        if (null  == remoteHomeClass || remoteHomeClass.length() == 0)
        {
            EJBTextTextFormatter txt = new EJBTextTextFormatter();
            throw new CodeGenerationException(txt.noHomeClassForFinderExpression(curFinder.getName()));
        }
        return remoteHomeClass;
    }


    private java.lang.reflect.Method getRemoteFinderMethod ()
        throws CodeGenerationException
    {
        // Fails early when the remote finder has no name.
        getRemoteFinderMethodName();

        java.lang.reflect.Method m = getRemoteFinderNode().getFinderMethod();

        if (m == null)
        {
            EJBTextTextFormatter txt = new EJBTextTextFormatter();
            throw new CodeGenerationException(txt.noHomeClassForFinderExpression(curFinder.getName()));
        }

        return m;
    }

    public String getRemoteFinderMethodName()
        throws CodeGenerationException
    {
        String s = getRemoteFinderNode().getFinderName();
        if (s == null || s.length() <= 0)
        {
            EJBTextTextFormatter txt = new EJBTextTextFormatter();
            throw new CodeGenerationException(txt.remoteFinderNameNull(curFinder.getName()));
        }
        return s;
    }

    /**
     * Only the first remote finder node is used. An empty list, or a null first element, is
     * reported as "no remote finder node".
     */
    private RemoteFinderNode getRemoteFinderNode ()
        throws CodeGenerationException
    {
        checkCurFinder();
        Iterator it = curFinder.getRemoteFinderNodes().iterator();

        if (it.hasNext())
        {
            RemoteFinderNode rf = (RemoteFinderNode)it.next();
            if (null != rf) return rf;
        }

        EJBTextTextFormatter txt = new EJBTextTextFormatter();
        throw new CodeGenerationException(txt.noRemoteFinderNode(curFinder.getName()));
    }

    private List getRemoteFinderParameters ()
        throws CodeGenerationException
    {
        return getRemoteFinderNode().getParams();
    }

    /**
     * Builds the argument text for the call to the remote finder, in node order, separated by ",
     * ". For example, a string literal x, the integer 5 and finder parameter 1 give: "x", 5,
     * followed by the declared name of parameter 1.
     */
    private String getRemoteFinderParms ()
        throws CodeGenerationException
    {
        String methodName = getRemoteFinderMethodName();

        ParamNode paramNode = null;
        StringBuffer sb = new StringBuffer();
        List l = getRemoteFinderParameters();

        if (!l.isEmpty())
        {
            List parameterList = curFinder.getExternalMethodParmList();
            Iterator it = l.iterator();
            while (it.hasNext())
            {
                Expression exp = (Expression)it.next();
                switch (exp.type())
                {
                    case 18: // string literal
                        sb.append("\"").append(exp.getSval()).append("\"");
                        break;
                    case 19: // integer literal
                        sb.append(Long.toString(exp.getIval()));
                        break;
                    case 20:
                        sb.append(exp.getSval());
                        break;
                    case 25: // finder parameter
                        {
                            // The parameter number is parsed from the string value here. It must
                            // match the variable number of one declared finder parameter, or
                            // generation fails.
                            int parameterNumber = Integer.parseInt(exp.getSval());
                            paramNode = null;
                            Iterator it2 = parameterList.iterator();
                            while (it2.hasNext())
                            {
                                paramNode = (ParamNode)it2.next();
                                if (paramNode.getVariableNumber() == parameterNumber)
                                    break;
                                paramNode = null;
                            }

                            if (null == paramNode)
                            {
                                throw new CodeGenerationException("Finder: " + curFinder.getName() +
                                        ", Remote Finder: " + methodName + ", " +
                                        "could not get Finders Param Node for " +
                                        "VARIABLE Parameter number: " + parameterNumber);
                            }

                            sb.append(paramNode.getParamName());
                        }
                        break;
                    case 53: // primitive wrapper constructor
                        {
                            // We need to get:  java.lang.[PrimitveWrapperClassName],
                            // followed by '(', followed by the argument, followed by ')'
                            Expression child = exp.term1;
                            if (null == child)
                            {
                                throw new CodeGenerationException("Finder: " + curFinder.getName() +
                                    ", Remote Finder: " + methodName + ", " + 
                                    " we were expecting to get a java Primitive Wrapper Class Name " +
                                    " (such as 'Integer'), but we didn't get one.");
                            }
                            // Now get the Primitive Wrapper Class Name.
                            String primitiveWrapperClassName = child.getSval();

                            if (null == primitiveWrapperClassName || primitiveWrapperClassName.length() == 0)
                            {
                                throw new CodeGenerationException("Finder: " + curFinder.getName() +
                                    ", Remote Finder: " + methodName + ", " + 
                                    " we were expecting to get a java Primitive Wrapper Class Name " +
                                    " (such as 'Integer'), but we didn't get one.");
                            }

                            // Only these seven wrapper names are accepted, so the generated text
                            // is always "new java.lang.<Name>(...)". Character is not among them.
                            if (!(primitiveWrapperClassName.equals("Boolean") || primitiveWrapperClassName.equals("Byte") || 
                                  primitiveWrapperClassName.equals("Short") || primitiveWrapperClassName.equals("Integer") || 
                                  primitiveWrapperClassName.equals("Long") || primitiveWrapperClassName.equals("Float") || 
                                  primitiveWrapperClassName.equals("Double")))
                            {

                                throw new CodeGenerationException("Finder: " + curFinder.getName() +
                                    ", Remote Finder: " + methodName + 
                                    ", we found a java primitive wrapper constructor: " +
                                    "java.lang." + primitiveWrapperClassName + 
                                    ".  The only allowable constructors are for:" +
                                    "Boolean, Byte, Short, Integer, Long, Float, Double");
                            }

                            child = exp.term2;
                            
                            if (null == child)
                            {
                                throw new CodeGenerationException("Finder: " + curFinder.getName() +
                                    ", Remote Finder: " + methodName + 
                                    "  the java Primitive Wrapper Class Constructor for " +
                                    primitiveWrapperClassName + 
                                    " has no argument, we were expecting one.");
                            }

                            sb.append("new java.lang.").append(primitiveWrapperClassName);
                            sb.append("(");

                            // Get argument as Java paramname or as a String literal or Long Literal
                            if (child.type() == 25)
                            {
                                int variableNumber = (int)child.getIval();
                                ParamNode pNode = curFinder.getParamNodeForVariableNumber(variableNumber);
                                if (null == pNode)
                                {
                                    throw new CodeGenerationException("Finder: " + curFinder.getName() +
                                        ", Remote Finder: " + methodName + 
                                        "  with java Primitive Wrapper Class Constructor for " +
                                        primitiveWrapperClassName + 
                                        ", we were unable to get a ParamNode for the Finder Parameter ?" + 
                                        child.getIval());
                                }
                                sb.append(pNode.getParamName());
                            }
                            else if (child.type() == 18)
                            {
                                sb.append("\"");
                                sb.append(child.getSval());
                                sb.append("\"");
                            }
                            else
                            {
                                // Can just print out Literal longs even for float/double.
                                sb.append(child.getSval());
                            }
                            sb.append(")");
                        }
                        break;
                    default:
                        throw new CodeGenerationException("Finder: " + curFinder.getName() +
                                ", Remote Finder: " + methodName + ", " + 
                                "UNKNOWN Parameter Expression: " + exp.toString());
                }
                // The separator goes only between arguments, so no trailing comma is left.
                if (it.hasNext())
                    sb.append(", ");
            }
        }
        return sb.toString();
    }


    public Class getRemoteFinderReturnClass ()
        throws CodeGenerationException
    {
        return getRemoteFinderMethod().getReturnType();
    }


    public String getRemoteFinderReturnClassName ()
        throws CodeGenerationException
    {
        return getRemoteFinderReturnClass().getName();
    }


    public String getRemoteHomeVarForFinder()
        throws CodeGenerationException
    {
        String cmrFieldName = null;

        // A remote finder node takes precedence over a remote bean parameter when choosing the CMR
        // field whose home variable is used.
        if (curFinder.hasRemoteFinderNode())
        {
            cmrFieldName = getRemoteFinderNode().getCMRField();
        }
        else if (curFinder.hasRemoteBeanParam())
        {
            ParamNode pn = curFinder.getRemoteBeanParam();
            if (null != pn) cmrFieldName = pn.getId();
        }

        if (null == cmrFieldName)
        {
            EJBTextTextFormatter txt = new EJBTextTextFormatter();
            throw new CodeGenerationException(txt.noCMRFieldForRemoteRelationship(curFinder.getName()));
        }
        return homeVar(cmrFieldName);
    }


    /**
     * The remote primary key class is the parameter type of the first method named
     * findByPrimaryKey on the remote home. A findByPrimaryKey that takes more than one parameter
     * is rejected.
     */
    public Class getRemotePKClass()
        throws CodeGenerationException
    {
        // Find the findByPrimaryKey method in the Remote Home Interface
        // and get its parameter class.
        Class clazz = null;
        String remoteHomeClassName = null;
        if (curFinder.hasRemoteFinderNode())
        {
            remoteHomeClassName = getRemoteFinderNode().getHomeName();
        }
        else if (curFinder.hasRemoteBeanParam())
        {
            ParamNode pn = curFinder.getRemoteBeanParam();
            remoteHomeClassName = pn.getRemoteHomeName();
        }
        else
        {
            EJBTextTextFormatter txt = new EJBTextTextFormatter();
            throw new CodeGenerationException(txt.noRemoteHome(curFinder.getName()));
        }

        Class remotePKClass = null;
        String remotePKClassName = null;
        
        clazz = null;
        clazz = loadClass(remoteHomeClassName);

        java.lang.reflect.Method[] methods = clazz.getMethods(); 

        java.lang.reflect.Method finderByPK = null;

        for (int i = 0; i < methods.length; i++)
	    {
            if (methods[i].getName().compareTo("findByPrimaryKey") == 0)
            {
                finderByPK = methods[i];
                break;
            }
	    }

        if (finderByPK == null)
        {
            EJBTextTextFormatter txt = new EJBTextTextFormatter();
            throw new CodeGenerationException(txt.methodNotFoundInInterface("findByPrimaryKey",remoteHomeClassName));
        }

        Class pkClasses[] = finderByPK.getParameterTypes();
        if (pkClasses.length > 1)
        {
            EJBTextTextFormatter txt = new EJBTextTextFormatter();
            throw new CodeGenerationException(txt.methodHasWrongParamCount("findByPrimaryKey",remoteHomeClassName,"1"));
        }
        
        Class pkClass = pkClasses[0];
        remotePKClassName = pkClasses[0].getName();
            
        remotePKClass =  pkClass;

        return remotePKClass;
    }


    public String getRemotePKClassString ()
        throws CodeGenerationException
    { return getRemotePKClass().getName(); }

    /**
     * Primary keys whose class is in java.lang use a different production rule for reading the
     * column than other object types.
     */
    public String getRemotePKObject ()
        throws CodeGenerationException
    {
        StringBuffer sb = new StringBuffer();

        String s = getRemotePKClass().getName(); 

        if (s.startsWith("java.lang."))
        {
            sb.append(parse(getProductionRule("remoteReadJavaLangEOColumn")));
        }
        else
        {
            sb.append(parse(getProductionRule("remoteReadJavaObjectEOColumn")));
        }
        return sb.toString();
    }


	/**
	 * Types that have no SQL mapping are snapshotted as byte[].
	 */
	private Class getSnapshotClass(Class c)
	{
		if (ClassUtils.isValidSQLType(c))
			return c;
		else
			return byte[].class;
	}
    
    public String getTableCount()
    {
        return Integer.toString(tableCount);
    }

    /**
     * Returns null for a variable name that was never recorded.
     */
    private Class getVariableClass(String variableName)
    {
        return (Class)variableToClass.get(variableName);
    }

	/**
	 * Unlike getGroupColumnCount, this does not remove duplicates and adds no primary key columns.
	 * CMR fields that are foreign CMP fields are skipped, so their columns are not counted twice.
	 * It must stay in step with groupColumnsSql.
	 */
	public int groupColumnCount () {
		int colCount = 0;

		Iterator itcf = curGroup.getCmpFields().iterator();

		while (itcf.hasNext()) 
		{
			itcf.next();
			colCount++;
		}
		
		java.util.Iterator itr = curGroup.getCmrFields().iterator();
		while (itr.hasNext()) 
		{
			String fieldName = (String)itr.next();
			if (bean.isForeignCmpField(fieldName))
				continue;
			java.util.List fkcols = bean.getForeignKeyColNames(fieldName);
			for (java.util.Iterator itc = fkcols.iterator(); itc.hasNext(); ) 
			{
				itc.next();
				colCount++;
			}
		}
		return colCount;
	}

	public String groupColumnsSql() 
	{
		StringBuffer fields = new StringBuffer (); // to be sql fields

		// Column order here, CMP columns and then foreign key columns, must match groupColumnCount
		// and the order in which values are bound.
		Iterator itcf = curGroup.getCmpFields().iterator();
		String column;

		while (itcf.hasNext()) 
		{
			column = RDBMSUtils.escQuotedID((String)bean.getCmpColumnForField((String)itcf.next()));
			if (debug.isEnabled())
				Debug.assertion(column != null);
			fields.append(column);
			fields.append(", ");
		}
		
		java.util.Iterator itr = curGroup.getCmrFields().iterator();
		while (itr.hasNext()) 
		{
			String fieldName = (String)itr.next();
			if (bean.isForeignCmpField(fieldName))
				continue;
			java.util.List fkcols = bean.getForeignKeyColNames(fieldName);

			for (java.util.Iterator itc = fkcols.iterator(); itc.hasNext(); ) 
			{
				fields.append(RDBMSUtils.escQuotedID((String)itc.next()));
				fields.append(", ");
			}
		}

        // Every column is followed by ", ", so the last comma is overwritten with a space. For
        // example "A, B, " becomes "A, B  ". An empty group leaves an empty string untouched.
        if (fields.length() > 1)
        {
            fields.setCharAt(fields.length() - 2, ' ');
        }

        return fields.toString();
    }

    /**
     * The three groupSqlNonFinder* variants differ only in the mode passed, which selects the
     * plain, for-update or for-update-nowait form. Any failure is rethrown without the original
     * exception.
     */
    public String groupSqlNonFinder()
        throws CodeGenerationException
    {
        try
        {
            return Finder.generateGroupSQLNonFinder(bean, curGroup.getName(), 0);
        }
        catch (Exception e)
        {
            throw new CodeGenerationException("Internal Error while attempting to generate an Internal Finder for FieldGroup: '"+ curGroup.getName());
        }
    }

    public String groupSqlNonFinderForUpdate()
        throws CodeGenerationException
    {
        try
        {
            return Finder.generateGroupSQLNonFinder(bean, curGroup.getName(), 1);
        }
        catch (Exception e)
        {
            throw new CodeGenerationException("Internal Error while attempting to generate an Internal Finder for FieldGroup: '"+ curGroup.getName());
        }
    }

    public String groupSqlNonFinderForUpdateNoWait()
        throws CodeGenerationException
    {
        try
        {
            return Finder.generateGroupSQLNonFinder(bean, curGroup.getName(), 2);
        }
        catch (Exception e)
        {
            throw new CodeGenerationException("Internal Error while attempting to generate an Internal Finder for FieldGroup: '"+ curGroup.getName());
        }
    }

    /**
     * Upper-cases the first character of the home method name after the prefix. For example,
     * "ejbHome" plus "getCount" gives "ejbHomeGetCount". The home method name must not be empty.
     */
    private String homeToBeanName(String prefix, String homeMethodName)
    {
        StringBuffer sb = new StringBuffer(prefix + homeMethodName);
        sb.setCharAt(prefix.length(), Character.toUpperCase(sb.charAt(prefix.length())));
        return sb.toString();
    }

    private String homeVar(String fld)
    {
        return varPrefix() + fld + "_home";
    }

    public String homeVarForField()
    {
        return homeVar(curField);
    }

    /**
     * Every home interface method must have a matching ejbHome method on the bean class with the
     * same parameter types. A missing one is an internal error, not a generation error. setMethod
     * must run before parsing so that the "home_method" rule sees this method.
     */
    public String home_methods()
        throws CodeGenerationException
    {
        StringBuffer sb = new StringBuffer(200);

        if (null != homeMethods)
        {
            java.lang.reflect.Method beanMethod = null;
            for (int i = 0; i < homeMethods.length; i++)
            {
                try
                {
                    String name = homeToBeanName("ejbHome", homeMethods[i].getName());
                    beanMethod = ejbClass.getMethod(name, homeMethods[i].getParameterTypes());
                    setMethod(beanMethod, false);
                    sb.append(parse(getProductionRule("home_method")));
                }
                catch (NoSuchMethodException nsme)
                {
                    throw new weblogic.utils.AssertionError(nsme);
                }
            }
        }
        return sb.toString();
    }

    public String iVar()
    {
        return varPrefix() + "i";
    }

    /**
     * Produces a guard line from the indices of modified primary key fields. For example, indices
     * 0 and 2 give "if (! (i == 0 || i == 2 ) )", with the prefixed index variable, plus a
     * trailing line comment.
     */
    public String iVarIsNotPK()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("  if (! (");
        java.util.Iterator ip = isModifiedPKIndexList.iterator();
        while (ip.hasNext())
        {
            Integer cur = (Integer)ip.next();
            sb.append(iVar()).append(" == ").append(cur.toString());
            if (ip.hasNext())
                sb.append(" || ");
        }
        sb.append(" ) )  ").append("//  ").append(iVar()).append(" does not point to a PK field").append(EOL);
        return sb.toString();
    }

    public String idColumnsSql() {
		String [] pkStringFields = (String [])pkFieldNames.toArray(new String [0]);

		// The assertion runs only when debug logging is enabled.
		if (debug.isEnabled())
			Debug.assertion(pkStringFields != null);
			
		return weblogic.utils.StringUtils.join (pkStringFields, ", ");
    }

    public String idParamsSql() {
		String [] pkStringFields = (String [])pkFieldNames.toArray(new String [0]);

		if (debug.isEnabled())
			Debug.assertion(pkStringFields != null);

		return attrsAsColumnsAsParams (pkStringFields, " AND ");
    }

    public String idParamsSqlForCurTable() {
        return idParamsSqlForTable(curTableName);
    }

    public String idParamsSqlForTable (String tableName) { 
		String [] pkStringFields = (String [])pkFieldNames.toArray(new String [0]);

		return attrsAsColumnsAsParamsForTable (tableName, pkStringFields, " AND ");
	}

    /**
     * Generates one ejbSelect method. The result-set form is checked first, then multi versus
     * scalar.
     */
    private String implementEJBSelectField(Finder curFinder) throws CodeGenerationException
    {
		if (verbose.isEnabled())
			weblogic.utils.Debug.say("ejb20.cmp.rdbms.codegen.RDBMSCodeGenerator.implementEJBSelectField(" + curFinder + ") called.");

		if (debug.isEnabled()) 
		{
			Debug.assertion(this.bd != null);
		}

		// curFinder must be set before parsing, because the body production rules read it through
		// the getter methods above.
		this.curFinder = curFinder;

		if (curFinder == null)
		{
			EJBTextTextFormatter txt = new EJBTextTextFormatter();
			throw new CodeGenerationException(txt.nullFinder("implementEJBSelectField"));
		}

        StringBuffer sb = new StringBuffer();
        sb.append(MethodUtils.getFinderMethodDeclaration(curFinder, curFinder.getReturnClassType()));
        sb.append ("{").append(EOL);
		
		try 
		{
			if (this.curFinder.isResultSetFinder())
            {
				sb.append(parse(getProductionRule("ejbSelectFieldBodyResultSet")));
            }
			else
			{
                if (this.curFinder.isMultiFinder())
                {
                    sb.append(parse(getProductionRule("ejbSelectFieldBodyMulti")));
                }
                else
                {
                    sb.append(parse(getProductionRule("ejbSelectFieldBodyScalar")));
                }
			}
		}
		catch (CodeGenerationException e)
		{
			if (verbose.isEnabled())
				weblogic.utils.Debug.say("finderMethod cought CodeGenerationException : " + e);
		}
		
		sb.append(EOL).append("}").append(EOL);
        // Cleared so that later rules cannot see a stale finder.
        this.curFinder = null;

        return sb.toString();
    }

    public String implementEjbCreateMethods ()
        throws CodeGenerationException
    {
        StringBuffer sb = new StringBuffer();
        // getMethods also returns inherited public methods, and its order is unspecified, so the
        // order of the generated methods can vary. Every method whose name starts with "ejbCreate"
        // gets an implementation.
        java.lang.reflect.Method[] rgMethod = bd.getBeanClass().getMethods();

        for (int i = 0; i < rgMethod.length; i++)
        {
            java.lang.reflect.Method m = rgMethod[i];
            if (m.getName().startsWith("ejbCreate"))
            {
                this.setMethod(m, false);
                sb.append(parse(getProductionRule("ejbCreateMethod")));
            }
        }
        return sb.toString();
    }

    public String implementEjbPostCreateMethods ()
        throws CodeGenerationException
    {
        StringBuffer sb = new StringBuffer();
        java.lang.reflect.Method[] rgMethod = bd.getBeanClass().getMethods();

        for (int i = 0; i < rgMethod.length; i++)
        {
            java.lang.reflect.Method m =  rgMethod[i];
            if (m.getName().startsWith("ejbPostCreate"))
            {
                // setMethod precedes parse so that the production rule renders this particular
                // method.
                this.setMethod(m, false);
                sb.append(parse(getProductionRule("ejbPostCreateMethod")));
            }
        }
        return sb.toString();
    }

    public String implementEjbRemoveMethod ()
        throws CodeGenerationException
    {
        StringBuffer sb = new StringBuffer();
        sb.append(declareBeanMethod("ejbRemove", new Class[0])).append(" {").append(EOL);
        sb.append(parse(getProductionRule("implementEjbRemoveMethodBody")));
        sb.append("}");
        return sb.toString();
    }

    /**
     * Only the body is emitted. Unlike implementEjbRemoveMethod, no method declaration or braces
     * are added here.
     */
    public String implementEjbRemoveWithoutDBUpdateMethod ()
        throws CodeGenerationException
    {
        StringBuffer sb = new StringBuffer();

        sb.append(parse(getProductionRule("implementEjbRemoveWithoutDBUpdateMethodBody")));

        return sb.toString();
    }
}
