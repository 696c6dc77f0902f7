package weblogic.utils;

import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import weblogic.utils.string.Sprintf;

/**
 * This class provides a syntactic sugar for command line parsing
 * and processing.
 *
 */
public final class Getopt2 implements java.lang.Cloneable {
    public static final boolean debug = false;

    /**
     * Option kinds. ARG takes the next argv entry as its value, BOOL_FLAG takes none, ARG_FLAG and
     * COMPOSITE take the text glued after the name, MULTI_FLAG collects one entry per occurrence
     * and ARG_N_FLAG collects a fixed count per occurrence.
     */
    private static final int ARG = 0, BOOL_FLAG = 1, ARG_FLAG = 2, COMPOSITE = 3, MULTI_FLAG = 4, ARG_N_FLAG = 5;
    private Hashtable options = new Hashtable();
    private Vector order = new Vector();
    private Hashtable alias2real = new Hashtable();
    private Hashtable real2alias = new Hashtable();
    private Hashtable privateOpts = new Hashtable();
    private Hashtable values = new Hashtable();
    private String args[];
    /**
     * Counts the options that resolveName must find by prefix. While it is zero, unknown names
     * skip the linear prefix scan.
     */
    private int numCompound = 0;
    private boolean failOnUnrecognizedOpts = false;
    private static final String EOL = System.getProperty("line.separator");
    private String usageFooter = null;
    private String usageHeader = null;
    private String java = "java";
    private String usageArgs = null;

    /**
     * lets you register an alternative name for an option
     *
     * @param  alias  the alternative name
     * @param  real   the name of the option it stands for
     */
    public void addAlias(String alias, String real) {
        // Each real name keeps only one alias in real2alias, so a second alias for the same option
        // replaces the first in that direction.
        alias2real.put(alias, real);
        real2alias.put(real, alias);
    }

    /**
     * lets you add a new argument consuming arg to the parser
     *
     * @param  name   name of argument to be filled in
     * @param  param  name of the parameter the argument will take
     * @param  doc    documentation string for the argument
     */
    public void addArgFlag(String name, String param, String doc) {
        if (!options.containsKey(name)) {
            options.put(name, new Option(ARG_FLAG, name, doc, param));
            order.addElement(name);
            // ARG_FLAG, MULTI_FLAG, ARG_N_FLAG and COMPOSITE all raise numCompound, but
            // removeOption lowers it only for ARG_FLAG.
            numCompound++;
        }
    }

    /**
     * lets you add a new on/off flag to the parser
     *
     * @param  name   the name of the new flag
     * @param  doc    documentation string for the flag
     */
    public void addFlag(String name, String doc) {
        if (!options.containsKey(name)) {
            options.put(name, new Option(BOOL_FLAG, name, doc));
            order.addElement(name);
        }
    }

    /**
     * Most general form of the constructor.  See the description of
     * the other addXXX methods and syntactic sugar constructors to
     * see what the individual types of arguments and flags look
     * and behave like.
     *
     * @param  opts  A 2D String array that accepts either 2 or 3 entries per
     *  table row.  Each row is expected to be one of:
     *   <UL>
     *   <LI>{"name of argument",    "documentation string for the argument"}
     *   <LI>{"name of parameter",   "name of the argument", "doc string for the argument"}
     *   </UL>
     */
    public void addFlagsAndOptions(String opts[][]) {
        // Rows of length 2 become flags. Every other length is read as {name, param, doc}, so a
        // row shorter than 2 throws ArrayIndexOutOfBoundsException.
        for (String[] opt : opts) {
            if (opt.length == 2)
                addFlag(opt[0], opt[1]);
            else
                addOption(opt[0], opt[1], opt[2]);
        }
    }

