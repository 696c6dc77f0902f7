/*
 * Builds a Swing panel that edits EJBGen options as "ejbgen."-prefixed properties and runs three
 * actions from buttons: printing an <ejbgen> build fragment, running the javadoc tool with the
 * EJBGen doclet, and running the default Ant target. The constructors collect the starting
 * properties from an Ant build file's ejbgen task, from a defaults generator, or from a properties
 * file. They then hand these to init, which creates the property panels, records them in a list
 * and wires the buttons to runnables. Every button gives its runnable to one shared
 * ProcessTextArea and starts it. The build.xml runnable reads the current widget values through
 * the recorded panels, while the EJBGen and Ant runnables use the properties and Ant project
 * captured at construction.
 */
package weblogic.tools.ejbgen.gui;

import com.sun.tools.javadoc.Main;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;
import org.apache.tools.ant.RuntimeConfigurable;
import org.apache.tools.ant.Target;
import org.apache.tools.ant.Task;
import org.xml.sax.AttributeList;

import weblogic.tools.ejbgen.BuildXMLGen;
import weblogic.tools.ejbgen.EJBGenTarget;
import weblogic.tools.ui.ProcessTextArea;
import weblogic.tools.ui.PropertyComponent;
import weblogic.tools.ui.PropertyComponentPanel;
import weblogic.tools.ui.UIFactory;

/**
 * Swing GUI for EJBGen
 */
public class EJBGenPanel  extends JPanel {

                          // ProcessTextArea that runs the tool runnables
    private ProcessTextArea m_outputTA = null;

                          // List of PropertyComponentPanels
    private List            m_propertyComponentPanels = new ArrayList();

                          // The main container of configuration properties
    private Properties      m_properties = null;

                          // ANT Project object needed to launch ANT on build.xml file
    private Project         m_project = new Project();

                          // Runnables used to launch the various tools
    private Runnable        m_buildXMLRunnable = null;
    private Runnable        m_ejbgenRunnable = null;
    private Runnable        m_antRunnable = null;

    /**
     * Defaults to build.xml; the array constructor replaces it with args[0] when one is given.
     */
    private String          m_buildFileName = "build.xml";

    /**
     * Builds the panel from the given properties
     */
    public EJBGenPanel( Properties p ) {

        // No file is read here, so m_project keeps the bare Project from its field initializer,
        // with nothing loaded into it from a build file.
        init( p );
    }

    /**
     * Builds the panel from the build file or properties file named in args[0]
     * (build.xml by default)
     */
    public EJBGenPanel( String[] args ) {

        Properties p = new Properties();

        m_buildFileName = "build.xml";

        // Only the first argument is used; any further arguments are ignored.
        if( args.length > 0 ) {

            m_buildFileName = args[0];
        }

        File f = new File( m_buildFileName );

        // The extension alone picks the format: a name ending in .xml is parsed as an Ant build
        // file, and any other name, such as ejbgen.properties, is read as a Java properties file.
        if( m_buildFileName.endsWith( ".xml" ) ) {

            // Replaces the field's initial Project and becomes null when the file does not exist;
            // the Ant runnable checks for that null before running.
            m_project = findBuildFile( f );

            if( m_project != null ) {

                //
                // We found a build file. Read its <ejbgen> task, if any
                //
                configureProperties( m_project, p );
            } else {

                //
                // Couldn't find a build file, use the default properties
                //
                p = BuildXMLGen.createDefaultProperties( f );
            }
        } else {

            // A missing file prints a stack trace and an IOException is swallowed; in either case
            // init still runs with whatever p holds, which may be empty.
            try {

                FileInputStream in = new FileInputStream( f );

                try {

                    p.load( in );
                } finally {

                    // Closing in finally releases the stream even when load throws.
                    in.close();
                }
            } catch( FileNotFoundException fnfe ) {

                fnfe.printStackTrace();
            } catch( IOException ioe ) {
            }
        }

        init( p );
    }

