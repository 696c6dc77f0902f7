/*
 * Writes one Java source file for each entity bean that needs a value class: a Serializable
 * bean-style class with constructors and, for non-BMP beans, a toPK method, get/set pairs, equals
 * and toString. generateCode handles each bean in turn. initFields refills the shared m_allFields
 * list, which generateConstructor, the accessor loop, generateEquals and the toString loop all
 * read, so it must run first for every bean. Field types that are user types may be turned into
 * value class names by rewriteTypeToValue.
 */
package weblogic.tools.ejbgen;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Generates value object classes for entity beans. These value classes are bean like and define
 * accessors for all fields that are not excluded from the value object. These classes implement
 * {@link java.io.Serializable} and get a generated <code>equals</code> method.
 */
public class ValueGenerator extends BaseGenerator {
  /**
   * Value fields of the bean currently being written, in CMField.Compare order; initFields
   * replaces this list for every bean, so it holds no state across beans.
   */
  List m_allFields = new ArrayList();

  /**
   * Emits a private m_<name> field, then a getter returning it and a setter taking parameter n,
   * with method names built by Utils.prefixField; e.g. type int and name age give private int
   * m_age plus a getter and a setter taking int n.
   */
  private static void generateAccessors(PrintWriter out, String type, String fieldName) {
    out.print("  private " + type + " m_" + fieldName + ";\n");
    out.print("  public " + type + " " + Utils.prefixField("get", fieldName) + "(){\n");
    out.print("    return m_" + fieldName + ";\n  }\n");
    out.print("\n");

    out.print("  public void " + Utils.prefixField("set", fieldName) + "(" + type + " n)" + "{\n");
    out.print("    m_" + fieldName + " = n;\n  }\n");
    out.print("\n");
  }

  /** Default constructor */
  public ValueGenerator() {
  }

  /**
   * Generates a value object class for all entity {@link Bean}s that must have a value class.
   */
  public void generateCode(Bean[] beans) throws IOException {
    for (int i = 0; i < beans.length; i++) {
      Bean b = beans[i];
      Debug.assertion(b != null);
      // Beans without a value class and non-entity beans are skipped, so the EntityBean cast
      // further down only sees entity beans.
      if (!Utils.mustGenerateValueClass(b)) {
        continue;
      }
      if (!(b instanceof EntityBean)) {
        continue;
      }

      // Class name is value prefix + base name + value suffix, e.g. prefix X, base name Account
      // and suffix Value give XAccountValue.
      String valueClassName = Options.getValueObjectPrefix()
        + b.getBaseName() + Options.getValueObjectSuffix();
      String packageName = b.getPackage();
      packageName = Utils.getValuePackage(b);
      // The output directory is derived from the value package, the same package written in the
      // package statement below.
      PrintWriter out = Utils.getPrintWriter(Utils.classToPath(packageName), valueClassName + ".java");

      // A null package puts the class in the default package, so no package statement is written.
      if (packageName != null) {
        out.print("package " + packageName + ";\n");
      }
      out.print(Utils.generateJavaBanner());
      String[] imports = { "import java.io.Serializable;" };

      for (int j = 0; j < imports.length; j++) {
        out.print(imports[j] + "\n");
      }
      out.print("\n");

      // The extends clause and any extra interfaces come from per-bean custom variables; without
      // an interfaces variable only Serializable is implemented.
      String baseClass = Utils.getExtends(b.getEJBName(), Variables.VALUE_BASE_CLASS, "");
      String interFaces = Utils.getVariable(b.getEJBName(), Variables.VALUE_INTERFACES);
      String interfaceStr = interFaces != null ? ", " + interFaces : "";
      out.print("public class " + valueClassName + " " + baseClass + " implements Serializable "
                + interfaceStr + " {\n");
      EntityBean eb = (EntityBean) b;
      // Must run before generateConstructor and the accessor loop, since both iterate m_allFields.
      initFields(eb);

      generateConstructor(eb, out, valueClassName);

      // bmp beans only get the constructors
      if (eb.isBMP()) {
        out.print("}\n");
        out.close();
        continue;
      }

      Collection pkFields = eb.getPKFields();
      // toPK is written only when the bean reports primary-key fields; with a user PK class it
      // creates an instance and copies each PK field by name, otherwise it returns the first PK
      // field's value directly.
      if (pkFields != null) {
        String pkClass = eb.getFullPKClass();
        out.print("   public " + pkClass + " toPK() {\n");
        Iterator it = pkFields.iterator();
        CMPField f = (CMPField) it.next();
        String field = f.getName();

        if (eb.isPKUserClass()) {
          out.print("    " + eb.getPKClass() + " result = new " + eb.getPKClass() + "();\n");
          out.print("    result." + field + " = m_" + field + ";\n");
          while (it.hasNext()) {
            f = (CMPField) it.next();
            field = f.getName();
            out.print("    result." + field + " = m_" + field + ";\n");
          }
          out.print("    return result;\n");
        } else {
          out.print("    return m_" + field + ";\n");
        }
        out.print("  }\n\n");
      }

      // accessors for every value field
      for (Iterator it = m_allFields.iterator(); it.hasNext();) {
        CMField next = (CMField) it.next();

        String type = next.getType();
        // Only types that are neither primitive nor java.lang go through rewriteTypeToValue, which
        // may replace a user type with its value class.
        if (!Utils.isPrimitiveOrLang(type)) {
          type = rewriteTypeToValue(eb, next);
        }

        generateAccessors(out, type, next.getName());
      }

      // equals is generated over the same sorted field list, reading the generated fields through
      // the m_ prefix.
      generateEquals(out, valueClassName, m_allFields, "m_");

      out.print("  public String toString() {\n");
      out.print("    StringBuffer result = new StringBuffer(\"[" + valueClassName + " \")");
      out.print(";\n    result.append(");

      // put in the field name/value pairs of toString
      int first = 1;
      for (Iterator it = m_allFields.iterator(); it.hasNext();) {
        CMField field = (CMField) it.next();
        String type = field.getType();
        // With the primitives-only option on, only primitive or java.lang fields are printed; with
        // it off, every field is, e.g. a user-typed field appears only when the option is off.
        boolean output =
          Options.isToStringForPrimitivesOnly() && Utils.isPrimitiveOrLang(type) ||
          !Options.isToStringForPrimitivesOnly();

        if (output) {
          if (first == 0) {
            out.print(" + ");
          }
          first = 0;
          out.print("  \" " + field.getName() + ":\" + m_" + field.getName());
        }
      }
      out.print(");\n");
      out.print("    result.append(\"]\");\n");
      out.print("    return result.toString();\n");
      out.print("  }\n");
      out.print("}\n");
      out.close();
    }
  }

