// Stand-in for the channel SDK's auth token.
package com.ydtx.rhsdk.verify;

public class UToken {
}
