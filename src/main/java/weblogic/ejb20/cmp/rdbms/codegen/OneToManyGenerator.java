package weblogic.ejb20.cmp.rdbms.codegen;

import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import weblogic.ejb20.cmp.rdbms.RDBMSBean;
import weblogic.ejb20.cmp.rdbms.RDBMSUtils;
import weblogic.ejb20.persistence.spi.CMPBeanDescriptor;
import weblogic.ejb20.utils.ClassUtils;
import weblogic.utils.compiler.CodeGenerator;

/**
 * Writes the Set class that a collection-valued cmr-field of a CMP bean returns, with its
 * iterator, from the templates OneToManySet.j and OneToManyIterator.j: a set of the related
 * beans' local objects that is loaded through the related bean's relation finder.
 */
public class OneToManyGenerator extends CodeGenerator {
   protected RDBMSBean rbean;
   protected CMPBeanDescriptor bd;
   protected String cmrField;

   public void setRDBMSBean(RDBMSBean b) {
      rbean = b;
   }

   public void setCMPBeanDescriptor(CMPBeanDescriptor b) {
      bd = b;
   }

   public void setCmrFieldName(String field) {
      cmrField = field;
   }

   protected String templatePrefix() {
      return "OneToMany";
   }

   protected Enumeration outputs(List ignore) throws Exception {
      Vector v = new Vector();
      v.add(new Output(setClassName() + ".java", "/weblogic/ejb20/cmp/rdbms/codegen/" + templatePrefix() + "Set.j", packageName()));
      v.add(new Output(iteratorClassName() + ".java", "/weblogic/ejb20/cmp/rdbms/codegen/" + templatePrefix() + "Iterator.j", packageName()));
      return v.elements();
   }

   public String packageName() {
      return RDBMSUtils.head(bd.getBeanClass().getName());
   }

   public String packageStatement() {
      String pkg = packageName();
      return pkg.length() == 0 ? "" : "package " + pkg + ";";
   }

   public String setClassName() {
      return ClassUtils.setClassName(bd, cmrField);
   }

   public String iteratorClassName() {
      return ClassUtils.iteratorClassName(bd, cmrField);
   }

   public String cmrFieldName() {
      return cmrField;
   }

   /** The interface of the related beans that the set holds. */
   public String relatedInterfaceName() {
      CMPBeanDescriptor r = rbean.getRelatedDescriptor(cmrField);
      return r.hasLocalClientView() ? r.getLocalInterfaceName() : r.getRemoteInterfaceName();
   }
}
