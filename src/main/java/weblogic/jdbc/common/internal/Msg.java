/*
 * Defines string keys for connection properties and short operation codes named after JDBC calls.
 * Most keys are built at compile time by adding a suffix to the prefix in t3clntobj, and
 * userSettableProps picks out a subset of them. The part indices JDBC through SERVER number five
 * slots, and NUM_PARTS is their count. Operation codes are grouped by numeric range, and all of
 * them have distinct values except JDBC20BEGIN, which shares 10000 with GETBIGDECIMAL_NOSCALE.
 * Implementers supply only executeClassName.
 */
package weblogic.jdbc.common.internal;

/**
 * As interface members, every field is implicitly public, static and final, so implementing
 * classes can use the keys and codes unqualified. Each String and short field is a compile-time
 * constant that gets inlined into the code that reads it, so changing a value needs the users
 * recompiled too.
 */
public interface Msg
{

	/*
		Connection properties.
	*/
	String oldt3url = "weblogic.t3.url";
	/**
	 * Both old keys, "weblogic.t3.url" and "weblogic.t3.driver", are written out in full rather
	 * than built from t3clntobj, so changing t3clntobj does not move them.
	 */
	String oldt3driver = "weblogic.t3.driver";

	/**
	 * Each derived key below is this prefix plus a dot and a suffix, so editing it renames all of
	 * them together; for example, poolstr resolves to "weblogic.t3.connectionPoolID".
	 */
	String t3clntobj = "weblogic.t3";

	/* parameters for all JDBC types (except DBTYPE.oracle) */
	String t3serverurl = t3clntobj + ".serverURL";
	/**
	 * Like t3serverurl just above, which resolves to "weblogic.t3.serverURL", these concatenations
	 * are constant expressions, so they stay usable as switch case labels.
	 */
	String t3driverurl = t3clntobj + ".driverURL";
	String t3driverclass = t3clntobj + ".driverClassName";
	String dbpropsstr = t3clntobj + ".dbprops";
	String connstr = t3clntobj + ".connectionID";
	String poolstr = t3clntobj + ".connectionPoolID";
	String setname = t3clntobj + ".enableSetParamCache";
	String getname = t3clntobj + ".enableGetParamCache";
	String rowbuffname = t3clntobj + ".cacheRows";

	String prefetchname = t3clntobj + ".prefetch";
	String streambuffname = t3clntobj + ".resultSetStreamBuffer";

	String blobChunkSize = t3clntobj + ".blobChunkSize";

	/**
	 * usernamestr and passwordstr are left out of userSettableProps, as are t3serverurl,
	 * dbpropsstr and the two Oracle-only keys below.
	 */
	String usernamestr = t3clntobj + ".user";
	String passwordstr = t3clntobj + ".password";
	String waitstr = t3clntobj + ".waitForConnection";
	String waitsecsstr = t3clntobj + ".waitSecondsForConnection";
	String preserveSetObject = t3clntobj + ".preserveSetObject";

	/* parameter for DBTYPE.oracle JDBC dbtype */
	String getdriverpropsstr = t3clntobj + ".getTwoTierDriverProps";

	/* parameter for DBTYPE.oracle JDBC dbtype */
	String oraI18nSetupStr = t3clntobj + ".doOracleI18nSetup";

	/**
	 * Thirteen keys, taken in declaration order. One array instance is shared by every user of the
	 * interface, and its slots are not final, so a write to any element is seen everywhere.
	 */
	static final String[] userSettableProps =
	{
		t3driverurl, t3driverclass, connstr, poolstr,
		setname, getname, rowbuffname, prefetchname,
		streambuffname, blobChunkSize, waitstr, waitsecsstr, preserveSetObject
	};

	/**
	 * This is the only abstract method, so each implementer's only duty is to return a class name
	 * as a String.
	 */
	String executeClassName();

