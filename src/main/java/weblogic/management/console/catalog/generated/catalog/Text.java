/*
 * Holds one parsed text element and keeps its id attribute in step with the inherited
 * attributeValues map, whether the id comes from a parser AttributeList or from setIdAttribute.
 */
package weblogic.management.console.catalog.generated.catalog;

import org.xml.sax.AttributeList;
import org.xml.sax.SAXException;

import weblogic.xml.dtdc.XmlElement;

public class Text extends XmlElement implements Cloneable
{
    
    /**
     * Starts empty, so an element built without an id reports "".
     */
    private String    idValue = "";
      

    public Text()
    {
        super();
    }

    public Text(String name, AttributeList al) throws SAXException
    {
        if(!name.equals("text"))
        {
            throw new SAXException("Attempt to construct a " + 
                this.getClass().getName() + " with a " + 
                    name + " element");
        }

        initialize(name, al);
    }

    public Text addDataElement(String s)
    {
        return (Text)_addDataElement(s);
    }

    public Object clone()
        throws CloneNotSupportedException
    {
        return super.clone();
    }


    public String getElementName()
    {
        return "text";
    }


    public String getIdAttribute()
    {
        // Returns "" when setIdAttribute was given null.
        return
            idValue == null ? "" :
            idValue;
    }

    public void initialize(String s, AttributeList al)
        throws SAXException
    {

        if(al.getValue("id") != null)
        {
            idValue = al.getValue("id");
        }

        // Written even when the list has no id, so after construction attributeValues always holds
        // an id entry.
        attributeValues.put("id", idValue);

    }

    public boolean isEmpty()
    {
        return false;
    }


    public Text setIdAttribute(String value)
    {
        idValue = value;
        attributeValues.put("id", idValue);
        return this;
    }

}
