// Stand-in for Google Analytics' tracker: nothing calls its members.
package com.google.android.gms.analytics;

/**
 * Empty here, unlike the library's Tracker, which has send and setScreenName.
 */
public class Tracker
{
}
