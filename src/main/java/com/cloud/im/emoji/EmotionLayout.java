package com.cloud.im.emoji;

/**
 * Measures of the emoji panel.
 */
public class EmotionLayout {
    /**
     * Padding (px) below the emoji grid, taken off the grid height before the rows are sized.
     */
    public static int layoutPadding = 20;
}
