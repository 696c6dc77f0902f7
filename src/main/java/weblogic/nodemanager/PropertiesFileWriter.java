/*
 * Adapts a Properties object to the FileWriter interface. write stores every entry, after the
 * header written as a comment line, into the caller's stream, which stays open.
 */
package weblogic.nodemanager;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;

import weblogic.security.internal.FileWriter;

class PropertiesFileWriter implements FileWriter {
  	private Properties properties = null;
  	private String header = null;
  
  	public PropertiesFileWriter(Properties properties, String header) {
  		this.properties = properties;
  		this.header = header;
  	}
  	    
  	public void write(OutputStream out) throws IOException {
  		properties.store(out, header);
  	}  
}
