// Stand-in for the Microsoft SQL Server database server that the mssqlserver4 driver talks to:
// a plain loopback server that speaks the TDS 7 messages the driver sends and reads (login,
// language batches, result sets, done and error tokens) and hands the SQL on to an H2 database.
// The few server commands the driver itself sends (set, use, @@trancount commit/rollback,
// sp_server_info, sp_tables) are answered here; anything else is run by H2 as it is.
package weblogic.jdbc.mssqlserver4.standin;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Accepts loopback connections on a daemon thread and serves each one on its own daemon thread.
 * That thread reads whole messages and passes logins and SQL batches to a Session that owns one H2
 * connection. It then sends back the tokens a Reply collected for that message.
 */
public class TdsStandInServer implements Runnable {
  private static final int PACKET = 4096;
  private static final LocalDateTime BASE = LocalDateTime.of(1900, 1, 1, 0, 0);

  private final String h2Url;
  private final ServerSocket server;
  private volatile boolean stopped;

  /** Listens on the given loopback port (0 picks a free one); logins are checked by H2 at h2Url. */
  public TdsStandInServer(int port, String h2Url) throws IOException {
    this.h2Url = h2Url;
    this.server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
  }

  public int getPort() {
    return server.getLocalPort();
  }

  public TdsStandInServer start() {
    Thread t = new Thread(this, "tds-standin-" + getPort());
    t.setDaemon(true);
    t.start();
    return this;
  }

  public void stop() throws IOException {
    stopped = true;
    server.close();
  }

  public void run() {
    while (!stopped) {
      try {
        final Socket s = server.accept();
        Thread t = new Thread(() -> serve(s), "tds-standin-session");
        t.setDaemon(true);
        t.start();
      } catch (IOException e) {
        if (!stopped) e.printStackTrace();
      }
    }
  }

  /** usage: TdsStandInServer port h2-url */
  public static void main(String[] args) throws Exception {
    TdsStandInServer s = new TdsStandInServer(Integer.parseInt(args[0]), args[1]);
    System.out.println("TDS stand-in listening on 127.0.0.1:" + s.getPort() + " for " + args[1]);
    s.run();
  }

  // ---------------------------------------------------------------- one client session

  private void serve(Socket socket) {
    Session session = new Session();
    try (Socket s = socket) {
      DataInputStream in = new DataInputStream(s.getInputStream());
      OutputStream out = s.getOutputStream();
      while (true) {
        int[] type = new int[1];
        byte[] msg = readMessage(in, type);
        if (msg == null) break;
        Reply reply = new Reply();
        // Only login (0x10) and SQL batch (0x01) messages are handled; any other type, such as an
        // RPC request or an attention, gets a done token with the error bit, whereas SQL Server
        // runs the RPC or acknowledges the attention.
        if (type[0] == 0x10) session.login(msg, reply);
        else if (type[0] == 0x01) session.batch(new String(msg, StandardCharsets.UTF_16LE), reply);
        else reply.done(0x02, 0, 0);
        reply.send(out);
      }
    } catch (IOException e) {
      // client went away
    } finally {
      session.close();
    }
  }

  /** Reads the packets of one message up to the one with the last-packet status bit. */
  private static byte[] readMessage(DataInputStream in, int[] type) throws IOException {
    ByteArrayOutputStream msg = new ByteArrayOutputStream();
    while (true) {
      int t = in.read();
      if (t == -1) return null;
      int status = in.readUnsignedByte();
      int length = in.readUnsignedShort();
      in.readInt();
      byte[] payload = new byte[length - 8];
      in.readFully(payload);
      msg.write(payload);
      type[0] = t;
      if ((status & 1) != 0) return msg.toByteArray();
    }
  }

  private class Session {
    private Connection db;
    private final Map<String, String> variables = new HashMap<>();

    void close() {
      try {
        if (db != null) db.close();
      } catch (SQLException e) {
      }
    }