    /**
     * Use this to tell the parser to look for a the repeated<BR>
     * occurrence of a parameter identified by "-param argument ..."
     * where argument can contain <samp>-</samp> characters.<BR>
     * You get back the entire list of arguments.
     *
     * @param  param the name of the parameter you are looking for
     * @param  value_name  the name of the value (to print in messages)
     * @param  doc the docstring describing the argument
     */
    public void addMultiOption(String param, String value_name, String doc) {
        if (!options.containsKey(param)) {
            options.put(param, new Option(MULTI_FLAG, param, doc, value_name));
            order.addElement(param);
            numCompound++;
        }
    }

    /**
     * Use this to tell the parser to look for a the repeated<BR>
     * occurrence of a parameter identified by "-param argument ..."
     * where argument can contain <samp>-</samp> characters.<BR>
     * You get back the entire list of arguments.
     *
     * @param  param   name of the parameter you are looking for
     * @param  value_name  the name to call the args you are looking for
     * @param  numArgs the number of arguments you expect per occurrence of
     *                 this option.
     * @param  doc the docstring describing the argument
     */
    public void addNOption(String param, String value_name, int numArgs, String doc) {
        if (!options.containsKey(param)) {
            options.put(param, new Option(ARG_N_FLAG, numArgs, param, value_name, doc));
            order.addElement(param);
            numCompound++;
        }
    }

    /**
     * lets you add a new argument consuming arg to the parser
     *
     * @param  name   name of argument to be filled in
     * @param  parm   name of the parameter the argument will take
     * @param  doc    documentation string for the argument
     */
    public void addOption(String name, String parm, String doc) {
        if (!options.containsKey(name)) {
            options.put(name, new Option(ARG, name, doc, parm));
            order.addElement(name);
        }
    }

    /**
     * Use this to tell the parser to look for parameter arguments that
     * are bundled onto the command line.  Java, java, javac all work this
     * way.  e.g. <samp>-Xms64M</samp>
     *
     * @param  name the string you have to have to have before
     *         the string you want
     * @param  sub_opts a Getopt2 that defines the arguments you
     *         expect this option to take
     * @param  doc the docstring describing the argument
     */
    public void addSubOpt(String name, Getopt2 sub_opts, String doc) {
        if (!options.containsKey(name)) {
            options.put(name, new Option(COMPOSITE, name, doc, null, sub_opts));
            order.addElement(name);
            numCompound++;
        }
    }

    /**
     * returns the list of argument that were passed into the
     * program.  All options are stripped out.
     */
    public String[] args() {
        return args;
    }

    /**
     * returns a string representation of all of the naked arguments
     * @see Getopt2#args()
     */
    public String argsToString() {
        return StringUtils.join(args, " ");
    }

    /**
     * Same as calling asCommandArray(null, null)
     */
    public String[] asCommandArray() {
        return this.asCommandArray(null, null);
    }

    /**
     * Same as calling asCommandArray(null, arg), where arg is a comma
     * separated list of option names
     */
    public String[] asCommandArray(String arg) {
        return this.asCommandArray(null, arg);
    }

    /**
     * With no name list this walks values in Hashtable order, so option order in the result is
     * unspecified. A name in arg that is not declared makes o null and throws
     * NullPointerException.
     */
    private String[] asCommandArray(String prefix, String arg) {
        Enumeration e;
        if (arg != null)
            e = new StringTokenizer(arg, ",");
        else
            e = values.keys();
        ArrayList l = new ArrayList();
        while (e.hasMoreElements()) {
            String key_str = (String) e.nextElement();
            Option o = (Option) options.get(key_str);
            // The prefix is added as its own element before each option's tokens. COMPOSITE
            // toArgArray relies on this to join the elements back in pairs, for example "-X" +
            // "-ms64M" gives "-X-ms64M".
            if (prefix != null)
                l.add("-" + prefix);
            String[] args = o.toArgArray();
            for (int i = 0; i < args.length; i++)
                l.add(args[i]);
        }
        return (String[]) l.toArray(new String[l.size()]);
    }

    /**
     * Same as calling asCommandLine(null, null)
     */
    public String asCommandLine() {
        return this.asCommandLine(null, null);
    }

    /**
     * Same as calling asCommandLine(null, arg), where arg is a comma
     * separated list of option names
     */
    public String asCommandLine(String arg) {
        return this.asCommandLine(null, arg);
    }

