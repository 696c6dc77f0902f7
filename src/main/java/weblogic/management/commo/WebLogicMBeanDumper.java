/*
 * Dumps selected Commo model MBeans and their attribute values into an XML DOM and, on the
 * standalone path, writes that DOM to a file. From main, init reads options and system properties,
 * builds a local MBeanServerImpl, loads Commo types and then instances into it, calls dump with
 * viaCommandLine false, and passes the result to writeXML. dump collects ObjectNames by type, by
 * name pattern or both, creates a fresh document with an MBeans root, and adds one SetMBean
 * element per MBean whose Attributes child comes from encode. encode writes into the doc field, so
 * it works only after dump has created that document. The option flags are instance fields that
 * dump and encode both read, and writeXML reads the output path from the fileLoc field.
 */
package weblogic.management.commo;

import com.sun.management.jmx.MBeanServerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import javax.management.AttributeNotFoundException;
import javax.management.Descriptor;
import javax.management.InstanceNotFoundException;
import javax.management.IntrospectionException;
import javax.management.MBeanException;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectInstance;
import javax.management.ObjectName;
import javax.management.QueryExp;
import javax.management.ReflectionException;
import javax.management.modelmbean.ModelMBeanAttributeInfo;
import javax.management.modelmbean.ModelMBeanInfo;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import weblogic.apache.xml.serialize.OutputFormat;
import weblogic.apache.xml.serialize.SerializerFactory;
import weblogic.kernel.Kernel;
import weblogic.management.commo.internal.CommoCommandLineTextFormatter;
import weblogic.utils.Getopt2;

public class WebLogicMBeanDumper extends AbstractDumpLoadUtility implements Serializable
{
  /**
   * Server built by init for the standalone run; dump and encode use the server passed to them
   * instead.
   */
  MBeanServer mbs = null;
  boolean error = false;
  String mBeanName = null;
  /**
   * Document for the current dump call; encode creates its elements in it, so it must be set
   * before encode runs.
   */
  Document doc = null;
  Node root = null;

  /**
   * Output path used by writeXML, taken from the single positional argument in init or from a
   * non-null fileLoc passed to dump.
   */
  String fileLoc = null;
  String mbeanType = null;
  String objectNamePattern = null;
  boolean includeDefaults = false;
  boolean helpRequested = false;
  boolean viewAll = false;
  boolean verbose = false;
  /**
   * Set only by dump when viaCommandLine is true; makes encode read the live values of defaulted
   * attributes and stops dump printing its total count.
   */
  boolean fromAdminCommandLine = false;
  boolean includeTypes = false;
  /**
   * When set, the missing-type and missing-extent cases in dump leave the list empty instead of
   * throwing, and encode stops printing per-attribute read errors.
   */
  boolean silient = false;
  int port = -1;

  /**
   * Recreated on every dump call.
   */
  private DocumentBuilderFactory factory;
  private DocumentBuilder docBuilder;

  /**
   * Static and shared by all instances; displayUsage relies on init having assigned it first.
   */
  static Getopt2 opts = null;

  /**
   * Reads a descriptor field as a String and treats any value that starts with "t" in any case as
   * true: "True", "TRUE" and "t" give true, while an absent field or "false" gives false. A
   * non-String field value throws ClassCastException, which encode catches per attribute.
   */
  boolean booleanValue(Descriptor d, String attr) {
     String val = (String) d.getFieldValue(attr);
     if (val != null && val.toLowerCase().startsWith("t")) {
         return true;
     }
     return false;
  }

  /**
   * Needs opts, so it may only be called after init has set it up.
   */
  private void displayUsage() {
        opts.usageAndExit("weblogic.management.commo.WebLogicMBeanDumper");
  }

