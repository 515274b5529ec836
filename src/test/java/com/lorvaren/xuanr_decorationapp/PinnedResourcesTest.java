/*
 * Inflates a layout by its fixed numeric resource id and checks the view types found under fixed
 * numeric view ids. It also checks that a fixed numeric string id formats the integers 2 and 5 as
 * 2/5. If the generated resource ids change, these lookups no longer match.
 */
package com.lorvaren.xuanr_decorationapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.util.HackyViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class PinnedResourcesTest {

	@Test
	public void imagePagerLayoutInflatesWithTheNumericIdsTheCodeUses() {
		View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(0x7f030023, null);
		assertTrue(root.findViewById(0x7f0b0098) instanceof HackyViewPager);
		assertTrue(root.findViewById(0x7f0b0099) instanceof TextView);
		assertTrue(root.findViewById(0x7f0b009a) instanceof TextView);
		assertTrue(root.findViewById(0x7f0b0007) instanceof RelativeLayout);
		assertEquals("2/5", RuntimeEnvironment.getApplication().getString(0x7f080054, 2, 5));
	}
}
