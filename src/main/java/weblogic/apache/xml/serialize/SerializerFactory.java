package weblogic.apache.xml.serialize;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;

/**
 * Makes serializers for an output method ("xml", "html", "text"), with Xerces' serializers.
 */
public final class SerializerFactory {

  private final org.apache.xml.serialize.SerializerFactory factory;

  private SerializerFactory(org.apache.xml.serialize.SerializerFactory factory) {
    this.factory = factory;
  }

  /** The factory for the method; null when there is none for it. */
  public static SerializerFactory getSerializerFactory(String method) {
    org.apache.xml.serialize.SerializerFactory f =
      org.apache.xml.serialize.SerializerFactory.getSerializerFactory(method);
    return f == null ? null : new SerializerFactory(f);
  }

  public Serializer makeSerializer(Writer out, OutputFormat format) {
    return wrap(factory.makeSerializer(out, format));
  }

  public Serializer makeSerializer(OutputStream out, OutputFormat format)
    throws UnsupportedEncodingException {
    return wrap(factory.makeSerializer(out, format));
  }

  private static Serializer wrap(final org.apache.xml.serialize.Serializer s) {
    return new Serializer() {
      public DOMSerializer asDOMSerializer() throws IOException {
        final org.apache.xml.serialize.DOMSerializer d = s.asDOMSerializer();
        return new DOMSerializer() {
          public void serialize(Element elem) throws IOException {
            d.serialize(elem);
          }

          public void serialize(Document doc) throws IOException {
            d.serialize(doc);
          }

          public void serialize(DocumentFragment frag) throws IOException {
            d.serialize(frag);
          }
        };
      }
    };
  }
}
