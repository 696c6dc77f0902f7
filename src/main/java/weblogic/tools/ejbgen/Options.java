/*
 * Holds the settings of a Javadoc doclet as static, process-wide state. A fixed table of Option
 * entries gives each flag its token count, property name and Ant name. optionLength and
 * validOptions answer the doclet hooks Javadoc uses while parsing the command line. readOptions
 * must then run before the getters return real values; until then they return the field
 * initializers or null. Inside readOptions, mergeOptions builds a property view that loads an
 * optional property file and lays command-line values over it, while the typed fields are read
 * from the command line alone.
 */
package weblogic.tools.ejbgen;

import com.sun.javadoc.DocErrorReporter;
import com.sun.javadoc.RootDoc;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Properties;

/**
 * Every member is static, so one readOptions call configures the whole process, and a second call
 * overlays the merged property tables rather than resetting them.
 */
public class Options
{
    /**
     * Raw rows from root.options(), each a flag followed by its values; null until readOptions
     * stores them, which getOptions depends on.
     */
    private static String[][] m_optionsCommandLine = null;
    /**
     * Table of supported flags. In each entry the second argument is 1 for switches, whose
     * placeholder is null, and 2 for flags that take one value. optionLength hands that number to
     * Javadoc, and mergeOptions uses it to tell switches from valued flags.
     */
    private static Option[] m_options = {
        new Option(
            "-d",
            2,
            "ejbgen.outputDir",
            "outputDir",
            "The directory under which all the files will be created",
            "[directory]"
        ),

        new Option(
            "-ignorePackage",
            1,
            "ejbgen.ignorePackage",
            "ignorePackage",
            "If this flag is set, EJBGen will ignore the package name of the Java files it generates and will create those in the output directory as specified by the <b>-d</b> flag (or in the current directory if no <b>-d</b> was specified).",
            null
        ),

        new Option(
            "-pfd1",
            1,
            "ejbgen.pfd1",
            "pfd1",
            "Whether EJBGen will generate deployment descriptors compatible with the Public Final Draft 1 of the EJB 2.0 specification.  You should use this flag if you are using any version anterior to Weblogic 6.1.",
            null
        ),

        new Option(
            "-pfd2",
            1,
            "ejbgen.pfd2",
            "pfd2",
            "Whether EJBGen will generate deployment descriptors compatible with the Public Final Draft 2 of the EJB 2.0 specification.  You should use this flag if you are using any version anterior to Weblogic 6.1.",
            null
        ),

        new Option(
            "-ejbPrefix",
            2,
            "ejbgen.ejbPrefix",
            "ejbPrefix",
            "The prefix to use when generating the EJB class.",
            "[string]"
        ),

        new Option(
            "-ejbSuffix",
            2,
            "ejbgen.ejbSuffix",
            "ejbSuffix",
            "The suffix to use when generating the EJB class.",
            "[string]"
        ),

        new Option(
            "-localHomePrefix",
            2,
            "ejbgen.localHomePrefix",
            "localHomePrefix",
            "The prefix to use when generating the local EJB class.",
            "[string]"
        ),

        new Option(
            "-localHomeSuffix",
            2,
            "ejbgen.localHomeSuffix",
            "localHomeSuffix",
            "The suffix to use when generating the local EJB class.",
            "[string]"
        ),
        
        new Option(
            "-remoteHomePrefix",
            2,
            "ejbgen.remoteHomePrefix",
            "remoteHomePrefix",
            "The suffix to use when generating the remote home EJB classes.",
            "[string]"
         ),
        
        new Option(
            "-remoteHomeSuffix",
            2,
            "ejbgen.remoteHomeSuffix",
            "remoteHomeSuffix",
            "The suffix to use when generating the remote home EJB classes.",
            "[string]"
        ),

        new Option(
            "-remotePrefix",
            2,
            "ejbgen.remotePrefix",
            "remotePrefix",
            "The prefix to use when generating the remote EJB home class.",
            "[string]"
        ),
        
        new Option(
            "-remoteSuffix",
            2,
            "ejbgen.remoteSuffix",
            "remoteSuffix",
            "The suffix to use when generating the remote EJB home class.",
            "[string]"
        ),

        new Option(
            "-localPrefix",
            2,
            "ejbgen.localPrefix",
            "localPrefix",
            "The prefix to use when generating the local EJB class.",
            "[string]"
        ),
        
        new Option(
            "-localSuffix",
            2,
            "ejbgen.localSuffix",
            "localSuffix",
            "The suffix to use when generating the local EJB class.",
            "[string]"
        ),

        new Option(
            "-valueObjectPrefix",
            2,
            "ejbgen.valueObjectPrefix",
            "valueObjectPrefix",
            "The prefix to use when generating the value object class.",
            "[string]"
        ),
        
        new Option(
            "-valueObjectSuffix",
            2,
            "ejbgen.valueObjectSuffix",
            "valueObjectSuffix",
            "The suffix to use when generating the value object class.",
            "[string]"
        ),
        
        new Option(
            "-checkTags",
            1,
            "ejbgen.checkTags",
            "checkTags",
            "If invoked with this option, EJBGen will not generate any classe but will search the classes supplied on the command line for tags that are not valid EJBGen tags.",
            null            
        ),
        
        new Option(
            "-printTags",
            1,
            "ejbgen.printTags",
            "printTags",
            "Display all the tags recognized by EJBGen",
            null            
        ),

        new Option(
            "-jndiPrefix",
            2,
            "ejbgen.jndiPrefix",
            "jndiPrefix",
            "The prefix to use for @remote-jndi-name and @local-jndi-name.",
            "[string]"
        ),
        
        new Option(
            "-jndiSuffix",
            2,
            "ejbgen.jndiSuffix",
            "jndiSuffix",
            "The suffix to use for @remote-jndi-name and @local-jndi-name",
            "[string]"
        ),
        
        new Option(
            "-printDiagnostic",
            1,
            "ejbgen.printDiagnostic",
            "printDiagnostic",
            "Prints a diagnostic of all the tags found by EJBGen.",
            null
        ),        

        new Option(
            "-docTags",
            1,
            "ejbgen.docTags",
            "docTags",
            "Print out all the tags known by EJBGen.  Note that even though this option does not need any source file, you still need to specify an existing .java class on the command line, or Javadoc will emit an error message even though it recognized the flag.",
            null
        ),        

        new Option(
            "-docTag",
            2,
            "ejbgen.docTag",
            "docTag",
            "The suffix to use when generating the value object class.",
            "[tagName]"
        ),
        
        new Option(
            "-docTagsHtml",
            1,
            "ejbgen.docTagsHtml",
            "docTagsHtml",
            "The suffix to use when generating the value object class.",
            null
        ),        
        
        new Option(
            "-ejbgenVerbose",
            1,
            "ejbgen.ejbgenVerbose",
            "ejbgenVerbose",
            "Verbose mode.",
            null
        ),

        new Option(
            "-help",
            1,
            "ejbgen.help",
            "help",
            "Display the help.",
            null
        ),

        new Option(
            "-propertyFile",
            2,
            "ejbgen.propertyFile",
            "propertyFile",
            "The name of the properties file to use.",
            "[fileName]"
        ),

        new Option(
            "-valueBaseClass",
            2,
            "value.baseClass",
            "valueBaseClass",
            "The suffix to use when generating the value object class.",
            "[className]"
        ),

        new Option(
            "-noValueClasses",
            1,
            "ejbgen.noValueClasses",
            "noValueClasses",
            "Whether value classes should be generated.",
            null
        ),
        
        new Option(
            "-wls6",
            1,
            "ejbgen.wls6",
            "wls6",
            "Whether EJBGen should generate WebLogic 6.0 descriptors",
            null
        ),
        
        new Option(
            "-wls7",
            1,
            "ejbgen.wls7",
            "wls7",
            "Whether EJBGen should generate WebLogic 7.0 descriptors",
            null
        ),
        
        new Option(
            "-wls71",
            1,
            "ejbgen.wls71",
            "wls71",
            "Whether EJBGen should generate WebLogic 7.1 descriptors",
            null
        ),
        
        new Option(
            "-wls81",
            1,
            "ejbgen.wls81",
            "wls81",
            "Whether EJBGen should generate WebLogic 8.1 descriptors",
            null
        ),

        new Option(
            "-noRemoteInterfaces",
            1,
            "ejbgen.noRemoteInterfaces",
            "noRemoteInterfaces",
            "Whether remote interfaces should be generated.",
            null
        ),
        
        new Option(
            "-noLocalInterfaces",
            1,
            "ejbgen.noLocalInterfaces",
            "noLocalInterfaces",
            "Whether local interfaces should be generated",
            null
        ),

        new Option(
            "-valuePackage",
            2,
            "value.package",
            "valuePackage",
            "Package the value classes belong to.",
            "[packageName]"
        ),
        
        
        new Option(
            "-descriptorDir",
            2,
            "ejbgen.descriptorDir",
            "descriptorDir",
            "The directory under which all the descriptor files will be created.",
            "[directory]"
        ),

        new Option(
            "-toStringForPrimitivesOnly",
            1,
            "ejbgen.toStringForPrimitivesOnly",
            "toStringForPrimitivesOnly",
            "toString() on value classes will only include primitive types.",
            null
        )

        
    };
    /**
     * Options keyed by property name, filled by the static block below. addToOptions uses it to
     * recognise which property keys belong to known options.
     */
    private static HashMap m_optionsMap = new HashMap();
    /**
     * Defaults kept until readOptions finds the matching flag. readOptions passes each current
     * value as its own fallback, so an earlier value persists when the flag is absent.
     */
    private static String m_ejbPrefix = "";
    private static String m_ejbSuffix = "Bean";
    private static String m_localHomePrefix = "";
    private static String m_localHomeSuffix = "LocalHome";
    private static String m_remoteHomePrefix = "";
    private static String m_remoteHomeSuffix = "Home";
    private static String m_localPrefix = "";
    private static String m_localSuffix = "Local";
    private static String m_remotePrefix = "";
    private static String m_remoteSuffix = "";
    private static String m_valueObjectPrefix = "";
    private static String m_valueObjectSuffix = "Value";
    private static String m_jndiPrefix = "";
    private static String m_jndiSuffix = "";
    /**
     * Switch states. readOptions reassigns each from the command line alone, so none of them keeps
     * a value taken from the property file.
     */
    private static boolean m_isPrintDiagnostic = false;
    private static boolean m_isDocTags = false;
    private static String m_docTag = null;
    private static boolean m_isDocTagsHtml = false;
    private static boolean m_isVerbose = false;
    private static boolean m_isHelp = false;
    private static String m_propertyFile = null;
    private static String m_valueBaseClass = null;
    /**
     * Tri-state values: null means the switch was not on the command line and TRUE means it was;
     * readOptions never stores FALSE in these three.
     */
    private static Boolean m_noValueClasses = null;
    private static Boolean m_noRemoteInterfaces = null;
    private static Boolean m_noLocalInterfaces = null;
    private static boolean m_isWLS6 = false;
    private static boolean m_isWLS7 = false;
    private static boolean m_isWLS71 = false;
    private static boolean m_isWLS81 = false;
    private static String m_descriptorDir = null;

