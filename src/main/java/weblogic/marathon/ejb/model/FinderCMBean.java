/*
 * Models one query of an entity bean, backed by a standard query descriptor (method signature, EJB
 * QL, result type mapping) and an optional WebLogic query descriptor (WebLogic QL, group name, max
 * elements, include updates). Getters read the descriptors and setters write them, then fire a
 * property change named by one of the constants below. Most WebLogic settings are reached through
 * MBeanUtils.findOrCreateWeblogicQueryMBean, keyed on the owning entity and the standard query.
 * Getters pass false for its create flag, setters pass true. Equality and the shared comparator go
 * by the query method, and onDelete detaches the finder from its parent entity.
 */
package weblogic.marathon.ejb.model;

import java.util.Comparator;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.management.descriptors.cmp20.WeblogicQueryMBean;
import weblogic.management.descriptors.cmp20.WeblogicQueryMBeanImpl;
import weblogic.management.descriptors.cmp20.WeblogicRDBMSBeanMBean;
import weblogic.management.descriptors.ejb20.EntityMBean;
import weblogic.management.descriptors.ejb20.MethodParamsMBean;
import weblogic.management.descriptors.ejb20.MethodParamsMBeanImpl;
import weblogic.management.descriptors.ejb20.QueryMBean;
import weblogic.management.descriptors.ejb20.QueryMBeanImpl;
import weblogic.management.descriptors.ejb20.QueryMethodMBean;
import weblogic.marathon.ejb.utils.EJBMethod;
import weblogic.marathon.ejb.utils.EJBMethods;
import weblogic.marathon.ejb.utils.MBeanUtils;
import weblogic.marathon.model.BaseCMBean;
import weblogic.marathon.utils.UIUtils;

/**
 * Implements a Finder property for an entity CMBean.
 */
public class FinderCMBean extends BaseCMBean
{

    public FinderCMBean(EntityCMBean model)
    {
        // The fresh descriptors are only handed to the main constructor; nothing here adds them to
        // the entity's descriptor.
        this(model, new QueryMBeanImpl(), new WeblogicQueryMBeanImpl());
    }

    public FinderCMBean(EntityCMBean model, QueryMBean desc, WeblogicQueryMBean wDesc)
    {
        // With a null model m_cmbd stays null, so getDescriptor returns null and anything that
        // dereferences it, such as isCMP20 or the query creation in setEJBMethod, needs a model.
        if (model != null)
        {
            m_cmbd = model.getDescriptor();
        }

        m_ejbQlQuery = desc;
        m_weblogicEjbQlQuery = wDesc;
        m_model = model;
    }

    /**
     * Clean-up method.  Make sure to null out references that may cause
     * memory leaks.
     */
    public void cleanup()
    {
        super.cleanup();

        // Clearing the parent means getEJBName, onDelete, setMethod and the WebLogic setters must
        // not be called after cleanup.
        m_model = null;
    }


    /**
     * Two finders are equal when their query methods are identical.
     */
    public boolean equals(Object obj)
    {
        // Check for identity comparison, since it can be a little faster
        if (obj == this)
            return true;

        // Check for null; do this after identity comparison.
        if (obj == null)
            return false;

        try
        {
            // The cast rejects objects of other types, which the catch below turns into false.
            FinderCMBean fcb = (FinderCMBean)obj;

            // Only the query methods are compared, so two finders with different EJB QL or
            // WebLogic settings but the same method are equal.
            if (! MBeanUtils.areIdenticalMethods(
                    getQueryMBean().getQueryMethod(), fcb.getQueryMBean().getQueryMethod())) {
                return false;
            }
            return true;
        }
        catch (ClassCastException e)
        {
            return false;
        }
    }

    /**
     * 
     * @return <code>Comparator</code>
     */
    public static Comparator getComparator()
    {
        // The returned comparator orders finders by getFinderName and is shared by all callers.
        return m_comparator;
    }

    /**
     * 
     * @return <code>CompositeMBeanDescriptor</code>
     */
    public CompositeMBeanDescriptor getDescriptor()
    {
        return m_cmbd;
    }

