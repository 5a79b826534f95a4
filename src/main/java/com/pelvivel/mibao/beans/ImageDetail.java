package com.pelvivel.mibao.beans;

import com.pelvivel.mibao.viewModels.FindActiveViewModel;

public class ImageDetail extends BaseResponse<FindActiveViewModel> {
}
