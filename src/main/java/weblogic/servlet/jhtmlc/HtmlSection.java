package weblogic.servlet.jhtmlc;

import weblogic.utils.StringUtils;
import weblogic.utils.UnsyncStringBuffer;

/**
 * This represents a section of text in the JSP which doesn't have any
 * JSP directives or elements (such as: &lt;JAVA&gt;) in it.
 *
 */

public final class HtmlSection
    implements Section
{
    private int len;
    private String content;

    private final static int lineLength = 1024;

    public HtmlSection(String content)
    {
        this.len = content.length();
        this.content = content;
    }

    /**
     * Content is cut into pieces of at most 1024 characters, each printed by its own out.print
     * call: 2500 characters give 1024, 1024 and 452. Empty content yields no code.
     */
    public String toCode()
    {
        UnsyncStringBuffer retval = new UnsyncStringBuffer();

        for (int i = 0; i < len; ) {
            int chunkLen = Math.min(len - i, lineLength);
            String chunk = content.substring(i, i + chunkLen);
            // Escaping after cutting keeps each escape sequence whole inside its own literal.
            chunk = StringUtils.escapeString(chunk);
            retval.append ("out.print(\"" + chunk + "\");\n");
            i += chunkLen;
        }
        return retval.toString();
    }

}
