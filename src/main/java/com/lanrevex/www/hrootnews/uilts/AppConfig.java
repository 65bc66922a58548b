/*
 * Static helpers for the app's screens: status-bar translucency, cutting a time string down to its
 * part before the first space, turning a second count into a clock string, launching the share UI,
 * wrapping an HTML fragment into a full page, and building a loading dialog. The methods keep no
 * state and do not call each other, so they can be used in any order.
 */
package com.lanrevex.www.hrootnews.uilts;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.sharesdk.framework.ShareSDK;

import com.lanrevex.www.hrootnews.R;
import com.lanrevex.www.hrootnews.onekeyshare.OnekeyShare;

public class AppConfig {

	/**
	 * 透明
	 **/
	public static void setTranslucentStatus(Activity activity) {
		// FLAG_TRANSLUCENT_STATUS exists only from API 19 (KITKAT). OR-ing it in keeps the
		// window's other flags, and setAttributes is needed for the change to take effect.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Window win = activity.getWindow();
			WindowManager.LayoutParams winParams = win.getAttributes();
			final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
			winParams.flags |= bits;
			win.setAttributes(winParams);
		}
		// The tint manager is set up on every API level, outside the version check.
		SystemStatusManager tintManager = new SystemStatusManager(activity);
		tintManager.setStatusBarTintEnabled(true);
		tintManager.setStatusBarTintResource(0);
	}

	/** 格式化时间 */
	public static String formatTime(String dataTime) {
		String time = "";
		// Null or empty input returns an empty string. Otherwise the text before the first space
		// is kept and slashes become dashes, e.g. "12/34 56" gives "12-34". Input with no space
		// makes substring throw, which is caught and yields an empty string.
		if (!TextUtils.isEmpty(dataTime)) {
			try {
				time = dataTime.substring(0, dataTime.indexOf(" ")).replace("/", "-");
			} catch (Exception e) {
				time = "";
				e.printStackTrace();
			}
		}
		return time;
	}

	/** 秒数转时间 */
	public static String getTime(String content) {
		String time = null;
		// S is a total count of seconds; a non-integer content throws NumberFormatException.
		int S = Integer.parseInt(content);
		// Under a minute gives "00:ss", e.g. 7 gives "00:07". Under an hour gives "mm:ss", e.g. 75
		// gives M=1, tempS=15, so "01:15".
		if (S / 60 >= 1) {// 是否大于分钟
			int M = S / 60;
			int tempS = S - M * 60;
			if (M <= 9) {
				if (tempS <= 9) {
					time = "0" + M + ":0" + tempS;
				} else {
					time = "0" + M + ":" + tempS;
				}
			} else if (M <= 59) {
				if (tempS <= 9) {
					time = M + ":0" + tempS;
				} else {
					time = M + ":" + tempS;
				}
			} else {
				// At 60 minutes or more, the remainder after whole hours is split again. For
				// example 3725 gives H=1 and tempS=125, then M=2 and tempS=5, so "01:02:05". With
				// no whole minute left, e.g. 3605, the minutes print as "00".
				int H = S / 3600;
				tempS = S - H * 3600;
				if (tempS / 60 >= 1) {
					M = tempS / 60;
					tempS = tempS - M * 60;
					if (M <= 9) {
						if (tempS <= 9) {
							time = "0" + H + ":0" + M + ":0" + tempS;
						} else {
							time = "0" + H + ":0" + M + ":" + tempS;
						}
					} else {
						if (tempS <= 9) {
							time = "0" + H + ":" + M + ":0" + tempS;
						} else {
							time = "0" + H + ":" + M + ":" + tempS;
						}
					}
				} else {
					if (tempS <= 9) {
						time = "0" + H + ":00:0" + tempS;
					} else {
						time = "0" + H + ":00:" + tempS;
					}
				}

			}
		} else {
			if (S <= 9) {
				time = "00:0" + S;
			} else {
				time = "00:" + S;
			}
		}
		return time;
	}
	//分享
	public static void showShare(String url, String newstitle, String newscontent,String img,Context context) {

		// The SDK is initialised before the OnekeyShare is built and shown. The title doubles as
		// the site name, and the same url fills the title link, share link and site link.
		ShareSDK.initSDK(context);
		OnekeyShare oks = new OnekeyShare();
		// 标题
		oks.setTitle(newstitle);
		// 标题的网络链接
		oks.setTitleUrl(url);
		oks.setUrl(url);
		oks.setSite(newstitle);
		oks.setSiteUrl(url);
		// 分享文本
		oks.setText(newscontent);
		oks.setImageUrl(img);
		// 启动分享GUI
		oks.show(context);
	}
	/** 拼接HTML */
	public static String getHtmlData(String bodyHTML, Activity context) {
		// The viewport meta fits the page to the device width and turns off zooming, and the style
		// caps images at the container width.
		String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head>";

		// Placed after the body content so the tables already exist when it runs. It sets each
		// table's width and height to auto.
		String script = "<script type=text/javascript>"
				+ "var tables=document.getElementsByTagName('table');" + "for(var i = 0; i<tables.length; i++){" + "tables[i].style.width = 'auto';"
				+ "tables[i].style.height = 'auto';" + "}"
				+ "</script>";
		// The body HTML is inserted as given inside a word-wrapping paragraph.
		String lastHtml = "<html>" + head + "<body><p style=\"word-wrap:break-word;\"> " + bodyHTML + "</p>" + script + "</body></html>";
		return lastHtml;

	}
	/**
	 * 创建loading界面
	 **/
	public static Dialog createDialog(Context context) {
		// Inflated with no parent. Only the linearLayout_all view becomes the dialog content,
		// stretched to MATCH_PARENT in both directions.
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.dialog_loadingdata_layout, null);
		LinearLayout layout = (LinearLayout) v.findViewById(R.id.linearLayout_all);
		Dialog loadingDialog = new Dialog(context, R.style.loadingDialogStyle);
		loadingDialog.setCanceledOnTouchOutside(false);// 设置点击外部不能取消
		loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		return loadingDialog;
	}

}
