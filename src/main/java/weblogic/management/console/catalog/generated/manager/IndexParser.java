package weblogic.management.console.catalog.generated.manager;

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
 * Hand-written scanner for the index/catalog/locale vocabulary. It reads a char buffer and feeds
 * SAX events to a Handler, which builds the element tree. Element classes in this package are
 * found through the class loader set on the handler.
 */
public class IndexParser extends BaseParser
{
   /**
    * Starts an XML Parser using a handler that will create a tree of objects
    *
    * @param realArgs the command line parameters
    * @exception Exception if there is a problem making or running the parser
    */
   public static void main(String[] realArgs)
      throws Exception
   {
      // This is a command-line entry point. realArgs[0] must be present, or an
      // ArrayIndexOutOfBoundsException is thrown before parsing starts.
      try {
         Parser p = ParserFactory.makeParser(
            "weblogic.management.console.catalog.generated.manager.IndexParser");
         Handler handler =
            new Handler("weblogic.management.console.catalog.generated.manager",
                        true);
         ClassLoader classloader =
            Class.forName("weblogic.management.console.catalog.generated.manager.IndexParser").getClassLoader();
         handler.setClassLoader(classloader);
         p.setDocumentHandler(handler);
         p.parse(realArgs[0]);
      }
      catch (SAXParseException spe) {
         // The position is printed before the exception is rethrown, so the failure stays visible
         // to the caller.
         System.out.println("Line: " + spe.getLineNumber() + " Column: " +
                            spe.getColumnNumber());
         throw spe;
      }
   }

   /**
    * Makes an Index tree from a given XML file using SAX
    *
    * @param f the XML file to parse
    * @param extensions a Map of handlers for element types.  It should map
    *        element container classes to ElementHandler classes.
    * @param notifyDuplicateIDs true if multiple elements with the same
    *        id should cause callbacks to the handler
    * @return the generated Index
    * @exception IOException if there is a problem
    * @exception SAXException if there is a problem parsing the file
    */
   public static Index makeIndex(File f, Map extensions,
                               boolean notifyDuplicateIDs)
      throws IOException, SAXException
   {
      // The package name lets the Handler map element names to the classes in this package.
      Handler handler =
         new Handler(extensions, "weblogic.management.console.catalog.generated.manager", notifyDuplicateIDs);

      ClassLoader classloader;
      try {
         classloader =
             Class.forName("weblogic.management.console.catalog.generated.manager.IndexParser").getClassLoader();
         handler.setClassLoader(classloader);
      } catch (ClassNotFoundException e) {
         // If the class can't be found, this only prints the trace and carries on. makeParser then
         // tries the same lookup again.
         e.printStackTrace();
      }

      // All makeIndex overloads follow the same steps: build the handler, make the parser, parse,
      // then read the top-level element. They differ only in the input type.
      IndexParser p = makeParser(handler);
      p.parse(f);

      // return the generated Index instance
      return (Index)handler.getTopLevel();
   }

   /**
    * Makes an Index tree from a given XML InputStream using SAX
    *
    * @param is the XML InputStream to parse
    * @param uri the system id of the stream
    * @param extensions a Map of handlers for element types.  It should map
    *        element container classes to ElementHandler classes.
    * @param notifyDuplicateIDs true if multiple elements with the same
    *        id should cause callbacks to the handler
    * @return the generated Index
    * @exception IOException if there is a problem
    * @exception SAXException if there is a problem parsing the stream
    */
   public static Index makeIndex(InputStream is, String uri,
                               Map extensions, boolean notifyDuplicateIDs)
      throws IOException, SAXException
   {
      Handler handler =
         new Handler(extensions, "weblogic.management.console.catalog.generated.manager", notifyDuplicateIDs);

      ClassLoader classloader;
      try {
         classloader =
             Class.forName("weblogic.management.console.catalog.generated.manager.IndexParser").getClassLoader();
         handler.setClassLoader(classloader);
      } catch (ClassNotFoundException e) {
         e.printStackTrace();
      }

      IndexParser p = makeParser(handler);
      p.parse(is, uri);

      // return the generated Index instance
      return (Index)handler.getTopLevel();
   }