    /** The login record: user and scrambled password at the offsets its header gives. */
    void login(byte[] b, Reply reply) {
      // Only the user name and password are read from the login record; SQL Server also applies
      // the database, language and packet size the record carries.
      String user = unicode(b, b[40] & 0xff, b[42] & 0xff);
      int pwOffset = b[44] & 0xff, pwLength = b[46] & 0xff;
      char[] pw = new char[pwLength];
      for (int i = 0; i < pwLength; i++) {
        int lo = unscramble(b[pwOffset + 2 * i]), hi = unscramble(b[pwOffset + 2 * i + 1]);
        pw[i] = (char) (lo | (hi << 8));
      }
      try {
        db = DriverManager.getConnection(h2Url, user, new String(pw));
        // No environment-change tokens follow the acknowledgement, whereas SQL Server reports the
        // database, language and packet size this way after a login.
        reply.loginAck();
        reply.done(0, 0, 0);
      } catch (SQLException e) {
        reply.error(18456, 14, "Login failed for user '" + user + "'.");
        reply.done(0x02, 0, 0);
      }
    }

    void batch(String sql, Reply reply) {
      try {
        sql = declarations(sql, reply);
        String cmd = sql.trim();
        String lower = cmd.toLowerCase();
        if (lower.contains("@@trancount")) {
          if (lower.contains("commit transaction")) db.commit();
          else if (lower.contains("rollback transaction")) db.rollback();
          if (lower.contains("implicit_transactions on")) db.setAutoCommit(false);
          else if (lower.contains("implicit_transactions off")) db.setAutoCommit(true);
          reply.done(0, 0, 0);
        } else if (lower.startsWith("set ")) {
          if (lower.startsWith("set implicit_transactions")) db.setAutoCommit(!lower.endsWith("on"));
          reply.done(0, 0, 0);
        } else if (lower.startsWith("use ")) {
          use(cmd.substring(4).trim(), reply);
        } else if (lower.matches("(exec\\s+)?sp_server_info")) {
          serverInfo(reply);
        } else if (lower.matches("(exec\\s+)?sp_tables\\b.*")) {
          tables(cmd, reply);
        } else if (lower.contains("master..") || lower.contains("master.dbo.")) {
          // SQL Server has a master database; here any reference through master.. or master.dbo.
          // gets invalid object name error 208.
          reply.error(208, 16, "Invalid object name '" + cmd + "'.");
          reply.done(0x02, 0, 0);
        } else {
          run(cmd, reply);
        }
      } catch (SQLException e) {
        reply.error(e.getErrorCode(), 16, e.getMessage());
        reply.done(0x02, 0, 0);
      }
    }

    /** DECLARE lines are dropped; "select @v = value" lines keep the value for later use. */
    private String declarations(String sql, Reply reply) {
      Pattern declare = Pattern.compile("\\A\\s*DECLARE\\s+@\\w+\\s+[^\\n]*\\n", Pattern.CASE_INSENSITIVE);
      Pattern assign = Pattern.compile("\\A\\s*select\\s+(@\\w+)\\s*=\\s*([^\\n]*)\\n", Pattern.CASE_INSENSITIVE);
      while (true) {
        Matcher m = declare.matcher(sql);
        if (m.find()) {
          sql = sql.substring(m.end());
          continue;
        }
        m = assign.matcher(sql);
        if (m.find()) {
          // The value is kept as unevaluated text for the rest of the session and pasted in place
          // of the name. SQL Server evaluates the expression into a typed variable that lives only
          // for its batch.
          variables.put(m.group(1).toUpperCase(), m.group(2).trim());
          reply.done(0x10, 0xC1, 1);
          sql = sql.substring(m.end());
          continue;
        }
        break;
      }
      Matcher v = Pattern.compile("@\\w+").matcher(sql);
      StringBuffer out = new StringBuffer();
      while (v.find()) {
        String value = variables.get(v.group().toUpperCase());
        v.appendReplacement(out, Matcher.quoteReplacement(value != null ? value : v.group()));
      }
      v.appendTail(out);
      return out.toString();
    }

