// Stand-in for the SNMP toolkit's utils_2: debug printing by level, OID array helpers, console
// input and file permission checks used by the agent classes.
package com.adventnet.utils.agent;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.Comparator;
import java.util.StringTokenizer;
import java.util.Vector;

import com.adventnet.snmp.snmp2.agent.AgentUtil;

public class utils_2
{
    /** 0 off, 1 high, 2 medium, 3 low (everything). */
    public static int debugLevel = 0;

    private static boolean debug;

    private static BufferedReader in;

    public static void setDebug(boolean value)
    {
        debug = value;
    }

    public static boolean getDebug()
    {
        return debug;
    }

    public static void debugPrintHigh(Object msg)
    {
        if (debugLevel >= 1) System.err.println(msg);
    }

    public static void debugPrintMedium(Object msg)
    {
        if (debugLevel >= 2) System.err.println(msg);
    }

    public static void debugPrintLow(Object msg)
    {
        if (debugLevel >= 3) System.err.println(msg);
    }

    public static void messageTrace(Object msg)
    {
        if (debug) System.err.println(msg);
    }

    public static void methodTrace(Object msg)
    {
        if (debug) System.err.println(msg);
    }

    public static void print(Object msg)
    {
        System.out.print(msg);
    }

    public static void println(Object msg)
    {
        System.out.println(msg);
    }

    public static void printlnErr(Object msg)
    {
        System.err.println(msg);
    }

    /** "1.3.6" or ".1.3.6" to {1,3,6}; null when it is no OID. */
    public static int[] stringToIntArray(String s)
    {
        if (s == null) return null;
        s = s.trim();
        if (s.startsWith(".")) s = s.substring(1);
        StringTokenizer st = new StringTokenizer(s, ".");
        int[] oid = new int[st.countTokens()];
        try {
            for (int i = 0; i < oid.length; i++) oid[i] = (int)Long.parseLong(st.nextToken().trim());
        } catch (NumberFormatException e) {
            return null;
        }
        return oid.length == 0 ? null : oid;
    }

    /** A string index: its length, then each character code. */
    public static int[] stringToIntegerArray(String s)
    {
        int[] r = new int[s.length()];
        for (int i = 0; i < r.length; i++) r[i] = s.charAt(i);
        return r;
    }

    /** {1,3,6} to ".1.3.6". */
    public static String intArrayToString(int[] oid)
    {
        if (oid == null) return "null";
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < oid.length; i++) sb.append('.').append(oid[i] & 0xffffffffL);
        return sb.toString();
    }

    public static String arrayToString(Object oid)
    {
        return intArrayToString((int[])oid);
    }

    public static int[] addIntArrays(int[] a, int[] b)
    {
        if (a == null) return b;
        if (b == null) return a;
        int[] r = new int[a.length + b.length];
        System.arraycopy(a, 0, r, 0, a.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    /** What follows the prefix in oid; null when oid does not start with it. */
    public static int[] diffOfIntArrays(int[] oid, int[] prefix)
    {
        if (!isInSubTree(prefix, oid)) return null;
        int[] r = new int[oid.length - prefix.length];
        System.arraycopy(oid, prefix.length, r, 0, r.length);
        return r;
    }

    public static boolean isInSubTree(int[] sub, int[] oid)
    {
        return sub != null && AgentUtil.isInSubTree(sub, oid);
    }

    public static boolean OIDequals(int[] a, int[] b)
    {
        return java.util.Arrays.equals(a, b);
    }

    /** Sorts table rows by their instance OID. */
    public static void sort(Vector rows)
    {
        Collections.sort(rows, new Comparator() {
            public int compare(Object a, Object b)
            {
                return AgentUtil.compareTo(((TableEntry)a).getInstanceOID(), ((TableEntry)b).getInstanceOID());
            }
        });
    }

    /** Throws IOException unless the file exists with the access wanted ("r" or "rw"). */
    public static void checkFilePerms(String name, String perms) throws IOException
    {
        File f = new File(name);
        if (!f.exists()) throw new IOException("File " + name + " does not exist");
        if (!f.canRead()) throw new IOException("File " + name + " is not readable");
        if (perms.indexOf('w') >= 0 && !f.canWrite()) throw new IOException("File " + name + " is not writable");
    }

    /** Prints the prompt and reads a line from standard input ("" at its end). */
    public static String getLine(String prompt)
    {
        System.out.print(prompt);
        System.out.flush();
        try {
            if (in == null) in = new BufferedReader(new InputStreamReader(System.in));
            String s = in.readLine();
            return s == null ? "" : s;
        } catch (IOException e) {
            return "";
        }
    }

    public static String get_input(String prompt)
    {
        return getLine(prompt);
    }
}
