package weblogic.html;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An element written as a tag with attributes: &lt;CODE NAME="value" FLAG&gt;, its body, then
 * &lt;/CODE&gt;. Subclasses name the tag (getHtmlCode), say whether it has a body, an end tag and a
 * line break after it, and print the body. Attribute names are matched in any case and written in
 * upper case; local variables are values an element keeps for itself, not written out.
 */
public abstract class ElementWithAttributes extends HtmlElement {
   private final Map attributes = new LinkedHashMap();
   private final Map localVars = new HashMap();

   /** The tag name, as "TABLE". */
   protected abstract String getHtmlCode();

   protected abstract void printBody(OutputStream out) throws IOException;

   protected abstract void printBody(OutputStream out, String codeset) throws IOException;

   protected abstract void printBody(PrintWriter out) throws IOException;

   /** Whether the element has a body to print. */
   protected boolean printBody() {
      return true;
   }

   /** Whether the element ends with an end tag. */
   protected boolean printEndingTag() {
      return true;
   }

   /** Whether a line break follows the element. */
   protected boolean printCR() {
      return false;
   }

   // An attribute value: written as given, in quotes, or (a flag, null text) as a bare name.
   private static final class Value {
      final String text;
      final boolean quoted;

      Value(String text, boolean quoted) {
         this.text = text;
         this.quoted = quoted;
      }
   }

   // A null value leaves the attribute out.
   private void put(String name, String value, boolean quoted) {
      if(value == null) {
         this.attributes.remove(name.toUpperCase());
      } else {
         this.attributes.put(name.toUpperCase(), new Value(value, quoted));
      }
   }

   protected void setQuotedAttribute(String name, String value) {
      this.put(name, value, true);
   }

   protected void setElementAttribute(String name, String value) {
      this.put(name, value, false);
   }

   protected void setElementAttribute(String name, int value) {
      this.setElementAttribute(name, String.valueOf(value));
   }

   protected void setElementAttribute(String name, HtmlElement value) {
      this.setElementAttribute(name, value == null ? null : value.toString(this.codeset));
   }

   protected void setBooleanAttribute(String name) {
      this.attributes.put(name.toUpperCase(), new Value(null, false));
   }

   protected void setBooleanAttribute(String name, boolean on) {
      if(on) {
         this.setBooleanAttribute(name);
      } else {
         this.attributes.remove(name.toUpperCase());
      }
   }

   /** The value of an attribute, null when it is not set (or is a flag). */
   protected String getQuotedAttribute(String name) {
      Value v = (Value)this.attributes.get(name.toUpperCase());
      return v == null ? null : v.text;
   }

   public HtmlElement setId(String id) {
      this.setQuotedAttribute("ID", id);
      return this;
   }

   public HtmlElement setClass(String clazz) {
      this.setQuotedAttribute("CLASS", clazz);
      return this;
   }

   protected void setLocalVar(String name, Object value) {
      this.localVars.put(name, value);
   }

   protected Object getLocalVar(String name) {
      return this.localVars.get(name);
   }

   private String startTag() {
      StringBuffer sb = new StringBuffer();
      sb.append('<').append(this.getHtmlCode());
      for(Iterator it = this.attributes.entrySet().iterator(); it.hasNext(); ) {
         Map.Entry e = (Map.Entry)it.next();
         Value v = (Value)e.getValue();
         sb.append(' ').append(e.getKey());
         if(v.text != null) {
            sb.append('=');
            if(v.quoted) {
               sb.append('"').append(v.text).append('"');
            } else {
               sb.append(v.text);
            }
         }
      }
      return sb.append('>').toString();
   }

   private String endTag() {
      return (this.printEndingTag() ? "</" + this.getHtmlCode() + ">" : "") + (this.printCR() ? "\n" : "");
   }

   public void output(OutputStream out) throws IOException {
      this.output(out, this.codeset);
   }

   public void output(OutputStream out, String codeset) throws IOException {
      out.write(this.startTag().getBytes(codeset));
      if(this.printBody()) {
         this.printBody(out, codeset);
      }
      out.write(this.endTag().getBytes(codeset));
   }

   public void output(PrintWriter out) throws IOException {
      out.print(this.startTag());
      if(this.printBody()) {
         this.printBody(out);
      }
      out.print(this.endTag());
   }
}
