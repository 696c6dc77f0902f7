package weblogic.html;

/** The kind of an INPUT field of a form (its TYPE). */
public final class FieldType extends MarkupElement {
   public FieldType(String text) {
      super(text);
   }

   public static FieldType text = new FieldType("text");

   public static FieldType password = new FieldType("password");

   public static FieldType checkbox = new FieldType("checkbox");

   public static FieldType radio = new FieldType("radio");

   public static FieldType submit = new FieldType("submit");

   public static FieldType reset = new FieldType("reset");

   public static FieldType button = new FieldType("button");

   public static FieldType image = new FieldType("image");

   public static FieldType hidden = new FieldType("hidden");

   public static FieldType file = new FieldType("file");
}
