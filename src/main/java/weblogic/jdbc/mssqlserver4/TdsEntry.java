/*
 * Holds one column value of a result row as the raw bytes read from a TDS stream, together with
 * the column's metadata, and converts those bytes on demand into whatever JDBC type a caller asks
 * for. Data comes either from the int constructor or from reload, which reads the length prefix
 * the metadata calls for and then the payload; a null data field means SQL NULL. Most getters
 * switch on metadata.getColumnType(), and many delegate to one another: getDouble and getLong go
 * through getBigDecimal for decimals, getObject and getString route to the typed getters, and
 * getDate and getTime derive from getTimestamp. Conversions a type does not support end in
 * invalidConversion, which throws.
 */
package weblogic.jdbc.mssqlserver4;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;

/**
 *
 * Represents an entry coming back in a result row.
 *
 */
class TdsEntry extends BaseHandler
{
	private static boolean verbose = false;

	/**
	 * Column description that drives both how reload reads the bytes and which branch each getter
	 * takes; every constructor sets it before data is touched.
	 */
	private TdsColumnMetaData metadata = null;
	/**
	 * Raw value bytes as received, with integers stored least significant byte first. Null stands
	 * for SQL NULL, while reload stores a zero-length array in the cases it flags with its local
	 * isNull.
	 */
	private byte[] data = null;
	/**
	 * Byte lookup indexed by a nibble value from 0 to 15, used by getString to turn each half-byte
	 * of a binary value into one output character.
	 */
	private final static byte[] kHexDigits =
	{ 0x30, 0x31, 0x32, 0x33, 0x34, 0x35, 0x36, 0x37, 0x38, 0x39, 0x41, 0x42,
			0x43, 0x44, 0x45, 0x46 };
	private final static char[] kDigits =
	{ '0', '1', '2', '3', '4', '5', '6', '7', '8', '9' };

	/**
	 * create a new virtual column that contains an integer
	 */
	TdsEntry(int value) throws SQLException
	{
		metadata = TdsColumnMetaData.getMeta(56);
		// Encodes the value as four bytes, least significant first, which is the order lsb and
		// longlsb read back; for example 258 becomes 02 01 00 00.
		data = new byte[4];
		data[0] = (byte) (value & 0xFF);
		value = value >> 8;
		data[1] = (byte) (value & 0xFF);
		value = value >> 8;
		data[2] = (byte) (value & 0xFF);
		// The top byte is shifted a third time and masked, so a negative value keeps its sign
		// bits: -1 gives FF in all four bytes.
		data[3] = (byte) ((value >> 8) & 0xFF);
	}

	/**
	 * create a new virtual column with the given metadata and no value
	 */
	TdsEntry(TdsColumnMetaData metadata)
	{
		// Leaves data null, so the entry reads as SQL NULL until reload is called.
		this.metadata = metadata;
	}

	/**
	 * read a column
	 */
	TdsEntry(TdsColumnMetaData metadata, TdsInputStream tdsStream)
			throws SQLException
	{
		this.metadata = metadata;
		// reload needs metadata already set, because the size fields and flags it reads come from
		// it.
		reload(tdsStream);
	}

	/**
	 * convert current column value into a Stream
	 *
	 */
	final InputStream getAsciiStream() throws SQLException
	{
		InputStream targetStream = null;
		// A NULL value returns a null stream rather than throwing.
		if (data == null)
		{
			// null is all set
		}
		else
		{
			switch (metadata.getColumnType())
			{
			case Types.BINARY:
			case Types.VARBINARY:
			case Types.LONGVARBINARY:
				// Binary values go through a HexInputStream wrapper, while character data is
				// streamed as the stored bytes.
				targetStream = new HexInputStream(new ByteArrayInputStream(
						data));
				break;
			case Types.CHAR:
			case Types.VARCHAR:
			case Types.LONGVARCHAR:
				targetStream = new ByteArrayInputStream(data);
				break;
			case Types.TIMESTAMP:
			case Types.DATE:
			case Types.INTEGER:
			case Types.TINYINT:
			case Types.SMALLINT:
			case Types.BIGINT:
			case Types.NUMERIC:
			case Types.DECIMAL:
			case Types.BOOLEAN:
			case Types.FLOAT:
			case Types.DOUBLE:
			case Types.TIME:
			case Types.BLOB:
			default:
				// Every other type, listed or not, throws through invalidConversion, so the return
				// below is reached only for NULL or the six stream types.
				invalidConversion();
				break;
			}
		}
		return targetStream;
	}

