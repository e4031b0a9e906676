/*
 * Regenerates the resource symbol table with aapt, then checks that every int constant in R's
 * nested classes appears in it as a whole line with the same kind, name and value.
 */
package com.sydanex.whichcamefirst.ads;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.nio.file.*;
import org.junit.Test;

public class RTest {
	@Test
	public void everyIdNamesItsResource() throws Exception {
		// The test stops here unless aapt exits with status zero; it writes R.txt into target.
		assertEquals(0, new ProcessBuilder("aapt", "package", "-f", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res",
				"-J", "target", "--output-text-symbols", "target").inheritIO().start().waitFor());
		String symbols = Files.readString(Path.of("target/R.txt"));
		for (Class<?> type : R.class.getClasses())
			for (Field field : type.getFields())
				if (field.getType() == int.class) {
					int id = field.getInt(null);
					String line = "int " + type.getSimpleName() + " " + field.getName() + " "
							+ (type == R.styleable.class ? id : String.format("0x%08x", id)) + "\n";
					assertTrue(line, symbols.contains(line));
				}
	}
}
