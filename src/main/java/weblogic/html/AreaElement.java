package weblogic.html;

/** The &lt;AREA&gt; element of an image map: a region (SHAPE, COORDS) and where it links to. */
public final class AreaElement extends SinglePartElement {
   public AreaElement setShape(String shape) {
      this.setQuotedAttribute("SHAPE", shape);
      return this;
   }

   public AreaElement setCoords(String coords) {
      this.setQuotedAttribute("COORDS", coords);
      return this;
   }

   public AreaElement setHref(String href) {
      this.setQuotedAttribute("HREF", href);
      return this;
   }

   protected String getHtmlCode() {
      return "AREA";
   }

   protected boolean printBody() {
      return false;
   }

   protected boolean printEndingTag() {
      return false;
   }

   protected boolean printCR() {
      return true;
   }
}
