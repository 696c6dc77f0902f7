/*
 * Copies an agent's MIB modules, implementation classes and data files into a package directory,
 * and builds the text of the launch and registration scripts that go with it. createPackage first
 * rebuilds the directory tree through CheckDirectories. It then copies the main MIB file and every
 * imported module that sits beside it. Last, it walks the module's nodes and copies the file or
 * class each one names. The script builders read state set beforehand: agentName, subtree and port
 * through the setters, and pkgDir for the list of jar files. Packaging needs both the module and
 * the install directory set before createPackage runs.
 */
package com.adventnet.snmp.mibs;

import com.adventnet.snmp.mibs.agent.ClassCommand;
import com.adventnet.snmp.mibs.agent.FileCommand;
import com.adventnet.utils.agent.utils_2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.StringTokenizer;

/** This is a packaing class to copy all the files and classes used
  * in the agent.
  * This class copies:
  *     1) MIB files used
  *     2) Class Files (Implementations)    
  *     3) Data Files (like properties file)              
  */

    
public class PackageAgent 
{
    
    String pkgDir;                                      //Stores the name of Package directory
    /**
     * Source of the MIB file name, its imports and its node list; createPackage does nothing while
     * it is null.
     */
    AgentMibModule currentModule;                       
    /**
     * Cleared by CheckDirectories and filled by MakeDirectories when a directory cannot be made;
     * callers can read it after a failed package run.
     */
    String ErrorMessg;                                  //Stores the error message if any.

    String agentName;                                   //Agent name
    String subtree;                                     //Enterprise Number
   
    /**
     * Written into the registration file; it stays 0 unless setPort is called first.
     */
    int port;                                       //default port
    /**
     * Inserted as-is, quotes included, as the command entry of the resource file; the $PORT in it
     * is left for the shell to expand.
     */
    private String command = "\"/etc/snmp/conf/RunSolsticeAgent.sh $PORT\""; 
                                                      // For Solstice Platform

    public PackageAgent()
    {
    }


    /**
     * Constructor for Class
     * @param - module is the object of AgentMib Module
     * @param - directoryName is the directory where file will be copied
     */
    
    public PackageAgent(AgentMibModule module,String directoryName) 
    {
        // Packages at once, so this constructor needs a non-null directory; the no-argument
        // constructor plus setModule, setInstallDir and an explicit createPackage call gives the
        // same result.
        currentModule = module;
        pkgDir        = directoryName;
        createPackage();
    }

    public void setModule(AgentMibModule module)
    {
        currentModule = module;            
    }
    
    public void setInstallDir(String appDir)
    {
        pkgDir = appDir;
    }
    