    private void use(String database, Reply reply) throws SQLException {
      if (database.equalsIgnoreCase(db.getCatalog())) {
        // the H2 database itself
      } else {
        try (ResultSet rs = db.getMetaData().getSchemas(null, database.toUpperCase())) {
          if (!rs.next()) {
            reply.error(911, 16, "Database '" + database + "' does not exist.");
            reply.done(0x02, 0, 0);
            return;
          }
        }
        // A database name is taken as an H2 schema. The environment change sent next has an empty
        // old value, where SQL Server gives the previous database.
        db.setSchema(database.toUpperCase());
      }
      reply.envDatabase(database);
      reply.done(0, 0, 0);
    }

    private void serverInfo(Reply reply) throws SQLException {
      DatabaseMetaData md = db.getMetaData();
      // Only five attributes come back, filled from H2's metadata; SQL Server's sp_server_info
      // lists many more.
      try (PreparedStatement ps = db.prepareStatement(
          "SELECT * FROM (VALUES (1, 'DBMS_NAME', CAST(? AS VARCHAR)), (2, 'DBMS_VER', ?),"
          + " (10, 'OWNER_TERM', ?), (13, 'TABLE_LENGTH', ?), (101, 'QUALIFIER_TERM', ?))"
          + " AS T(ATTRIBUTE_ID, ATTRIBUTE_NAME, ATTRIBUTE_VALUE)")) {
        ps.setString(1, md.getDatabaseProductName());
        ps.setString(2, md.getDatabaseProductVersion());
        ps.setString(3, md.getSchemaTerm());
        ps.setString(4, String.valueOf(md.getMaxTableNameLength()));
        ps.setString(5, md.getCatalogTerm());
        try (ResultSet rs = ps.executeQuery()) {
          reply.resultSet(rs);
        }
      }
    }

    /** exec sp_tables [@table_name = 'p'] [, @table_owner = 'p'] [, @table_qualifier = 'c'] [, @table_type = "'T',..."] */
    private void tables(String cmd, Reply reply) throws SQLException {
      Map<String, String> args = new HashMap<>();
      Matcher m = Pattern.compile("@(\\w+)\\s*=\\s*('(?:[^']|'')*'|\"(?:[^\"]|\"\")*\")").matcher(cmd);
      while (m.find()) {
        String v = m.group(2);
        args.put(m.group(1).toLowerCase(), v.substring(1, v.length() - 1));
      }
      String types = args.get("table_type");
      // The first two columns come back as TABLE_CATALOG and TABLE_SCHEMA, where SQL Server's
      // sp_tables names them TABLE_QUALIFIER and TABLE_OWNER.
      StringBuilder sql = new StringBuilder(
          "SELECT TABLE_CATALOG, TABLE_SCHEMA, TABLE_NAME, TABLE_TYPE, REMARKS FROM (SELECT TABLE_CATALOG,"
          + " TABLE_SCHEMA, TABLE_NAME, CASE TABLE_TYPE WHEN 'BASE TABLE' THEN 'TABLE' ELSE TABLE_TYPE END"
          + " TABLE_TYPE, REMARKS FROM INFORMATION_SCHEMA.TABLES) T WHERE TABLE_NAME LIKE ?"
          + " AND TABLE_SCHEMA LIKE ? AND TABLE_CATALOG LIKE ?");
      String[] typeList = types == null ? new String[0] : types.replace("'", "").split(",");
      if (typeList.length > 0) {
        sql.append(" AND TABLE_TYPE IN (?");
        for (int i = 1; i < typeList.length; i++) sql.append(", ?");
        sql.append(")");
      }
      sql.append(" ORDER BY TABLE_TYPE, TABLE_SCHEMA, TABLE_NAME");
      try (PreparedStatement ps = db.prepareStatement(sql.toString())) {
        ps.setString(1, args.getOrDefault("table_name", "%").replace("''", "'"));
        ps.setString(2, args.getOrDefault("table_owner", "%").replace("''", "'"));
        ps.setString(3, args.getOrDefault("table_qualifier", "%").replace("''", "'"));
        for (int i = 0; i < typeList.length; i++) ps.setString(4 + i, typeList[i].trim());
        try (ResultSet rs = ps.executeQuery()) {
          reply.resultSet(rs);
        }
      }
    }

