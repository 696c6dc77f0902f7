package weblogic.management.console.actions;

/**
 * Only BeanAction objects are used with bean.  A BeanAction object maybe
 * used as the nesting or body action for a bean.  A BeanAction must have
 * a public Object getBean() method which returns the bean.
 */
public interface BeanAction extends Action {

    /**
     * Gets resource bean.
     * @return  the resource bean
     */
    public Object getBean();
}