	/**
	 * convert current column value into a BigDecimal
	 *
	 */
	final BigDecimal getBigDecimal(int scale) throws SQLException
	{
		BigDecimal targetValue = null;

		if (data == null)
		{
			// null is all set
		}
		else
		{
			switch (metadata.getColumnType())
			{
			case Types.BIT:
			case Types.TINYINT:
			case Types.BIGINT:
			case Types.SMALLINT:
			case Types.INTEGER:
			case Types.FLOAT:
			case Types.REAL:
			case Types.DOUBLE:
			{
				// Numeric primitives go through getDouble and are then rounded half-up to the
				// requested scale, so 7 with scale 2 becomes 7.00; the BigDecimal(double)
				// constructor keeps the exact binary value of the double, and rounding acts on
				// that value.
				double dval = getDouble();
				targetValue = new BigDecimal(dval).setScale(scale,
						BigDecimal.ROUND_HALF_UP);
				break;
			}

			case Types.CHAR:
			case Types.VARCHAR:
			case Types.LONGVARCHAR:
			{
				// Text is trimmed before parsing, so " 12.5 " converts; any parse or rounding
				// failure becomes an SQLException naming the trimmed text.
				String val = getString().trim();
				try
				{
					targetValue = new BigDecimal(val).setScale(scale,
							BigDecimal.ROUND_HALF_UP);
				}
				catch (Exception e)
				{
					throw new SQLException("cannot convert '" + val
							+ "' to a BigDecimal");
				}
				break;
			}

			case Types.NUMERIC:
			case Types.DECIMAL:
			{
				int sybaseShift = 0;

				// right justified little endian.
				// I only want to deal with MSB-first byte arrays
				sybaseShift = metadata.getScale();

				if (metadata.isCurrency())
				{

					sybaseShift = 4;

					// 4 or 8 byte currencies
					int prelim = lsb(data, 0, 4);

					if (data.length == 8)
					{
						// 8 byte - 64 bit
						long prelim64 = ((long) prelim) << 32;
						prelim64 |= longlsb(data, 4, 4);
						targetValue = BigDecimal.valueOf(prelim64).setScale(
								scale);
					}
					else if (data.length == 4)
					{
						// 4 byte
						targetValue = new BigDecimal((double) prelim).setScale(scale);
					}

				}
				else
				{
					// deal with it as a straight decimal or numeric

					// a sign byte of 0x00 marks a negative value
					boolean isNegative = !(data[0] != 0x00);

					// The first byte holds the sign and the rest is the magnitude, least
					// significant first. The copy reverses the magnitude so that index 0 is most
					// significant: for data 01 39 30 the copy is 30 39, which is 12345.
					byte[] scratchCopy = new byte[data.length - 1];

					// reverse the magnitude so the most significant byte
					// comes first
					for (int k = 0; k < data.length - 1; k++)
					{
						scratchCopy[k] = data[data.length - 1 - k];
					}

					// skip leading zero bytes
					int startingAt = 0;
					int correctLength = scratchCopy.length;
					while (startingAt < scratchCopy.length
							&& scratchCopy[startingAt] == 0)
					{
						startingAt++;
						correctLength--;
					}

					if (scratchCopy != null)
					{
						int originalScratchCopyLength = scratchCopy.length;

						try
						{
							// pad the significant bytes to a multiple of 4
							if (correctLength == 0 || correctLength % 4 != 0)
							{
								correctLength = 4 + (correctLength / 4)
										* 4;
							}

							// When the size changes, the significant bytes are copied
							// right-justified into a zero-filled array; for 30 39 the result is 00
							// 00 30 39.
							if (scratchCopy.length != correctLength)
							{
								byte[] newArray = new byte[correctLength];

								newArray[0] = 0;
								newArray[1] = 0;
								newArray[2] = 0;
								newArray[3] = 0;

								int newArrayOffset =
										correctLength
												- (scratchCopy.length - startingAt);

								for (int j = 0; j < (scratchCopy.length - startingAt); j++)
								{
									newArray[newArrayOffset + j] = scratchCopy[startingAt
											+ j];
								}

								scratchCopy = newArray;
							}

							// build the value in 32 bit chunks
							BigInteger shift = null;
							// Each four-byte group is read big-endian as an unsigned 32-bit number
							// and folded in as the running value times 2^32 plus the group, so
							// groups 00000001 and 00000002 give 4294967298.
							BigInteger bits32Long = BigInteger.valueOf(0x100000000L);
							for (int idx = 0; idx < scratchCopy.length;)
							{
								BigInteger prev32;
								long curr32 = 0xff & scratchCopy[idx++];
								curr32 <<= 8;
								curr32 |= 0xff & scratchCopy[idx++];
								curr32 <<= 8;
								curr32 |= 0xff & scratchCopy[idx++];
								curr32 <<= 8;
								curr32 |= 0xff & scratchCopy[idx++];
								prev32 = BigInteger.valueOf(curr32);

								if (shift == null)
								{
									shift = prev32;
								}
								else
								{
									BigInteger mulResult =
											shift.multiply(bits32Long);
									shift = mulResult.add(prev32);
								}

							}

							targetValue = new BigDecimal(shift);
							// The sign taken from the first byte is applied only after the whole
							// magnitude is built.
							if (isNegative)
							{
								targetValue = targetValue.negate();
							}

						}
						catch (java.lang.ArithmeticException e)
						{

							String msg = "Exception while converting SQL's DECIMAL or NUMERIC into BigDecimal. "
									+ "If you're using JDK 1.02, or the downloadable Java version of BigDecimal, "
									+ "only up to 8 bytes are supported (this value's size is "
									+ originalScratchCopyLength
									+ " bytes). "
									+ e;
							// Arithmetic failures are rethrown as TdsException, with the byte
							// length of the magnitude in the message.
							throw new TdsException(msg);
						}
					}

				} // end non-currency

				// The shift divides by ten to the power sybaseShift without rounding: 12345 with a
				// column scale of 2 becomes 123.45.
				if (targetValue != null)
				{
					// shift the incoming value as indicated by Sybase
					targetValue = targetValue.movePointLeft(sybaseShift);
				}

				break;
			}

			case Types.BINARY:
			case Types.VARBINARY:
			case Types.LONGVARBINARY:
			case Types.DATE:
			case Types.TIMESTAMP:
			case Types.TIME:
			default:
				// Binary and date-time values cannot be read as numbers.
				invalidConversion();
				break;
			}
		}

		return targetValue;

	}

