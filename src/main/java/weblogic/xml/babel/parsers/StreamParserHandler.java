package weblogic.xml.babel.parsers;

import org.xml.sax.ContentHandler;

/**
 * What a StreamParser hands the document to, a piece at a time, as SAX events.
 */
public interface StreamParserHandler extends ContentHandler {
}
