package weblogic.ejb20.cmp.rdbms.finders;

/**
 * Node types of the expression trees that the EJB QL parser builds and SQLQueryExpander turns
 * into SQL. TYPE_NAMES gives the printable name of each type, by number.
 */
public interface ExpressionTypes {
   int AND = 0;
   int OR = 1;
   int NOT = 2;
   int ISNULL = 3;
   int ISNOTNULL = 4;
   int EQ = 5;
   int LT = 6;
   int GT = 7;
   int LE = 8;
   int GE = 9;
   int NE = 10;
   int LIKE = 11;
   int BETWEEN = 12;
   int IN = 13;
   int TRUE = 14;
   int FALSE = 15;
   int NULL = 16;
   int ID = 17;
   int STRING = 18;
   int INTEGER = 19;
   int FLOAT = 20;
   int MINUS = 21;
   int PLUS = 22;
   int TIMES = 23;
   int DIV = 24;
   int VARIABLE = 25;
   int WHERE = 26;
   int FROM = 27;
   int CORR_IMPLIED = 28;
   int CORR = 29;
   int ROOT = 33;
   int SELECT = 34;
   int ORDERBY = 36;
   int REMOTE_FINDER = 38;
   int AS = 39;
   int ISEMPTY = 41;
   int ISNOTEMPTY = 42;
   int SUBQUERY = 43;
   int MIN = 44;
   int MAX = 45;
   int AVG = 46;
   int SUM = 47;
   int COUNT = 48;
   int ALL = 49;
   int STAR = 50;
   int DISTINCT = 51;
   int ORDERBY_ELEMENT = 52;
   int CONSTRUCTOR = 53;
   int CONCAT = 54;
   int SUBSTRING = 55;
   int LOCATE = 56;
   int LENGTH = 57;
   int ABS = 58;
   int SQRT = 59;
   int SELECT_HINT = 60;
   int OBJECT = 61;
   int MEMBER = 62;
   int NOTMEMBER = 63;
   int ANY = 64;
   int EXISTS = 65;
   int ASC = 66;
   int DESC = 67;
   int GROUPBY = 68;
   int HAVING = 69;
   int UPPER = 70;
   int LOWER = 71;
   int NOTBETWEEN = 72;

   String[] TYPE_NAMES = {
      "AND", "OR", "NOT", "ISNULL", "ISNOTNULL", "EQ", "LT", "GT", "LE", "GE",
      "NE", "LIKE", "BETWEEN", "IN", "TRUE", "FALSE", "NULL", "ID", "STRING", "INTEGER",
      "FLOAT", "MINUS", "PLUS", "TIMES", "DIV", "VARIABLE", "WHERE", "FROM", "CORR_IMPLIED", "CORR",
      "UNUSED30", "UNUSED31", "UNUSED32", "ROOT", "SELECT", "UNUSED35", "ORDERBY", "UNUSED37", "REMOTE_FINDER", "AS",
      "UNUSED40", "ISEMPTY", "ISNOTEMPTY", "SUBQUERY", "MIN", "MAX", "AVG", "SUM", "COUNT", "ALL",
      "STAR", "DISTINCT", "ORDERBY_ELEMENT", "CONSTRUCTOR", "CONCAT", "SUBSTRING", "LOCATE", "LENGTH", "ABS", "SQRT",
      "SELECT_HINT", "OBJECT", "MEMBER", "NOTMEMBER", "ANY", "EXISTS", "ASC", "DESC", "GROUPBY", "HAVING",
      "UPPER", "LOWER", "NOTBETWEEN"
   };
}