	/**
	 * convert current column value into a Stream
	 *
	 */
	public InputStream getBinaryStream() throws SQLException
	{
		InputStream targetStream = null;
		if (data == null)
		{
			// null is all set
		}
		else
		{
			switch (metadata.getColumnType())
			{
			case Types.BINARY:
			case Types.VARBINARY:
			case Types.LONGVARBINARY:
				// Binary and character columns both expose the stored bytes unchanged; unlike
				// getAsciiStream, binary data is not wrapped here.
				targetStream = new ByteArrayInputStream(data);
				break;
			case Types.CHAR:
			case Types.VARCHAR:
			case Types.LONGVARCHAR:
				targetStream = new ByteArrayInputStream(data);
				break;
			case Types.TIMESTAMP:
			case Types.DATE:
			case Types.INTEGER:
			case Types.TINYINT:
			case Types.SMALLINT:
			case Types.BIGINT:
			case Types.NUMERIC:
			case Types.DECIMAL:
			case Types.BOOLEAN:
			case Types.FLOAT:
			case Types.DOUBLE:
			case Types.TIME:
			case Types.BLOB:
			default:
				invalidConversion();
				break;
			}
		}
		return targetStream;
	}

	/**
	 * convert current column value
	 *
	 */
	final byte[] getBytes() throws SQLException
	{
		byte[] targetBytes = null;

		if (data == null)
		{
			// null is all set
		}
		else
		{
			switch (metadata.getColumnType())
			{
			case Types.BINARY:
			case Types.VARBINARY:
			case Types.LONGVARBINARY:
			{
				// decode values that arrive as "0x..." hex text

				int targetLength = (data.length - 2) / 2;

				// Decoding happens only when TdsStatement.interpBytesAsString is set, at least one
				// output byte results, the first two bytes match the prefix and the next two are
				// hex digits. Otherwise the raw bytes are copied by falling into the next case.
				if (TdsStatement.interpBytesAsString &&
						targetLength > 0 &&
						(data[1] == 0x78 || data[1] == 0x58) &&
						data[0] == 0x30 && data.length >= 4 &&

						((data[2] >= 'A' && data[2] <= 'F') ||
								(data[2] >= 'a' && data[2] <= 'f') ||
						(data[2] >= '0' && data[2] <= '9')) &&

						((data[3] >= 'A' && data[3] <= 'F') ||
								(data[3] >= 'a' && data[3] <= 'f') ||
						(data[3] >= '0' && data[3] <= '9')))
				{
					byte targetValue[] = new byte[targetLength];

					// Each pair of characters becomes one byte, high nibble first, through
					// hexValue; an odd trailing character is dropped by the integer division
					// above.
					for (int m = 0, n = 2; m < targetLength;)
					{
						targetValue[m++] = (byte) (
								((hexValue(data[n++])) << 4) + hexValue(data[n++]));
					}

					targetBytes = targetValue;

					break;
				}

				// Note the fall-through on this case statement.
			}

			case Types.CHAR:
			case Types.VARCHAR:
			case Types.LONGVARCHAR:
			default:
			{
				// Character and unlisted types return a copy, so a caller can change the result
				// without changing this entry's data.
				byte[] targetValue = new byte[data.length];
				if (targetValue != null)
				{
					System.arraycopy(data, 0, targetValue, 0, data.length);
					targetBytes = targetValue;
				}
				else
				{
					targetBytes = data;
				}

				break;
			}
			// BIT, DECIMAL, NUMERIC and DOUBLE also return a copy of the raw bytes, with no
			// conversion.
			case Types.BIT:
			{
				byte[] targetValue = new byte[data.length];
				System.arraycopy(data, 0, targetValue, 0, data.length);
				targetBytes = targetValue;

				break;
			}

			case Types.DECIMAL: // allow access to the raw bytes
			case Types.DOUBLE:
			case Types.NUMERIC:
			{
				byte[] targetValue = new byte[data.length];
				System.arraycopy(data, 0, targetValue, 0, data.length);
				targetBytes = targetValue;

				break;
			}

			}
		}

		return targetBytes;
	}