    private String asCommandLine(String prefix, String arg) {
        Enumeration e;
        if (arg != null)
            e = new StringTokenizer(arg, ",");
        else
            e = values.keys();
        StringBuffer buf = new StringBuffer();
        while (e.hasMoreElements()) {
            String key_str = (String) e.nextElement();
            Option o = (Option) options.get(key_str);
            if (prefix != null)
                buf.append("-").append(prefix);
            buf.append(o.toCommandLine());
            // The separator is appended whenever more names follow, even when the current option
            // printed as empty.
            if (e.hasMoreElements()) {
                buf.append(" ");
            }
        }
        return buf.toString();
    }

    /**
     * Gives you a copy of the Getopt that doesn't share the state of the
     * Getopt it was created from.  This let's you save a copy of a Getopt's
     * state for later reuse.
     */
    public java.lang.Object clone() {
        Getopt2 o = null;
        try {
            // Copies the tables and the Option objects inside them, which hold the parsed values,
            // multiValue vectors and sub-parsers. An Option found under two keys stays one Option.
            o = (Getopt2) super.clone();
            if (this.options != null)
                o.options = (Hashtable) this.options.clone();
            else
                o.options = null;

            if (this.order != null)
                o.order = (Vector) this.order.clone();
            else
                o.order = null;

            if (this.alias2real != null)
                o.alias2real = (Hashtable) this.alias2real.clone();
            else
                o.alias2real = null;

            if (this.real2alias != null)
                o.real2alias = (Hashtable) this.real2alias.clone();
            else
                o.real2alias = null;

            if (this.privateOpts != null)
                o.privateOpts = (Hashtable) this.privateOpts.clone();
            else
                o.privateOpts = null;

            if (this.values != null)
                o.values = (Hashtable) this.values.clone();
            else
                o.values = null;

            o.numCompound = this.numCompound;
            o.failOnUnrecognizedOpts = this.failOnUnrecognizedOpts;

            Hashtable copies = new Hashtable();
            Hashtable[] tables = {o.options, o.values};
            for (int t = 0; t < tables.length; t++) {
                for (Enumeration e = tables[t].keys(); e.hasMoreElements();) {
                    Object name = e.nextElement();
                    Option opt = (Option) tables[t].get(name);
                    if (!copies.containsKey(opt))
                        copies.put(opt, opt.copy());
                    tables[t].put(name, copies.get(opt));
                }
            }

            if (this.args != null) {
                o.args = new String[this.args.length];
                System.arraycopy(this.args, 0, o.args, 0, args.length);
            }
            else
                o.args = null;

        }
        catch (CloneNotSupportedException e) {
            throw new AssertionError("Clone not supported due to -- " + e.getMessage());
        }
        return o;
    }

    /**
     * Unlike hasOption, this tests the given name and then its alias. It does not map an alias
     * back to its real name.
     */
    public boolean containsOption(String name) {
        if (values.containsKey(name))
            return true;
        else {
            String alias = (String) real2alias.get(name);
            if (alias != null && alias.length() > 0) {
                if (values.containsKey(alias))
                    return true;
                else
                    return false;
            }
            return false;
        }
    }

    /**
     * An unknown name is returned unchanged, so lookups with it simply miss.
     */
    private String dealias(String s) {
        if (options.containsKey(s))
            return s;
        else {
            String alias = (String) alias2real.get(s);
            if (alias == null)
                alias = s;
            return alias;
        }
    }

    /**
     * Formats the docstring of each argument & flag into an easy to
     * print usage message
     */
    public String fullUsageMessage(String progName) {
        StringBuffer buf = new StringBuffer();
        if (usageHeader != null) {
            buf.append(usageHeader);
            buf.append(EOL);
            buf.append(EOL);
        }
        buf.append("Usage: ").append(java).append(" ").append(progName).append(" [options] ");
        if (usageArgs != null)
            buf.append(usageArgs);
        buf.append(EOL);
        buf.append(EOL);
        buf.append("where options include:");
        buf.append(EOL);
        buf.append(usageMessage());
        if (usageFooter != null) {
            buf.append(usageFooter);
        }
        return buf.toString();
    }

