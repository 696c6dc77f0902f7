package weblogic.servlet.jsp.wltag;

import java.util.ArrayList;
import java.util.List;
import org.xml.sax.AttributeList;
import org.xml.sax.SAXException;
import weblogic.xml.dtdc.XmlElement;

/** The "attribute" element: an attribute of a tag, required, optional or any. */
public class Attribute extends XmlElement {
   private String nameValue = "";
   private String typeValue = "";
   private final List docSubElements = new ArrayList();
   private final List dw_validSubElements = new ArrayList();

   public Attribute(String name, AttributeList atts) throws SAXException {
      if(!name.equals("attribute")) {
         throw new SAXException("Attempt to construct a " + this.getClass().getName() + " with a " + name + " element");
      }
      this.initialize(name, atts);
   }

   public void initialize(String name, AttributeList atts) throws SAXException {
      if(atts.getValue("name") != null) {
         this.nameValue = atts.getValue("name");
      }
      this.attributeValues.put("name", this.nameValue);
      if(atts.getValue("type") != null) {
         this.typeValue = atts.getValue("type");
      }
      this.attributeValues.put("type", this.typeValue);
   }

   public String getNameAttribute() {
      return this.nameValue;
   }

   public String getTypeAttribute() {
      return this.typeValue;
   }

   public Attribute addDocElement(Doc e) {
      this.docSubElements.add(e);
      this.subElements.add(e);
      return this;
   }

   public List getDocElements() {
      return this.docSubElements;
   }

   public Attribute addDw_validElement(Dw_valid e) {
      this.dw_validSubElements.add(e);
      this.subElements.add(e);
      return this;
   }

   public List getDw_validElements() {
      return this.dw_validSubElements;
   }

   public Attribute addDataElement(String data) {
      return (Attribute)this._addDataElement(data);
   }

   public String getElementName() {
      return "attribute";
   }

   public boolean isEmpty() {
      return false;
   }
}
