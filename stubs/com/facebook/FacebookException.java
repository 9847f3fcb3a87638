/* Stand-in for the Facebook SDK 3 (sign-in): the SDK's error. */
package com.facebook;

public class FacebookException extends RuntimeException {
}