	/**
	 * The part indices run from 0 to 4, and NUM_PARTS equals their count, so it can size an array
	 * indexed by these constants. Adding a part means giving it index 5 and raising NUM_PARTS to
	 * 6.
	 */
	int JDBC = 0;
	int VENDOR = 1;
	int T3 = 2;
	int DBTYPE = 3;
	int SERVER = 4;
	int NUM_PARTS = 5;

	/**
	 * Operation codes start here. As shorts they must stay at or below 32767. Codes 100 to 127
	 * carry the names of connection calls, and 122 and 123 are unused.
	 */
	short CLOSE = 100;
	short CREATESTATEMENT = 101;
	short PREPARESTATEMENT = 102;
	short PREPARECALL = 103;
	short GETMETADATA = 104;

	short GETWARNINGS = 110;
	short CLEARWARNINGS = 111;
	short NATIVESQL = 112;
	short GETAUTOCOMMIT = 113;
	short SETAUTOCOMMIT = 114;
	short COMMIT = 115;
	short ROLLBACK = 116;
	short ISCLOSED = 117;
	short SETREADONLY = 118;
	short ISREADONLY = 119;
	short SETTRANSISOLATION = 120;
	short GETTRANSISOLATION = 121;
	short SETCATALOG = 124;
	short GETCATALOG = 125;
	short SETCACHEROWS = 126;
	short REFRESH = 127;

	/**
	 * From 222 through 249, each getter comes as an _INT code with an even value, followed by its
	 * _STR twin one higher. For example, GETDATE_INT is 242 and GETDATE_STR is 243, so the two
	 * forms differ only in the lowest bit.
	 */
	short NEXT = 201;
	short FINDCOLUMN = 202;
	short WASNULL = 203;
	short GETSTRING_INT = 222;
	short GETSTRING_STR = 223;
	short GETBOOLEAN_INT = 224;
	short GETBOOLEAN_STR = 225;
	short GETBYTE_INT = 226;
	short GETBYTE_STR = 227;
	short GETSHORT_INT = 228;
	short GETSHORT_STR = 229;
	short GETINT_INT = 230;
	short GETINT_STR = 231;
	short GETLONG_INT = 232;
	short GETLONG_STR = 233;
	short GETFLOAT_INT = 234;
	short GETFLOAT_STR = 235;
	short GETDOUBLE_INT = 236;
	short GETDOUBLE_STR = 237;

	short GETNUMERIC_INT = 238;
	short GETNUMERIC_STR = 239;
	short GETBYTES_INT = 240;
	short GETBYTES_STR = 241;
	short GETDATE_INT = 242;
	short GETDATE_STR = 243;
	short GETTIME_INT = 244;
	short GETTIME_STR = 245;
	short GETTIMESTAMP_INT = 246;
	short GETTIMESTAMP_STR = 247;
	short GETOBJECT_INT = 248;
	short GETOBJECT_STR = 249;
	short GETCURSORNAME = 252;
	short GETASCIISTREAM = 253;
	short GETUNICODESTREAM = 254;
	short GETBINARYSTREAM = 255;
	short FETCHBYTES = 256;
	short CLOSESTREAM = 257;

	short GETALLDATA = 301;

	/**
	 * The _STR forms 401 to 403 come first, and the forms without a suffix, 404 to 406, follow
	 * three apart; for example, EXECUTEQUERY_STR is 402 and EXECUTEQUERY is 405. Values 407, 411,
	 * 412 and 421 are unused.
	 */
	short EXECUTE_STR = 401;
	short EXECUTEQUERY_STR = 402;
	short EXECUTEUPDATE_STR = 403;
	short EXECUTE = 404;
	short EXECUTEQUERY = 405;
	short EXECUTEUPDATE = 406;
	short GETUPDATECOUNT = 408;
	short CANCEL = 409;
	short SETQUERYTIMEOUT = 410;
	short GETQUERYTIMEOUT = 413;
	short SETMAXROWS = 414;
	short GETMAXROWS = 415;
	short GETMAXFIELDSIZE = 416;
	short SETMAXFIELDSIZE = 417;
	short SETCURSORNAME = 418;
	short SETESCAPEPROCESSING = 419;
	short SETNULL = 420;