    /**
     * Adds a panel to the list of PropertyComponentPanels of this EJBGenPanel
     *
     * @param pgp PropertyComponentPanel containing EJBGen properties
     */
    private void addPropertyComponentPanel( PropertyComponentPanel pgp ) {

        // Registration order is the order in which the build.xml runnable later collects
        // components.
        m_propertyComponentPanels.add( pgp );
    }

    /**
     * Search through the specified build file for an <ejbgen> task; grab the values listed
     * in there
     */
    private void configureProperties( Project p, Properties props ) {

        // Every target and every task is visited, so an ejbgen task anywhere in the build file
        // contributes; when several exist, a later one overwrites same-named keys from an earlier
        // one, following the hashtable's iteration order.
        Hashtable targets = p.getTargets();
        Iterator i = targets.keySet().iterator();

        while( i.hasNext() ) {

            String targetName = (String) i.next();
            Target t = (Target) targets.get( targetName );
            Task[] taskList = t.getTasks();

            for( int ii = 0; ii < taskList.length; ii++ ) {

                Task task = taskList[ii];

                if( task.getTaskName().equals( "ejbgen" ) ) {

                    info( "Found an EJBGen task in this build file" );

                    // The wrapper carries the task's XML attributes; a null wrapper means nothing
                    // is copied for that task.
                    RuntimeConfigurable rc = task.getRuntimeConfigurableWrapper();

                    if( rc != null ) {

                        AttributeList attrs = rc.getAttributes();

                        // Each attribute becomes one property; for example, outputDir="gen" yields
                        // ejbgen.outputDir=gen, which is the key the panels' PropertyComponents
                        // use.
                        for( int k = 0; k < attrs.getLength(); k++ ) {

                            String name = attrs.getName( k );
                            String value = attrs.getValue( k );

                            props.put( new StringBuffer( "ejbgen." ).append( name ).toString(), value );
                        }
                    }
                }
            }
        }
    }

    /**
     * <pre>Create all of the component that relate to outputting files:
     *  ignorePackage
     *  noValueClasses
     *  noRemoteInterfaces
     *  noLocalInterfaces
     * </pre>
     */
    private PropertyComponentPanel createFileGenerationPanel( Properties p ) {

        // Each widget is bound to one property key; the label is only display text, and the key is
        // what generateBuild writes out.
        JCheckBox ignorePackage = UIFactory.getCheckBox();
        JCheckBox noValueClasses = UIFactory.getCheckBox();
        JCheckBox noRemoteInterfaces = UIFactory.getCheckBox();
        JCheckBox noLocalInterfaces = UIFactory.getCheckBox();

        PropertyComponent[] pgc = {
            new PropertyComponent( "Ignore packages", ignorePackage, "ejbgen.ignorePackage", false )
            ,new PropertyComponent( "No value classes", noValueClasses, "ejbgen.noValueClasses", false )
            ,new PropertyComponent( "No remote interfaces", noRemoteInterfaces, "ejbgen.noRemoteInterfaces", false )
            ,new PropertyComponent( "No local interfaces", noLocalInterfaces, "ejbgen.noLocalInterfaces", false )
        };

        PropertyComponentPanel psgp = new PropertyComponentPanel( pgc, p );
        return psgp;
    }

    /**
     * <pre>Create PropertyComponentPanel for general ejbgen attributes
     * </pre>
     */
    private PropertyComponentPanel createGeneralPanel( Properties p ) {

        JTextField ejbs = UIFactory.getTextField();
        JTextField outputDir = UIFactory.getTextField();
        JTextField outputJar = UIFactory.getTextField();
        JTextField tmpDir = UIFactory.getTextField();
        JTextField ejbcFlag = UIFactory.getTextField();
        JCheckBox checkTags = UIFactory.getCheckBox();
        JCheckBox keepGenerated = UIFactory.getCheckBox();

        // ejbgen.ejbs holds the comma-separated list that the EJBGen runnable splits into separate
        // source arguments.
        PropertyComponent[] pgc = {
            new PropertyComponent( "Enterprise Java Beans:", ejbs, "ejbgen.ejbs", false )
            ,new PropertyComponent( "Output directory:", outputDir, "ejbgen.outputDir", false )
            ,new PropertyComponent( "Output jar file:", outputJar, "ejbgen.outputJar", false )
            ,new PropertyComponent( "Temporary directory:", tmpDir, "ejbgen.tmpDir", false )
            ,new PropertyComponent( "Flags for ejbc:", ejbcFlag, "ejbgen.ejbcFlag", false )
            ,new PropertyComponent( "Check tags:", checkTags, "ejbgen.checkTags", false )
            ,new PropertyComponent( "Keep generated", keepGenerated, "ejbgen.keepgenerated", false )
        };

        PropertyComponentPanel psgp = new PropertyComponentPanel( pgc, p );
        return psgp;
    }

