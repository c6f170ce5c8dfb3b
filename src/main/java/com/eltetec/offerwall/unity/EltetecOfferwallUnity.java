/*
 * Lets a Unity-style caller drive the shared EltetecOfferwall singleton and get its outcome as
 * EltetecOfferwallUnityListener callbacks. init registers a broadcast receiver for three offerwall
 * actions, then passes the media key and user id to the singleton. The setters pass display
 * options straight through. startOfferwall opens the offerwall activity only if the singleton
 * already holds both keys, so init (here or elsewhere) must come first. The receiver turns
 * success, error and closed broadcasts into listener calls until release unregisters it.
 */
package com.eltetec.offerwall.unity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.eltetec.offerwall.EltetecOfferwall;
import com.eltetec.offerwall.utils.log.Logger;

public class EltetecOfferwallUnity {
	private static final String TAG = EltetecOfferwallUnity.class.getSimpleName();
	/**
	 * The receiver matches these three action strings exactly, and any other action is ignored.
	 */
	public static final String OFFERWALL_SUCCESS_BROADCAST = "com.eltetec.offerwall.action.ELTETEC_OFFERWALL_SUCCESS";
	public static final String OFFERWALL_ERROR_BROADCAST = "com.eltetec.offerwall.action.ELTETEC_OFFERWALL_ERROR";
	public static final String OFFERWALL_CLOSED_BROADCAST = "com.eltetec.offerwall.action.ELTETEC_OFFERWALL_CLOSED";
	private Activity activity;
	private EltetecOfferwallUnityListener listener;
	/**
	 * Null means no receiver is registered; registerReceiver and unregisterReceiver switch it, so
	 * repeated init calls register only once.
	 */
	private BroadcastReceiver receiver;

	public EltetecOfferwallUnity(Activity activity, EltetecOfferwallUnityListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	public void init(String mediaKey, String userId) {
		Logger.debug(TAG, "init : p=" + mediaKey + ", u=" + userId);
		// When the activity is null or either key is empty, init does nothing, not even register
		// the receiver, and no callback fires.
		if (activity != null && !TextUtils.isEmpty(mediaKey) && !TextUtils.isEmpty(userId)) {
			// Registering before the singleton's init means any of the three broadcasts sent
			// during that call is already caught.
			registerReceiver();
			ensureReady();
			EltetecOfferwall.getInstance().init(activity, mediaKey, userId);
		}
	}

	public void release() {
		Logger.debug(TAG, "release");
		unregisterReceiver();
	}

	private void registerReceiver() {
		try {
			if (receiver == null) {
				IntentFilter intentFilter = new IntentFilter();
				intentFilter.addAction(OFFERWALL_SUCCESS_BROADCAST);
				intentFilter.addAction(OFFERWALL_ERROR_BROADCAST);
				intentFilter.addAction(OFFERWALL_CLOSED_BROADCAST);
				receiver = new BroadcastReceiver() {
					@Override
					public void onReceive(Context context, Intent intent) {
						try {
							// A null intent or action is dropped without a callback.
							if (intent != null && intent.getAction() != null) {
								if (intent.getAction().equals(OFFERWALL_SUCCESS_BROADCAST)) {
									Logger.info(TAG, "onReceive : " + OFFERWALL_SUCCESS_BROADCAST);
									if (listener != null) {
										listener.onOfferwallLoadComplete();
									}
								} else if (intent.getAction().equals(OFFERWALL_ERROR_BROADCAST)) {
									Logger.info(TAG, "onReceive : " + OFFERWALL_ERROR_BROADCAST);
									if (listener != null) {
										listener.onOfferwallLoadError();
									}
								} else if (intent.getAction().equals(OFFERWALL_CLOSED_BROADCAST)) {
									Logger.info(TAG, "onReceive : " + OFFERWALL_CLOSED_BROADCAST);
									if (listener != null) {
										listener.onOfferwallClosed();
									}
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				};
				// From Android 13 (TIRAMISU) an export flag must be given; RECEIVER_NOT_EXPORTED
				// means broadcasts from other apps are not delivered to this receiver.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
					activity.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
				} else {
					activity.registerReceiver(receiver, intentFilter);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void unregisterReceiver() {
		try {
			if (receiver != null) {
				activity.unregisterReceiver(receiver);
				// Clearing the field lets a later init register again and turns a second release
				// into a no-op.
				receiver = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setOrientationPortrait(boolean value) {
		Logger.debug(TAG, "setOrientationPortrait : " + value);
		ensureReady();
		EltetecOfferwall.getInstance().setOrientation(value);
	}

	/**
	 * The int goes to the singleton unchecked; its valid range is not enforced here.
	 */
	public void setOfferwallType(int type) {
		Logger.debug(TAG, "setOfferwallType : " + type);
		ensureReady();
		EltetecOfferwall.getInstance().setOfferwallType(type);
	}

	public void setOfferwallFullScreen(boolean value) {
		Logger.debug(TAG, "setOfferwallFullScreen : " + value);
		ensureReady();
		EltetecOfferwall.getInstance().setOfferwallFullScreen(value);
	}

	public void setContactPositionTop(boolean value) {
		Logger.debug(TAG, "setContactPositionTop : " + value);
		ensureReady();
		EltetecOfferwall.getInstance().setContactPositionTop(value);
	}

	public void setShowPermissionPopup(boolean value) {
		Logger.debug(TAG, "setShowPermissionPopup : " + value);
		EltetecOfferwall.getInstance().setShowPermissionPopup(value);
	}

	public void startOfferwall() {
		Logger.debug(TAG, "startOfferwall - start");
		ensureReady();
		// Checks the keys held by EltetecOfferwall.getInstance(), not arguments passed here. It
		// also requires a listener.
		if (activity != null && EltetecOfferwall.getInstance().getUserInfo() != null
				&& !TextUtils.isEmpty(EltetecOfferwall.getInstance().getUserInfo().getMediaKey())
				&& !TextUtils.isEmpty(EltetecOfferwall.getInstance().getUserInfo().getUserId())
				&& listener != null) {
			EltetecOfferwall.getInstance().startEltetecOfferwallActivityUnity(activity, listener);
		} else {
			// On failure the error callback fires before release, so the receiver is gone
			// afterwards and a new init is needed to get broadcasts again.
			if (listener != null) {
				listener.onOfferwallLoadError();
			}
			release();
		}
	}

	private void ensureReady() {
		// No preparation is required.
	}

	public void showMessage(String text) {
		try {
			// A null activity or empty text shows nothing; a failure while showing the toast is
			// printed and swallowed.
			if (activity != null && !TextUtils.isEmpty(text)) {
				Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
