/*
 * Represents a parsed textlist element; it carries no attributes, so initialize does nothing.
 */
package weblogic.management.console.catalog.generated.catalog;

import org.xml.sax.AttributeList;
import org.xml.sax.SAXException;

import weblogic.xml.dtdc.XmlElement;

public class Textlist extends XmlElement implements Cloneable
{
    

    public Textlist()
    {
        super();
    }

    public Textlist(String name, AttributeList al) throws SAXException
    {
        // Only the element name textlist is accepted; any other name throws before initialize
        // runs.
        if(!name.equals("textlist"))
        {
            throw new SAXException("Attempt to construct a " + 
                this.getClass().getName() + " with a " + 
                    name + " element");
        }

        initialize(name, al);
    }

    public Textlist addDataElement(String s)
    {
        return (Textlist)_addDataElement(s);
    }

    public Object clone()
        throws CloneNotSupportedException
    {
        return super.clone();
    }


    public String getElementName()
    {
        return "textlist";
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
