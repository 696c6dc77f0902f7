package weblogic.management.console.catalog.generated.catalog;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.AttributeList;
import org.xml.sax.SAXException;

import weblogic.xml.dtdc.XmlElement;

/**
 * Element object for a catalog element; keeps its text and textlist children both in typed lists
 * and in the shared subElements list, in the order they were added.
 */
public class Catalog extends XmlElement implements Cloneable
{
    private List        textlistSubElements = new ArrayList();
    private List        textSubElements = new ArrayList();

    public Catalog()
    {
        super();
    }

    /**
     * Rejects any element name other than catalog, so the handler cannot build a Catalog from the
     * wrong tag.
     */
    public Catalog(String name, AttributeList al) throws SAXException
    {
        if(!name.equals("catalog"))
        {
            throw new SAXException("Attempt to construct a " + 
                this.getClass().getName() + " with a " + 
                    name + " element");
        }

        initialize(name, al);
    }

    public Catalog addDataElement(String s)
    {
        return (Catalog)_addDataElement(s);
    }

    /**
     *  Add a new text element. Returns this object.
     *
     *  @param  text - object representing subelement
     *
     *  @return this object to allow chaining
     */
    public Catalog addTextElement(Text text)
    {
        // The typed list and subElements must both be updated, or the getters and the generic
        // child list fall out of step.
        textSubElements.add(text);
        subElements.add(text);
        return this;
    }

    /**
     *  Add a new textlist element. Returns this object.
     *
     *  @param  textlist - object representing subelement
     *
     *  @return this object to allow chaining
     */
    public Catalog addTextlistElement(Textlist textlist)
    {
        textlistSubElements.add(textlist);
        subElements.add(textlist);
        return this;
    }

    public Object clone()
        throws CloneNotSupportedException
    {
        return super.clone();
    }


    public String getElementName()
    {
        return "catalog";
    }

    /**
     * Returns the live list, so changes made by the caller show up in this element.
     */
    public List getTextElements()
    {
        return textSubElements;
    }

    public List getTextlistElements()
    {
        return textlistSubElements;
    }


    public void initialize(String s, AttributeList al)
        throws SAXException
    {
    }

    public boolean isEmpty()
    {
        return false;
    }


}