    /**
     * 
     * @return <code>EJBMethod</code>
     */
    public EJBMethod getEJBMethod()
    {
        EJBMethod retVal = null;

        if ((m_ejbQlQuery != null) && (m_ejbQlQuery.getQueryMethod() != null))
        {
            // A new EJBMethod is built on each call; the result is null when there is no query or
            // no query method.
            retVal = new EJBMethod(m_ejbQlQuery.getQueryMethod());
        }

        return retVal;
    }

    /**
     * 
     * @return <code>String</code>
     */
    public String getEJBName()
    {
        return m_model.getEJBName();
    }

    /**
     * 
     * @return <code>String</code>
     */
    public String getEJBQl()
    {
        String retVal = null;

        if (m_ejbQlQuery != null)
            retVal = m_ejbQlQuery.getEJBQl();

        return retVal;
    }

    /**
     * 
     * @return <code>EntityCMBean</code>
     */
    public EntityCMBean getEntityBean()
    {
        return m_model;
    }

    /**
     * 
     * @return <code>String</code>
     */
    public String getFinderName()
    {
        // Unlike the other getters this has no null guard, so the query and its query method must
        // already exist.
        return m_ejbQlQuery.getQueryMethod().getMethodName();
    }

    /**
     * 
     * @return <code>String</code>
     */
    public String getGroupName()
    {
        String retVal = null;

        if (m_ejbQlQuery != null)
        {
            // Create flag false here, where the setters pass true; a null lookup result leaves the
            // getter returning null.
            WeblogicQueryMBean wQuery =//
            MBeanUtils.findOrCreateWeblogicQueryMBean(m_model, m_ejbQlQuery, false, m_model);

            if (wQuery != null)
                retVal = wQuery.getGroupName();
        }

        return retVal;
    }

    /** Gets the value for Include Updates: true/false
     *  @return Boolean value of Include Updates  */
    public Boolean getIncludeUpdates()
    {
        Boolean retVal = null;

        if (m_ejbQlQuery != null)
        {
            WeblogicQueryMBean wQuery =//
            MBeanUtils.findOrCreateWeblogicQueryMBean(m_model, m_ejbQlQuery, false, m_model);

            if (wQuery != null)
                retVal = new Boolean(wQuery.isIncludeUpdates());
        }

        return retVal;
    }

    /**
     * 
     * @return <code>String</code>
     */
    public String getMaxElements()
    {
        String retVal = null;

        if (m_ejbQlQuery != null)
        {
            WeblogicQueryMBean wQuery =//
            MBeanUtils.findOrCreateWeblogicQueryMBean(m_model, m_ejbQlQuery, false, m_model);

            if (wQuery != null)
                retVal = (new Integer(wQuery.getMaxElements())).toString();
        }

        return retVal;
    }

    /**
     * 
     * @return <code>String</code>
     */
    public String getMethod()
    {
        String retVal = null;

        // getEJBMethod is called twice, so two EJBMethod objects are built from the same query
        // method.
        if (getEJBMethod() != null)
            retVal = getEJBMethod().toString();

        return retVal;
    }

    /**
     * 
     * @return <code>QueryMBean</code>
     */
    public QueryMBean getQueryMBean()
    {
        return m_ejbQlQuery;
    }

    /**
     * 
     * @return <code>String</code>
     */
    public String getResultTypeMapping()
    {
        String retVal = null;

        if (m_ejbQlQuery != null)
            retVal = m_ejbQlQuery.getResultTypeMapping();

        return retVal;
    }

    /**
     * @return <code>String</code>
     */
    public String getWeblogicEJBQl()
    {
        String retVal = "";

        if (m_weblogicEjbQlQuery != null)
            retVal = m_weblogicEjbQlQuery.getWeblogicQl();

        // Never returns null: "" stands for both no WebLogic query and no WebLogic QL text, which
        // is also the old value setWeblogicEJBQl reports in those cases.
        return retVal == null ? "" : retVal;
    }

    private boolean interfacesAreEqual(QueryMethodMBean src, QueryMethodMBean dest)
    {
        boolean srcNull = (src.getMethodIntf() == null);
        boolean destNull = (dest.getMethodIntf() == null);

        // Equal when both interfaces are null or both are non-null and equal by String.equals.
        if (srcNull && destNull)
            return true;
        else if ((!srcNull) && (!destNull))
            return src.getMethodIntf().equals(dest.getMethodIntf());
        else
            return false;
    }

