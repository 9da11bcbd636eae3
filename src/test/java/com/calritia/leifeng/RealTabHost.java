/*
 * Empty shadows for TabHost and TabSpec: with no @Implementation methods, Robolectric runs the
 * framework's own code for both classes.
 */
package com.calritia.leifeng;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/** 空的影子：让 Robolectric 运行真正的 TabHost 代码，而不是它自带的简化版 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {
	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}
}
