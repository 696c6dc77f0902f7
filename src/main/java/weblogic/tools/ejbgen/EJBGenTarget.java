/*
 * Turns a set of properties into an Ant target definition named all that holds a single ejbgen
 * task. Either constructor gathers the properties, from a file or directly, and init renames each
 * key through Options.findAntNameFromPropertyName before adding the task; toXML then renders the
 * target through TargetDefinition.
 */
package weblogic.tools.ejbgen;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

import weblogic.tools.antgen.TargetDefinition;

public class EJBGenTarget {
    
    private TargetDefinition m_targetDefinition = 
        new TargetDefinition("all");        
    
    public EJBGenTarget(File propFile) throws IOException,
        FileNotFoundException {
        Properties p = new Properties();
        FileInputStream in = new FileInputStream(propFile);
        // The stream is closed in finally so it is released even when load throws.
        try {
            p.load(in);
        } finally {
            in.close();
        }
        init( p );
    }
    
    public EJBGenTarget(Properties props) {
        init( props );        
    }
    
    private void init(Properties props) {
        Properties newProps = new Properties();
        Enumeration propNames = props.keys();
        while (propNames.hasMoreElements()) {
            String propName  = (String)propNames.nextElement();
            String propValue = (String)props.get(propName);
            // Values are copied unchanged; if two property names map to the same name, only one
            // value survives, depending on the hashtable's enumeration order.
            newProps.put(Options.findAntNameFromPropertyName(propName), 
                propValue);
        }
        m_targetDefinition.addTask("ejbgen", newProps);        
    }
    
    public static void main(String[] args) {
        
        EJBGenTarget target = null;
        // With no argument, a single built-in outputDir property is used so the XML can be printed
        // without a file.
        if (args.length > 0) {
            File propFile = new File( args[0] );
            try {
                target = new EJBGenTarget( propFile );
            } catch (FileNotFoundException ex) {
                ex.printStackTrace();
                return;
            } catch (IOException ex) {
                ex.printStackTrace();
                return;
            }   
        } else {
            Properties props = new Properties();
            props.put("ejbgen.outputDir", "d:\\t");
            target = new EJBGenTarget( props );     
        }          
        System.out.println( target.toXML( 0 ) );      

    }    
    
    public String toXML(int spaces) {
        return m_targetDefinition.toXML(spaces);
    }
        
}