    /**
     * lets you access the value of a boolean option.  Defaults
     * to false if the option doesn't exist
     */
    public boolean getBooleanOption(String opt) {
        return getBooleanOption(opt, false);
    }

    /**
     * lets you access the value of a boolean option.  Defaults
     * to defaultValue if the option doesn't exist
     */
    public boolean getBooleanOption(String opt, boolean defaultValue) {
        String temp = this.getOptValue(opt);
        if (temp != null)
            return Boolean.valueOf(temp).booleanValue();
        else
            return defaultValue;
    }

    /**
     * Returns a prefix of source that is at most about limit characters and ends on a line break
     * boundary. If no boundary fits, the whole source is returned.
     */
    private String getFront(String source, int limit) {
        if (limit > source.length())
            return source;
        BreakIterator bi = BreakIterator.getLineInstance();
        bi.setText(source);
        int start = bi.first();
        int end = bi.next();
        // Stops when a boundary falls exactly on limit or the text runs out. When the segment
        // grows past limit, it steps back one boundary.
        while (end != limit && end != BreakIterator.DONE) {
            if ((end - start) > limit) {
                end = bi.previous();
                break;
            }
            end = bi.next();
        }
        // Avoids ending a line right after a hyphen by backing up one more boundary.
        if (end != 0 && source.charAt(end - 1) == '-')
            end = bi.previous();
        if (start == end) {
            return source;
        }
        else {
            return source.substring(start, end);
        }
    }

    /**
     * lets you access the value of an integer option.  Defaults
     * to 0 if the option doesn't exist
     */
    public int getIntegerOption(String opt) throws IllegalArgumentException {
        return getIntegerOption(opt, 0);
    }

    /**
     * lets you access the value of an integer option.  Defaults
     * to default_value if the option doesn't exist
     */
    public int getIntegerOption(String opt, int default_value) throws IllegalArgumentException {
        String temp = this.getOptValue(opt);
        if (temp != null) {
            try {
                // Integer.decode also accepts the hex form "0x1F" (31) and a leading 0 as octal,
                // so "010" gives 8.
                return Integer.decode(temp).intValue();
            }
            catch (NumberFormatException nfe) {
                throw new IllegalArgumentException("Couldn't get integer value for " + opt + ": " + nfe);
            }
        }
        else
            return default_value;
    }

    /**
     * lets you access the value of an option that has multiple arguments.
     * Defaults to defaultValue if the option doesn't exist.
     */
    public String[] getMultiOption(String name, String[] defaultValue) {
        name = this.dealias(name);
        String[] result = defaultValue;
        Option opt = (Option) options.get(name);
        Vector temp = null;
        if (opt != null) {
            // multiValue is never null, so once the option is declared this returns a possibly
            // empty array and never the default.
            if ((temp = opt.multiValue) != null) {
                result = new String[temp.size()];
                temp.copyInto(result);
            }
        }
        return result;
    }

    /**
     * Same as calling getMultiOption(name, defaultValue)
     */

    public String[] getNOption(String name, String[] defaultValue) {
        return this.getMultiOption(name, defaultValue);
    }

    private String getOptValue(String name) {
        name = this.dealias(name);
        Option o = (Option) values.get(name);
        if (o == null)
            return null;
        else
            return o.value;
    }

    /**
     * returns the value of a defined option or null if signified option<BR>
     * has been declared but not set or doesn't exist.
     */

    public String getOption(String name) {
        return this.getOption(name, null);
    }

    /**
     * returns the value of a defined option.  If the signified option<BR>
     * is declared but not set it returns default_value.  If the signified
     * option doesn't exist it returns default_value
     */
    public String getOption(String name, String default_value) {
        String s = this.getOptValue(name);
        if (s != null)
            return s;
        else
            return default_value;
    }

