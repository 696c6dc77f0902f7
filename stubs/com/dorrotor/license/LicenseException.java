// Stand-in for the licence library's LicenseException: a licence is missing, invalid or expired.
package com.dorrotor.license;

public class LicenseException extends Exception {
    public LicenseException(String message) {
        super(message);
    }
}
