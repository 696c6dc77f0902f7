/*
 * Expands text templates into generated files, such as Java source. Each template resource is
 * split into named production rules by processProductionRules, and generateCode parses the rule
 * named main. In it, every @name token is replaced by the result of calling the public no-argument
 * method name on this generator, or, failing that, by the recursively expanded rule of that name.
 * Subclasses override outputs to turn their input into Output descriptors; generate then runs
 * prepare, generateCode and cleanup for each one in turn and collects the written paths. Output
 * locations combine the target directory or -d option with the package as subdirectories, and the
 * public helpers turn reflection types and primitive names into source text for templates to call.
 */
package weblogic.utils.compiler;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import weblogic.utils.BadOptionException;
import weblogic.utils.CharUtils;
import weblogic.utils.FileUtils;
import weblogic.utils.Getopt2;
import weblogic.utils.PlatformConstants;
import weblogic.version;

/**
 * Compile a template into any sort of code we want.
 */
abstract public class CodeGenerator
implements PlatformConstants
{

	private static final boolean debug = false;
	private static final boolean verbose = false;
	/**
	 * Command-line options shared by every generate call; the constructor registers -d and
	 * verboseCodegen on it, and extractOptionValues receives it before any output is produced.
	 */
	private Getopt2 opts = null;
	protected boolean verboseCodegen;
	/**
	 * The Output being generated; generate and prepare set it before generateCode, and processAt
	 * uses its template name in error messages.
	 */
	private Output currentOutput;
	
	/**
	 * Charset for written files; null keeps FileWriter's platform default, and the same value is
	 * passed to CharUtils when escaping the generated text.
	 */
	private String encoding = null;

	/**
	 * When set, overrides the -d option as the root for inferred output locations.
	 */
	protected String targetDirectory = null;

	public CodeGenerator() {
		this(new Getopt2());
	}

	/**
	 * Registers the -d option and the private verboseCodegen flag on the given Getopt2; generate
	 * later reads both from this same object.
	 */
	public CodeGenerator(Getopt2 opts) {
		this.opts = opts;
		opts.addOption("d", "dir", "Target (top-level) directory for "
				+ "compilation.");

		opts.addFlag("verboseCodegen", "Emit debugging output during codegen.");
		opts.markPrivate("verboseCodegen");
	}

	/**
	 * Describes one generated file: the output path, the main template resource, optional extra
	 * templates whose rules join the same rule table, and the package that picks the target
	 * subdirectory.
	 */
	public static class Output {
		private String outputFile;
		private String template;
		private List extraTemplates = new ArrayList();
		private String pkg;

		public Output() {
		}

		public Output(String outputFile, String template, String pkg) {
			setOutputFile(outputFile);
			setTemplate(template);
			setPackage(pkg);
		}

		public void addExtraTemplate(String t) {
			extraTemplates.add(t);
		}

		/**
		 * Equality and hashCode use only package and output file, so two Outputs naming the same
		 * destination are equal even with different templates; a null package matches only a null
		 * package.
		 */
		public boolean equals(Object o) {
			try {
				Output other = (Output) o;
				if (pkg == null)
					return other.pkg == null && outputFile.equals(other.outputFile);
				return pkg.equals(other.pkg)
						&& outputFile.equals(other.outputFile);
			} catch (ClassCastException ex) {
				return false;
			}
		}

		public String[] getExtraTemplates() {
			String[] ret = new String[extraTemplates.size()];
			extraTemplates.toArray(ret);
			return ret;
		}

		public String getOutputFile() {
			return outputFile;
		}

		public String getPackage() {
			return pkg;
		}

		public String getTemplate() {
			return template;
		}

		/**
		 * Resolves the resource relative to the runtime class of this Output, so a subclass of
		 * Output finds relatively named templates in its own package; a missing resource becomes
		 * FileNotFoundException instead of a null stream.
		 */
		public InputStream getTemplateStream(String template) throws IOException {
			InputStream s = this.getClass().getResourceAsStream(template);
			if (s == null) {
				throw new FileNotFoundException(
						"Production rule file '" + template + "' not found.");
			}
			return s;
		}

		public int hashCode() {
			if (pkg == null) {
				return outputFile.hashCode();
			}
			return pkg.hashCode() ^ outputFile.hashCode();
		}

		public void setOutputFile(String out) {
			outputFile = out;
		}

		public void setPackage(String p) {
			pkg = p;
		}

		public void setTemplate(String template) {
			this.template = template;
		}
	}

	/**
	 * This method allows you to easily create primitive object wrappers in a
	 * generated template. If a primitive object wrapper exists for the given
	 * class name, the argument lookup yields new Integer( paraname )
	 * instead of just paraname.
	 */

	public String argumentLookup(String className, String paraname) {
		// Example: argumentLookup("int", "x") gives "new Integer ( x )"; a non-primitive name such
		// as "java.lang.String" comes back as the bare parameter name.
		String converted = baseConversion(className);
		if (converted != null) {
			return "new " + converted + " ( " + paraname + " )";
		}
		return paraname;
	}

	/**
	 * Maps a primitive type name to its wrapper's simple name, or null for anything else; each
	 * test compares the whole name, so "int[]" yields null.
	 */
	public String baseConversion(String base) {
		String tProb = null;

		if (base.equals("boolean")) {
			tProb = "Boolean";
		}
		if (base.equals("int")) {
			tProb = "Integer";
		}
		if (base.equals("short")) {
			tProb = "Short";
		}
		if (base.equals("long")) {
			tProb = "Long";
		}
		if (base.equals("double")) {
			tProb = "Double";
		}
		if (base.equals("float")) {
			tProb = "Float";
		}
		if (base.equals("char")) {
			tProb = "Character";
		}
		if (base.equals("byte")) {
			tProb = "Byte";
		}

		return tProb;
	}

	public String buildString() {
		return version.getBuildVersion();
	}

	/**
	 * Like baseConversion, but also shortens java.lang.String to String and returns any unmatched
	 * name unchanged rather than null.
	 */
	public String classLookup(String className) {

		if (className.equals("java.lang.String")) {
			return "String";
		}

		if (className.equals("boolean")) {
			return "Boolean";
		}

		if (className.equals("int")) {
			return "Integer";
		}

		if (className.equals("short")) {
			return "Short";
		}

		if (className.equals("long")) {
			return "Long";
		}

		if (className.equals("double")) {
			return "Double";
		}

		if (className.equals("float")) {
			return "Float";
		}

		if (className.equals("char")) {
			return "Character";
		}

		if (className.equals("byte")) {
			return "Byte";
		}

		return className;
	}

	protected void cleanup() throws Exception {
	}

	/**
	 * Formatted with MessageFormat's default locale date style at call time.
	 */
	public String date() {
		return MessageFormat.format("{0,date}", new Date());
	}

	/**
	 * Creates every missing parent directory of f, not f itself, so f can then be opened for
	 * writing; a bare file name with no parent does nothing.
	 */
	public static void ensureDir(File f) {
		String parent = f.getParent();
		if (parent != null) {
			File directory = new File(parent);
			if (!directory.exists()) {
				directory.mkdirs();
			}
		}
	}

	public String exceptions(Method m) {
		return (exceptions(m.getExceptionTypes()));
	}

	/**
	 * Builds a throws clause from fully qualified names, e.g. IOException and SQLException give
	 * "throws java.io.IOException, java.sql.SQLException"; an empty array gives an empty string,
	 * so templates can place the result unconditionally.
	 */
	public String exceptions(Class[] exceptions) {
		StringBuffer exceptionsBuf = new StringBuffer();

		if (exceptions.length == 0) {
			return "";
		}

		exceptionsBuf.append("throws");
		for (int i = 0; i < exceptions.length; i++) {
			exceptionsBuf.append(" " + exceptions[i].getName());
			if (i != exceptions.length - 1) {
				exceptionsBuf.append(",");
			}
		}

		return exceptionsBuf.toString();

	}

	/**
	 * Turns a JVM array name from Class.getName into source syntax: the element comes after the
	 * last '[' and one "[]" is added per '['. Example: "[[Ljava.lang.String;" has its last '[' at
	 * index 1, so the substring from 3 drops the 'L' and trailing ';' and gives
	 * "java.lang.String[][]"; "[I" gives "int[]". Names without a leading '[' are returned as is.
	 */
	public String expandArrayClass(String cls) {
		if (!cls.startsWith("[")) {
			return cls;
		}

		StringBuffer sbuf = new StringBuffer();

		if (cls.endsWith(";")) {
			sbuf.append(cls.substring(cls.lastIndexOf("[") + 2,
					cls.length() - 1));
		}
		else if (cls.endsWith("B")) {
			sbuf.append("byte");
		}
		else if (cls.endsWith("I")) {
			sbuf.append("int");
		}
		else if (cls.endsWith("S")) {
			sbuf.append("short");
		}
		else if (cls.endsWith("J")) {
			sbuf.append("long");
		}
		else if (cls.endsWith("Z")) {
			sbuf.append("boolean");
		}
		else if (cls.endsWith("D")) {
			sbuf.append("double");
		}
		else if (cls.endsWith("C")) {
			sbuf.append("char");
		}
		else if (cls.endsWith("F")) {
			sbuf.append("float");
		}

		for (int i = 0; i < cls.lastIndexOf("[") + 1; i++) {
			sbuf.append("[]");
		}

		return sbuf.toString();
	}

	/**
	 * Hook called at the start of each generate call with the shared options, before outputs is
	 * consulted; subclasses read their own flags here.
	 */
	protected void extractOptionValues(Getopt2 opts) {
	}

	public final String[] generate() throws Exception {
		return generate(opts.args());
	}

	public final List generate(Object o) throws Exception {
		List v = new ArrayList();
		v.add(o);
		return generate(v);
	}

	/**
	 * For each Output the order is prepare, generateCode, cleanup, so a subclass can set per-file
	 * state in prepare and release it in cleanup. paths keeps the absolute file paths in the
	 * enumeration's order, and an exception stops the loop and skips cleanup for that Output.
	 */
	public final List generate(List l) throws Exception {
		this.verboseCodegen = opts.hasOption("verboseCodegen");

		extractOptionValues(opts);

		List paths = new ArrayList(); // List<String>

		Enumeration elements = outputs(l);
		while (elements.hasMoreElements()) {
			Output output = null;
			Object element = null;
			try {
				element = elements.nextElement();
				output = (Output) element;
			} catch (ClassCastException cce) {
				throw new BadOutputException("outputs() returned a "
						+ element.getClass().getName() + " instead of an Output.");
			}

			currentOutput = output;
			prepare(output);
			String path = generateCode(output);
			paths.add(path);
			cleanup();
		}
		return paths;
	}

	/**
	 * Same sequence as the List form, but a null enumeration from outputs, which the default
	 * implementation returns, yields null instead of an array.
	 */
	public final String[] generate(Object[] o) throws Exception {
		this.verboseCodegen = opts.hasOption("verboseCodegen");

		extractOptionValues(opts);

		List paths = new ArrayList(); // List<String>

		Enumeration elements = outputs(o);
		if (elements == null) {
			return null;
		}
		while (elements.hasMoreElements()) {
			Output output = null;
			Object element = null;
			try {
				element = elements.nextElement();
				output = (Output) element;
			} catch (ClassCastException cce) {
				throw new BadOutputException("outputs() returned a "
						+ element.getClass().getName() + " instead of an Output.");
			}

			currentOutput = output;
			prepare(output);
			String path = generateCode(output);
			paths.add(path);
			cleanup();
		}
		return (String[])paths.toArray(new String[paths.size()]);
	}

	/**
	 * Rebuilds the rule table for every Output so rules never carry over between files; extra
	 * templates share the table, so a rule name repeated across them is rejected. The templates
	 * must define a rule named main, which is expanded into the file text.
	 */
	public final String generateCode(Output out) throws IOException,
			CodeGenerationException {

		if (verboseCodegen) {
			System.out.println("Generating code for " + out.getOutputFile());
		}

		productionRules = new Hashtable();
		processTemplate(productionRules, out, out.getTemplate());

		// If this Output has extra templates, process them as well.
		String[] ts = out.getExtraTemplates();
		for (int i = 0; i < ts.length; i++) {
			processTemplate(productionRules, out, ts[i]);
		}

		// Output file names use '/' as separator and are converted to the platform separator
		// before being placed under the package directory.
		File outputFile = targetFile(out.getOutputFile()
				.replace('/', File.separatorChar), out.getPackage());

		if (verboseCodegen) {
			System.out.println("Output file:  " + outputFile.getAbsolutePath());
		}
		ensureDir(outputFile);

		String toWrite = parse((String) productionRules.get("main"));

		PrintWriter writer = makeOutputStream(outputFile);
		// Characters the chosen encoding cannot represent are escaped by CharUtils before writing.
		writer.print(CharUtils.unicodeEscapeInvalidChars(toWrite, encoding));
		writer.close();
		// PrintWriter does not throw on write failures, so errors from print or close surface only
		// through checkError.
		if (writer.checkError()) {
			throw new IOException("Error writing " + outputFile.getAbsolutePath());
		}

		return outputFile.getAbsolutePath();
	}

	public String generator() {
		return this.getClass().getName();
	}

	public static char[] getFileChars(File file) throws IOException {
		// Read with the default charset; an empty file yields null.
		return FileUtils.getFileChars(file);
	}

	protected Getopt2 getOpt2() {
		return opts;
	}

	/**
	 * Unlike processAt, a missing rule here is an Error, not a CodeGenerationException; it reads
	 * the table built for the current generateCode call.
	 */
	protected String getProductionRule(String ruleName) {
		String rule = (String) productionRules.get(ruleName);
		if (rule == null) {
			throw new Error("No production '" + ruleName + "' in template.");
		}
		return rule;
	}

	public String getRootDirectoryName() {
		return opts.getOption("d");
	}

	protected String getRuleName(String s) {
		StringTokenizer st = new StringTokenizer(s, " ");
		String token = null;
		try {
			token = st.nextToken();
			token = st.nextToken();
			token = st.nextToken();
			return token;
		}
		catch (Exception e) {
			throw new Error("Invalid configuration file: " + s);
		}
	}

	/**
	 * Strips every array level, e.g. int[][] gives int.
	 */
	public Class get_component_type(Class ctype) {
		while (ctype.isArray()) {
			ctype = ctype.getComponentType();
		}
		return ctype;
	}

	/**
	 * A code generator may need to copy a resource into the output
	 * directory structure. Returns the target file.
	 */

	public File installResource(File source, String pkgName) throws
			IOException {
		// Identical canonical paths mean the resource is already in place; returning early also
		// keeps FileWriter from truncating the source before it is read.
		File target = targetFile(source.getName(), pkgName);
		if (target.getCanonicalPath().equals(source.getCanonicalPath())) {
			return source;
		}
		ensureDir(target);
		java.io.Writer out = new BufferedWriter(new FileWriter(target));
		try {
			// Characters are read and written with the platform default charset, not the
			// configured encoding.
			char[] chars = getFileChars(source);
			if (chars != null) {
				out.write(chars);
			}
			out.flush();
		} finally {
			out.close();
		}
		return target;
	}

	/**
	 * Tests the JVM name suffix, so any depth counts: "[[I" and "[Z" are true, while
	 * "[Ljava.lang.String;" is false.
	 */
	public boolean is_primitive_array(Class c) {
		if (c.getName().endsWith("[Z")) {
			return true;
		}
		else if (c.getName().endsWith("[C")) {
			return true;
		}
		else if (c.getName().endsWith("[B")) {
			return true;
		}
		else if (c.getName().endsWith("[S")) {
			return true;
		}
		else if (c.getName().endsWith("[I")) {
			return true;
		}
		else if (c.getName().endsWith("[J")) {
			return true;
		}
		else if (c.getName().endsWith("[F")) {
			return true;
		}
		else if (c.getName().endsWith("[D")) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * Dispatches to the primitive, primitive-array or object-array helper; for plain classes '$'
	 * becomes '.', so a nested a.B$C is written a.B.C as source code expects.
	 */
	public String javaCodeForType(Class c) {

		if (c.isPrimitive()) {	//Get actual type
			return primitive_type(c);

		}
		else if (c.isArray() && is_primitive_array(c)) {
			return primitive_type_array(c);
		}
		else if (c.isArray()) {
			return type_array(c);
		}
		else {
			return c.getName().replace('$', '.');
		}
	}

	/**
	 * Gives the unboxing call suffix for a wrapper simple name, e.g. "Integer" gives
	 * ".intValue()"; fully qualified names such as "java.lang.Integer" and every other class give
	 * an empty string.
	 */
	public String lookupConvert(String className) {

		if (className.equals("Boolean")) {
			return ".booleanValue()";
		}

		if (className.equals("Integer")) {
			return ".intValue()";
		}

		if (className.equals("Float")) {
			return ".floatValue()";
		}

		if (className.equals("Double")) {
			return ".doubleValue()";
		}

		if (className.equals("Long")) {
			return ".longValue()";
		}

		if (className.equals("Short")) {
			return ".shortValue()";
		}

		if (className.equals("Character")) {
			return ".charValue()";
		}

		if (className.equals("Byte")) {
			return ".byteValue()";

		}
		else {
			return "";
		}

	}

	/**
	 * Same encoding rule as makeOutputStream, with the writer wrapped in an IndentingWriter given
	 * an indent width of 2.
	 */
	protected PrintWriter makeIndentingOutputStream(File f) throws IOException {
		final int INDENT = 2;
		java.io.Writer out = new IndentingWriter(encoding == null ? new FileWriter(f)
				: new OutputStreamWriter(new FileOutputStream(f), encoding), INDENT);
		return new PrintWriter(out);
	}

	/**
	 * A null encoding falls back to FileWriter and the platform default charset.
	 */
	protected PrintWriter makeOutputStream(File f) throws IOException {
		if (encoding == null) {
			return new PrintWriter(new FileWriter(f));
		}
		return new PrintWriter(new OutputStreamWriter(new FileOutputStream(f), encoding));
	}

	/**
	 * Developers providing a code generator should override this method.
	 * This is where your code examines the List and creates the
	 * Enumeration of Output objects.
	 */
	protected Enumeration outputs(List l) throws Exception{
		return null;
	}

	/**
	 * Developers providing a code generator should override this method.
	 * This is where your code examines the Object[] and creates the
	 * Enumeration of Output objects.
	 */
	protected Enumeration outputs(Object[] o) throws Exception{
		return null;
	}

	/**
	 * Code that will join the parameters of a java.lang.reflect.Method and
	 * properly insert the ","'s if necessary.
	 */
	public String parameters(Method m) {
		// Example: a method taking (int, String[]) gives " int arg0, java.lang.String[] arg1";
		// names are positional, so template code that uses the parameters must refer to arg0, arg1
		// and so on.
		StringBuffer parasBuf = new StringBuffer();

		Class[] paras = m.getParameterTypes();

		if (paras.length == 0) {
			return "";
		}

		for (int i = 0; i < paras.length; i++) {
			String t = expandArrayClass(paras[i].getName());
			parasBuf.append(" " + t);
			parasBuf.append(" arg" + i);
			if (i != paras.length - 1) {
				parasBuf.append(",");
			}
		}
		return parasBuf.toString();
	}

	public static final String NON_WORD_CHARS = "@.,();:[]=+-*/\" \r\n\t'";

	public String parse(String template) throws CodeGenerationException {
		return parse(template, NON_WORD_CHARS);
	}

	/**
	 * Copies tokens to buf, replacing each '@' and the following token through processAt; line
	 * breaks become EOL and are counted in sourceLine for error messages. Any exception, including
	 * one from a '@' that is the last token, is wrapped in a CodeGenerationException; an empty
	 * template is an Error.
	 */
	public String parse(String template, String delimiters) throws
			CodeGenerationException {
		StringBuffer buf = new StringBuffer(256);

		StringTokenizer tokenizer = new StringTokenizer(template, delimiters,
				true /*  returnDelims */);

		String token = null;

		if (!tokenizer.hasMoreTokens()) {
			throw new Error("Template has no tokens.");
		}

		token = tokenizer.nextToken();
		int sourceLine = 1;
		try {
			loop:
			while (true) {
				char first = token.charAt(0);
				switch (first) {
				case '@':
					processAt(tokenizer.nextToken(), buf, sourceLine);
					break;
				case '\n':
				case '\r':
					// After a line break the next token is read here, so that a directive at line
					// start, a second line break or ordinary text each get exactly one EOL before
					// them.
					try {
						token = tokenizer.nextToken();
						switch (token.charAt(0)) {
						case '@':
							buf.append(EOL);
							++sourceLine;
							processAt(tokenizer.nextToken(), buf, sourceLine);
							token = tokenizer.nextToken();
							// The token after the directive is already loaded, so the loop
							// restarts without the hasMoreTokens check.
							continue;
						case '\n':
						case '\r':
							// A "\r\n" or "\n\r" pair counts as a single line break.
							if (token.charAt(0) != first) {
								token = tokenizer.nextToken();
							}
							// When the two characters are equal, as in two '\n', token still holds
							// the second one, so the next pass treats it as another line break.
							buf.append(EOL);
							++sourceLine;
							continue;
						default:
							buf.append(EOL);
							++sourceLine;
							break;
						}
					}
					catch (NoSuchElementException nsee) {
						// Running out of tokens right after a line break ends the text with EOL.
						buf.append(EOL);
						break loop;
					}
					buf.append(token);
					break;
				default:
					buf.append(token);
					break;
				}

				if (!tokenizer.hasMoreTokens()) {
					break;
				}
				token = tokenizer.nextToken();
			}
		}
		catch (Exception e) {
			throw new CodeGenerationException(e);
		}

		return buf.toString();
	}

	/**
	 * The default only records the Output; generate has already set currentOutput, so overrides
	 * need not call this.
	 */
	protected void prepare(Output o) throws Exception{
		currentOutput = o;
	}

	/**
	 * Maps a primitive Class, including void, to its keyword; any other class raises an
	 * AssertionError.
	 */
	public String primitive_type(Class c) {
		if (c.equals(Boolean.TYPE)) {
			return "boolean";
		}
		if (c.equals(Character.TYPE)) {
			return "char";
		}
		if (c.equals(Byte.TYPE)) {
			return "byte";
		}
		if (c.equals(Short.TYPE)) {
			return "short";
		}
		if (c.equals(Integer.TYPE)) {
			return "int";
		}
		if (c.equals(Long.TYPE)) {
			return "long";
		}
		if (c.equals(Float.TYPE)) {
			return "float";
		}
		if (c.equals(Double.TYPE)) {
			return "double";
		}
		if (c.equals(Void.TYPE)) {
			return "void";
		}
		else {
			throw new weblogic.utils.AssertionError("Primitive type not found for: [" + c
					+ "]");
		}
	}

	/**
	 * dim is the name length minus one, which for a primitive array name equals its '[' count,
	 * e.g. "[[I" gives 2 and "int [][]"; the result carries a space before the brackets.
	 */
	public String primitive_type_array(Class c) {
		StringBuffer s = new StringBuffer(" ");
		int dim = c.getName().length() - 1;
		if (dim > 0) {
			for (int i = 0; i < dim; i++) {
				s = s.append("[]");
			}
		}
		if (c.getName().endsWith("[Z")) {
			return "boolean" + s;
		}
		else if (c.getName().endsWith("[C")) {
			return "char" + s;
		}
		else if (c.getName().endsWith("[B")) {
			return "byte" + s;
		}
		else if (c.getName().endsWith("[S")) {
			return "short" + s;
		}
		else if (c.getName().endsWith("[I")) {
			return "int" + s;
		}
		else if (c.getName().endsWith("[J")) {
			return "long" + s;
		}
		else if (c.getName().endsWith("[F")) {
			return "float" + s;
		}
		else if (c.getName().endsWith("[D")) {
			return "double" + s;
		}
		else {
			throw new weblogic.utils.AssertionError("Primitive type not found");
		}
	}

	/**
	 * Resolves a directive name: "@" is a literal at sign; otherwise a public no-argument method
	 * of that name on this object wins, and only when none exists is a production rule of that
	 * name parsed recursively and inserted. A method's result is appended via toString.
	 */
	private void processAt(String methodName, StringBuffer buf, int sourceLine)
			throws
			CodeGenerationException {
		String res = null;

		if (methodName.equals("@")) {
			buf.append("@");
			return;
		}

		Method m = null;
		try {
			if (verboseCodegen) {
				System.out.println("Invoking " + methodName);
			}
			// getMethod sees only public methods, inherited ones included, so helpers meant for
			// templates must be public and take no arguments.
			m = this.getClass().getMethod(methodName, null);
		}
		catch (NoSuchMethodException e) {
			String rule = (String) productionRules.get(methodName);
			if (rule != null) {
				// The rule is reparsed on each use, so its own directives are evaluated anew every
				// time.
				res = parse(rule);
				if (verboseCodegen) {
					System.out.println("Adding '" + res + "'");
				}
				buf.append(res);
				return;
			}
			throw new CodeGenerationException(
					"Neither method nor production rule found for '"
					+ methodName + "' " + "in " + currentOutput.getTemplate()
					+ " at line " + sourceLine);
		}

		Object retVal = null;
		try {
			retVal = m.invoke(this, null);
			// A null result is an Error rather than a CodeGenerationException.
			if (retVal == null) {
				throw new Error("res == null with m = " + m.getName());
			}
			res = retVal.toString();
			if (verboseCodegen) {
				System.out.println("Adding '" + res + "'");
			}
			buf.append(res);
			return;
		}
		catch (InvocationTargetException e) {
			// The message keeps the target exception and line, and the reflection exception is
			// kept as the cause.
			String s = "Exception: '" + e.getTargetException()
					+ "' while trying to invoke: " + m.getName() + " at line "
					+ sourceLine;

			throw new CodeGenerationException(s, e);
		}
		catch (IllegalAccessException e) {
			throw new CodeGenerationException(e);
		}
	}

	/**
	 * Reads a template line by line and stores each rule's body, the lines between its start and
	 * end markers each followed by "\n", under the rule name. The end check runs before the append
	 * and the start check after it, so neither marker line joins a body. Text outside rules is
	 * ignored, and a name already in ht, from this or an earlier template in the same table, is an
	 * error.
	 */
	protected void processProductionRules(BufferedReader br, Hashtable ht)
			throws IOException, CodeGenerationException {
		String line = null;

		String currentRuleName = null;
		StringBuffer buf = null;

		while ((line = br.readLine()) != null) {

			if (line.startsWith("@end rule: ")) {
				String ruleName = getRuleName(line);
				Object o = ht.put(ruleName, buf.toString());
				if (o != null) {
					throw new CodeGenerationException("Rule '" + ruleName
							+ "' already defined.");
				}
				else {
					buf = null;
					currentRuleName = null;
				}
			}

			if (currentRuleName != null) {
				buf.append(line + "\n");
			}

			if (line.startsWith("@start rule: ")) {
				currentRuleName = getRuleName(line);
				buf = new StringBuffer(512);
			}

		}

		if (verboseCodegen) {
			System.out.println();
			Enumeration e = ht.keys();
			while (e.hasMoreElements()) {
				String key = (String) e.nextElement();
				System.out.println("Found rule " + key);
			}
		}

	}

	/**
	 * Rules for the Output being generated, keyed by name; generateCode replaces it per Output,
	 * and processAt and getProductionRule read it during parsing.
	 */
	private Hashtable productionRules;

	private void processTemplate(Hashtable rules, InputStream input, String t)
			throws IOException, CodeGenerationException {
		if (input == null) {
			throw new FileNotFoundException("Production rule file '" + t
					+ "' not found.");
		}

		if (verboseCodegen) {
			System.out.println("Processing template " + t);
		}
		// Read with the platform default charset; the stream is closed even when rule processing
		// fails.
		BufferedReader in = new BufferedReader(new InputStreamReader(input));

		try {
			processProductionRules(in, rules);
		} finally {
			in.close();
		}
	}

	protected void processTemplate(Hashtable rules, String t)
			throws IOException, CodeGenerationException {
		// Unlike Output.getTemplateStream, this resolves the resource relative to the generator's
		// runtime class, and a missing resource surfaces as FileNotFoundException in the overload
		// above.
		InputStream s = this.getClass().getResourceAsStream(t);
		processTemplate(rules, s, t);
	}

	protected void processTemplate(Hashtable rules, Output o, String t)
			throws IOException, CodeGenerationException {
		processTemplate(rules, o.getTemplateStream(t), t);
	}

	/**
	 * Example: "int" gives "sis.readInt();\n" and any unmapped class gives
	 * "sis.readObjectWL();\n"; the text only names sis, which the generated code must declare.
	 */
	public String readLookup(String className) {
		StringBuffer buf = new StringBuffer();

		buf.append("sis.read" + writeLookup(className) + "();\n");
		return buf.toString();

	}

	/**
	 * Returns the directory prepended to all inferred output locations:
	 * the target directory if one was set, otherwise the -d directory,
	 * otherwise the current directory.
	 */
	public String rootDirectory() {
		if (targetDirectory != null) {
			return targetDirectory;
		}
		String d = getRootDirectoryName();
		if (d == null) {
			return ".";
		}
		return d;
	}

	public void setEncoding(String enc) {
		encoding = enc;
	}

	/**
	 * Writes the -d option itself, so setTargetDirectory still takes precedence; a rejected option
	 * becomes an AssertionError.
	 */
	public void setRootDirectoryName(String name) {
		try {
			opts.setOption("d", name);
		}
		catch (BadOptionException e) {
			throw new weblogic.utils.AssertionError(e);
		}
	}

	/**
	 *  Override the default root directory for the compilation.  This
	 *  will trump anything specified using -d.
	 */
	public void setTargetDirectory(String dir) {
		targetDirectory = dir;
	}

	/**
	 * Based on the File and package name determine the target output
	 * file.
	 */

	public File targetFile(String fileName, String pkgName) {
		File f = new File(fileName);
		//
		//  First, if the incoming fileName is absolute, just return it.
		//
		if (f.getAbsolutePath().equals(fileName)) {
			return f;
		}
		//
		//  Target is the combination of any -d directory, and any specified
		//  package.  If no package specified use the root directory.  If
		//  no -d directory and no target directory, then use the user's
		//  current directory.
		//
		if (getRootDirectoryName() == null && targetDirectory == null) {
			// The package is not applied here, so a relative name resolves against the current
			// directory without package subdirectories.
			return new File((fileName == null ? "." : fileName));
		}

		String   rootDirectory = rootDirectory();
		File     rootFile = new File(rootDirectory);
		// Example: "Foo.java" with package "a.b" and -d out gives out/a/b/Foo.java, using the
		// platform separator.
		File     targetDirectory = (pkgName == null) ? rootFile
											  : new File(rootFile,
											  pkgName.replace('.',
														File.separatorChar));
		if (fileName == null) {
			return targetDirectory;
		}
		return new File(targetDirectory, fileName);
	}

	/**
	 * Formatted with MessageFormat's default locale time style at call time.
	 */
	public String time() {
		return MessageFormat.format("{0,time}", new Date());
	}

	public String timeAndDate() {
		return new Date().toString();
	}

	/**
	 * One "[]" comes from the initial buffer and one more per index before the last '[', e.g.
	 * "[[Ljava.lang.String;" has its last '[' at 1 and gives "java.lang.String[][]". The element
	 * name comes from Class.getName, so nested classes keep '$'.
	 */
	public String type_array(Class c) {
		StringBuffer s = new StringBuffer("[]");
		int   dim = c.getName().lastIndexOf('[');
		for (int i = 0; i < dim; i++) {
			s = s.append("[]");
		}
		Class   outType = c;
		while (outType.isArray()) {
			outType = outType.getComponentType();
		}
		return outType.getName() + s;
	}

	/**
	 * Suffix for the sis read and write method names, e.g. "int" gives "Int" and "char" gives
	 * "Char"; unlike classLookup, it returns "ObjectWL" for every unmapped class.
	 */
	public String writeLookup(String className) {
		if (className.equals("java.lang.String")) {
			return "String";
		}

		if (className.equals("boolean")) {
			return "Boolean";
		}

		if (className.equals("int")) {
			return "Int";
		}

		if (className.equals("short")) {
			return "Short";
		}

		if (className.equals("long")) {
			return "Long";
		}

		if (className.equals("double")) {
			return "Double";
		}

		if (className.equals("float")) {
			return "Float";
		}

		if (className.equals("char")) {
			return "Char";
		}

		if (className.equals("byte")) {
			return "Byte";
		}

		return "ObjectWL";
	}

	/**
	 * Current year from a calendar in the default time zone and locale.
	 */
	public String year() {
		Calendar c = new GregorianCalendar();
		return String.valueOf(c.get(Calendar.YEAR));
	}
}
