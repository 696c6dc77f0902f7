package weblogic.servlet.jsp.jsp2xml;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import weblogic.utils.ParsingException;

/**
 * Reads a JSP page and tells its listeners what it holds, in page order: template text,
 * directives (page, include, taglib), declarations, expressions and scriptlets, standard actions
 * (jsp:...) as XML, and the start and end of the custom tags of the tag libraries the page (or the
 * page including it) declares. JSP comments are dropped. Attribute values are given as written,
 * quotes included.
 */
public class JSP2XMLLexer implements JSP2XMLLexerTokenTypes {
   private final Reader in;
   private final List listeners = new ArrayList();
   private final List prefixes = new ArrayList();
   private char[] page;
   private int pos;
   private final StringBuffer text = new StringBuffer();

   public JSP2XMLLexer(Reader in) {
      this.in = in;
   }

   public void addListener(Jsp2XmlLexerListener listener) {
      this.listeners.add(listener);
   }

   /** Tag library prefixes declared before this page is read (by the page that includes it). */
   public void addKnownTags(Collection knownPrefixes) {
      for(Iterator it = knownPrefixes.iterator(); it.hasNext(); ) {
         String p = (String)it.next();
         if(!this.prefixes.contains(p)) {
            this.prefixes.add(p);
         }
      }
   }

   public void parse() throws ParsingException {
      try {
         StringBuffer sb = new StringBuffer();
         char[] buf = new char[4096];
         for(int n; (n = this.in.read(buf)) > 0; ) {
            sb.append(buf, 0, n);
         }
         this.page = sb.toString().toCharArray();
      } catch (IOException e) {
         throw new ParsingException("cannot read the page", e);
      }
      this.pos = 0;
      while(this.pos < this.page.length) {
         if(this.at("<%--")) {
            this.flushText();
            this.pos = this.end("--%>", "JSP comment") + 4;
         } else if(this.at("<%@")) {
            this.flushText();
            this.directive();
         } else if(this.at("<%!")) {
            this.flushText();
            String s = this.script(3);
            for(int i = 0; i < this.listeners.size(); i++) {
               ((Jsp2XmlLexerListener)this.listeners.get(i)).addDeclaration(s);
            }
         } else if(this.at("<%=")) {
            this.flushText();
            String s = this.script(3);
            for(int i = 0; i < this.listeners.size(); i++) {
               ((Jsp2XmlLexerListener)this.listeners.get(i)).addExpression(s);
            }
         } else if(this.at("<%")) {
            this.flushText();
            String s = this.script(2);
            for(int i = 0; i < this.listeners.size(); i++) {
               ((Jsp2XmlLexerListener)this.listeners.get(i)).addScriptlet(s);
            }
         } else if(this.at("<jsp:") || this.at("</jsp:")) {
            this.flushText();
            this.standardAction();
         } else if(this.customTag()) {
            // reported by customTag
         } else {
            this.text.append(this.page[this.pos++]);
         }
      }
      this.flushText();
      for(int i = 0; i < this.listeners.size(); i++) {
         ((Jsp2XmlLexerListener)this.listeners.get(i)).finish();
      }
   }

   private boolean at(String s) {
      if(this.pos + s.length() > this.page.length) {
         return false;
      }
      for(int i = 0; i < s.length(); i++) {
         if(this.page[this.pos + i] != s.charAt(i)) {
            return false;
         }
      }
      return true;
   }

   private int line(int at) {
      int line = 1;
      for(int i = 0; i < at && i < this.page.length; i++) {
         if(this.page[i] == '\n') {
            line++;
         }
      }
      return line;
   }

   // Where s begins, from here on; a construct left open is an error.
   private int end(String s, String what) throws ParsingException {
      int i = new String(this.page).indexOf(s, this.pos);
      if(i < 0) {
         throw new ParsingException(what + " starting at line " + this.line(this.pos) + " is not closed with " + s);
      }
      return i;
   }

   private void flushText() {
      if(this.text.length() > 0) {
         String s = this.text.toString();
         this.text.setLength(0);
         for(int i = 0; i < this.listeners.size(); i++) {
            ((Jsp2XmlLexerListener)this.listeners.get(i)).addTemplateText(s);
         }
      }
   }

   // The Java code of a <% %> element whose opening is skip chars long.
   private String script(int skip) throws ParsingException {
      int start = this.pos + skip;
      this.pos = start;
      int e = this.end("%>", "Script element");
      this.pos = e + 2;
      return new String(this.page, start, e - start);
   }

   private boolean isNameChar(char c) {
      return Character.isLetterOrDigit(c) || c == '_' || c == '-' || c == '.' || c == ':';
   }

   private void skipSpace() {
      while(this.pos < this.page.length && Character.isWhitespace(this.page[this.pos])) {
         this.pos++;
      }
   }

   private String name() {
      int start = this.pos;
      while(this.pos < this.page.length && this.isNameChar(this.page[this.pos])) {
         this.pos++;
      }
      return new String(this.page, start, this.pos - start);
   }

