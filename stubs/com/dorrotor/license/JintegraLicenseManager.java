// Stand-in for the licence library's JintegraLicenseManager: reads the installed licences and
// publishes them in the Container. No licence can be read without the library, so the list it
// publishes (under the name the tool asks for, which is hidden) is empty.
package com.dorrotor.license;

public class JintegraLicenseManager {
    public void initialize() {
        Container.setValue("", new SecureVector());
    }
}
