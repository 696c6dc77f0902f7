package weblogic.servlet.jsp.stdtag;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.AttributeList;
import org.xml.sax.SAXException;

import weblogic.xml.dtdc.XmlElement;

/**
 * Element class for the "tag" element. Each typed list holds one kind of child, while subElements
 * keeps all children in the order they were added across kinds.
 */
public class Tag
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
  private List nameSubElements = new ArrayList();
  /**
   * Nothing limits how many entries a list takes. A second name or bodycontent child is simply
   * appended, so callers must decide which entry counts.
   */
  private List bodycontentSubElements = new ArrayList();
  private List attributeSubElements = new ArrayList();
  private List infoSubElements = new ArrayList();
  private List teiclassSubElements = new ArrayList();
  private List tagclassSubElements = new ArrayList();

  /**
   * Constructs an empty Tag.
   */
  public Tag()
  {
  }

  /**
   * Constructs an Tag object based on the
   * information provided.
   *
   * @param name  the name of this element
   * @param atts  attributes according to SAX AttributeList interface
   * @exception SAXException
   *                if <code>name</code> is not "tag".
   */
  public Tag(String name, AttributeList atts)
    throws SAXException
  {
    // A null name throws NullPointerException here rather than SAXException.
    if (!name.equals("tag"))
    {
      String errMsg = "Attempt to construct a " +
        this.getClass().getName() + " with a " + name + " element";
      throw new SAXException(errMsg);
    }
    // Runs only after the name check, so a mismatched element never records any attribute values.
    initialize(name, atts);
  }

  /**
   * Adds the specified sub-element.
   *
   * @param ae  the Attribute sub-element to add
   */
  public Tag addAttributeElement(Attribute ae)
  {
    // Both lists must be updated together. Skipping subElements would drop the child from the
    // combined ordered view, and skipping the typed list would hide it from
    // getAttributeElements().
    attributeSubElements.add(ae);
    subElements.add(ae);
    return this;
  }

  /**
   * Adds the specified sub-element.
   *
   * @param be  the Bodycontent sub-element to add
   */
  public Tag addBodycontentElement(Bodycontent be)
  {
    bodycontentSubElements.add(be);
    subElements.add(be);
    return this;
  }

  /**
   * Using the specified data parameter, sets the value of the
   * PCDATA sub-element.
   *
   * @param data  PCDATA value for the sub-element.
   */
  public Tag addDataElement(String data)
  {
    // The cast holds because _addDataElement is called on this Tag instance.
    return (Tag)super._addDataElement(data);
  }

  /**
   * Adds the specified sub-element.
   *
   * @param ie  the Info sub-element to add
   */
  public Tag addInfoElement(Info ie)
  {
    infoSubElements.add(ie);
    subElements.add(ie);
    return this;
  }

  /**
   * Adds the specified sub-element.
   *
   * @param ne  the Name sub-element to add
   */
  public Tag addNameElement(Name ne)
  {
    nameSubElements.add(ne);
    subElements.add(ne);
    return this;
  }

  /**
   * Adds the specified sub-element.
   *
   * @param te  the Tagclass sub-element to add
   */
  public Tag addTagclassElement(Tagclass te)
  {
    tagclassSubElements.add(te);
    subElements.add(te);
    return this;
  }

  /**
   * Adds the specified sub-element.
   *
   * @param te  the Teiclass sub-element to add
   */
  public Tag addTeiclassElement(Teiclass te)
  {
    teiclassSubElements.add(te);
    subElements.add(te);
    return this;
  }

  /**
   * Returns a Java clone of this Tag.
   *
   * @exception CloneNotSupportedException
   *                if the clone operation fails
   */
  public Object clone()
    throws CloneNotSupportedException
  {
    // This is a shallow copy, so the clone shares all six typed lists and subElements with the
    // original.
    return super.clone();
  }

  /**
   * Returns the sub-elements.
   *
   * @return the sub-elements.
   */
  public List getAttributeElements()
  {
    // Returns the live list, so changes made through it bypass subElements.
    return attributeSubElements;
  }

  /**
   * Returns the sub-elements.
   *
   * @return the sub-elements.
   */
  public List getBodycontentElements()
  {
    return bodycontentSubElements;
  }

  /**
   * Returns the name of this element.
   *
   * @return the string "tag", the name of this element.
   */
  public String getElementName()
  {
    return "tag";
  }

  /**
   * Returns the value of the <code>id</code> attribute
   * and never returns null.
   *
   * @return    the value of the <code>id</code> attribute
   *            for this Tag, if existent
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
  public List getInfoElements()
  {
    return infoSubElements;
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
  public List getTagclassElements()
  {
    return tagclassSubElements;
  }

  /**
   * Returns the sub-elements.
   *
   * @return the sub-elements.
   */
  public List getTeiclassElements()
  {
    return teiclassSubElements;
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
   * Sets the value of <code>id</code> attributes for this Tag.
   *
   * @param    spec       new value for the id attribute, or null
   */
  public Tag setIdAttribute(String spec)
  {
    idValue = spec;
    // The map is updated together with the field so that both hold the same value. A null spec is
    // stored in both as null.
    attributeValues.put("id", idValue);
    return this;
  }

}
