/*
 * Turns a JHTML page into ordered sections that a page compiler can assemble. `parse(Reader)`
 * reads the whole input into `buf`, and `parse()` then alternates `matchHtml`, `matchScriptBlock`
 * and `matchJava` until none of them advances. Plain HTML becomes `HtmlSection`s. Each backtick
 * string becomes a `JavaSection` of type "print". Each `<java>` block is routed by its type into a
 * single package, extends or method slot, or into the import, implements, class or service lists.
 * The fields are filled during parsing and never cleared, so the getters report everything this
 * instance has parsed.
 */
package weblogic.servlet.jhtmlc;

import java.io.BufferedReader;
import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Vector;

import weblogic.utils.ParsingException;
import weblogic.utils.RecursiveDescentParser;

/**
 * Recursive descent parser for JHTML. Just enough Java parsing to
 * figure out where the java code ends.
 * A small enhancement to HTML : backquoted strings are turned into
 * print sections.
 */
public final class JhtmlParser extends RecursiveDescentParser implements PageCompileParser
{
    /**
     * Platform line separator, which `matchEOL` tries before the fixed `\r\n`, `\n` and `\r`
     * forms.
     */
    private static final String EOL = System.getProperty("line.separator");
    /**
     * Message of the `ParsingException` thrown when `parse()` consumes nothing or reading fails;
     * in the read-failure case the exception text is appended after ": ".
     */
    public static final  String PARSE_ERROR = "Bad input."; 

    /** Are backticks interpreted inside an HTML segment (not a Java block) */
    private boolean backticksInHtml = false;

    // the format of Java sections is <java> HERE GOES THE PURE JAVA BLAH </java>
    private JavaSection           packageSection   = null;
    /**
     * `extendsSection`, `methodSection` and `packageSection` hold at most one block each, and
     * `matchJava` throws on a second block of the same type.
     */
    private JavaSection           extendsSection   = null;
    private JavaSection           methodSection    = null;
	/**
	 * The list fields accept any number of blocks and keep them in source order.
	 */
	private Vector                implementsSections = new Vector();
    private Vector                importSections = new Vector();
    private Vector                classSections  = new Vector();
    private Vector                serviceSections = new Vector(); // HTML and Java sections that make up the page's service code, in order
    
    public static final boolean debug = false;

    /**
     * `matchCode` switches whitespace skipping off while scanning Java text and restores it in its
     * finally block.
     */
    public JhtmlParser() { setSkipWhiteSpace(true); }

	/**
	 * Each getter copies into a new array, so callers can change the result without touching the
	 * parser's vectors.
	 */
	public JavaSection[] getClassSections() {
		JavaSection[] ja = new JavaSection[classSections.size()]; 
		classSections.copyInto(ja);
        return ja;
	}

    public JavaSection getExtendsSection() { return extendsSection; }

	public JavaSection[] getImplementsSections() {
		JavaSection[] ja = new JavaSection[implementsSections.size()]; 
		implementsSections.copyInto(ja);
        return ja;
	}

	public JavaSection[] getImportSections() {
		JavaSection[] ja = new JavaSection[importSections.size()]; 
		importSections.copyInto(ja);
        return ja;
	}
    public JavaSection getMethodSection() { return methodSection; }
    public JavaSection getPackageSection() { return packageSection; }
    
	/**
	 * Holds `HtmlSection`s and service `JavaSection`s interleaved in page order, so the page
	 * output follows the source.
	 */
	public Section[] getServiceSections() {
		Section[] sections = new Section[serviceSections.size()]; 
		serviceSections.copyInto(sections);
        return sections;
	}

    /**
     * Matches a backtick string, allowing escapes inside; on success `oval` is a `Backtick` whose
     * value excludes both backticks, e.g. "`x`" at offset 10 gives start 10, end 13 and value
     * `capture(11,12)` = "x".
     */
    private boolean matchBacktickString()
    {
        startMatch();
        int begin = peek;
        if (match('`')) 
        {
            while (matchEsc() || notMatch('`'))
               ;

            if (match('`')) 
            {
                oval = new Backtick(begin,peek,capture(begin+1, peek-1));
                return(success());
            }
            peek++;
        }
        return(failure());
    }

    /**
     * Accepts exactly one escape or one non-quote character between single quotes, so 'a' matches
     * but 'ab' does not.
     */
    private boolean matchCharLiteral()
    {
        startMatch();
        if (match('\'') && (matchEsc() || notMatch('\'')) && match('\'')) 
            return(success());
        else
            return(failure());
    }

    /**
     * Accepts `</java>` or `</java-->` in any case and then swallows an optional "-->", so
     * "</java>-->" is consumed as one close tag.
     */
    private boolean matchCloseJavaTag() 
    {
        startMatch();
        if ((matchIgnoreCase("</java>") || matchIgnoreCase("</java-->")))
        {
            // allow trailing comment marker following java tag
            matchIgnoreCase("-->");
            return(success());
        }

        return(failure());
    }


