package com.zalmerix.ecc.scheme;

import java.util.Hashtable;

/**
 * ExportLevel registry. This is the class that contains the restrictions on
 * the key size being used for each algorithm.
 */
public final class ExportLevel {

    /** Registry. */
    private static Hashtable levels;

    /** Registration of default levels. */
    static {
        registerLevels();
    }

    private ExportLevel() {
    }

    /**
     * Register the levels. Each group overrides the entries of the
     * groups registered before it.
     */
    private static void registerLevels() {
        levels = new Hashtable(10);
        try {
            RestrictedLevels.register();
            IntermediateLevels.register();
            UnrestrictedLevels.register();
        } catch (LinkageError e) {
        }
    }

    /**
     * Checks if the size of the key is allowed
     * for the requested algorithm.
     *
     * @param algo  Algorithm name.
     * @param size  Size in bits.
     *
     * @return true if allowed.
     *         false otherwise.
     */
    public static boolean isValid(String algo, int size) {
        Integer level = (Integer) levels.get(algo);
        return (level != null && (size <= level.intValue()));
    }

    /**
     * Register restricted export limits.
     */
    private static final class RestrictedLevels {
        private static void register() {
            levels.put("ARC4", new Integer(56));
            levels.put("ECES", new Integer(113));
            levels.put("ECAES", new Integer(113));
            levels.put("ECDH", new Integer(113));
            levels.put("ECMQV", new Integer(113));
            levels.put("ECDSA", new Integer(256));
            levels.put("ECNR", new Integer(256));
            Integer maxSize = new Integer(Integer.MAX_VALUE);
            levels.put("ECKeyFactory", maxSize);
            levels.put("ECKeyGen", maxSize);
        }
    }

    /**
     * Register the intermediate exemption. This raises the export limits
     * for certain algorithms.
     */
    private static final class IntermediateLevels {
        private static void register() {
            levels.put("ECDH", new Integer(163));
            levels.put("ECMQV", new Integer(163));
        }
    }

    /**
     * Register global exemption. This raises all limits.
     */
    private static final class UnrestrictedLevels {
        private static void register() {
            Integer maxSize = new Integer(Integer.MAX_VALUE);
            levels.put("ARC4", maxSize);
            levels.put("ECES", maxSize);
            levels.put("ECAES", maxSize);
            levels.put("ECDH", maxSize);
            levels.put("ECMQV", maxSize);
            levels.put("ECDSA", maxSize);
            levels.put("ECNR", maxSize);
        }
    }
}
