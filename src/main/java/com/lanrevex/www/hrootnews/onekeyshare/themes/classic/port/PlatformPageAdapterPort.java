/*
 * Passes four as lineSize, so with eight platforms the portrait grid shows two full rows of four.
 */
package com.lanrevex.www.hrootnews.onekeyshare.themes.classic.port;

import com.lanrevex.www.hrootnews.onekeyshare.themes.classic.PlatformPage;
import com.lanrevex.www.hrootnews.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

/** 竖屏宫格: four cells a row. */
public class PlatformPageAdapterPort extends PlatformPageAdapter {

	public PlatformPageAdapterPort(PlatformPage page, ArrayList<Object> cells) {
		super(page, cells, 4);
	}

}
