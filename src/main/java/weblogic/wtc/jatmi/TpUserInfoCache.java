package weblogic.wtc.jatmi;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;

/**
 * This class is used to load uid/gid info from a specified
 * file. It stores the information in a map keyed by user name.
 */
public final class TpUserInfoCache 
{    
    /* contains user name to user record mapping */
    private HashMap userMap;

    /* constants related to gid, uid key */
    private static final int UIDMASK = 0x1FFFF;
    private static final int GIDMASK = 0x03FFF;
    private static final int GIDSHIFT = 17;
            
    /* special uid/gid key */
    private static final int TPSYSADM_KEY = 0x80000000;
    private static final int TPSYSOP_KEY  = 0xC0000000;
     
    /**
     * Read uid/gid information from a specified file, and save it 
     * into a map. This is a constructor.
     * @param   userFile    The user data file to be parsed and saved
     * @exception TPException   if any error occurs
     */
    public TpUserInfoCache(String userFile) throws TPException
        {
	    ttrace trace = tuxtrace.getTrace();
	    int traceLevel = trace.getTraceLevel();

            if (traceLevel >= 50000)
	      trace.doTrace("[/TpUserInfoCache/" + userFile);
            
	    FileInputStream ins = null;
	    try {    
		byte[] fileLine;

		ins = new FileInputStream(userFile);    
		userMap = new HashMap();	    
	
		while ( (fileLine = readOneLine(ins)) != null ) {  
		    UserRec rec = parseOneLine(fileLine);   
		    
		    if (rec != null) {
			if (traceLevel >= 55000) {
			    trace.doTrace("Adding " + rec.getUserName() +
					  " with key " + rec.getAppKey());
			}
			/* now add uid/gid info to hashMap */
			userMap.put(rec.getUserName(), rec);	
		    }	
		}
		// The stream is closed here on the normal path, and in the finally block when an error
		// throws.
		ins.close();
	    }
	    catch (java.io.FileNotFoundException fnfe) {
	      if (traceLevel >= 50000)
		trace.doTrace("*]/TpUserInfoCache/10/" + fnfe);
	      // Codes used by this constructor are 6 for a missing file or an unknown error, 8 for
	      // access denied and 7 for a read failure.
	      throw new TPException (6,
				     "Cannot not find user file " + userFile);
	    }
	    catch (java.lang.SecurityException se) {
	      if (traceLevel >= 50000)
		trace.doTrace("*]/TpUserInfoCache/20/" + se);
	      throw new TPException (8,
				     "Cannot not access user file " + userFile);
	    }
	    catch (java.io.IOException ioe) {
	      if (traceLevel >= 50000)
		trace.doTrace("*]/TpUserInfoCache/30/" + ioe);
	      throw new TPException (7,
				     "Read user file " + userFile + " error");
	    }
	    catch (java.io.UncheckedIOException uioe) {
	      if (traceLevel >= 50000)
		trace.doTrace("*]/TpUserInfoCache/30/" + uioe);
	      throw new TPException (7,
				     "Read user file " + userFile + " error");
	    }
	    catch (Exception e) {
	      if (traceLevel >= 50000)
		trace.doTrace("*]/TpUserInfoCache/40/" + e);
	      throw new TPException ( 6, 
				      "Unknown error occurred");	
	    }
	    finally {
		if (ins != null) {
		    try { ins.close(); } catch (IOException ce) { }
		}
	    }
	    if (traceLevel >= 50000)
	      trace.doTrace("]/TpUserInfoCache/50/");
        }
    
    /**
     * Get uid/gid key information for a specific user name.
     * This method returns -1 if specified user is not found,
     * otherwise, returns uid/gid.
     * 
     * @param   userName        The specified (principal) user name.
     * @return  int         The uid/gid key.
     */
    public int getAppKey(String userName)
        {
	    ttrace trace = tuxtrace.getTrace();
	    int traceLevel = trace.getTraceLevel();

            if (traceLevel >= 50000)
	      trace.doTrace("[/TpUserInfoCache/" + userName);
            
            // The reserved names are checked before the map, so an entry for tpsysadm or tpsysop
            // in the file is stored but never returned.
            if (userName.equals("tpsysadm")) {
                /* for tpsysadm, always be very special */
                if (traceLevel >= 50000)
		  trace.doTrace("]/TpUserInfoCache/getAppKey/10/TPSYSADM_KEY");
                return TPSYSADM_KEY;
            }
            
            if (userName.equals("tpsysop")) {
                /* for tpsysop, always be very special */
                if (traceLevel >= 50000)
		  trace.doTrace("]/TpUserInfoCache/getAppKey/20/TPSYSOP_KEY");
                return TPSYSOP_KEY;
            }
            
            // A name that appears more than once in the file resolves to its last line, because
            // put replaces the earlier record.
            UserRec rec = (UserRec)userMap.get(userName);
            if (rec != null) {
                if (traceLevel >= 50000)
		    trace.doTrace("]/TpUserInfoCache/getAppKey/30/" + 
				  rec.getAppKey());
                return rec.getAppKey();
            }
            
	    if (traceLevel >= 50000)
		trace.doTrace("]/TpUserInfoCache/getAppKey/40/-1");

	    return -1;
            
        }
    
