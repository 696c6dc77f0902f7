/*
 * Each public method forwards to a delegate chosen once, at construction. The no-argument
 * constructor prefers ComplexSoapEncodingCodec and falls back to SimpleSoapEncodingCodec. The
 * protected constructor builds no delegate at all.
 */
package weblogic.soap.codec;

import java.io.IOException;
import java.io.Writer;

import org.xml.sax.SAXException;

import weblogicx.xml.stream.StartElementEvent;
import weblogicx.xml.stream.XMLEventStream;

public class SoapEncodingCodec
        implements Codec
{
  public static final String SOAP_ENV = "http://schemas.xmlsoap.org/soap/envelope/";
  public static final String SOAP_ENC = "http://schemas.xmlsoap.org/soap/encoding/";

  public static final String XSD_1999 = "http://www.w3.org/1999/XMLSchema";
  public static final String XSI_1999 = "http://www.w3.org/1999/XMLSchema-instance";

  public static final String XSD_2000 = "http://www.w3.org/2000/XMLSchema";
  public static final String XSI_2000 = "http://www.w3.org/2000/XMLSchema-instance";

  public static final String XSD_2001 = "http://www.w3.org/2001/XMLSchema";
  public static final String XSI_2001 = "http://www.w3.org/2001/XMLSchema-instance";

  /**
   * Always another SoapEncodingCodec instance, so the cast at creation also acts as a type check.
   */
  private SoapEncodingCodec delegate;

  protected boolean debug;



  public SoapEncodingCodec ()
  {
    try
    {
      // Loads java.beans.Introspector only as a probe: if it is missing, the
      // ClassNotFoundException skips straight to the simple codec.
      Class.forName("java.beans.Introspector");

      // Any failure here, including a ClassCastException when the class is not a
      // SoapEncodingCodec, lands in the catch below.
      delegate = (SoapEncodingCodec)
        Class.forName("weblogic.soap.codec.ComplexSoapEncodingCodec")
                .newInstance();
    }
    catch (Exception e)
    {
      try
      {
        delegate = (SoapEncodingCodec)
          Class.forName("weblogic.soap.codec.SimpleSoapEncodingCodec")
                  .newInstance();
      }
      catch (Exception x)
      {
        // Neither delegate could be loaded and instantiated, so no instance is created.
        throw new RuntimeException("Could not find delegate codec");
      }
    }
  }



  /**
   * Leaves delegate null, so a subclass built this way must override each forwarding method it
   * calls or get a NullPointerException.
   */
  protected SoapEncodingCodec (boolean dummy)
  {
    // the delegate is not created here
  }



  public void addBeanMapping(Type xmlType, String beanTypeName)
  {
    delegate.addBeanMapping(xmlType, beanTypeName);
  }



  public Type convert (final Class javaClass)
  {
    return delegate.convert(javaClass);
  }



  public Object convert (final String value,
                         final Type type) throws SAXException
  {
    return delegate.convert(value, type);
  }



  public Class convert (final Type type)
  {
    return delegate.convert(type);
  }



  public Object decode (final XMLEventStream elementStream,
                        final StartElementEvent event)
          throws SAXException
  {
    return delegate.decode(elementStream, event);
  }



  public Object decode (final XMLEventStream elementStream,
                        final StartElementEvent event,
                        final Class dataClass)
          throws SAXException
  {
    return delegate.decode(elementStream, event, dataClass);
  }



  private Object decode (final XMLEventStream elementStream,
                         final StartElementEvent event,
                         final Class dataClass,
                         final Type type)
          throws SAXException
  {
    return decode(elementStream, event, dataClass, type);
  }



  public boolean encode (final Writer writer,
                         final String elementName,
                         final Object obj)
          throws SAXException, IOException
  {
    return delegate.encode(writer, elementName, obj);
  }



  public void register (final CodecFactory factory)
  {
    delegate.register(factory);
  }



  public void useGenericXML(boolean useGenericXML)
  {
    delegate.useGenericXML(useGenericXML);
  }



  public void writeQualifiedName(boolean ok)
  {
    delegate.writeQualifiedName(ok);
  }



  public void writeTypeInfo(boolean ok)
  {
    delegate.writeTypeInfo(ok);
  }
}
