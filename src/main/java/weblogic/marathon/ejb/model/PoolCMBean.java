/*
 * Exposes the free-pool sizes (initial and maximum bean counts) of one EJB's WebLogic descriptor
 * as strings for an editing model. Getters read the pool from whichever of the stateless session,
 * entity or message-driven descriptors matches the bean's kind. Setters parse the string, write it
 * into a pool supplied by inherited getOrCreate helpers, then fire a property change on the owning
 * bean model rather than on this object. Each setter reads the current value before writing, so
 * the event carries both the before and after strings.
 */
package weblogic.marathon.ejb.model;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.management.descriptors.weblogic.EntityDescriptorMBean;
import weblogic.management.descriptors.weblogic.MessageDrivenDescriptorMBean;
import weblogic.management.descriptors.weblogic.StatelessSessionDescriptorMBean;
import weblogic.marathon.utils.UIUtils;

public class PoolCMBean extends BaseEJBCMBean {
    /**
     * Owning bean model that receives this object's property-change events; assigned once in the
     * constructor.
     */
    private BaseEJBCMBean m_ejb = null;

    // Properties
    public static final String MAX_BEANS_IN_FREE_POOL = "<max-beans-in-free-pool>";
    public static final String INITIAL_BEANS_IN_FREE_POOL = "<initial-beans-in-free-pool>";


    /**
     * pEjb must be non-null, since its EJB jar goes to the superclass and it becomes the event
     * target.
     */
    public PoolCMBean(CompositeMBeanDescriptor pDescriptor,BaseEJBCMBean pEjb) {
        super(pDescriptor,pEjb.getEJBJar());
        m_ejb = pEjb;
    }


    public String getInitialBeansInFreePool() {
        // Stays null when the bean's kind has no matching descriptor or that descriptor has no
        // pool. Otherwise the int becomes a decimal string, so 5 gives "5". The branches are tried
        // in the order stateless session, entity, message-driven, and the first match wins.
        String result = null;
        StatelessSessionDescriptorMBean statelessSessionDescriptor =
            getDescriptor().getWlBean().getStatelessSessionDescriptor();
        MessageDrivenDescriptorMBean messageDrivenDescriptor =
            getDescriptor().getWlBean().getMessageDrivenDescriptor();
        EntityDescriptorMBean entityDescriptor =
            getDescriptor().getWlBean().getEntityDescriptor();

        if(isStatelessSession() &&
                statelessSessionDescriptor != null &&
                statelessSessionDescriptor.getPool() != null){
            result =
                    new Integer(statelessSessionDescriptor.getPool().getInitialBeansInFreePool()).
                    toString();
        }else if(isEntity() &&
                entityDescriptor != null &&
                entityDescriptor.getPool() != null){
            result =
                    new Integer(entityDescriptor.getPool().getInitialBeansInFreePool()).toString();
        }else if(isMessageDriven() &&
                messageDrivenDescriptor != null &&
                messageDrivenDescriptor.getPool() != null){
            result =
                    new Integer(messageDrivenDescriptor.getPool().getInitialBeansInFreePool()).
                    toString();
        }

        return result;
    }

    public String getMaxBeansInFreePool() {

        // Same lookup as the initial-beans getter, applied to the maximum; null again means no
        // matching descriptor or pool.
        String result = null;

        StatelessSessionDescriptorMBean statelessSessionDescriptor =
            getDescriptor().getWlBean().getStatelessSessionDescriptor();
        EntityDescriptorMBean entityDescriptor =
            getDescriptor().getWlBean().getEntityDescriptor();
        MessageDrivenDescriptorMBean messageDrivenDescriptor =
            getDescriptor().getWlBean().getMessageDrivenDescriptor();

        if(isStatelessSession() &&
                statelessSessionDescriptor != null &&
                statelessSessionDescriptor.getPool() != null){
            result =
                    new Integer(statelessSessionDescriptor.getPool().getMaxBeansInFreePool()).
                    toString();
        }else if(isEntity() &&
                entityDescriptor != null &&
                entityDescriptor.getPool() != null){
            result =
                    new Integer(entityDescriptor.getPool().getMaxBeansInFreePool()).toString();
        }else if(isMessageDriven() &&
                messageDrivenDescriptor != null &&
                messageDrivenDescriptor.getPool() != null){
            result =
                new Integer(messageDrivenDescriptor.getPool().getMaxBeansInFreePool()).
                toString();
        }

        return result;
    }

