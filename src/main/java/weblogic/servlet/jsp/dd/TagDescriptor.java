package weblogic.servlet.jsp.dd;

import java.util.ArrayList;
import java.util.List;
import weblogic.management.descriptors.webapp.AttributeMBean;
import weblogic.management.descriptors.webapp.TagMBean;
import weblogic.management.descriptors.webapp.VariableMBean;
import weblogic.servlet.internal.dd.BaseServletDescriptor;

/** A tag of a tag library: its handler class and extra-info class, what its body holds (JSP, tagdependent, empty), its attributes and variables. */
public class TagDescriptor extends BaseServletDescriptor implements TagMBean {
   private static final long serialVersionUID = 1L;

   static final String[] ELEMENTS = {
      "name", "setName", null,
      "tag-class", "setClassname", null,
      "tagclass", "setClassname", null,
      "tei-class", "setExtraInfoClassname", null,
      "teiclass", "setExtraInfoClassname", null,
      "body-content", "setBodyContent", null,
      "bodycontent", "setBodyContent", null,
      "display-name", "setDisplayName", null,
      "small-icon", "setSmallIconFileName", null,
      "large-icon", "setLargeIconFileName", null,
      "description", "setDescription", null,
      "info", "setDescription", null,
      "variable", "addVar", "weblogic.servlet.jsp.dd.VariableDescriptor",
      "attribute", "addAtt", "weblogic.servlet.jsp.dd.AttributeDescriptor",
      "example", "setExample", null,
   };

   private String classname;
   private String extraInfoClassname;
   private String bodyContent;
   private String displayName;
   private String smallIconFileName;
   private String largeIconFileName;
   private String description;
   private String example;
   private final List vars = new ArrayList();
   private final List atts = new ArrayList();

   public String getClassname() {
      return this.classname;
   }

   public void setClassname(String value) {
      String old = this.classname;
      this.classname = value;
      checkChange("classname", old, value);
   }

   public String getExtraInfoClassname() {
      return this.extraInfoClassname;
   }

   public void setExtraInfoClassname(String value) {
      String old = this.extraInfoClassname;
      this.extraInfoClassname = value;
      checkChange("extraInfoClassname", old, value);
   }

   public String getBodyContent() {
      return this.bodyContent;
   }

   public void setBodyContent(String value) {
      String old = this.bodyContent;
      this.bodyContent = value;
      checkChange("bodyContent", old, value);
   }

   public String getDisplayName() {
      return this.displayName;
   }

   public void setDisplayName(String value) {
      String old = this.displayName;
      this.displayName = value;
      checkChange("displayName", old, value);
   }

   public String getSmallIconFileName() {
      return this.smallIconFileName;
   }

   public void setSmallIconFileName(String value) {
      String old = this.smallIconFileName;
      this.smallIconFileName = value;
      checkChange("smallIconFileName", old, value);
   }

   public String getLargeIconFileName() {
      return this.largeIconFileName;
   }

   public void setLargeIconFileName(String value) {
      String old = this.largeIconFileName;
      this.largeIconFileName = value;
      checkChange("largeIconFileName", old, value);
   }

   public String getDescription() {
      return this.description;
   }

   public void setDescription(String value) {
      String old = this.description;
      this.description = value;
      checkChange("description", old, value);
   }

   public String getExample() {
      return this.example;
   }

   public void setExample(String value) {
      String old = this.example;
      this.example = value;
      checkChange("example", old, value);
   }

   public VariableMBean[] getVars() {
      return (VariableMBean[])this.vars.toArray(new VariableMBean[0]);
   }

   public void setVars(VariableMBean[] value) {
      VariableMBean[] old = this.getVars();
      this.vars.clear();
      for(int i = 0; value != null && i < value.length; i++) {
         this.vars.add(value[i]);
      }
      checkChange("vars", old, value);
   }

   public void addVar(VariableMBean value) {
      VariableMBean[] old = this.getVars();
      this.vars.add(value);
      checkChange("vars", old, this.getVars());
   }

   public AttributeMBean[] getAtts() {
      return (AttributeMBean[])this.atts.toArray(new AttributeMBean[0]);
   }

   public void setAtts(AttributeMBean[] value) {
      AttributeMBean[] old = this.getAtts();
      this.atts.clear();
      for(int i = 0; value != null && i < value.length; i++) {
         this.atts.add(value[i]);
      }
      checkChange("atts", old, value);
   }

   public void addAtt(AttributeMBean value) {
      AttributeMBean[] old = this.getAtts();
      this.atts.add(value);
      checkChange("atts", old, this.getAtts());
   }

   public TagDescriptor() {
      this.bodyContent = "JSP";
   }

   public String toXML(int indent) {
      StringBuffer buf = new StringBuffer();
      open(buf, indent, "tag");
      indent += 2;
      element(buf, indent, "name", getName());
      element(buf, indent, "tag-class", getClassname());
      element(buf, indent, "tei-class", getExtraInfoClassname());
      element(buf, indent, "body-content", getBodyContent());
      element(buf, indent, "display-name", getDisplayName());
      element(buf, indent, "small-icon", getSmallIconFileName());
      element(buf, indent, "large-icon", getLargeIconFileName());
      element(buf, indent, "description", getDescription());
      VariableMBean[] vs = getVars();
      for(int i = 0; i < vs.length; i++) {
         child(buf, indent, "variable", vs[i]);
      }
      AttributeMBean[] as = getAtts();
      for(int i = 0; i < as.length; i++) {
         child(buf, indent, "attribute", as[i]);
      }
      element(buf, indent, "example", getExample());
      close(buf, indent - 2, "tag");
      return buf.toString();
   }
}
