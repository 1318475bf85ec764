// Stand-in for the Start.io (StartApp) SDK: no network; see standin.ads.AdFill.
package com.startapp.sdk.adsbase;

public class Ad {
}
