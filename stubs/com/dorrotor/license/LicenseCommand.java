// Stand-in for the licence library's LicenseCommand: the type of its command-line tools.
package com.dorrotor.license;

public interface LicenseCommand {
}