    /**
     * Any failure to build the directories stops the run before anything is copied. A null file or
     * class name, or a failed copy, also returns at once, so nodes after it are not processed.
     */
    public void createPackage()
    {
        String fileString;
        String fileName;
        
        if(currentModule == null) 
        {
            return;
        } 

        fileString = currentModule.getFileName();
        if(fileString == null) 
        {
            return;
        }
        
        File mibFile = new File(fileString);                    
        fileName  = mibFile.getName();    
        
        // Must run before the copies, because it deletes pkgDir/data and creates the mibs,
        // mibs/classes and mibs/datafiles folders that the copies below write into.
        if(!CheckDirectories()) return;

        try {
                FileReader from = new FileReader(fileString);
                FileWriter to = null;
                try {
                // The main MIB keeps only its last path component, for example /home/u/MY-MIB
                // becomes pkgDir/mibs/MY-MIB.
                to = new FileWriter(pkgDir+File.separator+ "mibs"+File.separator+fileName);
                BufferedReader bFrom = new BufferedReader(from);
                BufferedWriter wTo = new BufferedWriter(to);
        
                // ready() only says a read will not block, so this loop copies char by char until
                // the reader reports no buffered data; the streams are also closed if an exception
                // escapes.
                while(bFrom.ready()) 
                {
                    wTo.write(bFrom.read());
                }
                
                bFrom.close();
                wTo.close();
                } finally {
                    try { from.close(); } finally { if(to != null) to.close(); }
                }
                    
                utils_2.print("mibFile over"+"\n");    
        
                // The catch clauses sit outside the while loop, so the first import that throws
                // ends the copying of all remaining imports. Packaging then moves on to the node
                // pass.
                try { 
                    Enumeration list = currentModule.objImports.elements();
                    while ( list.hasMoreElements())
                    {
                        Imports imports = (Imports) list.nextElement();
                        String _impModuleName = imports.getModuleName();
                        
                        // Each import is looked up by module name in the main MIB's own folder, so
                        // an imported module stored anywhere else raises FileNotFoundException,
                        // which is an IOException.
                        String impFileString = new File(fileString).getParent() 
                                                + File.separator+ _impModuleName;
                        FileReader importFrom = new FileReader(impFileString);
                        FileWriter importTo = new FileWriter(pkgDir+ File.separator + 
                                        "mibs" + File.separator + imports.getModuleName());
                        BufferedReader bImportFrom = new BufferedReader(importFrom);
                        BufferedWriter wImportTo = new BufferedWriter(importTo);
            
                        
                        while(bImportFrom.ready()) 
                        {
                            wImportTo.write(bImportFrom.read());
                        }
                
                        bImportFrom.close();
                        wImportTo.close();
                    }                
                }
                catch(NullPointerException npe)
                { 
                }
                catch(ClassCastException cce)
                {
                }
                catch(IOException ioe)
                {
                    ioe.printStackTrace(System.out);
                }


                // Both strings end in a separator, because fileCopy appends the bare file name or
                // class path directly to them.
                String fileDirString = pkgDir + File.separator + "mibs" + File.separator + 
                                        "datafiles"+File.separator;
                String classDirString = pkgDir + File.separator + "mibs" + File.separator + 
                                        "classes"+File.separator;
                Enumeration nodelist = currentModule.getNodeList().elements();

                while (nodelist.hasMoreElements()) 
                {
                    // This try sits inside the loop, so a node with missing commands only skips
                    // that node; the loop continues with the next one.
                    try {
                        AgentMibNode node = (AgentMibNode) nodelist.nextElement();
                        Object command = node.getCommands().
                                    getCommandTable().get("FILE-COMMAND");    
                        // A FILE-COMMAND takes precedence: the continue below means a node that
                        // has one never has its CLASS-COMMAND checked.
                        if(command instanceof FileCommand) 
                        {
                            String file = ((FileCommand) command).getFileName();
                            if(file == null) return; 
                            if(fileCopy(false,file,fileDirString))
                                utils_2.println("Successfully copied  "+file);
                            else 
                            {
                                utils_2.println("Not able to  copy the file  "+file);
                                return;
                            }
                            continue;   
                        }
                        command = node.getCommands().
                                        getCommandTable().get("CLASS-COMMAND");    
                        if(command instanceof ClassCommand) 
                        {
                            String className = ((ClassCommand) command).getClassName();
                            if(className == null) return; 
                                        
                            // Classes whose name contains the excluded package prefix are not
                            // copied. Every other class is copied from mibs/classes under the
                            // working directory.
                            if(className.indexOf("com.adventnet") == -1)
                            {
                                if(fileCopy(true,className,classDirString)) 
                                    utils_2.println("Class Successfully copied  "+className);
                                else 
                                {
                                    utils_2.println("Not able to  copy the class "+className);
                                    return;
                                }
                            }        
                        }                                                                                
                    }
                    catch(NullPointerException npe)
                    { 
                    }
                    catch(ClassCastException cce)
                    {
                    }
                
                  }    //while for AllNodes
            }
            catch(Exception ex)
            {
                ex.printStackTrace(System.out);
            }        
    }
    
    
    /** This method checks for the existence of Installation
      * directories for copy the files. If not it creates all
      * the directories.
      * @returns true if all directories are created succesfully
      *          false otherwise and ErrorMessg will be set 
      */

    private boolean CheckDirectories()
    {            
        // Delete if the data directory is already present
        ErrorMessg = "";
        File root = new File(pkgDir+File.separator+"data");
        deleteRecurse(root);
      
        if(!MakeDirectories(pkgDir)) return false;
        if(!MakeDirectories(pkgDir + File.separator + "mibs")) return false;
        if(!MakeDirectories(pkgDir + File.separator + "mibs" + 
                                            File.separator + "classes")) 
                                return false;
                                
        if(!MakeDirectories(pkgDir + File.separator + "mibs" + 
                                            File.separator + "datafiles")) 
                                return false;
                                
        // The name is resolved against the current working directory and copied to the top of
        // pkgDir, so the process must be started where this file lives.
        if(!CheckAndCopyFile("LICENSE_AGREEMENT"))
        {
            utils_2.println("File LICENSE_AGREEMENT not found ");
            return false;
        }
        if(!CheckAndCopyFile("NETMREG_DATA")) 
        {
            utils_2.println("File NETMREG_DATA not found ");
            return false;
        }
        return true;
    }

    
    
