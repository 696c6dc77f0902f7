/*
 * Lets a file-browser dialog work with an SAS server through the client held by an SnmpSession:
 * listing remote directories, fetching remote files into the local working directory, and
 * uploading, appending, creating and removing remote entries. The constructor starts an SnmpAPI
 * and opens the session, which every later call relies on. Listing and fetching send an int
 * message code followed by a UTF string and read back an int code and a UTF string. Each operation
 * first checks for an SAS client and otherwise shows a message; results go into the dialog's two
 * lists and current-directory field.
 */
package com.adventnet.snmp.ui;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpSession;

import java.awt.FileDialog;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.StringTokenizer;

import javax.swing.DefaultListModel;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**Contains methods to communicate with SAS server and retrieve the
 *required files from the SAS server.
 */
public class SasClientFunction {
  SasFileDialog sasBrowser;
  SnmpAPI api;
  SnmpSession snmpsession;

  public SasClientFunction(SasFileDialog sasclient){
    sasBrowser = sasclient;
    try{
      api = new SnmpAPI();
      api.start();
      snmpsession = new SnmpSession(api);
      // A failure while starting the API or opening the session is only shown in a dialog; the
      // object is still created.
      snmpsession.open(sasBrowser.mibbrowser.applet);
    }catch(Exception e){
      JOptionPane.showMessageDialog(sasBrowser,"Exception :"+e);
    }
  }
  
  /**
   * Discards its argument, so status text passed here is never shown.
   */
  void println(String s){
  }

  /**
   * Serves only as the owner frame of the local file dialogs.
   */
  JFrame fra = new JFrame("Choose the file you want to save in the Webserver");

  /**
   * The parent entry goes up via getPrevDir; any other name is appended with a trailing slash,
   * e.g. current '/mibs/' plus 'std' gives '/mibs/std/'. An empty result becomes '/'.
   */
  void downTree(String selectedDirectory){
    String downDir = "";
    if(selectedDirectory.equals(".."+File.separator)){
      downDir = sasBrowser.getPrevDir(sasBrowser.currentDir.getText());
    }else{//append the name of directory selected
      downDir = new String(sasBrowser.currentDir.getText()+selectedDirectory+"/");
    }
    if(downDir.equals("")){
      downDir = downDir+"/";
    }
    listFiles(downDir);
  }
  
  /**Saves the file to SAS server
   */
  void saveFile(){
    byte [] fileByte = null;
    FileInputStream fis = null;
    DataInputStream dis;
    FileDialog fdialog = new FileDialog(fra, "Save File",FileDialog.SAVE);
    Utils.centerWindow(fdialog);
    fdialog.show();
    String dirname =  fdialog.getDirectory();
    String filename=fdialog.getFile();
    // Reads the whole chosen local file into memory, sized by available(), and sends it under its
    // bare file name; a cancelled dialog leaves both parts null, so the open fails into the catch
    // block.
    try{
      fis = new FileInputStream(dirname+filename);
      dis = new DataInputStream(fis);
      fileByte = new byte[fis.available()];
      dis.readFully(fileByte);
      if(snmpsession.getSASClient() != null){
        snmpsession.getSASClient().saveFile(filename, fileByte);
      }else{
        JOptionPane.showMessageDialog(sasBrowser,"Not connected to SAS server");
      }
    }
    catch(Exception fe){
      System.out.println(fe);
      fe.printStackTrace();
      JOptionPane.showMessageDialog(sasBrowser,"Exception :"+fe);
    }
    finally{
      if(fis != null){
        try{ fis.close(); }catch(Exception ce){}
      }
    }
  }

  void appendFile(){
    byte [] fileByte = null;
    FileInputStream fis = null;
    DataInputStream dis;
    FileDialog fdialog = new FileDialog(fra, "Save File",FileDialog.SAVE);
    Utils.centerWindow(fdialog);
    fdialog.show();
    String dirname =  fdialog.getDirectory();
    String filename=fdialog.getFile();
    try{
      fis = new FileInputStream(dirname+filename);
      dis = new DataInputStream(fis);
      fileByte = new byte[fis.available()];
      dis.readFully(fileByte);
      if(snmpsession.getSASClient() != null){
        // Same steps as saveFile, but the bytes go to the SAS client's appendFile call.
        snmpsession.getSASClient().appendFile(filename, fileByte);
      }else{
        JOptionPane.showMessageDialog(sasBrowser,"Not connected to SAS server");
      }
    }
    catch(Exception fe){
      System.out.println(fe);
      fe.printStackTrace();
      JOptionPane.showMessageDialog(sasBrowser,"Exception :"+fe);
    }
    finally{
      if(fis != null){
        try{ fis.close(); }catch(Exception ce){}
      }
    }
  }
  
  /**Deletes the file from SAS server
   */
  void deleteFile(){
  }

  /**Creates directory in SAS server
   */
  void createDir(String dirName){
    try{
      if(snmpsession.getSASClient() != null){
        snmpsession.getSASClient().createDir(dirName);
        // The current directory is listed again so the new entry appears.
        listFiles(sasBrowser.currentDir.getText());
      }else{
        JOptionPane.showMessageDialog(sasBrowser,"Not connected to SAS server");
      }
    }
    catch(Exception fe){fe.printStackTrace();}
  }

  /**Delete the directory in SAS server
   */
  void deleteDir(){
    String deleteDir = sasBrowser.listDir.getSelectedValue().toString();
    try{
      if(snmpsession.getSASClient() != null){
        snmpsession.getSASClient().deleteDir(deleteDir);
        listFiles(sasBrowser.currentDir.getText());
      }else{
        JOptionPane.showMessageDialog(sasBrowser,"Not connected to SAS server");
      }
    }
    catch(Exception fe){fe.printStackTrace();}
  }