    /**
     * Starts as FALSE rather than null so isToStringForPrimitivesOnly can unbox it even before
     * readOptions runs.
     */
    private static Boolean m_toStringForPrimitivesOnly = Boolean.FALSE;

    /**
     * Merged settings keyed by property name, including keys from the property file that match no
     * option. The table is never cleared, so entries from an earlier readOptions call remain.
     */
    private static Properties m_propertiesByNames = new Properties();
    /**
     * Holds the same values for known options, but keyed by command-line flag, such as -ejbSuffix,
     * instead of property name.
     */
    private static Properties m_propertiesByOptions = new Properties();

    /**
     * Runs after m_options and m_optionsMap are initialised, because static initialisers execute
     * in source order. A repeated property name would leave only the last entry in the map.
     */
    static
    {
        int i;
        for (i = 0; i < m_options.length; ++i)
        {
            m_optionsMap.put(m_options[i].getPropertyName(), m_options[i]);
        }
    }

    /**
     * These keep their initial values until readOptions or a setter assigns them. m_outputPath has
     * no initializer, so it is null until readOptions runs.
     */
    private static boolean m_isIgnorePackage = false;
    private static boolean m_isPFD2 = false;
    private static boolean m_isPFD1 = false;
    private static String m_outputPath;
    private static boolean m_checkTags = false;
    private static boolean m_isPrintTags = false;


