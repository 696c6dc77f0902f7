package weblogic.servlet.jsp;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Stack;
import java.util.TimeZone;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import weblogic.servlet.JSPServlet;
import weblogic.servlet.jsp.jsp2xml.JSP2XMLLexer;
import weblogic.servlet.jsp.jsp2xml.Jsp2XmlLexerListener;
import weblogic.servlet.jsp.stdtag.Tag;
import weblogic.servlet.jsp.stdtag.Taglib;
import weblogic.servlet.jsp.stdtag.TaglibParser;
import weblogic.utils.Getopt2;
import weblogic.utils.ParsingException;
import weblogic.utils.classloaders.Source;
import weblogic.utils.compiler.CodeGenerationException;
import weblogic.utils.compiler.CodeGenerator;
import weblogic.version;

/**
 * The JSP compiler: translates a page to the Java source of its servlet, a JspBase subclass in
 * the package and class that JSPServlet.uri2classname names, so the web container finds it. The
 * page is read by JSP2XMLLexer; template text is printed, scriptlets, expressions and
 * declarations go in as written, the page, include and taglib directives, jsp:include, forward,
 * param, useBean, setProperty and getProperty, and the custom tags of the libraries the page
 * declares (their descriptors read by TaglibParser) are turned into calls. The servlet can tell
 * when its page or the files it includes have changed (StaleIndicator).
 */
public class Jsp2Java extends CodeGenerator implements Jsp2XmlLexerListener {
   private static final String TEMPLATE = "jsp2java.j";

   private final JspContext ctx;
   private final List imports = new ArrayList();
   private final StringBuffer declarations = new StringBuffer();
   private final StringBuffer body = new StringBuffer();
   private final Map prefixes = new HashMap();
   private final Stack open = new Stack();
   private final List knownPrefixes = new ArrayList();
   private String contentType = null;
   private String errorPage = null;
   private boolean session = true;
   private int buffer = 8192;
   private boolean autoFlush = true;
   private boolean isErrorPage = false;
   private int depth = 0;
   private int tagCount = 0;
   private String className;
   private String packageName;
   private String pageSource;

   /** The output (a page's servlet source): its template is found beside this class. */
   private static class PageOutput extends CodeGenerator.Output {
      PageOutput(String file, String pkg) {
         super(file, TEMPLATE, pkg);
      }

      public InputStream getTemplateStream(String template) throws IOException {
         return Jsp2Java.class.getResourceAsStream(template);
      }
   }

   public Jsp2Java(Getopt2 opts, JspContext ctx) {
      super(opts);
      opts.addOption("package", "package", "Package of the generated page classes (default jsp_servlet).");
      opts.addOption("superclass", "class", "Class the generated page classes extend (default weblogic.servlet.jsp.JspBase).");
      opts.addOption("encoding", "charset", "Charset of the JSP files, when the pages do not say.");
      this.ctx = ctx;
   }

   /** One output per page source: the page is translated here, and written by the template. */
   protected Enumeration outputs(Object[] sources) throws Exception {
      Vector v = new Vector();
      for(int i = 0; i < sources.length; i++) {
         Source src = (Source)sources[i];
         if(this.ctx.getSource() == null) {
            this.ctx.setSource(src);
         }
         String uri = this.ctx.getURI();
         if(uri == null) {
            throw new CodeGenerationException("no URI set for " + src);
         }
         this.ctx.addIncludedFile(uri);
         String full = JSPServlet.uri2classname(this.getOpt2().getOption("package", JSPServlet.DEFAULT_PACKAGE_PREFIX), uri);
         int dot = full.lastIndexOf('.');
         this.packageName = full.substring(0, dot);
         this.className = full.substring(dot + 1);
         this.translate(src, uri);
         v.addElement(new PageOutput(this.className + ".java", this.packageName));
      }
      return v.elements();
   }

   /** The Java source of the page translated last (the template's one production). */
   public String pageSource() {
      return this.pageSource;
   }

   private void translate(Source src, String uri) throws Exception {
      this.lex(src, uri);
      if(!this.open.isEmpty()) {
         throw new ParsingException(uri + ": <" + ((Object[])this.open.peek())[0] + "> is not closed");
      }
      this.pageSource = this.write();
   }

