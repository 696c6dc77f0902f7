package weblogic.servlet.jsp;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;
import java.lang.reflect.Method;

import javax.servlet.jsp.JspException;

/**
 * Setting bean (tag handler) properties from the text of their attributes: the JSP compiler
 * writes code that converts a literal to the property's type, or that calls doComplex, which
 * converts with the type's property editor when the page runs.
 */
public final class BeanUtils {
   private BeanUtils() {
   }

   /** Whether c, a superclass or an interface of theirs is the interface named. */
   public static boolean implementsInterface(Class c, String name) {
      for(; c != null; c = c.getSuperclass()) {
         if(c.getName().equals(name) || interfaceNamed(c.getInterfaces(), name)) {
            return true;
         }
      }
      return false;
   }

   private static boolean interfaceNamed(Class[] is, String name) {
      for(int i = 0; i < is.length; i++) {
         if(is[i].getName().equals(name) || interfaceNamed(is[i].getInterfaces(), name)) {
            return true;
         }
      }
      return false;
   }

   /** Whether convert can turn a literal into a t: strings, primitives and their wrappers. */
   public static boolean isStringConvertible(Class t) {
      return t == String.class || t == Object.class || t.isPrimitive() && t != void.class || t == Boolean.class || t == Character.class
         || t == Byte.class || t == Short.class || t == Integer.class || t == Long.class || t == Float.class || t == Double.class;
   }

   /** Java code turning literal, a quoted Java string, into a t. */
   public static String convert(Class t, String literal) {
      if(t == String.class || t == Object.class) {
         return literal;
      } else if(t == boolean.class) {
         return "Boolean.valueOf(" + literal + ").booleanValue()";
      } else if(t == char.class) {
         return literal + ".charAt(0)";
      } else if(t == Character.class) {
         return "new Character(" + literal + ".charAt(0))";
      } else if(t.isPrimitive()) {
         String w = t == int.class ? "Integer" : Character.toUpperCase(t.getName().charAt(0)) + t.getName().substring(1);
         return w + ".valueOf(" + literal + ")." + t.getName() + "Value()";
      }
      return t.getName().replace('$', '.') + ".valueOf(" + literal + ")";
   }

   /** Java code that sets a t from value with t's property editor when there is one; else null. */
   public static String complexConversion0(Class t, String value) {
      return PropertyEditorManager.findEditor(t) == null ? null : "weblogic.servlet.jsp.BeanUtils.doComplex(bean, property, \"" + value + "\", null, null)";
   }

   /**
    * Sets the property of bean from value through a property editor: editorClass when given, else
    * the one of the property or of its type.
    */
   public static void doComplex(Object bean, String property, String value, Class editorClass, Class type) throws JspException {
      try {
         BeanInfo info = Introspector.getBeanInfo(bean.getClass());
         PropertyDescriptor[] pds = info.getPropertyDescriptors();
         for(int i = 0; i < pds.length; i++) {
            Method w = pds[i].getWriteMethod();
            if(pds[i].getName().equals(property) && w != null) {
               Class t = type != null ? type : pds[i].getPropertyType();
               Class ec = editorClass != null ? editorClass : pds[i].getPropertyEditorClass();
               PropertyEditor ed = ec != null ? (PropertyEditor)ec.getDeclaredConstructor().newInstance() : PropertyEditorManager.findEditor(t);
               if(ed == null) {
                  throw new JspException("no property editor for " + t.getName() + " (property " + property + " of " + bean.getClass().getName() + ")");
               }
               ed.setAsText(value);
               w.invoke(bean, new Object[]{ed.getValue()});
               return;
            }
         }
         throw new JspException(bean.getClass().getName() + " has no property " + property);
      } catch (JspException e) {
         throw e;
      } catch (IntrospectionException e) {
         throw new JspException("cannot introspect " + bean.getClass().getName() + ": " + e);
      } catch (Exception e) {
         throw new JspException("cannot set property " + property + " of " + bean.getClass().getName() + " to '" + value + "': " + e);
      }
   }
}