    /**
     * Copies props into both merged tables, matching keys against property names rather than
     * flags, so a property file must use names like ejbgen.ejbSuffix. For example,
     * ejbgen.ejbSuffix=EJB is stored as ejbgen.ejbSuffix→EJB and -ejbSuffix→EJB, while foo.bar=1
     * is stored only as foo.bar→1. Each put overwrites, so whichever call runs last wins for a
     * given key.
     */
    private static void addToOptions(Properties props)
    {
        Enumeration keys = props.keys();
        while (keys.hasMoreElements())
        {
            Object prop = keys.nextElement();
            Option option = (Option) m_optionsMap.get(prop);

            // If we find the new name, add it to the new property list and
            // let's keep the old one for information purpose.
            Object value = props.get(prop);
            // Properties, being a Hashtable, holds no null values, so the else branch is reached
            // only for keys that match no option.
            if ((option != null) && (value != null))
            {
                // Add the propName in the properties
                m_propertiesByNames.put(option.getPropertyName(), value.toString());
                
                // Also record the value under the command line name
                m_propertiesByOptions.put(option.getCommandLine(), value.toString());
            }
            else
            {
                m_propertiesByNames.put(prop, value);
            }
        }
    }


    /**
     * Returns the Ant name associated with a given property name.
     */
    public static String findAntNameFromPropertyName(String propertyName)
    {
        String result = null;
        // Linear search; the first entry with an equal property name supplies the Ant name, so
        // ejbgen.outputDir gives outputDir.
        for (int i = 0; i < m_options.length; ++i)
        {
            Option option = m_options[i];
            if (option.getPropertyName().equals(propertyName))
            {
                return option.getAntName();
            }
        }
        
        // Fallback for names not in the table: everything after the first dot, so ejbgen.foo gives
        // foo and a.b.c gives b.c. With no dot, indexOf returns -1 and the whole name is returned.
        return propertyName.substring(propertyName.indexOf(".") + 1);
    }


