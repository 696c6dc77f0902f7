package weblogic.servlet.jsp;

import java.io.InputStream;

import javax.servlet.jsp.tagext.PageData;

/** A page as a tag library validator reads it: its XML view. */
class WLSPageData extends PageData {
   private final InputStream in;

   WLSPageData(InputStream in) {
      this.in = in;
   }

   public InputStream getInputStream() {
      return this.in;
   }
}
