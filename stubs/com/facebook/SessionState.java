/* Stand-in for the Facebook SDK 3 (sign-in): the states of a Session. */
package com.facebook;

public enum SessionState {
	CREATED, CREATED_TOKEN_LOADED, OPENED, CLOSED
}