	/**
	 * convert current column value to Date
	 *
	 */
	final Date getDate() throws SQLException
	{
		// Built from the year, month and day of getTimestamp, so the time of day is dropped, and
		// NULL and the types getTimestamp rejects behave the same way here.
		java.util.Date d = getTimestamp();

		return d != null ? new Date(d.getYear(), d.getMonth(), d.getDate())
				: null;
	}

	/**
	 * convert current column value to Double, go through other methods when
	 * possible.
	 *
	 */
	final double getDouble() throws SQLException
	{
		// A NULL value yields 0, as primitive JDBC getters do; isNull tells it apart from a real
		// zero.
		double targetValue = 0;

		if (data == null)
		{
			// null is all set
		}
		else
		{
			switch (metadata.getColumnType())
			{

			case Types.BIT:
			case Types.TINYINT:
			case Types.SMALLINT:
			case Types.INTEGER:
			{
				// Integer types go through getInt, and BIGINT goes through getLong so that values
				// beyond the int range are not cut first.
				targetValue = getInt();
				break;
			}

			case Types.BIGINT:
			{
				targetValue = getLong();
				break;
			}

			case Types.CHAR:
			case Types.VARCHAR:
			case Types.LONGVARCHAR:
			{
				String val = getString().trim();
				try
				{
					targetValue = (new Double(val)).doubleValue();
				}
				catch (NumberFormatException e)
				{
					throw new SQLException("Cannot convert '" + val + "' to a number");
				}
				break;
			}
			case Types.NUMERIC:
			case Types.DECIMAL:
			{
				// A null BigDecimal leaves the result at 0.
				BigDecimal bigDecimal = getBigDecimal(metadata.getScale());
				if (bigDecimal != null)
				{
					targetValue = bigDecimal.doubleValue();
				}

				break;
			}

			case Types.FLOAT:
			case Types.REAL:
			case Types.DOUBLE:
			{
				// Floating values are little-endian IEEE bits. Four bytes are read as a float;
				// eight bytes are read as a double with the first four as the low word, so 00 00
				// 00 00 00 00 F0 3F gives 1.0. Fewer than four bytes yield 0.
				if (data.length >= 4) {
					int valf = lsb(data, 0, 4) ;
					if (data.length >= 8) {
						long vald;
						vald = ((long) lsb(data, 4, 4) << 32) | (valf & 0xFFFFFFFFL);
						targetValue = Double.longBitsToDouble(vald);
					}else {
			            targetValue = Float.intBitsToFloat(valf);
 					} 
				}
				break;
			}
			case Types.BINARY:
			case Types.VARBINARY:
			case Types.LONGVARBINARY:
			case Types.DATE:
			case Types.TIMESTAMP:
			case Types.TIME:
			case Types.BLOB:
			default:
				invalidConversion();
				break;
			}
		}
		return targetValue;
	}

	/**
	 * convert current column value
	 *
	 */
	final int getInt() throws SQLException
	{
		// Narrows getLong by a plain cast, so a BIGINT above the int range wraps: 4294967297
		// becomes 1.
		return (int) getLong();
	}

