package weblogic.management.console.utils;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import javax.management.DynamicMBean;
import javax.management.ObjectName;

import weblogic.management.WebLogicMBean;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.internal.ActionUtils;
import weblogic.management.console.tags.security.LWTableData;

/**
 * Converts between request parameter values and the typed values of action properties and MBean
 * attributes, both ways: MBeans travel as their object names, nested actions as their paths,
 * string arrays and maps as lines of a text field (as the form controls write them).
 */
public final class ParamConverter {

  private ParamConverter() {
  }

  /**
   * The value of the given type that the parameter values stand for. Null values give null (false,
   * 0 for primitives); an empty field gives null for MBeans, actions and numbers of wrapper type.
   */
  public static Object paramsToValue(String[] params, Class type) throws Exception {
    if (type.isArray() && type != char[].class) {
      Class component = type.getComponentType();
      String[] items = params;
      if (component == String.class || params == null || params.length == 1) {
        items = toTextfieldList(params);
      }
      if (items == null) return null;
      Object array = Array.newInstance(component, items.length);
      for (int i = 0; i < items.length; i++) {
        Array.set(array, i, paramsToValue(new String[] { items[i] }, component));
      }
      return array;
    }
    String param = (params == null || params.length == 0) ? null : params[0];
    if (type == boolean.class || type == Boolean.class) {
      if (param == null) return type == boolean.class ? Boolean.FALSE : null;
      param = param.trim();
      return (param.equalsIgnoreCase("true") || param.equalsIgnoreCase("on")
              || param.equalsIgnoreCase("checked") || param.equals("1")) ? Boolean.TRUE : Boolean.FALSE;
    }
    if (type.isPrimitive()) {
      if (param == null || param.trim().length() == 0) param = "0";
      return toNumber(param.trim(), type);
    }
    if (param == null) return null;
    if (type == String.class || type == Object.class) return param;
    if (type == char[].class) return param.toCharArray();
    if (Number.class.isAssignableFrom(type)) {
      return param.trim().length() == 0 ? null : toNumber(param.trim(), type);
    }
    if (param.trim().length() == 0) return null;
    if (type == Class.class) return Class.forName(param.trim());
    if (type == ObjectName.class) return new ObjectName(param.trim());
    if (RequestableAction.class.isAssignableFrom(type)) return ActionUtils.pathToAction(param);
    if (WebLogicMBean.class.isAssignableFrom(type)) return MBeans.getMBean(param.trim());
    if (DynamicMBean.class.isAssignableFrom(type)) {
      try {
        return MBeans.getMBean(param.trim());
      } catch (Exception notAdminMBean) {
        return new DynamicMBeanWrapper(new ObjectName(param.trim()));
      }
    }
    if (LWTableData.class.isAssignableFrom(type)) {
      String[] f = params.length > 1 ? params : toTextfieldList(params);
      return new LWTableData((DynamicMBean) paramsToValue(new String[] { f[0] }, DynamicMBean.class),
                             f.length > 1 ? f[1] : null, f.length > 2 ? f[2] : null,
                             f.length > 3 ? f[3] : null);
    }
    if (Map.class.isAssignableFrom(type)) {
      Map map = type.isAssignableFrom(HashMap.class) ? new HashMap() : (Map) type.newInstance();
      String[] lines = toTextfieldList(params);
      for (int i = 0; i < lines.length; i++) {
        int eq = lines[i].indexOf('=');
        if (eq < 0) map.put(lines[i], "");
        else map.put(lines[i].substring(0, eq).trim(), lines[i].substring(eq + 1).trim());
      }
      return map;
    }
    throw new IllegalArgumentException("Cannot convert a parameter to " + type.getName());
  }

  private static Object toNumber(String s, Class type) {
    if (type == int.class || type == Integer.class) return Integer.valueOf(s);
    if (type == long.class || type == Long.class) return Long.valueOf(s);
    if (type == short.class || type == Short.class) return Short.valueOf(s);
    if (type == byte.class || type == Byte.class) return Byte.valueOf(s);
    if (type == double.class || type == Double.class) return Double.valueOf(s);
    if (type == float.class || type == Float.class) return Float.valueOf(s);
    if (type == char.class || type == Character.class) return new Character(s.charAt(0));
    if (s.indexOf('.') >= 0 || s.indexOf('e') >= 0 || s.indexOf('E') >= 0) return Double.valueOf(s);
    return Long.valueOf(s);
  }

  /**
   * The parameter values that stand for the value; null for a null value.
   */
  public static String[] valueToParams(Object value) throws Exception {
    if (value == null) return null;
    if (value instanceof String[]) return (String[]) value;
    if (value instanceof char[]) return new String[] { new String((char[]) value) };
    if (value.getClass().isArray()) {
      List params = new ArrayList();
      for (int i = 0; i < Array.getLength(value); i++) {
        String[] one = valueToParams(Array.get(value, i));
        if (one != null) params.add(one[0]);
      }
      return (String[]) params.toArray(new String[params.size()]);
    }
    if (value instanceof LWTableData) {
      LWTableData data = (LWTableData) value;
      String[] provider = valueToParams(data.getProvider());
      // a user or group has no resource id, and may have no description: each field goes as a param
      return new String[] { provider == null ? "" : provider[0], data.getName(),
                            data.getDescription() == null ? "" : data.getDescription(),
                            data.getResourceid() == null ? "" : data.getResourceid() };
    }
    return new String[] { valueToParam(value) };
  }

  private static String valueToParam(Object value) throws Exception {
    if (value instanceof WebLogicMBean) return ((WebLogicMBean) value).getObjectName().toString();
    if (value instanceof DynamicMBeanWrapper) return ((DynamicMBeanWrapper) value).getObjectName().toString();
    if (value instanceof RequestableAction) return ActionUtils.actionToPath((RequestableAction) value);
    if (value instanceof Class) return ((Class) value).getName();
    if (value instanceof Map) {
      StringBuffer lines = new StringBuffer();
      for (java.util.Iterator i = ((Map) value).entrySet().iterator(); i.hasNext(); ) {
        Map.Entry e = (Map.Entry) i.next();
        lines.append(e.getKey()).append('=').append(e.getValue()).append('\n');
      }
      return lines.toString();
    }
    return value.toString();
  }

  /**
   * The entries of a list text field: each value split into its lines, trimmed, with blank lines
   * left out. Null gives null.
   */
  public static String[] toTextfieldList(String[] values) {
    if (values == null) return null;
    List items = new ArrayList();
    for (int i = 0; i < values.length; i++) {
      if (values[i] == null) continue;
      StringTokenizer lines = new StringTokenizer(values[i], "\r\n");
      while (lines.hasMoreTokens()) {
        String line = lines.nextToken().trim();
        if (line.length() > 0) items.add(line);
      }
    }
    return (String[]) items.toArray(new String[items.size()]);
  }
}
