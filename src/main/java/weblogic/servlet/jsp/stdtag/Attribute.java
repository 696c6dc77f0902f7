package weblogic.servlet.jsp.stdtag;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.AttributeList;
import org.xml.sax.SAXException;

import weblogic.xml.dtdc.XmlElement;

/**
 * Element class for the "attribute" element. Each typed sub-element list holds only its own kind,
 * while the inherited subElements list keeps every child in the order it was added.
 */
public class Attribute
  extends XmlElement
  implements Cloneable
{
  /**
   * This attribute has a default value.
   */
  private String idValue = "";

  /**
   * These hold sub-elements for the element.  The various lists
   * make it easier to extract sub-elements of a specific kind.
   */
  private List rtexprvalueSubElements = new ArrayList();
  /**
   * Every addXxxElement method appends to one typed list and to subElements, so both stay in step.
   * Adding straight to either list would let them diverge.
   */
  private List nameSubElements = new ArrayList();
  private List requiredSubElements = new ArrayList();

  /**
   * Constructs an empty Attribute.
   */
  public Attribute()
  {
  }

  /**
   * Constructs an Attribute object based on the
   * information provided.
   *
   * @param name  the name of this element
   * @param atts  attributes according to SAX AttributeList interface
   * @exception SAXException
   *                if <code>name</code> is not "attribute".
   */
  public Attribute(String name, AttributeList atts)
    throws SAXException
  {
    // A null name throws NullPointerException here rather than SAXException.
    if (!name.equals("attribute"))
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
  public Attribute addDataElement(String data)
  {
    return (Attribute)super._addDataElement(data);
  }

  /**
   * Adds the specified sub-element.
   *
   * @param ne  the Name sub-element to add
   */
  public Attribute addNameElement(Name ne)
  {
    // The getters hand out these lists themselves, not copies, so callers that change them bypass
    // subElements.
    nameSubElements.add(ne);
    subElements.add(ne);
    return this;
  }

  /**
   * Adds the specified sub-element.
   *
   * @param re  the Required sub-element to add
   */
  public Attribute addRequiredElement(Required re)
  {
    requiredSubElements.add(re);
    subElements.add(re);
    return this;
  }

  /**
   * Adds the specified sub-element.
   *
   * @param re  the Rtexprvalue sub-element to add
   */
  public Attribute addRtexprvalueElement(Rtexprvalue re)
  {
    rtexprvalueSubElements.add(re);
    subElements.add(re);
    return this;
  }

  /**
   * Returns a Java clone of this Attribute.
   *
   * @exception CloneNotSupportedException
   *                if the clone operation fails
   */
  public Object clone()
    throws CloneNotSupportedException
  {
    // This is a shallow copy from super.clone(), so the clone shares its sub-element lists with
    // the original.
    return super.clone();
  }

  /**
   * Returns the name of this element.
   *
   * @return the string "attribute", the name of this element.
   */
  public String getElementName()
  {
    return "attribute";
  }

  /**
   * Returns the value of the <code>id</code> attribute
   * and never returns null.
   *
   * @return    the value of the <code>id</code> attribute
   *            for this Attribute, if existent
   */
  public String getIdAttribute()
  {
    // setIdAttribute(null) leaves idValue null, so this getter maps null back to "".
    return ((idValue == null) ? "" : idValue);
  }

  /**
   * Returns the sub-elements.
   *
   * @return the sub-elements.
   */
  public List getNameElements()
  {
    return nameSubElements;
  }

  /**
   * Returns the sub-elements.
   *
   * @return the sub-elements.
   */
  public List getRequiredElements()
  {
    return requiredSubElements;
  }

  /**
   * Returns the sub-elements.
   *
   * @return the sub-elements.
   */
  public List getRtexprvalueElements()
  {
    return rtexprvalueSubElements;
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
      // A missing id leaves the default "" in place. An id given as an empty string replaces it
      // with the same value.
      if (atts.getValue("id") != null)
      {
        idValue = atts.getValue("id");
      }
      // The id is always put into attributeValues, even when the element had no id attribute.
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
   * Sets the value of <code>id</code> attributes for this Attribute.
   *
   * @param    spec       new value for the id attribute, or null
   */
  public Attribute setIdAttribute(String spec)
  {
    idValue = spec;
    // The map is updated together with the field so that both hold the same value. A null spec is
    // stored in both as null.
    attributeValues.put("id", idValue);
    return this;
  }

}
