package net.minecraft.util.org.apache.commons.io;

// Stand-in of the server's own copy of commons-io (stubs/): hands on to commons-io.

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IOUtils {
	public static int copy(InputStream in, OutputStream out) throws IOException {
		return org.apache.commons.io.IOUtils.copy(in, out);
	}
}