	short CLEARPARAMETERS = 422;
	short REGOUTPARAM = 423;
	short GETRESULTSET = 424;
	short GETMORERESULTS = 425;

	/**
	 * The setters from 430 to 443 are mirrored exactly 200 higher by the getters from 630 to 643.
	 * For example, SETINT 433 pairs with GETINT 633, and SETOBJECT 443 pairs with GETOBJECT 643.
	 */
	short SETBOOLEAN = 430;
	short SETBYTE = 431;
	short SETSHORT = 432;
	short SETINT = 433;
	short SETLONG = 434;
	short SETFLOAT = 435;
	short SETDOUBLE = 436;

	short SETNUMERIC = 437;
	short SETBYTES = 438;
	short SETTIME = 439;
	short SETDATE = 440;
	short SETTIMESTAMP = 441;
	short SETSTRING = 442;
	short SETOBJECT = 443;

	/**
	 * GETPROCRESULTSET at 629, and the codes from 644 to 658 after the mirrored getters, share the
	 * 600 range but have no setter counterpart.
	 */
	short GETPROCRESULTSET = 629;
	short GETBOOLEAN = 630;
	short GETBYTE = 631;
	short GETSHORT = 632;
	short GETINT = 633;
	short GETLONG = 634;
	short GETFLOAT = 635;
	short GETDOUBLE = 636;

	short GETNUMERIC = 637;
	short GETBYTES = 638;
	short GETTIME = 639;
	short GETDATE = 640;
	short GETTIMESTAMP = 641;
	short GETSTRING = 642;
	short GETOBJECT = 643;
	short GETPARAMS = 644;
	short EXECUTEWRITETEXT = 645;
	short GETTEXTTIMESTAMP = 646;
	short SETPARAMNAME = 647;
	short PARSE_STR = 648;
	short WAITONRESOURCES = 649;
	short FETCHSIZE = 650;
	short SETBINARYSTREAM = 651;
	short PUTBYTES = 652;
	short CLOSEBINARYSTREAM = 653;
	short SETASCIISTREAM = 654;
	short SETUNICODESTREAM = 655;

	short BINDASCIISTREAM = 656;
	short BINDUNICODESTREAM = 657;
	short BINDBINARYSTREAM = 658;