    private boolean isCMP20()
    {
        // Requires a non-null descriptor; true only when its RDBMS bean is a
        // WeblogicRDBMSBeanMBean.
        return getDescriptor().getRDBMSBean() instanceof WeblogicRDBMSBeanMBean;
    }

    /**
     * Call this method when this FinderBean is deleted.  This
     * method removes this Finder method from its parent EntityCMBean.
     */
    public void onDelete()
    {
        // The parent drops the finder first, then the removal event goes to listeners of this bean
        // and of the parent, with null as the new value.
        m_model.removeFinder(this);
        firePropertyChange(QUERY_REMOVED, this, null);
        m_model.firePropertyChange(QUERY_REMOVED, this, null);
    }

    private boolean parametersAreEqual(QueryMethodMBean src, QueryMethodMBean dest)
    {
        boolean srcNull = (src.getMethodParams() == null);
        boolean destNull = (dest.getMethodParams() == null);

        // Two missing parameter lists match; one missing and one present do not.
        if (srcNull && destNull)
            return true;
        else if ((!srcNull) && (!destNull))
        {
            MethodParamsMBean srcParams = src.getMethodParams();
            MethodParamsMBean destParams = dest.getMethodParams();
            String[] srcList = srcParams.getMethodParams();
            String[] destList = destParams.getMethodParams();

            // Lists must match in length and order, e.g. {"int", "java.lang.String"} differs from
            // {"java.lang.String", "int"}.
            if (srcList.length == destList.length)
            {
                for (int i = 0; i < srcList.length; i++)
                {
                    if (!srcList[i].equals(destList[i]))
                    {
                        return false;
                    }
                }

                return true;
            }
            else
                return false;
        }
        else
            return false;
    }

    /**
     * 
     * @param message <code>String</code>
     */
    private static void ppp(String message)
    {
        System.out.println("[FinderCMBean] " + message);
    }

    /**
     * 
     * @param src <code>QueryMethodMBean</code>
     * @param dest <code>QueryMethodMBean</code>
     */
    private boolean queryMethodsAreEqual(QueryMethodMBean src, QueryMethodMBean dest)
    {
        // Two null methods are equal; otherwise both must be present and match on name, interface
        // and parameter list.
        if ((src == null) && (dest == null))
            return true;
        else if ((src == null) && (dest != null))
            return false;
        else if ((dest == null) && (src != null))
            return false;
        else
            return (src.getMethodName().equals(dest.getMethodName()) &&//
                    interfacesAreEqual(src, dest) &&//
                    parametersAreEqual(src, dest));
    }

    /**
     * 
     * @param method <code>EJBMethod</code>
     */
    public void setEJBMethod(EJBMethod method)
    {
        // A query is created lazily and registered with the entity descriptor, which must be an
        // EntityMBean.
        if (m_ejbQlQuery == null)
        {
            m_ejbQlQuery = new QueryMBeanImpl();
            ((EntityMBean)getDescriptor().getBean()).addQuery(m_ejbQlQuery);
        }

        // Guarantees a query method so the old name can be read below without a null check.
        if (m_ejbQlQuery.getQueryMethod() == null)
        {
            m_ejbQlQuery.setQueryMethod(MBeanUtils.createQueryMethodMBean());
        }

        String oldVal = m_ejbQlQuery.getQueryMethod().getMethodName();
        QueryMethodMBean queryMethodMBean = null;

        // The step above ensures a query method exists, so the existing object is edited in place;
        // the WebLogic query shares this object after setWeblogicEJBQl, so it sees the new
        // signature too.
        if (m_ejbQlQuery.getQueryMethod() == null)
        {
            queryMethodMBean = method.toQueryMethodMBean();
        }
        else
        {
            queryMethodMBean = m_ejbQlQuery.getQueryMethod();
        }

        queryMethodMBean.setMethodName(method.getMethodName());

        // Parameters that are already a MethodParamsMBean are attached as is; otherwise their
        // values are copied into a new MethodParamsMBeanImpl, or null is set when the method has
        // none.
        if (method.getMethodParamsMBean() instanceof MethodParamsMBean)
        {
            queryMethodMBean.setMethodParams(//
            ((MethodParamsMBean)method.getMethodParamsMBean()));
        }
        else
        {
            MethodParamsMBean methodParamsMBean = null;
            if (method.getMethodParamsMBean() != null)
            {
                methodParamsMBean = new MethodParamsMBeanImpl();
                methodParamsMBean.setMethodParams(method.getMethodParamsMBean().getMethodParams());
            }
            queryMethodMBean.setMethodParams(methodParamsMBean);
        }
        queryMethodMBean.setMethodIntf(method.getMethodIntf());

        m_ejbQlQuery.setQueryMethod(queryMethodMBean);
        // The event carries only old and new method names, not parameters or interface.
        firePropertyChange(FINDER_METHOD, oldVal, method.getMethodName());

    }