    private static int findOptionIndex(String option)
    {
        for (int i = 0; i < m_options.length; ++i)
        {
            if (m_options[i].getCommandLine().equals(option))
            {
                return i;
            }
        }
        return -1;
    }


    /** Returns the name for the property associated with an option. */
    public static String findOptionPropertyName(String option)
    {
        // Exact, case-sensitive match on the flag: -d gives ejbgen.outputDir, and an unknown flag
        // gives null.
        for (int i = 0; i < m_options.length; ++i)
        {
            Option known = m_options[i];
            if (known.getCommandLine().equals(option))
            {
                return known.getPropertyName();
            }
        }
        return null;
    }

    /**
     * Returns all the options for EJBGen.
     */
    public static Option[] getAllOptions()
    {
        // sorts the options in place
        Arrays.sort(m_options, Option.COMPARATOR);

        // The shared array itself is sorted and returned. The new order therefore lasts for every
        // later caller, and changes made to the returned array reach the table; the name-based
        // lookups here do not depend on order.
        return m_options;
    }
    /** Returns descriptorDir. */
    public static String getDescriptorDir()
    {
        return m_descriptorDir;
    }

    /** Returns docTag. */
    public static String getDocTag()
    {
        return m_docTag;
    }

    /** Returns ejbPrefix. */
    public static String getEJBPrefix()
    {
        return m_ejbPrefix;
    }

    /** Returns ejbSuffix. */
    public static String getEJBSuffix()
    {
        return m_ejbSuffix;
    }


