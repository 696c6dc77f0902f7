package weblogic.servlet.jsp.dd;

import weblogic.management.descriptors.webapp.AttributeMBean;
import weblogic.servlet.internal.dd.BaseServletDescriptor;

/** An attribute of a tag in a tag library descriptor: its name, whether it is required and may take a runtime expression, its type. */
public class AttributeDescriptor extends BaseServletDescriptor implements AttributeMBean {
   private static final long serialVersionUID = 1L;

   static final String[] ELEMENTS = {
      "name", "setName", null,
      "required", "setRequiredString", null,
      "rtexprvalue", "setRtexprString", null,
      "type", "setType", null,
      "description", "setDescription", null,
   };

   private boolean required;
   private boolean rtexpr;
   private String type;
   private String description;

   public boolean isRequired() {
      return this.required;
   }

   public void setRequired(boolean value) {
      boolean old = this.required;
      this.required = value;
      checkChange("required", old, value);
   }

   public boolean isRtexpr() {
      return this.rtexpr;
   }

   public void setRtexpr(boolean value) {
      boolean old = this.rtexpr;
      this.rtexpr = value;
      checkChange("rtexpr", old, value);
   }

   public String getType() {
      return this.type;
   }

   public void setType(String value) {
      String old = this.type;
      this.type = value;
      checkChange("type", old, value);
   }

   public String getDescription() {
      return this.description;
   }

   public void setDescription(String value) {
      String old = this.description;
      this.description = value;
      checkChange("description", old, value);
   }

   /** "true" or "yes", in any case, is true. */
   static boolean truth(String s) {
      return s != null && (s.trim().equalsIgnoreCase("true") || s.trim().equalsIgnoreCase("yes"));
   }

   public void setRequiredString(String value) {
      this.setRequired(truth(value));
   }

   public void setRtexprString(String value) {
      this.setRtexpr(truth(value));
   }

   public String toXML(int indent) {
      StringBuffer buf = new StringBuffer();
      open(buf, indent, "attribute");
      indent += 2;
      element(buf, indent, "name", getName());
      element(buf, indent, "required", String.valueOf(isRequired()));
      element(buf, indent, "rtexprvalue", String.valueOf(isRtexpr()));
      element(buf, indent, "type", getType());
      element(buf, indent, "description", getDescription());
      close(buf, indent - 2, "attribute");
      return buf.toString();
   }
}
