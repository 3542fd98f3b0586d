package com.bellenor.obdenia.lib.utils;

/**
 * The library's web helpers. WsBase imports this class but calls none of it, so it holds nothing.
 */
public class WebUtils {
}
