/*
 * Represents a locale element with country and language string attributes and no children. The
 * checking constructor fills both from a SAX AttributeList through initialize, the setters change
 * them one at a time and return this for chaining, and each write is mirrored into the inherited
 * attributeValues map.
 */
package weblogic.management.console.catalog.generated.manager;

import org.xml.sax.AttributeList;
import org.xml.sax.SAXException;

import weblogic.xml.dtdc.XmlElement;

public class Locale extends XmlElement implements Cloneable
{
   private String countryValue = "";
   private String languageValue = "";

   /**
    Empty Constructor
    */
   public Locale()
   {
      // Empty
   }

   /**
    Basic Constructor
    */
   public Locale(String elementName, AttributeList elementAtts)
           throws SAXException
   {
      // Any element name other than "locale" throws SAXException instead of building the object.
      if (!elementName.equals("locale")) {
         throw new SAXException("Attempt to construct a " +
                                getClass().getName() +
                                " with a " + elementName + " element");
      } else {
         initialize(elementName, elementAtts);
      }
   }

   public Locale addDataElement(String _newValue)
   {
      return (Locale)super._addDataElement(_newValue);
   }

   public Object clone()
      throws CloneNotSupportedException
   {
      return super.clone();
   }

   public String getCountryAttribute()
   {
      return countryValue == null ? "" : countryValue;
   }

   public String getElementName()
   {
      return "locale";
   }

   public String getLanguageAttribute()
   {
      return languageValue == null ? "" : languageValue;
   }

   public void initialize(String elementName, AttributeList allAtts)
           throws SAXException
   {
      // Absent attributes keep their "" default but are still put into the map, so both keys exist
      // after this call.
      if (allAtts.getValue("country") != null) {
         countryValue = allAtts.getValue("country");
      }
      attributeValues.put("country", countryValue);

      if (allAtts.getValue("language") != null) {
         languageValue = allAtts.getValue("language");
      }
      attributeValues.put("language", languageValue);

   }

   public boolean isEmpty() {
      // Returns true, unlike Catalog and Index; IndexParser likewise reads no content between a
      // locale's start and end events.
      return true;
   }

   public Locale setCountryAttribute(String _newValue)
   {
      this.countryValue = _newValue;
      attributeValues.put("country",countryValue);
      return this;
   }

   public Locale setLanguageAttribute(String _newValue)
   {
      this.languageValue = _newValue;
      attributeValues.put("language",languageValue);
      return this;
   }

}
