package weblogic.ejb20.ejbc.codegen;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import weblogic.ejb20.utils.ClassUtils;

/**
 * The signature of a method as the generated code declares an implementation of it: "public
 * void ejbRemove() throws javax.ejb.RemoveException", its parameters named arg0, arg1, ...
 */
public class MethodSignature {
   private final Method method;

   public MethodSignature(Method method) {
      this.method = method;
   }

   public String toString() {
      StringBuffer sb = new StringBuffer();
      int mod = method.getModifiers() & (Modifier.PUBLIC | Modifier.PROTECTED);
      if (mod != 0) sb.append(Modifier.toString(mod)).append(" ");
      sb.append(ClassUtils.classToJavaSourceType(method.getReturnType())).append(" ").append(method.getName()).append("(");
      Class[] p = method.getParameterTypes();
      for (int i = 0; i < p.length; i++) {
         if (i > 0) sb.append(", ");
         sb.append(ClassUtils.classToJavaSourceType(p[i])).append(" arg").append(i);
      }
      sb.append(")");
      Class[] ex = method.getExceptionTypes();
      for (int i = 0; i < ex.length; i++) {
         sb.append(i == 0 ? " throws " : ", ").append(ClassUtils.classToJavaSourceType(ex[i]));
      }
      return sb.toString();
   }
}
