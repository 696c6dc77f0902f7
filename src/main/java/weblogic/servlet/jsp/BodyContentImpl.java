package weblogic.servlet.jsp;

import java.io.CharArrayReader;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyContent;

import weblogic.servlet.internal.ChunkOutputWrapper;

/**
 * Body of a body tag: everything printed while the tag's body runs is kept in an unbounded
 * buffer, which the tag reads (getString, getReader) or writes out to the enclosing writer.
 */
public class BodyContentImpl extends BodyContent {
   private final ChunkOutputWrapper co = new ChunkOutputWrapper(null, 512);
   private final PageContextImpl pageContext;

   public BodyContentImpl(JspWriter enclosing, PageContextImpl pageContext) {
      super(enclosing);
      this.pageContext = pageContext;
   }

   public ChunkOutputWrapper getChunkOutputWrapper() {
      return this.co;
   }

   public PageContextImpl getPageContext() {
      return this.pageContext;
   }

   public Reader getReader() {
      return new CharArrayReader(this.co.getString().toCharArray());
   }

   public String getString() {
      return this.co.getString();
   }

   public void writeOut(Writer out) throws IOException {
      this.co.writeTo(out);
   }

   public void clear() throws IOException {
      this.co.clearBuffer();
   }

   public void clearBuffer() throws IOException {
      this.co.clearBuffer();
   }

   public void close() throws IOException {
   }

   public int getBufferSize() {
      return UNBOUNDED_BUFFER;
   }

   public int getRemaining() {
      return 0;
   }

   public void newLine() throws IOException {
      this.co.write('\n');
   }

   public void print(boolean b) throws IOException {
      this.co.print(String.valueOf(b));
   }

   public void print(char c) throws IOException {
      this.co.write(c);
   }

   public void print(int i) throws IOException {
      this.co.print(String.valueOf(i));
   }

   public void print(long l) throws IOException {
      this.co.print(String.valueOf(l));
   }

   public void print(float f) throws IOException {
      this.co.print(String.valueOf(f));
   }

   public void print(double d) throws IOException {
      this.co.print(String.valueOf(d));
   }

   public void print(char[] s) throws IOException {
      this.co.write(s, 0, s.length);
   }

   public void print(String s) throws IOException {
      this.co.print(s == null ? "null" : s);
   }

   public void print(Object o) throws IOException {
      this.co.print(String.valueOf(o));
   }

   public void println() throws IOException {
      this.newLine();
   }

   public void println(boolean x) throws IOException {
      this.print(x);
      this.newLine();
   }

   public void println(char x) throws IOException {
      this.print(x);
      this.newLine();
   }

   public void println(int x) throws IOException {
      this.print(x);
      this.newLine();
   }

   public void println(long x) throws IOException {
      this.print(x);
      this.newLine();
   }

   public void println(float x) throws IOException {
      this.print(x);
      this.newLine();
   }

   public void println(double x) throws IOException {
      this.print(x);
      this.newLine();
   }

   public void println(char[] x) throws IOException {
      this.print(x);
      this.newLine();
   }

   public void println(String x) throws IOException {
      this.print(x);
      this.newLine();
   }

   public void println(Object x) throws IOException {
      this.print(x);
      this.newLine();
   }

   public void write(int c) throws IOException {
      this.co.write(c);
   }

   public void write(char[] c, int off, int len) throws IOException {
      this.co.write(c, off, len);
   }

   public void write(String s, int off, int len) throws IOException {
      this.co.print(s.substring(off, off + len));
   }
}
