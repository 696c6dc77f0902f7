/*
 * Each numbered logCOM method turns one call into one log entry under a fixed message key. The
 * method wraps its single String parameter in a new one-element Object array. It then passes the
 * key, that array and the localizer class name "weblogic.i18n.JIntegraLogLocalizer" to
 * MessageLogger.log, and returns the same key to the caller. The class declares no fields, so the
 * methods share no state here and can be called in any order. Methods differ only in the key
 * literal; the parameter names vary but play the same role.
 */
package weblogic.com;

import weblogic.logging.MessageLogger;
public class JIntegraLogger {

/**
 * The key appears twice, once for the log call and once as the return value, and the two must
 * match. Worked call: logCOM0("x") logs CONFIG_VERSION with arguments {"x"} and returns
 * "CONFIG_VERSION". If one copy is edited without the other, callers get back a key that was never
 * logged.
 */
public static String logCOM0(String n) {
        // A fresh array is built on every call, so the logger never receives an array left over
        // from an earlier call. A null n is still valid as the array's only element; how that
        // element is rendered is up to MessageLogger.
        MessageLogger.log("CONFIG_VERSION", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		// This line runs only if MessageLogger.log returns normally. If the log call throws, the
		// exception leaves this method and no key is returned.
		return "CONFIG_VERSION";
    }

/**
 * Passing "abc" makes one log call with key EXCEPTION_REJECTING_CALL and arguments {"abc"}, then
 * returns "EXCEPTION_REJECTING_CALL".
 */
public static String logCOM1(String n) {
        MessageLogger.log("EXCEPTION_REJECTING_CALL", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "EXCEPTION_REJECTING_CALL";
    }

/**
 * The returned string is the key literal, not any rendered message text. A caller that compares
 * the result against "OBJECT_EXPORT_BANNED" therefore matches regardless of how the localizer
 * formats the entry.
 */
public static String logCOM2(String n) {
        MessageLogger.log("OBJECT_EXPORT_BANNED", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "OBJECT_EXPORT_BANNED";
    }

/**
 * Nothing here checks whether this key was logged before. Two calls log two entries and both
 * return "OBJECT_EXPORT_CHECKER_ALREADY_INSTALLED".
 */
public static String logCOM3(String n) {
        MessageLogger.log("OBJECT_EXPORT_CHECKER_ALREADY_INSTALLED", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "OBJECT_EXPORT_CHECKER_ALREADY_INSTALLED";
    }

/**
 * An empty string is accepted unchanged. logCOM4("") logs NO_SPI_SOCKET_MANAGER with {""} and
 * returns the key.
 */
public static String logCOM4(String n) {
        MessageLogger.log("NO_SPI_SOCKET_MANAGER", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "NO_SPI_SOCKET_MANAGER";
    }

/**
 * Because the key is a compile-time literal, every call to this method returns the identical
 * interned string "NO_SPI_DES". Callers may therefore compare the result with == as well as
 * equals.
 */
public static String logCOM5(String n) {
        MessageLogger.log("NO_SPI_DES", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "NO_SPI_DES";
    }

/**
 * Same two-step order as the other methods: log first, then return "NO_SPI_LICENSE". The return
 * value carries no information beyond which method was called.
 */
public static String logCOM6(String n) {
        MessageLogger.log("NO_SPI_LICENSE", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "NO_SPI_LICENSE";
    }

/**
 * The parameter is passed through as an Object inside the array, without trimming or formatting.
 * For example, " t1 " reaches the logger with its spaces under key NO_SPI_THREAD_MANAGER.
 */
public static String logCOM7(String n) {
        MessageLogger.log("NO_SPI_THREAD_MANAGER", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "NO_SPI_THREAD_MANAGER";
    }

/**
 * logCOM8("lic") logs NO_LICENSE with {"lic"} and returns "NO_LICENSE". Both literals must be
 * changed together if the key is renamed.
 */
public static String logCOM8(String n) {
        MessageLogger.log("NO_LICENSE", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "NO_LICENSE";
    }

/**
 * The returned key lets a caller record or rethrow which entry was written. For this method the
 * value is always "BAD_LICENSE", whatever n holds.
 */
public static String logCOM9(String n) {
        MessageLogger.log("BAD_LICENSE", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "BAD_LICENSE";
    }

/**
 * Only one argument slot is ever filled. Any placeholder beyond the first in the localized
 * EXPIRED_LICENSE text has no value supplied from this method.
 */
public static String logCOM10(String n) {
        MessageLogger.log("EXPIRED_LICENSE", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "EXPIRED_LICENSE";
    }

/**
 * logCOM11(null) still builds {null} and logs INTERNAL_ERROR_TRANSLATING. The method itself does
 * not dereference n, so it raises no NullPointerException of its own.
 */
public static String logCOM11(String n) {
        MessageLogger.log("INTERNAL_ERROR_TRANSLATING", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "INTERNAL_ERROR_TRANSLATING";
    }

/**
 * The return value is fixed at "RPC_LISTENER_STARTED" and does not depend on n. Passing "a" or "b"
 * returns the same string after logging entries that differ only in their argument.
 */
public static String logCOM12(String n) {
        MessageLogger.log("RPC_LISTENER_STARTED", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "RPC_LISTENER_STARTED";
    }

/**
 * The key literal is copied verbatim into both the log call and the return. A typo in one of them
 * would make "REM_OR_TS" disagree with what was actually logged.
 */
public static String logCOM13(String n) {
        MessageLogger.log("REM_OR_TS", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "REM_OR_TS";
    }

/**
 * This method writes one entry with key LOGGER_THREAD_DESC. A caller that needs several
 * descriptions must call it once per description.
 */
public static String logCOM14(String n) {
        MessageLogger.log("LOGGER_THREAD_DESC", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "LOGGER_THREAD_DESC";
    }

/**
 * logCOM15("init") logs NATIVE_INIT_THREAD_DESC with {"init"} and returns
 * "NATIVE_INIT_THREAD_DESC".
 */
public static String logCOM15(String n) {
        MessageLogger.log("NATIVE_INIT_THREAD_DESC", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "NATIVE_INIT_THREAD_DESC";
    }

/**
 * Like its neighbours, this method has no side effect besides the single MessageLogger.log call.
 * It is static, so no instance of the class is needed.
 */
public static String logCOM16(String n) {
        MessageLogger.log("PONG_THREAD_DESC", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "PONG_THREAD_DESC";
    }

/**
 * n is boxed into the array without conversion. The key is "CID_RH_THREAD_DESC" in both places.
 */
public static String logCOM17(String n) {
        MessageLogger.log("CID_RH_THREAD_DESC", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "CID_RH_THREAD_DESC";
    }

/**
 * The result "RH_THREAD_DESC" can be passed straight into a later comparison or exception message
 * by the caller.
 */
public static String logCOM18(String n) {
        MessageLogger.log("RH_THREAD_DESC", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "RH_THREAD_DESC";
    }

/**
 * The number in a method name does not follow from its key: logCOM19 logs and returns "_5L".
 * Callers and keys can only be matched by reading each body, never by arithmetic on the method
 * number.
 */
public static String logCOM19(String n) {
        MessageLogger.log("_5L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_5L";
    }

/**
 * logCOM20("v") logs key "_12L" with {"v"} and returns "_12L". The two literals must stay equal.
 */
public static String logCOM20(String n) {
        MessageLogger.log("_12L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_12L";
    }

/**
 * The key is treated as an opaque string; nothing here parses the digits inside "_14L".
 */
public static String logCOM21(String n) {
        MessageLogger.log("_14L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_14L";
    }

/**
 * One call, one entry: logCOM22 always returns "_32L" after logging it with the single supplied
 * argument.
 */
public static String logCOM22(String n) {
        MessageLogger.log("_32L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_32L";
    }

/**
 * Renaming this key means editing two literals, the first argument to log and the return value,
 * both "_33L".
 */
public static String logCOM23(String n) {
        MessageLogger.log("_33L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_33L";
    }

/**
 * A null detail is stored as the only array element and the method still returns "_58L". Whether
 * the logger prints "null" or something else is decided outside this code.
 */
public static String logCOM24(String n) {
        MessageLogger.log("_58L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_58L";
    }

/**
 * logCOM25 logs and returns "_59L". Adjacent methods carry adjacent-looking keys, but each literal
 * stands alone and is not computed from its neighbour.
 */
public static String logCOM25(String n) {
        MessageLogger.log("_59L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_59L";
    }

/**
 * The returned "_64L" is the same interned literal on every call.
 */
public static String logCOM26(String n) {
        MessageLogger.log("_64L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_64L";
    }

/**
 * If MessageLogger.log throws, "_65L" is never returned and the caller sees the exception instead.
 */
public static String logCOM27(String n) {
        MessageLogger.log("_65L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_65L";
    }

/**
 * The argument array always has length 1 here, with n at index 0.
 */
public static String logCOM28(String n) {
        MessageLogger.log("_67L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_67L";
    }

/**
 * logCOM29("q") produces one log call with key "_68L" and arguments {"q"}, then returns "_68L".
 */
public static String logCOM29(String n) {
        MessageLogger.log("_68L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_68L";
    }

/**
 * Keys need not be contiguous: "_69L" through "_71L" follow one another, while the next method
 * jumps to "_86L". Each method's key must be read from its own body.
 */
public static String logCOM30(String n) {
        MessageLogger.log("_69L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_69L";
    }

/**
 * Same pattern; key "_70L" in both the log call and the return.
 */
public static String logCOM31(String n) {
        MessageLogger.log("_70L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_70L";
    }

/**
 * The key "_71L" is fixed at compile time, so the result never varies with input.
 */
public static String logCOM32(String n) {
        MessageLogger.log("_71L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_71L";
    }

/**
 * logCOM33 writes key "_86L" exactly once per call.
 */
public static String logCOM33(String n) {
        MessageLogger.log("_86L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_86L";
    }

/**
 * The argument is forwarded as-is; no length check or truncation happens before the array is
 * built.
 */
public static String logCOM34(String n) {
        MessageLogger.log("_89L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_89L";
    }

/**
 * logCOM35("") logs "_100L" with {""} and returns "_100L".
 */
public static String logCOM35(String n) {
        MessageLogger.log("_100L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_100L";
    }

/**
 * Both occurrences of "_101L" must be kept identical for the returned key to name the entry that
 * was written.
 */
public static String logCOM36(String n) {
        MessageLogger.log("_101L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_101L";
    }

/**
 * No field or cache is touched, so calling this method concurrently with others changes no state
 * in this class.
 */
public static String logCOM37(String n) {
        MessageLogger.log("_102L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_102L";
    }

/**
 * The result "_103L" is returned only after the log call completes.
 */
public static String logCOM38(String n) {
        MessageLogger.log("_103L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_103L";
    }

/**
 * logCOM39 logs and returns "_109L"; the method number and key number are unrelated.
 */
public static String logCOM39(String n) {
        MessageLogger.log("_109L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_109L";
    }

/**
 * Key "_111L" is passed with a one-element array holding n.
 */
public static String logCOM40(String n) {
        MessageLogger.log("_111L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_111L";
    }

/**
 * Beyond this point the keys shift to a higher range, for example "_230L". As before, the value is
 * just a literal copied into both places.
 */
public static String logCOM41(String n) {
        MessageLogger.log("_230L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_230L";
    }

/**
 * logCOM42("w") logs "_231L" with {"w"} and returns "_231L".
 */
public static String logCOM42(String n) {
        MessageLogger.log("_231L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_231L";
    }

/**
 * Passing the same argument twice writes two identical entries. This method keeps no record to
 * suppress the repeat.
 */
public static String logCOM43(String n) {
        MessageLogger.log("_232L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_232L";
    }

/**
 * The key "_233L" appears as the first argument to log and as the return expression.
 */
public static String logCOM44(String n) {
        MessageLogger.log("_233L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_233L";
    }

/**
 * n reaches the logger unchanged at index 0 of the argument array.
 */
public static String logCOM45(String n) {
        MessageLogger.log("_234L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_234L";
    }

/**
 * logCOM46 returns "_240L" whatever its input, provided logging does not throw.
 */
public static String logCOM46(String n) {
        MessageLogger.log("_240L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_240L";
    }

/**
 * Keys such as "_995L" are opaque here; only the localizer gives them meaning.
 */
public static String logCOM47(String n) {
        MessageLogger.log("_995L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_995L";
    }

/**
 * logCOM48("e") logs "_996L" with {"e"} and returns "_996L".
 */
public static String logCOM48(String n) {
        MessageLogger.log("_996L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_996L";
    }

/**
 * As with every method in this class, the array is freshly allocated, so the caller's later
 * actions cannot change an array the logger already received.
 */
public static String logCOM49(String n) {
        MessageLogger.log("_997L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_997L";
    }

/**
 * Key "_998L" in both places; a mismatch would send callers a key that was not the one logged.
 */
public static String logCOM50(String n) {
        MessageLogger.log("_998L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_998L";
    }

/**
 * logCOM51 logs "_1001L", then returns it.
 */
public static String logCOM51(String n) {
        MessageLogger.log("_1001L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1001L";
    }

/**
 * The return gives no success flag. Reaching the return at all is the only sign that the log call
 * did not throw.
 */
public static String logCOM52(String n) {
        MessageLogger.log("_1056L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1056L";
    }

/**
 * logCOM53(null) logs "_1057L" with {null} and returns "_1057L".
 */
public static String logCOM53(String n) {
        MessageLogger.log("_1057L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1057L";
    }

/**
 * Key literal "_1058L" must be repeated exactly in the return statement.
 */
public static String logCOM54(String n) {
        MessageLogger.log("_1058L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1058L";
    }

/**
 * The single argument occupies index 0; the logger receives no other values from this call.
 */
public static String logCOM55(String n) {
        MessageLogger.log("_1059L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1059L";
    }

/**
 * logCOM56 logs and returns "_1060L".
 */
public static String logCOM56(String n) {
        MessageLogger.log("_1060L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1060L";
    }

/**
 * No input validation is performed, so any String, including an empty or very long one, is
 * forwarded.
 */
public static String logCOM57(String n) {
        MessageLogger.log("_1061L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1061L";
    }

/**
 * Same two-step order: log "_1062L", then return it.
 */
public static String logCOM58(String n) {
        MessageLogger.log("_1062L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1062L";
    }

/**
 * The next key skips from "_1062L" to "_1064L"; each method still carries its own literal.
 */
public static String logCOM59(String n) {
        MessageLogger.log("_1064L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1064L";
    }

/**
 * logCOM60("p") logs "_1067L" with {"p"} and returns "_1067L".
 */
public static String logCOM60(String n) {
        MessageLogger.log("_1067L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1067L";
    }

/**
 * The key "_1069L" is fixed and independent of the argument.
 */
public static String logCOM61(String n) {
        MessageLogger.log("_1069L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1069L";
    }

/**
 * Key "_1070L" is logged and returned.
 */
public static String logCOM62(String n) {
        MessageLogger.log("_1070L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1070L";
    }

/**
 * logCOM63 writes "_1114L"; the result can be used by the caller to identify the entry.
 */
public static String logCOM63(String n) {
        MessageLogger.log("_1114L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1114L";
    }

/**
 * Both literals read "_1115L" and must stay identical.
 */
public static String logCOM64(String n) {
        MessageLogger.log("_1115L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1115L";
    }

/**
 * Keys "_1150L" to "_1154L" belong to five consecutive methods, logCOM65 to logCOM69, one key
 * each.
 */
public static String logCOM65(String n) {
        MessageLogger.log("_1150L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1150L";
    }

/**
 * logCOM66("m") logs "_1151L" with {"m"} and returns "_1151L".
 */
public static String logCOM66(String n) {
        MessageLogger.log("_1151L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1151L";
    }

/**
 * As throughout, nothing here inspects or alters the argument before logging.
 */
public static String logCOM67(String n) {
        MessageLogger.log("_1152L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1152L";
    }

/**
 * The returned "_1153L" is the same object on every call because it is a string literal.
 */
public static String logCOM68(String n) {
        MessageLogger.log("_1153L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1153L";
    }

/**
 * Key "_1154L" in both the log call and the return.
 */
public static String logCOM69(String n) {
        MessageLogger.log("_1154L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1154L";
    }

/**
 * logCOM70 logs and returns "_2202L".
 */
public static String logCOM70(String n) {
        MessageLogger.log("_2202L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_2202L";
    }

/**
 * A logging failure propagates, and then "_2250L" is not returned.
 */
public static String logCOM71(String n) {
        MessageLogger.log("_2250L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_2250L";
    }

/**
 * Key "_2401L"; the method number 72 has no arithmetic link to it.
 */
public static String logCOM72(String n) {
        MessageLogger.log("_2401L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_2401L";
    }

/**
 * logCOM73("r") logs "_2402L" with {"r"} and returns "_2402L".
 */
public static String logCOM73(String n) {
        MessageLogger.log("_2402L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_2402L";
    }

/**
 * The key "_2404L" is repeated literally in the return.
 */
public static String logCOM74(String n) {
        MessageLogger.log("_2404L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_2404L";
    }

/**
 * Order in the file does not follow key order: logCOM75 logs "_1200L", lower than the "_2404L"
 * just above it. Keys must be matched by literal, not by position.
 */
public static String logCOM75(String n) {
        MessageLogger.log("_1200L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1200L";
    }

/**
 * logCOM76 logs and returns "_1201L".
 */
public static String logCOM76(String n) {
        MessageLogger.log("_1201L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1201L";
    }

/**
 * The argument is wrapped, not copied or formatted, before the call.
 */
public static String logCOM77(String n) {
        MessageLogger.log("_1203L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1203L";
    }

/**
 * logCOM78(null) still logs "_1204L" with {null}.
 */
public static String logCOM78(String n) {
        MessageLogger.log("_1204L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1204L";
    }

/**
 * Key "_1205L" appears twice and both copies must agree.
 */
public static String logCOM79(String n) {
        MessageLogger.log("_1205L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1205L";
    }

/**
 * One log call per invocation, with key "_1206L".
 */
public static String logCOM80(String n) {
        MessageLogger.log("_1206L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1206L";
    }

/**
 * logCOM81 jumps to "_1209L"; each key stands alone.
 */
public static String logCOM81(String n) {
        MessageLogger.log("_1209L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1209L";
    }

/**
 * The result "_1210L" is returned only after logging.
 */
public static String logCOM82(String n) {
        MessageLogger.log("_1210L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1210L";
    }

/**
 * logCOM83("s") logs "_1211L" with {"s"} and returns "_1211L".
 */
public static String logCOM83(String n) {
        MessageLogger.log("_1211L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1211L";
    }

/**
 * Nothing is cached, so every call reaches MessageLogger.log.
 */
public static String logCOM84(String n) {
        MessageLogger.log("_1212L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1212L";
    }

/**
 * Key "_1213L" is fixed at compile time.
 */
public static String logCOM85(String n) {
        MessageLogger.log("_1213L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1213L";
    }

/**
 * logCOM86 logs and returns "_1214L".
 */
public static String logCOM86(String n) {
        MessageLogger.log("_1214L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1214L";
    }

/**
 * The key "_1216L" is passed first, followed by the one-element array, then the localizer name.
 */
public static String logCOM87(String n) {
        MessageLogger.log("_1216L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1216L";
    }

/**
 * logCOM88 returns "_1217L" whatever its input.
 */
public static String logCOM88(String n) {
        MessageLogger.log("_1217L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1217L";
    }

/**
 * A null or empty n is passed through without a special case.
 */
public static String logCOM89(String n) {
        MessageLogger.log("_1218L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1218L";
    }

/**
 * Both copies of "_1219L" must match.
 */
public static String logCOM90(String n) {
        MessageLogger.log("_1219L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1219L";
    }

/**
 * logCOM91("t") logs "_1220L" with {"t"} and returns "_1220L".
 */
public static String logCOM91(String n) {
        MessageLogger.log("_1220L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1220L";
    }

/**
 * Key "_1221L"; the single argument is index 0.
 */
public static String logCOM92(String n) {
        MessageLogger.log("_1221L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1221L";
    }

/**
 * logCOM93 logs and returns "_1222L".
 */
public static String logCOM93(String n) {
        MessageLogger.log("_1222L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1222L";
    }

/**
 * If log throws, the caller gets the exception instead of "_1223L".
 */
public static String logCOM94(String n) {
        MessageLogger.log("_1223L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1223L";
    }

/**
 * logCOM95 uses "_1225L".
 */
public static String logCOM95(String n) {
        MessageLogger.log("_1225L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1225L";
    }

/**
 * Key "_1226L" in both places.
 */
public static String logCOM96(String n) {
        MessageLogger.log("_1226L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1226L";
    }

/**
 * logCOM97("u") logs "_1228L" with {"u"} and returns "_1228L".
 */
public static String logCOM97(String n) {
        MessageLogger.log("_1228L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1228L";
    }

/**
 * No state is read or written here apart from the arguments to log.
 */
public static String logCOM98(String n) {
        MessageLogger.log("_1229L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1229L";
    }

/**
 * The returned "_1230L" identifies which entry was written.
 */
public static String logCOM99(String n) {
        MessageLogger.log("_1230L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1230L";
    }

/**
 * logCOM100 logs and returns "_1231L".
 */
public static String logCOM100(String n) {
        MessageLogger.log("_1231L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1231L";
    }

/**
 * Key "_1232L" is literal and opaque.
 */
public static String logCOM101(String n) {
        MessageLogger.log("_1232L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1232L";
    }

/**
 * logCOM102(null) logs "_1233L" with {null}.
 */
public static String logCOM102(String n) {
        MessageLogger.log("_1233L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1233L";
    }

/**
 * Both occurrences of "_1234L" must stay in sync.
 */
public static String logCOM103(String n) {
        MessageLogger.log("_1234L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1234L";
    }

/**
 * logCOM104 logs "_1235L" once per call.
 */
public static String logCOM104(String n) {
        MessageLogger.log("_1235L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1235L";
    }

/**
 * The key "_1236L" is returned unchanged.
 */
public static String logCOM105(String n) {
        MessageLogger.log("_1236L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1236L";
    }

/**
 * logCOM106("z") logs "_1237L" with {"z"} and returns "_1237L".
 */
public static String logCOM106(String n) {
        MessageLogger.log("_1237L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1237L";
    }

/**
 * Same behaviour as neighbours; key "_1238L".
 */
public static String logCOM107(String n) {
        MessageLogger.log("_1238L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1238L";
    }

/**
 * The result "_1239L" is returned after logging.
 */
public static String logCOM108(String n) {
        MessageLogger.log("_1239L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1239L";
    }

/**
 * logCOM109 logs and returns "_1240L".
 */
public static String logCOM109(String n) {
        MessageLogger.log("_1240L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1240L";
    }


    /**
     * From here the call is spread over several lines, but the array still holds exactly one
     * element, arg, and the call order is unchanged. logCOM110("a") logs "_1241L" with {"a"} and
     * returns "_1241L".
     */
    public static String logCOM110(String arg) {
        // The array literal spans the following lines; its only element is arg, so the argument
        // count matches the earlier methods.
        MessageLogger.log("_1241L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        // The return literal must equal the first argument to log on the line above the array,
        // here "_1241L".
        return "_1241L";
    }

    /**
     * logCOM111 logs and returns "_1242L".
     */
    public static String logCOM111(String arg) {
        MessageLogger.log("_1242L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1242L";
    }

    /**
     * A null arg is accepted as the array element; the key is "_1243L".
     */
    public static String logCOM112(String arg) {
        MessageLogger.log("_1243L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1243L";
    }

    /**
     * logCOM113("b") logs "_1244L" with {"b"} and returns "_1244L".
     */
    public static String logCOM113(String arg) {
        MessageLogger.log("_1244L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1244L";
    }

    /**
     * Key "_1245L"; the next method moves up to "_1300L".
     */
    public static String logCOM114(String arg) {
        MessageLogger.log("_1245L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1245L";
    }

    /**
     * logCOM115 logs and returns "_1300L". From logCOM115 to logCOM153, the key rises by one as
     * the method number does, until logCOM154 skips to "_1340L".
     */
    public static String logCOM115(String arg) {
        MessageLogger.log("_1300L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1300L";
    }

    /**
     * logCOM116 uses "_1301L" in both places.
     */
    public static String logCOM116(String arg) {
        MessageLogger.log("_1301L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1301L";
    }

    /**
     * arg is forwarded unchanged at index 0.
     */
    public static String logCOM117(String arg) {
        MessageLogger.log("_1302L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1302L";
    }

    /**
     * logCOM118("c") logs "_1303L" with {"c"} and returns "_1303L".
     */
    public static String logCOM118(String arg) {
        MessageLogger.log("_1303L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1303L";
    }

    /**
     * Key "_1304L"; nothing here checks or transforms the argument.
     */
    public static String logCOM119(String arg) {
        MessageLogger.log("_1304L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1304L";
    }

    /**
     * If logging throws, "_1305L" is not returned.
     */
    public static String logCOM120(String arg) {
        MessageLogger.log("_1305L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1305L";
    }

    /**
     * logCOM121 logs and returns "_1306L".
     */
    public static String logCOM121(String arg) {
        MessageLogger.log("_1306L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1306L";
    }

    /**
     * Both copies of "_1307L" must match.
     */
    public static String logCOM122(String arg) {
        MessageLogger.log("_1307L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1307L";
    }

    /**
     * One log call per invocation with key "_1308L".
     */
    public static String logCOM123(String arg) {
        MessageLogger.log("_1308L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1308L";
    }

    /**
     * logCOM124(null) logs "_1309L" with {null}.
     */
    public static String logCOM124(String arg) {
        MessageLogger.log("_1309L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1309L";
    }

    /**
     * Key "_1310L"; the returned string is interned and identical on every call.
     */
    public static String logCOM125(String arg) {
        MessageLogger.log("_1310L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1310L";
    }

    /**
     * logCOM126 logs and returns "_1311L".
     */
    public static String logCOM126(String arg) {
        MessageLogger.log("_1311L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1311L";
    }

    /**
     * arg passes through without trimming.
     */
    public static String logCOM127(String arg) {
        MessageLogger.log("_1312L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1312L";
    }

    /**
     * logCOM128("d") logs "_1313L" with {"d"} and returns "_1313L".
     */
    public static String logCOM128(String arg) {
        MessageLogger.log("_1313L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1313L";
    }

    /**
     * Key "_1314L" appears twice.
     */
    public static String logCOM129(String arg) {
        MessageLogger.log("_1314L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1314L";
    }

    /**
     * logCOM130 logs and returns "_1315L".
     */
    public static String logCOM130(String arg) {
        MessageLogger.log("_1315L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1315L";
    }

    /**
     * No shared state is involved; the method can be called at any time.
     */
    public static String logCOM131(String arg) {
        MessageLogger.log("_1316L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1316L";
    }

    /**
     * Key "_1317L" is fixed.
     */
    public static String logCOM132(String arg) {
        MessageLogger.log("_1317L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1317L";
    }

    /**
     * logCOM133("e") logs "_1318L" with {"e"} and returns "_1318L".
     */
    public static String logCOM133(String arg) {
        MessageLogger.log("_1318L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1318L";
    }

    /**
     * Both literals are "_1319L".
     */
    public static String logCOM134(String arg) {
        MessageLogger.log("_1319L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1319L";
    }

    /**
     * logCOM135 logs and returns "_1320L".
     */
    public static String logCOM135(String arg) {
        MessageLogger.log("_1320L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1320L";
    }

    /**
     * The array is new on each call, holding just arg.
     */
    public static String logCOM136(String arg) {
        MessageLogger.log("_1321L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1321L";
    }

    /**
     * Key "_1322L"; returned after logging.
     */
    public static String logCOM137(String arg) {
        MessageLogger.log("_1322L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1322L";
    }

    /**
     * logCOM138 uses "_1323L".
     */
    public static String logCOM138(String arg) {
        MessageLogger.log("_1323L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1323L";
    }

    /**
     * A thrown exception from log stops "_1324L" from being returned.
     */
    public static String logCOM139(String arg) {
        MessageLogger.log("_1324L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1324L";
    }

    /**
     * logCOM140("f") logs "_1325L" with {"f"} and returns "_1325L".
     */
    public static String logCOM140(String arg) {
        MessageLogger.log("_1325L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1325L";
    }

    /**
     * Key "_1326L" in both places.
     */
    public static String logCOM141(String arg) {
        MessageLogger.log("_1326L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1326L";
    }

    /**
     * logCOM142 logs and returns "_1327L".
     */
    public static String logCOM142(String arg) {
        MessageLogger.log("_1327L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1327L";
    }

    /**
     * arg may be empty; it is still wrapped and logged under "_1328L".
     */
    public static String logCOM143(String arg) {
        MessageLogger.log("_1328L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1328L";
    }

    /**
     * Key "_1329L"; nothing is cached.
     */
    public static String logCOM144(String arg) {
        MessageLogger.log("_1329L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1329L";
    }

    /**
     * logCOM145 logs and returns "_1330L".
     */
    public static String logCOM145(String arg) {
        MessageLogger.log("_1330L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1330L";
    }

    /**
     * Both copies of "_1331L" must stay equal.
     */
    public static String logCOM146(String arg) {
        MessageLogger.log("_1331L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1331L";
    }

    /**
     * logCOM147(null) logs "_1332L" with {null}.
     */
    public static String logCOM147(String arg) {
        MessageLogger.log("_1332L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1332L";
    }

    /**
     * Key "_1333L" is logged and returned.
     */
    public static String logCOM148(String arg) {
        MessageLogger.log("_1333L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1333L";
    }

    /**
     * logCOM149 uses "_1334L".
     */
    public static String logCOM149(String arg) {
        MessageLogger.log("_1334L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1334L";
    }

    /**
     * logCOM150("g") logs "_1335L" with {"g"} and returns "_1335L".
     */
    public static String logCOM150(String arg) {
        MessageLogger.log("_1335L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1335L";
    }

    /**
     * Key "_1336L" is fixed at compile time.
     */
    public static String logCOM151(String arg) {
        MessageLogger.log("_1336L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1336L";
    }

    /**
     * logCOM152 logs and returns "_1337L".
     */
    public static String logCOM152(String arg) {
        MessageLogger.log("_1337L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1337L";
    }

    /**
     * The last key in this run is "_1338L"; the next method skips to "_1340L".
     */
    public static String logCOM153(String arg) {
        MessageLogger.log("_1338L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1338L";
    }

    /**
     * logCOM154 logs "_1340L", so from here the key number is the method number plus 1186 until
     * logCOM209.
     */
    public static String logCOM154(String arg) {
        MessageLogger.log("_1340L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1340L";
    }

    /**
     * logCOM155 logs and returns "_1341L".
     */
    public static String logCOM155(String arg) {
        MessageLogger.log("_1341L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1341L";
    }

    /**
     * Key "_1342L" in both places.
     */
    public static String logCOM156(String arg) {
        MessageLogger.log("_1342L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1342L";
    }

    /**
     * logCOM157("h") logs "_1343L" with {"h"} and returns "_1343L".
     */
    public static String logCOM157(String arg) {
        MessageLogger.log("_1343L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1343L";
    }

    /**
     * arg is passed through without conversion.
     */
    public static String logCOM158(String arg) {
        MessageLogger.log("_1344L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1344L";
    }

    /**
     * Key "_1345L"; returned only after logging.
     */
    public static String logCOM159(String arg) {
        MessageLogger.log("_1345L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1345L";
    }

    /**
     * logCOM160 logs and returns "_1346L".
     */
    public static String logCOM160(String arg) {
        MessageLogger.log("_1346L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1346L";
    }

    /**
     * Both literals read "_1347L".
     */
    public static String logCOM161(String arg) {
        MessageLogger.log("_1347L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1347L";
    }

    /**
     * logCOM162(null) logs "_1348L" with {null}.
     */
    public static String logCOM162(String arg) {
        MessageLogger.log("_1348L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1348L";
    }

    /**
     * Key "_1349L"; one log call per invocation.
     */
    public static String logCOM163(String arg) {
        MessageLogger.log("_1349L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1349L";
    }

    /**
     * logCOM164 logs and returns "_1350L".
     */
    public static String logCOM164(String arg) {
        MessageLogger.log("_1350L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1350L";
    }

    /**
     * logCOM165("i") logs "_1351L" with {"i"} and returns "_1351L".
     */
    public static String logCOM165(String arg) {
        MessageLogger.log("_1351L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1351L";
    }

    /**
     * Key "_1352L" is literal and fixed.
     */
    public static String logCOM166(String arg) {
        MessageLogger.log("_1352L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1352L";
    }

    /**
     * logCOM167 logs and returns "_1353L".
     */
    public static String logCOM167(String arg) {
        MessageLogger.log("_1353L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1353L";
    }

    /**
     * If log throws, "_1354L" is not returned.
     */
    public static String logCOM168(String arg) {
        MessageLogger.log("_1354L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1354L";
    }

    /**
     * Key "_1355L" appears twice and both copies must agree.
     */
    public static String logCOM169(String arg) {
        MessageLogger.log("_1355L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1355L";
    }

    /**
     * logCOM170 uses "_1356L".
     */
    public static String logCOM170(String arg) {
        MessageLogger.log("_1356L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1356L";
    }

    /**
     * logCOM171("j") logs "_1357L" with {"j"} and returns "_1357L".
     */
    public static String logCOM171(String arg) {
        MessageLogger.log("_1357L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1357L";
    }

    /**
     * Key "_1358L"; arg is index 0.
     */
    public static String logCOM172(String arg) {
        MessageLogger.log("_1358L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1358L";
    }

    /**
     * logCOM173 logs and returns "_1359L".
     */
    public static String logCOM173(String arg) {
        MessageLogger.log("_1359L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1359L";
    }

    /**
     * No field is touched; key "_1360L".
     */
    public static String logCOM174(String arg) {
        MessageLogger.log("_1360L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1360L";
    }

    /**
     * logCOM175 logs and returns "_1361L".
     */
    public static String logCOM175(String arg) {
        MessageLogger.log("_1361L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1361L";
    }

    /**
     * Both copies of "_1362L" must match.
     */
    public static String logCOM176(String arg) {
        MessageLogger.log("_1362L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1362L";
    }

    /**
     * logCOM177(null) logs "_1363L" with {null}.
     */
    public static String logCOM177(String arg) {
        MessageLogger.log("_1363L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1363L";
    }

    /**
     * Key "_1364L"; result returned after logging.
     */
    public static String logCOM178(String arg) {
        MessageLogger.log("_1364L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1364L";
    }

    /**
     * logCOM179 logs and returns "_1365L".
     */
    public static String logCOM179(String arg) {
        MessageLogger.log("_1365L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1365L";
    }

    /**
     * logCOM180("k") logs "_1366L" with {"k"} and returns "_1366L".
     */
    public static String logCOM180(String arg) {
        MessageLogger.log("_1366L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1366L";
    }

    /**
     * Key "_1367L" is fixed at compile time.
     */
    public static String logCOM181(String arg) {
        MessageLogger.log("_1367L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1367L";
    }

    /**
     * logCOM182 logs and returns "_1368L".
     */
    public static String logCOM182(String arg) {
        MessageLogger.log("_1368L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1368L";
    }

    /**
     * arg passes through unchanged; key "_1369L".
     */
    public static String logCOM183(String arg) {
        MessageLogger.log("_1369L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1369L";
    }

    /**
     * logCOM184 uses "_1370L".
     */
    public static String logCOM184(String arg) {
        MessageLogger.log("_1370L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1370L";
    }

    /**
     * Both literals are "_1371L".
     */
    public static String logCOM185(String arg) {
        MessageLogger.log("_1371L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1371L";
    }

    /**
     * logCOM186("l") logs "_1372L" with {"l"} and returns "_1372L".
     */
    public static String logCOM186(String arg) {
        MessageLogger.log("_1372L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1372L";
    }

    /**
     * Key "_1373L"; one entry per call.
     */
    public static String logCOM187(String arg) {
        MessageLogger.log("_1373L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1373L";
    }

    /**
     * logCOM188 logs and returns "_1374L".
     */
    public static String logCOM188(String arg) {
        MessageLogger.log("_1374L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1374L";
    }

    /**
     * A logging exception prevents "_1375L" from being returned.
     */
    public static String logCOM189(String arg) {
        MessageLogger.log("_1375L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1375L";
    }

    /**
     * logCOM190 logs and returns "_1376L".
     */
    public static String logCOM190(String arg) {
        MessageLogger.log("_1376L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1376L";
    }

    /**
     * Key "_1377L" in both places.
     */
    public static String logCOM191(String arg) {
        MessageLogger.log("_1377L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1377L";
    }

    /**
     * logCOM192(null) logs "_1378L" with {null}.
     */
    public static String logCOM192(String arg) {
        MessageLogger.log("_1378L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1378L";
    }

    /**
     * logCOM193 logs and returns "_1379L".
     */
    public static String logCOM193(String arg) {
        MessageLogger.log("_1379L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1379L";
    }

    /**
     * Key "_1380L"; arg is the only array element.
     */
    public static String logCOM194(String arg) {
        MessageLogger.log("_1380L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1380L";
    }

    /**
     * logCOM195("m") logs "_1381L" with {"m"} and returns "_1381L".
     */
    public static String logCOM195(String arg) {
        MessageLogger.log("_1381L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1381L";
    }

    /**
     * Both copies of "_1382L" must stay in sync.
     */
    public static String logCOM196(String arg) {
        MessageLogger.log("_1382L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1382L";
    }

    /**
     * logCOM197 logs and returns "_1383L".
     */
    public static String logCOM197(String arg) {
        MessageLogger.log("_1383L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1383L";
    }

    /**
     * Key "_1384L" is fixed.
     */
    public static String logCOM198(String arg) {
        MessageLogger.log("_1384L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1384L";
    }

    /**
     * logCOM199 uses "_1385L".
     */
    public static String logCOM199(String arg) {
        MessageLogger.log("_1385L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1385L";
    }

    /**
     * logCOM200 logs and returns "_1386L".
     */
    public static String logCOM200(String arg) {
        MessageLogger.log("_1386L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1386L";
    }

    /**
     * logCOM201("n") logs "_1387L" with {"n"} and returns "_1387L".
     */
    public static String logCOM201(String arg) {
        MessageLogger.log("_1387L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1387L";
    }

    /**
     * Key "_1388L"; nothing is validated.
     */
    public static String logCOM202(String arg) {
        MessageLogger.log("_1388L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1388L";
    }

    /**
     * logCOM203 logs and returns "_1389L".
     */
    public static String logCOM203(String arg) {
        MessageLogger.log("_1389L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1389L";
    }

    /**
     * Both literals are "_1390L".
     */
    public static String logCOM204(String arg) {
        MessageLogger.log("_1390L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1390L";
    }

    /**
     * logCOM205 logs and returns "_1391L".
     */
    public static String logCOM205(String arg) {
        MessageLogger.log("_1391L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1391L";
    }

    /**
     * Key "_1392L"; returned after logging.
     */
    public static String logCOM206(String arg) {
        MessageLogger.log("_1392L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1392L";
    }

    /**
     * logCOM207(null) logs "_1393L" with {null}.
     */
    public static String logCOM207(String arg) {
        MessageLogger.log("_1393L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1393L";
    }

    /**
     * logCOM208 logs and returns "_1394L".
     */
    public static String logCOM208(String arg) {
        MessageLogger.log("_1394L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1394L";
    }

    /**
     * logCOM209 logs "_1395L", the last key in this run; the next method jumps to "_1459L".
     */
    public static String logCOM209(String arg) {
        MessageLogger.log("_1395L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1395L";
    }

    /**
     * logCOM210 logs and returns "_1459L". The key sequence here is unrelated to the method
     * numbering.
     */
    public static String logCOM210(String arg) {
        MessageLogger.log("_1459L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1459L";
    }

    /**
     * logCOM211("o") logs "_1460L" with {"o"} and returns "_1460L".
     */
    public static String logCOM211(String arg) {
        MessageLogger.log("_1460L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1460L";
    }

    /**
     * logCOM212 moves to "_1700L". From here, each key is the method number plus 1488 up to
     * logCOM240 ("_1728L").
     */
    public static String logCOM212(String arg) {
        MessageLogger.log("_1700L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1700L";
    }

    /**
     * logCOM213 logs and returns "_1701L".
     */
    public static String logCOM213(String arg) {
        MessageLogger.log("_1701L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1701L";
    }

    /**
     * Key "_1702L" in both places.
     */
    public static String logCOM214(String arg) {
        MessageLogger.log("_1702L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1702L";
    }

    /**
     * logCOM215("p") logs "_1703L" with {"p"} and returns "_1703L".
     */
    public static String logCOM215(String arg) {
        MessageLogger.log("_1703L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1703L";
    }

    /**
     * arg is forwarded unchanged; key "_1704L".
     */
    public static String logCOM216(String arg) {
        MessageLogger.log("_1704L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1704L";
    }

    /**
     * logCOM217 logs and returns "_1705L".
     */
    public static String logCOM217(String arg) {
        MessageLogger.log("_1705L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1705L";
    }

    /**
     * Both copies of "_1706L" must match.
     */
    public static String logCOM218(String arg) {
        MessageLogger.log("_1706L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1706L";
    }

    /**
     * logCOM219(null) logs "_1707L" with {null}.
     */
    public static String logCOM219(String arg) {
        MessageLogger.log("_1707L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1707L";
    }

    /**
     * Key "_1708L"; one entry per call.
     */
    public static String logCOM220(String arg) {
        MessageLogger.log("_1708L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1708L";
    }

    /**
     * logCOM221 logs and returns "_1709L".
     */
    public static String logCOM221(String arg) {
        MessageLogger.log("_1709L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1709L";
    }

    /**
     * If log throws, "_1710L" is not returned.
     */
    public static String logCOM222(String arg) {
        MessageLogger.log("_1710L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1710L";
    }

    /**
     * logCOM223 logs and returns "_1711L".
     */
    public static String logCOM223(String arg) {
        MessageLogger.log("_1711L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1711L";
    }

  /**
   * The layout changes again, but the array still holds only arg and the order is still log then
   * return. logCOM224("q") logs "_1712L" with {"q"} and returns "_1712L".
   */
  public static String logCOM224(String arg) {
    // The array literal and the localizer name continue over the next lines; all three arguments
    // reach log in a single call.
    MessageLogger.log("_1712L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    // This literal must equal the key given to log above, here "_1712L".
    return "_1712L";
  }

  /**
   * logCOM225 logs and returns "_1713L".
   */
  public static String logCOM225(String arg) {
    MessageLogger.log("_1713L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1713L";
  }

  /**
   * Key "_1714L"; nothing is cached.
   */
  public static String logCOM226(String arg) {
    MessageLogger.log("_1714L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1714L";
  }

  /**
   * logCOM227(null) logs "_1715L" with {null}.
   */
  public static String logCOM227(String arg) {
    MessageLogger.log("_1715L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1715L";
  }

  /**
   * Both literals are "_1716L".
   */
  public static String logCOM228(String arg) {
    MessageLogger.log("_1716L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1716L";
  }

  /**
   * logCOM229 logs and returns "_1717L".
   */
  public static String logCOM229(String arg) {
    MessageLogger.log("_1717L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1717L";
  }

  /**
   * logCOM230("r") logs "_1718L" with {"r"} and returns "_1718L".
   */
  public static String logCOM230(String arg) {
    MessageLogger.log("_1718L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1718L";
  }

  /**
   * Key "_1719L" is fixed at compile time.
   */
  public static String logCOM231(String arg) {
    MessageLogger.log("_1719L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1719L";
  }

  /**
   * logCOM232 logs and returns "_1720L".
   */
  public static String logCOM232(String arg) {
    MessageLogger.log("_1720L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1720L";
  }

  /**
   * arg stays at index 0; key "_1721L".
   */
  public static String logCOM233(String arg) {
    MessageLogger.log("_1721L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1721L";
  }

  /**
   * logCOM234 logs and returns "_1722L".
   */
  public static String logCOM234(String arg) {
    MessageLogger.log("_1722L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1722L";
  }

  /**
   * Both copies of "_1723L" must agree.
   */
  public static String logCOM235(String arg) {
    MessageLogger.log("_1723L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1723L";
  }

  /**
   * logCOM236 uses "_1724L".
   */
  public static String logCOM236(String arg) {
    MessageLogger.log("_1724L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1724L";
  }

  /**
   * logCOM237("s") logs "_1725L" with {"s"} and returns "_1725L".
   */
  public static String logCOM237(String arg) {
    MessageLogger.log("_1725L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1725L";
  }

  /**
   * Key "_1726L"; returned after logging.
   */
  public static String logCOM238(String arg) {
    MessageLogger.log("_1726L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1726L";
  }

  /**
   * logCOM239 logs and returns "_1727L".
   */
  public static String logCOM239(String arg) {
    MessageLogger.log("_1727L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1727L";
  }

  /**
   * logCOM240 logs "_1728L"; the next method skips to "_1730L", so the offset from the method
   * number changes.
   */
  public static String logCOM240(String arg) {
    MessageLogger.log("_1728L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1728L";
  }

  /**
   * logCOM241 logs and returns "_1730L".
   */
  public static String logCOM241(String arg) {
    MessageLogger.log("_1730L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1730L";
  }

  /**
   * logCOM242 logs "_1732L"; from here the key is the method number plus 1490 until logCOM247.
   */
  public static String logCOM242(String arg) {
    MessageLogger.log("_1732L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1732L";
  }

  /**
   * logCOM243("t") logs "_1733L" with {"t"} and returns "_1733L".
   */
  public static String logCOM243(String arg) {
    MessageLogger.log("_1733L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1733L";
  }

  /**
   * Key "_1734L" in both places.
   */
  public static String logCOM244(String arg) {
    MessageLogger.log("_1734L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1734L";
  }

  /**
   * logCOM245 logs and returns "_1735L".
   */
  public static String logCOM245(String arg) {
    MessageLogger.log("_1735L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1735L";
  }

  /**
   * If logging throws, "_1736L" is not returned.
   */
  public static String logCOM246(String arg) {
    MessageLogger.log("_1736L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1736L";
  }

  /**
   * logCOM247 logs "_1737L"; the next key skips to "_1739L".
   */
  public static String logCOM247(String arg) {
    MessageLogger.log("_1737L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1737L";
  }

  /**
   * logCOM248 logs "_1739L"; from here the key is the method number plus 1491 up to logCOM284.
   */
  public static String logCOM248(String arg) {
    MessageLogger.log("_1739L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1739L";
  }

  /**
   * logCOM249(null) logs "_1740L" with {null}.
   */
  public static String logCOM249(String arg) {
    MessageLogger.log("_1740L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1740L";
  }

  /**
   * Both literals are "_1741L".
   */
  public static String logCOM250(String arg) {
    MessageLogger.log("_1741L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1741L";
  }

  /**
   * logCOM251 logs and returns "_1742L".
   */
  public static String logCOM251(String arg) {
    MessageLogger.log("_1742L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1742L";
  }

  /**
   * Key "_1743L"; arg is the sole element.
   */
  public static String logCOM252(String arg) {
    MessageLogger.log("_1743L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1743L";
  }

  /**
   * logCOM253("u") logs "_1744L" with {"u"} and returns "_1744L".
   */
  public static String logCOM253(String arg) {
    MessageLogger.log("_1744L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1744L";
  }

  /**
   * logCOM254 logs and returns "_1745L".
   */
  public static String logCOM254(String arg) {
    MessageLogger.log("_1745L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1745L";
  }

  /**
   * Key "_1746L" is fixed.
   */
  public static String logCOM255(String arg) {
    MessageLogger.log("_1746L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1746L";
  }

  /**
   * logCOM256 uses "_1747L".
   */
  public static String logCOM256(String arg) {
    MessageLogger.log("_1747L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1747L";
  }

  /**
   * Both copies of "_1748L" must stay in sync.
   */
  public static String logCOM257(String arg) {
    MessageLogger.log("_1748L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1748L";
  }

  /**
   * logCOM258 logs and returns "_1749L".
   */
  public static String logCOM258(String arg) {
    MessageLogger.log("_1749L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1749L";
  }

  /**
   * logCOM259("v") logs "_1750L" with {"v"} and returns "_1750L".
   */
  public static String logCOM259(String arg) {
    MessageLogger.log("_1750L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1750L";
  }

  /**
   * Key "_1751L"; one entry per call.
   */
  public static String logCOM260(String arg) {
    MessageLogger.log("_1751L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1751L";
  }

  /**
   * logCOM261 logs and returns "_1752L".
   */
  public static String logCOM261(String arg) {
    MessageLogger.log("_1752L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1752L";
  }

  /**
   * arg may be empty; it is still logged under "_1753L".
   */
  public static String logCOM262(String arg) {
    MessageLogger.log("_1753L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1753L";
  }

  /**
   * logCOM263 logs and returns "_1754L".
   */
  public static String logCOM263(String arg) {
    MessageLogger.log("_1754L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1754L";
  }

  /**
   * Key "_1755L" in both places.
   */
  public static String logCOM264(String arg) {
    MessageLogger.log("_1755L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1755L";
  }

  /**
   * logCOM265(null) logs "_1756L" with {null}.
   */
  public static String logCOM265(String arg) {
    MessageLogger.log("_1756L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1756L";
  }

  /**
   * logCOM266 logs and returns "_1757L".
   */
  public static String logCOM266(String arg) {
    MessageLogger.log("_1757L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1757L";
  }

  /**
   * Both literals are "_1758L".
   */
  public static String logCOM267(String arg) {
    MessageLogger.log("_1758L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1758L";
  }

  /**
   * logCOM268("w") logs "_1759L" with {"w"} and returns "_1759L".
   */
  public static String logCOM268(String arg) {
    MessageLogger.log("_1759L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1759L";
  }

  /**
   * Key "_1760L"; returned after logging.
   */
  public static String logCOM269(String arg) {
    MessageLogger.log("_1760L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1760L";
  }

  /**
   * logCOM270 logs and returns "_1761L".
   */
  public static String logCOM270(String arg) {
    MessageLogger.log("_1761L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1761L";
  }

  /**
   * A thrown exception from log stops "_1762L" from being returned.
   */
  public static String logCOM271(String arg) {
    MessageLogger.log("_1762L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1762L";
  }

  /**
   * logCOM272 logs and returns "_1763L".
   */
  public static String logCOM272(String arg) {
    MessageLogger.log("_1763L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1763L";
  }

  /**
   * Key "_1764L" is literal and fixed.
   */
  public static String logCOM273(String arg) {
    MessageLogger.log("_1764L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1764L";
  }

  /**
   * logCOM274 uses "_1765L".
   */
  public static String logCOM274(String arg) {
    MessageLogger.log("_1765L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1765L";
  }

  /**
   * logCOM275("x") logs "_1766L" with {"x"} and returns "_1766L".
   */
  public static String logCOM275(String arg) {
    MessageLogger.log("_1766L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1766L";
  }

  /**
   * Both copies of "_1767L" must match.
   */
  public static String logCOM276(String arg) {
    MessageLogger.log("_1767L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1767L";
  }

  /**
   * logCOM277 logs and returns "_1768L".
   */
  public static String logCOM277(String arg) {
    MessageLogger.log("_1768L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1768L";
  }

  /**
   * Key "_1769L"; arg is passed through unchanged.
   */
  public static String logCOM278(String arg) {
    MessageLogger.log("_1769L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1769L";
  }

  /**
   * logCOM279 logs and returns "_1770L".
   */
  public static String logCOM279(String arg) {
    MessageLogger.log("_1770L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1770L";
  }

  /**
   * logCOM280(null) logs "_1771L" with {null}.
   */
  public static String logCOM280(String arg) {
    MessageLogger.log("_1771L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1771L";
  }

  /**
   * Key "_1772L" in both places.
   */
  public static String logCOM281(String arg) {
    MessageLogger.log("_1772L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1772L";
  }

  /**
   * logCOM282 logs and returns "_1773L".
   */
  public static String logCOM282(String arg) {
    MessageLogger.log("_1773L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1773L";
  }

  /**
   * logCOM283 logs and returns "_1774L".
   */
  public static String logCOM283(String arg) {
    MessageLogger.log("_1774L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1774L";
  }

  /**
   * logCOM284 logs "_1775L"; the next key skips to "_1777L".
   */
  public static String logCOM284(String arg) {
    MessageLogger.log("_1775L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1775L";
  }

  /**
   * logCOM285 logs "_1777L"; from here the key is the method number plus 1492 through logCOM337.
   */
  public static String logCOM285(String arg) {
    MessageLogger.log("_1777L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1777L";
  }

  /**
   * logCOM286("y") logs "_1778L" with {"y"} and returns "_1778L".
   */
  public static String logCOM286(String arg) {
    MessageLogger.log("_1778L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1778L";
  }

  /**
   * Key "_1779L"; one entry per call.
   */
  public static String logCOM287(String arg) {
    MessageLogger.log("_1779L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1779L";
  }

  /**
   * logCOM288 logs and returns "_1780L".
   */
  public static String logCOM288(String arg) {
    MessageLogger.log("_1780L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1780L";
  }

  /**
   * Both literals are "_1781L".
   */
  public static String logCOM289(String arg) {
    MessageLogger.log("_1781L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1781L";
  }

  /**
   * logCOM290 logs and returns "_1782L".
   */
  public static String logCOM290(String arg) {
    MessageLogger.log("_1782L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1782L";
  }

  /**
   * arg stays at index 0; key "_1783L".
   */
  public static String logCOM291(String arg) {
    MessageLogger.log("_1783L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1783L";
  }

  /**
   * logCOM292(null) logs "_1784L" with {null}.
   */
  public static String logCOM292(String arg) {
    MessageLogger.log("_1784L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1784L";
  }

  /**
   * logCOM293 logs and returns "_1785L".
   */
  public static String logCOM293(String arg) {
    MessageLogger.log("_1785L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1785L";
  }

  /**
   * Key "_1786L" is fixed.
   */
  public static String logCOM294(String arg) {
    MessageLogger.log("_1786L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1786L";
  }

  /**
   * logCOM295("z") logs "_1787L" with {"z"} and returns "_1787L".
   */
  public static String logCOM295(String arg) {
    MessageLogger.log("_1787L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1787L";
  }

  /**
   * Both copies of "_1788L" must agree.
   */
  public static String logCOM296(String arg) {
    MessageLogger.log("_1788L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1788L";
  }

  /**
   * logCOM297 logs and returns "_1789L".
   */
  public static String logCOM297(String arg) {
    MessageLogger.log("_1789L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1789L";
  }

  /**
   * If log throws, "_1790L" is not returned.
   */
  public static String logCOM298(String arg) {
    MessageLogger.log("_1790L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1790L";
  }

  /**
   * logCOM299 logs and returns "_1791L".
   */
  public static String logCOM299(String arg) {
    MessageLogger.log("_1791L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1791L";
  }

  /**
   * Key "_1792L" in both places.
   */
  public static String logCOM300(String arg) {
    MessageLogger.log("_1792L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1792L";
  }

  /**
   * logCOM301 logs and returns "_1793L".
   */
  public static String logCOM301(String arg) {
    MessageLogger.log("_1793L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1793L";
  }

  /**
   * logCOM302("aa") logs "_1794L" with {"aa"} and returns "_1794L".
   */
  public static String logCOM302(String arg) {
    MessageLogger.log("_1794L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1794L";
  }

  /**
   * Key "_1795L"; returned after logging.
   */
  public static String logCOM303(String arg) {
    MessageLogger.log("_1795L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1795L";
  }

  /**
   * logCOM304 logs and returns "_1796L".
   */
  public static String logCOM304(String arg) {
    MessageLogger.log("_1796L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1796L";
  }

  /**
   * Both literals are "_1797L".
   */
  public static String logCOM305(String arg) {
    MessageLogger.log("_1797L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1797L";
  }

  /**
   * logCOM306(null) logs "_1798L" with {null}.
   */
  public static String logCOM306(String arg) {
    MessageLogger.log("_1798L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1798L";
  }

  /**
   * logCOM307 logs and returns "_1799L".
   */
  public static String logCOM307(String arg) {
    MessageLogger.log("_1799L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1799L";
  }

  /**
   * Key "_1800L"; arg is forwarded unchanged.
   */
  public static String logCOM308(String arg) {
    MessageLogger.log("_1800L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1800L";
  }

  /**
   * logCOM309 logs and returns "_1801L".
   */
  public static String logCOM309(String arg) {
    MessageLogger.log("_1801L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1801L";
  }

  /**
   * logCOM310("bb") logs "_1802L" with {"bb"} and returns "_1802L".
   */
  public static String logCOM310(String arg) {
    MessageLogger.log("_1802L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1802L";
  }

  /**
   * Both copies of "_1803L" must stay in sync.
   */
  public static String logCOM311(String arg) {
    MessageLogger.log("_1803L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1803L";
  }

  /**
   * logCOM312 logs and returns "_1804L".
   */
  public static String logCOM312(String arg) {
    MessageLogger.log("_1804L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1804L";
  }

  /**
   * Key "_1805L" is fixed at compile time.
   */
  public static String logCOM313(String arg) {
    MessageLogger.log("_1805L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1805L";
  }

  /**
   * logCOM314 logs and returns "_1806L".
   */
  public static String logCOM314(String arg) {
    MessageLogger.log("_1806L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1806L";
  }

  /**
   * A logging exception prevents "_1807L" from being returned.
   */
  public static String logCOM315(String arg) {
    MessageLogger.log("_1807L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1807L";
  }

  /**
   * logCOM316 logs and returns "_1808L".
   */
  public static String logCOM316(String arg) {
    MessageLogger.log("_1808L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1808L";
  }

  /**
   * logCOM317("cc") logs "_1809L" with {"cc"} and returns "_1809L".
   */
  public static String logCOM317(String arg) {
    MessageLogger.log("_1809L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1809L";
  }

  /**
   * Key "_1810L" in both places.
   */
  public static String logCOM318(String arg) {
    MessageLogger.log("_1810L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1810L";
  }

  /**
   * logCOM319 logs and returns "_1811L".
   */
  public static String logCOM319(String arg) {
    MessageLogger.log("_1811L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1811L";
  }

  /**
   * logCOM320(null) logs "_1812L" with {null}.
   */
  public static String logCOM320(String arg) {
    MessageLogger.log("_1812L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1812L";
  }

  /**
   * Both literals are "_1813L".
   */
  public static String logCOM321(String arg) {
    MessageLogger.log("_1813L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1813L";
  }

  /**
   * logCOM322 logs and returns "_1814L".
   */
  public static String logCOM322(String arg) {
    MessageLogger.log("_1814L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1814L";
  }

  /**
   * Key "_1815L"; one entry per call.
   */
  public static String logCOM323(String arg) {
    MessageLogger.log("_1815L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1815L";
  }

  /**
   * logCOM324 logs and returns "_1816L".
   */
  public static String logCOM324(String arg) {
    MessageLogger.log("_1816L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1816L";
  }

  /**
   * logCOM325("dd") logs "_1817L" with {"dd"} and returns "_1817L".
   */
  public static String logCOM325(String arg) {
    MessageLogger.log("_1817L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1817L";
  }

  /**
   * Both copies of "_1818L" must match.
   */
  public static String logCOM326(String arg) {
    MessageLogger.log("_1818L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1818L";
  }

  /**
   * logCOM327 logs and returns "_1819L".
   */
  public static String logCOM327(String arg) {
    MessageLogger.log("_1819L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1819L";
  }

  /**
   * Key "_1820L"; arg is the only element.
   */
  public static String logCOM328(String arg) {
    MessageLogger.log("_1820L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1820L";
  }

  /**
   * logCOM329 logs and returns "_1821L".
   */
  public static String logCOM329(String arg) {
    MessageLogger.log("_1821L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1821L";
  }

  /**
   * If log throws, "_1822L" is not returned.
   */
  public static String logCOM330(String arg) {
    MessageLogger.log("_1822L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1822L";
  }

  /**
   * logCOM331 logs and returns "_1823L".
   */
  public static String logCOM331(String arg) {
    MessageLogger.log("_1823L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1823L";
  }

  /**
   * logCOM332(null) logs "_1824L" with {null}.
   */
  public static String logCOM332(String arg) {
    MessageLogger.log("_1824L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1824L";
  }

  /**
   * Key "_1825L" in both places.
   */
  public static String logCOM333(String arg) {
    MessageLogger.log("_1825L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1825L";
  }

  /**
   * logCOM334 logs and returns "_1826L".
   */
  public static String logCOM334(String arg) {
    MessageLogger.log("_1826L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1826L";
  }

  /**
   * Both literals are "_1827L".
   */
  public static String logCOM335(String arg) {
    MessageLogger.log("_1827L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1827L";
  }

  /**
   * logCOM336("ee") logs "_1828L" with {"ee"} and returns "_1828L".
   */
  public static String logCOM336(String arg) {
    MessageLogger.log("_1828L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1828L";
  }

  /**
   * logCOM337 logs and returns "_1829L".
   */
  public static String logCOM337(String arg) {
    MessageLogger.log("_1829L", new Object[]{
          arg
        },
        "weblogic.i18n.JIntegraLogLocalizer");
    return "_1829L";
  }

  
  /**
   * Here the whole call fits on one line. detail is the single array element, and the key "_1830L"
   * is written once for the log call and once for the return.
   */
  public static String logCOM338(String detail) {
    // detail is wrapped as-is; a null detail becomes {null} and is still passed to the logger.
    MessageLogger.log("_1830L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    // Must match the key given to log on the line above; a mismatch would hand the caller a key
    // that was not logged.
    return "_1830L";
  }
  
  /**
   * logCOM339("x") logs "_1831L" with {"x"} and returns "_1831L".
   */
  public static String logCOM339(String detail) {
    MessageLogger.log("_1831L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_1831L";
  }
  
  /**
   * logCOM340 logs "_1832L"; the next method jumps to "_1898L".
   */
  public static String logCOM340(String detail) {
    MessageLogger.log("_1832L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_1832L";
  }
  
  /**
   * logCOM341 logs and returns "_1898L". From here to logCOM356 the key is the method number plus
   * 1557.
   */
  public static String logCOM341(String detail) {
    MessageLogger.log("_1898L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_1898L";
  }
  
  /**
   * Key "_1899L" in both places.
   */
  public static String logCOM342(String detail) {
    MessageLogger.log("_1899L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_1899L";
  }
  
  /**
   * logCOM343("y") logs "_1900L" with {"y"} and returns "_1900L".
   */
  public static String logCOM343(String detail) {
    MessageLogger.log("_1900L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_1900L";
  }
  
  /**
   * logCOM344 logs and returns "_1901L".
   */
  public static String logCOM344(String detail) {
    MessageLogger.log("_1901L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_1901L";
  }
  
  /**
   * Both literals are "_1902L".
   */
  public static String logCOM345(String detail) {
    MessageLogger.log("_1902L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_1902L";
  }
  
  /**
   * logCOM346 logs and returns "_1903L".
   */
  public static String logCOM346(String detail) {
    MessageLogger.log("_1903L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_1903L";
  }
  
  /**
   * If logging throws, "_1904L" is not returned.
   */
  public static String logCOM347(String detail) {
    MessageLogger.log("_1904L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_1904L";
  }
  
  /**
   * logCOM348(null) logs "_1905L" with {null}.
   */
  public static String logCOM348(String detail) {
    MessageLogger.log("_1905L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_1905L";
  }
  
  /**
   * Key "_1906L"; one entry per call.
   */
  public static String logCOM349(String detail) {
    MessageLogger.log("_1906L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_1906L";
  }
  
  /**
   * logCOM350 logs and returns "_1907L".
   */
  public static String logCOM350(String detail) {
    MessageLogger.log("_1907L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_1907L";
  }
  
  /**
   * Both copies of "_1908L" must match.
   */
  public static String logCOM351(String detail) {
    MessageLogger.log("_1908L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_1908L";
  }
  
  /**
   * logCOM352("z") logs "_1909L" with {"z"} and returns "_1909L".
   */
  public static String logCOM352(String detail) {
    MessageLogger.log("_1909L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_1909L";
  }
  
  /**
   * Key "_1910L" is fixed.
   */
  public static String logCOM353(String detail) {
    MessageLogger.log("_1910L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_1910L";
  }
  
  /**
   * logCOM354 logs and returns "_1911L".
   */
  public static String logCOM354(String detail) {
    MessageLogger.log("_1911L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_1911L";
  }
  
  /**
   * Key "_1912L" in both places.
   */
  public static String logCOM355(String detail) {
    MessageLogger.log("_1912L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_1912L";
  }
  
  /**
   * logCOM356 logs and returns "_1913L".
   */
  public static String logCOM356(String detail) {
    MessageLogger.log("_1913L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_1913L";
  }
  
  /**
   * logCOM357 logs and returns "_6118L", which does not follow from the previous key.
   */
  public static String logCOM357(String detail) {
    MessageLogger.log("_6118L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_6118L";
  }
  
  /**
   * From here many keys are hexadecimal-looking strings. They are opaque literals: nothing parses
   * their digits, so logCOM358 passes "_0X8000FFFFL" to the logger exactly as written and returns
   * the same string.
   */
  public static String logCOM358(String detail) {
    MessageLogger.log("_0X8000FFFFL", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X8000FFFFL";
  }
  
  /**
   * logCOM359("d") logs "_0X80004001L" with {"d"} and returns "_0X80004001L".
   */
  public static String logCOM359(String detail) {
    MessageLogger.log("_0X80004001L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80004001L";
  }
  
  /**
   * Keys need not be in numeric order: "_0X8007000EL" here comes before "_0X80070057L" and then
   * "_0X80004002L". Each must be read from its own method.
   */
  public static String logCOM360(String detail) {
    MessageLogger.log("_0X8007000EL", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X8007000EL";
  }
  
  /**
   * Both copies of "_0X80070057L" must stay identical.
   */
  public static String logCOM361(String detail) {
    MessageLogger.log("_0X80070057L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80070057L";
  }
  
  /**
   * logCOM362 logs and returns "_0X80004002L".
   */
  public static String logCOM362(String detail) {
    MessageLogger.log("_0X80004002L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80004002L";
  }
  
  /**
   * detail is the sole element; key "_0X80004003L".
   */
  public static String logCOM363(String detail) {
    MessageLogger.log("_0X80004003L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80004003L";
  }
  
  /**
   * logCOM364 logs and returns "_0X80070006L".
   */
  public static String logCOM364(String detail) {
    MessageLogger.log("_0X80070006L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80070006L";
  }
  
  /**
   * If log throws, "_0X80004004L" is not returned.
   */
  public static String logCOM365(String detail) {
    MessageLogger.log("_0X80004004L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80004004L";
  }
  
  /**
   * logCOM366(null) logs "_0X80004005L" with {null}.
   */
  public static String logCOM366(String detail) {
    MessageLogger.log("_0X80004005L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80004005L";
  }
  
  /**
   * Key "_0X80070005L" in both places.
   */
  public static String logCOM367(String detail) {
    MessageLogger.log("_0X80070005L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80070005L";
  }
  
  /**
   * logCOM368 through logCOM377 log consecutive keys from "_0X80000001L" to "_0X8000000AL", one
   * key per method.
   */
  public static String logCOM368(String detail) {
    MessageLogger.log("_0X80000001L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80000001L";
  }
  
  /**
   * logCOM369("e") logs "_0X80000002L" with {"e"} and returns it.
   */
  public static String logCOM369(String detail) {
    MessageLogger.log("_0X80000002L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80000002L";
  }
  
  /**
   * Both literals are "_0X80000003L".
   */
  public static String logCOM370(String detail) {
    MessageLogger.log("_0X80000003L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80000003L";
  }
  
  /**
   * logCOM371 logs and returns "_0X80000004L".
   */
  public static String logCOM371(String detail) {
    MessageLogger.log("_0X80000004L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80000004L";
  }
  
  /**
   * Key "_0X80000005L"; one entry per call.
   */
  public static String logCOM372(String detail) {
    MessageLogger.log("_0X80000005L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80000005L";
  }
  
  /**
   * logCOM373 logs and returns "_0X80000006L".
   */
  public static String logCOM373(String detail) {
    MessageLogger.log("_0X80000006L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80000006L";
  }
  
  /**
   * detail is passed through unchanged; key "_0X80000007L".
   */
  public static String logCOM374(String detail) {
    MessageLogger.log("_0X80000007L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80000007L";
  }
  
  /**
   * logCOM375 logs and returns "_0X80000008L".
   */
  public static String logCOM375(String detail) {
    MessageLogger.log("_0X80000008L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80000008L";
  }
  
  /**
   * Both copies of "_0X80000009L" must match.
   */
  public static String logCOM376(String detail) {
    MessageLogger.log("_0X80000009L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80000009L";
  }
  
  /**
   * The letter A in "_0X8000000AL" is part of the literal. Case matters when the key is compared,
   * so it must be kept exactly.
   */
  public static String logCOM377(String detail) {
    MessageLogger.log("_0X8000000AL", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X8000000AL";
  }
  
  /**
   * logCOM378 logs "_0X80004006L"; from here to logCOM405 the keys advance one step per method up
   * to "_0X80004021L".
   */
  public static String logCOM378(String detail) {
    MessageLogger.log("_0X80004006L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80004006L";
  }
  
  /**
   * logCOM379("f") logs "_0X80004007L" with {"f"} and returns it.
   */
  public static String logCOM379(String detail) {
    MessageLogger.log("_0X80004007L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80004007L";
  }
  
  /**
   * Key "_0X80004008L" in both places.
   */
  public static String logCOM380(String detail) {
    MessageLogger.log("_0X80004008L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80004008L";
  }
  
  /**
   * logCOM381 logs and returns "_0X80004009L".
   */
  public static String logCOM381(String detail) {
    MessageLogger.log("_0X80004009L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80004009L";
  }
  
  /**
   * Both literals are "_0X8000400AL", with the same letter case.
   */
  public static String logCOM382(String detail) {
    MessageLogger.log("_0X8000400AL", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X8000400AL";
  }
  
  /**
   * logCOM383 logs and returns "_0X8000400BL".
   */
  public static String logCOM383(String detail) {
    MessageLogger.log("_0X8000400BL", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X8000400BL";
  }
  
  /**
   * If logging throws, "_0X8000400CL" is not returned.
   */
  public static String logCOM384(String detail) {
    MessageLogger.log("_0X8000400CL", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X8000400CL";
  }
  
  /**
   * logCOM385(null) logs "_0X8000400DL" with {null}.
   */
  public static String logCOM385(String detail) {
    MessageLogger.log("_0X8000400DL", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X8000400DL";
  }
  
  /**
   * Key "_0X8000400EL"; one entry per call.
   */
  public static String logCOM386(String detail) {
    MessageLogger.log("_0X8000400EL", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X8000400EL";
  }
  
  /**
   * logCOM387 logs and returns "_0X8000400FL".
   */
  public static String logCOM387(String detail) {
    MessageLogger.log("_0X8000400FL", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X8000400FL";
  }
  
  /**
   * logCOM388("g") logs "_0X80004010L" with {"g"} and returns it.
   */
  public static String logCOM388(String detail) {
    MessageLogger.log("_0X80004010L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80004010L";
  }
  
  /**
   * Both copies of "_0X80004011L" must agree.
   */
  public static String logCOM389(String detail) {
    MessageLogger.log("_0X80004011L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80004011L";
  }
  
  /**
   * logCOM390 logs and returns "_0X80004012L".
   */
  public static String logCOM390(String detail) {
    MessageLogger.log("_0X80004012L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80004012L";
  }
  
  /**
   * Key "_0X80004013L" is fixed.
   */
  public static String logCOM391(String detail) {
    MessageLogger.log("_0X80004013L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80004013L";
  }
  
  /**
   * logCOM392 logs and returns "_0X80004014L".
   */
  public static String logCOM392(String detail) {
    MessageLogger.log("_0X80004014L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80004014L";
  }
  
  /**
   * detail stays at index 0; key "_0X80004015L".
   */
  public static String logCOM393(String detail) {
    MessageLogger.log("_0X80004015L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80004015L";
  }
  
  /**
   * logCOM394 logs and returns "_0X80004016L".
   */
  public static String logCOM394(String detail) {
    MessageLogger.log("_0X80004016L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80004016L";
  }
  
  /**
   * Key "_0X80004017L" in both places.
   */
  public static String logCOM395(String detail) {
    MessageLogger.log("_0X80004017L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80004017L";
  }
  
  /**
   * logCOM396(null) logs "_0X80004018L" with {null}.
   */
  public static String logCOM396(String detail) {
    MessageLogger.log("_0X80004018L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80004018L";
  }
  
  /**
   * logCOM397 logs and returns "_0X80004019L".
   */
  public static String logCOM397(String detail) {
    MessageLogger.log("_0X80004019L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80004019L";
  }
  
  /**
   * Both literals are "_0X8000401AL".
   */
  public static String logCOM398(String detail) {
    MessageLogger.log("_0X8000401AL", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X8000401AL";
  }
  
  /**
   * logCOM399("h") logs "_0X8000401BL" with {"h"} and returns it.
   */
  public static String logCOM399(String detail) {
    MessageLogger.log("_0X8000401BL", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X8000401BL";
  }
  
  /**
   * Key "_0X8000401CL"; returned after logging.
   */
  public static String logCOM400(String detail) {
    MessageLogger.log("_0X8000401CL", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X8000401CL";
  }
  
  /**
   * logCOM401 logs and returns "_0X8000401DL".
   */
  public static String logCOM401(String detail) {
    MessageLogger.log("_0X8000401DL", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X8000401DL";
  }
  
  /**
   * Both copies of "_0X8000401EL" must match.
   */
  public static String logCOM402(String detail) {
    MessageLogger.log("_0X8000401EL", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X8000401EL";
  }
  
  /**
   * logCOM403 logs and returns "_0X8000401FL".
   */
  public static String logCOM403(String detail) {
    MessageLogger.log("_0X8000401FL", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X8000401FL";
  }
  
  /**
   * Key "_0X80004020L" in both places.
   */
  public static String logCOM404(String detail) {
    MessageLogger.log("_0X80004020L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80004020L";
  }
  
  /**
   * logCOM405 logs "_0X80004021L", the last of this run.
   */
  public static String logCOM405(String detail) {
    MessageLogger.log("_0X80004021L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80004021L";
  }
  
  /**
   * logCOM406 starts a new run at "_0X80040000L", which advances one step per method through
   * "_0X80040012L" at logCOM424.
   */
  public static String logCOM406(String detail) {
    MessageLogger.log("_0X80040000L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040000L";
  }
  
  /**
   * logCOM407("i") logs "_0X80040001L" with {"i"} and returns it.
   */
  public static String logCOM407(String detail) {
    MessageLogger.log("_0X80040001L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040001L";
  }
  
  /**
   * Key "_0X80040002L"; one entry per call.
   */
  public static String logCOM408(String detail) {
    MessageLogger.log("_0X80040002L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040002L";
  }
  
  /**
   * logCOM409 logs and returns "_0X80040003L".
   */
  public static String logCOM409(String detail) {
    MessageLogger.log("_0X80040003L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040003L";
  }
  
  /**
   * Both literals are "_0X80040004L".
   */
  public static String logCOM410(String detail) {
    MessageLogger.log("_0X80040004L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040004L";
  }
  
  /**
   * If log throws, "_0X80040005L" is not returned.
   */
  public static String logCOM411(String detail) {
    MessageLogger.log("_0X80040005L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040005L";
  }
  
  /**
   * logCOM412(null) logs "_0X80040006L" with {null}.
   */
  public static String logCOM412(String detail) {
    MessageLogger.log("_0X80040006L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040006L";
  }
  
  /**
   * Key "_0X80040007L" in both places.
   */
  public static String logCOM413(String detail) {
    MessageLogger.log("_0X80040007L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040007L";
  }
  
  /**
   * logCOM414 logs and returns "_0X80040008L".
   */
  public static String logCOM414(String detail) {
    MessageLogger.log("_0X80040008L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040008L";
  }
  
  /**
   * Both copies of "_0X80040009L" must stay in sync.
   */
  public static String logCOM415(String detail) {
    MessageLogger.log("_0X80040009L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040009L";
  }
  
  /**
   * logCOM416("j") logs "_0X8004000AL" with {"j"} and returns it.
   */
  public static String logCOM416(String detail) {
    MessageLogger.log("_0X8004000AL", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X8004000AL";
  }
  
  /**
   * Key "_0X8004000BL" is fixed.
   */
  public static String logCOM417(String detail) {
    MessageLogger.log("_0X8004000BL", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X8004000BL";
  }
  
  /**
   * logCOM418 logs and returns "_0X8004000CL".
   */
  public static String logCOM418(String detail) {
    MessageLogger.log("_0X8004000CL", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X8004000CL";
  }
  
  /**
   * detail is forwarded unchanged; key "_0X8004000DL".
   */
  public static String logCOM419(String detail) {
    MessageLogger.log("_0X8004000DL", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X8004000DL";
  }
  
  /**
   * logCOM420 logs and returns "_0X8004000EL".
   */
  public static String logCOM420(String detail) {
    MessageLogger.log("_0X8004000EL", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X8004000EL";
  }
  
  /**
   * Both literals are "_0X8004000FL".
   */
  public static String logCOM421(String detail) {
    MessageLogger.log("_0X8004000FL", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X8004000FL";
  }
  
  /**
   * logCOM422 logs and returns "_0X80040010L".
   */
  public static String logCOM422(String detail) {
    MessageLogger.log("_0X80040010L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040010L";
  }
  
  /**
   * Key "_0X80040011L" in both places.
   */
  public static String logCOM423(String detail) {
    MessageLogger.log("_0X80040011L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040011L";
  }
  
  /**
   * logCOM424 logs "_0X80040012L"; the next method jumps to "_0X80040064L".
   */
  public static String logCOM424(String detail) {
    MessageLogger.log("_0X80040012L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040012L";
  }
  
  /**
   * logCOM425 starts another run at "_0X80040064L", which runs one step per method through
   * "_0X8004006DL" at logCOM434.
   */
  public static String logCOM425(String detail) {
    MessageLogger.log("_0X80040064L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040064L";
  }
  
  /**
   * logCOM426("k") logs "_0X80040065L" with {"k"} and returns it.
   */
  public static String logCOM426(String detail) {
    MessageLogger.log("_0X80040065L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040065L";
  }
  
  /**
   * Both copies of "_0X80040066L" must match.
   */
  public static String logCOM427(String detail) {
    MessageLogger.log("_0X80040066L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040066L";
  }
  
  /**
   * logCOM428 logs and returns "_0X80040067L".
   */
  public static String logCOM428(String detail) {
    MessageLogger.log("_0X80040067L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040067L";
  }
  
  /**
   * If logging throws, "_0X80040068L" is not returned.
   */
  public static String logCOM429(String detail) {
    MessageLogger.log("_0X80040068L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040068L";
  }
  
  /**
   * logCOM430(null) logs "_0X80040069L" with {null}.
   */
  public static String logCOM430(String detail) {
    MessageLogger.log("_0X80040069L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040069L";
  }
  
  /**
   * Key "_0X8004006AL"; one entry per call.
   */
  public static String logCOM431(String detail) {
    MessageLogger.log("_0X8004006AL", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X8004006AL";
  }
  
  /**
   * logCOM432 logs and returns "_0X8004006BL".
   */
  public static String logCOM432(String detail) {
    MessageLogger.log("_0X8004006BL", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X8004006BL";
  }
  
  /**
   * Both literals are "_0X8004006CL".
   */
  public static String logCOM433(String detail) {
    MessageLogger.log("_0X8004006CL", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X8004006CL";
  }
  
  /**
   * logCOM434 logs "_0X8004006DL", ending this run.
   */
  public static String logCOM434(String detail) {
    MessageLogger.log("_0X8004006DL", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X8004006DL";
  }
  
  /**
   * logCOM435 logs "_0X80040110L" and logCOM436 logs "_0X80040111L"; each method carries its own
   * literal.
   */
  public static String logCOM435(String detail) {
    MessageLogger.log("_0X80040110L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040110L";
  }
  
  /**
   * logCOM436("l") logs "_0X80040111L" with {"l"} and returns it.
   */
  public static String logCOM436(String detail) {
    MessageLogger.log("_0X80040111L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040111L";
  }
  
  /**
   * Key "_0X80040140L" in both places.
   */
  public static String logCOM437(String detail) {
    MessageLogger.log("_0X80040140L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040140L";
  }
  
  /**
   * logCOM438 to logCOM443 log "_0X80040150L" through "_0X80040155L", one key per method.
   */
  public static String logCOM438(String detail) {
    MessageLogger.log("_0X80040150L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040150L";
  }
  
  /**
   * logCOM439 logs and returns "_0X80040151L".
   */
  public static String logCOM439(String detail) {
    MessageLogger.log("_0X80040151L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040151L";
  }
  
  /**
   * Both copies of "_0X80040152L" must agree.
   */
  public static String logCOM440(String detail) {
    MessageLogger.log("_0X80040152L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040152L";
  }
  
  /**
   * logCOM441(null) logs "_0X80040153L" with {null}.
   */
  public static String logCOM441(String detail) {
    MessageLogger.log("_0X80040153L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040153L";
  }
  
  /**
   * Key "_0X80040154L"; returned after logging.
   */
  public static String logCOM442(String detail) {
    MessageLogger.log("_0X80040154L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040154L";
  }
  
  /**
   * logCOM443 logs and returns "_0X80040155L".
   */
  public static String logCOM443(String detail) {
    MessageLogger.log("_0X80040155L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040155L";
  }
  
  /**
   * logCOM444 logs and returns "_0X80040170L".
   */
  public static String logCOM444(String detail) {
    MessageLogger.log("_0X80040170L", new Object[] { detail }, "weblogic.i18n.JIntegraLogLocalizer");
    return "_0X80040170L";
  }


  /**
   * The key is held in the local id, which is used for both the log call and the return. A rename
   * therefore touches one literal, and the logged and returned keys cannot drift apart.
   * logCOM549("d") logs "_0X8002802AL" with {"d"} and returns that string.
   */
  public static String logCOM549(String detail) {
    // The literal is assigned once; both later uses read this same reference.
    String id = "_0X8002802AL";
    
    // Passes id rather than repeating the literal, so this call and the return below always agree.
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    // Returns the very reference that was logged, "_0X8002802AL".
    return id;
  }

  /**
   * logCOM550 logs and returns "_0X8002802BL" through its id variable.
   */
  public static String logCOM550(String detail) {
    String id = "_0X8002802BL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM551("e") logs "_0X8002802CL" with {"e"} and returns it.
   */
  public static String logCOM551(String detail) {
    String id = "_0X8002802CL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * Key "_0X8002802DL" is stored in id, so only this one literal needs editing.
   */
  public static String logCOM552(String detail) {
    String id = "_0X8002802DL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM553 logs and returns "_0X8002802EL".
   */
  public static String logCOM553(String detail) {
    String id = "_0X8002802EL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * If log throws, id is never returned.
   */
  public static String logCOM554(String detail) {
    String id = "_0X8002802FL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM555 logs "_0X800288BDL"; keys in this block are not consecutive.
   */
  public static String logCOM555(String detail) {
    String id = "_0X800288BDL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM556(null) logs "_0X800288C5L" with {null}.
   */
  public static String logCOM556(String detail) {
    String id = "_0X800288C5L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * Key "_0X800288C6L" held in id.
   */
  public static String logCOM557(String detail) {
    String id = "_0X800288C6L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM558 logs and returns "_0X800288CFL".
   */
  public static String logCOM558(String detail) {
    String id = "_0X800288CFL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM559 to logCOM562 log "_0X80028CA0L" through "_0X80028CA3L", one per method.
   */
  public static String logCOM559(String detail) {
    String id = "_0X80028CA0L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM560("f") logs "_0X80028CA1L" with {"f"} and returns it.
   */
  public static String logCOM560(String detail) {
    String id = "_0X80028CA1L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * Key "_0X80028CA2L" via id.
   */
  public static String logCOM561(String detail) {
    String id = "_0X80028CA2L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM562 logs and returns "_0X80028CA3L".
   */
  public static String logCOM562(String detail) {
    String id = "_0X80028CA3L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM563 logs "_0X80029C4AL"; the literal in id is the only copy.
   */
  public static String logCOM563(String detail) {
    String id = "_0X80029C4AL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM564 logs and returns "_0X80029C83L".
   */
  public static String logCOM564(String detail) {
    String id = "_0X80029C83L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * Key "_0X80029C84L" held in id.
   */
  public static String logCOM565(String detail) {
    String id = "_0X80029C84L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM566 begins a run from "_0X80010001L" that advances one step per method through
   * "_0X80010012L" at logCOM583.
   */
  public static String logCOM566(String detail) {
    String id = "_0X80010001L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM567("g") logs "_0X80010002L" with {"g"} and returns it.
   */
  public static String logCOM567(String detail) {
    String id = "_0X80010002L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * Key "_0X80010003L"; id keeps the log and return in step.
   */
  public static String logCOM568(String detail) {
    String id = "_0X80010003L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM569 logs and returns "_0X80010004L".
   */
  public static String logCOM569(String detail) {
    String id = "_0X80010004L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM570(null) logs "_0X80010005L" with {null}.
   */
  public static String logCOM570(String detail) {
    String id = "_0X80010005L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * Key "_0X80010006L" in id.
   */
  public static String logCOM571(String detail) {
    String id = "_0X80010006L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM572 logs and returns "_0X80010007L".
   */
  public static String logCOM572(String detail) {
    String id = "_0X80010007L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * detail is the sole element; key "_0X80010008L".
   */
  public static String logCOM573(String detail) {
    String id = "_0X80010008L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM574 logs and returns "_0X80010009L".
   */
  public static String logCOM574(String detail) {
    String id = "_0X80010009L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM575("h") logs "_0X8001000AL" with {"h"} and returns it.
   */
  public static String logCOM575(String detail) {
    String id = "_0X8001000AL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * Key "_0X8001000BL" held in id.
   */
  public static String logCOM576(String detail) {
    String id = "_0X8001000BL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM577 logs and returns "_0X8001000CL".
   */
  public static String logCOM577(String detail) {
    String id = "_0X8001000CL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * If logging throws, "_0X8001000DL" is not returned.
   */
  public static String logCOM578(String detail) {
    String id = "_0X8001000DL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM579 logs and returns "_0X8001000EL".
   */
  public static String logCOM579(String detail) {
    String id = "_0X8001000EL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * Key "_0X8001000FL" in id.
   */
  public static String logCOM580(String detail) {
    String id = "_0X8001000FL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM581(null) logs "_0X80010010L" with {null}.
   */
  public static String logCOM581(String detail) {
    String id = "_0X80010010L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM582 logs and returns "_0X80010011L".
   */
  public static String logCOM582(String detail) {
    String id = "_0X80010011L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM583 logs "_0X80010012L"; the next method jumps to "_0X80010100L".
   */
  public static String logCOM583(String detail) {
    String id = "_0X80010012L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM584 starts a run at "_0X80010100L" that advances one step per method through
   * "_0X8001011DL" at logCOM613.
   */
  public static String logCOM584(String detail) {
    String id = "_0X80010100L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM585("i") logs "_0X80010101L" with {"i"} and returns it.
   */
  public static String logCOM585(String detail) {
    String id = "_0X80010101L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * Key "_0X80010102L" held in id.
   */
  public static String logCOM586(String detail) {
    String id = "_0X80010102L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM587 logs and returns "_0X80010103L".
   */
  public static String logCOM587(String detail) {
    String id = "_0X80010103L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * Key "_0X80010104L"; one entry per call.
   */
  public static String logCOM588(String detail) {
    String id = "_0X80010104L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM589(null) logs "_0X80010105L" with {null}.
   */
  public static String logCOM589(String detail) {
    String id = "_0X80010105L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM590 logs and returns "_0X80010106L".
   */
  public static String logCOM590(String detail) {
    String id = "_0X80010106L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * Key "_0X80010107L" via id.
   */
  public static String logCOM591(String detail) {
    String id = "_0X80010107L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM592("j") logs "_0X80010108L" with {"j"} and returns it.
   */
  public static String logCOM592(String detail) {
    String id = "_0X80010108L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM593 logs and returns "_0X80010109L".
   */
  public static String logCOM593(String detail) {
    String id = "_0X80010109L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * Key "_0X8001010AL" held in id.
   */
  public static String logCOM594(String detail) {
    String id = "_0X8001010AL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * If log throws, "_0X8001010BL" is not returned.
   */
  public static String logCOM595(String detail) {
    String id = "_0X8001010BL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM596 logs and returns "_0X8001010CL".
   */
  public static String logCOM596(String detail) {
    String id = "_0X8001010CL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM597(null) logs "_0X8001010DL" with {null}.
   */
  public static String logCOM597(String detail) {
    String id = "_0X8001010DL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * Key "_0X8001010EL" in id.
   */
  public static String logCOM598(String detail) {
    String id = "_0X8001010EL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM599 logs and returns "_0X8001010FL".
   */
  public static String logCOM599(String detail) {
    String id = "_0X8001010FL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM600("k") logs "_0X80010110L" with {"k"} and returns it.
   */
  public static String logCOM600(String detail) {
    String id = "_0X80010110L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * Key "_0X80010111L"; one entry per call.
   */
  public static String logCOM601(String detail) {
    String id = "_0X80010111L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM602 logs and returns "_0X80010112L".
   */
  public static String logCOM602(String detail) {
    String id = "_0X80010112L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * Key "_0X80010113L" held in id.
   */
  public static String logCOM603(String detail) {
    String id = "_0X80010113L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM604(null) logs "_0X80010114L" with {null}.
   */
  public static String logCOM604(String detail) {
    String id = "_0X80010114L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM605 logs and returns "_0X80010115L".
   */
  public static String logCOM605(String detail) {
    String id = "_0X80010115L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * Key "_0X80010116L" via id.
   */
  public static String logCOM606(String detail) {
    String id = "_0X80010116L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM607("l") logs "_0X80010117L" with {"l"} and returns it.
   */
  public static String logCOM607(String detail) {
    String id = "_0X80010117L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM608 logs and returns "_0X80010118L".
   */
  public static String logCOM608(String detail) {
    String id = "_0X80010118L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * If logging throws, "_0X80010119L" is not returned.
   */
  public static String logCOM609(String detail) {
    String id = "_0X80010119L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * Key "_0X8001011AL" held in id.
   */
  public static String logCOM610(String detail) {
    String id = "_0X8001011AL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM611 logs and returns "_0X8001011BL".
   */
  public static String logCOM611(String detail) {
    String id = "_0X8001011BL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM612(null) logs "_0X8001011CL" with {null}.
   */
  public static String logCOM612(String detail) {
    String id = "_0X8001011CL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM613 logs "_0X8001011DL", ending this run.
   */
  public static String logCOM613(String detail) {
    String id = "_0X8001011DL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM614 logs and returns "_0X8001FFFFL", outside the runs on either side.
   */
  public static String logCOM614(String detail) {
    String id = "_0X8001FFFFL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM615 starts a run at "_0X80090001L" that advances one step per method through
   * "_0X80090021L" at logCOM647.
   */
  public static String logCOM615(String detail) {
    String id = "_0X80090001L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM616("m") logs "_0X80090002L" with {"m"} and returns it.
   */
  public static String logCOM616(String detail) {
    String id = "_0X80090002L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * Key "_0X80090003L" held in id.
   */
  public static String logCOM617(String detail) {
    String id = "_0X80090003L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM618 logs and returns "_0X80090004L".
   */
  public static String logCOM618(String detail) {
    String id = "_0X80090004L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * Key "_0X80090005L"; one entry per call.
   */
  public static String logCOM619(String detail) {
    String id = "_0X80090005L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM620(null) logs "_0X80090006L" with {null}.
   */
  public static String logCOM620(String detail) {
    String id = "_0X80090006L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM621 logs and returns "_0X80090007L".
   */
  public static String logCOM621(String detail) {
    String id = "_0X80090007L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * Key "_0X80090008L" via id.
   */
  public static String logCOM622(String detail) {
    String id = "_0X80090008L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM623("n") logs "_0X80090009L" with {"n"} and returns it.
   */
  public static String logCOM623(String detail) {
    String id = "_0X80090009L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * If log throws, "_0X8009000AL" is not returned.
   */
  public static String logCOM624(String detail) {
    String id = "_0X8009000AL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM625 logs and returns "_0X8009000BL".
   */
  public static String logCOM625(String detail) {
    String id = "_0X8009000BL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * Key "_0X8009000CL" held in id.
   */
  public static String logCOM626(String detail) {
    String id = "_0X8009000CL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM627(null) logs "_0X8009000DL" with {null}.
   */
  public static String logCOM627(String detail) {
    String id = "_0X8009000DL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM628 logs and returns "_0X8009000EL".
   */
  public static String logCOM628(String detail) {
    String id = "_0X8009000EL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * Key "_0X8009000FL" in id.
   */
  public static String logCOM629(String detail) {
    String id = "_0X8009000FL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM630("o") logs "_0X80090010L" with {"o"} and returns it.
   */
  public static String logCOM630(String detail) {
    String id = "_0X80090010L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM631 logs and returns "_0X80090011L".
   */
  public static String logCOM631(String detail) {
    String id = "_0X80090011L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * Key "_0X80090012L"; one entry per call.
   */
  public static String logCOM632(String detail) {
    String id = "_0X80090012L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM633 logs and returns "_0X80090013L".
   */
  public static String logCOM633(String detail) {
    String id = "_0X80090013L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM634(null) logs "_0X80090014L" with {null}.
   */
  public static String logCOM634(String detail) {
    String id = "_0X80090014L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * Key "_0X80090015L" via id.
   */
  public static String logCOM635(String detail) {
    String id = "_0X80090015L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM636 logs and returns "_0X80090016L".
   */
  public static String logCOM636(String detail) {
    String id = "_0X80090016L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM637("p") logs "_0X80090017L" with {"p"} and returns it.
   */
  public static String logCOM637(String detail) {
    String id = "_0X80090017L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * If logging throws, "_0X80090018L" is not returned.
   */
  public static String logCOM638(String detail) {
    String id = "_0X80090018L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * Key "_0X80090019L" held in id.
   */
  public static String logCOM639(String detail) {
    String id = "_0X80090019L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM640 logs and returns "_0X8009001AL".
   */
  public static String logCOM640(String detail) {
    String id = "_0X8009001AL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM641(null) logs "_0X8009001BL" with {null}.
   */
  public static String logCOM641(String detail) {
    String id = "_0X8009001BL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * Key "_0X8009001CL" in id.
   */
  public static String logCOM642(String detail) {
    String id = "_0X8009001CL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM643 logs and returns "_0X8009001DL".
   */
  public static String logCOM643(String detail) {
    String id = "_0X8009001DL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM644("q") logs "_0X8009001EL" with {"q"} and returns it.
   */
  public static String logCOM644(String detail) {
    String id = "_0X8009001EL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * Key "_0X8009001FL"; one entry per call.
   */
  public static String logCOM645(String detail) {
    String id = "_0X8009001FL";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM646 logs and returns "_0X80090020L".
   */
  public static String logCOM646(String detail) {
    String id = "_0X80090020L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM647 logs "_0X80090021L", ending this run.
   */
  public static String logCOM647(String detail) {
    String id = "_0X80090021L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM648 starts a run at "_0X800B0001L" that advances one step per method through
   * "_0X800B000BL" at logCOM658.
   */
  public static String logCOM648(String detail) {
    String id = "_0X800B0001L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM649("r") logs "_0X800B0002L" with {"r"} and returns it.
   */
  public static String logCOM649(String detail) {
    String id = "_0X800B0002L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * Key "_0X800B0003L" held in id.
   */
  public static String logCOM650(String detail) {
    String id = "_0X800B0003L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM651 logs and returns "_0X800B0004L".
   */
  public static String logCOM651(String detail) {
    String id = "_0X800B0004L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM652(null) logs "_0X800B0005L" with {null}.
   */
  public static String logCOM652(String detail) {
    String id = "_0X800B0005L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }

  /**
   * logCOM653 logs and returns "_0X800B0006L".
   */
  public static String logCOM653(String detail) {
    String id = "_0X800B0006L";
    
    MessageLogger.log(id, new Object[] { detail  }, "weblogic.i18n.JIntegraLogLocalizer");
    return id;
  }



	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM654(String string0) {

		// From here the key is again written as two separate literals, so this one and the one in
		// the return below must be edited together. logCOM654("s") logs "_0X800B0007L" with {"s"}
		// and returns it.
		MessageLogger.log("_0X800B0007L", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		// Runs only if the log call above returned normally; it must repeat the key exactly.
		return "_0X800B0007L";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM655(String string0) {

		// logCOM655 wraps string0 as the only argument under key "_0X800B0008L".
		MessageLogger.log("_0X800B0008L", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		// Same literal as the log call above, "_0X800B0008L".
		return "_0X800B0008L";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM656(String string0) {

		// A null string0 becomes {null} and is still logged under "_0X800B0009L".
		MessageLogger.log("_0X800B0009L", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "_0X800B0009L";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM657(String string0) {

		// Key "_0X800B000AL"; letter case is part of the literal.
		MessageLogger.log("_0X800B000AL", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "_0X800B000AL";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM658(String string0) {

		// logCOM658 logs "_0X800B000BL"; the next method jumps to "_0X800B0100L".
		MessageLogger.log("_0X800B000BL", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "_0X800B000BL";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM659(String string0) {

		// logCOM659 starts a run from "_0X800B0100L" that advances one step per method through
		// "_0X800B010AL" at logCOM669.
		MessageLogger.log("_0X800B0100L", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "_0X800B0100L";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM660(String string0) {

		// logCOM660("t") logs "_0X800B0101L" with {"t"} and returns it.
		MessageLogger.log("_0X800B0101L", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "_0X800B0101L";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM661(String string0) {

		// Key "_0X800B0102L"; must match the return below.
		MessageLogger.log("_0X800B0102L", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "_0X800B0102L";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM662(String string0) {

		// If this call throws, the return below is skipped.
		MessageLogger.log("_0X800B0103L", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "_0X800B0103L";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM663(String string0) {

		// logCOM663 logs "_0X800B0104L" once per call.
		MessageLogger.log("_0X800B0104L", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "_0X800B0104L";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM664(String string0) {

		// string0 is passed through unchanged as index 0.
		MessageLogger.log("_0X800B0105L", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "_0X800B0105L";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM665(String string0) {

		// Key "_0X800B0106L"; the return below repeats it.
		MessageLogger.log("_0X800B0106L", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "_0X800B0106L";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM666(String string0) {

		// logCOM666(null) logs "_0X800B0107L" with {null}.
		MessageLogger.log("_0X800B0107L", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "_0X800B0107L";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM667(String string0) {

		// Key "_0X800B0108L"; one entry per call.
		MessageLogger.log("_0X800B0108L", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "_0X800B0108L";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM668(String string0) {

		// logCOM668("u") logs "_0X800B0109L" with {"u"}.
		MessageLogger.log("_0X800B0109L", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "_0X800B0109L";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM669(String string0) {

		// logCOM669 logs "_0X800B010AL", the last key of the hexadecimal-style blocks.
		MessageLogger.log("_0X800B010AL", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "_0X800B010AL";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM670(String string0) {

		// Keys switch back to descriptive words. They are still opaque literals passed to the
		// localizer, and the key here and in the return must match exactly. logCOM670("x") logs
		// ADVISE_ON_AND_GAVE_EXCEPTION with {"x"}.
		MessageLogger.log("ADVISE_ON_AND_GAVE_EXCEPTION", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		// Returned only after the log call completes.
		return "ADVISE_ON_AND_GAVE_EXCEPTION";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM671(String string0) {

		// logCOM671 logs AFTER_OBJECT_NOT_FOUND with string0 as the sole argument.
		MessageLogger.log("AFTER_OBJECT_NOT_FOUND", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "AFTER_OBJECT_NOT_FOUND";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM672(String string0) {

		// Only one value is supplied, so the localized ALL_LOCAL_PORTS_ARE_IN_USE text receives at
		// most this one argument from here.
		MessageLogger.log("ALL_LOCAL_PORTS_ARE_IN_USE", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "ALL_LOCAL_PORTS_ARE_IN_USE";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM673(String string0) {

		// logCOM673("y") logs ARGUMENT_NOT_COM_OBJECT with {"y"}.
		MessageLogger.log("ARGUMENT_NOT_COM_OBJECT", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "ARGUMENT_NOT_COM_OBJECT";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM674(String string0) {

		// Key ARGUMENT_NOT_REMOTE_OBJECT; the return below repeats it.
		MessageLogger.log("ARGUMENT_NOT_REMOTE_OBJECT", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "ARGUMENT_NOT_REMOTE_OBJECT";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM675(String string0) {

		// ARRAYS_OF_TYPE_NOT_SUPPORTED and the next key, ARRAYS_OF_TYPE_NOT_SUPPORTED_ERROR, are
		// distinct strings. Choosing the wrong method logs under a different key.
		MessageLogger.log("ARRAYS_OF_TYPE_NOT_SUPPORTED", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "ARRAYS_OF_TYPE_NOT_SUPPORTED";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM676(String string0) {

		// logCOM676 uses the _ERROR variant of the key above.
		MessageLogger.log("ARRAYS_OF_TYPE_NOT_SUPPORTED_ERROR", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "ARRAYS_OF_TYPE_NOT_SUPPORTED_ERROR";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM677(String string0) {

		// Key ARRAYS_WITH_MORE_THAN_TWO_DIMENSIONS_NOT_SUPPORTED; string0 is forwarded unchanged.
		MessageLogger.log("ARRAYS_WITH_MORE_THAN_TWO_DIMENSIONS_NOT_SUPPORTED", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "ARRAYS_WITH_MORE_THAN_TWO_DIMENSIONS_NOT_SUPPORTED";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM678(String string0) {

		// logCOM678(null) logs ATTEMPT_TO_CONSTRUCT_ARRAY_FROM_NON_ARRAY with {null}.
		MessageLogger.log("ATTEMPT_TO_CONSTRUCT_ARRAY_FROM_NON_ARRAY", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "ATTEMPT_TO_CONSTRUCT_ARRAY_FROM_NON_ARRAY";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM679(String string0) {

		// ATTEMPT_TO_CONSTRUCT_VARIANT_ERROR and the following _EXCEPTION key differ only in their
		// suffix, and each belongs to its own method.
		MessageLogger.log("ATTEMPT_TO_CONSTRUCT_VARIANT_ERROR", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "ATTEMPT_TO_CONSTRUCT_VARIANT_ERROR";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM680(String string0) {

		// logCOM680 logs ATTEMPT_TO_CONSTRUCT_VARIANT_EXCEPTION.
		MessageLogger.log("ATTEMPT_TO_CONSTRUCT_VARIANT_EXCEPTION", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "ATTEMPT_TO_CONSTRUCT_VARIANT_EXCEPTION";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM681(String string0) {

		// Key ATTEMPT_TO_CONVERT_DISPATCH_TO; one entry per call.
		MessageLogger.log("ATTEMPT_TO_CONVERT_DISPATCH_TO", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "ATTEMPT_TO_CONVERT_DISPATCH_TO";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM682(String string0) {

		// logCOM682("z") logs ATTEMPT_TO_GET_REF_ON_A_RELEASED_OBJ with {"z"}.
		MessageLogger.log("ATTEMPT_TO_GET_REF_ON_A_RELEASED_OBJ", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "ATTEMPT_TO_GET_REF_ON_A_RELEASED_OBJ";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM683(String string0) {

		// Key ATTEMPT_TO_INVOKE_METHOD_AFTER_ALL_OBJS_RELEASED; must match the return below.
		MessageLogger.log("ATTEMPT_TO_INVOKE_METHOD_AFTER_ALL_OBJS_RELEASED", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "ATTEMPT_TO_INVOKE_METHOD_AFTER_ALL_OBJS_RELEASED";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM684(String string0) {

		// logCOM684 logs ATTEMPT_TO_INVOKE_METHOD_AFTER_RELEASED, a different key from the
		// ALL_OBJS variant above.
		MessageLogger.log("ATTEMPT_TO_INVOKE_METHOD_AFTER_RELEASED", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "ATTEMPT_TO_INVOKE_METHOD_AFTER_RELEASED";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM685(String string0) {

		// If this call throws, ATTEMPT_TO_INVOKE_METHOD_BEFORE_VISIBLE is not returned.
		MessageLogger.log("ATTEMPT_TO_INVOKE_METHOD_BEFORE_VISIBLE", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "ATTEMPT_TO_INVOKE_METHOD_BEFORE_VISIBLE";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM686(String string0) {

		// logCOM686 logs ATTEMPT_TO_INVOKE_METHOD_ON_PROPERTY.
		MessageLogger.log("ATTEMPT_TO_INVOKE_METHOD_ON_PROPERTY", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "ATTEMPT_TO_INVOKE_METHOD_ON_PROPERTY";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM687(String string0) {

		// Key ATTEMPT_TO_INVOKE_RPC_ON_A_RELEASED_OBJ; string0 is the sole element.
		MessageLogger.log("ATTEMPT_TO_INVOKE_RPC_ON_A_RELEASED_OBJ", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "ATTEMPT_TO_INVOKE_RPC_ON_A_RELEASED_OBJ";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM688(String string0) {

		// logCOM688(null) logs ATTEMPT_TO_INVOKE_UNSUPPORTED_IDISPATCH_METHOD with {null}.
		MessageLogger.log("ATTEMPT_TO_INVOKE_UNSUPPORTED_IDISPATCH_METHOD", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "ATTEMPT_TO_INVOKE_UNSUPPORTED_IDISPATCH_METHOD";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM689(String string0) {

		// Key ATTEMPT_TO_MARK_CONNECTION_HANDLER; the return repeats it.
		MessageLogger.log("ATTEMPT_TO_MARK_CONNECTION_HANDLER", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "ATTEMPT_TO_MARK_CONNECTION_HANDLER";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM690(String string0) {

		// logCOM690 logs ATTEMPT_TO_QUERY_INTERFACE_ON_A_RELEASED_OBJ.
		MessageLogger.log("ATTEMPT_TO_QUERY_INTERFACE_ON_A_RELEASED_OBJ", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "ATTEMPT_TO_QUERY_INTERFACE_ON_A_RELEASED_OBJ";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM691(String string0) {

		// Nothing here detects repeated calls; each call to logCOM691 logs
		// ATTEMPT_TO_RELEASE_ALL_TWICE again.
		MessageLogger.log("ATTEMPT_TO_RELEASE_ALL_TWICE", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "ATTEMPT_TO_RELEASE_ALL_TWICE";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM692(String string0) {

		// logCOM692("a") logs ATTEMPT_TO_RELEASE_A_RELEASED_OBJECT with {"a"}.
		MessageLogger.log("ATTEMPT_TO_RELEASE_A_RELEASED_OBJECT", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "ATTEMPT_TO_RELEASE_A_RELEASED_OBJECT";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM693(String string0) {

		// Key ATTEMPT_TO_RELEASE_NON_EXISTENT; one entry per call.
		MessageLogger.log("ATTEMPT_TO_RELEASE_NON_EXISTENT", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "ATTEMPT_TO_RELEASE_NON_EXISTENT";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM694(String string0) {

		// logCOM694 logs ATTEMPT_TO_RELEASE_TOO_MANY_TIMES.
		MessageLogger.log("ATTEMPT_TO_RELEASE_TOO_MANY_TIMES", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "ATTEMPT_TO_RELEASE_TOO_MANY_TIMES";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM695(String string0) {

		// Key ATTEMPT_TO_SEND_A_REF_TO_A_RELEASED_OBJ; must match the return below.
		MessageLogger.log("ATTEMPT_TO_SEND_A_REF_TO_A_RELEASED_OBJ", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "ATTEMPT_TO_SEND_A_REF_TO_A_RELEASED_OBJ";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM696(String string0) {

		// logCOM696 logs ATTEMPT_TO_SET_NATIVE_MODE with string0.
		MessageLogger.log("ATTEMPT_TO_SET_NATIVE_MODE", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "ATTEMPT_TO_SET_NATIVE_MODE";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM697(String string0) {

		// logCOM697(null) logs ATTEMPT_TO_UNSUBSCRIBE_FROM_UNKNOWN_LISTENER with {null}.
		MessageLogger.log("ATTEMPT_TO_UNSUBSCRIBE_FROM_UNKNOWN_LISTENER", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "ATTEMPT_TO_UNSUBSCRIBE_FROM_UNKNOWN_LISTENER";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM698(String string0) {

		// Key ATTEMPT_TO_USE_ACTIVEX_IN_NON_NATIVE_MODE is an opaque literal.
		MessageLogger.log("ATTEMPT_TO_USE_ACTIVEX_IN_NON_NATIVE_MODE", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "ATTEMPT_TO_USE_ACTIVEX_IN_NON_NATIVE_MODE";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM699(String string0) {

		// logCOM699 logs ATTEMPT_TO_USE_CONNECTION_HANDLER_NOT_IN_USE.
		MessageLogger.log("ATTEMPT_TO_USE_CONNECTION_HANDLER_NOT_IN_USE", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "ATTEMPT_TO_USE_CONNECTION_HANDLER_NOT_IN_USE";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM700(String string0) {

		// Key BEFORE_AND_AFTER_OBJECT_CANNOT_BE_SPECIFIED; one entry per call.
		MessageLogger.log("BEFORE_AND_AFTER_OBJECT_CANNOT_BE_SPECIFIED", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "BEFORE_AND_AFTER_OBJECT_CANNOT_BE_SPECIFIED";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM701(String string0) {

		// logCOM701("b") logs BEFORE_OBJECT_NOT_FOUND with {"b"}.
		MessageLogger.log("BEFORE_OBJECT_NOT_FOUND", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "BEFORE_OBJECT_NOT_FOUND";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM702(String string0) {

		// Key CALL_METHOD_ON_NONEXISTANT_IPID; its spelling must be kept exactly in both literals.
		MessageLogger.log("CALL_METHOD_ON_NONEXISTANT_IPID", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "CALL_METHOD_ON_NONEXISTANT_IPID";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM703(String string0) {

		// logCOM703 logs CANNOT_CONVERT_FROM_COM_IDISPATCH_TO_JAVA_BIG_DEC.
		MessageLogger.log("CANNOT_CONVERT_FROM_COM_IDISPATCH_TO_JAVA_BIG_DEC", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "CANNOT_CONVERT_FROM_COM_IDISPATCH_TO_JAVA_BIG_DEC";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM704(String string0) {

		// Key CANNOT_CONVERT_FROM_COM_IDISPATCH_TO_JAVA_DATE, separate from the BIG_DEC key above.
		MessageLogger.log("CANNOT_CONVERT_FROM_COM_IDISPATCH_TO_JAVA_DATE", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "CANNOT_CONVERT_FROM_COM_IDISPATCH_TO_JAVA_DATE";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM705(String string0) {

		// logCOM705 logs CANNOT_CONVERT_FROM_COM_VT_TO.
		MessageLogger.log("CANNOT_CONVERT_FROM_COM_VT_TO", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "CANNOT_CONVERT_FROM_COM_VT_TO";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM706(String string0) {

		// CANNOT_CREATE_INTERNAL_LOG_FILE and the next key CANNOT_CREATE_LOG_FILE are distinct
		// strings with separate methods.
		MessageLogger.log("CANNOT_CREATE_INTERNAL_LOG_FILE", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "CANNOT_CREATE_INTERNAL_LOG_FILE";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM707(String string0) {

		// logCOM707 logs CANNOT_CREATE_LOG_FILE. This key is also distinct from
		// UNABLE_TO_CREATE_LOG_FILE further down.
		MessageLogger.log("CANNOT_CREATE_LOG_FILE", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "CANNOT_CREATE_LOG_FILE";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM708(String string0) {

		// logCOM708(null) logs CANNOT_CREATE_VARIANT_FOR with {null}.
		MessageLogger.log("CANNOT_CREATE_VARIANT_FOR", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "CANNOT_CREATE_VARIANT_FOR";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM709(String string0) {

		// Key CANNOT_DISPLAY_THIS_OBJECT; must match the return below.
		MessageLogger.log("CANNOT_DISPLAY_THIS_OBJECT", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "CANNOT_DISPLAY_THIS_OBJECT";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM710(String string0) {

		// logCOM710 logs CANNOT_FIND_CLASS_TO_BUILD_RETURNED_ARRAY.
		MessageLogger.log("CANNOT_FIND_CLASS_TO_BUILD_RETURNED_ARRAY", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "CANNOT_FIND_CLASS_TO_BUILD_RETURNED_ARRAY";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM711(String string0) {

		// Key CANNOT_FIND_CONTEXT_FOR_IID; string0 is forwarded unchanged.
		MessageLogger.log("CANNOT_FIND_CONTEXT_FOR_IID", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "CANNOT_FIND_CONTEXT_FOR_IID";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM712(String string0) {

		// logCOM712("c") logs CANNOT_FIND_INTERFACE_DESC_FOR_THUNK with {"c"}.
		MessageLogger.log("CANNOT_FIND_INTERFACE_DESC_FOR_THUNK", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "CANNOT_FIND_INTERFACE_DESC_FOR_THUNK";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM713(String string0) {

		// logCOM713 logs CANNOT_FIND_OBJECT_PROXY, a different key from CANNOT_FIND_PROXY just
		// below.
		MessageLogger.log("CANNOT_FIND_OBJECT_PROXY", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "CANNOT_FIND_OBJECT_PROXY";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM714(String string0) {

		// Key CANNOT_FIND_PROXY; the _EXCEPTION variant that follows is a separate key.
		MessageLogger.log("CANNOT_FIND_PROXY", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "CANNOT_FIND_PROXY";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM715(String string0) {

		// logCOM715 logs CANNOT_FIND_PROXY_EXCEPTION.
		MessageLogger.log("CANNOT_FIND_PROXY_EXCEPTION", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "CANNOT_FIND_PROXY_EXCEPTION";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM716(String string0) {

		// Key CANNOT_GENERATE_UUIDS_USING_IP_ADDRESS; one entry per call.
		MessageLogger.log("CANNOT_GENERATE_UUIDS_USING_IP_ADDRESS", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "CANNOT_GENERATE_UUIDS_USING_IP_ADDRESS";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM717(String string0) {

		// logCOM717 logs CANNOT_GET_JVM_VERSION_INFO.
		MessageLogger.log("CANNOT_GET_JVM_VERSION_INFO", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "CANNOT_GET_JVM_VERSION_INFO";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM718(String string0) {

		// CANNOT_GET_LOCAL_HOST and the next key CANNOT_GET_LOCAL_HOST_ADDRESSES are separate
		// keys.
		MessageLogger.log("CANNOT_GET_LOCAL_HOST", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "CANNOT_GET_LOCAL_HOST";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM719(String string0) {

		// logCOM719(null) logs CANNOT_GET_LOCAL_HOST_ADDRESSES with {null}.
		MessageLogger.log("CANNOT_GET_LOCAL_HOST_ADDRESSES", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "CANNOT_GET_LOCAL_HOST_ADDRESSES";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM720(String string0) {

		// Key CANNOT_HANDLE_COM_TYPE; must match the return below.
		MessageLogger.log("CANNOT_HANDLE_COM_TYPE", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "CANNOT_HANDLE_COM_TYPE";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM721(String string0) {

		// CANNOT_HANDLE_GETTING_VARIANT_ERROR pairs with the _EXCEPTION key in the next method;
		// each has its own method.
		MessageLogger.log("CANNOT_HANDLE_GETTING_VARIANT_ERROR", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "CANNOT_HANDLE_GETTING_VARIANT_ERROR";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM722(String string0) {

		// logCOM722 logs CANNOT_HANDLE_GETTING_VARIANT_EXCEPTION.
		MessageLogger.log("CANNOT_HANDLE_GETTING_VARIANT_EXCEPTION", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "CANNOT_HANDLE_GETTING_VARIANT_EXCEPTION";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM723(String string0) {

		// Key CANNOT_HANDLE_MULTI_DIMENTIONAL_ARRAYS; its spelling must be kept exactly as written
		// in both literals.
		MessageLogger.log("CANNOT_HANDLE_MULTI_DIMENTIONAL_ARRAYS", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "CANNOT_HANDLE_MULTI_DIMENTIONAL_ARRAYS";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM724(String string0) {

		// logCOM724("d") logs CANNOT_MAP_MEMID_TO_MEMBER with {"d"}.
		MessageLogger.log("CANNOT_MAP_MEMID_TO_MEMBER", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "CANNOT_MAP_MEMID_TO_MEMBER";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM725(String string0) {

		// CANNOT_READ_OBJREFS and CANNOT_READ_OBJREFS_LOG_MESSAGE are distinct keys.
		MessageLogger.log("CANNOT_READ_OBJREFS", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "CANNOT_READ_OBJREFS";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM726(String string0) {

		// logCOM726 logs CANNOT_READ_OBJREFS_LOG_MESSAGE.
		MessageLogger.log("CANNOT_READ_OBJREFS_LOG_MESSAGE", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "CANNOT_READ_OBJREFS_LOG_MESSAGE";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM727(String string0) {

		// Key CANNOT_READ_VT; one entry per call.
		MessageLogger.log("CANNOT_READ_VT", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "CANNOT_READ_VT";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM728(String string0) {

		// logCOM728 logs CANNOT_RECEIVE_CALLS, distinct from UNABLE_TO_RECEIVE_CALLS further down.
		MessageLogger.log("CANNOT_RECEIVE_CALLS", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "CANNOT_RECEIVE_CALLS";

	}






	/**
	 * The call is compressed onto one line, but the steps are the same: arg in a one-element
	 * array, key CANNOT_SEND_WITH logged, then the same key returned.
	 */
	public static String logCOM729(String arg){
		// A null arg becomes {null}; the array is allocated fresh for this call.
		MessageLogger.log("CANNOT_SEND_WITH", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		// Must repeat the key given to log above, CANNOT_SEND_WITH.
		return "CANNOT_SEND_WITH";
	}

	/**
	 * logCOM730("e") logs CANNOT_SUBSCRIBE_TO_EVENTS with {"e"} and returns it.
	 */
	public static String logCOM730(String arg){
		MessageLogger.log("CANNOT_SUBSCRIBE_TO_EVENTS", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "CANNOT_SUBSCRIBE_TO_EVENTS";
	}

	/**
	 * Key CANNOT_USE_COM_OBJS; one entry per call.
	 */
	public static String logCOM731(String arg){
		MessageLogger.log("CANNOT_USE_COM_OBJS", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "CANNOT_USE_COM_OBJS";
	}

	/**
	 * logCOM732 logs and returns CANNOT_USE_NATIVE_CODE_AS_INIT_FAILED.
	 */
	public static String logCOM732(String arg){
		MessageLogger.log("CANNOT_USE_NATIVE_CODE_AS_INIT_FAILED", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "CANNOT_USE_NATIVE_CODE_AS_INIT_FAILED";
	}

	/**
	 * Key CAN_ONLY_CONVERT_SINGLE_ELEMENT_STR_TO_CHARACTER; arg is forwarded unchanged.
	 */
	public static String logCOM733(String arg){
		MessageLogger.log("CAN_ONLY_CONVERT_SINGLE_ELEMENT_STR_TO_CHARACTER", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "CAN_ONLY_CONVERT_SINGLE_ELEMENT_STR_TO_CHARACTER";
	}

	/**
	 * logCOM734 logs and returns CLEAR_CAUSALITY_ID_AFTER_OUTBOUND_REQUEST_TO.
	 */
	public static String logCOM734(String arg){
		MessageLogger.log("CLEAR_CAUSALITY_ID_AFTER_OUTBOUND_REQUEST_TO", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "CLEAR_CAUSALITY_ID_AFTER_OUTBOUND_REQUEST_TO";
	}

	/**
	 * If log throws, COM_INTERFACE_NOT_SUPPORTED is not returned.
	 */
	public static String logCOM735(String arg){
		MessageLogger.log("COM_INTERFACE_NOT_SUPPORTED", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "COM_INTERFACE_NOT_SUPPORTED";
	}

	/**
	 * logCOM736(null) logs COM_OBJ_REFERENCE_VIA_IID with {null}.
	 */
	public static String logCOM736(String arg){
		MessageLogger.log("COM_OBJ_REFERENCE_VIA_IID", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "COM_OBJ_REFERENCE_VIA_IID";
	}

	/**
	 * COM_VERSION_NOT_INITIALIZED and the _IN_RPC key that follows are separate keys.
	 */
	public static String logCOM737(String arg){
		MessageLogger.log("COM_VERSION_NOT_INITIALIZED", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "COM_VERSION_NOT_INITIALIZED";
	}

	/**
	 * logCOM738 logs and returns COM_VERSION_NOT_INITIALIZED_IN_RPC.
	 */
	public static String logCOM738(String arg){
		MessageLogger.log("COM_VERSION_NOT_INITIALIZED_IN_RPC", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "COM_VERSION_NOT_INITIALIZED_IN_RPC";
	}

	/**
	 * Key CONFIG_BANNER is distinct from CONFIG_VERSION logged by logCOM0.
	 */
	public static String logCOM739(String arg){
		MessageLogger.log("CONFIG_BANNER", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "CONFIG_BANNER";
	}

	/**
	 * logCOM740("f") logs CONNECTION_LISTENER_REJECTED_CONNECTION with {"f"}.
	 */
	public static String logCOM740(String arg){
		MessageLogger.log("CONNECTION_LISTENER_REJECTED_CONNECTION", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "CONNECTION_LISTENER_REJECTED_CONNECTION";
	}

	/**
	 * Key CONNECTION_POINT_CONTAINER_NOT_DEFINED; both literals must match.
	 */
	public static String logCOM741(String arg){
		MessageLogger.log("CONNECTION_POINT_CONTAINER_NOT_DEFINED", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "CONNECTION_POINT_CONTAINER_NOT_DEFINED";
	}

	/**
	 * logCOM742 logs and returns COOKIE_NOT_DEFINED.
	 */
	public static String logCOM742(String arg){
		MessageLogger.log("COOKIE_NOT_DEFINED", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "COOKIE_NOT_DEFINED";
	}

	/**
	 * CREATE_INSTANCE_FAILED and CREATE_INSTANCE_EXCEPTION are separate keys with separate
	 * methods.
	 */
	public static String logCOM743(String arg){
		MessageLogger.log("CREATE_INSTANCE_FAILED", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "CREATE_INSTANCE_FAILED";
	}

	/**
	 * logCOM744 logs and returns CREATE_INSTANCE_EXCEPTION.
	 */
	public static String logCOM744(String arg){
		MessageLogger.log("CREATE_INSTANCE_EXCEPTION", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "CREATE_INSTANCE_EXCEPTION";
	}

	/**
	 * Key CUSTOM_OBJ_REF_RECEIVED_WITH_UNKNOWN_CLSID; one entry per call.
	 */
	public static String logCOM745(String arg){
		MessageLogger.log("CUSTOM_OBJ_REF_RECEIVED_WITH_UNKNOWN_CLSID", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "CUSTOM_OBJ_REF_RECEIVED_WITH_UNKNOWN_CLSID";
	}

	/**
	 * logCOM746 logs DCOM_TO_REMOTE_OBJ_DISCONNECTED_IN_SEND; the next two methods use the
	 * WAIT_FOR_RESPONSE keys.
	 */
	public static String logCOM746(String arg){
		MessageLogger.log("DCOM_TO_REMOTE_OBJ_DISCONNECTED_IN_SEND", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "DCOM_TO_REMOTE_OBJ_DISCONNECTED_IN_SEND";
	}

	/**
	 * Key DCOM_TO_REMOTE_OBJ_DISCONNECTED_IN_WAIT_FOR_RESPONSE, distinct from the _2 variant
	 * below.
	 */
	public static String logCOM747(String arg){
		MessageLogger.log("DCOM_TO_REMOTE_OBJ_DISCONNECTED_IN_WAIT_FOR_RESPONSE", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "DCOM_TO_REMOTE_OBJ_DISCONNECTED_IN_WAIT_FOR_RESPONSE";
	}

	/**
	 * logCOM748 logs and returns the _2 variant of the key above.
	 */
	public static String logCOM748(String arg){
		MessageLogger.log("DCOM_TO_REMOTE_OBJ_DISCONNECTED_IN_WAIT_FOR_RESPONSE_2", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "DCOM_TO_REMOTE_OBJ_DISCONNECTED_IN_WAIT_FOR_RESPONSE_2";
	}

	/**
	 * DELIBERATE_EXCEPTION and DELIBERATE_EXCEPTION_TO_PRINT_STACK_TRACE are separate keys.
	 */
	public static String logCOM749(String arg){
		MessageLogger.log("DELIBERATE_EXCEPTION", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "DELIBERATE_EXCEPTION";
	}

	/**
	 * logCOM750(null) logs DELIBERATE_EXCEPTION_TO_PRINT_STACK_TRACE with {null}.
	 */
	public static String logCOM750(String arg){
		MessageLogger.log("DELIBERATE_EXCEPTION_TO_PRINT_STACK_TRACE", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "DELIBERATE_EXCEPTION_TO_PRINT_STACK_TRACE";
	}

	/**
	 * Key DO_NOT_KNOW_HOW_TO_MARSHAL; arg is the sole element.
	 */
	public static String logCOM751(String arg){
		MessageLogger.log("DO_NOT_KNOW_HOW_TO_MARSHAL", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "DO_NOT_KNOW_HOW_TO_MARSHAL";
	}

	/**
	 * logCOM752("g") logs DOMAIN_USER_PASSWORD_INCORRECT with {"g"}. The argument is passed
	 * through unchanged, so whatever string a caller supplies reaches the logger as given.
	 */
	public static String logCOM752(String arg){
		MessageLogger.log("DOMAIN_USER_PASSWORD_INCORRECT", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "DOMAIN_USER_PASSWORD_INCORRECT";
	}

	/**
	 * Key ELEMENT_IN_DATE_ARRAY_IS_NULL; one entry per call.
	 */
	public static String logCOM753(String arg){
		MessageLogger.log("ELEMENT_IN_DATE_ARRAY_IS_NULL", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "ELEMENT_IN_DATE_ARRAY_IS_NULL";
	}

	/**
	 * logCOM754 logs and returns ERROR_ACTIVATING.
	 */
	public static String logCOM754(String arg){
		MessageLogger.log("ERROR_ACTIVATING", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "ERROR_ACTIVATING";
	}

	/**
	 * If logging throws, ERROR_ATTEMPTING_TO_REM_ADD_REF is not returned.
	 */
	public static String logCOM755(String arg){
		MessageLogger.log("ERROR_ATTEMPTING_TO_REM_ADD_REF", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "ERROR_ATTEMPTING_TO_REM_ADD_REF";
	}

	/**
	 * logCOM756 logs and returns ERROR_CALLING_INITIALIZE_COM.
	 */
	public static String logCOM756(String arg){
		MessageLogger.log("ERROR_CALLING_INITIALIZE_COM", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "ERROR_CALLING_INITIALIZE_COM";
	}

	/**
	 * Key ERROR_CLOSING_ALL_CONNECTIONS in both places.
	 */
	public static String logCOM757(String arg){
		MessageLogger.log("ERROR_CLOSING_ALL_CONNECTIONS", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "ERROR_CLOSING_ALL_CONNECTIONS";
	}

	/**
	 * logCOM758(null) logs ERROR_GETTING_PARAMETERS with {null}.
	 */
	public static String logCOM758(String arg){
		MessageLogger.log("ERROR_GETTING_PARAMETERS", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "ERROR_GETTING_PARAMETERS";
	}

	/**
	 * Key ERROR_INITIALISING_NATIVE_AUTH_SERVICES; both literals must use this exact spelling.
	 */
	public static String logCOM759(String arg){
		MessageLogger.log("ERROR_INITIALISING_NATIVE_AUTH_SERVICES", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "ERROR_INITIALISING_NATIVE_AUTH_SERVICES";
	}

	/**
	 * The three ping keys that follow, INITIAL_COMPLEX, SIMPLE and SUBSEQUENT_COMPLEX, are
	 * separate keys. logCOM760 logs ERROR_PERFORMING_INITIAL_COMPLEX_PING.
	 */
	public static String logCOM760(String arg){
		MessageLogger.log("ERROR_PERFORMING_INITIAL_COMPLEX_PING", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "ERROR_PERFORMING_INITIAL_COMPLEX_PING";
	}

	/**
	 * logCOM761 logs and returns ERROR_PERFORMING_SIMPLE_PING.
	 */
	public static String logCOM761(String arg){
		MessageLogger.log("ERROR_PERFORMING_SIMPLE_PING", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "ERROR_PERFORMING_SIMPLE_PING";
	}

	/**
	 * logCOM762("h") logs ERROR_PERFORMING_SUBSEQUENT_COMPLEX_PING with {"h"}.
	 */
	public static String logCOM762(String arg){
		MessageLogger.log("ERROR_PERFORMING_SUBSEQUENT_COMPLEX_PING", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "ERROR_PERFORMING_SUBSEQUENT_COMPLEX_PING";
	}

	/**
	 * Key ERROR_READING_CUSTOM_MARSHALLED_IRECORDINFO; one entry per call.
	 */
	public static String logCOM763(String arg){
		MessageLogger.log("ERROR_READING_CUSTOM_MARSHALLED_IRECORDINFO", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "ERROR_READING_CUSTOM_MARSHALLED_IRECORDINFO";
	}

	/**
	 * ERROR_RELEASING_ALL_OBJ_REFS and the BATCHED key that follows are separate keys.
	 */
	public static String logCOM764(String arg){
		MessageLogger.log("ERROR_RELEASING_ALL_OBJ_REFS", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "ERROR_RELEASING_ALL_OBJ_REFS";
	}

	/**
	 * logCOM765 logs and returns ERROR_RELEASING_BATCHED_OBJ_REFS.
	 */
	public static String logCOM765(String arg){
		MessageLogger.log("ERROR_RELEASING_BATCHED_OBJ_REFS", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "ERROR_RELEASING_BATCHED_OBJ_REFS";
	}

	/**
	 * Key ERROR_USING_INTROSPECTION_ON; arg is forwarded unchanged.
	 */
	public static String logCOM766(String arg){
		MessageLogger.log("ERROR_USING_INTROSPECTION_ON", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "ERROR_USING_INTROSPECTION_ON";
	}

	/**
	 * logCOM767 logs and returns EXCEPTION_INVOKING_MEMBER.
	 */
	public static String logCOM767(String arg){
		MessageLogger.log("EXCEPTION_INVOKING_MEMBER", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "EXCEPTION_INVOKING_MEMBER";
	}

	/**
	 * If log throws, EXCEPTION_RELEASING_NATIVE_OBJ_REF is not returned.
	 */
	public static String logCOM768(String arg){
		MessageLogger.log("EXCEPTION_RELEASING_NATIVE_OBJ_REF", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "EXCEPTION_RELEASING_NATIVE_OBJ_REF";
	}

	/**
	 * logCOM769(null) logs EXCEPTION_START_OXID_RESOLVER with {null}.
	 */
	public static String logCOM769(String arg){
		MessageLogger.log("EXCEPTION_START_OXID_RESOLVER", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "EXCEPTION_START_OXID_RESOLVER";
	}

	/**
	 * The EXPECTED_..._BUT_GOT keys that follow each have their own method. logCOM770 logs
	 * EXPECTED_ACCEPTANCE_BUT_GOT.
	 */
	public static String logCOM770(String arg){
		MessageLogger.log("EXPECTED_ACCEPTANCE_BUT_GOT", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "EXPECTED_ACCEPTANCE_BUT_GOT";
	}

	/**
	 * Key EXPECTED_ALTER_CONTEXT_RESP_BUT_GOT, distinct from the WHEN_CHANGING_CONTEXT variant
	 * below.
	 */
	public static String logCOM771(String arg){
		MessageLogger.log("EXPECTED_ALTER_CONTEXT_RESP_BUT_GOT", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "EXPECTED_ALTER_CONTEXT_RESP_BUT_GOT";
	}

	/**
	 * logCOM772 logs and returns EXPECTED_ALTER_CONTEXT_RESP_BUT_GOT_WHEN_CHANGING_CONTEXT.
	 */
	public static String logCOM772(String arg){
		MessageLogger.log("EXPECTED_ALTER_CONTEXT_RESP_BUT_GOT_WHEN_CHANGING_CONTEXT", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "EXPECTED_ALTER_CONTEXT_RESP_BUT_GOT_WHEN_CHANGING_CONTEXT";
	}

	/**
	 * logCOM773("i") logs EXPECTED_BIND_BUT_GOT with {"i"}. This key differs from
	 * RPC_EXPECTED_BIND_BUT_GOT further down.
	 */
	public static String logCOM773(String arg){
		MessageLogger.log("EXPECTED_BIND_BUT_GOT", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "EXPECTED_BIND_BUT_GOT";
	}

	/**
	 * Key EXPECTED_BIND_ACK_BUT_GOT, distinct from the RECEIVED_PDU variant below.
	 */
	public static String logCOM774(String arg){
		MessageLogger.log("EXPECTED_BIND_ACK_BUT_GOT", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "EXPECTED_BIND_ACK_BUT_GOT";
	}

	/**
	 * logCOM775 logs and returns EXPECTED_BIND_ACK_BUT_RECEIVED_PDU.
	 */
	public static String logCOM775(String arg){
		MessageLogger.log("EXPECTED_BIND_ACK_BUT_RECEIVED_PDU", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "EXPECTED_BIND_ACK_BUT_RECEIVED_PDU";
	}

	/**
	 * Key EXPECTED_REQUEST_BUT_GOT; one entry per call.
	 */
	public static String logCOM776(String arg){
		MessageLogger.log("EXPECTED_REQUEST_BUT_GOT", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "EXPECTED_REQUEST_BUT_GOT";
	}

	/**
	 * logCOM777 logs and returns EXPECTED_RESPONSE_BUT_GOT.
	 */
	public static String logCOM777(String arg){
		MessageLogger.log("EXPECTED_RESPONSE_BUT_GOT", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "EXPECTED_RESPONSE_BUT_GOT";
	}

	/**
	 * Key EXPECTED_RESULT_EQUAL_TO_ONE_BUT_GOT in both places.
	 */
	public static String logCOM778(String arg){
		MessageLogger.log("EXPECTED_RESULT_EQUAL_TO_ONE_BUT_GOT", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "EXPECTED_RESULT_EQUAL_TO_ONE_BUT_GOT";
	}

	/**
	 * logCOM779(null) logs FAILED_TO_CONNECT_TO_HOST with {null}.
	 */
	public static String logCOM779(String arg){
		MessageLogger.log("FAILED_TO_CONNECT_TO_HOST", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "FAILED_TO_CONNECT_TO_HOST";
	}

	/**
	 * Key FAILED_TO_GET_DRAWING_SURFACE_INFO; arg is the sole element.
	 */
	public static String logCOM780(String arg){
		MessageLogger.log("FAILED_TO_GET_DRAWING_SURFACE_INFO", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "FAILED_TO_GET_DRAWING_SURFACE_INFO";
	}

	/**
	 * FAILED_TO_INITIALIZE_NATIVE_CODE_INVOCATION and the LIBRARY key that follows are separate
	 * keys.
	 */
	public static String logCOM781(String arg){
		MessageLogger.log("FAILED_TO_INITIALIZE_NATIVE_CODE_INVOCATION", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "FAILED_TO_INITIALIZE_NATIVE_CODE_INVOCATION";
	}

	/**
	 * logCOM782 logs and returns FAILED_TO_INITIALIZE_NATIVE_CODE_LIBRARY.
	 */
	public static String logCOM782(String arg){
		MessageLogger.log("FAILED_TO_INITIALIZE_NATIVE_CODE_LIBRARY", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "FAILED_TO_INITIALIZE_NATIVE_CODE_LIBRARY";
	}

	/**
	 * logCOM783("j") logs FAILED_TO_LOAD_NATIVE_AUTH_LIBRARY with {"j"}.
	 */
	public static String logCOM783(String arg){
		MessageLogger.log("FAILED_TO_LOAD_NATIVE_AUTH_LIBRARY", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "FAILED_TO_LOAD_NATIVE_AUTH_LIBRARY";
	}

	/**
	 * Key FAILED_TO_RELEASE; one entry per call.
	 */
	public static String logCOM784(String arg){
		MessageLogger.log("FAILED_TO_RELEASE", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "FAILED_TO_RELEASE";
	}

	/**
	 * logCOM785 logs and returns FIELD_NOT_FOUND_IN_STRUCT_CLASS.
	 */
	public static String logCOM785(String arg){
		MessageLogger.log("FIELD_NOT_FOUND_IN_STRUCT_CLASS", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "FIELD_NOT_FOUND_IN_STRUCT_CLASS";
	}

	/**
	 * Key FIND_CONNECTION_POINT_FAILED_ON, distinct from
	 * ICONNECTION_POINT_CONTAINER_FIND_CONNECTION_POINT_FAILED below.
	 */
	public static String logCOM786(String arg){
		MessageLogger.log("FIND_CONNECTION_POINT_FAILED_ON", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "FIND_CONNECTION_POINT_FAILED_ON";
	}

	/**
	 * logCOM787 logs and returns FORWARD_DECLARED_ALL_TYPES_DEFINED.
	 */
	public static String logCOM787(String arg){
		MessageLogger.log("FORWARD_DECLARED_ALL_TYPES_DEFINED", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "FORWARD_DECLARED_ALL_TYPES_DEFINED";
	}

	/**
	 * GET_JVM_MONIKER_MESSAGE_1 to _4 are four separate keys in four consecutive methods,
	 * logCOM788 to logCOM791. This is the first.
	 */
	public static String logCOM788(String arg){
		MessageLogger.log("GET_JVM_MONIKER_MESSAGE_1", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "GET_JVM_MONIKER_MESSAGE_1";
	}

	/**
	 * logCOM789 logs and returns GET_JVM_MONIKER_MESSAGE_2.
	 */
	public static String logCOM789(String arg){
		MessageLogger.log("GET_JVM_MONIKER_MESSAGE_2", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "GET_JVM_MONIKER_MESSAGE_2";
	}

	/**
	 * logCOM790(null) logs GET_JVM_MONIKER_MESSAGE_3 with {null}.
	 */
	public static String logCOM790(String arg){
		MessageLogger.log("GET_JVM_MONIKER_MESSAGE_3", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "GET_JVM_MONIKER_MESSAGE_3";
	}

	/**
	 * logCOM791 logs and returns GET_JVM_MONIKER_MESSAGE_4.
	 */
	public static String logCOM791(String arg){
		MessageLogger.log("GET_JVM_MONIKER_MESSAGE_4", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "GET_JVM_MONIKER_MESSAGE_4";
	}

	/**
	 * Key GET_NONEXISTENT_PORT_FROM_STRING_BINDING; arg is forwarded unchanged.
	 */
	public static String logCOM792(String arg){
		MessageLogger.log("GET_NONEXISTENT_PORT_FROM_STRING_BINDING", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "GET_NONEXISTENT_PORT_FROM_STRING_BINDING";
	}

	/**
	 * logCOM793("k") logs HOST_NAME_AND_PORT_NUMBER_MISSING with {"k"}.
	 */
	public static String logCOM793(String arg){
		MessageLogger.log("HOST_NAME_AND_PORT_NUMBER_MISSING", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "HOST_NAME_AND_PORT_NUMBER_MISSING";
	}

	/**
	 * Key HOST_UNRECOGNIZED; one entry per call.
	 */
	public static String logCOM794(String arg){
		MessageLogger.log("HOST_UNRECOGNIZED", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "HOST_UNRECOGNIZED";
	}

	/**
	 * logCOM795 logs and returns ICONNECTION_POINT_CONTAINER_FIND_CONNECTION_POINT_FAILED.
	 */
	public static String logCOM795(String arg){
		MessageLogger.log("ICONNECTION_POINT_CONTAINER_FIND_CONNECTION_POINT_FAILED", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "ICONNECTION_POINT_CONTAINER_FIND_CONNECTION_POINT_FAILED";
	}

	/**
	 * ICONNECTION_POINT_CONTAINER_METHOD_NOT_IMPLEMENTED and
	 * ICONNECTION_POINT_METHOD_NOT_IMPLEMENTED below are separate keys.
	 */
	public static String logCOM796(String arg){
		MessageLogger.log("ICONNECTION_POINT_CONTAINER_METHOD_NOT_IMPLEMENTED", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "ICONNECTION_POINT_CONTAINER_METHOD_NOT_IMPLEMENTED";
	}

	/**
	 * logCOM797 logs and returns ICONNECTION_POINT_METHOD_NOT_IMPLEMENTED.
	 */
	public static String logCOM797(String arg){
		MessageLogger.log("ICONNECTION_POINT_METHOD_NOT_IMPLEMENTED", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "ICONNECTION_POINT_METHOD_NOT_IMPLEMENTED";
	}

	/**
	 * Key IDISPATCH_GET_IDS_OF_NAMES_NAMED_PARAMETERS_NOT_SUPPORTED, distinct from the
	 * UNKNOWN_MEMBER key that follows.
	 */
	public static String logCOM798(String arg){
		MessageLogger.log("IDISPATCH_GET_IDS_OF_NAMES_NAMED_PARAMETERS_NOT_SUPPORTED", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "IDISPATCH_GET_IDS_OF_NAMES_NAMED_PARAMETERS_NOT_SUPPORTED";
	}

	/**
	 * logCOM799(null) logs IDISPATCH_GET_IDS_OF_NAMES_UNKNOWN_MEMBER with {null}.
	 */
	public static String logCOM799(String arg){
		MessageLogger.log("IDISPATCH_GET_IDS_OF_NAMES_UNKNOWN_MEMBER", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "IDISPATCH_GET_IDS_OF_NAMES_UNKNOWN_MEMBER";
	}

	/**
	 * logCOM800 logs and returns IDISPATCH_INVOKE_ATTEMPT_ON_INVALID_MEMID.
	 */
	public static String logCOM800(String arg){
		MessageLogger.log("IDISPATCH_INVOKE_ATTEMPT_ON_INVALID_MEMID", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "IDISPATCH_INVOKE_ATTEMPT_ON_INVALID_MEMID";
	}



	/**
	 * Here the log call is spread one argument per line, in the order key, array, localizer name.
	 * logCOM877("x") logs PRODUCT_NAME with {"x"} and returns "PRODUCT_NAME".
	 */
	public static String logCOM877(String value) {
		// The three arguments keep the same order as in every other method; swapping them would
		// pass the array where the key is expected.
		MessageLogger.log(
		    "PRODUCT_NAME",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		// Must equal the key literal given to log just above.
		return "PRODUCT_NAME";
	}
	/**
	 * PRODUCT_VERSION and PRODUCT_VERSION_IS below are separate keys in separate methods.
	 */
	public static String logCOM878(String value) {
		MessageLogger.log(
		    "PRODUCT_VERSION",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "PRODUCT_VERSION";
	}
	/**
	 * logCOM879 logs and returns PRODUCT_VERSION_IS.
	 */
	public static String logCOM879(String value) {
		MessageLogger.log(
		    "PRODUCT_VERSION_IS",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "PRODUCT_VERSION_IS";
	}
	/**
	 * Key PROXY_NOT_FOUND_OR_NOT_CREATED; value is the sole element.
	 */
	public static String logCOM880(String value) {
		MessageLogger.log(
		    "PROXY_NOT_FOUND_OR_NOT_CREATED",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "PROXY_NOT_FOUND_OR_NOT_CREATED";
	}
	/**
	 * logCOM881("y") logs RECEIVED_ORPC_REQUEST_ON_UNKNOWN_IPID with {"y"}.
	 */
	public static String logCOM881(String value) {
		MessageLogger.log(
		    "RECEIVED_ORPC_REQUEST_ON_UNKNOWN_IPID",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "RECEIVED_ORPC_REQUEST_ON_UNKNOWN_IPID";
	}
	/**
	 * Key RECEIVED_A_REQUEST_WITH_NO_IPID; one entry per call.
	 */
	public static String logCOM882(String value) {
		MessageLogger.log(
		    "RECEIVED_A_REQUEST_WITH_NO_IPID",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "RECEIVED_A_REQUEST_WITH_NO_IPID";
	}
	/**
	 * logCOM883 logs and returns RECEIVED_ATTEMPT_TO_INVOKE_IREM_UNKNOWN_METHOD.
	 */
	public static String logCOM883(String value) {
		MessageLogger.log(
		    "RECEIVED_ATTEMPT_TO_INVOKE_IREM_UNKNOWN_METHOD",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "RECEIVED_ATTEMPT_TO_INVOKE_IREM_UNKNOWN_METHOD";
	}
	/**
	 * Key RECEIVED_ON; a null value becomes {null}.
	 */
	public static String logCOM884(String value) {
		MessageLogger.log(
		    "RECEIVED_ON",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "RECEIVED_ON";
	}
	/**
	 * logCOM885 logs and returns REDUCED_LOGGING. Nothing here changes any logging level; it only
	 * writes an entry.
	 */
	public static String logCOM885(String value) {
		MessageLogger.log(
		    "REDUCED_LOGGING",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "REDUCED_LOGGING";
	}
	/**
	 * If log throws, RELEASER_GOT_EXCEPTION is not returned.
	 */
	public static String logCOM886(String value) {
		MessageLogger.log(
		    "RELEASER_GOT_EXCEPTION",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "RELEASER_GOT_EXCEPTION";
	}
	/**
	 * logCOM887 logs and returns REM_OBJECT_EXPORTER_TO_STRING.
	 */
	public static String logCOM887(String value) {
		MessageLogger.log(
		    "REM_OBJECT_EXPORTER_TO_STRING",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "REM_OBJECT_EXPORTER_TO_STRING";
	}
	/**
	 * Key REMOTE_COM_OBJECT_NOT_SUPPORT_ICONNECTION_POINT_CONTAINER in both places.
	 */
	public static String logCOM888(String value) {
		MessageLogger.log(
		    "REMOTE_COM_OBJECT_NOT_SUPPORT_ICONNECTION_POINT_CONTAINER",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "REMOTE_COM_OBJECT_NOT_SUPPORT_ICONNECTION_POINT_CONTAINER";
	}
	/**
	 * logCOM889(null) logs REM_OXID_RESOLVER_TO_STRING with {null}.
	 */
	public static String logCOM889(String value) {
		MessageLogger.log(
		    "REM_OXID_RESOLVER_TO_STRING",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "REM_OXID_RESOLVER_TO_STRING";
	}
	/**
	 * Key REQUEST_HANDLER_THREAD_CREATED_FOR_CID; value is forwarded unchanged.
	 */
	public static String logCOM890(String value) {
		MessageLogger.log(
		    "REQUEST_HANDLER_THREAD_CREATED_FOR_CID",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "REQUEST_HANDLER_THREAD_CREATED_FOR_CID";
	}
	/**
	 * logCOM891("z") logs REQUEST_RECEIVED_FOR_UNKNOWN_OXID with {"z"}.
	 */
	public static String logCOM891(String value) {
		MessageLogger.log(
		    "REQUEST_RECEIVED_FOR_UNKNOWN_OXID",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "REQUEST_RECEIVED_FOR_UNKNOWN_OXID";
	}
	/**
	 * REQUEST_RECEIVED_ON_UNKNOWN_SET and the _CREATING_IT key below are separate keys.
	 */
	public static String logCOM892(String value) {
		MessageLogger.log(
		    "REQUEST_RECEIVED_ON_UNKNOWN_SET",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "REQUEST_RECEIVED_ON_UNKNOWN_SET";
	}
	/**
	 * logCOM893 logs and returns REQUEST_RECEIVED_ON_UNKNOWN_SET_CREATING_IT.
	 */
	public static String logCOM893(String value) {
		MessageLogger.log(
		    "REQUEST_RECEIVED_ON_UNKNOWN_SET_CREATING_IT",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "REQUEST_RECEIVED_ON_UNKNOWN_SET_CREATING_IT";
	}
	/**
	 * Key RESPONSE_FROM_REM_QUERY_INTERFACE_FOR_IID; one entry per call.
	 */
	public static String logCOM894(String value) {
		MessageLogger.log(
		    "RESPONSE_FROM_REM_QUERY_INTERFACE_FOR_IID",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "RESPONSE_FROM_REM_QUERY_INTERFACE_FOR_IID";
	}
	/**
	 * logCOM895 logs and returns RESPONSE_LENGTH_WAS_NOT_ONE.
	 */
	public static String logCOM895(String value) {
		MessageLogger.log(
		    "RESPONSE_LENGTH_WAS_NOT_ONE",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "RESPONSE_LENGTH_WAS_NOT_ONE";
	}
	/**
	 * Key RESPONSE_STATUS_NOT_OK in both places.
	 */
	public static String logCOM896(String value) {
		MessageLogger.log(
		    "RESPONSE_STATUS_NOT_OK",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "RESPONSE_STATUS_NOT_OK";
	}
	/**
	 * RPC_BIND_ERROR and RPC_BIND_PROTOCOL_ERROR below are separate keys.
	 */
	public static String logCOM897(String value) {
		MessageLogger.log(
		    "RPC_BIND_ERROR",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "RPC_BIND_ERROR";
	}
	/**
	 * logCOM898(null) logs RPC_BIND_PROTOCOL_ERROR with {null}.
	 */
	public static String logCOM898(String value) {
		MessageLogger.log(
		    "RPC_BIND_PROTOCOL_ERROR",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "RPC_BIND_PROTOCOL_ERROR";
	}
	/**
	 * Key RPC_CONNECTION_HANDLER_SEND_FAILED; value is the sole element.
	 */
	public static String logCOM899(String value) {
		MessageLogger.log(
		    "RPC_CONNECTION_HANDLER_SEND_FAILED",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "RPC_CONNECTION_HANDLER_SEND_FAILED";
	}
	/**
	 * The three WAIT_FOR_RESPONSE keys in logCOM900 to logCOM902 differ only by suffix or an
	 * inserted _2. logCOM900 logs the plain one.
	 */
	public static String logCOM900(String value) {
		MessageLogger.log(
		    "RPC_CONNECTION_HANDLER_WAIT_FOR_RESPONSE_FAILED",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "RPC_CONNECTION_HANDLER_WAIT_FOR_RESPONSE_FAILED";
	}
	/**
	 * logCOM901 logs and returns RPC_CONNECTION_HANDLER_WAIT_FOR_RESPONSE_FAILED_UNEXPECTED.
	 */
	public static String logCOM901(String value) {
		MessageLogger.log(
		    "RPC_CONNECTION_HANDLER_WAIT_FOR_RESPONSE_FAILED_UNEXPECTED",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "RPC_CONNECTION_HANDLER_WAIT_FOR_RESPONSE_FAILED_UNEXPECTED";
	}
	/**
	 * logCOM902("a") logs RPC_CONNECTION_HANDLER_WAIT_FOR_RESPONSE_2_FAILED with {"a"}.
	 */
	public static String logCOM902(String value) {
		MessageLogger.log(
		    "RPC_CONNECTION_HANDLER_WAIT_FOR_RESPONSE_2_FAILED",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "RPC_CONNECTION_HANDLER_WAIT_FOR_RESPONSE_2_FAILED";
	}
	/**
	 * Key RPC_EXPECTED_BIND_BUT_GOT, distinct from EXPECTED_BIND_BUT_GOT logged by logCOM773.
	 */
	public static String logCOM903(String value) {
		MessageLogger.log(
		    "RPC_EXPECTED_BIND_BUT_GOT",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "RPC_EXPECTED_BIND_BUT_GOT";
	}
	/**
	 * logCOM904 logs and returns RPC_FAULT_RECEIVED.
	 */
	public static String logCOM904(String value) {
		MessageLogger.log(
		    "RPC_FAULT_RECEIVED",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "RPC_FAULT_RECEIVED";
	}
	/**
	 * If log throws, RPC_PROTOCOL_ERROR is not returned.
	 */
	public static String logCOM905(String value) {
		MessageLogger.log(
		    "RPC_PROTOCOL_ERROR",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "RPC_PROTOCOL_ERROR";
	}
	/**
	 * logCOM906 logs and returns SANITY_CHECK_ON_AUTH_TYPE_FAILED.
	 */
	public static String logCOM906(String value) {
		MessageLogger.log(
		    "SANITY_CHECK_ON_AUTH_TYPE_FAILED",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "SANITY_CHECK_ON_AUTH_TYPE_FAILED";
	}
	/**
	 * SECURITY_EXCEPTION_OPENING_SOCKET and the listen-on-port key below are separate keys.
	 */
	public static String logCOM907(String value) {
		MessageLogger.log(
		    "SECURITY_EXCEPTION_OPENING_SOCKET",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "SECURITY_EXCEPTION_OPENING_SOCKET";
	}
	/**
	 * logCOM908(null) logs SECURITY_EXCEPTION_WHILE_TRYING_TO_LISTEN_ON_A_PORT with {null}.
	 */
	public static String logCOM908(String value) {
		MessageLogger.log(
		    "SECURITY_EXCEPTION_WHILE_TRYING_TO_LISTEN_ON_A_PORT",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "SECURITY_EXCEPTION_WHILE_TRYING_TO_LISTEN_ON_A_PORT";
	}
	/**
	 * SENDING_ARRAYS_OF_TYPE_NOT_SUPPORTED_ERROR and the _EXCEPTION key below are separate keys.
	 */
	public static String logCOM909(String value) {
		MessageLogger.log(
		    "SENDING_ARRAYS_OF_TYPE_NOT_SUPPORTED_ERROR",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "SENDING_ARRAYS_OF_TYPE_NOT_SUPPORTED_ERROR";
	}
	/**
	 * logCOM910 logs and returns SENDING_ARRAYS_OF_TYPE_NOT_SUPPORTED_EXCEPTION.
	 */
	public static String logCOM910(String value) {
		MessageLogger.log(
		    "SENDING_ARRAYS_OF_TYPE_NOT_SUPPORTED_EXCEPTION",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "SENDING_ARRAYS_OF_TYPE_NOT_SUPPORTED_EXCEPTION";
	}
	/**
	 * Key SIZE_EXCEEDED_COM_DECIMALS_MAX_SIZE; one entry per call.
	 */
	public static String logCOM911(String value) {
		MessageLogger.log(
		    "SIZE_EXCEEDED_COM_DECIMALS_MAX_SIZE",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "SIZE_EXCEEDED_COM_DECIMALS_MAX_SIZE";
	}
	/**
	 * logCOM912("b") logs STRUCTURE_NULL_ON_SECOND_PASS with {"b"}.
	 */
	public static String logCOM912(String value) {
		MessageLogger.log(
		    "STRUCTURE_NULL_ON_SECOND_PASS",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "STRUCTURE_NULL_ON_SECOND_PASS";
	}
	/**
	 * Key TARGET_NOT_INTERFACE_DESC_TARGET_CLASS in both places.
	 */
	public static String logCOM913(String value) {
		MessageLogger.log(
		    "TARGET_NOT_INTERFACE_DESC_TARGET_CLASS",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "TARGET_NOT_INTERFACE_DESC_TARGET_CLASS";
	}
	/**
	 * logCOM914 logs and returns TERMINATING_WITH_EXCEPTION. This method itself does not stop
	 * anything.
	 */
	public static String logCOM914(String value) {
		MessageLogger.log(
		    "TERMINATING_WITH_EXCEPTION",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "TERMINATING_WITH_EXCEPTION";
	}
	/**
	 * THREW_NULL_POINTER_EXCEPTION and the WAIT_AND_RETRY variant below are separate keys. Logging
	 * either raises no exception from this code.
	 */
	public static String logCOM915(String value) {
		MessageLogger.log(
		    "THREW_NULL_POINTER_EXCEPTION",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "THREW_NULL_POINTER_EXCEPTION";
	}
	/**
	 * logCOM916 logs and returns THREW_NULL_POINTER_EXCEPTION_WAIT_AND_RETRY. No waiting or
	 * retrying happens in this method.
	 */
	public static String logCOM916(String value) {
		MessageLogger.log(
		    "THREW_NULL_POINTER_EXCEPTION_WAIT_AND_RETRY",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "THREW_NULL_POINTER_EXCEPTION_WAIT_AND_RETRY";
	}
	/**
	 * Key TKIND_NOT_SUPPORTED; value is forwarded unchanged.
	 */
	public static String logCOM917(String value) {
		MessageLogger.log(
		    "TKIND_NOT_SUPPORTED",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "TKIND_NOT_SUPPORTED";
	}
	/**
	 * logCOM918(null) logs TOO_MANY_DIMENSIONS with {null}.
	 */
	public static String logCOM918(String value) {
		MessageLogger.log(
		    "TOO_MANY_DIMENSIONS",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "TOO_MANY_DIMENSIONS";
	}
	/**
	 * TOO_MANY_SECURITY_BINDINGS and TOO_MANY_STRING_BINDINGS below are separate keys.
	 */
	public static String logCOM919(String value) {
		MessageLogger.log(
		    "TOO_MANY_SECURITY_BINDINGS",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "TOO_MANY_SECURITY_BINDINGS";
	}
	/**
	 * logCOM920 logs and returns TOO_MANY_STRING_BINDINGS.
	 */
	public static String logCOM920(String value) {
		MessageLogger.log(
		    "TOO_MANY_STRING_BINDINGS",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "TOO_MANY_STRING_BINDINGS";
	}
	/**
	 * Key TRACK_OBJECTS_IN_CURRENT_THREAD_NOT_CALLED; one entry per call.
	 */
	public static String logCOM921(String value) {
		MessageLogger.log(
		    "TRACK_OBJECTS_IN_CURRENT_THREAD_NOT_CALLED",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "TRACK_OBJECTS_IN_CURRENT_THREAD_NOT_CALLED";
	}
	/**
	 * logCOM922("c") logs TWO_DIMENSIONAL_ARRAYS_OF_TYPE_NOT_SUPPORTED with {"c"}.
	 */
	public static String logCOM922(String value) {
		MessageLogger.log(
		    "TWO_DIMENSIONAL_ARRAYS_OF_TYPE_NOT_SUPPORTED",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "TWO_DIMENSIONAL_ARRAYS_OF_TYPE_NOT_SUPPORTED";
	}
	/**
	 * Key UNABLE_TO_CREATE_LOG_FILE, distinct from CANNOT_CREATE_LOG_FILE logged by logCOM707.
	 */
	public static String logCOM923(String value) {
		MessageLogger.log(
		    "UNABLE_TO_CREATE_LOG_FILE",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "UNABLE_TO_CREATE_LOG_FILE";
	}
	/**
	 * logCOM924 logs and returns UNABLE_TO_ESTABLISH_PURE_AUTH.
	 */
	public static String logCOM924(String value) {
		MessageLogger.log(
		    "UNABLE_TO_ESTABLISH_PURE_AUTH",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "UNABLE_TO_ESTABLISH_PURE_AUTH";
	}
	/**
	 * UNABLE_TO_ESTABLISH_RPC_CONNECTION and the _TO_DCOM_SCM key below are separate keys.
	 */
	public static String logCOM925(String value) {
		MessageLogger.log(
		    "UNABLE_TO_ESTABLISH_RPC_CONNECTION",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "UNABLE_TO_ESTABLISH_RPC_CONNECTION";
	}
	/**
	 * logCOM926 logs and returns UNABLE_TO_ESTABLISH_RPC_CONNECTION_TO_DCOM_SCM.
	 */
	public static String logCOM926(String value) {
		MessageLogger.log(
		    "UNABLE_TO_ESTABLISH_RPC_CONNECTION_TO_DCOM_SCM",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "UNABLE_TO_ESTABLISH_RPC_CONNECTION_TO_DCOM_SCM";
	}
	/**
	 * Key UNABLE_TO_RECEIVE_CALLS, distinct from CANNOT_RECEIVE_CALLS logged by logCOM728.
	 */
	public static String logCOM927(String value) {
		MessageLogger.log(
		    "UNABLE_TO_RECEIVE_CALLS",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "UNABLE_TO_RECEIVE_CALLS";
	}
	/**
	 * logCOM928(null) logs UNADVISE_ON_AND_GAVE_ERROR with {null}.
	 */
	public static String logCOM928(String value) {
		MessageLogger.log(
		    "UNADVISE_ON_AND_GAVE_ERROR",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "UNADVISE_ON_AND_GAVE_ERROR";
	}
	/**
	 * Key UNCLAIMED_POINTER_IDS; value is the sole element.
	 */
	public static String logCOM929(String value) {
		MessageLogger.log(
		    "UNCLAIMED_POINTER_IDS",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "UNCLAIMED_POINTER_IDS";
	}
	/**
	 * The UNEXPECTED keys that follow are all distinct literals, so the method must be chosen by
	 * its exact key. logCOM930 logs the bare UNEXPECTED.
	 */
	public static String logCOM930(String value) {
		MessageLogger.log(
		    "UNEXPECTED",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "UNEXPECTED";
	}
	/**
	 * logCOM931("d") logs UNEXPECTED_ERROR_AT_STAGE with {"d"}.
	 */
	public static String logCOM931(String value) {
		MessageLogger.log(
		    "UNEXPECTED_ERROR_AT_STAGE",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "UNEXPECTED_ERROR_AT_STAGE";
	}
	/**
	 * Key UNEXPECTED_ERROR_INVOKING, distinct from UNEXPECTED_INVOKING logged by logCOM934.
	 */
	public static String logCOM932(String value) {
		MessageLogger.log(
		    "UNEXPECTED_ERROR_INVOKING",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "UNEXPECTED_ERROR_INVOKING";
	}
	/**
	 * logCOM933 logs and returns UNEXPECTED_IO_EXCEPTION_WHILE_HANDLING_A_REQUEST.
	 */
	public static String logCOM933(String value) {
		MessageLogger.log(
		    "UNEXPECTED_IO_EXCEPTION_WHILE_HANDLING_A_REQUEST",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "UNEXPECTED_IO_EXCEPTION_WHILE_HANDLING_A_REQUEST";
	}
	/**
	 * Key UNEXPECTED_INVOKING; one entry per call.
	 */
	public static String logCOM934(String value) {
		MessageLogger.log(
		    "UNEXPECTED_INVOKING",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "UNEXPECTED_INVOKING";
	}
	/**
	 * logCOM935 logs and returns UNEXPECTED_MESSAGE_TYPE_IN_SPDU.
	 */
	public static String logCOM935(String value) {
		MessageLogger.log(
		    "UNEXPECTED_MESSAGE_TYPE_IN_SPDU",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "UNEXPECTED_MESSAGE_TYPE_IN_SPDU";
	}
	/**
	 * UNEXPECTED_USING and the _AND_CHECK_IF_COMPILED key below are separate keys.
	 */
	public static String logCOM936(String value) {
		MessageLogger.log(
		    "UNEXPECTED_USING",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "UNEXPECTED_USING";
	}
	/**
	 * logCOM937(null) logs UNEXPECTED_USING_AND_CHECK_IF_COMPILED with {null}.
	 */
	public static String logCOM937(String value) {
		MessageLogger.log(
		    "UNEXPECTED_USING_AND_CHECK_IF_COMPILED",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "UNEXPECTED_USING_AND_CHECK_IF_COMPILED";
	}
	/**
	 * Key UNHANDLED_ENUM_CONNECTION_POINTS_CALL in both places.
	 */
	public static String logCOM938(String value) {
		MessageLogger.log(
		    "UNHANDLED_ENUM_CONNECTION_POINTS_CALL",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "UNHANDLED_ENUM_CONNECTION_POINTS_CALL";
	}
	/**
	 * UNIMPLEMENTED and UNIMPLEMENTED_INVOCATION below are separate keys. logCOM939 logs the
	 * shorter one.
	 */
	public static String logCOM939(String value) {
		MessageLogger.log(
		    "UNIMPLEMENTED",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "UNIMPLEMENTED";
	}
	/**
	 * logCOM940("e") logs UNIMPLEMENTED_INVOCATION with {"e"}.
	 */
	public static String logCOM940(String value) {
		MessageLogger.log(
		    "UNIMPLEMENTED_INVOCATION",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "UNIMPLEMENTED_INVOCATION";
	}
	/**
	 * Key UNKNOWN_ALIGNMENT_FOR; value is forwarded unchanged.
	 */
	public static String logCOM941(String value) {
		MessageLogger.log(
		    "UNKNOWN_ALIGNMENT_FOR",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "UNKNOWN_ALIGNMENT_FOR";
	}
	/**
	 * logCOM942 logs and returns UNKNOWN_COM_INTERFACE.
	 */
	public static String logCOM942(String value) {
		MessageLogger.log(
		    "UNKNOWN_COM_INTERFACE",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "UNKNOWN_COM_INTERFACE";
	}
	/**
	 * UNKNOWN_STRUCT_CLASS and UNKNOWN_STRUCT_UUID below are separate keys.
	 */
	public static String logCOM943(String value) {
		MessageLogger.log(
		    "UNKNOWN_STRUCT_CLASS",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "UNKNOWN_STRUCT_CLASS";
	}
	/**
	 * logCOM944 logs and returns UNKNOWN_STRUCT_UUID.
	 */
	public static String logCOM944(String value) {
		MessageLogger.log(
		    "UNKNOWN_STRUCT_UUID",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "UNKNOWN_STRUCT_UUID";
	}
	/**
	 * Key UNREFERENCED_NOTIFIER_CHECKER_HAS_DIED, distinct from the GOT_EXCEPTION key below.
	 */
	public static String logCOM945(String value) {
		MessageLogger.log(
		    "UNREFERENCED_NOTIFIER_CHECKER_HAS_DIED",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "UNREFERENCED_NOTIFIER_CHECKER_HAS_DIED";
	}
	/**
	 * logCOM946(null) logs UNREFERENCED_NOTIFIER_GOT_EXCEPTION with {null}.
	 */
	public static String logCOM946(String value) {
		MessageLogger.log(
		    "UNREFERENCED_NOTIFIER_GOT_EXCEPTION",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "UNREFERENCED_NOTIFIER_GOT_EXCEPTION";
	}
	/**
	 * VARIANT_NOT_SUPPORTED and VARIANT_NOT_SUPPORTED_FOR_PARAMETER below are separate keys.
	 */
	public static String logCOM947(String value) {
		MessageLogger.log(
		    "VARIANT_NOT_SUPPORTED",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "VARIANT_NOT_SUPPORTED";
	}
	/**
	 * logCOM948 logs and returns VARIANT_NOT_SUPPORTED_FOR_PARAMETER.
	 */
	public static String logCOM948(String value) {
		MessageLogger.log(
		    "VARIANT_NOT_SUPPORTED_FOR_PARAMETER",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "VARIANT_NOT_SUPPORTED_FOR_PARAMETER";
	}
	/**
	 * logCOM949("f") logs WRAPPER_AROUND with {"f"} and returns "WRAPPER_AROUND".
	 */
	public static String logCOM949(String value) {
		MessageLogger.log(
		    "WRAPPER_AROUND",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "WRAPPER_AROUND";
	}
	/**
	 * Last method in the class, same two steps as all the others: log EXECUTOR_UNEXPECTED_ERROR
	 * with value as the one argument, then return that key. If the log call throws, nothing is
	 * returned.
	 */
	public static String logCOM950(String value) {
		MessageLogger.log(
		    "EXECUTOR_UNEXPECTED_ERROR",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "EXECUTOR_UNEXPECTED_ERROR";
	}
}