    /**
     * 
     * @param ejbQl <code>String</code>
     */
    public void setEJBQl(String ejbQl)
    {
        // Unlike setEJBMethod this does not create a query, so one must already exist.
        String old = m_ejbQlQuery.getEJBQl();

        m_ejbQlQuery.setEJBQl(ejbQl);

        firePropertyChange(EJB_QL, old, ejbQl);
    }

    /**
     * 
     * @param groupName <code>String</code>
     */
    public void setGroupName(String groupName)
    {
        // A null group name is ignored; otherwise the stored value goes through the inherited
        // convertString while the event reports the raw argument.
        if (groupName != null)
        {
            WeblogicQueryMBean wQuery =//
            MBeanUtils.findOrCreateWeblogicQueryMBean(m_model, m_ejbQlQuery, true, m_model);

            String old = wQuery.getGroupName();

            wQuery.setGroupName(convertString(groupName));
            firePropertyChange(GROUP_NAME, old, groupName);
        }
    }

    /** Sets the value for Include Updates.
     *  @param includeUpdates Boolean value of Include Updates */
    public void setIncludeUpdates(Boolean includeUpdates)
    {
        // Looks up the WebLogic query registered with the entity; the lookup may create it.
        WeblogicQueryMBean wQuery =//
        MBeanUtils.findOrCreateWeblogicQueryMBean(m_model, m_ejbQlQuery, true, m_model);

        // The old value is captured before the write so the event can report the change.
        Boolean oldVal = new Boolean(wQuery.isIncludeUpdates());

        wQuery.setIncludeUpdates(includeUpdates);

        firePropertyChange(INCLUDE_UPDATES, oldVal, includeUpdates);
    }

    /** Sets the value for Include Updates.
     *  @param includeUpdates boolean value of Include Updates */
    public void setIncludeUpdates(boolean includeUpdates)
    {
        // Wraps the primitive and delegates to the Boolean overload.
        setIncludeUpdates(new Boolean(includeUpdates));
    }

    /**
     * 
     * @param maxElements <code>String</code>
     */
    public void setMaxElements(String maxElements)
    {
        // Empty input is ignored. Non-numeric text such as "ten" makes Integer.parseInt throw
        // NumberFormatException after the WebLogic query has already been looked up with create
        // flag true.
        if (!UIUtils.isEmptyString(maxElements))
        {
            WeblogicQueryMBean wQuery =
                MBeanUtils.findOrCreateWeblogicQueryMBean(m_model, m_ejbQlQuery, true, m_model);

            String old = (new Integer(wQuery.getMaxElements())).toString();

            wQuery.setMaxElements(Integer.parseInt(maxElements));

            firePropertyChange(MAX_ELEMENTS, old, maxElements);
        }
    }

    /**
     * 
     * @param method <code>String</code>
     */
    public void setMethod(String method)
    {
        setEJBMethod(//
        new EJBMethod(method,//
        m_model.getEJBName()));
    }

    /**
     * 
     * @param resultTypeMapping <code>String</code>
     */
    public void setResultTypeMapping(String resultTypeMapping)
    {
        String old = m_ejbQlQuery.getResultTypeMapping();

        m_ejbQlQuery.setResultTypeMapping(convertString(resultTypeMapping));

        firePropertyChange(RESULT_TYPE_MAPPING, old, resultTypeMapping);
    }

