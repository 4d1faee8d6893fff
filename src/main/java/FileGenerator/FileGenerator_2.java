/*
 * Writes two text files of synthetic records for a key-based join. The first file holds each key
 * from 0 to numberOfTuples1-1 exactly once, in shuffled order. The second file holds
 * numberOfTuples2 records whose keys are drawn at random from that same range, so each of its keys
 * also appears in the first file. Each line is "id", the key padded to eight digits, then random
 * strings, and the final line of each file is written without a trailing newline.
 */
package FileGenerator;

import java.io.File;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.StringJoiner;
import java.util.concurrent.ThreadLocalRandom;

public class FileGenerator_2 {
	private static final int ATTR_LENGTH = 20;	//length of each random attribute value

	final static int numberOfAttributes1 = 3;
	final static int numberOfAttributes2 = 3;
	static RandomString gen = new RandomString(ATTR_LENGTH, ThreadLocalRandom.current());

	public static void main(String args[]) throws Exception {
		if (args.length < 4) {
			System.out.println("Not enough arguments");
			System.out.println("usage : output_file1  num_of_lines1 ouput_file2 num_of_lines2");
			System.exit(1);
		}

		String pathFile1 = args[0];
		int numberOfTuples1 = Integer.valueOf(args[1]);
		String pathFile2 = args[2];
		int numberOfTuples2 = Integer.valueOf(args[3]);

		// Both counts must be at least one because the last-line code always reads an element;
		// with a count of one the loops below write nothing.
		if (numberOfTuples1 < 1 || numberOfTuples2 <1  ) {
			System.out.println("usage : output_file1  num_of_lines1 ouput_file2 num_of_lines2");
			System.out.println("number_of_tuples should be greater than 0");
			System.exit(1);
		}

		File file1 = new File(pathFile1);
		PrintWriter pw1 = new PrintWriter(file1);
		
		List<Integer> numbers = new ArrayList<Integer>();	//list of integers

		for (int i=0; i<numberOfTuples1; i++) {
			numbers.add(i);
		}

		// Shuffling keeps the keys of file one unique while randomising their order.
		Collections.shuffle(numbers);

		// i is declared outside the loop so that afterwards it indexes the last shuffled key,
		// numberOfTuples1-1.
		int i=0;
		for (i = 0; i < numberOfTuples1 - 1; i++) {	//writes the first numberOfTuples1-1 into the file
			pw1.write(getTuple(numbers.get(i), 2, ATTR_LENGTH));
			pw1.flush();
		}

		//writes the last tuple
		StringJoiner sj = new StringJoiner(" ");
		for (int j = 0; j < 2; j++) {
			sj.add(getRandomString(ATTR_LENGTH));
		}

		String x = String.valueOf(numbers.get(i));

		// Key 42 becomes "00000042"; keys of eight or more digits are left unchanged.
		while (x.length() < 8) {
			x = "0" + x;
		}


		pw1.write("id" + x + " " + sj.toString());
		pw1.flush();
		pw1.close();

		File file2 = new File(pathFile2);
		PrintWriter pw2 = new PrintWriter(file2);
		Random r = new Random();
		
		//write the first numberOfTuples2-1 into the file
		for (i = 0; i < numberOfTuples2 - 1; i++) {		
			// Keys in file two may repeat.
			int key = r.nextInt(numberOfTuples1);	//produces a random integer between 0 and numberOfTuples1-1
			pw2.write(getTuple(key, 2, ATTR_LENGTH));
			pw2.flush();
		}

		//write the last tuple
		sj = new StringJoiner(" ");
		int key = r.nextInt(numberOfTuples1);
		
		for (int k = 0; k < 2; k++) {
			sj.add(getRandomString(ATTR_LENGTH));
		}
		
		x = String.valueOf(key);
		
		while (x.length() < 8) {
			x = "0" + x;
		}

		pw2.write("id" + x + " " + sj.toString());
		pw2.flush();
		pw2.close();
		
		System.out.println("Done");
	}

	public static String getTuple(int key, int numberOfAttributes, int randomLen) {
		// The "\n" suffix ends each line from here, which is why the last lines are built
		// separately.
		StringJoiner sj = new StringJoiner(" ", "", "\n");

		for (int i = 0; i < numberOfAttributes; i++) {
			sj.add(getRandomString(randomLen));
		}
		String x = String.valueOf(key);

		// creating the keys
		while (x.length() < 8) {
			x = "0" + x;
		}

		return "id" + x + " " + sj.toString();
	}

	public static String getRandomString(int len) {

		return gen.nextString();
	}

}
