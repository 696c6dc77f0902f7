/*
 * Reads and writes one session bean's settings, which are split between the ejb-jar session entry
 * (session type, transaction type) and the WebLogic descriptor (call-by-reference and the
 * stateful-session descriptor). Getters fall back to false or null when the stateful-session
 * descriptor is absent. The stateful setters create it on demand, so reading never adds elements
 * but writing may. Each setter fires the matching tag constant with the old and new value, boxing
 * booleans.
 */
package weblogic.marathon.ejb.model;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.management.descriptors.ejb11.SessionMBean;
import weblogic.management.descriptors.weblogic.StatefulSessionDescriptorMBean;
import weblogic.management.descriptors.weblogic.StatefulSessionDescriptorMBeanImpl;
import weblogic.marathon.model.EJBJarCMBean;

/**
 * CM bean for ejb-jar.xml's <session>.
 *
 */
public class SessionCMBean
    extends BaseEntitySessionCMBean
{
    /**
     * Property names fired by the setters below, spelled as the descriptor tags they edit.
     */
    public static final String SESSION_TYPE="<session-type>";
    public static final String PERSISTENT_STORE_DIR="<persistent-store-dir>";
    public static final String ENABLE_CALL_BY_REFERENCE="<enable-call-by-reference>";
    public static final String METHODS_ARE_IDEMPOTENT="<stateless-bean-methods-are-idempotent>";
    public static final String ALLOW_CONCURRENT_CALLS="<allow-concurrent-calls>";
    public static final String ALLOW_REMOVE_DURING_TX="<allow-remove-during-transaction>";
    public static final String TRANSACTION_TYPE="<transaction-type>";

    public SessionCMBean(CompositeMBeanDescriptor desc, EJBJarCMBean model) {
        super(desc, model);
    }

    ////////////////////////////// GET

    public boolean getAllowConcurrentCalls() {
        // Defaults to false when the WebLogic descriptor has no stateful-session element, for
        // example after setStateless(true) removed it.
        boolean allow = false;
        StatefulSessionDescriptorMBean mbean =
            getDescriptor().getWlBean().getStatefulSessionDescriptor();
        if (mbean != null) {
            allow = mbean.getAllowConcurrentCalls();
        }
        return allow;
    }

    public boolean getAllowRemoveDuringTx() {
        boolean allow = false;
        StatefulSessionDescriptorMBean mbean =
            getDescriptor().getWlBean().getStatefulSessionDescriptor();
        if (mbean != null) {
            allow = mbean.getAllowRemoveDuringTx();
        }
        return allow;
    }

    /**
     * Unlike the stateful flags, this lives directly on the WebLogic bean, so there is no
     * sub-descriptor to check for null.
     */
    public boolean getEnableCallByReference() {
        return getDescriptor().getWlBean().getEnableCallByReference();
    }

    public String getPersistentStoreDir() {
        String value = null;
        StatefulSessionDescriptorMBean mbean =
            getDescriptor().getWlBean().getStatefulSessionDescriptor();
        if (mbean != null) {
            value = mbean.getPersistentStoreDir();
        }
        return value;
    }

    public String getTransactionType() {
        String value = null;
        // The cast assumes the descriptor wraps a session bean; any other bean type throws
        // ClassCastException.
        SessionMBean mbean = (SessionMBean)this.getDescriptor().getBean();

        value = mbean.getTransactionType();
        return value;
    }

    public boolean isStateless() {
        boolean stateless = false;

        String type =
            ((SessionMBean)this.getDescriptor().getBean()).getSessionType();
        // The match ignores case and a null type gives false, so both the "Stateless" written by
        // setStateless and a lowercase "stateless" count.
        if ("stateless".equalsIgnoreCase(type)) {
            stateless = true;
        }
        return stateless;
    }

    /**
     * Log this message.
     */
    private static void logMessage(String msg) {
        System.out.println("[SessionCMBean] " + msg);
    }

    ////////////////////////////// SET

    public void setAllowConcurrentCalls(boolean concurrent) {
        StatefulSessionDescriptorMBean mbean =
            getDescriptor().getWlBean().getStatefulSessionDescriptor();
        // Created on first write so the flag has somewhere to live. The old value is read after
        // creation, so a fresh descriptor reports its default.
        if (mbean == null) {
            mbean = new StatefulSessionDescriptorMBeanImpl();
            getDescriptor().getWlBean().setStatefulSessionDescriptor(mbean);
        }

        Object oldValue = new Boolean(mbean.getAllowConcurrentCalls());
        mbean.setAllowConcurrentCalls(concurrent);

        firePropertyChange(ALLOW_CONCURRENT_CALLS, oldValue,
                           new Boolean(concurrent));
    }

    public void setAllowRemoveDuringTx(boolean allow) {
        StatefulSessionDescriptorMBean mbean =
            getDescriptor().getWlBean().getStatefulSessionDescriptor();
        if (mbean == null) {
            mbean = new StatefulSessionDescriptorMBeanImpl();
            getDescriptor().getWlBean().setStatefulSessionDescriptor(mbean);
        }

        Object oldValue = new Boolean(mbean.getAllowRemoveDuringTx());
        mbean.setAllowRemoveDuringTx(allow);

        firePropertyChange(ALLOW_REMOVE_DURING_TX, oldValue,
                           new Boolean(allow));
    }

    public void setEnableCallByReference(boolean enable) {
        // The old value is taken from the getter before the write.
        Object oldValue = new Boolean(getEnableCallByReference());
        getDescriptor().getWlBean().setEnableCallByReference(enable);

        firePropertyChange(ENABLE_CALL_BY_REFERENCE, oldValue,
                           new Boolean(enable));
    }

    public void setPersistentStoreDir(String dir) {
        // Read before the descriptor may be created, so a missing descriptor reports null as the
        // old value.
        String oldDir = getPersistentStoreDir();
        StatefulSessionDescriptorMBean mbean =
            getDescriptor().getWlBean().getStatefulSessionDescriptor();

        if (mbean == null) {
            mbean = new StatefulSessionDescriptorMBeanImpl();
            getDescriptor().getWlBean().setStatefulSessionDescriptor(mbean);
        }

        // The stored value passes through convertString, but the event carries dir exactly as
        // given.
        mbean.setPersistentStoreDir(convertString(dir));

        firePropertyChange(PERSISTENT_STORE_DIR, oldDir, dir);
    }

    /**
     * Unboxes, so state must be non-null.
     */
    public void setStateless(Boolean state) {
        setStateless(state.booleanValue());
    }

    public void setStateless(boolean state) {
        Boolean oldState = new Boolean(isStateless());

        SessionMBean mbean =
            (SessionMBean)getDescriptor().getBean();

        // Switching kind removes the other kind's WebLogic sub-descriptor. Going stateless drops
        // stateful settings such as persistent-store-dir and concurrent calls; going stateful
        // drops the stateless one.
        if (state == true) {
            getDescriptor().getWlBean().setStatefulSessionDescriptor(null);
            mbean.setSessionType("Stateless");
        }
        else {
            getDescriptor().getWlBean().setStatelessSessionDescriptor(null);
            mbean.setSessionType("Stateful");
        }

        // The old value comes from isStateless before the change, so going from stateful to
        // stateless fires false then true.
        firePropertyChange(SESSION_TYPE, oldState, new Boolean(state));
    }

    public void setTransactionType(String type) {
        String oldType = getTransactionType();
        SessionMBean mbean = (SessionMBean)this.getDescriptor().getBean();

        // No descriptor is created here; the transaction type sits on the ejb-jar session entry
        // itself.
        mbean.setTransactionType(type);

        firePropertyChange(TRANSACTION_TYPE, oldType, type);
    }
}
