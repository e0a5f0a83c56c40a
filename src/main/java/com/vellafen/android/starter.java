/*
 * Holds two process-wide strings, the backend base URL and its token, assigned when
 * _process_globals runs.
 */
package com.vellafen.android;

/**
 * Process settings: the address of the app's web backend and the token that it expects.
 */
public class starter {
public static String _strurl = "";
public static String _token = "";

public static String  _process_globals() throws Exception{
_strurl = "http://127.0.0.1:8080/";
_token = "vellafen-app";
return "";
}
}
