/*
 * Parses a JSP tag library descriptor held in a char array by hand, with one read method per
 * element, and drives a SAX document handler that builds a Jsptaglib object. The static
 * makeJsptaglib overloads create a Handler for the given map and strictness and point its class
 * loader at this class's loader. They wrap the handler in a new parser through makeParser and
 * return the handler's top-level object once parsing ends. The char-array parse walks the top
 * level and hands the jsptaglib element to readJsptaglib, which nests into readTag, then
 * readAttribute, readDoc, readDwTranslator and readDwValid. All read methods share the inherited
 * cursor current, the line counters and startCharacterData, and each element's attribute scan
 * finishes before its startElement call.
 */
package weblogic.servlet.jsp.wltag;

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
 * Attribute names and types are registered per instance in htypes, while the element grammar lives
 * in the read methods, each dispatching on single characters rather than comparing whole tag
 * names.
 */
public class JsptaglibParser extends BaseParser {
	/**
	 * Registers the four attribute names any element here may carry, with their declared types,
	 * and sizes the names, types and values arrays to four to match that count.
	 */
	public JsptaglibParser() {
		super();
		htypes.put("class", "CDATA");
		htypes.put("name", "CDATA");
		htypes.put("type", "ENUMERATION");
		htypes.put("value", "CDATA");
		this.names = new String[4];
		this.types = new String[4];
		this.values = new String[4];
	}

	/**
	 * Parses the system id given as the first argument; with no arguments, args[0] throws
	 * ArrayIndexOutOfBoundsException after the parser and handler are built but before parsing
	 * starts.
	 */
	public static void main(String[] args) throws java.lang.Exception {
            try {
               // The parser is created from this class's name through the SAX 1 ParserFactory,
               // which needs the public no-argument constructor below.
               Parser parser = ParserFactory.makeParser("weblogic.servlet.jsp.wltag.JsptaglibParser");


               Handler handler = new weblogic.xml.dtdc.Handler(
                    "weblogic.servlet.jsp.wltag",
                    true);
	       handler.setClassLoader(Class.forName("weblogic.servlet.jsp.wltag.JsptaglibParser").getClassLoader());
               parser.setDocumentHandler(handler);
               parser.parse(args[0]);
             } catch (SAXParseException e) {
                  // Parse errors print their position before being rethrown, so the caller still
                  // sees the failure.
                  System.out.println("Line: " + e.getLineNumber() + " Column: " + e.getColumnNumber());
                  throw e;
               }
             }

