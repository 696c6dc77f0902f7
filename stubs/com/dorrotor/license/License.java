// Stand-in for the licence library's License: the licence of one product. The library (and any
// valid licence) can't be had, so this stand-in finds none: check always refuses.
package com.dorrotor.license;

public class License {
    private final String product;

    License(String product) {
        this.product = product;
    }

    public void check(boolean verbose, StringBuffer banner, StringBuffer details) throws LicenseException {
        throw new LicenseException("No valid license found for " + product);
    }
}
