package weblogic.db.jdbc;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;

/**
 * This class represents a column in the database. The routines in this
 * class return data about a column in a table.
 */
public final class Column implements Externalizable
{

	/**
	 * Changing this value makes Column streams written with the current value unreadable.
	 */
	private static final long serialVersionUID = -946588886852166322L;
    /**
     * JDBC column index, counted from 1 as set by setup; 0 until then.
     */
    private int colnum;
    private String name;
    private String dbtype;
    /**
     * A java.sql.Types code. The default -1 equals Types.LONGVARCHAR, so a Column that was never
     * set up or read reports itself as a String column.
     */
    private int type;
    private int length;
    private int scale;
    private int prec;
    private boolean nullok;
    private boolean readonly;
    private boolean autoinc;
    private boolean search;

    /**
	 * Constructor.
	 */
    public Column()
    {
        // The public no-argument constructor is required by Externalizable, which creates the
        // object this way before calling readExternal.
        colnum = 0;
        name = "";
        dbtype = "";
        type = -1;
        length = 0;
        scale = 0;
        prec = 0;
        nullok = false;
        readonly = false;
        autoinc = false;
        search = false;
    }

    /**
	 * This routine is a convenience method for returning auto-increment
	 * columns. For example, a MySQL or Access database table can have a column
	 * that automatically generates an incremental value when new records are inserted.
	 *
	 * @return true if the column generates an incremental value when a new record is inserted.
	 *
	 */
    public boolean autoIncrement() {return autoinc;}
    
    /**
     * Returns the type suffix shared by the accessor method names for this column's type.
     */
    private final String baseMethod() {
    	// The suffix is combined into accessor names, such as "get" plus "Int". NULL and any code
    	// not listed throw Error rather than an Exception, so callers that catch Exception do not
    	// see it.
    	switch (type) {
      		case  Types.NULL:
      			throw new Error("Don't know how to process NULL type.");

      		case  Types.BIGINT:   	   return "Long";
      		case  Types.INTEGER:   	   return "Int";
      		case  Types.TINYINT:   	   return "Byte";
      		case  Types.DECIMAL:   	   return "BigDecimal";
      		case  Types.NUMERIC:   	   return "BigDecimal";
      		case  Types.SMALLINT:  	   return "Short";
      		case  Types.DOUBLE:    	   return "Double";
      		// FLOAT is read through the Double accessors and REAL through the Float accessors.
      		// This matches what javaType reports.
      		case  Types.FLOAT:     	   return "Double";
      		case  Types.REAL:     	   return "Float";
      		case  Types.BINARY:    	   return "Bytes";
      		case  Types.LONGVARBINARY: return "Bytes";
      		case  Types.VARBINARY:     return "Bytes";
      		case  Types.BIT:       	   return "Boolean";

      		case  Types.CHAR:          return "String";

      		case  Types.DATE:          return "Date";
      		case  Types.TIME:          return "Time";
      		case  Types.TIMESTAMP:     return "Timestamp";

      		case  Types.LONGVARCHAR:   return "String";
      		case  Types.VARCHAR:       return "String";
      		case  Types.OTHER:         return "Object";

      		default:
         		throw new Error("Unkown type "+type);
    	}
    }
    
    /**
     * Returns the name of the dbKona value accessor for this column's type.
     */
    public String dbKonaMethod() {
    	// For example, an INTEGER column gives "asInt" and a NUMERIC column gives "asBigDecimal".
    	return "as" + baseMethod();
    }
    
    /**
	 * This routine returns the database type of a column.
	 * @return database type
	 */
    public String dbtype() {return dbtype;}
 
    /**
     * No-op, because a Column holds no resources.
     */
    public void destroy() {}

    public void initialize() {}

    /**
	 * This routine determines if a column contains a Java BigDecimal value.
	 *
	 * @return true if column contains a Java BigDecimal value.
	 */
    public boolean isBigDecimal()
    {
        // Every is* predicate has this shape. It tests only the raw type code, never throws, and
        // returns false for codes it does not list.
        try
        {
            switch (typeEnum())
            {
                case  Types.DECIMAL:
                case  Types.NUMERIC:
                    return true;

                default:
                    return false;
            }
        }
        catch (Exception fall_thru)
        {}
        return false;
    }

    /**
	 * This routine determines if a column contains a Java byte array.
	 *
	 * @return true if column contains a Java byte array.
	 */
    public boolean isBinary()
    {
        try
        {
            // Only BINARY matches here. isBytes also accepts VARBINARY and LONGVARBINARY.
            switch (typeEnum())
            {
                case  Types.BINARY:
                    return true;

                default:
                    return false;
            }
        }
        catch (Exception fall_thru)
        {}
        return false;
    }

