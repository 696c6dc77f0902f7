package weblogic.i18n.tools;

import java.io.IOException;
import java.util.Vector;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the &lt;message&gt; entries of a message catalog into Messages; its configuration (how
 * chatty it is) is shared by the messages it makes.
 */
public final class MessageCatalogParser {

  private static Config config = new Config();

  private MessageCatalogParser() {}

  public static Config getConfig() {
    return config;
  }

  public static void setConfig(Config c) {
    config = c;
  }

  /** The messages of the catalog, each validated. */
  public static Vector parse(InputSource is) throws IOException, SAXException {
    final Vector messages = new Vector();
    DefaultHandler h = new DefaultHandler() {
      private Message current;
      private StringBuffer text;

      public InputSource resolveEntity(String publicId, String systemId) {
        return new InputSource(new java.io.StringReader(""));
      }

      public void startElement(String uri, String local, String qName, Attributes atts) {
        if (qName.equals("message")) {
          current = new Message();
          for (int i = 0; i < atts.getLength(); i++) current.set(atts.getQName(i), atts.getValue(i));
        } else if (qName.equals("messagebody") && current != null) {
          text = new StringBuffer();
        }
      }

      public void characters(char[] ch, int start, int length) {
        if (text != null) text.append(ch, start, length);
      }

      public void endElement(String uri, String local, String qName) {
        if (qName.equals("messagebody") && current != null && text != null) {
          MessageBody body = new MessageBody(text.toString());
          body.normalize();
          current.addMessageBody(body);
          text = null;
        } else if (qName.equals("message") && current != null) {
          current.validate();
          messages.addElement(current);
          current = null;
        }
      }
    };
    try {
      SAXParserFactory.newDefaultInstance().newSAXParser().parse(is, h);
    } catch (ParserConfigurationException e) {
      throw new SAXException(e);
    }
    return messages;
  }
}
