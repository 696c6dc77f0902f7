// Stand-in for the licence library's JintegraProductSpecificLicenseImpl: the licence of one
// product as the licence tool prints it (product, version, terms, days it stays valid).
package com.dorrotor.license;

public class JintegraProductSpecificLicenseImpl {
    public String product;
    public String version;
    public Terms terms;
    public int validDays;

    /** The terms of a licence: its type and the time it was issued (milliseconds, as text). */
    public static class Terms {
        public String type;
        public String timestamp;
    }
}
