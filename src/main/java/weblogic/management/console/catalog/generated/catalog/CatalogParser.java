/*
 * Parses a catalog XML document by hand, one character at a time, and reports each element to a
 * document handler; the makeCatalog overloads wrap this and return the Catalog tree that the
 * handler builds. Each makeCatalog creates a Handler for this package with the caller's id map and
 * case flag, gives it this class's class loader, gets a parser from makeParser, parses, and casts
 * the handler's top-level object to Catalog. parse(char[]) skips the document prolog and hands
 * '<catalog' to readCatalog, which hands '<text' and '<textlist' to readText and readTextlist. All
 * readers share the cursor current, the line counter and the pending character-data start, so each
 * must leave current where the next reader expects it.
 */
package weblogic.management.console.catalog.generated.catalog;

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

public class CatalogParser extends BaseParser
{
    /**
     * Registers id as a CDATA attribute type and sizes the names, types and values arrays to one,
     * matching the single attribute that any element here declares (id on text).
     */
    public CatalogParser()
    {
        // initialize hashtable of DTD attributes
        htypes.put("id", "CDATA");

        names = new String[1];
        types = new String[1];
        values = new String[1];
    }

    /**
     * Command-line entry that parses the document named by argv[0]. With no argument, argv[0]
     * throws ArrayIndexOutOfBoundsException before any parsing starts.
     */
    public static void main(String argv[])
        throws Exception
    {
        try
        {


            // ParserFactory instantiates this class by name, which needs the public no-argument
            // constructor above.
            Parser p = ParserFactory.makeParser("weblogic.management.console.catalog.generated.catalog.CatalogParser");
            Handler h = new Handler("weblogic.management.console.catalog.generated.catalog", true);
            // load the element classes through this parser's class loader
            h.setClassLoader(Class.forName("weblogic.management.console.catalog.generated.catalog.CatalogParser").getClassLoader());
            p.setDocumentHandler(h);

            // argv[0] is handed to the SAX parse method as a system id.
            p.parse(argv[0]);
        }
        catch (SAXParseException spe)
        {
            // Prints the failing position to standard output and then rethrows, so the caller
            // still gets the parse error.
            System.out.println("Line: " + spe.getLineNumber() + " Column: " +
                spe.getColumnNumber());
            throw spe;
        }
    }

    /**
     * Parses a file into a Catalog. idMap and ignoreCase go straight to the Handler, and the
     * result is the handler's top-level element cast to Catalog.
     */
    public static Catalog makeCatalog(File file, Map idMap, boolean ignoreCase)
        throws IOException, SAXException
    {
        Handler h = new Handler(idMap, "weblogic.management.console.catalog.generated.catalog",
                             ignoreCase);
        // load the element classes through this parser's class loader
        try
        {
            h.setClassLoader(Class.forName("weblogic.management.console.catalog.generated.catalog.CatalogParser").
                              getClassLoader());
        }
        catch (ClassNotFoundException cnfe)
        {
            // A failed class lookup is only printed: setClassLoader is skipped and parsing still
            // goes ahead.
            cnfe.printStackTrace();
        }
        CatalogParser    cp = makeParser(h);

        cp.parse(file);

        return (Catalog)h.getTopLevel();
    }

    /**
     * Same flow as the file overload, reading from a stream; url is passed to the base parser
     * along with the stream.
     */
    public static Catalog makeCatalog(InputStream is, String url, Map idMap, boolean ignoreCase)
        throws IOException, SAXException
    {
        Handler h = new Handler(idMap, "weblogic.management.console.catalog.generated.catalog",
                             ignoreCase);
        // load the element classes through this parser's class loader
        try
        {
            h.setClassLoader(Class.forName("weblogic.management.console.catalog.generated.catalog.CatalogParser").
                              getClassLoader());
        }
        catch (ClassNotFoundException cnfe)
        {
            cnfe.printStackTrace();
        }
        CatalogParser    cp = makeParser(h);

        cp.parse(is, url);

        return (Catalog)h.getTopLevel();
    }