	/**
	 * convert current column value
	 *
	 */
	final long getLong() throws SQLException
	{
		long targetValue = 0;

		if (data == null)
		{
			// null is all set
		}
		else
		{
			switch (metadata.getColumnType())
			{
			case Types.BIT:
			case Types.INTEGER:
			{
				// BIT shares this case, and any nonzero first byte gives 1.
				if (metadata.getColumnType() == Types.BIT)
				{
					targetValue = data[0] != 0x00 ? 1 : 0;
				}
				else
				{
					// lsb assembles the stored bytes least significant first; a two-byte value is
					// then cast to short, so FF FF reads as -1 instead of 65535.
					targetValue = lsb(data, 0, data.length);

					if (data.length == 2)
					{
						targetValue = (short) targetValue;
					}
				}

				break;
			}
			case Types.BIGINT:
			{
				// longlsb reads every stored byte, least significant first, into a long.
				targetValue = longlsb(data, 0, data.length);
				break;
			}
			case Types.TINYINT:
			{
				// TINYINT reads one byte as unsigned, so FF gives 255.
				targetValue = lsb(data, 0, 1);
				break;
			}
			// Handle some special cases which require us to widen our result
			case Types.SMALLINT:
			{
				// SMALLINT is sign-extended through the short cast, so FF FF gives -1.
				targetValue = (short) lsb(data, 0, 2);
				break;
			}

			case Types.CHAR:
			case Types.VARCHAR:
			case Types.LONGVARCHAR:
			case Types.FLOAT:
			case Types.REAL:
			case Types.NUMERIC:
			case Types.DECIMAL:
			case Types.DOUBLE:
			{
				// Text, floating and decimal values go through getBigDecimal with the column's
				// scale, and longValue truncates toward zero: 12.9 gives 12.
				BigDecimal bigDecimal = getBigDecimal(metadata.getScale());
				targetValue = bigDecimal.longValue();
				break;
			}

			case Types.BINARY:
			case Types.VARBINARY:
			case Types.LONGVARBINARY:
			case Types.DATE:
			case Types.TIMESTAMP:
			case Types.BLOB:
			case Types.TIME:
			default:
				invalidConversion();
				break;
			}
		}
		return targetValue;
	}

	/**
	 * convert current column value depending on the value's data type
	 *
	 */
	final Object getObject() throws SQLException
	{
		Object targetObject = null;

		if (data == null)
		{
			// null is all set
		}
		else
		{
			switch (metadata.getColumnType())
			{
			case Types.BIT:
			{
				// BIT maps to a Boolean that is true for any nonzero value.
				targetObject = new Boolean(getInt() != 0);
				break;
			}
			case Types.BINARY:
			case Types.VARBINARY:
			case Types.LONGVARBINARY:
			{
				targetObject = getBytes();
				break;
			}
			case Types.CHAR:
			case Types.VARCHAR:
			case Types.LONGVARCHAR:
			{
				targetObject = getString();
				break;
			}
			case Types.DATE:
				{
					targetObject = this.getDate();
					break;
				}
			case Types.TIME:
				{
					targetObject = this.getTime();
					break;
				}
			case Types.TIMESTAMP:
				{
					targetObject = this.getTimestamp();
					break;
				}
			case Types.INTEGER:
			{
				targetObject = new Integer(getInt());
				break;
			}
			case Types.TINYINT:
			{
				targetObject = new Integer(getInt());
				break;
			}
			case Types.SMALLINT:
			{
				// SMALLINT comes back as Short, while TINYINT comes back as Integer.
				targetObject = new Short(new Integer(getInt()).shortValue());
				break;
			}
			case Types.BIGINT:
			{
				targetObject = new Long(getLong());
				break;
			}
			case Types.NUMERIC:
			case Types.DECIMAL:
			{
				// Decimals, currency included, come back as the BigDecimal from getBigDecimal,
				// using the column's own scale.
				targetObject = getBigDecimal(metadata.getScale());
				break;
			}
			case Types.REAL:
			{
				// REAL is narrowed from the double to a Float.
				targetObject = new Float(getDouble());
				break;
			}
			case Types.FLOAT:
			case Types.DOUBLE:
			{
				targetObject = new Double(getDouble());
				break;
			}
			case Types.BLOB:
			default:
				invalidConversion();
				break;
			}
		}
		return targetObject;
	}

