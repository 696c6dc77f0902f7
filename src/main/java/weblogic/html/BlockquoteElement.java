package weblogic.html;

/** The &lt;BLOCKQUOTE&gt; element: a quotation set off as a block. */
public final class BlockquoteElement extends SinglePartElement {
   public BlockquoteElement() {
      super("");
   }

   public BlockquoteElement(String contents) {
      super(contents);
   }

   public BlockquoteElement(HtmlElement contents) {
      super(contents);
   }

   protected String getHtmlCode() {
      return "BLOCKQUOTE";
   }
}