    /**
     * 
     * @param weblogicEjbQl <code>String</code>
     */
    public void setWeblogicEJBQl(String weblogicEjbQl)
    {
        // Read before any change so the event reports the previous text, "" when none.
        String old = getWeblogicEJBQl();

        // Null or whitespace-only text, e.g. "  ", counts as no value and removes the WebLogic
        // query node.
        if ((weblogicEjbQl != null) && (!"".equals(weblogicEjbQl.trim())))
        {
            if (m_weblogicEjbQlQuery == null)
            {
                // On first use the WebLogic query is obtained with create flag true and given the
                // standard query's own method object, so both describe the same signature.
                m_weblogicEjbQlQuery =//
                MBeanUtils.findOrCreateWeblogicQueryMBean(m_model, m_ejbQlQuery, true, m_model);

                m_weblogicEjbQlQuery.setQueryMethod(m_ejbQlQuery.getQueryMethod());
                m_hasBeenRemoved = false;
            }

            if (m_hasBeenRemoved)
            {
                m_hasBeenRemoved = false;
                m_model.getCMPBean20().addWeblogicQuery(m_weblogicEjbQlQuery);
            }

            m_weblogicEjbQlQuery.setWeblogicQl(weblogicEjbQl);
        }
        else
        {
            // we have no ejbql value, so scrap the weblogic query node
            if (m_weblogicEjbQlQuery != null)
            {
                // The node is removed from the entity's CMP 2.0 bean, then the field is cleared
                // and the removed flag set.
                MBeanUtils.removeWeblogicQuery(m_model.getCMPBean20(), m_weblogicEjbQlQuery);
            }

            m_weblogicEjbQlQuery = null;
            m_hasBeenRemoved = true;
        }

        // Fires even when nothing changed, e.g. clearing already-empty text reports "" to the new
        // argument.
        firePropertyChange(WEBLOGIC_EJB_QL, old, weblogicEjbQl);
    }

    /**
     * 
     * @return <code>boolean</code>
     */
    public boolean supportsResultTypeMapping()
    {
        // Delegates to EJBMethods.methodIsEjbSelect with the method string, which is null when no
        // query method is set.
        return EJBMethods.methodIsEjbSelect(getMethod());
    }

    /**
     * 
     * @return <code>String</code>
     */
    public String toString()
    {
        if (m_ejbQlQuery != null)
        {
            QueryMethodMBean qmb = m_ejbQlQuery.getQueryMethod();

            // Never returns null; the query method name, or "" when there is no query or no query
            // method.
            return (qmb != null) ? qmb.getMethodName() : "";
        }
        else
            return "";
    }

    /**
     * Property names passed to firePropertyChange by the setters; QUERY_REMOVED is fired by
     * onDelete on both this bean and its parent.
     */
    public static final String FINDER_METHOD = "finder-method";
    public static final String EJB_QL = "<ejb-ql>";
    public static final String WEBLOGIC_EJB_QL = "<weblogic-ejb-ql>";
    public static final String RESULT_TYPE_MAPPING = "<result-type-mapping>";
    public static final String GROUP_NAME = "<group-name>";
    public static final String MAX_ELEMENTS = "<max-elements>";
    public static final String INCLUDE_UPDATES = "<include-updates>";
    public static final String QUERY_REMOVED = "QueryRemoved";

    /**
     * Parent entity; cleared by cleanup.
     */
    private EntityCMBean m_model = null;
    private QueryMBean m_ejbQlQuery = null;
    /**
     * Null whenever no WebLogic QL text has been set; blank text sets it back to null.
     */
    private WeblogicQueryMBean m_weblogicEjbQlQuery = null;
    private CompositeMBeanDescriptor m_cmbd = null;
    /**
     * Set when blank WebLogic QL discards the WebLogic node; cleared when a node is attached
     * again.
     */
    private boolean m_hasBeenRemoved = false;
    private static Comparator m_comparator = null;

    static
    {
        // Built once when the class loads. It casts both arguments, so it only accepts
        // FinderCMBean instances, and each must have a query method.
        m_comparator = new Comparator()
        {
            public int compare(Object o1, Object o2)
            {
                FinderCMBean fc1 = (FinderCMBean)o1;
                FinderCMBean fc2 = (FinderCMBean)o2;

                // Case-sensitive String order on method names, e.g. "findAll" sorts before
                // "findByName" because 'A' precedes 'B'.
                return fc1.getFinderName().compareTo(fc2.getFinderName());
            }
        };
    }

}