    private void run(String sql, Reply reply) throws SQLException {
      try (Statement st = db.createStatement()) {
        boolean isResult = st.execute(sql);
        while (true) {
          if (isResult) {
            try (ResultSet rs = st.getResultSet()) {
              reply.resultSet(rs);
            }
          } else {
            int count = st.getUpdateCount();
            if (count == -1) break;
            String verb = sql.toLowerCase();
            if (verb.startsWith("insert") || verb.startsWith("update") || verb.startsWith("delete")
                || verb.startsWith("merge")) {
              reply.done(0x10, verb.startsWith("insert") ? 0xC3 : verb.startsWith("delete") ? 0xC4 : 0xC5, count);
            } else {
              reply.done(0, 0, 0);
            }
          }
          isResult = st.getMoreResults();
        }
      }
    }
  }

  private static String unicode(byte[] b, int offset, int chars) {
    return new String(b, offset, chars * 2, StandardCharsets.UTF_16LE);
  }

  /** The login scramble: each byte had its nibbles swapped and was XORed with 0xA5. */
  private static int unscramble(byte b) {
    int x = (b & 0xff) ^ 0xA5;
    return ((x << 4) & 0xf0) | ((x >> 4) & 0x0f);
  }

  // ---------------------------------------------------------------- reply tokens

  private static class Reply {
    private final ByteArrayOutputStream buf = new ByteArrayOutputStream();

    void u8(int v) {
      buf.write(v);
    }

    void u16(int v) {
      buf.write(v);
      buf.write(v >> 8);
    }

    void i32(int v) {
      u16(v);
      u16(v >> 16);
    }

    void bytes(byte[] b) {
      buf.write(b, 0, b.length);
    }

    void bVarChar(String s) {
      u8(s.length());
      bytes(s.getBytes(StandardCharsets.UTF_16LE));
    }

    /**
     * Callers never set the more-results bit (0x01), which SQL Server sets on each done token but
     * the last of a response.
     */
    void done(int status, int command, int count) {
      u8(0xFD);
      u8(status);
      u8(0);
      u8(command);
      u8(0);
      i32(count);
    }

    void loginAck() {
      byte[] name = "H2 stand-in".getBytes(StandardCharsets.UTF_16LE);
      u8(0xAD);
      u16(10 + name.length);
      u8(1);
      i32(0x07000000);
      u8(name.length / 2);
      bytes(name);
      i32(0);
    }

    void envDatabase(String database) {
      byte[] name = database.getBytes(StandardCharsets.UTF_16LE);
      u8(0xE3);
      u16(3 + name.length);
      u8(1);
      bVarChar(database);
      u8(0);
    }

    void error(int number, int severity, String message) {
      byte[] text = message.getBytes(StandardCharsets.UTF_16LE);
      u8(0xAA);
      u16(4 + 1 + 1 + 2 + text.length + 1 + 1 + 2);
      i32(number);
      u8(1);
      u8(severity);
      u16(message.length());
      bytes(text);
      u8(0);
      u8(0);
      u16(0);
    }

