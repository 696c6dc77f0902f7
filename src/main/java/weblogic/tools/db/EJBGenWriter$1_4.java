/*
 * Declares an empty package-private class with no fields or methods.
 */
package weblogic.tools.db;

class EJBGenWriter$1_4
{
}
