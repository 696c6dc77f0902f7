package weblogic.marathon.ejb.model;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.management.descriptors.weblogic.EntityDescriptorMBean;
import weblogic.management.descriptors.weblogic.StatefulSessionDescriptorMBean;
import weblogic.management.descriptors.weblogic.StatelessSessionDescriptorMBean;
import weblogic.marathon.utils.UIUtils;

/**
 * A composite model that represents clustering related deployment information.
 */
public class ClusterCMBean
        extends BaseEJBCMBean
{
    /**
     * Model that receives every property change from the setters here, as the event source; this
     * bean fires none on itself.
     */
    private BaseEJBCMBean m_ejb = null;

    // properties supported by the underlying CompositeMBeans
    public static final String HOME_IS_CLUSTERABLE = "<home-is-clusterable>";
    public static final String HOME_LOAD_ALGORITHM = "<home-load-algorithm>";
    public static final String HOME_CALL_ROUTER_CLASS_NAME = "<home-call-router-class-name>";
    public static final String REPLICATION_TYPE = "<replication-type>";

    // composite properties
    public static final String STATELESS_BEAN_IS_CLUSTERABLE = "stateless-bean-is-clusterable";
    public static final String STATELESS_BEAN_LOAD_ALGORITHM = "stateless-bean-load-algorithm";
    public static final String STATELESS_BEAN_CALL_ROUTER_CLASS_NAME = "stateless-bean-call-router-class-name";
    public static final String STATELESS_BEAN_METHODS_ARE_IDEMPOTENT = "stateless-bean-methods-are-idempotent";

    /**
     * ctor
     */
    public ClusterCMBean(CompositeMBeanDescriptor descriptor, BaseEJBCMBean model)
    {
        // The descriptor comes from the argument; model supplies only the jar here and is kept as
        // the event source.
        super(descriptor, model.getEJBJar());
        m_ejb = model;
    }

    /**
     * Gets the homeCallRouterClassName property from the first clustering
     * element found (stateful, stateless, then entity). Returns null if none
     * is present.
     */
    public String getHomeCallRouterClassName()
    {
        String result = null;
        EntityDescriptorMBean entityMBean =
                getDescriptor().getWlBean().getEntityDescriptor();
        StatefulSessionDescriptorMBean statefulSessionMBean =
                getDescriptor().getWlBean().getStatefulSessionDescriptor();
        StatelessSessionDescriptorMBean statelessSessionMBean =
                getDescriptor().getWlBean().getStatelessSessionDescriptor();
        // The first match wins, so only one clustering element is read even if several bean kinds
        // are present.
        if (statefulSessionMBean != null &&
                statefulSessionMBean.getStatefulSessionClustering() != null)
        {
            result = statefulSessionMBean.getStatefulSessionClustering()
                    .getHomeCallRouterClassName();
        }
        else
        if (statelessSessionMBean != null &&
                statelessSessionMBean.getStatelessClustering() != null)
        {
            result = statelessSessionMBean.getStatelessClustering()
                    .getHomeCallRouterClassName();
        }
        else
        if (entityMBean != null &&
                entityMBean.getEntityClustering() != null)
        {
            result = entityMBean.getEntityClustering()
                    .getHomeCallRouterClassName();
        }

        return result;
    }

    /**
     * Gets the homeIsClusterable property from the first clustering element
     * found (stateful, stateless, then entity). Returns null if none is
     * present.
     */
    public Boolean getHomeIsClusterable()
    {
        // Stays null when no clustering element exists, so callers can tell an unset value from
        // false.
        Boolean result = null;
        EntityDescriptorMBean entityMBean =
                getDescriptor().getWlBean().getEntityDescriptor();
        StatefulSessionDescriptorMBean statefulSessionMBean =
                getDescriptor().getWlBean().getStatefulSessionDescriptor();
        StatelessSessionDescriptorMBean statelessSessionMBean =
                getDescriptor().getWlBean().getStatelessSessionDescriptor();
        if (statefulSessionMBean != null &&
                statefulSessionMBean.getStatefulSessionClustering() != null)
        {
            result = new Boolean(statefulSessionMBean
                .getStatefulSessionClustering().getHomeIsClusterable());
        }
        else
        if (statelessSessionMBean != null &&
                statelessSessionMBean.getStatelessClustering() != null)
        {
            result = new Boolean(statelessSessionMBean.getStatelessClustering()
                    .getHomeIsClusterable());
        }
        else
        if (entityMBean != null &&
                entityMBean.getEntityClustering() != null)
        {
            result = new Boolean(entityMBean.getEntityClustering()
                    .getHomeIsClusterable());
        }

        return result;
    }

    /**
     * Gets the homeLoadAlgorithm property from the first clustering element
     * found (stateful, stateless, then entity). Returns null if none is
     * present.
     */
    public String getHomeLoadAlgorithm()
    {
        String result = null;
        EntityDescriptorMBean entityMBean =
                getDescriptor().getWlBean().getEntityDescriptor();
        StatefulSessionDescriptorMBean statefulSessionMBean =
                getDescriptor().getWlBean().getStatefulSessionDescriptor();
        StatelessSessionDescriptorMBean statelessSessionMBean =
                getDescriptor().getWlBean().getStatelessSessionDescriptor();
        if (statefulSessionMBean != null &&
                statefulSessionMBean.getStatefulSessionClustering() != null)
        {
            result = statefulSessionMBean.getStatefulSessionClustering()
                    .getHomeLoadAlgorithm();
        }
        else
        if (statelessSessionMBean != null &&
                statelessSessionMBean.getStatelessClustering() != null)
        {
            result = statelessSessionMBean.getStatelessClustering()
                    .getHomeLoadAlgorithm();
        }
        else
        if (entityMBean != null &&
                entityMBean.getEntityClustering() != null)
        {
            result = entityMBean.getEntityClustering().getHomeLoadAlgorithm();
        }

        return result;
    }

    /**
     * Gets the replicationType property of a stateful session bean. Returns
     * null if there is no stateful session clustering element.
     */
    public String getReplicationType()
    {
        String result = null;
        StatefulSessionDescriptorMBean statefulSessionMBean =
                getDescriptor().getWlBean().getStatefulSessionDescriptor();
        if (statefulSessionMBean != null &&
                statefulSessionMBean.getStatefulSessionClustering() != null)
        {
            result = statefulSessionMBean.getStatefulSessionClustering().
                    getReplicationType();
        }

        return result;
    }

    /**
     * Gets the call router class name for a stateless bean.
     */
    public String getStatelessBeanCallRouterClassName()
    {
        String result = null;
        StatelessSessionDescriptorMBean statelessSessionMBean =
                getDescriptor().getWlBean().getStatelessSessionDescriptor();
        if (statelessSessionMBean != null &&
                statelessSessionMBean.getStatelessClustering() != null)
        {
            result = statelessSessionMBean.getStatelessClustering()
                    .getStatelessBeanCallRouterClassName();
        }

        return result;
    }

    /**
     * Gets the is clusterable property for a stateless bean. Returns "true" or
     * "false".
     */
    public String getStatelessBeanIsClusterable()
    {
        String result = null;
        StatelessSessionDescriptorMBean statelessSessionMBean =
                getDescriptor().getWlBean().getStatelessSessionDescriptor();
        if (statelessSessionMBean != null &&
                statelessSessionMBean.getStatelessClustering() != null)
        {
            // Boolean.toString gives exactly "true" or "false"; null only when there is no
            // stateless clustering element.
            result = new Boolean(
                    statelessSessionMBean.getStatelessClustering()
                    .getStatelessBeanIsClusterable()).toString();
        }

        return result;
    }

    /**
     * Gets the load algorithm for a stateless bean.
     */
    public String getStatelessBeanLoadAlgorithm()
    {
        String result = null;
        StatelessSessionDescriptorMBean statelessSessionMBean =
                getDescriptor().getWlBean().getStatelessSessionDescriptor();
        if (statelessSessionMBean != null &&
                statelessSessionMBean.getStatelessClustering() != null)
        {
            result = statelessSessionMBean.getStatelessClustering()
                    .getStatelessBeanLoadAlgorithm();
        }

        return result;
    }

    /**
     * Gets the is idempotent property for a stateless bean. Returns "true" or
     * "false".
     */
    public String getStatelessBeanMethodsAreIdempotent()
    {
        String result = null;
        StatelessSessionDescriptorMBean statelessSessionMBean =
                getDescriptor().getWlBean().getStatelessSessionDescriptor();
        if (statelessSessionMBean != null &&
                statelessSessionMBean.getStatelessClustering() != null)
        {
            // Same conversion as above: "true" or "false", or null with no stateless clustering
            // element.
            result = new Boolean(
                    statelessSessionMBean.getStatelessClustering()
                    .getStatelessBeanMethodsAreIdempotent()).toString();
        }

        return result;
    }

    /**
     * Used for logging debugging messages
     */
    private static void logMessage(String message)
    {
        System.out.println("[ClusterCMBean] " + message);
    }

    /**
     * Sets the homeCallRouterClassName property on the clustering element
     * matching the bean's type, creating that element if needed.
     */
    public void setHomeCallRouterClassName(String value)
    {
        // Read before the write so the event carries the previous value; null if no clustering
        // element existed yet.
        String oldValue = getHomeCallRouterClassName();
        // Entity is tested first here, unlike the getters. A bean of none of the three kinds is
        // left unchanged and fires no event.
        if (this.isEntity())
        {
            getOrCreateEntityClustering().setHomeCallRouterClassName(
                    convertString(value));
            m_ejb.firePropertyChange(HOME_CALL_ROUTER_CLASS_NAME, oldValue,
                    value);
        }
        else
        if (this.isStatefulSession())
        {
            getOrCreateStatefulSessionClustering().setHomeCallRouterClassName(
                    convertString(value));
            m_ejb.firePropertyChange(HOME_CALL_ROUTER_CLASS_NAME, oldValue,
                    value);
        }
        else
        if (this.isStatelessSession())
        {
            getOrCreateStatelessSessionClustering().setHomeCallRouterClassName(
                    convertString(value));
                m_ejb.firePropertyChange(HOME_CALL_ROUTER_CLASS_NAME, oldValue,
                    value);
        }
    }

    /**
     * Sets the homeIsClusterable property on the clustering element matching
     * the bean's type, creating that element if needed.
     */
    public void setHomeIsClusterable(Boolean value)
    {
        // Unboxing a null Boolean throws NullPointerException.
        setHomeIsClusterable(value.booleanValue());
    }

    /**
     * Sets the homeIsClusterable property on the clustering element matching
     * the bean's type, creating that element if needed.
     */
    public void setHomeIsClusterable(boolean value)
    {
        // Read before the write; null if the clustering element is only created by this call.
        Boolean oldValue = getHomeIsClusterable();

        if (this.isEntity())
        {
            getOrCreateEntityClustering().setHomeIsClusterable(value);
            m_ejb.firePropertyChange(HOME_IS_CLUSTERABLE, oldValue,
                    new Boolean(value));
        }
        else
        if (this.isStatefulSession())
        {
            getOrCreateStatefulSessionClustering().setHomeIsClusterable(value);
            m_ejb.firePropertyChange(HOME_IS_CLUSTERABLE, oldValue,
                    new Boolean(value));
        }
        else
        if (this.isStatelessSession())
        {
            getOrCreateStatelessSessionClustering().setHomeIsClusterable(value);
            m_ejb.firePropertyChange(HOME_IS_CLUSTERABLE, oldValue,
                    new Boolean(value));
        }
    }

    /**
     * Sets the homeLoadAlgorithm property on the clustering element matching
     * the bean's type, creating that element if needed. An empty value is
     * treated as null. No validation is done on the prop value.
     */
    public void setHomeLoadAlgorithm(String value)
    {
        String oldValue = getHomeLoadAlgorithm();

        // Empty input is stored and reported as null. For example, "" fires (oldValue, null).
        if (UIUtils.isEmptyString(value))
        {
            value = null;
        }

        if (this.isEntity())
        {
            getOrCreateEntityClustering().setHomeLoadAlgorithm
                    (convertString(value));
            m_ejb.firePropertyChange(HOME_LOAD_ALGORITHM, oldValue, value);
        }
        else
        if (this.isStatefulSession())
        {
            getOrCreateStatefulSessionClustering().setHomeLoadAlgorithm
                    (convertString(value));
            m_ejb.firePropertyChange(HOME_LOAD_ALGORITHM, oldValue, value);
        }
        else
        if (this.isStatelessSession())
        {
            getOrCreateStatelessSessionClustering().setHomeLoadAlgorithm
                    (convertString(value));
            m_ejb.firePropertyChange(HOME_LOAD_ALGORITHM, oldValue, value);
        }
    }

    /**
     * Sets the replicationType property.
     */
    public void setReplicationType(String value)
    {
        String oldValue = getReplicationType();
        // Replication type exists only on stateful clustering; other kinds ignore the call and
        // fire no event.
        if (this.isStatefulSession())
        {
            getOrCreateStatefulSessionClustering().setReplicationType(
                    convertString(value));
            m_ejb.firePropertyChange(REPLICATION_TYPE, oldValue, value);
        }
    }

    /**
     * Sets the call router class name for a stateless bean.
     * No validation is done on the prop value.
     */
    public void setStatelessBeanCallRouterClassName(String value)
    {
        String oldValue = getStatelessBeanCallRouterClassName();
        if (this.isStatelessSession())
        {
            // Stored as given, without convertString, unlike the home-level setters.
            getOrCreateStatelessSessionClustering()
                .setStatelessBeanCallRouterClassName(value);
            m_ejb.firePropertyChange(STATELESS_BEAN_CALL_ROUTER_CLASS_NAME,
                                       oldValue, value);
        }
    }

    /**
     * Sets the is clusterable property for a stateless bean.
     * @param value a string corresponding to a boolean value
     */
    public void setStatelessBeanIsClusterable(String value)
    {
        String oldValue = getStatelessBeanIsClusterable();
        if (this.isStatelessSession())
        {
            // Boolean(String) is true only for "true" in any case. "TRUE" gives true; "yes" or
            // null give false.
            boolean boolVal = new Boolean(value).booleanValue();
            getOrCreateStatelessSessionClustering().setStatelessBeanIsClusterable(boolVal);
            m_ejb.firePropertyChange(STATELESS_BEAN_IS_CLUSTERABLE,
                                       oldValue, value);
        }
    }

    /**
     * Sets the is clusterable property for a stateless bean.
     * @param value the boolean value
     */
    public void setStatelessBeanIsClusterable(boolean value)
    {
        // Routes through the String form so the stored value and the event follow one path.
        setStatelessBeanIsClusterable(new Boolean(value).toString());
    }

    /**
     * Sets the load algorithm for a stateless bean.
     */
    public void setStatelessBeanLoadAlgorithm(String value)
    {
        String oldValue = getStatelessBeanLoadAlgorithm();
        if (this.isStatelessSession())
        {
            // Stored as given, without convertString.
            getOrCreateStatelessSessionClustering()
                .setStatelessBeanLoadAlgorithm(value);
            m_ejb.firePropertyChange(STATELESS_BEAN_LOAD_ALGORITHM,
                                       oldValue, value);
        }
    }

    /**
     * Sets the is idempotent property for a stateless bean.
     * @param value a string corresponding to a boolean value
     */
    public void setStatelessBeanMethodsAreIdempotent(String value)
    {
        String oldValue = getStatelessBeanMethodsAreIdempotent();
        if (this.isStatelessSession())
        {
            // Same parsing as above: only "true", in any case, yields true.
            boolean boolVal = new Boolean(value).booleanValue();
            getOrCreateStatelessSessionClustering().setStatelessBeanMethodsAreIdempotent(boolVal);
            m_ejb.firePropertyChange(STATELESS_BEAN_METHODS_ARE_IDEMPOTENT,
                                       oldValue, value);
        }
    }

    /**
     * Sets the is idempotent property for a stateless bean.
     * @param value the boolean value
     */
    public void setStatelessBeanMethodsAreIdempotent(boolean value)
    {
        // Routes through the String form, as for the clusterable setter.
        setStatelessBeanMethodsAreIdempotent(new Boolean(value).toString());
    }

}