    /** 
      * Deletes all files and subdirectories under target, then target itself.
      * Failures are only logged; the method goes on with the remaining entries.
      */
    private void deleteRecurse(File target)
    {
       if (target.isDirectory()) {
        String[] children = target.list();
        for (int i = 0; i < children.length; i++) {
            String fileToBeDeleted = new String(  target.toString() 
                                                    + "/"+children[i]); 
            utils_2.println("FileName ="+fileToBeDeleted);
            File toBeDeleted = new File(fileToBeDeleted);
                if(toBeDeleted.isDirectory()) {
                   // Child directories are emptied and removed by the recursive call before this
                   // level deletes itself.
                   deleteRecurse(toBeDeleted);
                   
                }
                else
                {
                  
                  try
                    { 
                     if (!toBeDeleted.delete()) {
                        utils_2.println(toBeDeleted.toString()+ " could not be deleted ");
                      }
                      else
                      utils_2.println(toBeDeleted.toString()+ " deleted ");
                    }
                    catch(SecurityException r)
                    {
                      utils_2.println("Error while deleting file "+r);
                    }
                }
        }
        // The directory is now empty so delete it
       
      }
      
      try
      {
        // Runs for both files and directories. A directory is removed only if every child was
        // deleted above, since File.delete does not remove a directory that is not empty.
        if (!target.delete()) {
            utils_2.println(target.toString()+ " could not be deleted ");
            return ;
        }
        else
         utils_2.println(target.toString() + " deleted ");
       }
      catch(SecurityException re)
      {
         utils_2.println("Error while deleting directory "+ re);
      }
    
    } //end of deleteRecurse

    /**
     * Checks whether the file exists.
     * @param filename name of the file to be checked
     * @returns true if the file is present or the check is not permitted
     *          false otherwise
     */
    
    private boolean CheckFile(String fileName)
    {                
        // Holds the answer given when the check is not permitted, so a SecurityException counts as
        // the file being present.
        boolean os = true;
        
        File filetobeChecked = new File(fileName);
        
        try 
        {
            if(filetobeChecked.exists())
                return true;
            else
                return false;                  
        } 
        catch(SecurityException pe) 
        {                      
            utils_2.println("Error while Checking file"+fileName+"  "+pe);
           return os;
        }
    }

    /**
     * The flag picks the mode. In class mode fileName is a dotted class name, read from
     * mibs/classes under the working directory and written under dir in its package folders. In
     * data mode fileName is a path, read as given and written to dir under its last component.
     * Copy errors are printed and the method still returns true; false comes only from a failed
     * package-directory creation.
     */
    public boolean fileCopy(boolean ClassTrueDataFileFalse,String fileName,String dir) 
    {
        String fileSeparator = File.separator;
        
        String fn = fileName;
        String filename = fn;
        
        String str;


        
        
        if(ClassTrueDataFileFalse)
        {
            if(fn.indexOf(".") != -1)
            {
                // Worked example: com.foo.Bar becomes com/foo/Bar; the package part com/foo is
                // created under dir; the target becomes dir + com/foo/Bar.class and the source
                // becomes mibs/classes/com/foo/Bar.class.
                fn = new String(fn.replace('.', File.separatorChar));
                // 1. get the pkg string alone
                int index = fn.lastIndexOf(fileSeparator);
                String fnn = fn.substring(0,index);

                if(!MakeDirectories(dir + fnn)) 
                    return false;
            }

            fn += ".class";
            filename = new String(fn);
            fn = "mibs"+fileSeparator+"classes"+fileSeparator + fn;
        }
        else
        {
            // Data mode, for example conf/agent.txt: the source stays conf/agent.txt relative to
            // the working directory, and the target becomes dir + agent.txt. A name with no
            // separator is used as-is for both.
            int index = fn.lastIndexOf(fileSeparator);
            if(index != -1)
                filename = fn.substring(index+1);
        }


        /* Now, we've a string to copy. Lets copy it. */
        try 
        {
            // dir must end in a separator, because the target is formed by plain string
            // concatenation.
            copyFileContents(new File(fn), new File(dir + filename));
        } 
        catch(SecurityException se) 
        {
            System.out.println("Unable to copy the file " + fn);
            System.out.println("Reason is " + se.toString());

        }
        catch(IOException io) 
        {
            System.out.println("Unable to copy the file " + fn);
            System.out.println("Reason is " + io.toString());

        }

        return true;
    }

