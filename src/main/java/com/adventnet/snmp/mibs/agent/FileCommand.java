/*
 * Serves SNMP MIB values from a plain text file named in an agent clause, and can run a configured
 * command before each access. parseCommand reads the clause settings. makeInstances scans the file
 * for one column node and records, for each data row, the row's index-derived instance and the
 * byte offset where its line starts, storing these in fileModel. Table requests use fileModel to
 * seek straight to a candidate row, re-split that line and pick the column by position. Sets
 * rebuild the whole text and rewrite the file; afterwards refreshInstances, or the
 * modification-time check in refreshTableVector, rescans it. Scalar requests read or replace every
 * non-comment line.
 */
package com.adventnet.snmp.mibs.agent;

import com.adventnet.snmp.mibs.AgentMibMacro;
import com.adventnet.snmp.mibs.AgentMibNode;
import com.adventnet.snmp.mibs.AgentMibOperations;
import com.adventnet.snmp.mibs.MibException;
import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.snmp2.SnmpCounter64;
import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;
import com.adventnet.snmp.snmp2.agent.SnmpAgent;
import com.adventnet.utils.agent.AgentTableModel;
import com.adventnet.utils.agent.RunCmd;
import com.adventnet.utils.agent.Sorter;
import com.adventnet.utils.agent.utils_2;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

public class FileCommand extends AgentClauseCommand
{
	/**
	 * Assigned only by openRandomFile. The request methods open their own local handles, so this
	 * field just holds the last file opened through openRandomFile.
	 */
	private RandomAccessFile file;
	/**
	 * Replaced by a new model on every makeInstances call. It maps a row instance to a
	 * FileTableEntry holding that row's line offset, and its entry order drives the walks in
	 * getFileString and checkForRowStatusColumnValue.
	 */
	private AgentTableModel fileModel;
	/**
	 * Only the first character is ever written between fields; the trimmed value is the delimiter
	 * used for reading. When it trims to empty, as this whitespace default does, lines split on
	 * runs of whitespace and an empty field cannot be expressed. Otherwise delimiters come back as
	 * tokens so checkFieldSeparator can turn empty fields into NULL.
	 */
	String fieldSeparator = " \t\n\r";

	/**
	 * Modification time recorded at the last rescan. It starts at zero, so the first
	 * refreshTableVector call on an existing file rescans.
	 */
	private long lastModified;

	/**
	 * Sets the field separator.
	 * @param fs the field separator.
	 */
	public void setFieldSeparator(String fs)
	{
		// Stored exactly as given, without the trimming and appended whitespace tail that
		// parseCommand applies.
		fieldSeparator = fs;
	}


	/**
	 * Gets the field separator.
	 * @return the field separator.
	 */
	public String getFieldSeparator()
	{
		return fieldSeparator;
	}

	// Returns all the lines of the file which are neither comments nor empty.

	String getReqMesg(byte req_mode) throws AgentSnmpException
	{
		// Runs the configured command first when execution is each-time; a failure there is only
		// logged and the read goes ahead.
		executeFileCommand();
		StringBuffer retvalue = new StringBuffer();
		String tmpstr = null;
		RandomAccessFile file ;
		// The field itself is trimmed, so the stored name loses surrounding spaces for all later
		// calls.
		name=name.trim();

		try 
		{
			utils_2.checkFilePerms(name,"r");
		}
		catch(Exception e)
		{
			throw new AgentSnmpException("Exception while getting file value: "+e.toString());
		}

		try
		{
			file = new RandomAccessFile(name,"r");
		}
		catch (Exception e)
		{
			if (e instanceof IOException)
			{
				System.out.print("Error in opening Table file: "+name+"\n");
			}

			throw new AgentSnmpException("Error in opening file: "+name +"\n" +e + "\n");
		}

		try
		{
			while (file.length() > file.getFilePointer())
			{
				tmpstr = null;

				tmpstr = file.readLine();

				if(tmpstr.startsWith("#") || (tmpstr.trim().length() == 0)) 
				{
					continue;
				}
				retvalue.append(tmpstr);
			}
         file.close();
		}
		catch (Exception e)
		{
			throw (AgentSnmpException) e;
		}
		return retvalue.toString();
	}

	/**
	 * Answers a get, get-next or set lookup on a table column, where rm is the mode byte used by
	 * getFilePointer and isRequiredRow. Returns the chosen row's text in the column, or NULL when
	 * the row is shorter, and rewrites the binding's OID to name that row.
	 */
	String getReqMesg(SnmpVarBind binding,byte rm) throws AgentSnmpException
	{
		executeFileCommand();
		//-- The fileModel stores the file pointers of the rows of the table.
		//-- The instances are refreshed if the file has been modified, then the
		//-- row of the requested instance is read from the file and the value
		//-- of the requested column is returned.

		String tmpstr = null;
		RandomAccessFile file ;

		// First of all we open the file..

		name=name.trim();

		try 
		{
			utils_2.checkFilePerms(name,"r");
		}
		catch(Exception e)
		{
			throw new AgentSnmpException("Exception while getting file value: "+e.toString());
		}

		try
		{
			file = new RandomAccessFile(name,"r");
		}
		catch (Exception e)
		{
			if (e instanceof IOException)
			{
				System.out.print("Error in opening Table file: "+name+"\n");
			}

			throw new AgentSnmpException("Error in opening file: "+name +"\n" +e + "\n");
		}

		// Variable Initialization

		int[] currentinstance =null;
		int[] objidinstance =null;

		if(mibOperations == null)
		{
			utils_2.messageTrace(" FILE COMMAND requires the MIB to be present");
		}

		// The instance is what follows the column's own OID. For a column OID of length 10 and a
		// request of length 12 ending 5.7, objidinstance is {5,7}; with no suffix it is empty,
		// which get-next treats as a request for the first row.
		AgentMibNode reqnode = (AgentMibNode) mibOperations.getMibNode(binding.getObjectID());

		// reload the instances if the file has been modified
		refreshTableVector(reqnode);

		currentinstance = reqnode.getOID();
		int[] reqoid = binding.getObjectID().toValue();
		objidinstance = new int[reqoid.length - currentinstance.length];

		for (int i = 0; i < reqoid.length - currentinstance.length; i++)
		{
			objidinstance[i] = reqoid[currentinstance.length + i];
		}

		AgentMibNode parent = (AgentMibNode) reqnode.getParent();
		Vector instVector = new Vector();

		// Copy of the entry's index nodes in index order. It is used both to derive each line's
		// instance and to re-encode the matched row's instance.
		Enumeration en = parent.indexNodeVector.elements();
		while(en.hasMoreElements())
		{
			instVector.addElement((MibNode) en.nextElement());
		}

		// With external indices the index values occupy the leading fields of a line; otherwise
		// each one sits at its column's position in the entry.
		boolean indice =parent.getExternalIndex();

		StringTokenizer tok;

		String stmpstr;

		Vector othervalues;

		byte mode = rm;

		long pointer =-1;

		boolean matched = false;

		try
		{
			// The offset comes from fileModel, so reading starts at the candidate row instead of
			// the top. Each line read from there is still compared with the request.
			pointer = getFilePointer(objidinstance,mode);
			file.seek(pointer);

			while (file.length() > file.getFilePointer())
			{
				tmpstr = null;

				tmpstr = file.readLine();

				if(tmpstr.startsWith("#")) 
				{
					continue;
				}

				// Same split rule as makeInstances, so field positions agree with the instances
				// built there.
				if(fieldSeparator.trim().length()<=0)
				{
					tok = new StringTokenizer(tmpstr,fieldSeparator);
				}
				else
				{
					tok = new StringTokenizer(tmpstr,fieldSeparator.trim(),true);
				}

				stmpstr = null;

				if (tok.hasMoreElements())
				{
					othervalues = new Vector();
					while (tok.hasMoreElements())
					{
						othervalues.addElement(tok.nextToken());
					}

					if(fieldSeparator.trim().length() !=0 )
					{
						othervalues  = 
								checkFieldSeparator(othervalues,fieldSeparator.trim());
					}

					// A positive comparison means the line lies beyond the request: it is accepted
					// for get-next and raises noSuchInstance for get or set. Zero is accepted only
					// for get and set, and a negative result reads on.
					int ret = AgentUtil.compareTo(
							getInstance(instVector,othervalues,indice),objidinstance);

					matched = isRequiredRow(ret,mode);

					if(matched)
					{
						// Column numbers are one-based field positions, hence cn - 1. For example,
						// cn 3 against a row with fields 1 and a returns NULL instead of failing.
						int cn = getColumnNo(reqnode);

						String stmp = "NULL";

						if(cn <= othervalues.size())
						{
							stmp = (String) othervalues.elementAt(cn -1);
						}

						Vector instEntities = new Vector();

						int vecsize = instVector.size();

						// Re-derives the row's index values so the returned OID names the row
						// actually read, which for get-next differs from the request.
						for(int zs =0 ; zs < vecsize ; zs++)
						{
							int index = 0;
							SnmpVar var = null;

							MibNode node = (MibNode)
							instVector.elementAt(zs);

							try
							{
								if (indice)
								{
									index = zs;
								}
								else
								{
									index = node.getParent().getChildList().
									indexOf(node);
								}

								if (index == -1)
								{
									continue;
								}               


								stmpstr = (String)(othervalues.elementAt(index));
							}
							catch (Exception e)
							{
								file.close();

								throw new AgentMibException("Exception "+
										"in getting instances of file-table: "+
										e +
										"\n");
							}

							// 4 is the octet string type
							if(node.getSyntax().getType() != 4)
							{
								// Only octet-string indices keep their surrounding spaces; other
								// syntaxes are trimmed before createVariable parses them.
								stmpstr = new String(stmpstr.trim());
							}

							var = node.getSyntax().createVariable(stmpstr);
							instEntities.addElement(var);
						}

						matched = true;

						int[] instance = AgentMibUtil.encodeInstanceString(
								instEntities,instVector);

						// If encoding yields null, the binding keeps its requested OID.
						if (instance != null)
						{
							int[] toplevel = reqnode.getOID();
							int[] prefix = utils_2.addIntArrays(toplevel,
									instance);
							binding.setObjectID(new SnmpOID(prefix));
						}

						file.close();

						return stmp;
					}
				}
			}
		}
		catch (Exception e)
		{
			try
			{
				if (file != null)
				{
					file.close();
				}
			}
			catch(IOException eex){}

			// AgentSnmpException, including noSuchInstance from isRequiredRow, passes through
			// unchanged; other failures are wrapped with the file name.
			if (e instanceof AgentSnmpException)
			{
				throw  (AgentSnmpException) e;
			}
			throw new AgentSnmpException("Error in reading file: "+name +"\n" +e + "\n");
		}

		try
		{
			file.close();
		}
		catch (IOException e)
		{
			throw new AgentSnmpException("Error in closing file: "+
					name +"\n" +e + "\n");
		}

		// Reached when no line from the offset onward matched, for example a get-next past the
		// last row.
		AgentUtil.throwNoSuchInstance();

		return null;
	}