    /**
	 * This routine determines if a column contains a Java boolean value.
	 *
	 * @return true if column contains a Java boolean value.
	 */
    public boolean isBoolean()
    {
        try
        {
            switch (typeEnum())
            {
                case  Types.BIT:
                    return true;

                default:
                    return false;
            }
        }
        catch (Exception fall_thru)
        {}
        return false;
    }

    /**
	 * This routine determines if a column contains a Java byte value.
	 *
	 * @return true if column contains a Java byte value.
	 */
    public boolean isByte()
    {
        try
        {
            switch (typeEnum())
            {
                case  Types.TINYINT:
                    return true;

                default:
                    return false;
            }
        }
        catch (Exception fall_thru)
        {}
        return false;
    }

    /**
	 * This routine determines if a column contains any kind of binary value.
	 *
	 * @return true if column is BINARY, VARBINARY or LONGVARBINARY.
	 */
    public boolean isBytes()
    {
        try
        {
            switch (typeEnum())
            {
                case  Types.LONGVARBINARY:
                case  Types.VARBINARY:
                case  Types.BINARY:
                    return true;

                default:
                    return false;
            }
        }
        catch (Exception fall_thru)
        {}
        return false;
    }

    /**
	 * This routine determines if a column contains a Java Date value.
	 *
	 * @return true if column contains a java Date value.
	 */
    public boolean isDate()
    {
        try
        {
            switch (typeEnum())
            {
                case  Types.DATE:
                    return true;

                default:
                    return false;
            }
        }
        catch (Exception fall_thru)
        {}
        return false;
    }

    /**
	 * This routine determines if a column contains a Java double value.
	 *
	 * @return true if column contains a Java double value
	 */
    public boolean isDouble()
    {
        try
        {
            switch (typeEnum())
            {
                case  Types.DOUBLE:
                    return true;

                default:
                    return false;
            }
        }
        catch (Exception fall_thru)
        {}
        return false;
    }

    /**
	 * This routine determines if a column contains a Java float value.
	 *
	 * @return true if column contains a Java float value.
	 */
    public boolean isFloat()
    {
        try
        {
            switch (typeEnum())
            {
                // Both FLOAT and REAL count as float here. isDouble accepts only DOUBLE.
                case  Types.FLOAT:
                case  Types.REAL:
                    return true;

                default:
                    return false;
            }
        }
        catch (Exception fall_thru)
        {}
        return false;
    }

    /**
	 * This routine determines if a column contains a Java Integer value.
	 *
	 * @return true if column contains a Java integer value.
	 */
    public boolean isInt()
    {
        try
        {
            switch (typeEnum())
            {
                case  Types.INTEGER:
                    return true;

                default:
                    return false;
            }
        }
        catch (Exception fall_thru)
        {}
        return false;
    }

    /**
	 * This routine determines if a column contains a Java long value.
	 *
	 * @return true if column contains a Java long value.
	 */
    public boolean isLong()
    {
        try
        {
            switch (typeEnum())
            {
                case  Types.BIGINT:
                    return true;

                default:
                    return false;
            }
        }
        catch (Exception fall_thru)
        {}
        return false;
    }

    /**
	 * This routine determines if a column contains a Java byte[] value.
	 *
	 * @return true if column contains a Java byte[] value.
	 */
    public boolean isLongVarBinary()
    {
        try
        {
            switch (typeEnum())
            {
                case  Types.LONGVARBINARY:
                    return true;

                default:
                    return false;
            }
        }
        catch (Exception fall_thru)
        {}
        return false;
    }

    /**
	 * This routine determines if a column contains a Java short value.
	 *
	 * @return true if column contains a java short value.
	 */
    public boolean isShort()
    {
        try
        {
            switch (typeEnum())
            {
                case  Types.SMALLINT:
                    return true;

                default:
                    return false;
            }
        }
        catch (Exception fall_thru)
        {}
        return false;
    }

    /**
	 * This routine determines if a column contains a Java String value.
	 *
	 * @return true if the column contains a string value.
	 */
    public boolean isString()
    {
        try
        {
            switch (typeEnum())
            {
                case  Types.LONGVARCHAR:
                case  Types.VARCHAR:
                case  Types.CHAR:
                    return true;

                default:
                    return false;
            }
        }
        catch (Exception fall_thru)
        {}
        return false;
    }

