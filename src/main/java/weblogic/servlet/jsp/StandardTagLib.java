/*
 * Turns custom-tag uses in a JSP page into Java scriptlet source, driven by a tag library
 * descriptor parsed into per-tag metadata. The public constructor loads the descriptor and builds
 * the tag table, and getNewInstance clones that table for each page compilation. processStartTag,
 * processEndTag, processEmptyBodyTag and processTag each return a scriptlet fragment. A start tag
 * opens blocks in the generated code and pushes both a variable context and a scope onto the
 * shared JspContext; the matching end tag pops both and closes those blocks. Handler and int
 * variable names are pooled in the JspContext, and getVarDeclarations and
 * getIntVariableDeclarations emit declarations for every name handed out.
 */
package weblogic.servlet.jsp;

import java.beans.BeanInfo;
import java.beans.Beans;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.SequenceInputStream;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Stack;
import java.util.Vector;

import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.TagAttributeInfo;
import javax.servlet.jsp.tagext.TagData;
import javax.servlet.jsp.tagext.TagExtraInfo;
import javax.servlet.jsp.tagext.TagInfo;
import javax.servlet.jsp.tagext.TagLibraryInfo;
import javax.servlet.jsp.tagext.TagLibraryValidator;
import javax.servlet.jsp.tagext.ValidationMessage;
import javax.servlet.jsp.tagext.VariableInfo;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

import weblogic.management.descriptors.webapp.AttributeMBean;
import weblogic.management.descriptors.webapp.ParameterMBean;
import weblogic.management.descriptors.webapp.TLDMBean;
import weblogic.management.descriptors.webapp.TagMBean;
import weblogic.management.descriptors.webapp.ValidatorMBean;
import weblogic.management.descriptors.webapp.VariableMBean;
import weblogic.servlet.jsp.dd.JSPEntityResolver;
import weblogic.servlet.jsp.jsp2xml.JSP2XMLLexer;
import weblogic.servlet.jsp.jsp2xml.Jsp2XmlOutputter;
import weblogic.utils.ParsingException;
import weblogic.utils.UnsyncHashtable;
import weblogic.utils.UnsyncStringBuffer;
import weblogic.utils.classes.TypeUtils;
import weblogic.utils.classloaders.Source;
import weblogic.xml.dom.DOMProcessingException;

public class StandardTagLib extends TagLibraryInfo implements TagLib {
    /**
     * Text appended after the tag name in the scope-mismatch message of processEndTag.
     */
    public static final String NESTED_BODY = "-&lt;nested-body&gt;";
    /**
     * Marker that starts each generated scriptlet: the begin and end code open with "<%" followed
     * by this text.
     */
    public static final String WL_GENERATED_BEGIN = "//^%$__TAG_CODEGEN ";
    /**
     * Key of the JspContext attribute holding the Stack of ContextData for tags still open; the
     * code writes the literal value rather than this constant.
     */
    private static final String VAR_CONTEXT_NAME = "_jsp.taglib.varcontext";
    /**
     * Key of the JspContext attribute holding the IntVariableState pool of int result variables.
     */
    private static final String INT_VARS_NAME = "_jsp.taglib.internal-int-vars";
    /**
     * Highest descriptor JSP version parseDD accepts, and the version it assumes when the
     * descriptor names none.
     */
    private static final String JSP_VERSION = "1.2.0";
    /**
     * Parsed descriptor; getNewInstance passes this same reference to every per-page copy.
     */
    TLDMBean dd;
    /**
     * Tag name to MyTagInfo; parseDD and makeTagTable also mirror its values into the inherited
     * tags array, which getTI scans.
     */
    UnsyncHashtable tagtable = new UnsyncHashtable();
    /**
     * Compilation context that supplies the class loader, current line and URI, shared attributes
     * and the scope stack.
     */
    JspContext jspc;

    public StandardTagLib(String prefix, String uri, InputStream tldDDStream, ClassLoader ld, String descriptorContextName, JspContext jspc) throws IOException, SAXException, ParserConfigurationException, DOMProcessingException {
        super(prefix, uri);
        this.jspc = jspc;

        try {
            // parseDD needs dd in place, and it throws on the first descriptor error.
            dd = JSPEntityResolver.load(new InputStreamReader(tldDDStream), jspc.getLogContext(), descriptorContextName);
            parseDD();
        } finally {
            // The stream is closed here whether loading and parsing succeed or throw.
            tldDDStream.close();
        }

    }

    /**
     * Used only by getNewInstance; the tag table is left empty until makeTagTable fills it from
     * the source library.
     */
    private StandardTagLib(String prefix, String uri, String tlibversion, String jspversion, String shortname, String urn, String info, TLDMBean tldDescriptor, JspContext jspc) {
        super(prefix, uri);
        this.tlibversion = tlibversion;
        this.jspversion = jspversion;
        this.shortname = shortname;
        this.urn = urn;
        this.info = info;
        this.dd = tldDescriptor;
        this.jspc = jspc;
    }

    /**
     * Appends one statement per attribute in props, in the Properties enumeration order rather
     * than page order. A plain value becomes varname.setX(literal); a request-time value becomes
     * varname.setX(expr); a value that needs an editor or complex conversion becomes a full
     * BeanUtils.doComplex call statement, which reflectOptimized marks so no setter call is
     * wrapped around it.
     */
    private void addAllSetters(MyTagInfo ti, Properties props, String varname, UnsyncStringBuffer sb) {
        Enumeration e = props.keys();

        while (e.hasMoreElements()) {
            String attName = (String)e.nextElement();
            String attVal = props.getProperty(attName);
            MyAttInfo attInfo = ti.getAttInfo(attName);
            boolean reflectOptimized = false;
            // jspException always throws, so attInfo is non-null from here on.
            if (attInfo == null) {
                this.jspException("for tag '" + ti.getTagName() + "' handler type '" + ti.getTagClassName() + "' has no property '" + attName + "'");
            }

            String attCode;
            if (attInfo.canBeRequestTime()) {
                int sz = attVal.length();
                // "<%= x+1 %>" has length 10, which passes sz > 5; cutting the last two and first
                // three characters and trimming leaves "x+1". A bare "<%=%>" (length 5) is not
                // treated as an expression.
                if (attVal.startsWith("<%=") && attVal.endsWith("%>") && sz > 5) {
                    attCode = attVal.substring(0, sz - 2);
                    attCode = attCode.substring(3).trim();
                    attCode = Utils.escapeEndExpression(Utils.unescapeAttribute(attCode));
                } else if (attVal.startsWith("%=") && attVal.endsWith("%") && sz > 3) {
                    attCode = attVal.substring(0, sz - 1);
                    attCode = attCode.substring(2).trim();
                    attCode = Utils.escapeEndExpression(Utils.unescapeAttribute(attCode));
                } else if (attInfo.hasAnEditor) {
                    attCode = this.doEditorConversion(ti, attInfo, varname, Utils.escapeAttribute(Utils.unescapeAttribute(attVal)));
                    reflectOptimized = true;
                } else if (!attInfo.isStringConvertible && !attInfo.hasAnEditor) {
                    attCode = this.doComplexConversion(ti, attInfo, varname, Utils.escapeAttribute(Utils.unescapeAttribute(attVal)));
                    reflectOptimized = true;
                } else {
                    attVal = Utils.unescapeAttribute(attVal);
                    attCode = BeanUtils.convert(attInfo.type, '"' + Utils.escapeAttribute(attVal) + '"');
                }
            } else if (attInfo.isStringConvertible || attInfo.hasAnEditor) {
                if (!attInfo.hasAnEditor) {
                    attVal = Utils.unescapeAttribute(attVal);
                    attCode = BeanUtils.convert(attInfo.type, '"' + Utils.escapeAttribute(attVal) + '"');
                } else {
                    attCode = this.doEditorConversion(ti, attInfo, varname, Utils.escapeAttribute(Utils.unescapeAttribute(attVal)));
                    reflectOptimized = true;
                }
            } else {
                // Neither string-convertible nor editor-backed; doComplexConversion throws if
                // BeanUtils cannot convert the literal either.
                attCode = this.doComplexConversion(ti, attInfo, varname, Utils.escapeAttribute(Utils.unescapeAttribute(attVal)));
                reflectOptimized = true;
            }

            if (!reflectOptimized) {
                sb.append(varname);
                sb.append('.');
                sb.append(attInfo.pd.getWriteMethod().getName());
                sb.append('(');
                sb.append(attCode);
                sb.append(");\n");
            } else {
                sb.append(attCode);
            }
        }

    }

