package weblogic.html;

/** The &lt;A&gt; element: a link (HREF) or a named place in the page (NAME) around its contents. */
public class AnchorElement extends SinglePartElement {
   public AnchorElement() {
   }

   public AnchorElement(String ref, HtmlElement contents) {
      this(AnchorType.href, ref, contents);
   }

   public AnchorElement(AnchorType type, String value, HtmlElement contents) {
      super(contents);
      this.setQuotedAttribute(type.contents, value);
   }

   public AnchorElement setHref(String ref) {
      this.setQuotedAttribute("HREF", ref);
      return this;
   }

   public AnchorElement setName(String name) {
      this.setQuotedAttribute("NAME", name);
      return this;
   }

   protected String getHtmlCode() {
      return "A";
   }
}
