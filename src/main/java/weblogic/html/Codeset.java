package weblogic.html;

/** The character set a page is written in, by its Java name; ISO-8859-1 when none is named. */
public final class Codeset {
   private final String codeset;

   public Codeset() {
      this("8859_1");
   }

   public Codeset(String codeset) {
      this.codeset = codeset;
   }

   public String getCodeset() {
      return this.codeset;
   }
}
