package weblogic.servlet.jsp.wltag;

import org.xml.sax.AttributeList;
import org.xml.sax.SAXException;
import weblogic.xml.dtdc.XmlElement;

/** The "dw_valid" element: a valid value of an attribute. */
public class Dw_valid extends XmlElement {
   private String valueValue = "";

   public Dw_valid(String name, AttributeList atts) throws SAXException {
      if(!name.equals("dw_valid")) {
         throw new SAXException("Attempt to construct a " + this.getClass().getName() + " with a " + name + " element");
      }
      this.initialize(name, atts);
   }

   public void initialize(String name, AttributeList atts) throws SAXException {
      if(atts.getValue("value") != null) {
         this.valueValue = atts.getValue("value");
      }
      this.attributeValues.put("value", this.valueValue);
   }

   public String getValueAttribute() {
      return this.valueValue;
   }

   public String getElementName() {
      return "dw_valid";
   }

   public boolean isEmpty() {
      return true;
   }
}
