/*
 * Holds integer result codes as constants, with no behavior of its own.
 */
package com.eltetec.offerwall.utils.codes;

public class ResultCodes {
	public static final int CODE_1001 = 1001;
	public static final int CODE_1002 = 1002;
	public static final int CODE_1003 = 1003;
	public static final int CODE_2001 = 2001;
	public static final int CODE_2002 = 2002;
	public static final int CODE_2003 = 2003;
	public static final int CODE_2004 = 2004;
}