	/**
	 * Metadata codes use lower-camel names. They run from 509 to 599 and then resume at 5100, so
	 * values 600 to 5099 are never taken here. The block still ascends and collides with none of
	 * the 600-range codes above.
	 */
	short nullsAreSortedHigh = 509;
	short nullsAreSortedLow = 510;
	short allProceduresAreCallable = 511;
	short allTablesAreSelectable = 512;
	short getURL = 513;
	short getUserName = 514;
	short isReadOnly = 515;
	short nullsAreSortedAtStart = 516;
	short nullsAreSortedAtEnd = 517;
	short getDatabaseProductName = 518;
	short getDatabaseProductVersion = 519;
	short getDriverName = 520;
	short getDriverVersion = 521;
	short getDriverMajorVersion = 522;
	short getDriverMinorVersion = 523;
	short usesLocalFiles = 524;
	short usesLocalFilePerTable = 525;
	short supportsMixedCaseIdentifiers = 526;
	short storesUpperCaseIdentifiers = 527;
	short storesLowerCaseIdentifiers = 528;
	short storesMixedCaseIdentifiers = 529;
	short supportsMixedCaseQuotedIdentifiers = 530;
	short storesUpperCaseQuotedIdentifiers = 531;
	short storesLowerCaseQuotedIdentifiers = 532;
	short storesMixedCaseQuotedIdentifiers = 533;
	short getIdentifierQuoteString = 534;
	short getSQLKeywords = 535;
	short getNumericFunctions = 536;
	short getStringFunctions = 537;
	short getSystemFunctions = 538;
	short getTimeDateFunctions = 539;
	short getSearchStringEscape = 540;
	short getExtraNameCharacters = 541;
	short supportsAlterTableWithAddColumn = 542;
	short supportsAlterTableWithDropColumn = 543;
	short supportsColumnAliasing = 544;
	short nullPlusNonNullIsNull = 545;
	short supportsConvert = 546;
	short supportsConvert_int = 547;
	short supportsTableCorrelationNames = 548;
	short supportsDifferentTableCorrelationNames = 549;
	short supportsExpressionsInOrderBy = 550;
	short supportsOrderByUnrelated = 551;
	short supportsGroupBy = 552;
	short supportsGroupByUnrelated = 553;
	short supportsGroupByBeyondSelect = 554;
	short supportsLikeEscapeClause = 555;
	short supportsMultipleResultSets = 556;
	short supportsMultipleTransactions = 557;
	short supportsNonNullableColumns = 558;
	short supportsMinimumSQLGrammar = 559;
	short supportsCoreSQLGrammar = 560;
	short supportsExtendedSQLGrammar = 561;
	short supportsANSI92EntryLevelSQL = 562;
	short supportsANSI92IntermediateSQL = 563;
	short supportsANSI92FullSQL = 564;
	short supportsIntegrityEnhancementFacility = 565;
	short supportsOuterJoins = 566;
	short supportsFullOuterJoins = 567;
	short supportsLimitedOuterJoins = 568;
	short getSchemaTerm = 569;
	short getProcedureTerm = 570;
	short getCatalogTerm = 571;
	short isCatalogAtStart = 572;
	short getCatalogSeparator = 573;
	short supportsSchemasInDataManipulation = 574;
	short supportsSchemasInProcedureCalls = 575;
	short supportsSchemasInTableDefinitions = 576;
	short supportsSchemasInIndexDefinitions = 577;
	short supportsSchemasInPrivilegeDefinitions = 578;
	short supportsCatalogsInDataManipulation = 579;
	short supportsCatalogsInProcedureCalls = 580;
	short supportsCatalogsInTableDefinitions = 581;
	short supportsCatalogsInIndexDefinitions = 582;
	short supportsCatalogsInPrivilegeDefinitions = 583;
	short supportsPositionedDelete = 584;
	short supportsPositionedUpdate = 585;
	short supportsSelectForUpdate = 586;
	short supportsStoredProcedures = 587;
	short supportsSubqueriesInComparisons = 588;
	short supportsSubqueriesInExists = 589;
	short supportsSubqueriesInIns = 590;
	short supportsSubqueriesInQuantifieds = 591;
	short supportsCorrelatedSubqueries = 592;
	short supportsUnion = 593;
	short supportsUnionAll = 594;
	short supportsOpenCursorsAcrossCommit = 595;
	short supportsOpenCursorsAcrossRollback = 596;
	short supportsOpenStatementsAcrossCommit = 597;
	short supportsOpenStatementsAcrossRollback = 598;
	short getMaxBinaryLiteralLength = 599;
	short getMaxCharLiteralLength = 5100;
	short getMaxColumnNameLength = 5101;
	short getMaxColumnsInGroupBy = 5102;
	short getMaxColumnsInIndex = 5103;
	short getMaxColumnsInOrderBy = 5104;
	short getMaxColumnsInSelect = 5105;
	short getMaxColumnsInTable = 5106;
	short getMaxConnections = 5107;
	short getMaxCursorNameLength = 5108;
	short getMaxIndexLength = 5109;
	short getMaxSchemaNameLength = 5110;
	short getMaxProcedureNameLength = 5111;
	short getMaxCatalogNameLength = 5112;
	short getMaxRowSize = 5113;
	short doesMaxRowSizeIncludeBlobs = 5114;
	short getMaxStatementLength = 5115;
	short getMaxStatements = 5116;
	short getMaxTableNameLength = 5117;
	short getMaxTablesInSelect = 5118;
	short getMaxUserNameLength = 5119;
	short getDefaultTransactionIsolation = 5120;
	short supportsTransactions = 5121;
	short supportsTransactionIsolationLevel_int = 5122;
	short supportsDataDefinitionAndDataManipulationTransactions = 5123;
	short supportsDataManipulationTransactionsOnly = 5124;
	short dataDefinitionCausesTransactionCommit = 5125;
	short dataDefinitionIgnoredInTransactions = 5126;
	short getProcedures = 5127;
	short getProcedureColumns = 5128;
	short getTables = 5129;
	short getSchemas = 5130;
	short getCatalogs = 5131;
	short getTableTypes = 5132;
	short getColumns = 5133;
	short getColumnPrivileges = 5134;
	short getTablePrivileges = 5135;
	short getBestRowIdentifier = 5136;
	short getVersionColumns = 5137;
	short getPrimaryKeys = 5138;
	short getImportedKeys = 5139;
	short getExportedKeys = 5140;
	short getCrossReference = 5141;
	short getTypeInfo = 5142;
	short getIndexInfo = 5143;

