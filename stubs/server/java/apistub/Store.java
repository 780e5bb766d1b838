// Part of the API stand-in: the in-memory store, seeded from stubs/server/seed.json. Tables are lists of rows
// (maps from field to value); what one action writes, the next reads.
package apistub;

import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public class Store {

	private final Map<String, List<Map<String, Object>>> tables;
	private final Map<String, byte[]> files = new HashMap<>();
	/** The verification codes sent, by phone number: the last one sent to each. */
	public final Map<String, String> codes = new HashMap<>();
	private final SecureRandom random = new SecureRandom();

	public Store(Map<String, List<Map<String, Object>>> tables) {
		this.tables = tables;
	}

	/** A store holding the seed data file (stubs/server/seed.json, or the file the property apistub.seed names). */
	public static Store seeded() throws IOException {
		File seed = new File(System.getProperty("apistub.seed", "stubs/server/seed.json"));
		String json = new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8);
		Map<String, List<Map<String, Object>>> tables = new GsonBuilder()
				.setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
				.fromJson(json, new TypeToken<LinkedHashMap<String, List<Map<String, Object>>>>() {
				}.getType());
		return new Store(tables);
	}

	public synchronized List<Map<String, Object>> table(String name) {
		return tables.computeIfAbsent(name, k -> new ArrayList<>());
	}

	/** The first row of the table whose field equals the value (compared as text), or null. */
	public synchronized Map<String, Object> find(String table, String field, Object value) {
		for (Map<String, Object> row : table(table)) {
			if (same(row.get(field), value)) {
				return row;
			}
		}
		return null;
	}

	/** Every row of the table whose field equals the value (compared as text). */
	public synchronized List<Map<String, Object>> where(String table, String field, Object value) {
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Map<String, Object> row : table(table)) {
			if (same(row.get(field), value)) {
				rows.add(row);
			}
		}
		return rows;
	}

	public synchronized Map<String, Object> add(String table, Map<String, Object> row) {
		table(table).add(row);
		return row;
	}

	private static boolean same(Object a, Object b) {
		return a != null && b != null && Objects.equals(String.valueOf(a), String.valueOf(b));
	}

	/** A new unique id with the given prefix. */
	public String newId(String prefix) {
		return prefix + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
	}

	/** A new six-digit verification code for the phone, kept as the one to check. */
	public String newCode(String mobile) {
		String code = String.format("%06d", random.nextInt(1000000));
		codes.put(mobile, code);
		return code;
	}

	/** The user whose current token this is, or null. */
	public Map<String, Object> userByToken(String token) {
		return token == null || token.isEmpty() ? null : find("users", "ymd_token", token);
	}

	/** Gives the user a new token (a new session) and returns it. */
	public String newToken(Map<String, Object> user) {
		String token = newId("t");
		user.put("ymd_token", token);
		return token;
	}

	public void putFile(String key, byte[] data) {
		files.put(key, data);
	}

	/** An uploaded file, or one shipped beside the seed data (stubs/server/files/), or null. */
	public byte[] file(String key) throws IOException {
		byte[] data = files.get(key);
		File shipped = new File(System.getProperty("apistub.files", "stubs/server/files"), key);
		if (data == null && !key.contains("..") && shipped.isFile()) {
			data = Files.readAllBytes(shipped.toPath());
		}
		return data;
	}

	/** A copy of the row holding only the given fields. */
	public static Map<String, Object> pick(Map<String, Object> row, String... fields) {
		Map<String, Object> out = new LinkedHashMap<>();
		for (String f : fields) {
			out.put(f, row.get(f));
		}
		return out;
	}
}
