package com.cloud.core.beans;

/**
 * <p>ClassName: Argb <br>
 * Description: 色脂RGB表示<br>
 *
 */
public class Argb {
    public Argb() {
    }

    /**
     * All channels start at 0, giving a fully transparent black until the caller sets them.
     */
    public int a = 0;
    public int r = 0;
    public int g = 0;
    public int b = 0;
}
