/*
 * Declares a package-private predicate that tests a name and returns true to accept it.
 */
package weblogic.marathon.ejb.utils;

interface MethodFilter {
    boolean accept(String name);
}