	// mode: -96 get, -95 get-next, -93 set request

	private synchronized long getFilePointer(int[] row, byte mode)
	throws AgentSnmpException
	{
		// Looks the row up in fileModel. Get and set need an exact match; get-next with an empty
		// instance takes the first row, and otherwise the entry fileModel gives as next. Any other
		// mode, a missing entry or an offset of -1 ends in noSuchInstance, so callers never seek
		// to -1.
		FileTableEntry entry = null ;
		long pointer   = -1;

		if ((mode == -96) ||
				(mode == -93))
		{
			entry = (FileTableEntry) fileModel.get(row);
		}
		else if (mode == -95)
		{
			if (row.length == 0)
			{
				entry = (FileTableEntry)fileModel.getFirstEntry(); 
			}
			else
			{
				entry = (FileTableEntry) fileModel.getNext(row);  
			}
		}

		if (entry == null)
		{
			AgentUtil.throwNoSuchInstance();
		}

		pointer  = entry.getFilePointer();

		if (pointer == -1)
		{
			AgentUtil.throwNoSuchInstance();
		}

		return pointer;
	}

	// rewrites the file with its comment lines and the new value,
	// then returns the value read back from the file

	String setReqMesg(Vector varbinds) throws AgentSnmpException
	{
		// Scalar set: the new value replaces every data line. For a file holding "# note" and 7, a
		// set to 9 leaves "# note", a newline, then 9 with no trailing newline.
		executeFileCommand();

		String tmpstr;
		try 
		{
			utils_2.checkFilePerms(name,"rw");

			RandomAccessFile file = new RandomAccessFile(name,"rw");
			StringBuffer strbuf = new StringBuffer();

			while (file.length()>file.getFilePointer()) 
			{
				// Comment lines are kept but trimmed, so spaces before # are lost; data lines and
				// blank lines are dropped.
				tmpstr = file.readLine().trim();
				if(tmpstr.startsWith("#")) 
				{
					strbuf.append(tmpstr+"\n");
				}
				if(tmpstr.startsWith("\n"))
				{
					strbuf.append("\n");
				}
			}
			file.close();

			if (varbinds != null) 
			{
				// Element 0 is cast to SnmpVar, so this vector holds values rather than varbinds,
				// and only the first value is written.
				SnmpVar var = (SnmpVar)varbinds.elementAt(0);           
				if (!(var instanceof SnmpCounter64)) 
				{
					strbuf.append(var.toString());
				}
				else 
				{
					// Counter64 is written as the decimal text of the first long in its array
					// value, not through toString.
					tmpstr = Long.toString(((long[])var.toValue())[0]);
					strbuf.append(tmpstr);
				}
			}

			java.io.File fl1;
			fl1 = new java.io.File(name);
			// The file is deleted and recreated rather than truncated. writeBytes keeps only the
			// low byte of each char.
			fl1.delete();

			fl1 = null;

			FileOutputStream fos = new FileOutputStream(name);
			DataOutputStream dos = new DataOutputStream(fos);
			dos.writeBytes(strbuf.toString());
			fos.close();
			fl1 = null;
			dos = null;
			// The reply is produced by reading the file back as a get, so it shows what was
			// stored.
			return getReqMesg((byte) -96);
		}
		catch(Exception e)
		{
			throw new AgentSnmpException("Exception while"+
					" setting file value: "+e.toString());
		}
	}

	/**
	 * Synchronized entry point for a scalar set; varBind is not used, and varbinds decides what is
	 * written.
	 */
	synchronized String setReqMesg (SnmpVarBind varBind,Vector varbinds) 
	throws AgentSnmpException
	{
		return setReqMesg(varbinds);
	}

	private boolean modifyTableElement(Vector varbinds)
	throws AgentSnmpException
	{
		// Each binding causes a full rebuild and rewrite of the file. No instance refresh follows
		// here, unlike the single-binding form.
		Enumeration vbenum = varbinds.elements();
		SnmpVarBind binding = null;
		String fileStr = null;
		while(vbenum.hasMoreElements())
		{
			binding = (SnmpVarBind) vbenum.nextElement();
			fileStr = null;


			fileStr = getFileString(binding);

			//-- Here we rewrite the file with the modified contents.

			try 
			{
				java.io.File fl1;
				fl1 = new java.io.File(name);
				fl1.delete();
				fl1 = null;
				FileOutputStream fos = new FileOutputStream(name);
				DataOutputStream dos = new DataOutputStream(fos);
				dos.writeBytes(fileStr);
				fos.close();
				fl1 = null;
				dos = null;
				fileStr = null;
			}
			catch (Exception e)
			{
				throw new AgentSnmpException(e.toString());
			}
		}
		return true;
	}


	// It modifies an existing entry. The Object identifier being
	// passed is expected to be the object identifier of an INSTANCE NODE of
	// the column that must be modified, not of the index column.
	// A status column set to destroy comments the row out.

	boolean modifyTableElement(SnmpVarBind binding)
	throws AgentSnmpException
	{
		String fileStr = null;

		AgentMibNode requestNode =
				(AgentMibNode) mibOperations.getMibNode(binding.getObjectID());

		// Row deletion is requested when the column's syntax is EntryStatus with value 4 or
		// RowStatus with value 6. Any other column or value replaces just that field in the row.
		fileStr = getFileString(
				binding,
				((requestNode.getSyntax().getName().equals("EntryStatus")) ? ((((Integer)binding.getVariable().toValue()).intValue() == 4) ? true : false) : 
					((requestNode.getSyntax().getName().equals("RowStatus")) ? ((((Integer)binding.getVariable().toValue()).intValue() == 6) ? true : false) : false))	);
		
		//-- Here we rewrite the file with the modified contents.

		try 
		{
			java.io.File fl1;
			fl1 = new java.io.File(name);
			fl1.delete();
			fl1 = null;
			FileOutputStream fos = new FileOutputStream(name);
			DataOutputStream dos = new DataOutputStream(fos);
			dos.writeBytes(fileStr);
			fos.close();
			fl1 = null;
			dos = null;
			fileStr = null;
		}
		catch (Exception e)
		{
			throw new AgentSnmpException(e.toString());
		}


		// Rescans every column so the edited value, or the disappearance of a deleted row, is seen
		// at once rather than after the modification-time check.
		refreshInstances(requestNode);
		return true;
	}

