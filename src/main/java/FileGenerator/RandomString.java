/*
 * Builds fixed-length strings by drawing each character from 62 letters and digits with a
 * caller-supplied Random, so one seed repeats the output.
 */
package FileGenerator;

import java.util.Random;

public class RandomString {
	private static final String SYMBOLS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

	private final int length;
	private final Random random;

	public RandomString(int length, Random random) {
		this.length = length;
		this.random = random;
	}

	//returns a new string of length letters and digits
	public String nextString() {
		// A length of zero gives an empty string.
		char[] chars = new char[length];
		for (int i = 0; i < length; i++) {
			chars[i] = SYMBOLS.charAt(random.nextInt(SYMBOLS.length()));
		}
		return new String(chars);
	}
}
