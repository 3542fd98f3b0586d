package com.bellenor.obdenia.lib.base;

public class Exceptions {

	/**
	 * Thrown where a case (an id, a transport, a dialog id) has no handling.
	 */
	public static class NotImplementedException extends RuntimeException {
		public NotImplementedException() {
			super("Not implemented");
		}
	}
}
