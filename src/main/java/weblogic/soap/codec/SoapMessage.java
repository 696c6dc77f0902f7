package weblogic.soap.codec;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import weblogic.xml.babel.parsers.BabelXMLEventStream;

import weblogicx.xml.stream.ElementEvent;
import weblogicx.xml.stream.StartElementEvent;
import weblogicx.xml.stream.XMLEventStream;

/**
 * A <code>SoapMessage</code> can read and write SOAP messages, independent
 * of the SOAP encoding style.
 */
public class SoapMessage
{
  private String                encodingStyle;
  private Map                   operations;
  private CodecFactory          codecs;
  private Map                   operationTypeMap;
  private int                   ns = 0;



  /**
   * Create a new message.
   * @param codecFactory the codecFactory to use to encode and decode
   * parameters to operations in the SOAP message.
   */
  public SoapMessage (final CodecFactory codecFactory)
  {
    this.codecs = codecFactory;
    operations  = new HashMap();
    encodingStyle = SoapEncodingCodec.SOAP_ENC;
  }



  /**
   * Get the encoding style of this SOAP message. The value returned
   * is the default value, unless it was changed during an invocation
   * of the <code>read()</code> call.
   * @return the encoding style
   */
  public String getEncodingStyle ()
  {
    return encodingStyle;
  }



  /**
   * Get an operation from the message.
   * @return an operation from the message, or null if there is none
   */
  public Operation getOperation ()
  {
    // All access to operations goes through this lock. The iterator that getOperations returns is
    // used outside it, though.
    synchronized (operations)
    {
      if (operations.size() <= 0)
      {
        return null;
      }

      // A HashMap has no defined order, so with several operations which one is "first" is not
      // fixed.
      return (Operation) operations.values().iterator().next();
    }
  }



  /**
   * Get the operation with the specified name.
   * @return the operation matching the name, or null if there is no such
   * operation.
   */
  public Operation getOperation (final String operationName)
  {
    synchronized (operations)
    {
      return (Operation) operations.get(operationName);
    }
  }



  /**
   * Get the operations.
   * @return an Iterator over the operations of this message.
   */
  public Iterator getOperations ()
  {
    synchronized (operations)
    {
      return operations.values().iterator();
    }
  }



  /**
   * Put an Operation in the list, keyed by its name. An operation with
   * the same name that was already there is replaced.
   */
  public void putOperation (final Operation operation)
  {
    synchronized (operations)
    {
      operations.put(operation.getName(), operation);
    }
  }



  /**
   * Read a SOAP message from the specified stream.
   * @param messageStream the stream holding a SOAP envelope
   */
  public void read (final InputStream messageStream)
    throws SAXException, IOException
  {
    final XMLEventStream eventStream = new BabelXMLEventStream();

    eventStream.startDocument(new InputSource(messageStream));
    read(eventStream);
  }



  /**
   * Read a SOAP message from the specified stream.
   * @param eventStream the stream to read from
   */
  public void read (final XMLEventStream eventStream)
    throws SAXException
  {
    StartElementEvent startElement = eventStream.startElement(
            "Envelope",
            SoapEncodingCodec.SOAP_ENV);

    if (startElement == null)
    {
      throw new SAXException("Could not find envelope element");
    }

    Attributes attributes = startElement.getAttributes();
    String encodingStlye = attributes.getValue(
            SoapEncodingCodec.SOAP_ENV,
            "encodingStyle");

    if (encodingStlye == null)
    {
      encodingStlye = attributes.getValue("encodingStyle");
    }

    if (encodingStlye != null)
    {
      this.encodingStyle = encodingStlye;
    }

    // Any header with mustUnderstand="1" rejects the whole message, because no header is
    // processed.
    while (eventStream.nextElementIs("Header", SoapEncodingCodec.SOAP_ENV))
    {
      StartElementEvent header = eventStream.startElement();
      attributes = header.getAttributes();

      if ("1".equals(attributes.getValue(SoapEncodingCodec.SOAP_ENV, "mustUnderstand")) ||
          "1".equals(attributes.getValue("mustUnderstand")))
      {
        throw new SAXException("I do not understand this header: " + header);
      }

      eventStream.endElement("Header");
    }

    if (!eventStream.nextElementIs("Body", SoapEncodingCodec.SOAP_ENV))
    {
      throw new SAXException("No body found in SOAP message");
    }

    // An encodingStyle on Body overrides the one on Envelope; each operation may override it again
    // in readOperation.
    attributes = eventStream.startElement().getAttributes();
    encodingStlye = attributes.getValue(
            SoapEncodingCodec.SOAP_ENV,
            "encodingStyle");

    if (encodingStlye == null)
    {
      encodingStlye = attributes.getValue("encodingStyle");
    }

    if (encodingStlye != null)
    {
      this.encodingStyle = encodingStlye;
    }

    while (eventStream.hasStartElement())
    {
      Operation operation = readOperation(eventStream.getSubElementStream());
      putOperation(operation);

      eventStream.endElement(operation.getName());
    }
  }



