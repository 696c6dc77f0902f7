package weblogic.management.console.actions;

import java.util.Collection;
import java.util.Iterator;

/**
 * Only this type of action is used with bset.  This type of action must have a
 * public java.util.Collection getBeans() method which returns a collection of
 * beans.  This type of action may implement java.util.Iterator to track its
 * operations on the bean.  If it does not, then the container action is used
 * as the iterator.
 */
public interface BeanSetAction extends Action {
    /**
     * getIterator returns the iterator bset uses to track its work on the beans from getBeans.
     */
    public Iterator	getIterator();
    public Object 	getParentBean();
    public Collection 	getBeans();
}
