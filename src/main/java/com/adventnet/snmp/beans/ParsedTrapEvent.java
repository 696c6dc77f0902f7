/*
 * Holds the display text and parsed fields of one received trap. Callers set these through public
 * fields after construction, which records only the trap's uptime and the local receive time. The
 * fields can be written as a colon-separated log line, serialized to bytes and read back, or
 * looked up by column name for display. Severity codes 0 to 5 map to names and colors. The frame
 * helpers switch a wait cursor on and off for the frame holding a component.
 */
package com.adventnet.snmp.beans;

import com.adventnet.snmp.snmp2.SnmpTimeticks;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Frame;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.EventObject;

/**
 * Differs from a TrapEvent in that it contains a string with the text to be
 * displayed and parsed values of the trap information.
 */
@SuppressWarnings("deprecation")
public class ParsedTrapEvent extends java.util.EventObject {

	public int id,severity,trapType,remotePort,specificType;

	long time; // uptime= time ticks

	public String text,category,domain,network,node,entity,source,helpURL,eoid;

	public Date date;

	/**
	 * Construct ParsedTrapEvent from the source TrapEvent
	 */
	public ParsedTrapEvent(TrapEvent te) {
		super(te);
		// Only uptime comes from the event; date is the time this object is built, and all other
		// fields start at their default values.
		time = te.getUpTime();
		date = new Date();
	}

	public String toString() {
		return new String(text);
	}
	
	public int getSeverity() {
	    return this.severity;
	}
	
	public long getUpTime()
	{
	    return time;
	}
	public String getTrapSource()
	    {
		return source;
	    }
	/**
	 * Structures the parsed information into a logging format.
	 */
	public String toLogString() {
		// Each field is written behind a colon in the order id, severity, time, source, helpURL,
		// category, domain, network, node, entity, text, then a newline. So id 3, severity 1, time
		// 100, source a:b and the rest null give :3:1:100:a\:b:null:null:null:null:null:null:null.
		StringBuffer sb = new StringBuffer();
		sb.append(new StringBuffer(":").append(id).toString());
		sb.append(new StringBuffer(":").append(severity).toString());
		sb.append(new StringBuffer(":").append(time).toString());
		sb.append(new StringBuffer(":").append(logStr(source)).toString());
		sb.append(new StringBuffer(":").append(logStr(helpURL)).toString());
		sb.append(new StringBuffer(":").append(logStr(category)).toString());
		sb.append(new StringBuffer(":").append(logStr(domain)).toString());
		sb.append(new StringBuffer(":").append(logStr(network)).toString());
		sb.append(new StringBuffer(":").append(logStr(node)).toString());
		sb.append(new StringBuffer(":").append(logStr(entity)).toString());
		sb.append(new StringBuffer(":").append(logStr(text)).append("\n").toString());
		return sb.toString();
	}
	/**
	 * Null or blank strings become the word null, and each colon is escaped as \: so it is not
	 * read as a separator, e.g. x:y:z gives x\:y\:z.
	 */
	String logStr(String s) {
		if(s == null) {
			return "null";	
		} else if (s.trim().equals("")) {
			return "null";	
		} else {
		int i = -1;
		String t = s;
		String v1,v = "";
		while((i = t.indexOf(":")) != -1) {
			v1 = t.substring(0, i);
			v = new StringBuffer(String.valueOf(v)).append(v1).append("\\:").toString();
			t = t.substring(i+1);
		}
		v = new StringBuffer(String.valueOf(v)).append(t).toString();
		return v;
	}
	}

