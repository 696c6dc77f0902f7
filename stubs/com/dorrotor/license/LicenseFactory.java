// Stand-in for the licence library's LicenseFactory: the licence of the product that a class
// belongs to (named by the class's package). Its check always refuses.
package com.dorrotor.license;

public class LicenseFactory {
    public static License getLicense(Class productClass) {
        Package p = productClass.getPackage();
        return new License(p == null ? productClass.getName() : p.getName());
    }
}