   /**
    * Makes an Index tree from a given XML InputStream using SAX
    *
    * @param is the XML InputStream to parse
    * @param extensions a Map of handlers for element types.  It should map
    *        element container classes to ElementHandler classes.
    * @param notifyDuplicateIDs true if multiple elements with the same
    *        id should cause callbacks to the handler
    * @return the generated Index
    * @exception IOException if there is a problem
    * @exception SAXException if there is a problem parsing the stream
    */
   public static Index makeIndex(InputStream is,
                               Map extensions, boolean notifyDuplicateIDs)
      throws IOException, SAXException
   {
      Handler handler =
         new Handler(extensions, "weblogic.management.console.catalog.generated.manager", notifyDuplicateIDs);

      ClassLoader classloader;
      try {
         classloader =
             Class.forName("weblogic.management.console.catalog.generated.manager.IndexParser").getClassLoader();
         handler.setClassLoader(classloader);
      } catch (ClassNotFoundException e) {
         e.printStackTrace();
      }

      IndexParser p = makeParser(handler);
      p.parse(is);

      // return the generated Index instance
      return (Index)handler.getTopLevel();
   }

   /**
    * Makes an Index tree from a given XML URI using SAX
    *
    * @param uri the URI to parse
    * @param extensions a Map of handlers for element types.  It should map
    *        element container classes to ElementHandler classes.
    * @param notifyDuplicateIDs true if multiple elements with the same
    *        id should cause callbacks to the handler
    * @return the generated Index
    * @exception IOException if there is a problem
    * @exception SAXException if there is a problem parsing the uri
    */
   public static Index makeIndex(String uri,
                               Map extensions, boolean notifyDuplicateIDs)
      throws IOException, SAXException
   {
      Handler handler =
         new Handler(extensions, "weblogic.management.console.catalog.generated.manager", notifyDuplicateIDs);

      ClassLoader classloader;
      try {
         classloader =
             Class.forName("weblogic.management.console.catalog.generated.manager.IndexParser").getClassLoader();
         handler.setClassLoader(classloader);
      } catch (ClassNotFoundException e) {
         e.printStackTrace();
      }

      IndexParser p = makeParser(handler);
      p.parse(uri);

      // return the generated Index instance
      return (Index)handler.getTopLevel();
   }

   /**
    * Makes an Index tree from a given XML InputSource using SAX
    *
    * @param source the InputSource to parse
    * @param extensions a Map of handlers for element types.  It should map
    *        element container classes to ElementHandler classes.
    * @param notifyDuplicateIDs true if multiple elements with the same
    *        id should cause callbacks to the handler
    * @return the generated Index
    * @exception IOException if there is a problem
    * @exception SAXException if there is a problem parsing the source
    */
   public static Index makeIndex(InputSource source,
                               Map extensions, boolean notifyDuplicateIDs)
      throws IOException, SAXException
   {
      Handler handler =
         new Handler(extensions, "weblogic.management.console.catalog.generated.manager", notifyDuplicateIDs);

      ClassLoader classloader;
      try {
         classloader =
             Class.forName("weblogic.management.console.catalog.generated.manager.IndexParser").getClassLoader();
         handler.setClassLoader(classloader);
      } catch (ClassNotFoundException e) {
         e.printStackTrace();
      }

      IndexParser p = makeParser(handler);
      p.parse(source);

      // return the generated Index instance
      return (Index)handler.getTopLevel();
   }

   /**
    * Makes the XML parser
    *
    * @param handler the handler that will create the object tree
    * @return the XML parser
    * @exception IOException if there is a problem
    * @exception SAXException if there is a problem
    */
   private static IndexParser makeParser(Handler handler)
      throws IOException, SAXException
   {
      // The class loader is set on the handler here too, so any caller of makeParser gets class
      // resolution even if it never set one itself.
      IndexParser p = new IndexParser();
      ClassLoader classloader;
      try {
         classloader =
             Class.forName("weblogic.management.console.catalog.generated.manager.IndexParser").getClassLoader();
         handler.setClassLoader(classloader);
      } catch (ClassNotFoundException e) {
         e.printStackTrace();
      }
      p.setDocumentHandler(handler);
      return p;
   }