	// Appends a new row, built from the values of the given varbinds
	// sorted by their object identifiers, to the file.

	boolean createRow(Vector varbinds)
	throws AgentSnmpException
	{
		SnmpOID indexOID = null;

		// A fresh binding with only the first varbind's OID is used for lookups. The presence
		// probe below can then reset its OID without touching the caller's varbind.
		SnmpVarBind tmpbinding = new SnmpVarBind(((SnmpVarBind)varbinds.elementAt(0)).getObjectID(), null);
		AgentMibNode indexNode = (AgentMibNode)mibOperations.getMibNode(tmpbinding.getObjectID());

		indexOID = tmpbinding.getObjectID();

		// otherOID is the text of what diffOfIntArrays leaves of the first OID after the node OID;
		// every varbind's own remainder must equal it.
		String otherOID =  utils_2.intArrayToString(utils_2.diffOfIntArrays(indexOID.toIntArray(), indexNode.getOID()));

		// One value per table column is required; a mismatch is reported with error index
		// columnCount - 1.
		int columnCount = indexNode.getTableDataNode().getTableItems().size();

		if (varbinds.size() != columnCount) 
		{
			throw new AgentSnmpException("no of columns error", (byte) 12,
					(byte) (columnCount - 1));
		}

		// Now we check for presence of the row.

		String retstr = null;
		try 
		{
			// A get that finds the instance returns non-null, so the row already exists.
			// noSuchInstance, or any other AgentSnmpException, leaves retstr null and creation
			// goes on.
			retstr = getReqMesg(tmpbinding, (byte) -96);
		}
		catch (AgentSnmpException ex) {}

		if(retstr != null)
		{
			throw new AgentSnmpException("Row Already present", (byte) 11, (byte) 1);
		}

		int elemcount = -1;
		try 
		{
			Enumeration e = varbinds.elements();
			SnmpVarBind vb;
			AgentMibNode info ;

			// Checking that the passed varbinds may be created and
			// that they all have the same instance
			while(e.hasMoreElements())
			{
				vb=(SnmpVarBind)e.nextElement();  
				elemcount++;

				info = (AgentMibNode) mibOperations.getMibNode(vb.getObjectID());

				// 43708 is the read-create access
				if ((info.getAccess() != 43708) && (!info.isIndex()) && 
					(!info.getSyntax().getName().equals("RowStatus"))) 
				{
					// elemcount is the zero-based position of the offending varbind and serves as
					// the error index.
					throw new AgentSnmpException("Not Accessible",(byte) 6,(byte) elemcount);
				}

				if (!otherOID.equals(
						utils_2.intArrayToString(
								utils_2.diffOfIntArrays(
										vb.getObjectID().toIntArray(),
										info.getOID())))) 
				{
					throw new AgentSnmpException("Not Accessible",(byte) 12,(byte) elemcount);
				}
			}
		}
		catch (Exception e)
		{
			// Exceptions other than AgentSnmpException are dropped, and checking simply stops at
			// that varbind.
			if (e instanceof AgentSnmpException)
			{
				throw (AgentSnmpException) e;
			}
		}

		// s holds each binding's OID text and o the binding itself, one row wide, so sorting s
		// moves o along with it.
		String s[] = new String[columnCount];
		Object o[][] = new Object[1][columnCount];
		int i = 0;

		try 
		{
			utils_2.checkFilePerms(name,"rw");
		}
		catch (Exception e)
		{
			throw new AgentSnmpException("Exception while"+
					" setting file value: "+e.toString());
		}

		StringBuffer filestring = new StringBuffer();


		// The external indices are written first.

		AddExternalIndice(filestring,tmpbinding);

		try 
		{
			for (i = 0; i < columnCount; i++) 
			{
				s[i] = ((SnmpVarBind)varbinds.elementAt(i)).getObjectID().toString();
				o[0][i] = (SnmpVarBind)varbinds.elementAt(i);

				// Only neighbouring OIDs are compared, in request order before sorting, so a
				// repeated column is reported only when adjacent.
				if ((i != 0) && s[i].equals(s[i-1])) 
				{
					throw new AgentSnmpException("column repeatation",(byte) 12,(byte) i);
				}
			}
		}
		catch (Exception e)
		{
			if (e instanceof AgentSnmpException)
			{
				throw (AgentSnmpException) e;
			}
		}
		Sorter sorter = new Sorter();

		try 
		{
			// A sort failure is printed, and the row is then written in request order.
			sorter.sort(s, o);
		}
		catch (Exception ee)
		{
			System.out.println(" Sort Failed");
		}

		for (i = 0; i < columnCount; i++) 
		{
			SnmpVar vr=((SnmpVarBind)o[0][i]).getVariable();
			// Each value is followed by the first separator character, the last one included.
			// Values 5 and x with separator "," are written as 5,x, plus a newline, and reading
			// back yields a trailing NULL field.
			filestring.append(vr.toString() + fieldSeparator.substring(0,1));
		}

		filestring.append("\n");

		RandomAccessFile fptr = null ;

		try 
		{
			fptr = new RandomAccessFile(name,"rw");
			// Reads the last byte, if any, so the new row always starts on a fresh line.
			fptr.seek(Math.max(fptr.length()-1, 0));

			// readByte moves the pointer to the end, so the writes below append. An empty file
			// skips the read and writes at offset 0.
			if ((fptr.length() > 0) && (fptr.readByte() != 0x0a))  //-- 0x0a is newline...
			{
				// -- Append newline to file if file doesn't end with one
				// -- when creating a new row.

				fptr.writeBytes("\n");
			}

			fptr.writeBytes(filestring.toString());
			fptr.close();
		}
		catch(Exception ef)
		{
			try
			{
				if (fptr != null)
				{
					fptr.close();
				}
			}
			catch(IOException eex){}

			throw new AgentSnmpException("Error while adding row to the file: "+name+"\n"+ef+"\n");
		}

		// REFRESH THE INSTANCES SO THAT THE THING GETS REFLECTED
		refreshInstances(indexNode);
		return true;
	}

	private void AddExternalIndice(StringBuffer out,SnmpVarBind binding)
	throws AgentSnmpException
	{
		// Writes, at the front of the new row, the values of index objects that are not columns of
		// this entry. This matches the leading-field layout read when the entry uses external
		// indices; an entry without them gets nothing.
		AgentMibNode reqnode = (AgentMibNode) mibOperations.getMibNode(binding.getObjectID());

		AgentMibNode parent = (AgentMibNode) reqnode.getParent();
		if (!parent.getExternalIndex())
			return;

		int[] currentinstance = reqnode.getOID();
		int[] reqoid = binding.getObjectID().toValue();
		int[] objidinstance = new int[reqoid.length - currentinstance.length];

		for (int i = 0; i < reqoid.length - currentinstance.length; i++)
		{
			objidinstance[i] = reqoid[currentinstance.length + i];
		}

		Vector instanceVector = null;
		try 
		{
			// Elements are read as strings, position i matching index node i.
			instanceVector = AgentMibUtil.decodeInstance(objidinstance,
					parent.indexNodeVector);     
			int inst = -1;
			String tmpstr = null;
			int size = parent.indexNodeVector.size(); 
			for (int i = 0; i < size; i++) 
			{
				AgentMibNode exnode = (AgentMibNode) parent.indexNodeVector.elementAt(i);
				inst = parent.getChildList().indexOf(exnode);

				// -- If exnode is not a child of tablentry, then it will be -1
				if (inst == -1) 
				{
					tmpstr = (String) instanceVector.elementAt(i);

					out.append(tmpstr + fieldSeparator.substring(0,1));
				}
			}
		}
		catch (Exception e)
		{
			utils_2.println("Unable to decode instance "+e);
			throw new AgentSnmpException("Error while adding row to the file: "+name+"\n"+e+"\n");
		}
	}


