/*
 * Parses tag library descriptor text held in a char buffer with a hand-written recursive-descent
 * scanner and reports what it finds as SAX events to a document handler. The static makeTaglib
 * entry points return that handler's top-level result as a Taglib. parse walks the prolog and
 * hands off to readTaglib. Each readX method first scans its element's start tag through
 * readXAttributes, then calls startElement, then loops over the body, dispatching child start tags
 * by their first letters to the matching readX and stopping at its own close tag or at a tag it
 * has no case for. The reading methods share one cursor into the buffer (current), the line
 * counters and an ids map that rejects repeated id values. The accepted nesting is taglib holding
 * tlibversion, jspversion, shortname, uri, urn, info and tag; tag holding name, tagclass,
 * teiclass, bodycontent, info and attribute; and attribute holding name, required and rtexprvalue,
 * each in any order and any number.
 */
package weblogic.servlet.jsp.stdtag;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.xml.sax.InputSource;
import org.xml.sax.Parser;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.ParserFactory;

import weblogic.xml.dtdc.BaseParser;
import weblogic.xml.dtdc.Handler;
import weblogic.xml.dtdc.NullHandler;

/**
 * Taglib parser for parsing tag TLDs.
 * Use the static method makeTaglib() to generate instances of Taglib.
 *
 * @see Handler
 * @see BaseParser
 */
public class TaglibParser extends BaseParser
{
    /**
     * Registers in htypes the declared types of the two attribute names this class ever passes to
     * putAttribute: id as ID and xmlns as CDATA. The names, types and values arrays get two slots
     * each, which matches taglib's start tag, the only one that accepts both names. Every other
     * element accepts at most id, and urn accepts none.
     */
    public TaglibParser()
    {
        htypes.put("id", "ID");
        htypes.put("xmlns", "CDATA");
        names = new String[2];
        types = new String[2];
        values = new String[2];
    }

    /**
     * Command-line entry that parses the descriptor named by the first argument and discards the
     * result. Unlike makeTaglib, it builds its Handler without an ids map and passes true as the
     * flag argument.
     */
    public static void main(String args[])
        throws Exception
    {
        try {
            // ParserFactory creates the parser by class name through reflection, so this path
            // depends on the public no-argument constructor above and gets back a plain SAX Parser
            // rather than a TaglibParser.
            Parser parser = ParserFactory.makeParser("weblogic.servlet.jsp.stdtag.TaglibParser");
            Handler handler = new Handler("weblogic.servlet.jsp.stdtag", true);
            handler.setClassLoader(Class.forName("weblogic.servlet.jsp.stdtag.TaglibParser").getClassLoader());
            parser.setDocumentHandler(handler);
            // args[0] is read without a length check, so running with no arguments ends in
            // ArrayIndexOutOfBoundsException before any parsing starts.
            parser.parse(args[0]);
        }
        catch (SAXParseException se) {
            // The position of a parse error is printed to standard output and the exception is
            // then rethrown, so the process still fails with the original exception and its
            // message.
            System.out.println("Line: "+se.getLineNumber()+" Column: "+se.getColumnNumber());
            throw se;
        }
    }

    /**
     * Generate an instance of this parser. Make the parser
     * use the given Handler as its document handler.
     */
    private static TaglibParser makeParser(Handler handler)
        throws IOException, SAXException
    {
        // Builds a parser bound to the given handler. Each makeTaglib call gets a fresh parser and
        // handler; the only object the calls share is whatever ids map their callers pass in.
        TaglibParser parser = new TaglibParser();
        try {
            // The loader set here is the one that loaded TaglibParser itself. Every makeTaglib
            // overload has already set the same loader before calling this method, so the second
            // call repeats the value.
            handler.setClassLoader(Class.forName("weblogic.servlet.jsp.stdtag.TaglibParser").getClassLoader());
        }
        catch (ClassNotFoundException cnfe) {
            // A lookup failure is printed and ignored, so the handler keeps whatever loader it had
            // and parsing goes ahead.
            cnfe.printStackTrace();
        }
        parser.setDocumentHandler(handler);
        return parser;
    }

    /**
     * Parses a descriptor file and returns the handler's top-level object cast to Taglib. The ids
     * map and validate flag go straight to the Handler. If the top-level object is of another type
     * the cast throws ClassCastException; a null result passes the cast and is returned as null.
     */
    public static Taglib makeTaglib(File location, Map ids, boolean validate)
        throws IOException, SAXException
    {
        // All five overloads build the Handler the same way, with the package name of this class
        // and the caller's ids and validate. They differ only in which parse method they call on
        // the input.
        Handler handler = new Handler(ids, "weblogic.servlet.jsp.stdtag", validate);
        try {
            handler.setClassLoader(Class.forName("weblogic.servlet.jsp.stdtag.TaglibParser").getClassLoader());
        }
        catch (ClassNotFoundException cnfe) {
            cnfe.printStackTrace();
        }
        TaglibParser parser = makeParser(handler);
        parser.parse(location);
        return (Taglib) handler.getTopLevel();
    }

    /**
     * Stream variant that also passes a uri to parse alongside the stream. The returned object and
     * the error behaviour are the same as for the File variant.
     */
    public static Taglib makeTaglib(InputStream stream, String uri, Map ids, boolean validate)
        throws IOException, SAXException
    {
        Handler handler = new Handler(ids, "weblogic.servlet.jsp.stdtag", validate);
        try {
            handler.setClassLoader(Class.forName("weblogic.servlet.jsp.stdtag.TaglibParser").getClassLoader());
        }
        catch (ClassNotFoundException cnfe) {
            cnfe.printStackTrace();
        }
        TaglibParser parser = makeParser(handler);
        parser.parse(stream, uri);
        return (Taglib) handler.getTopLevel();
    }

    /**
     * Stream variant without a uri. Otherwise it matches the other overloads: a new handler, a new
     * parser, one parse call, then the handler's top-level object cast to Taglib.
     */
    public static Taglib makeTaglib(InputStream stream, Map ids, boolean validate)
        throws IOException, SAXException
    {
        Handler handler = new Handler(ids, "weblogic.servlet.jsp.stdtag", validate);
        try {
            handler.setClassLoader(Class.forName("weblogic.servlet.jsp.stdtag.TaglibParser").getClassLoader());
        }
        catch (ClassNotFoundException cnfe) {
            cnfe.printStackTrace();
        }
       TaglibParser parser = makeParser(handler);
        parser.parse(stream);
        return (Taglib) handler.getTopLevel();
    }

    /**
     * Variant that hands a string straight to parse(String), the same call main makes with its
     * first argument.
     */
    public static Taglib makeTaglib(String uri, Map ids, boolean validate)
        throws IOException, SAXException
    {
        Handler handler = new Handler(ids, "weblogic.servlet.jsp.stdtag", validate);
        try {
            handler.setClassLoader(Class.forName("weblogic.servlet.jsp.stdtag.TaglibParser").getClassLoader());
        }
        catch (ClassNotFoundException cnfe) {
            cnfe.printStackTrace();
        }
        TaglibParser parser = makeParser(handler);
        parser.parse(uri);
        return (Taglib) handler.getTopLevel();
    }

    /**
     * Variant that takes a SAX InputSource. Any IOException or SAXException from the parse reaches
     * the caller unchanged, because only the class-loader lookup is wrapped in a catch.
     */
    public static Taglib makeTaglib(InputSource input, Map ids, boolean validate)
        throws IOException, SAXException
    {
        Handler handler = new Handler(ids, "weblogic.servlet.jsp.stdtag", validate);
        try {
            handler.setClassLoader(Class.forName("weblogic.servlet.jsp.stdtag.TaglibParser").getClassLoader());
        }
        catch (ClassNotFoundException cnfe) {
            cnfe.printStackTrace();
        }
        TaglibParser parser = makeParser(handler);
        parser.parse(input);
        return (Taglib) handler.getTopLevel();
    }

