package weblogic.html;

/** What an anchor is: a link to a reference (HREF) or a named place in a page (NAME). */
public final class AnchorType extends MarkupElement {
   public AnchorType(String text) {
      super(text);
   }

   public static AnchorType href = new AnchorType("HREF");

   public static AnchorType name = new AnchorType("NAME");
}
