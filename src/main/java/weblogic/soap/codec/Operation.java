/*
 * Holds one SOAP body element as a name, a namespace URI, an encoding style and an ordered list of
 * named values. read() fills it by decoding each child element through the CodecFactory and
 * storing the result with put(). write() emits the element and hands each value back to the
 * CodecFactory to encode. The HashMap serves lookups while the two lists keep first-insertion
 * order, and put() is the only method here that adds entries.
 */
package weblogic.soap.codec;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.xml.sax.SAXException;

import weblogic.soap.FaultException;

import weblogicx.xml.stream.ElementEvent;
import weblogicx.xml.stream.StartElementEvent;
import weblogicx.xml.stream.XMLEventStream;

public class Operation
{
  private String          encodingStyle;
  private String          name;
  private String          namespaceURI;
  /**
   * Keyed lookup of values; listkeys and listvalues hold the same entries by position.
   */
  private Map             map;
  private List            listkeys;
  private List            listvalues;



  public Operation (final String name, final String namespaceURI,
                    final String encodingStyle)
  {
    this.name = name;
    this.namespaceURI = namespaceURI;
    this.encodingStyle = encodingStyle;
    map = new HashMap();
    listkeys = new ArrayList();
    listvalues = new ArrayList();
  }



  /**
   * Turns a fault into a SOAP-ENV:Fault operation with an empty encoding style. The fields go
   * through put(), so keySet() and values() list them in order.
   */
  public Operation (final FaultException exception)
  {
    this("Fault", "http://schemas.xmlsoap.org/soap/envelope/", "");

    put("faultcode", exception.getFaultCode());
    put("faultstring", exception.getFaultString());
    put("detail", exception.getDetail());
  }



  /**
   * True even for a key stored with a null value, which get() alone cannot tell apart from an
   * absent key.
   */
  public boolean containsKey (Object key)
  {
    return map.containsKey(key);
  }



  public Object get (Object key)
  {
    return map.get(key);
  }



  public String getEncodingStyle ()
  {
    return encodingStyle;
  }



  public String getName ()
  {
    return name;
  }



  public String getNamespaceURI ()
  {
    return namespaceURI;
  }



  /**
   * Returns the internal list itself, so callers must not change it or it drifts out of step with
   * the map and listvalues.
   */
  public List keySet()
  {
    return listkeys;
  }



  /**
   * listkeys and listvalues must stay index-aligned. A key already present, even when mapped to
   * null, has its value replaced in place.
   */
  public Object put (final Object key, final Object value)
  {
    if (!map.containsKey(key))
    {
      listkeys.add(key);
      listvalues.add(value);
    }
    else
    {
      // Keys are appended only on first insertion, so indexOf finds the single slot to overwrite.
      int index = listkeys.indexOf(key);
      listvalues.set(index, value);
    }

    return map.put(key, value);
  }


  public void read (final XMLEventStream eventStream,
                    final StartElementEvent startElement,
                    final CodecFactory codecFactory,
                    final Class[] dataClass)
    throws SAXException
  {
    // Index into dataClass, advanced once per child element; the array needs at least as many
    // entries as there are children, or the lookup throws ArrayIndexOutOfBoundsException.
    int count = 0;

    while (eventStream.hasStartElement())
    {
      final XMLEventStream s = eventStream.getSubElementStream();
      final StartElementEvent event = eventStream.startElement();
      final String name = ((ElementEvent) event).getName();
      final String namespaceURI = ((ElementEvent) event).getNamespaceURI();
      Object value;

      if (dataClass == null)
      {
        value = codecFactory.decode(s,
                                    event,
                                    getEncodingStyle());
      }
      else
      {
        value = codecFactory.decode(s,
                                    event,
                                    dataClass[count++],
                                    getEncodingStyle());
      }

      // A repeated child name replaces the earlier value in place: children a=1, b=2, a=3 leave
      // keys [a, b] with values [3, 2].
      put(name, value);

      // Closes the child by name and namespace before the loop checks for the next one.
      eventStream.endElement(name, namespaceURI);
    }
  }



  public String toString()
  {
    StringBuffer buffer = new StringBuffer();
    buffer.append("[ " + getClass().getName() + ": " + name + " " +
      namespaceURI + " " + encodingStyle + ", ");

    for (int i = 0; i < listkeys.size(); ++i)
    {
      buffer.append(listkeys.get(i) + " -> " + listvalues.get(i) + " ");
    }

    buffer.append("]");

    return buffer.toString();
  }



  public List values()
  {
    return listvalues;
  }



  public void write (final Writer writer,
                     final CodecFactory codecFactory,
                     final String prefix)
    throws SAXException, IOException
  {
    final String namespace = getNamespaceURI();

    // With prefix ns0, name add and namespace urn:x this opens <ns0:add xmlns:ns0='urn:x'
    // SOAP-ENV:encodingStyle='...'>; a null namespace drops both the prefix and the xmlns
    // declaration.
    writer.write("<");
    if (namespace != null)
    {
      writer.write(prefix);
      writer.write(":");
    }
    writer.write(getName());

    if (namespace != null)
    {
      writer.write(" xmlns:");
      writer.write(prefix);
      writer.write("='");
      writer.write(namespace);
      writer.write("'");
    }
    writer.write(" SOAP-ENV:encodingStyle='");
    writer.write(getEncodingStyle());
    writer.write("'>");

    for (final Iterator i = keySet().iterator(); i.hasNext(); )
    {
      // Keys must be Strings here, or this cast throws ClassCastException.
      final String key = (String) i.next();
      final Object value = get(key);
      String name = key;

      // Child elements share the operation's prefix, so key a becomes ns0:a.
      if (namespace != null)
      {
        name = prefix + ":" + name;
      }

      codecFactory.encode(writer,
                          getEncodingStyle(),
                          name,
                          value);
    }

    writer.write("</");

    if (namespace != null)
    {
      writer.write(prefix);
      writer.write(":");
    }
    writer.write(getName());
    writer.write(">");
  }
}
