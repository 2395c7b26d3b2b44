package de.renravex.common.utilities;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * String helpers shared by the libraries.
 */
public class StringUtils
{
	/**
	 * True for null and for the empty string.
	 */
	public static boolean isEmpty(String text)
	{
		return text == null || text.isEmpty();
	}

	/**
	 * SHA-1 of the UTF-8 text, its 20 bytes folded into one int by XOR of the five 4-byte words,
	 * without the sign bit: module ids are never negative, -1 stands for none.
	 */
	public static int sha1HashInt(String text) throws NoSuchAlgorithmException
	{
		byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
		int result = 0;
		for (int i = 0; i < digest.length; i += 4)
		{
			result ^= ((digest[i] & 0xff) << 24) | ((digest[i + 1] & 0xff) << 16) | ((digest[i + 2] & 0xff) << 8) | (digest[i + 3] & 0xff);
		}
		return result & Integer.MAX_VALUE;
	}

	/**
	 * Shortens the text to maxLength characters by putting "..." in place of its middle part. The
	 * kept head is 1/headDivisor of the room left, the tail the rest, so 2 keeps as much of the
	 * start as of the end. Texts that fit are returned as they are.
	 */
	public static String shorten(String text, int maxLength, int headDivisor)
	{
		final String ellipsis = "...";
		if (text == null || text.length() <= maxLength)
		{
			return text;
		}
		int room = Math.max(0, maxLength - ellipsis.length());
		int head = room / Math.max(1, headDivisor);
		int tail = room - head;
		return text.substring(0, head) + ellipsis + text.substring(text.length() - tail);
	}
}
