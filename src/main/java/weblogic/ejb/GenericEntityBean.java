package weblogic.ejb;

import javax.ejb.EntityBean;
import javax.ejb.EntityContext;

/**
 * Base class for entity beans that need no work in the container's callbacks (the beans that
 * tools.db.EJBGenWriter writes extend it): it keeps the entity context, and the other callbacks
 * do nothing unless a bean overrides them.
 */
public abstract class GenericEntityBean implements EntityBean {

    private EntityContext ctx;

    public void setEntityContext(EntityContext ctx) {
        this.ctx = ctx;
    }

    public void unsetEntityContext() {
        ctx = null;
    }

    protected EntityContext getEntityContext() {
        return ctx;
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }

    public void ejbLoad() {
    }

    public void ejbStore() {
    }

    public void ejbRemove() {
    }
}