  /**
   * Selection runs in two steps: the type step fills mbeansToDump, then the pattern step appends
   * matches not already present, so the result is the union in discovery order. Any failure,
   * including the rethrown type and pattern errors, is wrapped into an MBeanException.
   */
  public Document dump (String fileLoc, String mbeanType, String objectNamePattern, MBeanServer mbs, boolean viaCommandLine) throws MBeanException{
  try {
    CommoCommandLineTextFormatter formatter = new CommoCommandLineTextFormatter();
    Vector mbeansToDump = new Vector();
    // A null fileLoc keeps the value the field already has, such as the one init stored.
    if (fileLoc !=null) {
      this.fileLoc = fileLoc;
      // Dumping to a file ending in "CommoConfig.xml.booted" switches on silent mode, which turns
      // the missing-type and missing-extent failures into quiet skips and hides per-attribute read
      // errors.
      if (this.fileLoc.endsWith("CommoConfig.xml.booted")) silient=true;
    }
    this.objectNamePattern=objectNamePattern;
    this.mbeanType = mbeanType;
    // These flags are only switched on here and never reset, so they stay on for later calls on
    // the same instance.
    if (viaCommandLine) {
      // This code path is for command line
      includeDefaults = true;
      fromAdminCommandLine=true;
      viewAll = true;
    }

    // For mbeans with a particular type
    if (mbeanType != null) {
        // 1. Get the type implementation
        ObjectName name = null;
        try {
          name= Commo.getTypeObjectName(this.mbeanType.trim());
        } catch (MalformedObjectNameException mfe)  {

        }

        // 2. If viaCommandLine, then we can query the mbeanserver directly for all instances of the type (otherwise we need the extent)
        if (viaCommandLine) {
          Iterator iterator = null;
          ObjectName on = null;

          // 2.a query the MBeanServer for all mbeans of CommoModelMBean
          iterator = mbs.queryMBeans (on = new ObjectName("*:*"), new QueryExp () {
                  private static final long serialVersionUID = 5502866608410586930L;

                  public boolean apply (ObjectName obn) {
                    try {
                      if (mbs.isInstanceOf (obn, "weblogic.management.commo.CommoModelMBean")){
                        // 2.b check to make sure that it's not a CustomMBean as they don't have instance extents
                        if ("CustomMBeanType".equals (obn.getKeyProperty("Type"))) {
                          return false;
                        } else {
                          return true;
                        }
                      } else {
                        return false;
                      }
                      } catch (InstanceNotFoundException e) {
                        e.printStackTrace();
                      }
                      return false;
                  }

                  // Required by the QueryExp interface; apply works with the server passed to
                  // dump.
                  public void setMBeanServer(MBeanServer mbs) {

                  }
              }).iterator();

          // 2.c go through result set and add the ones from particular type
          while (iterator.hasNext()) {
            on = ((ObjectInstance) iterator.next()).getObjectName();
            // The query results are checked again here, and only RequiredModelMBean instances are
            // kept.
            if (!mbs.isInstanceOf (on, "javax.management.modelmbean.RequiredModelMBean")) {
              // only required model mbeans are dumped
              continue;

            }

            if (on.getKeyProperty("Type")!= null){
              if (on.getKeyProperty("Type").equals("CustomMBeanType")) continue;
            }

            // 2.d check for the type is correct
            ObjectName typeObjectName=(ObjectName)((ModelMBeanInfo) mbs.getMBeanInfo(on)).
              getMBeanDescriptor().getFieldValue("mBeanType");

            if (typeObjectName == null) {
              // mbeans without a type are skipped
              continue;
            }

            // The short name from the instance descriptor's mBeanType must equal the requested
            // type exactly for the MBean to be selected.
            String typeNameWithoutType = Commo.getTypeShortName(typeObjectName);

            if (this.mbeanType.equals(typeNameWithoutType)){
              mbeansToDump.addElement(on);
            }
          }
        } else {
          // 3. If from runtime, get the instance extent of this type
          Vector v = null; // the vector containing all object names for instances for this type
          try {
            // The type MBean's instanceExtent attribute holds the Vector of instance names. That
            // Vector object is used directly as mbeansToDump, so the pattern step below appends to
            // the extent Vector itself.
            v= (Vector)mbs.getAttribute(name,"instanceExtent");
          } catch (Exception ge) {
            // In silent mode the failure is swallowed, v stays null, and the check below also
            // stays quiet, so the type adds nothing.
            if (!silient) {
              System.out.println(formatter.getDTypeDoesNotExist(mbeanType));
              throw ge;
            }
          }
          if (v!=null) {
            mbeansToDump = v;
          } else if (!silient) {
            System.out.println (formatter.getDNoInstanceExtent(name.toString()));
            throw new MBeanException(null, formatter.getDNoInstanceExtent(name.toString()));
          }
        }
        if (verbose) System.out.println (formatter.getDDumpingOnType (mbeansToDump.size(), this.mbeanType.trim()));
      }

      // For mbeans with a partiular objectname pattern
      Set s = null;
      Iterator iterator = null;
      ObjectName on = null;


      if (this.objectNamePattern != null) {
        try {
          // A null query returns every registered name that matches the pattern.
          s=mbs.queryNames(new ObjectName(this.objectNamePattern), null);
        } catch (MalformedObjectNameException mon) {
          System.out.println(mon);
          throw mon;
        }

        // go through result set and add the required model mbeans matching the pattern
        int count =0;
        int intersectingExtents = 0;
        iterator= s.iterator();
        while (iterator.hasNext()) {
          on = (ObjectName) iterator.next();

          if (!mbs.isInstanceOf (on, "javax.management.modelmbean.RequiredModelMBean")) continue;
          // Only the pattern step honours includeTypes; the type step above always drops
          // CustomMBeanType entries.
          if (!includeTypes)
            if (on.getKeyProperty("Type")!= null){
              if (on.getKeyProperty("Type").equals("CustomMBeanType")) continue;
            }
          count++;
          if (!mbeansToDump.contains(on))
            mbeansToDump.addElement(on);
          else
            intersectingExtents++;
        }
        if (verbose) System.out.println (formatter.getDTotalDumps(count,this.objectNamePattern));
        if (intersectingExtents > 0 && verbose) System.out.println (formatter.getDintersectingMBeans(intersectingExtents));
      }

      factory = DocumentBuilderFactory.newInstance();
      try {
          docBuilder = factory.newDocumentBuilder();
      }
      catch (ParserConfigurationException pce) {
              throw new MBeanException(pce, formatter.getDCannotCreateXML());
      }

      // A new document per call replaces the doc field, so the Document returned by an earlier
      // call is separate from this one.
      doc = docBuilder.newDocument();
      Node root = doc.createElement("MBeans");
      doc.appendChild(root);

      Enumeration instances = mbeansToDump.elements();

      // Each SetMBean element gets its ObjectName, plus Type and DisplayName when the descriptor
      // has them, and is appended to the root before encode supplies its Attributes child.
      while(instances.hasMoreElements()){
        ObjectName instance=(ObjectName)instances.nextElement();
        ModelMBeanInfo mbi=(ModelMBeanInfo)mbs.getMBeanInfo(instance);
        Element child = doc.createElement("SetMBean");
        Descriptor desc=mbi.getMBeanDescriptor();

        ObjectName typeObjectName=(ObjectName)desc.getFieldValue("mBeanType");

        child.setAttribute("ObjectName", instance.toString());
        if (typeObjectName !=null){
         child.setAttribute("Type",Commo.getTypeShortName(typeObjectName));
        }
        String displayName = (String)desc.getFieldValue("displayname");
        if (displayName !=null)
          child.setAttribute("DisplayName", displayName);
        root.appendChild(child);
        if (verbose) System.out.print(formatter.getDDumping()+"" + instance);
        if (verbose && displayName !=null) System.out.print(" (" + displayName + ")");
        if (verbose) System.out.println("");

        Node node= encode(instance,mbs);
        child.appendChild(node);
      } // end while

      // The total is printed only for a run that is neither from the admin command line nor inside
      // a server kernel.
      if (fromAdminCommandLine || Kernel.isServer()) {
        // Do nothing.  We don't care
      } else {
        System.out.println ("\n" + formatter.getDTotalDumped(mbeansToDump.size()));
      }
    }
    catch (Exception e) {
        // reported to the caller; the command line's init prints it and exits
        throw new MBeanException(e, e.toString());
    }

    return doc;
  }

