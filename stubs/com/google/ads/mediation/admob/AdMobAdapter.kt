// Stand-in for the AdMob mediation adapter; only its class name keys the extras bundle.
package com.google.ads.mediation.admob

class AdMobAdapter