   public IndexParser()
   {
      // Every attribute in this vocabulary is declared CDATA. The map has one entry per attribute
      // name across all three elements.
      htypes.put("charset","CDATA");
      htypes.put("country","CDATA");
      htypes.put("defaultcatalog","CDATA");
      htypes.put("encoding","CDATA");
      htypes.put("file","CDATA");
      htypes.put("helppath","CDATA");
      htypes.put("language","CDATA");
      htypes.put("name","CDATA");
      // The arrays have 8 slots, one per distinct attribute name above. catalog uses at most 5 of
      // them and the other elements fewer.
      names = new String[8];
      types = new String[8];
      values = new String[8];
   }

   /**
    * Parses the XML.
    *
    * @param buffer the XML to parse
    * @exception SAXException if there is a problem
    */
   public void parse(char[] buffer) throws SAXException
   {
      // eos is never set to true in this method, so the error branch after the loop never fires
      // here.
      boolean eos = false;  // end of stream
      int startLine = currentLine;  // for error reporting...

      // A NullHandler stands in for a missing handler, so events can be fired unconditionally
      // below.
      if (dh == null) {
         dh = new NullHandler();
      }
      dh.setDocumentLocator(this);

      //starts document
      dh.startDocument();

      // The loop runs until the buffer is used up. Only whitespace, comments, the XML declaration,
      // DOCTYPE and the index start tag are accepted at top level.
      while (!(current == buffer.length || eos)) {
         switch (buffer[current++]) {
            case '<' :
               // handle tags...
               switch (buffer[current++]) {
                  //HANDLE COMMENTS, DTD, PE
                  case '!' :
                     // After "<!", only "--" (a comment) and "DOCTYPE" are handled. A CDATA
                     // section or anything else at top level is an error.
                     switch (buffer[current++]) {
                        //COMMENT
                        case '-' :
                           match(buffer, "-", "index", startLine);
                           // we know we've got a comment now...
                           // so scan for ends of comment...
                           eatComment(buffer);
                           // This break leaves only the inner switch. The break at 573 then ends
                           // the '!' branch.
                           break;

                        //DTD
                        case 'D' :
                           // skip the DOCTYPE declaration up to the next '>'
                           match(buffer, "OCTYPE", "index", startLine);
                           while (!(buffer[current++] == '>'));
                           // The DOCTYPE is skipped up to the first '>', so an internal subset
                           // that contains '>' would end the skip too early.
                           break;
                        case '[':
                        default :
                           throw new SAXParseException(
                              "Could not parse: index starting at line " +
                              startLine, this);
                     }
                     break;

                     //HANDLE XML DECLARATION
                  case '?':
                     // The scan skips to the first '>' without reading the declaration's encoding
                     // or version.
                     match(buffer, "xml", "index", startLine);
                     // we know we've got the declaration now...
                     // so scan for its end...
                     while (!(buffer[current++] == '>'));
                     break;

                  // A '/' here falls through to the tag handling below. A closing tag at top level
                  // therefore ends in the "Could not parse" error.
                  case '/':

                     //HANDLE TAG
                  default: {
                     // The pointer steps back so the tag's first letter is read again by the
                     // switch below.
                     current--;
                     switch (buffer[current++]) {
                        // Only the index element may appear as the root. Any other first letter is
                        // rejected.
                        case 'i':
                           //start tag of top level element
                           match(buffer, "ndex", "index", startLine);
                           // Any pending text is flushed before the child element is processed.
                           sendCharacters(buffer, 6);
                           readIndex(buffer);
                           break;
                        default:
                           throw new SAXParseException(
                              "Could not parse: index starting at line " +
                              startLine, this);
                     }
                     break;
                  }
               }
               break;

            case '\n' :
               nextLine();
               break;

            // These are char literals narrowed to byte, so the cases match the ASCII space, tab
            // and CR characters.
            case (byte) 0x20 : // space
            case (byte) 0x9 : // tab
            case (byte) 0xD : // carriage return
               break;

            // Position of the first character of a text run. It stays set until sendCharacters
            // consumes it.
            default:
               if (startCharacterData == -1) {
                  startCharacterData = current-1;
               }
               break;
         }
      }
      if (eos) {
         throw new SAXParseException(
            "Could not parse (bad close tag): starting at line " + startLine,
            this);
      }
      // fire endDocument event
      dh.endDocument();
   }

