/*
 * Shows the platform grid in a dialog over the activity. show records the activity and its
 * requested orientation, then calls onCreate, which builds the grid from ShareSDK's platform list
 * through the subclass's newAdapter. A tap shares to that platform through the theme and dismisses
 * the dialog, and any dismissal restores the saved orientation.
 */
package com.lanrevex.www.hrootnews.onekeyshare.themes.classic;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.lanrevex.www.hrootnews.onekeyshare.OnekeyShareThemeImpl;

import java.util.ArrayList;
import java.util.Arrays;

/** 九宫格平台选择页面: a grid of the platforms over the sharing activity. */
public abstract class PlatformPage {
	private final OnekeyShareThemeImpl impl;
	private Activity activity;
	private Dialog dialog;
	private int oldOrientation;

	public PlatformPage(OnekeyShareThemeImpl impl) {
		this.impl = impl;
	}

	public void show(Context context) {
		// The context must be an Activity, or this cast throws.
		activity = (Activity) context;
		// Saved before anything asks for a new orientation, so onDismiss can put it back.
		oldOrientation = activity.getRequestedOrientation();
		onCreate();
	}

	public void onCreate() {
		ArrayList<Object> platformList = new ArrayList<Object>(Arrays.asList(ShareSDK.getPlatformList()));
		PlatformPageAdapter adapter = newAdapter(platformList);
		GridView gridView = new GridView(activity);
		// The column count comes from the adapter, for example 6 from the landscape one and 4 from
		// the portrait one.
		gridView.setNumColumns(adapter.getLineSize());
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				impl.share((Platform) parent.getItemAtPosition(position));
				// dialog is assigned below, before show, so it is set by the time a cell can be
				// tapped.
				dialog.dismiss();
			}
		});
		dialog = new Dialog(activity);
		dialog.setContentView(gridView);
		// The orientation that the page asked for holds only while it shows.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				activity.setRequestedOrientation(oldOrientation);
			}
		});
		dialog.show();
	}

	public Context getContext() {
		return activity;
	}

	protected void requestPortraitOrientation() {
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	protected void requestLandscapeOrientation() {
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}

	protected abstract PlatformPageAdapter newAdapter(ArrayList<Object> platformList);
}
