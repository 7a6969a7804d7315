// Stand-in for the Agricultural Bank of China caller SDK (com.example.caller.BankABCCaller, a vendor jar
// not available here). The bank's app is never installed in this build, so isBankABCAvaiable answers
// false and startBankABC only logs the request.
package com.example.caller;

import android.content.Context;

import com.orhanobut.logger.Logger;

public class BankABCCaller {

    public static boolean isBankABCAvaiable(Context context) {
        return false;
    }

    public static void startBankABC(Context context, String callerPackage, String callerActivity, String method, String token) {
        Logger.w("农行掌银未安装, 未发起 " + method + " (" + callerPackage + "/" + callerActivity + ")");
    }
}
