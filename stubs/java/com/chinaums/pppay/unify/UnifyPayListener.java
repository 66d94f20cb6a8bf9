// Stand-in for the China UMS unified pay SDK (com.chinaums.pppay.unify), written for this project from the app's calls.
package com.chinaums.pppay.unify;

/**
 * Receives the result of {@link UnifyPayPlugin#sendPayRequest}: resultCode "0000" means paid,
 * anything else not paid; resultInfo is a message for the log or the user.
 */
public interface UnifyPayListener {
    void onResult(String resultCode, String resultInfo);
}