   private void lex(Source src, String uri) throws IOException, ParsingException {
      String enc = this.ctx.getInputEncoding();
      InputStream in = src.getInputStream();
      Reader r = enc == null ? new InputStreamReader(in) : new InputStreamReader(in, this.ctx.getCharsetMap().getJavaCharset(enc));
      JSP2XMLLexer lexer = new JSP2XMLLexer(r);
      lexer.addKnownTags(this.knownPrefixes);
      lexer.addListener(this);
      this.depth++;
      try {
         lexer.parse();
      } finally {
         this.depth--;
         r.close();
      }
   }

   // ------------------------------------------------------------------ the page as Java

   private String write() {
      StringBuffer sb = new StringBuffer();
      sb.append("package ").append(this.packageName).append(";\n\n");
      sb.append("import javax.servlet.*;\nimport javax.servlet.http.*;\nimport javax.servlet.jsp.*;\nimport javax.servlet.jsp.tagext.*;\n");
      for(int i = 0; i < this.imports.size(); i++) {
         sb.append("import ").append(this.imports.get(i)).append(";\n");
      }
      String superclass = this.getOpt2().getOption("superclass", "weblogic.servlet.jsp.JspBase");
      sb.append("\n/** Compiled from ").append(this.ctx.getURI()).append(" by ").append(Jsp2Java.class.getName()).append(". */\n");
      sb.append("public final class ").append(this.className).append(" extends ").append(superclass).append(" implements weblogic.servlet.jsp.StaleIndicator {\n");
      sb.append(this.declarations);
      sb.append("\n  public boolean _isStale() {\n");
      sb.append("    return _staticIsStale((weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext());\n  }\n\n");
      sb.append("  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {\n");
      String[] files = this.ctx.getIncludedFiles();
      String ver = version.getReleaseBuildVersion();
      String tz = TimeZone.getDefault().getID();
      for(int i = 0; i < files.length; i++) {
         Source s = this.ctx.getResourceAsSource(files[i]);
         long lm = s == null ? 0L : s.lastModified();
         sb.append("    if (checker.isResourceStale(").append(quote(files[i])).append(", ").append(lm).append("L, ").append(quote(ver)).append(", ").append(quote(tz)).append(")) return true;\n");
      }
      sb.append("    return false;\n  }\n\n");
      sb.append("  public void _jspService(HttpServletRequest request, HttpServletResponse response) throws java.io.IOException, ServletException {\n");
      sb.append("    ServletConfig config = getServletConfig();\n");
      sb.append("    ServletContext application = config.getServletContext();\n");
      sb.append("    Object page = this;\n");
      if(this.contentType != null) {
         sb.append("    response.setContentType(").append(quote(this.contentType)).append(");\n");
      }
      sb.append("    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, ")
         .append(this.errorPage == null ? "null" : quote(this.errorPage)).append(", ").append(this.session).append(", ").append(this.buffer).append(", ").append(this.autoFlush).append(");\n");
      sb.append("    JspWriter out = pageContext.getOut();\n");
      sb.append("    JspWriter _originalOut = out;\n");
      if(this.session) {
         sb.append("    HttpSession session = pageContext.getSession();\n");
      }
      if(this.isErrorPage) {
         sb.append("    Throwable exception = pageContext.getException();\n");
      }
      sb.append("    try {\n");
      sb.append(this.body);
      sb.append("\n    } catch (Throwable _t) {\n");
      sb.append("      while (out != null && out != _originalOut) out = pageContext.popBody();\n");
      sb.append("      ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(_t);\n");
      sb.append("    }\n  }\n}\n");
      return sb.toString();
   }

