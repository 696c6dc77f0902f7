// Stand-in for the SNMP toolkit's MibMacro: parses the body of a macro use (OBJECT-TYPE,
// MODULE-IDENTITY, TRAP-TYPE, NOTIFICATION-TYPE, OBJECT-IDENTITY, groups, compliances ...).
// Clauses other than those of OBJECT-TYPE are read over; the value after ::= places the node.
package com.adventnet.snmp.mibs;

import java.io.IOException;
import java.io.StreamTokenizer;
import java.util.Vector;

public class MibMacro
{
    protected String name;
    protected Vector textualConventions;

    public MibMacro(String label, Vector textualConventions)
    {
        this.name = label;
        this.textualConventions = textualConventions;
    }

    public String getLabel()
    {
        return name;
    }

    /** The ACCESS / MAX-ACCESS value as a MibNode constant, -1 if unknown. */
    public static int parseACCESS(String s)
    {
        if (s.equals("not-accessible") || s.equals("accessible-for-notify")) return MibNode.NOACCESS;
        if (s.equals("read-only")) return MibNode.READONLY;
        if (s.equals("read-write")) return MibNode.READWRITE;
        if (s.equals("write-only")) return MibNode.WRITEONLY;
        if (s.equals("read-create")) return MibNode.READCREATE;
        return -1;
    }

    /** Parses one use of this macro, defining name; returns a MibNode or a MibTrap. */
    public Object parseMacro(String name, String token, MibModule module, StreamTokenizer st)
        throws MibException, IOException
    {
        if (this.name.equals("OBJECT-TYPE")) return parseObjectType(name, module, st);
        if (this.name.equals("MODULE-IDENTITY")) return parseModuleIdentity(name, module, st);
        if (this.name.equals("TRAP-TYPE")) return parseTrapType(name, module, st);
        return parseNodeMacro(name, module, st);
    }

    public MibNode parseObjectType(String name, MibModule module, StreamTokenizer st)
        throws MibException, IOException
    {
        return parseNodeMacro(name, module, st);
    }

    public MibNode parseModuleIdentity(String name, MibModule module, StreamTokenizer st)
        throws MibException, IOException
    {
        return parseNodeMacro(name, module, st);
    }

    /** Reads the clauses up to ::= and places a new node by the OID value. */
    MibNode parseNodeMacro(String label, MibModule module, StreamTokenizer st) throws MibException, IOException
    {
        MibNode node = new MibNode();
        node.label = label;
        String s;
        while (!"::=".equals(s = module.getToken(st))) {
            if (s == null) module.errorToken(name + ": Unexpected end of data", st);
            if (s.equals("STATUS")) node.status = module.getToken(st);
            else if (s.equals("DESCRIPTION")) node.description = module.getToken(st);
            else if (s.equals("REFERENCE")) node.reference = module.getToken(st);
            else if (s.equals("LAST-UPDATED")) node.lastupdated = module.getToken(st);
            else if (s.equals("ORGANIZATION")) node.organization = module.getToken(st);
            else if (s.equals("CONTACT-INFO")) node.contactinfo = module.getToken(st);
            else if (s.equals("PRODUCT-RELEASE")) node.productrelease = module.getToken(st);
            else if (s.equals("OBJECTS")) node.objectNames = parseINDEX(module, st);
            else if (s.equals("NOTIFICATIONS")) node.notificationsNames = parseINDEX(module, st);
            else if (s.equals("{")) skipBraces(module, st);
        }
        updateChildlist(label, module, st, node);
        return node;
    }

    MibTrap parseTrapType(String name, MibModule module, StreamTokenizer st) throws MibException, IOException
    {
        MibTrap trap = new MibTrap();
        trap.name = name;
        String s;
        while (!"::=".equals(s = module.getToken(st))) {
            if (s == null) module.errorToken("TRAP-TYPE: Unexpected end of data", st);
            if (s.equals("ENTERPRISE")) trap.enterpriseName = module.getToken(st);
            else if (s.equals("VARIABLES")) trap.variables = parseINDEX(module, st);
            else if (s.equals("DESCRIPTION")) trap.description = module.getToken(st);
            else if (s.equals("REFERENCE")) trap.reference = module.getToken(st);
        }
        try {
            trap.value = Integer.parseInt(module.getToken(st));
        } catch (NumberFormatException e) {
            module.errorToken("TRAP-TYPE: bad trap number", st);
        }
        return trap;
    }

    private void skipBraces(MibModule module, StreamTokenizer st) throws MibException, IOException
    {
        int depth = 1;
        while (depth > 0) {
            String s = module.getToken(st);
            if (s == null) module.errorToken(name + ": Unexpected end of data", st);
            if (s.equals("{")) depth++;
            else if (s.equals("}")) depth--;
        }
    }

    /** Reads "{ a, b, IMPLIED c }" and gives the names. */
    Vector parseINDEX(MibModule module, StreamTokenizer st) throws MibException, IOException
    {
        Vector v = new Vector();
        String s = module.getToken(st);
        if (!"{".equals(s)) module.errorToken("Expecting {", st);
        while (!"}".equals(s = module.getToken(st))) {
            if (s == null) module.errorToken("Unexpected end of data", st);
            if (!s.equals(",") && !s.equals("IMPLIED") && !s.startsWith("--")) v.addElement(s);
        }
        return v;
    }

    /** Reads the DEFVAL value "{ ... }" and adds its tokens to vect. */
    void parseDEFVAL(MibModule module, StreamTokenizer st, Vector vect) throws MibException, IOException
    {
        String s = module.getToken(st);
        if (!"{".equals(s)) module.errorToken("DEFVAL: expecting {", st);
        int depth = 1;
        while (true) {
            s = module.getToken(st);
            if (s == null) module.errorToken("DEFVAL: Unexpected end of data", st);
            if (s.equals("{")) depth++;
            if (s.equals("}") && --depth == 0) break;
            vect.addElement(s);
        }
    }

    /** Reads the OID value after ::= and hangs node under its parent. */
    void updateChildlist(String name, MibModule module, StreamTokenizer st, MibNode node)
        throws MibException, IOException
    {
        Vector oid = module.parseOID(st);
        if (oid == null || oid.size() < 2) module.errorToken(name + ": bad OID value", st);
        try {
            node.subid = Integer.parseInt((String)oid.lastElement());
        } catch (NumberFormatException e) {
            module.errorToken(name + ": Cannot parse Sub-ID", st);
        }
        oid.removeElementAt(oid.size() - 1);
        node.parent = module.getMibNode(oid);
        if (node.parent == null) module.errorToken(name + ": MIB node has no parent", st);
        module.sortNodes(node.parent, node);
    }
}
