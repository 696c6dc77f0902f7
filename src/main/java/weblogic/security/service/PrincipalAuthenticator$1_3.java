/*
 * Declares an empty package-private class with no fields or methods.
 */
package weblogic.security.service;

class PrincipalAuthenticator$1_3 {}
