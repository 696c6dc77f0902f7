package weblogic.soap.codec;

import java.io.IOException;
import java.io.Writer;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import weblogic.apache.xml.serialize.DOMSerializer;
import weblogic.apache.xml.serialize.OutputFormat;
import weblogic.apache.xml.serialize.SerializerFactory;
import weblogic.xml.jaxp.WebLogicDocumentBuilderFactory;

import weblogicx.xml.stream.StartElementEvent;
import weblogicx.xml.stream.XMLEventStream;
import weblogicx.xml.stream.helpers.DOMBuilder;

/**
 * A <code>LiteralCodec</code> translates XML literals into DOM representations
 * and visa versa. The class registers itself so it can be used for
 * encoding style "http://xml.apache.org/xml-soap/literalxml".
 */
public class LiteralCodec
  implements Codec
{
  public static final String DOM            = "http://www.w3c.org/1999/DOM";
  public static final String ENCODING_STYLE = "http://xml.apache.org/xml-soap/literalxml";

  private static final Type ELEMENT           =
    new Type(DOM, "org.w3c.dom.Element");
  private static final Type DOCUMENT          =
    new Type(DOM, "org.w3c.dom.Document");
  private static final Type DOCUMENT_FRAGMENT =
    new Type(DOM, "org.w3c.dom.DocumentFragment");



  /**
   * Cached Class objects, filled in lazily by loadClass on first use and shared by every instance
   * through static fields.
   */
  static Class elementClass;
  static Class objectClass;
  static Class documentFragmentClass;
  static Class documentClass;



  /**
   * Turns a checked ClassNotFoundException into an unchecked NoClassDefFoundError, so callers need
   * no try block when they fill the lazy caches.
   */
  static Class loadClass (String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }



  /**
   * Convert the specified reflected class to a type
   * @param javaClass the reflected form of the requested Type
   * @return a Type repesenting the clazz, or null if it is not a DOM type
   */
  public Type convert (final Class javaClass)
  {
    // Element is tested first, so a class that implements more than one DOM interface maps to
    // ELEMENT ahead of DOCUMENT_FRAGMENT or DOCUMENT.
    if ((elementClass != null ? elementClass : (elementClass =
        loadClass("org.w3c.dom.Element"))).isAssignableFrom(javaClass))
    {
      return ELEMENT;
    }

    if ((documentFragmentClass != null ? documentFragmentClass :
        (documentFragmentClass =
        loadClass("org.w3c.dom.DocumentFragment")))
        .isAssignableFrom(javaClass))
    {
      return DOCUMENT_FRAGMENT;
    }

    if ((documentClass != null ? documentClass : (documentClass =
        loadClass("org.w3c.dom.Document"))).isAssignableFrom(
        javaClass))
    {
      return DOCUMENT;
    }

    // unknown type
    return null;
  }



  /**
   * Convert the specified string into an object of the given type. This
   * codec cannot convert plain strings and always returns null.
   * @param value the string to convert
   * @param type the requested Type
   */
  public Object convert (final String value, final Type type)
  {
    // in order to decode a string, there has to be an <element> around it,
    // and that element can be decoded using the decode() method below.
    return null;
  }



  /**
   * Convert the specified Type to a reflected class
   * @param type the Type to be converted
   * @return the reflected form of the type, or null if the type is not
   * handled by this codec. When converting the type Type.EMPTY_TYPE, this
   * codec returns the class org.w3c.dom.Element.
   */
  public Class convert (final Type type)
  {
    // An untyped value (EMPTY_TYPE) decodes as an Element, the same default that the two-argument
    // decode uses.
    if (type.equals(Type.EMPTY_TYPE))
    {
      return (elementClass != null ? elementClass : (elementClass =
        loadClass("org.w3c.dom.Element")));
    }

    if (ELEMENT.equals(type))
    {
      return (elementClass != null ? elementClass : (elementClass =
        loadClass("org.w3c.dom.Element")));
    }

    if (DOCUMENT_FRAGMENT.equals(type))
    {
      return (documentFragmentClass != null ? documentFragmentClass :
        (documentFragmentClass = loadClass("org.w3c.dom.DocumentFragment")));
    }

    if (DOCUMENT.equals(type))
    {
      return (documentClass != null ? documentClass : (documentClass =
        loadClass("org.w3c.dom.Document")));
    }

    return null;
  }



  /**
   * Decode the element as an org.w3c.dom.Element by delegating to
   * decode(XMLEventStream, StartElementEvent, Class)
   * @param elementStream the stream to read from
   * @param event the element we are working on
   * @return a reflected object correlating to the serialized form of
   * an object
   */
  public Object decode (final XMLEventStream elementStream,
                        final StartElementEvent event)
    throws SAXException
  {
    return decode(
            elementStream,
            event,
            (elementClass != null ? elementClass : (elementClass =
              loadClass("org.w3c.dom.Element"))));
  }



  /**
   * Attempt to read a serialized form of serialize instance out of
   * elementStream, using data_class as the guide to the data
   * @param elementStream the stream to read from
   * @param event the element we are working on
   * @param dataClass the reflected form of the class we are expecting; when
   * null, nothing is decoded and null is returned
   * @return a reflected object correlating to the serialized form of
   * an object
   */
  public Object decode (final XMLEventStream elementStream,
                        final StartElementEvent event,
                        final Class dataClass)
    throws SAXException
  {
    try
    {
      if (dataClass == null)
      {
        return null;
      }

      Type type = convert(dataClass);

      // A class this codec does not handle yields null, except plain Object, which falls back to
      // ELEMENT.
      if (type == null)
      {
        if (dataClass.equals((objectClass != null ? objectClass :
          (objectClass = loadClass("java.lang.Object")))))
        {
          // default to org.w3c.dom.Element when getting down to the level
          // of Object
          type = ELEMENT;
        }
        else
        {
          return null;
        }
      }

      // check for an xsi:type attribute in any of the known namespaces
      String typeName = event.getAttributes().getValue(
              "http://www.w3.org/2001/XMLSchema-instance",
              "type");

      // The xsi:type attribute is looked up under the 2001, 2000 and 1999 schema-instance
      // namespaces in turn, and the first one present wins.
      if (typeName == null)
      {
        typeName = event.getAttributes().getValue(
                "http://www.w3.org/2000/XMLSchema-instance",
                "type");
      }

      if (typeName == null)
      {
        typeName = event.getAttributes().getValue(
                "http://www.w3.org/1999/XMLSchema-instance",
                "type");
      }

      // Any xsi:type at all, whatever its value, means the element is not decoded as literal XML,
      // and null is returned.
      if (typeName != null)
      {
        // typed elements are not decoded as literal XML
        return null;
      }

      // little balancing hack, to give the underlying input a chance to
      // move into the body of our element before we airly assume we have
      // a whole element to parse
      if (elementStream.hasStartElement())
      {
        elementStream.startElement();
      }

      // Codec.NULL, not null, is returned when there is no child element, so callers can tell an
      // empty literal apart from "not handled".
      if (!elementStream.hasStartElement())
      {
        // no element to parse: return the null marker
        return Codec.NULL;
      }

      Document doc = new WebLogicDocumentBuilderFactory().newDocumentBuilder()
              .newDocument();
      DocumentFragment fragment =
              DOMBuilder.process(elementStream, doc);

      // The types are compared by reference, which works because type always holds one of the
      // static constants here.
      if (type == DOCUMENT)
      {
        // The fragment's children become the document's content. A DOM Document accepts only one
        // element child, so a fragment with several top-level elements can make appendChild throw.
        doc.appendChild(fragment);

        return doc;
      }

      if (type == DOCUMENT_FRAGMENT)
      {
        return fragment;
      }

      if (type == ELEMENT)
      {
        // Only the first element child is returned; any text or later elements in the fragment are
        // dropped.
        return getFirstElement(fragment);
      }

      return null;
    }
    catch (ParserConfigurationException e)
    {
      throw new SAXException("Could not configure parser to create a "
                             + "document", e);
    }
  }



  /**
   * Serialize an object. The writer will written the object as an element
   * which tag-name is specified by elementName (ie, writer.write("<" +
   * elementName + ">serialized object</" + elementName + ">").
   * If the object cannot be encoded by this codec, it must not write
   * anything to the writer and return false. If it can be encoded, it
   * must return true.
   * @param writer the writer to use
   * @param elementName the element name to use
   * @param obj the object to serialize
   * @return true if the object could be encoded, false if it could not
   * be encoded by this codec.
   */
  public boolean encode (final Writer writer,
                         final String elementName,
                         final Object obj)
    throws SAXException, IOException
  {
    Type type = null;

    // A null obj is still written, as an empty element, and true is returned. Only a non-null
    // object of a non-DOM class yields false, before anything has been written.
    if (obj != null)
    {
      type = convert(obj.getClass());

      if (type == null)
      {
        return false;
      }
    }

    // The opening tag is written only after the type check, so that on a false return nothing has
    // gone to the writer, as the contract requires.
    writer.write("<");
    writer.write(elementName);
    writer.write(">");

    if (obj != null)
    {
      SerializerFactory factory =
        SerializerFactory.getSerializerFactory("xml");
      OutputFormat format = new OutputFormat();
      // The XML declaration, doctype and comments are left out because the output is embedded
      // inside an enclosing element.
      format.setOmitXMLDeclaration(true);
      format.setOmitDocumentType(true);
      format.setOmitComments(true);

      weblogic.apache.xml.serialize.Serializer serializer =
                factory.makeSerializer(writer, format);
      DOMSerializer dom = serializer.asDOMSerializer();

      if (ELEMENT.equals(type))
      {
        dom.serialize((Element) obj);
      }
      else if (DOCUMENT_FRAGMENT.equals(type))
      {
        dom.serialize((DocumentFragment) obj);
      }
      else if (DOCUMENT.equals(type))
      {
        dom.serialize((Document) obj);
      }
      else
      {
        throw new SAXException("unknown type: " + type);
      }
    }

    writer.write("</");
    writer.write(elementName);
    writer.write(">");

    return true;
  }



  /**
   * Get the first element in the specified document fragment. Throw an
   * exception when there is no element in the fragment.
   * @param fragment the document fragment to search for elements
   * @return the first element in the fragment
   * @exception SAXException when there is no element in the document
   */
  private Element getFirstElement (final DocumentFragment fragment)
    throws SAXException
  {
    final NodeList  children = fragment.getChildNodes();

    for (int i = 0; i < children.getLength(); ++i)
    {
      final Node child = children.item(i);

      if (child instanceof Element)
      {
        return (Element) child;
      }
    }

    throw new SAXException("No element found in the document");
  }



  /**
   * Register myself in the specified factory.
   * @param factory the factory to register in
   */
  public void register (final CodecFactory factory)
  {
    factory.register(ENCODING_STYLE, this);
  }
}