    /**
     * Scans the whole buffer from current to its end at document level. It skips whitespace, an
     * xml declaration, comments and a DOCTYPE, and passes each '<t' start to readTaglib. Any other
     * markup throws. Nothing here stops a second taglib element from being read after the first.
     * The document-level steps are not wrapped in a catch for ArrayIndexOutOfBoundsException, so a
     * declaration or DOCTYPE with no closing '>' runs off the end of the buffer with that
     * exception rather than a SAXParseException.
     */
    public void parse(char buf[])
        throws SAXException
    {
        boolean eof = false;
        // rootLine is the line the scan started on, and every error message thrown from this loop
        // reports it.
        int rootLine = currentLine;

        // With no document handler set, a NullHandler takes the events, so a caller can parse
        // without listening.
        if (dh==null) {
            dh = new NullHandler();
        }

        // The locator is set before startDocument, so the handler can ask this parser for
        // positions from the first event onward.
        dh.setDocumentLocator(this);
        dh.startDocument();

	// Each iteration reads one character and advances current. The nested switches read further
	// characters the same way, so current always points just past the last character examined.
	while (current!=buf.length && eof==false) {
	    switch (buf[current++]) {
	       case 9: //tab
	       case 13: //\r
	       case 32: //space
               break;
            case '\n':
                nextLine();
                break;
	       case '<':
                switch (buf[current++]) {
                    // '<t' at document level must continue as 'aglib'. sendCharacters gets 7, the
                    // length of '<taglib', and readTaglib then scans the start tag's attributes
                    // from the character after it.
                    case 't':
                        match(buf,"aglib","taglib",rootLine);
                        sendCharacters(buf,7);
                        readTaglib(buf);
                        break;
		    // Anything starting '<?' must spell '<?xml'. The rest, up to and including the first
		    // '>', is skipped, so the declaration's contents are never examined.
		    case '?':
                        match(buf,"xml","taglib",rootLine);
                        while (buf[current++]!='>') {}
                        break;
		    case '!':
                        switch (buf[current++]) {
                            case '-':
                                match(buf,"-","taglib",rootLine);
                                this.eatComment(buf);
                                break;
			    // '<!D' must continue as 'OCTYPE'. The declaration is then skipped up to the first
			    // '>', so its contents produce no events.
			    case 'D':
                                match(buf,"OCTYPE","taglib",rootLine);
			        while(buf[current++]!='>');
                                break;
			    default: 
				throw new SAXParseException("Could not parse: taglib starting at line "+rootLine, this);
                        }
		        break;
                    // At document level only '<t', '<?' and '<!' may follow '<'. This also catches
                    // the markup that readTaglib steps back over and leaves behind, such as an
                    // unknown start tag found after the taglib content.
                    default:
                        throw new SAXParseException("Could not parse: taglib starting at line "+rootLine, this);
		 }
		 break;
               default:
                  // Any other character only marks where a run of character data begins, and only
                  // if no run is open. For example, in ' x' the leading space is skipped and the
                  // run starts at 'x'.
                  if (startCharacterData==-1) startCharacterData = current-1;
                  break;
            }
        }
        if (eof) {
            throw new SAXParseException("Could not parse (bad close tag): starting at line "+rootLine, this);
        }
        // endDocument is reached only when current equals the buffer length and no error was
        // thrown.
        dh.endDocument();
    }

 /**
  * Reads an attribute element inside a tag. After the start tag it accepts name, required and
  * rtexprvalue children, told apart by one or two letters after '<', along with free text,
  * comments, CDATA sections and '&' escapes. The element ends at '</attribute>'. It also ends,
  * with current stepped back, at any other close tag or unknown start tag, which leaves that
  * markup for readTag's loop to handle.
  */
 public void readAttribute(char buf[])
        throws SAXException
    {
       // rootLine keeps the start tag's line, so errors raised deep inside the body still report
       // where this element began.
       int rootLine = currentLine;
       boolean eof = false;
       try {
	     // reset() runs before anything of this element is read. The attribute scan that follows
	     // records id through putAttribute, and startElement then receives this parser as the
	     // element's attribute list.
	     reset();

	     // The attribute scan runs before startElement so the handler gets the whole start tag at
	     // once. closed is true only for the empty form '<attribute/>'; in that case the body loop
	     // is skipped and endElement follows straight away.
	     boolean closed = readAttributeAttributes(buf);
	     dh.startElement("attribute", this);

             while (eof==false && closed==false) {
		        switch (buf[current++]) {
		           case 9: //tab
		           case 13: //\r
		           case 32: //space
		           break;
                       case '\n':
                          this.nextLine();
                          break;
		       case '<':
                         switch (buf[current++]) {
                             case 'n':
                                  match(buf,"ame","attribute",rootLine);
                                  this.sendCharacters(buf,5);
                                  readName(buf);
                                  break;
                             // '<r' starts both required and rtexprvalue, so a second character
                             // picks one: 'e' must continue as 'quired' and 't' as 'exprvalue'.
                             // Any other character after '<r' throws instead of ending the
                             // element.
                             case 'r':
                                  switch (buf[current++]) {
                                     case 'e':
                                          match(buf,"quired","attribute",rootLine);
                                          this.sendCharacters(buf,9);
                                          readRequired(buf);
                                          break;
                                     case 't':
                                          match(buf,"exprvalue","attribute",rootLine);
                                          // Each count passed to sendCharacters equals the length
                                          // of the markup just consumed: '<rtexprvalue' is 12
                                          // characters, '<required' is 9 and '<name' is 5.
                                          this.sendCharacters(buf,12);
                                          readRtexprvalue(buf);
                                          break;
                                     default: 
                                          throw new SAXParseException("Could not parse: attribute starting at line "+rootLine, this);
                                  }
                                   break;
                             case '/':
                                      // For '</attribute>' the count is 12. If the close tag names
                                      // another element, for example '</tag>' written before this
                                      // element's own close, the failed match is caught. current
                                      // then moves back by two, the number of characters the two
                                      // switch reads took, and the element ends without consuming
                                      // the tag, so readTag meets '</tag>' next and closes itself.
                                      try {
                                      match(buf,"attribute>","attribute",rootLine);
                                      sendCharacters(buf,12);
                                      eof = true;
                                      } catch (Exception e) {
                                      current = current - 2;
                                      sendCharacters(buf,0);
                                      eof = true;
                                      }
                                      break;
                             case '!':
                                switch(buf[current++]) {
                                   case '-':
                                       match(buf,"-","attribute",rootLine);
                                       this.eatComment(buf);
                                       break;
                                   case '[':
                                       match(buf,"CDATA[","attribute",rootLine);
                                       handleCDATA(buf);
                                       break;
                                   default:
				       throw new SAXParseException("Could not parse: attribute starting at line "+rootLine, this);
                                 }
                                 break;
			                 // A start tag other than name, required or rtexprvalue also ends the
			                 // element rather than raising an error. For '<tagclass>' placed after
			                 // an unclosed attribute, current moves back two, sendCharacters gets
			                 // 0 because none of the tag was consumed, and readTag then dispatches
			                 // '<tagclass' normally.
			                 default: 
                                      current = current - 2;
                                      sendCharacters(buf,0);
                                      eof = true;
                                      break;
                          }
                      break;
		   // An '&' goes to handleEscapes instead of the character-data branch below.
		   case '&':
                      handleEscapes(buf);
		      break;
		   default:
                        if (startCharacterData==-1) startCharacterData = current-1;
			    break;
	          }
	    }
            dh.endElement("attribute");
         } catch (ArrayIndexOutOfBoundsException aioobe) {
	         throw new SAXParseException("attribute not closed, starts at line "+rootLine, this);
         }
    }

	    /**
	     * Scans the rest of an attribute start tag up to '>' or '/>', returning true only for
	     * '/>'. The only attribute accepted is id. Any other character that is not whitespace
	     * throws, so an unknown attribute fails at its first letter.
	     */
	    public boolean readAttributeAttributes(char buf[])
        throws SAXException
        {
	  boolean closed = false;
	  int rootLine = currentLine;
	  boolean eof = false;

	  while (eof==false) {
	     switch (buf[current++]) {
		 case 9: //tab
		  case 13: //\r
		  case 32: //space
		      break;
                  // Newlines in a start tag update currentLine and lastLinePosition here directly,
                  // while the body loops do the same through nextLine().
                  case '\n':
                      this.currentLine++;
		                  this.lastLinePosition = this.current;
                      break;
		  case 'i':
                       match(buf,"d","attribute",rootLine);
		       String id = this._readAttribute(buf);
		       // ids.put returns the value already stored under that key, so a non-null result
		       // means the same id was recorded earlier, on any element kind. Parsing then stops
		       // with a duplicate error; otherwise the map now holds this parser under the id.
		       if (ids.put(id, this)!=null) {
                           throw new SAXParseException("Duplicate ID found: "+id, this);
                       }
                       else {
                              putAttribute("id", "ID", id);
                       }
                       break;
                  case '/':
		       try {
                          // '/' must be followed directly by '>'. Then both flags are set: the
                          // scan stops and the caller skips the body.
                          match(buf,">","attribute",rootLine);
                          closed = true;
                          eof = true;
                       } catch (Exception e) {
                          eof = true;
                          current = current - 2;
                          sendCharacters(buf,0);
                       }
                       break;
                  case '>':
                       eof = true;
                       break;
           // The error names the line where the start-tag scan began, not the line of the
           // offending character, which differs when the tag spans several lines.
           default:
                   throw new SAXParseException("Could not parse: attribute starting at line "+rootLine, this);
       }
    }
    return(closed);
    }

