package weblogic.servlet.jsp;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;

import weblogic.servlet.jsp.jsp2xml.InputStreamHandler;

/**
 * Gives the XML outputter the files of a page (the page and what it includes), already opened,
 * read in the page's encoding; a file that is not one of them is not found.
 */
class StandardTagLibClosure implements InputStreamHandler {
   private final String encoding;
   private final Map resources;
   private final List legitNames;

   StandardTagLibClosure(String encoding, Map resources, List legitNames) {
      this.encoding = encoding;
      this.resources = resources;
      this.legitNames = legitNames;
   }

   public InputStreamReader getInputStreamReader(String path) throws IOException {
      InputStream in = this.legitNames.contains(path) ? (InputStream)this.resources.get(path) : null;
      if(in == null) {
         throw new IOException("not a file of the page: " + path);
      }
      return this.encoding == null ? new InputStreamReader(in) : new InputStreamReader(in, this.encoding);
   }
}
