package weblogic.html;

/** The &lt;BIG&gt; element: big text. */
public final class BigElement extends SinglePartElement {
   public BigElement() {
      super("");
   }

   public BigElement(String contents) {
      super(contents);
   }

   public BigElement(HtmlElement contents) {
      super(contents);
   }

   protected String getHtmlCode() {
      return "BIG";
   }
}
