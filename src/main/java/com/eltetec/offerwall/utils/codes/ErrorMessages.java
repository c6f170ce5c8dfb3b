/*
 * Maps error codes to messages from the app's string resources, looked up by name at runtime. Only
 * network, user-info and JSON codes are mapped, and any other code returns the caller's default
 * message.
 */
package com.eltetec.offerwall.utils.codes;

import android.content.Context;

public class ErrorMessages {
	public static final int NETWORK_ERROR = 1001;
	public static final int USER_INFO_ERROR = 1002;
	public static final int CODE_1003 = 1003;
	public static final int CODE_1004 = 1004;
	public static final int CODE_1005 = 1005;
	public static final int CODE_1006 = 1006;
	public static final int JSON_ERROR = 1007;
	public static final int CODE_1008 = 1008;

	private Context context;

	public ErrorMessages(Context context) {
		this.context = context;
	}

	public String getMessage(int code, String defaultMessage) {
		// Codes 1003 to 1006 and 1008, or any unknown code, return defaultMessage unchanged, null
		// included.
		String result = defaultMessage;
		switch (code) {
			case NETWORK_ERROR:
				// getIdentifier returns 0 when no string has this name, and getString(0) then
				// throws Resources.NotFoundException.
				result = context.getString(context.getResources().getIdentifier("eltetec_error_network", "string", context.getPackageName()));
				break;
			case USER_INFO_ERROR:
				result = context.getString(context.getResources().getIdentifier("eltetec_error_user_info_fail", "string", context.getPackageName()));
				break;
			case JSON_ERROR:
				result = context.getString(context.getResources().getIdentifier("eltetec_error_json", "string", context.getPackageName()));
				break;
		}
		return result;
	}

}