    /**
     * Stream overload without a url.
     */
    public static Catalog makeCatalog(InputStream is, Map idMap, boolean ignoreCase)
        throws IOException, SAXException
    {
        Handler h = new Handler(idMap, "weblogic.management.console.catalog.generated.catalog",
                             ignoreCase);
        // load the element classes through this parser's class loader
        try
        {
            h.setClassLoader(Class.forName("weblogic.management.console.catalog.generated.catalog.CatalogParser").
                              getClassLoader());
        }
        catch (ClassNotFoundException cnfe)
        {
            cnfe.printStackTrace();
        }

        CatalogParser    cp = makeParser(h);

        cp.parse(is);

        return (Catalog)h.getTopLevel();
    }

    /**
     * Same flow for a document named by a URI string.
     */
    public static Catalog makeCatalog(String uri, Map idMap, boolean ignoreCase)
        throws IOException, SAXException
    {
        Handler h = new Handler(idMap, "weblogic.management.console.catalog.generated.catalog",
                             ignoreCase);
        // load the element classes through this parser's class loader
        try
        {
            h.setClassLoader(Class.forName("weblogic.management.console.catalog.generated.catalog.CatalogParser").
                              getClassLoader());
        }
        catch (ClassNotFoundException cnfe)
        {
            cnfe.printStackTrace();
        }
        CatalogParser  cp = makeParser(h);

        cp.parse(uri);

        return (Catalog)h.getTopLevel();
    }


    /**
     * Same flow for a SAX InputSource.
     */
    public static Catalog makeCatalog(InputSource is, Map idMap, boolean ignoreCase)
        throws IOException, SAXException
    {
        Handler h = new Handler(idMap, "weblogic.management.console.catalog.generated.catalog",
                             ignoreCase);
        // load the element classes through this parser's class loader
        try
        {
            h.setClassLoader(Class.forName("weblogic.management.console.catalog.generated.catalog.CatalogParser").
                              getClassLoader());
        }
        catch (ClassNotFoundException cnfe)
        {
            cnfe.printStackTrace();
        }

        CatalogParser  cp = makeParser(h);

        cp.parse(is);

        return (Catalog)h.getTopLevel();
    }

    
    /**
     * Creates a new parser on each call and attaches h as its document handler, so the handler
     * receives every element event from the parse that follows.
     */
    private static CatalogParser makeParser(Handler h)
        throws IOException, SAXException
    {
        CatalogParser cp = new weblogic.management.console.catalog.generated.catalog.CatalogParser();
        // load the element classes through this parser's class loader
        try
        {
            h.setClassLoader(Class.forName("weblogic.management.console.catalog.generated.catalog.CatalogParser").
                              getClassLoader());
        }
        catch (ClassNotFoundException cnfe)
        {
            cnfe.printStackTrace();
        }
        cp.setDocumentHandler(h);
        
        return cp;
    }


