/*
 * Response type whose ApiResponse payload is a single ScanResult.
 */
package com.pelvivel.mibao.beans;

import com.pelvivel.mibao.scan.ScanResult;

public class EntryResponse extends ApiResponse<ScanResult> {
}
