package com.lantelio.jintegra;

// Message texts, each decoded once when the class is initialised.
class ErrorMessages {

	static Class holderClass;


	public static String _1305L = decodeString("");

	public static String _1306L = decodeString("");

	public static String _1307L = decodeString("");

	public static String _1308L = decodeString("");

	public static String _1309L = decodeString("");

	public static String _1310L = decodeString("");

	public static String _1311L = decodeString("");

	public static String _1312L = decodeString("");

	public static String _1313L = decodeString("");

	public static String _1314L = decodeString("");

	public static String _1315L = decodeString("");

	public static String _1316L = decodeString("");

	public static String _1317L = decodeString("");

	public static String _1318L = decodeString("");

	public static String _1319L = decodeString("");

	public static String _1320L = decodeString("");

	public static String _1321L = decodeString("");

	public static String _1322L = decodeString("");

	public static String _1323L = decodeString("");

	public static String _1324L = decodeString("");

	public static String _1325L = decodeString("");

	public static String _1326L = decodeString("");

	public static String _1327L = decodeString("");

	public static String _1328L = decodeString("");

	public static String _1329L = decodeString("");

	public static String _1330L = decodeString("");

	public static String _1331L = decodeString("");

	public static String _1332L = decodeString("");

	public static String _1333L = decodeString("");

	public static String _1334L = decodeString("");

	public static String _1335L = decodeString("");

	public static String _1336L = decodeString("");

	public static String _1337L = decodeString("");

	public static String _1338L = decodeString("");

	public static String _1340L = decodeString("");

	public static String _1341L = decodeString("");

	public static String _1342L = decodeString("");

	public static String _1343L = decodeString("");

	public static String _1344L = decodeString("");

	public static String _1345L = decodeString("");

	public static String _1346L = decodeString("");

	public static String _1347L = decodeString("");

	public static String _1348L = decodeString("");

	public static String _1349L = decodeString("");

	public static String _1350L = decodeString("");

	public static String _1351L = decodeString("");

	public static String _1352L = decodeString("");

	public static String _1353L = decodeString("");

	public static String _1354L = decodeString("");

	public static String _1355L = decodeString("");

	public static String _1356L = decodeString("");

	public static String _1357L = decodeString("");

	public static String _1358L = decodeString("");

	public static String _1359L = decodeString("");

	public static String _1360L = decodeString("");

	public static String _1361L = decodeString("");

	public static String _1362L = decodeString("");

	public static String _1363L = decodeString("");

	public static String _1364L = decodeString("");

	public static String _1365L = decodeString("");

	public static String _1366L = decodeString("");

	public static String _1367L = decodeString("");

	public static String _1368L = decodeString("");

	public static String _1369L = decodeString("");

	public static String _1370L = decodeString("");

	public static String _1371L = decodeString("");

	public static String _1372L = decodeString("");

	public static String _1373L = decodeString("");

	public static String _1374L = decodeString("");

	public static String _1375L = decodeString("");

	public static String _1376L = decodeString("");

	public static String _1377L = decodeString("");

	public static String _1378L = decodeString("");

	public static String _1379L = decodeString("");

	public static String _1380L = decodeString("");

	public static String _1381L = decodeString("");

	public static String _1382L = decodeString("");

	public static String _1383L = decodeString("");

	public static String _1384L = decodeString("");

	public static String _1385L = decodeString("");

	public static String _1386L = decodeString("");

	public static String _1387L = decodeString("");

	public static String _1388L = decodeString("");

	public static String _1389L = decodeString("");

	public static String _1390L = decodeString("");

	public static String _1391L = decodeString("");

	public static String _1392L = decodeString("");

	public static String _1393L = decodeString("");

	public static String _1394L = decodeString("");

	public static String _1395L = decodeString("");

	public static String _1459L = decodeString("");

	public static String _1460L = decodeString("");

	public static String _1700L = decodeString("");

	public static String _1701L = decodeString("");

	public static String _1702L = decodeString("");

	public static String _1703L = decodeString("");

	public static String _1704L = decodeString("");

	public static String _1705L = decodeString("");

	public static String _1706L = decodeString("");

	public static String _1707L = decodeString("");

	public static String _1708L = decodeString("");

	public static String _1709L = decodeString("");

	public static String _1710L = decodeString("");

	public static String _1711L = decodeString("");

	public static String _1712L = decodeString("");

	public static String _1713L = decodeString("");

	public static String _1714L = decodeString("");

	public static String _1715L = decodeString("");

	public static String _1716L = decodeString("");

	public static String _1717L = decodeString("");

	public static String _1718L = decodeString("");

	public static String _1719L = decodeString("");

	public static String _1720L = decodeString("");

	public static String _1721L = decodeString("");

}