    //
    // handle the whole document
    //
    public void parse(char data[])
        throws SAXException
    {
        boolean        done = false;
        // line keeps the line where this parse began, for the error messages below.
        int            line = currentLine;

        // With no handler set, events go to a NullHandler, so the calls below need no null checks.
        if (dh == null)
            dh = new NullHandler();

        // The parser itself serves as the locator, which is also why each SAXParseException below
        // is built with this.
        dh.setDocumentLocator(this);
        dh.startDocument();
        
        // The loop stops when current reaches the end of data. current is not reset here, so
        // scanning starts wherever current already stands.
        while ((current != data.length) && !done)
        {
            // Reading data[current++] leaves current one past the character being tested in every
            // branch.
            switch (data[current++])
            {
                case (' '):
                case ('\t'):
                case ('\r'): break;
                case ('\n'): nextLine();
                    break;
                case ('<'):
                    switch (data[current++])
                    {
                      // Only a 'c' after '<' can start the root element. match checks the
                      // remaining 'atalog' and throws on a mismatch, and 8 is the length of
                      // '<catalog' consumed so far. readCatalog then reads the attributes and
                      // content up to '</catalog>'.
                      case ('c'): 
                         match(data, "atalog", "catalog", line );
                         sendCharacters(data, 8);
                         readCatalog(data);
                        
                        break;
                      // An XML declaration is skipped up to its first '>' without looking at its
                      // contents.
                      case ('?'): match(data, "xml", "catalog", line);
                    
                          //eat xml prolog
                          while (data[current++] != '>');
                          break;
                      case ('!'): switch (data[current++])
                           {
                             // '<!D' must go on as 'OCTYPE', and the declaration is skipped up to
                             // its first '>'.
                             case ('D'):
                                match(data, "OCTYPE", "catalog", line);
                                //eat doctype prolog
                                while (data[current++] != '>');
                                break;

                             // '<!-' needs a second '-' to open a comment, which eatComment then
                             // handles.
                             case ('-'):
                                match(data, "-", "catalog", line);
                                eatComment(data);                                
                                break;                              

                          
                           default:
                              throw new SAXParseException("Could not parse: " +
                                "catalog starting at line " + line, this);
                           }

                          break;

                        // Any other tag name at top level fails the parse, including a tag that
                        // readCatalog handed back unread.
                        default:
                            throw new SAXParseException("Could not parse: " +
                            "catalog starting at line " + line, this);
                    } // switch
                    break;

                // Text outside markup is not an error here; while startCharacterData is -1, only
                // the position of the first such character is recorded.
                default: if (startCharacterData == -1)
                            startCharacterData = current - 1;
                    break;
            } // switch (data[current])
        } // while


        if (done)      
            throw new SAXParseException("Could not parse (bad close tag): " +
               "starting at line " + line, this);

        dh.endDocument(); // send event notification
    }

    // read sub-elements and data

