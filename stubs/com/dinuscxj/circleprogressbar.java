// Stand-in for com.dinuscxj.circleprogressbar, which held the key that JsonData reads. This stand-in holds
// no key: its value is not a valid AES key length, so JsonData.decrypt fails with its own "[decrypt]" error.
package com.dinuscxj;

public class circleprogressbar {

    public static String getcircleprogressbarnumber() {
        return "no key";
    }
}