  /**
   * Builds one Attributes element whose XML attributes are named after the MBean's attributes and
   * hold their string values, plus an optional Defaulted child. Each attribute has its own try
   * block, so a failure on one is reported, unless silent, and the loop moves on to the next.
   */
  private Node encode(ObjectName objectName, MBeanServer server) throws ReflectionException, IntrospectionException, InstanceNotFoundException, ClassNotFoundException, AttributeNotFoundException, MBeanException{
    CommoCommandLineTextFormatter formatter = new CommoCommandLineTextFormatter();
    Element node = null;

    // 1. Get the model mbean info of the object
    ModelMBeanInfo mBeanInfo = (ModelMBeanInfo)server.getMBeanInfo(objectName);
    node = doc.createElement("Attributes");

    // 2. Retrieve the attributes, and add the element
    ModelMBeanAttributeInfo[] mbeanAttrs = (ModelMBeanAttributeInfo []) mBeanInfo.getAttributes();

    Vector defaulted = new Vector(); // this vector contains all the defaulted attributes

    for (int j=0; j<mbeanAttrs.length; j++) {
        String attrName = null;
        try {
            ModelMBeanAttributeInfo gmbai = mbeanAttrs[j];
            Descriptor d = gmbai.getDescriptor();

            attrName = gmbai.getName();

            // Attributes whose descriptor has noDump starting with "t" are left out, whatever the
            // other flags say.
            if (booleanValue(d, "noDump")) {
                if (verbose) System.out.println (formatter.getDSkippingAttributeNotDumpable(attrName , objectName.toString()));
                continue;
            }

            // Without viewAll, only attributes that are Writeable and have no SetMethod are kept.
            // Example: Writeable="true" with SetMethod absent is dumped, while SetMethod="true" or
            // Writeable absent is skipped, and verbose prints the reason.
            if (!viewAll) {
              boolean iswriteable = booleanValue(d, "Writeable");
              boolean hasSetter = booleanValue(d, "SetMethod");

              if (iswriteable && !hasSetter) {
                // do nothing
              } else {
                if (verbose) {
                  System.out.println (formatter.getDSkippingAttributeOnObject(attrName ,objectName.toString()));
                  if (hasSetter)
                    System.out.println (formatter.getDAttrHasCustomSetter() + "\n");
                  if (!iswriteable)
                    System.out.println (formatter.getDNotReloadable()   + "\n");
                }
                continue;
              }
            }
            String attrType = gmbai.getType();
            Object result = null;

            Object startValue = d.getFieldValue("value");
            Object getMethod = d.getFieldValue("getmethod");

            // An attribute with neither a value nor a getmethod field is added to the Defaulted
            // list when includeDefaults is set, and in every case it gets no ordinary value entry.
            if ((startValue==null)&&(getMethod==null)){
              //the attr isn't set at all on the MBean, therefore it needs to be defaulted upon load
              if (includeDefaults) {
                defaulted.addElement(attrName);
                // Only the admin command line reads the current value. A null value becomes an
                // empty string, and a non-convertible value is skipped even though its name is
                // already in the defaulted list.
                if (fromAdminCommandLine) {
                  Object defaultValue = server.getAttribute(objectName, attrName);
                  if (defaultValue!=null) {

                      if (!isStringConvertible(defaultValue, gmbai)) continue;
                      String strValue = getAttributeStringFromValue(defaultValue);
                      node.setAttribute(attrName, strValue);
                  } else {
                      node.setAttribute(attrName, "");
                  }
                }
              }
              continue;
            }

            try {
              result = server.getAttribute(objectName, attrName);
            } catch (Exception e) {
              // Without viewAll the read error goes to the outer catch, which reports it. With
              // viewAll, result stays null and is written below as "null".
              if (!viewAll) throw e;
              else {
                 // with viewAll the attribute is reported and its value left unset
                 if (verbose)
                   System.out.println(formatter.getDSkippingAttrCannotGetValue(attrName, objectName.toString()));
              }
            }

            // With viewAll the convertibility check is bypassed and every value goes through
            // getAttributeStringFromValue.
            if (!viewAll && !isStringConvertible (result, gmbai)) {
                if (verbose) {
                   System.out.println (formatter.getDSkippingAttributeOnObject(attrName ,objectName.toString()));
                   System.out.println (formatter.getDUnStringable() + "\n");
                }
            } else {
              String attrString = "null";

              // A null result and a String equal to "null" get different text, so the two can be
              // told apart in the XML.
              if (result==null) {
                  attrString="null";
              } else if (result.equals("null")) {
                  attrString="&quot  null &quot";
              } else {
                  attrString = getAttributeStringFromValue(result);
              }
              // encrypted values are masked rather than written out
              if (booleanValue(d,"Encrypted")) {
                  attrString="******";
              }
              node.setAttribute(attrName, attrString.toString());
            }
        } // end try
        catch (Exception e) {
            // Nested MBeanExceptions are unwrapped so that the message shows the innermost target
            // exception.
            Throwable t = e;
            while (t instanceof MBeanException) {
                t = ((MBeanException)t).getTargetException();
            }
            if (!silient)
              System.out.println (formatter.getDCannotGetValue(attrName ,objectName.toString(), t.toString()));
        } // end try-catch

     }//end for

     // make a the list of default attrs a comma separated list, and add to element
     if (defaulted.size() > 0) {
         Element child = doc.createElement("Defaulted");
         String defaultedAttrs = "";
         Enumeration ae = defaulted.elements();
         while (ae.hasMoreElements()) {
             if (defaultedAttrs.length() > 0) defaultedAttrs = defaultedAttrs + ",";
             defaultedAttrs = defaultedAttrs + ae.nextElement(); // this had better be a String
         }
         child.setAttribute("AttributeNames", defaultedAttrs);
         node.appendChild(child);
     }
     return node;

   }


