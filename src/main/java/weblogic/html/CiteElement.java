package weblogic.html;

/** The &lt;CITE&gt; element: a citation. */
public final class CiteElement extends SinglePartElement {
   public CiteElement() {
      super("");
   }

   public CiteElement(String contents) {
      super(contents);
   }

   public CiteElement(HtmlElement contents) {
      super(contents);
   }

   protected String getHtmlCode() {
      return "CITE";
   }
}
