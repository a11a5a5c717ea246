// Stand-in for MobSDK: the privacy grant is accepted and nothing else happens.
package com.mob;

public class MobSDK {

    public static void submitPolicyGrantResult(boolean granted, Object callback) {
    }
}
