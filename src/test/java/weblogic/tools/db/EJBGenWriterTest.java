/*
 * Builds a small schema in an in-memory H2 database and opens it through Database, configured with
 * driver properties. It asks Database which tables are many-to-many, then runs EJBGenWriter on it
 * with a package and an output folder. Finally it reads the generated bean sources to check their
 * relation, finder and primary-key tags.
 */
package weblogic.tools.db;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Properties;

import org.junit.Test;

public class EJBGenWriterTest {

  @Test
  public void writesBeansWithRelationsFromTheSchema() throws Exception {
    // DB_CLOSE_DELAY=-1 keeps the in-memory database alive until the JVM ends, so Database's own
    // connection, whose URL lacks the option, sees these tables.
    Connection c = DriverManager.getConnection("jdbc:h2:mem:ejbgen;DB_CLOSE_DELAY=-1", "sa", "");
    Statement s = c.createStatement();
    s.execute("create table customer (id int primary key, name varchar(30))");
    s.execute("create table orders (id int primary key, customer_id int references customer(id), total decimal(10,2))");
    s.execute("create index ord_total on orders(total)");
    s.execute("create table product (sku varchar(10) primary key, price double)");
    s.execute("create table tag (id int primary key, label varchar(10))");
    // Has only two foreign keys and no primary key; this is the shape the assertions below expect
    // to be read as a join table.
    s.execute("create table product_tag (sku varchar(10) references product(sku), tag_id int references tag(id))");

    Properties p = new Properties();
    p.put("jdbc.driver", "org.h2.Driver");
    p.put("jdbc.url", "jdbc:h2:mem:ejbgen");
    p.put("jdbc.userName", "sa");
    p.put("jdbc.password", "");
    Database db = new Database(p);
    db.setTablePattern("%O%");
    assertTrue(db.findTable("product_tag").isManyToMany());
    assertFalse(db.findTable("orders").isManyToMany());

    File out = Files.createTempDirectory("ejbgen").toFile();
    EJBGenWriter w = new EJBGenWriter();
    w.setDatabase(db);
    Properties wp = new Properties();
    wp.put("package", "shop");
    wp.put("destdir", out.getPath());
    w.setProperties(wp);
    w.process();

    String orders = new String(Files.readAllBytes(new File(out, "shop/OrdersBean.java").toPath()));
    // The foreign key customer_id becomes a many-side relation to Customer, the indexed total
    // column gets a finder, and the primary key is tagged.
    assertTrue(orders, orders.contains("@relation ORDERS-CUSTOMER_ID Customer many CUSTOMER_ID CUSTOMER_ID"));
    assertTrue(orders, orders.contains("@finder Collection findByTotal(double total) WHERE TOTAL = ?1"));
    assertTrue(orders, orders.contains("@primkey-field"));
    String product = new String(Files.readAllBytes(new File(out, "shop/ProductBean.java").toPath()));
    assertTrue(product, product.contains("@cmr-field Tag many"));
    // The join table is expressed instead as a many-valued Tag field on Product.
    assertFalse("a join table gets no bean", new File(out, "shop/ProductTagBean.java").exists());
    c.close();
  }
}