    /**
     * Reads a bodycontent element, a leaf with no child-element cases. Its body loop therefore
     * only collects text, skips whitespace and comments, hands CDATA sections and escapes on, and
     * ends at the first tag that is not its own close tag.
     */
    public void readBodycontent(char buf[])
        throws SAXException
    {
       int rootLine = currentLine;
       boolean eof = false;
       try {
	     reset();

	     boolean closed = readBodycontentAttributes(buf);
	     dh.startElement("bodycontent", this);

             while (eof==false && closed==false) {
		        switch (buf[current++]) {
		           case 9: //tab
		           case 13: //\r
		           case 32: //space
		           break;
                       case '\n':
                          this.nextLine();
                          break;
		       case '<':
                         switch (buf[current++]) {
                             case '/':
                                      try {
                                      // '</bodycontent>' is 14 characters, the count passed on a
                                      // match.
                                      match(buf,"bodycontent>","bodycontent",rootLine);
                                      sendCharacters(buf,14);
                                      eof = true;
                                      } catch (Exception e) {
                                      current = current - 2;
                                      sendCharacters(buf,0);
                                      eof = true;
                                      }
                                      break;
                             case '!':
                                switch(buf[current++]) {
                                   case '-':
                                       match(buf,"-","bodycontent",rootLine);
                                       this.eatComment(buf);
                                       break;
                                   case '[':
                                       match(buf,"CDATA[","bodycontent",rootLine);
                                       handleCDATA(buf);
                                       break;
                                   default:
				       throw new SAXParseException("Could not parse: bodycontent starting at line "+rootLine, this);
                                 }
                                 break;
			                 // An unexpected start tag such as '<name>' inside bodycontent is not
			                 // an error here. current moves back two so readTag reads that tag
			                 // next, and bodycontent is closed with endElement before it.
			                 default: 
                                      current = current - 2;
                                      sendCharacters(buf,0);
                                      eof = true;
                                      break;
                          }
                      break;
		   case '&':
                      handleEscapes(buf);
		      break;
		   default:
                        if (startCharacterData==-1) startCharacterData = current-1;
			    break;
	          }
	    }
            dh.endElement("bodycontent");
         } catch (ArrayIndexOutOfBoundsException aioobe) {
	         // A buffer that ends inside bodycontent, or inside its start tag, is reported as
	         // 'bodycontent not closed' at the line the start tag began.
	         throw new SAXParseException("bodycontent not closed, starts at line "+rootLine, this);
         }
    }

	    /**
	     * Start-tag scan for bodycontent, matching the other scans in what it accepts (whitespace,
	     * newlines, id, '>' and '/>'); only its error messages name bodycontent.
	     */
	    public boolean readBodycontentAttributes(char buf[])
        throws SAXException
        {
	  boolean closed = false;
	  int rootLine = currentLine;
	  boolean eof = false;

	  while (eof==false) {
	     switch (buf[current++]) {
		 case 9: //tab
		  case 13: //\r
		  case 32: //space
		      break;
                  case '\n':
                      this.currentLine++;
		                  this.lastLinePosition = this.current;
                      break;
		  case 'i':
                       match(buf,"d","bodycontent",rootLine);
		       String id = this._readAttribute(buf);
		       if (ids.put(id, this)!=null) {
                           throw new SAXParseException("Duplicate ID found: "+id, this);
                       }
                       else {
                              putAttribute("id", "ID", id);
                       }
                       break;
                  case '/':
		       try {
                          match(buf,">","bodycontent",rootLine);
                          closed = true;
                          eof = true;
                       } catch (Exception e) {
                          eof = true;
                          current = current - 2;
                          sendCharacters(buf,0);
                       }
                       break;
                  case '>':
                       eof = true;
                       break;
           default:
                   // Quotes, letters other than 'i', and '=' all end up here, so for example a
                   // class attribute on bodycontent throws at its 'c'.
                   throw new SAXParseException("Could not parse: bodycontent starting at line "+rootLine, this);
       }
    }
    return(closed);
    }

    /**
     * Reads an info element, which both readTaglib and readTag dispatch to. Its content is only
     * text, comments, CDATA sections and escapes, and any start tag ends it early, leaving that
     * tag to the enclosing reader.
     */
    public void readInfo(char buf[])
        throws SAXException
    {
       int rootLine = currentLine;
       boolean eof = false;
       try {
	     reset();

	     boolean closed = readInfoAttributes(buf);
	     dh.startElement("info", this);

             // The loop runs while the element is open and was not written as '<info/>'. It ends
             // when eof is set by a close tag or an unknown tag, or when an exception leaves the
             // method.
             while (eof==false && closed==false) {
		        switch (buf[current++]) {
		           case 9: //tab
		           case 13: //\r
		           case 32: //space
		           break;
                       case '\n':
                          this.nextLine();
                          break;
		       case '<':
                         switch (buf[current++]) {
                             case '/':
                                      try {
                                      // '</info>' is 7 characters, so sendCharacters gets 7 when
                                      // the close tag matches.
                                      match(buf,"info>","info",rootLine);
                                      sendCharacters(buf,7);
                                      eof = true;
                                      } catch (Exception e) {
                                      current = current - 2;
                                      sendCharacters(buf,0);
                                      eof = true;
                                      }
                                      break;
                             case '!':
                                // After '<!', '-' must be followed by a second '-' before
                                // eatComment takes the rest of the comment. '[' must be followed
                                // by 'CDATA[' before handleCDATA runs. Any other character throws
                                // a parse error naming info.
                                switch(buf[current++]) {
                                   case '-':
                                       match(buf,"-","info",rootLine);
                                       this.eatComment(buf);
                                       break;
                                   case '[':
                                       match(buf,"CDATA[","info",rootLine);
                                       handleCDATA(buf);
                                       break;
                                   default:
				       throw new SAXParseException("Could not parse: info starting at line "+rootLine, this);
                                 }
                                 break;
			                 default: 
                                      current = current - 2;
                                      sendCharacters(buf,0);
                                      eof = true;
                                      break;
                          }
                      break;
		   // An '&' inside info text goes to handleEscapes rather than opening a character-data
		   // run at that position.
		   case '&':
                      handleEscapes(buf);
		      break;
		   default:
                        if (startCharacterData==-1) startCharacterData = current-1;
			    break;
	          }
	    }
            dh.endElement("info");
         } catch (ArrayIndexOutOfBoundsException aioobe) {
	         throw new SAXParseException("info not closed, starts at line "+rootLine, this);
         }
    }

	    /**
	     * Start-tag scan for info. It returns true for '<info/>', which makes readInfo send
	     * startElement and endElement back to back with no body.
	     */
	    public boolean readInfoAttributes(char buf[])
        throws SAXException
        {
	  boolean closed = false;
	  int rootLine = currentLine;
	  boolean eof = false;

	  while (eof==false) {
	     switch (buf[current++]) {
		 case 9: //tab
		  case 13: //\r
		  case 32: //space
		      break;
                  case '\n':
                      this.currentLine++;
		                  this.lastLinePosition = this.current;
                      break;
		  case 'i':
                       match(buf,"d","info",rootLine);
		       String id = this._readAttribute(buf);
		       if (ids.put(id, this)!=null) {
                           throw new SAXParseException("Duplicate ID found: "+id, this);
                       }
                       else {
                              putAttribute("id", "ID", id);
                       }
                       break;
                  case '/':
		       try {
                          // A match failure after '/' is caught, so a '/' inside the start tag
                          // that is not directly followed by '>' does not throw here.
                          match(buf,">","info",rootLine);
                          closed = true;
                          eof = true;
                       } catch (Exception e) {
                          eof = true;
                          current = current - 2;
                          sendCharacters(buf,0);
                       }
                       break;
                  case '>':
                       eof = true;
                       break;
           default:
                   throw new SAXParseException("Could not parse: info starting at line "+rootLine, this);
       }
    }
    return(closed);
    }

    /**
     * Reads the jspversion child of taglib, a text-only leaf closed by '</jspversion>'. A start
     * tag met inside it ends the element without being consumed.
     */
    public void readJspversion(char buf[])
        throws SAXException
    {
       int rootLine = currentLine;
       boolean eof = false;
       try {
	     reset();

	     boolean closed = readJspversionAttributes(buf);
	     dh.startElement("jspversion", this);

             while (eof==false && closed==false) {
		        // Tabs, carriage returns and spaces are skipped without opening a character-data
		        // run. In '<jspversion> ab</jspversion>' the run starts at 'a', although a space
		        // after 'a' would still lie inside the run.
		        switch (buf[current++]) {
		           case 9: //tab
		           case 13: //\r
		           case 32: //space
		           break;
                       case '\n':
                          this.nextLine();
                          break;
		       case '<':
                         switch (buf[current++]) {
                             case '/':
                                      try {
                                      // '</jspversion>' is 13 characters, the count passed to
                                      // sendCharacters.
                                      match(buf,"jspversion>","jspversion",rootLine);
                                      sendCharacters(buf,13);
                                      eof = true;
                                      } catch (Exception e) {
                                      current = current - 2;
                                      sendCharacters(buf,0);
                                      eof = true;
                                      }
                                      break;
                             case '!':
                                switch(buf[current++]) {
                                   case '-':
                                       match(buf,"-","jspversion",rootLine);
                                       this.eatComment(buf);
                                       break;
                                   case '[':
                                       match(buf,"CDATA[","jspversion",rootLine);
                                       handleCDATA(buf);
                                       break;
                                   default:
				       throw new SAXParseException("Could not parse: jspversion starting at line "+rootLine, this);
                                 }
                                 break;
			                 default: 
                                      current = current - 2;
                                      sendCharacters(buf,0);
                                      eof = true;
                                      break;
                          }
                      break;
		   case '&':
                      handleEscapes(buf);
		      break;
		   default:
                        if (startCharacterData==-1) startCharacterData = current-1;
			    break;
	          }
	    }
            // endElement is sent only on a normal exit from the loop; a thrown SAXParseException
            // leaves the element unended for the handler.
            dh.endElement("jspversion");
         } catch (ArrayIndexOutOfBoundsException aioobe) {
	         throw new SAXParseException("jspversion not closed, starts at line "+rootLine, this);
         }
    }

