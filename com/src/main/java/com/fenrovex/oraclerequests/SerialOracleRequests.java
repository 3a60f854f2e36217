package com.fenrovex.oraclerequests;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashSet;
import java.util.Set;

/**
 * The request queue between WBClient and WBServer: each request and its answer are stored
 * serialized under the request's id in the table WB_REQUESTS (schema in
 * schema.sql beside this class). The database is an Oracle-mode JDBC one, set by the system
 * properties wb.queue.url, wb.queue.user and wb.queue.password; by default an H2 file database in
 * the user's home folder that the WBServer and WBClient processes share.
 */
public class SerialOracleRequests {

	public enum SERVER_TYPE { VALMETRO }

	private static final String DEFAULT_URL = "jdbc:h2:~/wbqueue;MODE=Oracle;AUTO_SERVER=TRUE;DB_CLOSE_DELAY=-1";
	private static final String NEW = "NEW";
	private static final String TAKEN = "TAKEN";
	private static final String DONE = "DONE";
	private static final long POLL_MS = 200;

	private static final Set<String> SCHEMA_READY = new HashSet<String>();

	private SERVER_TYPE serverType;

	/**
	 * A client's queue, which writes requests for the VALMETRO server.
	 */
	public SerialOracleRequests() {
		this(SERVER_TYPE.VALMETRO);
	}

	/**
	 * Creates the queue's table once a database and JVM; concurrent creation fails in H2.
	 */
	public SerialOracleRequests(SERVER_TYPE serverType) {
		this.serverType = serverType;
		synchronized (SCHEMA_READY) {
			try (InputStream in = SerialOracleRequests.class.getResourceAsStream("schema.sql");
					Connection con = connect(); Statement st = con.createStatement()) {
				if (!SCHEMA_READY.add(con.getMetaData().getURL()))
					return;
				for (String sql : new String(in.readAllBytes(), StandardCharsets.UTF_8).split(";")) {
					if (!sql.isBlank())
						st.execute(sql);
				}
			} catch (Exception e) {
				throw new RuntimeException("Unable to open the request queue", e);
			}
		}
	}

	private Connection connect() throws Exception {
		return DriverManager.getConnection(System.getProperty("wb.queue.url", DEFAULT_URL),
				System.getProperty("wb.queue.user", "sa"), System.getProperty("wb.queue.password", ""));
	}

	/**
	 * Queues the request for this instance's server type and returns its id. reqCode is stored with
	 * it as given.
	 */
	public long writeRequest(Object req, int reqCode) throws Exception {
		try (Connection con = connect();
				Statement st = con.createStatement();
				ResultSet rs = st.executeQuery("SELECT WB_REQUEST_SEQ.NEXTVAL FROM DUAL");
				PreparedStatement ps = con.prepareStatement(
						"INSERT INTO WB_REQUESTS (REQ_ID, SERVER_TYPE, REQ_CODE, STATUS, REQUEST) VALUES (?, ?, ?, ?, ?)")) {
			rs.next();
			long id = rs.getLong(1);
			ps.setLong(1, id);
			ps.setString(2, serverType.name());
			ps.setInt(3, reqCode);
			ps.setString(4, NEW);
			ps.setBytes(5, serialize(req));
			ps.executeUpdate();
			return id;
		}
	}

	/**
	 * Takes the oldest waiting request as {Long id, request}, or returns null when none waits. Each
	 * request is handed out once, also across processes.
	 */
	public Object[] readRequest() throws Exception {
		try (Connection con = connect();
				PreparedStatement ps = con.prepareStatement(
						"SELECT REQ_ID, REQUEST FROM WB_REQUESTS WHERE SERVER_TYPE = ? AND STATUS = ? ORDER BY REQ_ID");
				PreparedStatement take = con.prepareStatement(
						"UPDATE WB_REQUESTS SET STATUS = ? WHERE REQ_ID = ? AND STATUS = ?")) {
			ps.setString(1, serverType.name());
			ps.setString(2, NEW);
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					take.setString(1, TAKEN);
					take.setLong(2, rs.getLong(1));
					take.setString(3, NEW);
					if (take.executeUpdate() == 1)
						return new Object[] { rs.getLong(1), deserialize(rs.getBytes(2)) };
				}
			}
			return null;
		}
	}

	public void writeResponse(long id, Object ro) throws Exception {
		try (Connection con = connect();
				PreparedStatement ps = con.prepareStatement("UPDATE WB_REQUESTS SET RESPONSE = ?, STATUS = ? WHERE REQ_ID = ?")) {
			ps.setBytes(1, serialize(ro));
			ps.setString(2, DONE);
			ps.setLong(3, id);
			ps.executeUpdate();
		}
	}

	/**
	 * Waits up to timeoutMs for the answer to request id and returns it, null included. No answer in
	 * time throws an Exception.
	 */
	public Object readResponse(long id, long timeoutMs) throws Exception {
		long end = System.currentTimeMillis() + timeoutMs;
		do {
			try (Connection con = connect();
					PreparedStatement ps = con.prepareStatement("SELECT RESPONSE FROM WB_REQUESTS WHERE REQ_ID = ? AND STATUS = ?")) {
				ps.setLong(1, id);
				ps.setString(2, DONE);
				try (ResultSet rs = ps.executeQuery()) {
					if (rs.next())
						return deserialize(rs.getBytes(1));
				}
			}
			Thread.sleep(POLL_MS);
		} while (System.currentTimeMillis() < end);
		throw new Exception("No response for request id=" + id + " within " + timeoutMs + " ms");
	}

	private static byte[] serialize(Object o) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(o);
		}
		return bytes.toByteArray();
	}

	private static Object deserialize(byte[] b) throws Exception {
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(b))) {
			return in.readObject();
		}
	}
}