   /** s as a Java string literal. */
   static String quote(String s) {
      StringBuffer sb = new StringBuffer("\"");
      for(int i = 0; i < s.length(); i++) {
         char c = s.charAt(i);
         switch(c) {
         case '"':
            sb.append("\\\"");
            break;
         case '\\':
            sb.append("\\\\");
            break;
         case '\n':
            sb.append("\\n");
            break;
         case '\r':
            sb.append("\\r");
            break;
         case '\t':
            sb.append("\\t");
            break;
         default:
            if(c < 0x20 || c > 0x7e) {
               String h = Integer.toHexString(c);
               sb.append("\\u").append("0000".substring(h.length())).append(h);
            } else {
               sb.append(c);
            }
         }
      }
      return sb.append('"').toString();
   }

   private static String unquote(String v) {
      if(v != null && v.length() >= 2 && (v.charAt(0) == '"' || v.charAt(0) == '\'') && v.charAt(v.length() - 1) == v.charAt(0)) {
         return v.substring(1, v.length() - 1);
      }
      return v;
   }

   /** A runtime expression ("<%= e %>" or, in XML form, "%= e %"), else null. */
   private static String expression(String value) {
      String v = value.trim();
      if(v.startsWith("<%=") && v.endsWith("%>")) {
         return v.substring(3, v.length() - 2).trim();
      }
      if(v.startsWith("%=") && v.endsWith("%")) {
         return v.substring(2, v.length() - 1).trim();
      }
      return null;
   }

   /** An attribute value as Java code yielding a String. */
   private static String stringCode(String value) {
      String e = expression(value);
      return e != null ? "String.valueOf(" + e + ")" : quote(value);
   }

   // ------------------------------------------------------------------ lexer events

   public void addTemplateText(String text) {
      this.body.append("      out.print(").append(quote(text)).append(");\n");
   }

   public void addScriptlet(String code) {
      this.body.append(code).append("\n");
   }

   public void addExpression(String expr) {
      if(this.ctx.isPrintNulls()) {
         this.body.append("      out.print(").append(expr.trim()).append(");\n");
      } else {
         this.body.append("      { Object _v = (").append(expr.trim()).append("); out.print(_v == null ? \"\" : String.valueOf(_v)); }\n");
      }
   }

   public void addDeclaration(String decl) {
      this.declarations.append(decl).append("\n");
   }

   public void addPageDirective(Properties props) {
      for(Iterator it = props.keySet().iterator(); it.hasNext(); ) {
         String key = (String)it.next();
         String value = unquote(props.getProperty(key));
         if(key.equals("import")) {
            String[] names = value.split(",");
            for(int i = 0; i < names.length; i++) {
               if(names[i].trim().length() > 0 && !this.imports.contains(names[i].trim())) {
                  this.imports.add(names[i].trim());
               }
            }
         } else if(key.equals("contentType")) {
            this.contentType = value;
            int cs = value.toLowerCase().indexOf("charset=");
            if(cs >= 0 && this.ctx.getInputEncoding() == null) {
               this.ctx.setInputEncoding(this.ctx.getCharsetMap().getJavaCharset(value.substring(cs + 8)));
            }
         } else if(key.equals("pageEncoding")) {
            this.ctx.setInputEncoding(this.ctx.getCharsetMap().getJavaCharset(value));
         } else if(key.equals("errorPage")) {
            this.errorPage = value;
         } else if(key.equals("session")) {
            this.session = Boolean.valueOf(value).booleanValue();
         } else if(key.equals("buffer")) {
            this.buffer = value.equals("none") ? 0 : Integer.parseInt(value.toLowerCase().replace("kb", "").trim()) * 1024;
         } else if(key.equals("autoFlush")) {
            this.autoFlush = Boolean.valueOf(value).booleanValue();
         } else if(key.equals("isErrorPage")) {
            this.isErrorPage = Boolean.valueOf(value).booleanValue();
         } else if(key.equals("extends")) {
            try {
               this.getOpt2().setOption("superclass", value);
            } catch (Exception e) {
               throw new IllegalArgumentException("bad extends: " + value);
            }
         }
      }
   }

   // A path of the web application, from one relative to the page.
   private String resolve(String path) {
      if(path.startsWith("/")) {
         return path;
      }
      String uri = this.ctx.getURI();
      return uri.substring(0, uri.lastIndexOf('/') + 1) + path;
   }

