package com.pelvivel.mibao.beans;

import com.pelvivel.mibao.viewModels.MyCommentListItemModel;
import java.util.List;

/**
 * Types a response whose BaseResponse argument is a list of MyCommentListItemModel entries.
 */
public class MyCommentListResponse extends BaseResponse<List<MyCommentListItemModel>> {
}
