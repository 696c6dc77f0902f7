package weblogic.servlet.jsp.dd;

import java.util.ArrayList;
import java.util.List;
import weblogic.management.descriptors.webapp.ParameterMBean;
import weblogic.management.descriptors.webapp.ValidatorMBean;
import weblogic.servlet.internal.dd.BaseServletDescriptor;

/** The validator of a tag library: the class that checks the pages using it, with its init parameters. */
public class ValidatorDescriptor extends BaseServletDescriptor implements ValidatorMBean {
   private static final long serialVersionUID = 1L;

   static final String[] ELEMENTS = {
      "validator-class", "setClassname", null,
      "init-param", "addParam", "weblogic.servlet.internal.dd.ParameterDescriptor",
      "description", "setDescription", null,
   };

   private String classname;
   private String description;
   private final List params = new ArrayList();

   public String getClassname() {
      return this.classname;
   }

   public void setClassname(String value) {
      String old = this.classname;
      this.classname = value;
      checkChange("classname", old, value);
   }

   public String getDescription() {
      return this.description;
   }

   public void setDescription(String value) {
      String old = this.description;
      this.description = value;
      checkChange("description", old, value);
   }

   public ParameterMBean[] getParams() {
      return (ParameterMBean[])this.params.toArray(new ParameterMBean[0]);
   }

   public void setParams(ParameterMBean[] value) {
      ParameterMBean[] old = this.getParams();
      this.params.clear();
      for(int i = 0; value != null && i < value.length; i++) {
         this.params.add(value[i]);
      }
      checkChange("params", old, value);
   }

   public void addParam(ParameterMBean value) {
      ParameterMBean[] old = this.getParams();
      this.params.add(value);
      checkChange("params", old, this.getParams());
   }


   public String toXML(int indent) {
      StringBuffer buf = new StringBuffer();
      open(buf, indent, "validator");
      indent += 2;
      element(buf, indent, "validator-class", getClassname());
      ParameterMBean[] ps = getParams();
      for(int i = 0; i < ps.length; i++) {
         child(buf, indent, "init-param", ps[i]);
      }
      element(buf, indent, "description", getDescription());
      close(buf, indent - 2, "validator");
      return buf.toString();
   }
}
