package weblogic.html;

/** The &lt;B&gt; element: bold text. */
public final class BoldElement extends SinglePartElement {
   public BoldElement() {
      super("");
   }

   public BoldElement(String contents) {
      super(contents);
   }

   public BoldElement(HtmlElement contents) {
      super(contents);
   }

   protected String getHtmlCode() {
      return "B";
   }
}