	/**
	 * convert current column value depending on the value's data type
	 *
	 */
	final String getString() throws SQLException
	{
		String targetValue = null;

		if (data == null)
		{
			// null is all set
		}
		else
		{
			switch (metadata.getColumnType())
			{
			case Types.BIT:
			{
				// BIT renders as the text 1 or 0.
				targetValue = getInt() != 0 ? "1" :"0";
				break;
			}
			case Types.CHAR:
			case Types.VARCHAR:
			case Types.LONGVARCHAR:
			{
				// Single-byte character codes are decoded with the column's declared encoding;
				// without one, the platform default charset is used.
				String enc = metadata.getEncoding();

				// The branch is chosen by the server type code in metadata.sybaseType, not by the
				// JDBC type, and a code outside the listed ones gives null.
				switch (metadata.sybaseType)
				{
				case 35:
				case 167:
				case 175:
					if (enc != null)
					{
						try
						{
							targetValue = new String(data, enc);
						}
						catch (UnsupportedEncodingException e)
						{ 
							throw new SQLException("The requested Java encoder '" +
									enc + "' is not supported by this JDK.");
						}
					}
					else
					{
						targetValue = new String(data);
					}
					break;

				case 99:
					// unicode 1.1 ntext returned as text
				case 231:
				case 239:
					// These codes hold two bytes per character, low byte first, so bytes 34 12
					// give the character U+1234; an empty value gives an empty string.
					int	l = data.length;
					if (l == 0)
						targetValue = new String("");
					else {
						char[] c = new char[l/2];
						
						// two bytes per character, low byte first
						for (int i=0;i<l; i+=2)
						{
							c[i/2] = (char) (data[i+1] & 0xff);
							c[i/2] <<= 8;
							c[i/2] |= (char) (data[i] & 0xff);
						}
						targetValue = new String(c);
					}
					break;
						default:
							targetValue = null;
					}

					break;
				}

			case Types.BINARY:
			case Types.VARBINARY:
			case Types.LONGVARBINARY:
			{
				// Create a nice readable HEX version
				int targetLength = data.length;
				// Each byte becomes two characters, high nibble first, looked up in kHexDigits, so
				// a ten-byte value gives twenty characters.
				byte[] aChar = new byte[targetLength * 2];
				for (int m = 0, i = 0; i < targetLength; i++)
				{
					aChar[m++] = kHexDigits[(data[i] >> 4) & 0xF];
					aChar[m++] = kHexDigits[(data[i]) & 0xF];
				}
				// The String(byte[], int) constructor with hibyte 0 maps each byte to the char of
				// the same value.
				targetValue = new String(aChar, 0);
				// For this type code the hex text is regrouped: the first four bytes, then the
				// next two, then the next two are each written in reverse byte order. The last
				// eight bytes keep their order, and hyphens split the text into groups of 8, 4, 4,
				// 4 and 12 characters.
				if (metadata.sybaseType == 36)
				{
					// Force uniqueidentifier into canonical form
					targetValue =
							""+ targetValue.substring(6,8) + targetValue.substring(4,6) +
							targetValue.substring(2,4) + targetValue.substring(0,2) +
							"-" + targetValue.substring(10,12) + targetValue.substring(8,10) +
							"-" + targetValue.substring(14, 16) + targetValue.substring(12, 14) +
							"-" + targetValue.substring(16, 20) +
							"-" + targetValue.substring(20);
				}
				break;
			}

			case Types.INTEGER:
			case Types.TINYINT:
			case Types.SMALLINT:
			{
				// Integer types print through getInt, and BIGINT through getLong so its full range
				// survives.
				targetValue = Integer.toString(getInt());
				break;
			}

			case Types.BIGINT:
			{
				targetValue = Long.toString(getLong());
				break;
			}

			case Types.NUMERIC:
			case Types.DECIMAL:
			{
				// because they're slipping in money here too, let's
				// just call the getObject to deal with money associated issues
				Object bd = getObject();
				if (bd != null)
				{
					targetValue = bd.toString();
				}
				break;
			}
			case Types.FLOAT:
			case Types.REAL:
			case Types.DOUBLE:
			{
				// REAL and FLOAT also print as a double, so a float 0.1 prints as its widened
				// value 0.10000000149011612.
				targetValue = Double.toString(getDouble());
				break;
			}

			case Types.DATE:
			case Types.TIMESTAMP:
			case Types.TIME:
			{
				// A four-byte value splits its minute count into hours and minutes: 750 gives
				// 12:30. An eight-byte value turns its ticks into milliseconds by times ten over
				// three, so 300 ticks give 1000 ms.
				long days = 0, hours = 0, min = 0, sec = 0, millisec = 0;
				int i;
				switch (data.length)
				{
				case 4: // days and minutes
					days = lsb(data, 0, 2);
					i = lsb(data, 2, 2);
					hours = i / 60;
					min = i - (hours * 60);
					break;
				case 8: // days and 1/300 second ticks
					days = lsb(data, 0, 4);
					i = lsb(data, 4, 4);
					i = (i * 10) / 3;
					// The milliseconds are split into seconds, minutes and hours by successive
					// division: 45296000 ms gives 12:34:56.000.
					sec = i / 1000;
					millisec = i - (sec * 1000);
					min = sec / 60;
					sec = sec - (min * 60);
					hours = min / 60;
					min = min - (hours * 60);
					break;
				default:
					// Other lengths throw, and no break is needed here because invalidConversion
					// never returns normally.
					invalidConversion();
				}

				// TdsStatement.getTimestampFrom builds a Timestamp from the parts, and its
				// yyyy-mm-dd hh:mm:ss.f text is then cut: DATE keeps the first ten characters, and
				// TIME keeps everything after the date and its space.
				String retTimeStamp =
						TdsStatement.getTimestampFrom(
								days, hours, min, sec, millisec)
								.toString();

				switch (metadata.getColumnType())
				{
				case Types.TIMESTAMP:
					targetValue = retTimeStamp;
					break;
				case Types.DATE:
					targetValue = retTimeStamp.substring(0, 10);
					break;
				case Types.TIME:
					targetValue = retTimeStamp.substring(11);
					break;
				}
				break;
			}
			case Types.BLOB:
			default:
				invalidConversion();
				break;
			}
		}
		return targetValue;
	}

