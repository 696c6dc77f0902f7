/*
 * Loads MIB modules for agent-side use and supplies helpers built on the loaded modules. Each load
 * creates an AgentMibModule bound to this instance and then calls lookForDummyIds. A static table
 * of built-in syntaxes is filled by the first constructor and is used as a fallback in
 * getSyntaxByName. The class also reads the leading name from a MIB file using a loaded module's
 * tokenizer, and renders a textual convention as SMIv1 or SMIv2 text.
 */
package com.adventnet.snmp.mibs;

import com.adventnet.utils.agent.utils_2;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StreamTokenizer;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class AgentMibOperations extends MibOperations {
    public AgentMibOperations() {
        // The table is static, so it is built once, by the first instance, and every later
        // instance reuses it.
        if (knownSyntaxes == null) {
            initSyntaxes();
        }
    }

    public void loadMibModules(String moduleNames) throws MibException, IOException, FileNotFoundException {
        if (moduleNames == null) {
            return;
        }
        // Names are split on whitespace, and the count is taken before the loop. For example, "A
        // B" loads A and then B, and lookForDummyIds runs after each one.
        StringTokenizer st = new StringTokenizer(moduleNames);
        int cnt = st.countTokens();
        for (int i = 0; i < cnt; i++) {
            String module = st.nextToken();
            // The new module object is not kept here. It only receives this operations instance.
            new AgentMibModule(module, this);
            lookForDummyIds();
        }
    }

    /**
     * Starts as true until setRunTime changes it.
     */
    private boolean runTime = true;

    public boolean isRunTime() {
        return runTime;
    }

    public void setRunTime(boolean state) {
        runTime = state;
    }

    public MibModule loadMibModule(String moduleName) throws MibException, IOException, FileNotFoundException {
        MibModule ret = new AgentMibModule(moduleName, this);
        lookForDummyIds();
        return ret;
    }

    public boolean unloadMibModule(AgentMibModule module) {
        // Turns the superclass's unload-by-name result into a boolean, where a null result gives
        // false.
        if (unloadMibModule(module.getName()) == null) {
            return false;
        } else {
            return true;
        }
    }

    public LeafSyntax getSyntaxByName(String name) {
        // Syntaxes known to the superclass win. The static built-in table is checked only when
        // that lookup gives null.
        LeafSyntax syntax = super.getSyntaxByName(name);
        if ((syntax == null)) {
            syntax = (LeafSyntax) knownSyntaxes.get(name);
        }
        return syntax;
    }

    public String getModuleNameDefinition(String modulePath) throws MibException, IOException, FileNotFoundException {
        // A loaded module is needed only for its token helpers. With none loaded, no file is read
        // and null is returned.
        if (modules.isEmpty()) {
            return null;
        }
        // Whichever module the first key names is used. Only its getToken and errorToken are
        // called.
        MibModule tmpModule = ((MibModule) modules.get(modules.keys().nextElement()));
        StreamTokenizer parser = null;
        FileInputStream fis = null;
        BufferedReader br = null;
        String tokenFromStream = null;
        String replyToken = null;
        int tmpIndex = modulePath.lastIndexOf("/");
        if (tmpIndex < 0) {
            tmpIndex = modulePath.lastIndexOf("\\");
        }
        // The stream is opened before the try, so a missing file throws before there is anything
        // to close.
        fis = new FileInputStream(modulePath);
        try {
        br = new BufferedReader(new InputStreamReader(fis));
        parser = new StreamTokenizer(br);
        // Characters from '#' through 'z' become word characters, so letters, digits and hyphens
        // join into single words.
        parser.wordChars('#', 'z');
        // The ordinaryChar calls must follow wordChars. ';', '(', ')', '.' and ',' lie inside the
        // '#'..'z' range and would otherwise merge into words. The quote call stops '"' from
        // acting as the default string delimiter.
        parser.ordinaryChar('\"');
        parser.ordinaryChar(';');
        parser.ordinaryChar('(');
        parser.ordinaryChar(')');
        parser.ordinaryChar('.');
        parser.ordinaryChar(',');
        if ((replyToken = tmpModule.getToken(parser)) == null) {
            tmpModule.errorToken("No valid data", parser);
        }
        // A leading token that starts with "-- " is consumed and skipped. Any other token is
        // pushed back, so the tokenizer's next read repeats it and the second getToken returns
        // that same first token.
        if (replyToken.startsWith("-- ")) {
            replyToken = replyToken;
        } else {
            parser.pushBack();
        }
        if ((replyToken = tmpModule.getToken(parser)) == null) {
            tmpModule.errorToken("No valid data", parser);
        }
        return replyToken;
        } finally {
            // Closing the file stream releases the stream under the reader chain on every exit,
            // including errors.
            fis.close();
        }
    }

    /**
     * Picks the output format from version: 0 gives the SMIv1 form and 1 gives the
     * TEXTUAL-CONVENTION form. Anything that is not a MibTC gives null.
     */
    static String getTCFileString(Object tc1, AgentMibModule mm, int version) {
        if (!(tc1 instanceof MibTC)) {
            return null;
        }
        MibTC tc = (MibTC) tc1;
        if (tc == null) {
            return null;
        }
        StringBuffer strBuff = null;
        if (version == 0) {
            strBuff = getV1TCFileString(tc, mm);
        } else if (version == 1) {
            strBuff = getV2cTCFileString(tc, mm);
        }
        return strBuff.toString();
    }

    /**
     * Builds an SMIv2 TEXTUAL-CONVENTION. A missing STATUS defaults to current, and a missing
     * DESCRIPTION becomes a single space in quotes.
     */
    private static StringBuffer getV2cTCFileString(MibTC tc, AgentMibModule mm) {
        StringBuffer strBuff = new StringBuffer();
        try {
            String equivName = tc.syntax.equivName;
            strBuff.append(new StringBuffer(String.valueOf(tc.label)).append(" ::= TEXTUAL-CONVENTION ").append("\n")
                    .toString());
            if (tc.displayHint != null) {
                strBuff.append(new StringBuffer("\tDISPLAY-HINT  \"").append(tc.displayHint).append("\"").append("\n")
                        .toString());
            }
            if (tc.status != null) {
                strBuff.append(new StringBuffer("\tSTATUS\t").append(tc.status).append("\n").toString());
            } else {
                strBuff.append("\tSTATUS\tcurrent\n");
            }
            if (tc.description != null) {
                strBuff.append(new StringBuffer("\tDESCRIPTION\t\"").append(tc.description).append("\"\n").toString());
            } else {
                strBuff.append("\tDESCRIPTION\t\" \"\n");
            }
            strBuff.append("\tSYNTAX \t");
            // In an enumerated syntax, every item except the last ends with a comma. For example,
            // labels up and down with values 1 and 2 give "up(1)," then "down(2)", and a closing
            // brace follows.
            if (tc.syntax.enumInt != null) {
                strBuff.append(new StringBuffer("\t").append(equivName).append(" {").append("\n").toString());
                int i;
                int last = tc.syntax.enumInt.length - 1;
                for (i = 0; i < last; i++) {
                    strBuff.append(new StringBuffer("\t\t").append(tc.syntax.enumLabel[i]).toString());
                    strBuff.append(new StringBuffer("(").append(tc.syntax.enumInt[i]).append(")").append(",")
                            .append("\n").toString());
                }
                strBuff.append(new StringBuffer("\t\t").append(tc.syntax.enumLabel[i]).toString());
                strBuff.append(new StringBuffer("(").append(tc.syntax.enumInt[i]).append(")").append("\n").toString());
                strBuff.append("\t\t}");
                return strBuff;
            }
            // The module's token list maps the label to its recorded tokens. Tokens from index 1
            // on are appended with no separators after the equivalent syntax name, and index 0 is
            // skipped.
            Vector v = (Vector) mm.getTokList().get(tc.label);
            if (v != null) {
                strBuff.append(new StringBuffer(String.valueOf(equivName)).append("\t").toString());
                int size = v.size();
                for (int i = 1; i < size; i++) {
                    strBuff.append((String) v.elementAt(i));
                }
                strBuff.append("\n");
                return strBuff;
            } else {
                strBuff.append(new StringBuffer(String.valueOf(equivName)).append("\n").toString());
            }
        } catch (Exception ex) {
            if (utils_2.debugLevel == 3) {
                ex.printStackTrace();
            }
        }
        return strBuff;
    }

    /**
     * Gives the SMIv1 form, "label ::= syntax", with no DISPLAY-HINT, STATUS or DESCRIPTION. The
     * enum and token-list logic is the same as the SMIv2 form, but there is no catch here, so
     * exceptions reach the caller.
     */
    private static StringBuffer getV1TCFileString(MibTC tc, AgentMibModule mm) {
        StringBuffer strBuff = new StringBuffer();
        String equivName = tc.syntax.equivName;
        strBuff.append(new StringBuffer(String.valueOf(tc.label)).append(" ::= ").append("\t").toString());
        if (tc.syntax.enumInt != null) {
            strBuff.append(new StringBuffer(String.valueOf(equivName)).append(" {").append("\n").toString());
            int i;
            for (i = 0; i < tc.syntax.enumInt.length - 1; i++) {
                strBuff.append(new StringBuffer("\t\t").append(tc.syntax.enumLabel[i]).toString());
                strBuff.append(new StringBuffer("(").append(tc.syntax.enumInt[i]).append(")").append(",").append("\n")
                        .toString());
            }
            strBuff.append(new StringBuffer("\t\t").append(tc.syntax.enumLabel[i]).toString());
            strBuff.append(new StringBuffer("(").append(tc.syntax.enumInt[i]).append(")").append("\n").toString());
            strBuff.append("\t\t}");
            return strBuff;
        }
        Vector v = (Vector) mm.getTokList().get(tc.label);
        if (v != null) {
            strBuff.append(new StringBuffer(String.valueOf(equivName)).append("\t").toString());
            int size = v.size();
            for (int i = 1; i < size; i++) {
                strBuff.append((String) v.elementAt(i));
            }
            strBuff.append("\n");
            return strBuff;
        } else {
            strBuff.append(new StringBuffer(String.valueOf(equivName)).append("\n").toString());
        }
        return strBuff;
    }

    private void initSyntaxes() {
        // Each entry maps a syntax name to a LeafSyntax that carries the same name and a type
        // byte.
        knownSyntaxes = new Hashtable();
        knownSyntaxes.put("INTEGER", new LeafSyntax("INTEGER", (byte) 2));

        knownSyntaxes.put("OCTET STRING", new LeafSyntax("OCTET STRING", (byte) 4));

        knownSyntaxes.put("OBJECT IDENTIFIER",
                new LeafSyntax("OBJECT IDENTIFIER", (byte) 6));

        knownSyntaxes.put("NetworkAddress",
                new LeafSyntax("NetworkAddress", (byte) 64));

        // Several names share one type byte with another entry. Examples are IpAddress with
        // NetworkAddress, Counter32 with Counter, and Gauge32 and Unsigned32 with Gauge.
        knownSyntaxes.put("IpAddress", new LeafSyntax("IpAddress", (byte) 64));

        knownSyntaxes.put("Counter", new LeafSyntax("Counter", (byte) 65));

        knownSyntaxes.put("Gauge", new LeafSyntax("Gauge", (byte) 66));

        knownSyntaxes.put("TimeTicks", new LeafSyntax("TimeTicks", (byte) 67));

        knownSyntaxes.put("Opaque", new LeafSyntax("Opaque", (byte) 68));

        knownSyntaxes.put("Counter32", new LeafSyntax("Counter32", (byte) 65));

        knownSyntaxes.put("Integer32", new LeafSyntax("Integer32", (byte) 2));

        knownSyntaxes.put("Gauge32", new LeafSyntax("Gauge32", (byte) 66));

        knownSyntaxes.put("Unsigned32", new LeafSyntax("Unsigned32", (byte) 66));

        knownSyntaxes.put("Counter64", new LeafSyntax("Counter64", (byte) 70));

        knownSyntaxes.put("BITS", new LeafSyntax("BITS", (byte) 4));

        knownSyntaxes.put("ObjectName", new LeafSyntax("ObjectName", (byte) 6));

        knownSyntaxes.put("DisplayString", new LeafSyntax("DisplayString", (byte) 4));

        knownSyntaxes.put("PhysAddress", new LeafSyntax("PhysAddress", (byte) 4));

        knownSyntaxes.put("TestAndIncr", new LeafSyntax("TestAndIncr", (byte) 2));

        knownSyntaxes.put("TimeStamp", new LeafSyntax("TimeStamp", (byte) 67));

        knownSyntaxes.put("ObjectSyntax", new LeafSyntax("ObjectSyntax", (byte) 5));
    }

    /**
     * A static field shared by all instances. It stays null until the first constructor calls
     * initSyntaxes.
     */
    private static Hashtable knownSyntaxes = null;
}