   public void addIncludeDirective(Properties props) {
      String file = this.resolve(unquote(props.getProperty("file")));
      Source s = this.ctx.getResourceAsSource(file);
      if(s == null) {
         throw new IllegalArgumentException("included file " + file + " not found");
      }
      this.ctx.addIncludedFile(file);
      String saved = this.ctx.getURI();
      this.ctx.setURI(file);
      try {
         this.lex(s, file);
      } catch (IOException e) {
         throw new IllegalArgumentException("cannot include " + file + ": " + e);
      } catch (ParsingException e) {
         throw new IllegalArgumentException("cannot include " + file + ": " + e.getMessage());
      } finally {
         this.ctx.setURI(saved);
      }
   }

   public void addKnownTag(String prefix) {
      if(!this.knownPrefixes.contains(prefix)) {
         this.knownPrefixes.add(prefix);
      }
   }

   public void addTaglibDirective(Properties props) {
      String prefix = unquote(props.getProperty("prefix"));
      String location = this.ctx.getTaglibLocation(unquote(props.getProperty("uri")));
      Map libs = this.ctx.getTagLibHelpers();
      Map tags = (Map)libs.get(location);
      if(tags == null) {
         tags = this.readTaglib(location);
         libs.put(location, tags);
      }
      this.prefixes.put(prefix, tags);
      this.ctx.addIncludedFile(location);
   }

   // The tags of a library (name to handler class name), from its descriptor.
   private Map readTaglib(String location) {
      Source s = this.ctx.getResourceAsSource(location);
      if(s == null) {
         throw new IllegalArgumentException("tag library descriptor " + location + " not found");
      }
      Map tags = new HashMap();
      try {
         InputStream in = s.getInputStream();
         try {
            Taglib lib = TaglibParser.makeTaglib(in, new HashMap(), false);
            for(Iterator it = lib.getTagElements().iterator(); it.hasNext(); ) {
               Tag t = (Tag)it.next();
               tags.put(text(t.getNameElements()), text(t.getTagclassElements()));
            }
         } finally {
            in.close();
         }
      } catch (Exception e) {
         throw new IllegalArgumentException("cannot read tag library descriptor " + location + ": " + e);
      }
      return tags;
   }

   private static String text(List elements) {
      return elements.isEmpty() ? null : ((weblogic.xml.dtdc.XmlElement)elements.get(0)).getData().trim();
   }

   public void addTagStart(String name, Properties props) {
      int colon = name.indexOf(':');
      Map tags = (Map)this.prefixes.get(name.substring(0, colon));
      String cls = tags == null ? null : (String)tags.get(name.substring(colon + 1));
      if(cls == null) {
         throw new IllegalArgumentException(this.ctx.getURI() + ": no tag " + name + " in its tag library");
      }
      Class handler;
      try {
         handler = Class.forName(cls, false, this.ctx.getClassLoader());
      } catch (ClassNotFoundException e) {
         throw new IllegalArgumentException(this.ctx.getURI() + ": handler class " + cls + " of tag " + name + " not found");
      }
      boolean bodyTag = javax.servlet.jsp.tagext.BodyTag.class.isAssignableFrom(handler);
      boolean iterationTag = javax.servlet.jsp.tagext.IterationTag.class.isAssignableFrom(handler);
      String var = "_tag" + this.tagCount++;
      String parent = "null";
      for(int i = this.open.size() - 1; i >= 0; i--) {
         Object[] o = (Object[])this.open.get(i);
         if(o[1] != null) {
            parent = (String)o[1];
            break;
         }
      }
      StringBuffer b = this.body;
      String type = handler.getName().replace('$', '.');
      b.append("      {\n      ").append(type).append(' ').append(var).append(" = new ").append(type).append("();\n");
      b.append("      ").append(var).append(".setPageContext(pageContext);\n");
      b.append("      ").append(var).append(".setParent(").append(parent).append(");\n");
      for(Iterator it = props.keySet().iterator(); it.hasNext(); ) {
         String att = (String)it.next();
         b.append("      ").append(var).append('.').append(this.setter(handler, name, att, unquote(props.getProperty(att)))).append(";\n");
      }
      b.append("      int ").append(var).append("_eval = ").append(var).append(".doStartTag();\n");
      b.append("      if (").append(var).append("_eval != Tag.SKIP_BODY) {\n");
      if(bodyTag) {
         b.append("        if (").append(var).append("_eval == BodyTag.EVAL_BODY_BUFFERED) {\n");
         b.append("          out = pageContext.pushBody();\n");
         b.append("          ").append(var).append(".setBodyContent((BodyContent)out);\n");
         b.append("          ").append(var).append(".doInitBody();\n        }\n");
      } else {
         b.append("        if (").append(var).append("_eval == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException(\"tag ").append(name).append(" is no BodyTag\");\n");
      }
      b.append("        try {\n        do {\n");
      this.open.push(new Object[]{name, var, iterationTag ? Boolean.TRUE : Boolean.FALSE, bodyTag ? Boolean.TRUE : Boolean.FALSE});
   }