	/**
	 * convert current column value
	 *
	 */
	final java.sql.Time getTime() throws SQLException
	{
		// Keeps only the hours, minutes and seconds of getTimestamp, so fractions of a second are
		// dropped.
		java.util.Date d = getTimestamp();

		return d != null ? new Time(d.getHours(), d.getMinutes(), d
				.getSeconds()) : null;
	}

	/**
	 * convert current column value
	 *
	 */
	final Timestamp getTimestamp() throws SQLException
	{
		Timestamp targetValue = null;

		if (data == null)
		{
			// null is all set
		}
		else
		{
			switch (metadata.getColumnType())
			{
			case Types.CHAR:
			case Types.VARCHAR:
			case Types.LONGVARCHAR:
				// Character data must be in the form Timestamp.valueOf accepts; other text makes
				// it throw IllegalArgumentException rather than SQLException.
				targetValue = java.sql.Timestamp.valueOf(getString());
				break;

			case Types.TIMESTAMP:
			case Types.DATE:
			case Types.TIME:
			{
				// Decodes the same day and time layouts as getString, but returns the Timestamp
				// itself rather than its text.
				long days = 0, hours = 0, min = 0, sec = 0, millisec = 0;
				int i;
				switch (data.length)
				{
				case 4: // days and minutes
					days = lsb(data, 0, 2);
					i = lsb(data, 2, 2);
					hours = i / 60;
					min = i - (hours * 60);
					break;
				case 8: // days and 1/300 second ticks
					days = lsb(data, 0, 4);
					i = lsb(data, 4, 4);
					i = (i * 10) / 3;
					sec = i / 1000;
					millisec = i - (sec * 1000);
					min = sec / 60;
					sec = sec - (min * 60);
					hours = min / 60;
					min = min - (hours * 60);
					break;
				default:
					invalidConversion();
				}

				targetValue =
						TdsStatement.getTimestampFrom(
								days, hours, min, sec, millisec);
			}
			break;

			case Types.BIGINT:
			case Types.BINARY:
			case Types.VARBINARY:
			case Types.LONGVARBINARY:
			case Types.BIT:
			case Types.TINYINT:
			case Types.SMALLINT:
			case Types.INTEGER:
			case Types.NUMERIC:
			case Types.DECIMAL:
			case Types.FLOAT:
			case Types.DOUBLE:
			case Types.BLOB:
			default:
				invalidConversion();
				break;

			}
		}

		return targetValue;
	}

	/**
	 * convert current column value into a Stream
	 *
	 */
	public InputStream getUnicodeStream() throws SQLException
	{
		InputStream targetStream = null;
		// Built on getAsciiStream, so it accepts and rejects the same types and returns null for
		// NULL.
		InputStream asciiStream = getAsciiStream();

		if (asciiStream != null)
		{
			targetStream = new UnicodeInputStream(asciiStream);
		}

		return targetStream;
	}

	/**
	 * Maps one hex digit character, in either case, to its value: 'b' gives 11 and '7' gives 7.
	 */
	private final static int hexValue(byte aValue)
	{
		if (aValue >= 'A' && aValue <= 'F')
		{
			return 0x0a + aValue - 'A';
		}
		else if (aValue >= 'a' && aValue <= 'f')
		{
			return 0x0a + aValue - 'a';
		}

		return (aValue - '0') % 10;
	}

	/**
	 * throw SQLException to caller
	 *
	 */
	private void invalidConversion() throws SQLException
	{
		// Always throws a TdsException carrying state IM001 and the column's JDBC type number and
		// name; every getter relies on it never returning.
		String state = "IM001";
		String message =
				"getXXX cannot be used to get type "
						+ metadata.getColumnType() + " "
						+ "(" + metadata.getColumnTypeName() + ").";
		throw new TdsException(message, state);
	}

	/**
	 * is this virtual column's value NULL
	 */
	final boolean isNull()
	{
		// Only a null data field counts as NULL, so the zero-length array that reload stores in
		// some cases reads as non-NULL.
		return data == null ? true : false;
	}