	/**
	 * Field order here must match decodeObj. Nulls are written as empty strings, and trapType,
	 * remotePort, specificType, eoid and date are not encoded at all.
	 */
	public byte[] encodeObj() {
    		ByteArrayOutputStream bout = new ByteArrayOutputStream(100);
    		DataOutputStream dos = new DataOutputStream(bout);
    		try {
			dos.writeInt(id);
		if(text != null) {
			dos.writeUTF(text);
		} else {
			dos.writeUTF("");
		}
		if(category != null) {
			dos.writeUTF(category);
		} else {
			dos.writeUTF("");
		}
		if(domain != null) {
			dos.writeUTF(domain);
		} else {
			dos.writeUTF("");
		}
		if(network != null) {
			dos.writeUTF(network);
		} else {
			dos.writeUTF("");
		}
		if(node != null) {
			dos.writeUTF(node);
		} else {
			dos.writeUTF("");
		}
		if(entity != null) {
			dos.writeUTF(entity);
		} else {
			dos.writeUTF("");
		}
    			dos.writeInt(severity);
    			dos.writeLong(time);
		if(source != null) {
			dos.writeUTF(source);
		} else {
			dos.writeUTF("");
		}
		if(helpURL != null) {
			dos.writeUTF(helpURL);
		} else {
			dos.writeUTF("");
		}
    		} catch(IOException e) {
        		// A string beyond writeUTF's 65535-byte limit ends up here, and no partial
        		// encoding is returned.
        		System.err.println(new StringBuffer("Error encoding EventManager:").append(e).toString());
        		throw new IllegalStateException("Error encoding EventManager", e);
    		}
    		return bout.toByteArray();
	}

	public void decodeObj(byte[] bt) throws IOException {
		ByteArrayInputStream bais =new ByteArrayInputStream(bt);
		DataInputStream dis = new DataInputStream(bais);
		// Empty strings read back as null, except text, which stays empty, so an encoded null text
		// decodes as an empty string; a too-short array throws EOFException after the earlier
		// fields are already assigned.
		id = dis.readInt();
		text = dis.readUTF();
		if(text.equals("")) text = "";
            	category = dis.readUTF();
		if(category.equals("")) category = null;
            	domain = dis.readUTF();
		if(domain.equals("")) domain = null;
            	network = dis.readUTF();
		if(network.equals("")) network = null;
            	node = dis.readUTF();
		if(node.equals("")) node = null;
            	entity = dis.readUTF();
		if(entity.equals("")) entity = null;
		severity = dis.readInt();
		time = dis.readLong();
            	source = dis.readUTF();
		if(source.equals("")) source = null;
            	helpURL = dis.readUTF();
		if(helpURL.equals("")) helpURL = null;
	}

	/**
	 * Maps -1 to an empty string and 0 to 5 to All, Critical, Major, Minor, Warning and Clear;
	 * every other value gives Info.
	 */
	public static String severityStr(int i) {
		String s = "Info";
		if(i == -1) {
			s = new String("");
		}
		if(i == 0) {
			s = "All";
		}
		if(i == 1) {
			s = "Critical";
		}
		if(i == 2) {
			s = "Major";
		}
		if(i == 3) {
			s = "Minor";
		}
		if(i == 4) {
			s = "Warning";
		}
		if(i == 5) {
			s = "Clear";
		}
		return s;
	}
	/**
	 * Inverse of severityStr; any unrecognised name gives 6, which severityStr shows as Info. s
	 * must not be null.
	 */
	public static int severityInt(String s) {
		if(s.equals("")) {
			return -1;
		}
		if(s.equals("All")) {
			return 0;
		} else if(s.equals("Critical")) {
			return 1;
		} else if(s.equals("Major")) {
			return 2;
		} else if(s.equals("Minor")) {
			return 3;
		} else if(s.equals("Warning")) {
			return 4;
		} else if(s.equals("Clear")) {
			return 5;
		}
		return 6;
	}

	public String severityStr() {
		return severityStr(severity);
	}
	/**
	 * Severities 1 to 5 map to red, orange, yellow, cyan and green; any other value, including 0,
	 * gives white.
	 */
	public Color getColor() {
		Color c = Color.white;
		if(severity == 1) {
			c = Color.red;
		}
		if(severity == 2) {
			c =  Color.orange;
		}
		if(severity == 3) {
			c =Color.yellow;
		}
		if(severity == 4) {
			c =Color.cyan;
		}
		if(severity == 5) {
			c = Color.green;
		}
		return c;
	}


