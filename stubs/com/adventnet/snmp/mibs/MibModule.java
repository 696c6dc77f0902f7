// Stand-in for the SNMP toolkit's MibModule: reads one MIB module (SMIv1/v2) from a file or stream
// into MibNodes hung on the OID tree its MibOperations keeps. The module body is parsed by the
// subclass's parseMibModule (AgentMibModule); this class gives the tokenizer and the parsing of the
// common parts (module header, IMPORTS, OID values, SEQUENCE, SYNTAX, TEXTUAL-CONVENTION).
package com.adventnet.snmp.mibs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StreamTokenizer;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import com.adventnet.snmp.snmp2.SnmpOID;

public abstract class MibModule
{
    public String name;
    protected String filename;
    protected MibOperations mibOps;
    /** All nodes of all modules of mibOps, keyed "module::=label" ("INIT::=" for the standard ones). */
    protected Hashtable nodeList;
    protected Hashtable syntaxList = new Hashtable();
    protected Hashtable macroList = new Hashtable();
    protected Hashtable trapList = new Hashtable();
    protected Hashtable tcList = new Hashtable();
    protected Hashtable notificationList = new Hashtable();
    protected Vector objImports = new Vector();
    protected String importFromModule;
    protected boolean inModule;
    protected String mibFileDir = "";
    protected Object applet;
    protected InputStream fstr;
    protected MibNode root;
    protected boolean isVersion2Mib;
    protected boolean fromModuleCompliance;
    /** Nodes imported from other modules. */
    protected Vector toAddToNodelist = new Vector();

    private static final String[] BASE_TYPES = {"INTEGER", "OCTET STRING", "OBJECT IDENTIFIER",
        "NetworkAddress", "IpAddress", "Counter", "Gauge", "TimeTicks", "Opaque", "Counter32", "Integer32",
        "Gauge32", "Unsigned32", "Counter64", "BITS", "ObjectName", "DisplayString", "PhysAddress",
        "TestAndIncr", "TimeStamp", "ObjectSyntax"};

    protected MibModule(String filename, MibOperations ops) throws MibException, IOException, FileNotFoundException
    {
        this.filename = filename;
        File f = new File(filename);
        if (!f.exists() && new File(filename + ".mib").exists()) f = new File(filename + ".mib");
        if (f.getParent() != null) mibFileDir = f.getParent() + File.separator;
        init(ops);
        fstr = new FileInputStream(f);
        try {
            parseMibModule(tokenizer(fstr));
        } finally {
            fstr.close();
        }
    }

    protected MibModule(InputStream in, MibOperations ops) throws Exception
    {
        init(ops);
        fstr = in;
        parseMibModule(tokenizer(in));
    }

    private void init(MibOperations ops)
    {
        mibOps = ops;
        nodeList = ops.nodeList;
        for (int i = 0; i < BASE_TYPES.length; i++) {
            LeafSyntax s = ops.getSyntaxByName(BASE_TYPES[i]);
            if (s != null) syntaxList.put(BASE_TYPES[i], s);
        }
        for (Enumeration e = ops.modules.elements(); e.hasMoreElements();) {
            MibModule m = (MibModule)e.nextElement();
            syntaxList.putAll(m.syntaxList);
            tcList.putAll(m.tcList);
        }
        initMacros();
    }

    private StreamTokenizer tokenizer(InputStream in)
    {
        StreamTokenizer st = new StreamTokenizer(new BufferedReader(new InputStreamReader(in)));
        configure(st);
        return st;
    }

    /**
     * Words take letters, digits, '-' (so "read-only" is one word, while a lone "-" as in "--"
     * comes back as the character), '_' and the ':' '=' of "::="; '"' and '.' are single characters.
     */
    static void configure(StreamTokenizer st)
    {
        st.resetSyntax();
        st.wordChars('a', 'z');
        st.wordChars('A', 'Z');
        st.wordChars(128 + 32, 255);
        st.wordChars('_', '_');
        st.wordChars(':', ':');
        st.wordChars('=', '=');
        st.whitespaceChars(0, ' ');
        st.parseNumbers();
        st.ordinaryChar('.');
        st.eolIsSignificant(false);
    }

    public abstract void parseMibModule(StreamTokenizer st) throws MibException, IOException, FileNotFoundException;

    void initMacros()
    {
        String[] names = {"OBJECT-TYPE", "MODULE-IDENTITY", "OBJECT-IDENTITY", "NOTIFICATION-TYPE", "TRAP-TYPE",
            "OBJECT-GROUP", "NOTIFICATION-GROUP", "MODULE-COMPLIANCE", "AGENT-CAPABILITIES"};
        for (int i = 0; i < names.length; i++) macroList.put(names[i], new MibMacro(names[i], null));
    }

    public String getName() { return name; }
    public String getFileName() { return filename; }
    public MibNode getRootNode() { return root; }
    public MibOperations getMibOperations() { return mibOps; }

    /** Throws the parse error msg, with the file and line. */
    public String errorToken(String msg, StreamTokenizer st) throws MibException
    {
        throw new MibException(msg + " (" + (filename == null ? name : filename) + ", line " + st.lineno() + ")");
    }