	/**
	 * JDBC20BEGIN equals 10000, the same value as GETBIGDECIMAL_NOSCALE. A test such as code >=
	 * JDBC20BEGIN therefore takes in that code and every code declared after it, since all of them
	 * are 10000 or higher, while every earlier code is at most 5143.
	 */
	short JDBC20BEGIN = 10000;

	short GETBIGDECIMAL_NOSCALE = 10000;
	short GETOBJECT_TYPEMAP = 10001;
	short GETREF = 10002;
	short GETBLOB = 10003;
	short GETCLOB = 10004;
	short GETARRAY = 10005;
	short GETDATE_CALENDAR = 10006;
	short GETTIME_CALENDAR = 10007;
	short GETTIMESTAMP_CALENDAR = 10008;
	short REGISTEROUTPARAMETER_TYPENAME = 10009;

	/**
	 * From here on, each group begins at a multiple of 100 (10100, 10200, 10300 and so on), which
	 * leaves room to grow a group without reaching the next one.
	 */
	short CREATESTATEMENT_RSTYPE = 10100;
	short PREPARESTATEMENT_RSTYPE = 10101;
	short PREPARECALL_RSTYPE = 10102;
	short GETTYPEMAP = 10103;
	short SETTYPEMAP = 10104;

	short SUPPORTSRESULTSETTYPE = 10200;
	short SUPPORTSRESULTSETCONCURRENCY = 10201;
	short OWNUPDATESAREVISIBLE = 10202;
	short OWNDELETESAREVISIBLE = 10203;
	short OWNINSERTSAREVISIBLE = 10204;
	short OTHERSUPDATESAREVISIBLE = 10205;
	short OTHERSDELETESAREVISIBLE = 10206;
	short OTHERSINSERTSAREVISIBLE = 10207;
	short UPDATESAREDETECTED = 10208;
	short DELETESAREDETECTED = 10209;
	short INSERTSAREDETECTED = 10210;
	short SUPPORTSBATCHUPDATES = 10211;
	short GETUDTS = 10212;
	short GETCONNECTION_DBMD = 10213;

	short ADDBATCH_PS = 10300;
	short SETCHARACTERSTREAM = 10301;
	short SETREF = 10302;
	short SETBLOB = 10303;
	short SETCLOB = 10304;
	short SETARRAY = 10305;
	short PREPSTMT_GETMETADATA = 10306;
	short SETDATE_CALENDAR = 10307;
	short SETTIME_CALENDAR = 10308;
	short SETTIMESTAMP_CALENDAR = 10309;
	short SETNULL_TYPENAME = 10310;