   /**
    * Parses options, checks them, loads the local server and runs the dump. Any exception prints
    * its trace and exits the process with status 1.
    */
   private void init (String args[]) {
     try {
        CommoCommandLineTextFormatter formatter = new CommoCommandLineTextFormatter();
        opts = new Getopt2();
        opts.setFailOnUnrecognizedOpts(true);
        opts.setUsageArgs("<output file>");
        opts.addOption("type", "MBean type", formatter.getDOptionMBeanType());
        opts.addOption("name", "MBean name", formatter.getDOptionMBeanName());
        opts.addFlag("includeDefaults", formatter.getDOptionIncludeDefaults());
        opts.addFlag("includeTypes", formatter.getDoptionIncludeTypes());
        opts.addFlag("viewAll", formatter.getDOptionViewAll());
        opts.addFlag("verbose", formatter.getDOptionVerbose());
        opts.addFlag("help", formatter.getDOptionHelp());

        boolean containError = false;
        int errors = 0;
        // On a parse failure, args keeps the original array and containError stops the
        // positional-count error from also being printed. The first error of any kind is preceded
        // by a blank line, tracked through errors.
        try {
           args = opts.grok(args).args();
        }catch(IllegalArgumentException e) {
           containError = true;
           if((errors++)==0) System.out.println("");
           System.out.println(formatter.getDError()+""+e.getMessage());
        }

        mbeanType = opts.getOption("type");
        objectNamePattern = opts.getOption("name");

        includeDefaults = opts.hasOption("includeDefaults");
        viewAll = opts.hasOption("viewAll");
        helpRequested = opts.hasOption("help");
        verbose = opts.hasOption("verbose");
        includeTypes = opts.hasOption("includeTypes");

        // we can get the params from the system properties as well
        if (mbeanType == null) mbeanType = System.getProperty("type");
        if (objectNamePattern == null) objectNamePattern = System.getProperty("name");
        if (!includeDefaults) includeDefaults = Boolean.getBoolean("includeDefaults");
        if (!viewAll) viewAll = Boolean.getBoolean("viewAll");
        if (!verbose) verbose = Boolean.getBoolean("verbose");
        if (!helpRequested) helpRequested = Boolean.getBoolean("helpRequested");

        // if we've requested help, spill the usage and exit
        if (helpRequested) {
          displayUsage();
        }

        if (port != -1) {
          if (errors++ ==0) System.out.println("");
          System.out.println(formatter.getDAttachingToServerNotSupported());
        }
        // At least one of type or name is needed to choose MBeans.
        if (mbeanType==null && objectNamePattern==null) {
          if (errors++ ==0) System.out.println("");
          System.out.println (formatter.getDErrorMBeanNameOrONMissing());
        }

        // Exactly one positional argument, the output file, is accepted.
        if (args.length !=1) {
          if (containError==false) {
            if (errors++ ==0) System.out.println("");
            System.out.println (formatter.getDErrorSingleParameterMissing(args.length));
          }
        } else {
          fileLoc = args[0];
        }

        // Every error found above is counted before usage is shown, so all problems are printed
        // together.
        if (errors>0) {
          System.out.println ("\n" + formatter.getDNoMBeansDumped(errors)+"\n");
          displayUsage();
        }
        // Types are loaded before instances, with Commo.forceExtents set first. Because dump is
        // then called with viaCommandLine false, a type selection is read from the type's
        // instanceExtent attribute.
        mbs = new MBeanServerImpl();
        if (verbose) System.out.println ("\n" + formatter.getDLoadingMBeansTypes());
        Commo.forceExtents = true;
        Commo.initTypes(mbs,"");
        if (verbose) System.out.println (formatter.getDLoadingMBeanInstances());
        Commo.initInstances(mbs,"");
        System.out.println (formatter.getDInitializationComplete());

        Node node =dump(fileLoc, mbeanType, objectNamePattern, mbs, false);
        writeXML((Document)node);

    }
    catch (Exception e) {
        e.printStackTrace();
        System.exit(1);
    }

   } // end init

/**
 * Each call builds a fresh dumper and runs init, which parses args and writes the output file.
 */
static public synchronized void main(String args[]) {
    WebLogicMBeanDumper inst = new WebLogicMBeanDumper();
    inst.init(args);
  }

