package weblogic.com;

import weblogic.logging.MessageLogger;

/**
 * Each method writes one fixed message key from the bundle named
 * "weblogic.i18n.JIntegraLogLocalizer" with its single argument, then returns that same key. The
 * number in a method name is only the method's position in this class and says nothing about the
 * key: logCOM19 writes "_5L" and logCOM47 writes "_995L". The keys are not in ascending order
 * either, so find a method by its key string, not by its neighbours.
 */
public class JIntegraLogger {

/**
 * The key appears twice in every method, once passed to log and once returned. The two must stay
 * identical, or the returned string no longer names the message that was written. n is wrapped in
 * a one-element array, so the message always gets exactly one argument, even when n is null. What
 * happens to a null argument is decided inside MessageLogger, not here.
 */
public static String logCOM0(String n) {
        // The bundle name is a plain string repeated in all 110 methods (logCOM0 through
        // logCOM109). If the bundle is renamed, every copy must change. A method left with the old
        // name would look its key up in a different bundle.
        MessageLogger.log("CONFIG_VERSION", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		// The key is returned only after log returns normally. If log throws, the exception
		// reaches the caller and no key is returned.
		return "CONFIG_VERSION";
    }

public static String logCOM1(String n) {
        MessageLogger.log("EXCEPTION_REJECTING_CALL", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "EXCEPTION_REJECTING_CALL";
    }

public static String logCOM2(String n) {
        MessageLogger.log("OBJECT_EXPORT_BANNED", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "OBJECT_EXPORT_BANNED";
    }

public static String logCOM3(String n) {
        MessageLogger.log("OBJECT_EXPORT_CHECKER_ALREADY_INSTALLED", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "OBJECT_EXPORT_CHECKER_ALREADY_INSTALLED";
    }

public static String logCOM4(String n) {
        MessageLogger.log("NO_SPI_SOCKET_MANAGER", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "NO_SPI_SOCKET_MANAGER";
    }

public static String logCOM5(String n) {
        MessageLogger.log("NO_SPI_DES", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "NO_SPI_DES";
    }

public static String logCOM6(String n) {
        MessageLogger.log("NO_SPI_LICENSE", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "NO_SPI_LICENSE";
    }

public static String logCOM7(String n) {
        MessageLogger.log("NO_SPI_THREAD_MANAGER", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "NO_SPI_THREAD_MANAGER";
    }

/**
 * NO_LICENSE, BAD_LICENSE and EXPIRED_LICENSE are three separate keys, each written by its own
 * method. Each method passes only n, so any detail a message needs must travel in that one string.
 */
public static String logCOM8(String n) {
        MessageLogger.log("NO_LICENSE", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "NO_LICENSE";
    }

public static String logCOM9(String n) {
        MessageLogger.log("BAD_LICENSE", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "BAD_LICENSE";
    }

public static String logCOM10(String n) {
        MessageLogger.log("EXPIRED_LICENSE", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "EXPIRED_LICENSE";
    }

public static String logCOM11(String n) {
        MessageLogger.log("INTERNAL_ERROR_TRANSLATING", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "INTERNAL_ERROR_TRANSLATING";
    }

public static String logCOM12(String n) {
        MessageLogger.log("RPC_LISTENER_STARTED", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "RPC_LISTENER_STARTED";
    }

public static String logCOM13(String n) {
        MessageLogger.log("REM_OR_TS", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "REM_OR_TS";
    }

public static String logCOM14(String n) {
        MessageLogger.log("LOGGER_THREAD_DESC", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "LOGGER_THREAD_DESC";
    }

public static String logCOM15(String n) {
        MessageLogger.log("NATIVE_INIT_THREAD_DESC", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "NATIVE_INIT_THREAD_DESC";
    }

public static String logCOM16(String n) {
        MessageLogger.log("PONG_THREAD_DESC", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "PONG_THREAD_DESC";
    }

public static String logCOM17(String n) {
        MessageLogger.log("CID_RH_THREAD_DESC", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "CID_RH_THREAD_DESC";
    }

public static String logCOM18(String n) {
        MessageLogger.log("RH_THREAD_DESC", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "RH_THREAD_DESC";
    }

/**
 * From here on the keys have the form underscore, number, "L". The whole string is the key and
 * must match the bundle entry character for character, so "_5L" and "_5" would be two different
 * keys.
 */
public static String logCOM19(String n) {
        MessageLogger.log("_5L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_5L";
    }

public static String logCOM20(String n) {
        MessageLogger.log("_12L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_12L";
    }

public static String logCOM21(String n) {
        MessageLogger.log("_14L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_14L";
    }

public static String logCOM22(String n) {
        MessageLogger.log("_32L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_32L";
    }

public static String logCOM23(String n) {
        MessageLogger.log("_33L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_33L";
    }

public static String logCOM24(String n) {
        MessageLogger.log("_58L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_58L";
    }

public static String logCOM25(String n) {
        MessageLogger.log("_59L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_59L";
    }

public static String logCOM26(String n) {
        MessageLogger.log("_64L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_64L";
    }

public static String logCOM27(String n) {
        MessageLogger.log("_65L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_65L";
    }

public static String logCOM28(String n) {
        MessageLogger.log("_67L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_67L";
    }

public static String logCOM29(String n) {
        MessageLogger.log("_68L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_68L";
    }

public static String logCOM30(String n) {
        MessageLogger.log("_69L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_69L";
    }

public static String logCOM31(String n) {
        MessageLogger.log("_70L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_70L";
    }

public static String logCOM32(String n) {
        MessageLogger.log("_71L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_71L";
    }

public static String logCOM33(String n) {
        MessageLogger.log("_86L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_86L";
    }

public static String logCOM34(String n) {
        MessageLogger.log("_89L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_89L";
    }

public static String logCOM35(String n) {
        MessageLogger.log("_100L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_100L";
    }

public static String logCOM36(String n) {
        MessageLogger.log("_101L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_101L";
    }

public static String logCOM37(String n) {
        MessageLogger.log("_102L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_102L";
    }

public static String logCOM38(String n) {
        MessageLogger.log("_103L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_103L";
    }

public static String logCOM39(String n) {
        MessageLogger.log("_109L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_109L";
    }

public static String logCOM40(String n) {
        MessageLogger.log("_111L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_111L";
    }

public static String logCOM41(String n) {
        MessageLogger.log("_230L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_230L";
    }

public static String logCOM42(String n) {
        MessageLogger.log("_231L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_231L";
    }

public static String logCOM43(String n) {
        MessageLogger.log("_232L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_232L";
    }

public static String logCOM44(String n) {
        MessageLogger.log("_233L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_233L";
    }

public static String logCOM45(String n) {
        MessageLogger.log("_234L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_234L";
    }

public static String logCOM46(String n) {
        MessageLogger.log("_240L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_240L";
    }

/**
 * The numbers in the keys jump here from "_240L" in logCOM46 to "_995L". The method numbering
 * still goes up by exactly one.
 */
public static String logCOM47(String n) {
        MessageLogger.log("_995L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_995L";
    }

public static String logCOM48(String n) {
        MessageLogger.log("_996L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_996L";
    }

public static String logCOM49(String n) {
        MessageLogger.log("_997L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_997L";
    }

public static String logCOM50(String n) {
        MessageLogger.log("_998L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_998L";
    }

public static String logCOM51(String n) {
        MessageLogger.log("_1001L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1001L";
    }

public static String logCOM52(String n) {
        MessageLogger.log("_1056L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1056L";
    }

public static String logCOM53(String n) {
        MessageLogger.log("_1057L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1057L";
    }

public static String logCOM54(String n) {
        MessageLogger.log("_1058L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1058L";
    }

public static String logCOM55(String n) {
        MessageLogger.log("_1059L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1059L";
    }

public static String logCOM56(String n) {
        MessageLogger.log("_1060L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1060L";
    }

public static String logCOM57(String n) {
        MessageLogger.log("_1061L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1061L";
    }

public static String logCOM58(String n) {
        MessageLogger.log("_1062L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1062L";
    }

public static String logCOM59(String n) {
        MessageLogger.log("_1064L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1064L";
    }

public static String logCOM60(String n) {
        MessageLogger.log("_1067L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1067L";
    }

public static String logCOM61(String n) {
        MessageLogger.log("_1069L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1069L";
    }

public static String logCOM62(String n) {
        MessageLogger.log("_1070L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1070L";
    }

public static String logCOM63(String n) {
        MessageLogger.log("_1114L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1114L";
    }

public static String logCOM64(String n) {
        MessageLogger.log("_1115L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1115L";
    }

public static String logCOM65(String n) {
        MessageLogger.log("_1150L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1150L";
    }

public static String logCOM66(String n) {
        MessageLogger.log("_1151L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1151L";
    }

public static String logCOM67(String n) {
        MessageLogger.log("_1152L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1152L";
    }

public static String logCOM68(String n) {
        MessageLogger.log("_1153L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1153L";
    }

public static String logCOM69(String n) {
        MessageLogger.log("_1154L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1154L";
    }

public static String logCOM70(String n) {
        MessageLogger.log("_2202L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_2202L";
    }

public static String logCOM71(String n) {
        MessageLogger.log("_2250L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_2250L";
    }

public static String logCOM72(String n) {
        MessageLogger.log("_2401L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_2401L";
    }

public static String logCOM73(String n) {
        MessageLogger.log("_2402L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_2402L";
    }

public static String logCOM74(String n) {
        MessageLogger.log("_2404L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_2404L";
    }

/**
 * The key sequence drops back here: logCOM74 writes "_2404L" and this method writes "_1200L". Keys
 * from "_1200L" to "_1240L" follow, with "_1202L", "_1207L", "_1208L", "_1215L", "_1224L" and
 * "_1227L" absent from this class.
 */
public static String logCOM75(String n) {
        MessageLogger.log("_1200L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1200L";
    }

public static String logCOM76(String n) {
        MessageLogger.log("_1201L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1201L";
    }

public static String logCOM77(String n) {
        MessageLogger.log("_1203L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1203L";
    }

public static String logCOM78(String n) {
        MessageLogger.log("_1204L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1204L";
    }

public static String logCOM79(String n) {
        MessageLogger.log("_1205L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1205L";
    }

public static String logCOM80(String n) {
        MessageLogger.log("_1206L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1206L";
    }

public static String logCOM81(String n) {
        MessageLogger.log("_1209L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1209L";
    }

public static String logCOM82(String n) {
        MessageLogger.log("_1210L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1210L";
    }

public static String logCOM83(String n) {
        MessageLogger.log("_1211L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1211L";
    }

public static String logCOM84(String n) {
        MessageLogger.log("_1212L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1212L";
    }

public static String logCOM85(String n) {
        MessageLogger.log("_1213L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1213L";
    }

public static String logCOM86(String n) {
        MessageLogger.log("_1214L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1214L";
    }

public static String logCOM87(String n) {
        MessageLogger.log("_1216L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1216L";
    }

public static String logCOM88(String n) {
        MessageLogger.log("_1217L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1217L";
    }

public static String logCOM89(String n) {
        MessageLogger.log("_1218L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1218L";
    }

public static String logCOM90(String n) {
        MessageLogger.log("_1219L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1219L";
    }

public static String logCOM91(String n) {
        MessageLogger.log("_1220L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1220L";
    }

public static String logCOM92(String n) {
        MessageLogger.log("_1221L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1221L";
    }

public static String logCOM93(String n) {
        MessageLogger.log("_1222L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1222L";
    }

public static String logCOM94(String n) {
        MessageLogger.log("_1223L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1223L";
    }

public static String logCOM95(String n) {
        MessageLogger.log("_1225L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1225L";
    }

public static String logCOM96(String n) {
        MessageLogger.log("_1226L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1226L";
    }

public static String logCOM97(String n) {
        MessageLogger.log("_1228L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1228L";
    }

public static String logCOM98(String n) {
        MessageLogger.log("_1229L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1229L";
    }

public static String logCOM99(String n) {
        MessageLogger.log("_1230L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1230L";
    }

public static String logCOM100(String n) {
        MessageLogger.log("_1231L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1231L";
    }

public static String logCOM101(String n) {
        MessageLogger.log("_1232L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1232L";
    }

public static String logCOM102(String n) {
        MessageLogger.log("_1233L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1233L";
    }

public static String logCOM103(String n) {
        MessageLogger.log("_1234L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1234L";
    }

public static String logCOM104(String n) {
        MessageLogger.log("_1235L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1235L";
    }

public static String logCOM105(String n) {
        MessageLogger.log("_1236L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1236L";
    }

public static String logCOM106(String n) {
        MessageLogger.log("_1237L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1237L";
    }

public static String logCOM107(String n) {
        MessageLogger.log("_1238L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1238L";
    }

public static String logCOM108(String n) {
        MessageLogger.log("_1239L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1239L";
    }

/**
 * This is the last method, logCOM109, writing "_1240L". A method added after it would be logCOM110
 * under this numbering, whatever key it writes.
 */
public static String logCOM109(String n) {
        MessageLogger.log("_1240L", new Object[]{n},"weblogic.i18n.JIntegraLogLocalizer");
		return "_1240L";
    }
}