	/**
	 * The update codes form two parallel runs of 19, and each UPDATE*_STR value is its UPDATE*_INT
	 * value plus 19. For example, UPDATENULL_INT 10426 pairs with UPDATENULL_STR 10445, and
	 * UPDATEOBJECT_SCALE_INT 10444 pairs with UPDATEOBJECT_SCALE_STR 10463.
	 */
	short GETCHARACTERSTREAM_INT = 10401;
	short GETCHARACTERSTREAM_STR = 10402;
	short GETBIGDECIMAL_INT = 10403;
	short GETBIGDECIMAL_STR = 10404;
	short ISBEFOREFIRST = 10405;
	short ISAFTERLAST = 10406;
	short ISFIRST = 10407;
	short ISLAST = 10408;
	short BEFOREFIRST = 10409;
	short AFTERLAST = 10410;
	short FIRST = 10411;
	short LAST = 10412;
	short GETROW = 10413;
	short ABSOLUTE = 10414;
	short RELATIVE = 10415;
	short PREVIOUS = 10416;
	short SETFETCHDIRECTION_RS = 10417;
	short GETFETCHDIRECTION_RS = 10418;
	short SETFETCHSIZE_RS = 10419;
	short GETFETCHSIZE_RS = 10420;
	short GETTYPE = 10421;
	short GETCONCURRENCY = 10422;
	short ROWUPDATED = 10423;
	short ROWINSERTED = 10424;
	short ROWDELETED = 10425;
	short UPDATENULL_INT = 10426;
	short UPDATEBOOLEAN_INT = 10427;
	short UPDATEBYTE_INT = 10428;
	short UPDATESHORT_INT = 10429;
	short UPDATEINT_INT = 10430;
	short UPDATELONG_INT = 10431;
	short UPDATEFLOAT_INT = 10432;
	short UPDATEDOUBLE_INT = 10433;
	short UPDATEBIGDECIMAL_INT = 10434;
	short UPDATESTRING_INT = 10435;
	short UPDATEBYTES_INT = 10436;
	short UPDATEDATE_INT = 10437;
	short UPDATETIME_INT = 10438;
	short UPDATETIMESTAMP_INT = 10439;
	short UPDATEASCIISTREAM_INT = 10440;
	short UPDATEBINARYSTREAM_INT = 10441;
	short UPDATECHARACTERSTREAM_INT = 10442;
	short UPDATEOBJECT_INT = 10443;
	short UPDATEOBJECT_SCALE_INT = 10444;
	short UPDATENULL_STR = 10445;
	short UPDATEBOOLEAN_STR = 10446;
	short UPDATEBYTE_STR = 10447;
	short UPDATESHORT_STR = 10448;
	short UPDATEINT_STR = 10449;
	short UPDATELONG_STR = 10450;
	short UPDATEFLOAT_STR = 10451;
	short UPDATEDOUBLE_STR = 10452;
	short UPDATEBIGDECIMAL_STR = 10453;
	short UPDATESTRING_STR = 10454;
	short UPDATEBYTES_STR = 10455;
	short UPDATEDATE_STR = 10456;
	short UPDATETIME_STR = 10457;
	short UPDATETIMESTAMP_STR = 10458;
	short UPDATEASCIISTREAM_STR = 10459;
	short UPDATEBINARYSTREAM_STR = 10460;
	short UPDATECHARACTERSTREAM_STR = 10461;
	short UPDATEOBJECT_STR = 10462;
	short UPDATEOBJECT_SCALE_STR = 10463;
	short INSERTROW = 10464;
	short UPDATEROW = 10465;
	short DELETEROW = 10466;
	short REFRESHROW = 10467;
	short CANCELROWUPDATES = 10468;
	short MOVETOINSERTROW = 10469;
	short MOVETOCURRENTROW = 10470;
	short GETSTATEMENT = 10471;
	/**
	 * The map, ref, blob, clob and array getters also come in two runs, with each _STR value five
	 * above its _INT value; for example, GETBLOB_INT is 10474 and GETBLOB_STR is 10479.
	 */
	short GETOBJECT_MAP_INT = 10472;
	short GETREF_INT = 10473;
	short GETBLOB_INT = 10474;
	short GETCLOB_INT = 10475;
	short GETARRAY_INT = 10476;
	short GETOBJECT_MAP_STR = 10477;
	short GETREF_STR = 10478;
	short GETBLOB_STR = 10479;
	short GETCLOB_STR = 10480;
	short GETARRAY_STR = 10481;
	/**
	 * The date and time calendar pairs are _INT then _STR, one apart. In the timestamp pair,
	 * however, GETTIMESTAMP_CAL_STR holds the lower value, 10486, so no single value-order rule
	 * fits all three pairs.
	 */
	short GETDATE_CAL_INT = 10482;
	short GETDATE_CAL_STR = 10483;
	short GETTIME_CAL_INT = 10484;
	short GETTIME_CAL_STR = 10485;
	short GETTIMESTAMP_CAL_STR = 10486;
	short GETTIMESTAMP_CAL_INT = 10487;