    public void readCatalog(char[] data)
        throws SAXException
    {
        // Reads one catalog element whose '<catalog' is already consumed: attributes, then
        // startElement, then content until '</catalog>', a self-closing '/>', or a tag it cannot
        // handle, and finally endElement. hitCloseTag means this element ended. done means control
        // goes back to the caller with current moved back to a '<'.
        boolean        done = false;
        boolean        hitCloseTag = false;
        int            line = currentLine;

        try
        {
            reset();
        
            // For '<catalog/>' this returns true and the content loop is skipped, but the start
            // and end events are still sent.
            hitCloseTag = readCatalogAttributes(data);
            dh.startElement("catalog", this);

            while (!done && !hitCloseTag)
            {

                // current is advanced before the switch, so every branch sees it one past the
                // character under test.
                current++;
                switch (data[current - 1])
                {
                    case (' '):
                    case ('\t'):
                    case ('\r'): continue;

                    case ('\n'):
                        nextLine();
                        break;

                    // Entity references start with '&' and are passed to handleEscapes.
                    case ('&'):
                        handleEscapes(data);
                        break;

                    case ('<'): 
                        switch (data[current++])
                        {
                            case ('!'):
                                switch (data[current++])
                                {
                                    case ('-'):
                                        match(data, "-", "catalog", line);
                                        eatComment(data);
                                        break;

                                    // '<![' must go on as 'CDATA[' before handleCDATA reads the
                                    // section.
                                    case ('['):
                                        match(data, "CDATA[", "catalog", line);
                                        handleCDATA(data);
                                        break;

                                    default:
                                        throw new SAXParseException("Could not parse: " +
                                        "catalog starting at line " + line, this);
                                }
                                break;

                            // Child tags are told apart one character at a time: '<text' followed
                            // by whitespace or '>' is a text element, '<textl' must finish as
                            // 'ist' for textlist, and anything else fails. For example, '<textlist
                            // id=' reaches the 'l' branch and then fails in
                            // readTextlistAttributes, which accepts no attributes.
                            case ('t'):

                                switch (data[current++])
                                {
                                    case ('e'):
                                        switch (data[current++])
                                        {
                                            case ('x'):
                                                switch (data[current++])
                                                {
                                                    case ('t'):
                                                    {
                                                        switch (data[current++])
                                                        {
                                                            // The delimiter is stepped back over so that
                                                            // readTextAttributes sees it; this matters for '>',
                                                            // which is what ends the attribute scan there.
                                                            case (' '):
                                                            case ('>'):
                                                            case ('\n'):
                                                            case ('\r'):
                                                            case ('\t'):
                                                            {
                                                                //
                                                                // rewind one char
                                                                //
                                                                --current;

                                                                // 5 is the length of '<text'.
                                                                sendCharacters(data, 5);
                                                                readText(data);
                                                                break;
                                                            }
                                                            case ('l'):
                                                            {
                                                                // 9 is the length of '<textlist'.
                                                                match(data, "ist", "catalog", line);
                                                                sendCharacters(data, 9);
                                                                readTextlist(data);
                                                                break;
                                                            }
                                                            default:
                                                                throw new SAXParseException("Could not parse: " +
                                                                    "catalog starting at line " + line, this);
                                                        }
                                                        break;
                                                    }
                                                    default:
                                                        throw new SAXParseException("Could not parse: " +
                                                        "catalog starting at line " + line, this);
                                                }
                                                break;

                                            default:
                                                throw new SAXParseException("Could not parse: " +
                                                "catalog starting at line " + line, this);
                                        }
                                        break;

                                    default: 
                                        throw new SAXParseException("Could not parse: " +
                                        "catalog starting at line " + line, this);
                                }
                            break;
                            // A close tag is checked against 'catalog>'; on success, 10 is the
                            // length of '</catalog>'.
                            case ('/'):
                                
                                try
                                {
                                    match(data, "catalog>", "catalog", line);
                                    sendCharacters(data, 10);

                                    //
                                    // hit a close tag, so that's the end
                                    // of this catalog
                                    //
                                    hitCloseTag = true;
                                    break;
                                }
                                // we didn't close catalog, so assume
                                // we hit another element closing
                                catch (Exception e)
                                {
                                    // The close tag belongs to some other element. current moves
                                    // back two characters toward the '<', and done ends the loop;
                                    // endElement for catalog is still sent below.
                                    current -= 2;
                                    sendCharacters(data, 0);
                                    //
                                    // send back control
                                    // to the calling reader
                                    //
                                    done = true;
                                    break;
                                }
                         
                            // Any other tag, such as an unknown child, also ends this element:
                            // current is moved back over '<' and the character after it. For
                            // '<catalog><foo/>', readCatalog returns at the '<' of '<foo', and
                            // parse then fails on 'f'.
                            default:
                                //
                                // send back control
                                // to the calling reader
                                //
                                current -= 2;
                                sendCharacters(data, 0);
                                done = true;
                                break;
                        } // switch
                        break;
                    
                    // Character content is tracked only by where it starts; -1 means no run is
                    // pending.
                    default:
                        if (startCharacterData == -1)
                            startCharacterData = current - 1;
                        break;

                } // switch

            } // while

            // Reached alike for a close tag, a self-closing tag and a hand-back to the caller.
            dh.endElement("catalog");
        } // try
        
        catch (ArrayIndexOutOfBoundsException e)
        {
            // Every read indexes data directly, so running off the end before the element closes
            // shows up as ArrayIndexOutOfBoundsException. It is reported here together with the
            // start line.
            throw new SAXParseException("catalog not closed, starts at line " +
              line, this);
        }
       
    }

    /**
     * Scans the rest of a catalog start tag, which accepts no attributes: only whitespace, '>' or
     * '/>' are allowed, and any other character throws. Returns true only for '/>'.
     */
    public boolean readCatalogAttributes(char[] data)
        throws SAXException
    {
        boolean        done = false;
        int            line = currentLine;
        boolean        hitCloseTag = false;
        
        while (!done)
        {
           switch (data[current++])
           {

           case (' ') :
           case ('\t'):
           case ('\r'): break;

            // Newlines are counted here by updating currentLine and lastLinePosition directly
            // rather than through nextLine.
            case ('\n'): currentLine++;
                    lastLinePosition = current;
                    break;
                      
            case ('/'): 
                try
                {
                    match(data, ">", "catalog", line);
                    done = true;
                    hitCloseTag = true;
                    break;
                }
                // there might be a slash that's some data
                catch(Exception e)
                {
                    // A '/' not followed by '>' is treated as data: current moves back two
                    // characters and the scan ends with hitCloseTag false, leaving the content
                    // loop to read from there.
                    current -= 2; //cycle out of match
                    sendCharacters(data, 0);
                    done = true;
                    hitCloseTag = false;
                    break;
                }
            case ('>'): done = true;
                        break;

            default: throw new SAXParseException("Could not parse: " +
                        "catalog starting at line " + line, this);
            } // switch
        } // while
        return hitCloseTag;
    }


