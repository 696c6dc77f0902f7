package weblogic.jdbc.mssqlserver4;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.sql.Types;

/**
 * A statement parameter that produces its value as a byte sequence through read(). The sequence
 * holds an optional N prefix, optional quotes and doubled quote characters. Bytes from a given
 * stream are each followed by a zero, so text goes out as two-byte little-endian characters.
 * Parameters form a singly linked list through next.
 */
class TdsParameter implements Cloneable {

    boolean fromGivenStream = false;
    boolean needToSendN = false;
    /**
     * needToSendN and needToSendN0 emit 'N' and its zero high byte before the value.
     */
    boolean needToSendN0 = false;

    protected int parameterIndex;
    protected int xopenType;
    protected int scale;
    protected boolean    isInput     = false;
    protected boolean    isOutput    = false;

    protected String string = null;
    protected InputStream stream = null;
    protected int remaining = 0;
    protected TdsParameter next = null;
    /**
     * 3: opening quote pending; 2: closing quote pending; 1: zero byte after the closing quote
     * pending; 0: no quotes left.
     */
    protected int quotes = 0;
    protected boolean needsEscape = false;
    protected int escapeValue = 0;
    protected static final char kEscapeChar = '\'';
    private boolean cloned;
    /**
     * For a given stream, false means the zero high byte of the last character is still due.
     */
    boolean send_real_byte = true;
    boolean needToSendEscapedQuote = false;
    
    /**
     * Construct a parameter of a given type.
     *
     * @param parameterIndex the parameter index.
     * @param xopenType the XOPEN type of the parameter.
     * @param scale the scale of numeric and decimal parameters.
     */

    TdsParameter(int parameterIndex, int xopenType, int scale) {
        this.parameterIndex     = parameterIndex;
        this.xopenType          = xopenType;

        this.scale = scale;

        // These are set only with Driver.sendNs; the stream constructor below sets them for
        // character types regardless.
        if ( (xopenType == Types.VARCHAR || xopenType == Types.LONGVARCHAR) && 
             Driver.sendNs) {
            needToSendN = true;
            needToSendN0 = true;
        }
    }

    /**
     * Construct a parameter of a given type, and attachable length and value.
     *
     * This constructor is used for streamed-parameters.
     *
     * @param parameterIndex the parameter index.
     * @param xopenType the XOPEN type of the parameter.
     */

    TdsParameter(int parameterIndex, int xopenType, int scale, InputStream stream,
                 int length, boolean quoted, boolean needsEscape) {
        this(parameterIndex, xopenType, scale);
        fromGivenStream = true;
        this.stream = stream;
        this.remaining = length;
        // 3 queues both quotes; 0 sends none.
        this.quotes = (quoted)?3:0;
        this.needsEscape = needsEscape;

        if (xopenType==Types.VARCHAR || xopenType==Types.LONGVARCHAR) {
            needToSendN = true;
            needToSendN0 = true;
        }
    }

    /**
     * Construct a parameter of a given type, and attachable length and value.
     *
     * This constructor is used for stringed-parameters.  These are
     * converted to a byteInputStream of two bytes per character,
     * low byte first.
     *
     * @param parameterIndex the parameter index.
     * @param xopenType the XOPEN type of the parameter.
     * @param text the string value of the parameter.
     * @param encoding the character encoding (not used).
     */

    TdsParameter(int parameterIndex, int xopenType, int scale, String text, String encoding ) {
        this(parameterIndex, xopenType, scale);

        // if we are trying to send a null we need to do it "normally".

        if ( (xopenType == Types.VARCHAR || xopenType == Types.LONGVARCHAR) && 
             text.equals(" null ")) {
            // The text " null " is sent without the N prefix.
            needToSendN = false;
            needToSendN0 = false;
        }

        // convert the string to a byte stream
        int len = text.length();
        // This is already two bytes per character, so read() passes these bytes through unchanged,
        // since fromGivenStream stays false. "Ab" gives 41 00 62 00.
        byte[] b = new byte[len * 2];
        int b_index = 0;
        char c;
        for (int i = 0; i < len; i++) {
            c = text.charAt(i);
            b[b_index++] = (byte) (c & 0xff);
            b[b_index++] = (byte) ((c >> 8) & 0xff);
        }
        stream = new ByteArrayInputStream(b);
        remaining = b.length;
        this.needsEscape = false;
    }


    /**
     * Clone a parameter of set.
     */
    
