package weblogic.servlet.internal;

import java.io.StringReader;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the uri of a tag library descriptor (the taglib's uri element), which maps the library
 * when a web application does not name it in web.xml. Document types are not fetched; recycle()
 * readies it for the next descriptor.
 */
final class Handler extends DefaultHandler {
   private final StringBuffer text = new StringBuffer();
   private int depth = 0;
   private boolean inUri = false;
   private String uri = null;

   public InputSource resolveEntity(String publicId, String systemId) {
      return new InputSource(new StringReader(""));
   }

   public void startElement(String ns, String local, String qName, Attributes atts) {
      this.depth++;
      String name = qName == null || qName.length() == 0 ? local : qName;
      if(this.depth == 2 && "uri".equals(name) && this.uri == null) {
         this.inUri = true;
         this.text.setLength(0);
      }
   }

   public void endElement(String ns, String local, String qName) {
      if(this.inUri) {
         this.inUri = false;
         this.uri = this.text.toString().trim();
      }
      this.depth--;
   }

   public void characters(char[] ch, int start, int length) {
      if(this.inUri) {
         this.text.append(ch, start, length);
      }
   }

   /** The uri of the last descriptor read, or null. */
   String getUriValue() {
      return this.uri;
   }

   void recycle() {
      this.depth = 0;
      this.inUri = false;
      this.uri = null;
      this.text.setLength(0);
   }
}