    // read sub-elements and data

    public void readText(char[] data)
        throws SAXException
    {
        // Same structure as readCatalog, but for text, which has no child elements: any tag other
        // than a comment, CDATA or '</text>' ends the element and is handed back to the caller.
        boolean        done = false;
        boolean        hitCloseTag = false;
        int            line = currentLine;

        try
        {
            reset();
        
            // readTextAttributes requires an id, so '<text>' with no id throws before startElement
            // is sent.
            hitCloseTag = readTextAttributes(data);
            dh.startElement("text", this);

            while (!done && !hitCloseTag)
            {

                current++;
                switch (data[current - 1])
                {
                    case (' '):
                    case ('\t'):
                    case ('\r'): continue;

                    case ('\n'):
                        nextLine();
                        break;

                    case ('&'):
                        handleEscapes(data);
                        break;

                    case ('<'): 
                        switch (data[current++])
                        {
                            case ('!'):
                                switch (data[current++])
                                {
                                    case ('-'):
                                        match(data, "-", "text", line);
                                        eatComment(data);
                                        break;

                                    case ('['):
                                        match(data, "CDATA[", "text", line);
                                        handleCDATA(data);
                                        break;

                                    default:
                                        throw new SAXParseException("Could not parse: " +
                                        "text starting at line " + line, this);
                                }
                                break;

                            case ('/'):
                                
                                try
                                {
                                    // 7 is the length of '</text>'.
                                    match(data, "text>", "text", line);
                                    sendCharacters(data, 7);

                                    //
                                    // hit a close tag, so that's the end
                                    // of this text
                                    //
                                    hitCloseTag = true;
                                    break;
                                }
                                // we didn't close text, so assume
                                // we hit another element closing
                                catch (Exception e)
                                {
                                    current -= 2;
                                    sendCharacters(data, 0);
                                    //
                                    // send back control
                                    // to the calling reader
                                    //
                                    done = true;
                                    break;
                                }
                         
                            // For example, '<text id="a">hi<textlist>' moves back to the '<' of
                            // '<textlist' and sends endElement for text; readCatalog then reads
                            // the textlist as a sibling.
                            default:
                                //
                                // send back control
                                // to the calling reader
                                //
                                current -= 2;
                                sendCharacters(data, 0);
                                done = true;
                                break;
                        } // switch
                        break;
                    
                    default:
                        if (startCharacterData == -1)
                            startCharacterData = current - 1;
                        break;

                } // switch

            } // while

            dh.endElement("text");
        } // try
        
        catch (ArrayIndexOutOfBoundsException e)
        {
            // An unterminated text element is reported with the line its start tag was on.
            throw new SAXParseException("text not closed, starts at line " +
              line, this);
        }
       
    }

    /**
     * Reads the attributes of a text start tag. The only attribute recognised is id, found by its
     * first letter 'i' followed by 'd'; any other attribute name throws.
     */
    public boolean readTextAttributes(char[] data)
        throws SAXException
    {
        String         name = null;
        String         value = null;
        boolean        done = false;
        int            line = currentLine;
        boolean        hitCloseTag = false;
        boolean    foundid = false;
        
        while (!done)
        {
           switch (data[current++])
           {

           case (' ') :
           case ('\t'):
           case ('\r'): break;

            case ('\n'): currentLine++;
                    lastLinePosition = current;
                    break;
                      
            case ('/'): 
                try
                {
                    match(data, ">", "text", line);
                    done = true;
                    hitCloseTag = true;
                    break;
                }
                // there might be a slash that's some data
                catch(Exception e)
                {
                    current -= 2; //cycle out of match
                    sendCharacters(data, 0);
                    done = true;
                    hitCloseTag = false;
                    break;
                }
            case ('>'): done = true;
                        break;

            // _readAttribute reads the value after the name, and putAttribute records it under the
            // CDATA type registered in the constructor. A repeated id is read and put again.
            case ('i'):
                    match(data, "d", "text", line);
                    name = "id";
                    value = _readAttribute(data);
                    foundid = true;
                    putAttribute(name, "CDATA", value);
                    break;


            default: throw new SAXParseException("Could not parse: " +
                        "text starting at line " + line, this);
            } // switch
        } // while

	// This check also runs after '/>', so a self-closing '<text/>' without an id fails too.
	if (!foundid)
	    throw new SAXParseException("Required attribute id not found", this);
        return hitCloseTag;
    }


