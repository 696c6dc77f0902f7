package weblogic.com;

import weblogic.logging.MessageLogger;

/**
 * Each method logs one fixed id with a single argument under the localizer name
 * "weblogic.i18n.JIntegraLogLocalizer", then returns that same id. The method names run from
 * COM110 to COM223 with no gaps, but the ids fall into five runs with different offsets. Always
 * read a method's id from its body and never compute it from the name. The class keeps no fields,
 * so each call depends only on its own argument.
 */
public class JIntegraLogger {

    /**
     * This is the first run, where the id is the method number plus 1131. For example, 110 + 1131
     * = 1241 gives _1241L, and COM114 gives _1245L.
     */
    public static String logCOM110(String arg) {
        // Each call builds a new one-element array, so the logged message always gets exactly one
        // parameter. A null arg still yields an array of length one holding null, never a null
        // array. What the logger then does with a null element is left to MessageLogger.
        MessageLogger.log("_1241L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        // The returned string must stay identical to the id passed to log just above, because the
        // caller takes it as the id of the message it just wrote. Changing one literal without the
        // other makes the return value name a message that was never logged. If log throws, the
        // exception leaves the method and no id is returned.
        return "_1241L";
    }

    /**
     * Methods in this class differ only in their name and id literal. The argument handling and
     * the localizer string are the same in every one, so a change to either has to be repeated in
     * each method to keep them consistent.
     */
    public static String logCOM111(String arg) {
        MessageLogger.log("_1242L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1242L";
    }

    public static String logCOM112(String arg) {
        MessageLogger.log("_1243L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1243L";
    }

    public static String logCOM113(String arg) {
        MessageLogger.log("_1244L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1244L";
    }

    public static String logCOM114(String arg) {
        MessageLogger.log("_1245L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1245L";
    }

    /**
     * The id stops following the method number here. COM114 logs _1245L, an offset of 1131, but
     * COM115 logs _1300L, an offset of 1185. No method in this class logs _1246L to _1299L, so the
     * id of a method cannot be found by counting from its neighbours.
     */
    public static String logCOM115(String arg) {
        // The localizer name is a string literal, so the compiler checks neither its spelling nor
        // that a class of that name exists. A typo in one method would only show up when that
        // method runs.
        MessageLogger.log("_1300L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1300L";
    }

    public static String logCOM116(String arg) {
        MessageLogger.log("_1301L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1301L";
    }

    public static String logCOM117(String arg) {
        MessageLogger.log("_1302L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1302L";
    }

    public static String logCOM118(String arg) {
        MessageLogger.log("_1303L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1303L";
    }

    public static String logCOM119(String arg) {
        MessageLogger.log("_1304L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1304L";
    }

    public static String logCOM120(String arg) {
        MessageLogger.log("_1305L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1305L";
    }

    public static String logCOM121(String arg) {
        MessageLogger.log("_1306L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1306L";
    }

    public static String logCOM122(String arg) {
        MessageLogger.log("_1307L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1307L";
    }

    public static String logCOM123(String arg) {
        MessageLogger.log("_1308L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1308L";
    }

    public static String logCOM124(String arg) {
        MessageLogger.log("_1309L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1309L";
    }

    public static String logCOM125(String arg) {
        MessageLogger.log("_1310L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1310L";
    }

    public static String logCOM126(String arg) {
        MessageLogger.log("_1311L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1311L";
    }

    public static String logCOM127(String arg) {
        MessageLogger.log("_1312L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1312L";
    }

    public static String logCOM128(String arg) {
        MessageLogger.log("_1313L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1313L";
    }

    public static String logCOM129(String arg) {
        MessageLogger.log("_1314L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1314L";
    }

    public static String logCOM130(String arg) {
        MessageLogger.log("_1315L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1315L";
    }

    public static String logCOM131(String arg) {
        MessageLogger.log("_1316L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1316L";
    }

    public static String logCOM132(String arg) {
        MessageLogger.log("_1317L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1317L";
    }

    public static String logCOM133(String arg) {
        MessageLogger.log("_1318L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1318L";
    }

    public static String logCOM134(String arg) {
        MessageLogger.log("_1319L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1319L";
    }

    public static String logCOM135(String arg) {
        MessageLogger.log("_1320L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1320L";
    }

    public static String logCOM136(String arg) {
        MessageLogger.log("_1321L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1321L";
    }

    public static String logCOM137(String arg) {
        MessageLogger.log("_1322L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1322L";
    }

    public static String logCOM138(String arg) {
        MessageLogger.log("_1323L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1323L";
    }

    public static String logCOM139(String arg) {
        MessageLogger.log("_1324L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1324L";
    }

    public static String logCOM140(String arg) {
        MessageLogger.log("_1325L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1325L";
    }

    public static String logCOM141(String arg) {
        MessageLogger.log("_1326L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1326L";
    }

    public static String logCOM142(String arg) {
        MessageLogger.log("_1327L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1327L";
    }

    public static String logCOM143(String arg) {
        MessageLogger.log("_1328L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1328L";
    }

    public static String logCOM144(String arg) {
        MessageLogger.log("_1329L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1329L";
    }

    public static String logCOM145(String arg) {
        MessageLogger.log("_1330L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1330L";
    }

    public static String logCOM146(String arg) {
        MessageLogger.log("_1331L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1331L";
    }

    public static String logCOM147(String arg) {
        MessageLogger.log("_1332L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1332L";
    }

    public static String logCOM148(String arg) {
        MessageLogger.log("_1333L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1333L";
    }

    public static String logCOM149(String arg) {
        MessageLogger.log("_1334L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1334L";
    }

    public static String logCOM150(String arg) {
        MessageLogger.log("_1335L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1335L";
    }

    public static String logCOM151(String arg) {
        MessageLogger.log("_1336L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1336L";
    }

    public static String logCOM152(String arg) {
        MessageLogger.log("_1337L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1337L";
    }

    /**
     * COM153 closes the run that began at COM115, covering ids _1300L through _1338L. Every method
     * in that run adds 1185 to its number, for example 153 + 1185 = 1338.
     */
    public static String logCOM153(String arg) {
        MessageLogger.log("_1338L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1338L";
    }

    /**
     * One id is skipped here. COM153 logs _1338L, but COM154 logs _1340L, so _1339L is logged by
     * no method in this class. From this method to COM209 the offset is 1186, for example 154 +
     * 1186 = 1340.
     */
    public static String logCOM154(String arg) {
        // The skipped _1339L is the single gap between two adjacent methods here. Adding a method
        // for it would break the run's fixed offset of 1186 unless it is placed after the others.
        MessageLogger.log("_1340L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1340L";
    }

    public static String logCOM155(String arg) {
        MessageLogger.log("_1341L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1341L";
    }

    public static String logCOM156(String arg) {
        MessageLogger.log("_1342L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1342L";
    }

    public static String logCOM157(String arg) {
        MessageLogger.log("_1343L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1343L";
    }

    public static String logCOM158(String arg) {
        MessageLogger.log("_1344L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1344L";
    }

    public static String logCOM159(String arg) {
        MessageLogger.log("_1345L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1345L";
    }

    public static String logCOM160(String arg) {
        MessageLogger.log("_1346L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1346L";
    }

    public static String logCOM161(String arg) {
        MessageLogger.log("_1347L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1347L";
    }

    public static String logCOM162(String arg) {
        MessageLogger.log("_1348L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1348L";
    }

    public static String logCOM163(String arg) {
        MessageLogger.log("_1349L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1349L";
    }

    public static String logCOM164(String arg) {
        MessageLogger.log("_1350L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1350L";
    }

    public static String logCOM165(String arg) {
        MessageLogger.log("_1351L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1351L";
    }

    public static String logCOM166(String arg) {
        MessageLogger.log("_1352L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1352L";
    }

    public static String logCOM167(String arg) {
        MessageLogger.log("_1353L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1353L";
    }

    public static String logCOM168(String arg) {
        MessageLogger.log("_1354L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1354L";
    }

    public static String logCOM169(String arg) {
        MessageLogger.log("_1355L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1355L";
    }

    public static String logCOM170(String arg) {
        MessageLogger.log("_1356L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1356L";
    }

    public static String logCOM171(String arg) {
        MessageLogger.log("_1357L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1357L";
    }

    public static String logCOM172(String arg) {
        MessageLogger.log("_1358L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1358L";
    }

    public static String logCOM173(String arg) {
        MessageLogger.log("_1359L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1359L";
    }

    public static String logCOM174(String arg) {
        MessageLogger.log("_1360L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1360L";
    }

    public static String logCOM175(String arg) {
        MessageLogger.log("_1361L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1361L";
    }

    public static String logCOM176(String arg) {
        MessageLogger.log("_1362L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1362L";
    }

    public static String logCOM177(String arg) {
        MessageLogger.log("_1363L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1363L";
    }

    public static String logCOM178(String arg) {
        MessageLogger.log("_1364L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1364L";
    }

    public static String logCOM179(String arg) {
        MessageLogger.log("_1365L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1365L";
    }

    public static String logCOM180(String arg) {
        MessageLogger.log("_1366L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1366L";
    }

    public static String logCOM181(String arg) {
        MessageLogger.log("_1367L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1367L";
    }

    public static String logCOM182(String arg) {
        MessageLogger.log("_1368L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1368L";
    }

    public static String logCOM183(String arg) {
        MessageLogger.log("_1369L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1369L";
    }

    public static String logCOM184(String arg) {
        MessageLogger.log("_1370L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1370L";
    }

    public static String logCOM185(String arg) {
        MessageLogger.log("_1371L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1371L";
    }

    public static String logCOM186(String arg) {
        MessageLogger.log("_1372L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1372L";
    }

    public static String logCOM187(String arg) {
        MessageLogger.log("_1373L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1373L";
    }

    public static String logCOM188(String arg) {
        MessageLogger.log("_1374L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1374L";
    }

    public static String logCOM189(String arg) {
        MessageLogger.log("_1375L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1375L";
    }

    public static String logCOM190(String arg) {
        MessageLogger.log("_1376L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1376L";
    }

    public static String logCOM191(String arg) {
        MessageLogger.log("_1377L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1377L";
    }

    public static String logCOM192(String arg) {
        MessageLogger.log("_1378L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1378L";
    }

    public static String logCOM193(String arg) {
        MessageLogger.log("_1379L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1379L";
    }

    public static String logCOM194(String arg) {
        MessageLogger.log("_1380L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1380L";
    }

    public static String logCOM195(String arg) {
        MessageLogger.log("_1381L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1381L";
    }

    public static String logCOM196(String arg) {
        MessageLogger.log("_1382L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1382L";
    }

    public static String logCOM197(String arg) {
        MessageLogger.log("_1383L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1383L";
    }

    public static String logCOM198(String arg) {
        MessageLogger.log("_1384L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1384L";
    }

    public static String logCOM199(String arg) {
        MessageLogger.log("_1385L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1385L";
    }

    public static String logCOM200(String arg) {
        MessageLogger.log("_1386L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1386L";
    }

    public static String logCOM201(String arg) {
        MessageLogger.log("_1387L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1387L";
    }

    public static String logCOM202(String arg) {
        MessageLogger.log("_1388L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1388L";
    }

    public static String logCOM203(String arg) {
        MessageLogger.log("_1389L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1389L";
    }

    public static String logCOM204(String arg) {
        MessageLogger.log("_1390L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1390L";
    }

    public static String logCOM205(String arg) {
        MessageLogger.log("_1391L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1391L";
    }

    public static String logCOM206(String arg) {
        MessageLogger.log("_1392L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1392L";
    }

    public static String logCOM207(String arg) {
        MessageLogger.log("_1393L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1393L";
    }

    public static String logCOM208(String arg) {
        MessageLogger.log("_1394L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1394L";
    }

    /**
     * COM209 at _1395L closes the run that began at COM154. 209 + 1186 = 1395, so the offset holds
     * from start to end.
     */
    public static String logCOM209(String arg) {
        MessageLogger.log("_1395L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1395L";
    }

    /**
     * The id jumps again here. COM209 logs _1395L, while COM210 logs _1459L, an offset of 1249
     * that holds only for COM210 and COM211.
     */
    public static String logCOM210(String arg) {
        MessageLogger.log("_1459L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1459L";
    }

    /**
     * COM211 at _1460L is the only other method in the 1249-offset run. 211 + 1249 = 1460.
     */
    public static String logCOM211(String arg) {
        MessageLogger.log("_1460L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1460L";
    }

    /**
     * The last run starts here at _1700L, an offset of 1488, and has no gaps up to COM223 at
     * _1711L. No method in this class logs _1461L to _1699L.
     */
    public static String logCOM212(String arg) {
        // _1700L to _1711L are twelve consecutive ids for the twelve methods COM212 to COM223.
        // Appending a method with _1712L keeps this run unbroken.
        MessageLogger.log("_1700L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1700L";
    }

    public static String logCOM213(String arg) {
        MessageLogger.log("_1701L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1701L";
    }

    public static String logCOM214(String arg) {
        MessageLogger.log("_1702L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1702L";
    }

    public static String logCOM215(String arg) {
        MessageLogger.log("_1703L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1703L";
    }

    public static String logCOM216(String arg) {
        MessageLogger.log("_1704L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1704L";
    }

    public static String logCOM217(String arg) {
        MessageLogger.log("_1705L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1705L";
    }

    public static String logCOM218(String arg) {
        MessageLogger.log("_1706L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1706L";
    }

    public static String logCOM219(String arg) {
        MessageLogger.log("_1707L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1707L";
    }

    public static String logCOM220(String arg) {
        MessageLogger.log("_1708L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1708L";
    }

    public static String logCOM221(String arg) {
        MessageLogger.log("_1709L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1709L";
    }

    public static String logCOM222(String arg) {
        MessageLogger.log("_1710L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1710L";
    }

    /**
     * A new method added after COM223 needs an id that no method here already uses. Two methods
     * sharing an id would log and return the same string, and callers could not tell the two
     * messages apart.
     */
    public static String logCOM223(String arg) {
        MessageLogger.log("_1711L",
                    new Object[] {
                        arg
                    }, "weblogic.i18n.JIntegraLogLocalizer");
        return "_1711L";
    }
}