  /**
   * Read a single operation from the specified stream.
   * @param eventStream the stream to read from
   */
  Operation readOperation (final XMLEventStream eventStream)
    throws SAXException
  {
    final StartElementEvent startElement = eventStream.startElement();
    final String name = ((ElementEvent) startElement).getName();
    final String namespaceURI =
      ((ElementEvent) startElement).getNamespaceURI();
    final Operation operation;
    String encodingStlye =
      startElement.getAttributes().getValue(
                                            SoapEncodingCodec.SOAP_ENV,
                                            "encodingStyle");

    if (encodingStlye == null)
    {
      encodingStlye =
        startElement.getAttributes().getValue("encodingStyle");
    }

    // Resolution order is the operation's qualified attribute, then its unqualified one, then the
    // message default.
    if (encodingStlye == null)
    {
      // fall back to the message's default encoding style
      encodingStlye = encodingStyle;
    }

    if ("Fault".equals(name) &&
        SoapEncodingCodec.SOAP_ENV.equals(namespaceURI))
    {
      operation = new FaultOperation(name, namespaceURI, encodingStlye);
    }
    else
    {
      operation = new Operation(name, namespaceURI, encodingStlye);
    }

    Class[] dataClass = null;

    if (operationTypeMap != null)
    {
      dataClass = (Class[]) operationTypeMap.get(name);
    }

    operation.read(eventStream, startElement, codecs, dataClass);

    return operation;
  }



  /**
   * Set the default encoding style for operations read from a message.
   * @param encodingStyle the encoding style to use. When ommiting this
   * method, the default is to use SOAP encoding.
   */
  public void setEncodingStyle (final String encodingStyle)
  {
    this.encodingStyle = encodingStyle;
  }



  /**
   * Set the map of the order of data types that are likely to be
   * decoded out of a response message for the given operation.
   */
  public void setOperationTypeMap (final Map map)
  {
    this.operationTypeMap = map;
  }



  /**
   * Write the message.
   * @param messageStream the stream to write to
   */
  public void write (final OutputStream messageStream)
    throws SAXException, IOException
  {
    // The writer is flushed but not closed, so the caller still owns messageStream.
    final Writer writer =
            new OutputStreamWriter(messageStream, "UTF-8");

    writer.write("<?xml version='1.0' encoding='UTF-8'?>");
    writer.write("<SOAP-ENV:Envelope " +
            "xmlns:SOAP-ENV='http://schemas.xmlsoap.org/soap/envelope/' ");

    writer.write("xmlns:SOAP-ENC='");
    writer.write(SoapEncodingCodec.SOAP_ENC);
    writer.write("' ");

    writer.write("xmlns:xsi='");
    writer.write(SoapEncodingCodec.XSI_2001);
    writer.write("' ");

    writer.write("xmlns:xsd='");
    writer.write(SoapEncodingCodec.XSD_2001);
    writer.write("'>");

    writer.write("<SOAP-ENV:Body>");

    for (Iterator op = operations.values().iterator(); op.hasNext(); )
    {
      Operation operation = (Operation) op.next();

      writeOperation(writer, operation);
    }

    writer.write("</SOAP-ENV:Body>");
    writer.write("</SOAP-ENV:Envelope>");

    writer.flush();
  }



  // write a single operation
  void writeOperation (final Writer writer,
                       final Operation operation)
    throws SAXException, IOException
  {
    // Every operation written gets a new prefix (ns0, ns1, ...), and the counter keeps going
    // across repeated write() calls on the same message.
    String prefix = "ns" + ns;

    operation.write(writer, codecs, prefix);

    ns++;
  }
}
