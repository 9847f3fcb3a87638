/* Stand-in for the Facebook SDK 3 (sign-in): logging options. */
package com.facebook;

public enum LoggingBehavior {
	INCLUDE_ACCESS_TOKENS
}
