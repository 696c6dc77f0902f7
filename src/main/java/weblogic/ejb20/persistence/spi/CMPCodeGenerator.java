package weblogic.ejb20.persistence.spi;

import java.io.IOException;
import java.io.InputStream;
import java.io.FileNotFoundException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import weblogic.ejb20.interfaces.EntityBeanInfo;
import weblogic.ejb20.utils.ClassUtils;
import weblogic.utils.Getopt2;
import weblogic.utils.compiler.CodeGenerator;

/**
 * Base of the code generators of a CMP persistence type: from the CMPBeanDescriptor of an entity
 * bean it writes the source of the bean's concrete class, named by the descriptor, from the
 * templates that the persistence type gives (typeSpecificTemplates: the first holds the "main"
 * rule). It holds what the templates' methods need of the bean: its class, its home methods, its
 * key fields, and the method being written.
 */
public abstract class CMPCodeGenerator extends CodeGenerator {
   protected CMPBeanDescriptor bd;
   protected EntityBeanInfo bi;
   protected Class ejbClass;
   protected Method[] homeMethods;
   protected Method method;
   protected boolean isContainerManagedBean = true;
   protected String[] keyFieldNames;
   protected String[] nonKeyFieldNames;
   protected CodeGenerator.Output currentOutput;

   public CMPCodeGenerator() {
      super();
   }

   public CMPCodeGenerator(Getopt2 opts) {
      super(opts);
   }

   /** An output file of the generator, for one bean. Templates are class path resources. */
   public static class Output extends CodeGenerator.Output {
      private CMPBeanDescriptor bd;

      public CMPBeanDescriptor getCMPBeanDescriptor() {
         return bd;
      }

      public void setCMPBeanDescriptor(CMPBeanDescriptor bd) {
         this.bd = bd;
      }

      public InputStream getTemplateStream(String template) throws IOException {
         String name = template.startsWith("/") ? template.substring(1) : template;
         InputStream s = CMPCodeGenerator.class.getClassLoader().getResourceAsStream(name);
         if (s == null) {
            throw new FileNotFoundException("Production rule file '" + template + "' not found.");
         }
         return s;
      }
   }

   /** The templates of the persistence type; the first one holds the "main" rule. */
   protected abstract List typeSpecificTemplates();

   /**
    * The bean that the following outputs are written for: its class, the ejbHome methods of its
    * homes, and its key and other cmp fields.
    */
   public void setCMPBeanDescriptor(CMPBeanDescriptor cbd) {
      bd = cbd;
      bi = cbd;
      ejbClass = cbd.getBeanClass();
      List home = new ArrayList();
      String[] homes = {cbd.getLocalHomeInterfaceName(), cbd.getHomeInterfaceName()};
      for (int h = 0; h < homes.length; h++) {
         if (homes[h] == null) continue;
         try {
            Method[] ms = Class.forName(homes[h], false, cbd.getClassLoader()).getMethods();
            for (int i = 0; i < ms.length; i++) {
               String n = ms[i].getName();
               if (ms[i].getDeclaringClass().getName().startsWith("javax.ejb.")) continue;
               if (n.startsWith("create") || n.startsWith("find") || n.equals("remove")) continue;
               home.add(ms[i]);
            }
         } catch (ClassNotFoundException e) {
            // a home that can't be loaded has no home methods to write
         }
      }
      homeMethods = (Method[]) home.toArray(new Method[home.size()]);
      List keys = cbd.getPrimaryKeyFieldNames();
      List others = new ArrayList(cbd.getCMPFieldNames());
      others.removeAll(keys);
      keyFieldNames = (String[]) keys.toArray(new String[keys.size()]);
      nonKeyFieldNames = (String[]) others.toArray(new String[others.size()]);
   }

   /** The method that the method rules of the templates write now. */
   public void setMethod(Method m, boolean isHome) {
      method = m;
   }

   /** The primary key class, as source. */
   public String pk_class() {
      return ClassUtils.classToJavaSourceType(bd.getPrimaryKeyClass());
   }

   /** The generated concrete bean class, by its simple name. */
   public String cmpBeanClassName() {
      return bd.getGeneratedBeanClassName();
   }

   /** The package of the generated class (the bean class's), or "" for none. */
   public String packageName() {
      String n = ejbClass.getName();
      return n.lastIndexOf('.') < 0 ? "" : n.substring(0, n.lastIndexOf('.'));
   }

   /** "package p;" for the generated class's package, "" for none. */
   public String packageStatement() {
      return packageName().length() == 0 ? "" : "package " + packageName() + ";";
   }

   /** The bean class, as source. */
   public String ejbClassName() {
      return ClassUtils.classToJavaSourceType(ejbClass);
   }

   /** The current method's return type, name and parameters (arg0, ...) with its throws clause. */
   public String method_signature() {
      return new weblogic.ejb20.ejbc.codegen.MethodSignature(method).toString();
   }

   /** The current method's arguments as passed on: "arg0, arg1". */
   public String method_arguments() {
      StringBuffer sb = new StringBuffer();
      for (int i = 0; i < method.getParameterTypes().length; i++) {
         sb.append(i == 0 ? "" : ", ").append("arg").append(i);
      }
      return sb.toString();
   }

   public String method_name() {
      return method.getName();
   }

   protected Enumeration outputs(List l) throws Exception {
      List out = new ArrayList();
      for (Iterator it = l.iterator(); it.hasNext();) {
         CMPBeanDescriptor d = (CMPBeanDescriptor) it.next();
         List templates = typeSpecificTemplates();
         Output o = new Output();
         o.setCMPBeanDescriptor(d);
         o.setOutputFile(d.getGeneratedBeanClassName() + ".java");
         String cls = d.getBeanClass().getName();
         o.setPackage(cls.lastIndexOf('.') < 0 ? null : cls.substring(0, cls.lastIndexOf('.')));
         o.setTemplate((String) templates.get(0));
         for (int i = 1; i < templates.size(); i++) o.addExtraTemplate((String) templates.get(i));
         out.add(o);
      }
      return Collections.enumeration(out);
   }

   /** Keeps the output being written for the template methods (CodeGenerator keeps its own). */
   protected void prepare(CodeGenerator.Output o) throws weblogic.ejb20.ejbc.EJBCException, ClassNotFoundException {
      currentOutput = o;
   }
}
