package weblogic.html;

/**
 * The &lt;BODY&gt; element of a page: its contents are the page's body container; its attributes
 * are the page's colours, background and scripts.
 */
public final class BodyElement extends SinglePartElement {
   public static final String aLinkColor = "ALINK";
   public static final String backgroundImg = "BACKGROUND";
   public static final String bgColor = "BGCOLOR";
   public static final String linkColor = "LINK";
   public static final String onLoadScript = "ONLOAD";
   public static final String onUnloadScript = "ONUNLOAD";
   public static final String vLinkColor = "VLINK";

   private final HtmlContainer container = new HtmlContainer();

   public HtmlContainer getContainer() {
      return this.container;
   }

   /** Takes the container's elements as the body; returns this element. */
   public BodyElement setContents() {
      this.setElement(this.container);
      return this;
   }

   public BodyElement setAttribute(String name, String value) {
      this.setQuotedAttribute(name, value);
      return this;
   }

   public void setCodeset(String codeset) {
      super.setCodeset(codeset);
      this.container.setCodeset(codeset);
   }

   protected String getHtmlCode() {
      return "BODY";
   }

   protected boolean printCR() {
      return true;
   }
}
