/*
 * Text helpers for stripping accents, plus two independent email checks of different strictness.
 */
package com.bellenor.obdenia.lib.utils;

import java.text.Normalizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

	public static String removeAccents(String s) {
		// NFD splits accented letters into a base letter plus a combining mark. The replace then
		// drops every non-ASCII char, so "é" becomes "e", while characters with no ASCII base
		// vanish entirely.
		String temp = Normalizer.normalize(s, Normalizer.Form.NFD);
		return temp.replaceAll("[^\\p{ASCII}]", "");
	}

	public static boolean isValidEmailAddress(String email) {
		// The whole string must match, so it has to end with a dot followed only by lowercase
		// letters; an uppercase final part fails.
		Pattern pattern = Pattern.compile(".+@.+\\.[a-z]+");
		Matcher matcher = pattern.matcher(email);
		return matcher.matches();
	}

	public static boolean checkEmailValidation(String email)
	{
		if(email.isEmpty()) return false;
		if(!email.contains("@")) return false;

		Pattern invalidChars = Pattern.compile("[^a-z0-9@_.-]", Pattern.CASE_INSENSITIVE);

		boolean checkInvalidChars;
		boolean checkSingleAt;
		boolean checkDotSequenceEnds;
		boolean checkLocalLength;
		boolean checkEmailLength;
		boolean checkDotDomain;

		// Counts @ signs by how much shorter the string gets when they are removed.
		int atSignCount = email.length() - email.replace("@", "").length();
		checkInvalidChars = !invalidChars.matcher(email).find();
		checkSingleAt = atSignCount == 1;
		checkDotSequenceEnds = !(email.startsWith(".") || email.endsWith("."));
		// indexOf finds the first @, so the part before it must be 1 to 64 chars long.
		checkLocalLength = (email.indexOf("@") <= 64 && email.indexOf("@") >= 1);
		checkEmailLength = email.length() <= 255;
		// The part from the @ onward must contain at least one dot.
		checkDotDomain = (email.substring(email.indexOf("@"))).contains(".");


		return checkInvalidChars && checkSingleAt && checkDotSequenceEnds && checkLocalLength && checkEmailLength && checkDotDomain;
	}
}
