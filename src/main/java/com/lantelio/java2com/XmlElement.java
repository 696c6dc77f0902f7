/*
 * Recursive-descent reader for a small XML subset: constructing an element consumes its start tag,
 * its attributes, its text and child elements, and its close tag from a shared PushbackReader.
 * Each step reads one character into ch and pushes lookahead back with unread, so the reader must
 * allow two characters of pushback for the child case. The entity &lt; becomes '<' and is flagged
 * so that content reading treats it as text. Processing instructions before a tag are skipped, and
 * malformed input throws a RuntimeException with a translated message, or an EOFException at end
 * of input.
 */
package com.lantelio.java2com;

import java.io.EOFException;
import java.io.IOException;
import java.io.PushbackReader;
import java.util.Hashtable;
import java.util.Vector;

/** Element found in an XML file. */
class XmlElement {
    /**
     * All text between the tags, including whitespace, with text from either side of any child run
     * together.
     */
    String name = "";
    String value = "";
    Hashtable attributes = new Hashtable();
    Vector children = new Vector();

    PushbackReader r;
    /**
     * Last character read; the helper methods communicate through it.
     */
    char ch;
    private boolean fromEntity;

    /** Construct an element, reading from the reader */
    XmlElement(PushbackReader r) throws IOException {
        this.r = r;
        readTagIntroAndName();
        readAttributes();
        readChar();
        // A '/' after the attributes marks a self-closing element such as <a/>, which has no
        // content or close tag.
        if (ch == '/') {
            expect('>');
        } else {
            r.unread(ch);
            expect('>');
            while (true) {
                readChar();
                // A '<' that came from &lt; counts as text and does not start a tag.
                while (ch!='<' || fromEntity) {
                    value = new StringBuffer(value).append(ch).toString();

                    readChar();
                }
                skipSpace();
                readChar();
                // After '<', a '/' begins this element's close tag; any other character starts a
                // child.
                if (ch == '/') {
                    break;
                } else {
                    // The two characters are pushed back in reverse so the child reads '<' first.
                    r.unread(ch);
                    r.unread('<');
                    children.addElement(new XmlElement(r));
                }
            }
            // Runs with the '</' already consumed, so only the name and '>' remain.
            readCloseTag();
        }
    }

    /** Verify that the supplied character is the next one from the reader */
    void expect(char xmlCh) throws IOException {
        skipSpace();
        readChar();
        if (ch != xmlCh) {
            throw new RuntimeException(Strings.translate(
                Strings.CHAR_EXPECTED, new Character(xmlCh)));
        }
    }

    private void readAttributes() throws IOException {
        skipSpace();
        readChar();
        while (ch!='/' && ch!='>') {
            r.unread(ch);
            String attrName = readName();
            String attrValue = "";
            expect('=');
            expect('"');
            readChar();
            while (ch!='"') {
                attrValue = new StringBuffer(attrValue).append(ch).toString();

                readChar();
            }
            attributes.put(attrName, attrValue);
            skipSpace();
            readChar();
        }
        r.unread(ch);
    }

    void readChar() throws IOException {
        int ich = r.read();
        if (ich == -1) throw new EOFException();
        ch = (char)ich;
        // An '&' consumes the whole entity, and ch becomes the character it stands for.
        fromEntity = ch == '&';
        if (fromEntity) readThingy();
    }

    void readCloseTag() throws IOException {
        String closeName = readName();
        if (!closeName.equals(name)) {
            throw new RuntimeException(Strings.translate(
                Strings.CLOSE_TAG_NAME_NOT_MATCHED, closeName, name));
        }
        expect('>');
    }

    /** Read a name */
    String readName() throws IOException {
        String s = "";
        readChar();
        // Names are limited to letters, digits and underscores, so a hyphen, colon or dot ends a
        // name.
        while (Character.isLetterOrDigit(ch) || ch=='_') {
            s = new StringBuffer(s).append(ch).toString();

            readChar();
        }
        if (ch == -1) throw new EOFException();
        r.unread(ch);
        if (s.length()==0) {
            throw new RuntimeException(Strings.NAME_EXPECTED);
        }
        return s;
    }

    private void readTagIntroAndName() throws IOException {
        expect('<');
        readChar();
        // A <?...> instruction is skipped up to its '>', and the tag after it is read again.
        if (ch == '?') {
            while (ch != '>') {
                readChar();
            }
            readTagIntroAndName();
        } else {
            r.unread(ch);
            name = readName();
            skipSpace();
        }
    }

    /** Read thing between & and ; */
    void readThingy() throws IOException {
        String s = "";
        int ich = r.read();
        if (ich == -1) throw new EOFException();
        ch = (char)ich;
        while (ch != ';') {
            s = new StringBuffer(s).append(ch).toString();

            ich = r.read();
            if (ich == -1) throw new EOFException();
            ch = (char)ich;
        }
        // Only "&lt;" is known; any other entity throws.
        if (s.equals("lt")) {
            ch = '<';
        } else {
            throw new RuntimeException(Strings.translate(
                Strings.UNKNOWN_TH, s));
        }
    }

    /**
     * Reads past whitespace and pushes the first other character back for the next read.
     */
    void skipSpace() throws IOException {
        readChar();
        while (ch != -1 && Character.isWhitespace(ch)) readChar();
        r.unread(ch);
    }
}
