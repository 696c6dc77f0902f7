package weblogic.ejb20.utils;

import java.util.Iterator;
import java.util.List;

import weblogic.ejb20.cmp.rdbms.finders.Finder;
import weblogic.ejb20.cmp.rdbms.finders.ParamNode;

/**
 * The names of the methods that the CMP code generators write and call: the abstract accessors of
 * a field, the generated helpers of a field (prefixed __WL_ so that they can't meet the bean's
 * own methods), and the generated finder and ejbSelect implementations.
 */
public final class MethodUtils {
   private MethodUtils() {
   }

   private static String cap(String s) {
      return s.length() == 0 ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1);
   }

   public static String getMethodName(String field) {
      return "get" + cap(field);
   }

   public static String setMethodName(String field) {
      return "set" + cap(field);
   }

   public static String doSetMethodName(String field) {
      return "__WL_doSet_" + field;
   }

   public static String postSetMethodName(String field) {
      return "__WL_postSet_" + field;
   }

   public static String setNullMethodName(String field) {
      return "__WL_setNull_" + field;
   }

   public static String setRestMethodName(String field) {
      return "__WL_setRest_" + field;
   }

   public static String setCmrIsLoadedMethodName(String field) {
      return "__WL_setCmrIsLoaded_" + field;
   }

   /** The generated implementation of a finder: findByName gives ejbFindByName. */
   public static String convertToFinderName(String finderName) {
      return "ejb" + cap(finderName);
   }

   /** The generated internal form of an ejbSelect: ejbSelectNames gives ejbSelectInternalNames. */
   public static String convertToEjbSelectInternalName(String selectName) {
      String base = selectName.startsWith("ejbSelect") ? selectName.substring("ejbSelect".length()) : cap(selectName);
      return "ejbSelectInternal" + base;
   }

   /** A wrapper-typed expression as the primitive a JDBC setter takes: x.intValue() for Integer. */
   public static String convertToPrimitive(Class type, String expr) {
      if (type == Integer.class) return expr + ".intValue()";
      if (type == Long.class) return expr + ".longValue()";
      if (type == Short.class) return expr + ".shortValue()";
      if (type == Byte.class) return expr + ".byteValue()";
      if (type == Float.class) return expr + ".floatValue()";
      if (type == Double.class) return expr + ".doubleValue()";
      if (type == Boolean.class) return expr + ".booleanValue()";
      return expr;
   }

   /** The ResultSet getter suffix for a type: getInt for int, getString for String, ... */
   public static String getResultSetMethodPostfix(Class type) {
      return weblogic.ejb20.cmp.rdbms.codegen.StatementBinder.getStatementTypeNameForClass(type);
   }

   /**
    * "public R ejbFindX(T0 param0, ...) throws javax.ejb.FinderException " for a finder; for an
    * ejbSelect its own name.
    */
   public static String getFinderMethodDeclaration(Finder finder, Class returnType) {
      String ret = finder.isMultiFinder() ? (finder.isSetFinder() ? "java.util.Set" : "java.util.Collection")
         : ClassUtils.classToJavaSourceType(returnType);
      // an ejbSelect implements the bean's abstract method itself
      String name = finder.isSelect() ? finder.getName() : convertToFinderName(finder.getName());
      return getFinderMethodDeclaration(finder, ret, name, finder.getExternalMethodParmList());
   }

   /** "public R name(T0 param0, ...) throws javax.ejb.FinderException ". */
   public static String getFinderMethodDeclaration(Finder finder, String returnType, String name, List params) {
      StringBuffer sb = new StringBuffer("public ").append(returnType).append(" ").append(name).append("(");
      for (Iterator it = params.iterator(); it.hasNext();) {
         ParamNode p = (ParamNode) it.next();
         sb.append(ClassUtils.classToJavaSourceType(p.getParamClass())).append(" ").append(p.getParamName());
         if (it.hasNext()) sb.append(", ");
      }
      return sb.append(") throws javax.ejb.FinderException ").toString();
   }

   /** The declaration of the internal form of an ejbSelect that selects beans. */
   public static String getEjbSelectInternalMethodDeclaration(Finder finder, Class returnType) {
      String ret = finder.isMultiFinder() ? (finder.isSetFinder() ? "java.util.Set" : "java.util.Collection")
         : ClassUtils.classToJavaSourceType(returnType);
      return getFinderMethodDeclaration(finder, ret, convertToEjbSelectInternalName(finder.getName()),
         finder.getExternalMethodAndInEntityParmList());
   }
}