	    /**
	     * Start-tag scan for jspversion. A repeated id value, here or on any other element, throws
	     * through the shared ids map.
	     */
	    public boolean readJspversionAttributes(char buf[])
        throws SAXException
        {
	  boolean closed = false;
	  int rootLine = currentLine;
	  boolean eof = false;

	  while (eof==false) {
	     switch (buf[current++]) {
		 case 9: //tab
		  case 13: //\r
		  case 32: //space
		      break;
                  case '\n':
                      this.currentLine++;
		                  this.lastLinePosition = this.current;
                      break;
		  case 'i':
                       match(buf,"d","jspversion",rootLine);
		       String id = this._readAttribute(buf);
		       // The id value comes from _readAttribute, which runs right after the letters 'id'
		       // are matched, and that value is the key checked for duplicates.
		       if (ids.put(id, this)!=null) {
                           throw new SAXParseException("Duplicate ID found: "+id, this);
                       }
                       else {
                              putAttribute("id", "ID", id);
                       }
                       break;
                  case '/':
		       try {
                          match(buf,">","jspversion",rootLine);
                          closed = true;
                          eof = true;
                       } catch (Exception e) {
                          eof = true;
                          current = current - 2;
                          sendCharacters(buf,0);
                       }
                       break;
                  case '>':
                       eof = true;
                       break;
           default:
                   throw new SAXParseException("Could not parse: jspversion starting at line "+rootLine, this);
       }
    }
    return(closed);
    }

    /**
     * Reads a name element. readTag and readAttribute both dispatch to it, so which parent a name
     * belongs to is visible only from the order of the handler's startElement calls.
     */
    public void readName(char buf[])
        throws SAXException
    {
       int rootLine = currentLine;
       boolean eof = false;
       try {
	     reset();

	     boolean closed = readNameAttributes(buf);
	     dh.startElement("name", this);

             while (eof==false && closed==false) {
		        switch (buf[current++]) {
		           case 9: //tab
		           case 13: //\r
		           case 32: //space
		           break;
                       case '\n':
                          this.nextLine();
                          break;
		       case '<':
                         switch (buf[current++]) {
                             case '/':
                                      try {
                                      // '</name>' is 7 characters.
                                      match(buf,"name>","name",rootLine);
                                      sendCharacters(buf,7);
                                      eof = true;
                                      } catch (Exception e) {
                                      current = current - 2;
                                      sendCharacters(buf,0);
                                      eof = true;
                                      }
                                      break;
                             case '!':
                                switch(buf[current++]) {
                                   case '-':
                                       match(buf,"-","name",rootLine);
                                       this.eatComment(buf);
                                       break;
                                   case '[':
                                       match(buf,"CDATA[","name",rootLine);
                                       handleCDATA(buf);
                                       break;
                                   default:
				       throw new SAXParseException("Could not parse: name starting at line "+rootLine, this);
                                 }
                                 break;
			                 // Because name has no child cases, '<attribute>' found before
			                 // '</name>' ends the name. current moves back two, and readTag then
			                 // opens the attribute as its own child.
			                 default: 
                                      current = current - 2;
                                      sendCharacters(buf,0);
                                      eof = true;
                                      break;
                          }
                      break;
		   case '&':
                      handleEscapes(buf);
		      break;
		   default:
                        if (startCharacterData==-1) startCharacterData = current-1;
			    break;
	          }
	    }
            // endElement comes after the close tag or the step-back, so the handler always sees
            // name's end before any following sibling's start.
            dh.endElement("name");
         } catch (ArrayIndexOutOfBoundsException aioobe) {
	         throw new SAXParseException("name not closed, starts at line "+rootLine, this);
         }
    }

	    /**
	     * Start-tag scan for name, accepting only whitespace, id, '>' and '/>'.
	     */
	    public boolean readNameAttributes(char buf[])
        throws SAXException
        {
	  boolean closed = false;
	  int rootLine = currentLine;
	  boolean eof = false;

	  while (eof==false) {
	     switch (buf[current++]) {
		 case 9: //tab
		  case 13: //\r
		  case 32: //space
		      break;
                  case '\n':
                      this.currentLine++;
		                  this.lastLinePosition = this.current;
                      break;
		  case 'i':
                       match(buf,"d","name",rootLine);
		       String id = this._readAttribute(buf);
		       if (ids.put(id, this)!=null) {
                           throw new SAXParseException("Duplicate ID found: "+id, this);
                       }
                       else {
                              putAttribute("id", "ID", id);
                       }
                       break;
                  // '/>' closes name at once: readName then emits start and end with no text
                  // between them.
                  case '/':
		       try {
                          match(buf,">","name",rootLine);
                          closed = true;
                          eof = true;
                       } catch (Exception e) {
                          eof = true;
                          current = current - 2;
                          sendCharacters(buf,0);
                       }
                       break;
                  case '>':
                       eof = true;
                       break;
           default:
                   throw new SAXParseException("Could not parse: name starting at line "+rootLine, this);
       }
    }
    return(closed);
    }

    /**
     * Reads a required element, one of the three children that readAttribute accepts. Its body is
     * text only, and any start tag found inside ends it.
     */
    public void readRequired(char buf[])
        throws SAXException
    {
       int rootLine = currentLine;
       boolean eof = false;
       try {
	     reset();

	     boolean closed = readRequiredAttributes(buf);
	     dh.startElement("required", this);

             while (eof==false && closed==false) {
		        switch (buf[current++]) {
		           case 9: //tab
		           case 13: //\r
		           case 32: //space
		           break;
                       case '\n':
                          this.nextLine();
                          break;
		       case '<':
                         switch (buf[current++]) {
                             case '/':
                                      try {
                                      // '</required>' is 11 characters.
                                      match(buf,"required>","required",rootLine);
                                      sendCharacters(buf,11);
                                      eof = true;
                                      } catch (Exception e) {
                                      current = current - 2;
                                      sendCharacters(buf,0);
                                      eof = true;
                                      }
                                      break;
                             case '!':
                                switch(buf[current++]) {
                                   case '-':
                                       match(buf,"-","required",rootLine);
                                       this.eatComment(buf);
                                       break;
                                   case '[':
                                       match(buf,"CDATA[","required",rootLine);
                                       handleCDATA(buf);
                                       break;
                                   default:
				       throw new SAXParseException("Could not parse: required starting at line "+rootLine, this);
                                 }
                                 break;
			                 default: 
                                      current = current - 2;
                                      sendCharacters(buf,0);
                                      eof = true;
                                      break;
                          }
                      break;
		   case '&':
                      handleEscapes(buf);
		      break;
		   default:
                        if (startCharacterData==-1) startCharacterData = current-1;
			    break;
	          }
	    }
            dh.endElement("required");
         } catch (ArrayIndexOutOfBoundsException aioobe) {
	         throw new SAXParseException("required not closed, starts at line "+rootLine, this);
         }
    }

	    /**
	     * Start-tag scan for required. rootLine is taken when the scan begins, so a tag split
	     * across lines reports its first line in errors.
	     */
	    public boolean readRequiredAttributes(char buf[])
        throws SAXException
        {
	  boolean closed = false;
	  int rootLine = currentLine;
	  boolean eof = false;

	  while (eof==false) {
	     switch (buf[current++]) {
		 case 9: //tab
		  case 13: //\r
		  case 32: //space
		      break;
                  case '\n':
                      this.currentLine++;
		                  this.lastLinePosition = this.current;
                      break;
		  case 'i':
                       match(buf,"d","required",rootLine);
		       String id = this._readAttribute(buf);
		       // Each id goes into the ids map along with this parser as its value; an id already
		       // present there stops the parse.
		       if (ids.put(id, this)!=null) {
                           throw new SAXParseException("Duplicate ID found: "+id, this);
                       }
                       else {
                              putAttribute("id", "ID", id);
                       }
                       break;
                  case '/':
		       try {
                          match(buf,">","required",rootLine);
                          closed = true;
                          eof = true;
                       } catch (Exception e) {
                          eof = true;
                          current = current - 2;
                          sendCharacters(buf,0);
                       }
                       break;
                  case '>':
                       eof = true;
                       break;
           default:
                   throw new SAXParseException("Could not parse: required starting at line "+rootLine, this);
       }
    }
    return(closed);
    }

