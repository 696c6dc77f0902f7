package com.adventnet.snmp.snmp2;

/**
 * The USMStats class holds the different counters for the performance of USM
 * and errors occurred during transfer of different PDUs.
 */
class USMStats {
    /**
     * These counters are static and shared by every user of the class in the JVM, and they are not
     * synchronized.
     */
    static long unsupportedSecLevels; // tells the number of message from unsupported security levels

    static long notInTimeWindows; // tells the number of messages received outside the time window

	static long unknownUserNames; // tells the number of messages with unknown user names
	
    static long unknownEngineIDs; // tells the number of messages with unknown authentication engine id's
	
    static long wrongDigests; // tells the number of messages with authentication errors
	
    static long decryptionErrors; // tells the number of messages whose plain text can't be retrieved after decrypting
}
