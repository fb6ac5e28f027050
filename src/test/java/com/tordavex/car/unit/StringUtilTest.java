package com.tordavex.car.unit;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * StringUtil 的规则：表单的必填判断、手机号遮挡、批量发布车源时的优惠写法、分数与金额取整
 */
public class StringUtilTest {

    @Test
    public void emptyCountsNullBlankAndServerNull() {
        assertTrue(StringUtil.isEmpty(null));
        assertTrue(StringUtil.isEmpty("  "));
        assertTrue(StringUtil.isEmpty("null"));
        assertFalse(StringUtil.isEmpty("13812345678"));
        assertFalse(StringUtil.isNotEmpty(" NULL "));
    }

    @Test
    public void phoneMasksMiddleFourDigits() {
        assertEquals("138****5678", StringUtil.getPhoneEncrypt("13812345678"));
        // 不足 11 位的号码原样显示
        assertEquals("1381234", StringUtil.getPhoneEncrypt("1381234"));
    }

    @Test
    public void discountTextGivesAmount() {
        assertTrue(StringUtil.isDiscountStr("下25000"));
        assertTrue(StringUtil.isDiscountStr("下1.5"));
        assertFalse(StringUtil.isDiscountStr("25000"));
        assertFalse(StringUtil.isDiscountStr("下"));
        assertEquals("25000", StringUtil.getDiscountNumber("下25000"));
        assertEquals("加3000", StringUtil.getDiscountNumber("加3000"));
        assertTrue(StringUtil.isStartWithNumber("17款 2.0T"));
        assertFalse(StringUtil.isStartWithNumber("宝马5系"));
    }

    @Test
    public void numbersAreRoundedAndTrimmed() {
        assertEquals("650", StringUtil.subDecimalPoint("650.00"));
        assertEquals("0", StringUtil.subDecimalPoint(null));
        assertEquals("85.5", StringUtil.subCreditScore("85.50"));
        assertEquals("85", StringUtil.subCreditScore("85.00"));
        assertEquals(3, StringUtil.formatIntegerNumber("2.5"));
        assertEquals(0, StringUtil.formatIntegerNumber("abc"));
        assertEquals(1.01, StringUtil.formatDoubleNumer(1.005), 0);
    }
}