    /** The next token: a word, a number or a single character; null at the end. */
    public String getToken(StreamTokenizer st) throws MibException, IOException
    {
        if (st.nextToken() == StreamTokenizer.TT_EOF) return null;
        if (st.ttype == StreamTokenizer.TT_WORD) return st.sval;
        if (st.ttype == StreamTokenizer.TT_NUMBER) return Integer.toString((int)st.nval);
        if (st.ttype == '"') return getVerbatim(st, '"', true);
        return String.valueOf((char)st.ttype);
    }

    /**
     * The raw text up to the character end (the opening one already read), kept with its quotes
     * when quoted is true and end is '"'.
     */
    protected String getVerbatim(StreamTokenizer st, char end, boolean quoted) throws IOException
    {
        st.resetSyntax();
        st.wordChars(0, 255);
        st.ordinaryChar(end);
        if (end == '\n') st.eolIsSignificant(true);
        StringBuffer sb = new StringBuffer();
        while (st.nextToken() != StreamTokenizer.TT_EOF && st.ttype != end) {
            if (st.ttype == StreamTokenizer.TT_WORD) sb.append(st.sval);
            else if (st.ttype != StreamTokenizer.TT_EOL) sb.append((char)st.ttype);
        }
        configure(st);
        String s = sb.toString();
        return (quoted && end == '"') ? "\"" + s + "\"" : s.trim();
    }

    protected void parseInit(StreamTokenizer st)
    {
        inModule = false;
    }

    /** "Name DEFINITIONS ::= BEGIN" */
    protected void parseModuleNames(StreamTokenizer st) throws MibException, IOException
    {
        String n = getToken(st);
        while (n != null && n.startsWith("--")) n = getToken(st);
        if (n == null) errorToken("No module name", st);
        name = n;
        if (!"DEFINITIONS".equals(getToken(st))) errorToken("Expecting DEFINITIONS", st);
        inModule = true;
        if (!"::=".equals(getToken(st))) errorToken("Expecting ::=", st);
        if (!"BEGIN".equals(getToken(st))) errorToken("Expecting BEGIN", st);
    }

    /** When token starts IMPORTS, reads them all ("a, b FROM M ... ;") and returns true. */
    protected boolean parseImports(StreamTokenizer st, String token) throws MibException, IOException
    {
        if (!token.equals("IMPORTS")) return false;
        Vector names = new Vector();
        String s;
        while (!";".equals(s = getToken(st))) {
            if (s == null) errorToken("IMPORTS: Unexpected end of data", st);
            if (s.equals(",") || s.startsWith("--")) continue;
            if (s.equals("FROM")) {
                String from = getToken(st);
                objImports.addElement(from);
                parseImports(names, from);
                names = new Vector();
            } else {
                names.addElement(s);
            }
        }
        return true;
    }

    /** Makes the labels of toImport, defined in module fromModule, known here. */
    protected void parseImports(Vector toImport, String fromModule) throws MibException, FileNotFoundException
    {
    }

    protected void isLabel(String token, StreamTokenizer st) throws MibException
    {
        if (token.length() == 0 || !Character.isLetter(token.charAt(0)))
            errorToken("Bad label " + token, st);
    }

    /**
     * Reads "{ parent n ... }" (after ::=); gives the parent label (or first number) and the
     * numbers, "name(n)" giving n.
     */
    protected Vector parseOID(StreamTokenizer st) throws MibException, IOException
    {
        String s = getToken(st);
        while (s != null && s.startsWith("--")) s = getToken(st);
        if (!"{".equals(s)) return null;
        Vector v = new Vector();
        while (!"}".equals(s = getToken(st))) {
            if (s == null) errorToken("OID: Unexpected end of data", st);
            if (s.equals("(")) {
                String n = getToken(st);
                getToken(st);
                if (v.size() > 0) v.setElementAt(n, v.size() - 1);
                continue;
            }
            if (!s.startsWith("--")) v.addElement(s);
        }
        return v;
    }

    /** "SEQUENCE { name Type, ... }": gives the names. */
    protected Vector parseSequence(StreamTokenizer st) throws MibException, IOException
    {
        Vector v = new Vector();
        if (!"{".equals(getToken(st))) errorToken("SEQUENCE: expecting {", st);
        int depth = 1;
        boolean expectName = true;
        while (depth > 0) {
            String s = getToken(st);
            if (s == null) errorToken("SEQUENCE: Unexpected end of data", st);
            if (s.startsWith("--")) continue;
            if (s.equals("{") || s.equals("(")) depth++;
            else if (s.equals("}") || s.equals(")")) depth--;
            else if (s.equals(",") && depth == 1) expectName = true;
            else if (expectName && depth == 1) {
                v.addElement(s);
                expectName = false;
            }
        }
        return v;
    }

    /** Reads a type and gives its tokens: the type name, then any "{ ... }" or "( ... )" after it. */
    protected Vector parseSyntax(StreamTokenizer st) throws MibException, IOException
    {
        String type = getToken(st);
        while (type != null && type.startsWith("--")) type = getToken(st);
        if (type == null) errorToken("SYNTAX: Unexpected end of data", st);
        return parseSyntax(st, type);
    }

