package com.bellenor.obdenia.lib.utils;

/**
 * Web helpers of the library; WsBase imports it but uses none of them yet.
 */
public class WebUtils {
}