    /**
	 * This routine determines if a column contains a Java Time value.
	 *
	 * @return true if this column contains a Java Time value.
	 */
    public boolean isTime()
    {
        try
        {
            switch (typeEnum())
            {
                case  Types.TIME:
                    return true;

                default:
                    return false;
            }
        }
        catch (Exception fall_thru)
        {}
        return false;
    }

    /**
	 * This routine determines if a column contains a Java Timestamp value.
	 *
	 * @return true if the column contains a Java Timestamp value.
	 */
    public boolean isTimestamp()
    {
        try
        {
            switch (typeEnum())
            {
                case  Types.TIMESTAMP:
                    return true;

                default:
                    return false;
            }
        }
        catch (Exception fall_thru)
        {}
        return false;
    }

    /**
	 * This routine determines if a column is of the VARBINARY type.
	 *
	 * @return true if the column is a VARBINARY column.
	 */
    public boolean isVarBinary()
    {
        try
        {
            switch (typeEnum())
            {
                case  Types.VARBINARY:
                    return true;

                default:
                    return false;
            }
        }
        catch (Exception fall_thru)
        {}
        return false;
    }

    /**
	 * This routine returns a representation of the Java type as a text value.
	 *
	 * @return a represenation of the java type with a text value.
	 */
    public String javaType()
    {
        // Gives the Java type name for the code. NULL and unlisted codes throw Error, the same as
        // in baseMethod.
        switch (type)
        {
            case  Types.NULL:
                throw new Error("Don't know how to process NULL type.");

            case  Types.BINARY:
            case  Types.LONGVARBINARY:
            case  Types.VARBINARY:
                return "byte[]";

            case  Types.BIGINT:
                return "long";

            case  Types.BIT:
                return "boolean";

            case  Types.TINYINT:
                return "byte";

            case  Types.SMALLINT:
                return "short";

            case  Types.INTEGER:
                return "int";

            case  Types.REAL:
                return "float";

            case  Types.FLOAT:
            case  Types.DOUBLE:
                return "double";

            case  Types.DECIMAL:
            case  Types.NUMERIC:
                return "java.math.BigDecimal";

            case  Types.DATE:
                return "java.sql.Date";

            case  Types.TIME:
                return "java.sql.Time";

            case  Types.TIMESTAMP:
                return "java.sql.Timestamp";

            case  Types.OTHER:
                return "Object";

            case  Types.LONGVARCHAR:
            case  Types.VARCHAR:
            case  Types.CHAR:
                return "String";

            default:
                throw new Error("Unkown type "+type);
        }
    }

    /**
	 * This routine returns the logical column length.  For fixed length columns, it
     * will be the actual column width.  For variable length columns, it will be the
     * maximum width of the column.
	 *
	 * @return logical column length
	 */
    public int length() {return length;}

    /**
	 * This routine returns the name of a column.
	 *
	 * @return name of column
	 */
    public String name() {return name;}

    /**
	 * This routine returns a boolean value indicating whether the column
	 * allows null or not.
	 *
	 * @return true if the column allows null
	 */
    public boolean nullAllowed() {return nullok;}

    /**
	 * This routine returns the precision value for a column containing a numeric value.
	 *
	 * @return Precision value
	 */
    public int precision() {return prec;}

    /**
     * Names the PreparedStatement setter, for example "setString" for a VARCHAR column or
     * "setTimestamp" for a TIMESTAMP column.
     */
    public final String preparedStatemntBindMethod() {
    	return "set" + baseMethod();
    }

    /**
	 * Reads the column description from a WebLogic object stream.
	 */
    public void readExternal(ObjectInput in)
        throws IOException
    {
        // The stream must be a WLObjectInput. Any other ObjectInput fails this cast with
        // ClassCastException.
        WLObjectInput wloi=(WLObjectInput)in;

        // Fields are read in exactly the order writeExternal writes them. Reordering either method
        // corrupts every field after the change.
        colnum = wloi.readInt();
        name = wloi.readString();
        dbtype = wloi.readString();
        type = wloi.readInt();
        length = wloi.readInt();
        scale = wloi.readInt();
        prec = wloi.readInt();
        nullok = wloi.readBoolean();
        readonly = wloi.readBoolean();
        autoinc = wloi.readBoolean();
        search = wloi.readBoolean();
    }

    public boolean readOnly() {return readonly;}

    /**
     * Names the ResultSet getter, for example "getLong" for a BIGINT column.
     */
    public final String resultSetMethod() {
        return "get"+baseMethod();
    }

