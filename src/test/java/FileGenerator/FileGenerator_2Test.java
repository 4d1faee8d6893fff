/*
 * Tests FileGenerator_2 end to end in a per-test temporary folder. One test calls main in-process
 * and checks that the first file holds keys id00000000 to id00000004 once each, and that each line
 * of the second file reuses one of them. The other runs the class in a child JVM to check that bad
 * arguments end it with status 1 and a message.
 */
package FileGenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileGenerator_2Test {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void writesFile1KeysOnceAndFile2KeysFromFile1() throws Exception {
		File file1 = new File(folder.getRoot(), "file1.txt");
		File file2 = new File(folder.getRoot(), "file2.txt");
		// Arguments are path1, count1, path2, count2; the counts 5 and 7 are the line counts
		// checked below.
		FileGenerator_2.main(new String[] {file1.getPath(), "5", file2.getPath(), "7"});

		String text1 = read(file1);
		String text2 = read(file2);
		// The generator must not end either file with a newline after its last line.
		assertFalse(text1.endsWith("\n"));
		assertFalse(text2.endsWith("\n"));

		List<String> keys = new ArrayList<String>();
		for (String line : text1.split("\n")) {
			keys.add(keyOf(line));
		}
		// Sorting makes the check independent of the order the lines were written in.
		Collections.sort(keys);
		assertEquals(Arrays.asList("id00000000", "id00000001", "id00000002", "id00000003", "id00000004"), keys);

		String[] lines2 = text2.split("\n");
		assertEquals(7, lines2.length);
		for (String line : lines2) {
			assertTrue(line, keys.contains(keyOf(line)));
		}
	}

	@Test
	public void rejectsTooFewArgumentsAndZeroCount() throws Exception {
		assertRejected("Not enough arguments", "a.txt", "1", "b.txt");
		assertRejected("number_of_tuples should be greater than 0", "a.txt", "0", "b.txt", "1");
	}

	private void assertRejected(String message, String... args) throws Exception {
		// A separate JVM started from the current java.home and classpath lets the test read the
		// exit status of 1 that a rejection must produce.
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		List<String> command = new ArrayList<String>(Arrays.asList(java, "-cp", System.getProperty("java.class.path"), "FileGenerator.FileGenerator_2"));
		command.addAll(Arrays.asList(args));
		File output = folder.newFile();
		// Standard error is merged into the output file, so the message is found whichever stream
		// it was printed to.
		Process process = new ProcessBuilder(command).directory(folder.getRoot()).redirectErrorStream(true).redirectOutput(output).start();

		assertEquals(1, process.waitFor());
		assertTrue(read(output).contains(message));
	}

	//checks that a line is a key and two 20-character attributes, and returns the key
	private static String keyOf(String line) {
		assertTrue(line, line.matches("id\\d{8}( [A-Za-z0-9]{20}){2}"));
		// The key is the first 10 characters: id plus eight digits.
		return line.substring(0, 10);
	}

	private static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}
}