	/**
	 * Column update without row deletion.
	 */
	private String getFileString(SnmpVarBind binding)
	throws AgentSnmpException
	{
		return getFileString(binding,false);
	}

	/**
	 * Builds the complete new file text. Every row reachable through fileModel is re-read from its
	 * stored offset and copied in fileModel order, except the requested row, which is either
	 * prefixed with ## or rebuilt with the binding's value in its column. Lines without a
	 * fileModel entry, such as comments and blank lines skipped by makeInstances, are not visited.
	 */
	private String getFileString(SnmpVarBind binding, boolean need_row_delete)
	throws AgentSnmpException
	{
		String tmpstr=null;
		RandomAccessFile file =null;

		name=name.trim();

		try 
		{
			utils_2.checkFilePerms(name,"r");
		} 
		catch(Exception e)
		{
			throw new AgentSnmpException("Exception while getting file value: "+e.toString());
		}

		try 
		{
			file=new RandomAccessFile(name,"r");
		}
		catch (Exception e)
		{
			if (e instanceof IOException)
			{
				throw new AgentSnmpException("Error in opening file: "+name +"\n" +e + "\n");
			}
		}

		AgentMibNode reqnode = (AgentMibNode) mibOperations.getMibNode(binding.getObjectID());
		int[] currentinstance = reqnode.getOID();
		// The instance is taken from the part of the requested OID beyond the column's OID length.
		int[] objidinstance   = AgentUtil.getInstance(
				binding.getObjectID().toValue(),currentinstance.length);

		AgentMibNode parent =(AgentMibNode) reqnode.getParent();
		if  (!parent.isTableEntry())
		{
			utils_2.messageTrace(" parent not a entry cant modify Table element for : "+reqnode.getLabel());
		}

		Vector instVector = new Vector();                                    
		Enumeration en = parent.indexNodeVector.elements();
		while(en.hasMoreElements())
			instVector.addElement((MibNode) en.nextElement());

		StringTokenizer tok ;
		StringTokenizer tok2 ;
		String stmpstr;
		Vector othervalues;

		boolean matched = false;

		boolean indice =  parent.getExternalIndex() ;
		int column_no = getColumnNo(reqnode);

		StringBuffer fileContents =new  StringBuffer();
		FileTableEntry entry =null;
		boolean firsttime = true;

		boolean found =false;
		try 
		{   
			boolean foundValue = false;

			// The next entry is fetched before the line is handled, so the continue statements
			// still advance the walk.
			while((firsttime) || (entry !=null))
			{
				FileTableEntry nextent = null ;

				if(firsttime)
				{
					entry=(FileTableEntry)fileModel.getFirstEntry();
					if(entry == null)
					{
						// An empty model means there are no rows, so nothing can be modified.
						AgentUtil.throwNoSuchInstance();
					}
					firsttime=false;
				}
				file.seek(entry.getFilePointer());
				tmpstr=null;
				tmpstr = file.readLine();

				nextent=  (FileTableEntry)fileModel.getNextEntry(entry);
				entry = nextent;

				if(tmpstr.startsWith("#")) 
				{
					fileContents.append(tmpstr+"\n");
					continue;    
				} 

				if(fieldSeparator.trim().length()<=0)
				{
					tok = new StringTokenizer(tmpstr,fieldSeparator);
					tok2 = new StringTokenizer(tmpstr,fieldSeparator);
				}
				else
				{
					tok = new StringTokenizer(tmpstr,fieldSeparator.trim(),true);
					tok2 = new StringTokenizer(tmpstr,fieldSeparator.trim(),true);
				}

				stmpstr = null;                     

				if (tok.hasMoreElements())
				{
					stmpstr=tok.nextToken();

					othervalues = new Vector();
					while (tok2.hasMoreElements())
					{
						othervalues.addElement(tok2.nextToken());
					}

					if(fieldSeparator.trim().length() !=0 )
					{
						othervalues  = 
								checkFieldSeparator(othervalues,fieldSeparator.trim());

						// The cleaned fields are joined again with the first separator character
						// and re-split without delimiters. tok then yields one token per field,
						// with NULL standing for empty ones, and stmpstr holds the first field.
						StringBuffer vec = new StringBuffer();
						for(int k=0;k < othervalues.size() ; k++)
						{
							if(k+1 !=othervalues.size())
							{
								vec.append(othervalues.elementAt(k) +fieldSeparator.substring(0,1));
							}
							else
							{
								vec.append(othervalues.elementAt(k));
							}
						}

						tok = new StringTokenizer(vec.toString(),fieldSeparator.trim());
						stmpstr = tok.nextToken();

					}

					int[] linst =
							getInstance(instVector,othervalues,indice);

					if (!found)
					{
						// -93 is the set request
						matched = isRequiredRow(AgentUtil.compareTo(linst,objidinstance),-93);
					}

					if (matched)
					{
						found = true;
					}

					if((found)&&(matched))
					{
						System.out.println("the column no is "+column_no);

						// Clearing matched keeps every later row on the copy branch, so only the
						// target row is rebuilt.
						matched= false;

						if(need_row_delete)
						{
							// the row is commented out
							fileContents.append("## " + tmpstr.toString() +"\n");
							foundValue = true;
							continue;
						}
						else if (column_no == 1)
						{
							// Column 1 is the first field, so the new value takes its place and
							// the remaining tokens follow, each after the first separator
							// character.
							fileContents.append(binding.getVariable().toString());
							while(tok.hasMoreTokens())
							{    
								fileContents.append(fieldSeparator.substring(0,1) +tok.nextToken());
							}
							fileContents.append("\n");
						}
						else
						{
							if(stmpstr.equals("NULL"))
							{
								fileContents.append(fieldSeparator.substring(0,1));
							}
							else
							{
								fileContents.append(stmpstr);
							}
							// Fields before the target are copied, and a NULL among them is
							// written as a bare separator. For row 1,a,b,c with separator "," and
							// X set on column 3, the loop adds ,a and then ,X takes b's place,
							// giving 1,a,X,c.
							for(int k=1;k < column_no-1 ; k++)
							{
								tmpstr = tok.nextToken();

								if(tmpstr.equals("NULL"))
								{
									fileContents.append(fieldSeparator.substring(0,1));
								}
								else
								{ 
									fileContents.append(fieldSeparator.substring(0,1) +tmpstr);
								}
							}

							fileContents.append(fieldSeparator.substring(0,1) +binding.getVariable().toString());
							foundValue = true;

							// Consumes the target column's old value so it is not copied.
							stmpstr=tok.nextToken();

							while(tok.hasMoreTokens())
							{    
								tmpstr = tok.nextToken();

								if(tmpstr.equals("NULL"))
								{
									fileContents.append(fieldSeparator.substring(0,1));
								}
								else
								{
									fileContents.append(fieldSeparator.substring(0,1) +tmpstr);
								}
							}
							fileContents.append("\n");
						}
					}
					else
					{
						// Rows other than the target are copied back as read, untrimmed.
						fileContents.append(tmpstr.toString() +"\n");
					}

				}
			}               
			file.close();

			// If foundValue was not set, noSuchInstance is thrown. Callers rewrite the file only
			// after this returns, so the file is then left as it was.
			if(! foundValue)
			{
				AgentUtil.throwNoSuchInstance();
			}
		}
		catch (Exception e)
		{
			try 
			{
				if (file != null)
				{
					file.close();
				}
			}
			catch(IOException ex)
			{}
			if (utils_2.debugLevel==3)
			{ 
				e.printStackTrace();
			}

			throw  (AgentSnmpException) e;
		}

		return fileContents.toString(); 
	}

	//-- Looks if it is a create-row request.

