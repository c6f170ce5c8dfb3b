/*
 * Lets a Unity-style caller read and spend a user's points through the shared EltetecOfferwall
 * singleton, which it fetches lazily and caches. getPoint and usePoint go ahead only when the
 * singleton's stored user info holds a media key and a user id and a listener exists. Otherwise
 * they report "Eltetec uninitialized" through the matching error callback. Results arrive on the
 * EltetecOfferwallPointListener given to the constructor.
 */
package com.eltetec.offerwall.unity;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.eltetec.offerwall.EltetecOfferwall;
import com.eltetec.offerwall.utils.log.Logger;
import com.eltetec.offerwall.utils.loader.EltetecOfferwallPointListener;

public class EltetecOfferwallUnityPoint {
	private static final String TAG = EltetecOfferwallUnityPoint.class.getSimpleName();
	private Activity activity;
	/**
	 * Starts null; every public method that uses it calls ensureOfferwall first.
	 */
	private EltetecOfferwall offerwall;
	private EltetecOfferwallPointListener listener;

	public EltetecOfferwallUnityPoint(Activity activity, EltetecOfferwallPointListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	private void ensureOfferwall() {
		if (offerwall == null) {
			offerwall = EltetecOfferwall.getInstance();
		}
	}

	public void init(String mediaKey, String userId) {
		Logger.debug(TAG, "init : p=" + mediaKey + ", u=" + userId);
		if (activity != null && !TextUtils.isEmpty(mediaKey) && !TextUtils.isEmpty(userId)) {
			ensureOfferwall();
			offerwall.init(activity, mediaKey, userId);
		}
	}

	public void getPoint() {
		Logger.debug(TAG, "getPoint");
		ensureOfferwall();
		// The keys checked are the singleton's, so an init done through EltetecOfferwallUnity also
		// satisfies this check.
		if (activity != null && offerwall.getUserInfo() != null && !TextUtils.isEmpty(offerwall.getUserInfo().getMediaKey())
				&& !TextUtils.isEmpty(offerwall.getUserInfo().getUserId())
				&& listener != null) {
			offerwall.getPoint(activity, listener);
		} else {
			if (listener != null) {
				listener.onErrorReceivePoint("Eltetec uninitialized");
			}
		}
	}

	/**
	 * The point value is forwarded as given; zero or negative amounts are not rejected here.
	 */
	public void usePoint(int point) {
		Logger.debug(TAG, "usePoint : " + point);
		ensureOfferwall();
		if (activity != null && offerwall.getUserInfo() != null && !TextUtils.isEmpty(offerwall.getUserInfo().getMediaKey())
				&& !TextUtils.isEmpty(offerwall.getUserInfo().getUserId())
				&& listener != null) {
			offerwall.usePoint(activity, point, listener);
		} else {
			if (listener != null) {
				listener.onErrorResultPoint("Eltetec uninitialized");
			}
		}
	}

	public void showMessage(String text) {
		Logger.debug(TAG, "showMessage : " + text);
		// Unlike EltetecOfferwallUnity.showMessage, an exception from the toast is not caught
		// here.
		if (activity != null && !TextUtils.isEmpty(text)) {
			Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
		}
	}

}
