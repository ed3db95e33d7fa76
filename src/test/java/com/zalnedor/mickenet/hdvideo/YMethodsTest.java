/*
 * Checks the time and size text of UrlVideoFullScreen.YMethods directly, with no activity, so it
 * is built with a null argument.
 */
package com.zalnedor.mickenet.hdvideo;

import static org.junit.Assert.assertEquals;

import com.zalnedor.mickenet.hdvideo.UrlVideoFullScreen.YMethods;

import org.junit.Test;

public class YMethodsTest {
    private final YMethods yMethods = new YMethods(null);

    @Test
    public void durationsShowMinutesAndSecondsAndHoursFromFiftyNineMinutes() {
        // 999 ms truncates to 00:00, and 3539000 ms is 58:59. From 3540000 ms, which is 59
        // minutes, an hours field is added.
        assertEquals("00:00", yMethods.durationCalculate(999));
        assertEquals("02:05", yMethods.durationCalculate(125000));
        assertEquals("58:59", yMethods.durationCalculate(3539000));
        assertEquals("00:59:00", yMethods.durationCalculate(3540000));
        assertEquals("01:02:05", yMethods.durationCalculate(3725000));
        assertEquals("01:00:30", yMethods.durationCalculate(3630000));
    }

    @Test
    public void sizesTakeTheLargestUnitUnderWhichTheyReachOneRoundedToTwoPlaces() {
        // 512/1024 gives 0.5 KB, and 2021/1024 = 1.9736 rounds to 1.97 KB; 1572864 is 1.5 ×
        // 1048576, so it reads 1.5 MB.
        assertEquals("0.5 KB", yMethods.sizeCalculate(512L));
        assertEquals("1.97 KB", yMethods.sizeCalculate(2021L));
        assertEquals("1.5 MB", yMethods.sizeCalculate(1572864L));
        assertEquals("3.0 GB", yMethods.sizeCalculate(3L * 1024 * 1024 * 1024));
    }
}
