package com.cloud.resources.refresh;

/**
 * Rows outside the adapter's count, such as headers, are never reported.
 */
public interface OnXListViewItemClickListener {
    /**
     * position counts data rows only (list header views are not counted).
     */
    void onItemClick(int position);
}
