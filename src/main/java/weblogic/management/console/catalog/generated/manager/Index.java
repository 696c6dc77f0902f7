/*
 * Represents the index XML element, the root of the catalog tree: one defaultcatalog attribute and
 * an ordered list of Catalog children. Values come from a SAX AttributeList through the checking
 * constructor and initialize, or from a chaining setter, and each is mirrored into the inherited
 * attributeValues map.
 */
package weblogic.management.console.catalog.generated.manager;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.AttributeList;
import org.xml.sax.SAXException;

import weblogic.xml.dtdc.XmlElement;

public class Index extends XmlElement implements Cloneable
{
   private String defaultcatalogValue = "";

   private List catalogSubElements = new ArrayList();

   /**
    Empty Constructor
    */
   public Index()
   {
      // Empty
   }

   /**
    Basic Constructor
    */
   public Index(String elementName, AttributeList elementAtts)
           throws SAXException
   {
      // Only an element named "index" is accepted; any other name throws SAXException before
      // initialize runs.
      if (!elementName.equals("index")) {
         throw new SAXException("Attempt to construct a " +
                                getClass().getName() +
                                " with a " + elementName + " element");
      } else {
         initialize(elementName, elementAtts);
      }
   }

   public Index addCatalogElement(Catalog _newValue)
   {
      // Added to the typed list and the inherited subElements list alike, keeping the two in step.
      catalogSubElements.add(_newValue);
      subElements.add(_newValue);
      return this;
   }

   public Index addDataElement(String _newValue)
   {
      return (Index)super._addDataElement(_newValue);
   }

   public Object clone()
      throws CloneNotSupportedException
   {
      return super.clone();
   }

   public List getCatalogElements()
   {
      return catalogSubElements;
   }

   public String getDefaultcatalogAttribute()
   {
      return defaultcatalogValue == null ? "" : defaultcatalogValue;
   }

   public String getElementName()
   {
      return "index";
   }

   public void initialize(String elementName, AttributeList allAtts)
           throws SAXException
   {
      // With no defaultcatalog attribute the key is still stored, holding "" on a new object.
      if (allAtts.getValue("defaultcatalog") != null) {
         defaultcatalogValue = allAtts.getValue("defaultcatalog");
      }
      attributeValues.put("defaultcatalog", defaultcatalogValue);

   }

   public boolean isEmpty() {
      return false;
   }

   public Index setDefaultcatalogAttribute(String _newValue)
   {
      this.defaultcatalogValue = _newValue;
      attributeValues.put("defaultcatalog",defaultcatalogValue);
      return this;
   }

}
