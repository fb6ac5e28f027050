package com.tordavex.car.unit;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * 金额显示：千分位、小数位四舍五入、空值与非数字
 */
public class FormatToolTest {

    @Test
    public void moneyHasGroupingAndTwoDecimals() {
        assertEquals("1,234,567.50", FormatTool.changeMoneyFormat("1234567.5"));
        assertEquals("0.01", FormatTool.changeMoneyFormat("0.005"));
        assertEquals("-1,000.00", FormatTool.changeMoneyFormat("-1000"));
        // 已带千分位的金额再格式化不变
        assertEquals("1,234.50", FormatTool.changeMoneyFormat("1,234.5"));
    }

    @Test
    public void scaleAndUnusableInput() {
        assertEquals("12,346", FormatTool.changeMoneyFormat("12345.5", 0));
        assertEquals("3.1416", FormatTool.changeMoneyFormat("3.14159", 4));
        assertEquals("0.00", FormatTool.changeMoneyFormat(""));
        assertEquals("0.00", FormatTool.changeMoneyFormat("null"));
        assertEquals("面议", FormatTool.changeMoneyFormat("面议"));
    }
}