    /**
     * Scans Java text up to the next close java tag. Character literals, string literals and
     * comments are skipped as whole units, so a "</java>" inside them does not end the block.
     */
    private boolean matchCode()
    {
        startMatch();
        skipWhiteSpace = false;
        try
        {
            int begin  = peek;
            for (;;)
	    {
                // Reaching the end of input without a close tag rejects the whole Java section.
                if (peek >= buf.length)
                    return(failure());

                switch (buf[peek])
                {
                    case '<':
                        startMatch();
                        if (matchCloseJavaTag())
                        {
                            // The close tag is matched only to detect it and is then backed out,
                            // leaving it for `matchJava` to consume after the code.
                            failure();
                            return(success());
                        }
                        else
                        {
                            // A '<' that does not start a close tag, as in "a < b", is stepped
                            // over as ordinary code.
                            failure();
                            peek++;
                        }

                        break;

                    default:
                        // Literals and comments are consumed whole; any other character advances
                        // by one.
                        if (matchCharLiteral() || matchComment() || matchStringLiteral())
                            ;
                        else
                            peek = ++idx;

                        break;
		}
	    }
	}
        finally
        {
            // Runs on every return path, so HTML matching always resumes with whitespace skipping
            // on.
            skipWhiteSpace = true;
        }
    }

    private boolean matchComment()
    {
        startMatch();
        if (matchSlashStarComment() || matchSlashSlashComment())
        {
            return success();
        }
        else
        {
            return failure();
        }
    }

    /**
     * `\r\n` is tried before a lone `\n` or `\r` so that a CRLF counts as a single end of line.
     */
    private boolean matchEOL()
    {
        startMatch();
        if (match(EOL))
            return(success());
        else if (match("\r\n"))
            return(success());
        else if (match('\n'))
            return(success());
        else if (match('\r'))
            return(success());
        else
            return(failure());
    }

    private boolean matchEsc()
    {
        startMatch();
        if (match('\\'))
	{
            switch(buf[peek++])
	    {
                case '\\':
                case '\'':
                case '"':
                case '`':
                case 'n':
                case 't':
                case 'r':
                    return(success());
            }
	}

        return(failure());
    }

    /**
     * Consumes a run of ordinary tags, backtick strings and text. `begin2` marks the start of HTML
     * not yet emitted. For example, "<a href=`url`>" at offset 0 yields `HtmlSection` "<a href="
     * (0..8), a print section "url", and then `HtmlSection` ">" (13..14).
     */
    private boolean matchHtml()
    {
		boolean found  = false;
        int begin  = peek;
        int begin2 = begin;

        startMatch();
        for (;;)
        {
            if (matchNonJavaTag())
            {
				/** this is a tag -- need to look inside for tricky things (i.e. backticks) */
				found = true;
				Tag tag       = (Tag) oval;
				int numTicks  = tag.numBackticks();
				for (int i = 0; i < numTicks; i++) {
					Backtick bq   = tag.getBacktick(i);
					int endTicks  = bq.start; // first part of tick
				

					/** case of <TAG><tick>ticked data</tick></TAG> */
					if (endTicks > begin2) { 
						// The HTML before a backtick is emitted only when it is non-empty, e.g.
						// when the tag does not open with the backtick.
						serviceSections.addElement(new HtmlSection(capture(begin2, endTicks)));						
					}
						serviceSections.addElement(new JavaSection("print", bq.value));
					
					// set up our positions
					begin2           = bq.end;
				}

                continue;
            }

            // Outside tags, backticks are only special when `setBackticksInHtml(true)` was called.
            if (backticksInHtml && matchBacktickString())
            {
				found = true;

                // this is the logic for a <tick>data to be quoted</tick>
                Backtick cur = (Backtick) oval;
                int endTicks  = cur.start; // first part of tick

                // we have made it to a new tick
                if(endTicks > begin2) 
                    serviceSections.addElement(new HtmlSection(capture(begin2, endTicks)));						

                serviceSections.addElement(new JavaSection("print", cur.value)); // the quoted data block
                begin2           = cur.end; // set up our positions
                continue;
            }

			/** we can tell this is an html block -- just scoop everything up until the next < tag */
            if (matchNonTagText())
            {
				found = true;
                continue;
            }

            break;
        }

        // `found` is true once any tag, backtick or text was consumed; the HTML after the last
        // backtick is flushed here.
        if (found)
        {
            /** yup we found some html -- there was a tag or some text or something -- chunk it up */
            if (peek > begin2)
                serviceSections.addElement(new HtmlSection(capture(begin2, peek)));

            return(success());
        }
        else
            return(failure());
    }


