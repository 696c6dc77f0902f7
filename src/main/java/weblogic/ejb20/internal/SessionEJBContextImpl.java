package weblogic.ejb20.internal;

import javax.ejb.EJBLocalObject;
import javax.ejb.EJBObject;
import javax.ejb.EnterpriseBean;
import javax.ejb.SessionContext;

/**
 * This provides context information that a bean provider has
 * available to them for API calls when a bean is a <code>SessionBean</code> container.
 */
public final class SessionEJBContextImpl extends BaseEJBContext implements SessionContext {

    /**
     * All context state is held by BaseEJBContext. The arguments are passed straight through to
     * it.
     */
    public SessionEJBContextImpl(EnterpriseBean ejb, BaseEJBHome home, 
                                 BaseEJBLocalHome localHome, EJBObject obj, 
                                 EJBLocalObject lobj) {
        super(ejb, home, localHome,  obj, lobj);
    }
}
