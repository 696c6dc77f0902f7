package weblogic.html;

/** The &lt;CENTER&gt; element: centered content. */
public final class CenteredElement extends SinglePartElement {
   public CenteredElement() {
      super("");
   }

   public CenteredElement(String contents) {
      super(contents);
   }

   public CenteredElement(HtmlElement contents) {
      super(contents);
   }

   protected String getHtmlCode() {
      return "CENTER";
   }
}
