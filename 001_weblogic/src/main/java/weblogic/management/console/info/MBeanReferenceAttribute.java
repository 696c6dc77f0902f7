package weblogic.management.console.info;

import java.lang.reflect.Array;
import java.lang.reflect.Method;

/**
 * An attribute "Refs@Attr": the Attr of the MBean (or of each MBean) that the bean's Refs
 * attribute refers to, e.g. "Targets@Name" gives the names of a component's targets. It is read
 * only.
 */
public class MBeanReferenceAttribute extends ReflectingAttribute {

  private final Class mReferenceClass;
  private final String mReferenceAttribute;

  public MBeanReferenceAttribute(String beanClass, String attributeName, Class referenceClass,
                                 String referenceAttribute) throws NoSuchMethodException {
    super(beanClass, attributeName.substring(0, attributeName.indexOf(Attribute.Factory.REFERENCE_SEPARATOR)),
          attributeName);
    mReferenceClass = referenceClass;
    mReferenceAttribute = referenceAttribute;
  }

  public Object doGet(Object object) throws Exception {
    Object reference = super.doGet(object);
    if (reference == null) return null;
    Method getter = mReferenceClass.getMethod("get" + mReferenceAttribute, new Class[0]);
    if (!reference.getClass().isArray()) return getter.invoke(reference, new Object[0]);
    Object[] values = new Object[Array.getLength(reference)];
    for (int i = 0; i < values.length; i++) {
      Object one = Array.get(reference, i);
      values[i] = one == null ? null : getter.invoke(one, new Object[0]);
    }
    return values;
  }

  public boolean isSettable() {
    return false;
  }
}