  /**
   * Serializes the document as indented UTF-8 XML to fileLoc. When the file does not exist, the
   * directories before the last File.separator are created; for example, "out/cfg/x.xml" on a '/'
   * system creates "out/cfg", and a bare file name creates none. On failure the writer is closed
   * if it was opened, the trace is printed and the error is wrapped in an MBeanException.
   */
  void writeXML (Document doc) throws MBeanException{
    OutputStreamWriter out = null;
    try {
      File f = new File (this.fileLoc);
      if (!f.exists()) {
        int i = this.fileLoc.lastIndexOf(File.separator);
        if ( i > -1 ) {
          File dir = new File(this.fileLoc.substring(0, i));
          dir.mkdirs();
        }
      }
      FileOutputStream stream = new FileOutputStream(this.fileLoc);
      out = new OutputStreamWriter( stream, "UTF8");
      OutputFormat of = new OutputFormat( doc );
      of.setIndenting(true);
      SerializerFactory.getSerializerFactory("xml").makeSerializer(out, of).asDOMSerializer().serialize( doc );
      out.flush();
      out.close();
    } catch (Exception e) {
        if (out != null) {
          try { out.close(); } catch (Exception ce) { }
        }
        e.printStackTrace();
        CommoCommandLineTextFormatter formatter = new CommoCommandLineTextFormatter();
        throw new MBeanException(e, formatter.getDErrorWritingData());
    }
  }
}