   /**
    * Parses the XML stream and extracts a catalog element.
    *
    * @param buffer the XML to parse
    * @exception SAXException if there is a problem
    */
   public void readCatalog(char[] buffer) throws SAXException
   {
      // The starting line is recorded so that an unclosed-element error can report where the
      // element began.
      int startLine = currentLine;
      try {
         // Attribute state from the previous element is cleared, so this element's attributes
         // start empty.
         reset();
         //reset counters, etc. before parsing a new element
         boolean emptyElement  = readCatalogAttributes(buffer);
         // startElement fires only after every attribute has been read, so the handler sees the
         // full attribute set.
         dh.startElement("catalog", this);

         boolean eos = false;

         // A self-closing catalog ("/>") skips the content loop, and endElement follows at once.
         if (!eos && !emptyElement) {
            while (!eos) {
               switch (buffer[current++]) {
                  case '<' :
                     switch (buffer[current++]) {
                        case '!' :
                           switch (buffer[current++]) {
                              case '-' :
                                 match(buffer, "-", "catalog", startLine);
                                 eatComment(buffer);
                                 break;
                              // CDATA sections are allowed inside catalog, unlike at the top
                              // level.
                              case '[' :
                                 match(buffer, "CDATA[", "catalog", startLine);
                                 handleCDATA(buffer);
                                 break;
                              default:
                                 String message =
                                    "Could not parse: catalog starting at line ";
                                 throw new SAXParseException(
                                    message + startLine, this);
                           }
                           break;
                        case '/' :
                           try {
                              match(buffer, "catalog>", "catalog", startLine);
                              // Any pending text is flushed before the element's end is reported.
                              sendCharacters(buffer, 10);
                              eos = true;
                           } catch (Exception e) {
                              // the tag is not valid, it might be an encoded
                              // tag, so we move the current pointer backwards.
                              current -= 2;
                              // send the '<' and the last character found...
                              sendCharacters(buffer, 0);
                              eos = true;
                           }
                           break;      
                        // A tag beginning with 'l' is taken to be a locale start tag. Any other
                        // name ends the element as text, through the default case.
                        case 'l':
                           match(buffer, "ocale", "catalog", startLine);
                           sendCharacters(buffer, 7);
                           readLocale(buffer);
                           break;
                        default:
                           // the tag is not valid, it might be an encoded tag,
                           // so we move the current pointer backwards.
                           current -= 2;
                           // send the '<' and the last character found...
                           sendCharacters(buffer, 0);
                           eos = true;
                           break;
                     }
                     break;
                  case '&':
                     handleEscapes(buffer);
                     break;
                  case '\n':
                     nextLine();
                     break;
                  case (byte) 0x20 :
                  case (byte) 0x9 :
                  case (byte) 0xD :
                     break;
                  default:
                     if (startCharacterData == -1) {
                        startCharacterData = current-1;
                     }
                     break;
               }
            }
         }
         dh.endElement("catalog");
      } catch (ArrayIndexOutOfBoundsException e) {
         throw new SAXParseException(
            "catalog not closed, starts at line " + startLine, this); 
      }
   }