    /**
     * Reads an rtexprvalue element inside attribute. It uses the same text-only body loop as the
     * other leaves and ends at '</rtexprvalue>'.
     */
    public void readRtexprvalue(char buf[])
        throws SAXException
    {
       int rootLine = currentLine;
       boolean eof = false;
       try {
	     reset();

	     boolean closed = readRtexprvalueAttributes(buf);
	     dh.startElement("rtexprvalue", this);

             while (eof==false && closed==false) {
		        switch (buf[current++]) {
		           case 9: //tab
		           case 13: //\r
		           case 32: //space
		           break;
                       case '\n':
                          this.nextLine();
                          break;
		       case '<':
                         switch (buf[current++]) {
                             case '/':
                                      try {
                                      // '</rtexprvalue>' is 14 characters.
                                      match(buf,"rtexprvalue>","rtexprvalue",rootLine);
                                      sendCharacters(buf,14);
                                      eof = true;
                                      } catch (Exception e) {
                                      current = current - 2;
                                      sendCharacters(buf,0);
                                      eof = true;
                                      }
                                      break;
                             case '!':
                                switch(buf[current++]) {
                                   case '-':
                                       match(buf,"-","rtexprvalue",rootLine);
                                       this.eatComment(buf);
                                       break;
                                   case '[':
                                       match(buf,"CDATA[","rtexprvalue",rootLine);
                                       handleCDATA(buf);
                                       break;
                                   default:
				       throw new SAXParseException("Could not parse: rtexprvalue starting at line "+rootLine, this);
                                 }
                                 break;
			                 // Any start tag other than a comment or CDATA ends rtexprvalue here;
			                 // readAttribute's loop then reads that tag again from its '<'.
			                 default: 
                                      current = current - 2;
                                      sendCharacters(buf,0);
                                      eof = true;
                                      break;
                          }
                      break;
		   case '&':
                      handleEscapes(buf);
		      break;
		   default:
                        if (startCharacterData==-1) startCharacterData = current-1;
			    break;
	          }
	    }
            dh.endElement("rtexprvalue");
         } catch (ArrayIndexOutOfBoundsException aioobe) {
	         throw new SAXParseException("rtexprvalue not closed, starts at line "+rootLine, this);
         }
    }

	    /**
	     * Start-tag scan for rtexprvalue, returning whether the element was written in the empty
	     * '/>' form.
	     */
	    public boolean readRtexprvalueAttributes(char buf[])
        throws SAXException
        {
	  boolean closed = false;
	  int rootLine = currentLine;
	  boolean eof = false;

	  while (eof==false) {
	     switch (buf[current++]) {
		 case 9: //tab
		  case 13: //\r
		  case 32: //space
		      break;
                  case '\n':
                      this.currentLine++;
		                  this.lastLinePosition = this.current;
                      break;
		  case 'i':
                       match(buf,"d","rtexprvalue",rootLine);
		       String id = this._readAttribute(buf);
		       if (ids.put(id, this)!=null) {
                           throw new SAXParseException("Duplicate ID found: "+id, this);
                       }
                       else {
                              putAttribute("id", "ID", id);
                       }
                       break;
                  case '/':
		       try {
                          match(buf,">","rtexprvalue",rootLine);
                          closed = true;
                          eof = true;
                       } catch (Exception e) {
                          eof = true;
                          current = current - 2;
                          sendCharacters(buf,0);
                       }
                       break;
                  case '>':
                       eof = true;
                       break;
           default:
                   throw new SAXParseException("Could not parse: rtexprvalue starting at line "+rootLine, this);
       }
    }
    return(closed);
    }

    /**
     * Reads the shortname child of taglib, a leaf whose text is reported between its startElement
     * and endElement.
     */
    public void readShortname(char buf[])
        throws SAXException
    {
       int rootLine = currentLine;
       boolean eof = false;
       try {
	     reset();

	     boolean closed = readShortnameAttributes(buf);
	     dh.startElement("shortname", this);

             while (eof==false && closed==false) {
		        switch (buf[current++]) {
		           case 9: //tab
		           case 13: //\r
		           case 32: //space
		           break;
                       case '\n':
                          this.nextLine();
                          break;
		       case '<':
                         switch (buf[current++]) {
                             case '/':
                                      try {
                                      // '</shortname>' is 12 characters.
                                      match(buf,"shortname>","shortname",rootLine);
                                      sendCharacters(buf,12);
                                      eof = true;
                                      } catch (Exception e) {
                                      current = current - 2;
                                      sendCharacters(buf,0);
                                      eof = true;
                                      }
                                      break;
                             case '!':
                                switch(buf[current++]) {
                                   case '-':
                                       match(buf,"-","shortname",rootLine);
                                       this.eatComment(buf);
                                       break;
                                   case '[':
                                       match(buf,"CDATA[","shortname",rootLine);
                                       handleCDATA(buf);
                                       break;
                                   default:
				        throw new SAXParseException("Could not parse: shortname starting at line "+rootLine, this);
                                 }
                                 break;
			                 default: 
                                      current = current - 2;
                                      sendCharacters(buf,0);
                                      eof = true;
                                      break;
                          }
                      break;
		   case '&':
                      handleEscapes(buf);
		      break;
		   default:
                        // Text here starts a run only once: startCharacterData stays at the first
                        // such character until something outside this loop sets it back to -1.
                        if (startCharacterData==-1) startCharacterData = current-1;
			    break;
	          }
	    }
            dh.endElement("shortname");
         } catch (ArrayIndexOutOfBoundsException aioobe) {
	         throw new SAXParseException("shortname not closed, starts at line "+rootLine, this);
         }
    }

	    /**
	     * Start-tag scan for shortname. It accepts the same characters as the other id-only scans.
	     */
	    public boolean readShortnameAttributes(char buf[])
        throws SAXException
        {
	  boolean closed = false;
	  int rootLine = currentLine;
	  boolean eof = false;

	  while (eof==false) {
	     switch (buf[current++]) {
		 case 9: //tab
		  case 13: //\r
		  case 32: //space
		      break;
                  case '\n':
                      this.currentLine++;
		                  this.lastLinePosition = this.current;
                      break;
		  case 'i':
                       match(buf,"d","shortname",rootLine);
		       String id = this._readAttribute(buf);
		       if (ids.put(id, this)!=null) {
                           throw new SAXParseException("Duplicate ID found: "+id, this);
                       }
                       else {
                              putAttribute("id", "ID", id);
                       }
                       break;
                  case '/':
		       try {
                          match(buf,">","shortname",rootLine);
                          closed = true;
                          eof = true;
                       } catch (Exception e) {
                          eof = true;
                          current = current - 2;
                          sendCharacters(buf,0);
                       }
                       break;
                  case '>':
                       eof = true;
                       break;
           default:
                   throw new SAXParseException("Could not parse: shortname starting at line "+rootLine, this);
       }
    }
    return(closed);
    }

