package weblogic.servlet.jsp.wltag;

import org.xml.sax.AttributeList;
import org.xml.sax.SAXException;
import weblogic.xml.dtdc.XmlElement;

/** The "dw_translator" element: the translator of a tag for a page editor (empty, start, end, default), as text. */
public class Dw_translator extends XmlElement {
   private String typeValue = "";

   public Dw_translator(String name, AttributeList atts) throws SAXException {
      if(!name.equals("dw_translator")) {
         throw new SAXException("Attempt to construct a " + this.getClass().getName() + " with a " + name + " element");
      }
      this.initialize(name, atts);
   }

   public void initialize(String name, AttributeList atts) throws SAXException {
      if(atts.getValue("type") != null) {
         this.typeValue = atts.getValue("type");
      }
      this.attributeValues.put("type", this.typeValue);
   }

   public String getTypeAttribute() {
      return this.typeValue;
   }

   public Dw_translator addDataElement(String data) {
      return (Dw_translator)this._addDataElement(data);
   }

   public String getElementName() {
      return "dw_translator";
   }

   public boolean isEmpty() {
      return false;
   }
}
