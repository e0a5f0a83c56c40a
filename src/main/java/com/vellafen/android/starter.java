package com.vellafen.android;

/**
 * Process settings: the address of the app's web backend and the token that it expects.
 */
public class starter {
public static String _strurl2 = "";
public static String _decodedtextthree = "";

public static String  _process_globals() throws Exception{
_strurl2 = "http://127.0.0.1:8080/";
_decodedtextthree = "vellafen-app";
return "";
}
}
