package weblogic.servlet.jsp.wltag;

import org.xml.sax.AttributeList;
import org.xml.sax.SAXException;
import weblogic.xml.dtdc.XmlElement;

/** The "doc" element: the documentation text of a tag or attribute. */
public class Doc extends XmlElement {

   public Doc(String name, AttributeList atts) throws SAXException {
      if(!name.equals("doc")) {
         throw new SAXException("Attempt to construct a " + this.getClass().getName() + " with a " + name + " element");
      }
      this.initialize(name, atts);
   }

   public void initialize(String name, AttributeList atts) throws SAXException {
   }

   public Doc addDataElement(String data) {
      return (Doc)this._addDataElement(data);
   }

   public String getElementName() {
      return "doc";
   }

   public boolean isEmpty() {
      return false;
   }
}