    /**
     * Records a declared page variable in the current scope so later getVisibleUserVariableType
     * lookups find it and declarePageVars does not declare it a second time. A class that cannot
     * be loaded or introspected still registers, with null BeanInfo.
     */
    private void addUserVariableToScope(String varname, String vartype) {
        BeanInfo info = null;

        try {
            Class vclass = this.jspc.getClassLoader().loadClass(vartype);
            info = Introspector.getBeanInfo(vclass);
        } catch (ClassNotFoundException e) {
        } catch (IntrospectionException e) {
        }

        WLVarInfo vi = new WLVarInfo(varname, vartype, info, 1, this.jspc.getURI(), this.jspc.getLine());
        Scope currentScope = this.getCurrentScope();
        currentScope.vars.put(varname, vi);
    }

    /**
     * Turns binary nested-class names into source form, e.g. "a.Outer$Inner" becomes
     * "a.Outer.Inner"; null and names without '$' come back unchanged.
     */
    private static String adjustClassName(String fullyQualifiedClassName) {
        return fullyQualifiedClassName != null && fullyQualifiedClassName.indexOf("$") > -1 ? fullyQualifiedClassName.replace('$', '.') : fullyQualifiedClassName;
    }

    /**
     * Runs the descriptor's TagLibraryValidator over the page and returns its messages, or null
     * when the descriptor names no validator. Load and instantiation failures are rethrown through
     * stdJspException, so validatorClass and tlibValidator are non-null once they are used.
     */
    public ValidationMessage[] callValidator(List tldDDStreamReaders, boolean doDTDCheck) throws javax.servlet.jsp.JspException {
        ValidatorMBean vmb = this.dd.getValidator();
        if (vmb == null) {
            return null;
        } else {
            Class validatorClass = null;
            TagLibraryValidator tlibValidator = null;

            try {
                validatorClass = this.jspc.getClassLoader().loadClass(vmb.getClassname());
            } catch (ClassNotFoundException e) {
                stdJspException("taglib validator class '" + vmb.getClassname() + "' not found", e);
            }

            try {
                tlibValidator = (TagLibraryValidator)validatorClass.newInstance();
            } catch (Exception e) {
                stdJspException("taglib validator class '" + vmb.getClassname() + "' cannot be instantiated", e);
            }

            Map params = new HashMap();
            ParameterMBean[] pdescs = vmb.getParams();

            // Validator init parameters come from the descriptor's param entries; a null array
            // gives an empty map.
            for(int i = 0; pdescs != null && i < pdescs.length; ++i) {
                params.put(pdescs[i].getParamName(), pdescs[i].getParamValue());
            }

            tlibValidator.setInitParameters(params);
            ValidationMessage[] messages = null;
            InputStream inputStream = null;
            // Without the DTD check the validator gets the page's XML view; makeXMLStream returns
            // null for an empty name list or when lexing fails, and the raw concatenated sources
            // are used instead.
            if (!doDTDCheck) {
                inputStream = this.makeXMLStream(tldDDStreamReaders);
                if (inputStream == null) {
                    inputStream = this.makeStream(tldDDStreamReaders);
                }
            } else {
                inputStream = this.makeStream(tldDDStreamReaders);
            }

            try {
                WLSPageData pageData = new WLSPageData(inputStream);
                messages = tlibValidator.validate(this.getPrefixString(), this.getURI(), pageData);
            } finally {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }

                tlibValidator.release();
            }

            return messages;
        }
    }

    /**
     * Emits "Type name = null;" for each variable of the given VariableInfo scope (0 NESTED, 1
     * AT_BEGIN, 2 AT_END) whose declare flag is set. If a visible scope already holds the name
     * with the same type nothing is emitted, which keeps the generated Java free of duplicate
     * declarations; a different type is an error.
     */
    private void declarePageVars(VariableInfo[] vars, int scope, UnsyncStringBuffer sb) throws JspException {
        for(int i = 0; i < vars.length; ++i) {
            if (scope == vars[i].getScope() && vars[i].getDeclare()) {
                String vartype = this.getVisibleUserVariableType(vars[i].getVarName());
                if (vartype != null) {
                    if (!vars[i].getClassName().equals(vartype)) {
                        this.jspException("variable '" + vars[i].getVarName() + "' previously declared as type " + vartype + ", now declared as type " + vars[i].getClassName());
                    }
                } else {
                    sb.append(adjustClassName(vars[i].getClassName()) + " " + vars[i].getVarName() + " = null;\n");
                    this.addUserVariableToScope(vars[i].getVarName(), vars[i].getClassName());
                }
            }
        }

    }

    /**
     * complexConversion0 serves only as a convertibility check: null throws through noConversion,
     * otherwise its result is replaced by a run-time doComplex call.
     */
    private String doComplexConversion(MyTagInfo ti, MyAttInfo attInfo, String varname, String attValue) {
        String attCode = BeanUtils.complexConversion0(attInfo.type, attValue);
        if (attCode == null) {
            this.noConversion(ti, attInfo, attValue);
        } else {
            attCode = this.doEditorConversion(ti, attInfo, varname, attValue);
        }

        return attCode;
    }

    /**
     * Builds a statement calling BeanUtils.doComplex with the handler variable, the property name
     * and the literal; callers pass attVal already escaped, so it can sit inside the quotes.
     */
    private String doEditorConversion(MyTagInfo ti, MyAttInfo attInfo, String varname, String attVal) {
        return "\n weblogic.servlet.jsp.BeanUtils.doComplex(" + varname + ", \"" + attInfo.getName() + "\", \"" + attVal + "\", null, null); \n";
    }

    /**
     * Called from code generated by processEmptyBodyTag. 2 is BodyTag.EVAL_BODY_BUFFERED, so only
     * a tag that asked for buffering gets a pushed BodyContent and doInitBody; any other start
     * result does nothing here.
     */
    public static void fakeEmptyBodyTag(PageContext pc, BodyTag tag, int startTagResult, boolean reiterate) throws javax.servlet.jsp.JspException {
        if (startTagResult == 2) {
            BodyContent bc = pc.pushBody();
            tag.setBodyContent(bc);
            tag.doInitBody();
            // doAfterBody repeats while it returns 2 (IterationTag.EVAL_BODY_AGAIN); the body is
            // empty, so each pass only runs the tag's own logic.
            if (reiterate) {
                while(true) {
                    if (tag.doAfterBody() != 2) {
                        break;
                    }
                }
            }

            // Restores the page's previous writer, pairing the pushBody above.
            pc.popBody();
        }

    }

    /**
     * Emits the closing code shared by an end tag and an empty-body tag. SKIP_PAGE returns from
     * the generated method after releasing tags; otherwise _activeTag goes back to the parent and
     * the handler is released. The TryCatchFinally try opened in genericStartBegin is closed
     * before AT_END variables are declared, so those declarations land outside the try block and
     * stay visible after the tag. The scriptlet is closed, and both pooled variable names go back
     * for reuse by later tags.
     */
    private void genericEndBodyTag(UnsyncStringBuffer sb, String tagName, ContextData cdata, MyTagInfo ti) {
        sb.append("if (" + cdata.varName + ".doEndTag() == Tag.SKIP_PAGE) { _activeTag = null; _releaseTags(" + cdata.varName + "); return; }\n");
        sb.append("_activeTag = " + cdata.varName + ".getParent(); " + cdata.varName + ".release();\n");
        sb.append("//end " + tagName + " custom tag....\n");
        sb.append("/*** sync AT_BEGIN TagExtra Vars here ***/\n");
        this.syncPageVars(cdata.pageVars, 1, sb);
        if (ti.isTryCatch) {
            sb.append("} catch (Throwable _t) { // TryCatchFinally catch\n");
            sb.append(cdata.varName + ".doCatch(_t);\n");
            sb.append("} finally {\n");
            sb.append(cdata.varName + ".doFinally();\n}\n");
        }

        sb.append("/*** declare & sync AT_END TagExtra Vars here ***/\n");
        this.declarePageVars(cdata.pageVars, 2, sb);
        this.syncPageVars(cdata.pageVars, 2, sb);
        sb.append("" + "" + "" + "" + "" + "" + "%>");
        ti.releaseAvailableVariableName(cdata.varName);
        this.releaseIntVariableName(cdata.intVarName);
    }

    /**
     * Emits the opening code for any tag: it checks the attributes, declares AT_BEGIN variables,
     * gets or creates the handler, and wires page context, parent, _activeTag and setters. It then
     * opens an optional try and stores doStartTag's result in a pooled int variable. With
     * keepContext the names stay reserved in a pushed ContextData until the end tag; otherwise
     * they return to the pools at once.
     */
    private ArgHelper genericStartBegin(String tagName, Properties props, boolean keepContext) throws JspExtensionException {
        ArgHelper h = new ArgHelper();
        MyTagInfo ti = this.getTI(tagName);
        this.verifyAttributes(ti, props);
        h.pageVars = this.getTagPageVars(ti, props);
        UnsyncStringBuffer sb = h.sb;
        sb.append("<%//^%$__TAG_CODEGEN : begin " + tagName + " custom tag block...\n");
        // Handler variable name drawn from this tag's own pool, so tags open at the same time get
        // different variables.
        String tagVarName = ti.getAvailableVariableName(props);
        sb.append("/*** declare AT_BEGIN TagExtra Vars here ***/\n");
        // Declared before the handler code and the try, so the variables stay in scope for the
        // rest of the page.
        this.declarePageVars(h.pageVars, 1, sb);
        // The null test relies on getVarDeclarations initialising every handler variable to null,
        // so a handler is created once per variable and then reused.
        sb.append("if (" + tagVarName + " == null) " + tagVarName + " = new " + adjustClassName(ti.getTagClassName()) + "();\n");
        sb.append(tagVarName + ".setPageContext(pageContext);\n");
        // getParentVarName yields the enclosing open tag's variable, or the text "null" for a
        // top-level tag.
        sb.append(tagVarName + ".setParent((javax.servlet.jsp.tagext.Tag)" + this.getParentVarName() + ");\n");
        sb.append("_activeTag = " + tagVarName + ";\n");
        this.addAllSetters(ti, props, tagVarName, sb);
        if (ti.isTryCatch) {
            sb.append("try { // TryCatchFinally begin\n");
        }

        String intVar = this.getAvailableIntVariableName();
        sb.append(intVar + " = " + tagVarName + ".doStartTag();\n");
        // A handler that is not a BodyTag may not ask for buffering; the generated code throws
        // JspTagException at run time if it does.
        if (!ti.isBodyTag) {
            sb.append("if (" + intVar + " == BodyTag.EVAL_BODY_BUFFERED) {\n");
            sb.append("" + "" + "throw new JspTagException(\"Since tag class " + ti.getTagClassName() + " does not implement " + "BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED\");\n}\n");
        }

        sb.append("/*** sync AT_BEGIN TagExtra Vars here ***/\n");
        this.syncPageVars(h.pageVars, 1, sb);
        h.ti = ti;
        h.varName = tagVarName;
        h.intVarName = intVar;
        if (keepContext) {
            ContextData cdata = new ContextData();
            cdata.tagName = tagName;
            cdata.varName = tagVarName;
            cdata.intVarName = intVar;
            cdata.pageVars = h.pageVars;
            this.pushVariableContext(cdata);
        } else {
            ti.releaseAvailableVariableName(tagVarName);
            this.releaseIntVariableName(intVar);
        }

        return h;
    }

    /**
     * Hands out "_int0", "_int1", ... from a pool kept in the JspContext. Example: an outer tag
     * gets _int0 and a nested one _int1; when the nested tag ends, _int1 returns to the pool and
     * the next sibling gets it back. allIntNames keeps every name ever created so
     * getIntVariableDeclarations can declare them all.
     */
    private String getAvailableIntVariableName() {
        String intVar = null;
        IntVariableState state = (IntVariableState)this.jspc.getAttribute("_jsp.taglib.internal-int-vars");
        if (state == null) {
            state = new IntVariableState();
            this.jspc.setAttribute("_jsp.taglib.internal-int-vars", state);
        }

        if (state.availableIntNames.size() == 0) {
            intVar = "_int" + state.intVarCount++;
            state.allIntNames.add(intVar);
        } else {
            intVar = (String)state.availableIntNames.remove(0);
        }

        return intVar;
    }

    private Scope getCurrentScope() {
        return this.jspc.getCurrentScope();
    }

    /**
     * Declares every pooled int as one statement, e.g. "int _int0 = 0, _int1 = 0;\n"; returns ""
     * when no state exists or no name was created.
     */
    public static String getIntVariableDeclarations(JspContext jspc) {
        IntVariableState state = (IntVariableState)jspc.getAttribute("_jsp.taglib.internal-int-vars");
        if (state == null) {
            return "";
        } else {
            List aNames = state.allIntNames;
            UnsyncStringBuffer sb = new UnsyncStringBuffer();
            if (aNames.size() > 0) {
                sb.append("int ");
                Iterator it = aNames.iterator();

                while(it.hasNext()) {
                    sb.append((String)it.next());
                    sb.append(" = 0");
                    if (it.hasNext()) {
                        sb.append(", ");
                    }
                }

                sb.append(";\n");
            }

            return sb.toString();
        }
    }

    /**
     * Per-page copy with a new prefix, URI and context that shares the descriptor and copies the
     * tag metadata, so pooled variable names in one page's compilation do not leak into another's.
     */
    StandardTagLib getNewInstance(String prefix, String uri, JspContext jspc) {
        StandardTagLib rval = new StandardTagLib(prefix, uri, this.tlibversion, this.jspversion, this.shortname, this.urn, this.info, this.dd, jspc);
        rval.makeTagTable(this);
        return rval;
    }

    /**
     * An exact name match wins; only if none exists is a case-insensitive match tried, so
     * attribute "Value" binds to property "value" only when no property is named exactly "Value".
     * Returns null when neither finds one.
     */
    private PropertyDescriptor getPD(BeanInfo bi, String attName) {
        PropertyDescriptor[] pds = bi.getPropertyDescriptors();

        int i;
        for(i = 0; i < pds.length; ++i) {
            if (attName.equals(pds[i].getName())) {
                return pds[i];
            }
        }

        for(i = 0; i < pds.length; ++i) {
            if (attName.equalsIgnoreCase(pds[i].getName())) {
                return pds[i];
            }
        }

        return null;
    }

    /**
     * Reads the top of the variable-context stack without popping it; that entry belongs to the
     * innermost tag still open.
     */
    private String getParentVarName() {
        Stack s = (Stack)this.jspc.getAttribute("_jsp.taglib.varcontext");
        return s != null && !s.isEmpty() ? ((ContextData)s.peek()).varName : "null";
    }

    /**
     * e.g. prefix "x" and tag "loop" give "tag:x:loop"; processEndTag compares the popped scope's
     * name with this.
     */
    private String getScopeName(String tagName) {
        String name = "tag:" + this.getPrefixString() + ':' + tagName;
        return name;
    }

    private Stack getScopeStack() {
        return this.jspc.getScopeStack();
    }

    /**
     * Linear scan of the inherited tags array; an unknown name throws, so the return after it is
     * reached only if jspException returns.
     */
    private MyTagInfo getTI(String tagName) throws JspException {
        for(int i = 0; this.tags != null && i < this.tags.length; ++i) {
            if (tagName.equals(this.tags[i].getTagName())) {
                return (MyTagInfo)this.tags[i];
            }
        }

        this.jspException("no handler for tagname='" + tagName + "'");
        return null;
    }

    /**
     * Page variables come either from the TagExtraInfo, given this use's attributes, or from the
     * descriptor's variable entries. Using both is an error, and when neither is present the
     * result is an empty array, so callers never receive null.
     */
    private VariableInfo[] getTagPageVars(MyTagInfo mti, Properties atts) {
        VariableInfo[] vInfo = null;
        TagExtraInfo t = mti.getTagExtraInfo();
        VariableMBean[] vars = mti.dd.getVars();
        if (t != null) {
            vInfo = t.getVariableInfo(this.makeTagData(atts));
        }

        if ((vInfo == null || vInfo.length == 0) && (vars == null || vars.length == 0)) {
            return new VariableInfo[0];
        } else {
            if (vInfo != null && vInfo.length > 0 && vars != null && vars.length > 0) {
                this.jspException("tags may not declare variables using both TagExtraInfo and <variable> element of TLD (JSP 1.2: 7.4)");
            }

            return vInfo != null && vInfo.length > 0 ? vInfo : this.varDescriptor2varInfo(vars, atts);
        }
    }

    /**
     * Emits one declaration per tag type for every handler variable name its pool has handed out,
     * e.g. "a.LoopTag v1 = null, v2 = null;\n"; tag types that never gave out a name emit nothing.
     */
    public String getVarDeclarations() {
        UnsyncStringBuffer sb = new UnsyncStringBuffer();
        Enumeration tisEnum = this.tagtable.elements();

        while(tisEnum.hasMoreElements()) {
            MyTagInfo ti = (MyTagInfo)tisEnum.nextElement();
            int numVars = ti.allVariableNames.size();
            if (numVars > 0) {
                sb.append(adjustClassName(ti.getTagClassName()));
                sb.append(' ');
                Iterator vit = ti.allVariableNames.iterator();

                while(vit.hasNext()) {
                    sb.append(((TagDataHolder)vit.next()).getVarName());
                    sb.append(" = null");
                    if (vit.hasNext()) {
                        sb.append(", ");
                    }
                }

                sb.append(";\n");
            }
        }

        return sb.toString();
    }

    /**
     * Searches scopes from index 0 upward and returns the type of the first match, or null when no
     * scope holds the name.
     */
    private String getVisibleUserVariableType(String varname) {
        Vector scopes = this.getScopeStack();
        int scopeCount = scopes.size();

        for(int i = 0; i < scopeCount; ++i) {
            WLVarInfo vi = (WLVarInfo)((Scope)scopes.elementAt(i)).vars.get(varname);
            if (vi != null) {
                return vi.type;
            }
        }

        return null;
    }

    public boolean isBodyTag(String tagName) throws JspExtensionException {
        return this.getTI(tagName).isBodyTag;
    }

    /**
     * Always throws, tagged with the current line and URI; callers rely on control not continuing
     * after it.
     */
    private void jspException(String msg) throws JspException {
        throw new JspException(msg, this.jspc.getLine(), this.jspc.getURI());
    }

    /**
     * Opens each named resource in list order and chains them into a single stream. If one is
     * missing or unreadable, the streams already opened are closed before the exception; a read
     * failure is reported in preference to "not found". An empty list gives a stream with no
     * content.
     */
    private InputStream makeStream(List legitNames) throws javax.servlet.jsp.JspException {
        Vector iStreams = new Vector();
        InputStream istream = null;
        javax.servlet.jsp.JspException jspe = null;
        Iterator e = legitNames.iterator();

        while(e.hasNext()) {
            String name = (String)e.next();
            Source source = this.jspc.getResourceAsSource(name);
            istream = null;
            if (source != null) {
                try {
                    istream = source.getInputStream();
                } catch (Exception ex) {
                    jspe = new javax.servlet.jsp.JspException("cannot read source '" + name + "'", ex);
                }
            }

            if (istream == null) {
                Enumeration opened = iStreams.elements();

                while(opened.hasMoreElements()) {
                    istream = (InputStream)opened.nextElement();

                    try {
                        istream.close();
                    } catch (IOException ignored) {
                    }
                }

                if (jspe == null) {
                    jspe = new javax.servlet.jsp.JspException("cannot find resouce: '" + name + "'");
                }

                throw jspe;
            }

            iStreams.addElement(istream);
        }

        Enumeration all = iStreams.elements();
        return new SequenceInputStream(all);
    }

    /**
     * Builds the TagData seen by TagExtraInfo. Values that trim to "<%=...%>" become
     * TagData.REQUEST_TIME_VALUE, and a lower-cased alias key is added when none exists. Example:
     * {"Items": "<%= list %>"} becomes {"Items": REQUEST_TIME_VALUE, "items": REQUEST_TIME_VALUE}.
     * Working on a clone leaves the caller's table untouched, and enumerating the original keys
     * keeps the added aliases out of the loop.
     */
    private TagData makeTagData(Hashtable aTable) {
        Hashtable wtable = (Hashtable)aTable.clone();
        Enumeration tisEnum = aTable.keys();

        while(tisEnum.hasMoreElements()) {
            String attName = (String)tisEnum.nextElement();
            Object attVal = wtable.get(attName);
            if (attVal instanceof String) {
                String trimmed = ((String)attVal).trim();
                if (trimmed.startsWith("<%=") && trimmed.endsWith("%>")) {
                    attVal = TagData.REQUEST_TIME_VALUE;
                    wtable.put(attName, attVal);
                }
            }

            attName = attName.toLowerCase();
            if (wtable.get(attName) == null) {
                wtable.put(attName, attVal);
            }
        }

        return new TagData(wtable);
    }

    /**
     * Replaces both tags and tagtable with copies of the source library's entries, built from a
     * clone of its table; synchronized so the array and table are swapped together.
     */
    synchronized void makeTagTable(StandardTagLib lib) {
        UnsyncHashtable ttcopy = (UnsyncHashtable)lib.tagtable.clone();
        UnsyncHashtable uNewTT = new UnsyncHashtable();
        if (ttcopy != null) {
            this.tags = new TagInfo[ttcopy.size()];
            Enumeration tisEnum = ttcopy.elements();
            int ti = 0;

            while(tisEnum.hasMoreElements()) {
                MyTagInfo aTagInfo = (MyTagInfo)tisEnum.nextElement();
                MyTagInfo copyTagInfo = aTagInfo.getCopy(lib);
                uNewTT.put(aTagInfo.getTagName(), copyTagInfo);
                this.tags[ti++] = copyTagInfo;
            }
        }

        this.tagtable = uNewTT;
    }

    /**
     * Converts the page sources into their XML view for validation. The first name is lexed as the
     * page, and the handler receives the other opened streams, the names and the encoding. Returns
     * null for an empty list or when lexing fails, so callers can fall back to the raw stream. Any
     * resource that cannot be opened closes the ones already opened and throws.
     */
    private InputStream makeXMLStream(List legitNames) throws javax.servlet.jsp.JspException {
        if (legitNames.size() == 0) {
            return null;
        } else {
            // The configured input encoding is preferred, then the encoding of the reader
            // currently in use; if both are null, the platform default applies.
            String encoding = this.jspc.getInputEncoding() != null ? this.jspc.getInputEncoding() : this.jspc.getCurrentReaderEncoding();
            Iterator e = legitNames.iterator();

            HashMap resources = new HashMap();
            javax.servlet.jsp.JspException jspe = null;
            while (e.hasNext()) {
                String name = (String)e.next();
                Source source = this.jspc.getResourceAsSource(name);
                InputStream istream = null;
                if (source != null) {
                    try {
                        istream = source.getInputStream();
                    } catch (Exception ex) {
                        jspe = new javax.servlet.jsp.JspException("cannot read source '" + name + "'", ex);
                    }
                }

                if (istream == null) {
                    Iterator opened = resources.values().iterator();

                    while(opened.hasNext()) {
                        istream = (InputStream)opened.next();

                        try {
                            istream.close();
                        } catch (IOException ignored) {
                        }
                    }

                    if (jspe == null) {
                        jspe = new javax.servlet.jsp.JspException("cannot find resouce: '" + name + "'");
                    }

                    throw jspe;
                }

                resources.put(name, istream);
            }

            if (legitNames.size() == 0) {
                return null;
            } else {
                Jsp2XmlOutputter outputter = new Jsp2XmlOutputter();
                outputter.setInputStreamHandler(new StandardTagLibClosure(encoding, resources, legitNames));
                String firstName = (String)legitNames.get(0);
                InputStream firstInput = (InputStream)resources.get(firstName);
                outputter.setCurrentURI(firstName);
                InputStreamReader inr = null;
                if (encoding != null) {
                    try {
                        // An unknown encoding name falls back to the platform default instead of
                        // failing.
                        inr = new InputStreamReader(firstInput, encoding);
                    } catch (UnsupportedEncodingException ex) {
                        inr = new InputStreamReader(firstInput);
                    }
                }

                if (inr == null) {
                    inr = new InputStreamReader(firstInput);
                }

                JSP2XMLLexer lexer = new JSP2XMLLexer(inr);
                lexer.addListener(outputter);

                try {
                    // A ParsingException closes the reader and yields null, which makes
                    // callValidator use the raw stream.
                    lexer.parse();
                } catch (ParsingException ex) {
                    try {
                        inr.close();
                    } catch (IOException ignored) {
                    }

                    return null;
                }

                String xmlText = outputter.getBuffer().toString();
                outputter.recycle();
                // With an encoding known, the XML text is encoded as UTF-8 bytes; otherwise the
                // platform default is used.
                if (encoding != null) {
                    try {
                        return new ByteArrayInputStream(xmlText.getBytes("UTF-8"));
                    } catch (UnsupportedEncodingException ex) {
                        return new ByteArrayInputStream(xmlText.getBytes());
                    }
                } else {
                    return new ByteArrayInputStream(xmlText.getBytes());
                }
            }
        }
    }

    /**
     * e.g. "a.b" becomes "_a_b".
     */
    private String name2varname(String tagName) {
        return ("_" + tagName).replace('.', '_');
    }

    /**
     * Always throws; the message tells the page author to use a request-time expression for this
     * property.
     */
    private void noConversion(MyTagInfo ti, MyAttInfo attInfo, String attVal) {
        this.jspException("for tag '" + ti.getTagName() + "', property '" + attInfo.getName() + "' of tag handler class '" + ti.getTagClassName() + "', the value must " + "be a runtime expression \"&lt;%=...%&gt;\", since we cannot " + "do an automatic conversion from \"" + attVal + "\" to type '" + attInfo.type.getName() + "' and there is " + "no custom property editor for that type");
    }

    static void p(String m) {
        System.err.println("*StdTagLib: " + m);
    }

    /**
     * Fills jspversion and the tags array from the descriptor. Versions compare as strings, so
     * "2.0" is rejected and "1.1" accepted; a missing version defaults to "1.2.0". Tags with the
     * same name collapse to the last one parsed, because tagtable is keyed by name.
     */
    private void parseDD() throws JspException, SAXException {
        this.jspversion = this.dd.getJspVersion();
        if (this.jspversion != null) {
            if (this.jspversion.compareTo("1.2.0") > 0) {
                this.tld_jspException("incompatible version: taglib requires version '" + this.jspversion + "', this implementation is version '" + "1.2.0" + "'");
            }
        } else {
            this.jspversion = "1.2.0";
        }

        TagMBean[] tagDescriptors = this.dd.getTags();
        int tags = tagDescriptors.length;
        if (tags == 0) {
            this.tld_jspException("Tag Library Descriptor contains no Tag descriptions");
        }

        for(int i = 0; i < tags; ++i) {
            this.parseTagDD(tagDescriptors[i]);
        }

        // The array is filled from the table only after every tag has been parsed, so getTI sees
        // the final set.
        this.tags = new TagInfo[this.tagtable.size()];
        Enumeration tisEnum = this.tagtable.keys();
        int ti = 0;

        while(tisEnum.hasMoreElements()) {
            this.tags[ti++] = (TagInfo)this.tagtable.get(tisEnum.nextElement());
        }

    }

    /**
     * Checks one tag descriptor against its handler class and registers a MyTagInfo. Each declared
     * attribute must map to a bean property with a one-argument setter whose type agrees with the
     * descriptor. Any other writable property becomes an optional attribute that accepts
     * request-time values.
     */
    private void parseTagDD(TagMBean theTag) throws SAXException, JspException {
        BeanInfo ieInfo = null;
        boolean isBodyTag = false;
        boolean isIterationTag = false;
        boolean isTryCatch = false;
        TagExtraInfo ieTag = null;
        ClassLoader ld = this.jspc.getClassLoader();
        String tagName = theTag.getName();
        String implName = theTag.getClassname();
        String extraInfoName = theTag.getExtraInfoClassname();
        if (extraInfoName != null) {
            try {
                ieTag = (TagExtraInfo)Beans.instantiate(ld, extraInfoName);
            } catch (ClassNotFoundException e) {
                this.tld_jspException("For tag '" + tagName + "', cannot load " + "extra info class '" + extraInfoName + "'");
            } catch (ClassCastException e) {
                this.tld_jspException("For tag '" + tagName + "', extra info class '" + extraInfoName + "' does not extend " + "javax.servlet.jsp.tagext.TagExtraInfo");
            } catch (IOException e) {
                this.tld_jspException("For tag '" + tagName + "', cannot load " + "extra info class '" + extraInfoName + "': " + e);
            }
        }

        String bodyContent = theTag.getBodyContent();
        // A missing body-content defaults to "JSP"; the three accepted values are compared
        // case-insensitively.
        if (bodyContent == null) {
            bodyContent = "JSP";
        }

        if (!bodyContent.equalsIgnoreCase("tagdependent") && !bodyContent.equalsIgnoreCase("JSP") && !bodyContent.equalsIgnoreCase("empty")) {
            this.tld_jspException("illegal value for <bodycontent>: '" + bodyContent + "'");
        }

        Class impl = null;

        // With no class loader available, the handler is loaded through Class.forName.
        try {
            if (ld == null) {
                impl = Class.forName(implName);
            } else {
                impl = ld.loadClass(implName);
            }
        } catch (ClassNotFoundException e) {
            this.tld_jspException("cannot find tag class: '" + implName + "'");
        }

        try {
            // Introspection stops at Object, so only the handler's own bean properties count as
            // attributes.
            ieInfo = Introspector.getBeanInfo(impl, Object.class);
            isBodyTag = BeanUtils.implementsInterface(impl, "javax.servlet.jsp.tagext.BodyTag");
            isIterationTag = BeanUtils.implementsInterface(impl, "javax.servlet.jsp.tagext.IterationTag");
            // BodyTag and IterationTag extend Tag, so a class passes when it implements any of the
            // three.
            if (!isBodyTag && !isIterationTag && !BeanUtils.implementsInterface(impl, "javax.servlet.jsp.tagext.Tag")) {
                this.tld_jspException("class " + impl.getName() + " doesn't implement javax.servlet.jsp.tagext.Tag");
            }

            isTryCatch = BeanUtils.implementsInterface(impl, "javax.servlet.jsp.tagext.TryCatchFinally");
        } catch (Exception e) {
            this.tld_jspException("error introspecting class: '" + implName + "': " + e);
        }

        Hashtable atbs = new Hashtable();
        AttributeMBean[] atts = theTag.getAtts();

        for(int i = 0; i < atts.length; ++i) {
            AttributeMBean att = atts[i];
            String name = att.getName();
            boolean required = att.isRequired();
            boolean request = att.isRtexpr();
            PropertyDescriptor pd = this.getPD(ieInfo, name);
            if (pd == null) {
                this.tld_jspException("The Tag class '" + implName + "' has no " + "setter method corresponding to TLD declared " + "attribute '" + name + "', (JSP 1.1 spec, 5.4.1)");
            }

            if (pd.getWriteMethod() == null) {
                this.tld_jspException("There is no setter method for property '" + name + "', for Tag class '" + implName + "'");
            }

            Class[] wmparams = pd.getWriteMethod().getParameterTypes();
            if (wmparams == null || wmparams.length != 1) {
                this.tld_jspException("The setter method for property '" + name + "', for Tag class '" + implName + "' doesn't take one parameter");
            }

            Class acType = wmparams[0];
            // The type matches when the setter's class name or its source-form name from TypeUtils
            // equals the descriptor type; otherwise it is a mismatch error.
            if (att.getType() != null && !acType.getName().equals(att.getType())) {
                String tn = TypeUtils.classToJavaSourceType(acType);
                if (!att.getType().equals(tn)) {
                    this.tld_jspException("type mismatch for property '" + name + "', for Tag class '" + implName + "': tld says " + att.getType() + ", implementation type is " + tn);
                }
            }

            boolean isStringConvertible = BeanUtils.isStringConvertible(acType);
            atbs.put(name, new MyAttInfo(name, required, request, acType, pd, isStringConvertible));
        }

        // Writable properties not named in the descriptor are added as optional, request-time
        // attributes; setters taking other than one parameter are skipped.
        PropertyDescriptor[] psds = ieInfo.getPropertyDescriptors();

        for(int i = 0; psds != null && i < psds.length; ++i) {
            String name = psds[i].getName();
            if (atbs.get(name) == null && psds[i].getWriteMethod() != null) {
                boolean required = false;
                boolean request = true;
                Class[] wmparams = psds[i].getWriteMethod().getParameterTypes();
                if (wmparams != null && wmparams.length == 1) {
                    Class acType = wmparams[0];
                    boolean isStringConvertible = BeanUtils.isStringConvertible(acType);
                    atbs.put(name, new MyAttInfo(name, required, request, acType, psds[i], isStringConvertible));
                }
            }
        }

        TagAttributeInfo[] atbv = new TagAttributeInfo[atbs.size()];
        int ac = 0;

        Enumeration atek = atbs.keys();
        while (atek.hasMoreElements()) {
            atbv[ac++] = (TagAttributeInfo)atbs.get(atek.nextElement());
        }

        VariableMBean[] vDescs = theTag.getVars();

        // A variable named from an attribute requires that attribute to be required and static,
        // since the variable's name must be known when the page is compiled.
        nextVar:
        for(int j = 0; vDescs != null && j < vDescs.length; ++j) {
            if (vDescs[j].getNameFromAttribute()) {
                String varFromAtt = vDescs[j].getName();

                for(int k = 0; k < atbv.length; ++k) {
                    if (varFromAtt.equalsIgnoreCase(atbv[k].getName())) {
                        if (!atbv[k].isRequired()) {
                            this.jspException("attribute " + atbv[k].getName() + " of tag " + tagName + " must be marked required, since it determines " + "the name of a tag page variable");
                        }

                        if (atbv[k].canBeRequestTime()) {
                            this.jspException("attribute " + atbv[k].getName() + " of tag " + tagName + " cannot accept a runtime expression, since it determines " + "the name of a tag page variable");
                        }
                        continue nextVar;
                    }
                }

                new StringBuffer().append("a page variable is name from attribute '").append(varFromAtt).append("' of tag '").append(tagName).append("' but that tag has no such attribute").toString();
            }
        }

        // The interface flags are set after construction and then drive the shape of the generated
        // start and end code.
        MyTagInfo ti = new MyTagInfo(tagName, implName, bodyContent, theTag.getDescription(), this, ieTag, atbv, theTag);
        ti.isBodyTag = isBodyTag;
        ti.isIterationTag = isIterationTag;
        ti.isTryCatch = isTryCatch;
        this.tagtable.put(tagName, ti);
    }

    /**
     * Pops the context pushed by the matching start tag; an empty or absent stack means a close
     * tag with no open tag.
     */
    private ContextData popVarContext() throws JspException {
        Stack s = (Stack)this.jspc.getAttribute("_jsp.taglib.varcontext");
        if (s == null || s.isEmpty()) {
            this.jspException("close tag appears to be invalid, no matching open tag");
        }

        ContextData cdata = (ContextData)s.pop();
        return cdata;
    }

    /**
     * Emits start code, a runtime fakeEmptyBodyTag call and end code in one fragment. The context
     * and scope just pushed are popped again at once, so genericEndBodyTag gets the same
     * ContextData as it would for a real end tag. reiterate is true for iteration and body tags,
     * which get the doAfterBody loop.
     */
    public String processEmptyBodyTag(String tagName, Properties props, JspContext jc) throws JspExtensionException {
        ArgHelper c = this.genericStartBegin(tagName, props, true);
        UnsyncStringBuffer sb = c.sb;
        MyTagInfo ti = c.ti;
        this.pushScope(ti.getTagName());
        sb.append("weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, " + c.varName + ", " + c.intVarName + ", " + (ti.isIterationTag || ti.isBodyTag) + ");\n");
        ContextData cdata = this.popVarContext();
        jc.popScope();
        this.genericEndBodyTag(sb, tagName, cdata, ti);
        return sb.toString();
    }

    /**
     * Closes, in reverse order, the blocks opened by processStartTag: the do-while loop, the
     * popBody try/finally, then the !SKIP_BODY if. The close tag must match the innermost open
     * tag.
     */
    public String processEndTag(String tagName, Properties props, JspContext jc) throws JspExtensionException {
        ContextData cdata = this.popVarContext();
        if (!tagName.equals(cdata.tagName)) {
            this.jspException("wrong close tag: opening was '" + cdata.tagName + "' close now is '" + tagName + "'");
        }

        UnsyncStringBuffer sb = new UnsyncStringBuffer();
        MyTagInfo ti = this.getTI(tagName);
        sb.append("<%//^%$__TAG_CODEGEN \n");
        if (ti.isIterationTag || ti.isBodyTag) {
            sb.append("} while (" + cdata.varName + ".doAfterBody() == IterationTag.EVAL_BODY_AGAIN);\n");
        }

        if (ti.isBodyTag) {
            // The try was emitted in processStartTag under the same getNoTryBlocks test, so both
            // sides stay balanced.
            if (!jc.getNoTryBlocks()) {
                sb.append("} finally { // " + cdata.varName + " popBody() finally...\n");
            }

            sb.append("if (" + cdata.intVarName + " == BodyTag.EVAL_BODY_BUFFERED) " + "out = pageContext.popBody();\n");
            if (!jc.getNoTryBlocks()) {
                sb.append("}\n");
            }
        }

        // The popped scope must be this tag's scope. Any other scope means braces in the body's
        // scriptlets did not balance, and the message depends on whether a scriptlet opened the
        // leftover scope.
        Scope poppedScope = jc.popScope();
        if (poppedScope == null) {
            throw new JspException("scoping for tag generated code broken: perhaps a scriptlet in the body uses an unbalanced brace '}'?", jc.getLine(), jc.getURI());
        } else if (!this.getScopeName(tagName).equals(poppedScope.name)) {
            if (poppedScope.isScriptlet) {
                throw new JspException("scriptlet open brace '{' at line " + poppedScope.lineno + " is unbalanced before end of tag body at " + jc.getLine(), poppedScope.lineno, jc.getURI());
            } else {
                throw new JspException("got scope " + poppedScope + " expected " + tagName + "-&lt;nested-body&gt;" + ", perhaps a " + "scriptlet in the tag body uses unbalanced braces " + "{ or }?", jc.getLine(), jc.getURI());
            }
        } else {
            sb.append("} // end !SKIP_BODY\n");
            this.genericEndBodyTag(sb, tagName, cdata, ti);
            return sb.toString();
        }
    }

    /**
     * Emits start code that leaves blocks open: the !SKIP_BODY if, and for body tags the
     * buffered-body setup and a try, and for iteration and body tags a do loop. processEndTag
     * closes them.
     */
    public String processStartTag(String tagName, Properties props, JspContext jc, boolean hasBody) throws JspExtensionException {
        ArgHelper c = this.genericStartBegin(tagName, props, true);
        UnsyncStringBuffer sb = c.sb;
        MyTagInfo ti = c.ti;
        // A descriptor body-content of "empty" forbids a body on this tag use.
        if (hasBody && "empty".equalsIgnoreCase(ti.getBodyContent())) {
            this.jspException("The TLD description for tag '" + ti.getTagName() + "' requires that the body be empty.");
        }

        sb.append("if (" + c.intVarName + " != Tag.SKIP_BODY) { // begin !SKIP_BODY...\n");
        // The scope pushed here is what processEndTag expects to pop; it lets scriptlets in the
        // body be checked for balanced braces.
        this.pushScope(ti.getTagName());
        if (ti.isBodyTag) {
            sb.append("if (" + c.intVarName + " == BodyTag.EVAL_BODY_BUFFERED) {\n");
            sb.append("out = pageContext.pushBody();\n");
            sb.append(c.varName + ".setBodyContent((BodyContent)out);\n");
            sb.append(c.varName + ".doInitBody();\n" + "}\n");
            if (!jc.getNoTryBlocks()) {
                sb.append("try { // " + c.varName + " popBody() try/finally..\n");
            }
        }

        // AT_BEGIN variables are re-read at the top of each pass, because doInitBody and
        // doAfterBody may change them.
        if (ti.isIterationTag || ti.isBodyTag) {
            sb.append("do {\n");
            sb.append("/*** sync AT_BEGIN Vars after doInitBody ***/\n");
            this.syncPageVars(c.pageVars, 1, sb);
        }

        sb.append("/*** declare & sync NESTED TagExtra Vars here ***/\n");
        // NESTED variables are declared inside the body blocks, so they are visible only within
        // the tag body.
        this.declarePageVars(c.pageVars, 0, sb);
        this.syncPageVars(c.pageVars, 0, sb);
        sb.append("%>");
        return sb.toString();
    }

    /**
     * Emits the complete code for a tag with no body in one fragment. Names are released by
     * genericStartBegin, but that only affects code generated later. The tail matches
     * genericEndBodyTag except that no names are released here.
     */
    public String processTag(String tagName, Properties props, JspContext jspc) throws JspExtensionException {
        ArgHelper c = this.genericStartBegin(tagName, props, false);
        UnsyncStringBuffer sb = c.sb;
        MyTagInfo ti = c.ti;
        String intVar = c.intVarName;
        String tagVarName = c.varName;
        sb.append(intVar + " = " + tagVarName + ".doEndTag();\n");
        sb.append("if (" + intVar + " == Tag.SKIP_PAGE) { _activeTag = null; _releaseTags(" + tagVarName + "); return; }\n");
        sb.append("_activeTag = " + tagVarName + ".getParent(); " + tagVarName + ".release();\n");
        sb.append("/*** sync AT_BEGIN TagExtra Vars here ***/\n");
        this.syncPageVars(c.pageVars, 1, sb);
        if (ti.isTryCatch) {
            sb.append("} catch (Throwable _t) { // TryCatchFinally catch\n");
            sb.append(tagVarName + ".doCatch(_t);\n");
            sb.append("} finally {\n");
            sb.append(tagVarName + ".doFinally();\n}\n");
        }

        sb.append("/*** declare & sync AT_END TagExtra Vars here ***/\n");
        this.declarePageVars(c.pageVars, 2, sb);
        this.syncPageVars(c.pageVars, 2, sb);
        sb.append("" + "" + "" + "" + "" + "" + "%>");
        return sb.toString();
    }

    private void pushScope(String tagName) {
        Scope scope = new Scope(this.getScopeName(tagName), this.jspc.getLine(), this.jspc.getURI(), false);
        this.jspc.pushScope(scope);
    }

    /**
     * Creates the stack on first use and stores it in the JspContext, so nested tags, even from
     * other libraries sharing the context, see one stack.
     */
    private void pushVariableContext(ContextData cdata) {
        Stack s = (Stack)this.jspc.getAttribute("_jsp.taglib.varcontext");
        if (s == null) {
            s = new Stack();
            this.jspc.setAttribute("_jsp.taglib.varcontext", s);
        }

        s.push(cdata);
    }

    /**
     * Returns a name to the pool only if it is not already there, so one name is never handed out
     * to two open tags at once.
     */
    private void releaseIntVariableName(String intVar) {
        IntVariableState state = (IntVariableState)this.jspc.getAttribute("_jsp.taglib.internal-int-vars");
        if (!state.availableIntNames.contains(intVar)) {
            state.availableIntNames.add(intVar);
        }

    }

    /**
     * Standard JspException carrying the cause, used where no line or URI is attached.
     */
    private static void stdJspException(String msg, Throwable t) throws javax.servlet.jsp.JspException {
        throw new javax.servlet.jsp.JspException(msg, t);
    }

    /**
     * For each variable in the given scope, emits a cast read from the page context, e.g. count =
     * (java.lang.Integer)pageContext.findAttribute("count");. A null array emits nothing.
     */
    private void syncPageVars(VariableInfo[] vars, int scope, UnsyncStringBuffer sb) {
        if (vars != null) {
            for(int i = 0; i < vars.length; ++i) {
                if (scope == vars[i].getScope()) {
                    sb.append(vars[i].getVarName() + " = (" + adjustClassName(vars[i].getClassName()) + ")pageContext.findAttribute(\"" + vars[i].getVarName() + "\");\n");
                }
            }

        }
    }

    /**
     * Like jspException but prefixes the library URI and prefix; always throws.
     */
    private void tld_jspException(String msg) throws JspException {
        msg = "Error in using tag library uri='" + this.uri + "' prefix='" + this.getPrefixString() + "': " + msg;
        throw new JspException(msg, this.jspc.getLine(), this.jspc.getURI());
    }

    /**
     * Copies the entries with lower-cased keys; when two keys differ only in case, whichever is
     * enumerated later overwrites the other.
     */
    static Properties toLowerCase(Properties p) {
        Properties ret = new Properties();
        Enumeration e = p.keys();

        while(e.hasMoreElements()) {
            String name = (String)e.nextElement();
            String value = p.getProperty(name);
            ret.put(name.toLowerCase(), value);
        }

        return ret;
    }

    /**
     * Turns descriptor variable entries into VariableInfo. For a name-from-attribute entry, the
     * entry's name is an attribute name and the variable takes that attribute's value, looked up
     * case-insensitively. Example: an entry naming attribute "id" and a tag use with id="row" give
     * a variable called "row". The outer loop runs once.
     */
    private VariableInfo[] varDescriptor2varInfo(VariableMBean[] vds, Properties props) {
        if (vds != null && vds.length != 0) {
            Properties aProps = toLowerCase(props);
            VariableInfo[] vInfo = new VariableInfo[vds.length];
            int i = 0;

            while(true) {
                while(i < vds.length) {
                    String vName = vds[i].getName();
                    if (vds[i].getNameFromAttribute()) {
                        String name2use = aProps.getProperty(vName.toLowerCase());
                        if (name2use == null) {
                            this.jspException("attribute '" + vName + "' must be specified for this tag " + "since it determines the name of a page variable");
                        }

                        vInfo[i] = new VariableInfo(name2use, vds[i].getType(), vds[i].getDeclare(), vds[i].getScope());
                        ++i;
                    } else {
                        vInfo[i] = new VariableInfo(vds[i].getName(), vds[i].getType(), vds[i].getDeclare(), vds[i].getScope());
                        ++i;
                    }
                }

                return vInfo;
            }
        } else {
            return new VariableInfo[0];
        }
    }

    /**
     * Every required attribute must appear, compared case-insensitively, and then any TagExtraInfo
     * must accept the TagData built from the props.
     */
    private void verifyAttributes(TagInfo ti, Properties props) throws JspException {
        Hashtable aProps = toLowerCase(props);
        TagAttributeInfo[] atInfo = ti.getAttributes();

        int i;
        for(i = 0; atInfo != null && i < atInfo.length; ++i) {
            if (atInfo[i].isRequired() && aProps.get(atInfo[i].getName().toLowerCase()) == null) {
                this.jspException("required attribute '" + atInfo[i].getName() + "' not specified for tag '" + ti.getTagName() + "'");
            }
        }

        TagExtraInfo teInfo = ti.getTagExtraInfo();
        if (teInfo != null && !teInfo.isValid(this.makeTagData(props))) {
            this.jspException("extra info class " + teInfo.getClass().getName() + " rejected the attributes for this instance of tag " + ti.getTagName());
        }

    }
}