    /**
     * Copies bytes in 4096-byte blocks until read returns -1. The nested finally blocks close the
     * output before the input and still close the input if opening the output fails.
     */
    private void copyFileContents(File from, File to) throws IOException
    {
        FileInputStream in = new FileInputStream(from);
        try
        {
            FileOutputStream out = new FileOutputStream(to);
            try
            {
                byte[] buf = new byte[4096];
                int n;
                while((n = in.read(buf)) != -1)
                    out.write(buf, 0, n);
            }
            finally
            {
                out.close();
            }
        }
        finally
        {
            in.close();
        }
    }


    
   /**  This Method creates the directory (with its parents)
     * if it does not exist yet
     * @param  - str name of the directory
     * @returns true if the directory exists or was created
     *          false otherwise and ErrorMessg will be
     *          filled.
     */
    
    private boolean MakeDirectories(String str)
    {
        File dirObj = null;
        boolean os = true;
        
        dirObj = new File(str);
        // An existing directory is accepted as is. mkdirs also creates any missing parents, so
        // pkgDir/mibs/classes can be made in a single call.
        if(!dirObj.isDirectory()) 
        {
            try 
            {
                    if(!dirObj.mkdirs()) 
                    {
                        utils_2.println(dirObj.toString()+" could not be created ");
                        ErrorMessg = dirObj.toString()+" could not be created ";
                        os = false;
                    }                
            }
            catch(SecurityException e) 
            {                      
                // A SecurityException is only logged; os stays true and ErrorMessg is not set, so
                // callers treat the directory as available.
                utils_2.println("Error while creating directory "+e);
            }
        }

        return os;
    }
    
    /** This method checks that the file exists and copies it
      * into the package directory
      * @param - file Name need to be checked
      * @returns true on succesfuly copy
      *          false - otherwise
      */
    
    private boolean CheckAndCopyFile(String str)
    {        
        if (!CheckFile(str)) 
            return false;
        // The target dir ends in a separator, which lets fileCopy append the file's base name
        // directly under pkgDir.
        if(!fileCopy(false,str,pkgDir+File.separator))
            return false;

        return true;
    }
                            
    /**
     * This function is used to write into a file
     * @param str Content to be written in the file
     * @param fileName Name/Location of the file
     * @returns true after successfully writing of file
     */
    
    public boolean writeFile(String str,String fileName)
    {
        FileOutputStream afr = null;
        
        try
        {
            afr = new FileOutputStream(fileName);
            DataOutputStream afDO = new DataOutputStream(afr);
            afDO.writeBytes(str);
            afDO.flush();            
            // The stream is closed in the catch when writeBytes throws.
            afr.close();
            return true;
        }
        catch(IOException ze)
        {
            utils_2.println(" Error writing file = "+fileName);
            if(afr != null)
            {
                try { afr.close(); } catch(IOException ce) { }
            }
            return false;                
        }
    }

    /** This will create a resource file
     */
    
    public String writeResourceFile()
    {
        StringBuffer rstr = new StringBuffer();
        rstr.append("#!/bin/sh\n\n");
        rstr.append("# Resource Configuration file \n");
        rstr.append("# This code was generated by AdventNet AgentToolkit version 3.1 \n\n");
        rstr.append("# File Name: "+agentName+".rsrc\n");
        rstr.append("\nresource =\n");
        rstr.append("{\n\t{\n");
        rstr.append("\t\tregistration_file = \"/etc/snmp/conf/"+agentName+".reg\"\n");
        rstr.append("\t\tpolicy = \"spawn\"\n");
        rstr.append("\t\ttype = \"legacy\"\n");
        rstr.append("\t\tcommand = "+command+"\n");
        rstr.append("\t}\n");
        rstr.append("}");
        return rstr.toString();
    }


    /**
     * Builds the registration file text. The regOID macro takes subtree verbatim, and the agent
     * entry takes agentName and port. A caller that skips setSubTree or setPort gets null or 0 in
     * the output.
     */
    public String writeRegFile()
    {
        StringBuffer rstr = new StringBuffer();
        rstr.append("#!/bin/sh \n\n");
        rstr.append("# Agent Registration File \n");
        rstr.append("# This code was generated by AdventNet AgentToolkit version 3.1 \n\n");
        rstr.append("# File Name: "+agentName+".reg\n");

        rstr.append("\nmacros = { \n");
        rstr.append("  regOID = "+subtree+"\n");
        rstr.append("}\n");

        rstr.append("\n#################\n");
        rstr.append("# agents # \n");
        rstr.append("##################\n");

        rstr.append("\nagents = \n");
        rstr.append("{\n");
        rstr.append("\t{\n");
        rstr.append("\t\tname = \""+agentName+"\"\n");
        rstr.append("\t\tsubtrees = {  regOID } \n");
        rstr.append("\t\ttimeout = 200000\n");
        rstr.append("\t\twatch-dog-time = 60 \n");
        rstr.append("\t\tport = " +port +"\n");
        rstr.append("\t}\n");
        rstr.append("}");
        return rstr.toString();
    }

