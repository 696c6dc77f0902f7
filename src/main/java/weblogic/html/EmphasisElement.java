package weblogic.html;

/** The &lt;EM&gt; element: emphasized text. */
public final class EmphasisElement extends SinglePartElement {
   public EmphasisElement() {
      super("");
   }

   public EmphasisElement(String contents) {
      super(contents);
   }

   public EmphasisElement(HtmlElement contents) {
      super(contents);
   }

   protected String getHtmlCode() {
      return "EM";
   }
}
