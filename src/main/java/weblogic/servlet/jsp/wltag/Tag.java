package weblogic.servlet.jsp.wltag;

import java.util.ArrayList;
import java.util.List;
import org.xml.sax.AttributeList;
import org.xml.sax.SAXException;
import weblogic.xml.dtdc.XmlElement;

/** The "tag" element: a tag: its handler class, whether it takes a body (empty, body, both), its attributes. */
public class Tag extends XmlElement {
   private String nameValue = "";
   private String clazzValue = "";
   private String typeValue = "";
   private final List attributeSubElements = new ArrayList();
   private final List docSubElements = new ArrayList();
   private final List dw_translatorSubElements = new ArrayList();

   public Tag(String name, AttributeList atts) throws SAXException {
      if(!name.equals("tag")) {
         throw new SAXException("Attempt to construct a " + this.getClass().getName() + " with a " + name + " element");
      }
      this.initialize(name, atts);
   }

   public void initialize(String name, AttributeList atts) throws SAXException {
      if(atts.getValue("name") != null) {
         this.nameValue = atts.getValue("name");
      }
      this.attributeValues.put("name", this.nameValue);
      if(atts.getValue("class") != null) {
         this.clazzValue = atts.getValue("class");
      }
      this.attributeValues.put("class", this.clazzValue);
      if(atts.getValue("type") != null) {
         this.typeValue = atts.getValue("type");
      }
      this.attributeValues.put("type", this.typeValue);
   }

   public String getNameAttribute() {
      return this.nameValue;
   }

   public String getClassAttribute() {
      return this.clazzValue;
   }

   public String getTypeAttribute() {
      return this.typeValue;
   }

   public Tag addAttributeElement(Attribute e) {
      this.attributeSubElements.add(e);
      this.subElements.add(e);
      return this;
   }

   public List getAttributeElements() {
      return this.attributeSubElements;
   }

   public Tag addDocElement(Doc e) {
      this.docSubElements.add(e);
      this.subElements.add(e);
      return this;
   }

   public List getDocElements() {
      return this.docSubElements;
   }

   public Tag addDw_translatorElement(Dw_translator e) {
      this.dw_translatorSubElements.add(e);
      this.subElements.add(e);
      return this;
   }

   public List getDw_translatorElements() {
      return this.dw_translatorSubElements;
   }

   public Tag addDataElement(String data) {
      return (Tag)this._addDataElement(data);
   }

   public String getElementName() {
      return "tag";
   }

   public boolean isEmpty() {
      return false;
   }
}
