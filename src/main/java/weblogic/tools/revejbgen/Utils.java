package weblogic.tools.revejbgen;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import weblogic.management.descriptors.ejb11.MethodMBean;
import weblogic.management.descriptors.ejb11.MethodParamsMBean;

/**
 * Static helpers for writing generated files and comparing method signatures.
 */
public class Utils {
    /**
     * Create directory for given path
     *
     * @param dir  The directory path
     */
    public static void createDir(String dir) {
        if (dir != null && dir.length() > 0) {
            File dirFile = new File(dir);

            // An existing path is left alone. A failed mkdirs is only reported, not thrown, so
            // callers see the failure later, when they open a file there.
            if (!dirFile.exists() && !dirFile.mkdirs()) {
                System.out.println("Couldn't create directory \"" + dir + "\"");
            }
        }

    }


    /**
     * Create print writer for given file, placed in the configured output path
     *
     * @param packageName  The package name (not used)
     * @param fileName     The file name
     * @return             The printWriter value
     * @exception          IOException
     */
    public static PrintWriter getPrintWriter(String packageName, String fileName)
            throws IOException {
        String fileFullName = fileName;
        // With no output path configured, the file name is used as given, relative to the working
        // directory, and createDir skips the empty path.
        String outputPath = "";
        String customPath = Options.getOutputPath();

        if ((customPath != null) && !"".equals(customPath)) {
            // Custom destination path
            outputPath = customPath;
            fileFullName = outputPath + File.separatorChar + fileName;
        }

        createDir(outputPath);

        System.out.println("Creating " + fileFullName);

        PrintWriter out = new PrintWriter(new BufferedWriter(
                new FileWriter(fileFullName)));

        return out;
    }


    /**
     * Compare name and params
     *
     * @param name0         First method name
     * @param params0       First parameter types
     * @param name1         Second method name
     * @param params1       Second parameter types
     * @return              True if names and parameter types are equal
     */
    public static boolean methodEquals(String name0, String[] params0, String name1, String[] params1) {
        // A null array and a non-null array never match, so null is not treated as an empty
        // parameter list. name0 and every element of params0 must be non-null.
        if (name0.equals(name1)) {
            if (params0 == null && params1 == null) {
                return true;
            } else if (params0 == null || params1 == null) {
                return false;
            }

            if (params0.length == params1.length) {
                boolean returnValue = true;

                for (int i = 0; i < params0.length; i++) {
                    if (!params0[i].equals(params1[i])) {
                        return false;
                    }
                }

                return returnValue;
            }
        }

        return false;
    }


    /**
     * Compare two methods
     *
     * @param method       The first method
     * @param comparedWith The second method
     * @return             True if names and parameters are equal
     */
    public static boolean methodEquals(MethodMBean method, MethodMBean comparedWith)
    {
        // Applies the same rule as the String version to the descriptors' parameter lists; a null
        // MethodParamsMBean differs from a present one.
        if (method.getMethodName().equals(comparedWith.getMethodName()))
        {
            MethodParamsMBean params = method.getMethodParams();
            MethodParamsMBean comparedParams = comparedWith.getMethodParams();


            if (params == null && comparedParams == null)
            {
                return true;
            }
            else if (params == null || comparedParams == null)
            {
                return false;
            }
            else
            {
                String[] a = params.getMethodParams();
                String[] b = comparedParams.getMethodParams();

                if (a.length == b.length)
                {
                    boolean returnValue = true;
                    for (int i = 0; i < a.length; i++)
                    {
                        if (!a[i].equals(b[i]))
                        {
                            return false;
                        }
                    }

                    return returnValue;
                }
            }
        }
        return false;
    }


    /**
     * Prefix field. Just add given prefix to fieldname and make an upper case
     * character first
     *
     * @param prefix     The prefix
     * @param fieldName  The field name
     * @return           The prefixed field name
     */
    public static String prefixField(String prefix, String fieldName) {
        // For example, ("get", "name") gives "getName". fieldName must be non-empty.
        char firstChar = Character.toUpperCase(fieldName.charAt(0));

        return prefix + firstChar + fieldName.substring(1);
    }


    /**
     * Unprefix field. Remove given prefix from fieldname and make a lower case
     * character first
     *
     * @param prefix     The prefix
     * @param fieldName  The prefixed field name
     * @return           The field name without prefix
     */
    public static String unprefixField(String prefix, String fieldName) {
        // A missing prefix is only reported, and the first prefix.length() characters are still
        // dropped. For example, ("get", "getName") gives "name". fieldName must be longer than
        // prefix.
        if (fieldName.indexOf(prefix) != 0) {
            System.out.println("Field '" + fieldName + "' does not start with '" +
                    prefix + "'");
        }

        int length = prefix.length();
        char firstChar = Character.toLowerCase(fieldName.charAt(length));

        return firstChar + fieldName.substring(length + 1);
    }
}