	// this assumes lsb is little endian
	private final long longlsb(byte[] data, int ofs, int len)
	{
		// Reads len bytes starting at ofs, last byte first, shifting each into the low end, so the
		// byte at ofs ends up least significant: 01 02 gives 0x0201. Each byte is masked so that
		// none sign-extends.
		long x = 0;
		// the first byte is the least significant one
		for (int m = ofs + len - 1; m >= ofs; m--)
		{
			x = (x << 8) | (0xFF & (data[m]));
		}

		return x;
	}

	// this assumes lsb is little endian
	private final int lsb(byte[] data, int ofs, int len)
	{
		// Same as longlsb but into an int, so four bytes with the top bit set come back negative:
		// FF FF FF FF gives -1, and callers that need the unsigned value mask it.
		int x = 0;
		// the first byte is the least significant one
		for (int m = ofs + len - 1; m >= ofs; m--)
		{
			x = (x << 8) | (0xFF & (data[m]));
		}

		return x;
	}

	/**
	 * extract a column's value from the iostream blindly.
	 *
	 */
	public void reload(TdsInputStream tdsStream) throws SQLException
	{
		try
		{
			boolean isNull = false;
			// Starts from the fixed size in the metadata, which stands when no length prefix is
			// read.
			int len = metadata.size;
			// When getFlag(16) is clear, datasize_size gives the width of the length prefix: one
			// byte, or two bytes least significant first.
			if (!metadata.getFlag(16))
			{
				if (metadata.datasize_size == 1)
				{
					len = tdsStream.readUnsignedByte();
					// Bit fields don't use the second byte
					if (metadata.isProcedureCol &&
							metadata.sybaseType == 104)
					{
						// For procedure columns of this type code, one extra byte follows the
						// length and is skipped so the stream stays aligned.
						tdsStream.skipBytes(1);
					}
				}
				else if (metadata.datasize_size == 2)
				{
					len = tdsStream.readUnsignedLsbShort();
					// A zero length for these two type codes sets isNull, which stores an empty
					// array rather than null; 65535 is turned into length 0, and with isNull false
					// that leaves data null.
					if (len == 0)
					{
						if (metadata.sybaseType == 167 ||
								metadata.sybaseType == 231)
						{
							isNull = true;
						}
					}
					if (len == 65535)
						len = 0;
				}
			}
			else
			{ // dealing with a text/image
				// A positive first byte gives the length of a pointer that is read and discarded;
				// eight more bytes are skipped, and then a four-byte little-endian length follows.
				// A zero first byte leaves data null.
				len = tdsStream.readUnsignedByte();
				if (len > 0)
				{
					tdsStream.readFixedString(len); // skip over the text pointer
					tdsStream.skipBytes(8); // skip over the timestamp
					len = tdsStream.readLsbInt();
					// A zero payload length after a present pointer is recorded through isNull,
					// which stores an empty array.
					if (len == 0)
					{
						isNull = true;
					}

				}
				else
				{
					len = 0;
				}
			}

			// A negative length from readLsbInt also falls through to the null branch.
			if (len > 0)
			{
				this.data = null;
				this.data = readBytes(tdsStream, len);
			}
			else if (isNull)
			{
				this.data = new byte[0];
			}
			else
			{
				this.data = null;
			}
		}
		catch (IOException e)
		{
			// I/O failures are wrapped as TdsException, so callers see only SQLException.
			throw new TdsException(e);
		}
	}

	/**
	 * read len bytes, growing the buffer only as the data arrives
	 */
	private static byte[] readBytes(TdsInputStream tdsStream, int len)
			throws IOException, SQLException
	{
		// Values of up to 8192 bytes are read straight into an array of exact size. Larger ones
		// are read in 8192-byte pieces, so 20000 bytes arrive as 8192, 8192 and 3616, and no
		// buffer is sized from the length prefix up front.
		final int chunk = 8192;
		if (len <= chunk)
		{
			byte[] bytes = new byte[len];
			tdsStream.readFully(bytes, 0, len);
			return bytes;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream(chunk);
		byte[] buf = new byte[chunk];
		int remaining = len;
		while (remaining > 0)
		{
			int n = Math.min(remaining, buf.length);
			tdsStream.readFully(buf, 0, n);
			out.write(buf, 0, n);
			remaining -= n;
		}
		return out.toByteArray();
	}

	private final int shift(byte x, int byteShift)
	{
		return (x & 0xFF) << byteShift;
	}

	/** dump this virtual column to a string, eg. for debugging.
	 */
	public String toString()
	{
		try
		{
			// NULL renders as fixed text, and any other value as the runtime class of getObject's
			// result plus its text; conversion errors are returned inside the string rather than
			// thrown.
			Object o = getObject();
			return data != null ? ("TdsEntry - " + o.getClass().getName() + ":" + getObject()
					.toString()) : "TdsEntry - sql null value";
		}
		catch (SQLException e)
		{
			return "TdsEntry.toString - " + e;
		}
	}
}