    /**
     * Reads a tag element inside taglib. It dispatches name, attribute, bodycontent, info,
     * tagclass and teiclass children to their readers, each of which returns with current either
     * past its own close tag or at a tag that the tag element itself must deal with. tag ends at
     * '</tag>', or at an unknown start tag or foreign close tag, which it leaves for readTaglib.
     */
    public void readTag(char buf[])
        throws SAXException
    {
       int rootLine = currentLine;
       boolean eof = false;
       try {
	     reset();

	     // The start tag is fully scanned, including any id checked against ids, before the
	     // handler learns the element has started.
	     boolean closed = readTagAttributes(buf);
	     dh.startElement("tag", this);

             while (eof==false && closed==false) {
		        switch (buf[current++]) {
		           case 9: //tab
		           case 13: //\r
		           case 32: //space
		           break;
                       case '\n':
                          this.nextLine();
                          break;
		       case '<':
                         switch (buf[current++]) {
                             case 'n':
                                  match(buf,"ame","tag",rootLine);
                                  this.sendCharacters(buf,5);
                                  readName(buf);
                                  break;
                             // '<a' must continue as 'ttribute'. sendCharacters gets 10, the
                             // length of '<attribute', and readAttribute then reads the whole
                             // attribute subtree.
                             case 'a':
                                  match(buf,"ttribute","tag",rootLine);
                                  this.sendCharacters(buf,10);
                                  readAttribute(buf);
                                  break;
                             // '<bodycontent' is 12 characters and '<info' is 5, the counts used
                             // in the next two branches.
                             case 'b':
                                  match(buf,"odycontent","tag",rootLine);
                                  this.sendCharacters(buf,12);
                                  readBodycontent(buf);
                                  break;
                             case 'i':
                                  match(buf,"nfo","tag",rootLine);
                                  this.sendCharacters(buf,5);
                                  readInfo(buf);
                                  break;
                             // '<t' starts both tagclass and teiclass, so a second character picks
                             // one: 'a' then 'gclass', or 'e' then 'iclass'. Both opening tags are
                             // 9 characters long. Any other letter after '<t' throws.
                             case 't':
                                  switch (buf[current++]) {
                                     case 'a':
                                          match(buf,"gclass","tag",rootLine);
                                          this.sendCharacters(buf,9);
                                          readTagclass(buf);
                                          break;
                                     case 'e':
                                          match(buf,"iclass","tag",rootLine);
                                          this.sendCharacters(buf,9);
                                          readTeiclass(buf);
                                          break;
                                     default: 
                                          throw new SAXParseException("Could not parse: tag starting at line "+rootLine, this);
                                  }
                                   break;
                             // '</tag>' is 6 characters. When a child such as name stepped back
                             // because it met '</tag>', this is the branch that then consumes that
                             // close tag.
                             case '/':
                                      try {
                                      match(buf,"tag>","tag",rootLine);
                                      sendCharacters(buf,6);
                                      eof = true;
                                      } catch (Exception e) {
                                      current = current - 2;
                                      sendCharacters(buf,0);
                                      eof = true;
                                      }
                                      break;
                             case '!':
                                switch(buf[current++]) {
                                   case '-':
                                       match(buf,"-","tag",rootLine);
                                       this.eatComment(buf);
                                       break;
                                   case '[':
                                       match(buf,"CDATA[","tag",rootLine);
                                       handleCDATA(buf);
                                       break;
                                   default:
				       throw new SAXParseException("Could not parse: tag starting at line "+rootLine, this);
                                 }
                                 break;
			                 // An unknown start tag ends tag too. For '<foo>' inside a tag,
			                 // current moves back two, readTaglib meets '<f', has no case for it
			                 // and steps back as well, and the top-level parse then throws because
			                 // 'f' may not follow '<' there.
			                 default: 
                                      current = current - 2;
                                      sendCharacters(buf,0);
                                      eof = true;
                                      break;
                          }
                      break;
		   case '&':
                      handleEscapes(buf);
		      break;
		   default:
                        if (startCharacterData==-1) startCharacterData = current-1;
			    break;
	          }
	    }
            // endElement for tag comes after every child's own endElement, so the handler receives
            // properly nested start and end events.
            dh.endElement("tag");
         } catch (ArrayIndexOutOfBoundsException aioobe) {
	         throw new SAXParseException("tag not closed, starts at line "+rootLine, this);
         }
    }

	    /**
	     * Start-tag scan for tag, accepting whitespace, id, '>' and '/>'.
	     */
	    public boolean readTagAttributes(char buf[])
        throws SAXException
        {
	  boolean closed = false;
	  int rootLine = currentLine;
	  boolean eof = false;

	  while (eof==false) {
	     switch (buf[current++]) {
		 case 9: //tab
		  case 13: //\r
		  case 32: //space
		      break;
                  case '\n':
                      this.currentLine++;
		                  this.lastLinePosition = this.current;
                      break;
		  case 'i':
                       match(buf,"d","tag",rootLine);
		       String id = this._readAttribute(buf);
		       if (ids.put(id, this)!=null) {
                           throw new SAXParseException("Duplicate ID found: "+id, this);
                       }
                       else {
                              putAttribute("id", "ID", id);
                       }
                       break;
                  case '/':
		       try {
                          match(buf,">","tag",rootLine);
                          closed = true;
                          eof = true;
                       } catch (Exception e) {
                          eof = true;
                          current = current - 2;
                          sendCharacters(buf,0);
                       }
                       break;
                  case '>':
                       eof = true;
                       break;
           default:
                   throw new SAXParseException("Could not parse: tag starting at line "+rootLine, this);
       }
    }
    return(closed);
    }

    /**
     * Reads a tagclass element, a text-only leaf inside tag.
     */
    public void readTagclass(char buf[])
        throws SAXException
    {
       int rootLine = currentLine;
       boolean eof = false;
       try {
	     reset();

	     boolean closed = readTagclassAttributes(buf);
	     dh.startElement("tagclass", this);

             while (eof==false && closed==false) {
		        switch (buf[current++]) {
		           case 9: //tab
		           case 13: //\r
		           case 32: //space
		           break;
                       case '\n':
                          this.nextLine();
                          break;
		       case '<':
                         switch (buf[current++]) {
                             case '/':
                                      try {
                                      // '</tagclass>' is 11 characters.
                                      match(buf,"tagclass>","tagclass",rootLine);
                                      sendCharacters(buf,11);
                                      eof = true;
                                      } catch (Exception e) {
                                      current = current - 2;
                                      sendCharacters(buf,0);
                                      eof = true;
                                      }
                                      break;
                             case '!':
                                switch(buf[current++]) {
                                   case '-':
                                       match(buf,"-","tagclass",rootLine);
                                       this.eatComment(buf);
                                       break;
                                   case '[':
                                       match(buf,"CDATA[","tagclass",rootLine);
                                       handleCDATA(buf);
                                       break;
                                   default:
				       throw new SAXParseException("Could not parse: tagclass starting at line "+rootLine, this);
                                 }
                                 break;
			                 default: 
                                      current = current - 2;
                                      sendCharacters(buf,0);
                                      eof = true;
                                      break;
                          }
                      break;
		   case '&':
                      handleEscapes(buf);
		      break;
		   default:
                        if (startCharacterData==-1) startCharacterData = current-1;
			    break;
	          }
	    }
            dh.endElement("tagclass");
         } catch (ArrayIndexOutOfBoundsException aioobe) {
	         throw new SAXParseException("tagclass not closed, starts at line "+rootLine, this);
         }
    }

	    /**
	     * Start-tag scan for tagclass, with duplicate-id checking through the shared ids map.
	     */
	    public boolean readTagclassAttributes(char buf[])
        throws SAXException
        {
	  boolean closed = false;
	  int rootLine = currentLine;
	  boolean eof = false;

	  while (eof==false) {
	     switch (buf[current++]) {
		 case 9: //tab
		  case 13: //\r
		  case 32: //space
		      break;
                  case '\n':
                      this.currentLine++;
		                  this.lastLinePosition = this.current;
                      break;
		  case 'i':
                       match(buf,"d","tagclass",rootLine);
		       String id = this._readAttribute(buf);
		       if (ids.put(id, this)!=null) {
                           throw new SAXParseException("Duplicate ID found: "+id, this);
                       }
                       else {
                              putAttribute("id", "ID", id);
                       }
                       break;
                  case '/':
		       try {
                          match(buf,">","tagclass",rootLine);
                          closed = true;
                          eof = true;
                       } catch (Exception e) {
                          eof = true;
                          current = current - 2;
                          sendCharacters(buf,0);
                       }
                       break;
                  case '>':
                       eof = true;
                       break;
           default:
                   throw new SAXParseException("Could not parse: tagclass starting at line "+rootLine, this);
       }
    }
    return(closed);
    }