   /**
    * Parses the XML stream and extracts the attributes for the element
    *
    * @param buffer the XML to parse
    * @exception SAXException if there is a problem
    */
   public boolean readCatalogAttributes(char[] buffer)
      throws SAXException
   {
      boolean eos = false;
      boolean emptyElement = false;
      int startLine = currentLine;

      // Flags that track the required attributes. Checks run only after the whole start tag has
      // been read.
      boolean nameEncountered = false;
      boolean fileEncountered = false;

      while (!eos) {
         switch (buffer[current++]) {
            // An attribute is told apart by its first letter alone, and the rest is checked by
            // match. This works only while no two attributes of catalog share a first letter.
            case 'n':
               // attribute name
               match(buffer, "ame", "catalog", startLine);
               String attname = _readAttribute(buffer);
               nameEncountered = true;
               putAttribute("name", "CDATA", attname);
               break;
            case 'f':
               // attribute file
               match(buffer, "ile", "catalog", startLine);
               String attfile = _readAttribute(buffer);
               fileEncountered = true;
               putAttribute("file", "CDATA", attfile);
               break;
            case 'h':
               // attribute helppath
               match(buffer, "elppath", "catalog", startLine);
               String atthelppath = _readAttribute(buffer);
               putAttribute("helppath", "CDATA", atthelppath);
               break;
            case 'e':
               // attribute encoding
               match(buffer, "ncoding", "catalog", startLine);
               String attencoding = _readAttribute(buffer);
               putAttribute("encoding", "CDATA", attencoding);
               break;
            case 'c':
               // attribute charset
               match(buffer, "harset", "catalog", startLine);
               String attcharset = _readAttribute(buffer);
               putAttribute("charset", "CDATA", attcharset);
               break;
            // This updates the line counters inline instead of calling nextLine.
            case '\n':
               currentLine++;
               lastLinePosition = current;
               break;
            case '>':
               // end of the start tag; the element has content
               eos = true;
               break;
            case '/':
               //empty element
               try {
                  match(buffer, ">", "catalog", startLine);
                  eos = true;
                  emptyElement = true;
               } catch (Exception e) {
                  // the tag is not valid, it might be an encoded
                  // tag, so we move the current pointer backwards.
                  current -= 2;
                  // send the '<' and the last character found...
                  sendCharacters(buffer, 0);
                  eos = true;
               }
               break;
            case (byte) 0x20 : // space
            case (byte) 0x9 : // tab
            case (byte) 0xD : // carriage return
               //ignore whitespace...
               break;
            default:
              // Anything else, such as an unknown attribute, is fatal; it is not ignored.
              throw new SAXParseException(
                   "Could not parse: catalog starting at line " +
                   startLine, this);
         }
      }

      //check to see if required attributes found
      if (!nameEncountered) {
         throw new SAXParseException(
            "Required attribute name not found", this);
      }
      if (!fileEncountered) {
         throw new SAXParseException(
            "Required attribute file not found", this);
      }

      // true means the tag ended with "/>", so the caller must not look for content.
      return emptyElement;
   }

   /**
    * Parses the XML stream and extracts an index element.
    *
    * @param buffer the XML to parse
    * @exception SAXException if there is a problem
    */
   public void readIndex(char[] buffer) throws SAXException
   {
      int startLine = currentLine;
      try {
         reset();
         //reset counters, etc. before parsing a new element
         boolean emptyElement  = readIndexAttributes(buffer);
         dh.startElement("index", this);

         boolean eos = false;

         if (!eos && !emptyElement) {
            while (!eos) {
               // The content loop for index works the same way as the catalog one. Only catalog
               // children are recognised.
               switch (buffer[current++]) {
                  case '<' :
                     switch (buffer[current++]) {
                        case '!' :
                           switch (buffer[current++]) {
                              case '-' :
                                 match(buffer, "-", "index", startLine);
                                 eatComment(buffer);
                                 break;
                              case '[' :
                                 match(buffer, "CDATA[", "index", startLine);
                                 handleCDATA(buffer);
                                 break;
                              default:
                                 String message =
                                    "Could not parse: index starting at line ";
                                 throw new SAXParseException(
                                    message + startLine, this);
                           }
                           break;
                        case '/' :
                           try {
                              match(buffer, "index>", "index", startLine);
                              // The count passed differs from the one used in readCatalog. How
                              // sendCharacters uses it is not shown here.
                              sendCharacters(buffer, 8);
                              eos = true;
                           } catch (Exception e) {
                              // the tag is not valid, it might be an encoded
                              // tag, so we move the current pointer backwards.
                              current -= 2;
                              // send the '<' and the last character found...
                              sendCharacters(buffer, 0);
                              eos = true;
                           }
                           break;      
                        case 'c':
                           match(buffer, "atalog", "index", startLine);
                           sendCharacters(buffer, 8);
                           readCatalog(buffer);
                           break;
                        default:
                           // the tag is not valid, it might be an encoded tag,
                           // so we move the current pointer backwards.
                           current -= 2;
                           // send the '<' and the last character found...
                           sendCharacters(buffer, 0);
                           eos = true;
                           break;
                     }
                     break;
                  case '&':
                     handleEscapes(buffer);
                     break;
                  case '\n':
                     nextLine();
                     break;
                  case (byte) 0x20 :
                  case (byte) 0x9 :
                  case (byte) 0xD :
                     break;
                  default:
                     if (startCharacterData == -1) {
                        startCharacterData = current-1;
                     }
                     break;
               }
            }
         }
         dh.endElement("index");
      } catch (ArrayIndexOutOfBoundsException e) {
         throw new SAXParseException(
            "index not closed, starts at line " + startLine, this); 
      }
   }

