package weblogic.security.internal;

import java.io.Console;

import weblogic.management.Admin;

/**
 * Finds the identity that boots the server before it starts: the weblogic.management.username
 * and weblogic.management.password properties, else the boot identity file, else the user is
 * asked on the console. The security service authenticates that identity once the realm is up.
 */
public final class ServerAuthenticate {

    private ServerAuthenticate() {
    }

    public static void main(String[] args) {
        String user = System.getProperty(Admin.ADMIN_USERNAME_PROP);
        String password = System.getProperty(Admin.ADMIN_PASSWORD_PROP);
        if (user == null || password == null) {
            BootProperties boot = BootProperties.getBootProperties();
            if (boot != null) {
                if (user == null) user = boot.getUsername();
                if (password == null) password = boot.getPassword();
            }
        }
        Console console = System.console();
        if (console != null) {
            if (user == null) user = console.readLine("Enter username to boot the server:");
            if (password == null) {
                char[] p = console.readPassword("Enter password to boot the server:");
                if (p != null) password = new String(p);
            }
        }
        if (user != null) Admin.getInstance().updateTimestamp6(user);
        if (password != null) Admin.getInstance().updateTimestamp5(password);
    }
}