    protected Vector parseSyntax(StreamTokenizer st, String type) throws MibException, IOException
    {
        Vector v = new Vector();
        v.addElement(type);
        if (type.equals("SEQUENCE OF")) return v;
        String s = getToken(st);
        if (s == null) return v;
        if (!s.equals("{") && !s.equals("(")) {
            st.pushBack();
            return v;
        }
        v.addElement(s);
        int depth = 1;
        while (depth > 0) {
            s = getToken(st);
            if (s == null) errorToken("SYNTAX: Unexpected end of data", st);
            if (s.equals("{") || s.equals("(")) depth++;
            else if (s.equals("}") || s.equals(")")) depth--;
            v.addElement(s);
        }
        return v;
    }

    /** "TEXTUAL-CONVENTION ... SYNTAX type": records the convention and gives the syntax tokens. */
    Vector parseTextualConvention(String tcName, StreamTokenizer st) throws IOException, MibException
    {
        MibTC tc = new MibTC();
        tc.label = tcName;
        tc.moduleName = name;
        String s;
        while (!"SYNTAX".equals(s = getToken(st))) {
            if (s == null) errorToken("TEXTUAL-CONVENTION: Unexpected end of data", st);
            if (s.equals("DISPLAY-HINT")) tc.displayHint = strip(getToken(st));
            else if (s.equals("STATUS")) tc.status = getToken(st);
            else if (s.equals("DESCRIPTION")) tc.description = getToken(st);
            else if (s.equals("REFERENCE")) tc.reference = getToken(st);
        }
        Vector tv = parseSyntax(st);
        LeafSyntax base = (LeafSyntax)syntaxList.get(tv.firstElement());
        if (base == null) errorToken("TEXTUAL-CONVENTION: unknown syntax " + tv.firstElement(), st);
        tc.syntax = new LeafSyntax(tcName, tv, base);
        tcList.put(tcName, tc);
        syntaxList.put(tcName, tc.syntax);
        return tv;
    }

    private static String strip(String s)
    {
        return (s != null && s.length() >= 2 && s.startsWith("\"")) ? s.substring(1, s.length() - 1) : s;
    }

    /** Inserts node among parent's children in sub-id order, replacing a node of the same label. */
    protected void sortNodes(MibNode parent, MibNode node)
    {
        Vector c = parent.childList;
        for (int i = 0; i < c.size(); i++) {
            MibNode m = (MibNode)c.elementAt(i);
            if (m.label != null && m.label.equals(node.label)) {
                c.removeElementAt(i);
                break;
            }
        }
        int i = 0;
        while (i < c.size() && ((MibNode)c.elementAt(i)).subid < node.subid) i++;
        c.insertElementAt(node, i);
        node.parent = parent;
    }

    /** Keeps root at the top-most node this module defined. */
    protected void changeRoot(MibNode node, StreamTokenizer st)
    {
        if (root == null) {
            root = node;
            return;
        }
        for (MibNode m = root; m != null; m = m.parent) {
            if (m == node) {
                root = node;
                return;
            }
        }
    }

    /**
     * The node an OID value names: its first element a label (or number under the top), the rest
     * numbers below it; missing levels are made as unnamed nodes.
     */
    public MibNode getMibNode(Vector oid)
    {
        if (oid == null || oid.size() == 0) return null;
        String first = (String)oid.firstElement();
        MibNode n;
        int i = 1;
        if (Character.isDigit(first.charAt(0))) {
            n = mibOps.top;
            i = 0;
        } else {
            n = getMibNodeByName(first);
        }
        for (; n != null && i < oid.size(); i++) {
            int sub = Integer.parseInt((String)oid.elementAt(i));
            MibNode child = null;
            for (int k = 0; k < n.childList.size(); k++) {
                if (((MibNode)n.childList.elementAt(k)).subid == sub) child = (MibNode)n.childList.elementAt(k);
            }
            if (child == null) {
                child = new MibNode();
                child.subid = sub;
                child.label = Integer.toString(sub);
                sortNodes(n, child);
            }
            n = child;
        }
        return n;
    }

    public MibNode getMibNode(String labelOrOid)
    {
        return mibOps.getMibNode(labelOrOid);
    }

    public MibNode getMibNode(SnmpOID oid)
    {
        return mibOps.getMibNode(oid);
    }

    /** A node by label: this module's first, then the standard ones, then any module's. */
    public MibNode getMibNodeByName(String label)
    {
        Object n = nodeList.get(name + "::=" + label);
        if (n == null) n = nodeList.get("INIT::=" + label);
        if (n == null) {
            for (Enumeration e = nodeList.keys(); e.hasMoreElements();) {
                String k = (String)e.nextElement();
                if (k.endsWith("::=" + label)) return (MibNode)nodeList.get(k);
            }
        }
        return (MibNode)n;
    }

    public SnmpOID getSnmpOID(String label)
    {
        MibNode n = getMibNodeByName(label);
        return n == null ? null : new SnmpOID(n.getOID());
    }

    public String toString()
    {
        return name;
    }
}