  /**
   * Leading int of each request and reply, telling the server and client what the UTF string that
   * follows means.
   */
  static int LIST_DIR_REQ = 1;
  static int LIST_DIR_RESP = 2;
  static int GET_FILE_REQ = 3;
  static int GET_FILE_RESP = 4;
  /**Shows the list of files and directories available under this directory in SAS
   *@param path Full path of the directory in SAS
   */
  void listFiles(String path){

    ByteArrayOutputStream baos = null;
    DataOutputStream dos=null ;
    ByteArrayInputStream bais = null;
    DataInputStream dis = null;
    String getList="";
    // Only text after a '|' past position 0 is sent, e.g. 'c:|/tmp' requests '/tmp'; the full path
    // is still shown in the field.
    int lastIndex=path.indexOf("|");
    // the part after '|' is the path sent to the server
    String requestPath = path;
    if(lastIndex > 0){
      requestPath = path.substring(lastIndex+1);
    }
    try{
      baos = new ByteArrayOutputStream();
      dos = new DataOutputStream(baos);
      dos.writeInt(LIST_DIR_REQ);
      dos.writeUTF(requestPath);
      byte []byt = baos.toByteArray();
      if(snmpsession.getSASClient() != null){
        byte [] b = snmpsession.getSASClient().clientCall(byt);
        bais = new ByteArrayInputStream(b);
        dis = new DataInputStream(bais);
        if(dis.readInt()==LIST_DIR_RESP){
          getList = dis.readUTF();
        }
      }else{
        JOptionPane.showMessageDialog(sasBrowser,"Not connected to SAS server");
        return;
      }
    }catch(Exception e){
      // After an error or an unexpected reply code the lists are rebuilt from an empty listing.
      System.out.println(e);
      e.printStackTrace();
    }
    StringTokenizer stk = new StringTokenizer(getList,"\n");
    // removeRange is inclusive, hence size minus one.
    int cdSz = ((DefaultListModel)sasBrowser.childList.getModel()).getSize();
    if(cdSz > 0){
      ((DefaultListModel)sasBrowser.childList.getModel()).removeRange(0, cdSz-1);
      sasBrowser.childList.updateUI();
    }
    int fdSz = ((DefaultListModel)sasBrowser.listDir.getModel()).getSize();
    if(fdSz > 0){
      ((DefaultListModel)sasBrowser.listDir.getModel()).removeRange(0, fdSz-1);
      sasBrowser.listDir.updateUI();
    }
    // A four-character path with '|/' past its start, such as 'c:|/', counts as a root, so like
    // '/' and '\' it gets no parent entry.
    boolean isWindows = false;
    if(path.length()==4){
      int vertical = path.indexOf("|/");
      if(vertical > 0){
        isWindows = true;
      }
    }
    if((!path.equals("/")) && (!path.equals("\\")) && (!isWindows)){
      ((DefaultListModel)sasBrowser.listDir.getModel()).addElement(".."+File.separator);
      sasBrowser.listDir.updateUI();
    }
    while(stk.hasMoreTokens()){
      String temp = stk.nextToken();
      // Lines holding '<DIR>' are directories and lose their first five characters, so '<DIR>mibs'
      // becomes 'mibs'; other lines are files.
      if(temp.indexOf("<DIR>") < 0){
        ((DefaultListModel)sasBrowser.childList.getModel()).addElement(temp);
      }else{
        String dir = temp.substring(5);
        ((DefaultListModel)sasBrowser.listDir.getModel()).addElement(dir);
      }
    }

    sasBrowser.childList.updateUI();
    sasBrowser.listDir.updateUI();
    sasBrowser.currentDir.setText(path);
  }

  void listFiles(){}

  /**Gets the file from the SAS server
   */
  void getFile(){
    // The remote path is the current directory, the platform separator and the selected file name.
    String path = new String(sasBrowser.currentDir.getText()+File.separator+sasBrowser.childList.getSelectedValue());
    ByteArrayOutputStream baos = null;
    DataOutputStream dos=null ;
    ByteArrayInputStream bais = null;
    DataInputStream dis = null;
    String getList=null;
    try{
      baos = new ByteArrayOutputStream();
      dos = new DataOutputStream(baos);
      dos.writeInt(GET_FILE_REQ);
      dos.writeUTF(path);
      byte []byt = baos.toByteArray();
      if(snmpsession.getSASClient() != null){
        byte [] b = snmpsession.getSASClient().clientCall(byt);
        bais = new ByteArrayInputStream(b);
        dis = new DataInputStream(bais);
        if(dis.readInt()==GET_FILE_RESP){
          getList = dis.readUTF();
        }else{
          JOptionPane.showMessageDialog(sasBrowser,"Not able to get the file");
          return;
        }
      }else{
        JOptionPane.showMessageDialog(sasBrowser,"Not connected to SAS server");
        return;
      }
      // Only the last name component is used, so the file is written to the working directory,
      // replacing any file of that name.
      String localName = new File(sasBrowser.childList.getSelectedValue().toString()).getName();
      FileOutputStream fos = new FileOutputStream(localName);
      try{
        DataOutputStream dataoutput = new DataOutputStream(fos);
        // writeBytes keeps only the low eight bits of each char of the received string.
        dataoutput.writeBytes(getList);
      }finally{
        fos.close();
      }
      println("Successfully got the file");
    }catch(Exception e){
      System.out.println(e);
      e.printStackTrace();
    }
  }
}
