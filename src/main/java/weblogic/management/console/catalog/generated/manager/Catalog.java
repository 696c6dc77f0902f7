/*
 * Represents a catalog XML element: five string attributes (name, file, helppath, encoding,
 * charset) and an ordered list of locale children. Attribute values arrive either from a SAX
 * AttributeList through the checking constructor and initialize, or from setters that return this
 * so calls can be chained. Every write also copies the value into the inherited attributeValues
 * map under the attribute's XML name, so the fields and the map agree. Locale children go both
 * into a typed list and into the inherited subElements list.
 */
package weblogic.management.console.catalog.generated.manager;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.AttributeList;
import org.xml.sax.SAXException;

import weblogic.xml.dtdc.XmlElement;

public class Catalog extends XmlElement implements Cloneable
{
   /**
    * Defaults to the empty string, so an attribute absent from the parsed element reads as "".
    */
   private String nameValue = "";
   private String fileValue = "";
   private String helppathValue = "";
   private String encodingValue = "";
   private String charsetValue = "";

   /**
    * Holds only the Locale children, in the order added; Locale here is this package's element
    * class, not java.util.Locale.
    */
   private List localeSubElements = new ArrayList();

   /**
    Empty Constructor
    */
   public Catalog()
   {
      // Empty
   }

   /**
    Basic Constructor
    */
   public Catalog(String elementName, AttributeList elementAtts)
           throws SAXException
   {
      // Rejects any other tag name, e.g. "index" throws "Attempt to construct a ...Catalog with a
      // index element" before initialize runs.
      if (!elementName.equals("catalog")) {
         throw new SAXException("Attempt to construct a " +
                                getClass().getName() +
                                " with a " + elementName + " element");
      } else {
         initialize(elementName, elementAtts);
      }
   }

   public Catalog addDataElement(String _newValue)
   {
      return (Catalog)super._addDataElement(_newValue);
   }

   public Catalog addLocaleElement(Locale _newValue)
   {
      // Both lists are appended so the typed view and the inherited child list keep the same
      // order; adding to only one would let them drift apart.
      localeSubElements.add(_newValue);
      subElements.add(_newValue);
      return this;
   }

   public Object clone()
      throws CloneNotSupportedException
   {
      return super.clone();
   }

   public String getCharsetAttribute()
   {
      return charsetValue == null ? "" : charsetValue;
   }

   public String getElementName()
   {
      return "catalog";
   }

   public String getEncodingAttribute()
   {
      return encodingValue == null ? "" : encodingValue;
   }

   public String getFileAttribute()
   {
      return fileValue == null ? "" : fileValue;
   }

   public String getHelppathAttribute()
   {
      return helppathValue == null ? "" : helppathValue;
   }

   public List getLocaleElements()
   {
      // Returns the live list, so anything added through it does not reach subElements.
      return localeSubElements;
   }

   public String getNameAttribute()
   {
      return nameValue == null ? "" : nameValue;
   }

   public void initialize(String elementName, AttributeList allAtts)
           throws SAXException
   {
      // An attribute missing from allAtts keeps the current value, "" on a new object, yet the put
      // below still runs, so all five keys are present after this method.
      if (allAtts.getValue("name") != null) {
         nameValue = allAtts.getValue("name");
      }
      attributeValues.put("name", nameValue);

      if (allAtts.getValue("file") != null) {
         fileValue = allAtts.getValue("file");
      }
      attributeValues.put("file", fileValue);

      if (allAtts.getValue("helppath") != null) {
         helppathValue = allAtts.getValue("helppath");
      }
      attributeValues.put("helppath", helppathValue);

      if (allAtts.getValue("encoding") != null) {
         encodingValue = allAtts.getValue("encoding");
      }
      attributeValues.put("encoding", encodingValue);

      if (allAtts.getValue("charset") != null) {
         charsetValue = allAtts.getValue("charset");
      }
      attributeValues.put("charset", charsetValue);

   }

   public boolean isEmpty() {
      return false;
   }

   public Catalog setCharsetAttribute(String _newValue)
   {
      this.charsetValue = _newValue;
      attributeValues.put("charset",charsetValue);
      return this;
   }

   public Catalog setEncodingAttribute(String _newValue)
   {
      this.encodingValue = _newValue;
      attributeValues.put("encoding",encodingValue);
      return this;
   }

   public Catalog setFileAttribute(String _newValue)
   {
      this.fileValue = _newValue;
      attributeValues.put("file",fileValue);
      return this;
   }

   public Catalog setHelppathAttribute(String _newValue)
   {
      this.helppathValue = _newValue;
      attributeValues.put("helppath",helppathValue);
      return this;
   }

   public Catalog setNameAttribute(String _newValue)
   {
      this.nameValue = _newValue;
      attributeValues.put("name",nameValue);
      return this;
   }

}
