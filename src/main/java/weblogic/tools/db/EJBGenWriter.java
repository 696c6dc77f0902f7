/*
 * Generates one abstract entity bean source file for each table in the database model except join
 * tables, marked up with javadoc tags such as @cmp-field and @relation. process walks the tables
 * and stores each one in the inherited table field. Every name helper and inner relation wrapper
 * reads that field, so their results only hold during that table's pass. writeBeanTemplate opens
 * the file through initWriter and calls writePreamble for the package line, class tags and class
 * header. It then writes cmp and cmr accessors, ejbCreate and ejbPostCreate, and closes both the
 * class and the writer.
 */
package weblogic.tools.db;

import java.io.IOException;
import java.util.Iterator;

public class EJBGenWriter
  extends JavaWriter
{
  private static final String BEAN_SUFFIX        = "Bean";
  private static final String EJB_SUFFIX         = "EJB";
  private static final String PK_SUFFIX          = "PK";
  private static final String HOME_SUFFIX        = "Home";

  /**
   * Turns the current table's name into a class-style name, e.g. CUSTOMER_ORDER becomes
   * CustomerOrder; the bean, home, key and ejb names all build on it.
   */
  protected String getBaseName()
  {
    return convertName(table.getName());
  }

  /**
   * Overrides the inherited name so initWriter creates CustomerOrderBean.java, matching the class
   * header that writePreamble prints.
   */
  protected String getClassName()
  {
    return getBaseName()
             + BEAN_SUFFIX;
  }

  private final class ManyToManyRelation {
    private final Table.ManyToManyRelation mmr;

    private ManyToManyRelation(Table.ManyToManyRelation mmr) {
      this.mmr = mmr;
    }

    /**
     * The field name is the target table name made plural, e.g. product gives products.
     */
    private String getAbstractSchemaFieldName() {
      return makePlural(mmr.getTargetTable().getName());
    }

    private String getName() {
      return mmr.getJoinTable().getName();
    }

    /**
     * Joins the join table's column names with commas and no spaces, e.g. order_id,product_id; no
     * columns yield an empty string.
     */
    private String getPhysicalSchemaColumnName() {
      StringBuffer columnBuffer = new StringBuffer();
      boolean commaNeeded = false;

      for (Iterator columns = mmr.getJoinColumns();
           columns.hasNext();)
      {
        Column column = (Column) columns.next();

        if (commaNeeded)
          columnBuffer.append(',');

        columnBuffer.append(column.getName());
        commaNeeded = true;
      }

      return columnBuffer.toString();
    }

    private String getPhysicalSchemaTableName() {
      return mmr.getJoinTable().getName();
    }

    private String getRelatedBeanName() {
      return convertName(mmr.getTargetTable().getName());
    }
  }

  /**
   * Adapts the table's iterator so each element comes back wrapped. A fresh iterator is built on
   * every call, so the preamble and the body each walk the relations on their own; remove passes
   * through to the underlying iterator.
   */
  private Iterator getManyToManyRelations() {
    return new Iterator() {
      private final Iterator i = table.getManyToManyRelations();

      public boolean hasNext() {
        return i.hasNext();
      }

      public Object next() {
        Table.ManyToManyRelation mmr = (Table.ManyToManyRelation) i.next();

        return new ManyToManyRelation(mmr);
      }

      public void remove() {
        i.remove();
      }
    };
  }

  /**
   * Wraps a relation in which the current table imports a key from another table.
   */
  private final class ManyToOneRelation {
    private final Table.ManyToOneRelation mor;

    private ManyToOneRelation(Table.ManyToOneRelation mor) {
      this.mor = mor;
    }

    /**
     * Expects at least one imported column, because the first next() is not guarded by hasNext().
     */
    private String getAbstractSchemaFieldName() {
      Iterator i = mor.getImportedColumns();

      Column column = (Column) i.next();

      // A single imported column names the field; otherwise the related table name is used.
      if (i.hasNext()) {
        return mor.getImportedFromTable().getName();
      }
      else {
        return column.getName();
      }
    }

    /**
     * Prefixes the current table, e.g. table orders importing only cust_id gives orders-cust_id,
     * while a multi-column key from customer gives orders-customer.
     */
    private String getName() {
      return table.getName() + '-' + getAbstractSchemaFieldName();
    }

    /**
     * Same comma-joined form as the many-to-many variant, listing the imported key columns.
     */
    private String getPhysicalSchemaColumnName()
    {
      StringBuffer columnBuffer = new StringBuffer();
      boolean commaNeeded = false;

      for (Iterator columns = mor.getImportedColumns();
           columns.hasNext();)
      {
        Column column = (Column) columns.next();

        if (commaNeeded)
          columnBuffer.append(',');

        columnBuffer.append(column.getName());
        commaNeeded = true;
      }

      return columnBuffer.toString();
    }

    private String getRelatedBeanName() {
      return convertName(mor.getImportedFromTable().getName());
    }
  }

  /**
   * Same wrapping adapter as getManyToManyRelations, over many-to-one relations.
   */
  private Iterator getManyToOneRelations() {
    return new Iterator() {
      private final Iterator i = table.getManyToOneRelations();

      public boolean hasNext() {
        return i.hasNext();
      }

      public Object next() {
        Table.ManyToOneRelation mor = (Table.ManyToOneRelation) i.next();

        return new ManyToOneRelation(mor);
      }

      public void remove() {
        i.remove();
      }
    };
  }

  /**
   * Wraps a relation in which another table imports the current table's key, so this table is the
   * one side.
   */
  private final class OneToManyRelation {
    private final Table.OneToManyRelation omr;

    private OneToManyRelation(Table.OneToManyRelation omr) {
      this.omr = omr;
    }

    /**
     * Expects at least one exported column. A single column gives target.column, e.g.
     * orders.cust_id; several columns give the target plus the plural of this table, e.g.
     * orders.customers.
     */
    private String getAbstractSchemaFieldName()
    {
      Iterator i = omr.getExportedColumns();

      Column singleExportedColumn = (Column) i.next();

      if (! i.hasNext()) {
        return omr.getExportedToTable().getName() + '.' +
               singleExportedColumn.getName();
      }
      else {
        return omr.getExportedToTable().getName() + '.' +
               makePlural(table.getName());
      }
    }

    /**
     * Makes the same choice as the field name but joins with a hyphen, e.g. orders-cust_id.
     */
    private String getName() {
      Iterator i = omr.getExportedColumns();

      Column singleExportedColumn = (Column) i.next();

      if (! i.hasNext()) {
        return omr.getExportedToTable().getName() + '-' +
               singleExportedColumn.getName();
      }
      else {
        return omr.getExportedToTable().getName() + '-' +
               makePlural(table.getName());
      }
    }

    private String getRelatedBeanName() {
      return convertName(omr.getExportedToTable().getName());
    }
  }

  /**
   * Wraps one-to-many relations the same way; only writePreamble uses it.
   */
  private Iterator getOneToManyRelations() {
    return new Iterator() {
      private final Iterator i = table.getOneToManyRelations();

      public boolean hasNext() {
        return i.hasNext();
      }

      public Object next() {
        Table.OneToManyRelation omr = (Table.OneToManyRelation) i.next();

        return new OneToManyRelation(omr);
      }

      public void remove() {
        i.remove();
      }
    };
  }

  public void process()
    throws IOException
  {
    Iterator e = db.getTables();

    while (e.hasNext())
    {
      // Overwrites the shared table field before writing, so every helper called below sees the
      // table being generated.
      this.table = (Table) e.next();

      // Join tables get no bean of their own; they show up only through the many-to-many relations
      // of other tables.
      if (table.isManyToMany())
        continue;

      writeBeanTemplate();
    }
  }

  private void writeBeanTemplate()
    throws IOException
  {
    // Opens a new output file for the current table and replaces writer, so it must come before
    // any printing.
    initWriter();

    writePreamble();
    // Indents the class body that writePreamble left open; the matching pop comes just before the
    // closing brace.
    writer.pushIndentLevel();

    // First all the columns are processed. Imported keys that are not
    // primary keys are skipped.
    for (Iterator i = table.getColumns(); i.hasNext();) {
      Column column = (Column) i.next();

      // These columns are exposed through the many-to-one relation accessors written below rather
      // than as plain fields.
      if (column.isImportedKey() && !column.isPrimaryKey())
        continue;

      writer.println();
      writer.println("/**");
      writer.println(" * @cmp-field " + column.getName());

      if (column.isPrimaryKey())
        writer.println(" * @primkey-field");

      writer.println(" */");
      // Accessor names come from getGetMethod and getSetMethod, e.g. column cust_id gives
      // getCustId() and setCustId(...).
      writer.println("public abstract " + getJavaType(column) + " " + getGetMethod(column.getName()) + "();");
      writer.println("public abstract void " + getSetMethod(column.getName()) + "(" + getJavaType(column) + " val);");
    }

    for (Iterator i = getManyToOneRelations(); i.hasNext();) {
      EJBGenWriter.ManyToOneRelation mor = (EJBGenWriter.ManyToOneRelation) i.next();

      writer.println();
      writer.println("/**");
      writer.println(" * @cmr-field " + mor.getRelatedBeanName() + " many");
      writer.println(" */");
      // A single imported column cust_id from table customer gives getCustId() returning Customer.
      writer.println("public abstract " + mor.getRelatedBeanName() + " " + getGetMethod(mor.getAbstractSchemaFieldName()) + "();");
      writer.println("public abstract void " + getSetMethod(mor.getAbstractSchemaFieldName()) + "(" + mor.getRelatedBeanName() + " val);");
    }

    for (Iterator i = getManyToManyRelations(); i.hasNext();) {
      EJBGenWriter.ManyToManyRelation mmr = (EJBGenWriter.ManyToManyRelation) i.next();

      writer.println();
      writer.println("/**");
      writer.println(" * @cmr-field " + mmr.getRelatedBeanName() + " many");
      writer.println(" */");
      // Many-to-many sides are collections named after the plural of the related bean, e.g.
      // Product gives getProducts and setProducts.
      writer.println("public abstract java.util.Collection get" + makePlural(mmr.getRelatedBeanName()) + "();");
      writer.println("public abstract void set" + makePlural(mmr.getRelatedBeanName()) + "(java.util.Collection val);");
    }

    // Create method.
    writer.println();
    // Returns the key class named in the @prim-key-class tag, e.g. com.acme.CustomerPK, and takes
    // one lower-camel parameter per primary key column, separated by commas without spaces.
    writer.print("public " + basePackage + "." + getBaseName() + PK_SUFFIX + " ejbCreate(");

    boolean needComma = false;

    for (Iterator c = table.getPrimaryKeys(); c.hasNext();) {
      Column column = (Column) c.next();

      if (needComma)
        writer.print(",");

      writer.print(getJavaType(column) + " " + convertName(column.getName(), true));
      needComma = true;
    }

    writer.println(")");
    writer.println("  throws javax.ejb.CreateException");
    writer.pushIndentLevel();
    writer.println("{");

    for (Iterator i = table.getPrimaryKeys(); i.hasNext();) {
      Column column = (Column) i.next();

      // Stores each key argument through its abstract setter, e.g. setCustId(custId).
      writer.println(getSetMethod(column.getName()) + "("
                       + convertName(column.getName(), true) + ");");
    }

    writer.popIndentLevel();
    // Under the EJB container-managed persistence contract, ejbCreate returns null and the
    // container forms the key from the fields just set.
    writer.println("return null;");
    writer.println("}");
    writer.println();

    // Post-create method.
    writer.print("public void ejbPostCreate(");
    // Reset so the post-create parameter list, which repeats ejbCreate's as the EJB contract
    // requires, starts without a comma.
    needComma = false;

    for (Iterator c = table.getPrimaryKeys(); c.hasNext();) {
      Column column = (Column) c.next();

      if (needComma)
        writer.print(",");

      writer.print(getJavaType(column) + " " + convertName(column.getName(), true));
      needComma = true;
    }

    writer.println(")");
    writer.println("  throws javax.ejb.CreateException");
    writer.println("{}");
    // Pops the class-body indent so the final brace closes the class header that writePreamble
    // opened; close then flushes the file.
    writer.popIndentLevel();
    writer.println();
    writer.println("}");
    writer.close();
  }

  protected void writePreamble()
  {
    writer.println("package " + basePackage + ";");
    writer.println();
    writer.println("/**");
    writer.println(" * @ejb-interface javax.ejb.EntityBean");
    // Home, ejb and key names all come from getBaseName, e.g. table customer gives CustomerHome,
    // CustomerEJB and com.acme.CustomerPK.
    writer.println(" * @jndi-name " + basePackage + "." + getBaseName() + HOME_SUFFIX);
    writer.println(" * @ejb-name " + getBaseName() + EJB_SUFFIX);
    writer.println(" * @prim-key-class " + basePackage + "." + getBaseName() + PK_SUFFIX);
    writer.println(" * @table-name " + table.getName());
    writer.println(" * @data-source-name");

    boolean needNewline = true;

    for (Iterator i = getOneToManyRelations();
         i.hasNext();)
    {
      EJBGenWriter.OneToManyRelation omr =
        (EJBGenWriter.OneToManyRelation) i.next();

      if (needNewline) {
        writer.println(" *");
        needNewline = false;
      }

      // Writes name, related bean, multiplicity one and field, e.g. @relation orders-cust_id
      // Orders one orders.cust_id.
      writer.println(" * @relation " + omr.getName() +
                       // The target table name
                       " " + omr.getRelatedBeanName() + " one " +
                       // The AbstractSchemaFieldName
                       omr.getAbstractSchemaFieldName());
    }

    // needNewline is set again before each group so each non-empty group gets its own separator
    // line.
    needNewline = true;

    for (Iterator i = getManyToOneRelations();
         i.hasNext();)
    {
      EJBGenWriter.ManyToOneRelation mor =
        (EJBGenWriter.ManyToOneRelation) i.next();

      if (needNewline)
      {
        writer.println(" *");
        needNewline = false;
      }

      // "* @relation customer red Customer many cust_id"
      writer.print(" * @relation " + mor.getName() + " ");
      writer.print(mor.getRelatedBeanName() + " many ");
      writer.print(mor.getAbstractSchemaFieldName() + " ");
      writer.println(mor.getPhysicalSchemaColumnName());
    }

    needNewline = true;

    for (Iterator i = getManyToManyRelations();
         i.hasNext();)
    {
      EJBGenWriter.ManyToManyRelation mmr =
        (EJBGenWriter.ManyToManyRelation) i.next();

      if (needNewline)
      {
        writer.println(" *");
        needNewline = false;
      }

      // Carries join columns and join table as well; name and table are both the join table, e.g.
      // order_product Product many products order_id,product_id order_product.
      writer.println(" * @relation " + mmr.getName() + " " +
                     mmr.getRelatedBeanName() + " many " +
                     mmr.getAbstractSchemaFieldName() + " " +
                     mmr.getPhysicalSchemaColumnName() + " " +
                     mmr.getPhysicalSchemaTableName());
    }

    needNewline = true;

    for (Iterator cols = table.getIndices(); cols.hasNext();) {
      Column col = (Column) cols.next();

      // Only non-primary, non-imported keys get finders.
      if (col.isPrimaryKey() || col.isImportedKey())
        continue;

      if (needNewline)
      {
        writer.println(" *");
        needNewline = false;
      }

      // A VARCHAR column email gives @finder Collection findByEmail(String email) WHERE email =
      // ?1.
      writer.println(" * @finder Collection findBy" + convertName(col.getName()) + "(" +
                     getJavaType(col) + " " +
                     convertName(col.getName(), true) +
                     ") WHERE " + col.getName() + " = ?1"
                     );
    }
    writer.println(" */");

    // The class header and opening brace stay open; writeBeanTemplate writes the body and the
    // closing brace.
    writer.println("public abstract class " + getBaseName() + BEAN_SUFFIX);
    writer.println("  extends weblogic.ejb.GenericEntityBean");
    writer.println("{");
  }
}