    /**
	 * This routine returns the scale of a column that contains a numeric value.
	 *
	 * @return the scale of a column
	 */
    public int scale() {return scale;}

    /**
	 * This routine returns a boolean value indicating whether the column
	 * can be used in a where clause.
	 *
	 * @return true if the column is searchable
	 */
    public boolean searchable() {return search;}

    /**
     * Copies the metadata of column i, which is 1-based as in JDBC. Any SQLException except the
     * one from isSearchable propagates to the caller.
     */
    void setup(ResultSetMetaData md, int i)
        throws SQLException
    {
        colnum = i;
        name = md.getColumnName(colnum);
        dbtype = md.getColumnTypeName(colnum);
        type = md.getColumnType(colnum);
        // Only columnNullable counts as nullable. columnNullableUnknown and columnNoNulls both
        // leave nullok false.
        nullok = md.isNullable(colnum)==ResultSetMetaData.columnNullable;
        readonly = md.isReadOnly(colnum);
        scale = md.getScale(colnum);
        prec = md.getPrecision(colnum);
        // The display size is used as the length, not the storage size.
        length = md.getColumnDisplaySize(colnum);
        autoinc = md.isAutoIncrement(colnum);

        // Some drivers fail on isSearchable. The column is then treated as not searchable instead
        // of failing the whole setup.
        try
        {
            search = md.isSearchable(colnum);
        }
        catch (SQLException sqle)
        {
            search = false;
        }
    }

    /**
	 * This routine returns the type of the column. In this case, the
	 * text representation of the type can be returned. Valid values
	 * are the following:
	 * <UL>
	 * <LI>BIGDECIMAL</LI>
	 * <LI>BINARY</LI>
	 * <LI>BOOLEAN</LI>
	 * <LI>BYTE</LI>
	 * <LI>DATE</LI>
	 * <LI>DOUBLE</LI>
	 * <LI>FLOAT</LI>
	 * <LI>INTEGER</LI>
	 * <LI>LONG</LI>
	 * <LI>LONGVARBINARY</LI>
	 * <LI>SHORT</LI>
	 * <LI>STRING</LI>
	 * <LI>TIME</LI>
	 * <LI>TIMESTAMP</LI>
	 * <LI>VARBINARY</LI>
	 * </UL>
	 * Any other type is reported as "UNKNOWN TYPE: " followed by its type code.
	 *
	 * @return string representation of the column type
	 */
    public String type()
    {
        // The predicates match disjoint type codes, so the order of the checks does not change the
        // result. A code none of them lists, such as Types.OTHER (1111), gives "UNKNOWN TYPE:
        // 1111".
        if (isBoolean())
            return "BOOLEAN";

        if (isByte())
            return "BYTE";

        if (isShort())
            return "SHORT";

        if (isInt())
            return "INTEGER";

        if (isLong())
            return "LONG";

        if (isFloat())
            return "FLOAT";

        if (isDouble())
            return "DOUBLE";

        if (isBigDecimal())
            return "BIGDECIMAL";

        if (isDate())
            return "DATE";

        if (isTime())
            return "TIME";

        if (isTimestamp())
            return "TIMESTAMP";

        if (isString())
            return "STRING";

        if (isBinary())
            return "BINARY";

        if (isVarBinary())
            return "VARBINARY";

        if (isLongVarBinary())
            return "LONGVARBINARY";

        try
        {
            return "UNKNOWN TYPE: "+typeEnum();
        }
        catch (Exception fall_thru)
        {}
        return "UNKNOWN_TYPE";
    }

    /**
	 * Returns the java.sql.Types code of the column.
	 *
	 * @return the type code
	 */
    public int typeEnum() {return type;}

    /**
	 * Writes the column description to a WebLogic object stream.
	 */
    public void writeExternal(ObjectOutput ou)
        throws IOException
    {
        // The stream must be a WLObjectOutput, or this cast throws ClassCastException.
        WLObjectOutput wloo=(WLObjectOutput)ou;

        // This write order defines the stream format that readExternal depends on.
        wloo.writeInt(colnum);
        wloo.writeString(name);
        wloo.writeString(dbtype);
        wloo.writeInt(type);
        wloo.writeInt(length);
        wloo.writeInt(scale);
        wloo.writeInt(prec);
        wloo.writeBoolean(nullok);
        wloo.writeBoolean(readonly);
        wloo.writeBoolean(autoinc);
        wloo.writeBoolean(search);
    }
}