	static boolean isCreateRow(Vector varbinds,AgentMibOperations mibOperations)
	throws AgentSnmpException
	{
		// Looks for a status column carrying value 2 for EntryStatus or 4 for RowStatus. The first
		// such binding is overwritten in place with 1, so a row created from the same vector
		// stores 1 in its status column. Bindings whose value is not an Integer are passed over by
		// the empty catch.
		SnmpVarBind binding = (SnmpVarBind)varbinds.elementAt(0);

		AgentMibNode reqnode = (AgentMibNode) mibOperations.getMibNode(binding.getObjectID());

		if (reqnode == null)
		{
			throw new AgentSnmpException("oid's node not set properly\n, might be some problem with pdu.decode\n");
		}

		boolean doit = false; 
		String stmpstr=null;
		Enumeration en = varbinds.elements();
		SnmpVarBind vb=null;

		while(en.hasMoreElements())
		{
			vb=(SnmpVarBind)en.nextElement();  
			stmpstr =((AgentMibNode) mibOperations.getMibNode(vb.getObjectID())).getSyntax().getName() ;

			try 
			{
				if(  (stmpstr.equals("EntryStatus")) &&  (((Integer)vb.getVariable().toValue()).intValue() == 2) )
				{
					vb.setVariable(new SnmpInt(1));
					doit= true;
					break;
				}
				else if ( (stmpstr.equals("RowStatus")) &&  (((Integer)vb.getVariable().toValue()).intValue() == 4) )
				{
					vb.setVariable(new SnmpInt(1));
					doit= true;
					break;
				}
			} 
			catch (Exception ex)
			{
			}
		}

		return doit;
	}


	// Remakes the instances of all the columns and drops the rows
	// whose status column marks them as deleted.

	private void refreshInstances(AgentMibNode indexNode)
	throws AgentSnmpException
	{
		AgentMibNode tmpnode = null;
		AgentMibNode statusNode = null;
		// Works on every child of the given node's parent entry, not only on the given column.
		Enumeration ennum =  indexNode.getParent().getChildList().elements();

		while(ennum.hasMoreElements())
		{
			tmpnode = (AgentMibNode) ennum.nextElement();
			String str = tmpnode.getSyntax().getName();

			// If several children have a status syntax, the last one in child order is used.
			if ((str.equals("EntryStatus")) || (str.equals("RowStatus")))
			{
				statusNode = tmpnode;
			}

			// instances is cleared first so each column is rebuilt from the current file contents.
			tmpnode.instances  = null;

			try
			{
				AgentMibMacro.makeInstances(tmpnode);
			}
			catch (Exception e)
			{
				throw new AgentSnmpException(e.toString());
			}
		}

		String stmpstr = null;
		Vector removevector = new Vector();
		Enumeration en;
		InstanceType tmpobj;

		if ((statusNode != null) && (statusNode.instances != null)) 
		{
			en = statusNode.instances.elements();

			while(en.hasMoreElements())
			{
				tmpobj = (InstanceType) en.nextElement();            
				stmpstr=(String) tmpobj.value;

				int val = Integer.parseInt(stmpstr);

				stmpstr =statusNode.getSyntax().getName() ;

				// Instances whose status field reads 4 under EntryStatus or 6 under RowStatus are
				// collected; their OIDs are then removed from every column.
				if( ( (val == 4) && (stmpstr.equals("EntryStatus"))) || 
					( (val == 6) && (stmpstr.equals("RowStatus"))) )
				{
					removevector.addElement(tmpobj.instanceOID);
				}
			}
		}

		ennum =  indexNode.getParent().getChildList().elements();

		while(ennum.hasMoreElements())
		{
			tmpnode = (AgentMibNode) ennum.nextElement();
			int i=0;
			// The loop walks a clone while removing from the live vector, so i tracks the live
			// position. With A, B, C and B removed, i goes 0, 1, back to 0, then 1, so C is
			// checked at its new position 1.
			en= ((Vector) tmpnode.instances.clone()).elements();

			while(en.hasMoreElements())
			{
				tmpobj = (InstanceType) en.nextElement();            
				Object o = tmpobj.instanceOID;

				if (belongsTo(o,removevector))
				{
					tmpnode.instances.removeElementAt(i);
					i--;
				}   

				i++;
			}
		}
	}

	/**
	 * Instance arrays are compared through their arrayToString text, because Java arrays do not
	 * compare by content with equals or Vector.contains.
	 */
	private boolean belongsTo(Object  vec,Vector vector)
	{
		String instanceString = utils_2.arrayToString(vec);

		Enumeration en = vector.elements();
		boolean ret = false;

		while(en.hasMoreElements())
		{
			if(instanceString.equals(utils_2.arrayToString(en.nextElement())))
			{
				ret=true;
				break;
			}
		}
		return ret;
	}

	public RandomAccessFile openRandomFile() throws AgentSnmpException
	{
		// Opens name read-only. If that fails, it looks for the same file name in the agent's
		// data-file directory, and on success name is replaced by the path found there.
		file = null;
		boolean matched=true;
		String fileSeparator = java.io.File.separator;

		String nameold = name;
		name = name.trim();

		// Foreign separators are converted only when the name has no native one. On Windows
		// a/b.txt becomes a\b.txt; elsewhere a\b.txt becomes a/b.txt.
		if(name.indexOf(fileSeparator) == -1)
		{
			if(fileSeparator.equals("\\"))
			{
				name = new StringBuffer
				(name.replace('/', File.separatorChar)).toString();
			}
			else
			{
				name = new StringBuffer
				(name.replace('\\', File.separatorChar)).toString();
			}
		}

		try 
		{
			utils_2.checkFilePerms(name,"r");
		}
		catch(Exception e)
		{
			// A permission failure does not stop the open attempt; it only sends the method to the
			// fallback search.
			matched = false;
		}

		try
		{
			file = new RandomAccessFile(name,"r");
		}
		catch (Exception e)
		{
			if (e instanceof IOException)
			{
				System.out.print("Error in opening Table file: "+name+"\n");
				matched = false;
			}
		}

		if (matched == true)
		{
			return file;
		}

		String extract_fileName = extract_file(name);
		if (extract_fileName == null)
		{
			// The error reports the name as it was before trimming and conversion.
			throw new AgentSnmpException("Error in opening file: "+ nameold);
		}
		name = extract_fileName;


		try 
		{
			utils_2.checkFilePerms(name,"r");
		}
		catch(Exception e)
		{
			throw new AgentSnmpException("Exception while getting file value: "+e.toString());
		}

		try
		{
			file = new RandomAccessFile(name,"r");
		}
		catch (Exception e)
		{
			if (e instanceof IOException)
			{
				System.out.print("Error in opening Table file: "+name+"\n");
			}

			throw new AgentSnmpException("Error in opening file: "+name +"\n" +e + "\n");
		}

		return file;
	}

	/**
	 * With a home directory set, the search goes to its mibs/datafiles subdirectory, appended to
	 * homeDirectory without an added separator; otherwise it goes to the absolute working
	 * directory.
	 */
	private String extract_file(String name)
	{

		String fileSeparator = java.io.File.separator;
		String currentDir = null;
		if (SnmpAgent.homeDirectory != null)
		{
			currentDir = SnmpAgent.homeDirectory + "mibs"+fileSeparator+"datafiles";
		}
		else
		{
			currentDir = new java.io.File("").getAbsolutePath();
		}

		int index = name.lastIndexOf(fileSeparator);
		String filename = null;
		if(index != -1)
		{
			// substring(index) keeps the leading separator, so only the bare file name is reused:
			// a name ending in /x/t.txt resolves to the directory followed by /t.txt.
			filename = currentDir +  name.substring(index);
		}
		else
		{
			// A separator joins the directory and the bare name.
			filename = currentDir + fileSeparator + name;
		}

		if (new java.io.File(filename).exists())
			return filename;

		// null means not found; openRandomFile then fails with the original name.
		return null;
	}

	/**
	 * Builds the instance of a row from the values of its index columns.
	 * @param indexValues vector of the index nodes
	 * @param tokens strings which are shown in the file 
	 * @param forExternalIndex if true, the index values are taken from the
	 * leading fields of the row
	 */