  /**
   * Writes a no-arg constructor and one taking every value field in m_allFields order, assigning
   * each parameter to its m_ field; only CMR field types go through rewriteTypeToValue, CMP types
   * are used as declared.
   */
  private void generateConstructor(EntityBean eb, PrintWriter out, String valueClassName) {
    // no-arg constructor
    out.print("  public " + valueClassName + "() {}\n\n");
    // constructor with all of the value fields
    out.print("  public " + valueClassName + "(");
    int i = 0;
    for (Iterator it = m_allFields.iterator(); it.hasNext();) {
      // i counts parameters already written so a comma precedes every parameter but the first.
      if (i++ > 0) {
        out.print(", ");
      }
      CMField cmpField = (CMField) it.next();
      String type = cmpField.getType();
      if (cmpField instanceof CMRField) {
        type = rewriteTypeToValue(eb, cmpField);
      }
      out.print(type + " " + cmpField.getName());
    }
    out.print(") {\n");
    for (Iterator it = m_allFields.iterator(); it.hasNext();) {
      CMField cmpField = (CMField) it.next();
      out.print("    m_" + cmpField.getName() + " = " + cmpField.getName() + ";\n");
    }
    out.print("  }\n\n");
  }

  /**
   * Collects CMP fields, then CMR fields, skipping those flagged as excluded, and sorts them so
   * constructor, accessors, equals and toString share one field order.
   */
  private void initFields(EntityBean eb) {
    m_allFields = new ArrayList();

    for (Iterator it = eb.getCMPFields().values().iterator(); it.hasNext();) {
      CMField cmpField = (CMField) it.next();
      if (!cmpField.getExcludeFromValueObject()) {
        m_allFields.add(cmpField);
      }
    }
    for (Iterator it = eb.getCMRFields().values().iterator(); it.hasNext();) {
      CMField cmrField = (CMField) it.next();
      if (!cmrField.getExcludeFromValueObject()) {
        m_allFields.add(cmrField);
      }
    }

    Collections.sort(m_allFields, CMField.Compare);
  }

  private static void logMessage(String msg) {
    System.out.println("[ValueGenerator] " + msg);
  }

  /**
   * Returns the field type unchanged unless the bean's value object reference is "value" (any
   * case) and the type is a user type; then the simple name goes through
   * Utils.removePrefixAndSuffix with the local prefix and suffix, gets wrapped in the value prefix
   * and suffix, and is qualified with a package.
   */
  private String rewriteTypeToValue(EntityBean eb, CMField field) {
    String type = field.getType();
    if ("value".equalsIgnoreCase(eb.getValueObjectReference()) && Utils.isUserType(type)) {

      // if type is a user defined type, rewrite
      int lastPart = type.lastIndexOf(".") + 1;
      type = type.substring(lastPart);
      type = Utils.removePrefixAndSuffix(type, Options.getLocalPrefix(), Options.getLocalSuffix());

      type = Options.getValueObjectPrefix() + type + Options.getValueObjectSuffix();

      String package1 = field.getValuePackage();
      // The field's own value package takes precedence; the bean's package is the fallback, and if
      // both are null the name stays unqualified.
      if (package1 == null) {
        package1 = eb.getPackage();
      }

      if (package1 != null) {
        type = package1 + "." + type;
      }
    }

    return type;
  }

}