    /** Returns jndiPrefix. */
    public static String getJNDIPrefix()
    {
        return m_jndiPrefix;
    }

    /** Returns jndiSuffix. */
    public static String getJNDISuffix()
    {
        return m_jndiSuffix;
    }

    /** Returns localHomePrefix. */
    public static String getLocalHomePrefix()
    {
        return m_localHomePrefix;
    }

    /** Returns localHomeSuffix. */
    public static String getLocalHomeSuffix()
    {
        return m_localHomeSuffix;
    }

    /** Returns localPrefix. */
    public static String getLocalPrefix()
    {
        return m_localPrefix;
    }

    /** Returns localSuffix. */
    public static String getLocalSuffix()
    {
        return m_localSuffix;
    }
    
    
    
    /**
     * Like getStringOption, except that the value none in any letter case yields an empty string,
     * which lets a user clear a default. For example, -ejbSuffix None turns the Bean suffix into
     * an empty one. The first occurrence wins, and an absent flag yields defaultValue.
     */
    private static String getNamingConventionOption(
        RootDoc root,
        String  name,
        String  defaultValue
    )
    {
        String[][] options = root.options();
        for (int i = 0; i < options.length; ++i)
        {
            if (options[i][0].equals(name))
            {
                if ("none".equalsIgnoreCase(options[i][1]))
                {
                    return "";
                }
                return options[i][1];
            }
        }
        return defaultValue;
    }
    

    /** Returns noLocalInterfaces. */
    public static Boolean getNoLocalInterfaces()
    {
        return m_noLocalInterfaces;
    }

    /** Returns noRemoteInterfaces. */
    public static Boolean getNoRemoteInterfaces()
    {
        return m_noRemoteInterfaces;
    }

    /** Returns noValueClasses. */
    public static Boolean getNoValueClasses()
    {
        return m_noValueClasses;
    }

    /** Returns the command line argument for EJBGen. */
    public static String getOptions()
    {
        // Needs readOptions to have stored m_optionsCommandLine first, since it starts null. Every
        // token of every row is followed by a space, so rows {-d, out} and {-help} give "-d out
        // -help " with a trailing space.
        StringBuffer result = new StringBuffer();
        int i;
        int j;
        for (i = 0; i < m_optionsCommandLine.length; ++i)
        {
            for (j = 0; j < m_optionsCommandLine[i].length; ++j)
            {
                result.append(m_optionsCommandLine[i][j]).append(" ");
            }
        }
        return result.toString();
    }

    /** Returns outputPath. */
    public static String getOutputPath()
    {
        return m_outputPath;
    }

    /** Returns the properties generated. */
    public static Properties getProperties()
    {
        // Returns the live merged table itself, so changes made by a caller are seen by later
        // readers.
        return m_propertiesByNames;
    }

    /** Returns propertyFile. */
    public static String getPropertyFile()
    {
        return m_propertyFile;
    }

    /** Returns remoteHomePrefix. */
    public static String getRemoteHomePrefix()
    {
        return m_remoteHomePrefix;
    }
    
    
    /** Returns remoteHomeSuffix. */
    public static String getRemoteHomeSuffix()
    {
        return m_remoteHomeSuffix;
    }

    /** Returns remotePrefix. */
    public static String getRemotePrefix()
    {
        return m_remotePrefix;
    }

    /** Returns remoteSuffix. */
    public static String getRemoteSuffix()
    {
        return m_remoteSuffix;
    }


    /** Return the String value associated with name option. */
    private static String getStringOption(
        RootDoc root,
        String name,
        String defaultValue)
    {
        // Reads the raw command line, not the merged properties. It reads index 1 of the matching
        // row, which exists for flags whose count is 2, because Javadoc groups that many tokens
        // into each row. The first occurrence wins.
        String[][] options = root.options();
        for (int i = 0; i < options.length; ++i)
        {
            if (options[i][0].equals(name))
            {
                return options[i][1];
            }
        }
        return defaultValue;
    }


    
    