   /**
    * Attributes up to the end of a tag ("%>" for a directive, "/>" or ">" else), values with their
    * quotes; a quoted value may hold a runtime expression. Returns whether the tag closed itself.
    */
   private boolean attributes(Properties props, boolean directive, String what) throws ParsingException {
      int start = this.pos;
      while(true) {
         this.skipSpace();
         if(this.pos >= this.page.length) {
            throw new ParsingException(what + " starting at line " + this.line(start) + " is not closed");
         }
         if(directive && this.at("%>")) {
            this.pos += 2;
            return true;
         }
         if(!directive && this.at("/>")) {
            this.pos += 2;
            return true;
         }
         if(!directive && this.page[this.pos] == '>') {
            this.pos++;
            return false;
         }
         String name = this.name();
         if(name.length() == 0) {
            throw new ParsingException("Bad attribute in " + what + " at line " + this.line(this.pos) + ": '" + this.page[this.pos] + "'");
         }
         this.skipSpace();
         if(this.pos >= this.page.length || this.page[this.pos] != '=') {
            throw new ParsingException("Attribute " + name + " of " + what + " at line " + this.line(this.pos) + " has no value");
         }
         this.pos++;
         this.skipSpace();
         char q = this.pos < this.page.length ? this.page[this.pos] : 0;
         if(q != '"' && q != '\'') {
            throw new ParsingException("Value of attribute " + name + " of " + what + " at line " + this.line(this.pos) + " is not quoted");
         }
         int vstart = this.pos++;
         while(this.pos < this.page.length && this.page[this.pos] != q) {
            if(this.at("<%=")) {
               this.pos = this.end("%>", "Runtime expression") + 2;
            } else {
               if(this.page[this.pos] == '\\') {
                  this.pos++;
               }
               this.pos++;
            }
         }
         if(this.pos >= this.page.length) {
            throw new ParsingException("Value of attribute " + name + " of " + what + " at line " + this.line(vstart) + " is not closed");
         }
         this.pos++;
         props.setProperty(name, new String(this.page, vstart, this.pos - vstart));
      }
   }

   private void directive() throws ParsingException {
      int start = this.pos;
      this.pos += 3;
      this.skipSpace();
      String name = this.name();
      Properties props = new Properties();
      this.attributes(props, true, "directive " + name);
      for(int i = 0; i < this.listeners.size(); i++) {
         Jsp2XmlLexerListener l = (Jsp2XmlLexerListener)this.listeners.get(i);
         if(name.equals("page")) {
            l.addPageDirective(props);
         } else if(name.equals("include")) {
            l.addIncludeDirective(props);
         } else if(name.equals("taglib")) {
            String prefix = unquote(props.getProperty("prefix"));
            if(prefix != null) {
               l.addKnownTag(prefix);
            }
            l.addTaglibDirective(props);
         } else {
            throw new ParsingException("Unknown directive '" + name + "' at line " + this.line(start));
         }
      }
      if(name.equals("taglib")) {
         String prefix = unquote(props.getProperty("prefix"));
         if(prefix != null && !this.prefixes.contains(prefix)) {
            this.prefixes.add(prefix);
         }
      }
   }

   private static String unquote(String v) {
      if(v != null && v.length() >= 2 && (v.charAt(0) == '"' || v.charAt(0) == '\'') && v.charAt(v.length() - 1) == v.charAt(0)) {
         return v.substring(1, v.length() - 1);
      }
      return v;
   }

   // A jsp: action, written again as well-formed XML; a runtime expression value becomes %=...%.
   private void standardAction() throws ParsingException {
      boolean closing = this.at("</");
      this.pos += closing ? 2 : 1;
      String name = this.name();
      StringBuffer xml = new StringBuffer();
      if(closing) {
         this.skipSpace();
         if(this.pos >= this.page.length || this.page[this.pos] != '>') {
            throw new ParsingException("End tag </" + name + " at line " + this.line(this.pos) + " is not closed");
         }
         this.pos++;
         xml.append("</").append(name).append('>');
      } else {
         Properties props = new Properties();
         boolean empty = this.attributes(props, false, "action " + name);
         xml.append('<').append(name);
         for(Iterator it = props.keySet().iterator(); it.hasNext(); ) {
            String key = (String)it.next();
            String value = unquote(props.getProperty(key));
            if(value.startsWith("<%=") && value.endsWith("%>")) {
               value = value.substring(1, value.length() - 1);
            }
            xml.append(' ').append(key).append("=\"").append(Jsp2XmlOutputter.xmlDequote(value)).append('"');
         }
         xml.append(empty ? "/>" : ">");
      }
      for(int i = 0; i < this.listeners.size(); i++) {
         ((Jsp2XmlLexerListener)this.listeners.get(i)).addStandardAction(name, xml.toString());
      }
   }

   // A start or end tag whose prefix is one of the page's tag libraries.
   private boolean customTag() throws ParsingException {
      if(this.page[this.pos] != '<') {
         return false;
      }
      boolean closing = this.pos + 1 < this.page.length && this.page[this.pos + 1] == '/';
      int nameStart = this.pos + (closing ? 2 : 1);
      int colon = nameStart;
      while(colon < this.page.length && this.isNameChar(this.page[colon]) && this.page[colon] != ':') {
         colon++;
      }
      if(colon >= this.page.length || this.page[colon] != ':' || !this.prefixes.contains(new String(this.page, nameStart, colon - nameStart))) {
         return false;
      }
      this.flushText();
      this.pos = nameStart;
      String name = this.name();
      if(closing) {
         this.skipSpace();
         if(this.pos >= this.page.length || this.page[this.pos] != '>') {
            throw new ParsingException("End tag </" + name + " at line " + this.line(this.pos) + " is not closed");
         }
         this.pos++;
         for(int i = 0; i < this.listeners.size(); i++) {
            ((Jsp2XmlLexerListener)this.listeners.get(i)).addTagEnd(name);
         }
      } else {
         Properties props = new Properties();
         boolean empty = this.attributes(props, false, "tag " + name);
         for(int i = 0; i < this.listeners.size(); i++) {
            Jsp2XmlLexerListener l = (Jsp2XmlLexerListener)this.listeners.get(i);
            l.addTagStart(name, props);
            if(empty) {
               l.addTagEnd(name);
            }
         }
      }
      return true;
   }
}