    /**
     * Builds a POSIX shell launcher. In subagent mode it reads the port from $1 and changes into
     * the fixed configuration directory first. The class started is appName + "_appln".
     */
    public String writeRunFile(String javaPath,String appName,boolean subagent,boolean dataFileAvailable)
    {
        StringBuffer rstr = new StringBuffer();
        String FileSeparator = File.separator;

        String PathSeparator = null;
        // The path separator is the one of the JVM that writes the script, not of the host that
        // will run it.
        PathSeparator = System.getProperty("path.separator");

        rstr.append("#!/bin/sh \n\n");
        if(subagent)
            rstr.append("# This scripts starts the Sub Agent \n");
        else
            rstr.append("# This scripts starts the Agent \n");
            
        rstr.append("# This code was generated by AdventNet AgentToolkit version 3.1 \n\n");
        
        if(subagent)
        {
            rstr.append("AGENTPORT=$1\n\n");
            rstr.append("TARGET_DIR=/etc/snmp/conf/\n");
            rstr.append("cd $TARGET_DIR\n\n");
        }
        
        rstr.append("# set JAVA_HOME here\n");
        rstr.append("JAVA_HOME="+javaPath+"\n");
        rstr.append("export JAVA_HOME \n\n");
        rstr.append("# Set CLASSPATH with various jar files, classes dir and data files\n");
        // Worked example on a Unix JVM, with a.jar and b.jar in pkgDir and data files present:
        // CLASSPATH=:a.jar:b.jar:mibs/classes:mibs/datafiles:. gets the leading separator from
        // this line and the trailing dot from the next.
        rstr.append("CLASSPATH="+PathSeparator+getJarFiles(PathSeparator));
        if(dataFileAvailable) rstr.append("mibs"+FileSeparator+"classes"+PathSeparator+"mibs"+FileSeparator+"datafiles"+PathSeparator);                          
        rstr.append(".\n\n");
        rstr.append("# Add java path with CLASSPATH\n");
        // Appends the JDK classes.zip under JAVA_HOME after the local entries, so those local
        // entries are found first on the class path.
        rstr.append("CLASSPATH=$CLASSPATH"+PathSeparator+"$JAVA_HOME"+FileSeparator+"lib"+FileSeparator + "classes.zip\n\n");
        rstr.append("export CLASSPATH\n\n");

            rstr.append("PATH=$JAVA_HOME/bin"+PathSeparator+"$PATH\n");
        rstr.append("export PATH\n\n");

        rstr.append("java -mx200M "+appName+"_appln");          

    return rstr.toString();
    }

    /**
     * Line separator of the generating JVM; the Windows run file and setup.inp both use it for
     * their line endings.
     */
    String ls = System.getProperty("line.separator");

    /**
     * Builds the batch-file version of writeRunFile with rem comments, set statements and %VAR%
     * references. The subagent branch sets TARGET_DIR to an empty value before changing into it.
     * Unlike the shell version, no export lines are needed.
     */
    public String writeWindowsRunFile(String javaPath,String appName,boolean subagent,boolean dataFileAvailable)
    {
        StringBuffer rstr = new StringBuffer();
        String FileSeparator = File.separator;

        String PathSeparator = null;
        PathSeparator = System.getProperty("path.separator");

        
        if(subagent)
            rstr.append("rem This scripts starts the Sub Agent "+ls);
        else
            rstr.append("rem This scripts starts the Agent "+ls);
            
        rstr.append("rem This code was generated by AdventNet AgentToolkit version 3.1 "+ls+ls);
        
        if(subagent)
        {
            rstr.append("set AGENTPORT=%1"+ls);
            rstr.append("set TARGET_DIR="+ls);
            rstr.append("cd %TARGET_DIR%"+ls+ls);
        }
        
        rstr.append("rem set JAVA_HOME here"+ls);
        rstr.append("set JAVA_HOME="+javaPath+ls);
        rstr.append("rem Set CLASSPATH with various jar files, classes dir and data files"+ls);
        // The jar list comes from getJarFiles, so the script reflects whatever jars are in pkgDir
        // when it is generated.
        rstr.append("set CLASSPATH="+PathSeparator+getJarFiles(PathSeparator));
        if(dataFileAvailable) rstr.append("mibs"+FileSeparator+"classes"+PathSeparator+"mibs"+FileSeparator+"datafiles"+PathSeparator);                          
        rstr.append("."+ls+ls);
        rstr.append("rem Add java path with CLASSPATH"+ls);
        rstr.append("set CLASSPATH=%CLASSPATH%"+PathSeparator+"%JAVA_HOME%"+FileSeparator+"lib"+FileSeparator + "classes.zip"+ls+ls);

        rstr.append("set PATH=%JAVA_HOME%"+FileSeparator+"bin"+PathSeparator+"%PATH%"+ls);
        
        rstr.append("java -mx200M "+appName+"_appln");          

        return rstr.toString();
    }
    public void setAgentName(String agentName)
    {
        this.agentName = agentName;
    }