   // The call that sets an attribute of a tag, the literal turned into the setter's type.
   private String setter(Class handler, String tag, String att, String value) {
      String m = "set" + Character.toUpperCase(att.charAt(0)) + att.substring(1);
      Method[] ms = handler.getMethods();
      for(int i = 0; i < ms.length; i++) {
         if(ms[i].getName().equals(m) && ms[i].getParameterTypes().length == 1) {
            Class t = ms[i].getParameterTypes()[0];
            String e = expression(value);
            if(e != null) {
               return m + "(" + e + ")";
            } else if(t == String.class || t == Object.class) {
               return m + "(" + quote(value) + ")";
            } else if(t == int.class || t == Integer.class) {
               return m + "(" + Integer.parseInt(value.trim()) + ")";
            } else if(t == long.class || t == Long.class) {
               return m + "(" + Long.parseLong(value.trim()) + "L)";
            } else if(t == boolean.class || t == Boolean.class) {
               return m + "(" + Boolean.valueOf(value.trim()) + ")";
            } else if(t == double.class || t == Double.class) {
               return m + "(" + Double.parseDouble(value.trim()) + ")";
            }
            throw new IllegalArgumentException(this.ctx.getURI() + ": attribute " + att + " of tag " + tag + " takes a " + t.getName() + ", give it as <%= ... %>");
         }
      }
      throw new IllegalArgumentException(this.ctx.getURI() + ": tag " + tag + " has no attribute " + att);
   }

   public void addTagEnd(String name) {
      Object[] o = this.open.isEmpty() ? null : (Object[])this.open.pop();
      if(o == null || !o[0].equals(name)) {
         throw new IllegalArgumentException(this.ctx.getURI() + ": </" + name + "> closes " + (o == null ? "nothing" : "<" + o[0] + ">"));
      }
      String var = (String)o[1];
      StringBuffer b = this.body;
      b.append("        } while (").append(o[2] == Boolean.TRUE ? var + ".doAfterBody() == BodyTag.EVAL_BODY_AGAIN" : "false").append(");\n");
      b.append("        } finally {\n");
      if(o[3] == Boolean.TRUE) {
         b.append("          if (").append(var).append("_eval == BodyTag.EVAL_BODY_BUFFERED) out = pageContext.popBody();\n");
      }
      b.append("        }\n      }\n");
      b.append("      if (").append(var).append(".doEndTag() == Tag.SKIP_PAGE) return;\n");
      b.append("      ").append(var).append(".release();\n      }\n");
   }

   private static final Pattern ATTRIBUTE = Pattern.compile("([\\w:.-]+)=\"([^\"]*)\"");