    /**
     * If the signified option is a compound option returning its Getopt.
     * Otherwise it returns null
     */
    public Getopt2 getSubOpt(String name) throws IllegalArgumentException {
        Option o = (Option) options.get(name);
        if (o == null)
            return null;
        else
            return o.subOpt;
    }

    /**
     * Processes command line arguments against the parser.
     * @param  args the command line to parse
     * @returns a Getopt object of the previous<BR>
     *          parser that holds the results of the parse
     */
    public Getopt2 grok(String args[]) throws IllegalArgumentException {
        Option o;
        String rest;
        Option temp;
        String temp_s;
        Vector mV;
        Vector non_opts = new Vector();
        for (int i = 0; i < args.length; i++) {
            o = null;
            temp_s = null;
            rest = null;
            String name = null;
            String arg = args[i];
            if (arg.startsWith("-")) {
                rest = arg.substring(1);
                // Resolves an exact name, then an alias, then a prefix match. So "-Xms64M"
                // resolves to a declared "X" option.
                name = this.resolveName(rest);
                if (name != null)
                    o = (Option) options.get(name);
                else if (failOnUnrecognizedOpts)
                    throw new IllegalArgumentException("Unrecognized option or flag, " + arg);
            }
            // Unrecognized dashed words fall through to the plain arguments unless
            // failOnUnrecognizedOpts is set. Blank or whitespace-only words are dropped.
            if (o == null) {
                //allow for blank arguments if necessary
                if (!arg.trim().equals("")) {
                    non_opts.addElement(arg);
                }
            }
            else {
                switch (o.type) {
                case ARG:
                    try {
                        ++i;
                        o.value = args[i];
                    }
                    catch (ArrayIndexOutOfBoundsException aioobe) {
                        throw new IllegalArgumentException("Expecting arg after " + arg);
                    }
                    values.put(name, o);
                    break;
                case BOOL_FLAG:
                    o.value = "true";
                    values.put(name, o);
                    break;
                case ARG_FLAG:
                    // The value is the text after the name. For "-Dfoo" with option "D" it is
                    // "foo", and a bare "-D" gives "".
                    o.value = rest.substring(name.length());
                    values.put(name, o);
                    break;
                case COMPOSITE: //compound arg
                        //special case for running sj & javac
                    temp = (Option) values.get("compiler");
                    // When a "compiler" value naming neither javac nor sj is set, composite text
                    // is stored verbatim as a space-joined value instead of being parsed by the
                    // sub-parser.
                    if (temp == null || temp.value.indexOf("javac") >= 0 || temp.value.indexOf("sj") >= 0) {
                        //standard composite arg
                        if (rest == name) {
                            throw new IllegalArgumentException(rest + " needs a valid option.");
                        }
                        temp_s = rest.substring(name.length());
                        // The sub-option text is normalized to start with "-", so "-Xms64M" queues
                        // "-ms64M" for the sub-parser.
                        if (!temp_s.startsWith("-"))
                            temp_s = "-" + temp_s;
                        o.subOptArgs.addElement(temp_s);
                        temp_s = temp_s.substring(1);
                        temp_s = o.subOpt.resolveName(temp_s);
                        if (temp_s == null)
                            throw new IllegalArgumentException(rest + " isn't a valid flag option.");
                        temp = (Option) o.subOpt.options.get(temp_s);
                        // A sub-option of type ARG also takes the next top-level argument as its
                        // value.
                        if (temp != null && temp.type == ARG) {
                            try {
                                ++i;
                                o.subOptArgs.addElement(args[i]);
                            }
                            catch (ArrayIndexOutOfBoundsException aioobe) {
                                throw new IllegalArgumentException("Expecting arg after " + arg);
                            }
                        }
                        values.put(name, o);
                    }
                    else {
                        //special case for sj & javac arguments
                        temp = (Option) values.get(name);
                        if (temp != null && temp.value != null) {
                            // rest.substring(1) drops the first character of the option text, not
                            // only a dash.
                            o.value = temp.value + " " + rest.substring(1);
                        }
                        else {
                            o.value = rest.substring(1);
                        }
                        values.put(name, o);
                    }
                    break;
                case MULTI_FLAG:
                    mV = o.multiValue;
                    // A MULTI_FLAG at the end of args throws ArrayIndexOutOfBoundsException here
                    // instead of IllegalArgumentException.
                    ++i;
                    mV.addElement(args[i]);
                    break;
                case ARG_N_FLAG:
                    try {
                        for (int j = 0; j < o.multiArgCount; ++j) {
                            mV = o.multiValue;
                            ++i;
                            mV.addElement(args[i]);
                        }
                    }
                    catch (ArrayIndexOutOfBoundsException aioobe) {
                        throw new IllegalArgumentException("Expecting arg after " + arg);
                    }
                    break;
                }
            }
        }
        this.args = new String[non_opts.size()];
        non_opts.copyInto(this.args);
        // Sub-parsers run only after the whole top level is read, with every queued sub-argument
        // for each composite. Each one's own grok adds to any state it already holds.
        for (Enumeration e = options.elements(); e.hasMoreElements();) {
            o = (Option) e.nextElement();
            if (o.type == COMPOSITE) {
                String temp_a[] = new String[o.subOptArgs.size()];
                o.subOptArgs.copyInto(temp_a);
                o.subOpt.grok(temp_a);
            }
        }
        return this;
    }

