package weblogic.html;

/** The &lt;DFN&gt; element: the defining instance of a term. */
public final class DefineTermElement extends SinglePartElement {
   public DefineTermElement() {
      super("");
   }

   public DefineTermElement(String contents) {
      super(contents);
   }

   public DefineTermElement(HtmlElement contents) {
      super(contents);
   }

   protected String getHtmlCode() {
      return "DFN";
   }
}
