/*
 * Holds one bind or describe column backed by native state, with native getters for its metadata
 * and native setters that place a value of a given kind into it. The Java setValueWith* wrappers
 * look at paramType, a java.sql.Types code or the NOTSET sentinel, and convert the incoming value
 * into the form a native setter takes (int, float, double, date fields, bytes, stream or LOB)
 * before calling it. Each wrapper then sets beenCleared to false. Names and strings are converted
 * between text and bytes with jdk_codeset when it is set.
 */
package weblogic.db.oci;

import java.io.InputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public final class OciColumn {

  private int coldata32 = 0;
  private long coldata64 = 0;

  private int vectsize = -1; // Size of vector we're working with

  /**
   * Sentinel for "no SQL type given": the double and float wrappers then bind the value in the
   * form passed in, and the other switches fall to their default branch.
   */
  public static final int NOTSET = 3999;

  /**
   * Chosen at construction, it decides which native setter each wrapper calls.
   */
  protected int paramType = NOTSET;

  /**
   * Java charset name for encoding and decoding text; when null, names are decoded byte for byte
   * and strings are encoded with the platform default.
   */
  private String jdk_codeset = null;

  public boolean beenCleared = false; 

  public boolean beenBatched = false; 

  public boolean inPool = false; 

  public boolean isBound = false; 

  /**
   * The native stream setter receives only offset, size and LOB type, so the source stream or
   * reader and its type are kept in these fields.
   */
  protected InputStream input_stream = null;

  protected Reader input_reader = null;

  public int input_stream_type = 0;

  private int min_bind_size = 2000;

  boolean isInParm = false;

  public int getParamType() {
    return paramType;
  } 

  public OciColumn () {
    // Defaults to a one-element vector, no codeset, the NOTSET type and a minimum bind size of
    // 2000.
    this(1,null,NOTSET, 2000);
  }

  public OciColumn (int vectsize, String codeset) {
    this(vectsize,codeset,NOTSET, 2000);
  }

  public OciColumn (int vectsize, String codeset, int paramType, int min_bind_size) {
    this.vectsize = vectsize;
    this.paramType = paramType;
    this.min_bind_size = min_bind_size;
    // The native side receives vectsize and min_bind_size; the codeset is only stored in Java,
    // after initialization.
    initialize(vectsize, min_bind_size);
    jdk_codeset = codeset;
  }

  public synchronized native int actualExternalType();

  /**
   * Allocates the internal lob locator structure.
   */
  public synchronized native void allocLobLocator(OciConnection conn, int type);

  public synchronized native void deallocLobLocator();

  public synchronized native int externalType();

  /**
   * Delegates to native_finalize when the collector finalizes the column.
   */
  public void finalize() { 
    native_finalize(); 
  }

  public synchronized native boolean hasDefault();

  private synchronized native void initialize(int vectsize, int min_bind_size);
 
  public synchronized native int internalType();

  public synchronized native int iomode();

  public synchronized native int length();

  public synchronized native int level();

  private String namestr = null;

  /**
   * The name is fetched once into a 2000-byte buffer and cached in namestr, which later calls
   * return directly. With no codeset, or one the JVM does not support, the deprecated String
   * constructor with high byte 0 maps each byte to the char of the same value in 0..255.
   */
  public synchronized String name() {
    if (namestr != null) return namestr;
    byte [] tmpname = null;
    if (tmpname == null)
      tmpname = new byte[2000];
    int bytesRead = name(tmpname);
    if (jdk_codeset == null) {
      namestr = new String(tmpname, 0, 0, bytesRead);
    }
    else {
      try {
	namestr = new String(tmpname, 0, bytesRead, jdk_codeset);
      } catch (UnsupportedEncodingException e) {
	namestr = new String(tmpname, 0, 0, bytesRead);
      }
    }
    return namestr;
  }

  public synchronized native int name(byte [] s);

  private synchronized native void native_finalize();

  public synchronized native boolean nullAllowed();

  public synchronized native int overloading();

  public synchronized native int position();

  public synchronized native int precision();

  public synchronized native int radix();

  public synchronized native int scale();

  public synchronized native void setDbType(int w);

  public synchronized native void setLength(int w);

  /**
   * Encodes with jdk_codeset when it is set, falling back to the platform default if that charset
   * is not supported.
   */
  public void setName(String w) {
    if (jdk_codeset == null)
      setName(w.getBytes());
    else {
      try {
	setName(w.getBytes(jdk_codeset));
      } catch (UnsupportedEncodingException e) {
	setName(w.getBytes());
      }
    }
  }

  public synchronized native void setName(byte [] w);

  public synchronized native void setNullOK(int w);

  public synchronized native void setPosition(int w);

  public synchronized native void setPrecision(int w);

  public synchronized native void setScale(int w);

  public synchronized native void setValueWithBytes(byte [] w, boolean taskRelative,
						    boolean externalThread);

  /**
   * Integer SQL types get the value truncated toward zero by the cast, so 2.9 binds as 2. FLOAT
   * narrows it to float, and DOUBLE, REAL and NOTSET keep the double. Any other type binds the
   * Double.toString text, such as "1.0E10", encoded with the platform default rather than
   * jdk_codeset.
   */
  public void setValueWithADouble(double parmValue, boolean isInParm) {

    switch (paramType) {
    case java.sql.Types.BIT:
    case java.sql.Types.TINYINT:
    case java.sql.Types.INTEGER:
    case java.sql.Types.SMALLINT:
      setValueWithInt((int)parmValue, isInParm);
      break;
    case java.sql.Types.FLOAT:
      setValueWithFloat((float)parmValue, isInParm);
      break;
    case java.sql.Types.DOUBLE:
    case java.sql.Types.REAL:
    case OciColumn.NOTSET: //Default: use internal type
      setValueWithDouble(parmValue, isInParm);
      break;
    default:
      setValueWithString(java.lang.Double.toString(parmValue).getBytes(), isInParm); 
    }
    beenCleared = false;
  }

  /**
   * Same mapping as setValueWithADouble, except that NOTSET keeps the float and REAL and DOUBLE
   * widen it to double.
   */
  public void setValueWithAFloat(float parmValue, boolean isInParm) {

    switch (paramType) {
    case java.sql.Types.BIT:
    case java.sql.Types.TINYINT:
    case java.sql.Types.INTEGER:
    case java.sql.Types.SMALLINT:
      setValueWithInt((int)parmValue, isInParm);
      break;
    case java.sql.Types.FLOAT:
    case OciColumn.NOTSET: // Default: use internal type
      setValueWithFloat(parmValue, isInParm);
      break;
    case java.sql.Types.REAL:
    case java.sql.Types.DOUBLE:
      setValueWithDouble(parmValue, isInParm);
      break;
    default:
      setValueWithString(java.lang.Float.toString(parmValue).getBytes(), isInParm); 
    }
    beenCleared = false;
  }

  /**
   * For VARCHAR and LONGVARCHAR parameters a CLOB is read into one string and bound as its
   * platform-default bytes; every other case binds the LOB itself.
   */
  public void setValueWithALob(OciLob parmValue, int lobtype, boolean isInParm)
    throws SQLException {

    switch (paramType) {
    case java.sql.Types.LONGVARCHAR:
    case java.sql.Types.VARCHAR:
      // 112 is the CLOB data type
      if (lobtype == 112) {
	setValueWithString(parmValue.getLobStringValue().getBytes(), isInParm);
      }
      else 
	setValueWithLob(parmValue, lobtype, isInParm);
      break;
    default:
      setValueWithLob(parmValue, lobtype, isInParm);
    }
    beenCleared = false;
  }

  public void setValueWithByteArray(byte [] parmValue, 
			    boolean taskRelated, boolean isInParm) {
    setValueWithBytes(parmValue, taskRelated, isInParm);
    beenCleared = false;
  }

  public synchronized native void setValueWithDate(int cc, int yy, int 
					   mm, int dd,
					   int hour24, int minutes, int
					   seconds, boolean isInParm);

  /**
   * java.sql.Date values fill only the date fields and Time values only the time fields. Fields
   * left unfilled keep the defaults year 70, month 0, day 1 and a zero time. Character SQL types
   * receive the value as text instead of fields.
   */
  public void setValueWithDate(DateHolder parmValue, boolean isInParm)
	throws SQLException {
    Date date = parmValue.getDate();
    int year = 70;
    int month = 0;
    int day = 1;
    int hour = 0;
    int minutes = 0;
    int seconds = 0;
    Calendar cal = parmValue.getCalendar();
    Calendar scal = null;
    boolean setDate = true;
    boolean setTime = true;

    // this block is used to handle the subclasses of java.util.Date
    if (date instanceof  java.sql.Date) setTime = false;
    if(date instanceof  Time) setDate = false;
    if (paramType == java.sql.Types.CHAR || paramType == java.sql.Types.VARCHAR
	|| paramType == java.sql.Types.LONGVARCHAR) {
      if (setDate && setTime) {
	// Timestamp text ends in a fractional part such as ".0"; cutting at the first dot leaves
	// "yyyy-mm-dd hh:mm:ss".
	String d = (new Timestamp(date.getTime())).toString();
	int i = d.indexOf(".");
        if (i!= -1)
          d= d.substring(0,i);
	setValueWithString(d, isInParm);
      }
      else if (setDate){
	setValueWithString((new java.sql.Date(date.getTime())).toString()
			   ,isInParm);
      }
      else if (setTime) {
	setValueWithString((new Time(date.getTime())).toString(),
			 isInParm);
      }

    }
    else {
      // Without a calendar, the deprecated Date getters give fields in the JVM's default zone;
      // getYear counts years since 1900, like the calendar branch after it subtracts 1900.
      if (cal == null) {
	if (setDate) {
	  try {
	    year = date.getYear();
	  } catch (Exception e) { year = 70; }
	  try {
	    month = date.getMonth();
	  } catch (Exception e) { month = 0; }
	  try {
	    day = date.getDate();
	  } catch (Exception e) { day = 1; }
	}
	if (setTime) {
	  try {
	    hour = date.getHours();
	  } catch (Exception e) { hour = 0; }
	  try {
	    minutes = date.getMinutes();
	  } catch (Exception e) { minutes = 0; }
	  try {
	    seconds = date.getSeconds();
	  } catch (Exception e) { seconds = 0; }
	}
      }
      else {
	// A fresh Gregorian calendar in the given calendar's zone converts the instant, so the fields
	// belong to that zone rather than the JVM default.
	scal = new GregorianCalendar(cal.getTimeZone());
	scal.setTime(new java.util.Date(date.getTime()));
	if (setDate) {
	  try {
	    year = scal.get(Calendar.YEAR) - 1900;
	  } catch (Exception e) { year = 70; }
	  try {
	    month = scal.get(Calendar.MONTH);
	  } catch (Exception e) { month = 0; }
	  try {
	    day = scal.get(Calendar.DATE);
	  } catch (Exception e) { day = 1; }
	}
        if (setTime) {
	  try {
	    hour = scal.get(Calendar.HOUR_OF_DAY);
	  } catch (Exception e) { hour = 0; }
	  try {
	    minutes = scal.get(Calendar.MINUTE);
	  } catch (Exception e) { minutes = 0; }
	  try {
	    seconds = scal.get(Calendar.SECOND);
	  } catch (Exception e) { seconds = 0; }
	}
      }
      // Traced: year 123 becomes 2023 and is passed as century 20 and year 23. Month 0 is passed
      // as 1, and hour, minute and second are each passed plus one, so midnight goes in as 1, 1,
      // 1.
      year += 1900;
      setValueWithDate(year/100, year%100, month+1, day,
		       hour+1, minutes+1, seconds+1, isInParm);
    }
    beenCleared = false;
  }

  public synchronized native void setValueWithDouble(double parmValue, boolean isInParm);

  public synchronized native void setValueWithFloat(float parmValue, boolean isInParm);

  public synchronized native void setValueWithInt(int parmValue, boolean isInParm);

  /**
   * Character types, NUMERIC, DECIMAL and BIGINT get the decimal text, such as "42". DOUBLE and
   * REAL widen the value to double and FLOAT to float; every other type, NOTSET included, binds
   * the int unchanged.
   */
  public void setValueWithInteger(int parmValue, boolean isInParm) {

    switch (paramType) {
    case java.sql.Types.BIGINT:
    case java.sql.Types.LONGVARCHAR:
    case java.sql.Types.CHAR:
    case java.sql.Types.NUMERIC:
    case java.sql.Types.DECIMAL:
    case java.sql.Types.VARCHAR:
      setValueWithString(java.lang.Integer.toString(parmValue).getBytes(), isInParm);
      break;
    case java.sql.Types.DOUBLE:
    case java.sql.Types.REAL:
      setValueWithDouble(parmValue, isInParm);
      break;
    case java.sql.Types.FLOAT:
      setValueWithFloat(parmValue, isInParm);
      break;
    default:
      setValueWithInt(parmValue, isInParm);
    }
    beenCleared = false;
  }

  public synchronized native void setValueWithLob(OciLob parmValue, int lobtype, boolean isInParm);

  public void setValueWithReader(Reader parmValue, int offset,
			       int size, int lobtype, boolean isInParm) {
    this.input_reader = parmValue;
    this.input_stream_type = lobtype;
    setValueWithStream(offset, size, lobtype, isInParm);
    beenCleared = false;
  }

  public synchronized native void setValueWithStream(int offset, int size, int lobtype, boolean isInParm);

  public void setValueWithStream(InputStream parmValue, int offset,
			       int size, int lobtype, boolean isInParm) {
    this.input_stream = parmValue;
    this.input_stream_type = lobtype;
    setValueWithStream(offset, size, lobtype, isInParm);
    beenCleared = false;
  }

  /**
   * For date, time and numeric types a blank string binds nothing, yet beenCleared is still set to
   * false. Non-blank text is parsed untrimmed, so " 5" for an INTEGER raises SQLException. Other
   * types bind the text encoded with jdk_codeset, or with the platform default when none is set.
   */
  public void setValueWithString(String parmValue, boolean isInParm)
       throws SQLException {

    switch (paramType) {
    case java.sql.Types.DATE:
    case java.sql.Types.TIMESTAMP: {
	if (parmValue.trim().equals(""))
	  break;
	DateHolder date = null;
	try {
	  String tsValue;
	  // Completes the text to Timestamp's form: a value with no colon gets " 00:00:00.0" appended,
	  // and one with a time but no dot gets ".0". If Timestamp still rejects it, the original text
	  // is parsed as a java.sql.Date, whose failure propagates as an unchecked exception.
	  if (parmValue.indexOf(":") == -1) {
	      tsValue = parmValue + " 00:00:00.0";
	  }
	  else if (parmValue.indexOf(".") == -1) {
	    tsValue = parmValue + ".0";
	  }
	  else {
	    tsValue = parmValue;
	  }
	  Timestamp ts = Timestamp.valueOf(tsValue);
	  date = new
	    DateHolder(ts, null);
	} catch (Exception exc) {
	  java.sql.Date d =
	    java.sql.Date.valueOf(parmValue);
	  date = new DateHolder(d, null);
	}
	setValueWithDate(date, isInParm);
      }
      break;
    case java.sql.Types.TIME: {
	if (parmValue.trim().equals(""))
	  break;
	DateHolder date = null;
	// Full timestamp text is tried first and plain hh:mm:ss second; a Time result makes
	// setValueWithDate bind only the time fields.
	try {
	  Timestamp ts = Timestamp.valueOf(parmValue);
	  date = new DateHolder(ts, null);
	} catch (Exception exc) {
	  Time t = Time.valueOf(parmValue);
	  date = new DateHolder(t, null);
	}
	setValueWithDate(date, isInParm);
      }
      break;
    case java.sql.Types.BIT:
    case java.sql.Types.TINYINT:
    case java.sql.Types.SMALLINT:
    case java.sql.Types.INTEGER:
      if (parmValue.trim().equals(""))
	break;
      try {
	setValueWithInt(java.lang.Integer.parseInt(parmValue), isInParm);
	break;
      } catch (Exception e) {

	throw new SQLException("Problem converting to integer '"+
					parmValue+"'");
      }
    case java.sql.Types.FLOAT:
      if (parmValue.trim().equals(""))
	break;
      try {
	setValueWithFloat(java.lang.Float.parseFloat(parmValue), isInParm);
	break;
      } catch (Exception e) {
	throw new SQLException("Problem converting to floating "+
					"point number '"+
					parmValue+"'");
      }
    case java.sql.Types.REAL:
    case java.sql.Types.DOUBLE:
      if (parmValue.trim().equals(""))
	break;
      try {
	setValueWithDouble(java.lang.Double.parseDouble(parmValue), isInParm);
	break;
      } catch (Exception e) {
	throw new SQLException("Problem converting to double '"+
					parmValue+"'");
      }
    default:
      if (jdk_codeset == null) {
	setValueWithString(parmValue.getBytes(), isInParm);
      }
      else {
	try {
	  setValueWithString(parmValue.getBytes(jdk_codeset), isInParm);
	} catch (UnsupportedEncodingException e) {
	  throw new SQLException ("Invalid Codeset");
	}
      }
    }
    beenCleared = false;
  }

  public synchronized native void setValueWithString(byte [] parmValue, boolean isInParm);

  /**
   * Each part comes from a native getter, and the type name comes from passing actualExternalType
   * through typeString.
   */
  public String toString () {
    StringBuffer sb = new StringBuffer();
    sb.append("Position: " + position() + " ");
    sb.append("Name: " + name() + " ");
    sb.append("Type: " + typeString(actualExternalType()) + " ");
    sb.append("Data Length: " + length() + " ");
    sb.append("Precision: " + precision() + " ");
    sb.append("Scale: " + scale() + " ");
    sb.append("Null OK: " + nullAllowed());
    return sb.toString();
  }

  /**
   * Maps an external type code to its name; codes without a case give "UNKNOWN".
   */
  public String typeString(int i) {
    switch(i) {
    case 11: return "ROWID";
    case 105: return "MLSLABEL";
    case 1: return "VARCHAR2";
    case 2: return "NUMBER";
    case 3: return "INTEGER";
    case 4: return "FLOAT";
    case 5: return "STRING";
    case 112: return "CLOB";
    case 113: return "BLOB";
    case 12: return "DATE";
    case 23: return "RAW";
    case 8: return "LONG";
    case 24: return "LONG RAW";
    case 96: return "CHAR";
    default: return "UNKNOWN";
    }
  }

}