    /**
     * returns true if and only if argument appeared on command line
     */
    public boolean hasOption(String name) {
        return values.containsKey(this.dealias(name));
    }

    /**
     * Returns true if there is an option or argument
     * represented in the internal values hashtable.
     */
    public boolean hasOptions() {
        return !values.isEmpty(); //if it's not empty, we have options
    }

    /**
     * Hides the option from usageMessage. An undeclared name throws NullPointerException.
     */
    public void markPrivate(String optionName) {
        Option o = (Option) options.get(optionName);
        o.isPrivate = true;
    }

    /**
     * lets you remove an alias from the parser
     * @param  name  name of the alias to remove
     */
    public void removeAlias(String name) {
        String real = (String) alias2real.remove(name);
        if (real != null)
            real2alias.remove(real);
    }

    /**
     * lets you remove an option/flag from the parser
     * @param  name  name of the option to remove
     */
    public void removeOption(String name) {
        // An undeclared name throws NullPointerException. Only the alias mapped from name is
        // removed. An alias passed as name leaves alias2real unchanged.
        Option o = (Option) options.remove(name);
        if (o.type == Getopt2.ARG_FLAG)
            numCompound--;
        order.removeElement(name);
        values.remove(name);
        String real = (String) real2alias.remove(name);
        if (real != null)
            alias2real.remove(real);
    }

    //returns the name or null if no name found
    private String resolveName(String test) {
        if (this.options.containsKey(test))
            return test;
        else {
            String real = (String) this.alias2real.get(test);
            if (real != null)
                return real;
            else if (numCompound > 0) {
                // Returns the first prefix match in Hashtable order, so overlapping prefixes such
                // as "X" and "Xm" resolve unpredictably. ARG_N_FLAG is not matched by prefix.
                for (Enumeration e = this.options.elements(); e.hasMoreElements();) {
                    Option opt = (Option) e.nextElement();
                    String name = opt.name;
                    if (test.startsWith(name) && (opt.type == Getopt2.ARG_FLAG || opt.type == Getopt2.COMPOSITE
                            || opt.type == Getopt2.MULTI_FLAG))
                        return name;
                }
            }
        }
        return null;
    }

    /**
     * Sets the parser to throw an exception on unrecognized options or
     * arguments. The default behavior of the parser is to ignore them.
     */

    public void setFailOnUnrecognizedOpts(boolean failOnUnrecognizedOpts) {
        this.failOnUnrecognizedOpts = failOnUnrecognizedOpts;
    }

