/*
 * Writes a Java source file for each entity bean's primary key class when that bean asks for a
 * generated user key class. generateCode filters the beans and opens one writer per key class in
 * the key package's directory. It prints the package line, banner and a Serializable import, then
 * calls the field, constructor, hashCode, equals and toString emitters in that fixed order before
 * closing the class and the writer. Each emitter walks the bean's key fields from getPKFields and
 * writes straight to the shared PrintWriter, so the order of calls is the order of members in the
 * output.
 */
package weblogic.tools.ejbgen;

import com.sun.javadoc.ClassDoc;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class PKGenerator
  extends BaseGenerator
{
  public void generateCode(Bean[] beans)
    throws IOException
  {
    // Convenience form that supplies no user-configured classes.
    generateCode(beans, null);
  }

  public void generateCode(Bean[] beans, ClassDoc[] userConfiguredClasses)
    throws IOException
  {
    for (int i = 0; i < beans.length; i++)
    {
      // A file is written only when all of these hold: the bean is an entity bean,
      // Utils.mustGeneratePKClass accepts it, and the bean names a user key class without opting
      // out through dontGeneratePKClass; other beans produce no file.
      if (beans[i] instanceof EntityBean && Utils.mustGeneratePKClass(beans[i]))
      {
        EntityBean b = (EntityBean) beans[i];
        
        if (b.isPKUserClass() && !b.dontGeneratePKClass())
        {
          b.getName();
          String pkClass = b.getShortPKClass();
            
          // The file is named after the short key class name and placed under the directory
          // Utils.classToPath derives from the key package, so each key class gets its own file.
          PrintWriter java = Utils.getPrintWriter(Utils.classToPath(b.getPKPackage()), pkClass + ".java");
          
          // The package line is tested against the PK package and prints it, so a key class with
          // no package stays in the default package.
          if (b.getPKPackage() != null)
            java.print("package " + b.getPKPackage() + ";\n\n");

          java.print(Utils.generateJavaBanner());

          String[] imports = {
            "import java.io.Serializable;",
          };

          for (int j = 0; j < imports.length; j++) {
            java.print(imports[j] + "\n");
          }
          
          java.print("\n");
          // The generated class is final and Serializable, which is why the import list holds only
          // java.io.Serializable.
          java.print("final public class " + pkClass + " implements Serializable {\n");

          generateFields(java, b);
          generateConstructors(java, b);
          generateHashCode(java, b);
          // equals is emitted by the inherited generateEquals from the full key class name and the
          // key field list.
          generateEquals(java, b.getPKClass(), b.getPKFields(), "");
          generateToString(java, b);
          
          java.print("}\n");
          java.close();
        }
      }
    }
  }

  private void generateConstructors(PrintWriter java, EntityBean b)
  {
    // A public no-argument constructor is always written first, followed by one that takes every
    // key field.
    java.print("  public " + b.getShortPKClass() + "() {}\n");
    java.print("\n");

    // Retrieve all the PK fields in sorted order.
    List cmpFields = b.getPKFields();
    // Sorting by CMField.Compare fixes the parameter order of the generated constructor, so code
    // that calls the key class depends on this comparator.
    Collections.sort(cmpFields, CMField.Compare);

    Collection allFields = new LinkedList();

    for (Iterator iter = cmpFields.iterator(); iter.hasNext(); ) {
      CMPField field = (CMPField)iter.next();
      Debug.assertion(field != null);
      allFields.add(field);
    }

    StringBuffer params = new StringBuffer(256);
    StringBuffer copies = new StringBuffer(1024);

    Iterator iter = allFields.iterator();
    int count = 0;
    
    while (iter.hasNext()) {
      CMPField field = (CMPField) iter.next();

      // The post-increment puts the separator before every parameter except the first; for sorted
      // fields int id and String name this yields "FooPK(int id, String name)" with one "this.x =
      // x;" line per field.
      if (count++ > 0)
        params.append(", ");

      params.append(field.getType() + " " + field.getName());
      copies.append("    this." + field.getName() + " = " + field.getName() + ";\n");
    }

    java.print("  public " + b.getShortPKClass() + "(" + params.toString() + ") {\n");
    java.print(copies.toString());
    java.print("\n  }\n\n");
  }

  // Generate field declarations
  private void generateFields(PrintWriter java, EntityBean bean) {
    Iterator iter = bean.getPKFields().iterator();

    // m_hashCode caches the generated hash, and the value 0 marks it as not yet computed.
    java.print("  private int m_hashCode = 0;\n");

    while (iter.hasNext()) {
      CMPField field = (CMPField) iter.next();
      Debug.assertion(field != null);
      // Key fields are declared public in the generated class.
      java.print("  public " + field.getType() + " " + field.getName() + ";\n");
    }

    java.print("\n");
  }

  // Generate hashCode() method
  private void generateHashCode(PrintWriter java, EntityBean bean) {
    Iterator iter = bean.getPKFields().iterator();
    java.print("  public int hashCode() {\n");
    StringBuffer body = new StringBuffer(512);

    // The generated method computes the hash once and then reuses the cache; a combined value of 0
    // is recomputed on every call.
    body.append("    if (0 == m_hashCode) {\n");
    body.append("      m_hashCode = ");

    boolean first = true;
    
    while (iter.hasNext()) {
      CMPField field = (CMPField) iter.next();
      Debug.assertion(field != null);

      if (!first)
        body.append(" ^ ");
      else
      first = false;
      
      // Field hashes are XORed together: primitives are cast to int, while arrays and objects use
      // hashCode(). Fields id and name therefore yield "m_hashCode = ((int) id) ^
      // (name.hashCode());".
      if (Utils.isArray(field.getType()))
        body.append("(" + field.getName() + ".hashCode())");
      else if (Utils.isPrimitive((field.getType())))
        body.append("((int) " + field.getName() + ")");
      else
        body.append("(" + field.getName() + ".hashCode())");
    }
    
    body.append(";\n");
    body.append("    }\n");
    body.append("    return m_hashCode;\n");
    java.print(body.toString());
    java.print("  }\n\n");
  }

  private void generateToString(PrintWriter java, EntityBean bean) {
    java.print("  public String toString() { \n");
    // For fields id = 3 and name = null the generated method returns "[FooPK id:3 name:null ]".
    java.print("    StringBuffer result = new StringBuffer(\"[" + bean.getShortPKClass() + " \");\n");
    Iterator iter = bean.getPKFields().iterator();

    for (;iter.hasNext();) {
      CMPField field = (CMPField) iter.next();

      // Only non-primitive fields get a null check; every field is followed by a trailing space.
      if (Utils.isPrimitive(field.getType()))
      {
        java.print("    result.append(\"" + field.getName() + ":\" + " + field.getName() + ").append(\" \");\n");
      }
      else
      {
        java.print("    result.append(\"" + field.getName() + ":\" + ");
        java.print("(null == " + field.getName() + " ? \"null\" : " + field.getName() + ".toString())).append(\" \");\n");
      }
    }

    java.print("    result.append(\"]\");\n");
    java.print("    return result.toString();\n");
    java.print("  }\n\n");
  }
}