    public Object clone() throws CloneNotSupportedException {

        TdsParameter p = (TdsParameter)super.clone();

        // The copy is detached from the list.
        p.next = null;
        if (this.stream != null) {
            if (this.stream instanceof ByteArrayInputStream) {
                    try {
                        // have to duplicate this stream because
                        // we've already used up the data - and
                        // the param may be reused.
                        stream.reset();
                        // reset() returns to the mark, which is 0 unless set, so available() then
                        // covers the whole data. The original is reset again so both can be read
                        // from the start.
                        byte [] b = new byte[stream.available()];
                        stream.read(b, 0, b.length);
                        stream.reset();
                        p.stream = new ByteArrayInputStream(b);
                    } catch (Exception e) {
                        throw new CloneNotSupportedException(
                            "Error in TdsParameter clone while duplicating ByteArrayInputStream: " 
                        + e.toString());
                    }
               
            } else {
                // this is not the first copy of this clone .. this stream has
		// been done already ...
                if (cloned) {
                    // Another stream type cannot be copied: the first clone shares it, and a later
                    // clone throws.
                    throw new CloneNotSupportedException(
                "Error in TdsParameter clone: cannot make duplicate of Stream object");
		}
            }
            
        }
              
	// Set only on this object after super.clone() copied the fields, so a copy starts with the
	// source's earlier value.
	cloned = true;
        return p;
    }

    /**
     * Return a declaration statement for the parameter.
     *
     * <PRE>
     * DECLARE(*parameter*) *type*
     * </PRE>
     */

    protected String getDeclaration() throws SQLException {

        // Maps the JDBC type to the server type used in DECLARE. BIGINT goes out as decimal, and
        // DATE, TIME and TIMESTAMP all as datetime. Unsupported types throw SQLException.
        String type = "";
        String xopenName = TdsColumnMetaData.xopenName(xopenType);

        switch (xopenType) {
            case Types.BINARY: {
                type = "binary";
                break;
            }
            case Types.BIGINT : {
                type = "decimal";
                break;
            }
            case Types.BIT: {
                type = "bit";
                break;
            }
            case Types.CHAR: {
                type = "char";
                break;
            }
            case Types.DATE : {
                type = "datetime";
                break;
            }
            case Types.DECIMAL: {
                type = "decimal";
                break;
            }
            case Types.DOUBLE: {
                type = "double precision";
                break;
            }
            case Types.FLOAT: {
                type = "float";
                break;
            }
            case Types.INTEGER: {
                type = "int";
                break;
            }
            case Types.LONGVARBINARY: {
                type = "varbinary";
                break;
            }
            case Types.LONGVARCHAR: {
                if (Driver.sendNs) {
                    type = "nvarchar";
                } else {
                    type = "varchar";
                }
                break;
            }
            case Types.NUMERIC: {
                type = "numeric";
                break;
            }
            case Types.REAL: {
                type = "real";
                break;
            }
            case Types.SMALLINT: {
                type = "smallint";
                break;
            }
            case Types.TIME: {
                type = "datetime";
                break;
            }
            case Types.TIMESTAMP: {
                type = "datetime";
                break;
            }
            case Types.TINYINT: {
                type = "tinyint";
                break;
            }
            case Types.VARBINARY: {
                type = "varbinary";
                break;
            }

            case Types.VARCHAR: {
                if (Driver.sendNs) {
                    type = "nvarchar";
                } else {
                    type = "varchar";
                }
                break;
            }
            default : {
                throw new SQLException("Unable to parameterize variable" +
                    " of type : " + xopenName);
            }
        }


        // append the length, or the precision and scale

        switch(xopenType) {
            case Types.BINARY:
            case Types.CHAR:
            case Types.LONGVARBINARY:
            case Types.LONGVARCHAR:
            case Types.VARBINARY:
            case Types.VARCHAR: {
                // Character and binary types are always declared with length 4000.
                type += "(" + 4000 + ")";
                break;
            }
            case Types.DECIMAL:
            case Types.NUMERIC:
            {
                // Precision is 20 plus scale, and both are capped at 28: scale 2 gives (22,2),
                // scale 10 gives (28,10), scale 30 gives (28,28).
                type += "(" + (Math.min(28, 20+scale)) +
                        "," + Math.min(28, scale) + ")";
                break;
            }
        }

        // For example "DECLARE @INPAR1 int".
        return "DECLARE " + getParameter() + " " + type;
    }

    /**
     * Return the next member in the chain.
     *
     * @return next member.
     */

    protected TdsParameter getNext() {
        return next;
    }

    /**
     * Return the parameter as a TDS string.
     *
     * @return parameter string.
     */

    protected String getParameter() {
        // An input and output parameter 3 gives "@INOUTPAR3"; neither gives "@PAR3".
        return  "@" + ((isInput)?"IN":"") + ((isOutput)?"OUT":"") + "PAR" + parameterIndex;
    }