    /**
     * Reads the root taglib element. It dispatches tag, tlibversion, shortname, jspversion, uri,
     * urn and info children and ends at '</taglib>'. Any other start tag or close tag ends it with
     * current stepped back, and the top-level parse then rejects that markup.
     */
    public void readTaglib(char buf[])
        throws SAXException
    {
       int rootLine = currentLine;
       boolean eof = false;
       try {
	     reset();

	     boolean closed = readTaglibAttributes(buf);
	     dh.startElement("taglib", this);

             while (eof==false && closed==false) {
		        switch (buf[current++]) {
		           case 9: //tab
		           case 13: //\r
		           case 32: //space
		           break;
                       case '\n':
                          this.nextLine();
                          break;
		       case '<':
                         switch (buf[current++]) {
                             // '<t' leads to tag and tlibversion, split on the next character: 'a'
                             // must continue as 'g', giving '<tag' (4 characters), and 'l' must
                             // continue as 'ibversion', giving '<tlibversion' (12 characters).
                             case 't':
                                  switch (buf[current++]) {
                                     case 'a':
                                          match(buf,"g","taglib",rootLine);
                                          this.sendCharacters(buf,4);
                                          readTag(buf);
                                          break;
                                     case 'l':
                                          match(buf,"ibversion","taglib",rootLine);
                                          this.sendCharacters(buf,12);
                                          readTlibversion(buf);
                                          break;
                                     default: 
                                          throw new SAXParseException("Could not parse: taglib starting at line "+rootLine, this);
                                  }
                                   break;
                             case 's':
                                  match(buf,"hortname","taglib",rootLine);
                                  this.sendCharacters(buf,10);
                                  readShortname(buf);
                                  break;
                             case 'j':
                                  match(buf,"spversion","taglib",rootLine);
                                  this.sendCharacters(buf,11);
                                  readJspversion(buf);
                                  break;
                             // '<u' must be followed by 'r' and then 'i' or 'n'. The switches read
                             // every letter of '<uri' and '<urn', so no match call is needed and
                             // sendCharacters gets 4 in both cases.
                             case 'u':
                                  switch (buf[current++]) {
                                     case 'r':
                                          switch (buf[current++]) {
                                             case 'i':
                                                  sendCharacters(buf,4);
                                                  readUri(buf);
                                                  break;
                                             case 'n':
                                                  sendCharacters(buf,4);
                                                  readUrn(buf);
                                                  break;
                                             default: 
                                                  throw new SAXParseException("Could not parse: taglib starting at line "+rootLine, this);
                                          }
                                           break;
                                     default: 
                                          throw new SAXParseException("Could not parse: taglib starting at line "+rootLine, this);
                                  }
                                   break;
                             case 'i':
                                  match(buf,"nfo","taglib",rootLine);
                                  this.sendCharacters(buf,5);
                                  readInfo(buf);
                                  break;
                             // '</taglib>' is 9 characters. After it, control returns to parse,
                             // which accepts only whitespace, comments and more declarations.
                             case '/':
                                      try {
                                      match(buf,"taglib>","taglib",rootLine);
                                      sendCharacters(buf,9);
                                      eof = true;
                                      } catch (Exception e) {
                                      current = current - 2;
                                      sendCharacters(buf,0);
                                      eof = true;
                                      }
                                      break;
                             case '!':
                                switch(buf[current++]) {
                                   case '-':
                                       match(buf,"-","taglib",rootLine);
                                       this.eatComment(buf);
                                       break;
                                   case '[':
                                       match(buf,"CDATA[","taglib",rootLine);
                                       handleCDATA(buf);
                                       break;
                                   default:
				       throw new SAXParseException("Could not parse: taglib starting at line "+rootLine, this);
                                 }
                                 break;
			                 // A start tag with a letter that has no case here ends taglib without
			                 // an error of its own. For '<x>', current moves back two and parse
			                 // then throws 'Could not parse' for the '<x'.
			                 default: 
                                      current = current - 2;
                                      sendCharacters(buf,0);
                                      eof = true;
                                      break;
                          }
                      break;
		   case '&':
                      handleEscapes(buf);
		      break;
		   default:
                        if (startCharacterData==-1) startCharacterData = current-1;
			    break;
	          }
	    }
            // endElement for taglib is the last element event before parse's endDocument.
            dh.endElement("taglib");
         } catch (ArrayIndexOutOfBoundsException aioobe) {
	         throw new SAXParseException("taglib not closed, starts at line "+rootLine, this);
         }
    }

	    /**
	     * Start-tag scan for taglib, the only element accepting xmlns as well as id. Like the
	     * others, it returns true for the empty form '<taglib/>'.
	     */
	    public boolean readTaglibAttributes(char buf[])
        throws SAXException
        {
	  boolean closed = false;
	  int rootLine = currentLine;
	  boolean eof = false;

	  while (eof==false) {
	     switch (buf[current++]) {
		 case 9: //tab
		  case 13: //\r
		  case 32: //space
		      break;
                  case '\n':
                      this.currentLine++;
		                  this.lastLinePosition = this.current;
                      break;
		  case 'i':
                       match(buf,"d","taglib",rootLine);
		       String id = this._readAttribute(buf);
		       if (ids.put(id, this)!=null) {
                           throw new SAXParseException("Duplicate ID found: "+id, this);
                       }
                       else {
                              putAttribute("id", "ID", id);
                       }
                       break;
		// 'x' must continue as 'mlns'. The value read must equal the one fixed string in the code
		// exactly; any other value, including one differing only in case or spacing, throws with
		// the value shown in brackets.
		case 'x':
                       match(buf,"mlns","taglib",rootLine);
		       String xmlns = this._readAttribute(buf);
		       if (xmlns.equals("http://java.sun.com/j2ee/dtds/web-jsptaglibrary_1_1.dtd"))
			   {putAttribute("xmlns","CDATA", xmlns);}
                      else throw new SAXParseException("Not a valid attribute value: ["+xmlns+"]", this);
			      break;
                  // '/>' on taglib gives an empty root: readTaglib emits its start and end with no
                  // children.
                  case '/':
		       try {
                          match(buf,">","taglib",rootLine);
                          closed = true;
                          eof = true;
                       } catch (Exception e) {
                          eof = true;
                          current = current - 2;
                          sendCharacters(buf,0);
                       }
                       break;
                  case '>':
                       eof = true;
                       break;
           default:
                   throw new SAXParseException("Could not parse: taglib starting at line "+rootLine, this);
       }
    }
    return(closed);
    }

    /**
     * Reads a teiclass element, the sibling of tagclass inside tag, with the same text-only body.
     */
    public void readTeiclass(char buf[])
        throws SAXException
    {
       int rootLine = currentLine;
       boolean eof = false;
       try {
	     reset();

	     boolean closed = readTeiclassAttributes(buf);
	     dh.startElement("teiclass", this);

             while (eof==false && closed==false) {
		        switch (buf[current++]) {
		           case 9: //tab
		           case 13: //\r
		           case 32: //space
		           break;
                       case '\n':
                          this.nextLine();
                          break;
		       case '<':
                         switch (buf[current++]) {
                             case '/':
                                      try {
                                      // '</teiclass>' is 11 characters.
                                      match(buf,"teiclass>","teiclass",rootLine);
                                      sendCharacters(buf,11);
                                      eof = true;
                                      } catch (Exception e) {
                                      current = current - 2;
                                      sendCharacters(buf,0);
                                      eof = true;
                                      }
                                      break;
                             case '!':
                                switch(buf[current++]) {
                                   case '-':
                                       match(buf,"-","teiclass",rootLine);
                                       this.eatComment(buf);
                                       break;
                                   case '[':
                                       match(buf,"CDATA[","teiclass",rootLine);
                                       handleCDATA(buf);
                                       break;
                                   default:
				       throw new SAXParseException("Could not parse: teiclass starting at line "+rootLine, this);
                                 }
                                 break;
			                 default: 
                                      current = current - 2;
                                      sendCharacters(buf,0);
                                      eof = true;
                                      break;
                          }
                      break;
		   case '&':
                      handleEscapes(buf);
		      break;
		   default:
                        if (startCharacterData==-1) startCharacterData = current-1;
			    break;
	          }
	    }
            dh.endElement("teiclass");
         } catch (ArrayIndexOutOfBoundsException aioobe) {
	         throw new SAXParseException("teiclass not closed, starts at line "+rootLine, this);
         }
    }

	    /**
	     * Start-tag scan for teiclass, accepting id or nothing before '>' or '/>'.
	     */
	    public boolean readTeiclassAttributes(char buf[])
        throws SAXException
        {
	  boolean closed = false;
	  int rootLine = currentLine;
	  boolean eof = false;

	  while (eof==false) {
	     switch (buf[current++]) {
		 case 9: //tab
		  case 13: //\r
		  case 32: //space
		      break;
                  case '\n':
                      this.currentLine++;
		                  this.lastLinePosition = this.current;
                      break;
		  case 'i':
                       match(buf,"d","teiclass",rootLine);
		       String id = this._readAttribute(buf);
		       if (ids.put(id, this)!=null) {
                           throw new SAXParseException("Duplicate ID found: "+id, this);
                       }
                       else {
                              putAttribute("id", "ID", id);
                       }
                       break;
                  case '/':
		       try {
                          match(buf,">","teiclass",rootLine);
                          closed = true;
                          eof = true;
                       } catch (Exception e) {
                          eof = true;
                          current = current - 2;
                          sendCharacters(buf,0);
                       }
                       break;
                  case '>':
                       eof = true;
                       break;
           default:
                   throw new SAXParseException("Could not parse: teiclass starting at line "+rootLine, this);
       }
    }
    return(closed);
    }

