// Stand-in for the jsafe crypto toolkit (COM.rsa.jsafe, the older package name of the same toolkit), which no registry serves:
// the registry that keeps sensitive arrays (key tables, random state) of the toolkit's objects,
// and wipes them. This stand-in registers every array unmasked (the objects use their tables
// directly while in use), so copying gives a plain clone; overwrite and deregister zero the array.
package COM.rsa.jsafe;

final class JSAFE_Obfuscator {

    /** The generator of the masks of protected items. */
    static final JSAFE_SecureRandom random = new JSAFE_SecureRandom();

    private JSAFE_Obfuscator() {
    }

    private static int dataType(Object data) {
        if (data instanceof byte[]) return 0;
        if (data instanceof short[]) return 1;
        if (data instanceof int[]) return 2;
        if (data instanceof long[]) return 3;
        return 4;
    }

    static ObfuscatorItem register(Object data) {
        return new ObfuscatorItem(data, dataType(data), false);
    }

    static ObfuscatorItem getObfuscatorItem(Object data) {
        return register(data);
    }

    /** A clone of the array, in clear. */
    static Object copy(Object data, ObfuscatorItem item) {
        if (data == null) return null;
        Object c;
        if (data instanceof byte[]) c = ((byte[]) data).clone();
        else if (data instanceof short[]) c = ((short[]) data).clone();
        else if (data instanceof int[]) c = ((int[]) data).clone();
        else if (data instanceof long[]) c = ((long[]) data).clone();
        else throw new IllegalArgumentException("Not a primitive array: " + data.getClass());
        if (item != null) item.copy(c);
        return c;
    }

    static void overwrite(Object data) {
        if (data instanceof byte[]) java.util.Arrays.fill((byte[]) data, (byte) 0);
        else if (data instanceof short[]) java.util.Arrays.fill((short[]) data, (short) 0);
        else if (data instanceof int[]) java.util.Arrays.fill((int[]) data, 0);
        else if (data instanceof long[]) java.util.Arrays.fill((long[]) data, 0L);
    }

    static void deregister(Object data, ObfuscatorItem item) {
        if (item != null) item.destroy();
        else overwrite(data);
    }

    static void deregisterOrOverwrite(Object data, ObfuscatorItem item) {
        deregister(data, item);
    }
}
