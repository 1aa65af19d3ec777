/*
 * Implements the hall SDK interface by sending messages to the QQ game hall app through explicit
 * intents. The constructor reads the public key from the caller's own signing certificate once.
 * sendRequest puts that key, the caller's package name and the SDK version into a bundle and lets
 * the request serialize itself into the same bundle. registerApp, unregisterApp and sendRequest
 * all deliver through sendBroadcast, and they send nothing once detach has cleared the context.
 * Replies arrive through handleIntent, which rebuilds the BaseResponse subclass named in the
 * intent extras and passes it to the event handler.
 */
package com.tencent.qqgame.sdk.openapi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;

import com.tencent.qqgame.sdk.constants.QghInfo;
import com.tencent.qqgame.sdk.model.BaseRequest;
import com.tencent.qqgame.sdk.model.BaseResponse;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

final class QghApiImplV0 implements IQghAPI {

	/**
	 * Set by detach. The sending methods check it and return before they touch the context.
	 */
	private boolean mIsDetached;
	private final String mAppId;
	private final boolean mCheckQghSignature;

	private Context mContext;
	/**
	 * Computed once in the constructor. It is null when the own package info or its certificate
	 * cannot be read.
	 */
	private String mPublicKey;

	public QghApiImplV0(Context context, String appId, boolean checkQghSignature) {
		mIsDetached = false;
		mContext = context;
		mAppId = appId;
		mCheckQghSignature = checkQghSignature;
		mPublicKey = getPublicKey(mContext);

	}

	@Override
	public boolean registerApp() {
		// True only means startActivity took the message, not that the hall accepted it.
		if (!mIsDetached) {
			Bundle data = new Bundle();
			data.putString(QghInfo.MsgKey.APP_ID, mAppId);
			return sendBroadcast(data,
					QghInfo.MsgKey.ACTION_HANDLE_APP_REGISTER);
		} else {
			return false;
		}
	}

	@Override
	public void unregisterApp() {
		if (!mIsDetached) {
			Bundle data = new Bundle();
			data.putString(QghInfo.MsgKey.APP_ID, mAppId);
			sendBroadcast(data,
					QghInfo.MsgKey.ACTION_HANDLE_APP_UNREGISTER);
		}
	}

	@Override
	public boolean handleIntent(Intent intent, IQghAPIEventHandler eventHandler) {
		Bundle bundle = intent.getExtras();
		if (null != bundle) {
			String protocolClassPath = bundle
					.getString("qgh_protocol_class_path");
			if (null == protocolClassPath) {
				return false;
			}
			// forName with initialize=false loads the class without running its static
			// initializers. The instance comes from the no-arg constructor and is then filled from
			// the same bundle. Names of other classes are ignored, and thrown exceptions are only
			// printed.
			try {
				// Only response types may be instantiated from the intent
				Class<?> clazz = Class.forName(protocolClassPath, false,
						QghApiImplV0.class.getClassLoader());
				if (BaseResponse.class.isAssignableFrom(clazz)) {
					BaseResponse response = (BaseResponse) clazz.newInstance();
					response.unserialize(bundle);
					eventHandler.onResponse(response);
				}
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	@Override
	public boolean isQghAppInstalled() {
		// getPackageInfo throws NameNotFoundException when the hall package is absent, which
		// leaves packageInfo null, so the method returns false.
		PackageInfo packageInfo = null;
		try {
			packageInfo = mContext.getPackageManager().getPackageInfo(
					QghInfo.PkgInfo.PACKAGE_NAME, 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return null != packageInfo;

	}

	@Override
	public int getQghAppVersion() {
		return 1;
	}

	@Override
	public boolean openQghApp() {
		PackageManager packageManager = mContext.getPackageManager();
		Intent intent = packageManager
				.getLaunchIntentForPackage(QghInfo.PkgInfo.PACKAGE_NAME);
		// getLaunchIntentForPackage gives null when the hall has no launch intent. A start that
		// throws also clears intent, so in both cases the result is false.
		if (null != intent) {
			try {
				mContext.startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
				intent = null;
			}
		}
		return null != intent;
	}

	@Override
	public boolean sendRequest(BaseRequest req) {
		if (!mIsDetached) {
			Bundle data = new Bundle();
			String callerPkgName = mContext.getPackageName();
			data.putString(QghInfo.MsgKey.APP_PACKAGE, callerPkgName);
			data.putString(QghInfo.MsgKey.APP_PUBLIC_KEY, mPublicKey);
			data.putInt(QghInfo.MsgKey.SDK_VERSION, QghInfo.ApiInfo.API_VERSION);
			// Set before serialize runs, so the request already holds the caller package when it
			// writes itself into the bundle.
			req.callerPakName = callerPkgName;
			req.serialize(data);
			return sendBroadcast(
					data,
					QghInfo.MsgKey.ACTION_HANDLE_APP_MSG);
		} else {
			return false;

		}
	}

	private boolean sendBroadcast(Bundle data, String action) {
		Intent intent = new Intent();
		intent.putExtras(data);
		// useBroadcast is fixed at false, so the permission-guarded broadcast is not used.
		// Delivery is an explicit startActivity to the hall's receiver class, and true only means
		// that call did not throw ActivityNotFoundException.
		boolean useBroadcast = false;
		if (useBroadcast) {
			intent.setAction(action);
			mContext.sendBroadcast(intent,
					QghInfo.PkgInfo.QGHAPP_BROADCAST_PERMISSION);
		} else {
			intent.setClassName(QghInfo.PkgInfo.PACKAGE_NAME,
					QghInfo.PkgInfo.QGHAPP_MSG_RECEIVER_CLASSNAME);
			try {
				mContext.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				// The hall is missing: the message is not sent.
				e.printStackTrace();
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean sendResponse(BaseResponse resp) {
		return false;
	}

	@Override
	public void detach() {
		// Releasing the context lets an Activity be garbage-collected. The flag keeps later sends
		// from using the cleared field.
		mContext = null;
		mIsDetached = true;
	}

	private String getPublicKey(Context context) {
		PackageManager pm = context.getPackageManager();
		String pkgName = context.getPackageName();
		try {
			PackageInfo pi = pm.getPackageInfo(pkgName,
					PackageManager.GET_SIGNATURES);
			Signature[] sigs = pi.signatures;
			// Only the first signing certificate is used. When the package is not found, the
			// method returns null.
			return getPublicKey(sigs[0].toByteArray());
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	private String getPublicKey(byte[] rawCert) {
		try {
			CertificateFactory certFactory = CertificateFactory
					.getInstance("X.509");

			X509Certificate x509Cert = (X509Certificate) certFactory
					.generateCertificate(new ByteArrayInputStream(rawCert));
			// Returns the key's toString() text, not an encoded form. If the certificate cannot be
			// parsed, the result is null.
			return x509Cert.getPublicKey().toString();
		} catch (CertificateException e) {
			e.printStackTrace();
		}
		return null;
	}

}
