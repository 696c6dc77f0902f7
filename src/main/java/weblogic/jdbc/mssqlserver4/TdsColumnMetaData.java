/*
 * Describes one column of a TDS result or parameter stream and answers the JDBC metadata questions
 * about it. A static table of templates, indexed directly by the one-byte server type code, is
 * built lazily by prepareTable and holds the default JDBC type, size, precision, scale,
 * length-prefix width and flag bits. updateTypes can add run-time flags, precision and type names
 * to those shared templates from the server's spt_datatype_info table. A column is parsed in one
 * of two ways: readMetaData copies a template and then reads only the lengths, precision and text
 * data its flags call for, while readColumn sets size and JDBC type per type code without a
 * template. getMeta hands out clones, so changes made to one column do not reach the templates.
 * The accessors derive precision, display size, nullability, signedness and writability from the
 * flags and the JDBC type.
 */
package weblogic.jdbc.mssqlserver4;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import weblogic.jdbc.JDBCTextTextFormatter;

class TdsColumnMetaData
        implements Cloneable {
    /**
     * Set only by the stream constructor for one exact column shape, and reported through skip()
     * so callers can pass over that column.
     */
    private boolean skip = false;
    protected boolean isProcedureCol = false;
    private static boolean verbose = false;
    private static byte namedColumn = 8;
    private static byte unnamedColumn = 0;
    private static byte namedNullableColumn = 9;
    private static byte unnamedNullableColumn = 1;
    /**
     * Width in bytes of the length prefix that readMetaData reads: 1 reads an unsigned byte and 2
     * reads an LSB short. The long-data templates use 4, which neither branch reads, and fixed
     * types use 0.
     */
    protected int datasize_size = 0;
    protected boolean isIdentity = false;
    protected boolean isReadOnly = false;
    /**
     * Set by readColumn for codes 231 and 239, whose size has been doubled; getColumnDisplaySize
     * divides precision by 4 when it is set.
     */
    private boolean NVarChar = false;
    /**
     * Four-byte value read first by readMetaData; the stream constructor compares it with 80 in
     * its skip test.
     */
    int userType = 0;
    short sybaseType = 0;
    int xopenType = 0;
    /**
     * Bit set built from the k* masks below; it is kept as a short, so every update widens it to
     * int and casts it back.
     */
    short flags = 0;
    short scale = 0;
    int precision = 0;
    int size = 0;
    String columnName = null;
    /**
     * Null makes getColumnTypeName fall back to xopenName. Only updateTypes fills the template
     * names, and readMetaData copies them from there.
     */
    String typeName = null;
    String encoding = null;
    /**
     * Masks tested by getFlag. The kRun* bits are set by updateTypes, and kRunCurrency is also set
     * by readColumn for codes 60, 110 and 122.
     */
    static final int kNullable = 1;
    static final int kVariable = 2;
    static final int kFixed = 4;
    static final int kBinary2s = 8;
    static final int kLongData = 16;
    static final int kPrecisionMeta = 32;
    static final int kIsNumeric = 64;
    static final int kRunNullable = 256;
    static final int kRunSensitive = 512;
    static final int kRunCurrency = 1024;
    static final int kRunUnsigned = 2048;
    static final int kRunUnsearchable = 4096;
    /**
     * Constructor arguments are, in order: type code, JDBC type, size, precision, scale, flags and
     * length-prefix width. Example: code 38 has flags 74 = kIsNumeric|kBinary2s|kVariable, so
     * readMetaData reads a one-byte length. Code 56 has flags 76 = kIsNumeric|kBinary2s|kFixed, so
     * no length is read.
     */
    private static TdsColumnMetaData[] types = {
            new TdsColumnMetaData(48, -6, 1, 3, 0, 76, 0),
            new TdsColumnMetaData(50, -7, 1, 1, 0, 76, 0),
            new TdsColumnMetaData(104, -7, 1, 1, 0, 76, 1),
            new TdsColumnMetaData(52, 5, 2, 5, 0, 76, 1),
            new TdsColumnMetaData(56, 4, 4, 10, 0, 76, 1),
            new TdsColumnMetaData(38, 4, 4, 0, 0, 74, 1),
            new TdsColumnMetaData(122, 3, 4, 10, 4, 1088, 1),
            new TdsColumnMetaData(58, 93, 4, 16, 0, 0, 1),
            new TdsColumnMetaData(59, 7, 4, 7, 0, 64, 1),
            new TdsColumnMetaData(62, 6, 8, 15, 0, 64, 1),
            new TdsColumnMetaData(60, 3, 8, 19, 4, 1088, 1),
            new TdsColumnMetaData(61, 93, 8, 23, 3, 0, 1),
            new TdsColumnMetaData(109, 8, 8, 15, 0, 66, 1),
            new TdsColumnMetaData(111, 93, 8, 0, 0, 2, 1),
            new TdsColumnMetaData(110, 2, 8, 19, 4, 1346, 1),
            new TdsColumnMetaData(63, 2, 17, 38, 0, 66, 1),
            new TdsColumnMetaData(55, 3, 17, 38, 0, 66, 1),
            new TdsColumnMetaData(106, 3, 17, 0, 0, 98, 1),
            new TdsColumnMetaData(108, 2, 17, 0, 0, 98, 1),
            new TdsColumnMetaData(47, 1, 255, 0, 0, 2, 2),
            new TdsColumnMetaData(81, 1, 255, 0, 0, 2, 2),
            new TdsColumnMetaData(175, 1, 8000, 0, 0, 2, 2),
            new TdsColumnMetaData(239, 1, 8000, 0, 0, 2, 2),
            new TdsColumnMetaData(39, 12, 255, 0, 0, 2, 2),
            new TdsColumnMetaData(89, 12, 255, 0, 0, 2, 2),
            new TdsColumnMetaData(167, 12, 8000, 0, 0, 2, 2),
            new TdsColumnMetaData(231, 12, 8000, 0, 0, 2, 2),
            new TdsColumnMetaData(45, -2, 255, 0, 0, 2, 2),
            new TdsColumnMetaData(83, -2, 255, 0, 0, 2, 2),
            new TdsColumnMetaData(173, -2, 8000, 0, 0, 2, 2),
            new TdsColumnMetaData(37, -3, 255, 0, 0, 2, 2),
            new TdsColumnMetaData(91, -3, 255, 0, 0, 2, 2),
            new TdsColumnMetaData(165, -3, 8000, 0, 0, 2, 2),
            new TdsColumnMetaData(35, -1, 16, Integer.MAX_VALUE, 0, 18, 4),
            new TdsColumnMetaData(34, -4, 16, Integer.MAX_VALUE, 0, 18, 4),
            new TdsColumnMetaData(99, -1, 16, Integer.MAX_VALUE, 0, 18, 4)};
    /**
     * Indexed directly by type code, with null where no template exists. Because it is volatile,
     * other threads see the array only after prepareTable has filled it.
     */
    private static volatile TdsColumnMetaData[] orderedTypes;
    /**
     * When set, updateTypes returns at once.
     */
    private static boolean hasRuntimeTypes = false;

    /**
     * Builds a template for the types table. columnName stays null here, so toString leaves the
     * name out for templates.
     */
    TdsColumnMetaData(int dataType, int xopenType, int size, int precision, int scale, int flags, int dataSize) {
        this.sybaseType = (short) dataType;
        this.xopenType = xopenType;
        this.flags = (short) flags;
        this.scale = (short) scale;
        this.precision = precision;
        this.size = size;
        this.encoding = this.encoding;
        this.datasize_size = dataSize;
    }

    /**
     * A null name becomes "", so getColumnName and getColumnLabel do not return null for columns
     * built this way.
     */
    TdsColumnMetaData(String columnName, String encoding) {
        this.columnName = columnName;
        if (this.columnName == null) {
            this.columnName = "";
        }
        this.encoding = encoding;
    }

    TdsColumnMetaData(TdsInputStream tds, String encoding) throws IOException, SQLException {
        columnName = tds.readPascalString();
        if (columnName == null) {
            columnName = "";
        }

        // Status byte that follows the name. Bit 0x20 marks the column nullable, and a value of
        // exactly 0 is part of the skip test below.
        int l = tds.readUnsignedByte();

        readMetaData(tds, (l & 0x20) != 0);
        // The column is flagged only when all four match: name "txts", type 37, user type 80 and
        // status 0.
        if (columnName.equals("txts") && sybaseType == 37 && userType == 80 && l == 0) {
            skip = true;
        }
        this.encoding = encoding;
    }

    /**
     * Reads a read-only marker, a status byte and a type code, then passes the rest of the column
     * to readColumn without using a template.
     */
    TdsColumnMetaData(TdsInputStream tds, String encoding, boolean l) throws IOException, SQLException {
        this.encoding = encoding;
        // A first byte of 80 marks the column read-only; any other value leaves it writable.
        if (tds.readUnsignedByte() == 80) {
            isReadOnly = true;
        }
        tds.skipByte(0);
        // This local status byte shadows the flags field. The field starts at 0 and changes only
        // through setFlag.
        int flags = tds.readUnsignedByte();
        tds.skipByte(0);
        sybaseType = (short) tds.readUnsignedByte();

        // Odd status values from 1 to 17 set kNullable. Status 16 marks an identity column and
        // falls through to default, so it is not nullable. Examples: 17 gives a nullable,
        // non-identity column; 19 is odd but takes default, so it is not nullable.
        switch (flags) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 9:
            case 11:
            case 13:
            case 15:
            case 17:
                setFlag(1, true);
                readColumn(tds, sybaseType);
                break;
            case 16:
                isIdentity = true;
            default:
                readColumn(tds, sybaseType);
                break;
        }
    }

    /**
     * The copy is shallow, but every field is a primitive or a String, so changes to the copy
     * leave the template as it was. Since the class implements Cloneable, super.clone does not
     * throw.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
    }

    /**
     * Always empty; no catalog, schema or table is tracked for a column.
     */
    public String getCatalogName() {
        return "";
    }

    public int getColumnDisplaySize() {
        if (getPrecision() > 0) {
            // kIsNumeric adds 2 characters to the precision. Example: a template-built code 106
            // column with precision 18 gives 20. A varchar with size 30 gives 30, because
            // getPrecision returns its size.
            int m = (this.flags & 0x40) != 0 ? 2 : 0;
            // Example: code 231 declared as 50 is stored as size 100; getPrecision returns 100 for
            // JDBC type 12, so the display size is 25.
            if (this.NVarChar) {
                return getPrecision() / 4;
            } else {
                return getPrecision() + m;
            }
        }
        // Reached when getPrecision is 0 or less, as with templates whose precision is 0, such as
        // code 38.
        return this.size;
    }

    public String getColumnLabel() {
        return getColumnName();
    }

    public String getColumnName() {
        return this.columnName;
    }

    public int getColumnType() {
        return this.xopenType;
    }

    public String getColumnTypeName() {
        if (this.typeName == null) {
            return xopenName(this.xopenType);
        }
        return this.typeName;
    }

    public String getEncoding() {
        return this.encoding;
    }

    /**
     * True only when every bit in mask is set, so a multi-bit mask needs all of its bits.
     */
    protected boolean getFlag(int mask) {
        return (this.flags & mask) == mask;
    }

    /**
     * Builds the table on first use and throws TdsException when no template exists for the code.
     */
    protected static final TdsColumnMetaData getMeta(int sybaseType) throws SQLException {
        if (orderedTypes == null) {
            prepareTable();
        }
        if (orderedTypes[sybaseType] == null) {
            String s = "Internal error: dd_type " + sybaseType + " is unknown, please notify support@vendor.example";
            throw new TdsException(s);
        }
        // A clone, so callers can change size, flags or name without altering the shared template
        // that later columns use.
        return (TdsColumnMetaData) orderedTypes[sybaseType].clone();
    }

    /**
     * For the codes xopenName calls varbinary, binary, char and varchar, the length is held in
     * size; every other type reports precision.
     */
    public int getPrecision() {
        switch (this.xopenType) {
            case -3:
            case -2:
            case 1:
            case 12:
                return this.size;
        }
        return this.precision;
    }

    public int getScale() {
        return this.scale;
    }

    public String getSchemaName() {
        return "";
    }

    public String getTableName() {
        return "";
    }

    public boolean isAutoIncrement() {
        return this.isIdentity;
    }

    public boolean isCaseSensitive() {
        return getFlag(512);
    }

    public boolean isCurrency() {
        return getFlag(1024);
    }

    public boolean isDefinitelyWritable() {
        return isWritable();
    }

    /**
     * Mask 0x103 = kNullable|kVariable|kRunNullable. Any one of these bits gives 1 (nullable) and
     * none gives 0. Example: flags 76 & 0x103 = 0 gives 0, while flags 2 gives 1, so
     * variable-length columns count as nullable.
     */
    public int isNullable() {
        return (this.flags & 0x103) == 0 ? 0 : 1;
    }

    /**
     * Identity columns count as read-only even without the read-only marker; isWritable and
     * isDefinitelyWritable both negate this.
     */
    public boolean isReadOnly() {
        return this.isIdentity || this.isReadOnly;
    }

    public boolean isSearchable() {
        // True unless updateTypes set kRunUnsearchable for the type.
        return !getFlag(4096);
    }

    /**
     * These are the codes xopenName calls bigint, numeric, decimal, int, smallint, float, real and
     * double. Tinyint (-6) and bit (-7) report unsigned.
     */
    public boolean isSigned() {
        switch (this.xopenType) {
            case -5:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                return true;
        }
        return false;
    }

    public boolean isWritable() {
        return !isReadOnly();
    }

    /**
     * Sizes the table to the largest type code plus one, which is 240 for the shown list, whose
     * largest code is 239. It is synchronized so two builders do not interleave, and the array is
     * published through the volatile field only after it is filled.
     */
    private static final synchronized void prepareTable() {
        int num = types.length;

        short maxtype = 0;
        for (int i = 0; i < num; i++) {
            if (types[i].sybaseType > maxtype) {
                maxtype = types[i].sybaseType;
            }
        }
        TdsColumnMetaData[] table = new TdsColumnMetaData[maxtype + 1];

        for (int i = 0; i < maxtype; i++) {
            table[i] = null;
        }
        for (int i = 0; i < num; i++) {
            // Stores the template objects themselves, so changes made by updateTypes show in every
            // later getMeta and readMetaData.
            table[types[i].sybaseType] = types[i];
        }
        orderedTypes = table;
    }

    /**
     * Each case either fixes the size or reads it, then reads a name length byte and that many
     * Unicode characters, and sets the JDBC type. A length of 0 keeps the current name. Template
     * flags are not copied, so only bits set here apply.
     */
    void readColumn(TdsInputStream tds, short type) throws IOException, SQLException {
        switch (type) {
            // Codes 35, 99 and 34 skip 4 bytes, then read an LSB-short count and skip twice that
            // many bytes, and mark kLongData. Codes 35 and 99 map to longvarchar (-1) and 34 to
            // longvarbinary (-4).
            case 35:
                tds.skipBytes(4);
                setFlag(16, true);
                int terminatorLen = tds.readUnsignedLsbShort();
                if (terminatorLen > 0) {
                    tds.skipBytes(terminatorLen * 2);
                }
                int l = tds.readUnsignedByte();
                if (l > 0) {
                    this.columnName = tds.readFixedUnicodeString(l);
                }
                this.xopenType = -1;
                return;
            case 99:
                setFlag(16, true);
                tds.skipBytes(4);
                terminatorLen = tds.readUnsignedLsbShort();
                if (terminatorLen > 0) {
                    tds.skipBytes(terminatorLen * 2);
                }
                l = tds.readUnsignedByte();
                if (l > 0) {
                    this.columnName = tds.readFixedUnicodeString(l);
                }
                this.xopenType = -1;
                return;
            case 34:
                tds.skipBytes(4);
                setFlag(16, true);
                terminatorLen = tds.readUnsignedLsbShort();
                if (terminatorLen > 0) {
                    tds.skipBytes(terminatorLen * 2);
                }
                l = tds.readUnsignedByte();
                if (l > 0) {
                    this.columnName = tds.readFixedUnicodeString(l);
                }
                this.xopenType = -4;
                return;
            case 36:
                this.size = tds.readUnsignedByte();
                this.datasize_size = 1;
                l = tds.readUnsignedByte();
                if (l > 0) {
                    this.columnName = tds.readFixedUnicodeString(l);
                }
                this.xopenType = -3;
                return;
            case 38:
                this.size = tds.readUnsignedByte();
                this.datasize_size = 1;
                l = tds.readUnsignedByte();
                if (l > 0) {
                    this.columnName = tds.readFixedUnicodeString(l);
                }
                // The size byte picks the JDBC type: 4 gives int, 2 gives smallint, and anything
                // else, such as 1 or 8, gives tinyint.
                if (this.size == 4) {
                    this.xopenType = 4;
                } else if (this.size == 2) {
                    this.xopenType = 5;
                } else {
                    this.xopenType = -6;
                }
                return;
            case 48:
                this.size = 1;
                l = tds.readUnsignedByte();
                if (l > 0) {
                    this.columnName = tds.readFixedUnicodeString(l);
                }
                this.xopenType = -6;
                return;
            case 50:
                this.size = 1;
                l = tds.readUnsignedByte();
                if (l > 0) {
                    this.columnName = tds.readFixedUnicodeString(l);
                }
                this.xopenType = -7;
                return;
            case 52:
                this.size = 2;
                l = tds.readUnsignedByte();
                if (l > 0) {
                    this.columnName = tds.readFixedUnicodeString(l);
                }
                this.xopenType = 5;
                return;
            case 56:
                this.size = 4;
                l = tds.readUnsignedByte();
                if (l > 0) {
                    this.columnName = tds.readFixedUnicodeString(l);
                }
                this.xopenType = 4;
                return;
            case 58:
                this.size = 4;
                l = tds.readUnsignedByte();
                if (l > 0) {
                    this.columnName = tds.readFixedUnicodeString(l);
                }
                this.xopenType = 93;
                return;
            case 59:
                this.size = 4;
                l = tds.readUnsignedByte();
                if (l > 0) {
                    this.columnName = tds.readFixedUnicodeString(l);
                }
                this.xopenType = 7;
                return;
            case 60:
                // Codes 60, 110 and 122 get kRunCurrency, so isCurrency reports true; code 110
                // also fixes the scale at 4.
                setFlag(1024, true);
                this.size = 8;
                l = tds.readUnsignedByte();
                if (l > 0) {
                    this.columnName = tds.readFixedUnicodeString(l);
                }
                this.xopenType = 3;
                return;
            case 61:
                this.size = 8;
                l = tds.readUnsignedByte();
                if (l > 0) {
                    this.columnName = tds.readFixedUnicodeString(l);
                }
                this.xopenType = 93;
                return;
            case 62:
                this.size = 8;
                l = tds.readUnsignedByte();
                if (l > 0) {
                    this.columnName = tds.readFixedUnicodeString(l);
                }
                this.xopenType = 6;
                return;
            case 104:
                this.datasize_size = 1;
                this.size = tds.readUnsignedByte();
                l = tds.readUnsignedByte();
                if (l > 0) {
                    this.columnName = tds.readFixedUnicodeString(l);
                }
                this.xopenType = -7;
                return;
            case 106:
            case 108:
                // Codes 106 and 108 read size, precision and scale bytes, in that order, before
                // the name, and both map to decimal.
                this.size = tds.readUnsignedByte();
                this.precision = tds.readUnsignedByte();
                this.scale = (short) tds.readUnsignedByte();
                l = tds.readUnsignedByte();
                if (l > 0) {
                    this.columnName = tds.readFixedUnicodeString(l);
                }
                this.datasize_size = 1;
                this.xopenType = 3;
                return;
            case 122:
                setFlag(1024, true);
                this.size = 4;
                l = tds.readUnsignedByte();
                if (l > 0) {
                    this.columnName = tds.readFixedUnicodeString(l);
                }
                this.xopenType = 3;
                return;
            case 110:
                this.size = tds.readUnsignedByte();
                setFlag(1024, true);
                this.scale = 4;
                this.datasize_size = 1;
                l = tds.readUnsignedByte();
                if (l > 0) {
                    this.columnName = tds.readFixedUnicodeString(l);
                }
                this.xopenType = 3;
                return;
            case 109:
                this.size = tds.readUnsignedByte();
                this.datasize_size = 1;
                l = tds.readUnsignedByte();
                if (l > 0) {
                    this.columnName = tds.readFixedUnicodeString(l);
                }
                this.xopenType = 6;
                return;
            case 165:
                this.size = tds.readUnsignedLsbShort();
                this.datasize_size = 2;
                l = tds.readUnsignedByte();
                if (l > 0) {
                    this.columnName = tds.readFixedUnicodeString(l);
                }
                this.xopenType = -3;
                return;
            case 111:
                this.size = tds.readUnsignedByte();
                this.datasize_size = 1;
                l = tds.readUnsignedByte();
                if (l > 0) {
                    this.columnName = tds.readFixedUnicodeString(l);
                }
                this.xopenType = 93;
                return;
            case 231:
                // The LSB-short length is doubled, so 50 becomes 100, and NVarChar is set; code
                // 239 below does the same for char.
                this.size = tds.readUnsignedLsbShort();
                this.size *= 2;
                this.datasize_size = 2;
                l = tds.readUnsignedByte();
                if (l > 0) {
                    this.columnName = tds.readFixedUnicodeString(l);
                }
                this.xopenType = 12;
                this.NVarChar = true;
                return;
            case 173:
                this.size = tds.readUnsignedLsbShort();
                this.datasize_size = 2;
                l = tds.readUnsignedByte();
                if (l > 0) {
                    this.columnName = tds.readFixedUnicodeString(l);
                }
                this.xopenType = -2;
                return;
            case 239:
                this.size = tds.readUnsignedLsbShort();
                this.size *= 2;
                this.datasize_size = 2;
                l = tds.readUnsignedByte();
                if (l > 0) {
                    this.columnName = tds.readFixedUnicodeString(l);
                }
                this.xopenType = 1;
                this.NVarChar = true;
                return;
            case 167:
                this.size = tds.readUnsignedLsbShort();
                this.datasize_size = 2;
                l = tds.readUnsignedByte();
                if (l > 0) {
                    this.columnName = tds.readFixedUnicodeString(l);
                }
                this.xopenType = 12;
                return;
            case 175:
                this.size = tds.readUnsignedLsbShort();
                this.datasize_size = 2;
                l = tds.readUnsignedByte();
                if (l > 0) {
                    this.columnName = tds.readFixedUnicodeString(l);
                }
                this.xopenType = 1;
                return;
        }
        // Reached for any code without a case, including codes that do have templates, such as 47
        // or 81.
        throw new SQLException(new StringBuffer().append("readColumn: unknown type ").append(type).toString());
    }

    /**
     * Copies the template's defaults and then reads from the stream only what the flags say is
     * present. The user type is read before the type code, and a code with no template throws
     * TdsException.
     */
    void readMetaData(TdsInputStream tds, boolean nullable) throws IOException, SQLException {
        this.userType = tds.readLsbInt();
        this.sybaseType = (short) tds.readUnsignedByte();

        if (orderedTypes == null) {
            prepareTable();
        }
        TdsColumnMetaData[] table = orderedTypes;
        // A code past the end of the table is treated as unknown instead of being used as an
        // index.
        TdsColumnMetaData template = this.sybaseType < table.length ? table[this.sybaseType] : null;
        if (template != null) {
            this.xopenType = template.xopenType;
            this.size = template.size;
            this.flags = template.flags;
            this.precision = template.precision;
            this.scale = template.scale;
            this.typeName = template.typeName;
            this.datasize_size = template.datasize_size;

            // Nullability comes from the caller's status bit and replaces the template's
            // kNullable.
            setFlag(1, nullable);
            // A length prefix is read unless kFixed is set, and only when kVariable is set or the
            // column is nullable. Examples: code 38 (flags 74) reads one byte; code 56 (flags 76)
            // reads nothing and keeps size 4; code 35 has width 4, so neither branch runs and size
            // stays 16.
            if ((!getFlag(4)) && ((getFlag(2)) || (nullable))) {
                if (this.datasize_size == 1) {
                    this.size = tds.readUnsignedByte();
                } else if (this.datasize_size == 2) {
                    this.size = tds.readUnsignedLsbShort();
                }
            }
            if (getFlag(32)) {
                // Java evaluates arguments left to right, so the first byte becomes the precision
                // and the second the scale.
                setPrecision(tds.readUnsignedByte(), tds.readUnsignedByte());
            }
            if (getFlag(16)) {
                // Skips 3 bytes, then reads a string whose length is an LSB short. The value is
                // not stored; it is only consumed so the stream lines up with the next column.
                tds.skipBytes(3);
                tds.readFixedString(tds.readUnsignedLsbShort());
            }
        } else {
            String s = new StringBuffer().append("Unexpected data type ").append(this.sybaseType).append(" found.").toString();
            throw new TdsException(s);
        }
    }

    /**
     * Sets or clears the mask bits. mask ^ 0xFFFFFFFF is the bitwise complement, and the cast back
     * to short drops every bit above 15.
     */
    protected void setFlag(int mask, boolean state) {
        if (state) {
            this.flags = ((short) (this.flags | mask));
        } else {
            this.flags = ((short) (this.flags & (mask ^ 0xFFFFFFFF)));
        }
    }

    protected void setName(String n) {
        this.columnName = n;
        if (this.columnName == null) {
            this.columnName = "";
        }
    }

    /**
     * Writes only when a value differs, which gives the same result as assigning both values
     * outright.
     */
    protected void setPrecision(int prec, int scale) {
        if ((this.precision != prec) || (this.scale != scale)) {
            this.precision = prec;
            this.scale = ((short) scale);
        }
    }

    protected void setSize(int s) {
        this.size = s;
    }

    protected boolean skip() {
        return this.skip;
    }

    /**
     * Lists only kNullable, kVariable, kBinary2s, kRunCurrency, kRunNullable and kRunSensitive;
     * other set bits do not appear.
     */
    public String toString() {
        return new StringBuffer().append("TdsColumnMetaData - ").append(this.columnName != null ? new StringBuffer().append(new StringBuffer().append("'").append(this.columnName).append("', ").toString()).append("type ").append(this.sybaseType).toString() : new StringBuffer().append("type ").append(this.sybaseType).toString()).append(", xopen[").append(xopenName(this.xopenType)).append(",").append(this.xopenType).append("]").append(getFlag(1) ? " kNullable" : "").append(getFlag(2) ? " kVariable" : "").append(getFlag(8) ? " kBinary2s" : "").append(getFlag(1024) ? " kRunCurrency" : "").append(getFlag(256) ? " kRunNullable" : "").append(getFlag(512) ? " kRunSensitive" : "").toString();
    }

    /**
     * Changes the static templates for every column parsed after it in this class loader. Rows
     * whose ss_dtype has no template are ignored, and flag bits are only added, never cleared.
     */
    protected static void updateTypes(Connection con) {
        if (hasRuntimeTypes) {
            return;
        }
        Statement stmt = null;
        ResultSet rs = null;
        try {
            int dtype;
            if (orderedTypes == null) {
                prepareTable();
            }
            stmt = con.createStatement();
            rs = stmt.executeQuery("select * from master..spt_datatype_info");

            while (rs.next()) {
                dtype = rs.getInt("ss_dtype");
                TdsColumnMetaData element = dtype < orderedTypes.length ? orderedTypes[dtype] : null;
                if (element != null) {
                    if (rs.getBoolean("case_sensitive")) {
                        element.flags = ((short) (element.flags | 0x200));
                    }
                    if (rs.getBoolean("nullable")) {
                        element.flags = ((short) (element.flags | 0x100));
                    }
                    if (rs.getBoolean("money")) {
                        element.flags = ((short) (element.flags | 0x400));
                    }
                    if (rs.getInt("unsigned_attribute") == 1) {
                        element.flags = ((short) (element.flags | 0x800));
                    }
                    if (rs.getInt("searchable") == 0) {
                        element.flags = ((short) (element.flags | 0x1000));
                    }
                    // Overwrites the template's precision and scale, which readMetaData then
                    // copies for each later column of this type.
                    element.setPrecision(rs.getInt("data_precision"), rs.getInt("numeric_scale"));

                    element.typeName = rs.getString("type_name");
                }
            }
        } catch (SQLException e) {
            // A failed query is reported as a warning through DriverManager, no exception reaches
            // the caller, and rows already applied stay applied.
            JDBCTextTextFormatter escaper = new JDBCTextTextFormatter();
            DriverManager.println(escaper.warningMsg1());
        } finally {
            // The result set is closed before the statement, and each close error is ignored so
            // the other close still runs.
            try {
                if (rs != null) {
                    rs.close();
                }
            } catch (SQLException ignore) {
            }
            try {
                if (stmt != null) {
                    stmt.close();
                }
            } catch (SQLException ignore) {
            }
        }
    }

    /**
     * Code 1111 gives "other", while any code not listed gives "OTHER".
     */
    protected static final String xopenName(int xopen) {
        switch (xopen) {
            case 0:
                return "null";
            case 1:
                return "char";
            case 12:
                return "varchar";
            case -1:
                return "longvarchar";
            case 2:
                return "numeric";
            case 3:
                return "decimal";
            case -7:
                return "bit";
            case 4:
                return "int";
            case -5:
                return "bigint";
            case 5:
                return "smallint";
            case -6:
                return "tinyint";
            case 6:
                return "float";
            case 8:
                return "double";
            case 7:
                return "real";
            case -2:
                return "binary";
            case -3:
                return "varbinary";
            case -4:
                return "longvarbinary";
            case 91:
                return "date";
            case 92:
                return "time";
            case 93:
                return "timestamp";
            case 1111:
                return "other";
        }
        return "OTHER";
    }
}
