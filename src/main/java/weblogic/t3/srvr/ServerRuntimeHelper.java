/*
 * Empty package-private class with no fields or methods.
 */
package weblogic.t3.srvr;

class ServerRuntimeHelper {
}