    /**
     * <pre>Create all of the components that relate to miscellaneous options:
     *  jndiPrefix
     *  jndiSuffix
     *  propertyFile
     *  valueBaseClass
     *  WLS7
     *  pfd1
     *  pfd2
     *  printDiagnostic
     *  verbose
     * </pre>
     */
    private PropertyComponentPanel createMiscPanel( Properties p ) {

        JTextField jndiPrefix = UIFactory.getTextField();
        JTextField jndiSuffix = UIFactory.getTextField();
        JTextField propertyFile = UIFactory.getTextField();
        JTextField valueBaseClass = UIFactory.getTextField();
        JTextField WLS7 = UIFactory.getTextField();
        JCheckBox printDiagnostic = UIFactory.getCheckBox();
        JCheckBox verbose = UIFactory.getCheckBox();
        JCheckBox pfd1 = UIFactory.getCheckBox();
        JCheckBox pfd2 = UIFactory.getCheckBox();

        // Keys need not match labels: the Verbose box is stored under ejbgen.ejbgenVerbose, and
        // WLS7 is a text field while PFD1 and PFD2 are check boxes.
        PropertyComponent[] pgc = {
            new PropertyComponent( "JNDI prefix:", jndiPrefix, "ejbgen.jndiPrefix", false )
            ,new PropertyComponent( "JNDI suffix:", jndiSuffix, "ejbgen.jndiSuffix", false )
            ,new PropertyComponent( "Property file:", propertyFile, "ejbgen.propertyFile", false )
            ,new PropertyComponent( "Value base class:", valueBaseClass, "ejbgen.valueBaseClass", false )
            ,new PropertyComponent( "WLS7", WLS7, "ejbgen.wls7", false )
            ,new PropertyComponent( "PFD1", pfd1, "ejbgen.pfd1", false )
            ,new PropertyComponent( "PFD2", pfd2, "ejbgen.pfd2", false )
            ,new PropertyComponent( "Print diagnostic", printDiagnostic, "ejbgen.printDiagnostic", false )
            ,new PropertyComponent( "Verbose", verbose, "ejbgen.ejbgenVerbose", false )
        };

        PropertyComponentPanel psgp = new PropertyComponentPanel( pgc, p );
        return psgp;
    }