	private int[] getInstance(Vector indexValues,Vector tokens,boolean forExternalIndex)
	throws AgentSnmpException
	{   
		MibNode node=null;

		int size = indexValues.size();
		// Too few fields gives null after a message rather than an exception.
		if(tokens.size() < size)
		{
			System.err.println(" Error in FILE-COMMAND number of elements");
			System.err.println(" are less than number of indices");
			return null;
		}

		Vector instEntities = new Vector();
		String stmpstr = null;

		for(int zs=0; zs < size ; zs++)
		{
			int inde = 0;
			SnmpVar var = null;
			stmpstr=null;

			try 
			{
				node = (MibNode) indexValues.elementAt(zs);

				if (forExternalIndex)
				{
					inde = zs;
				}
				else
				{
					// For internal indices the field position is the index column's zero-based
					// position among the entry's children, which is getColumnNo minus one.
					inde= node.getParent().getChildList().indexOf(node);
				}

				stmpstr = (String) tokens.elementAt(inde);        
			}
			catch (Exception eee)
			{
				throw new AgentSnmpException("Exception "+
						"in getting instances of file-table: "+
						eee + "\n");
			}

			// 4 is the octet string type
			if(node.getSyntax().getType() != 4)
			{
				stmpstr = new String(stmpstr.trim());
			}

			try 
			{
				var = node.getSyntax().createVariable(stmpstr);
				instEntities.addElement(var);
			}
			catch (SnmpException se)
			{
				utils_2.messageTrace("Error in creating vars for FILE-COMMAND ");
				// A value that does not parse under the index syntax makes the whole row's
				// instance null.
				return null;
			}
		}

		int[] tmpArray = null;

		try
		{
			tmpArray = AgentMibUtil.encodeInstanceString(instEntities,indexValues);
		}
		catch(Exception ex)
		{
			// Encoding errors are printed and also leave the result null.
			System.err.println("Error encoding index for FILE-COMMAND "+ex.getMessage());

			if (utils_2.debugLevel==3)
			{
				ex.printStackTrace();
			}
		}

		return tmpArray;
	}

	// mode: -96 get, -95 get-next, -93 set request

	private boolean isRequiredRow(int ret,int mode)
	throws AgentSnmpException
	{
		// A positive comparison outside get-next throws noSuchInstance instead of returning false.
		// This stops forward scans for get and set once they have passed the wanted row.
		boolean matched = false;

		if (ret  > 0)
		{
			if (mode == -95)
			{
				matched = true;
			}            
			else
			{
				AgentUtil.throwNoSuchInstance();
			}
		}
		else if (ret < 0) 
		{
			matched = false;
		}
		else if (ret == 0)
		{
			if (mode == -96 || mode == -93)
			{
				matched = true;
			}
			else
			{
				matched = false;
			}

		}

		return matched;
	}


	private void executeFileCommand()
	{
		// Runs only for each-time execution (instantiate 0) with a non-empty command. The
		// command's output is discarded and a failure is only logged, so the file is then read as
		// it stands.
		if ( (instantiate == 0) && (command_string.length() > 0) )
		{
			try 
			{
				getExecCommand(command_string, timeout); 
			} 
			catch (AgentSnmpException ex) 
			{
				utils_2.debugPrintMedium("Error in executing file command: "+command_string);
			}
		}
	}

	/**
	 * Executes the given commandString and returns what the program printed
	 * on the standard output. With a timeout of zero or less the command is
	 * treated as a daemon and is not waited for.
	*/

	String getExecCommand(String commandString,long timeout) 
	throws AgentSnmpException
	{

		// A blank command returns null without starting anything.
		if (commandString.trim().length() <= 0)
		{
			return null;
		}

		// invoke the command
		RunCmd runCommand = new RunCmd(commandString);

		// isAlive is polled below to tell whether the started command is still running.
		runCommand.start();

		long time= System.currentTimeMillis();

		// timeout is in milliseconds, measured against currentTimeMillis. Zero or less is the
		// daemon case, which only checks after 100 ms that the command is still alive.
		if (timeout <= 0) 
		{
			// means do not wait for the command to complete


			try 
			{
				Thread.sleep(100); 
			}
			catch(Exception ex){};

			if (!runCommand.isAlive())
			{
				throw new AgentSnmpException("Somehow the daemon has stopped\n");    
			}
			else
			{
				return new String("daemon started\n");
			}
		}

		// Polls every 10 ms; a timeout of 2000 gives about 200 checks before giving up.
		while(System.currentTimeMillis() <= (time + timeout)) 
		{
			try 
			{
			Thread.sleep(10); 
			} 
			catch(Exception ex){};

			if (!runCommand.isAlive())
			{
				// A negative exit value becomes an error with status byte 5 and the command's
				// stderr; any other finished command returns its trimmed stdout.
				if (runCommand.exitValue < 0)
				{
					throw new AgentSnmpException("Program exited with exitvalue: "+
							runCommand.exitValue +"\n"+
							"Errmsg: "+runCommand.stderr.toString()+"\n",
							(byte) 5);
				}
				else
				{
					return runCommand.stdout.toString().trim();
				}
			}
		}

		if (runCommand.isAlive())
		{
			System.err.print("Timeout exceeded, Stopping the execution\n");
			runCommand.stopCommand();
			throw new AgentSnmpException("Timeout exceeded, execution stopped\n");
		}

		// Reached when the command ended after the last poll; its output is then not collected.
		return null;
	}

	/**
	 * Reads the clause values from tok, which must stand just before the FILE-COMMAND value; ins
	 * is the whole clause text and only tells which keywords are present. Each later value is the
	 * rest of its line after the next colon.
	 */
	void parseCommand(StringTokenizer tok, String ins)
	throws MibException
	{
		RandomAccessFile file = null;
		StringBuffer currentToken = null;

		// Double quotes become NUL characters: trim strips them from both ends but leaves any
		// inside the text. A leading colon left from the keyword is then blanked.
		currentToken = new StringBuffer(tok.nextToken("\n").replace('"','\0').trim());

		if(currentToken.charAt(0) == ':')
		{
			currentToken.setCharAt(0,' ');                
		}

		// The blanked colon remains as a leading space in command_string.
		command_string = currentToken.toString();

		if (ins.indexOf("FILE-NAME") == -1)
		{
			throw new MibException("Error: FILE-NAME  required\n");
		}

		tok.nextToken(":");
		currentToken= null;

		currentToken = new StringBuffer(tok.nextToken("\n").replace('"','\0').trim());

		if(currentToken.charAt(0) == ':')
		{
			currentToken.setCharAt(0,' ');                
		}

		name = currentToken.toString().trim();     

		try 
		{
			// Opening the file here checks it early and may replace name with the fallback path.
			// Failures are printed and parsing continues, and the empty catch below also absorbs
			// closing a null handle.
			file = openRandomFile();
		}
		catch (AgentSnmpException eSnmp) 
		{
			System.err.println("Exception while parsing "+eSnmp.toString());
		}

		try 
		{
			file.close();
		}
		catch(Exception ex)
		{}

		//   checking for field separator; double and single quotes
		//   around it are removed.

		if (ins.indexOf("FIELD-SEPARATOR") != -1)
		{
			tok.nextToken(":");
			currentToken= null;
			currentToken = 
					new StringBuffer(
							tok.nextToken("\n").replace
							('"','\0').replace
							('\'','\0'));

			if(currentToken.charAt(0) == ':')
			{
				currentToken.setCharAt(0,' ');                
			}

			if (currentToken.toString().trim().length() != 0)
			{
			  // The given separator is put in front of the default's tail. "," gives a comma
			  // followed by tab, newline and carriage return: trimming leaves just the comma for
			  // reading, and the first character is the comma for writing.
			  fieldSeparator = 
					 new StringBuffer(currentToken.toString().trim()).append(fieldSeparator.substring(1)).toString();
			}
		}

		if (ins.indexOf("FILE-COMMAND-TIMEOUT") != -1)
		{
			tok.nextToken(":");
			currentToken= null;
			currentToken = new StringBuffer(tok.nextToken("\n").replace('"','\0').replace(':',' ').trim());

			// Colons become spaces so a leftover keyword colon does not spoil the number; a
			// non-numeric value throws NumberFormatException out of this method.
			timeout = Integer.parseInt(currentToken.toString());       
		}

		if (ins.indexOf("EXECUTE-COMMAND") != -1)
		{
			tok.nextToken(":"); 
			currentToken= null;
			currentToken =  new StringBuffer(tok.nextToken("\n").replace('"','\0').trim());

			if(currentToken.charAt(0) == ':')
			{
				currentToken.setCharAt(0,' ');                
			}

			currentToken = new StringBuffer(currentToken.toString().trim());

			// Only each-time selects per-request execution (0). at-start, first_time, any other
			// text or a missing keyword all give 2, so getAgentClauseString writes first_time back
			// as at-start.
			if (currentToken.toString().trim().equals("each-time"))
			{
				instantiate = 0;
			}
			else
				if (currentToken.toString().trim().equals("at-start"))
				{
					instantiate = 2;
				}
				else
					if (currentToken.toString().trim().equals("first_time"))
					{
						instantiate = 2;
					}
					else
					{
						instantiate = 2;
					}
		}
		else       
		{
			instantiate = 2;
		}
	}