    /**
     * Retrieve the uid/gid key from the given line.
     * @param   line        The line to parse.
     * @return  int         The uid/gid key.
     */
    private int getPrincipalKey(byte[] line)
        {
	    ttrace trace = tuxtrace.getTrace();
	    int traceLevel = trace.getTraceLevel();

	    if (traceLevel >= 50000)
	      trace.doTrace("[/TpUserInfoCache/getPrincipalKey");
        
            byte[] gidString = null;
            byte[] uidString = null;
            
            // Name:Password:UserID:GroupID:Something: ...
            int segNo = 0;  // Segment counter
            int pos = 0;    // Position of character in line
            // Fields 2 and 3 are gathered here with no bound check, so a uid or gid field of 81 or
            // more characters makes the write at bArray[index++] throw
            // ArrayIndexOutOfBoundsException; the constructor reports that as code 6, "Unknown
            // error occurred".
            byte[] bArray = new byte[80];
            int index = 0;  // Position in current segment
            while (pos < line.length && segNo < 4) {
                if (line[pos] == ':') {
                    switch (segNo) {
                    case 2: // user ID
                        uidString = new byte[index];
                        System.arraycopy(bArray, 0, uidString, 0, index);
                        break;
                    case 3: // group ID
                        gidString = new byte[index];
                        System.arraycopy(bArray, 0, gidString, 0, index);
                        break;
                    default:
                        break;
                    }
                    /* prepare to process next segment */
                    index = 0;         
                    segNo++;                    
                }
                else { 
                    /* read the segment char to byte array */
                    switch (segNo) {
                    case 2:
                    case 3:
                        bArray[index++]= line[pos];
                        break;
                    default:
                        break;
                    }
                }
                pos++;
            }
                          
            /* now get uid, gid as int value */
            int gid = 0;
            int uid = 0;            

          // A line with fewer than four ':' separators leaves gidString or uidString null, which
          // throws NullPointerException here; the constructor turns that into TPException code 6,
          // so one short line fails the whole load.
          for (int i = 0; i < gidString.length; i++) {
                gid *= 10;          // Required to shift decimal left
                // Each byte is treated as a decimal digit with no check: "123" gives 1, 12, 123,
                // but a non-digit still adds (b - '0') & 0xFF, and a long field can overflow int
                // before it is masked.
                gid += ((gidString[i] - 0x30) & 0xFF);
            }         
        
          for (int j = 0; j < uidString.length; j++) {
                uid *= 10;          // Required to shift decimal left
                uid += ((uidString[j] - 0x30) & 0xFF);
            }                     
            
            if (traceLevel >= 55000)
                trace.doTrace("gid " + gid+ ", uid " + uid);              
            
            // Key layout is gid in bits 17..30 and uid in bits 0..16. For example gid 5 and uid
            // 100 give (5 << 17) | 100 = 655460. Larger values lose their high bits to the masks,
            // and bit 31 is never set, so a file key cannot have the sign bit that the special
            // keys carry.
            int retKey = (gid & GIDMASK) << GIDSHIFT;
            retKey |= uid&UIDMASK;
            
	    if (traceLevel >= 50000)
	      trace.doTrace("]/TpUserInfoCache/getPrincipalKey/key " + retKey );
            return retKey;
        }
    
