// Stand-in for the channel SDK's listener interface, as MainActivity implements it.
package com.ydtx.rhsdk;

import com.ydtx.rhsdk.verify.URealNameInfo;
import com.ydtx.rhsdk.verify.UToken;

public interface IYDActivitySDKListener {
    void onAuthResult(UToken token);

    void onRealNameResult(URealNameInfo realNameInfo);

    void onLoginResult(String token);

    void onSwitchAccount();

    void onSwitchAccount(String params);

    void onLogout();

    void onResult(int code, String msg);

    void onCancelQuitResult();

    void onSureQuitResult();
}
