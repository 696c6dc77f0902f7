package weblogic.servlet.jsp.stdtag;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.AttributeList;
import org.xml.sax.SAXException;

import weblogic.xml.dtdc.XmlElement;

/**
 * Root element class for "taglib". It carries two attributes, xmlns and id, and keeps seven typed
 * child lists alongside the combined ordered subElements list.
 */
public class Taglib
  extends XmlElement
  implements Cloneable
{
  /**
   * These hold sub-elements for the element.  The various lists
   * make it easier to extract sub-elements of a specific kind.
   */
  private List infoSubElements = new ArrayList();
  /**
   * Nothing limits how many entries a list takes, so repeated children such as several uri
   * elements are all kept in the order they were added.
   */
  private List uriSubElements = new ArrayList();
  private List shortnameSubElements = new ArrayList();
  private List tlibversionSubElements = new ArrayList();
  private List jspversionSubElements = new ArrayList();
  private List urnSubElements = new ArrayList();
  private List tagSubElements = new ArrayList();

  /**
   * This attribute has a default value.
   */
  private String xmlnsValue = "http://java.sun.com/j2ee/dtds/web-jsptaglibrary_1_1.dtd";

  /**
   * This attribute has a default value.
   */
  private String idValue = "";

  /**
   * Constructs an empty Taglib.
   */
  public Taglib()
  {
  }

  /**
   * Constructs an Taglib object based on the
   * information provided.
   *
   * @param name  the name of this element
   * @param atts  attributes according to SAX AttributeList interface
   * @exception SAXException
   *                if <code>name</code> is not "taglib".
   */
  public Taglib(String name, AttributeList atts)
    throws SAXException
  {
    // A null name throws NullPointerException here rather than SAXException.
    if (!name.equals("taglib"))
    {
      String errMsg = "Attempt to construct a " +
        this.getClass().getName() + " with a " + name + " element";
      throw new SAXException(errMsg);
    }
    // Runs only after the name check, so a mismatched element never records any attribute values.
    initialize(name, atts);
  }

  /**
   * Using the specified data parameter, sets the value of the
   * PCDATA sub-element.
   *
   * @param data  PCDATA value for the sub-element.
   */
  public Taglib addDataElement(String data)
  {
    return (Taglib)super._addDataElement(data);
  }

  /**
   * Adds the specified sub-element.
   *
   * @param ie  the Info sub-element to add
   */
  public Taglib addInfoElement(Info ie)
  {
    infoSubElements.add(ie);
    subElements.add(ie);
    return this;
  }

  /**
   * Adds the specified sub-element.
   *
   * @param je  the Jspversion sub-element to add
   */
  public Taglib addJspversionElement(Jspversion je)
  {
    jspversionSubElements.add(je);
    subElements.add(je);
    return this;
  }

  /**
   * Adds the specified sub-element.
   *
   * @param se  the Shortname sub-element to add
   */
  public Taglib addShortnameElement(Shortname se)
  {
    shortnameSubElements.add(se);
    subElements.add(se);
    return this;
  }

  /**
   * Adds the specified sub-element.
   *
   * @param te  the Tag sub-element to add
   */
  public Taglib addTagElement(Tag te)
  {
    // Both lists must be updated together so that getTagElements() and the combined subElements
    // view stay consistent.
    tagSubElements.add(te);
    subElements.add(te);
    return this;
  }

  /**
   * Adds the specified sub-element.
   *
   * @param te  the Tlibversion sub-element to add
   */
  public Taglib addTlibversionElement(Tlibversion te)
  {
    tlibversionSubElements.add(te);
    subElements.add(te);
    return this;
  }

  /**
   * Adds the specified sub-element.
   *
   * @param ue  the Uri sub-element to add
   */
  public Taglib addUriElement(Uri ue)
  {
    uriSubElements.add(ue);
    subElements.add(ue);
    return this;
  }

  /**
   * Adds the specified sub-element.
   *
   * @param ue  the Urn sub-element to add
   */
  public Taglib addUrnElement(Urn ue)
  {
    urnSubElements.add(ue);
    subElements.add(ue);
    return this;
  }

  /**
   * Returns a Java clone of this Taglib.
   *
   * @exception CloneNotSupportedException
   *                if the clone operation fails
   */
  public Object clone()
    throws CloneNotSupportedException
  {
    // This is a shallow copy, so the clone shares all the child lists with the original.
    return super.clone();
  }

  /**
   * Returns the name of this element.
   *
   * @return the string "taglib", the name of this element.
   */
  public String getElementName()
  {
    return "taglib";
  }

  /**
   * Returns the value of the <code>id</code> attribute
   * and never returns null.
   *
   * @return    the value of the <code>id</code> attribute
   *            for this Taglib, if existent
   */
  public String getIdAttribute()
  {
    return ((idValue == null) ? "" : idValue);
  }

  /**
   * Returns the sub-elements.
   *
   * @return the sub-elements.
   */
  public List getInfoElements()
  {
    return infoSubElements;
  }

  /**
   * Returns the sub-elements.
   *
   * @return the sub-elements.
   */
  public List getJspversionElements()
  {
    return jspversionSubElements;
  }

  /**
   * Returns the sub-elements.
   *
   * @return the sub-elements.
   */
  public List getShortnameElements()
  {
    return shortnameSubElements;
  }

  /**
   * Returns the sub-elements.
   *
   * @return the sub-elements.
   */
  public List getTagElements()
  {
    // Returns the live list, so changes made through it bypass subElements.
    return tagSubElements;
  }

  /**
   * Returns the sub-elements.
   *
   * @return the sub-elements.
   */
  public List getTlibversionElements()
  {
    return tlibversionSubElements;
  }

  /**
   * Returns the sub-elements.
   *
   * @return the sub-elements.
   */
  public List getUriElements()
  {
    return uriSubElements;
  }

  /**
   * Returns the sub-elements.
   *
   * @return the sub-elements.
   */
  public List getUrnElements()
  {
    return urnSubElements;
  }

  /**
   * Returns the value of the <code>xmlns</code> attribute
   * for this Taglib, or "" if it is null.
   *
   * @return    a non-null value for the xmlns attribute.
   */
  public String getXmlnsAttribute()
  {
    // setXmlnsAttribute(null) leaves xmlnsValue null, so this getter maps null to "" rather than
    // back to the default.
    return ((xmlnsValue == null) ? "" : xmlnsValue);
  }

  /**
   * Initializes attributes only; sub-elements are handled by
   * the addXxxElement() methods.
   *
   * @param name  the name of this element
   * @param atts  attributes according to SAX AttributeList interface
   */
  public void initialize(String name, AttributeList atts)
    throws SAXException
  {
      // A document without xmlns keeps the field's default value, and that default is still put
      // into attributeValues below. As a result, xmlns always appears in the map even when the
      // source omitted it.
      if (atts.getValue("xmlns") != null)
      {
        xmlnsValue = atts.getValue("xmlns");
      }
      attributeValues.put("xmlns", xmlnsValue);
      // The id is handled the same way as xmlns: a missing id keeps the default "" and is still
      // put into the map.
      if (atts.getValue("id") != null)
      {
        idValue = atts.getValue("id");
      }
      attributeValues.put("id", idValue);
  }

  /**
   * Always returns false; this element is never considered empty.
   *
   * @return    false
   */
  public boolean isEmpty()
  {
    return false;
  }

  /**
   * Sets the value of <code>id</code> attributes for this Taglib.
   *
   * @param    spec       new value for the id attribute, or null
   */
  public Taglib setIdAttribute(String spec)
  {
    idValue = spec;
    // The map is updated together with the field so that both hold the same value. A null spec is
    // stored in both as null.
    attributeValues.put("id", idValue);
    return this;
  }

  /**
   * Sets the value of <code>xmlns</code> attributes
   * for this Taglib.
   *
   * @param    spec       new value for the xmlns attribute, or null
   */
  public Taglib setXmlnsAttribute(String spec)
  {
    xmlnsValue = spec;
    // A null spec replaces the default value and is stored as null in both places. Afterwards the
    // getter returns "", not the default.
    attributeValues.put("xmlns", xmlnsValue);
    return this;
  }

}
