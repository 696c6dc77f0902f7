/*
 * Treats the SOAP body as one raw payload rather than as decoded operations. Reading stores the
 * body's event stream through the readOperation override and returns a placeholder operation.
 * Exactly one getPayloadAs call may then consume that stream, as text, UTF-8 bytes, an input
 * stream, a DOM node or a decoded Operation. Writing ignores the operations and emits whatever
 * setPayload supplied, in writeOperation.
 */
package weblogic.soap.codec;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

import weblogicx.xml.stream.StartElementEvent;
import weblogicx.xml.stream.XMLEventStream;
import weblogicx.xml.stream.helpers.TextBuilder;

public class SoapEnvelope
        extends SoapMessage
{
  private Object                payload;
  private XMLEventStream        stream;
  private LiteralCodec          codec;
  /**
   * Registered in the constructor, so the message holds this operation from the start, and read()
   * and write() both pass through it.
   */
  private Operation             placeholderOperation;



  public SoapEnvelope ()
  {
    this((CodecFactory) null);
  }


  public SoapEnvelope (final CodecFactory codecFactory)
  {
    super(codecFactory);

    codec = new LiteralCodec();
    placeholderOperation = new Operation("hack", null, null);

    putOperation(placeholderOperation);
  }



  /**
   * Turns a missing class into NoClassDefFoundError, an unchecked Error, so callers declare
   * nothing.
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
   * Encodes the payload as UTF-8, the same charset that the message is written in.
   */
  public byte[] getPayloadAsBytes() throws SAXException
  {
    // Consumes the single-use body stream, so this method and getPayloadAsStream count as the one
    // allowed read.
    String payload = getPayloadAsString();
    try
    {
      // Java requires every platform to support UTF-8, so the catch is not expected to run.
      return payload.getBytes("UTF-8");
    }
    catch (UnsupportedEncodingException e)
    {
      throw new SAXException(e);
    }
  }



  public Document getPayloadAsDocument ()
  throws SAXException
  {
    final XMLEventStream eventStream = getStream();
    // The payload's first start element is consumed here and passed to the codec, which returns
    // null if that element carries an xsi:type attribute in any of the three XMLSchema-instance
    // namespaces.
    final StartElementEvent startElement = eventStream.startElement();

    return (Document) codec.decode(
            eventStream,
            startElement,
            (documentClass != null ? documentClass : (documentClass =
              loadClass("org.w3c.dom.Document"))));
  }



  static Class documentClass;

  public DocumentFragment getPayloadAsDocumentFragment ()
  throws SAXException
  {
    final XMLEventStream eventStream = getStream();
    final StartElementEvent startElement = eventStream.startElement();

    return (DocumentFragment) codec.decode(
            eventStream,
            startElement,
            (documentFragmentClass != null ? documentFragmentClass :
              (documentFragmentClass =
              loadClass("org.w3c.dom.DocumentFragment"))));
  }



  static Class documentFragmentClass;

  public Element getPayloadAsElement ()
  throws SAXException
  {
    final XMLEventStream eventStream = getStream();
    final StartElementEvent startElement = eventStream.startElement();

    return (Element) codec.decode(
            eventStream,
            startElement,
            (elementClass != null ? elementClass : (elementClass =
              loadClass("org.w3c.dom.Element"))));
  }



  static Class elementClass;

  public Operation getPayloadAsOperation ()
  throws SAXException
  {
    // Calls the superclass version explicitly, because this class's override would only store the
    // stream again instead of decoding it.
    return super.readOperation(getStream());
  }



  public InputStream getPayloadAsStream ()
  throws SAXException
  {
    byte[] payloadBytes = getPayloadAsBytes();
    return new ByteArrayInputStream(payloadBytes);
  }



  public String getPayloadAsString()
  throws SAXException
  {
    final XMLEventStream eventStream = getStream();

    return TextBuilder.process(eventStream);
  }



  private XMLEventStream getStream ()
  {
    // Null before read() and after any earlier getPayloadAs call, so a second call fails here.
    if (stream == null)
    {
      throw new IllegalStateException("illegal Stream state, you can use "
                                      + "the stream only once");
    }

    final XMLEventStream s = stream;

    // Cleared before returning so the stream can be handed out only once.
    stream = null;

    return s;
  }



  /**
   * Instead of decoding, this override keeps the body stream for a later getPayloadAs call, and
   * every body element maps to the same placeholder operation.
   */
  Operation readOperation (final XMLEventStream eventStream)
    throws SAXException
  {
    this.stream = eventStream;

    return placeholderOperation; 
  }



  public void setPayload (final Object payload)
  {
    this.payload = payload;
  }



  void writeOperation (final Writer writer,
                       final Operation operation)
    throws SAXException, IOException
  {
    // No branch uses the operation argument; the payload alone decides the output.
    if ((payload instanceof String) ||
        (payload instanceof Element) ||
        (payload instanceof Document) ||
        (payload instanceof DocumentFragment))
    {
      codec.encode(writer, "not used", payload);
    }
    else if (payload instanceof InputStream)
    {
      int bytesRead;
      // Reading to end of stream drains it, so a second write of the same envelope copies nothing
      // more.
      Reader s = new InputStreamReader((InputStream) payload, "UTF-8");

      // Decodes the stream as UTF-8 and copies it char by char to the writer.
      while ((bytesRead=s.read()) != -1)
      {
        writer.write(bytesRead);
      }
    }
    else if (payload instanceof Operation)
    {
      // Uses the next nsN prefix, since the superclass counts up by one per written operation.
      super.writeOperation(writer, (Operation) payload);
    }
    else
    {
      // Also reached when no payload was set, because instanceof is false for null.
      throw new IllegalArgumentException("payload type not supported: " +
        payload);
    }
  }
}
