package weblogic.servlet.jsp.dd;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import weblogic.management.descriptors.DescriptorValidationException;
import weblogic.management.descriptors.XMLElementMBeanDelegate;
import weblogic.xml.dom.DOMProcessingException;

/**
 * Reads tag library descriptors. As an entity resolver it keeps the parser from fetching the TLD
 * document types named in a descriptor's DOCTYPE over the network: they resolve to nothing, so a
 * descriptor is read as it is written, without validation.
 */
public class JSPEntityResolver implements EntityResolver {

   public InputSource resolveEntity(String publicId, String systemId) {
      return new InputSource(new StringReader(""));
   }

   /** Reads the descriptor (JSP 1.1 or 1.2) from in. */
   public static TLDDescriptor load(Reader in) throws IOException, SAXException, ParserConfigurationException, DOMProcessingException {
      return load(in, null, null);
   }

   /**
    * Reads the descriptor from in; logContext and location (the web application and the
    * descriptor's path) name it in the errors.
    */
   public static TLDDescriptor load(Reader in, String logContext, String location) throws IOException, SAXException, ParserConfigurationException, DOMProcessingException {
      DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
      f.setValidating(false);
      DocumentBuilder b = f.newDocumentBuilder();
      b.setEntityResolver(new JSPEntityResolver());
      Document doc;
      try {
         doc = b.parse(new InputSource(in));
      } catch (SAXException e) {
         throw new SAXException(where(logContext, location) + e.getMessage(), e);
      }
      if(!"taglib".equals(doc.getDocumentElement().getTagName())) {
         throw new DOMProcessingException(where(logContext, location) + "not a tag library descriptor: <" + doc.getDocumentElement().getTagName() + ">");
      }
      TLDDescriptor tld = new TLDDescriptor();
      try {
         XMLElementMBeanDelegate.read(doc.getDocumentElement(), tld);
      } catch (DescriptorValidationException e) {
         throw new DOMProcessingException(where(logContext, location) + e.getMessage());
      }
      return tld;
   }

   private static String where(String logContext, String location) {
      if(location == null) {
         return "";
      }
      return (logContext == null ? "" : logContext + ": ") + location + ": ";
   }
}