	private void refreshTableVector(AgentMibNode requestNode) 
	throws AgentSnmpException
	{
		java.io.File fl= null;
		long res=0;

		try 
		{
			utils_2.checkFilePerms(name,"r");
		} catch(Exception e){
			throw new AgentSnmpException("Exception while getting file value: "+e.toString());
		}

		try
		{
			if (fl == null)
			{
				fl = new java.io.File(name);
			}
		}
		catch (NullPointerException ne)
		{
			utils_2.debugPrintLow("File "+name+" could not be opend ");
		}

		res = fl.lastModified();
		// Any difference, in either direction, triggers a rescan; File.lastModified gives 0 for a
		// missing file.
		if(res != lastModified)
		{
			refreshInstances(requestNode);
			lastModified = res;
			return;
		}
	}

	public String getAgentClauseString()
	{
		StringBuffer modStr = new StringBuffer();

		modStr.append("--\tAGENTCLAUSE\n");
		modStr.append("--\t\t \"\n");                 
		modStr.append("--\t\t FILE-COMMAND: "+getCommandString());
		modStr.append("\n--\t\t FILE-NAME: "+getName());
		// Only the first separator character is shown, so the whitespace tail added by
		// parseCommand is not written out.
		modStr.append("\n--\t\t FIELD-SEPARATOR: '"+
				getFieldSeparator().charAt(0)+"'");
		modStr.append("\n--\t\t FILE-COMMAND-TIMEOUT: "+getTimeout());
		String[] instVal = {"each-time","first_time","at-start"};
		// instantiate indexes this array directly, so only 0 to 2 are valid here.
		modStr.append("\n--\t\t EXECUTE-COMMAND: "+instVal[instantiate]);
		modStr.append("\"\n--\t END AGENTCLAUSE");

		return modStr.toString();
	}


	/**
	 * Scans the whole file for one column node and returns its InstanceType list. Each entry pairs
	 * a row's encoded instance with that row's text in the node's column, or NULL if the row is
	 * short. As a side effect, fileModel is replaced by a new model holding each row's instance
	 * and the offset where its line starts, which later lookups seek to.
	 */
	public synchronized Vector makeInstances(AgentMibNode node)
	throws MibException
	{

		Vector instances  = new Vector();
		InstanceType instance = null;
		StringTokenizer instanceTokens;   
		RandomAccessFile mibFileReader = null;

		long pointr = -1;
		String tmpstrwithoutquotes = null;

		String tmpstr;
		try 
		{
			tmpstr = getName().trim();
		}
		catch(NullPointerException ex)
		{
			// A null file name gives null rather than an empty list.
			return null;
		}

		try 
		{
			mibFileReader =openRandomFile();
		}
		catch(Exception  e)
		{
			System.err.println(e);
			throw new AgentMibException(
					"Exception while making instances: "+e.toString());
		}   

		fileModel = new AgentTableModel();

		int column_no = getColumnNo(node);
		// -- we get the column number here for the required requestNode

		String tmpstring=null;
		try 
		{ 
			// pointr holds the offset where the next line starts and is updated after every line,
			// so it is the row's start when its entry is created.
			pointr = mibFileReader.getFilePointer();

			while (mibFileReader.length() > pointr)
			{
				tmpstring = null;
				tmpstring = mibFileReader.readLine().trim();

				// Blank lines are turned into a comment so they are skipped the same way.
				if (tmpstring.length() <= 0)
				{
					tmpstring = new String("# ");
				}

				tmpstrwithoutquotes  =tmpstring; 
				String fieldSepStr = getFieldSeparator();

				if(tmpstrwithoutquotes.startsWith("#")) 
				{
					pointr =  mibFileReader.getFilePointer();
					continue;
				}

				if(fieldSepStr.trim().length()<=0)
				{
					instanceTokens = 
							new StringTokenizer(tmpstrwithoutquotes,fieldSepStr);
				}
				else
				{
					instanceTokens = 
							new StringTokenizer(tmpstrwithoutquotes,fieldSepStr.trim(),true);
				}

				if(!instanceTokens.hasMoreTokens())
				{
					// -- no fields in the line, skip it
					pointr =  mibFileReader.getFilePointer();

					instanceTokens = null;
					continue;
				}

				Vector othervalues = new Vector();

				while (instanceTokens.hasMoreElements())
				{
					othervalues.addElement(instanceTokens.nextElement());
				}

				if(fieldSepStr.trim().length() !=0 )
				{
					othervalues  = checkFieldSeparator(othervalues,
							fieldSepStr.trim());
				}

				// Without index nodes no instance can be encoded and null is returned; the finally
				// block still closes the file.
				if (((AgentMibNode) node.getParent()).indexNodeVector == null)
				{
					return null;
				}

				Vector instEntities = new Vector();
				boolean forExternalIndex =
						((AgentMibNode) node.getParent()).getExternalIndex();

				for(int zs =0 ; zs <
				((AgentMibNode) node.getParent()).indexNodeVector.size() ; zs++)
				{
					int inde= 0;
					SnmpVar var = null;
					String stmpstr="";

					MibNode nd = 
							(AgentMibNode) ((AgentMibNode) node.getParent()).
							indexNodeVector.elementAt(zs);

					try 
					{
						if (forExternalIndex)
						{
							inde = zs;
						}
						else
						{
							// Field positions follow the same rule as getInstance, but here values
							// reach createVariable untrimmed.
							inde= node.getParent().getChildList().indexOf(nd);
						}
						stmpstr = (String) othervalues.elementAt(inde);        
					}
					catch (Exception ee) 
					{
						throw new AgentMibException("Exception "+
								"in creationg instances of file-table: "+
								ee + "\n");

					}

					var = nd.getSyntax().createVariable(stmpstr);
					instEntities.addElement(var);
				}

				int[] tmpArray = null;
				try
				{
					tmpArray = AgentMibUtil.
							encodeInstanceString(instEntities,
									((AgentMibNode) node.getParent()).indexNodeVector);
				}
				catch(Exception ex)
				{
					if (utils_2.getDebug())
					{
						ex.printStackTrace();
					}

					throw new AgentMibException("Exception "+
							"in creating instances of file-table: "+
							ex + "\n");
				}

				String str = "NULL";

				if (column_no <= othervalues.size())
				{
					str = (String) othervalues.elementAt(column_no-1);
				}

				instance = new InstanceType(tmpArray,  str);
				instances.addElement(instance);
				FileTableEntry entry = new FileTableEntry();
				entry.setInstanceOID(tmpArray);
				entry.setFilePointer(pointr);

				try
				{
					// If addRow throws, the row still appears in the returned instances but has no
					// fileModel entry, so offset-based lookups cannot reach it.
					fileModel.addRow(entry);
				} 
				catch (AgentSnmpException ex) 
				{
					// -- the row is not added; go on with the next line
				}
				finally 
				{                
					pointr =  mibFileReader.getFilePointer();                                        
				}

				pointr =  mibFileReader.getFilePointer();
			}

			mibFileReader.close();
		}
		catch(Exception ex)
		{
			// Any failure during the scan, including the AgentMibException raised for a bad index
			// field, is printed here, and the instances gathered so far are returned.
			System.out.print("Error in parsing Table file: "+tmpstr +"\n"+ex +"\n");

			if (utils_2.getDebug())
			{
				ex.printStackTrace();
			}
		}
		finally
		{
			try
			{
				mibFileReader.close();
			}
			catch(IOException ioe)
			{}
		}

		return instances;
	}


	// Checks the status column of the requested row (or of the next row for
	// a get-next). Returns false and sets the object identifier of the
	// binding to that row if its status is not active.