   /**
    * Parses the XML stream and extracts the attributes for the element
    *
    * @param buffer the XML to parse
    * @exception SAXException if there is a problem
    */
   public boolean readIndexAttributes(char[] buffer)
      throws SAXException
   {
      boolean eos = false;
      boolean emptyElement = false;
      int startLine = currentLine;

      while (!eos) {
         switch (buffer[current++]) {
            // defaultcatalog is the only attribute, and it is optional.
            case 'd':
               // attribute defaultcatalog
               match(buffer, "efaultcatalog", "index", startLine);
               String attdefaultcatalog = _readAttribute(buffer);
               putAttribute("defaultcatalog", "CDATA", attdefaultcatalog);
               break;
            case '\n':
               currentLine++;
               lastLinePosition = current;
               break;
            case '>':
               // end of the start tag; the element has content
               eos = true;
               break;
            case '/':
               //empty element
               try {
                  match(buffer, ">", "index", startLine);
                  eos = true;
                  emptyElement = true;
               } catch (Exception e) {
                  // the tag is not valid, it might be an encoded
                  // tag, so we move the current pointer backwards.
                  current -= 2;
                  // send the '<' and the last character found...
                  sendCharacters(buffer, 0);
                  eos = true;
               }
               break;
            case (byte) 0x20 : // space
            case (byte) 0x9 : // tab
            case (byte) 0xD : // carriage return
               //ignore whitespace...
               break;
            default:
              throw new SAXParseException(
                   "Could not parse: index starting at line " +
                   startLine, this);
         }
      }

      return emptyElement;
   }

   /**
    * Parses the XML stream and extracts a locale element.
    *
    * @param buffer the XML to parse
    * @exception SAXException if there is a problem
    */
   public void readLocale(char[] buffer) throws SAXException
   {
      // A locale never reads content. Any text or tags after its start tag are read by the
      // enclosing catalog loop.
      int startLine = currentLine;
      try {
         reset();
         //reset counters, etc. before parsing a new element
         readLocaleAttributes(buffer);
         dh.startElement("locale", this);
         // locale has no content, so nothing is read between start and end
         dh.endElement("locale");
      } catch (ArrayIndexOutOfBoundsException e) {
         throw new SAXParseException(
            "locale not closed, starts at line " + startLine, this); 
      }
   }

   /**
    * Parses the XML stream and extracts the attributes for the element
    *
    * @param buffer the XML to parse
    * @exception SAXException if there is a problem
    */
   public boolean readLocaleAttributes(char[] buffer)
      throws SAXException
   {
      boolean eos = false;
      boolean emptyElement = false;
      int startLine = currentLine;

      boolean countryEncountered = false;
      boolean languageEncountered = false;

      while (!eos) {
         switch (buffer[current++]) {
            // country and language begin with different letters, so one character is enough to
            // tell them apart.
            case 'c':
               // attribute country
               match(buffer, "ountry", "locale", startLine);
               String attcountry = _readAttribute(buffer);
               countryEncountered = true;
               putAttribute("country", "CDATA", attcountry);
               break;
            case 'l':
               // attribute language
               match(buffer, "anguage", "locale", startLine);
               String attlanguage = _readAttribute(buffer);
               languageEncountered = true;
               putAttribute("language", "CDATA", attlanguage);
               break;
            case '\n':
               currentLine++;
               lastLinePosition = current;
               break;
            case '>':
               // end of the start tag
               eos = true;
               break;
            case '/':
               //empty element
               try {
                  match(buffer, ">", "locale", startLine);
                  eos = true;
                  emptyElement = true;
               } catch (Exception e) {
                  // the tag is not valid, it might be an encoded
                  // tag, so we move the current pointer backwards.
                  current -= 2;
                  // send the '<' and the last character found...
                  sendCharacters(buffer, 0);
                  eos = true;
               }
               break;
            case (byte) 0x20 : // space
            case (byte) 0x9 : // tab
            case (byte) 0xD : // carriage return
               //ignore whitespace...
               break;
            default:
              throw new SAXParseException(
                   "Could not parse: locale starting at line " +
                   startLine, this);
         }
      }

      //check to see if required attributes found
      if (!countryEncountered) {
         throw new SAXParseException(
            "Required attribute country not found", this);
      }
      if (!languageEncountered) {
         throw new SAXParseException(
            "Required attribute language not found", this);
      }

      return emptyElement;
   }

}