    /**
     * Retrieve the user name from the given line.
     * @param   line        The line to parse.
     * @return  String      The user name.
     */
    private String getPrincipalName(byte[] line)
        {
	    ttrace trace = tuxtrace.getTrace();
	    int traceLevel = trace.getTraceLevel();

	    if (traceLevel >= 50000)
	        trace.doTrace("]/TpUserInfoCache/getPrincipalName");
        
            String result = null;
            
            int pos = 0;
            int index = 0;
            // The name ends at the first ':' or NUL, or at the end of the line. A line starting
            // with ':' gives pos 0 and counts as having no name.
            while (pos < line.length && line[pos] != ':' && 
                    line[pos] != 0)
                pos++;
                
            if (pos == 0) {
                // No user name in the line
		if (traceLevel >= 50000)
		    trace.doTrace("]/TpUserInfoCache/getPrincipalName/10/" +
				  "NO user name in the line");
                return null;
            }
        
            byte[] name = new byte[pos];
            System.arraycopy(line, 0, name, index, pos);
            // The bytes are decoded with the platform default charset.
            result = new String(name);
            
	    if (traceLevel >= 50000)
		trace.doTrace("]/TpUserInfoCache/getPrincipalName/20/" + 
			      result);
            return result;
        }
    
    /**
     * Parse a line and return a UserRec for it.
     * @param   line            The line to parse.
     * @return  UserRec         The UserRec to be created.
     */
    private UserRec parseOneLine(byte[] line)
        {
	    ttrace trace = tuxtrace.getTrace();
	    int traceLevel = trace.getTraceLevel();

            if (traceLevel >= 50000)
	      trace.doTrace("[/TpUserInfoCache/parseOneLine");
            
            // Blank, NUL, '#', '!' and CR-led lines yield no record. The caller never passes an
            // empty array, because readOneLine returns null only at end of file and skips a
            // leading '\n' or NUL.
            if (line[0] == '#' || line[0] == '\n' || line[0] == '!' || 
                    line[0] == 0 || line[0] == '\r') {
                if (traceLevel >= 50000)
		    trace.doTrace("]/TpUserInfoCache/parseOneLine/5/" +
				  "Comment line");
                return null;
            }
            
            String userName = getPrincipalName(line);
            if (userName == null)  {
		if (traceLevel >= 50000)
		    trace.doTrace("]/TpUserInfoCache/parseOneLine/10/" +
				  "empty record, no user information");
                return null;
            }
            
            int key = getPrincipalKey(line);
            
            if (traceLevel >= 50000)
	      trace.doTrace("]/TpUserInfoCache/parseOneLine/20/" +
			    "user(" + userName + ", " + key + ")");
            return new UserRec(userName, key);
        }
    
    /** 
     * Read a line from input stream.
     * @param   ins             The input stream.
     * @return  byte[]          The line read, or null at end of file.
     */
    private byte[] readOneLine(FileInputStream ins)
        {
	     ttrace trace = tuxtrace.getTrace();
	    int traceLevel = trace.getTraceLevel();

            if (traceLevel >= 50000)
	        trace.doTrace("[/readOneLine/");
            
            byte[] res = null;
            byte[] ch = new byte[80];
	    int curSize = 80;
            int j = -1;
            int len = 0;
        
            try {
                while ( (j=ins.read()) != -1) {   
                    // A '\n' or NUL before any content is dropped, so blank lines never come back
                    // as empty arrays. A NUL after content is kept as part of the line.
                    if (len == 0 && (j == '\n' || j == 0)) {
                        // Skip empty lines
                        if (traceLevel >= 55000)
                            trace.doTrace("skip empty or comment line");
                        continue;
                    }
                    
                    if (j == '\n') {
                        if (traceLevel >= 55000)
			    trace.doTrace("end of line reached, idx " +
					  len);
                        break;
                    }
		    
		    // The array grows by 80 bytes one slot before it is full, so the write below always
		    // has room.
		    if (len == curSize -1) {
			byte[] temp = new byte[curSize+80];
			System.arraycopy(ch, 0, temp, 0, curSize);
			ch = temp;
			curSize += 80;
			if (traceLevel >= 55000)
			    trace.doTrace("expand line to " + curSize);
		    }
      
                    ch[len++] = (byte)j;
                } // while
            }
            catch (IOException e) {
		// A read error is passed up to the caller, so no partial line is returned.
		if (traceLevel >= 55000)
		    trace.doTrace("Read Exception: " + e);
		throw new java.io.UncheckedIOException(e);
            }
        
            // The last line of a file without a trailing '\n' is still returned. Null is returned
            // only when nothing was read before end of file.
            if (j == -1 && len == 0) {
                // Reach end of file
		if (traceLevel >= 50000)
		    trace.doTrace("]/TpUserInfoCache/readOneLine/10/" +
				    "end of file reached");
                return null;
            }
        
            res = new byte[len];
            System.arraycopy(ch, 0, res, 0, len);
            
            if (traceLevel >= 50000)
                trace.doTrace("]/TpUserInfoCache/readOneLine/20/");
            return res;
        }
}
