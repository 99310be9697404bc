// Stand-in for the channel SDK's real-name result.
package com.ydtx.rhsdk.verify;

public class URealNameInfo {
}
