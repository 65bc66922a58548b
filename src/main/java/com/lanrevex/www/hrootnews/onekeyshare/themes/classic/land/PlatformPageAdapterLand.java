/*
 * Passes six as lineSize, so PlatformPage gives the landscape grid six columns; eight platforms
 * fill one row and two cells of the next.
 */
package com.lanrevex.www.hrootnews.onekeyshare.themes.classic.land;

import com.lanrevex.www.hrootnews.onekeyshare.themes.classic.PlatformPage;
import com.lanrevex.www.hrootnews.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

/** 横屏宫格: six cells a row. */
public class PlatformPageAdapterLand extends PlatformPageAdapter {

	public PlatformPageAdapterLand(PlatformPage page, ArrayList<Object> cells) {
		super(page, cells, 6);
	}

}
