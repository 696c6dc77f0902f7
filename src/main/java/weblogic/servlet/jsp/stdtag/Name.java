package weblogic.servlet.jsp.stdtag;

import org.xml.sax.AttributeList;
import org.xml.sax.SAXException;

import weblogic.xml.dtdc.XmlElement;

/**
 * Element class for the "name" element. It holds text data and an id attribute but has no typed
 * child lists.
 */
public class Name
  extends XmlElement
  implements Cloneable
{
  /**
   * This attribute has a default value.
   */
  private String idValue = "";

  /**
   * Constructs an empty Name.
   */
  public Name()
  {
  }

  /**
   * Constructs an Name object based on the
   * information provided.
   *
   * @param name  the name of this element
   * @param atts  attributes according to SAX AttributeList interface
   * @exception SAXException
   *                if <code>name</code> is not "name".
   */
  public Name(String name, AttributeList atts)
    throws SAXException
  {
    // A null name throws NullPointerException here rather than SAXException.
    if (!name.equals("name"))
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
  public Name addDataElement(String data)
  {
    return (Name)super._addDataElement(data);
  }

  /**
   * Returns a Java clone of this Name.
   *
   * @exception CloneNotSupportedException
   *                if the clone operation fails
   */
  public Object clone()
    throws CloneNotSupportedException
  {
    return super.clone();
  }

  /**
   * Returns the name of this element.
   *
   * @return the string "name", the name of this element.
   */
  public String getElementName()
  {
    return "name";
  }

  /**
   * Returns the value of the <code>id</code> attribute
   * and never returns null.
   *
   * @return    the value of the <code>id</code> attribute
   *            for this Name, if existent
   */
  public String getIdAttribute()
  {
    // setIdAttribute(null) leaves idValue null, so this getter maps null back to "".
    return ((idValue == null) ? "" : idValue);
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
      // A missing id keeps the default "". The id is still put into attributeValues afterwards.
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
   * Sets the value of <code>id</code> attributes for this Name.
   *
   * @param    spec       new value for the id attribute, or null
   */
  public Name setIdAttribute(String spec)
  {
    idValue = spec;
    // The map is updated together with the field so that both hold the same value. A null spec is
    // stored in both as null.
    attributeValues.put("id", idValue);
    return this;
  }

}
