package weblogic.management.console.info;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import weblogic.management.WebLogicMBean;
import weblogic.management.console.utils.ConsoleUtils;
import weblogic.management.console.utils.MBeans;

/**
 * An attribute "Refs@Attr": the MBeans of the reference class (named by Refs) in the bean's
 * domain whose Attr is the bean or, for an array, contains it; e.g. "Servers@DomainLogFilter" of a
 * domain log filter gives the servers that use the filter. Setting it makes each MBean of the
 * reference class refer to the bean if it is in the value and stop referring to it if not.
 */
public class MBeanReferenceAttribute extends BaseAttribute {

  private final Class mReferenceClass;
  private final String mReferenceAttribute;

  public MBeanReferenceAttribute(String beanClass, String attributeName, Class referenceClass,
                                 String referenceAttribute) throws NoSuchMethodException {
    super(beanClass, attributeName, Array.newInstance(referenceClass, 0).getClass());
    mReferenceClass = referenceClass;
    mReferenceAttribute = referenceAttribute;
    getGetter();
  }

  private Method getGetter() throws NoSuchMethodException {
    return mReferenceClass.getMethod("get" + mReferenceAttribute, new Class[0]);
  }

  /** Whether the reference attribute's value is the bean or contains it. */
  private static boolean refersTo(Object reference, Object bean) {
    if (reference instanceof Object[]) return Arrays.asList((Object[]) reference).contains(bean);
    return bean.equals(reference);
  }

  private List getReferences(Object bean) throws Exception {
    return new ArrayList(MBeans.getMBeansScopedBy(MBeans.getDomainFor((WebLogicMBean) bean), mReferenceClass));
  }

  public Object doGet(Object bean) throws Exception {
    List referring = getReferences(bean);
    Method getter = getGetter();
    for (Iterator i = referring.iterator(); i.hasNext(); ) {
      if (!refersTo(getter.invoke(i.next(), new Object[0]), bean)) i.remove();
    }
    return referring.toArray((Object[]) Array.newInstance(mReferenceClass, referring.size()));
  }

  public void doSet(Object bean, Object value) throws Exception {
    List chosen = Arrays.asList(value == null ? new Object[0] : (Object[]) value);
    Method getter = getGetter();
    Class type = getter.getReturnType();
    Method setter = mReferenceClass.getMethod("set" + mReferenceAttribute, new Class[] { type });
    for (Iterator i = getReferences(bean).iterator(); i.hasNext(); ) {
      Object one = i.next();
      boolean choose = chosen.contains(one);
      Object reference = getter.invoke(one, new Object[0]);
      if (refersTo(reference, bean) == choose) continue;
      if (type.isArray()) {
        List list = new ArrayList(Arrays.asList((Object[]) reference));
        if (choose) list.add(bean); else list.remove(bean);
        reference = list.toArray((Object[]) Array.newInstance(type.getComponentType(), list.size()));
      } else {
        reference = choose ? bean : null;
      }
      setter.invoke(one, new Object[] { reference });
    }
  }

  public String getLabelId() {
    return ConsoleUtils.getTextKeyFor(mReferenceClass.getName()) + ".plural";
  }

  public Valid[] getValids(Object bean) throws Exception {
    return Valid.Factory.getMBeanValids(getReferences(bean));
  }

  public boolean isSettable() {
    return true;
  }

  public boolean isValids() {
    return true;
  }
}
