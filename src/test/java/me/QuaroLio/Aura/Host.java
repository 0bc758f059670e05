package me.QuaroLio.Aura;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ExampleServer;

/** The example server with the plug-in enabled, fed lines as an admin or a player types them. */
class Host {
	/** A game whose lobby is at 0 64 0 and spawn at 10 64 10; the admin stands far off. */
	static final String READY = """
			connect Admin op
			Admin /aura create
			Admin /aura setup
			click Admin 1
			tp Admin 10 64 10
			click Admin 7
			close Admin
			tp Admin 100 64 100
			""";
	/** READY, and Bob and Carl in its lobby. */
	static final String JOINED = READY + """
			connect Bob
			connect Carl
			Bob /aura join
			Carl /aura join
			""";

	final Path dir;
	final ExampleServer server;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private int read;

	Host(Path dir, String... hooks) throws Exception {
		this.dir = dir;
		// The stream flushes automatically, so all printed text is already in out when run reads
		// it.
		server = new ExampleServer(dir.toFile(), new PrintStream(out, true, UTF_8), hooks);
	}

	/** Feeds the lines; returns what was printed since the last look. */
	String run(String lines) {
		// A trailing newline adds no empty line, since split drops trailing empty strings; run("")
		// still handles one empty line.
		for (String line : lines.split("\n"))
			server.handle(line);
		// read counts characters already returned: if 120 were read and 160 exist now, the last 40
		// come back.
		String all = out.toString(UTF_8), since = all.substring(read);
		read = all.length();
		return since;
	}

	/** Hands an exception to the plug-in's error report; returns what it printed. */
	String error(Exception e) throws Exception {
		Object plugin = Bukkit.getPluginManager().getPlugin("Aura");
		// This is called by reflection with the exact parameter type Exception, since the plug-in
		// is reached here only as a Plugin.
		plugin.getClass().getMethod("error", Exception.class).invoke(plugin, e);
		return run("");
	}

	String file(String name) throws Exception {
		return Files.readString(dir.resolve("plugins/Aura/" + name));
	}

	/** Edits a file of the plug-in by hand. */
	void edit(String name, String regex, String replacement) throws Exception {
		Files.writeString(dir.resolve("plugins/Aura/" + name), file(name).replaceAll(regex, replacement));
	}

	/** Sets a game option in data.yml by hand and reloads. */
	void option(String option, boolean on) throws Exception {
		// Leading whitespace is required, so only indented keys such as "  build: false" change;
		// the reload makes the plug-in read them.
		edit("data.yml", "(?m)^(\\s+" + option + "): \\w+", "$1: " + on);
		run("Admin /aura reload");
	}

	static String uuid(String name) {
		// This is the name-based UUID that offline servers give a player, and so the key the
		// plug-in writes to data.yml.
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(UTF_8)).toString();
	}
}