    /**
     * Return true iff the parameter is an IN parameter.
     *
     * @return 'true' if an input parameter.
     */

    boolean isInputParameter() {
        return isInput;
    }

    /**
     * Return true iff the parameter is an OUT parameter.
     *
     * @return 'true' if an output parameter.
     */

    boolean isOutputParameter() {
        return isOutput;
    }

    /**
     * See if the parameter is pre-declared.
     *
     * Mostly this is just for getting parameter counts right....
     *
     * @return true iff the parameter has been predeclared.
     */

    public boolean isPredeclared() {
        // Input FLOAT, REAL and DOUBLE always count as predeclared, and other input types only
        // when also output. Non-input parameters never do.
        if (isInputParameter()) {
            switch(xopenType) {
                case Types.FLOAT:
                case Types.REAL:
                case Types.DOUBLE : {
                    return true;
                }
                default: {
                    return isOutputParameter();
                }
            }
        } else {
            return false;
        }
    }

    /**
     * Read a byte from the stream.
     *
     * Quotes will be added as necessary.
     *
     * @return the next byte read from the stream, or -1 if the end
     *         of stream marker is found.
     */

    protected int read() throws IOException {

        // varchar translation?
        if (xopenType==Types.VARCHAR || xopenType==Types.LONGVARCHAR) {
            // For character types, 'N' and a zero byte come before everything else, including the
            // opening quote.
            if (needToSendN) {
		needToSendN = false;
                return (int) 'N';
	    }
            if (needToSendN0) {
                needToSendN0 = false;
                return 0;
            }

        }

        // opening quote
        if (quotes==3) {
            // After the quote, send_real_byte set to false makes the next call send its zero high
            // byte.
            quotes--;
            send_real_byte = false;
            return kEscapeChar;
        }

        if (quotes==1) {
            quotes--;
            return 0;
        }

        // string check
        if ( string != null ) {
            // Returns the low byte of each remaining character, front to back.
            if ( remaining > 0 ) {
                return (0xff&(int)string.charAt(string.length()-(remaining--)));
            } else {
                return -1;
            }
        }

        // second half of an escaped quote
        if (needToSendEscapedQuote) {
            // An escaped quote goes out as quote, 0, quote, 0. After the first quote this returns
            // 0, then the second quote, and the stream section adds the last 0.
            if (send_real_byte) {
                send_real_byte = false;
                needToSendEscapedQuote = false;
                escapeValue = 0;
                return kEscapeChar;
            } else {
                send_real_byte = true;
                escapeValue = 0;
                return 0;
            }
        }

        // stream section
        if (remaining>0) {
            // A given stream holds one byte per character, so each byte is followed by a zero high
            // byte: 0x62 is sent as 62 00. With needsEscape, a quote from such a stream is
            // doubled.
            if (!send_real_byte && fromGivenStream) {
                send_real_byte = true;
                return 0;
            } else {
                send_real_byte = false;
                --remaining;
                int base = stream.read();
                if ( needsEscape && base == kEscapeChar) {
                    escapeValue = 0;
                    send_real_byte = false;
                    needToSendEscapedQuote = true;
                    return kEscapeChar;
                } else {
                    send_real_byte = false;
                    return base;
                }
            }
        } else {
            if (fromGivenStream) {
                // Sends the high byte of the last character; remaining drops to -1, so this runs
                // once.
                if (remaining==0 && !send_real_byte) {
                    remaining--;
                    return 0;
                }
            }
            stream = null;
            // Sends the closing quote, then its zero byte through quotes==1. After that, read()
            // keeps returning -1.
            if ( quotes==2 ) {
                quotes--;
                send_real_byte = false;
                return kEscapeChar;
            } else
                return  -1;
        }
    }

    /**
     * Set the input state of the parameter.
     */

    void setInputParameter(boolean b) {
        this.isInput = b;
    }

    /**
     * Append a member to the end of the chain.
     *
     * @param next this member.
     */

    protected void setNext(TdsParameter next) {
        TdsParameter ptr = this;

        // Walks to the tail, so appending costs one step per element already in the list.
        while (ptr.next != null) {
            ptr = ptr.next;
        }

        ptr.next = next;
    }

    /**
     * Set the output state of the parameter.
     */

    void setOutputParameter(boolean b) {
        this.isOutput = b;
    }

    /**
     * Convert the parameter description to a string.
     *
     * @return the description.
     */

    public String toString() {
        return "TdsParameter - " + getParameter() + " = " + stream;
    }
}
