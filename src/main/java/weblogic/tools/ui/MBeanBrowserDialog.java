package weblogic.tools.ui;

import java.awt.Frame;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import weblogic.management.MBeanHome;
import weblogic.management.WebLogicMBean;

/**
 * Chooses one of the server's MBeans of a type (connection pools, JMS queues...) from its MBean
 * home: by name, or by the value of one of its attributes (their "JNDIName"). getValue gives the
 * chosen name or value; null when cancelled.
 */
public class MBeanBrowserDialog extends ListDialog {

  public MBeanBrowserDialog(Frame owner, String title, MBeanHome home, String type) {
    this(owner, title, home, type, null);
  }

  public MBeanBrowserDialog(Frame owner, String title, MBeanHome home, String type,
                            String attribute) {
    super(owner, title, values(home, type, attribute));
  }

  private static Object[] values(MBeanHome home, String type, String attribute) {
    List l = new ArrayList();
    for (Iterator it = home.getMBeansByType(type).iterator(); it.hasNext();) {
      WebLogicMBean mb = (WebLogicMBean) it.next();
      Object v = attribute == null ? mb.getName() : get(mb, attribute);
      if (v != null)
        l.add(v.toString());
    }
    Collections.sort(l);
    return l.toArray();
  }

  private static Object get(Object mbean, String attribute) {
    try {
      Method m = mbean.getClass().getMethod("get" + attribute, new Class[0]);
      return m.invoke(mbean, new Object[0]);
    } catch (Exception e) {
      return null;
    }
  }
}