    /** Returns valueBaseClass. */
    public static String getValueBaseClass()
    {
        return m_valueBaseClass;
    }

    /** Returns valueObjectPrefix. */
    public static String getValueObjectPrefix()
    {
        return m_valueObjectPrefix;
    }

    /** Returns valueObjectSuffix. */
    public static String getValueObjectSuffix()
    {
        return m_valueObjectSuffix;
    }

    /** Returns checkTags. */
    public static boolean isCheckTags()
    {
        return m_checkTags;
    }

    /** Returns isDocTagHtml. */
    public static boolean isDocTagHtml()
    {
        return m_isDocTagsHtml;
    }

    /** Returns isDocTags. */
    public static boolean isDocTags()
    {
        return m_isDocTags;
    }

    /** Returns isHelp. */
    public static boolean isHelp()
    {
        return m_isHelp;
    }

    /** Returns ignorePackage. */
    public static boolean isIgnorePackage()
    {
        return m_isIgnorePackage;
    }


    /**
     * Returns <code>true</code> if the option is present and <code>false</code>
     * if it is not.
     */
    private static boolean isOptionPresent(RootDoc root, String name)
    {
        // A flag counts as present if any row starts with it, whatever values follow.
        String[][] options = root.options();
        for (int i = 0; i < options.length; ++i)
        {
            if (options[i][0].equals(name))
            {
                return true;
            }
        }
        return false;
    }


    /** Returns the Boolean value stored with that option. */
    private static Boolean isOptionPresentBoolean(
        RootDoc root,
        String name,
        Boolean defaultValue)
    {
        // Returns TRUE when the flag appears and defaultValue otherwise. That default may be null,
        // so callers can tell an absent switch from one that was given.
        String[][] options = root.options();
        for (int i = 0; i < options.length; ++i)
        {
            if (options[i][0].equals(name))
            {
                return new Boolean(true);
            }
        }
        return defaultValue;
    }


    /** Return true is Public Final Draft1 is used. */
    public static boolean isPFD1()
    {
        return m_isPFD1;
    }

    /** Return true is Public Final Draft2 is used. */
    public static boolean isPFD2()
    {
        return m_isPFD2;
    }

    /** Returns printDiagnostic. */
    public static boolean isPrintDiagnostic()
    {
        return m_isPrintDiagnostic;
    }

    /** Returns printTags. */
    public static boolean isPrintTags()
    {
        return m_isPrintTags;
    }

    /** Returns toStringForPrimitivesOnly. */
    public static boolean isToStringForPrimitivesOnly()
    {
        // readOptions always stores a non-null value here, because its fallback is FALSE.
        return m_toStringForPrimitivesOnly.booleanValue();
    }

