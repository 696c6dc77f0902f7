package weblogic.tools.ui;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.JComponent;
import javax.swing.JTextArea;

/**
 * A list of texts, edited one a line in a text area.
 */
public class StringArrayProperty extends Property {

  private final JTextArea area = new JTextArea(3, 20);

  public StringArrayProperty(String name, String label, String tip, String beanProperty,
                             boolean mandatory, Method getter, Method setter) {
    super(name, label, tip, beanProperty, mandatory, getter, setter);
    init();
  }

  public JComponent getComponent() {
    return area;
  }

  public boolean isEmpty() {
    return area.getText().trim().length() == 0;
  }

  protected Object getUIValue() {
    List l = new ArrayList();
    StringTokenizer st = new StringTokenizer(area.getText(), "\n");
    while (st.hasMoreTokens()) {
      String s = st.nextToken().trim();
      if (s.length() > 0)
        l.add(s);
    }
    return (String[]) l.toArray(new String[l.size()]);
  }

  protected void setUIValue(Object value) {
    StringBuffer sb = new StringBuffer();
    String[] a = (String[]) value;
    for (int i = 0; a != null && i < a.length; i++)
      sb.append(a[i]).append('\n');
    area.setText(sb.toString());
  }

  public void uiToModel() {
    String[] now = (String[]) getUIValue();
    Object bean = getBean();
    if (bean == null || setter == null)
      return;
    try {
      String[] old = (String[]) getter.invoke(bean, new Object[0]);
      if (!java.util.Arrays.equals(old, now))
        setter.invoke(bean, new Object[] { now });
    } catch (Exception e) {
      throw new IllegalStateException(setter + ": " + e);
    }
  }
}