    /**
     * Lets you set a flag option after grok.  This allows
     * you to override the value of something that showed in
     * the options
     */
    public void setFlag(String name, boolean value) throws BadOptionException {
        Option o = (Option) options.get(this.dealias(name));
        if (o == null)
            throw new BadOptionException("Can't set undeclared option " + name);
        if (o.type != BOOL_FLAG) {
            throw new BadOptionException(name + " isn't a flag option.");
        }
        else
        {
            if (value) {
                o.value = "true";
                // values is keyed by the name as given, not the dealiased one, so setting through
                // an alias stores it under the alias key.
                this.values.put(name, o);
            }
            else {
                o.value = null;
                this.values.remove(name);
            }
        }
    }

    public void setJava(final String java) {
        this.java = java;
    }

    /**
     * Lets you set an option after grok.  This allows you
     * to override the value of something that showed up
     * in the options
     */
    public void setOption(String name, String value) throws BadOptionException {
        Option o = (Option) options.get(this.dealias(name));
        if (o == null)
            throw new BadOptionException("Can't set undeclared option " + name);
        o.value = value;
        this.values.put(name, o);
    }

    public void setUsageArgs(String ua) {
        this.usageArgs = ua;
    }

    public void setUsageFooter(String footer) {
        this.usageFooter = footer;
    }

    public void setUsageHeader(String header) {
        // Trailing line breaks are removed because fullUsageMessage adds its own two EOLs after
        // the header.
        while (header.endsWith("\n") || header.endsWith("\r"))
            header = header.substring(0, header.length() - 1);
        this.usageHeader = header;
    }

    /**
     * Prints the usage message and exits with an error
     */
    public void usageAndExit(String progName) {
        System.err.println(this.fullUsageMessage(progName));
        // Exits the JVM with status 1 after printing to standard error.
        System.exit(1);
    }

    /**
     * Prints the usage message to standard output.
     */
    public void usageError(final String progName) {
        System.out.println(this.fullUsageMessage(progName));
    }

    /**
     * Formats the doc strings and prints out the usage message
     */
    public String usageMessage() {
        String eol = System.getProperty("line.separator");
        StringBuffer buf = new StringBuffer();
        String first_line = "    -%-16s %-45s" + eol;
        String next_line = "%-21s %-45s" + eol;
        Option o;
        String name, param, doc;
        String temp;
        Object[] args = new Object[2];
        for (int i = 0, limit = order.size(); i < limit; i++) {
            name = (String) order.elementAt(i);
            o = (Option) this.options.get(name);
            if (o.isPrivate)
                continue;
            param = o.paramName;
            doc = o.docString;
            args[0] = name + o.paramString();
            // Docs over 45 characters wrap into 45-wide chunks. The continuation lines are
            // indented 21 columns with an empty first cell, which lines them up under the doc
            // column after the four-space indent plus the 16-wide name field and a space.
            if (doc.length() > 45) {
                temp = getFront(doc, (45));
                args[1] = temp.trim();
                buf.append(Sprintf.sprintf(first_line, args));
                args[0] = "";
                // Ends when doc becomes empty after consuming the last chunk. It relies on
                // getFront returning the remainder once it is no longer than 45.
                while (doc.length() > 0) {
                    doc = doc.substring(temp.length()).trim();
                    temp = getFront(doc, (45));
                    if (temp.length() > 0) {
                        args[1] = temp;
                        buf.append(Sprintf.sprintf(next_line, args));
                    }
                }
            }
            else {
                args[1] = doc;
                buf.append(Sprintf.sprintf(first_line, args));
            }
        }
        return buf.toString();
    }

    /**
     * Objects of this class represent the different types
     * of options that can be defined.  It also contains the
     * documentation and the parsed values for the arguments
     */

    private static class Option implements Cloneable {
        int type;
        String name;
        String value;
        Vector multiValue = new Vector();
        int multiArgCount = 1;
        String docString;
        String paramName;
        Getopt2 subOpt;
        Vector subOptArgs;
        boolean isPrivate = false;

        Option(int type, int multiArgCount, String name, String paramName, String docString) {
            this(type, name, docString, paramName, null);
            this.multiArgCount = multiArgCount;
        }

