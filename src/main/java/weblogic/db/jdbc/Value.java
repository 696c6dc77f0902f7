package weblogic.db.jdbc;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;

import weblogic.utils.StringUtils;

/**
 * A very simple class representing a database column entry
 */
public final class Value
  implements Serializable
{
  private static final long serialVersionUID = 7426938949432817729L;
  Object valobj = null;
  private static final String errormsg = "Illegal conversion";
  /**
   * Column type from java.sql.Types. Only the constructor sets it.
   */
  private int typeval = 0;
	
  /**
   * Create from the specified column in the result set
   * using the specified object mapping.
   * See {@link java.sql.Types}
  */
  public Value(ResultSet r, int column, int type)
    throws SQLException, DataSetException
  {
    String tmp = null;
    typeval = type;

    valobj = null;
    // With no result set the Value is null but keeps the given type, so bindToParam still binds a
    // typed SQL NULL.
    if(r == null){
      return;
    }

    switch(typeval){
    case Types.BIT:{
      boolean b = false;
      tmp = r.getString(column);
      if(tmp != null){
	if(tmp.equalsIgnoreCase("true")){
	  b = true;
	}
	if(tmp.equalsIgnoreCase("yes")){
	  b = true;
	}
	if(tmp.equals("1")){
	  b = true;
	}
      }

      // Any other non-null string becomes false, e.g. "Y" or "on".
      valobj = new Boolean(b);
      
      // wasNull reports on the last getter call, so it must follow the getString for this column.
      if(r.wasNull()){
	valobj = null;
      }
      break;
    }    
    case Types.INTEGER:
    case Types.SMALLINT:
    case Types.TINYINT:
      valobj = new Integer(r.getInt(column));
	
      if(r.wasNull()){
	valobj = null;
      }
      break;

    case Types.BIGINT:
      tmp = r.getString(column);
      if(r.wasNull() || tmp == null){
	valobj = null;
	break;
      }
      
      /* Parse the string only up to the decimal point. */
      
      int index = tmp.indexOf(".");
      // Digits after the decimal point are dropped, not rounded: "12.75" gives 12 and "-3.9" gives
      // -3. Other non-numeric text makes new Long throw NumberFormatException out of the
      // constructor.
      if(index != -1){
	tmp = tmp.substring(0,index);
      }
      valobj = new Long(tmp);
      break;

    case Types.FLOAT:
    case Types.REAL:
    case Types.DOUBLE:
	
      valobj = new Double(r.getDouble(column));
	
      if(r.wasNull()){
	valobj = null;
      }
      break;

    case Types.DECIMAL:
    case Types.NUMERIC:
      tmp = r.getString(column);
      if(r.wasNull() || tmp == null){
	valobj = null;
	break;
      }

      valobj = new BigDecimal(StringUtils.takeCommasFromNumStr(tmp));
      break;

    case Types.DATE:
      valobj = r.getDate(column);
	
      if(r.wasNull()){
	valobj = null;
      }	
      break;

    case Types.BINARY:
    case Types.VARBINARY:
    case Types.LONGVARBINARY:
      valobj = r.getBytes(column);
	
      if(r.wasNull()){
	valobj = null;
      }
      break;

    case Types.TIME:
      valobj = r.getTime(column);

      if(r.wasNull()){
	valobj = null;
      }
      break;

    case Types.TIMESTAMP:
      valobj = r.getTimestamp(column);

      if(r.wasNull()){
	valobj = null;
      }
      break;

	
    case Types.CHAR:
    case Types.VARCHAR:
    case Types.LONGVARCHAR:
      valobj = r.getString(column);
	
      if(r.wasNull()){
	valobj = null;
      }
      break;

    // The column is never read, so the Value is always null.
    case Types.NULL:
      valobj = null;
      break;

    default:
      // Unlisted types are kept as strings. Of these, bindToParam accepts only ROWID and throws
      // for the rest.
      valobj = r.getString(column);
      if(r.wasNull()){
	valobj = null;
      }
      break;	
    }
  }

  /**
   * Convert to a java.math.BigDecimal
   */
  public BigDecimal asBigDecimal()
  {
    // A Double gives its exact binary expansion. Anything else goes through toString with no try,
    // so a Boolean from a BIT column throws NumberFormatException to the caller.
    if(isNull())
      return null;

    /* nada to do */
    if(isBigDecimal())
      return (BigDecimal) valobj;
	
    /* for doubles accept inevitable floating point jitters */
    if (isDouble())
      return new BigDecimal(((Double)valobj).doubleValue());

    /* Fall back to string conversion */
    return new BigDecimal(this.toString());
  }

  /**
   * Convert to a java.math.BigDecimal with a specified scale
   * @throws DataSetException
   *   if could not convert to this type cleanly 
   */
  public BigDecimal asBigDecimal(int scale) throws DataSetException {
    BigDecimal tmp;

    if(isNull()){
      return null;
    }

    if(isInt()){
      // Going through double is exact for every int, so no precision is lost here.
      tmp= new BigDecimal((double)((Integer)valobj).intValue());
      tmp = tmp.setScale(scale,BigDecimal.ROUND_HALF_EVEN);
      return tmp;
    }

    if(isFloat()){
      tmp = new BigDecimal(((Float)valobj).doubleValue());
      tmp = tmp.setScale(scale,BigDecimal.ROUND_HALF_EVEN);
      return tmp;
    }

    if(isDouble()){
      // new BigDecimal(double) keeps the exact binary value. For example, 0.1 becomes
      // 0.1000000000000000055511151231257827..., which setScale(2) turns back into 0.10.
      tmp = new BigDecimal(((Double)valobj).doubleValue());
      tmp = tmp.setScale(scale,BigDecimal.ROUND_HALF_EVEN);
      return tmp;
    }

    if(isString()){
      tmp = new BigDecimal((String)valobj);
      tmp = tmp.setScale(scale,BigDecimal.ROUND_HALF_EVEN);
      return tmp;
    }

    if(isBigDecimal()){
      // Like the other branches, this one leaves the stored value as it is. Rounding is half-even:
      // at scale 2, 2.345 becomes 2.34 and 2.355 becomes 2.36.
      tmp = ((BigDecimal) valobj).setScale(scale,BigDecimal.ROUND_HALF_EVEN);
      return tmp;
    }
    
    try {
      // Long and Boolean values reach this path. A Boolean from a BIT column does not parse and
      // ends as DataSetException.
      tmp = new BigDecimal(valobj.toString());
      tmp = tmp.setScale(scale,BigDecimal.ROUND_HALF_EVEN);
      return tmp;
    }
    catch(Exception e){
      throw new DataSetException(errormsg);
    }
  }

  /**
   * Convert to a boolean value.
   * Recognizes the string forms "true", "yes", "1" (case independent)
   * as true.
   * Recognizes the string forms "false", "no", "0" (case independent)
   * or a null value as false.
   * Otherwise an exception is thrown.
   * @throws DataSetException
   *   if could not convert to this type cleanly 
   */
  public boolean asBoolean()
    throws DataSetException
  {
    // Null maps to false, so callers need isNull to tell SQL NULL from false.
    if(isNull()){
      return false;
    }

    // A BIT read from a result set holds a Boolean ("true"/"false"), and setValue(boolean) stores
    // Integer 1 or 0 ("1"/"0"). Both forms are accepted here. Whitespace is not trimmed, so "
    // true" throws.
    String s = asString();
    if(s.equalsIgnoreCase("true")){
      return true;
    }
    if(s.equalsIgnoreCase("yes")){
      return true;
    }
    if(s.equals("1")){
      return true;
    }
    if(s.equalsIgnoreCase("false")){
      return false;
    }
    if(s.equalsIgnoreCase("no")){
      return false;
    }
    if(s.equals("0")){
      return false;
    }
    throw new DataSetException(errormsg);
  }

  /**
   * Convert to a byte integral value.
   * Throws an exception if not convertible to an int.
   * @throws DataSetException
   *   if could not convert to this type cleanly 
   */
  public byte asByte() throws DataSetException
  {
    // Plain narrowing cast: 300 becomes 44.
    return (byte)asInt();
  }

  /**
   * Convert to a byte[] value.
   * Throws an exception if not convertible to byte[].
   * @throws DataSetException
   *   if could not convert to this type cleanly 
   */
  public byte[] asBytes() throws DataSetException
  {
    if(isNull()){
      return null;
    }

    if(isBytes()){
      // The stored array itself is returned, so changes made by the caller change this Value.
      return (byte[]) this.valobj;
    }

    try {
      if (this.isString()){
	String s = (String)valobj;
	int len = s.length();
	byte b[] = new byte[len];
	// This deprecated getBytes keeps only the low eight bits of each char. For example, 'é' (0xE9)
	// stays 0xE9, while '€' (0x20AC) becomes 0xAC.
	s.getBytes(0,len,b,0);
	return b;
      }
    }
    catch(Exception e){
      throw new DataSetException(errormsg);
    }
    throw new DataSetException(errormsg);
  }   

  /**
   * Convert to a java.sql.Date value.
   * Tries conversions from java.util.Date, java.sql.Timestamp, Strings.
   * Depends on conversion method of java.sql.Date
   * @throws DataSetException
   *   if could not convert to this type cleanly 
   */
  public Date asDate() throws DataSetException
  {
    java.util.Date d;

    if (isNull()){
      return null;
    }

    if(isDate()){
      return (Date)valobj;
    }

    try {
      // Timestamp is tested before the java.util.Date branch because a Timestamp also passes
      // isUtilDate. The deprecated constructor takes year minus 1900 and a zero-based month, and
      // only the calendar day survives.
      if(isTimestamp()){
	d = (Timestamp) this.valobj;
	return  new Date(d.getYear(), d.getMonth(), d.getDate());
      }
      if(isUtilDate()){
	d = (java.util.Date) this.valobj;
	return  new Date(d.getYear(), d.getMonth(), d.getDate());
      }      
      if (this.isString()){
	// Date.valueOf needs yyyy-[m]m-[d]d. Any other form raises IllegalArgumentException, which is
	// reported with the message below.
	return Date.valueOf((String)valobj);
      }
      return Date.valueOf(valobj.toString());
    }
    catch(IllegalArgumentException iae){
      throw new DataSetException("Illegal date value - Java Date Objects cannot be earlier than 1/1/70");
    }
    catch(Exception e){
      throw new DataSetException(errormsg);
    }
  }

  /**
   * Convert to a double floating point value.
   * @throws DataSetException
   *   if could not convert to this type cleanly 
   */
  public double asDouble() throws DataSetException{
    // Null reads as 0 here and in asFloat, asInt and asLong. Use isNull to tell it from a real
    // zero.
    if (isNull()){
      return 0;
    }

    if(isInt()){
      return ((Integer)valobj).doubleValue();
    }      

    if(isLong()){
      return ((Long)valobj).doubleValue();
    }      

    if(isFloat()){
      return ((Float)valobj).doubleValue();
    }

    if(isDouble()){
      return ((Double)valobj).doubleValue();
    }
	 
    if(isString()){
      // A string that does not parse throws NumberFormatException directly, not DataSetException,
      // because this call is outside the try.
      return Double.valueOf((String)valobj).doubleValue();
    }
    if(isBigDecimal()){
      return ((BigDecimal)valobj).doubleValue();
    }
    
    try {
      return Double.valueOf(valobj.toString()).doubleValue();
    }
    catch(Exception e){
      throw new DataSetException(errormsg);
    }
  }
  
  /**
   * Convert to a floating point value,
   * Throws an exception if not convertible to a float.
   * @throws DataSetException
   *   if could not convert to this type cleanly 
   */
  public float asFloat() throws DataSetException{
    if(isNull()){
      return 0;
    }

    if(isInt()){
      return ((Integer) valobj).floatValue();
    }

    if(isLong()){
      return ((Long) valobj).floatValue();
    }

    if(isFloat()){
      return ((Float)valobj).floatValue();
    }

    if(isDouble()){
      return ((Double)valobj).floatValue();
    }
	
    if(isString()){
      return Float.valueOf((String)valobj).floatValue();
    }

    if(isBigDecimal()){
      return ((BigDecimal)valobj).floatValue();
    }

    try {
      return Float.valueOf(valobj.toString()).floatValue();
    }
    catch(Exception e){
      throw new DataSetException(errormsg);
    }
  }


  /**
   * Convert to an int, simple String objects are converted
   * to ints if possible.
   * Throws an exception if not convertible to an int.
   * @throws DataSetException
   *   if could not convert to this type cleanly 
   */
  public int asInt() throws DataSetException{
    if(isNull()){
      return 0;
    }

    if(isInt()){
      return ((Integer) valobj).intValue();
    }

    if(isLong()){
      // Long narrows by keeping the low 32 bits: 4294967297 gives 1.
      return ((Long) valobj).intValue();
    }

    if(isFloat()){
      // Float and Double truncate toward zero and clamp: 2.9 gives 2, 3.0e10 gives
      // Integer.MAX_VALUE, and NaN gives 0.
      return ((Float) valobj).intValue();
    }

    if(isDouble()){
      return ((Double) valobj).intValue();
    }

    if(isString()){
      // Only whole-number strings parse. "12.5" throws NumberFormatException.
      return Integer.valueOf((String) valobj).intValue();
    }

    if(isBigDecimal()){
      return ((BigDecimal) valobj).intValue();
    }

    try {
      return Integer.valueOf(valobj.toString()).intValue();
    }
    catch(Exception e){
      throw new DataSetException(errormsg);
    }
  }

  /**
   * Convert to a long, simple String objects
   * are converted to longs if possible.
   * Throws an exception if not convertible to a long.
   * @throws DataSetException
   *   if could not convert to this type cleanly 
   */
  public long asLong() throws DataSetException{
    if(isNull()){
      return 0;
    }

    if(isInt()){
      return ((Integer) valobj).longValue();
    }

    if(isLong()){
      return ((Long) valobj).longValue();
    }

    if(isFloat()){
      return ((Float) valobj).longValue();
    }

    if(isDouble()){
      return ((Double) valobj).longValue();
    }

    if(isString()){
      return Long.valueOf(((String)valobj)).longValue();
    }

    if(isBigDecimal()){
      return ((BigDecimal) valobj).longValue();
    }

    try {
      return Long.valueOf(valobj.toString()).longValue();
    }
    catch(Exception e){
      throw new DataSetException(errormsg);
    }
  }

  /**
   * Convert to a short.
   * Throws an exception if not convertible to a short.
   * @throws DataSetException
   *   if could not convert to this type cleanly 
   */
  public short
  asShort()
    throws DataSetException
  {
    // Plain narrowing cast: 70000 becomes 4464.
    return (short)asInt();
  }

  /**
   * Convert to a java.lang.String.
   */
  public String
  asString()
  {
    return toString();
  }

  /**
   * Convert to a java.sql.Time value.
   * @throws DataSetException
   *   if could not convert to this type cleanly 
   */
  public Time asTime() throws DataSetException
  {
    java.util.Date d;

    if (isNull()){
      return null;
    }

    if(isTime()){
      return (Time) this.valobj;
    }

    try {
      if(isTimestamp()){
	d = (Timestamp) this.valobj;
	return  new Time(d.getHours(), d.getMinutes(), d.getSeconds());
      }
      if(isUtilDate()){
	d = (java.util.Date) this.valobj;
	return  new Time(d.getHours(), d.getMinutes(), d.getSeconds());
      }      
      if (this.isString()){
	// Time.valueOf needs hh:mm:ss.
	return Time.valueOf((String)this.valobj);
      }
      return Time.valueOf(this.valobj.toString());
    }
    catch(IllegalArgumentException iae){
      throw new DataSetException("Illegal date value - Java Time Objects cannot be earlier than 1/1/70");
    }

    catch(Exception e){
      throw new DataSetException(errormsg);
    }
  }

  /**
   * Convert to a java.sql.Timestamp value.
   * @throws DataSetException
   *   if could not convert to this type cleanly 
   */
  public Timestamp asTimestamp() throws DataSetException
  {
    java.util.Date d;

    if (isNull()){
      return null;
    }
    if(isTimestamp()){
      return (Timestamp) this.valobj;
    }

    try {
	
      // Time and Date must be tested before isUtilDate, since both also pass it. A Time lands on
      // 1970-01-01 (year 70, month 0) and keeps only hours, minutes and seconds.
      if(isTime()){
	d = (Time) this.valobj;
	return  new Timestamp(70, 0, 1, 
			      d.getHours(), d.getMinutes(), 
			      d.getSeconds(), 0);
      }
	
      if(isDate()){
	d = (Date) this.valobj;
	return  new Timestamp(d.getYear(), d.getMonth(), d.getDate(),
			      0,0,0,0);
      }
      // Nanoseconds are set to 0, so any milliseconds of the source are dropped.
      if(isUtilDate()){
	d = (java.util.Date) this.valobj;
	return  new Timestamp(d.getYear(), d.getMonth(), d.getDate(),
			      d.getHours(), d.getMinutes(), d.getSeconds(), 0);
      }      
      if (this.isString()){
	// Timestamp.valueOf needs yyyy-[m]m-[d]d hh:mm:ss[.f...].
	return Timestamp.valueOf((String)this.valobj);
      }
      return Timestamp.valueOf(this.valobj.toString());
    }
    catch(IllegalArgumentException iae){
      throw new DataSetException("Illegal Timestamp value - Java Timestamp Objects cannot be earlier than 1/1/70");
    }
    catch(Exception e){
      throw new DataSetException(errormsg);
    }
  }

  /**
   * Convert to a java.util.Date value.
   * @throws DataSetException
   *   if could not convert to this type cleanly 
   */
  public java.util.Date
  asUtilDate()
    throws DataSetException
    {
      java.util.Date d;

      if (isNull()){
	return null;
      }

      try {

	// Each java.sql subtype is rebuilt as a plain java.util.Date before the isUtilDate branch,
	// which returns its object as is.
	if(isTime()){
	  d = (Time) this.valobj;
	  return  new java.util.Date(70, 0, 1, d.getHours(),
				     d.getMinutes(), d.getSeconds());
	}

	if(isDate()){
	  d = (Date) this.valobj;
	  return  new java.util.Date(d.getYear(), d.getMonth(), d.getDate(),
				     0,0,0);
	}

	if(isTimestamp()){
	  d = (Timestamp) this.valobj;
	  return  new java.util.Date(d.getYear(), d.getMonth(),
				     d.getDate(), d.getHours(),
				     d.getMinutes(), d.getSeconds());
	}
	if(isUtilDate()){
	  return (java.util.Date) this.valobj;
	}
	if (this.isString()){
	  // Uses the deprecated java.util.Date string parser. Text it cannot parse raises
	  // IllegalArgumentException.
	  return new java.util.Date((String)this.valobj);
	}
	return new java.util.Date(this.valobj.toString());
      }
      catch(IllegalArgumentException iae){
	throw new DataSetException("Illegal java.util.Date value - java.util.Date Objects cannot be earlier than 1/1/70");
      }
      catch(Exception e){
	throw new DataSetException(errormsg);
      }
    }

  /**
   * @param index the position in the preparedstatement to bind to
   * @param ps the prepared statement to bind to
   *
   * Internal method, binds the value in this object to the
   * value stored in the JDBC prepared statement
  */
  void bindToParam(int index, PreparedStatement ps)
    throws SQLException, DataSetException {
	
    if(isNull()) {
      // The null is typed with the column type fixed at construction, which setValue never
      // changes.
      ps.setNull(index, typeval);
      return;
    }
	
    // The stored object is converted to the column type. For example, a Value set with
    // setValue(String) binds to an INTEGER column if the text parses.
    switch(typeval) {
    case Types.TINYINT:
      ps.setByte(index, asByte());
      break;
	
    case Types.SMALLINT:
      ps.setShort(index, asShort());
      break;
	
    case Types.INTEGER:
      ps.setInt(index, asInt());
      break;
	
    case Types.BIGINT:
      ps.setLong(index, asLong());
      break;
	
    case Types.FLOAT:
    case Types.REAL:
    case Types.DOUBLE:
      ps.setDouble(index, asDouble());
      break;
	
    case Types.DECIMAL:
    case Types.NUMERIC:
      ps.setBigDecimal(index, asBigDecimal());
      break;
	
    case Types.BIT:
      ps.setBoolean(index, asBoolean());
      break;

    case Types.ROWID:
    case Types.CHAR:
    case Types.VARCHAR:
    case Types.LONGVARCHAR:
      ps.setString(index, asString());
      break;
	
    case Types.DATE:
      ps.setDate(index, asDate());
      break;
	
    case Types.TIME:
      ps.setTime(index, asTime());
      break;

    case Types.TIMESTAMP:
      ps.setTimestamp(index, asTimestamp());
      break;
	
    case Types.BINARY:
    case Types.VARBINARY:
    case Types.LONGVARBINARY:
      ps.setBytes(index, asBytes());
      break;
	
    default:
      throw new DataSetException("Cannot deal with type: " + typeval);
    }
  }
	
  /**
   * Returns true if the Value is a java.math.BigDecimal
   */
  public boolean
  isBigDecimal(){
    return valobj instanceof BigDecimal;
  }

  /**
   * Returns true if the Value is a Java byte[] type
   */
  public boolean
  isBytes(){
    return valobj instanceof byte[]; 
  }

  /**
   * Returns true if the Value is a java.sql.Date
   */
  public boolean
  isDate(){
    return valobj instanceof Date;
  }

  /**
   * Returns true if the Value is a Java double type
   */
  public boolean
  isDouble(){
    return valobj instanceof Double; 
  }

  /**
   * Returns true if the Value is a Java float type
   */
  public boolean
  isFloat(){
    return valobj instanceof Float;
  }

  /**
   * Returns true if the Value is a Java int type
   */
  public boolean
  isInt(){
    return valobj instanceof Integer; 
  }

  /**
   * Returns true if the Value is a Java long type
   */
  public boolean
  isLong(){
    return valobj instanceof Long; 
  }

  /**
   * Returns true if the Value is null
   */
  public boolean
  isNull(){
    return valobj == null;
  }

  /**
   * Returns true if the Value is a java.lang.String type
   */
  public boolean
  isString(){
    return valobj instanceof String;
  }

  /**
   * Returns true if the Value is a java.sql.Time type
   */
  public boolean
  isTime(){
    return valobj instanceof Time;
  }

  /**
   * Returns true if the Value is a java.sql.Timestamp type
   */
  public boolean
  isTimestamp(){
    return valobj instanceof Timestamp;
  }

  /**
   * Returns true if the Value is a java.util.Date type
   */
  public boolean
  isUtilDate(){
    // Also true for java.sql.Date, Time and Timestamp, which all extend java.util.Date, so callers
    // must test those types first, as the converters below do.
    return valobj instanceof java.util.Date;
  }

  /* INTERNAL MUTATORS */
  void setValue(byte val)
  {
    // Bytes, like shorts, are widened and stored as Integer.
    valobj = new Integer((int)val);
  }

  void setValue(double val)
  {
    valobj = new Double(val);
  }

  void setValue(float val)
  {
    valobj = new Float(val);
  }

  void setValue(int val)
  {
    valobj = new Integer(val);
  }

  void setValue(long val)
  {
    valobj = new Long(val);
  }

  void setValue(String val)
  {
    valobj = val;
  }

  void setValue(BigDecimal val)
  {
    valobj = val;
  }

  void setValue(Date val)
  {
    valobj = val;
  }

  void setValue(Time val)
  {
    valobj = val;
  }

  void setValue(Timestamp val)
  {
    valobj = val;
  }

  void setValue(java.util.Date val)
  {
    valobj = val;
  }

  void setValue(Value val)
  {
    // Shares the other Value's object, so a byte[] or date held by both is the same instance. The
    // type is not copied.
    valobj = val.valobj;
  }

  void setValue(short val)
  {
    valobj = new Integer(val);
  }

  void setValue(boolean val)
  {
    // Booleans are stored as Integer 1 or 0, so isInt is true afterwards and asString gives "1" or
    // "0".
    if (val)
      valobj = new Integer(1);
    else
      valobj = new Integer(0);
  }

  void setValue(byte []bytes)
  {
    valobj = bytes;
  }

  /**
   * Returns a standard string representation of the value.
   * Just calls the toString on the value stored.
   * Returns null if the value is null.
   */
  public String
  toString()
  {
    if(isNull()){
      return null;
    }

    if(isString()){
      return (String)valobj;
    }

    if (isBytes()){
      // Gives a description, not the content: a 16-byte array reads "byte[] of length 16".
      // asString and a CHAR bind use this same text.
      return new StringBuffer("byte[] of length ").
	append(((byte[])valobj).length).toString();
    }
    return valobj.toString();
  }

  /** 
   * Returns the type of the Value
   * @return value of type (Types.INTEGER, Types.CHAR etc.)
   */

  public int type(){
    return typeval;
  }

}
