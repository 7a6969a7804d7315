/*
 * Pins down, with literal inputs and expected outputs, how CommonUtil formats and parses money and
 * weight values, checks number and JSON text and compares a server version code with the installed
 * one, and which mobile numbers PhonenumberUtils accepts. The test methods don't depend on one
 * another, and only the version test needs the application context.
 */
package com.valrotra.nc.util;

import com.valrotra.nc.testing.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;

import java.math.BigDecimal;

/** Rules of CommonUtil and PhonenumberUtils that no screen test reaches. */
public class CommonUtilRulesTest extends AppTestCase {

    @Test
    public void moneyAndWeightTexts() {
        // reBuildBd drops trailing zeros but still gives plain text for whole numbers, so 100.00
        // becomes 100, not an exponent form.
        assertEquals("12.5", CommonUtil.reBuildBd(new BigDecimal("12.50")));
        assertEquals("100", CommonUtil.reBuildBd(new BigDecimal("100.00")));
        assertEquals("0", CommonUtil.reBuildBd(new BigDecimal("0.00")));
        // 0.025 has three places, and the expected 0.03 shows rounding to two places with a half
        // going up.
        assertEquals("0.03", CommonUtil.reBuildBd(new BigDecimal("0.025")));
        assertEquals("12.50", CommonUtil.reBuildBd2(new BigDecimal("12.5")));
        assertEquals("0.00", CommonUtil.reBuildBd2(BigDecimal.ZERO));
        // reBuildBd1 rounds text to two places, so 3.456 gives 3.46; blank or non-numeric text
        // yields zero, compared with compareTo so its scale doesn't matter.
        assertEquals(new BigDecimal("3.46"), CommonUtil.reBuildBd1("3.456"));
        assertEquals(0, CommonUtil.reBuildBd1("").compareTo(BigDecimal.ZERO));
        assertEquals(0, CommonUtil.reBuildBd1("abc").compareTo(BigDecimal.ZERO));
        // The first argument is the number of places kept: 1.5 at zero places rounds up to 2, and
        // 0.005 at two places to 0.01.
        assertEquals(new BigDecimal("2"), CommonUtil.getAccountPrecision(0, new BigDecimal("1.5")));
        assertEquals(new BigDecimal("0.01"), CommonUtil.getAccountPrecision(2, new BigDecimal("0.005")));
    }

    @Test
    public void numberAndJsonChecks() {
        assertTrue(CommonUtil.isBigDecimal("-0.5"));
        assertFalse(CommonUtil.isBigDecimal(""));
        assertTrue(CommonUtil.isInteger("-7"));
        assertFalse(CommonUtil.isInteger("7.0"));
        assertFalse(CommonUtil.isNumeric("-7"));
        assertTrue(CommonUtil.validate("{\"code\":12}"));
        assertTrue(CommonUtil.validate("[1,2]"));
        // A bare number is refused even though it is valid JSON text; an object or an array
        // passes, and a truncated object fails.
        assertFalse(CommonUtil.validate("123456"));
        assertFalse(CommonUtil.validate("abc"));
        assertFalse(CommonUtil.validate("{\"code\":"));
        assertEquals("A01", CommonUtil.replaceBlank(" A0\t1\n"));
    }

    @Test
    public void serverVersionIsNewerOnlyAboveThisVersionCode() {
        Context context = ApplicationProvider.getApplicationContext();
        int code = CommonUtil.packageCode(context);
        // Only a code strictly above the installed one counts as newer; equal, lower and
        // non-numeric codes all give false.
        assertTrue(CommonUtil.comVerCode(String.valueOf(code + 1), context));
        assertFalse(CommonUtil.comVerCode(String.valueOf(code), context));
        assertFalse(CommonUtil.comVerCode("1", context));
        assertFalse(CommonUtil.comVerCode("beta", context));
    }

    @Test
    public void mainlandMobileNumbers() {
        assertTrue(PhonenumberUtils.isChinaPhoneLegal("13800138000"));
        assertTrue(PhonenumberUtils.isChinaPhoneLegal("19912345678"));
        // Rejected here: second digit 2, ten digits, spaces between groups, and null, which must
        // give false rather than throw.
        assertFalse(PhonenumberUtils.isChinaPhoneLegal("12800138000"));
        assertFalse(PhonenumberUtils.isChinaPhoneLegal("1380013800"));
        assertFalse(PhonenumberUtils.isChinaPhoneLegal("138 0013 8000"));
        assertFalse(PhonenumberUtils.isChinaPhoneLegal(null));
    }
}
