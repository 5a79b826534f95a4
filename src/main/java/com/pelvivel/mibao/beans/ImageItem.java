/*
 * Adds nothing to UrlItem; it only gives that type a second name.
 */
package com.pelvivel.mibao.beans;

public class ImageItem extends UrlItem {
}
