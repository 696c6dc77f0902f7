package weblogic.html;

/** The alignment of an element in the text around it (ALIGN). */
public final class AlignType extends MarkupElement {
   public AlignType(String text) {
      super(text);
   }

   public static AlignType left = new AlignType("left");

   public static AlignType right = new AlignType("right");

   public static AlignType center = new AlignType("center");

   public static AlignType top = new AlignType("top");

   public static AlignType middle = new AlignType("middle");

   public static AlignType bottom = new AlignType("bottom");
}
