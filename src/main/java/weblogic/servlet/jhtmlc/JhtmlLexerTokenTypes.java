/*
 * Numeric token type constants shared by the .jhtml lexer and parser, one distinct number per
 * token kind.
 */
package weblogic.servlet.jhtmlc;

public interface JhtmlLexerTokenTypes {
	int EOF = 1;
	int NULL_TREE_LOOKAHEAD = 3;
	int JAVA = 4;
	int BACKTICK = 5;
	int JAVA_O = 6;
	int JAVA_C = 7;
	int JAVA_TYPE = 8;
	int TYPE = 9;
	int CODE = 10;
	int HTML = 11;
	int WS = 12;
	int EQ = 13;
	int STRING = 14;
	int ID = 15;
	int NUMBER = 16;
	int DIGIT = 17;
	int LETTER = 18;
	int DOT = 19;
	int DASH = 20;
}
