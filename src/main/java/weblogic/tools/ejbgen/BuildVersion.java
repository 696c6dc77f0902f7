/*
 * Holds a fixed build label and prints it with a product name and version when run.
 */
package weblogic.tools.ejbgen;

public class BuildVersion
{

    public static final String VALUE = "Build: 20030130-1149";

    public BuildVersion()
    {
    }

    public static void main(String[] args)
    {
        System.out.println("EJBGen 2.12beta Build: 20030130-1149");
    }
}