    /** Return true if verbose mode has been set. */
    public static boolean isVerbose()
    {
        return m_isVerbose;
    }
    /**
     * readOptions sets each of these four from its own flag, so several can be true together. When
     * none of the four flags is given, only isWLS81 returns true.
     */
    public static boolean isWLS6()
    {
        return m_isWLS6;
    }
    public static boolean isWLS7()
    {
        return m_isWLS7;
    }
    public static boolean isWLS71()
    {
        return m_isWLS71;
    }
    public static boolean isWLS81()
    {
        return m_isWLS81;
    }
    /**
     * Builds the merged tables in two steps. The optional file named by -propertyFile is loaded
     * first. Then every known flag found on the command line becomes a property, and that set is
     * applied last so it wins for any shared key.
     */
    private static void mergeOptions(RootDoc root)
    {
        // Load the properties and add them to the option list
        m_propertyFile = getStringOption(root, "-propertyFile", null);
        Properties fileProperties = new Properties();

        if (getPropertyFile() != null)
        {
            FileInputStream in = null;
            try
            {
                // The stream is closed once loading ends. A missing file is reported through Utils.error,
                // and other read errors only print a stack trace, so in both cases merging goes on
                // with whatever was loaded.
                in = new FileInputStream(getPropertyFile());
                fileProperties.load(in);
            }
            catch (FileNotFoundException e)
            {
                Utils.error(null,
                            "Couldn't find property file " + getPropertyFile());
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            finally
            {
                if (in != null)
                {
                    try
                    {
                        in.close();
                    }
                    catch (IOException e)
                    {
                    }
                }
            }
        }

        // Collect the options given on the command line
        int i;
        // Keyed by property name, not by flag, so addToOptions handles these entries exactly as it
        // handles keys from the file.
        Properties commandLineProperties = new Properties();
        for (i = 0; i < m_options.length; ++i)
        {
            Option option = m_options[i];
            // A cardinality of 1 means the flag is a switch that takes no value. It is recorded
            // as "true" only when present; an absent switch adds no key, so a "true" from the file
            // stays.
            boolean isSwitch = option.getCardinality() == 1;
            if (isSwitch)
            {
                boolean isTrue = isOptionPresent(root, option.getCommandLine());
                if (isTrue)
                {
                    commandLineProperties.put(
                        option.getPropertyName(),
                        new Boolean(isTrue).toString());
                }
            }
            else
            {
                // A valued flag replaces any file value: if the file says ejbgen.ejbSuffix=EJB and
                // -ejbSuffix Impl is given, the merged value becomes Impl.
                String value = getStringOption(root, option.getCommandLine(), null);
                if (value != null)
                {
                    commandLineProperties.put(option.getPropertyName(), value);
                }
            }
        }

        // Command line should override property file values
        addToOptions(fileProperties);
        addToOptions(commandLineProperties);
    }


    /** Returns the length of the option. */
    public static int optionLength(String option)
    {
        // Javadoc calls this doclet hook to learn how many tokens an option takes, counting the
        // flag itself; returning 0 marks the flag as unknown to the doclet.
        for (int i = 0; i < m_options.length; ++i)
        {
            if (m_options[i].getCommandLine().equals(option))
            {
                return m_options[i].getCardinality();
            }
        }
        return 0;
    }


    private static void printLog(String message)
    {
        System.out.println("[Options] " + message);
    }

    /** Read the options will all the feature they provide. */
    public static void readOptions(RootDoc root)
    {
        // Merge the options from the property file and the ones from the
        // command line. Command line options have precedence.
        mergeOptions(root);

        // Read the options from the command line.
        m_optionsCommandLine = root.options();

        // An empty path stays empty so file names appended to it are used as given. A non-empty
        // one gets a trailing separator so names can be appended directly: -d out becomes out/
        // where the separator is a slash.
        String outputPath = getStringOption(root, "-d", "");
        if (!("".equals(outputPath)))
        {
            outputPath = outputPath + File.separatorChar;
        }
        m_outputPath = outputPath;
        // From here on every field comes straight from root. A property file entry such as
        // ejbgen.ejbgenVerbose=true appears in getProperties but does not set these fields.
        setIgnorePackage(isOptionPresent(root, "-ignorePackage"));
        m_isPFD1 = isOptionPresent(root, "-pfd1");
        m_isPFD2 = isOptionPresent(root, "-pfd2");
        m_checkTags = isOptionPresent(root, "-checkTags");
        m_isPrintTags = isOptionPresent(root, "-printTags");
        m_isPrintDiagnostic = isOptionPresent(root, "-printDiagnostic");
        
        m_isDocTags = isOptionPresent(root, "-docTags");
        m_docTag = getStringOption(root, "-docTag", null);
        m_isDocTagsHtml = isOptionPresent(root, "-docTagsHtml");
        m_isVerbose = isOptionPresent(root, "-ejbgenVerbose");
        m_isHelp = isOptionPresent(root, "-help");
        // Repeats the lookup mergeOptions already made, giving the same value.
        m_propertyFile = getStringOption(root, "-propertyFile", null);
        m_valueBaseClass = getStringOption(root, "-valueBaseClass", null);
        m_noValueClasses = isOptionPresentBoolean(root, "-noValueClasses", null);
        m_noRemoteInterfaces = isOptionPresentBoolean(root, "-noRemoteInterfaces",
                                                      null);
        m_noLocalInterfaces = isOptionPresentBoolean(root, "-noLocalInterfaces",
                                                     null);
        m_toStringForPrimitivesOnly = isOptionPresentBoolean(
            root,
            "-toStringForPrimitivesOnly",
            Boolean.FALSE);

        // A value of none clears the affix. With no flag m_ejbSuffix stays Bean, with -ejbSuffix
        // Impl it becomes Impl, and with -ejbSuffix none it becomes empty.
        m_ejbPrefix = getNamingConventionOption(root, "-ejbPrefix", m_ejbPrefix);
        m_ejbSuffix = getNamingConventionOption(root, "-ejbSuffix", m_ejbSuffix);
        m_localHomePrefix = getNamingConventionOption(root, "-localHomePrefix",
                                                    m_localHomePrefix);
        m_localHomeSuffix = getNamingConventionOption(root, "-localHomeSuffix",
                                                    m_localHomeSuffix);
        m_remoteHomePrefix = getNamingConventionOption(root, "-remoteHomePrefix",
                                                     m_remoteHomePrefix);
        m_remoteHomeSuffix = getNamingConventionOption(root, "-remoteHomeSuffix",
                                                     m_remoteHomeSuffix);
        m_remotePrefix = getNamingConventionOption(root, "-remotePrefix",
                                                   m_remotePrefix);
        m_remoteSuffix = getNamingConventionOption(root, "-remoteSuffix",
                                                   m_remoteSuffix);
        m_localPrefix = getNamingConventionOption(root, "-localPrefix",
                                                  m_localPrefix);
        m_localSuffix = getNamingConventionOption(root, "-localSuffix",
                                                  m_localSuffix);
        m_valueObjectPrefix = getNamingConventionOption(root, "-valueObjectPrefix",
                                                  m_valueObjectPrefix);
        m_valueObjectSuffix = getNamingConventionOption(root, "-valueObjectSuffix",
                                                  m_valueObjectSuffix);
        m_jndiPrefix = getNamingConventionOption(root, "-jndiPrefix",
                                                  m_jndiPrefix);
        m_jndiSuffix = getNamingConventionOption(root, "-jndiSuffix",
                                                  m_jndiSuffix);
        
        m_isWLS6 = isOptionPresent(root, "-wls6");
        m_isWLS7 = isOptionPresent(root, "-wls7");
        m_isWLS71 = isOptionPresent(root, "-wls71");
        m_isWLS81 = isOptionPresent(root, "-wls81");
        // If no target flag was given, wls81 is selected; otherwise only the flags given are true.
        if (!m_isWLS6 && !m_isWLS7 && !m_isWLS71 && !m_isWLS81)
        {
            m_isWLS81 = true;
        }
        
        // Null when -descriptorDir is absent. Unlike the -d path, no separator is appended.
        m_descriptorDir = getStringOption(root, "-descriptorDir", null);
    }


    /** Set ejbSuffix. */
    public static void setEJBSuffix(String ejbSuffix)
    {
        // Overwrites the value readOptions chose. A later readOptions keeps it unless -ejbSuffix
        // is given, because the current value serves as its fallback.
        m_ejbSuffix = ejbSuffix;
    }

    /** Set ignorePackage. */
    public static void setIgnorePackage(boolean ignorePackage)
    {
        // readOptions also calls this with the -ignorePackage state, so a later readOptions resets
        // the value from the command line.
        m_isIgnorePackage = ignorePackage;
    }

    /** Set pfd. */
    public static void setPFD1(boolean pfd)
    {
        // readOptions reassigns m_isPFD1 from the command line, so a value set here lasts only
        // until the next readOptions call.
        m_isPFD1 = pfd;
    }

    /** Set pfd. */
    public static void setPFD2(boolean pfd)
    {
        // The same holds for m_isPFD2: the next readOptions replaces it with the presence of
        // -pfd2.
        m_isPFD2 = pfd;
    }
    
    private static void usage()
    {
        System.out.println("Usage:");
    }

    /** Accepts every set of options. */
    public static boolean validOptions(
        String[][] options,
        DocErrorReporter reporter)
    {
        return true;
    }


}