	/**
	 * Builds a Jsptaglib from a file: the handler is bound to the caller's map and this package
	 * name, strict is passed through, and the result is the handler's top-level object cast to
	 * Jsptaglib.
	 */
	public static Jsptaglib makeJsptaglib(File f, Map map, boolean strict)
		throws IOException, SAXException {
		Handler handler = new Handler(map, "weblogic.servlet.jsp.wltag", strict);
                try {
		  handler.setClassLoader(Class.forName("weblogic.servlet.jsp.wltag.JsptaglibParser").getClassLoader());
                 } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                  }
		// A fresh parser is built for each call, so the shared cursor and line state of one parse
		// never carries into another.
		makeParser(handler).parse(f);
		return (Jsptaglib) handler.getTopLevel();
	}

	/**
	 * Stream variant that passes systemId to parse alongside the stream.
	 */
	public static Jsptaglib makeJsptaglib(InputStream in,
		String systemId,
		Map map,
		boolean strict)
		throws IOException, SAXException {
		Handler handler = new Handler(map, "weblogic.servlet.jsp.wltag", strict);
                try {
		   handler.setClassLoader(Class.forName("weblogic.servlet.jsp.wltag.JsptaglibParser").getClassLoader());
                 } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                  }
		makeParser(handler).parse(in, systemId );
		return (Jsptaglib) handler.getTopLevel();
	}

	/**
	 * Stream variant without a system id.
	 */
	public static Jsptaglib makeJsptaglib(InputStream in, Map map, boolean strict)
		throws IOException, SAXException {
		Handler handler = new Handler(map, "weblogic.servlet.jsp.wltag", strict);
                try {
                   handler.setClassLoader(Class.forName("weblogic.servlet.jsp.wltag.JsptaglibParser").getClassLoader());
                 } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                  }
		makeParser(handler).parse(in);
		return (Jsptaglib) handler.getTopLevel();
	}

	/**
	 * String variant; under the SAX Parser interface the string passed to parse is a system
	 * identifier, not document text.
	 */
	public static Jsptaglib makeJsptaglib(String s, Map map, boolean strict)
		throws IOException, SAXException {
		Handler handler = new Handler(map, "weblogic.servlet.jsp.wltag", strict);
                try {
		   handler.setClassLoader(Class.forName("weblogic.servlet.jsp.wltag.JsptaglibParser").getClassLoader());
                 } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                  }
		makeParser(handler).parse(s);
		return (Jsptaglib) handler.getTopLevel();
	}

	/**
	 * InputSource variant, for callers that already hold a stream, reader or system id wrapped
	 * together.
	 */
	public static Jsptaglib makeJsptaglib(InputSource s,
		Map map,
		boolean strict)
		throws IOException, SAXException {
		Handler handler = new Handler(map, "weblogic.servlet.jsp.wltag", strict);
                try {
		   handler.setClassLoader(Class.forName("weblogic.servlet.jsp.wltag.JsptaglibParser").getClassLoader());
                 } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                  }
		makeParser(handler).parse(s);
		return (Jsptaglib) handler.getTopLevel();
	}

	/**
	 * Creates a parser with h as its document handler; every makeJsptaglib overload routes through
	 * here, so each parse gets its own instance.
	 */
	private static JsptaglibParser makeParser(weblogic.xml.dtdc.Handler h)
		throws java.io.IOException, org.xml.sax.SAXException {
		JsptaglibParser parser = new JsptaglibParser();
                try {
                  h.setClassLoader(Class.forName("weblogic.servlet.jsp.wltag.JsptaglibParser").getClassLoader());
                 } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                  }
		// Without this, dh stays null and parse falls back to a NullHandler, so h would receive no
		// events.
		parser.setDocumentHandler(h);
		return parser;
	}

	/**
	 * Top-level scan of the whole buffer: it skips whitespace, the XML declaration, a DOCTYPE and
	 * comments, and hands each "<j" to readJsptaglib. Characters outside markup only mark where
	 * character data begins. The scan ends when current reaches data.length.
	 */
	public void parse(char[] data) throws SAXException {
		boolean aborted = false;
		// Line at which scanning began; every error message uses it, so the report names where
		// this scan started rather than the failing character.
		int startInternalEntityLine = this.currentLine;

		// A parser used without a handler still runs, sending its events to a NullHandler.
		if (dh == null) dh = new NullHandler();
		// The parser itself is the locator, so the handler can ask it for the current position.
		dh.setDocumentLocator(this);
		dh.startDocument();
		while (current != data.length && !aborted) {
			char ch = data[current++];
			switch (ch) {
				case '\n' :
					{
						nextLine();
						break;
					}
				case ' ' :
				case '\t' :
				case '\r' :
					break;
				case '<' :
					{
						// One character after '<' selects the construct, and match then checks the
						// rest of its keyword; for example "<jsptaglib" is read as '<', 'j', then
						// "sptaglib".
						switch (data[current++]) {
							case 'j' :
								{
									match(data, "sptaglib", "jsptaglib", startInternalEntityLine);
									// The count 10 equals the length of "<jsptaglib", the markup
									// just consumed. Each sendCharacters call after a match passes
									// the length of the tag text read, for example 12 for
									// "</attribute>".
									sendCharacters(data, 10);
									readJsptaglib(data);
									break;
								}
							case '?' :
								{
									match(data, "xml", "jsptaglib", startInternalEntityLine);
									while (data[current++] != '>');
									break;
								}
							case '!' :
								{
									switch (data[current++]) {
										case 'D' :
											{
												match(data, "OCTYPE", "jsptaglib", startInternalEntityLine);
												while (data[current++] != '>');
												break;
											}
										case '-' :
											{
												// "<!-" must be followed by another '-', forming
												// "<!--", before eatComment consumes the comment.
												match(data, "-", "jsptaglib", startInternalEntityLine);
												eatComment(data);
												break;
											}
										// Any other "<!" form, including CDATA, is rejected at the
										// top level.
										default :
											{
												throw new SAXParseException(
													"Could not parse: jsptaglib starting at line " + startInternalEntityLine,
													this);
											}
									}
									break;
								}
							// Any other tag name at the top level is an error, so the root element
							// can only be jsptaglib.
							default :
								{
									throw new SAXParseException(
										"Could not parse: jsptaglib starting at line " + startInternalEntityLine,
										this);
								}
						}
						break;
					}
				default :
					{
						// Only the first non-space character of a run sets startCharacterData, and
						// -1 means no run is open. For example, in "  ab" the mark lands on 'a' at
						// index 2: current is 3 after the read, and 3 - 1 = 2.
						if (startCharacterData == -1)
							startCharacterData = current - 1;
					}
			}
		}

		if (aborted)
			throw new SAXParseException("Could not parse (bad close tag): starting at line " + startInternalEntityLine, this);

		dh.endDocument();
	}

	/**
	 * Reads one attribute element after "<attribute" has been consumed. It reads the attributes
	 * first, then, unless the tag ends with "/>", reads content until "</attribute>". Child doc
	 * and dw_valid elements are read recursively, and any other tag ends this element and is left
	 * for readTag's loop.
	 */
	public void readAttribute(char[] data) throws SAXException {
		int startAttribute =  this.currentLine;

		try {
			// reset comes before the attribute scan, and the scan comes before startElement,
			// because the handler gets the parser itself as its attribute list and must find the
			// attributes this scan stored.
			reset();
			boolean closed = readAttributeAttributes(data);
			dh.startElement("attribute", this);
			boolean aborted = false;
			// closed is true for a self-closed element, so the content loop is skipped and
			// endElement follows at once.
			while (!aborted && !closed) {

				char ch = data[current++];
				switch (ch) {

					case '<' :
						{
							switch (data[current++]) {

								case '/' :
									{
										try {
											// Needs the full "attribute>" after "</"; a different
											// close tag, such as "</tag>", fails match and goes to
											// the catch.
											match(data, "attribute>", "attribute", startAttribute);
											sendCharacters(data, 12);
											aborted = true;
										} catch (Exception e) {
											// Steps the cursor back two and ends this element
											// without treating the tag as its own close, leaving
											// the rest to the enclosing read method.
											current -= 2;
											sendCharacters(data, 0);
											aborted = true;
										}
										break;
									}
								case 'd' :
									{
										// After "<d", the third character chooses between doc
										// ("<doc") and dw_valid ("<dw_valid"); a '-' or any other
										// character is an error.
										switch (data[current++]) {

											case 'o' :
												{
													match(data, "c", "attribute", startAttribute);
													sendCharacters(data, 4);
													readDoc(data);
													break;
												}
											case 'w' :
												{
													match(data, "_valid", "attribute", startAttribute);
													sendCharacters(data, 9);
													readDwValid(data);
													break;
												}

											case '-' :
											default :
												{
													throw new SAXParseException(
														"Could not parse: attribute starting at line " + startAttribute,
														this);
												}
										}
										break;
									}
								case '!' :
									{
										switch (data[current++]) {
	   										// "<![" must continue as "CDATA[" before handleCDATA
	   										// reads the section.
	   										case '[' :
											{
												match(data, "CDATA[", "attribute", startAttribute);
												handleCDATA(data);
												break;
											}
											case '-' :
												{
													match(data, "-", "attribute", startAttribute);
													eatComment(data);
													break;
												}
											default :
												{
													throw new SAXParseException(
														"Could not parse: attribute starting at line " + startAttribute,
														this);
												}
										}
										break;
									}
								// An unknown child tag ends this element: the two characters just
								// read are given back, so the parent loop reads the '<' again.
								default :
									{
										current -= 2;
										sendCharacters(data, 0);
										aborted = true;
									}
							}
							break;
						}
					case ' ' :
					case '\t' :
					case '\r' :
						break;
					case '\n' :
						{
							nextLine();
							break;
						}
					// References starting with '&' are handed to handleEscapes rather than treated
					// as plain text.
					case '&' :
						{
							handleEscapes(data);
							break;
						}
					default :
						{
							if (startCharacterData == -1)
								startCharacterData = current - 1;
						}
				}
			}
			dh.endElement("attribute");
		} catch (ArrayIndexOutOfBoundsException e) {
			throw new SAXParseException("attribute not closed, starts at line " + startAttribute, this);
		}
	}

	/**
	 * Scans the attribute list of an attribute element up to '>' or "/>", dispatching on each
	 * attribute's first letter: 't' must spell "type" and 'n' must spell "name". Any other letter,
	 * such as the 'v' of a value attribute, throws. Returns true only when "/>" ends the list.
	 */
	public boolean readAttributeAttributes(char[] data) throws SAXException {
		int startAttribute =  this.currentLine;

		boolean closed = false;
		boolean aborted = false;

		boolean name_added = false;

		while (!aborted) {
			char ch = data[current++];
			switch (ch) {
				case 't' :
					{
						match(data, "ype", "attribute", startAttribute);
						String str = _readAttribute(data);
						// type is an enumeration limited to required, optional or any; for example
						// type="yes" throws "Not a valid attribute value: [yes]".
						if (str.equals("required") || str.equals("optional") || str.equals("any")) {
							this.putAttribute("type", "ENUMERATION", str);
						} else {
							throw new SAXParseException("Not a valid attribute value: [" + str + "]", this);
						}
						break;
					}
				case 'n' :
					{
						match(data, "ame", "attribute", startAttribute);
						String str = _readAttribute(data);
						// The flag only records that name appeared; a second name calls
						// putAttribute again.
						name_added = true;
						this.putAttribute("name", "CDATA", str);
						break;
					}
				case '/' :
					{
						try {
							match(data, ">", "attribute", startAttribute);
							aborted = true;
							closed = true;
						} catch (Exception e) {
							// A '/' not followed by '>' gives back two characters and ends the
							// scan with closed still false.
							current -= 2;
							sendCharacters(data, 0);
							aborted = true;
						}
						break;
					}
				case '>' :
					{
						aborted = true;
						break;
					}
				case ' ' :
				case '\t' :
				case '\r' :
					break;
				case '\n' :
					{
						// Newlines inside a start tag update currentLine and lastLinePosition
						// directly instead of calling nextLine.
						++this.currentLine;
						lastLinePosition = current;
						break;
					}
				default :
					{
						throw new SAXParseException(
							"Could not parse: attribute starting at line " + startAttribute,
							this);
					}
			}
		}
		// The required check runs only after the whole start tag has been read, so the error's
		// locator points past the tag.
		if (!name_added)
			throw new SAXParseException("Required attribute name not found", this);
		return closed;
	}

	/**
	 * Reads a doc element after "<doc". It has no attributes and no child elements, only text,
	 * CDATA sections, comments and escapes until "</doc>"; "<doc/>" yields an empty element.
	 */
	public void readDoc(char[] data) throws SAXException {
		int startAttribute =  this.currentLine;

		try {
			reset();
			boolean closed = readDocAttributes(data);
			dh.startElement("doc", this);
			boolean aborted = false;
			while (!aborted && !closed) {

				char ch = data[current++];
				switch (ch) {

					case '<' :
						{
							switch (data[current++]) {

								case '/' :
									{
										try {
											// "</" followed by anything but "doc>" goes to the
											// catch and ends doc, leaving the rest to the
											// enclosing loop.
											match(data, "doc>", "doc", startAttribute);
											sendCharacters(data, 6);
											aborted = true;
										} catch (Exception e) {
											current -= 2;
											sendCharacters(data, 0);
											aborted = true;
										}
										break;
									}
								case '!' :
									{
										switch (data[current++]) {
	   										case '[' :
											{
												match(data, "CDATA[", "doc", startAttribute);
												handleCDATA(data);
												break;
											}
											case '-' :
												{
													match(data, "-", "doc", startAttribute);
													eatComment(data);
													break;
												}
											default :
												{
													throw new SAXParseException(
														"Could not parse: doc starting at line " + startAttribute,
														this);
												}
										}
										break;
									}
								// A tag inside doc, such as "<p>", is not read as markup. The '<'
								// and its next character are given back and doc ends, then the
								// enclosing element sees "<p" and ends the same way.
								default :
									{
										current -= 2;
										sendCharacters(data, 0);
										aborted = true;
									}
							}
							break;
						}
					case ' ' :
					case '\t' :
					case '\r' :
						break;
					case '\n' :
						{
							nextLine();
							break;
						}
					case '&' :
						{
							handleEscapes(data);
							break;
						}
					default :
						{
							if (startCharacterData == -1)
								startCharacterData = current - 1;
						}
				}
			}
			dh.endElement("doc");
		} catch (ArrayIndexOutOfBoundsException e) {
			throw new SAXParseException("doc not closed, starts at line " + startAttribute, this);
		}
	}

	/**
	 * doc accepts no attributes: any letter after "<doc" throws, so only whitespace, '>' or "/>"
	 * may follow.
	 */
	public boolean readDocAttributes(char[] data) throws SAXException {
		int startAttribute =  this.currentLine;

		boolean closed = false;
		boolean aborted = false;

		while (!aborted) {
			char ch = data[current++];
			switch (ch) {
				case '/' :
					{
						try {
							match(data, ">", "doc", startAttribute);
							aborted = true;
							closed = true;
						} catch (Exception e) {
							current -= 2;
							sendCharacters(data, 0);
							aborted = true;
						}
						break;
					}
				case '>' :
					{
						aborted = true;
						break;
					}
				case ' ' :
				case '\t' :
				case '\r' :
					break;
				case '\n' :
					{
						++this.currentLine;
						lastLinePosition = current;
						break;
					}
				default :
					{
						throw new SAXParseException(
							"Could not parse: doc starting at line " + startAttribute,
							this);
					}
			}
		}
		return closed;
	}

	/**
	 * Reads dw_translator after "<dw_translator". Its only attribute is an optional type, and its
	 * content is text, CDATA, comments and escapes until "</dw_translator>", whose 16 characters
	 * are the count passed to sendCharacters.
	 */
	public void readDwTranslator(char[] data) throws SAXException {
		int startAttribute =  this.currentLine;

		try {
			reset();
			boolean closed = readDwTranslatorAttributes(data);
			dh.startElement("dw_translator", this);
			boolean aborted = false;
			while (!aborted && !closed) {

				char ch = data[current++];
				switch (ch) {

					case '<' :
						{
							switch (data[current++]) {

								case '/' :
									{
										try {
											match(data, "dw_translator>", "dw_translator", startAttribute);
											sendCharacters(data, 16);
											aborted = true;
										} catch (Exception e) {
											current -= 2;
											sendCharacters(data, 0);
											aborted = true;
										}
										break;
									}
	   							case '!' :
									{
										switch (data[current++]) {
											case '[' :
											{
												match(data, "CDATA[", "dw_translator", startAttribute);
												handleCDATA(data);
												break;
											}
											case '-' :
												{
													match(data, "-", "dw_translator", startAttribute);
													eatComment(data);
													break;
												}
											default :
												{
													throw new SAXParseException(
														"Could not parse: dw_translator starting at line " + startAttribute,
														this);
												}
										}
										break;
									}
								// Child tags are not read here; they end this element and are
								// handed back to readTag.
								default :
									{
										current -= 2;
										sendCharacters(data, 0);
										aborted = true;
									}
							}
							break;
						}
					case ' ' :
					case '\t' :
					case '\r' :
						break;
					case '\n' :
						{
							nextLine();
							break;
						}
					case '&' :
						{
							handleEscapes(data);
							break;
						}
					default :
						{
							if (startCharacterData == -1)
								startCharacterData = current - 1;
						}
				}
			}
			dh.endElement("dw_translator");
		} catch (ArrayIndexOutOfBoundsException e) {
			throw new SAXParseException("dw_translator not closed, starts at line " + startAttribute, this);
		}
	}

	/**
	 * type is the only attribute and is not required; its allowed values are empty, start, end or
	 * default.
	 */
	public boolean readDwTranslatorAttributes(char[] data) throws SAXException {
		int startAttribute =  this.currentLine;

		boolean closed = false;
		boolean aborted = false;

		while (!aborted) {
			char ch = data[current++];
			switch (ch) {
				case 't' :
					{
						match(data, "ype", "dw_translator", startAttribute);
						String str = _readAttribute(data);
						if (str.equals("empty") || str.equals("start") || str.equals("end") || str.equals("default")) {
							this.putAttribute("type", "ENUMERATION", str);
						} else {
							throw new SAXParseException("Not a valid attribute value: [" + str + "]", this);
						}
						break;
					}
				case '/' :
					{
						try {
							match(data, ">", "dw_translator", startAttribute);
							aborted = true;
							closed = true;
						} catch (Exception e) {
							current -= 2;
							sendCharacters(data, 0);
							aborted = true;
						}
						break;
					}
				case ' ' :
				case '\t' :
				case '\r' :
					break;
				case '\n' :
					{
						++this.currentLine;
						lastLinePosition = current;
						break;
					}
				case '>' :
					{
						aborted = true;
						break;
					}
				default :
					{
						throw new SAXParseException(
							"Could not parse: dw_translator starting at line " + startAttribute,
							this);
					}
			}
		}
		return closed;
	}

	/**
	 * Reads dw_valid after "<dw_valid". It reads only attributes and never scans content, so the
	 * handler receives startElement and endElement back to back whether the tag ended with '>' or
	 * "/>".
	 */
	public void readDwValid(char[] data) throws SAXException {
		int startAttribute =  this.currentLine;

		try {
			reset();
			boolean closed = readDwValidAttributes(data);
			dh.startElement("dw_valid", this);
			boolean aborted = false;
			// dw_valid has no content to read
			while (!aborted && !closed) {
				aborted = true;
			}
			dh.endElement("dw_valid");
		} catch (ArrayIndexOutOfBoundsException e) {
			throw new SAXParseException("dw_valid not closed, starts at line " + startAttribute, this);
		}
	}

	/**
	 * value is the sole attribute and is required; it is stored as CDATA, and any other leading
	 * letter throws.
	 */
	public boolean readDwValidAttributes(char[] data) throws SAXException {
		int startAttribute =  this.currentLine;

		boolean closed = false;
		boolean aborted = false;

		boolean  value_added= false;

		while (!aborted) {
			char ch = data[current++];
			switch (ch) {
				case 'v' :
					{
						match(data, "alue", "dw_valid", startAttribute);
						String str = _readAttribute(data);
						value_added=true;
							this.putAttribute("value", "CDATA", str);
						break;
					}
				case '/' :
					{
						try {
							match(data, ">", "dw_valid", startAttribute);
							aborted = true;
							closed = true;
						} catch (Exception e) {
							current -= 2;
							sendCharacters(data, 0);
							aborted = true;
						}
						break;
					}
				case ' ' :
				case '\t' :
				case '\r' :
					break;
				case '\n' :
					{
						++this.currentLine;
						lastLinePosition = current;
						break;
					}
				case '>' :
					{
						aborted = true;
						break;
					}
				default :
					{
						throw new SAXParseException(
							"Could not parse: dw_valid starting at line " + startAttribute,
							this);
					}
			}
		}
        if(!value_added )
            throw new SAXParseException("Required attribute value not found",this);
		return closed;
	}

	/**
	 * Reads the root after "<jsptaglib". It requires a name attribute, then reads tag children
	 * through readTag until "</jsptaglib>", with CDATA, comments, escapes and text allowed between
	 * them.
	 */
	public void readJsptaglib(char[] data) throws SAXException {
		int startAttribute =  this.currentLine;

		try {
			reset();
			boolean closed = readJsptaglibAttributes(data);
			dh.startElement("jsptaglib", this);
			boolean aborted = false;
			while (!aborted && !closed) {

				char ch = data[current++];
				switch (ch) {

					case '<' :
						{
							switch (data[current++]) {

								case '/' :
									{
										try {
											match(data, "jsptaglib>", "jsptaglib", startAttribute);
											sendCharacters(data, 12);
											aborted = true;
										} catch (Exception e) {
											current -= 2;
											sendCharacters(data, 0);
											aborted = true;
										}
										break;
									}
	   							case '!' : {
                                 switch (data[current++]) {

                                     case '[' :
                                     {
                                         match(data, "CDATA[", "jsptaglib", startAttribute);
                                         handleCDATA(data);
                                         break;
                                     }
                                     case '-' : {
                                         match(data, "-", "jsptaglib", startAttribute);
                                         eatComment(data);
                                         break;
                                     }
                                    default :
                                     {
                                         throw new SAXParseException("Could not parse: jsptaglib starting at line " +
                                                                     startAttribute,
                                                                     this);
                                     }
                                 }
                                 break;
                             }
		// "<t" must continue with "ag"; 4 is the length of "<tag".
		case 't':
									{
										match(data, "ag", "jsptaglib", startAttribute);
										sendCharacters(data, 4);
										readTag(data);
										break;
									}

								// Any other child ends the root, and parse's loop then reads that
								// '<' and throws unless it starts a comment, a declaration or
								// another jsptaglib.
								default :
									{
										current -= 2;
										sendCharacters(data, 0);
										aborted = true;
									}
							}
							break;
						}
					case ' ' :
					case '\t' :
					case '\r' :
						break;
					case '\n' :
						{
							nextLine();
							break;
						}
					case '&' :
						{
							handleEscapes(data);
							break;
						}
					default :
						{
							if (startCharacterData == -1)
								startCharacterData = current - 1;
						}
				}
			}
			dh.endElement("jsptaglib");
		} catch (ArrayIndexOutOfBoundsException e) {
			throw new SAXParseException("jsptaglib not closed, starts at line " + startAttribute, this);
		}
	}

	/**
	 * Only name is accepted, and it is required.
	 */
	public boolean readJsptaglibAttributes(char[] data) throws SAXException {
		int startAttribute = this.currentLine;

		boolean closed = false;
		boolean aborted = false;

		boolean  name_added=false;

		while (!aborted) {
			char ch = data[current++];
			switch (ch) {
				case 'n' :
					{
						match(data, "ame", "jsptaglib", startAttribute);
						String str = _readAttribute(data);
						name_added=true;
							this.putAttribute("name", "CDATA", str);
						break;
					}
				case '/' :
					{
						try {
							match(data, ">", "jsptaglib", startAttribute);
							aborted = true;
							closed = true;
						} catch (Exception e) {
							current -= 2;
							sendCharacters(data, 0);
							aborted = true;
						}
						break;
					}
				case ' ' :
				case '\t' :
				case '\r' :
					break;
				case '\n' :
					{
						++this.currentLine;
						lastLinePosition = current;
						break;
					}
				case '>' :
					{
						aborted = true;
						break;
					}
				default :
					{
						throw new SAXParseException(
							"Could not parse: jsptaglib starting at line " + startAttribute,
							this);
					}
			}
		}
        if(!name_added )
            throw new SAXParseException("Required attribute name not found",this);
		return closed;
	}

	/**
	 * Reads one tag element after "<tag". name and class are required and type is optional. Its
	 * content may hold attribute, doc and dw_translator children, each read recursively, until
	 * "</tag>".
	 */
	public void readTag(char[] data) throws SAXException {
		int startAttribute = this.currentLine;

		try {
			reset();
			boolean closed = readTagAttributes(data);
			dh.startElement("tag", this);
			boolean aborted = false;
			while (!aborted && !closed) {

				char ch = data[current++];
				switch (ch) {

					case '<' :
						{
							switch (data[current++]) {

								case '/' :
									{
										try {
											match(data, "tag>", "tag", startAttribute);
											sendCharacters(data, 6);
                                           aborted = true;
										} catch (Exception e) {
											current -= 2;
											sendCharacters(data, 0);
											aborted = true;
										}
										break;
									}
	   							case '!' : {
                                 switch (data[current++]) {

                                     case '[' :
                                     {
                                         match(data, "CDATA[", "tag", startAttribute);
                                         handleCDATA(data);
                                         break;
                                     }
                                     case '-' : {
                                         match(data, "-", "tag", startAttribute);
                                         eatComment(data);
                                         break;
                                     }
                                    default :
                                     {
                                         throw new SAXParseException("Could not parse: tag starting at line " +
                                                                     startAttribute,
                                                                     this);
                                     }
                                 }
                                 break;
                             }
								case 'a':
									{
										// "<a" must spell "<attribute", and 10 is its length.
										match(data, "ttribute", "tag", startAttribute);
										sendCharacters(data, 10);
										readAttribute(data);
										break;
									}

								case 'd':
									{
										// Here "<dw" leads to dw_translator, while inside
										// attribute the same prefix leads to dw_valid, so the
										// allowed child depends on the parent.
										switch (data[current++]) {

											case 'o' :
												{
													match(data, "c", "tag", startAttribute);
													sendCharacters(data, 4);
													readDoc(data);
													break;
												}

        									case 'w': {
												match(data, "_translator", "tag", startAttribute);
												sendCharacters(data, 14);
												readDwTranslator(data);
												break;
											}
											default :
												{
													throw new SAXParseException(
														"Could not parse: tag starting at line " + startAttribute,
														this);
												}
										}
										break;
									}
								// An unknown child ends tag and is handed back to readJsptaglib.
								// For example, a "<tag" met inside an unclosed tag ends the
								// current one, and readJsptaglib then reads it as the next tag.
								default :
									{
										current -= 2;
										sendCharacters(data, 0);
										aborted = true;
									}
							}
							break;
						}
					case ' ' :
					case '\t' :
					case '\r' :
						break;
					case '\n' :
						{
							nextLine();
							break;
						}
					case '&' :
						{
							handleEscapes(data);
							break;
						}
					default :
						{
							if (startCharacterData == -1)
								startCharacterData = current - 1;
						}
				}
			}
			dh.endElement("tag");
		} catch (ArrayIndexOutOfBoundsException e) {
			throw new SAXParseException("tag not closed, starts at line " + startAttribute, this);
		}
	}

	/**
	 * type must be empty, body or both, and name and class are required. Both required checks run
	 * after the whole start tag, name first, so a tag missing both reports name.
	 */
	public boolean readTagAttributes(char[] data) throws SAXException {
		int startAttribute = this.currentLine;

		boolean closed = false;
		boolean aborted = false;
		boolean name_added = false;
		boolean class_added = false;

		while (!aborted) {
			char ch = data[current++];
			switch (ch) {
				case 't' :
					{
						match(data, "ype", "tag", startAttribute);
						String str = _readAttribute(data);
						if (str.equals("empty") || str.equals("body") || str.equals("both")) {
							this.putAttribute("type", "ENUMERATION", str);
						} else {
							throw new SAXParseException("Not a valid attribute value: [" + str + "]", this);
						}
						break;
					}
				case 'n' :
					{
						match(data, "ame", "tag", startAttribute);
						String str = _readAttribute(data);
						name_added = true;
							this.putAttribute("name", "CDATA", str);
						break;
					}
				case 'c' :
					{
						match(data, "lass", "tag", startAttribute);
						String str = _readAttribute(data);
						class_added = true;
						this.putAttribute("class", "CDATA", str);
						break;
					}
				case '/' :
					{
						try {
							match(data, ">", "tag", startAttribute);
							aborted = true;
							closed = true;
						} catch (Exception e) {
							current -= 2;
							sendCharacters(data, 0);
							aborted = true;
						}
						break;
					}
				case ' ' :
				case '\t' :
				case '\r' :
					break;
				case '\n' :
					{
						++this.currentLine;
						lastLinePosition = current;
						break;
					}
				case '>' :
					{
						aborted = true;
						break;
					}
				default :
					{
						throw new SAXParseException(
							"Could not parse: tag starting at line " + startAttribute,
							this);
					}
			}
		}
        if(!name_added )
            throw new SAXParseException("Required attribute name not found",this);
        if(!class_added)
            throw new SAXParseException("Required attribute class not found",this);
		return closed;
	}
}