    /**
     * Reads the tlibversion child of taglib, a text-only leaf.
     */
    public void readTlibversion(char buf[])
        throws SAXException
    {
       int rootLine = currentLine;
       boolean eof = false;
       try {
	     reset();

	     boolean closed = readTlibversionAttributes(buf);
	     dh.startElement("tlibversion", this);

             while (eof==false && closed==false) {
		        switch (buf[current++]) {
		           case 9: //tab
		           case 13: //\r
		           case 32: //space
		           break;
                       case '\n':
                          this.nextLine();
                          break;
		       case '<':
                         switch (buf[current++]) {
                             case '/':
                                      try {
                                      // '</tlibversion>' is 14 characters.
                                      match(buf,"tlibversion>","tlibversion",rootLine);
                                      sendCharacters(buf,14);
                                      eof = true;
                                      } catch (Exception e) {
                                      current = current - 2;
                                      sendCharacters(buf,0);
                                      eof = true;
                                      }
                                      break;
                             case '!':
                                switch(buf[current++]) {
                                   case '-':
                                       match(buf,"-","tlibversion",rootLine);
                                       this.eatComment(buf);
                                       break;
                                   case '[':
                                       match(buf,"CDATA[","tlibversion",rootLine);
                                       handleCDATA(buf);
                                       break;
                                   default:
				       throw new SAXParseException("Could not parse: tlibversion starting at line "+rootLine, this);
                                 }
                                 break;
			                 default: 
                                      current = current - 2;
                                      sendCharacters(buf,0);
                                      eof = true;
                                      break;
                          }
                      break;
		   case '&':
                      handleEscapes(buf);
		      break;
		   default:
                        if (startCharacterData==-1) startCharacterData = current-1;
			    break;
	          }
	    }
            dh.endElement("tlibversion");
         } catch (ArrayIndexOutOfBoundsException aioobe) {
	         throw new SAXParseException("tlibversion not closed, starts at line "+rootLine, this);
         }
    }

	    /**
	     * Start-tag scan for tlibversion. Any attribute other than id throws at its first
	     * character.
	     */
	    public boolean readTlibversionAttributes(char buf[])
        throws SAXException
        {
	  boolean closed = false;
	  int rootLine = currentLine;
	  boolean eof = false;

	  while (eof==false) {
	     switch (buf[current++]) {
		 case 9: //tab
		  case 13: //\r
		  case 32: //space
		      break;
                  case '\n':
                      this.currentLine++;
		                  this.lastLinePosition = this.current;
                      break;
		  case 'i':
                       match(buf,"d","tlibversion",rootLine);
		       String id = this._readAttribute(buf);
		       if (ids.put(id, this)!=null) {
                           throw new SAXParseException("Duplicate ID found: "+id, this);
                       }
                       else {
                              putAttribute("id", "ID", id);
                       }
                       break;
                  case '/':
		       try {
                          match(buf,">","tlibversion",rootLine);
                          closed = true;
                          eof = true;
                       } catch (Exception e) {
                          eof = true;
                          current = current - 2;
                          sendCharacters(buf,0);
                       }
                       break;
                  case '>':
                       eof = true;
                       break;
           default:
                   throw new SAXParseException("Could not parse: tlibversion starting at line "+rootLine, this);
       }
    }
    return(closed);
    }

    /**
     * Reads a uri element inside taglib. Its text is reported like any leaf's, and a start tag
     * inside it ends it.
     */
    public void readUri(char buf[])
        throws SAXException
    {
       int rootLine = currentLine;
       boolean eof = false;
       try {
	     reset();

	     boolean closed = readUriAttributes(buf);
	     dh.startElement("uri", this);

             while (eof==false && closed==false) {
		        switch (buf[current++]) {
		           case 9: //tab
		           case 13: //\r
		           case 32: //space
		           break;
                       case '\n':
                          this.nextLine();
                          break;
		       case '<':
                         switch (buf[current++]) {
                             case '/':
                                      try {
                                      // '</uri>' is 6 characters.
                                      match(buf,"uri>","uri",rootLine);
                                      sendCharacters(buf,6);
                                      eof = true;
                                      } catch (Exception e) {
                                      current = current - 2;
                                      sendCharacters(buf,0);
                                      eof = true;
                                      }
                                      break;
                             case '!':
                                switch(buf[current++]) {
                                   case '-':
                                       match(buf,"-","uri",rootLine);
                                       this.eatComment(buf);
                                       break;
                                   case '[':
                                       match(buf,"CDATA[","uri",rootLine);
                                       handleCDATA(buf);
                                       break;
                                   default:
				       throw new SAXParseException("Could not parse: uri starting at line "+rootLine, this);
                                 }
                                 break;
			                 default: 
                                      current = current - 2;
                                      sendCharacters(buf,0);
                                      eof = true;
                                      break;
                          }
                      break;
		   case '&':
                      handleEscapes(buf);
		      break;
		   default:
                        if (startCharacterData==-1) startCharacterData = current-1;
			    break;
	          }
	    }
            dh.endElement("uri");
         } catch (ArrayIndexOutOfBoundsException aioobe) {
	         throw new SAXParseException("uri not closed, starts at line "+rootLine, this);
         }
    }

	    /**
	     * Start-tag scan for uri, the same as the other id-only scans.
	     */
	    public boolean readUriAttributes(char buf[])
        throws SAXException
        {
	  boolean closed = false;
	  int rootLine = currentLine;
	  boolean eof = false;

	  while (eof==false) {
	     switch (buf[current++]) {
		 case 9: //tab
		  case 13: //\r
		  case 32: //space
		      break;
                  case '\n':
                      this.currentLine++;
		                  this.lastLinePosition = this.current;
                      break;
		  case 'i':
                       match(buf,"d","uri",rootLine);
		       String id = this._readAttribute(buf);
		       if (ids.put(id, this)!=null) {
                           throw new SAXParseException("Duplicate ID found: "+id, this);
                       }
                       else {
                              putAttribute("id", "ID", id);
                       }
                       break;
                  case '/':
		       try {
                          match(buf,">","uri",rootLine);
                          closed = true;
                          eof = true;
                       } catch (Exception e) {
                          eof = true;
                          current = current - 2;
                          sendCharacters(buf,0);
                       }
                       break;
                  case '>':
                       eof = true;
                       break;
           default:
                   throw new SAXParseException("Could not parse: uri starting at line "+rootLine, this);
       }
    }
    return(closed);
    }

    /**
     * Reads a urn element inside taglib, closed by '</urn>'. It is the only element whose start
     * tag takes no attributes at all.
     */
    public void readUrn(char buf[])
        throws SAXException
    {
       int rootLine = currentLine;
       boolean eof = false;
       try {
	     reset();

	     boolean closed = readUrnAttributes(buf);
	     dh.startElement("urn", this);

             while (eof==false && closed==false) {
		        switch (buf[current++]) {
		           case 9: //tab
		           case 13: //\r
		           case 32: //space
		           break;
                       case '\n':
                          this.nextLine();
                          break;
		       case '<':
                         switch (buf[current++]) {
                             case '/':
                                      try {
                                      // '</urn>' is 6 characters, the same length as '</uri>'.
                                      match(buf,"urn>","urn",rootLine);
                                      sendCharacters(buf,6);
                                      eof = true;
                                      } catch (Exception e) {
                                      current = current - 2;
                                      sendCharacters(buf,0);
                                      eof = true;
                                      }
                                      break;
                             case '!':
                                switch(buf[current++]) {
                                   case '-':
                                       match(buf,"-","urn",rootLine);
                                       this.eatComment(buf);
                                       break;
                                   case '[':
                                       match(buf,"CDATA[","urn",rootLine);
                                       handleCDATA(buf);
                                       break;
                                   default:
				       throw new SAXParseException("Could not parse: urn starting at line "+rootLine, this);
                                 }
                                 break;
			                 default: 
                                      current = current - 2;
                                      sendCharacters(buf,0);
                                      eof = true;
                                      break;
                          }
                      break;
		   case '&':
                      handleEscapes(buf);
		      break;
		   default:
                        if (startCharacterData==-1) startCharacterData = current-1;
			    break;
	          }
	    }
            dh.endElement("urn");
         } catch (ArrayIndexOutOfBoundsException aioobe) {
	         throw new SAXParseException("urn not closed, starts at line "+rootLine, this);
         }
    }

	    /**
	     * Start-tag scan for urn. It has no 'i' case, so unlike every other element an id
	     * attribute here throws, and no id from a urn ever reaches the ids map.
	     */
	    public boolean readUrnAttributes(char buf[])
        throws SAXException
        {
	  boolean closed = false;
	  int rootLine = currentLine;
	  boolean eof = false;

	  while (eof==false) {
	     switch (buf[current++]) {
		 case 9: //tab
		  case 13: //\r
		  case 32: //space
		      break;
                  case '\n':
                      this.currentLine++;
		                  this.lastLinePosition = this.current;
                      break;
                  case '/':
		       try {
                          match(buf,">","urn",rootLine);
                          closed = true;
                          eof = true;
                       } catch (Exception e) {
                          eof = true;
                          current = current - 2;
                          sendCharacters(buf,0);
                       }
                       break;
                  case '>':
                       eof = true;
                       break;
           // Every attribute letter lands here for urn, so '<urn id="a">' fails at the 'i' with
           // the line the scan began on.
           default:
                   throw new SAXParseException("Could not parse: urn starting at line "+rootLine, this);
       }
    }
    return(closed);
    }

}
