package weblogic.servlet.jsp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import weblogic.management.descriptors.webapp.TagLibMBean;
import weblogic.management.descriptors.webapp.WebAppDescriptorMBean;
import weblogic.servlet.internal.CharsetMap;
import weblogic.utils.classloaders.ClasspathClassFinder;
import weblogic.utils.classloaders.Source;

/**
 * What the JSP compiler knows of the page it translates: the page (its URI in the web
 * application and its source), the web application (its documents, classes, jars, web.xml and
 * the tag libraries it maps), the settings of the run, and the files the page was built from.
 */
public class JspContext {
   private final ClasspathClassFinder classFinder;
   private final ClasspathClassFinder resourceFinder;
   private final Map attributes = new HashMap();
   private final List includedFiles = new ArrayList();
   private boolean noTryBlocks;
   private String inputEncoding;
   private ClassLoader classLoader;
   private Map jarFiles;
   private Map implicitTldMap;
   private CharsetMap charsetMap = new CharsetMap(null);
   private WebAppDescriptorMBean webApp;
   private boolean verbose;
   private boolean compilerSupportsEncoding = true;
   private boolean backwardCompatible;
   private boolean printNulls = true;
   private String uri;
   private Map tagLibHelpers;
   private Source source;
   private int line = 1;
   private final Stack scopes = new Stack();
   private String readerEncoding;

   public JspContext(ClasspathClassFinder classFinder) {
      this(classFinder, null);
   }

   /** classFinder finds the classes the pages use, resourceFinder the files of the web application. */
   public JspContext(ClasspathClassFinder classFinder, ClasspathClassFinder resourceFinder) {
      this.classFinder = classFinder;
      this.resourceFinder = resourceFinder;
   }

   public ClasspathClassFinder getClassFinder() {
      return this.classFinder;
   }

   /** A file of the web application by its path there, or null. */
   public Source getResourceAsSource(String path) {
      return this.resourceFinder == null ? null : this.resourceFinder.getSource(path);
   }

   public Object getAttribute(String name) {
      return this.attributes.get(name);
   }

   public void setAttribute(String name, Object value) {
      this.attributes.put(name, value);
   }

   public boolean getNoTryBlocks() {
      return this.noTryBlocks;
   }

   public void setNoTryBlocks(boolean noTryBlocks) {
      this.noTryBlocks = noTryBlocks;
   }

   public String getInputEncoding() {
      return this.inputEncoding;
   }

   public void setInputEncoding(String encoding) {
      this.inputEncoding = encoding;
   }

   public ClassLoader getClassLoader() {
      return this.classLoader != null ? this.classLoader : JspContext.class.getClassLoader();
   }

   public void setClassLoader(ClassLoader loader) {
      this.classLoader = loader;
   }

   public Map getJarFiles() {
      return this.jarFiles;
   }

   public void setJarFiles(Map jarFiles) {
      this.jarFiles = jarFiles;
   }

   /** Tag library URIs to the descriptors (/WEB-INF/...tld) that name them, found in the web application. */
   public void setImplicitTldMap(Map implicitTldMap) {
      this.implicitTldMap = implicitTldMap;
   }

   public CharsetMap getCharsetMap() {
      return this.charsetMap;
   }

   public void setCharsetMap(CharsetMap charsetMap) {
      this.charsetMap = charsetMap;
   }

   public void setWebApp(WebAppDescriptorMBean webApp) {
      this.webApp = webApp;
   }

   /**
    * Where the descriptor of a tag library is: its web.xml taglib entry, else a descriptor in the
    * application that names the URI, else the URI itself as a path.
    */
   public String getTaglibLocation(String taglibUri) {
      TagLibMBean[] libs = this.webApp == null ? null : this.webApp.getTagLibs();
      for(int i = 0; libs != null && i < libs.length; i++) {
         if(taglibUri.equals(libs[i].getURI())) {
            return libs[i].getLocation();
         }
      }
      String implicit = this.implicitTldMap == null ? null : (String)this.implicitTldMap.get(taglibUri);
      return implicit != null ? implicit : taglibUri;
   }

   public boolean isVerbose() {
      return this.verbose;
   }

   public void setVerbose(boolean verbose) {
      this.verbose = verbose;
   }

   public boolean isCompilerSupportsEncoding() {
      return this.compilerSupportsEncoding;
   }

   public void setCompilerSupportsEncoding(boolean supports) {
      this.compilerSupportsEncoding = supports;
   }

   public boolean isBackwardCompatible() {
      return this.backwardCompatible;
   }

   public void setBackwardCompatible(boolean backwardCompatible) {
      this.backwardCompatible = backwardCompatible;
   }

   /** Whether an expression that is null prints "null" (else nothing). */
   public boolean isPrintNulls() {
      return this.printNulls;
   }

   public void setPrintNulls(boolean printNulls) {
      this.printNulls = printNulls;
   }

   /** The page's path in the web application, as "/dir/page.jsp". */
   public String getURI() {
      return this.uri;
   }

   public void setURI(String uri) {
      this.uri = uri;
   }

   /** Records a file the page is built from (the page itself, the files it includes). */
   public void addIncludedFile(String uri) {
      if(!this.includedFiles.contains(uri)) {
         this.includedFiles.add(uri);
      }
   }

   public String[] getIncludedFiles() {
      return (String[])this.includedFiles.toArray(new String[0]);
   }

   /** The tag libraries read so far, by descriptor location, kept for the next pages of the run. */
   public Map getTagLibHelpers() {
      if(this.tagLibHelpers == null) {
         this.tagLibHelpers = new HashMap();
      }
      return this.tagLibHelpers;
   }

   public void setTagLibHelpers(Map helpers) {
      this.tagLibHelpers = helpers;
   }

   public Source getSource() {
      return this.source;
   }

   public void setSource(Source source) {
      this.source = source;
   }

   /** The line of the page being translated. */
   public int getLine() {
      return this.line;
   }

   public void setLine(int line) {
      this.line = line;
   }

   /** The blocks of Java code open at this point of the page, outermost first. */
   public Stack getScopeStack() {
      return this.scopes;
   }

   public void pushScope(Scope scope) {
      this.scopes.addElement(scope);
   }

   /** Closes the innermost block; null when none is open. */
   public Scope popScope() {
      return this.scopes.isEmpty() ? null : (Scope)this.scopes.remove(this.scopes.size() - 1);
   }

   public Scope getCurrentScope() {
      return this.scopes.isEmpty() ? null : (Scope)this.scopes.lastElement();
   }

   /** The charset the page is being read in (its declared encoding, else the reader's). */
   public String getCurrentReaderEncoding() {
      return this.readerEncoding;
   }

   public void setCurrentReaderEncoding(String encoding) {
      this.readerEncoding = encoding;
   }

   public String getLogContext() {
      return this.uri == null ? "jspc" : "jspc " + this.uri;
   }
}
