package weblogic.db.jdbc;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;

import org.junit.Test;

public class TableDataSetTest {

  @Test
  public void queryInsertUpdateDeleteThroughDataSets() throws Exception {
    Connection c = DriverManager.getConnection("jdbc:h2:mem:datasets;DB_CLOSE_DELAY=-1", "sa", "");
    c.createStatement().execute("create table emp (empno int primary key, ename varchar(20), sal decimal(8,2))");
    c.createStatement().execute("insert into emp values (1, 'SMITH', 800), (2, 'ALLEN', 1600), (3, 'WARD', 1250)");

    TableDataSet t = new TableDataSet(c, "emp", "empno, ename, sal", new KeyDef().addAttrib("empno"));
    t.where("sal > 900").order("empno").fetchRecords();
    assertEquals(2, t.size());
    assertEquals("ALLEN", t.getRecord(0).getValue("ENAME").asString());
    assertEquals(new BigDecimal("1250.00"), t.getRecord(1).getValue(3).asBigDecimal());
    assertEquals(new BigDecimal("1250"), t.getRecord(1).getValue(3).asBigDecimal(0));
    assertEquals(new BigDecimal("1250.00"), t.getRecord(1).getValue(3).asBigDecimal());

    t.getRecord(0).setValue("sal", 1700);
    t.getRecord(1).markToBeDeleted();
    t.addRecord().setValue("empno", 4).setValue("ename", "JONES").setValue("sal", 2975);
    t.save();

    QueryDataSet q = new QueryDataSet(c, "select empno, ename, sal from emp order by empno");
    q.fetchRecords();
    assertEquals(3, q.size());
    assertEquals(1, q.getRecord(0).getValue(1).asInt());
    assertEquals(new BigDecimal("1700.00"), q.getRecord(1).getValue("SAL").asBigDecimal());
    assertEquals("JONES", q.getRecord(2).getValue("ENAME").asString());
    c.close();
  }

  /** A select over all columns, then narrowed to one column, reads only that column. */
  @Test
  public void fieldAfterAllColumnsSelectsThatColumnOnly() throws Exception {
    Connection c = DriverManager.getConnection("jdbc:h2:mem:selects", "sa", "");
    c.createStatement().execute("create table dept (deptno int primary key, dname varchar(20))");
    SelectStmt s = new SelectStmt(29).from("dept");
    assertEquals(2, new QueryDataSet(c, s).schema().numberOfColumns());
    s.field("dname");
    assertEquals(1, new QueryDataSet(c, s).schema().numberOfColumns());
    c.close();
  }
}