    /**
     * <pre>Create all of the components that relate to the naming options:
     *  ejbPrefix
     *  ejbSuffix
     *  localHomePrefix
     *  localHomeSuffix
     *  remoteHomePrefix
     *  remoteHomeSuffix
     *  remotePrefix
     *  remoteSuffix
     *  localPrefix
     *  localSuffix
     *  valueObjectPrefix
     *  valueObjectSuffix
     * </pre>
     */
    private JPanel createNamingPanels( Properties p, PropertyComponentPanel[] pgps ) {

        //
        // Make some widgets
        //
        JTextField ejbPrefix = UIFactory.getTextField();
        JTextField ejbSuffix = UIFactory.getTextField();
        JTextField localHomePrefix = UIFactory.getTextField();
        JTextField localHomeSuffix = UIFactory.getTextField();
        JTextField remoteHomePrefix = UIFactory.getTextField();
        JTextField remoteHomeSuffix = UIFactory.getTextField();
        JTextField remotePrefix = UIFactory.getTextField();
        JTextField remoteSuffix = UIFactory.getTextField();
        JTextField localPrefix = UIFactory.getTextField();
        JTextField localSuffix = UIFactory.getTextField();
        JTextField valueObjectPrefix = UIFactory.getTextField();
        JTextField valueObjectSuffix = UIFactory.getTextField();

        // Prefixes and suffixes go into separate arrays so that each gets its own panel, and the
        // two panels are shown side by side by the one-row, two-column grid.
        PropertyComponent[] prefixComponents = {
            new PropertyComponent( "EJB prefix:", ejbPrefix, "ejbgen.ejbPrefix", false )
            ,new PropertyComponent( "Local home prefix:", localHomePrefix, "ejbgen.localHomePrefix", false )
            ,new PropertyComponent( "Remote home prefix:", remoteHomePrefix, "ejbgen.remoteHomePrefix", false )
            ,new PropertyComponent( "Remote interface prefix:", remotePrefix, "ejbgen.remotePrefix", false )
            ,new PropertyComponent( "Local interface prefix:", localPrefix, "ejbgen.localPrefix", false )
            ,new PropertyComponent( "Value object prefix:", valueObjectPrefix, "ejbgen.valueObjectPrefix", false )
        };

        PropertyComponent[] suffixComponents = {
            new PropertyComponent( "EJB suffix:", ejbSuffix, "ejbgen.ejbSuffix", false )
            ,new PropertyComponent( "Local home suffix:", localHomeSuffix, "ejbgen.localHomeSuffix", false )
            ,new PropertyComponent( "Remote home suffix:", remoteHomeSuffix, "ejbgen.remoteHomeSuffix", false )
            ,new PropertyComponent( "Remote interface suffix:", remoteSuffix, "ejbgen.remoteSuffix", false )
            ,new PropertyComponent( "Local interface suffix:", localSuffix, "ejbgen.localSuffix", false )
            ,new PropertyComponent( "Value object suffix:", valueObjectSuffix, "ejbgen.valueObjectSuffix", false )
        };

        //
        // Use a GridLayout to make some symmetry
        //
        JPanel jp = new JPanel( new GridLayout( 1, 2 ) );
        PropertyComponentPanel prefixPanel = new PropertyComponentPanel( prefixComponents, p );
        // pgps must have at least two slots; only the container JPanel is returned, so the caller
        // has to read both panels back from this array to register them.
        pgps[0] = prefixPanel;
        PropertyComponentPanel suffixPanel = new PropertyComponentPanel( suffixComponents, p );
        pgps[1] = suffixPanel;
        jp.add( prefixPanel );
        jp.add( suffixPanel );

        //
        // We return the JPanel for display purposes; the PropertyComponentPanels are returned
        // in the pgps parameter
        //
        return jp;
    }

    /**
     * Look for the build file specified (build.xml if none is given) and load it into an
     * ANT project. Returns null if the file doesn't exist.
     */
    private Project findBuildFile( File f ) {

        Project project = null;

        // Null falls back to build.xml in the working directory; the array constructor always
        // passes a non-null File.
        if( f == null ) {

            f = new File( "build.xml" );
        }

        // A missing file yields null rather than an empty project.
        if( f.exists() ) {

            project = new Project();
            // Project.init loads Ant's built-in task and type definitions, which configureProject
            // relies on when it parses the file.
            project.init();

            ProjectHelper.configureProject( project, f );
            info( new StringBuffer( "Found " ).append( f.getAbsolutePath() ).toString() );
        }

        return( project );
    }

    /**
     * Gathers the given components' current values into a fresh Properties and prints the XML that
     * EJBGenTarget renders for them to standard output.
     */
    private void generateBuild( List list ) {

        Properties props = new Properties();

        Iterator i = list.iterator();

        while( i.hasNext() ) {

            PropertyComponent pgc = (PropertyComponent) i.next();

            String value = pgc.getComponentValue();

            // Null, empty and "false" values (in any letter case) are dropped, so unchecked boxes
            // and blank fields produce no entry; for example, "FALSE" is skipped while "true" is
            // kept.
            if( value != null && !"".equals( value ) && !"false".equalsIgnoreCase( value ) ) {

                props.put( pgc.getPropertyName(), value );
            }
        }

        EJBGenTarget et = new EJBGenTarget( props );
        System.out.println( new StringBuffer( "\n" ).append( et.toXML( 0 ) ).append( "\n" ).toString() );
    }

