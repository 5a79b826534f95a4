/*
 * A subclass of ImageUrlBean that adds no fields or methods.
 */
package com.pelvivel.mibao.beans;

public class UserImageItem extends ImageUrlBean {
}
