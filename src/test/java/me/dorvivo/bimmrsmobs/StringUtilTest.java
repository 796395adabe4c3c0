/*
 * Checks StringUtil. &a must become a section-sign colour code, and &x and &y must come out as
 * some colour and some format code. combineArgs joins words from an index. getCapitalized
 * capitalises and joins space-separated words.
 */
package me.dorvivo.bimmrsmobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilTest {
	@Test
	public void addColorCombineArgsAndGetCapitalized() {
		String colored = StringUtil.addColor("&aHi &x&y!");
		assertEquals("\u00A7aHi ", colored.substring(0, 5));
		assertTrue("0123456789abcdef".indexOf(colored.charAt(6)) >= 0);
		assertTrue("klmno".indexOf(colored.charAt(8)) >= 0);
		assertEquals("b c", StringUtil.combineArgs(new String[] { "a", "b", "c" }, 1));
		assertEquals("Pig_zombie", StringUtil.getCapitalized("PIG_ZOMBIE"));
		assertEquals("DeepOcean", StringUtil.getCapitalized("deep ocean"));
	}
}
