package weblogic.html;

/** The &lt;CODE&gt; element: program code. */
public final class CodeElement extends SinglePartElement {
   public CodeElement() {
      super("");
   }

   public CodeElement(String contents) {
      super(contents);
   }

   public CodeElement(HtmlElement contents) {
      super(contents);
   }

   protected String getHtmlCode() {
      return "CODE";
   }
}
