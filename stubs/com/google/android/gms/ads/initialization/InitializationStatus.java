// Stand-in for the Google Mobile Ads SDK interface of the same name: only the members this
// project calls. No ad service is contacted and no ad ever fills.
package com.google.android.gms.ads.initialization;

/**
 * What initialization reports. The project reads nothing from it.
 */
public interface InitializationStatus {
}