    /**
     * Matches one or more Java identifier characters; `matchTypeAttr` uses it for unquoted values
     * such as type=import.
     */
    private boolean matchId()
    {
        startMatch();
        int begin = peek;
        while (Character.isJavaIdentifierPart(buf[peek]))
            ++peek;

        if (peek > begin)
            return(success());

        return(failure());
    }

    /**
     * Matches open tag, code and close tag, then files the section by its `getType()` code. A
     * duplicate package, extends or method block throws. A type code absent from the switch is
     * accepted but stored nowhere.
     */
    private boolean matchJava() throws ParsingException
    {
        startMatch();
        if (matchJavaTag())
        {
            JavaSection section = (JavaSection) oval;

            if (matchCode())
            {
                // The code is set before the close tag is checked; if the close tag fails, the
                // section is discarded with the failed match.
                section.setCode(sval);
                if (matchCloseJavaTag())
                {
                    /** we have a properly formed java section */
                    switch (section.getType())
                    {
                        case 1 : // package
                            if (packageSection != null)
                                throw new ParsingException("Can only have one <java type=package> section.");

                            packageSection = section;
						    break;

                        case 3 : // extends
                            if (extendsSection != null)
                                throw new ParsingException("Can only have one <java type=extends> section.");
                            extendsSection = section;

						    break;
                        case 8 : // method
                            if (methodSection != null)
                                throw new ParsingException("Can only have one <java type=method> section.");

                            methodSection = section;
						    break;

                        case 2 : // import
                            importSections.addElement(section);
						    break;

                        case 4 : // implements
							implementsSections.addElement(section);
						    break;

                        case 5 : // class
							classSections.addElement(section);
						    break;

                        case 6 :
                        case 7 : // service code
							serviceSections.addElement(section);
						    break;
                        
                    }
                    return(success());
                }
            }
        }

        return(failure());
    }

    /**
     * Recognises the three opening forms in any case, with an optional type attribute only. Any
     * other attribute before '>' makes the match fail. `oval` receives a `JavaSection` that has a
     * type but no code yet.
     */
    private boolean matchJavaTag()
    {
        startMatch();

        String type = null;

        if (matchIgnoreCase("<java") || matchIgnoreCase("<!--java") || matchIgnoreCase("<!--<java") )
        {
            // Interned so the section type can be compared by identity.
            if (matchTypeAttr()) type = sval.intern();

            if (match('>'))
            {
                JavaSection cur = new JavaSection(type, null);
                oval = (Object) cur;

                return(success());
            }

        }
        return(failure());
    }

    /**
     * Matches any tag except java openers and script, which are left for `matchJava` and
     * `matchScriptBlock`. Backticks inside the tag are always recorded in order, whatever
     * `backticksInHtml` says; a tag without '>' fails.
     */
    private boolean matchNonJavaTag()
    {
        startMatch();
        int begin = peek;
        if (match('<') && !lookingAtIgnoreCase("java") && !lookingAtIgnoreCase("!--java") 
		&& !lookingAtIgnoreCase("!--<java") && !lookingAtIgnoreCase("script")) {

			Tag tag = new Tag(begin);
			for (;;)
			{
				if (matchBacktickString()) {
					tag.addBacktick((Backtick)oval);
					continue;
				}

				if (notMatch('>') == true) continue;

				if (match('>') == true) {
					tag.end = peek;
					oval = tag;
					return(success());
				}

				break;
			}
			return(failure());
        }
        else
        {
            return(failure());
        }
    }

    /**
     * Consumes text up to the next '<', or also up to '`' when backticks are enabled, so
     * `matchHtml` can match the backtick next. Zero characters consumed means failure.
     */
    private boolean matchNonTagText()
    {
        startMatch();
        int begin = peek;

        if (backticksInHtml)
        {
            for(;;)
            {
                if (peek >= (buf.length))
                    break;

                if ((buf[peek] == '<') ||
                    (buf[peek] == '`'))
                    break;

                ++peek;
            }
        }
        else
            while (notMatch('<')) ; // JHTML script

        if (peek > begin)
            return(success());

        return(failure());
    }

