// Stand-in for the SNMP toolkit's MibOperations: the loaded MIB modules and the OID tree they
// share (with the standard nodes iso.org.dod.internet... predefined), looked up by label or OID.
package com.adventnet.snmp.mibs;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

import com.adventnet.snmp.snmp2.SnmpOID;

public class MibOperations
{
    public boolean DEBUG = false;
    /** Loaded modules by name. */
    public Hashtable modules = new Hashtable();
    /** Every node by "module::=label". */
    Hashtable nodeList = new Hashtable();
    /** The unnamed node above ccitt, iso and joint-iso-ccitt. */
    final MibNode top = new MibNode();

    public MibOperations()
    {
        top.label = "";
        MibNode iso = std(top, "iso", 1);
        std(top, "ccitt", 0);
        std(top, "joint-iso-ccitt", 2);
        MibNode internet = std(std(std(iso, "org", 3), "dod", 6), "internet", 1);
        std(internet, "directory", 1);
        MibNode mgmt = std(internet, "mgmt", 2);
        std(mgmt, "mib-2", 1);
        std(internet, "experimental", 3);
        std(std(internet, "private", 4), "enterprises", 1);
        std(internet, "security", 5);
        MibNode v2 = std(internet, "snmpV2", 6);
        std(v2, "snmpDomains", 1);
        std(v2, "snmpProxys", 2);
        std(v2, "snmpModules", 3);
        top.parent = null;
    }

    private MibNode std(MibNode parent, String label, int subid)
    {
        MibNode n = new MibNode();
        n.label = label;
        n.subid = subid;
        n.moduleName = "INIT";
        n.parent = parent == top ? null : parent;
        int i = 0;
        while (i < parent.childList.size() && ((MibNode)parent.childList.elementAt(i)).subid < subid) i++;
        parent.childList.insertElementAt(n, i);
        nodeList.put("INIT::=" + label, n);
        return n;
    }

    public MibModule loadMibModule(String fileName) throws MibException, IOException, FileNotFoundException
    {
        throw new MibException("No MIB parser for " + fileName);
    }

    public void loadMibModules(String fileNames) throws MibException, IOException, FileNotFoundException
    {
        for (StringTokenizer st = new StringTokenizer(fileNames); st.hasMoreTokens();) loadMibModule(st.nextToken());
    }

    /** Loading through an applet's code base reads the same path here. */
    public void loadMibModules(Object applet, String fileNames) throws MibException, IOException, FileNotFoundException
    {
        loadMibModules(fileNames);
    }

    /** A module that IMPORTS cannot find raises FileNotFoundException (true) or MibException. */
    public boolean getThrowFileNotFound()
    {
        return true;
    }

    public MibModule getMibModule(String moduleName)
    {
        return (MibModule)modules.get(moduleName);
    }

    public Enumeration getMibModules()
    {
        return modules.elements();
    }

    /** Forgets the module and its nodes; returns it, or null if it was not loaded. */
    public MibModule unloadMibModule(String moduleName)
    {
        MibModule m = (MibModule)modules.remove(moduleName);
        if (m == null) return null;
        for (Enumeration e = nodeList.keys(); e.hasMoreElements();) {
            String k = (String)e.nextElement();
            if (k.startsWith(moduleName + "::=")) {
                MibNode n = (MibNode)nodeList.remove(k);
                if (n.parent != null) n.parent.childList.removeElement(n);
            }
        }
        return m;
    }

    /** The syntaxes the loaded modules define (textual conventions). */
    public LeafSyntax getSyntaxByName(String syntaxName)
    {
        for (Enumeration e = modules.elements(); e.hasMoreElements();) {
            LeafSyntax s = (LeafSyntax)((MibModule)e.nextElement()).syntaxList.get(syntaxName);
            if (s != null) return s;
        }
        return null;
    }

    /** A node by label ("sysDescr", "RFC1213-MIB::sysDescr") or numbered OID (".1.3.6.1.2.1.1.1"). */
    public MibNode getMibNode(String s)
    {
        if (s == null || s.length() == 0) return null;
        if (s.charAt(0) == '.' || Character.isDigit(s.charAt(0))) {
            SnmpOID oid = new SnmpOID(s);
            return oid.toIntArray() == null ? null : getMibNode(oid);
        }
        int sep = s.indexOf("::");
        if (sep > 0) return (MibNode)nodeList.get(s.substring(0, sep) + "::=" + s.substring(sep + 2));
        for (Enumeration e = nodeList.keys(); e.hasMoreElements();) {
            String k = (String)e.nextElement();
            if (k.endsWith("::=" + s)) return (MibNode)nodeList.get(k);
        }
        return null;
    }

    /** The OID written as numbers (".1.3.6.1.2.1.1.1.0") or as label and instance ("sysDescr.0"), or null. */
    public SnmpOID getSnmpOID(String s)
    {
        if (s == null || s.length() == 0) return null;
        if (s.charAt(0) == '.' || Character.isDigit(s.charAt(0))) {
            SnmpOID oid = new SnmpOID(s);
            return oid.toIntArray() == null ? null : oid;
        }
        int dot = s.indexOf('.');
        MibNode n = getMibNode(dot < 0 ? s : s.substring(0, dot));
        if (n == null) return null;
        SnmpOID oid = new SnmpOID(n.getNumberedOIDString() + (dot < 0 ? "" : s.substring(dot)));
        return oid.toIntArray() == null ? null : oid;
    }

    /** The deepest node on the way to oid (so an instance OID gives its object), or null. */
    public MibNode getMibNode(SnmpOID oid)
    {
        int[] v = oid.toIntArray();
        MibNode n = top;
        MibNode found = null;
        for (int i = 0; v != null && i < v.length; i++) {
            MibNode child = null;
            for (int k = 0; k < n.childList.size(); k++) {
                if (((MibNode)n.childList.elementAt(k)).subid == v[i]) child = (MibNode)n.childList.elementAt(k);
            }
            if (child == null) break;
            n = found = child;
        }
        return found;
    }

    /** Nodes made for OID levels no module named get the label of a node defined for them since. */
    public void lookForDummyIds()
    {
        for (Enumeration e = nodeList.elements(); e.hasMoreElements();) {
            MibNode n = (MibNode)e.nextElement();
            if (n.parent == null) continue;
            for (int i = 0; i < n.parent.childList.size(); i++) {
                MibNode sib = (MibNode)n.parent.childList.elementAt(i);
                if (sib != n && sib.subid == n.subid && sib.label.equals(Integer.toString(sib.subid))) {
                    n.childList.addAll(sib.childList);
                    for (int k = 0; k < sib.childList.size(); k++) ((MibNode)sib.childList.elementAt(k)).parent = n;
                    n.parent.childList.removeElementAt(i--);
                }
            }
        }
    }
}
