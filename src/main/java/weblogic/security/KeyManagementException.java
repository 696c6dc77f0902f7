/*
 * Checked exception declared by the load and save methods of Entity and Key.
 */
package weblogic.security;

public class KeyManagementException extends Exception
{
    public KeyManagementException()
    {
    }

    public KeyManagementException(String s)
    {
        super(s);
    }
}