	/**
	 * GETALLDATA_JDBC20 is a separate code from GETALLDATA at 301, and the two values are
	 * unrelated.
	 */
	short GETALLDATA_JDBC20 = 10500;
	short GETCOLUMNCLASSNAME = 10501;

	/**
	 * Statement-level fetch settings carry the _ST suffix and 10600s values. They are distinct
	 * from the _RS codes 10417 to 10420, which use the same base names.
	 */
	short SETFETCHDIRECTION_ST = 10600;
	short GETFETCHDIRECTION_ST = 10601;
	short SETFETCHSIZE_ST = 10602;
	short GETFETCHSIZE_ST = 10603;
	short GETRESULTSETCONCURRENCY = 10604;
	short GETRESULTSETTYPE = 10605;
	short ADDBATCH_ST = 10606;
	short CLEARBATCH = 10607;
	short EXECUTEBATCH = 10608;
	short GETCONNECTION_ST = 10609;

	/**
	 * Blob codes from 10700 to 10705 and clob codes from 10800 to 10807 each occupy their own
	 * hundred.
	 */
	short BLOB_GETBINARYSTREAM = 10700;
	short BLOB_GETBYTES = 10701;
	short BLOB_LENGTH = 10702;
	short BLOB_POSITION_BLOB = 10703;
	short BLOB_POSITION_BYTE = 10704;
	short BLOB_GETBINARYOUTPUTSTREAM = 10705;

	short CLOB_GETASCIISTREAM = 10800;
	short CLOB_GETCHARSTREAM = 10801;
	short CLOB_GETSUBSTRING = 10802;
	short CLOB_LENGTH = 10803;
	short CLOB_POSITION_CLOB = 10804;
	short CLOB_POSITION_STR = 10805;
	short CLOB_GETASCIIOUTPUTSTREAM = 10806;
	short CLOB_GETCHAROUTPUTSTREAM = 10807;

	/**
	 * Each ARRAY_GETRS variant is its GETARRAY counterpart plus 4; for example, ARRAY_GETARRAY
	 * 10902 pairs with ARRAY_GETRS 10906, and GETARRAY_INDEX_MAP 10905 pairs with
	 * ARRAY_GETRS_INDEX_MAP 10909.
	 */
	short GETBASETYPENAME = 10900;
	short GETBASETYPE = 10901;
	short ARRAY_GETARRAY = 10902;
	short GETARRAY_MAP = 10903;
	short GETARRAY_INDEX = 10904;
	short GETARRAY_INDEX_MAP = 10905;
	short ARRAY_GETRS = 10906;
	short ARRAY_GETRS_MAP = 10907;
	short ARRAY_GETRS_INDEX = 10908;
	short ARRAY_GETRS_INDEX_MAP = 10909;

	/**
	 * T3CLOSESTREAM and T3FETCHBYTES are codes separate from CLOSESTREAM 257 and FETCHBYTES 256,
	 * even though their names overlap.
	 */
	short T3CLOSESTREAM = 11000;
	short T3FETCHBYTES = 11001;

	/**
	 * The write and flush codes take 11050 and 11051, halfway into the 11000 hundred, apart from
	 * the close and fetch pair above.
	 */
	short T3WRITEBYTES = 11050;
	short T3FLUSHSTREAM = 11051;

	/**
	 * Reader codes take the 11100 hundred, following the same close-then-fetch order as the stream
	 * pair at 11000.
	 */
	short READER_CLOSE = 11100;
	short READER_FETCHCHARS = 11101;

	/**
	 * At 11200, this is the highest code in the interface.
	 */
	short T3WRITECHARS = 11200;

}
