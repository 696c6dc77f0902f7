/*
 * Declares the integer codes that the JSP-to-XML lexer uses to label its tokens and rules, from
 * EOF as 1 up to NEWLINE_COUNTER as 44. Each name has its own value and 2 is left unassigned, so
 * token-type checks can compare against these constants.
 */
package weblogic.servlet.jsp.jsp2xml;

public interface JSP2XMLLexerTokenTypes {
	int EOF = 1;
	int NULL_TREE_LOOKAHEAD = 3;
	int TOKEN = 4;
	int STANDARD_THING = 5;
	int DIRECTIVE = 6;
	int XML_THING = 7;
	int XML_INCLUDE = 8;
	int XML_PARAM = 9;
	int XML_FORWARD = 10;
	int XML_OPEN_USEBEAN = 11;
	int XML_SET_OR_GET_PROPERTY = 12;
	int CLOSE_USE_BEAN = 13;
	int TAGLIB_DIRECTIVE = 14;
	int PAGE_DIRECTIVE = 15;
	int INCLUDE_DIRECTIVE = 16;
	int ATTRIBUTES = 17;
	int REQ_ATTRIBUTES = 18;
	int DECLARATION = 19;
	int STD_CONTENT = 20;
	int EXPRESSION = 21;
	int COMMENT = 22;
	int HTML_COMMENT_DATA = 23;
	int JSP_COMMENT = 24;
	int COMMENT_DATA = 25;
	int SCRIPT = 26;
	int SCRIPT_CONTENT = 27;
	int OPEN_EXTENSION_TAG = 28;
	int CLOSE_EXTENSION_TAG = 29;
	int STRING = 30;
	int TEXT = 31;
	int WS = 32;
	int EQ = 33;
	int WSEQ = 34;
	int ESC_SINGLE_QUOTE = 35;
	int ESC_DOUBLE_QUOTE = 36;
	int DOT = 37;
	int COLON = 38;
	int DASH = 39;
	int DIGIT = 40;
	int LETTER = 41;
	int WORD = 42;
	int COLON_WORD = 43;
	int NEWLINE_COUNTER = 44;
}
