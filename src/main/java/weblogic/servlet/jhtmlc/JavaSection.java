/*
 * Wraps one piece of Java text tagged with a type keyword and renders it as source for a generated
 * servlet class. getType maps the keyword, ignoring case, to a numeric kind; it falls back to CODE
 * for any unrecognised keyword and to NONE while no code is set. toCode0 formats the text
 * according to that kind, and toCode then adds a comment tag before each newline once
 * setCommentTag has been called. equals and hashCode both use the derived kind plus the code text,
 * so keywords spelled differently but mapping to the same kind compare equal.
 */
package weblogic.servlet.jhtmlc;

import weblogic.utils.StringUtils;

/**
 * This represents a section of text in the JSP which has java code
 * related to a <JAVA> directive.
 *
 */

public final class JavaSection
    implements Section
{

    /**
     * Kind codes returned by getType and switched on by toCode0.
     */
    public static final int NONE = 0, PACKAGE = 1, IMPORT = 2,
    EXTENDS = 3, IMPLEMENTS = 4, CLASS = 5, PRINT = 6, CODE = 7,
    METHOD = 8;

    /**
     * Separator characters used to split an import list: space, tab, carriage return and newline.
     */
    private static final String WS = " \t\r\n";

    private String type;
    private String code;
    private String ctag;
    /**
     * Picks String.valueOf over weblogic.utils.StringUtils.valueOf when a PRINT section is
     * rendered.
     */
    private boolean useJavaStringValueOf;

    public JavaSection(String type)
    {
        // With no code the section reports NONE until setCode supplies text.
        this(type, null);
    }

    public JavaSection(String type, String code)
    {
        super();
        this.type = type;
        this.code = code;
        this.ctag = null;
    }

    /**
     * Puts " //" plus the tag before every newline, so "a;\nb;\n" with tag "x" becomes "a; //x\nb;
     * //x\n"; a final line without a newline gets no tag, and a null tag returns an unchanged
     * copy.
     */
    private String commentConvert(String input)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < input.length(); i++) {
            char ch = input.charAt(i);
            if (ch == '\n' && ctag != null)
                sb.append(" //" + ctag);
            sb.append(ch);
        }
        return sb.toString();
    }

    public boolean equals(Object that) {
        if (that == null) return false;
        if (!(that instanceof JavaSection)) return false;
        JavaSection jthat = (JavaSection)that;
        // Compares derived kinds, not raw keywords, so "IMPORT" and "import" count as the same
        // type.
        if (this.getType() != jthat.getType()) return false;
        if (code == null) return (jthat.code == null);
        return code.equals(jthat.code);
    }

    public int getType() {
        // A missing code overrides any keyword, which is why toCode0 can dereference code in every
        // other case.
        if (code == null) return NONE;
        if ("package".equalsIgnoreCase(type)) {
            return PACKAGE;
        } else if ("import".equalsIgnoreCase(type)) {
            return IMPORT;
        } else if ("extends".equalsIgnoreCase(type)) {
            return EXTENDS;
        } else if ("implements".equalsIgnoreCase(type)) {
            return IMPLEMENTS;
        } else if ("class".equalsIgnoreCase(type)) {
            return CLASS;
        } else if ("print".equalsIgnoreCase(type)) {
            return PRINT;
        } else if ("method".equalsIgnoreCase(type)) {
            return METHOD;
        } else {
            // A null keyword also lands here, because equalsIgnoreCase(null) is false.
            return CODE;
        }
    }

    public int hashCode() {
        // XOR with the kind keeps identical text under different kinds apart; the fixed constant
        // gives every null-code section of one kind the same hash, matching equals.
        if (code != null)
            return code.hashCode() ^ getType();
        else
            return 0x5678431 ^ getType();
    }

    public void setCode(String code) { this.code = code; }
    public void setCommentTag(String t) { this.ctag = t; }
    public void setUseJavaStringValueOf(boolean b) { useJavaStringValueOf = b; }

    public String toCode() {
        return commentConvert(toCode0());
    }

    private String toCode0() {
        switch (getType()) {
        case NONE:
            return "";
        case PACKAGE: {
            // For example "  package a.b;  " becomes "a.b"; only a prefix of "package" followed by
            // exactly one space is removed.
            String retval = code.trim();
            if (retval.length() == 0) return "";
            if (retval.startsWith("package "))
                retval = retval.substring("package ".length());
            if (retval.endsWith(";"))
                retval = retval.substring(0, retval.length() - 1);
            return retval;
        }
        case IMPORT: {
            // Each whitespace-separated token except the literal word "import" becomes its own
            // statement, so "import java.util.* java.io.File;" yields "import java.util.*;\nimport
            // java.io.File;\n".
            String[] tokens = StringUtils.splitCompletely(code, WS);
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < tokens.length; i++) {
                String tmp = new StringBuffer().toString();
                tokens[i] = tokens[i].trim();
                // Empty tokens left by consecutive separators produce no statement.
                if (tokens[i].length() <= 0) continue;
                if (tokens[i].equals("import")) continue;
                String cndt = tokens[i];
                if (!tokens[i].endsWith(";")) cndt += ";";
                cndt = "import " + cndt;
                sb.append(cndt);
                sb.append("\n");
            }
            return sb.toString();
        }
        case EXTENDS:
            return code.trim();
        case IMPLEMENTS: {
            // Whitespace-separated interface names are joined with commas, e.g. "A B" gives "A,
            // B".
            String[] tokens =
                StringUtils.splitCompletely(code, "\n\r\t ");
            return StringUtils.join(tokens, ", ");
        }
        case CLASS:
        case CODE:
            // CLASS and CODE text is emitted verbatim, with a newline added so the comment tag is
            // applied to its last line too.
            return code + '\n';
        case PRINT:
            // The section text is used as the argument expression of out.print.
            if (useJavaStringValueOf)
                return "out.print(String.valueOf(" + code + ")); \n";
            else
                return "out.print(weblogic.utils.StringUtils.valueOf(" +
                    code + "));\n";
        case METHOD: {
            String retval = code.trim();
            return retval;
        }
        default:
            throw new weblogic.utils.AssertionError("type invalid ==  "+
                                                    this.type);
        }
    }

    /**
     * Shows the numeric kind, not the keyword as written.
     */
    public String toString() {
        return "JAVA: type = " + getType() + "; code:\n" + code;
    }

}