    /**
     * Handles a script element. Backticks in the opening tag always become print sections; in the
     * body they do so only when enabled. Java blocks in the body go through `matchJava`, and HTML
     * between pieces is emitted. A missing `</script>` fails the match.
     */
    private boolean matchScriptBlock() throws ParsingException
    {
        startMatch();
        int begin = peek;

        if (match("<") && matchIgnoreCase("script"))
        {
            // looking at a script block
            for (;;)
            {
                if (matchBacktickString())
                {
                    Backtick    cur  = (Backtick) oval;

                    if (cur.start > begin) 
                        serviceSections.addElement(new HtmlSection(capture(begin, cur.start)));						

                    serviceSections.addElement(new JavaSection("print", cur.value)); // the quoted data block
                    begin = cur.end; // set up our positions
                    continue;
                }

                if (notMatch('>') == true) continue;

                break;
            }

            for (;;) // now skip over the data until </script>
            {
                if (peek >= buf.length)
                    return(failure());

                if (backticksInHtml && matchBacktickString())
                {
                    // this is the logic for a <tick>data to be quoted</tick>
                    Backtick cur  = (Backtick) oval;
                    int endTicks  = cur.start;    // first part of tick

                    // we have made it to a new tick
                    if (endTicks > begin)
                        serviceSections.addElement(new HtmlSection(capture(begin, endTicks)));

                    serviceSections.addElement(new JavaSection("print", cur.value)); // the quoted data block
                    begin = cur.end; // set up our positions
                }

                // Only a '<' can start a Java block or `</script>`; other characters were consumed
                // by `notMatch`.
                if (notMatch('<') == false)
                    if (lookingAtIgnoreCase("<java") || lookingAtIgnoreCase("<!--java") || lookingAtIgnoreCase("<!--<java") /* Java block start */) 
                    {
                        if (peek > begin)
                            serviceSections.addElement(new HtmlSection(capture(begin, peek)));

                        /** handle java tag embedded in an SSE script */           
                        if (!matchJava())
                            return(failure());
                        // The next HTML piece starts right after the Java block's close tag.
                        begin = peek;
                    } 
                    else if (match('<') && matchIgnoreCase("/script") && match('>'))
                    {
                        if (peek > begin)
                            serviceSections.addElement(new HtmlSection(capture(begin, peek)));

                        // matched </script>
                        return(success());
                    }
            } // while
        } // if not script block
 

        // if we got this far, it's not a script block so don't try any further
        return(failure());

    }

    /**
     * Runs to the end of the line, consuming it, or to the end of input.
     */
    private boolean matchSlashSlashComment()
    {
        startMatch();
        if (match("//"))
        {
            while (!eof() && !matchEOL())
                idx++;

            return(success());
        }
        else
            return(failure());
    }

    /**
     * An unterminated comment fails rather than running to the end of input.
     */
    private boolean matchSlashStarComment()
    {
        startMatch();
        if (match("/*"))
        {
            for (;;)
            {
                if (match("*/"))
                    return(success());

                idx++;

                if (eof())
                    return(failure());
            }
        }
        else
            return(failure());
    }

    /**
     * On success the value is the text between the quotes, so type="import" yields import.
     */
    private boolean matchStringLiteral()
    {
        startMatch();
        int begin = peek;
        if (match('"'))
	{
            while (matchEsc() || notMatch('"'));
            return match('"') ? success(capture(begin+1, peek-1)) : failure();
        }
        else
            return(failure());
    }

    /**
     * Accepts type=ident or type="string"; either way the value becomes `sval` for `matchJavaTag`.
     */
    private boolean matchTypeAttr()
    {
        startMatch();
        return (matchIgnoreCase("type") && match('=') && (matchId() || matchStringLiteral())) ? success(sval) : failure();
    }

    /**
     * `matchHtml` is tried first; it refuses java and script tags, so those fall through to the
     * other two matchers. Succeeds when at least one character was consumed, so empty input fails.
     */
    public boolean parse() throws ParsingException
    {
        startMatch();
        int begin = peek;
     
        while ( matchHtml() || matchScriptBlock() || matchJava() ) ;
        return peek > begin ? success() : failure();
    }

    /*
     * PageCompileParser methods
     */

    public void parse(InputStream is) throws ParsingException {
      // `InputStreamReader` here decodes with the platform default charset.
      parse(new InputStreamReader(is));
    }
    
        
    /**
     * Loads the entire input into `buf` before parsing, because the matchers index it directly.
     * Both an I/O failure and a failed parse become a `ParsingException` carrying `PARSE_ERROR`.
     */
    public void parse(Reader is) throws ParsingException 
    {
        try
        {
            // always a buffered reader
            if (! ( is instanceof BufferedReader)) {
              is = new BufferedReader(is);
            }
            
            int c;
            CharArrayWriter caw = new CharArrayWriter();
            while (true) 
            {
                if ((c = is.read()) == -1) break;
                caw.write(c);
            }
            buf = caw.toCharArray();

            int marker = 0;

            if (!parse())
                throw new ParsingException(PARSE_ERROR);
        }
        catch (IOException e)
        {
            throw new ParsingException(PARSE_ERROR + ": " + e);
        }      
    }

    /**
     * Must be called before parsing to take effect; it affects text and script bodies, not
     * backticks inside tags or a script's opening tag.
     */
    public void setBackticksInHtml(boolean backticksInHtml)
    {
        this.backticksInHtml = backticksInHtml;
    }
}
