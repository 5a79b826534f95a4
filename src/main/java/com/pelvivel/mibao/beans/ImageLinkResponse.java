/*
 * Response type whose ApiResponse payload is a single ImageLink.
 */
package com.pelvivel.mibao.beans;

public class ImageLinkResponse extends ApiResponse<ImageLink> {
}