        Option(int type, String name, String doc) {
            this(type, name, doc, null, null);
        }

        Option(int type, String name, String doc, String paramName) {
            this(type, name, doc, paramName, null);
        }

        /**
         * Most general form
         */

        Option(int type, String name, String doc, String paramName, Getopt2 subOpt) {
            this.type = type;
            this.name = name;
            this.docString = doc;
            this.paramName = paramName;
            this.subOpt = subOpt;
            this.subOptArgs = new Vector();
        }

        Option copy() throws CloneNotSupportedException {
            Option c = (Option) super.clone();
            c.multiValue = (Vector) this.multiValue.clone();
            c.subOptArgs = (Vector) this.subOptArgs.clone();
            if (this.subOpt != null)
                c.subOpt = (Getopt2) this.subOpt.clone();
            return c;
        }

        /**
         * MULTI_FLAG and ARG_N_FLAG show no parameter placeholder in usage.
         */
        String paramString() {
            switch (type) {
            case Getopt2.ARG:
                return " <" + this.paramName + ">";
            case Getopt2.BOOL_FLAG:
                return "";
            case Getopt2.ARG_FLAG:
                return "<" + this.paramName + ">";
            case Getopt2.COMPOSITE:
                return "<option>";
            }
            return "";
        }

        /**
         * This returns a string array suitable for passing to grok
         * that represents the contents of the getopt (ordering and number
         * of args not necessarily consistent with the original input).
         * args from command line.
         */

        public String[] toArgArray() {
            // COMPOSITE continues even without a value, because its contents live in the
            // sub-parser.
            if (this.value == null && this.type != Getopt2.COMPOSITE)
                return new String[0];
            String[] result = null;
            switch (this.type) {
            case Getopt2.ARG:
                result = new String[2];
                result[0] = "-" + this.name;
                result[1] = this.value;
                break;
            case Getopt2.BOOL_FLAG:
                result = new String[1];
                result[0] = "-" + name;
                break;
            case Getopt2.ARG_FLAG:
                result = new String[1];
                result[0] = "-" + name + this.value;
                break;
            case Getopt2.COMPOSITE:
                String[] compoundArgs;
                if (this.value != null) {
                    StringTokenizer st = new StringTokenizer(new String(this.value), " ");
                    Vector v = new Vector();
                    while (st.hasMoreTokens())
                        v.addElement(st.nextElement());
                    String[] args = new String[v.size()];
                    for (int i = 0; i < args.length; i++)
                        args[i] = (String) v.elementAt(i);
                    return args;
                }
                else
                    compoundArgs = subOpt.asCommandArray(this.name, null);
                // Joins each prefix with the next element. This assumes every sub-option produces
                // exactly one token, so an ARG sub-option's two tokens break the pairing.
                result = new String[compoundArgs.length / 2];
                int k = 0;
                for (int i = 0; i < compoundArgs.length / 2; i++) {
                    result[i] = compoundArgs[k] + compoundArgs[k + 1];
                    k += 2;
                }
            }
            return result;
        }

        public String toCommandLine() {
            String result = "";
            if (this.value == null && this.type != Getopt2.COMPOSITE)
                return "";
            switch (this.type) {
            case Getopt2.ARG:
                result = "-" + this.name + " " + this.value;
                break;
            case Getopt2.BOOL_FLAG:
                result = "-" + name;
                break;
            case Getopt2.ARG_FLAG:
                result = "-" + name + this.value;
                break;
            case Getopt2.COMPOSITE:
                result = subOpt.asCommandLine(name, null);
            }
            return result;
        }

        public String toString() {
            switch (this.type) {
            case Getopt2.ARG:
                return "-" + this.name + " " + this.value;
            case Getopt2.BOOL_FLAG:
                return "-" + name;
            case Getopt2.ARG_FLAG:
                return "-" + name + this.value;
            case Getopt2.COMPOSITE:
                return subOpt.asCommandLine(name, null);
            }
            return "";
        }
    }
}
