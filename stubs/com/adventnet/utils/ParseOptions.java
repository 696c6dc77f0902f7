// Stand-in for the SNMP toolkit's ParseOptions: command-line parsing for its tools. Each name in
// opNames fills the same index of opValues: a flag (default "None") becomes "Set", any other
// option takes the next argument. What is no option is left in remArgs.
package com.adventnet.utils;

import java.util.Vector;

public class ParseOptions
{
    public String[] remArgs;
    private final String usage;

    public ParseOptions(String[] args, String[] opNames, String[] opValues, String usage)
    {
        this.usage = usage;
        Vector rest = new Vector();
        for (int i = 0; i < args.length; i++) {
            int k = indexOf(opNames, args[i]);
            if (k < 0) {
                if (args[i].startsWith("-")) usage_error();
                rest.addElement(args[i]);
            } else if ("None".equals(opValues[k])) {
                opValues[k] = "Set";
            } else {
                if (i + 1 >= args.length) usage_error();
                opValues[k] = args[++i];
            }
        }
        remArgs = new String[rest.size()];
        rest.copyInto(remArgs);
    }

    private static int indexOf(String[] names, String s)
    {
        for (int i = 0; i < names.length; i++) if (names[i].equals(s)) return i;
        return -1;
    }

    /** Prints the usage and ends the program. */
    public void usage_error()
    {
        System.err.println("Usage: " + usage);
        System.exit(1);
    }
}