	public String dateString() {
		return dateToStr(date);
	}

	/**
	 * Formats the stored uptime ticks, not the receive date.
	 */
	public String getTimeStamp()
	{
	  SnmpTimeticks stt = new SnmpTimeticks(time);
	  return(stt.toString());
	}

	String dateToStr(Date d) {
		if(d != null) {
		Calendar c = Calendar.getInstance();
		c.setTime(d);
        	// Calendar months count from 0, hence the +1; time fields are not zero-padded, so hour
        	// 9, minute 5, second 0 end the string as 9:5:0.
        	return new StringBuffer(String.valueOf(c.get(Calendar.MONTH)+1)).append("/").append(c.get(Calendar.DATE)).append("/").append(c.get(Calendar.YEAR)).append(" ").append(c.get(Calendar.HOUR_OF_DAY)).append(":").append(c.get(Calendar.MINUTE)).append(":").append(c.get(Calendar.SECOND)).toString();
		} else {
			return "Invalid Date";
		}
	}

	public static long getParsedTime(Date d) {
		return d.getTime() ;
	}

	/**
	 * Pads a one-character result with a leading 0, so 7 gives 07, while 12 and -1 are returned
	 * unchanged.
	 */
	static String fmt(int i) {
		String s = String.valueOf(i);
		if(s.length() < 2)
			s = new StringBuffer("0").append(s).toString();
		return s;
	} 
	Frame f;
	/**
	 * The frame is looked up once and cached in f, so later calls reuse it even for another
	 * component; closeWD resets the cursor only on that cached frame.
	 */
	void openWD(java.awt.Component awtc) {
		if(f == null) f = getFrame(awtc);
		if(f != null)
		f.setCursor(Cursor.WAIT_CURSOR);
	}	

	void closeWD() {
		if(f != null)
		f.setCursor(Cursor.DEFAULT_CURSOR);
	}

	/**
	 * Walks up the parent chain from the component and returns the first Frame found, or null if
	 * there is none.
	 */
	Frame getFrame(java.awt.Component awtc) {
		Frame f;
		if(awtc instanceof Frame) {
			f = (Frame) awtc;
			return f;
		} else {
			Component c;
			c = awtc.getParent();
			while(c != null) {
				if(c instanceof Frame) {
					f = (Frame) c;
					return f;
				} else {
					c = c.getParent();
				}	
			}	
		}
		return null;
	}


        public String getStr(String header) 
	{
		// Unknown headers fall back to text, and any null result becomes an empty string; header
		// must not be null.
		String str = text;
		
		if (header.equals ("category"))
		    str = category;
		else if (header.equals ("remoteport"))
		    str = String.valueOf (remotePort);
		else if (header.equals ("text"))
		    str = text;
		else if (header.equals ("domain"))
		    str = domain;
		else if (header.equals ("network"))
		    str = network;
		else if (header.equals ("node"))
		    str = node;
		else if (header.equals ("entity"))
		    str = entity;
		else if (header.equals ("source"))
		    str = source;
		else if (header.equals ("ST"))
		    str = String.valueOf (specificType);
		else if (header.equals ("GT"))
		    str = String.valueOf (trapType);
		else if (header.equals ("helpURL"))
		    str = helpURL;
		else if (header.equals ("enterprise"))
		    str = eoid;
		else if (header.equals ("severity"))
		{
		    // Severity 0 shows as blank here, although severityStr would give All.
		    if(severity==0) str="";
		    else
		    str = severityStr(severity);
		}
		else if (header.equals ("timeStamp"))
		{
		    // timeStamp depends on date being set, even though it prints uptime ticks.
		    if (date != null) str = getTimeStamp ();
		    else str = "";
		}
		else if (header.equals ("timeReceived"))
		{
		    if (date != null) str = dateString ();
		    else str = "";
		}

		if (str == null)
		    str = "";

		return str;
	}
}
