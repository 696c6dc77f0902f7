package weblogic.servlet.jsp.dd;

import weblogic.management.descriptors.webapp.VariableMBean;
import weblogic.servlet.internal.dd.BaseServletDescriptor;

/** A scripting variable that a tag defines: named here (name-given) or by an attribute, its class, whether it is declared, and its scope (NESTED, AT_BEGIN, AT_END). */
public class VariableDescriptor extends BaseServletDescriptor implements VariableMBean {
   private static final long serialVersionUID = 1L;

   static final String[] ELEMENTS = {
      "name-given", "setName", null,
      "name-from-attribute", "setNameFromAttributeName", null,
      "variable-class", "setType", null,
      "declare", "setDeclareString", null,
      "scope", "setScopeStr", null,
      "description", "setDescription", null,
   };

   private boolean nameFromAttribute;
   private String type;
   private boolean declare;
   private String description;

   public boolean getNameFromAttribute() {
      return this.nameFromAttribute;
   }

   public void setNameFromAttribute(boolean value) {
      boolean old = this.nameFromAttribute;
      this.nameFromAttribute = value;
      checkChange("nameFromAttribute", old, value);
   }

   public String getType() {
      return this.type;
   }

   public void setType(String value) {
      String old = this.type;
      this.type = value;
      checkChange("type", old, value);
   }

   public boolean getDeclare() {
      return this.declare;
   }

   public void setDeclare(boolean value) {
      boolean old = this.declare;
      this.declare = value;
      checkChange("declare", old, value);
   }

   public String getDescription() {
      return this.description;
   }

   public void setDescription(String value) {
      String old = this.description;
      this.description = value;
      checkChange("description", old, value);
   }

   private static final String[] SCOPES = {"NESTED", "AT_BEGIN", "AT_END"};
   private int scope = 0;

   public VariableDescriptor() {
      this.declare = true;
      this.type = "java.lang.String";
   }

   public void setNameFromAttributeName(String attribute) {
      this.setName(attribute);
      this.setNameFromAttribute(true);
   }

   public void setDeclareString(String value) {
      this.setDeclare(AttributeDescriptor.truth(value));
   }

   /** The scope as javax.servlet.jsp.tagext.VariableInfo numbers it: NESTED 0, AT_BEGIN 1, AT_END 2. */
   public int getScope() {
      return this.scope;
   }

   public String getScopeStr() {
      return SCOPES[this.scope];
   }

   public void setScopeStr(String value) {
      String old = this.getScopeStr();
      for(int i = 0; i < SCOPES.length; i++) {
         if(SCOPES[i].equalsIgnoreCase(value == null ? "" : value.trim())) {
            this.scope = i;
         }
      }
      checkChange("scopeStr", old, this.getScopeStr());
   }

   public String toXML(int indent) {
      StringBuffer buf = new StringBuffer();
      open(buf, indent, "variable");
      indent += 2;
      element(buf, indent, getNameFromAttribute() ? "name-from-attribute" : "name-given", getName());
      element(buf, indent, "variable-class", getType());
      element(buf, indent, "declare", String.valueOf(getDeclare()));
      element(buf, indent, "scope", getScopeStr());
      element(buf, indent, "description", getDescription());
      close(buf, indent - 2, "variable");
      return buf.toString();
   }
}
