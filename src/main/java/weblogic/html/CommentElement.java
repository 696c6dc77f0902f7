package weblogic.html;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;

/** An HTML comment, &lt;!-- contents --&gt;: its contents are in the page but not shown. */
public final class CommentElement extends SinglePartElement {
   public CommentElement() {
      super("");
   }

   public CommentElement(String contents) {
      super(contents);
   }

   public CommentElement(HtmlElement contents) {
      super(contents);
   }

   protected String getHtmlCode() {
      return "!--";
   }

   public void output(OutputStream out, String codeset) throws IOException {
      out.write("<!-- ".getBytes(codeset));
      this.printBody(out, codeset);
      out.write(" -->".getBytes(codeset));
   }

   public void output(PrintWriter out) throws IOException {
      out.print("<!-- ");
      this.printBody(out);
      out.print(" -->");
   }
}