	public boolean checkForRowStatusColumnValue(SnmpVarBind reqbind,int mono,boolean getNext)
	throws AgentSnmpException
	{
		utils_2.messageTrace("Inside the function :  checkForRowStatusColumnValue()");

		// mono is used as the zero-based field position of the status column. column_no, which is
		// one-based, equals mono + 1 exactly when the request is on the status column itself.
		RandomAccessFile file = null;

		name=name.trim();

		if(mibOperations == null)
		{
			if (utils_2.debugLevel==3)
				System.out.println("mibOperations is null");
			// Without MIB operations the method returns false and leaves the binding unchanged.
			return  false;
		}

		try 
		{
			utils_2.checkFilePerms(name,"r");
		}
		catch(Exception e)
		{
			throw new AgentSnmpException("Exception while getting file value: "+e.toString());
		}

		try
		{
			file = new RandomAccessFile(name,"r");
		}
		catch (Exception e)
		{
			if (e instanceof IOException)
			{
				throw new AgentSnmpException("Error in opening file: "+name +"\n" +e + "\n");
			}
		}

		AgentMibNode reqnode = (AgentMibNode) mibOperations.getMibNode(reqbind.getObjectID());

		int[] currentinstance  = reqnode.getOID();

		int[] reqoid = reqbind.getObjectID().toValue();

		int[] objidinstance = AgentUtil.getInstance(
				reqoid,
				currentinstance.length);

		int column_no  = getColumnNo(reqnode);

		// the request carries no instance
		boolean len= false;
		if(reqoid.length == currentinstance.length)
			len=true;       

		AgentMibNode parent =(AgentMibNode) reqnode.getParent();
		if  (!parent.isTableEntry())
		{
			utils_2.messageTrace(" parent not a entry cant modify Table element for : "+reqnode.getLabel());
		}

		Vector instVector = parent.indexNodeVector;                                    

		StringTokenizer tok ;

		Vector othervalues;

		boolean indice =
				parent.getExternalIndex();

		if(indice)
		{
			// External index values fill the leading fields, so the status field moves right by
			// their count: mono 3 with two external indices reads field 5.
			mono +=parent.getExIndiceCount();
		}

		FileTableEntry entry =null;
		boolean firsttime = true;
		boolean found =false;
		
		try 
		{
      
			while((firsttime) || (entry !=null))
			{
				FileTableEntry nextent = null ;
				if(firsttime)
				{
					// The refresh runs once, before the first entry is read, so the walk uses
					// offsets from the current file.
					refreshTableVector(reqnode);
					entry=(FileTableEntry)fileModel.getFirstEntry();
					if(entry == null)
					{
						AgentUtil.throwNoSuchInstance();
					}
					firsttime=false;
				}


				file.seek(entry.getFilePointer());
				String tmpstr=null;
				tmpstr = file.readLine();


				nextent=  (FileTableEntry)fileModel.getNextEntry(entry);
				entry = nextent;


				if(tmpstr.startsWith("#")) 
				{
					continue;    
				} 


				if(fieldSeparator.trim().length()<=0)
				{
					tok = new StringTokenizer(tmpstr,fieldSeparator);
				}
				else
				{
					tok = new StringTokenizer(tmpstr,fieldSeparator.trim(),true);
				}

				String stmpstr = null; 

				if (tok.hasMoreElements())
				{
					othervalues = new Vector();

					while (tok.hasMoreElements())
					{
						othervalues.addElement(tok.nextToken());
					}

					if(fieldSeparator.trim().length() !=0 )
					{
						othervalues  = 
								checkFieldSeparator(othervalues,fieldSeparator.trim());
					}

					int[] inst = getInstance(instVector,othervalues,indice);

					// A row whose instance cannot be built ends the check with true, as for an
					// active row.
					if(inst == null)
					{
						if(utils_2.debugLevel==3)
							System.out.println("Wrong!!! number of elements in indeces never exceed number of columns in a table");

						file.close();
						return true;
					}

					// This is tested on the first data row, so a request on the status column
					// returns true before any row is compared.
					if (column_no == mono+1)
					{

						if(utils_2.debugLevel==3)
							System.out.println("Request on rowstatus column of a table");

						file.close();
						return true;
					}

					// For get, the row equal to the request is the one checked. For get-next,
					// equality only marks the row, and the following row in fileModel order is
					// checked on the next pass.
					if((found == false) && (getNext == false) )
					{
						if(AgentUtil.compareTo(inst,objidinstance) == 0)                		
						{
							found=true;
						}
					}

					if(found == true)
					{
						int[] larr = 
								utils_2.addIntArrays(currentinstance,inst);

						stmpstr = (String) othervalues.elementAt(mono);
						// Status 1 gives true. Any other value points the binding at that row in
						// the requested column and returns false.
						int no =  (new Integer(stmpstr)).intValue();
						if(no != 1)
						{                             				
							reqbind.setObjectID(new SnmpOID(larr));
							file.close();                                  
							return false;
						}
						else
						{
							file.close();     	                        	
							return true;
						}
					}
					else if (len == true)
					{
						stmpstr = (String) othervalues.elementAt(mono);
						int no =  (new Integer(stmpstr)).intValue();
						if(no != 1)
						{     	
							int[] larr = 
									utils_2.addIntArrays(currentinstance,inst);

							reqbind.setObjectID(new SnmpOID(larr));                            
							file.close();
							return false;
						}
						else
						{
							file.close();
							return true;
						}
					}
					else if(getNext && (AgentUtil.compareTo(inst,objidinstance) == 0))
					{
						found = true;
					}
				}
			}

			file.close();
		} 
		catch (Exception e)
		{
			try 
			{
				if (file != null)
				{
					file.close();
				}
			}
			catch(IOException ex)
			{}

			if (utils_2.debugLevel==3)
			{ 
				e.printStackTrace();
			}

			throw  (AgentSnmpException) e;
		}        

		// Reached when no row qualified, including a get-next on the last row.
		AgentUtil.throwNoSuchInstance();
		return false;
	}

	public String getFileName()
	{
		return name;
	}

	/**
	 * Gives the one-based field position of a column within a row. Without external indices it is
	 * the child position plus one. With them, an index node's position in indexNodeVector plus one
	 * is used; any other child is shifted past the index fields. With two index nodes, both
	 * external, child 0 maps to field 3; with only one of them external, child 0 maps to field 2.
	 */
	private int getColumnNo(AgentMibNode reqnode)
	{
		int column_no = 0;
		AgentMibNode parent = 
				(AgentMibNode) reqnode.getParent();

		boolean indice = parent.getExternalIndex();

		if (indice)
		{
			column_no = parent.indexNodeVector.indexOf(reqnode);

			if (column_no == -1)
			{
				int indiceCount = parent.indexNodeVector.size();

				if (parent.getExIndiceCount() == indiceCount)
				{
					column_no = 
							indiceCount + 1 + parent.getChildList().indexOf(reqnode);
				}
				else
				{
					column_no = 
							indiceCount + parent.getChildList().indexOf(reqnode);
				}
			}
			else
			{
				column_no += 1;
			}
		}
		else
		{
			column_no = parent.getChildList().indexOf(reqnode) + 1;
		}

		return column_no;
	}

	// Removes the separator tokens from the fields; an empty field between
	// two adjacent separators becomes "NULL".

	private Vector checkFieldSeparator(Vector othr,String qupattern)
	{
		// othr must come from a tokenizer that returns delimiters, and qupattern is the delimiter
		// text those tokens equal. For a,,b the tokens a , , b become a NULL b: two adjacent
		// separators are replaced by one NULL, and a separator followed by a field is simply
		// removed. The list is changed in place and also returned.
		int qindex   = 0;
		// next remembers where the following separator was. After a NULL insertion the next
		// separator found can sit exactly there, and it is then removed directly.
		int next     = -2;

		// A separator as the first token means the line began with an empty field.
		if (othr.indexOf(qupattern) == 0)
		{
			// A separator as the very first token stands for an empty leading field, so ,a becomes
			// NULL a.
			othr.insertElementAt("NULL",0);
		}
		while(true)
		{
			qindex = othr.indexOf(qupattern,qindex);

			if (qindex == -1)
			{
				return othr;
			}

			if (qindex == next)
			{
				othr.removeElementAt(qindex);
				continue;
			}

			next = othr.indexOf(qupattern,qindex+1);

			if (next == -1)
			{
				break;
			}

			if (next != (qindex +1))
			{
				othr.removeElementAt(qindex);
				continue;
			}

			othr.removeElementAt(qindex);
			othr.removeElementAt(qindex);
			othr.insertElementAt("NULL",qindex);
		}

		// qindex is the last separator. If it was the final token, removing it leaves qindex equal
		// to the size and a trailing NULL is added, so a,b, gives a b NULL.
		othr.removeElementAt(qindex);

		if (qindex == othr.size()) 
		{
			othr.insertElementAt("NULL",qindex);
		}

		return othr; 
	}
}
