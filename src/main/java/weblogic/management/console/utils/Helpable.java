/*
 * Declares one method through which an implementing type supplies its help path.
 */
package weblogic.management.console.utils;

public interface Helpable {

    public String getHelpPath();
}
