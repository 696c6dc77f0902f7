package weblogic.servlet.jsp.wltag;

import java.util.ArrayList;
import java.util.List;
import org.xml.sax.AttributeList;
import org.xml.sax.SAXException;
import weblogic.xml.dtdc.XmlElement;

/** The "jsptaglib" element: the root of a tag library description: its tags. */
public class Jsptaglib extends XmlElement {
   private String nameValue = "";
   private final List tagSubElements = new ArrayList();

   public Jsptaglib(String name, AttributeList atts) throws SAXException {
      if(!name.equals("jsptaglib")) {
         throw new SAXException("Attempt to construct a " + this.getClass().getName() + " with a " + name + " element");
      }
      this.initialize(name, atts);
   }

   public void initialize(String name, AttributeList atts) throws SAXException {
      if(atts.getValue("name") != null) {
         this.nameValue = atts.getValue("name");
      }
      this.attributeValues.put("name", this.nameValue);
   }

   public String getNameAttribute() {
      return this.nameValue;
   }

   public Jsptaglib addTagElement(Tag e) {
      this.tagSubElements.add(e);
      this.subElements.add(e);
      return this;
   }

   public List getTagElements() {
      return this.tagSubElements;
   }

   public Jsptaglib addDataElement(String data) {
      return (Jsptaglib)this._addDataElement(data);
   }

   public String getElementName() {
      return "jsptaglib";
   }

   public boolean isEmpty() {
      return false;
   }
}
