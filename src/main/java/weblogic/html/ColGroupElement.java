package weblogic.html;

/** The &lt;COLGROUP&gt; element of a table: a group of its columns and their &lt;COL&gt; settings. */
public final class ColGroupElement extends MultiPartElement {
   public ColGroupElement addElement(HtmlElement col) {
      this.addMultiElement(col);
      return this;
   }

   protected String getHtmlCode() {
      return "COLGROUP";
   }

   protected boolean printCR() {
      return true;
   }
}
