// Stand-in for an ad network's full-screen (interstitial) ad; the network is not rebuilt here.
// It has no network: loading makes one ad ready, and showing a ready ad logs it and leaves none.
package ads;

import android.util.Log;

public class InterstitialAd {
	private boolean loaded;

	public void load() {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		Log.i("InterstitialAd", "interstitial shown");
		loaded = false;
	}
}