    /**
     * Returns the field itself, so callers see panels as init adds them.
     */
    public List getPropertyComponentPanels() {

        return( m_propertyComponentPanels );
    }

    private void info( String msg ) {

        // Informational messages go to standard output with an [Info] tag.
        System.out.println( new StringBuffer( "[Info] " ).append( msg ).toString() );
    }

    /**
     * Init the UI
     */
    private void init( Properties p ) {

        // Kept for the EJBGen runnable, which reads ejbgen.outputDir and ejbgen.ejbs from it each
        // time it runs.
        m_properties = p;

        //
        // Define the runnables that generate the build.xml, run ejbgen, and run ANT
        //
        m_buildXMLRunnable = new Runnable() {
                public void run() {

                    // A fresh list on every run, so repeated clicks reflect the widget values at
                    // the moment of the click.
                    List list = new ArrayList();

                    // Walks the panels in registration order (general, prefix, suffix, file
                    // generation, miscellaneous) and passes the shared list to each one to gather
                    // its PropertyComponents.
                    for( Iterator componentPanelIterator = getPropertyComponentPanels().iterator(); componentPanelIterator.hasNext(); ) {

                            PropertyComponentPanel componentPanel = (PropertyComponentPanel) componentPanelIterator.next();
                            componentPanel.getPropertyComponents( list );
                        }

                    generateBuild( list );
                }
            };

        m_antRunnable = new Runnable() {
            public void run() {

                // m_project is null when the named .xml file did not exist, and a project without
                // a default target has nothing to run.
                if( m_project == null || m_project.getDefaultTarget() == null ) {

                    logPanelMessage( "No build file with a default target was loaded" );
                    return;
                }

                logPanelMessage( new StringBuffer( "LAUNCHING ANT ON TARGET " ).append( m_project.getDefaultTarget() ).toString() );

                String[] antArgs = new String[] {
                    m_buildFileName
                };

                // Runs on the Project object parsed at construction; the file is not read again
                // here.
                m_project.executeTarget( m_project.getDefaultTarget() );
            }
        };

        m_ejbgenRunnable = new Runnable() {
                public void run() {

                    // Both keys must be present; the check uses the properties given to init, not
                    // the text currently in the fields.
                    if( m_properties.get( "ejbgen.outputDir" ) == null || m_properties.get( "ejbgen.ejbs" ) == null ) {

                        logPanelMessage( "ejbgen.outputDir and ejbgen.ejbs must be set" );
                        return;
                    }

                    // Builds the javadoc arguments; for example, outputDir=gen and
                    // ejbs="A.java,B.java" give -doclet weblogic.tools.ejbgen.EJBGen -d gen A.java
                    // B.java.
                    List elist = new ArrayList();
                    elist.add( "-doclet" );
                    elist.add( "weblogic.tools.ejbgen.EJBGen" );
                    elist.add( "-d" );
                    elist.add( m_properties.get( "ejbgen.outputDir" ) );

                    String ejboutString = (String) m_properties.get( "ejbgen.ejbs" );
                    // Only commas separate entries, so any spaces around a name stay inside its
                    // token.
                    StringTokenizer st = new StringTokenizer( ejboutString, "," );

                    while( st.hasMoreTokens() ) {

                        elist.add( st.nextToken() );
                    }

                    String[] ejbs = (String[]) elist.toArray( new String[0] );
                    // Echoes the argument line to standard output, prefixed with "java", before
                    // the tool runs.
                    System.out.print( "java" );

                    for( int i = 0; i < ejbs.length; i++ ) {

                        System.out.print( new StringBuffer( " " ).append( ejbs[i] ).toString() );
                    }

                    System.out.println( "" );

                    // Invokes the javadoc tool in this JVM with the arguments built above.
                    Main.main( ejbs );
                }
            };

        //
        // Create all of the property group components
        //
        PropertyComponentPanel generalPanel = createGeneralPanel( p );

        //
        // The naming panel is composed of two components
        //
        PropertyComponentPanel[] pgps = new PropertyComponentPanel[2];
        // createNamingPanels fills pgps with the prefix and suffix panels and returns only their
        // shared container.
        JPanel namingPanels = createNamingPanels( p, pgps );

        PropertyComponentPanel fileGenerationPanel = createFileGenerationPanel( p );
        PropertyComponentPanel miscPanel = createMiscPanel( p );

        //
        // Add created PropertyComponentPanels to internal list of property wrappers
        //
        addPropertyComponentPanel( generalPanel );

        // Registers the prefix panel before the suffix panel, matching the order of the slots that
        // createNamingPanels filled.
        for( int idx = 0 ; idx < pgps.length ; idx++ ) {

            addPropertyComponentPanel( pgps[ idx ] );
        }

        addPropertyComponentPanel( fileGenerationPanel );
        addPropertyComponentPanel( miscPanel );

        //
        // Now arrange them
        //
        JTabbedPane tabs = new JTabbedPane();
        tabs.add( "General", generalPanel );
        // The Naming tab shows the container; the two PropertyComponentPanels inside it were
        // registered separately above.
        tabs.add( "Naming", namingPanels );
        tabs.add( "File Generation", fileGenerationPanel );
        tabs.add( "Miscellaneous", miscPanel );

        JButton generate = new JButton( "Generate build.xml" );
        JButton ejbgen = new JButton( "Run EJBGen" );
        JButton ant = new JButton( "Run ant" );

        //
        // Event handlers for our control buttons
        //
        generate.addActionListener( new ActionListener() {
            public void actionPerformed( ActionEvent ae ) {

                // All three buttons share m_outputTA: each click sets that button's runnable on
                // the area and then starts it.
                m_outputTA.setRunnable( m_buildXMLRunnable );
                m_outputTA.start();
            }
        } );

        ant.addActionListener( new ActionListener() {
            public void actionPerformed( ActionEvent ae ) {

                m_outputTA.setRunnable( m_antRunnable );
                m_outputTA.start();
            }
        } );

        ejbgen.addActionListener( new ActionListener() {
            public void actionPerformed( ActionEvent ae ) {

                m_outputTA.setRunnable( m_ejbgenRunnable );
                m_outputTA.start();
            }
        } );

        // Created after the listeners are attached; this works because the listeners read
        // m_outputTA only when clicked, and by then it has been set.
        m_outputTA = new ProcessTextArea( 10, 60, null );
        JScrollPane jsp = new JScrollPane();
        jsp.getViewport().add( m_outputTA );

        JPanel buttons = new JPanel();
        buttons.add( generate );
        buttons.add( ejbgen );
        buttons.add( ant );

        // Stacks the parts vertically: tabs on top, then the buttons, then the scrolling output
        // area.
        this.setLayout( new BoxLayout( this, BoxLayout.Y_AXIS ) );
        this.add( tabs );
        this.add( buttons );
        this.add( jsp );
    }

    /**
     * Command-line entry point
     */
    public static void main( String[] args ) {

        JFrame jf = new JFrame( "EJBGen" );

        // args[0], if present, names the build file or properties file to load.
        EJBGenPanel test = new EJBGenPanel( args );
        jf.getContentPane().add( test );
        // pack sizes the frame to the panel's preferred size before it is shown.
        jf.pack();
        jf.setVisible( true );
    }

    /**
     * Utility method to send an informational message
     */
    private static void logPanelMessage( String s ) {

        // Messages go to standard output with an [EJBGenPanel] tag, which keeps them apart from
        // info's [Info] messages.
        System.out.println( new StringBuffer( "[EJBGenPanel] " ).append( s ).toString() );
    }
}