    // read sub-elements and data

    public void readTextlist(char[] data)
        throws SAXException
    {
        // Mirrors readText for textlist elements, with the same hand-back of any tag it does not
        // recognise.
        boolean        done = false;
        boolean        hitCloseTag = false;
        int            line = currentLine;

        try
        {
            reset();
        
            // textlist accepts no attributes, so anything other than whitespace, '>' or '/>' after
            // the name throws.
            hitCloseTag = readTextlistAttributes(data);
            dh.startElement("textlist", this);

            while (!done && !hitCloseTag)
            {

                current++;
                switch (data[current - 1])
                {
                    case (' '):
                    case ('\t'):
                    case ('\r'): continue;

                    case ('\n'):
                        nextLine();
                        break;

                    case ('&'):
                        handleEscapes(data);
                        break;

                    case ('<'): 
                        switch (data[current++])
                        {
                            case ('!'):
                                switch (data[current++])
                                {
                                    case ('-'):
                                        match(data, "-", "textlist", line);
                                        eatComment(data);
                                        break;

                                    case ('['):
                                        match(data, "CDATA[", "textlist", line);
                                        handleCDATA(data);
                                        break;

                                    default:
                                        throw new SAXParseException("Could not parse: " +
                                        "textlist starting at line " + line, this);
                                }
                                break;

                            case ('/'):
                                
                                try
                                {
                                    match(data, "textlist>", "textlist", line);
                                    // 11 is the length of '</textlist>'.
                                    sendCharacters(data, 11);

                                    //
                                    // hit a close tag, so that's the end
                                    // of this textlist
                                    //
                                    hitCloseTag = true;
                                    break;
                                }
                                // we didn't close textlist, so assume
                                // we hit another element closing
                                catch (Exception e)
                                {
                                    current -= 2;
                                    sendCharacters(data, 0);
                                    //
                                    // send back control
                                    // to the calling reader
                                    //
                                    done = true;
                                    break;
                                }
                         
                            // An unrecognised child tag ends the textlist, and the caller rereads
                            // that tag from its '<'.
                            default:
                                //
                                // send back control
                                // to the calling reader
                                //
                                current -= 2;
                                sendCharacters(data, 0);
                                done = true;
                                break;
                        } // switch
                        break;
                    
                    default:
                        if (startCharacterData == -1)
                            startCharacterData = current - 1;
                        break;

                } // switch

            } // while

            dh.endElement("textlist");
        } // try
        
        catch (ArrayIndexOutOfBoundsException e)
        {
            throw new SAXParseException("textlist not closed, starts at line " +
              line, this);
        }
       
    }

    /**
     * Same as readCatalogAttributes apart from the element name used in error messages.
     */
    public boolean readTextlistAttributes(char[] data)
        throws SAXException
    {
        boolean        done = false;
        int            line = currentLine;
        boolean        hitCloseTag = false;
        
        while (!done)
        {
           switch (data[current++])
           {

           case (' ') :
           case ('\t'):
           case ('\r'): break;

            case ('\n'): currentLine++;
                    lastLinePosition = current;
                    break;
                      
            case ('/'): 
                try
                {
                    match(data, ">", "textlist", line);
                    done = true;
                    hitCloseTag = true;
                    break;
                }
                // there might be a slash that's some data
                catch(Exception e)
                {
                    current -= 2; //cycle out of match
                    sendCharacters(data, 0);
                    done = true;
                    hitCloseTag = false;
                    break;
                }
            case ('>'): done = true;
                        break;

            default: throw new SAXParseException("Could not parse: " +
                        "textlist starting at line " + line, this);
            } // switch
        } // while
        return hitCloseTag;
    }


}
