package weblogic.html;

/** The style of a table's border (BORDERSTYLE), as "solid" or "dotted". */
public final class BorderstyleType extends MarkupElement {
   public BorderstyleType(String text) {
      super(text);
   }
}