    /** Column metadata, one row token per row, and the done token of a select. */
    void resultSet(ResultSet rs) throws SQLException {
      ResultSetMetaData md = rs.getMetaData();
      int n = md.getColumnCount();
      int[] kinds = new int[n + 1];
      u8(0x81);
      u16(n);
      for (int i = 1; i <= n; i++) {
        u16(0);
        u16(md.isNullable(i) == ResultSetMetaData.columnNoNulls ? 0 : 1);
        switch (md.getColumnType(i)) {
          case Types.INTEGER: case Types.SMALLINT: case Types.TINYINT:
            kinds[i] = 38; u8(38); u8(4); break;
          case Types.BOOLEAN: case Types.BIT:
            kinds[i] = 104; u8(104); u8(1); break;
          case Types.REAL: case Types.FLOAT: case Types.DOUBLE:
            kinds[i] = 109; u8(109); u8(8); break;
          case Types.BIGINT: case Types.DECIMAL: case Types.NUMERIC:
            // Precision is always sent as 38, where SQL Server sends the column's own precision.
            kinds[i] = 108; u8(108); u8(17); u8(38);
            u8(md.getColumnType(i) == Types.BIGINT ? 0 : Math.max(0, Math.min(38, md.getScale(i)))); break;
          case Types.DATE: case Types.TIME: case Types.TIMESTAMP: case Types.TIMESTAMP_WITH_TIMEZONE:
            kinds[i] = 111; u8(111); u8(8); break;
          case Types.BINARY: case Types.VARBINARY: case Types.LONGVARBINARY: case Types.BLOB:
            kinds[i] = 165; u8(165); u16(8000); break;
          default:
            kinds[i] = 231; u8(231); u16(4000); break;
        }
        bVarChar(md.getColumnLabel(i));
      }
      int rows = 0;
      while (rs.next()) {
        rows++;
        u8(0xD1);
        for (int i = 1; i <= n; i++) value(rs, i, kinds[i], md.getScale(i));
      }
      done(0x10, 0xC1, rows);
    }

    private void value(ResultSet rs, int i, int kind, int scale) throws SQLException {
      switch (kind) {
        case 38: {
          int v = rs.getInt(i);
          if (rs.wasNull()) u8(0); else { u8(4); i32(v); }
          break;
        }
        case 104: {
          boolean v = rs.getBoolean(i);
          if (rs.wasNull()) u8(0); else { u8(1); u8(v ? 1 : 0); }
          break;
        }
        case 109: {
          double v = rs.getDouble(i);
          if (rs.wasNull()) u8(0); else { u8(8); long l = Double.doubleToLongBits(v); i32((int) l); i32((int) (l >> 32)); }
          break;
        }
        case 108: {
          BigDecimal v = rs.getBigDecimal(i);
          if (v == null) { u8(0); break; }
          byte[] mag = v.setScale(Math.max(0, scale), BigDecimal.ROUND_HALF_UP).unscaledValue().abs().toByteArray();
          u8(17);
          u8(v.signum() < 0 ? 0 : 1);
          for (int k = 0; k < 16; k++) u8(k < mag.length ? mag[mag.length - 1 - k] : 0);
          break;
        }
        case 111: {
          Timestamp v = rs.getTimestamp(i);
          if (v == null) { u8(0); break; }
          LocalDateTime t = v.toLocalDateTime();
          long days = ChronoUnit.DAYS.between(BASE.toLocalDate(), t.toLocalDate());
          long millis = ChronoUnit.MILLIS.between(t.toLocalDate().atStartOfDay(), t);
          u8(8);
          i32((int) days);
          i32((int) (millis * 3 / 10));
          break;
        }
        case 165: {
          byte[] v = rs.getBytes(i);
          if (v == null) u16(0xFFFF); else { u16(v.length); bytes(v); }
          break;
        }
        default: {
          String v = rs.getString(i);
          if (v == null) u16(0xFFFF); else { byte[] b = v.getBytes(StandardCharsets.UTF_16LE); u16(b.length); bytes(b); }
        }
      }
    }

    /** Splits the reply into packets of type 4, the last with status 1. */
    void send(OutputStream out) throws IOException {
      byte[] data = buf.toByteArray();
      int offset = 0;
      do {
        // Packets are at most 4096 bytes whatever packet size the client asked for, since the
        // login's requested size is not read.
        int n = Math.min(PACKET - 8, data.length - offset);
        boolean last = offset + n == data.length;
        int length = n + 8;
        out.write(new byte[] {4, (byte) (last ? 1 : 0), (byte) (length >> 8), (byte) length, 0, 0, 0, 0});
        out.write(data, offset, n);
        offset += n;
      } while (offset < data.length);
      out.flush();
    }
  }
}