   // The attributes of a standard action as the lexer writes it in XML.
   private static Properties attributes(String xml) {
      Properties p = new Properties();
      Matcher m = ATTRIBUTE.matcher(xml);
      while(m.find()) {
         p.setProperty(m.group(1), m.group(2).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&"));
      }
      return p;
   }

   public void addStandardAction(String action, String xml) {
      boolean end = xml.startsWith("</");
      boolean empty = xml.endsWith("/>");
      Properties p = attributes(xml);
      StringBuffer b = this.body;
      if(action.equals("jsp:param")) {
         if(this.open.isEmpty() || ((Object[])this.open.peek())[1] != null) {
            throw new IllegalArgumentException(this.ctx.getURI() + ": jsp:param outside jsp:include or jsp:forward");
         }
         String params = (String)((Object[])this.open.peek())[2];
         b.append("      ").append(params).append(".append(").append(params).append(".length() == 0 ? \"\" : \"&\").append(java.net.URLEncoder.encode(")
            .append(stringCode(p.getProperty("name"))).append(", \"UTF-8\")).append('=').append(java.net.URLEncoder.encode(").append(stringCode(p.getProperty("value"))).append(", \"UTF-8\"));\n");
      } else if(action.equals("jsp:include") || action.equals("jsp:forward")) {
         if(!end) {
            String params = "_params" + this.tagCount++;
            b.append("      {\n      String ").append(params).append("_page = ").append(stringCode(p.getProperty("page"))).append(";\n");
            b.append("      StringBuffer ").append(params).append(" = new StringBuffer();\n");
            this.open.push(new Object[]{action, null, params, Boolean.valueOf("true".equals(p.getProperty("flush")))});
         }
         if(end || empty) {
            Object[] o = (Object[])this.open.pop();
            String params = (String)o[2];
            String url = params + "_page + (" + params + ".length() == 0 ? \"\" : (" + params + "_page.indexOf('?') < 0 ? \"?\" : \"&\") + " + params + ")";
            if(action.equals("jsp:include")) {
               b.append("      ((weblogic.servlet.jsp.PageContextImpl)pageContext).include(").append(url).append(", ").append(o[3]).append(");\n      }\n");
            } else {
               b.append("      pageContext.forward(").append(url).append(");\n      if (true) return;\n      }\n");
            }
         }
      } else if(action.equals("jsp:useBean")) {
         if(end) {
            b.append("      }\n");
            return;
         }
         String id = p.getProperty("id");
         String cls = p.getProperty("class");
         String type = p.getProperty("type", cls);
         String scope = "PageContext." + p.getProperty("scope", "page").toUpperCase() + "_SCOPE";
         b.append("      ").append(type).append(' ').append(id).append(" = (").append(type).append(")pageContext.getAttribute(").append(quote(id)).append(", ").append(scope).append(");\n");
         b.append("      boolean _new_").append(id).append(" = ").append(id).append(" == null;\n");
         b.append("      if (_new_").append(id).append(") {\n");
         if(cls == null) {
            b.append("        throw new ServletException(\"bean ").append(id).append(" not found\");\n");
         } else {
            b.append("        ").append(id).append(" = new ").append(cls).append("();\n");
            b.append("        pageContext.setAttribute(").append(quote(id)).append(", ").append(id).append(", ").append(scope).append(");\n");
         }
         b.append("      }\n");
         if(!empty) {
            b.append("      if (_new_").append(id).append(") {\n");
         }
      } else if(action.equals("jsp:getProperty")) {
         String prop = p.getProperty("property");
         b.append("      out.print(").append(p.getProperty("name")).append(".get").append(Character.toUpperCase(prop.charAt(0))).append(prop.substring(1)).append("());\n");
      } else if(action.equals("jsp:setProperty")) {
         String prop = p.getProperty("property");
         String setter = p.getProperty("name") + ".set" + Character.toUpperCase(prop.charAt(0)) + prop.substring(1);
         if(p.getProperty("value") != null) {
            String e = expression(p.getProperty("value"));
            b.append("      ").append(setter).append("(").append(e != null ? e : quote(p.getProperty("value"))).append(");\n");
         } else if(!prop.equals("*")) {
            String param = p.getProperty("param", prop);
            b.append("      if (request.getParameter(").append(quote(param)).append(") != null) ").append(setter).append("(request.getParameter(").append(quote(param)).append("));\n");
         } else {
            throw new IllegalArgumentException(this.ctx.getURI() + ": jsp:setProperty property=\"*\" is not supported");
         }
      } else {
         throw new IllegalArgumentException(this.ctx.getURI() + ": action " + action + " is not supported");
      }
   }

   public void finish() {
   }
}
