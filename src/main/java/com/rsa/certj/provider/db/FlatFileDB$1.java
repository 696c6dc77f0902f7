/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.rsa.certj.provider.db;

class FlatFileDB$1 {}