    public void setInitialBeansInFreePool(String pInitialBeans) {
        // Captured before any write, so the event's old value is the pre-change string, which is
        // null if no pool existed yet.
        String initialBeansInFreePool = getInitialBeansInFreePool();
        // Input that UIUtils.isNonEmptyString rejects leaves the descriptor untouched and fires no
        // event.
        if (UIUtils.isNonEmptyString(pInitialBeans)) {
            try {
                if (isStatelessSession()) {
                    // parseInt runs before the write and the event, so input such as "abc" throws
                    // here and neither happens.
                    getOrCreateStatelessSessionPool().setInitialBeansInFreePool(Integer.
                        parseInt(pInitialBeans));
                    // The new value in the event is the caller's string as given, not a value
                    // re-read from the pool.
                    m_ejb.firePropertyChange(INITIAL_BEANS_IN_FREE_POOL,
                                             initialBeansInFreePool,
                                             pInitialBeans);
                }
                if (isEntity()) {
                    getOrCreateEntityPool().setInitialBeansInFreePool(Integer.parseInt(pInitialBeans));
                    m_ejb.firePropertyChange(INITIAL_BEANS_IN_FREE_POOL,
                                             initialBeansInFreePool,
                                             pInitialBeans);
                } else if (isMessageDriven()) {
                    getOrCreateMessageDrivenPool().setInitialBeansInFreePool(Integer.
                        parseInt(pInitialBeans));
                    m_ejb.firePropertyChange(INITIAL_BEANS_IN_FREE_POOL,
                                             initialBeansInFreePool,
                                             pInitialBeans);
                }
            } catch (NumberFormatException e) {
                // A parse failure is only logged, and the descriptor keeps its previous value.
                System.err.println("Couldn't parse number:" + pInitialBeans);
                e.printStackTrace();
            }
        }
    }

    public void setMaxBeansInFreePool(String pMaxBeans) {
        // Read first so the event can report the old maximum, which may be null.
        String maxBeansInFreePool = getMaxBeansInFreePool();
        if (UIUtils.isNonEmptyString(pMaxBeans)) {
            // Each kind has its own try block, so a bad number is caught inside the branch that
            // parsed it.
            if (isStatelessSession()) {
                try {
                    getOrCreateStatelessSessionPool().setMaxBeansInFreePool(Integer.parseInt(pMaxBeans));
                    m_ejb.firePropertyChange(MAX_BEANS_IN_FREE_POOL,
                                             maxBeansInFreePool,
                                             pMaxBeans);
                } catch (NumberFormatException e) {
                    // Bad number: the trace is printed, nothing is written and no event fires.
                    e.printStackTrace();
                }
            } else if (isEntity()) {
                try {
                    getOrCreateEntityPool().setMaxBeansInFreePool(Integer.parseInt(pMaxBeans));
                    m_ejb.firePropertyChange(MAX_BEANS_IN_FREE_POOL,
                                             maxBeansInFreePool,
                                             pMaxBeans);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else if (isMessageDriven()) {
                try {
                    // The message-driven pool comes from its own getOrCreate helper; the event has
                    // the same form as in the other branches.
                    getOrCreateMessageDrivenPool().setMaxBeansInFreePool(Integer.parseInt(pMaxBeans));
                    m_ejb.firePropertyChange(MAX_BEANS_IN_FREE_POOL,
                                             maxBeansInFreePool,
                                             pMaxBeans);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
