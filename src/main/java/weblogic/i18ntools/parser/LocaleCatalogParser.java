package weblogic.i18ntools.parser;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import weblogic.i18n.tools.Config;
import weblogic.i18n.tools.Message;
import weblogic.i18n.tools.MessageBody;

/**
 * Reads a locale message catalog (locale_message_catalog: its attributes, its logmessage and
 * message entries with their bodies) into a LocaleMessageCatalog; its DTD comes from
 * LocaleEntityResolver.
 */
public final class LocaleCatalogParser {

  private static Config config = new Config();
  private static L10nParserTextFormatter fmt;

  private LocaleCatalogParser() {}

  public static Config getConfig() {
    return config;
  }

  public static synchronized L10nParserTextFormatter getFmt() {
    if (fmt == null) fmt = new L10nParserTextFormatter();
    return fmt;
  }

  public static LocaleMessageCatalog parse(InputSource is) throws IOException, SAXException {
    final LocaleMessageCatalog cat = new LocaleMessageCatalog();
    final LocaleEntityResolver resolver = new LocaleEntityResolver();
    DefaultHandler h = new DefaultHandler() {
      private Message current;
      private boolean log;
      private StringBuffer text;

      public InputSource resolveEntity(String publicId, String systemId) {
        InputSource in = resolver.resolveEntity(publicId, systemId);
        return in != null ? in : new InputSource(new java.io.StringReader(""));
      }

      public void startElement(String uri, String local, String qName, Attributes atts) {
        if (qName.equals("locale_message_catalog")) {
          for (int i = 0; i < atts.getLength(); i++) cat.set(atts.getQName(i), atts.getValue(i));
        } else if (qName.equals("logmessage") || qName.equals("message")) {
          current = new Message();
          log = qName.equals("logmessage");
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
        } else if ((qName.equals("logmessage") || qName.equals("message")) && current != null) {
          if (log) cat.addLogMessage(current); else cat.addMessage(current);
          current = null;
        }
      }
    };
    try {
      SAXParserFactory.newDefaultInstance().newSAXParser().parse(is, h);
    } catch (ParserConfigurationException e) {
      throw new SAXException(e);
    }
    return cat;
  }
}