    public void setSubTree(String subtree)
    {
        this.subtree = subtree;
    }
    
    public void setPort(int port)
    {
        this.port = port;
    }

    /**
     * Scans pkgDir and returns every name whose extension is exactly jar, each followed by the
     * separator. For example a.jar and b.jar give a.jar:b.jar: on Unix, while x.JAR and names
     * without a dot are skipped. The order is whatever File.list returns.
     */
    private String getJarFiles(String PathSeparator)
    {

        File dirObj = new File(pkgDir+File.separator+".");
        String[] contents = dirObj.list();
        String ext;
        StringBuffer ret = new StringBuffer();


        for (int i = 0; i < contents.length; i++) 
        {
            String Filename = contents[i];
            int index = Filename.lastIndexOf(".");
            if(index == -1) continue;
            // Everything after the last dot is taken as the extension, so lib.tar.jar counts and
            // lib.jar.bak does not.
            ext = Filename.substring(index+1,Filename.length()); // Extract extension 
          
            if(ext.equals("jar"))
                ret.append(contents[i]+PathSeparator);
        }
        return ret.toString();
    }

    /**
     * Writes three lines to setup.inp in the current working directory: the jar file's base name,
     * the MIB file's base name, and appName. A missing module or a null jarFiles becomes the word
     * NULL.
     */
    public void writeINPFile(String jarFiles,String appName)
    {
        String  fullName = "NULL";
        String mibFileName = "NULL";
        if(currentModule != null)
        {
            fullName = currentModule.getFileName();
            // Only the last separator-delimited token is kept, for example /opt/mibs/MY-MIB gives
            // MY-MIB.
            StringTokenizer fnS = new StringTokenizer(fullName,File.separator);
            while(fnS.hasMoreTokens())
                mibFileName = fnS.nextToken(File.separator);

        }

        if(jarFiles != null)
        {
            String jar = jarFiles;

            // The jarFiles parameter is reused to hold the last path component, for example
            // /opt/lib/agent.jar becomes agent.jar.
            StringTokenizer fnS = new StringTokenizer(jar,File.separator);
            while(fnS.hasMoreTokens())
                jarFiles = fnS.nextToken(File.separator);


        }
        else
            jarFiles = "NULL";

        StringBuffer rstr = new StringBuffer();
        rstr.append(jarFiles+ls);
        rstr.append(mibFileName+ls);
        rstr.append(appName+ls);



        try {
                    FileOutputStream afr = new FileOutputStream("setup.inp");
                    // Closing the DataOutputStream in the finally also closes the FileOutputStream
                    // underneath it. Any error is printed instead of being thrown to the caller.
                    DataOutputStream afDO = new DataOutputStream( afr);
                    try {
                        afDO.writeBytes( rstr.toString());
                    } finally {
                        afDO.close();
                    }

            }
             catch(Exception p)
             {
                   p.printStackTrace(System.out);
                   System.out.println("Error while writing setup.inp");
             }
        return ;
    }

    /**
     * Returns the text after the last platform separator, or the whole string when there is none.
     * For example dir/a.mib gives a.mib.
     */
    private String getFileNameAlone(String fullname)
    {
        String fileSeparator = File.separator;

        int index = fullname.lastIndexOf(fileSeparator);
        String ret = fullname;
        if(index != -1)
                ret = fullname.substring(index+1,fullname.length());

        return ret;
    }

    
}
